/*
 * Draws a 16-row truth table on an AWT canvas, with four input columns and one output column, and
 * lets the user flip output bits. paint draws the grid first, then the input combinations with the
 * BYTES values, then a white box around the selected row NUMMER. repaintCell turns a y coordinate
 * into a row, moves the box there, can flip that row's bit, and then tells the enclosing MyApplet
 * with event id 10003. BYTES is handed out and taken in by reference, so callers share the array
 * the canvas paints.
 */
package sane.applets.hasards;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;

class drawValueTable extends Canvas
{
  /**
   * Draws the 13x13 white selection box inside the Y column; rows are 15 pixels apart and start at
   * y=40.
   */
  private Graphics Selected(Graphics g)
  {
	g.setColor(Color.white);
	g.drawRect(139,41+NUMMER*15,13,13);
	return g;
  }

  int NUMMER = 0;
  byte[] BYTES = new byte[16];
  boolean B_DEUTSCH = true;

  protected void setSprache(boolean Wert)
  {
	B_DEUTSCH = Wert;
  }

  protected byte[] getBytes()
  {
	return BYTES;
  }

  protected void setBytes(byte[] Wert)
  {
	// The caller's array itself is kept, not a copy, so later changes by the caller show up on the
	// next paint.
	BYTES = Wert;
	repaint();
  }

  protected void repaintCell(int y,boolean Alternieren)
  {
	Graphics g;
	int new_nummer = 0;
	int lauf = 0;
	g = getGraphics();
	g.setFont(new Font("Neue Schrift",8,14));
	// Row r covers y from 40+15r to 55+15r. Because the bounds overlap, a y on a boundary goes to
	// the later row: y=62 gives row 1, and y=70 gives row 2. A y below 40 leaves row 0.
	for(lauf = 0;lauf < 15;lauf++)
	  if(y >= 40+15+lauf*15-15 && y <= 40+15+lauf*15)
		new_nummer = (byte) lauf;
	lauf = 15;
	// Any y at or below 265 on the screen, measured downward, from 265 on selects the last row,
	// 15.
	if(y >= 40+15+lauf*15-15)
	  new_nummer = (byte) lauf;
	if(new_nummer != NUMMER)
	{
	  lauf = 0;
	  for(lauf = 0;lauf < 16;lauf++)
		if(lauf == NUMMER)
		{
		  // Erases the old row's output cell and redraws its digit in black, which removes the
		  // white box there.
		  g.clearRect(138,40+NUMMER*15,15,15);
		  g.setColor(Color.black);
		  g.drawString(String.valueOf((int) BYTES[NUMMER]),138+1+3,40+15+lauf*15-2);
		}
	  // The cleared rectangle can cover separator lines, so they are drawn again.
	  g.drawLine(1,40,165,40);
	  g.drawLine(1,40+20+40,165,40+20+40);
	  g.drawLine(1,160,165,160);
	  g.drawLine(1,220,165,220);
	  g.drawLine(1,280,165,280);
	  NUMMER = new_nummer;
	  g.setColor(Color.white);
	  g.drawRect(139,41+NUMMER*15,13,13);
	}
	if(Alternieren)
	{
	  // 1 minus the value flips 0 to 1 and 1 to 0.
	  BYTES[NUMMER] = (byte) (1 - BYTES[NUMMER]);
	  g.clearRect(139,40+NUMMER*15,15,15);
	  g.setColor(Color.black);
	  g.drawString(String.valueOf((int) BYTES[NUMMER]),138+1+3,40+15+NUMMER*15-2);
	  g.drawLine(1,40,165,40);
	  g.drawLine(1,40+20+40,165,40+20+40);
	  g.drawLine(1,160,165,160);
	  g.drawLine(1,220,165,220);
	  g.drawLine(1,280,165,280);
	  g.setColor(Color.white);
	  g.drawRect(139,41+NUMMER*15,13,13);
	  // Climbs the parent chain until it reaches the MyApplet container and then notifies it that
	  // the table changed.
	  Container c = getParent();

	  while(!(c instanceof MyApplet))
		c = c.getParent();
	  c.handleEvent(new Event(this,10003,null));
	}
	// Releases the Graphics that getGraphics created for this call.
	g.dispose();
  }

  private Graphics drawGitter(Graphics g)
  {
	int lauf = 0;
	g.setColor(Color.black);
	// Thick borders are built from several adjacent one-pixel lines.
	for(lauf = 0;lauf < 5;lauf++)
	  g.drawLine(1,1+lauf,165,1+lauf); //Oben:  x3-----x2-----x1-----x0-----Y
	for(lauf = 0;lauf < 5;lauf++)
	  g.drawLine(1,36+lauf,165,36+lauf); //Unten: x3-----x2-----x1-----x0-----Y
	// These lines, at y 100, 160 and 220, split the 16 rows into four groups of four
	// (40+4*15=100).
	g.drawLine(1,40+20+40,165,40+20+40);
	g.drawLine(1,160,165,160);
	g.drawLine(1,220,165,220);
	for(lauf = 0;lauf < 5;lauf++)
	  g.drawLine(1,280+lauf,165,280+lauf);  //Unten Rand
	for(lauf = 0;lauf < 4;lauf++)
	  g.drawLine(1+lauf,1,1+lauf,280);  //Erste Spalte
	g.drawLine(34,1,34,280);  //x3
	g.drawLine(65,1,65,280);  //x2
	g.drawLine(96,1,96,280);  //x1
	for(lauf = 0;lauf < 4;lauf++)
	  g.drawLine(127+lauf,1,127+lauf,280);  //x0
	for(lauf = 0;lauf < 4;lauf++)
	  g.drawLine(162+lauf,1,162+lauf,280);  //Y
	return g;
  }

  private Graphics drawZahlen(Graphics g)
  {
	int lauf_1 = 0;
	int lauf_2 = 0;
	int lauf_3 = 0;
	int lauf_4 = 0;
	int Pos_Y = 0;
	g.setColor(Color.black);
	g.setFont(new Font("Neue Schrift",8,18));
	g.drawString("X3",12-2,18+9);
	g.drawString("X2",43-1,18+9);
	g.drawString("X1",74-2,18+9);
	g.drawString("X0",105-3,18+9);
	g.drawString("Y",139,18+9);
	g.setFont(new Font("Neue Schrift",8,14));
	for(lauf_1 = 0;lauf_1 < 2;lauf_1++)
	{
	  for(lauf_2 = 0;lauf_2 < 2;lauf_2++)
	  {
		for(lauf_3 = 0;lauf_3 < 2;lauf_3++)
		{
		  for(lauf_4 = 0;lauf_4 < 2;lauf_4++)
		  {
			// The row index is lauf_1*8+lauf_2*4+lauf_3*2+lauf_4, which makes X3 the most
			// significant bit, and the baseline is 53 plus 15 per row. Example: lauf_1=1 with the
			// rest 0 gives 40+13+120=173, which is row 8.
			Pos_Y = 40+lauf_4*15+13+lauf_3*30+lauf_2*60+lauf_1*120;
			g.drawString(String.valueOf(lauf_1),18-3,Pos_Y);
			g.drawString(String.valueOf(lauf_2),49-2,Pos_Y);
			g.drawString(String.valueOf(lauf_3),80-3,Pos_Y);
			g.drawString(String.valueOf(lauf_4),110-3,Pos_Y);
			// The output digit comes from the same row index, so BYTES[r] belongs to the input
			// pattern r.
			g.drawString(String.valueOf((int) BYTES[lauf_1*8+lauf_2*4+lauf_3*2+lauf_4*1]),140+2,Pos_Y);
		  }
		}
	  }
	}
	return g;
  }

  public void paint(Graphics g)
  {
	g = drawGitter(g);
	g = drawZahlen(g);
	g = Selected(g);
  }

  /**
   * Starts with every output at 0 and the selection on row 0.
   */
  public drawValueTable()
  {
	for(int lauf = 0;lauf < 16;lauf++)
	  BYTES[lauf] = 0;
	NUMMER = 0;
	repaint();
  }
}
