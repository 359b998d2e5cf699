package sane.applets.gParameter.core;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Point;

/**
 * Card area of a tab panel, framed as a raised box that joins the active tab.
 */
class TabCardPanel extends Panel  {

	boolean paint_left_border = true;

	public TabCardPanel() {
		super();
		// The 4-pixel gaps keep the cards off the 1-pixel border lines.
		setLayout(new CardLayout(4,4));
	}

	public TabCardPanel(Color bgcolor) {
		this();
		setBackground(bgcolor);
	}

	/**
	 * Draws a raised border around the card area.
	 */
	public void paint(Graphics gfx) {
		Dimension size = size();

		gfx.setColor(Color.white);
		if (paint_left_border)
		    gfx.drawLine(0,size.height-1,0,0);
		gfx.drawLine(0,0,size.width-1,0);

		gfx.setColor(Color.black);
		gfx.drawLine(size.width-1,1,size.width-1,size.height-1);
		gfx.drawLine(0,size.height-1,size.width-1,size.height-1);
		
		Container parent;
		TabItem item;
		if ( (parent=getParent()) instanceof TabPanel && (item=((TabPanel)parent).getActiveItem()) != null) {
			Point loc = item.location();
			Dimension sz = item.size();
			
			// cover up underline for active tab, giving illusion
			// that tab and card are part of the same object.
			gfx.setColor(getBackground());
			// Erases the top border under the active tab, from one pixel inside its left edge, so
			// the tab seems joined to the card.
			gfx.drawLine(loc.x+1, 0, loc.x+sz.width-1, 0);
		}
		
		super.paint(gfx);
	}

}
