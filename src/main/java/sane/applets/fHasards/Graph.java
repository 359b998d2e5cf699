/*
 * Draws a timing diagram for a Karnaugh-map path. Each position on the path becomes one horizontal
 * step, one sixth of the canvas wide, for the four input signals x3 to x0 and the output y. A
 * vertical edge marks each place where a value changes between steps. setHas stores the path and a
 * value table indexed by the 4-bit cell number and requests a repaint. paint rewinds the path and
 * walks it once, swapping row and column indices 2 and 3 to turn the map's display order into a
 * binary cell number.
 */
package sane.applets.fHasards;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

public class Graph extends Canvas
{
    /**
     * Path whose cells are drawn; while null, paint draws only the signal labels.
     */
    private HasardPfad aktHas;
    /**
     * Output value per cell number 0 to 15; values 0 and 1 give the low and high levels 10 pixels
     * apart on the y trace.
     */
    private byte[] werteTab;

    public Dimension getPreferredSize()
    {
        // 200 by 100 leaves room for five traces 20 pixels apart, with baselines at y 10 to 90.
        return new Dimension(200, 100);
    }

    public Dimension getMinimumSize()
    {
        return new Dimension(200, 100);
    }

    public Graph()
    {
        this(null, null);
    }

    public Graph(HasardPfad hp, byte[] wt)
    {
        aktHas = hp;
        werteTab = wt;
    }

    public void setHas(HasardPfad hp, byte[] wt)
    {
        aktHas = hp;
        werteTab = wt;
        repaint();
    }

    public void paint(Graphics g)
    {
        KarnaughPos kp;
        int xpos;
        int ypos;
        int pos;
        int oldpos;
        // Each path step gets one sixth of the current width; at 200 pixels that is 33.
        int maxx = getSize().width/6;
        g.drawString("x3", 5, 10);
        g.drawString("x2", 5, 30);
        g.drawString("x1", 5, 50);
        g.drawString("x0", 5, 70);
        if(aktHas != null)
        {
            // Rewind the path's cursor, which an earlier traversal may have left at the end.
            aktHas.reset();
            g.drawString("y", 5, 90);
            // The path must hold at least one position, since the first one is drawn outside the
            // loop.
            kp = aktHas.getNext();
            // Swap 2 and 3 to turn display order 0,1,3,2 into binary; for example x=2, y=3 gives
            // xpos 3, ypos 2.
            if(kp.getX() == 2)
                xpos = 3;
            else
                if(kp.getX() == 3)
                    xpos = 2;
                else
                    xpos = kp.getX();
            if(kp.getY() == 2)
                ypos = 3;
            else
                if(kp.getY() == 3)
                    ypos = 2;
                else
                    ypos = kp.getY();
            // The row supplies bits x3 and x2, the column x1 and x0: the example gives pos 11,
            // binary 1011.
            pos = 4*ypos + xpos;
            g.drawLine(25, 10-10*((pos & 8) >> 3), 25+maxx, 10-10*((pos &
                    8) >> 3));
            g.drawLine(25, 30-10*((pos & 4) >> 2), 25+maxx, 30-10*((pos &
                    4) >> 2));
            g.drawLine(25, 50-10*((pos & 2) >> 1), 25+maxx, 50-10*((pos &
                    2) >> 1));
            g.drawLine(25, 70-10*(pos & 1), 25+maxx, 70-10*(pos & 1));
            // werteTab must have at least 16 entries, because pos reaches 15.
            g.drawLine(25, 90-10*werteTab[pos], 25+maxx, 90-10*werteTab[pos]);
            oldpos = pos;
            // i numbers the step drawn next; step i spans 25+i*maxx to 25+(i+1)*maxx.
            int i = 1;
            while(aktHas.isNext())
            {
                kp = aktHas.getNext();
                if(kp.getX() == 2)
                    xpos = 3;
                else
                    if(kp.getX() == 3)
                        xpos = 2;
                    else
                        xpos = kp.getX();
                if(kp.getY() == 2)
                    ypos = 3;
                else
                    if(kp.getY() == 3)
                        ypos = 2;
                    else
                        ypos = kp.getY();
                pos = 4*ypos + xpos;
                g.drawLine(25+i*maxx, 10-10*((pos & 8) >> 3), 25+(i+1)*maxx,
                        10-10*((pos & 8) >> 3));
                g.drawLine(25+i*maxx, 30-10*((pos & 4) >> 2), 25+(i+1)*maxx,
                        30-10*((pos & 4) >> 2));
                g.drawLine(25+i*maxx, 50-10*((pos & 2) >> 1), 25+(i+1)*maxx,
                        50-10*((pos & 2) >> 1));
                g.drawLine(25+i*maxx, 70-10*(pos & 1), 25+(i+1)*maxx, 70-
                        10*(pos & 1));
                g.drawLine(25+i*maxx, 90-10*werteTab[pos], 25+(i+1)*maxx, 90-
                        10*werteTab[pos]);
                // A vertical edge is drawn at the step boundary only where the bit differs from
                // the previous cell, joining the baseline and the high level.
                if((oldpos & 8) != (pos & 8))
                    g.drawLine(25+i*maxx, 10, 25+i*maxx, 0);
                if((oldpos & 4) != (pos & 4))
                    g.drawLine(25+i*maxx, 30, 25+i*maxx, 20);
                if((oldpos & 2) != (pos & 2))
                    g.drawLine(25+i*maxx, 50, 25+i*maxx, 40);
                if((oldpos & 1) != (pos & 1))
                    g.drawLine(25+i*maxx, 70, 25+i*maxx, 60);
                // The output edge compares table values, not cell numbers, so two different cells
                // with equal y draw no edge.
                if(werteTab[oldpos] != werteTab[pos])
                    g.drawLine(25+i*maxx, 90, 25+i*maxx, 80);
                oldpos = pos;
                i++;
            }
        }
    }
}
