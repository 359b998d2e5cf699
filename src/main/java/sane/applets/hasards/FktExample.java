/*
 * Draws three fixed sample pictures on a Graphics passed in by the caller. Each one draws a
 * coloured curve with a short straight line on the left. It then draws black step-shaped traces in
 * the area from x 350 to 510, made of horizontal runs joined by vertical jumps at x 390, 430 or
 * 470. Each method returns the same Graphics it was given.
 */
package sane.applets.hasards;

import java.awt.Color;
import java.awt.Graphics;

class FktExample
{
	public Graphics drawExample1(Graphics g)
	{
		// Only the trace area (x 350 to 514, y 10 to 209) is cleared before drawing. The curve
		// area on the left is drawn over whatever is already there.
		g.clearRect( 350 , 10 , 165 , 200 );

		g.setColor( Color.magenta.brighter() );
		// The quarter arc from 0 to 90 degrees in the 80-pixel box at (100,140) ends at (180,180),
		// where the vertical line to y 220 starts.
		g.drawArc( 100 , 140 , 80 , 80 , 0 , 90 );
		g.drawLine( 180 , 180 , 180 , 220 );

		g.setColor( Color.black );
		g.drawLine( 350 , 50 , 390 , 50 );
		g.drawLine( 390 , 40 , 510 , 40 );

		g.drawLine( 390 , 40 , 390 , 50 );

		g.drawLine( 350 , 70 , 510 , 70 );

		g.drawLine( 350 , 100 , 470 , 100 );
		g.drawLine( 470 , 110 , 510 , 110 );
		g.drawLine( 470 , 100 , 470 , 110 );

		g.drawLine( 350 , 140 , 430 , 140 );
		g.drawLine( 430 , 130 , 510 , 130 );
		g.drawLine( 430 , 130 , 430 , 140 );

		// The last trace switches between y 160 and y 170 at each of x 390, 430 and 470, so it has
		// three steps.
		g.drawLine( 350 , 160 , 390 , 160 );
		g.drawLine( 390 , 170 , 430 , 170 );
		g.drawLine( 430 , 160 , 470 , 160 );
		g.drawLine( 470 , 170 , 510 , 170 );

		g.drawLine( 390 , 160 , 390 , 170 );
		g.drawLine( 430 , 160 , 430 , 170 );
		g.drawLine( 470 , 160 , 470 , 170 );
		return g;
	}

	public Graphics drawExample2(Graphics g)
	{
		g.clearRect( 350 , 10 , 165 , 200 );

		// This picture matches the first one except for its colour and its last trace, which
		// starts at y 170 instead of 160.
		g.setColor( Color.green.brighter() );
		g.drawArc( 100 , 140 , 80 , 80 , 0 , 90 );
		g.drawLine( 180 , 180 , 180 , 220 );

		g.setColor( Color.black );
		g.drawLine( 350 , 50 , 390 , 50 );
		g.drawLine( 390 , 40 , 510 , 40 );

		g.drawLine( 390 , 40 , 390 , 50 );

		g.drawLine( 350 , 70 , 510 , 70 );

		g.drawLine( 350 , 100 , 470 , 100 );
		g.drawLine( 470 , 110 , 510 , 110 );
		g.drawLine( 470 , 100 , 470 , 110 );

		g.drawLine( 350 , 140 , 430 , 140 );
		g.drawLine( 430 , 130 , 510 , 130 );
		g.drawLine( 430 , 130 , 430 , 140 );

		g.drawLine( 350 , 170 , 390 , 170 );
		g.drawLine( 390 , 160 , 430 , 160 );
		g.drawLine( 430 , 170 , 470 , 170 );
		g.drawLine( 470 , 160 , 510 , 160 );

		g.drawLine( 390 , 160 , 390 , 170 );
		g.drawLine( 430 , 160 , 430 , 170 );
		g.drawLine( 470 , 160 , 470 , 170 );

		return g;
	}

	public Graphics drawExample3(Graphics g)
	{
		g.clearRect( 350 , 10 , 165 , 200 );

		g.setColor( Color.green.brighter() );
		// The arc from 180 to 270 degrees is the lower-left quarter. It starts at (100,140), which
		// is where the vertical line from (100,100) ends.
		g.drawArc( 100 , 100 , 80 , 80 , 180 , 90 );
		g.drawLine( 100 , 100 , 100 , 140 );

		g.setColor( Color.black );
		g.drawLine( 350 , 50 , 510 , 50 );

		g.drawLine( 350 , 80 , 470 , 80 );
		g.drawLine( 470 , 70 , 510 , 70 );
		g.drawLine( 470 , 70 , 470 , 80 );

		g.drawLine( 350 , 110 , 390 , 110 );
		g.drawLine( 390 , 100 , 510 , 100 );
		g.drawLine( 390 , 100 , 390 , 110 );

		g.drawLine( 350 , 140 , 430 , 140 );
		g.drawLine( 430 , 130 , 510 , 130 );
		g.drawLine( 430 , 130 , 430 , 140 );

		g.drawLine( 350 , 170 , 390 , 170 );
		g.drawLine( 390 , 160 , 430 , 160 );
		g.drawLine( 430 , 170 , 470 , 170 );
		g.drawLine( 470 , 160 , 510 , 160 );

		g.drawLine( 390 , 160 , 390 , 170 );
		g.drawLine( 430 , 160 , 430 , 170 );
		g.drawLine( 470 , 160 , 470 , 170 );

		return g;
	}

	public FktExample() {}
}
