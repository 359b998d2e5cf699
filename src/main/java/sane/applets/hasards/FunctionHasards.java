package sane.applets.hasards;

import java.awt.Color;
import java.awt.Graphics;

/**
 * The class <code>FunctionHasards</code> paints the Karnaugh plan together
 * with the hasards marked in it and the signal diagrams belonging to them.
 *
 * @see         java.awt.Graphics
 * @see         KarnaughPlan
 */
class FunctionHasards extends varFunctionHasards {
		
	/**
	 * Set by drawHasard to the Graphics it last painted on.
	 */
	Graphics gg;
		
	/**
	 * Empty method; despite its name it is not a constructor.
	 */
	protected void FunctionHasards(){
	}
		

	/**
	 * The method <code>drawHasard</code> paints a quarter arc for every entry
	 * of the input array: red for the value 1, blue for the value 2.
		 *
     * @param		output  the <code>Graphics</code> to paint on
     * @param		BYTEArray the state of every arc
     * @return		the same <code>Graphics</code>
     * @see			Graphics
	 */	

	public Graphics drawHasard(Graphics output,byte BYTEArray[])	{
		// Layout of BYTEArray: four groups of arcs, each laid out in rows of four. Odd 1..29:
		// x=60+40*col, y=100+40*row. Even 0..28: x=100+40*col, y=60+40*row. Even 32..62:
		// x=100+40*col, y=100+40*row. Odd 33..61: x=60+40*col, y=60+40*row. In each group, row=m/8
		// and col=(m%8)/2, where m is the index less the group's first odd or even base (1, 0, 32
		// or 33). Example: 13 gives row 1, col 2, so the box is at (140,140).
		gg=output;
		// This clears x 320..570, y 10..410, which covers the signal diagram that drawHasardx
		// paints at x 350..510. The full set of arcs is therefore never shown beside the diagram
		// of a single arc.
		output.clearRect(320,10,250,400);

	//---------------------------beginn-00-----------------------------------
		if(BYTEArray[1]==1)	{
			output.setColor(Color.red.brighter());
			// Every arc is a quarter of a circle of radius 40 inside an 80x80 box, and it joins
			// two points 40 px apart in x and y. Here the box is at (60,100), the centre is at
			// (100,140), and the arc runs from (140,140) at 0 degrees up to (100,100) at 90
			// degrees.
			output.drawArc(60,100,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[3]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(100,100,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[5]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(140,100,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[7]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(180,100,80,80,/*Start*/0,/*Bogen*/90);
		}

		// The blue tests come after all the red tests of the same rows. One entry holds one value,
		// so at most one colour is ever drawn per arc. Each arc sets its own colour, so reordering
		// the tests is harmless.
		if(BYTEArray[1]==2)	{
			output.setColor(Color.blue);
			output.drawArc(60,100,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[3]==2)	{
			output.setColor(Color.blue);
			output.drawArc(100,100,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[5]==2)	{
			output.setColor(Color.blue);
			output.drawArc(140,100,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[7]==2)	{
			output.setColor(Color.blue);
			output.drawArc(180,100,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[9]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(60,140,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[11]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(100,140,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[13]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(140,140,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[15]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(180,140,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[9]==2)	{
			output.setColor(Color.blue);
			output.drawArc(60,140,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[11]==2)	{
			output.setColor(Color.blue);
			output.drawArc(100,140,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[13]==2)	{
			output.setColor(Color.blue);
			output.drawArc(140,140,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[15]==2)	{
			output.setColor(Color.blue);
			output.drawArc(180,140,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[17]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(60,180,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[19]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(100,180,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[21]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(140,180,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[23]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(180,180,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[17]==2)	{
			output.setColor(Color.blue);
			output.drawArc(60,180,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[19]==2)	{
			output.setColor(Color.blue);
			output.drawArc(100,180,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[21]==2)	{
			output.setColor(Color.blue);
			output.drawArc(140,180,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[23]==2)	{
			output.setColor(Color.blue);
			output.drawArc(180,180,80,80,/*Start*/0,/*Bogen*/90);
		}
		// Only in the groups starting at 0 and 1, the last row has three arcs, not four. That is
		// why these groups end at 28 and 29.
		if(BYTEArray[25]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(60,220,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[27]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(100,220,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[29]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(140,220,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[25]==2)	{
			output.setColor(Color.blue);
			output.drawArc(60,220,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[27]==2)	{
			output.setColor(Color.blue);
			output.drawArc(100,220,80,80,/*Start*/0,/*Bogen*/90);
		}
		if(BYTEArray[29]==2)	{
			output.setColor(Color.blue);
			output.drawArc(140,220,80,80,/*Start*/0,/*Bogen*/90);
		}
	//------------------------------endende-00-------------------------------


	//--------------------beginnbeginn-01-------------------------------------
		if(BYTEArray[0]==1)	{
			output.setColor(Color.red.brighter());
			// Index 0 joins the same two points as index 1, (100,100) and (140,140), but from the
			// other side. The centre is (140,100), so the arc bulges down-left instead of
			// up-right. Each even index 0..28 pairs in this way with the odd index after it.
			output.drawArc(100,60,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[2]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(140,60,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[4]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(180,60,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[6]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(220,60,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[0]==2)	{
			output.setColor(Color.blue);
			output.drawArc(100,60,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[2]==2)	{
			output.setColor(Color.blue);
			output.drawArc(140,60,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[4]==2)	{
			output.setColor(Color.blue);
			output.drawArc(180,60,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[6]==2)	{
			output.setColor(Color.blue);
			output.drawArc(220,60,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[8]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(100,100,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[10]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(140,100,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[12]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(180,100,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[14]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(220,100,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[8]==2)	{
			output.setColor(Color.blue);
			output.drawArc(100,100,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[10]==2)	{
			output.setColor(Color.blue);
			output.drawArc(140,100,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[12]==2)	{
			output.setColor(Color.blue);
			output.drawArc(180,100,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[14]==2)	{
			output.setColor(Color.blue);
			output.drawArc(220,100,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[16]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(100,140,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[18]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(140,140,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[20]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(180,140,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[22]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(220,140,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[16]==2)	{
			output.setColor(Color.blue);
			output.drawArc(100,140,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[18]==2)	{
			output.setColor(Color.blue);
			output.drawArc(140,140,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[20]==2)	{
			output.setColor(Color.blue);
			output.drawArc(180,140,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[22]==2)	{
			output.setColor(Color.blue);
			output.drawArc(220,140,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[24]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(100,180,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[26]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(140,180,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[28]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(180,180,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[24]==2)	{
			output.setColor(Color.blue);
			output.drawArc(100,180,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[26]==2)	{
			output.setColor(Color.blue);
			output.drawArc(140,180,80,80,/*Start*/180,/*Bogen*/90);
		}
		if(BYTEArray[28]==2)	{
			output.setColor(Color.blue);
			output.drawArc(180,180,80,80,/*Start*/180,/*Bogen*/90);
		}
	//-------------------------------endendend-01--------------------------------

	//------------------------------beginnbeginnbegin-11---------------------------
		if(BYTEArray[32]==1)	{
			output.setColor(Color.red.brighter());
			// The 90-degree group draws the other diagonal. The box is at (100,100) and the centre
			// at (140,140), and the arc runs from (140,100) to (100,140).
			output.drawArc(100,100,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[34]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(140,100,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[36]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(180,100,80,80,/*Start*/90,/*Bogen*/90);	}
		if(BYTEArray[38]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(220,100,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[40]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(100,140,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[42]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(140,140,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[44]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(180,140,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[46]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(220,140,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[48]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(100,180,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[50]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(140,180,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[52]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(180,180,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[54]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(220,180,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[56]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(100,220,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[58]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(140,220,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[60]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(180,220,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[62]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(220,220,80,80,/*Start*/90,/*Bogen*/90);
		}
	//-------------------------------endendendend-11-------------------------------

	//------------------------------begin-10--------------------------------------
		if(BYTEArray[33]==1)	{
			output.setColor(Color.red.brighter());
			// Index 33 joins (100,140) and (140,100), the same points as index 32, with the centre
			// at (100,100) instead of (140,140). The odd indices 33..61 pair in this way with the
			// even index before them.
			output.drawArc(60,60,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[35]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(100,60,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[37]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(140,60,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[39]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(180,60,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[41]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(60,100,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[43]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(100,100,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[45]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(140,100,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[47]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(180,100,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[49]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(60,140,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[51]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(100,140,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[53]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(140,140,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[55]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(180,140,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[57]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(60,180,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[59]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(100,180,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[61]==1)	{
			output.setColor(Color.red.brighter());
			output.drawArc(140,180,80,80,/*Start*/270,/*Bogen*/90);
		}
	//-------------------------------endend-10--------------------------------



	//-----------beginbeginbegin-11---------------------------------------------------------
		if(BYTEArray[32]==2)	{
			output.setColor(Color.blue);
			output.drawArc(100,100,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[34]==2)	{
			output.setColor(Color.blue);
			output.drawArc(140,100,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[36]==2)	{
			output.setColor(Color.blue);
			output.drawArc(180,100,80,80,/*Start*/90,/*Bogen*/90);	}
		if(BYTEArray[38]==2)	{
			output.setColor(Color.blue);
			output.drawArc(220,100,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[40]==2)	{
			output.setColor(Color.blue);
			output.drawArc(100,140,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[42]==2)	{
			output.setColor(Color.blue);
			output.drawArc(140,140,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[44]==2)	{
			output.setColor(Color.blue);
			output.drawArc(180,140,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[46]==2)	{
			output.setColor(Color.blue);
			output.drawArc(220,140,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[48]==2)	{
			output.setColor(Color.blue);
			output.drawArc(100,180,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[50]==2)	{
			output.setColor(Color.blue);
			output.drawArc(140,180,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[52]==2)	{
			output.setColor(Color.blue);
			output.drawArc(180,180,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[54]==2)	{
			output.setColor(Color.blue);
			output.drawArc(220,180,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[56]==2)	{
			output.setColor(Color.blue);
			output.drawArc(100,220,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[58]==2)	{
			output.setColor(Color.blue);
			output.drawArc(140,220,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[60]==2)	{
			output.setColor(Color.blue);
			output.drawArc(180,220,80,80,/*Start*/90,/*Bogen*/90);
		}
		if(BYTEArray[62]==2)	{
			output.setColor(Color.blue);
			output.drawArc(220,220,80,80,/*Start*/90,/*Bogen*/90);
		}
	//-------------------------------endendendend-11-------------------------------

	//------------------------------begin-10--------------------------------------
		if(BYTEArray[33]==2)	{
			output.setColor(Color.blue);
			output.drawArc(60,60,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[35]==2)	{
			output.setColor(Color.blue);
			output.drawArc(100,60,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[37]==2)	{
			output.setColor(Color.blue);
			output.drawArc(140,60,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[39]==2)	{
			output.setColor(Color.blue);
			output.drawArc(180,60,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[41]==2)	{
			output.setColor(Color.blue);
			output.drawArc(60,100,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[43]==2)	{
			output.setColor(Color.blue);
			output.drawArc(100,100,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[45]==2)	{
			output.setColor(Color.blue);
			output.drawArc(140,100,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[47]==2)	{
			output.setColor(Color.blue);
			output.drawArc(180,100,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[49]==2)	{
			output.setColor(Color.blue);
			output.drawArc(60,140,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[51]==2)	{
			output.setColor(Color.blue);
			output.drawArc(100,140,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[53]==2)	{
			output.setColor(Color.blue);
			output.drawArc(140,140,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[55]==2)	{
			output.setColor(Color.blue);
			output.drawArc(180,140,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[57]==2)	{
			output.setColor(Color.blue);
			output.drawArc(60,180,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[59]==2)	{
			output.setColor(Color.blue);
			output.drawArc(100,180,80,80,/*Start*/270,/*Bogen*/90);
		}
		if(BYTEArray[61]==2)	{
			output.setColor(Color.blue);
			output.drawArc(140,180,80,80,/*Start*/270,/*Bogen*/90);
		}
	//----------------------ende------------------------------------------------------------------

		return output;
	}

		
	/**
	 * This method paints a single arc, red for the value 1 or blue for the
	 * value 2, together with the signal diagram of the inputs and the output
	 * that belongs to it.
		 *
     * @param		output  the <code>Graphics</code> to paint on
     * @param		Cntr the index of the arc to paint
	 * @param		value the state of that arc
     * @return		the same <code>Graphics</code>
     * @see         Graphics
	 */

	public Graphics drawHasardx(Graphics output, char Cntr, byte value)	{
		// Cntr uses the same numbering as the indices of drawHasard, and each case draws the same
		// box and start angle as that method. Only 0x00..0x1D and 0x20..0x3E match a case. For
		// 0x1E, 0x1F and any code from 0x3F up, nothing at all is drawn.
		if(Cntr==0x00)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(100,60,80,80,/*Start*/180,/*Bogen*/90);
				// The Draw helpers return the same Graphics they were given, so this assignment
				// keeps the same object.
				output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(100,60,80,80,/*Start*/180,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			// The input traces are drawn for any value, but the arc and the output trace only for
			// 1 or 2. With any other value the inputs therefore appear with no output beneath
			// them.
			output=Draw_xl01(output,0);
			output=Draw_x(output,1,/*HL*/0);
			// In every case one input switches at x=410 through a Draw_xf method and another at
			// x=440 through a Draw_xl method, while two stay constant. The output pulse of
			// Draw_y_1 or Draw_y_0 spans exactly that 30 px gap.
			output=Draw_xf01(output,2);
			output=Draw_x(output,3,/*HL*/0);
		}

			if(Cntr==0x01)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(60,100,80,80,/*Start*/0,/*Bogen*/90);
				output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(60,100,80,80,/*Start*/0,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xf01(output,0);
			output=Draw_x(output,1,/*HL*/0);
			output=Draw_xl01(output,2);
			output=Draw_x(output,3,/*HL*/0);
		}

			if(Cntr==0x02)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(140,60,80,80,/*Start*/180,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(140,60,80,80,/*Start*/180,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		 	output=Draw_xf10(output,1);
			output=Draw_x(output,0,/*HL*/1);
			output=Draw_xl10(output,2);
			output=Draw_x(output,3,/*HL*/0);
		}

			if(Cntr==0x03)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(100,100,80,80,/*Start*/0,/*Bogen*/90);
				output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(100,100,80,80,/*Start*/0,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			 output=Draw_xl10(output,1);
			output=Draw_x(output,0,/*HL*/1);
			output=Draw_xf10(output,2);
			output=Draw_x(output,3,/*HL*/0);
		}

			if(Cntr==0x04)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(180,60,80,80,/*Start*/180,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(180,60,80,80,/*Start*/180,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			 output=Draw_xl10(output,0);
			output=Draw_x(output,1,/*HL*/1);
			output=Draw_xf01(output,2);
			output=Draw_x(output,3,/*HL*/0);
		}

			if(Cntr==0x05)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(140,100,80,80,/*Start*/0,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(140,100,80,80,/*Start*/0,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			 output=Draw_xf10(output,0);
			output=Draw_x(output,1,/*HL*/1);
			output=Draw_xl01(output,2);
			output=Draw_x(output,3,/*HL*/0);
		}

			if(Cntr==0x06)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(220,60,80,80,/*Start*/180,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(220,60,80,80,/*Start*/180,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			 output=Draw_xl10(output,1);
			output=Draw_x(output,0,/*HL*/0);
			output=Draw_xf01(output,2);
			output=Draw_x(output,3,/*HL*/0);
		}

			if(Cntr==0x07)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(180,100,80,80,/*Start*/0,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(180,100,80,80,/*Start*/0,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		  	output=Draw_xf10(output,1);
			output=Draw_x(output,0,/*HL*/0);
			output=Draw_xl01(output,2);
			output=Draw_x(output,3,/*HL*/0);
		}

			if(Cntr==0x08)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(100,100,80,80,/*Start*/180,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(100,100,80,80,/*Start*/180,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		  	output=Draw_xl10(output,3);
			output=Draw_x(output,1,/*HL*/0);
			output=Draw_xf10(output,0);
			output=Draw_x(output,2,/*HL*/1);
		}

			if(Cntr==0x09)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(60,140,80,80,/*Start*/0,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(60,140,80,80,/*Start*/0,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		    output=Draw_xf10(output,3);
			output=Draw_x(output,1,/*HL*/0);
			output=Draw_xl10(output,0);
			output=Draw_x(output,2,/*HL*/1);
		}

			if(Cntr==0x0A)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(140,100,80,80,/*Start*/180,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(140,100,80,80,/*Start*/180,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			 output=Draw_xl01(output,1);
			output=Draw_x(output,0,/*HL*/1);
			output=Draw_xf01(output,3);
			output=Draw_x(output,2,/*HL*/1);
		}

			if(Cntr==0x0B)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(100,140,80,80,/*Start*/0,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(100,140,80,80,/*Start*/0,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		    output=Draw_xf01(output,1);
			output=Draw_x(output,0,/*HL*/1);
			output=Draw_xl01(output,3);
			output=Draw_x(output,2,/*HL*/1);
		}

			if(Cntr==0x0C)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(180,100,80,80,/*Start*/180,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(180,100,80,80,/*Start*/180,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		 	output=Draw_xl10(output,0);
			output=Draw_x(output,1,/*HL*/1);
			output=Draw_xf01(output,3);
			output=Draw_x(output,2,/*HL*/1);
		}

			if(Cntr==0x0D)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(140,140,80,80,/*Start*/0,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(140,140,80,80,/*Start*/0,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xf10(output,0);
			output=Draw_x(output,1,/*HL*/1);
			output=Draw_xl01(output,3);
			output=Draw_x(output,2,/*HL*/1);
		}

			if(Cntr==0x0E)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(220,100,80,80,/*Start*/180,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(220,100,80,80,/*Start*/180,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xl10(output,1);
			output=Draw_x(output,0,/*HL*/0);
			output=Draw_xf01(output,3);
			output=Draw_x(output,2,/*HL*/1);
		}

			if(Cntr==0x0F)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(180,140,80,80,/*Start*/0,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(180,140,80,80,/*Start*/0,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		  	output=Draw_xf10(output,1);
			output=Draw_x(output,0,/*HL*/0);
			output=Draw_xl01(output,3);
			output=Draw_x(output,2,/*HL*/1);
		}

			if(Cntr==0x10)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(100,140,80,80,/*Start*/180,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(100,140,80,80,/*Start*/180,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			// Here the later-switching input comes first in the order of calls. Each helper draws
			// its own fixed row, so the picture does not depend on this order.
			output=Draw_xl01(output,0);
			output=Draw_x(output,1,/*HL*/0);
			output=Draw_xf10(output,2);
			output=Draw_x(output,3,/*HL*/1);
		}

			if(Cntr==0x11)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(60,180,80,80,/*Start*/0,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(60,180,80,80,/*Start*/0,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xf01(output,0);
			output=Draw_x(output,1,/*HL*/0);
			output=Draw_xl10(output,2);
			output=Draw_x(output,3,/*HL*/1);
		}

			if(Cntr==0x12)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(140,140,80,80,/*Start*/180,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(140,140,80,80,/*Start*/180,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xl01(output,2);
			output=Draw_x(output,0,/*HL*/1);
			output=Draw_xf10(output,1);
			output=Draw_x(output,3,/*HL*/1);
		}

			if(Cntr==0x13)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(100,180,80,80,/*Start*/0,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(100,180,80,80,/*Start*/0,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xf01(output,2);
			output=Draw_x(output,0,/*HL*/1);
			output=Draw_xl10(output,1);
			output=Draw_x(output,3,/*HL*/1);
		}

			if(Cntr==0x14)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(180,140,80,80,/*Start*/180,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(180,140,80,80,/*Start*/180,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		 	output=Draw_xf01(output,0);
			output=Draw_x(output,1,/*HL*/1);
			output=Draw_xl01(output,2);
			output=Draw_x(output,3,/*HL*/1);
		}

			if(Cntr==0x15)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(140,180,80,80,/*Start*/0,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(140,180,80,80,/*Start*/0,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xl01(output,0);
			output=Draw_x(output,1,/*HL*/1);
			output=Draw_xf01(output,2);
			output=Draw_x(output,3,/*HL*/1);
		}

			if(Cntr==0x16)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(220,140,80,80,/*Start*/180,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(220,140,80,80,/*Start*/180,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xf01(output,1);
			output=Draw_x(output,0,/*HL*/0);
			output=Draw_xl01(output,2);
			output=Draw_x(output,3,/*HL*/1);
		}

			if(Cntr==0x17)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(180,180,80,80,/*Start*/0,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(180,180,80,80,/*Start*/0,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		 	output=Draw_xl01(output,1);
			output=Draw_x(output,0,/*HL*/0);
			output=Draw_xf01(output,2);
			output=Draw_x(output,3,/*HL*/1);
		}

			if(Cntr==0x18)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(100,180,80,80,/*Start*/180,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(100,180,80,80,/*Start*/180,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		 	output=Draw_xf10(output,3);
			output=Draw_x(output,1,/*HL*/0);
			output=Draw_xl01(output,0);
			output=Draw_x(output,2,/*HL*/0);
		}
			if(Cntr==0x19)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(60,220,80,80,/*Start*/0,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(60,220,80,80,/*Start*/0,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xl10(output,3);
			output=Draw_x(output,1,/*HL*/0);
			output=Draw_xf01(output,0);
			output=Draw_x(output,2,/*HL*/0);
		}
			if(Cntr==0x1A)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(140,180,80,80,/*Start*/180,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(140,180,80,80,/*Start*/180,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xf10(output,1);
			output=Draw_x(output,0,/*HL*/1);
			output=Draw_xl01(output,3);
			output=Draw_x(output,2,/*HL*/0);
		}
			if(Cntr==0x1B)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(100,220,80,80,/*Start*/0,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(100,220,80,80,/*Start*/0,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xl10(output,1);
			output=Draw_x(output,0,/*HL*/1);
			output=Draw_xf01(output,3);
			output=Draw_x(output,2,/*HL*/0);
		}
			if(Cntr==0x1C)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(180,180,80,80,/*Start*/180,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(180,180,80,80,/*Start*/180,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		 	output=Draw_xf01(output,0);
			output=Draw_x(output,1,/*HL*/1);
			output=Draw_xl01(output,3);
			output=Draw_x(output,2,/*HL*/0);
		}
			if(Cntr==0x1D)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(140,220,80,80,/*Start*/0,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(140,220,80,80,/*Start*/0,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xl01(output,0);
			output=Draw_x(output,1,/*HL*/1);
			output=Draw_xf01(output,3);
			output=Draw_x(output,2,/*HL*/0);
		}
			// Codes 0x1E and 0x1F have no case. The 90-degree arcs start at 0x20, which matches
			// index 32 of drawHasard.
			if(Cntr==0x20)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(100,100,80,80,/*Start*/90,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(100,100,80,80,/*Start*/90,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		   	output=Draw_xf10(output,0);
			output=Draw_x(output,1,/*HL*/0);
			output=Draw_xl01(output,2);
			output=Draw_x(output,3,/*HL*/0);
		}
			if(Cntr==0x21)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(60,60,80,80,/*Start*/270,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(60,60,80,80,/*Start*/270,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		   	output=Draw_xl10(output,0);
			output=Draw_x(output,1,/*HL*/0);
			output=Draw_xf01(output,2);
			output=Draw_x(output,3,/*HL*/0);
		}
			if(Cntr==0x22)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(140,100,80,80,/*Start*/90,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(140,100,80,80,/*Start*/90,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		 	output=Draw_xf10(output,1);
			output=Draw_x(output,0,/*HL*/1);
			output=Draw_xl01(output,2);
			output=Draw_x(output,3,/*HL*/0);
		}
			if(Cntr==0x23)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(100,60,80,80,/*Start*/270,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(100,60,80,80,/*Start*/270,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		 	output=Draw_xl10(output,1);
			output=Draw_x(output,0,/*HL*/1);
			output=Draw_xf01(output,2);
			output=Draw_x(output,3,/*HL*/0);
		}
			if(Cntr==0x24)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(180,100,80,80,/*Start*/90,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(180,100,80,80,/*Start*/90,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		 	output=Draw_xf01(output,0);
			output=Draw_x(output,1,/*HL*/1);
			output=Draw_xl01(output,2);
			output=Draw_x(output,3,/*HL*/0);
		}
			if(Cntr==0x25)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(140,60,80,80,/*Start*/270,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(140,60,80,80,/*Start*/270,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		 	output=Draw_xl01(output,0);
			output=Draw_x(output,1,/*HL*/1);
			output=Draw_xf01(output,2);
			output=Draw_x(output,3,/*HL*/0);
		}
			if(Cntr==0x26)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(220,100,80,80,/*Start*/90,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(220,100,80,80,/*Start*/90,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		 	output=Draw_xf01(output,1);
			output=Draw_x(output,0,/*HL*/0);
			output=Draw_xl01(output,2);
			output=Draw_x(output,3,/*HL*/0);
		}
			if(Cntr==0x27)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(180,60,80,80,/*Start*/270,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(180,60,80,80,/*Start*/270,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		 	output=Draw_xl01(output,1);
			output=Draw_x(output,0,/*HL*/0);
			output=Draw_xf01(output,2);
			output=Draw_x(output,3,/*HL*/0);
		}
			if(Cntr==0x28)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(100,140,80,80,/*Start*/90,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(100,140,80,80,/*Start*/90,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xf10(output,0);
			output=Draw_x(output,1,/*HL*/0);
			output=Draw_xl01(output,3);
			output=Draw_x(output,2,/*HL*/1);
		}
			if(Cntr==0x29)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(60,100,80,80,/*Start*/270,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(60,100,80,80,/*Start*/270,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		 	output=Draw_xl10(output,0);
			output=Draw_x(output,1,/*HL*/0);
			output=Draw_xf01(output,3);
			output=Draw_x(output,2,/*HL*/1);
		}
			if(Cntr==0x2A)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(140,140,80,80,/*Start*/90,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(140,140,80,80,/*Start*/90,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		  	output=Draw_xf10(output,3);
			output=Draw_x(output,0,/*HL*/1);
			output=Draw_xl01(output,1);
			output=Draw_x(output,2,/*HL*/1);
		}
			if(Cntr==0x2B)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(100,100,80,80,/*Start*/270,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(100,100,80,80,/*Start*/270,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		  	output=Draw_xl10(output,3);
			output=Draw_x(output,0,/*HL*/1);
			output=Draw_xf01(output,1);
			output=Draw_x(output,2,/*HL*/1);
		}
			if(Cntr==0x2C)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(180,140,80,80,/*Start*/90,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(180,140,80,80,/*Start*/90,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		 	output=Draw_xl10(output,0);
			output=Draw_x(output,1,/*HL*/1);
			output=Draw_xf10(output,3);
			output=Draw_x(output,2,/*HL*/1);
		}
			if(Cntr==0x2D)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(140,100,80,80,/*Start*/270,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(140,100,80,80,/*Start*/270,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		 	output=Draw_xf10(output,0);
			output=Draw_x(output,1,/*HL*/1);
			output=Draw_xl10(output,3);
			output=Draw_x(output,2,/*HL*/1);
		}
			if(Cntr==0x2E)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(220,140,80,80,/*Start*/90,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(220,140,80,80,/*Start*/90,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xf01(output,1);
			output=Draw_x(output,0,/*HL*/0);
			output=Draw_xl01(output,3);
			output=Draw_x(output,2,/*HL*/1);
			}
			if(Cntr==0x2F)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(180,100,80,80,/*Start*/270,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(180,100,80,80,/*Start*/270,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xl01(output,1);
			output=Draw_x(output,0,/*HL*/0);
			output=Draw_xf01(output,3);
			output=Draw_x(output,2,/*HL*/1);
			}
			if(Cntr==0x30)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(100,180,80,80,/*Start*/90,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(100,180,80,80,/*Start*/90,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xl01(output,0);
			output=Draw_x(output,1,/*HL*/0);
			output=Draw_xf01(output,2);
			output=Draw_x(output,3,/*HL*/1);
			}
			if(Cntr==0x31)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(60,140,80,80,/*Start*/270,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(60,140,80,80,/*Start*/270,/*Bogen*/90);
				output=Draw_y_0(output);
			}
		 	output=Draw_xf01(output,0);
			output=Draw_x(output,1,/*HL*/0);
			output=Draw_xl01(output,2);
			output=Draw_x(output,3,/*HL*/1);
			}
			if(Cntr==0x32)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(140,180,80,80,/*Start*/90,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(140,180,80,80,/*Start*/90,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xl01(output,1);
			output=Draw_x(output,0,/*HL*/1);
			output=Draw_xf01(output,2);
			output=Draw_x(output,3,/*HL*/1);
			}
			if(Cntr==0x33)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(100,140,80,80,/*Start*/270,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(100,140,80,80,/*Start*/270,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xf01(output,1);
			output=Draw_x(output,0,/*HL*/1);
			output=Draw_xl01(output,2);
			output=Draw_x(output,3,/*HL*/1);
			}
			if(Cntr==0x34)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(180,180,80,80,/*Start*/90,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(180,180,80,80,/*Start*/90,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xl10(output,0);
			output=Draw_x(output,1,/*HL*/1);
			output=Draw_xf01(output,2);
			output=Draw_x(output,3,/*HL*/1);
			}
			if(Cntr==0x35)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(140,140,80,80,/*Start*/270,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(140,140,80,80,/*Start*/270,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xf10(output,0);
			output=Draw_x(output,1,/*HL*/1);
			output=Draw_xl01(output,2);
			output=Draw_x(output,3,/*HL*/1);
			}
			if(Cntr==0x36)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(220,180,80,80,/*Start*/90,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(220,180,80,80,/*Start*/90,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xl10(output,1);
			output=Draw_x(output,0,/*HL*/0);
			output=Draw_xf01(output,2);
			output=Draw_x(output,3,/*HL*/1);
			}
			if(Cntr==0x37)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(180,140,80,80,/*Start*/270,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(180,140,80,80,/*Start*/270,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xf10(output,1);
			output=Draw_x(output,0,/*HL*/0);
			output=Draw_xl01(output,2);
			output=Draw_x(output,3,/*HL*/1);
			}
			if(Cntr==0x38)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(100,220,80,80,/*Start*/90,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(100,220,80,80,/*Start*/90,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xl01(output,0);
			output=Draw_x(output,1,/*HL*/0);
			output=Draw_xf01(output,3);
			output=Draw_x(output,2,/*HL*/0);
			}
			if(Cntr==0x39)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(60,180,80,80,/*Start*/270,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(60,180,80,80,/*Start*/270,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xf01(output,0);
			output=Draw_x(output,1,/*HL*/0);
			output=Draw_xl01(output,3);
			output=Draw_x(output,2,/*HL*/0);
			}
			if(Cntr==0x3A)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(140,220,80,80,/*Start*/90,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(140,220,80,80,/*Start*/90,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xl01(output,1);
			output=Draw_x(output,0,/*HL*/1);
			output=Draw_xf01(output,3);
			output=Draw_x(output,2,/*HL*/0);
			}
			if(Cntr==0x3B)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(100,180,80,80,/*Start*/270,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(100,180,80,80,/*Start*/270,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xf01(output,1);
			output=Draw_x(output,0,/*HL*/1);
			output=Draw_xl01(output,3);
			output=Draw_x(output,2,/*HL*/0);
			}
			if(Cntr==0x3C)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(180,220,80,80,/*Start*/90,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(180,220,80,80,/*Start*/90,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xl10(output,0);
			output=Draw_x(output,1,/*HL*/1);
			output=Draw_xf01(output,3);
			output=Draw_x(output,2,/*HL*/0);
			}
			if(Cntr==0x3D)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(140,180,80,80,/*Start*/270,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(140,180,80,80,/*Start*/270,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xf10(output,0);
			output=Draw_x(output,1,/*HL*/1);
			output=Draw_xl01(output,3);
			output=Draw_x(output,2,/*HL*/0);
			}
			if(Cntr==0x3E)	{
			if(value==1)	{
				output.setColor(Color.red.brighter());
				output.drawArc(220,220,80,80,/*Start*/90,/*Bogen*/90);
				 output=Draw_y_1(output);
			}
			if(value==2)	{
				output.setColor(Color.blue);
				output.drawArc(220,220,80,80,/*Start*/90,/*Bogen*/90);
				output=Draw_y_0(output);
			}
			output=Draw_xl10(output,1);
			output=Draw_x(output,0,/*HL*/0);
			output=Draw_xf01(output,3);
			output=Draw_x(output,2,/*HL*/0);
			}
		return output;
	}



	// Output signal with a short high pulse between x=410 and x=440.
	private Graphics Draw_y_1(Graphics Draw)	{
		// The output rests low at y=170 and is high at y=160 only between x=410 and x=440. That is
		// the interval between the two input changes.
		Draw.setColor(Color.black);
		Draw.drawLine(350,170,410,170);
		Draw.drawLine(410,160,440,160);
		Draw.drawLine(440,170, 510,170);
		Draw.drawLine(410,160,410,170);
		Draw.drawLine(440,160,440,170);
	return Draw;
	}



	// Output signal with a short low pulse between x=410 and x=440.
	private Graphics Draw_y_0(Graphics Draw)	{
		Draw.setColor(Color.black);
		// The output rests high at y=160 and drops to y=170 only between x=410 and x=440.
		Draw.drawLine(350,160,410,160);
		Draw.drawLine(410,170,440,170);
		Draw.drawLine(440,160, 510,160);
		Draw.drawLine(410,170,410,160);
		Draw.drawLine(440,170,440,160);
	return Draw;
	}



	// Constant signal of input i; H=1 draws it 10 pixels higher (logical 1).
	private Graphics Draw_x(Graphics Draw, int i , int H)	{
		Draw.setColor(Color.black);
		// drawHasardx numbers x1 as input 0 and x0 as input 1, in the order of the K-map header,
		// so here and in the helpers below those two swap onto the rows labelled x0 and x1.
		i = i < 2 ? 1 - i : i;
		// The row of input i is 30 px below the row of input i-1, and the high level is 10 px
		// above the low one. For example, i=3 and H=1 give y=50+90-10=130. The output trace at y
		// 160/170 therefore sits below input 3.
		Draw.drawLine(350,50+(i*30)-(H*10),510,50+(i*30)-(H*10));
	return Draw;
	}



	// Input i rises from 0 to 1 at x=410.
	private Graphics Draw_xf01(Graphics Draw, int i)	{
		Draw.setColor(Color.black);
		i = i < 2 ? 1 - i : i;
		// The low level is at 50+30i and the high level 10 px above it. For i=0 (x1) the trace is
		// at y=80 until x=410, rises there, and stays at y=70 up to x=510.
		Draw.drawLine(350,50+(i*30),410,50+(i*30));
		Draw.drawLine(410,40+(i*30), 510,40+(i*30));
		Draw.drawLine(410,50+(i*30),410,40+(i*30));
	return Draw;
	}


	// Input i falls from 1 to 0 at x=410.
	private Graphics Draw_xf10(Graphics Draw, int i)	{
		Draw.setColor(Color.black);
		i = i < 2 ? 1 - i : i;
		// This is the mirror of Draw_xf01. For i=0 (x1) the trace starts high at y=70, drops at
		// x=410, and runs at y=80 up to x=510.
		Draw.drawLine(350,40+(i*30),410,40+(i*30));
		Draw.drawLine(410,50+(i*30), 510,50+(i*30));
		Draw.drawLine(410,40+(i*30),410,50+(i*30));
	return Draw;
	}



	// Input i rises from 0 to 1 at x=440.
	private Graphics Draw_xl01(Graphics Draw, int i)	{
		// This method sets no colour of its own, so it draws in whatever colour the Graphics
		// currently holds; black must already be set. It switches at x=440, 30 px after the
		// Draw_xf methods.
		i = i < 2 ? 1 - i : i;
		Draw.drawLine(350,50+(i*30),440,50+(i*30));
		Draw.drawLine(440,40+(i*30),510,40+(i*30));
		Draw.drawLine(440,50+(i*30),440,40+(i*30));
	return Draw;
	}



	// Input i falls from 1 to 0 at x=440.
	private Graphics Draw_xl10(Graphics Draw, int i)	{
		Draw.setColor(Color.black);
		i = i < 2 ? 1 - i : i;
		// For i=2 the trace is high at y=100 up to x=440 and low at y=110 after it.
		Draw.drawLine(350,40+(i*30),440,40+(i*30));
		Draw.drawLine(440,50+(i*30),510,50+(i*30));
		Draw.drawLine(440,40+(i*30),440,50+(i*30));
	return Draw;
	}


	/**
	 * Repaints the whole surface: the Karnaugh plan first, then either the arcs or one of the
	 * examples.
	 */
	@Override
	public void paint(Graphics g)	{


		// The whole 600x500 area is cleared first, so nothing from an earlier repaint remains,
		// whichever branch runs.
		g.clearRect(0,0,600,500);
		// The plan is drawn before the arcs so that the arcs appear on top of it. The returned
		// Graphics is used for everything after this.
		g=	new KarnaughPlan().drawKarnaugh(g,b_bytes,deutsch);
		// allClick takes precedence over nextClick. If neither is set, only the plan is shown.
		// nextClick draws the single arc at counter together with its value from b_bytes2.
		if(dynClick!=true)	{
			if(allClick)
				drawHasard(g,b_bytes2);
			else if(nextClick)
				drawHasardx(g,counter,b_bytes2[counter]);
		}
		else	{
			// Only the values 0x00, 0x01 and 0x02 select an example. Any other value leaves just
			// the plan.
			if(example==0x00)
				g=	new FktExample().drawExample1(g);
			else if(example==0x01)
				g=	new FktExample().drawExample2(g);
			else if(example==0x02)
				g=	new FktExample().drawExample3(g);
		}
	}
}
