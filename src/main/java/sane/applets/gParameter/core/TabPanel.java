/*
 * Builds a tabbed container from AWT parts: a row of TabItem buttons in the North strip and a
 * CardLayout card panel below it that shows one component at a time. addItem puts a tab into the
 * strip and its component into the card panel under the same title, and the first tab added
 * becomes active. A click, a title, a direction or Ctrl+Tab each lead to select(TabItem). That
 * method moves the active flag between tabs and shows the card whose key is the tab's name.
 * tpActiveItem is the shared state that ties the strip to the visible card.
 */
package sane.applets.gParameter.core;

import java.awt.AWTKeyStroke;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Panel;
import java.util.Collections;

public class TabPanel extends Panel {
  public static final int TP_Next = 0;
  public static final int TP_Previous = 1;
  
  /**
   * Null before the first tab is added and after removeAllItems, so the next addItem makes its new
   * tab the active one.
   */
  protected TabItem tpActiveItem = null;
  protected Panel tpItemPanel, tpCardPanel;
  
  public int getTabItemsHeight() {
    return ((Component)tpItemPanel).preferredSize().height;
  }
  
  public void dontPaintLeftBorder() {
    ((TabCardPanel)this.tpCardPanel).paint_left_border = false;
  }
  
  public TabPanel()
  {
    super();
    setLayout(new BorderLayout(0, 0));
    add("North", tpItemPanel = new Panel());
    add("Center", tpCardPanel = new TabCardPanel());
    tpItemPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
    // Ctrl+Tab and Ctrl+Shift+Tab are left to keyDown instead of moving the focus.
    setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.singleton(AWTKeyStroke.getAWTKeyStroke("TAB")));
    setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.singleton(AWTKeyStroke.getAWTKeyStroke("shift TAB")));
  }
  
  /**
   * addItem gives each new TabItem the card panel's background, so the tabs take on the colour set
   * here.
   */
  public TabPanel(Color bgcolor) {
    this();
    tpCardPanel.setBackground(bgcolor);
  }
  
  /**
   * An action from a TabItem whose argument is a String is taken as a click on that tab and
   * selects it.
   */
  public boolean action(Event event, Object what) {
    boolean retval = false;
    if (what instanceof String && event.target instanceof TabItem) {
      select((TabItem)event.target);
      retval = true;
    }
    return false;
  }
  
  /**
   * The title keys both the tab and the card, and validating at the end lays out the new tab at
   * once.
   */
  public void addItem(String tabtitle, Component comp) {
    TabItem item;
    tpItemPanel.add(item = new TabItem(tabtitle, tpCardPanel.getBackground()));
    tpCardPanel.add(tabtitle, comp);
    if (tpActiveItem == null) {
      tpActiveItem = item;
      tpActiveItem.setState(true);
    }
    tpItemPanel.invalidate(); tpCardPanel.invalidate(); invalidate();
    validate();
  }
  
  public void addItem(String tabtitle, Component comp, int position) {
    TabItem item;
    tpItemPanel.add(
      item = new TabItem(tabtitle, tpCardPanel.getBackground()), 
      position);
    tpCardPanel.add(tabtitle, comp);
    if (tpActiveItem == null) {
      tpActiveItem = item;
      tpActiveItem.setState(true);
    }
    tpItemPanel.invalidate(); tpCardPanel.invalidate(); invalidate();
    validate();
  }
  
  /**
   * select(0) passes TP_Next. If the removed tab was the active one it is no longer in the strip,
   * so the first tab is chosen; otherwise the tab after the active one is. The length check keeps
   * select(int) off an empty strip.
   */
  public void removeItem(String tabtitle, Component comp) {
    TabItem item = findTabItem(tabtitle);
    tpItemPanel.remove(item);
    tpCardPanel.remove(comp);
    if (tpItemPanel.getComponents().length > 0)
      select(0);
  }
  
  public void removeAllItems() {
    tpItemPanel.removeAll();
    tpCardPanel.removeAll();
    tpActiveItem = null;
  }
  
  public TabItem findTabItem(String tabtitle) {
    TabItem item = null;
    Component items[] = tpItemPanel.getComponents();
    for (int i = 0; i < items.length; i++) {
      if (items[i] instanceof TabItem)
        if (((TabItem)items[i]).getName().equals(tabtitle)) {
          item = (TabItem)items[i];
          break;
        }
    }
    return item;
  }
    
  public TabItem getActiveItem() { return tpActiveItem; }
  
  public boolean keyDown(Event event, int key) {
    boolean retval = false;
    // Ctrl+Shift+Tab goes to the previous tab and Ctrl+Tab to the next, as a click on that tab
    // does: the tab takes the focus from the hidden card and sends its action event. Other keys go
    // to the superclass.
    if (key == event.TAB) {
      if (event.controlDown() && event.shiftDown()) {
        select(TP_Previous);
        retval = true;
      } else if (event.controlDown()) {
        select(TP_Next);
        retval = true;
      }
    }
    if (retval) {
      tpActiveItem.requestFocus();
      tpActiveItem.deliverEvent(new Event(tpActiveItem, Event.ACTION_EVENT, tpActiveItem.getName()));
      return true;
    }
    return super.keyDown(event, key);
  }
  
  /**
   * Finds the active tab's position and steps one place with wrap-around: with three tabs and the
   * first active, TP_Previous picks the third and TP_Next the second. If no tab is active, or the
   * active one is not in the strip, the first tab is chosen, so the strip must hold at least one
   * tab.
   */
  public void select(int direction) {
    Component[] items = tpItemPanel.getComponents();
    int i = 0;
    if (tpActiveItem != null) {
      for (; ((i < items.length) && (items[i] != tpActiveItem)); i++)
        ;
      if (i < items.length) {
        if (direction == TP_Previous) 
          select((TabItem)items[((i == 0) ? (items.length - 1) : (i - 1))]);
        else
          select((TabItem)items[((i == (items.length - 1))?0:(i + 1))]);
      } else select((TabItem)items[0]);
    } else {
      select((TabItem)items[0]);
    }
  }
  
  public void select(String tabtitle) {
    TabItem item;
    if ((item = findTabItem (tabtitle))!=null)
      select(item);
  }
  
  /**
   * The old tab is cleared only when it differs, so reselecting the active tab just repaints it.
   * The card is shown by item.getName(), so a tab's name must equal the title its card was added
   * under.
   */
  protected void select(TabItem item) {
    if (item != null) {
      if (tpActiveItem != null && tpActiveItem != item) {
        tpActiveItem.setState (false);
        tpActiveItem.repaint  ();
      }
      tpActiveItem = item;
      tpActiveItem.setState (true);
      tpActiveItem.repaint  ();
      tpCardPanel .repaint  ();
      ((CardLayout)tpCardPanel.getLayout()).show(tpCardPanel, item.getName());
    }
  }
}
