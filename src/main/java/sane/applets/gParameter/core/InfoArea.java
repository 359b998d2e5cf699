/*
 * Shows read-only text lines on a canvas sized exactly to them. setLabel splits the text and
 * invalidates the layout, so preferredSize is asked again; it measures the widest line and the
 * line count in the component's font, and paint draws each line one font height below the last,
 * PAD pixels in.
 */
package sane.applets.gParameter.core;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;

/**
 * Read-only text of one or more lines, split at '\n', drawn in the foreground colour.
 */
public class InfoArea extends Canvas {

    private static final int PAD = 2;

    private String[] lines;

    public InfoArea() {
        this("");
    }

    public InfoArea(String label) {
        setLabel(label);
    }

    public void setLabel(String label) {
        // Empty tokens are dropped, so "a\n\nb" gives two lines and "" gives none, which leaves a
        // size of 4 by 4.
        StringTokenizer st = new StringTokenizer(label, "\n");
        lines = new String[st.countTokens()];
        for (int i = 0; i < lines.length; i++)
            lines[i] = st.nextToken();
        invalidate();
        repaint();
    }

    public Dimension preferredSize() {
        FontMetrics metrics = getFontMetrics(getFont());
        int width = 0;
        for (int i = 0; i < lines.length; i++)
            width = Math.max(width, metrics.stringWidth(lines[i]));
        return new Dimension(width + 2 * PAD, lines.length * metrics.getHeight() + 2 * PAD);
    }

    public Dimension minimumSize() {
        return preferredSize();
    }

    public void paint(Graphics g) {
        FontMetrics metrics = g.getFontMetrics();
        g.setColor(getForeground());
        int y = PAD + metrics.getAscent();
        for (int i = 0; i < lines.length; i++, y += metrics.getHeight())
            g.drawString(lines[i], PAD, y);
    }
}
