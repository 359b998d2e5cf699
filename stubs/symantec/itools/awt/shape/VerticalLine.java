package symantec.itools.awt.shape;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * Stand-in for the VerticalLine shape of an old commercial AWT library (no registry serves it),
 * written from its callers in the hasards applet: an etched line two pixels wide down its bounds.
 */
public class VerticalLine extends Canvas {
	private static final long serialVersionUID = 1L;

	public void paint(Graphics g) {
		int h = getSize().height;
		g.setColor(Color.gray);
		g.drawLine(0, 0, 0, h);
		g.setColor(Color.white);
		g.drawLine(1, 0, 1, h);
	}
}
