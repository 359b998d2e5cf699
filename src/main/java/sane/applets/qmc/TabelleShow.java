/*
 * Frame titled with the function string that holds one Tabelle above a Close button; the Tabelle
 * packs this frame again once its first paint has measured the table.
 */
package sane.applets.qmc;

import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Panel;

class TabelleShow extends Frame {
  TabelleShow(String Fkt) {
    super(Fkt);

    Panel panelTabelle = new Panel();
    Tabelle tabelle = new Tabelle(Fkt, this);
    panelTabelle.add(tabelle);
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
