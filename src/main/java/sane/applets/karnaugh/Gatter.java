/*
 * Holds the position and height of a gate plus six input bytes, all starting at 0.
 */
package sane.applets.karnaugh;

class Gatter {

	public int x,y,height;
	public byte[] in = new byte[6];

	public Gatter(int x, int y, int height) {
		this.x = x;
		this.y = y;
		this.height = height;
		for(int i=0;i<6;i++)
			in[i]=0;
	}
}
