/*
 * Modal error dialog that shows a one-line message above a scrollable, read-only explanation and
 * closes through a single OK button. The constructor builds and sizes the whole layout;
 * actionPerformed records the result before hiding and disposing the window, and getResult reports
 * it afterwards.
 */
package sane.applets.progStrukt;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpDialog
extends Dialog
implements ActionListener {

  private static final long serialVersionUID = 165801449104085972L;
  boolean result;
  Button button;
  
  public 
  HelpDialog(Frame owner,
             String msg,String expl
            ) {
	// Modal, so showing the dialog blocks the caller until OK closes it; getResult is meant to be
	// read after that.
	super(owner,"Fehler",true);
	setBackground(Color.lightGray);
    setLayout(new BorderLayout());
    setResizable(false);
    Point parloc = owner.getLocation();
    // Places the dialog 30 pixels right of and below the owner's top-left corner.
    setLocation(parloc.x + 30,parloc.y + 30);
    add("North", new Label(msg));
    TextArea details = new TextArea(expl,5,40,TextArea.SCROLLBARS_VERTICAL_ONLY);
    details.setEditable(false);
    add("Center",details);
    Panel panel = new Panel();
    panel.setLayout(new FlowLayout(FlowLayout.CENTER));
    button = new Button("OK");
    button.addActionListener(this);
    panel.add(button);
    add("South", panel);
    pack();
  }

  public void 
  actionPerformed(ActionEvent event) {
    if (event.getActionCommand().equals("OK")) {
    	result = event.getActionCommand().equals("OK");
    	setVisible(false);
    	dispose();
    }
    else {
      if (event.getActionCommand().equals("Details")) {
        pack();
        button.setEnabled(false);
      }
    }
  }

  public boolean
  getResult() {
    // False until the OK button has been pressed.
    return result;
  }  
  
}
