/*
 * Holds the label cells and value cells of a Karnaugh map and moves their contents to rearrange
 * the map. The constructor places two label rows above and two label columns left of the grid, 29
 * pixels apart, and seeds them with the Gray sequence 00, 10, 11, 01. The constructor leaves every
 * matrix cell null, so those cells must be assigned before either rotation runs. The rotations
 * move value, index and clusters between fixed Feld objects, so no cell changes its screen
 * position, while reset restores only the label values.
 */
package sane.applets.karnaugh;

import java.math.BigInteger;

class Karnaugh 
{
	public int x,y;
	/**
	 * horizontal[p][r] labels map column p, with r selecting which of the two label rows holds
	 * that bit of the column code.
	 */
	public Feld [][] horizontal = new Feld [4][2];
	/**
	 * vertikal[c][p] labels map row p, with c selecting the label column.
	 */
	public Feld [][] vertikal = new Feld [2][4];
	/**
	 * The first index follows the horizontal label position and the second the vertical one, as
	 * the two rotate methods show.
	 */
	public Feld [][] matrix = new Feld [4][4];
	
	public Karnaugh(int x, int y)
	{  
		this.x=x;	   
		this.y=y;	   
		   	   				// 29 Pixel (Panelgröße) + 30 Pixel Abstand zur nächsten Zelle
		horizontal[0][0] = new Feld (x+59,  y,    (byte)0);
		horizontal[0][1] = new Feld (x+59, y+29, (byte)0);
		horizontal[1][0] = new Feld (x+88,  y,    (byte)1);
		horizontal[1][1] = new Feld (x+88, y+29, (byte)0);
		horizontal[2][0] = new Feld (x+117,  y,    (byte)1);
		horizontal[2][1] = new Feld (x+117, y+29, (byte)1);	
		horizontal[3][0] = new Feld (x+146,  y,    (byte)0);
		horizontal[3][1] = new Feld (x+146, y+29, (byte)1);		
		
		vertikal[0][0] = new Feld (x,		   	 y+59, (byte)0);
		vertikal[0][1] = new Feld (x,         y+88, (byte)1);
		vertikal[0][2] = new Feld (x,		    y+117, (byte)1);
		vertikal[0][3] = new Feld (x,         y+146, (byte)0);
		vertikal[1][0] = new Feld (x+29,   y+59, (byte)0);
		vertikal[1][1] = new Feld (x+29,   y+88, (byte)0);
		vertikal[1][2] = new Feld (x+29,  y+117, (byte)1);
		vertikal[1][3] = new Feld (x+29,  y+146, (byte)1);		
	}
		
	/**
	 * Shifts contents along the second index. With rotations above 3 the four positions cycle by
	 * one (new 0 = old 3, 3 = old 2, 2 = old 1, 1 = old 0), with exactly 3 positions 0 and 1 swap,
	 * and below 3 the matrix is left alone. The label loop cycles above 3 and otherwise swaps
	 * positions 0 and 1.
	 */
	public void rotate_vertikal(int rotations)
	{
		byte [] hilf = new byte [4];
		byte [] hilf3 = new byte [4];
		BigInteger [] h_clusters = new BigInteger [4];
		byte [] hilf2 = new byte [2];
		
		// Position 0 is saved first because it is overwritten first and its old content ends up in
		// position 1.
		for (int i=0; i<4; i++) 
		{
			hilf[i] = matrix[i][0].value;	
			hilf3[i] = matrix[i][0].index;
			h_clusters[i] = matrix[i][0].clusters;
		}
		
		hilf2[0] = vertikal[0][0].value;
		hilf2[1] = vertikal[1][0].value;
		
		for (int i=0; i<4; i++)
		{
			if(rotations > 2)
			{
				if(rotations > 3) 
				{
					matrix[i][0].value = matrix[i][3].value;
					matrix[i][3].value = matrix[i][2].value;
					matrix[i][2].value = matrix[i][1].value;
					matrix[i][0].index = matrix[i][3].index;
					matrix[i][3].index = matrix[i][2].index;
					matrix[i][2].index = matrix[i][1].index;
					matrix[i][0].clusters = matrix[i][3].clusters;
					matrix[i][3].clusters = matrix[i][2].clusters;
					matrix[i][2].clusters = matrix[i][1].clusters;		
				} 
				else 
				{
					matrix[i][0].value = matrix[i][1].value;
					matrix[i][0].index = matrix[i][1].index;
					matrix[i][0].clusters = matrix[i][1].clusters;		
				}
				matrix[i][1].value = hilf[i];
				matrix[i][1].index = hilf3[i];
				matrix[i][1].clusters = h_clusters[i];
			}
		}							
		
		for (int i=0; i<2; i++)
		{
			if(rotations > 3) {
				vertikal[i][0].value = vertikal[i][3].value;
				vertikal[i][3].value = vertikal[i][2].value;
				vertikal[i][2].value = vertikal[i][1].value;	
			} else 
			{
				vertikal[i][0].value = vertikal[i][1].value;	
			}
			vertikal[i][1].value = hilf2[i];
		}
	}
	
	/**
	 * Same shift along the first index, with the threshold at 1: above 1 both the matrix and the
	 * labels cycle by four, otherwise positions 0 and 1 swap. Example: label rows 0,1,1,0 and
	 * 0,0,1,1 become 0,0,1,1 and 1,0,0,1, so the column codes read 01, 00, 10, 11 and neighbours
	 * still differ in one bit.
	 */
	public void rotate_horizontal(int rotations)
	{
		byte [] hilf = new byte [4];
		byte [] hilf3 = new byte [4];
		BigInteger [] h_clusters = new BigInteger [4];		
		byte [] hilf2 = new byte [2];
		
		
		for (int i=0; i<4; i++) 
		{
			hilf[i] = matrix[0][i].value;
			hilf3[i] = matrix[0][i].index;			
			h_clusters[i] = matrix[0][i].clusters;	
		}
		
		hilf2[0] = horizontal[0][0].value;
		hilf2[1] = horizontal[0][1].value;
		
		for (int i=0; i<4; i++)
		{
			if(rotations > 1) {
				matrix[0][i].value = matrix[3][i].value;
				matrix[3][i].value = matrix[2][i].value;
				matrix[2][i].value = matrix[1][i].value;
				matrix[0][i].index = matrix[3][i].index;
				matrix[3][i].index = matrix[2][i].index;
				matrix[2][i].index = matrix[1][i].index;
				matrix[0][i].clusters = matrix[3][i].clusters;
				matrix[3][i].clusters = matrix[2][i].clusters;
				matrix[2][i].clusters = matrix[1][i].clusters;
			} else 
			{
			
				matrix[0][i].value = matrix[1][i].value;
				matrix[0][i].index = matrix[1][i].index;
				matrix[0][i].clusters = matrix[1][i].clusters;
			}
			
			matrix[1][i].value = hilf[i];
			matrix[1][i].index = hilf3[i];
			matrix[1][i].clusters = h_clusters[i];
		}								
		
		for (int i=0; i<2; i++)
		{
			if(rotations > 1) {
				horizontal[0][i].value = horizontal[3][i].value;
				horizontal[3][i].value = horizontal[2][i].value;
				horizontal[2][i].value = horizontal[1][i].value;	
			} else 
			{
				horizontal[0][i].value = horizontal[1][i].value;	
			}
									
			horizontal[1][i].value = hilf2[i];
		}
	}
	
	// Rollt die Karnaughtafel auf ihre Ausgangsposition zurück
	public void reset()
	{
		// The labels get the constructor's values 00, 10, 11, 01 again, which also undoes the
		// two-position swaps that rotations cannot; the matrix follows them at the next newInput.
		for (int p=0; p<4; p++)
		{
			// For p = 0..3 the first bit (p+1)/2%2 gives 0,1,1,0 and the second bit p/2 gives
			// 0,0,1,1.
			horizontal[p][0].value = vertikal[0][p].value = (byte)((p+1)/2%2);
			horizontal[p][1].value = vertikal[1][p].value = (byte)(p/2);
		}
	}
}
