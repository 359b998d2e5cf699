/*
 * Paints an etched horizontal separator: a darker line over a brighter one, both shaded from the
 * canvas background and inset by optional left and right paddings.
 */
package sane.applets.gParameter.core;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

public class HorizontalLine extends Canvas {
    private int west_pad  = 0;
    private int east_pad  = 0;

    public HorizontalLine() {
        this(0,0);
    }

    public HorizontalLine(int west_pad, int east_pad) {
        super();
        this.west_pad = west_pad;
        this.east_pad = east_pad;

    }

    public void paint(Graphics gfx) {
        Dimension size = size();
        Color fg       = getBackground();

        gfx.setColor(fg.darker());
        // The right end is measured back from the right edge, so with width 100 and east_pad 5
        // both lines end at x 95.
        gfx.drawLine( west_pad, 0, size.width-east_pad, 0);
        gfx.setColor(fg.brighter());
        gfx.drawLine( west_pad, 1, size.width-east_pad, 1);
    }



    public Dimension preferredSize() {
        // Height 2 matches the two pixel rows painted at y 0 and y 1.
        return new Dimension(20,2);

    }
}
