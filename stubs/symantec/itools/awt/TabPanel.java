package symantec.itools.awt;

import java.awt.Color;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * Stand-in for the TabPanel widget of an old commercial AWT library (no registry serves it),
 * written from its callers in the hasards applet: a panel that shows one of its added components
 * (the cards, which keep the bounds their caller gives them) and draws a strip of tabs, one per
 * label, along the top or the bottom. A click on tab i shows the i-th added component and hides
 * the others.
 */
public class TabPanel extends Panel {
	private static final long serialVersionUID = 1L;
	private static final int TAB_HEIGHT = 22;

	private String[] labels = new String[0];
	private boolean tabsOnBottom = false;
	private int current = 0;

	public void setPanelLabels(String[] labels) {
		this.labels = labels;
		repaint();
	}

	public void setTabsOnBottom(boolean onBottom) {
		tabsOnBottom = onBottom;
		repaint();
	}

	/** Shows card i, hides all others. */
	public void setCurrentPanelNdx(int i) {
		current = i;
		for (int j = 0; j < getComponentCount(); j++)
			getComponent(j).setVisible(j == i);
		repaint();
	}

	private int tabTop() {
		return tabsOnBottom ? getSize().height - TAB_HEIGHT - 4 : 2;
	}

	/** Left edge of every tab, and one past the last, from the label widths. */
	private int[] tabEdges(FontMetrics fm) {
		int[] x = new int[labels.length + 1];
		x[0] = 6;
		for (int i = 0; i < labels.length; i++)
			x[i + 1] = x[i] + fm.stringWidth(labels[i]) + 20;
		return x;
	}

	public void paint(Graphics g) {
		FontMetrics fm = g.getFontMetrics();
		int[] x = tabEdges(fm);
		int top = tabTop();
		for (int i = 0; i < labels.length; i++) {
			int w = x[i + 1] - x[i] - 2;
			g.setColor(i == current ? Color.white : Color.lightGray);
			g.fillRect(x[i], top, w, TAB_HEIGHT);
			g.setColor(Color.darkGray);
			g.drawRect(x[i], top, w, TAB_HEIGHT);
			g.setColor(Color.black);
			g.drawString(labels[i], x[i] + 10, top + (TAB_HEIGHT + fm.getAscent() - fm.getDescent()) / 2);
		}
	}

	public boolean handleEvent(Event e) {
		if (e.target == this && e.id == Event.MOUSE_DOWN) {
			int top = tabTop();
			int[] x = tabEdges(getFontMetrics(getFont()));
			for (int i = 0; i < labels.length; i++)
				if (e.y >= top && e.y <= top + TAB_HEIGHT && e.x >= x[i] && e.x < x[i + 1] - 2) {
					setCurrentPanelNdx(i);
					return true;
				}
		}
		return super.handleEvent(e);
	}
}
