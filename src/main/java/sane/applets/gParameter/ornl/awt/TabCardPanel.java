/*
 * Paints the body panel under a row of tabs: a CardLayout with 4-pixel gaps stacks the cards, and
 * paint draws a white top edge and black right and bottom edges. Inside a TabPanel, paint also
 * erases the part of the top edge under the active tab, so that tab looks joined to the body.
 */
package sane.applets.gParameter.ornl.awt;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Point;

class TabCardPanel extends Panel
{
	private static final long	serialVersionUID	= 1L;

	public TabCardPanel()
	{
		super();
		setLayout( new CardLayout( 4 , 4 ) );
	}

	public TabCardPanel(Color bgcolor)
	{
		this();
		setBackground( bgcolor );
	}

	public void paint(Graphics gfx)
	{
		Container parent;
		Dimension size = size();

		gfx.setColor( Color.white );
		gfx.drawLine( 0 , 0 , size.width - 1 , 0 );
		gfx.setColor( Color.black );
		gfx.drawLine( size.width - 1 , 1 , size.width - 1 , size.height - 1 );
		gfx.drawLine( 0 , size.height - 1 , size.width - 1 , size.height - 1 );
		if( ( parent = getParent() ) instanceof TabPanel )
		{
			TabItem item;

			if( ( item = ( ( TabPanel )parent ).getActiveItem() ) != null )
			{
				Point loc;
				Dimension sz;

				loc = item.location();
				sz = item.size();
				gfx.setColor( getBackground() );
				// The span starts one pixel right of the tab's left edge, so the tab's white left
				// outline still meets the border.
				gfx.drawLine( loc.x + 1 , 0 , loc.x + sz.width - 1 , 0 );
			}
		}
		super.paint( gfx );
	}

}
