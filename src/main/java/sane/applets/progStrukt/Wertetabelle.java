/*
 * Shows the same 16-entry, three-output table as ROM, but as a text truth table with columns for
 * index, x3..x0 and y2, y1, y0. The row for the current input state, set through setState, is
 * marked with "=>". Moving the mouse over a y cell highlights its row and cell. Clicking that cell
 * flips the entry, notifies ActionListeners with command "VT" and repaints. update draws through
 * an offscreen image to avoid flicker, while mouse moves paint straight onto the screen.
 */
package sane.applets.progStrukt;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

public class Wertetabelle  extends Canvas
{
	private static final long serialVersionUID = 5032244756958427630L;
	/**
	 * Output tables, 16 entries each, drawn red where the value is nonzero.
	 */
	private byte[] y0 = new byte[16], y1 = new byte[16], y2 = new byte[16];
	protected ActionListener actionListener;
	/**
	 * Row pitch in pixels. Both paint and the mouse-to-row mapping use it. It stays 15 until
	 * getPreferredSize or getMinimumSize measures the font.
	 */
	private int height = 15;
	   			
	private Color normal_row_color = Color.black;
	private Color low_color = Color.black;
	private Color high_color = Color.red;
	private Color activated_row_color = Color.magenta;
	private Color activated_column_color = Color.blue;
	/**
	 * Hovered cell, with -1 meaning none. Column 2, 1 and 0 stand for the y2, y1 and y0 columns.
	 */
	private int row = -1;
	private int column = -1;
	private byte x0 = 0, x1 = 0, x2 = 0, x3 = 0;
		
	private Cursor defaultCursor = new Cursor (Cursor.DEFAULT_CURSOR);
	private Cursor handCursor = new Cursor (Cursor.HAND_CURSOR);
	
	/**
	 * Offscreen buffer. It is created on the first update at the size the canvas has then, and
	 * reused afterwards.
	 */
	private Image dbImage;
	private Graphics dbGraphics;

	
	/**
	 * Each setter here copies a table onto itself, so all three tables stay zero.
	 */
	public Wertetabelle ()
	{
		this.setY0 (this.y0);
		this.setY1 (this.y1);
		this.setY2 (this.y2);
		enableEvents (AWTEvent.MOUSE_EVENT_MASK);
		enableEvents (AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}


	public Wertetabelle(byte[] y0_init, byte[] y1_init, byte[] y2_init)
	{
		this.setY0 (y0_init);
		this.setY1 (y1_init);
		this.setY2 (y2_init);
		enableEvents (AWTEvent.MOUSE_EVENT_MASK);
		enableEvents (AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}
	
	
	/**
	 * Repaints only a strip 50 pixels wide starting at y=20, which holds the index column and its
	 * "=>" marker.
	 */
	public void setState (byte x3, byte x2, byte x1,byte x0)
  {
  	this.x0 = x0; this.x1 = x1; this.x2 = x2; this.x3 = x3;
  	this.repaint(0, 20, 50, 50 + 16*this.height);
  }

	
	
	/**
	 * Side effect: sets height to the line height of bold SansSerif 12, which paint and the mouse
	 * handlers then use. The table is 30 pixels of header plus 16 rows.
	 */
	public Dimension getPreferredSize()
	{
		FontMetrics fm = getFontMetrics (new Font ("SansSerif", Font.BOLD, 12));
		this.height = fm.getHeight();
		return new Dimension ( 240, 30+16*this.height);
	}

	public Dimension getMinimumSize()
	{
		FontMetrics fm = getFontMetrics (new Font ("SansSerif", Font.BOLD, 12));
		this.height = fm.getHeight();
		return new Dimension (240, 30+16*this.height);
	}

	public boolean isFocusTraversable() 
	{
    	return false;
  	}

	public void addActionListener (ActionListener listener)
	{actionListener = AWTEventMulticaster.add (actionListener, listener);}

	public void removeActionListener (ActionListener listener) 
	{actionListener = AWTEventMulticaster.remove (actionListener, listener);}

	/**
	 * Clears the buffer to the background colour, paints into it, then copies it to the screen in
	 * one step.
	 */
	public void update (Graphics g)
{
  	if (dbImage == null)
  	{
      dbImage = createImage (getSize().width, getSize().height);
      dbGraphics = dbImage.getGraphics();
  	}

  	dbGraphics.setColor (getBackground());
  	dbGraphics.fillRect (0, 0, getSize().width, getSize().height);

  	dbGraphics.setColor (getForeground());

  	paint (dbGraphics);

  	g.drawImage (dbImage, 0, 0, this);
}


	
	
	/**
	 * Draws the header and the column separators at x=50, 150, 180 and 210. It then draws each row
	 * with its baseline at 35+index*height.
	 */
	public void paint (Graphics g)
	{
		g.setFont (new Font ("SansSerif", Font.BOLD, 11));
		g.setColor (this.normal_row_color);
	   	g.drawRect (0, 0, (getSize().width)-1, (getSize().height)-1);	  	
	   	g.drawString         ("Index", 5, 15);
	   	g.drawString         ("x3", 60, 15);
	   	g.drawString         ("x2", 80+1, 15);
	   	g.drawString         ("x1", 100+2, 15);	  	
	   	g.drawString         ("x0", 120+3, 15);
	   	g.drawString         ("y2", 150+8, 15);
	   	g.drawString         ("y1", 180+8, 15);
	   	g.drawString         ("y0", 210+8, 15);
	   	g.drawLine ( 0, 20, (getSize().width)-1, 20);
	   	g.drawLine ( 50, 0, 50, (getSize().height)-1);
	   	g.drawLine ( 150, 0, 150, (getSize().height)-1);
	   	g.drawLine ( 180, 0, 180, (getSize().height)-1);
	   	g.drawLine ( 210, 0, 210, (getSize().height)-1);
		
	   	g.setFont (new Font ("SansSerif", Font.PLAIN, 12));
		FontMetrics fm = g.getFontMetrics();
	   	for (int index=0;index<16; index++)
	  	{
	  		if (index == this.row)
	  			g.setColor (this.activated_row_color);
	    	else
	    		g.setColor (this.normal_row_color);
	    	
	        String iStr = ""+index;                                  
	    	// True only for the index equal to the state. For example, with x3=1, x2=0, x1=1,
	    	// x0=0, index 10 gives 10&8=8, 10&4=0, 10&2=2 and 10&1=0, so row 10 gets the marker.
	    	if ((index&8) == 8*x3 && (index&4) == 4*x2 && (index&2) == 2*x1 && (index&1) == x0)
	    	{
	    		// One-digit indices get extra spaces so the arrows line up with those of two-digit
	    		// rows.
	    		if (iStr.length() == 1)
	    			iStr = "=>   "+iStr;
	    		else
	    			iStr = "=> "+iStr;
	    	}
	    	// Right-aligns the index so the text ends at x=40.
	    	g.drawString         (iStr, 40 - fm.stringWidth(iStr) , 35+index*this.height);
		    g.drawString         (""+ ((index & 8) >> 3) , 65, 35+index*this.height);
		    g.drawString         (""+ ((index & 4) >> 2) , 85, 35+index*this.height);
		    g.drawString         (""+ ((index & 2) >> 1) , 105, 35+index*this.height);
		    g.drawString         (""+ ((index & 1)) , 125, 35+index*this.height);
		    // In the hovered row, the hovered cell is blue and the other y cells are magenta.
		    // Other rows show 0 in black and nonzero values in red.
		    if (index == row)
		    {
		    	if (this.column == 2)
		    		g.setColor (this.activated_column_color);
		    	else
		    		g.setColor (this.activated_row_color);
		    }
		    else
		    	if (this.y2[index] == 0)
		    		g.setColor (this.low_color);
		    	else
		    		g.setColor (this.high_color);
    		g.drawString         (""+this.y2[index], 160, 35+index*this.height);
		    if (index == row)
		    {
		    	if (this.column == 1)
		    		g.setColor (this.activated_column_color);
		    	else
		    		g.setColor (this.activated_row_color);
		    }
		    else
		    	if (this.y1[index] == 0)
		    		g.setColor (this.low_color);
		    	else
		    		g.setColor (this.high_color);
    		g.drawString         (""+this.y1[index], 190, 35+index*this.height);
		    if (index == row)
		    {
		    	if (this.column == 0)		    		
		    		g.setColor (this.activated_column_color);
		    	else
		    		g.setColor (this.activated_row_color);
		    }
		    else
		    	if (this.y0[index] == 0)
		    		g.setColor (this.low_color);
		    	else
		    		g.setColor (this.high_color);
    		g.drawString         (""+this.y0[index], 220, 35+index*this.height);
	 	}
	}

	/**
	 * Acts only when a valid row is hovered and the click is right of x=150. The switch flips the
	 * hovered column's entry between 0 and 1, then listeners receive "VT" and the table repaints.
	 */
	protected void processMouseEvent (MouseEvent event)
	{
		if (event.getID() == MouseEvent.MOUSE_CLICKED)
	  	{
			if (this.row >= 0 && this.row < 16 && 150 < event.getX() && event.getX() < getSize().width)
			{			
				switch (this.column)
				{
					case 0:
						this.y0[this.row] = (byte)Math.abs(y0[this.row] - 1);
						break;
					case 1:
						this.y1[this.row] = (byte)Math.abs(y1[this.row] - 1);
						break;
					case 2:
						this.y2[this.row] = (byte)Math.abs(y2[this.row] - 1);
						break;
				}
				if (this.actionListener != null)
					this.actionListener.actionPerformed (new ActionEvent (this, ActionEvent.ACTION_PERFORMED, "VT"));
				this.repaint();
			}
		}
		// Leaving the canvas clears the highlight.
		if (event.getID() == MouseEvent.MOUSE_EXITED)
		{
			this.row = -1;
			this.column = -1;
			this.repaint();
		}
		if (event.getID() == MouseEvent.MOUSE_ENTERED)
		{
			int old_row = this.row;
			int old_column = this.column;
			if (150 < event.getX() && event.getX() < 180)
				this.column = 2;
			else if (180 < event.getX() && event.getX() < 210)
				this.column = 1;
			else if (210 < event.getX() && event.getX() < 240)
				this.column = 0;
			else
				this.column = -1;			
			// Example with height 15: Y=50 gives (50-27)/15=1, so row 1. Integer division
			// truncates toward zero, so Y values 21 to 26 still map to row 0.
			if (20 < event.getY() && event.getY() < 38+15*this.height)
				this.row = (event.getY()-27)/this.height;
			else
				this.row = -1;
			// Repaints only a band three rows tall around the newly hovered row.
			if (old_row != this.row || old_column != this.column)
				this.repaint(0, 35+(row-2)*this.height, 240, 3*this.height);
		}
  		super.processMouseEvent (event);
	}


	/**
	 * Uses the same column and row mapping as MOUSE_ENTERED, but only reacts when the hovered cell
	 * changes.
	 */
	protected void processMouseMotionEvent (MouseEvent event)
	{
  		if (event.getID() == MouseEvent.MOUSE_MOVED)
  		{
  			int old_row = this.row;
  			int old_column = this.column;
  			if (150 < event.getX() && event.getX() < 180)
  				this.column = 2;
  			else if (180 < event.getX() && event.getX() < 210)
  				this.column = 1;
  			else if (210 < event.getX() && event.getX() < 240)
  				this.column = 0;
  			else
  				this.column = -1;
  			if (20 < event.getY() && event.getY() < 38+15*this.height)
  				this.row = (event.getY()-27)/this.height;
  			else
  				this.row = -1;
  			if (old_row != this.row || old_column != this.column)
  			{
				// The hand cursor appears only over a valid y cell, the only place a click changes
				// a table.
				if (this.row < 0 || this.row >= 16)
					setCursor (this.defaultCursor);
				else if (this.column < 0 || this.column >= 3)
					setCursor (this.defaultCursor);
  				else
  					setCursor (this.handCursor);
  				// Paints straight onto the screen graphics, without clearing and without the
  				// offscreen buffer.
  				Graphics g = this.getGraphics();
  				this.paint(g);
  				g.dispose();
  			}
    	}
	}


	/**
	 * Zeroes the table chosen by y (0, 1 or 2). Other values change nothing, and nothing is
	 * repainted or notified.
	 */
	public void empty_it (int y)
	{
		for (int i=0; i<16; i++)
		{
			switch (y)
			{
				case 0: y0[i] = 0; break;
				case 1: y1[i] = 0; break;
				case 2: y2[i] = 0; break;
			}
		}
	}

 	/**
 	 * Copies exactly 16 entries into the existing array, so references from getY2 stay valid.
 	 */
 	public void setY2 (byte[] table)
	{ for (int i=0; i<16; i++) y2[i] = table[i]; }

	public void setY1 (byte[] table)
	{ for (int i=0; i<16; i++) y1[i] = table[i]; }

	public void setY0 (byte[] table)
	{ for (int i=0; i<16; i++) y0[i] = table[i]; }
	
	/**
	 * Returns the live table. Changes made through it appear on the next paint, with no event.
	 */
	public byte[] getY2 ()
	{ return y2; }

	public byte[] getY1 ()
	{ return y1; }

	public byte[] getY0 ()
	{ return y0; }

}
