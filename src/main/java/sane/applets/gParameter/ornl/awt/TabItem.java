/*
 * A single tab label painted as a box with bevelled top corners. A click sends an action event
 * carrying the label; TabPanel catches it and calls setState, and the state decides whether the
 * tab is drawn raised. The size is measured once from the font and then cached in tiSize, so both
 * preferredSize and minimumSize report the same cached value.
 */
package sane.applets.gParameter.ornl.awt;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class TabItem extends Canvas
{
	private static final long	serialVersionUID	= 1L;

	public final static Color	TI_MinorShadowColor	= new Color( 125 , 125 , 125 );

	protected Color				tiPaintColor		= null;

	protected String			tiName;

	protected static Dimension	TI_Margin			= new Dimension( 6 , 4 );

	protected Dimension			tiSize				= null;

	protected static int		TI_SelectRaiseHt	= 2;

	protected boolean			tiState;

	public TabItem(String name)
	{
		super();
		tiName = name;
	}

	public TabItem(String name,Color color)
	{
		this( name );
		tiPaintColor = color;
	}

	/**
	 * The size is computed only while nothing is cached, so a later font change has no effect.
	 * Example: text 40 wide with ascent 10 and descent 3 gives 40+2*6 = 52 by 10+3+2*4+2 = 23.
	 */
	protected Dimension computeSize(Graphics gfx)
	{
		FontMetrics fm;

		if( tiSize == null && tiName != null && gfx != null )
		{
			if( ( fm = gfx.getFontMetrics() ) != null )
			{
				tiSize = new Dimension( fm.stringWidth( tiName ) + ( TI_Margin.width << 1 ) , fm.getAscent()
						+ fm.getDescent() + ( TI_Margin.height << 1 ) + TI_SelectRaiseHt );
			}
		}
		return tiSize;
	}

	/**
	 * getGraphics may return null before the component is displayed; computeSize then leaves the
	 * size null. The Graphics is always disposed, because it is created for this call only.
	 */
	private Dimension measureSize()
	{
		Graphics gfx = getGraphics();
		try
		{
			return computeSize( gfx );
		}
		finally
		{
			if( gfx != null )
			{
				gfx.dispose();
			}
		}
	}

	public String getName()
	{
		return tiName;
	}

	public boolean getState()
	{
		return tiState;
	}

	public java.awt.Dimension minimumSize()
	{
		return tiSize == null ? measureSize() : tiSize;
	}

	/**
	 * The event goes up the parent chain to TabPanel.action, which uses the String argument to
	 * select this tab.
	 */
	public boolean mouseUp(java.awt.Event evt,int x,int y)
	{
		deliverEvent( new Event( this , Event.ACTION_EVENT , tiName ) );
		return true;
	}

	/**
	 * The six points trace the outline from the bottom left, up, across the top and down the right
	 * side. Segments 0–2 (left side, corner, top) are white and segments 3–4 (corner, right side)
	 * are black, which gives a raised look.
	 */
	public void paint(Graphics gfx)
	{
		Dimension size = size();
		// A selected tab starts at y 0; the others start 2 pixels lower, so the active tab stands
		// higher.
		int top = tiState ? 0 : TI_SelectRaiseHt;
		int []xpts =
			{
					0,
					0,
					2,
					size.width - 3,
					size.width - 1,
					size.width - 1,
			};
		int []ypts =
			{
					size.height - 1,
					top + 2,
					top,
					top,
					top + 2,
					size.height - 1,
			};

		if( tiPaintColor != null )
		{
			gfx.setColor( tiPaintColor );
			gfx.fillRect( 0 , 0 , size.width , size.height );
		}
		gfx.setColor( Color.black );
		for( int i = 3 ; i < 5 ; i++ )
		{
			gfx.drawLine( xpts[i] , ypts[i] , xpts[i + 1] , ypts[i + 1] );
		}
		gfx.setColor( Color.white );
		for( int i = 0 ; i < 3 ; i++ )
		{
			gfx.drawLine( xpts[i] , ypts[i] , xpts[i + 1] , ypts[i + 1] );
		}
		gfx.setColor( TI_MinorShadowColor );
		gfx.drawLine( xpts[4] - 1 , ypts[4] , xpts[4] - 1 , ypts[5] );
		if( tiName != null )
		{
			FontMetrics fm = gfx.getFontMetrics();

			gfx.setColor( getForeground() );
			// Subtraction binds tighter than >>, so x is (width - textWidth) / 2. Example: 52 and
			// 40 give x = 6, which is the margin.
			gfx.drawString( tiName , size.width - fm.stringWidth( tiName ) >> 1 , ( size.height + fm.getAscent()
					- fm.getDescent() >> 1 )
					+ top );
		}
	}

	public java.awt.Dimension preferredSize()
	{
		return tiSize == null ? measureSize() : tiSize;
	}

	public void setName(String name)
	{
		tiName = name;
	}

	/**
	 * A null argument keeps any size already cached, because computeSize only measures while
	 * tiSize is null.
	 */
	public void setSize(Dimension size)
	{
		tiSize = size == null ? measureSize() : size;
	}

	public void setState(boolean on)
	{
		tiState = on;
	}

}
