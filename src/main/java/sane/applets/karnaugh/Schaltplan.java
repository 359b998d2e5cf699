/*
 * Draws a gate diagram for a Boolean expression string. parseSchaltung turns the expression into
 * one Gatter per term and records which variables feed that gate, plain or negated. paintComponent
 * draws the variable lines, those gates and one output gate that combines them.
 * Global.whatToSearch chooses which operator separates terms; newWhatToSearch reparses before
 * repainting, so parse and paint use the same choice.
 */
package sane.applets.karnaugh;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JPanel;

class Schaltplan extends JPanel
{
	public int x,y;
	private int height;	
	private String schaltung;
	/**
	 * Holds the gates in term order; paintComponent reads the first and last gates to size the
	 * output gate.
	 */
	public Vector gatter = new Vector();
	
	public boolean ausgang = false;
	/**
	 * Index of the input gate to draw in red; -1 matches no gate.
	 */
	public int eingang = -1;
	
	public Schaltplan(int x, int y, String schaltung)
	{
		this.x = x;
		this.y = y;
		this.schaltung = schaltung;		
		parseSchaltung();
	}
	
	public void setSchaltung(String schaltung) 
	{
		this.schaltung = schaltung;
		parseSchaltung();
	}	
	
	public void newWhatToSearch()
	{
		parseSchaltung();
		repaint();
	}
	
	private void parseSchaltung()
	{
		gatter.clear();
		
		String parseString = schaltung;
		
		// Parentheses and spaces are dropped, so only the two operator levels are left to split
		// on.
		parseString = parseString.replaceAll("\\(", "");
		parseString = parseString.replaceAll("\\)", "");
		parseString = parseString.replaceAll(" ", "");
		
		// A backslash escapes each operator because split takes a regular expression.
		String split1 = "\\" + Global.oderOp;
		String split2 = "\\" + Global.undOp;
		
		if (Global.whatToSearch == 0) 
		{
			split1 = "\\" + Global.undOp;
			split2 = "\\" + Global.oderOp;
		}
		
		String [] h1 = parseString.split (split1);
				 
		int temp2 = 0;
		
		for (int i=0; i < h1.length; i++)
		{
			String [] h2 = h1[i].split (split2);
			
			// Each term gets 30 pixels per literal, and temp2 counts the 30-pixel slots already
			// used.
			Gatter tempG = new Gatter(x+140, y + 25 + temp2*30, h2.length*30);
			gatter.addElement (tempG);
			
			for (int j=0; j<h2.length; j++)
			{	
				byte wire;
				
				// A leading nichtOp marks a negated input, stored as 2, while plain inputs are
				// stored as 1; a literal that names no variable sets nothing.
				if (h2[j].startsWith (""+ Global.nichtOp))
				{
					h2[j] = h2[j].substring(1);
					wire = 2;
				}
				else
					wire = 1;	
				
				for (int k=0; k<6; k++)			
				{
					if (h2[j].compareTo (Global.variables[k]) == 0)
					{
						Gatter h = ((Gatter)gatter.elementAt(i));
						h.in[k] = wire;
						gatter.setElementAt(h, i);
					}	
				}
			}
			// One empty slot separates gates, so terms of 2 and 3 literals give gates at y+25 with
			// height 60 and at y+115 with height 90.
			temp2 += h2.length + 1;
		}
		
		Gatter h = ((Gatter)gatter.lastElement());
		// 100 pixels of margin sit below the last gate, and paintComponent ends the variable lines
		// at height-100.
		height = 100 + h.y + h.height;
		
		setPreferredSize (new Dimension (350,height));
		setSize (new Dimension (350,height));
	}
	
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		
		setBackground(new Color(192,206,215));
		
		// A constant expression has no gates, so only a line labelled with the constant and y is
		// drawn.
		if (schaltung.equalsIgnoreCase("0") | schaltung.equalsIgnoreCase("1"))
		{
			g.drawLine(x + 75, y + 200, x + 225, y + 200);
			g.drawString(schaltung, x + 75, y + 198);
			g.drawString("y", x + 220, y + 198);
			return;
		}
		
		for (int i=0; i<Global.varAnz; i++)
		{
			g.drawString(Global.variables[i],     x + i*20, y);
			g.drawLine(x + 10 + i*20, y, x + 10 + i*20, height-100);		
		}
		
		Gatter first = (Gatter)gatter.firstElement();
		Gatter last = (Gatter)gatter.lastElement();
		
		for (int i=0; i<gatter.size(); i++) {
			int temp2 = 0;
			Gatter h = ((Gatter)gatter.elementAt(i));
			
			if (i == eingang) g.setColor (Color.RED);
						
			g.drawRect (h.x, h.y, 30, h.height);
			
			// whatToSearch 1 splits terms on undOp, so the input gates are AND and the output gate
			// is OR; otherwise the roles swap.
			if (Global.whatToSearch == 1) 
				g.drawString ("&", h.x + 20, h.y + 20);		
			else {
				g.drawString ("\u22651", h.x + 8, h.y + 20);
			}				
			
			g.drawLine (h.x + 30,      h.y + h.height/2, 
							h.x + 60,      h.y + h.height/2);
			
			// Inputs are stacked in variable order, not in the order the literals were written,
			// one 30-pixel slot each.
			for (int j = 0; j<6; j++)
			{
				if (h.in[j] > 0) {
					g.fillOval (x + 8 + j*20, h.y + 13 + temp2*30, 5, 5);
					g.drawLine (x + 10 + j*20, h.y + 15 + temp2*30, h.x, h.y + 15 + temp2*30);
					
					if (h.in[j] == 2) 
					{
						Color temp = g.getColor();
						g.setColor(new Color (192, 206, 215));
						// The inversion bubble is filled with the background colour first so the
						// wire end under it is hidden.
						g.fillOval (h.x - 7, h.y + 12 + temp2*30, 6,6);
						g.setColor (temp);
						g.drawOval (h.x - 7, h.y + 12 + temp2*30, 6,6);
					}	
					
					temp2++;
				}
			}
			
			g.setColor (Color.BLACK);	
		}
		
			if (ausgang) g.setColor (Color.RED);
			
			// The output gate spans from 15 pixels above the first gate's middle to 15 pixels
			// below the last gate's middle.
			g.drawRect (x + 200, first.y - 15 + first.height/2, 30, last.y + 15 + last.height/2 - (first.y - 15 + first.height/2));
			
			if (Global.whatToSearch == 1) {
				g.drawString ("\u22651", x+200 + 8, first.y - 15 + first.height/2 + 20);
			}
			else g.drawString ("&", x+200 + 20, first.y - 15 + first.height/2 + 20);
			
			g.drawLine (x + 230, first.y - 15 + first.height/2 + (last.y + 15 + last.height/2 - (first.y - 15 + first.height/2))/2,
						   x + 260, first.y - 15 + first.height/2 + (last.y + 15 + last.height/2 - (first.y - 15 + first.height/2))/2);
			
			g.drawString ("y", x + 260 - 5, first.y - 15 + first.height/2 + (last.y + 15 + last.height/2 - (first.y - 15 + first.height/2))/2 - 2);
			
		g.setColor (Color.BLACK);
	}
}
