/*
 * Paints a truth table of up to six variables and lets the user cycle each output cell through 0,
 * 1 and a third value. The constructor builds a Feld for every bit of all 64 input rows and one
 * clickable output Feld per row, seeded from Global.input. Painting shows only the first 2^varAnz
 * rows and the last varAnz bit columns. mouseClicked writes edits back to Global.input, newInput
 * pulls Global.input into the cells, and newVariablenAnzahl resizes the panel after Global.varAnz
 * changes.
 */
package sane.applets.karnaugh;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

class Wertetabelle extends JPanel implements MouseListener
{
	public int x,y;
	private ImageIcon head_image;
	private ImageIcon matrix_image;
	private ImageIcon null_image;
	private ImageIcon eins_image;
	private ImageIcon stern_image;
	public Feld [] y_vector = new Feld [64];
	/**
	 * tabelle[j][i] holds bit j of row i, where j 0 is the most significant of six bits.
	 */
	public Feld [][] tabelle = new Feld [6][64];
	private MouseListener mouseListener;
	
	/**
	 * Registers the listener on every output cell; the bit cells are never added as components and
	 * get no listener.
	 */
	public void setMouseListener(MouseListener mouseListener) 
	{
		this.mouseListener = mouseListener;
		
		for (Feld feld : y_vector) 
			feld.addMouseListener (mouseListener);
	}
	
	public Wertetabelle(int x, int y) 
	{
		setLayout(null);
		   
		this.x = x;
		this.y = y;

		try 
		{
			// The images stay null if reading fails, since the exception is only printed.
			head_image 					= new ImageIcon (ImageIO.read (getClass().getClassLoader().getResource("sane/applets/karnaugh/images/Randfeld.jpg")));
			matrix_image 				= new ImageIcon (ImageIO.read (getClass().getClassLoader().getResource("sane/applets/karnaugh/images/Matrixfeld.jpg")));
			null_image 					= new ImageIcon (ImageIO.read (getClass().getClassLoader().getResource("sane/applets/karnaugh/images/null.gif")));
			eins_image 					= new ImageIcon (ImageIO.read (getClass().getClassLoader().getResource("sane/applets/karnaugh/images/eins.gif")));
			stern_image 					= new ImageIcon (ImageIO.read (getClass().getClassLoader().getResource("sane/applets/karnaugh/images/stern.gif")));
				
		} 
		
		catch (IOException e) 
		{
				e.printStackTrace();
		}

		setFont(new Font("Arial", Font.BOLD, 16));
		
		// Two extra 29-pixel rows are added for the header, so 3 variables give a height of
		// 29*10+y.
		setPreferredSize (new Dimension (350, 29 * ((1 << Global.varAnz) + 2) + y));
					
		int i = 0;
		
		// The nested loops count in binary with c changing fastest, so i = 32h+16g+8f+4e+2d+c and
		// row i holds the bits of i.
		for (int h=0; h<2; h++)
			for (int g=0; g<2; g++)
				for (int f=0; f<2; f++)
					for (int e=0; e<2; e++)
						for (int d=0; d<2; d++)
							for (int c=0; c<2; c++)
							{
								tabelle[0][i] = new Feld (x,			y + i*29, (byte)h);
								tabelle[1][i] = new Feld (x + 29, 	y + i*29, (byte)g);
								tabelle[2][i] = new Feld (x + 58, 	y + i*29, (byte)f);
								tabelle[3][i] = new Feld (x + 87, 	y + i*29, (byte)e);
								tabelle[4][i] = new Feld (x + 116, y + i*29, (byte)d);
								tabelle[5][i] = new Feld (x + 145, y + i*29, (byte)c);
								
								// The row index is stored in the cell for mouseClicked; it fits in
								// a byte because i stays below 64.
								y_vector[i] = new Feld (x + 174, y + i*29, true, Global.input[i], (Integer.valueOf(i)).byteValue() );
								
								add (y_vector[i]);
								
								i++;
							}
	}		
	
	/**
	 * Only the values change; this method does not repaint.
	 */
	public void newInput() 
	{
		for (int i=0; i<64; i++)
			y_vector[i].value = Global.input[i]; 
	}
	
	public void newVariablenAnzahl()
	{
		setPreferredSize (new Dimension (350, 29 * ((1 << Global.varAnz) + 2) + y));
		// setSize changes the current size at once, not only the size a layout manager would
		// choose.
		setSize 				 (new Dimension (350, 29 * ((1 << Global.varAnz) + 2) + y));
		
		repaint();
	}
		
	public void paintComponent (Graphics g)
	{			
		super.paintComponent (g);		
		
		setBackground (new Color (192,206,215));
		
		switch (Global.varAnz) 
		{
			// The cases fall through, so with varAnz 6 variables[5] down to variables[1] head the
			// columns; variables[k] heads column 5-k, and variables[0] heads the last bit column.
			case 6:	
					g.drawString (Global.variables[5], x + 29, y + 29);
			case 5:	
					g.drawString (Global.variables[4], x + 58, y + 29);
			case 4:	
					g.drawString (Global.variables[3], x + 87, y + 29);
			case 3:	
					g.drawString (Global.variables[2], x + 116, y + 29);
			case 2:	
					g.drawString (Global.variables[1], x + 145, y + 29);
		}
		
		g.drawString (Global.variables[0], x + 174, y + 29);
		g.drawString ("Y", x + 203, y + 29);
		
		// With varAnz 3, rows 0..7 and columns 3..5 are drawn; the hidden high bits are 0 in those
		// rows, so the shown columns list every combination.
		for (int i=0; i < 1<<Global.varAnz; i++)
		{	
			g.drawString ("X"+i, 	x + (6-Global.varAnz)*29, y + i*29 + 58);
			
			for (int j=6-Global.varAnz; j<6; j++)
			{
				g.drawRect (tabelle[j][i].x + 29, tabelle [j][i].y + 29, 29, 29);
				
				head_image.paintIcon (this, g, tabelle[j][i].x + 30, tabelle[j][i].y + 30);
				
				if (tabelle[j][i].value == 0)
					null_image.paintIcon (this, g, tabelle[j][i].x + 30, tabelle[j][i].y + 30);
				else
					eins_image.paintIcon (this, g, tabelle[j][i].x + 30, tabelle[j][i].y + 30);
			}
			
			g.drawRect (y_vector[i].x + 30, y_vector[i].y + 29, 29, 29);
			
			matrix_image.paintIcon	(this, g, y_vector[i].x + 31, y_vector[i].y + 30);	
				
			// Any value other than 0 or 1, such as 2 from mouseClicked, paints stern_image.
			switch (y_vector[i].value) 
			{
				case 0:
					null_image.paintIcon (this, g, y_vector[i].x + 31, y_vector[i].y + 30);
					break;
				case 1:
					eins_image.paintIcon (this, g, y_vector[i].x + 31, y_vector[i].y + 30);
					break;
				default:
					stern_image.paintIcon (this, g, y_vector[i].x + 31, y_vector[i].y + 30);	
					break;
			}
		}

	}
	
	public void mouseClicked(MouseEvent e) 
	{
		// The cast assumes this handler is registered on Feld components, as setMouseListener
		// does.
		Feld source = (Feld) e.getSource();

		// (value+1)%3 steps 0 to 1, 1 to 2 and 2 back to 0.
		source.setValue ((byte) ((source.getValue() + 1) % 3));
		
		// Writing the value back keeps Global.input in step with the cell, so a later newInput
		// does not undo the click.
		Global.input[source.getIndex()] = source.getValue();
	}
	
	public void mouseEntered(MouseEvent e) 
	{
		// The cursor is set on the panel itself, not on the cell that was entered.
		setCursor (new Cursor (Cursor.HAND_CURSOR));
	}

	public void mouseExited(MouseEvent e) 
	{
		setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
	}
	
	public void mousePressed(MouseEvent e) {}
	
	public void mouseReleased(MouseEvent e) {}		
}
