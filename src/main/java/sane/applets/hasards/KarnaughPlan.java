/*
 * Paints a four-variable Karnaugh map for a 16-entry truth table onto a supplied Graphics,
 * together with bilingual text on avoiding hazards and a colour legend for four kinds of hazard.
 * drawKarnaugh is the only method and keeps no state. It clears a fixed area, draws the grid and
 * axis labels and writes each table entry into its cell. It then adds a dark gray extra row and
 * column and the legend, and returns the same Graphics it was given.
 */
package sane.applets.hasards;

import java.awt.Color;
import java.awt.Graphics;

class KarnaughPlan
{
	public KarnaughPlan()
	{
	}
	/**
	 * x must hold at least 16 entries indexed by input combination. An entry equal to 1 shows as
	 * "1", and any other value, including 0 or 2, shows as "0". Deutsch selects the German or the
	 * English strings.
	 */
	public Graphics drawKarnaugh (Graphics g, byte x[], boolean Deutsch)
	{
		// Wipes the 320 x 400 area at the origin first so that digits from an earlier call do not
		// show through the newly drawn values.
		g.clearRect (0, 0, 320, 400);
		
		g.setColor (Color.black);
		
		// Zeichnet Karnaugh-Plan
		
		g.drawRect (1, 1, 240, 240);
		// Each border is drawn twice, one pixel apart, which gives the outer frame and the cell
		// block a 2 px outline.
		g.drawRect (0, 0, 242, 242);
		g.drawRect (81, 80, 160, 161);
		g.drawRect (80, 79, 161, 162);
		g.drawLine (120, 80, 120 , 240);
		g.drawLine (160, 80, 160, 240);
		g.drawLine (200, 80, 200, 240);
		g.drawLine (80, 120, 240, 120);
		g.drawLine (80, 160, 240, 160);
		g.drawLine (80, 200, 240, 200);
		// This diagonal splits the top-left header square, with Y above it and the variable names
		// x1, x0, x3 and x2 beside the header rows and columns.
		g.drawLine (50, 50, 80, 80);
		g.drawLine (0, 50, 50, 50);
		g.drawLine (50, 0, 50, 50);
		g.drawString ("Y", 23, 30);
		g.drawString ("x1", 65, 30);
		g.drawString ("x0", 65, 60);
		g.drawString ("x3", 25, 75);
		g.drawString ("x2", 50, 75);
		// Columns (x1 x0) run 00, 10, 11, 01 and rows (x3 x2) run 00, 01, 11, 10, so neighbouring
		// cells differ in exactly one variable.
		g.drawString ("0", 97, 30);
		g.drawString ("1", 137, 30);
		g.drawString ("1", 177, 30);
		g.drawString ("0", 217, 30);
		g.drawString ("0", 97, 60);
		g.drawString ("0", 137, 60);
		g.drawString ("1", 177, 60);
		g.drawString ("1", 217, 60);
		g.drawString ("0", 25, 103);
		g.drawString ("0", 25, 143);
		g.drawString ("1", 25, 183);
		g.drawString ("1", 25, 223);
		g.drawString ("0", 55, 103);
		g.drawString ("1", 55, 143);
		g.drawString ("1", 55, 183);
		g.drawString ("0", 55, 223);
		
		// Informationen über Hasards
		
		g.drawLine (320, 240, 540, 240);
		
		if (Deutsch)
		{
			g.drawString ("Vermeidung:", 320, 260);
			g.drawString ("- geeignete Belegungswechsel", 320, 280);
			g.drawString ("  (Gray-Codierung)", 320, 300);
			g.drawString ("- Verzögerung durch RC-Glieder", 320, 320);
			g.drawString ("- Taktung", 320, 340);
		} else
		{
			g.drawString ("Avoidance:", 320, 260);
			g.drawString ("- suitable change of input set",320, 280);
			g.drawString ("  (Gray-coding)",320, 300);
			g.drawString ("- delaying through RC-units",320, 320);
			g.drawString ("- clocking",320, 340);
		}			
		
		
		// zeichnet Werte im Karnaugh-Plan
		
		if (x[0] == 1)
			g.drawString ("1", 97, 103);
		else	
			g.drawString ("0", 97, 103);
		
		// The cell index is 8*x3 + 4*x2 + 2*x1 + x0. Example: x0=1, x1=1, x2=0, x3=1 gives 11,
		// which is the third column of the last row.
		if (x[2] == 1)
			g.drawString ("1", 137, 103);
		else
			g.drawString ("0", 137, 103);
		
		if (x[3] == 1)
			g.drawString ("1", 177, 103);
		else
			g.drawString ("0", 177, 103);
		
		if (x[1] == 1)
			g.drawString ("1", 217, 103);
		else
			g.drawString ("0", 217, 103);
		
		if (x[4] == 1)
			g.drawString ("1", 97, 143);
		else
			g.drawString ("0", 97, 143);
		
		if (x[6] == 1)
			g.drawString ("1", 137, 143);
		else
			g.drawString ("0", 137, 143);
		
		if (x[7] == 1)
			g.drawString ("1", 177, 143);
		else
			g.drawString ("0", 177, 143);
		
		if (x[5] == 1)
			g.drawString ("1", 217, 143);
		else
			g.drawString ("0", 217, 143);
		
		if (x[12] == 1)
			g.drawString ("1", 97, 183);
		else
			g.drawString ("0", 97, 183);
		
		if (x[14] == 1)
			g.drawString ("1", 137, 183);
		else
			g.drawString ("0", 137, 183);
		
		if (x[15] == 1)
			g.drawString ("1", 177, 183);
		else
			g.drawString ("0", 177, 183);
		
		if (x[13] == 1)
			g.drawString ("1", 217, 183);
		else
			g.drawString ("0", 217, 183);
		
		if (x[8] == 1)
			g.drawString ("1", 97, 223);
		else
			g.drawString ("0", 97, 223);
		
		if (x[10] == 1)
			g.drawString ("1", 137, 223);
		else
			g.drawString ("0", 137, 223);
		
		if (x[11] == 1)
			g.drawString ("1", 177, 223);
		else
			g.drawString ("0", 177, 223);
		
		if (x[9] == 1)
			g.drawString ("1", 217, 223);
		else
			g.drawString ("0", 217, 223);
		
		g.setColor (Color.gray.darker());			// Gray-Schatten
		g.drawLine (0, 280, 280, 280);
		g.drawLine (0, 281, 280, 281);
		g.drawLine (280, 0, 280, 280);
		g.drawLine (281, 0, 281, 280);
		g.drawLine (0, 240, 0, 280);
		g.drawLine (1, 240, 1, 280);
		g.drawLine (80, 240, 80, 280);
		g.drawLine (81, 240, 81, 280);
		g.drawLine (240, 0, 280, 0);
		g.drawLine (240, 1, 280, 1);
		g.drawLine (240, 80, 280, 80);
		g.drawLine (240, 79, 280, 79);
		g.drawLine (240, 120, 280, 120);
		g.drawLine (240, 160, 280, 160);
		g.drawLine (240, 200, 280, 200);
		g.drawLine (240, 242, 280, 242);
		g.drawLine (240, 241, 280, 241);
		g.drawLine (120, 240, 120, 280);
		g.drawLine (160, 240, 160, 280);
		g.drawLine (200, 240, 200, 280);
		g.drawLine (242, 240, 242, 280);
		g.drawLine (241, 240, 241, 280);
		
		// The dark gray row at y=263 and column at x=257 repeat the first row (x[0], x[2], x[3],
		// x[1]) and the first column (x[0], x[4], x[12], x[8]). This shows the map's wrap-around,
		// so cells on opposite edges, which differ in one variable, appear next to each other.
		g.drawString ("0", 257, 30);
		g.drawString ("0", 257, 60);
		g.drawString ("0", 25, 263);
		g.drawString ("0", 55, 263);
		
		if (x[0] == 1)
			g.drawString ("1", 97, 263);
		else	
			g.drawString ("0", 97, 263);
		
		if (x[2] == 1)
			g.drawString ("1", 137, 263);
		else
			g.drawString ("0", 137, 263);
		
		if (x[3] == 1)
			g.drawString ("1", 177, 263);
		else
			g.drawString ("0", 177, 263);
		
		if (x[1] == 1)
			g.drawString ("1", 217, 263);
		else
			g.drawString ("0", 217, 263);
		
		if (x[0] == 1)
			g.drawString ("1", 257, 103);
		else
			g.drawString ("0", 257, 103);
			
		if (x[4] == 1)
			g.drawString ("1", 257, 143);
		else
			g.drawString ("0", 257, 143);
		
		if (x[12] == 1)
			g.drawString ("1", 257, 183);
		else
			g.drawString ("0", 257, 183);
		
		if (x[8] == 1)
			g.drawString ("1", 257, 223);
		else
			g.drawString ("0", 257, 223);
		
		g.setColor (Color.black);
		// Labels five rows, x0 to x3 and y, each with a "1" 10 px above a "0" at x=530; the rows
		// are 30 px apart.
		g.drawString ("x0", 320, 50);
		g.drawString ("x1", 320, 80);
		g.drawString ("x2", 320, 110);
		g.drawString ("x3", 320, 140);
		g.drawString (" y", 320, 170);
		g.drawString ("1", 530, 45);
		g.drawString ("0", 530, 55);
		g.drawString ("1", 530, 75);
		g.drawString ("0", 530, 85);
		g.drawString ("1", 530, 105);
		g.drawString ("0", 530, 115);
		g.drawString ("1", 530, 135);
		g.drawString ("0", 530, 145);
		g.drawString ("1", 530, 165);
		g.drawString ("0", 530, 175);
		
		if (Deutsch)
		{
			g.drawString ("statischer 0 - Hasard", 0, 320);
			g.drawString ("statischer 1 - Hasard", 0, 340);
			g.drawString ("dyn. 0 - 1 - Hasard", 0, 360);
			g.drawString ("dyn. 1 - 0 - Hasard", 0, 380);
		} else
		{
			g.drawString ("static 0 - Hazard", 0, 320);
			g.drawString ("static 1 - Hazard", 0, 340);
			g.drawString ("dyn. 0 - 1 - Hazard", 0, 360);
			g.drawString ("dyn. 1 - 0 - Hazard", 0, 380);
		}
		
		// Colour key: each short line sits 5 px above the baseline of its label, red for static 0,
		// blue for static 1, green for dynamic 0-1 and magenta for dynamic 1-0 hazards.
		g.setColor (Color.red);
		g.drawLine (150, 315, 280, 315);
		g.setColor (Color.blue);
		g.drawLine (150, 335, 280, 335);
		g.setColor (Color.green);
		g.drawLine (150, 355, 280, 355);
		g.setColor (Color.magenta);
		g.drawLine (150, 375, 280, 375);
		
		// The returned object is the parameter itself, with its colour left at magenta.
		return g;
	}
}
