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

/**
 * is used to implement and view a PAL; eg enables to connect each and-field-point
 * with each input of the pal. All and fields of one pal are packed into
 * one array [0-7][0-3] and the wires from the first layer of and field
 * to the second (or-field) are shown by the red bars.
 */
public class PAL extends Canvas{

	private static final long serialVersionUID = -1565570135439675031L;

	/**
	 * keeps a copy of the Pal state. The structure of the y// arrays is like that:
	 * [and][input x0..x3 (0/1, or 2 for unlinked)]
	 */
    private byte x0,x1,x2,x3;
    private byte[][] y0 = new byte[8][4];
    private byte[][] y1 = new byte[8][4];
    private byte[][] y2 = new byte[8][4];

	/** keeps the x coordinates of the position where to draw the Pal*/
    private byte x_coord=-10;
	/** keeps the y coordinates of the position where to draw the Pal*/
    private byte y_coord=10;
    
	/** is internally used to notify other objects about events*/
    protected ActionListener actionListener;
    
	 /** is the default Cursor*/
     private Cursor defaultCursor = new Cursor( Cursor.DEFAULT_CURSOR );
	 
	 /** is the special cursor (hand) that is shown for input*/
     private Cursor handCursor = new Cursor( Cursor.HAND_CURSOR );
    
	/**
	 * is the standard and initial constructor; the PAL is inited with a 2d aray (8,4)
	 * that is "empty" and forces the user to make a layout.
	 */
    public PAL(){
    	// Value 2 everywhere means no input is linked, so every term is inactive and every getY
    	// word is 0.
    	byte[][] i = {{2,2,2,2},{2,2,2,2},{2,2,2,2},{2,2,2,2},
    			{2,2,2,2},{2,2,2,2},{2,2,2,2},{2,2,2,2}};
    	// setY copies element by element, so passing one array to all three fields does not alias
    	// them. No listener can be registered yet, so an overflow event here reaches nobody.
    	setY0(i);
    	setY1(i);
    	setY2(i);
    	x0 = x1 = x2 = x3 = 0;
    	// Without enableEvents, processMouseEvent and processMouseMotionEvent would only be called
    	// once a listener of that kind is added.
    	enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    	enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    /**
     * Input arrays with fewer than 8 rows leave the remaining rows at 0, so those terms require 0
     * on all four inputs.
     */
    public PAL(byte[][] y0, byte[][] y1, byte[][] y2){
    	setY0(y0);
    	setY1(y1);
    	setY2(y2);
    	x0 = x1 = x2 = x3 = 0;
    	enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    	enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }
    
	/**
	 * @param x0 is the new state of the x0 input preferred through  the PAL (i.e. it can have different values)
	 * @param x1 is the new state of the x1 input preferred through  the PAL (i.e. it can have different values)
	 * @param x2 is the new state of the x2 input preferred through  the PAL (i.e. it can have different values)
	 * @param x3 is the new state of the x3 input preferred through  the PAL (i.e. it can have different values)
	 */
    public void setState(byte x3, byte x2, byte x1, byte x0){
    	this.x0=x0;
    	this.x1=x1;
    	this.x2=x2;
    	this.x3=x3;
    	repaint();
    }

    /**
     * @return the preferred size of the PAL
     */
    public Dimension getPreferredSize() {
        return new Dimension( 430, 210 );
    }
    
    /**
     * @return the minimum-size of the Pal (which is used by the internal layout manager).
     * the minimum size has to be as big as the preferred size.
     */
    public Dimension getMinimumSize() {
        // Equal to the preferred size so a layout manager does not shrink the canvas below the
        // area paint draws in.
        return new Dimension( 430, 210 );
    }

	/**
	 * @return has to be <code>false</code>
	 */
    public boolean isFocusTraversable() {
        // Keeps the canvas out of keyboard focus traversal; it reacts only to the mouse.
        return( false );
    }

	/**
	 * allows the user to register an action event listener on the PAL.
	 * @param actionListener adds a new input to the list of event consumers
	 */
    public void addActionListener( ActionListener actionListener ) {
        // AWTEventMulticaster chains listeners and accepts a null chain, so actionListener stays
        // null until the first add.
        this.actionListener = AWTEventMulticaster.add( this.actionListener, actionListener );
    }

	/**
	* allows the user to remove an action event listener from the PAL
	* @param actionListener removes an input from the list of event consumers.
	*/
    public void removeActionListener( ActionListener actionListener ) {
        this.actionListener = AWTEventMulticaster.remove( this.actionListener, actionListener );
    }

    public void paint( Graphics g ) {
	  //draw the outer lines
      g.setColor(Color.black);
      g.drawLine(x_coord+22,y_coord+15,x_coord+22,y_coord+35);
      g.drawLine(x_coord+22,y_coord+15,x_coord+32,y_coord+25);
      g.drawLine(x_coord+22,y_coord+35,x_coord+32,y_coord+25);
      g.drawOval(x_coord+30,y_coord+28,4,4);
      g.drawLine(x_coord+22,y_coord+45,x_coord+22,y_coord+65);
      g.drawLine(x_coord+22,y_coord+45,x_coord+32,y_coord+55);
      g.drawLine(x_coord+22,y_coord+65,x_coord+32,y_coord+55);
      g.drawOval(x_coord+30,y_coord+58,4,4);
      g.drawLine(x_coord+22,y_coord+75,x_coord+22,y_coord+95);
      g.drawLine(x_coord+22,y_coord+75,x_coord+32,y_coord+85);
      g.drawLine(x_coord+22,y_coord+95,x_coord+32,y_coord+85);
      g.drawOval(x_coord+30,y_coord+88,4,4);
      g.drawLine(x_coord+22,y_coord+105,x_coord+22,y_coord+125);
      g.drawLine(x_coord+22,y_coord+105,x_coord+32,y_coord+115);
      g.drawLine(x_coord+22,y_coord+125,x_coord+32,y_coord+115);
      g.drawOval(x_coord+30,y_coord+118,4,4);

      //draw the inner lines (first level)
      if(x3==1)g.setColor(Color.red);
      else g.setColor(Color.black);
      // The upper line carries the input itself and is red when it is 1. The lower line starts
      // after the inverter bubble and is red when the input is 0. Any other value leaves both
      // lines black.
      g.drawLine(x_coord+30,y_coord+20,x_coord+400,y_coord+20);
      g.drawLine(x_coord+15,y_coord+25,x_coord+22,y_coord+25);
      if(x3==0)g.setColor(Color.red);
      else g.setColor(Color.black);
      g.drawLine(x_coord+34,y_coord+30,x_coord+400,y_coord+30);

      if(x2==1)g.setColor(Color.red);
      else g.setColor(Color.black);
      g.drawLine(x_coord+30,y_coord+50,x_coord+400,y_coord+50);
      g.drawLine(x_coord+15,y_coord+55,x_coord+22,y_coord+55);
      if(x2==0)g.setColor(Color.red);
      else g.setColor(Color.black);
      g.drawLine(x_coord+34,y_coord+60,x_coord+400,y_coord+60);

      if(x1==1)g.setColor(Color.red);
      else g.setColor(Color.black);
      g.drawLine(x_coord+30,y_coord+80,x_coord+400,y_coord+80);
      g.drawLine(x_coord+15,y_coord+85,x_coord+22,y_coord+85);
      if(x1==0)g.setColor(Color.red);
      else g.setColor(Color.black);
      g.drawLine(x_coord+34,y_coord+90,x_coord+400,y_coord+90);

      if(x0==1)g.setColor(Color.red);
      else g.setColor(Color.black);
      g.drawLine(x_coord+30,y_coord+110,x_coord+400,y_coord+110);
      g.drawLine(x_coord+15,y_coord+115,x_coord+22,y_coord+115);
      if(x0==0)g.setColor(Color.red);
      else g.setColor(Color.black);
      g.drawLine(x_coord+34,y_coord+120,x_coord+400,y_coord+120);

      //draw the cross points
      for (byte i = 0;i<8;i++){
    	  //draw wires
    	  //in y2-field
    	  if (activated2(i))
    		  g.setColor(Color.red);
    	  else g.setColor(Color.black);

          // The wires of the three fields start at offsets 50, 170 and 290, 15 px apart, which
          // matches the click columns in processMouseEvent.
          g.drawLine(x_coord+50+i*15,y_coord+15,x_coord+50+i*15,y_coord+190);
    	  //in y1-field
    	  if (activated1(i))
    		  g.setColor(Color.red);
    	  else g.setColor(Color.black);
          g.drawLine(x_coord+170+i*15,y_coord+15,x_coord+170+i*15,y_coord+190);
    	  //in y0-field
    	  if (activated0(i))
    		  g.setColor(Color.red);
    	  else g.setColor(Color.black);
          g.drawLine(x_coord+290+i*15,y_coord+15,x_coord+290+i*15,y_coord+190);
          
          //draw points
          //y2
          g.setColor(Color.black);
          // Index 3-j puts x3 at the top, so row j uses the line pair at 20+30j and 30+30j. A
          // value of 1 gives a top of 16+30j, which centres the 8 px dot on the upper line. A
          // value of 0 gives 26+30j, which centres it on the lower line.
          for(int j=0;j<4;j++)
          	if (y2[i][3-j]!=2){
          		int neg = y2[i][3-j]*10;
              g.fillOval(x_coord+46+i*15,y_coord+26-neg+j*30,8,8);
          	}
          //y1
          g.setColor(Color.black);
          for(int j=0;j<4;j++)
          	if (y1[i][3-j]!=2){
          		int neg = y1[i][3-j]*10;
              g.fillOval(x_coord+166+i*15,y_coord+26-neg+j*30,8,8);
          	}
          //y0
          g.setColor(Color.black);
          for(int j=0;j<4;j++)
          	if (y0[i][3-j]!=2){
          		int neg = y0[i][3-j]*10;
              g.fillOval(x_coord+286+i*15,y_coord+26-neg+j*30,8,8);
          	}
      }

      //draw the and-or links outer shape
  	  g.setColor(Color.black);
      // Once any term of the field is active the colour stays red, so the output line shows the OR
      // of its eight terms.
      for (byte i = 0;i<8;i++){
    	  if (activated2(i))
    		  g.setColor(Color.red);
      }
      g.drawLine(x_coord+45,y_coord+145,x_coord+415,y_coord+145);
  	  g.setColor(Color.black);
      for (byte i = 0;i<8;i++){
    	  if (activated1(i))
    		  g.setColor(Color.red);
      }
      g.drawLine(x_coord+45,y_coord+165,x_coord+415,y_coord+165);
  	  g.setColor(Color.black);
      for (byte i = 0;i<8;i++){
    	  if (activated0(i))
    		  g.setColor(Color.red);
      }
      g.drawLine(x_coord+45,y_coord+185,x_coord+415,y_coord+185);

      //draw the links of or-field
      g.setColor(Color.black);
      for (byte i = 0;i<8;i++){
          g.drawOval(x_coord+46+i*15,y_coord+141,8,8);
          g.drawOval(x_coord+166+i*15,y_coord+161,8,8);
          g.drawOval(x_coord+286+i*15,y_coord+181,8,8);
      }

      //draw Strings denoting y2, y1, y0
      g.drawString("y2",x_coord+418,y_coord+147);
      g.drawString("y1",x_coord+418,y_coord+167);
      g.drawString("y0",x_coord+418,y_coord+187);
      
      //draw big rects
      g.setColor(Color.darkGray);
      g.drawRect(x_coord+40,y_coord+10,365,120);
      g.drawRect(x_coord+40,y_coord+135,365,60);
  }

  /**
   * answers the question if y2 (first field) is activated
   */
  private boolean activated2(byte i){
	  // A term is active only when it links at least one input and every linked input equals the
	  // current x value. An x value other than 0 or 1 never matches a linked input.
	  if ((y2[i][0] == 2 && y2[i][1] == 2 && y2[i][2] == 2 && y2[i][3] == 2) ||
		  (y2[i][0] != x0 && y2[i][0] !=2) ||
		  (y2[i][1] != x1 && y2[i][1] !=2) ||
		  (y2[i][2] != x2 && y2[i][2] !=2) ||
		  (y2[i][3] != x3 && y2[i][3] !=2))
		  return false;
	  return true;
  }

  /**
   * answers the question if y1 (second field) is activated
   */
  private boolean activated1(byte i){
	  if ((y1[i][0] == 2 && y1[i][1] == 2 && y1[i][2] == 2 && y1[i][3] == 2) ||
		  (y1[i][0] != x0 && y1[i][0] !=2) ||
		  (y1[i][1] != x1 && y1[i][1] !=2) ||
		  (y1[i][2] != x2 && y1[i][2] !=2) ||
		  (y1[i][3] != x3 && y1[i][3] !=2))
		  return false;
	  return true;
  }

  /**
   * answers the question if y0 (third field) is activated
   */
  private boolean activated0(byte i){
	  if ((y0[i][0] == 2 && y0[i][1] == 2 && y0[i][2] == 2 && y0[i][3] == 2) ||
		  (y0[i][0] != x0 && y0[i][0] !=2) ||
		  (y0[i][1] != x1 && y0[i][1] !=2) ||
		  (y0[i][2] != x2 && y0[i][2] !=2) ||
		  (y0[i][3] != x3 && y0[i][3] !=2))
		  return false;
	  return true;
  }

  protected void processMouseEvent( MouseEvent event ) {
	  if( event.getID() == MouseEvent.MOUSE_CLICKED ) {

		  // Columns are 15 px wide and start 45 px right of x_coord, with the wire in the middle.
		  // So i runs 0-7, 8-15 and 16-23 across the three fields. A click left of the first
		  // column gives a negative i and hits no field.
		  int i = (int) Math.floor((event.getX()-x_coord-45)/15.0);
		  if (0 <= i && i < 8){//first AND-field
			  // Pairs here are 10 px apart. The upper test (6 px) goes first and the lower one (8 px)
			  // runs only when it did not, so 15 to 25 px below y_coord hits the upper x3 line and
			  // 26 to 37 the lower one. Each click fires at most one "PAL" event per pair.
			  if(Math.abs(event.getY()-y_coord-20) < 6){ //x3 line
				  // Clicking the upper line switches between 1 and unlinked; from 0 it goes
				  // straight to 1.
				  if (y2[i][3]==1)
					  y2[i][3]=2;
				  else
				  	  y2[i][3]=1;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }
			  else if(Math.abs(event.getY()-y_coord-30) < 8){ //x3 line
				  if (y2[i][3]==0)
					  y2[i][3]=2;
				  else
				  	  y2[i][3]=0;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }

			  if(Math.abs(event.getY()-y_coord-50) < 6){ //x2 line
				  if (y2[i][2]==1)
					  y2[i][2]=2;
				  else
				  	  y2[i][2]=1;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }
			  else if(Math.abs(event.getY()-y_coord-60) < 8){ //x2 line
				  if (y2[i][2]==0)
					  y2[i][2]=2;
				  else
				  	  y2[i][2]=0;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }

			  if(Math.abs(event.getY()-y_coord-80) < 6){ //x1 line
				  if (y2[i][1]==1)
					  y2[i][1]=2;
				  else
				  	  y2[i][1]=1;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }
			  else if(Math.abs(event.getY()-y_coord-90) < 8){ //x1 line
				  if (y2[i][1]==0)
					  y2[i][1]=2;
				  else
				  	  y2[i][1]=0;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }

			  if(Math.abs(event.getY()-y_coord-110) < 6){ //x0 line
				  if (y2[i][0]==1)
					  y2[i][0]=2;
				  else
				  	  y2[i][0]=1;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }
			  else if(Math.abs(event.getY()-y_coord-120) < 8){ //x0 line
				  if (y2[i][0]==0)
					  y2[i][0]=2;
				  else
				  	  y2[i][0]=0;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }
		  }else if (8 <= i && i < 16){//second AND-field
			  i=i-8;
			  if(Math.abs(event.getY()-y_coord-20) < 6){ //x3 line
				  if (y1[i][3]==1)
					  y1[i][3]=2;
				  else
				  	  y1[i][3]=1;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }
			  else if(Math.abs(event.getY()-y_coord-30) < 8){ //x3 line
				  if (y1[i][3]==0)
					  y1[i][3]=2;
				  else
				  	  y1[i][3]=0;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }

			  if(Math.abs(event.getY()-y_coord-50) < 6){ //x2 line
				  if (y1[i][2]==1)
					  y1[i][2]=2;
				  else
				  	  y1[i][2]=1;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }
			  else if(Math.abs(event.getY()-y_coord-60) < 8){ //x2 line
				  if (y1[i][2]==0)
					  y1[i][2]=2;
				  else
				  	  y1[i][2]=0;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }

			  if(Math.abs(event.getY()-y_coord-80) < 6){ //x1 line
				  if (y1[i][1]==1)
					  y1[i][1]=2;
				  else
				  	  y1[i][1]=1;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }
			  else if(Math.abs(event.getY()-y_coord-90) < 8){ //x1 line
				  if (y1[i][1]==0)
					  y1[i][1]=2;
				  else
				  	  y1[i][1]=0;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }

			  if(Math.abs(event.getY()-y_coord-110) < 6){ //x0 line
				  if (y1[i][0]==1)
					  y1[i][0]=2;
				  else
				  	  y1[i][0]=1;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }
			  else if(Math.abs(event.getY()-y_coord-120) < 8){ //x0 line
				  if (y1[i][0]==0)
					  y1[i][0]=2;
				  else
				  	  y1[i][0]=0;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }
		  }else if (16 <= i && i < 24){//third AND-field
			  i=i-16;
			  // This field uses a 6 px tolerance and lower lines at 32, 62, 92 and 122, so no
			  // click reaches both lines of a pair.
			  if(Math.abs(event.getY()-y_coord-20) < 6){ //x3 line
				  if (y0[i][3]==1)
					  y0[i][3]=2;
				  else
				  	  y0[i][3]=1;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }
			  if(Math.abs(event.getY()-y_coord-32) < 6){ //x3 line
				  if (y0[i][3]==0)
					  y0[i][3]=2;
				  else
				  	  y0[i][3]=0;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }

			  if(Math.abs(event.getY()-y_coord-50) < 6){ //x2 line
				  if (y0[i][2]==1)
					  y0[i][2]=2;
				  else
				  	  y0[i][2]=1;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }
			  if(Math.abs(event.getY()-y_coord-62) < 6){ //x2 line
				  if (y0[i][2]==0)
					  y0[i][2]=2;
				  else
				  	  y0[i][2]=0;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }

			  if(Math.abs(event.getY()-y_coord-80) < 6){ //x1 line
				  if (y0[i][1]==1)
					  y0[i][1]=2;
				  else
				  	  y0[i][1]=1;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }
			  if(Math.abs(event.getY()-y_coord-92) < 6){ //x1 line
				  if (y0[i][1]==0)
					  y0[i][1]=2;
				  else
				  	  y0[i][1]=0;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }

			  if(Math.abs(event.getY()-y_coord-110) < 6){ //x0 line
				  if (y0[i][0]==1)
					  y0[i][0]=2;
				  else
				  	  y0[i][0]=1;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }
			  if(Math.abs(event.getY()-y_coord-122) < 6){ //x0 line
				  if (y0[i][0]==0)
					  y0[i][0]=2;
				  else
				  	  y0[i][0]=0;
				  if( actionListener != null ) {
			          actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL" ) );
			      }
			  }

		  }
		  // Repaints after every click, also outside the fields.
		  repaint();
      }
	  // Passes the event on so registered MouseListeners still receive it.
	  super.processMouseEvent( event );
  }

  protected void processMouseMotionEvent( MouseEvent event ) {
      // The event is not passed to super, so registered MouseMotionListeners receive nothing. The
      // hand area is the inside of the upper rectangle drawn at the end of paint.
      if( event.getID() == MouseEvent.MOUSE_MOVED ) {
    	  if ((x_coord+40<event.getX() && event.getX()<x_coord+405) && (y_coord+12<event.getY() && event.getY()<y_coord+128))
    		  setCursor(handCursor);
    	  else
    		  setCursor(defaultCursor);
      }
  }
  /**
   * resets the specified field
   */
  public void empty_it(int y){
	  // A y other than 0, 1 or 2 changes nothing. No repaint and no event follow.
	  for (int i = 0;i<8;i++)
	  	for(int j=0;j<4;j++)
	  		switch (y){
	  			case 0: y0[i][j]=2; break;
	  			case 1: y1[i][j]=2; break;
	  			case 2: y2[i][j]=2; break;
	  		}
  }

  /**
   * allows to set the y2 field (and-field) of the architecture..
   * if more than 8 rows are set, an error event (with error-text) is sent to all registered action listeners.
   * @param input is the array that defines the wires and their state.
   * The structure of the input array is like the y// arrays structure:
   * [#and for each wire][x(0-3)(fall to input/0,rise to input/1,unlinked/2)]
   */
    public void setY2(byte[][] input){
    	// Only the first 8 rows are copied, but non-empty rows are counted over the whole input.
    	// The ninth non-empty row sends "PAL_volly2" and stops the copy. Rows past index 7 are
    	// never stored, and rows the input does not reach keep their current values. Every row
    	// needs at least four entries.
    	byte anz = 0;
  	 	for (int i = 0;i<input.length;i++){		
  	 			if (i<8)
  	 				for(int j = 0; j<4; j++) y2[i][j] = input[i][j];
  	 			if (input[i][0] != 2 || input[i][1] != 2 || input[i][2] != 2 || input[i][3] != 2){
  	 				anz++;
  	 				// anz returns as soon as it reaches 9, so the byte counter cannot overflow.
  	 				if (anz > 8){
  	 					if( actionListener != null )
                        	actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL_volly2" ) ); 
                        return;                  
  	 				}
  	 			}
  	 	}	
    }
    
  /**
   * allows to set the y1 field (and-field) of the architecture..
   * if more than 8 rows are set, an error event (with error-text) is sent to all registered action listeners.
   * @param input is the array that defines the wires and their state.
   * The structure of the input array is like the y// arrays structure:
   * [#and for each wire][x(0-3)(fall to input/0,rise to input/1,unlinked/2)]
   */
    public void setY1(byte[][] input){
    	// Same rule as setY2: at most 8 rows are copied, and a ninth non-empty row sends
    	// "PAL_volly1" and returns.
    	byte anz = 0;
  	 	for (int i = 0;i<input.length;i++){		
 	 			if (i<8)
 	 		  		for(int j = 0; j<4; j++) y1[i][j] = input[i][j];
  	 			if (input[i][0] != 2 || input[i][1] != 2 || input[i][2] != 2 || input[i][3] != 2){
  	 				anz++;
  	 				if (anz > 8){
  	 					if( actionListener != null )
		 				 	actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL_volly1" ) ); 
           		 		return;                      	 				
  	 				}
  	 			}
  	 	}	
    }

  /**
   * allows to set the y0 field (and-field) of the architecture..
   * if more than 8 rows are set, an error event (with error-text) is sent to all registered action listeners.
   * @param input is the array that defines the wires and their state.
   * The structure of the input array is like the y// arrays structure:
   * [#and for each wire][x(0-3)(fall to input/0,rise to input/1,unlinked/2)]
   */
   public void setY0(byte[][] input){
    	// Same rule as setY2: at most 8 rows are copied, and a ninth non-empty row sends
    	// "PAL_volly0" and returns.
    	byte anz = 0;
  	 	for (int i = 0;i<input.length;i++){		
  	 			if (i<8)
 	 		  		for(int j = 0; j<4; j++) y0[i][j] = input[i][j];
  	 			if (input[i][0] != 2 || input[i][1] != 2 || input[i][2] != 2 || input[i][3] != 2){
  	 				anz++;
  	 				if (anz > 8){
  	 					if( actionListener != null )
                        	actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "PAL_volly0" ) ); 
                        return;                  
  	 				}
  	 			}
  	 	}	
	}
	
  /**
   * @return resulting memory content accessible with the y2 line; i.e. this method
   * combines all and fields written in the "y2" field to and-or 16 words.
   */
	public byte[] getY2(){
		byte on_off;
		byte[] output = new byte[16];
		// Bit k of j is the value of input xk. For example, j=5 means x0=1, x1=0, x2=1, x3=0, so a
		// row {1,2,1,2} sets words 5, 7, 13 and 15. A word is 1 when any non-empty row matches,
		// which is the OR of the AND terms.
		for (byte j = 0;j<16;j++){
			on_off=0;
			for (byte i = 0;i<8;i++){
				// An all-unlinked row is skipped; with no linked input it would otherwise match
				// all 16 words.
				if (!(y2[i][0] == 2 && y2[i][1] == 2 && y2[i][2] == 2 && y2[i][3] == 2) && 
						(y2[i][0]==(j&(byte)1) || y2[i][0] == 2) &&
						(y2[i][1]==((j&(byte)2)/2) || y2[i][1] == 2) &&
						(y2[i][2]==((j&(byte)4)/4) || y2[i][2] == 2) &&
						(y2[i][3]==((j&(byte)8)/8) || y2[i][3] == 2))
					on_off = 1;
			}
			if(on_off==1)
				output[j] = 1;
			else
				output[j] = 0;
		}
		return output;
	}

  /**
   * @return resulting memory content accessible with the y1 line; i.e. this method
   * combines all and fields written in the "y1" field to and-or 16 words.
   */
	public byte[] getY1(){
		byte on_off;
		byte[] output = new byte[16];
		for (byte j = 0;j<16;j++){
			on_off=0;
			for (byte i = 0;i<8;i++){
				if (!(y1[i][0] == 2 && y1[i][1] == 2 && y1[i][2] == 2 && y1[i][3] == 2) && 
						(y1[i][0]==(j&(byte)1) || y1[i][0] == 2) &&
						(y1[i][1]==((j&(byte)2)/2) || y1[i][1] == 2) &&
						(y1[i][2]==((j&(byte)4)/4) || y1[i][2] == 2) &&
						(y1[i][3]==((j&(byte)8)/8) || y1[i][3] == 2))
					on_off = 1;
			}
			if(on_off==1)
				output[j] = 1;
			else
				output[j] = 0;
		}
		return output;
	}

  /**
   * @return resulting memory content accessible with the y0 line; i.e. this method
   * combines all and fields written in the "y0" field to and-or 16 words.
   */
	public byte[] getY0(){
		byte on_off;
		byte[] output = new byte[16];
		for (byte j = 0;j<16;j++){
			on_off=0;
			for (byte i = 0;i<8;i++){
				if (!(y0[i][0] == 2 && y0[i][1] == 2 && y0[i][2] == 2 && y0[i][3] == 2) && 
						(y0[i][0]==(j&(byte)1) || y0[i][0] == 2) &&
						(y0[i][1]==((j&(byte)2)/2) || y0[i][1] == 2) &&
						(y0[i][2]==((j&(byte)4)/4) || y0[i][2] == 2) &&
						(y0[i][3]==((j&(byte)8)/8) || y0[i][3] == 2))
					on_off = 1;
			}
			if(on_off==1)
				output[j] = 1;
			else
				output[j] = 0;
		}
		return output;
	}
}
