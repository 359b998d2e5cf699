/*
 * Panel that prints an equation with its spaces removed. It splits the text at the operator chosen
 * by Global.whatToSearch and wraps the terms onto lines of at most 35 characters. The term at
 * index eingang is drawn again in red at its place, and ausgang turns the text red.
 */
package sane.applets.karnaugh;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

class Gleichungen extends JPanel {

	private String y;
	public boolean ausgang;
	public int eingang;

	public Gleichungen(String y) {
		ausgang = false;
		eingang = -1;
		this.y = y.replaceAll(" ", "");
		setBackground(new Color(192,206,215));
		setFont(new Font("Courier",Font.BOLD, 16));
	}

	public void setGleichungen(String y) {
		this.y = y.replaceAll(" ", "");
		repaint();
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		
		
		// Shows "y =" for fewer than two solutions, otherwise "y<n> =" with n = selectedInd+1.
		if(Global.gnumberOfPosibilities<2){
			g.drawString("y =", 15, 50);
		}else{
			g.drawString("y"+(Global.selectedInd + 1)+" =", 15, 50);
		}

		if(ausgang)
			g.setColor(Color.RED);

		String[] temp;
		// The operator is escaped because characters such as | are special in a regular
		// expression.
		if(Global.whatToSearch==0){
			temp = y.split("\\"+Global.undOp);
		}else{
			temp = y.split("\\"+Global.oderOp);
		}
		int index = 0;
		String temp2 = "";
		int counter = 0;
		int insertAt = 0;
		String insert = "";
		for(int i=0; i<temp.length; i++) {
			// Each term counts as its length plus 3 for " op ". Example: three 10-character terms
			// reach 13, 26, 39, so the third goes onto a new line.
			if(counter+3+temp[i].length()<=35) {
				if(eingang == i) {
					insert = temp[i];
					insertAt = temp2.length();
				}
				counter+=3+temp[i].length();
				temp2+=temp[i];
				if(Global.whatToSearch==0){
					temp2+=" "+Global.undOp+" ";
				}else{
					temp2+=" "+Global.oderOp+" ";
				}
			} else {
				g.drawString(temp2, 25,75+index*20);
				if(insert.length() != 0) {
					g.setColor(Color.RED);
					// The highlight's x position treats every character as 10 pixels wide.
					g.drawString(insert, 25+insertAt*10,75+index*20);
					g.setColor(Color.BLACK);
					insertAt = 0;
					insert = "";
				}
				index++;
				counter = 3+temp[i].length();
				if(eingang == i) {
					insert = temp[i];
					insertAt = 0;
				}
				temp2 = temp[i];
				if(Global.whatToSearch==0){
					temp2 = temp[i]+" "+Global.undOp+" ";
				}else{
					temp2 = temp[i]+" "+Global.oderOp+" ";
				}
			}
		}
		// Removes the trailing " op " (3 characters) before drawing the last line.
		g.drawString(temp2.substring(0,temp2.length()-3), 25,75+index*20);
		if(insert.length() != 0) {
			g.setColor(Color.RED);
			g.drawString(insert, 25+insertAt*10,75+index*20);
			g.setColor(Color.BLACK);
			insertAt = 0;
			insert = "";
		}
		g.setColor(Color.BLACK);
	}
}
