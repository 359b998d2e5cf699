/*
 * Panel of checkboxes for picking the index set of one truth table row. Each label in outset
 * becomes a box. When the model does not allow ND the boxes form a radio group so only one can be
 * chosen; otherwise several can. If prohibited entries are allowed, a separate "*" box above them
 * marks the row prohibited and disables the rest. show(row) loads the row's current choice into
 * the boxes, and updateLambda later writes the boxes back to that same row.
 */
package sane.applets.gParameter.core.truthtable;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.util.Hashtable;

import sane.applets.gParameter.core.HorizontalLine;

public class ContextMenu extends Panel {
    
  private TruthTableModel lambda;
  private String[] outset;
  private Checkbox[] boxes;
  private Checkbox prohibited_cbox = null;
  private CheckboxGroup group;
  private Button ok_button;
  private Panel control_panel;
  private int current_row;
  private Hashtable hasht;
  private boolean ndallowed;
  private final static Color BACKGROUND_COLOR = Color.lightGray;
    
  /**
   * A null overset makes the model's valid indexes the box labels.
   */
  public ContextMenu(TruthTableModel lambda, String[] overset) {
    
    this.lambda = lambda;
    ndallowed = lambda.isNDAllowed();
    if (overset == null)
      outset = this.lambda.getValidIndexes();
    else outset = overset;
    setupUI();
  }
    
  public ContextMenu(TruthTableModel lambda) {
      
    this(lambda, null);
  }
    
  private String[] getValidInput() {
    
    if(lambda.isProhibitedAllowed() == false)
      return lambda.getValidIndexes();
    else {
      String[] indexes = lambda.getValidIndexes();
      String[] ret = new String[indexes.length+1];
      System.arraycopy(indexes,0,ret,0,indexes.length);
      ret[indexes.length] = TruthTableElement.PROHIBITED_SYMBOL;
      return ret;
    }
  }
    
  public void paint(Graphics g) {
    	
    Dimension size = size();
    Color std_color = g.getColor();
    Color bg_color = getBackground();
    g.setColor(bg_color.brighter());
    g.drawRect(1,1,size.width-2,size.height-2);
    g.setColor(bg_color.darker());
    g.drawRect(0,0,size.width -1,size.height-2);
    g.setColor(Color.black);
    g.drawLine(0,size.height-1,size.width-1,size.height-1);
    g.drawLine(size.width-1,size.height-1,size.width-1,1);
    g.setColor(std_color);
  }
    	
  /**
   * Checked labels are joined with commas, so Y1 and Y3 give "Y1,Y3", which defineIndexSet(String)
   * parses back to indexes 1 and 3. With nothing checked the row is left unchanged, and model
   * errors are printed, not passed on.
   */
  public void updateLambda() {
            	
    if (prohibited_cbox != null && prohibited_cbox.getState() == true) {  
        
      try {
        lambda.getLambdaElement(current_row).setProhibited();
      } catch(Exception e) { e.printStackTrace(); }
    } else {
      StringBuffer buffer = new StringBuffer();
      for(int i=0;i<boxes.length;i++) {
        if (boxes[i].getState() == true)
          buffer.append(boxes[i].getLabel()).append(",");
      }
      try {
        if (buffer.length()>0)
          lambda.getLambdaElement(current_row).defineIndexSet(
            buffer.toString().substring(
              0,buffer.length()-1
            )
          );
      } catch(Exception e) { e.printStackTrace(); }
    }
  }
    
  public Insets insets() { return new Insets(2,10,2,2); }
    
  public void show(int row) {
            
    current_row = row;
    setBoxesState(row);
    show();
  }
    
  /**
   * Only the "*" box is handled, and every action is reported as consumed.
   */
  public boolean action(Event e, Object arg) {
            
    if (e.target == prohibited_cbox) {
        
      if (prohibited_cbox.getState()) {
        disableBoxes();
      } else {
        enableBoxes();
      }
    } 
    return true;
  }
    
  /**
   * A row can only be prohibited when the model allows prohibited entries, so the "*" box exists
   * in this branch.
   */
  private void setBoxesState(int row) {
            
    if (lambda.getLambdaElement(row).isProhibited()) {
        
      disableBoxes();
      prohibited_cbox.setState(true);
      return;
    } else {
      if (prohibited_cbox != null) prohibited_cbox.setState(false);
      enableBoxes();
    }
    int[] belegung = lambda.getLambdaElement(row).getIndexSet();
    // Multiple choice: a box's position is taken as the index, so the i-th label must stand for
    // index i.
    if (ndallowed) {
      for (int i=0;i<boxes.length;i++)
        boxes[i].setState(false);
      if (belegung != null)
        for (int i=0;i<belegung.length;i++)
          boxes[belegung[i]].setState(true);
    } else {
      // Single choice: the radio is looked up by the row's index string, such as "Y2", so labels
      // must use that form. A string with no box clears the group.
      if (belegung != null)
        group.setCurrent(
          (Checkbox)hasht.get(
            lambda.getLambdaElement(row).getIndexSetString()
          )
        );
      else
        group.setCurrent(null);
    }
  }
    
  private void setupUI() {
            
    setLayout(new BorderLayout());
    if (lambda.isProhibitedAllowed())
      add("North", getPhdPanel());
    add("Center", getBoxesPanel());
  }
    
  private Panel getPhdPanel() {
        
    Panel p = new Panel();
    p.setLayout(new BorderLayout());
    p.add("Center", prohibited_cbox = new Checkbox("*"));
    p.add("South", new HorizontalLine(0,15));
    return p;
  }
    
  private Panel getBoxesPanel() {
            
    Panel p = new Panel();
    // Three columns, so 7 labels give 7/3+1 = 3 rows.
    p.setLayout(new GridLayout(outset.length/3 + 1,3));
    boxes = new Checkbox[outset.length];
    if (!ndallowed) {
      group = new CheckboxGroup();
      hasht = new Hashtable(outset.length);
      for (int i=0;i<outset.length;i++) {
            
        p.add(boxes[i] = new Checkbox(
           outset[i],group,false
        ));
        hasht.put(outset[i],boxes[i]);
        boxes[i].setBackground(BACKGROUND_COLOR);
      }
    } else {
      for (int i=0;i<outset.length;i++) {
        p.add(boxes[i] = new Checkbox(outset[i]));
        boxes[i].setBackground(BACKGROUND_COLOR);
      }
    }
    setBackground(BACKGROUND_COLOR);
    return p;
  }
    
  private void disableBoxes() {
    for(int i=0;i<outset.length;i++)
      boxes[i].disable();
  }
    
  private void enableBoxes() {
            
    for(int i=0;i<outset.length;i++)
      boxes[i].enable();
  }
    
}
