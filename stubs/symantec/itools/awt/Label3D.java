package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Stand-in for the Label3D widget of an old commercial AWT library (no registry serves it),
 * written from its callers in the hasards applet: a text centred in its bounds, drawn in the
 * component's font with a light shadow so that it looks raised. It is a Canvas, so mouse clicks
 * on it reach the handleEvent of its containers as old-style events.
 */
public class Label3D extends Canvas {
	private static final long serialVersionUID = 1L;

	protected String text = "";

	public void setText(String text) {
		this.text = text;
		repaint();
	}

	public void paint(Graphics g) {
		FontMetrics fm = g.getFontMetrics();
		int x = (getSize().width - fm.stringWidth(text)) / 2;
		int y = (getSize().height + fm.getAscent() - fm.getDescent()) / 2;
		g.setColor(Color.white);
		g.drawString(text, x + 1, y + 1);
		g.setColor(Color.black);
		g.drawString(text, x, y);
	}
}
