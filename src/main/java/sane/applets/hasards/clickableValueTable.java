/*
 * Makes the inherited value table react to the mouse. Presses and moves on the table itself pass
 * the pointer's y coordinate to repaintCell, with true for a press and false for a move, and are
 * consumed; other events go to the parent class.
 */
package sane.applets.hasards;

import java.awt.Event;

class clickableValueTable extends drawValueTable
{
	private static final long serialVersionUID = -3942702099863782688L;

	void clickableValueTable_MouseMove (Event event)
	{
		repaintCell (event.y, false);
	}

	void clickableValueTable_MouseDown (Event event)
	{
		repaintCell (event.y, true);
	}

	public boolean handleEvent (Event event)
	{
		if (event.target == this)
		{
			if (event.id == Event.MOUSE_DOWN)
			{
				clickableValueTable_MouseDown (event);
				return true;
			}
		}
		
		if (event.target == this)
		{
			if (event.id == Event.MOUSE_MOVE)
			{
				clickableValueTable_MouseMove (event);
				return true;
			}
		}
		
		return super.handleEvent (event);
	}
}
