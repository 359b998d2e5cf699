/*
 * Lists each minimal cover of the function in a read-only text area, one line per cover, above a
 * Close button.
 */
package sane.applets.qmc;

import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.util.Vector;

class MinimiertShow extends Frame
{
      /**
       * Au holds covers as Vectors of 0-based indices into Prim, whose entries are the prime
       * implicant strings.
       */
      MinimiertShow(Funktion Fkt, Vector Au, Vector Prim)
      {
       super("Minimierte y-Funktion(en)");
       Panel panelTabelle = new Panel();
       // The text area gets two rows per cover.
       TextArea textarea=new TextArea("", Au.size()*2, 50);
       textarea.setEditable(false);
       for (int i=0; i<Au.size(); i++)
        { textarea.appendText(Fkt.getName()+"min"+String.valueOf(i+1)+"=");
          for (int j=0; j<((Vector)Au.elementAt(i)).size(); j++)
            { textarea.appendText("p"+String.valueOf((Integer)((Vector)Au.elementAt(i)).
                                  elementAt(j)+1));
              if(j<((Vector)Au.elementAt(i)).size()-1) textarea.appendText("+");
            }
          // The empty cover, when y has no minterm to cover, is the constant 0 in both forms.
          textarea.appendText(((Vector)Au.elementAt(i)).size()==0 ? "0=0" : "=");
          for (int j=0; j<((Vector)Au.elementAt(i)).size(); j++)
            { textarea.appendText((String)Prim.elementAt((Integer)((Vector)Au.elementAt(i)).
                                  elementAt(j)));
              if(j<((Vector)Au.elementAt(i)).size()-1) textarea.appendText("+");
            }
          if (i<Au.size()-1) textarea.appendText("\n");
        }
       panelTabelle.add(textarea);
       add("North", panelTabelle);
       Panel panelButtons = new Panel();
       panelButtons.add(new Button("Close"));
       add("South", panelButtons);
       pack();
      }

      public boolean action(Event evt, Object arg)
      {
        // Close disposes the frame; every action returns true.
        if (evt.arg == "Close")
          {
           dispose();
          }
        return true;
      }
}
