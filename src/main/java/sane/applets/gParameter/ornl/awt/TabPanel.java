/*
 * A tabbed container that puts a left-aligned row of TabItems above a TabCardPanel whose
 * CardLayout holds one card per label. Selection can come from clicking a tab (through action),
 * from Ctrl+Tab and Ctrl+Shift+Tab, or from a call to select by name or by direction. Every path
 * ends in select(TabItem), which updates tpActiveItem, repaints both tabs and the body, and shows
 * the card whose key matches the tab's name.
 */
package sane.applets.gParameter.ornl.awt;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Panel;

public class TabPanel extends Panel
{
	public static final int		TP_Next				= 0;

	public static final int		TP_Previous			= 1;

	public int getTabItemsHeight()
	{
		return tpItemPanel.preferredSize().height;
	}

	protected TabItem			tpActiveItem		= null;

	protected Panel				tpCardPanel;

	protected Panel				tpItemPanel;

	public TabPanel()
	{
		super();
		setLayout( new BorderLayout( 0 , 0 ) );
		add( "North" , tpItemPanel = new Panel() );
		add( "Center" , tpCardPanel = new TabCardPanel() );
		tpItemPanel.setLayout( new FlowLayout( FlowLayout.LEFT , 0 , 0 ) );
	}

	public TabPanel(Color bgcolor)
	{
		this();
		tpCardPanel.setBackground( bgcolor );
	}

	public boolean action(Event event,Object what)
	{
		boolean handled = false;

		if( what instanceof String && event.target instanceof TabItem )
		{
			select( ( TabItem )event.target );
			handled = true;
		}
		return false;
	}

	public void addItem(String label,Component card)
	{
		TabItem item;

		// Each tab is filled with the body's background colour, and the card is stored under the
		// same label, so the tab name and the card key match.
		tpItemPanel.add( item = new TabItem( label , tpCardPanel.getBackground() ) );
		tpCardPanel.add( label , card );
		// Only the first tab added becomes active. A CardLayout also shows its first card by
		// default, so the two agree.
		if( tpActiveItem == null )
		{
			tpActiveItem = item;
			item.setState( true );
		}
	}

	protected TabItem findTabItem(String name)
	{
		TabItem item = null;
		Component[] items;

		items = tpItemPanel.getComponents();
		for( int i = 0 ; i < items.length ; i++ )
		{
			if( items[i] instanceof TabItem )
			{
				if( ( ( TabItem )items[i] ).getName().equals( name ) )
				{
					item = ( TabItem )items[i];
					break;
				}
			}
		}
		return item;
	}

	public TabItem getActiveItem()
	{
		return tpActiveItem;
	}

	public boolean keyDown(Event event,int key)
	{
		boolean handled = false;

		// Ctrl+Shift+Tab moves back and Ctrl+Tab moves forward; all other keys go to the
		// superclass.
		if( key == '\t' )
		{
			if( event.controlDown() && event.shiftDown() )
			{
				select( TP_Previous );
				handled = true;
			}
			else if( event.controlDown() )
			{
				select( TP_Next );
				handled = true;
			}
		}
		return handled ? true : super.keyDown( event , key );
	}

	public void select(int mode)
	{
		Component[] items = tpItemPanel.getComponents();

		if( tpActiveItem != null )
		{
			int i;

			for( i = 0 ; i < items.length ; i++ )
			{
				if( items[i] == tpActiveItem )
				{
					break;
				}
			}
			// If the active tab is no longer among the row's components, selection falls back to
			// the first one.
			if( i >= items.length )
			{
				select( ( TabItem )items[0] );
				return;
			}
			// The index wraps around at both ends. Example: with three tabs, Previous from index 0
			// goes to 2, and Next from 2 goes to 0.
			if( mode == TP_Previous )
			{
				select( ( TabItem )items[i == 0 ? items.length - 1 : i - 1] );
				return;
			}
			select( ( TabItem )items[i == items.length - 1 ? 0 : i + 1] );
			return;
		}
		select( ( TabItem )items[0] );
	}

	public void select(String name)
	{
		TabItem item;

		if( ( item = findTabItem( name ) ) != null )
		{
			select( item );
		}
	}

	protected void select(TabItem item)
	{
		if( item != null )
		{
			if( tpActiveItem != null && tpActiveItem != item )
			{
				tpActiveItem.setState( false );
				tpActiveItem.repaint();
			}
			tpActiveItem = item;
			tpActiveItem.setState( true );
			tpActiveItem.repaint();
			// The body is repainted so its top edge has the gap under the new active tab.
			tpCardPanel.repaint();
			( ( CardLayout )tpCardPanel.getLayout() ).show( tpCardPanel , item.getName() );
		}
	}

} // TabPanel
