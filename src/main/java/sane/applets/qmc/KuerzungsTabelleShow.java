/*
 * Frame showing one table in a KuerzungsTabelle, titled with the 1-based table number, above a
 * Close button. Passing this frame as the parent lets the canvas pack it.
 */
package sane.applets.qmc;

import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Panel;
import java.util.Vector;

class KuerzungsTabelleShow extends Frame
{
      KuerzungsTabelleShow(Vector KTab, int Nr)
      {
       super(new Integer(Nr+1).toString()+". K\u00fcrzungstabelle");
       Panel panelTabelle = new Panel();
       panelTabelle.add(new KuerzungsTabelle(KTab, Nr, this));
       add("North", panelTabelle);
       Panel panelButtons = new Panel();
       panelButtons.add(new Button("Close"));
       add("South", panelButtons);
       pack();
      }

      public boolean action(Event evt, Object arg)
      {
        // Pressing Close disposes the frame; every action is reported as handled.
        if (evt.arg == "Close")
          {
           dispose();
          }
        return true;
      }
}
