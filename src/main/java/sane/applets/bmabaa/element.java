package sane.applets.bmabaa;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

/**
 * This class contains a single element which is to be used later inside the venn-panel.
 *
 * An element contains 3 different things:
 * <dl compact>
 * <dt> an index </dt> <dd> for the index inside a mySet groundset </dd>
 * <dt> a name</dt> <dd> for the name for the graphical representation
 * <dt> postions</dt> <dd> for the x and y positions inside the paneel </dd>
 * </dl>
 */
public class element
{
    /**
     * Half the size of the drawn circle, and also the hit radius used by isArea.
     */
    final int RADIUS=8;
    Color normalColor=Color.orange;
    Color dragColor=Color.blue;
    boolean drag=false;

    private int index;
    private String name;
    private int xPos;
    private int yPos;
    /*
      * During a move a postion will be evalauted for it's actual position
      * with the showpositionset of this element. But the position has to be saved
      * to support the clear of the element as the clear needs to know the previous
      * position. Of cause one could think of the surrounding class which know the
      * previous position of the element. But this might be only valid during a
      * mouse drag. Therefore this solution with a seperate local variable.
      * The variable sPs is private and may not accessed directly.
      * Only via the access methods.
    */
    private showPositionSet sPs=null;
    /*
      * Variable for validating the current showpositionset
    */
    private boolean sPsValid=true;
    private boolean paintClear=false;

    public element(int i,int x,int y)
    {
        index=i;
        name=String.valueOf(i);
	xPos=x;
	yPos=y;
    }

    public element(int i)
    {
        index=i;
        name=String.valueOf(i);
	xPos=0;
	yPos=0;
    }

    public element(String n)
    {
        // An index of -1 marks an element made by name only, with no place in a ground set.
        index=-1;
        name=n;
	xPos=0;
	yPos=0;
    }

    /**
     * removes the element from the passed graphics object
     */
    public void clear(Graphics g,Color c)
    {
        g.setPaintMode();
        g.setColor(c);
	// The oval is one pixel larger than the outline drawn by paint, because drawOval with width
	// 2*RADIUS covers 2*RADIUS+1 pixels. With RADIUS 8 that is 17x17, starting at xPos-8.
	g.fillOval (xPos - RADIUS, yPos - RADIUS, RADIUS*2+1, RADIUS*2+1);
    }

	/**
	 * Draws the element inside a given graphics.
	 * The behaviour to draw depends on whether the default or the drag
	 * color is used.
	 */
	public void paint(Graphics g) {
		int xStart, yStart;
		Font font = new Font("TimesRoman", Font.PLAIN, 12);
			/*
			 * The "background" of the element will be eleminated by a color filled oval.
			 */
		FontMetrics fm = g.getFontMetrics (font);
		g.setFont(font);
		if(drag)
		{

			g.setColor(Color.white);
			if(paintClear)
			{
				// This whites out an 18x18 area starting at xPos-9. The flag is reset, so only the
				// first drag paint after setClear erases.
				g.fillOval(xPos - RADIUS - 1, yPos - RADIUS - 1, (RADIUS+1)*2, (RADIUS+1)*2);
				paintClear = false;
			}
			// In XOR mode, drawing the same outline and name twice at one spot restores the pixels
			// under them.
			g.setXORMode(dragColor);
		}
		else
		{
			g.setColor(normalColor);
			g.fillOval (xPos - RADIUS, yPos - RADIUS, RADIUS*2, RADIUS*2);
			g.setColor(Color.black);
		}
		xStart = xPos - fm.stringWidth (name) / 2;
		// The text baseline sits 5 pixels below the centre, so the 12 point name falls roughly
		// inside the circle.
		yStart = yPos + 5;
		g.drawOval(xPos - RADIUS, yPos - RADIUS, RADIUS*2, RADIUS*2);
		g.drawString(name, xStart, yStart);
		/*
		 * Finally the paint mode must be reset for further use.
		 */
		g.setPaintMode();
	}

	public void setDrag(boolean value)
	{
		drag= value;
	}

	public boolean getDrag()
	{
		return(drag);
	}

	public void setPosition(int x, int y) {
		xPos = x;
		yPos = y;
	}

	public void setPosition(Point Pos) {
		xPos = Pos.x;
		yPos = Pos.y;
	}

	public void setClear(){
		paintClear = true;
	}

	public int getXPos() {
		return xPos;
	}

	public int getYPos() {
		return yPos;
	}

    public boolean isArea(int x,int y)
    {
        x-=xPos;
        y-=yPos;
        // A point on the circle counts as inside. For an offset of (5,6): 25+36=61 <= 64, so it is
        // a hit.
        if((x*x + y*y) <= (RADIUS * RADIUS))
        {
            return(true);
        }
        return(false);
    }

    public void setPosSet(showPositionSet s)
    {
        sPs=s;
    }

    public void setSPSvalid(boolean value)
    {
        sPsValid=value;
    }

    public boolean getSPSvalid()
    {
        return(sPsValid);
    }

    public showPositionSet getPosSet()
    {
        return(sPs);
    }

    public int getIndex()
    {
        return(index);
    }

    public String getName()
    {
        return(name);
    }
}
