package symantec.itools.awt.shape;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * Stand-in for the HorizontalLine shape of an old commercial AWT library (no registry serves it),
 * written from its callers in the hasards applet: an etched line two pixels high across its
 * bounds.
 */
public class HorizontalLine extends Canvas {
	private static final long serialVersionUID = 1L;

	public void paint(Graphics g) {
		int w = getSize().width;
		g.setColor(Color.gray);
		g.drawLine(0, 0, w, 0);
		g.setColor(Color.white);
		g.drawLine(0, 1, w, 1);
	}
}
