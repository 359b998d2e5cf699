/*
 * Draws a Venn diagram of three circles A, B and C inside the square universe M, and lets the user
 * move ground-set elements between regions by dragging them. A press picks the element under the
 * pointer and takes it out of all three sets. A drag can record new positions for a partial
 * repaint. A release adds the element to every set whose circle contains the drop point, then
 * places it in a slot of the matching region's table. fillVenn colours the marked regions and
 * decides which elements getMarkedSet returns.
 */
package sane.applets.bmabaa;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.MouseEvent;

public class myVennPanel extends Panel
{
	/**
	 * Grid cell size in pixels: showPositionSet coordinates are multiplied by it, and it is also
	 * the margin that keeps a dragged element inside the 416-pixel square.
	 */
	private final int RADIUS=8;
	private final int xOffset=0;
	private final int yOffset=0;
	
	protected mySet B=null;
	protected mySet A=null;
	protected mySet C=null;

	/**
	 * One slot table per region, from outside all circles (M) to the triple overlap (ABC); an
	 * element's posSet records which one holds it.
	 */
	protected showPositionSet sPs_M;
	protected showPositionSet sPs_A;
	protected showPositionSet sPs_B;
	protected showPositionSet sPs_C;
	protected showPositionSet sPs_AB;
	protected showPositionSet sPs_AC;
	protected showPositionSet sPs_BC;
	protected showPositionSet sPs_ABC;
	protected myFillVenn fillVenn=new myFillVenn();
	
	protected int maxElements;
	protected element[] groundSet;
	protected element dragElement=null;
	/**
	 * Set while a press or drag handler runs, so a nested call during that time does nothing.
	 */
	protected boolean handelingEvent=false;
	/**
	 * When false, the next paint skips the white background fill and then sets the flag back to
	 * true.
	 */
	protected boolean doClean=true;
	protected boolean followDrag=true;
	
	/**
	 * Requests passed from the mouse handlers to update(): paintClear erases the picked element
	 * once, newPos moves it during a drag, and oldPos finishes the drop.
	 */
	protected boolean paintClear=false;
	protected Point newPos=null;
	protected Point oldPos=null;
	protected Point initPos=null;

	public myVennPanel(mySet A, mySet B, mySet C) 
	{
		this.A=A;
		this.B=B;
		this.C=C;
		this.maxElements=A.getMaxElements();
		this.groundSet=A.getGroundSet();

		setLayout(null);
		setSize(474,500);
		sPs_M=new showPositionSet("M");
		sPs_A=new showPositionSet("A");
		sPs_B=new showPositionSet("B");
		sPs_C=new showPositionSet("C");
		sPs_AB=new showPositionSet("AB");
		sPs_AC=new showPositionSet("AC");
		sPs_BC=new showPositionSet("BC");
		sPs_ABC=new showPositionSet("ABC");

		// Elements start in region M, and element i takes slot i; slot 0 at grid (3,35) becomes
		// pixels (24,280).
		for (int i=0;i<maxElements;i++)
		{
			groundSet[i].setPosSet(sPs_M);
			Point pos=sPs_M.add(groundSet[i]);
			groundSet[i].setPosition(xOffset+pos.x*RADIUS,yOffset+pos.y*RADIUS);
		}
		fillVenn.setCoordinates(xOffset,yOffset,RADIUS);
	}

	public void setFollowDrag(boolean value) 
	{
		this.followDrag=value;
	}

	public void mousePressed(MouseEvent event) 
	{
		if (!handelingEvent)
		{
			handelingEvent=true;
			int x=event.getX();
			int y=event.getY();
				
			for (int i=0; i<maxElements; i++)
			{
				if (groundSet[i]!=null) 
				{
					if (groundSet[i].isArea(x,y))
					{
						dragElement=groundSet[i];
						if (!followDrag) initPos=new Point(dragElement.getXPos(),dragElement.getYPos());
						paintClear=true;
						dragElement.setDrag(true);
						// The release then only has to add the element back to the circles it
						// lands in. The region slot is kept, so a drop back into the same region
						// reuses it.
						A.remove(dragElement);
						B.remove(dragElement);
						C.remove(dragElement);
						// Marks the region as out of date, so getMarkedSet skips this element
						// until setShowPositionSet runs on release.
						dragElement.setSPSvalid(false);
						setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
						repaint();
					}
				}
			}
			handelingEvent=false;
		}
	}

		public boolean mouseDragged(MouseEvent event) 
		{
			// True whenever an element is held, even when followDrag is off and nothing is
			// repainted.
			boolean Result=false;

			if (!handelingEvent) 
			{
				handelingEvent = true;
				int x = event.getX();
				int y = event.getY();

				if (dragElement!=null) 
				{
					Result = true;
					if (dragElement.getDrag()) 
					{
						// innerhalb des Zeichenbereichs bleiben
						if (x < xOffset + RADIUS) x = xOffset+RADIUS;
						else if (x > xOffset+416-RADIUS) x = xOffset+416-RADIUS;
						
						// Clamping to the range 8 to 408 keeps the element's RADIUS-wide disk
						// inside the 416 square; for example, y = 430 becomes 408.
						if (y < yOffset+RADIUS) y = yOffset+RADIUS;
						else if (y > yOffset+416-RADIUS) y = yOffset+416-RADIUS;

						if (followDrag)
						{
							newPos = new Point(x,y);
							repaint();
						}
					}
				}
				handelingEvent=false;
			}
			return Result;
		}

	public void mouseReleased(MouseEvent event) 
	{
		int x=event.getX();
		int y=event.getY();
		boolean isA=false;
		boolean isB=false;
		boolean isC=false;
		int distX,distY;
		
		if (dragElement!=null) 
		{
			// innerhalb des Zeichenbereichs bleiben
			if (x < xOffset+RADIUS) x = xOffset + RADIUS;
			else if (x > xOffset+416-RADIUS) x = xOffset+416-RADIUS;
			if (y < yOffset+RADIUS) y = yOffset+RADIUS;
			else if (y > yOffset+416-RADIUS) y = yOffset+416-RADIUS;
			
			// Without followDrag the element is never redrawn during the drag, so the image to
			// erase is still at the pick-up point. Otherwise it is at the clamped release point.
			if (!followDrag) oldPos=initPos;
			else oldPos=new Point(x,y);
			
			// Each circle has radius 128, matching the ovals in paint, so a point belongs to a set
			// when its squared distance from that centre is at most 16384. A drop at (208,200)
			// gives 7232, 7232 and 5184, so the element joins all three sets.
			distX = x - 144;
			distY = y - 144;
			isA=(distX*distX + distY*distY <= 16384);
			distX = x - 272;
			distY = y - 144;
			isB=(distX*distX + distY*distY <= 16384);
			distX = x - 208;
			distY = y - 272;
			isC=(distX*distX + distY*distY <= 16384);
			
			// A drop inside no circle adds the element to no set, and setShowPositionSet then puts
			// it in region M.
			if (isA && isB && isC)
			{
				A.add(dragElement);
				B.add(dragElement);
				C.add(dragElement);
			}
			else if (isA && isB)
			{
				A.add(dragElement);
				B.add(dragElement);
			}			
			else if (isA && isC)
			{
				A.add(dragElement);
				C.add(dragElement);
			}			
			else if (isB && isC)
			{
				B.add(dragElement);
				C.add(dragElement);
			}			
			else if (isA)
			{
				A.add(dragElement);
			}			
			else if (isB)
			{
				B.add(dragElement);
			}			
			else if (isC)
			{
				C.add(dragElement);
			}			
			
			setShowPositionSet(dragElement);
			setCursor(Cursor.getDefaultCursor());
			repaint();
		}
	}
	
	// redraw
	public void update(Graphics g) 
	{
		// Replaces AWT's default update, which clears first, so that a drag redraws only the moved
		// element; with no drag it simply paints.
		if (dragElement==null)
		{
			paint(g);
		}
		else
		{
			if (paintClear)
			{
				// Erases with the fill colour when the element's region is marked, so the coloured
				// area is not punched white.
				if(fillVenn.isMarked(dragElement.getPosSet())) dragElement.clear(g,fillVenn.getFillColor());
				else dragElement.clear(g,Color.white);
				dragElement.paint(g);
				paintClear=false;
			}

			if (newPos!=null)
			{
				dragElement.paint(g);				
				dragElement.setPosition(newPos);
				dragElement.paint(g);
				newPos=null;
			}
			else if (oldPos!=null)
			{
				// The element already holds its new slot position. It is moved to oldPos only long
				// enough to erase the last image drawn there, then restored before a full repaint
				// ends the drag.
				Point actPos=new Point(dragElement.getXPos(),dragElement.getYPos());
				dragElement.setPosition(oldPos);
				if(fillVenn.isMarked(dragElement.getPosSet())) dragElement.clear(g,this.fillVenn.getFillColor());
				else dragElement.clear(g,Color.white);
				dragElement.setPosition(actPos);
				dragElement.setDrag(false);
				this.paint(g);
				this.dragElement=null;
				this.oldPos=null;
			}
		}
	}		

	public void paint(Graphics g) 
	{
		super.paint(g);
		Font myFont=new Font("TimesRoman",Font.BOLD,16);
		g.setFont(myFont);

		// zuerst alles weiss uebermalen
		if (doClean)
		{
			g.setColor(Color.white);
			g.fillRect(xOffset,yOffset,xOffset+416,yOffset+416);
		}
		else doClean=true;

		// Filling comes before the outlines and elements so that they stay visible on top.
		this.fillVenn.fill(g);
		
		g.setColor(Color.black);
		g.drawRect(xOffset,yOffset,xOffset+416,yOffset+416);
		g.drawString("M",xOffset+16,yOffset+32);
		g.setColor(Color.red);
		g.drawOval(xOffset+16,yOffset+16,256,256);
		if (A!=null) g.drawString(A.getName(),xOffset+18,yOffset+144);
		
		g.setColor(Color.green);
		g.drawOval(xOffset+144,yOffset+16,256,256);
		if (B!=null) g.drawString(B.getName(),xOffset+376,yOffset+144);
		
		g.setColor(Color.magenta);
		g.drawOval(xOffset+80,yOffset+144,256,256);
		if (C!=null) g.drawString(C.getName(),xOffset+128, yOffset+368);
	
		for (int i=0;i<groundSet.length;i++)
		{
			if (groundSet[i]!=null) 
			{
				groundSet[i].paint(g);
			}
		}
	}

	/**
	 * Chooses the region table from the element's A, B and C membership. On a region change, it
	 * frees the old slot and takes the lowest free one; otherwise it keeps its slot. For A and C
	 * only, slot 0 (17,29) gives pixels (136,232). A null slot leaves the pixel position
	 * unchanged.
	 */
	public void setShowPositionSet(element el) 
	{
		showPositionSet sPsOld=null;
		showPositionSet sPs;
		Point pos=null;

		boolean isA=A.isElement(el);
		boolean isB=B.isElement(el);
		boolean isC=C.isElement(el);
			
		sPsOld=el.getPosSet();
      // welche Position anwaehlen
		if      (isA && isB && isC) sPs=this.sPs_ABC;
      else if (isA && isB       ) sPs=this.sPs_AB;
      else if (isA &&        isC) sPs=this.sPs_AC;
      else if (       isB && isC) sPs=this.sPs_BC;
      else if (isA              ) sPs=this.sPs_A;
      else if (       isB       ) sPs=this.sPs_B;
      else if (              isC) sPs=this.sPs_C;
      else sPs=this.sPs_M;
      
      // evtl. alte Position loeschen
      if (sPsOld!=sPs) 
		{
			if (sPsOld!=null) sPsOld.remove(el);
         el.setPosSet(sPs);
			if (sPs!=null) pos=sPs.add(el);
		}
		else pos=sPs.getPosition(el);
         
		// Graphische Anpassung
		if (pos!=null) el.setPosition(this.xOffset+pos.x*RADIUS,this.yOffset+pos.y*RADIUS);
		el.setSPSvalid(true);
	}

	/**
	 * Returns fillVenn's parse error; on success the error is null and the panel is repainted.
	 */
	public String markSet(String setName) 
	{
		String error=null;
		error=this.fillVenn.parse(setName);
		if (error==null) repaint();
		return(error);
	}
	
	public void unMarkSet() 
	{
		this.fillVenn.clearParsed();
		repaint();
	}

	/**
	 * Copies old's name and ground set, then adds each element whose region is current and marked,
	 * so elements in mid-drag are left out.
	 */
	public mySet getMarkedSet(mySet old) 
	{
		element[] groundSet=old.getGroundSet();
		mySet Result=new mySet(old.getName(),groundSet);
		for (int i=0;i<groundSet.length;i++)
		{
			if (groundSet[i].getSPSvalid()) if (fillVenn.isMarked(groundSet[i].getPosSet())) Result.add(groundSet[i]);
		}
		return(Result);
	}
}
