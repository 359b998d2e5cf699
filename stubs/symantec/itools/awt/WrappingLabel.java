package symantec.itools.awt;

import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Stand-in for the WrappingLabel widget of an old commercial AWT library (no registry serves it),
 * written from its one use in the hasards applet (the type of an unused field): a label that
 * breaks its text into lines at spaces to fit its width.
 */
public class WrappingLabel extends Label3D {
	private static final long serialVersionUID = 1L;

	public void paint(Graphics g) {
		FontMetrics fm = g.getFontMetrics();
		int y = fm.getAscent();
		String line = "";
		for (String word : text.split(" ")) {
			String longer = line.isEmpty() ? word : line + " " + word;
			if (!line.isEmpty() && fm.stringWidth(longer) > getSize().width) {
				g.drawString(line, 0, y);
				y += fm.getHeight();
				longer = word;
			}
			line = longer;
		}
		g.drawString(line, 0, y);
	}
}
