package sane.applets.gParameter.core;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * Diese Klasse stellt einen Container mit umlaufenden Rand und einem
 * Label dar. Die Breite des Labels wird in preferredSize() bestimmt.
 *
 */
public class BorderedPanel extends BaseContainer {

    // Constants
    public static final int BLACK_WINDOW = 0;

    public static final int THREED_RECT  = 1;

    // Label
    private String label = " ";

    // Drawing style
    private int style;

    // Height of the top border
    private int topHeight;

    // Ascent of the name label
    private int asc;

    // label width
    private int labelWidth;

    // background color
    private Color bg;

    // foreground color
    private Color fg;

    // labels color, if it is not set, use the default
    private Color labelColor;

    // Constructors


    public BorderedPanel() {
        // A single space keeps the label non-null, so stringWidth() in preferredSize() works
        // before setLabel() is called.
        this(" ", BLACK_WINDOW);
    }

    public BorderedPanel(String label) {
        this(label, BLACK_WINDOW);
    }

    public BorderedPanel(int style) {
        this(" ", style);
    }

    public BorderedPanel(String label, int style) {
        this.label = label;
        this.style = style;
    }

    /**
     * Reimplementation of <code>java.awt.Component.insets()</code>
     * Each border has exactly 5 pixels except of the top border, its
     * height is 10 pixels + the font height
     */
    public Insets insets() {
        // The top inset is the font height plus 10: topHeight holds height + 5 and another 5 is
        // added, e.g. height 12 gives topHeight 17 and a top inset of 22. paint() reads topHeight
        // and asc, so both stay 0 until this has run.
        topHeight = getFontMetrics(getFont()).getHeight() + 5;
        asc = getFontMetrics(getFont()).getAscent();
        return new Insets(topHeight + 5, 5, 5, 5);
    }

    // Setting the label
    public void setLabel(String label) {
        this.label = label;
        repaint();
    }
    
    // Setting the label color
    public void setLabelColor(Color labelColor) {
        this.labelColor = labelColor;
        repaint();
    }

    // Setting the style
    public void setStyle(int style) {
        this.style = style;
        repaint();
    }
        
    public Dimension preferredSize() {
        Dimension dim = super.preferredSize();
        // Saves the width of the label in this.labelWidth to simply reuse it in paint()
        FontMetrics metrics = getFontMetrics(getFont());
        // paint() reuses labelWidth, so until preferredSize() has run the cleared gap behind the
        // label is only 4 pixels wide.
        labelWidth = metrics.stringWidth(label);
        if (dim.width < labelWidth)
            dim.width = labelWidth + 20;
        return dim;
    }

    // Drawing
    public void paint(Graphics g) {
            
        Dimension size = size();

        // The label baseline sits half an ascent below the middle of the top band, e.g. topHeight
        // 17 and ascent 10 give center 8 and base 13.
        int center = topHeight/2;
        int base = center + asc/2;

        switch (style) {
        case THREED_RECT:
    
            fg = g.getColor();
            bg = getBackground();

            // draw the inner top edge
            g.setColor(bg.brighter());
            // The bright rectangle is one pixel right of and below the dark one drawn next, so
            // together they look like an etched line starting at the band's middle.
            g.drawRect(1,center + 1,size.width - 2,size.height - center - 2);

            // draw the outer bottom edge
            g.setColor(bg.darker());
            g.drawRect(0,center,size.width - 2,size.height - center - 2);

            // clear the rect where the top edge should be
            g.setColor(bg);
            // Covers the border behind the label from x = 8, leaving 2 pixels on each side of the
            // text drawn at x = 10.
            g.fillRect(8,0,labelWidth + 4,topHeight);

            // draw the top edge

            // Set the labels color
            if (labelColor == null)
                g.setColor(fg);
            else
                g.setColor(labelColor);

            g.drawString(label, 10, base);

            break;

        // default is BLACK_WINDOW
        default:

            // Draw the borders
            g.setColor(Color.black);
            g.drawRect(1, 1, size.width-2, size.height-2);

            // Draw the top edge
            g.fillRect(1, 1, size.width-2, topHeight);

            // Set the labels color
            if (labelColor == null)
                g.setColor(Color.yellow);
            else
                g.setColor(labelColor);
            
            g.drawString(label, 10, topHeight/2 + asc/2);

        }

        getToolkit().sync();
    }
}
