/*
 * Panel with a content child and a latch strip on its left. Clicking the strip hides the child and
 * shrinks the bar to a short horizontal tab; clicking the tab restores it. The layout is null, so
 * layoutContent positions the child itself when the peer is created. preferredSize switches its
 * height with the latched state, and paint draws the strip or tab with a blue triangle and grip
 * lines.
 */
package sane.applets.gParameter.context;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * TabToolBar.java
 *
 */

public class TabToolBar extends Panel {

    private Panel child = new Panel();
    private int width,height;
    private int widthLatch = 14;
    private int widthLatchDown = 30;
    private int xpad = 2;
    private int ypad = 2;
    private int ipadx = 2;
    private boolean latched = false;
    private int[] x_unlatched;
    private int[] y_unlatched;
    private int[] x_latched;
    private int[] y_latched;

    public TabToolBar() {
        // Null layout: the child's bounds come only from layoutContent.
        setLayout(null);
        add(child);
    }

    public void addNotify() {
        super.addNotify();
        layoutContent();
    }

    public Panel getContentPane() {
        return child;
    }

    public void layoutContent() {
        // With a 200x30 child: height 30 + 4 = 34, width 200 + 14 + 4 = 218. The child is placed
        // at x = 14 + 2 + 2 = 18, y = 2, so it ends exactly at the width.
        Dimension psize = child.preferredSize();
        height = psize.height + 2 * ypad;

        width = psize.width + widthLatch + 2 * xpad;
        child.reshape(widthLatch + xpad + ipadx,ypad,psize.width,psize.height);
        child.validate();
    }

    public Dimension preferredSize() {
        // Unlatched height follows the child's current preferred height plus 4. Latched height is
        // 14 + 4 = 18. Width stays at the value from layoutContent.
        if(!latched)
            height = child.preferredSize().height + 2 * xpad;
        else
            height = widthLatch + 2 * ypad;
        return new Dimension(width,height);
    }

    public Dimension minimumSize() {
        return preferredSize();
    }

    public boolean isLatched() {
        return latched;
    }

    public boolean mouseUp(Event e,int x,int y) {
        int border;
        // The clickable strip is 16 pixels wide when unlatched. When latched it is 2 +
        // widthLatchDown, which paint last set to the unlatched height plus 40; a 34-pixel bar
        // gives 76.
        if(!latched)
            border = xpad + widthLatch;
        else
            border = xpad + widthLatchDown;

        if(x < border) {
            if(latched) {
                child.show();
                latched = false;
                repaint();
            }
            else {
                child.hide();
                latched = true;
            }
            // The parent is invalidated and validated so that it asks for the new preferredSize
            // and resizes the bar.
            child.invalidate();
            invalidate();
            getParent().invalidate();
            getParent().validate();
            repaint();
            return true;
        }
        return false;
    }

    public void paint(Graphics g) {
        Dimension size = size();
        Color bg = getBackground();

        initPointLists();

        if(!latched) {
            drawRaised3DRect(g,xpad,ypad, widthLatch,size.height - 2 * ypad);

            g.setColor(Color.blue);
            g.fillPolygon(x_unlatched,y_unlatched,3);
            //drawLines
            int y=0;
            for(int i = 0; i < 5; i++) {
            	g.setColor(bg.brighter());
            	g.drawLine(xpad+1,ypad+14 + y,widthLatch-2,ypad+14 + y);
            	y++;
            	g.setColor(bg.darker());
            	g.drawLine(xpad+1,ypad+15 + y,widthLatch-2,ypad+15 + y);
            	y+=2;
            }
            // Records the tab length for the latched state from the current unlatched height.
            widthLatchDown = size.height + 40;
        }
        else { //latched
            drawRaised3DRect(g,xpad,ypad,widthLatchDown,widthLatch);
            g.setColor(Color.blue);
            g.fillPolygon(x_latched,y_latched,3);
            //drawLines
            int x=0;
            for(int i = 0; i < 5; i++) {
                g.setColor(bg.brighter());
                g.drawLine(xpad+14 + x,ypad+1,xpad+14 + x, widthLatch-2);
                x++;
                g.setColor(bg.darker());
                g.drawLine(xpad+15 + x,ypad+1,xpad+15 + x,widthLatch-2);
                x+=2;
            }
        }

        // Light and dark lines along the bottom edge separate the bar from what lies below.
        g.setColor(bg.brighter());
        g.drawLine(0,size.height - 2,size.width,size.height - 2);
        g.setColor(bg.darker());
        g.drawLine(0,size.height-1,size.width,size.height-1);
        getToolkit().sync();
    }

    /**
     * width and height act as end coordinates, not extents. With x = 2 and width = 14, the right
     * edge lies at x = 14.
     */
    private void drawRaised3DRect(Graphics g,int x,int y,int width,int height) {
        Color  bg = getBackground();
           g.setColor(bg.brighter());
           g.drawLine(x,y,width,y);
           g.drawLine(x,y,x,height);
           g.setColor(bg.darker());
           g.drawLine(x,height,width,height);
           g.drawLine(width,height,width,y);
        
    }

    /**
     * Built once, on first paint. Unlatched triangle points down: x 4, 12, 8 and y 6, 6, 10.
     * Latched triangle points right: x 6, 11, 6 and y 4, 8, 12.
     */
    private void initPointLists() {
        if(x_unlatched == null) {
            int center  = widthLatch / 2 + xpad-1;
            x_unlatched = new int[3];
            x_unlatched[0] = center - 4;
            x_unlatched[1] = center + 4;
            x_unlatched[2] = center;
            y_unlatched = new int[3];
            y_unlatched[0] = xpad + 4;
            y_unlatched[1] = xpad + 4;
            y_unlatched[2] = xpad + 8;

            center = widthLatch / 2 + 1;
            x_latched = new int[3];
            x_latched[0] = xpad + 4;
            x_latched[1] = xpad + 9;
            x_latched[2] = xpad + 4;
            y_latched = new int[3];
            y_latched[0] = center - 4;
            y_latched[1] = center;
            y_latched[2] = center + 4;
        }
    }
} // TabToolBar
