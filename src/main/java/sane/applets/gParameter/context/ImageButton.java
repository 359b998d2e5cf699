/*
 * Canvas that draws an image with a text label to its right and acts as a button. Entering draws a
 * raised border, pressing draws a sunken one, releasing posts an ACTION_EVENT whose argument is
 * the label, and leaving erases the border with the background color. measure derives the
 * preferred size and label position from image size, label width and paddings. It needs font
 * metrics, so it runs in addNotify and after each label change.
 */
package sane.applets.gParameter.context;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class ImageButton extends Canvas {

    private BufferedImage image;
    private BufferedImage gray_image;
    private String label;
    private int xpad = 5;
    private int ypad = 2;
    private int ipadx = 4;
    private int widthImg;
    private int heightImg;
    private int xLabel;
    private int yLabel;
    private int width;
    private int height;
    private boolean first = true;

    public ImageButton(BufferedImage image, String label) {
        this.image = image;
      
        // This constructor takes the image's own size. The other one scales drawing to the given
        // width and height.
        this.widthImg = image.getWidth();
    	this.heightImg = image.getHeight(); 
        this.label = label;
    }

    public ImageButton(BufferedImage image,String label,int width,int height) {
        this.image = image;
        this.widthImg = width;
        this.heightImg = height;
        this.label = label;
    }

    public void setLabel(String label) {
        this.label = label;
        measure();
        repaint();
    }

    public void addNotify() {
        super.addNotify();

        // Before this runs, width and height are 0, so preferredSize reports an empty component.
        measure();
    }

    public void paint(Graphics g) {
        if(image != null) {
            g.drawImage(image,xpad,ypad,widthImg,heightImg,getBackground(),this);
            // The label is drawn only together with a non-null image.
            g.drawString(label,xLabel,yLabel);
        }
        getToolkit().sync();
    }

    public void draw3DRect(Graphics g, boolean raised) {
        Dimension size = size();

        // Sunken: top and left darker, bottom and right brighter. The raised branch swaps the two
        // colors.
        if (!raised) {
            Color bg = getBackground();
            g.setColor(bg.darker());
            g.drawLine(0, 0, size.width, 0);
            g.drawLine(0, 0, 0, size.height);
            g.setColor(bg.brighter());
            g.drawLine(0, size.height - 1, size.width, size.height - 1);
            g.drawLine(size.width-1, size.height, size.width-1, 0);
        } else {
            Color bg = getBackground();
            g.setColor(bg.brighter());
            g.drawLine(0, 0, size.width, 0);
            g.drawLine(0, 0, 0, size.height);
            g.setColor(bg.darker());
            g.drawLine(0, size.height - 1, size.width, size.height - 1);
            g.drawLine(size.width - 1, size.height, size.width - 1, 0);
        }
    }

    public boolean mouseEnter(Event e, int x, int y) {
        Graphics g = getGraphics();
        draw3DRect(g,true);
        g.dispose();
        return false;
    }

    public boolean mouseExit(Event e, int x, int y) {
        Dimension size = size();
        Graphics g = getGraphics();
        g.setColor( getBackground() );
        // Leaving draws the outline in the background color, erasing whichever border was drawn
        // last.
        g.drawRect(0,0,size.width-1,size.height-1);
        g.dispose();
        return false;
    }

    public boolean mouseUp(Event e, int x, int y) {
        // Release posts the action first, then redraws the raised border. Returning false leaves
        // the mouse event unconsumed.
        postEvent( new Event(this,Event.ACTION_EVENT,label) );
        Graphics g = getGraphics();
        draw3DRect(g,true);
        g.dispose();
        return false;
    }

    public boolean mouseDown(Event e, int x, int y) {
        Graphics g = getGraphics();
        draw3DRect(g,false);
        g.dispose();
        return false;
    }

    public Dimension preferredSize() {
        return new Dimension(width,height);
    }

    public Dimension minimumSize() {
        return preferredSize();
    }

    private void measure() {
        FontMetrics metrics = this.getFontMetrics( getFont() );
        width = widthImg;
        // Image width plus label width plus padding on both sides and the gap. For a 16-pixel
        // image and a 40-pixel label: 16 + 40 + 10 + 4 = 70.
        width += metrics.stringWidth(label) + 2 * xpad + ipadx;
        height = ypad + heightImg + ypad;
        // Height is the image plus 2 pixels above and below, e.g. 16 gives 20. If the font is
        // taller, say 22, the font decides and the height becomes 26.
        if(height < metrics.getHeight()) {
            height = metrics.getHeight() + 2 * ypad;
        }
        xLabel = xpad + widthImg + ipadx;
        // Vertically centers the label using half the ascent: a height of 20 and an ascent of 12
        // give a baseline of 16.
        yLabel = height / 2 + metrics.getAscent() / 2;
    }
}
