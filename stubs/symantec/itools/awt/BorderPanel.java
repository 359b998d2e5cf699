package symantec.itools.awt;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * Stand-in for the BorderPanel widget of an old commercial AWT library (no registry serves it),
 * written from its callers in the hasards applet: a container without layout manager that draws a
 * thin etched frame along its edges.
 */
public class BorderPanel extends Panel {
	private static final long serialVersionUID = 1L;

	public BorderPanel() {
		setLayout(null);
	}

	public void paint(Graphics g) {
		int w = getSize().width - 2;
		int h = getSize().height - 2;
		g.setColor(Color.gray);
		g.drawRect(0, 0, w, h);
		g.setColor(Color.white);
		g.drawRect(1, 1, w, h);
		super.paint(g);
	}
}
