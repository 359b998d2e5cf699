/*
 * An AWT canvas drawn as a tab that sizes itself from its name's font metrics, caches that size in
 * tiSize, and paints its outline lower when not selected. A mouse release delivers an ACTION_EVENT
 * whose argument is the tab name. setName and setSize change the cache, and the next size query
 * re-measures when it is null.
 */
package sane.applets.gParameter.core;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class TabItem extends Canvas {

	public static final Color TI_MinorShadowColor = new Color(125, 125, 125);
	protected static Dimension TI_Margin = new Dimension(6, 4);
	/** When current, block is raised this many pixels above baseline. */
	protected static int TI_SelectRaiseHt = 2;

	protected Color tiPaintColor = null;

	protected String tiName;
	protected Dimension tiSize = null;
	protected boolean tiState;


	public TabItem(String name) {
		super();
		tiName = name;
	}
   /**
	 * @param name java.lang.String
	 * @param paintColor java.awt.Color
	 */
	public TabItem(String name, Color paintColor) {
		this(name);
		tiPaintColor = paintColor;
	}

	/**
	 * Caches a size only when both a name and a Graphics exist, otherwise returns null. For
	 * example, a name 40 pixels wide with the 6-pixel margin on each side gives width 52.
	 */
	protected Dimension computeSize(Graphics gfx) {
		if (this.tiSize == null) {
			if (tiName != null && gfx != null) {
				FontMetrics fm = gfx.getFontMetrics();
				if (fm != null)
					this.tiSize = new Dimension(
						(fm.stringWidth(tiName)+(TI_Margin.width<<1)),
						(fm.getAscent()+fm.getDescent()+(TI_Margin.height<<1)+TI_SelectRaiseHt) );
			}
		}
		return this.tiSize;
	}

	/**
	 * Disposes the Graphics in finally, so it is released even if measuring throws.
	 */
	private Dimension measureSize() {
		Graphics gfx = getGraphics();
		try {
			return computeSize(gfx);
		} finally {
			if (gfx != null)
				gfx.dispose();
		}
	}

	public String getName() { return tiName; }

	/**
	 * Returns selected state of TabItem
	 *
	 * @return boolean Value of selected state.
	 */
	public boolean getState() { return tiState; }
	public Dimension minimumSize() {
		return this.tiSize == null ? measureSize() : this.tiSize;
	}

	public boolean mouseUp(Event evt, int x, int y) {
		/** Tell container that I've been selected, thank you. */
		deliverEvent(new Event(this, Event.ACTION_EVENT, this.tiName));
		return true;
	}

	public void paint(Graphics gfx) {
		Dimension size = size();

		// Unselected tabs start TI_SelectRaiseHt pixels lower, so the selected one looks raised.
		int top = tiState ? 0 : TI_SelectRaiseHt;
		// The points run up the left edge, across the top with clipped corners, and down the
		// right. The first three segments are drawn white and the last two black.
		int[] xpts = new int[] { 0, 0, 2, size.width-3, size.width-1, size.width-1 };
		int[] ypts = new int[] { size.height-1, top+2, top, top, top+2, size.height-1 };

		if (tiPaintColor != null) {
			gfx.setColor(tiPaintColor);
			gfx.fillRect(0,0,size.width,size.height);
		}

		gfx.setColor(Color.black);
      for (int i=3; i<5; i++)
		    gfx.drawLine(xpts[i],ypts[i],xpts[i+1],ypts[i+1]);

		gfx.setColor(Color.white);
		for (int i=0; i<3; i++)
		    gfx.drawLine(xpts[i],ypts[i],xpts[i+1],ypts[i+1]);

		gfx.setColor(TI_MinorShadowColor);
		gfx.drawLine(xpts[4]-1,ypts[4],xpts[4]-1,ypts[5]);

		if (tiName != null) {
			FontMetrics fm = gfx.getFontMetrics();
			gfx.setColor(getForeground());
			// Baseline is (height + ascent - descent) / 2 plus top; height 26, ascent 12, descent
			// 4 gives 17, or 19 when unselected.
			gfx.drawString(tiName,
			               ((size.width-fm.stringWidth(tiName))>>1),
			               (((size.height+fm.getAscent()-fm.getDescent())>>1)+top));
		}
	}

	public Dimension preferredSize() {
		return this.tiSize == null ? measureSize() : this.tiSize;
	}

	public void setName(String name) {
		tiName = name;
		// Clearing the cache makes the next size query re-measure with the new name.
		tiSize = null;
		invalidate();
		getParent().invalidate();
		getParent().validate();
		validate();
	}

	public void setSize(Dimension size) {
		// A null argument re-measures; any other size overrides the measured one until setName
		// clears it.
		if (size == null)
			size = measureSize();
		this.tiSize = size;
	}

	/**
	 * Sets selected state of TabItem
	 *
	 * @param selected  New value for selected state.
	 */
	public void setState(boolean selected) {
		tiState = selected;
	}

}
