/*
 * Karnaugh-map cell shown as a JLabel that paints its value as an image: the null image for 0, the
 * eins image for 1 and the star image for any other value. Each constructor first loads the five
 * images from the classpath through initIcons. The five-argument constructor also picks the edge
 * or matrix background icon and places the label. clusters is a BigInteger used as a bit set.
 */
package sane.applets.karnaugh;

import java.awt.Graphics;
import java.io.IOException;
import java.math.BigInteger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

class Feld extends JLabel {

	private static final long serialVersionUID = 6964734238261214545L;
	
	//Daten
	public int x, y;
	public byte value;
	public byte index;
	public BigInteger clusters;
	
	//Bilder
	private ImageIcon head_image;
	private ImageIcon matrix_image;
	private ImageIcon null_image;
	private ImageIcon eins_image;
	private ImageIcon stern_image;
	
	
	// Konstruktoren
	public Feld(){
		initIcons();
		x = 0;
		y = 0;
		this.value = 0;
		index = 0;
		clusters = BigInteger.valueOf(0);
	}
		
    public Feld(int x, int y, byte value){
    	initIcons();
    	this.x = x;
    	this.y = y;
    	this.value = value;
    	clusters = BigInteger.valueOf(0);
    }
    	
    public Feld(int x, int y, boolean background, byte value, byte index){
    	initIcons();
    	if(background){
    		setIcon(matrix_image);
    	}else{
    		setIcon(head_image);
    	}
    	// Every cell is 27x27 pixels, shifted by 31,30 from the given position.
    	setBounds(x+31, y+30, 27, 27);
    	this.x = x;
    	this.y = y;
    	this.value = value;
    	this.index = index;
    }
    	
    private void initIcons(){
    	ClassLoader p = getClass().getClassLoader();
    	
		// Images are read in order; if a read throws IOException, the trace is printed and that
		// image and all later ones stay null.
		try {
			head_image = new ImageIcon(ImageIO.read(p.getResource("sane/applets/karnaugh/images/Randfeld.jpg")));
			matrix_image = new ImageIcon(ImageIO.read(p.getResource("sane/applets/karnaugh/images/Matrixfeld.jpg")));
			null_image = new ImageIcon(ImageIO.read(p.getResource("sane/applets/karnaugh/images/null.gif")));
			eins_image = new ImageIcon(ImageIO.read(p.getResource("sane/applets/karnaugh/images/eins.gif")));
			stern_image = new ImageIcon(ImageIO.read(p.getResource("sane/applets/karnaugh/images/stern.gif")));
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    	
    public byte getValue(){
		return value;
	}

	public void setValue(byte value){
		// repaint only schedules a paint, so the paint still sees the value assigned on the next
		// line.
		repaint();
		this.value = value;
	}

	public byte getIndex(){
		return index;
	}
	
	/**
	 * Paints the label first, then draws the value image over it at offset 1,1.
	 */
	public void paint(final Graphics g) {
		super.paint(g);
		
		switch(value){
		case 0:
			null_image.paintIcon(this, g, 1,1);
			break;
		case 1:
			eins_image.paintIcon(this, g, 1,1);
			break;
		default:
			stern_image.paintIcon(this, g, 1,1);
			break;
		}
    }

}
