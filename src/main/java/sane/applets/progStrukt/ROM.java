/*
 * Draws a 16-entry ROM as a gate diagram and lets the user edit its three output tables (y2, y1,
 * y0) by clicking. Four input bits, set through setState, pick one index from 0 to 15. paint draws
 * an inverter for each bit, the true and complement lines of each bit, one column per index, and
 * the three output rows, with the active parts in red. A click on an output row flips that table's
 * entry for the clicked column, notifies the registered ActionListeners and repaints. Wertetabelle
 * offers the same setY/getY/empty_it/setState methods, so both views can be kept in step.
 */
package sane.applets.progStrukt;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

public class ROM  extends Canvas
{
	private static final long serialVersionUID = -8717216636696670153L;
	/**
	 * Current input bits. paint builds the index 8*x3+4*x2+2*x1+x0 from them, so each must be 0 or
	 * 1 to keep the index within 0..15.
	 */
	private byte  x0, x1, x2, x3;
	/**
	 * One output table per output line, 16 entries each. paint draws a filled dot and a red output
	 * line where an entry equals 1.
	 */
	private byte[] y0 = new byte[16], y1 = new byte[16], y2 = new byte[16];
  	/**
  	 * Origin of the whole drawing. Every draw call and every mouse hit test adds these offsets, so
  	 * changing them moves the diagram and its clickable areas together.
  	 */
  	private byte  x_coord = -10;
	private byte  y_coord = 10;
	
	protected ActionListener actionListener;
  	
	private Cursor defaultCursor = new Cursor (Cursor.DEFAULT_CURSOR);
	private Cursor handCursor = new Cursor (Cursor.HAND_CURSOR);
    

	/**
	 * Starts with all three tables zeroed. Mouse events are enabled here so processMouseEvent and
	 * processMouseMotionEvent run even when no mouse listener is registered.
	 */
	public ROM()
	{
		byte[] i = new byte[16];
		setY2(i);
		setY1(i);
		setY0(i);
		x0 = x1 = x2 = x3 = 0;
		enableEvents (AWTEvent.MOUSE_EVENT_MASK);
		enableEvents (AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	/**
	 * Copies the first 16 entries of each array into the tables, so later changes to the caller's
	 * arrays do not show here. An array shorter than 16 throws ArrayIndexOutOfBoundsException.
	 */
	public ROM (byte y0[], byte y1[], byte y2[])
	{
		this.setY2 (y2);
		this.setY1 (y1);
		this.setY0 (y0);
		x0 = x1 = x2 = x3 = 0;
		enableEvents (AWTEvent.MOUSE_EVENT_MASK);
		enableEvents (AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}


 	/**
 	 * The arguments run from the highest bit (x3) to the lowest (x0), matching the index weight 8,
 	 * 4, 2, 1.
 	 */
 	public void setState (byte x3, byte x2, byte x1,byte x0)
  {
    this.x0 = x0; this.x1 = x1; this.x2 = x2; this.x3 = x3;
    repaint();
  }

	public Dimension getPreferredSize()
	{
		return new Dimension (320,210);
	}

	public Dimension getMinimumSize()
	{
		return new Dimension (320,210);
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
	 * For each input bit, the line leaving the inverter tip (the complement) is red when the bit
	 * is 0, and the upper line from the inverter input is red when the bit is 1.
	 */
	public void paint (Graphics g)
	{
    g.setColor (Color.black);
   	g.drawLine ( x_coord+22, y_coord+15, x_coord+22, y_coord+35);
   	g.drawLine ( x_coord+22, y_coord+15, x_coord+32, y_coord+25);
   	g.drawLine ( x_coord+22, y_coord+35, x_coord+32, y_coord+25);
   	g.drawOval ( x_coord+30, y_coord+28, 4, 4);
   	g.drawLine ( x_coord+22, y_coord+45, x_coord+22, y_coord+65);
   	g.drawLine ( x_coord+22, y_coord+45, x_coord+32, y_coord+55);
   	g.drawLine ( x_coord+22, y_coord+65, x_coord+32, y_coord+55);
   	g.drawOval ( x_coord+30, y_coord+58, 4, 4);
   	g.drawLine ( x_coord+22, y_coord+75, x_coord+22, y_coord+95);
   	g.drawLine ( x_coord+22, y_coord+75, x_coord+32, y_coord+85);
   	g.drawLine ( x_coord+22, y_coord+95, x_coord+32, y_coord+85);
   	g.drawOval ( x_coord+30, y_coord+88, 4, 4);
   	g.drawLine ( x_coord+22, y_coord+105, x_coord+22, y_coord+125);
   	g.drawLine ( x_coord+22, y_coord+105, x_coord+32, y_coord+115);
   	g.drawLine ( x_coord+22, y_coord+125, x_coord+32, y_coord+115);
   	g.drawOval ( x_coord+30, y_coord+118, 4, 4);
   	
   	if (this.x3 == 1) g.setColor (Color.red); else g.setColor (Color.black);
   	g.drawLine ( x_coord+30, y_coord+20, x_coord+280, y_coord+20);
   	g.drawLine ( x_coord+15, y_coord+25, x_coord+22, y_coord+25);
   	if (this.x3 == 0) g.setColor (Color.red); else g.setColor (Color.black);
   	g.drawLine ( x_coord+34, y_coord+30, x_coord+280, y_coord+30);
   	if (this.x2 == 1) g.setColor (Color.red); else g.setColor (Color.black);
   	g.drawLine ( x_coord+30, y_coord+50, x_coord+280, y_coord+50);
   	g.drawLine ( x_coord+15, y_coord+55, x_coord+22, y_coord+55);
   	if (this.x2 == 0) g.setColor (Color.red); else g.setColor (Color.black);
   	g.drawLine ( x_coord+34, y_coord+60, x_coord+280, y_coord+60);
   	if (this.x1 == 1) g.setColor (Color.red); else g.setColor (Color.black);
   	g.drawLine ( x_coord+30, y_coord+80, x_coord+280, y_coord+80);
   	g.drawLine ( x_coord+15, y_coord+85, x_coord+22, y_coord+85);
   	if (this.x1 == 0) g.setColor (Color.red); else g.setColor (Color.black);
   	g.drawLine ( x_coord+34, y_coord+90, x_coord+280, y_coord+90);
   	if (this.x0 == 1) g.setColor (Color.red); else g.setColor (Color.black);
   	g.drawLine ( x_coord+30, y_coord+110, x_coord+280, y_coord+110);
   	g.drawLine ( x_coord+15, y_coord+115, x_coord+22, y_coord+115);
   	if (this.x0 == 0) g.setColor (Color.red); else g.setColor (Color.black);
   	g.drawLine ( x_coord+34, y_coord+120, x_coord+280, y_coord+120);
   	
   	// Each index i gets a vertical line at x_coord+15*i+50, drawn red only for the selected index,
   	// plus one open circle per input bit.
   	for (byte i=0;i<16;i++)
    {
    	if (8*x3+4*x2+2*x1+x0 == i) g.setColor (Color.red); else g.setColor (Color.black);
    	g.drawLine  ( x_coord+15*i+50, y_coord+15, x_coord+15*i+50, y_coord+190);
    	g.setColor (Color.black);
			// neg lifts a circle by 10 pixels when the bit is set, which moves it from the
			// complement line onto the true line. For example, i=9 gives i&8=8, so neg=10 and the
			// circle is centred at y_coord+20 on the x3 true line; i&4=0, so its x2 circle stays
			// centred at y_coord+60 on the complement line.
			byte neg = (byte) (((i&8)/8)*10);
    	g.drawOval ( x_coord+15*i+46, y_coord+26-neg, 8, 8);
			neg = (byte) (((i&4)/4)*10);
    	g.drawOval ( x_coord+15*i+46, y_coord+56-neg, 8, 8);
			neg = (byte) (((i&2)/2)*10);
    	g.drawOval ( x_coord+15*i+46, y_coord+86-neg, 8, 8);
			neg = (byte) (((i&1)/1)*10);
    	g.drawOval ( x_coord+15*i+46, y_coord+116-neg, 8, 8);
    }
   	// An output line is red when its table holds 1 at the selected index.
   	if (y2[8*x3+4*x2+2*x1+x0] == 1) g.setColor (Color.red); else g.setColor (Color.black);
   	g.drawLine (x_coord+45, y_coord+145, x_coord+300, y_coord+145 );
   	if (y1[8*x3+4*x2+2*x1+x0] == 1) g.setColor (Color.red); else g.setColor (Color.black);
   	g.drawLine (x_coord+45, y_coord+165, x_coord+300, y_coord+165 );
   	if (y0[8*x3+4*x2+2*x1+x0] == 1) g.setColor (Color.red); else g.setColor (Color.black);
   	g.drawLine (x_coord+45, y_coord+185, x_coord+300, y_coord+185 );
   	g.setColor (Color.black);
   	// Filled dots mark every table entry equal to 1, each at the same x position as its index
   	// column.
   	for (byte i=0;i<16;i++)
    {
    	if (y2[i] == 1) g.fillOval ( x_coord+15*i+46, y_coord+141, 8, 8);
    	if (y1[i] == 1) g.fillOval ( x_coord+15*i+46, y_coord+161, 8, 8);
    	if (y0[i] == 1) g.fillOval ( x_coord+15*i+46, y_coord+181, 8, 8);
    }
   	g.drawString ("y2",x_coord+303,y_coord+147);
   	g.drawString ("y1",x_coord+303,y_coord+167);
   	g.drawString ("y0",x_coord+303,y_coord+187);
   	g.setColor (Color.darkGray);
   	g.drawRect (x_coord+40, y_coord+10, 250, 120);
   	g.drawRect (x_coord+40, y_coord+135, 250, 60);
   }

	/**
	 * The column is floor((X - x_coord - 45) / 15). With x_coord=-10, a click at X=80 gives
	 * floor(45/15)=3, whose line sits at x=85. A click within 8 pixels of an output row flips that
	 * entry between 0 and 1 through abs(1 - v) and then sends an ActionEvent with command "ROM".
	 * The rows are 20 pixels apart, so one click flips at most one entry.
	 */
	protected void processMouseEvent (MouseEvent event)
	{
		if (event.getID() == MouseEvent.MOUSE_CLICKED)
	  {
			int i = (int) Math.floor((event.getX() - x_coord - 45) / 15.0);
			if (i >= 0 && i < 16)
			{
				if ( Math.abs(event.getY() - y_coord - 146) < 8) 
				{
					this.y2[i] = (byte)Math.abs(1 - y2[i]);
      		if (actionListener != null)
        		actionListener.actionPerformed (new ActionEvent (this, ActionEvent.ACTION_PERFORMED, "ROM"));
				}
				if ( Math.abs(event.getY() - y_coord - 166) < 8) 
				{
					this.y1[i] = (byte)Math.abs(1 - y1[i]);
      		if (actionListener != null)
        		actionListener.actionPerformed (new ActionEvent (this, ActionEvent.ACTION_PERFORMED, "ROM"));
				}
				if ( Math.abs(event.getY() - y_coord - 186) < 8) 
				{
					this.y0[i] = (byte)Math.abs(1 - y0[i]);
      		if (actionListener != null)
        		actionListener.actionPerformed (new ActionEvent (this, ActionEvent.ACTION_PERFORMED, "ROM"));
				}
			}
			// Repaints after every click, including clicks that miss all output rows.
			repaint();
		}
  	super.processMouseEvent (event);
	}

	/**
	 * Shows the hand cursor only inside the output area, where clicks can change a table.
	 * Everywhere else it shows the default cursor.
	 */
	protected void processMouseMotionEvent (MouseEvent event)
	{
  	if (event.getID() == MouseEvent.MOUSE_MOVED)
  	{
  	  if (x_coord + 40 < event.getX() && event.getX() < x_coord + 285)
  	  {
    	  if (y_coord+ 138 < event.getY() && event.getY() < y_coord+ 194)
				setCursor (this.handCursor);
		    else
      	setCursor (this.defaultCursor);
  	   }
  	  else
    	  setCursor (this.defaultCursor);
  	}
	}
	
	/**
	 * Zeroes the whole table chosen by y (0 for y0, 1 for y1, 2 for y2). Any other value changes
	 * nothing. It neither repaints nor notifies listeners.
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
 	 * Copies exactly 16 entries into the existing table, so the array that getY2 hands out stays
 	 * the same object.
 	 */
 	public void setY2 (byte[] table)
	{ for (int i=0; i<16; i++) y2[i] = table[i]; }

	public void setY1 (byte[] table)
	{ for (int i=0; i<16; i++) y1[i] = table[i]; }

	public void setY0 (byte[] table)
	{ for (int i=0; i<16; i++) y0[i] = table[i]; }
	
	/**
	 * Returns the live table rather than a copy. A caller that writes into it changes what paint
	 * draws, with no repaint and no event.
	 */
	public byte[] getY2 ()
	{ return y2; }

	public byte[] getY1 ()
	{ return y1; }

	public byte[] getY0 ()
	{ return y0; }

}
