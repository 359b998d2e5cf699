/*
 * Canvas button that opens and closes a row's ContextMenu. The first click asks the view to show
 * the menu at this selector's height, and the selector stays pinned. The second click hides the
 * menu, writes the choice into the model and posts an action event. While clicked, move and hide
 * are ignored, so the selector can be neither moved nor hidden before OK.
 */
package sane.applets.gParameter.core.truthtable;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;

public class Selector extends Canvas {
	
  private ContextMenu menu;
  private TruthTableView view;
  private Color std_color,bg_color;
  private boolean clicked = false;
  
  public Selector(TruthTableView view, ContextMenu menu) {
    
    this.menu = menu;
    this.view = view;
    setBackground(Color.lightGray);
  }
  
  public void paint(Graphics g) {
    	
    Dimension size = size();
    int direction;
    int y = size.height/2 + (getFontMetrics(getFont()).getAscent())/2;
    if (!clicked) {
      g.drawString("Click!",5,y);
      direction = -5;
    } else {
      g.drawString("OK",10,y);
      direction = -15;
    }
    std_color = g.getColor();
    bg_color  = getBackground();
    g.setColor(bg_color.brighter());
    g.drawRect(1,1,size.width-2,size.height-1);
    g.setColor(bg_color.darker());
    g.drawRect(0,0,size.width -2,size.height-1);
    g.setColor(Color.black);
    g.drawLine(size.width-1,0,size.width-1,size.height-1);
    g.setColor(std_color);
    int h = size.height/2;
    // The base stays at width-10. The tip lies at width-5 before the click, so the arrow points
    // right, and at width-15 after it, so it points left.
    int[] xp = { 
      size.width - 10, size.width + direction, size.width - 10 };
    int[] yp = { 
      h + 5, h, h - 5 };
    g.fillPolygon(xp,yp,3);
  }
  
  public boolean mouseUp(Event e, int x, int y) {
    
    if (clicked) {
      // clicked is still true here, so this hide() has no effect, and the selector goes once the
      // mouse leaves.
      menu.hide();
      hide();
      menu.updateLambda();
      postEvent(new Event(this, Event.ACTION_EVENT, null));
    } else {
      view.showContextMenu(location().y);
      show();
    }
    clicked = !clicked;
    repaint();
    return false;
  }
  
  public boolean mouseExit(Event e, int x, int y) {
    
    hide();
    return true;
  }
  
  public void move(int x, int y) {
    
    if (!clicked)
      super.move(x,y);
  }
  
  public void hide() {
    
    if (!clicked)
      super.hide();
  }
  
  public boolean isClicked() { return clicked; }
}
