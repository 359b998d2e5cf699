/*
 * Lists prime implicant strings as lines p1=..., p2=... in a read-only text area in its own frame,
 * with a Close button that disposes the frame.
 */
package sane.applets.qmc;

import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.util.Vector;

class PrimimplikantenShow extends Frame {
  PrimimplikantenShow(Vector PI) {
    super("Primimplikant(en)");

    Panel panelTabelle = new Panel();
    // The area gets two rows per term, so 3 terms give 6 rows.
    TextArea textarea = new TextArea("", PI.size() * 2, 50);
    textarea.setEditable(false);

    for (int i = 0; i < PI.size(); i++) {
      textarea.appendText("p" + String.valueOf(i + 1) + "=" + (String) PI.elementAt(i));

      if (i < (PI.size() - 1)) {
        textarea.appendText("\n");
      }
    }

    panelTabelle.add(textarea);
    add("North", panelTabelle);

    Panel panelButtons = new Panel();
    panelButtons.add(new Button("Close"));
    add("South", panelButtons);

    pack();
  }

  @Override
  public boolean action(Event evt, Object arg) {
    if (evt.arg == "Close") {
      dispose();
    }

    return true;
  }
}
