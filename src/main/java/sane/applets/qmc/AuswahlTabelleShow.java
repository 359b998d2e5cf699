/*
 * Opens a window that draws the prime implicant chart on one canvas, with every cell size computed
 * once in the constructor from the font's metrics. A header row holds the minterm numbers; below
 * it, each ATab row shows its name and X marks, and grid lines close every cell. Because action
 * returns true, every action stops at this frame and is not passed on.
 */
package sane.applets.qmc;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Panel;
import java.util.Vector;

/**
 * Window with the prime implicant chart: one row P1, P2, ... per ATab entry, one column per
 * minterm of M1, and an X where the row covers the minterm.
 */
class AuswahlTabelleShow extends Frame {
  AuswahlTabelleShow(final Vector ATab, final Vector M1) {
    super("Auswahltabelle");

    final Font font = new Font("Dialog", Font.PLAIN, 12);
    final FontMetrics fm = getFontMetrics(font);
    // The first column fits the widest row name, every other one the widest minterm number.
    final int xA1 = fm.stringWidth("P" + ATab.size()) + fm.charWidth('0') * 2;
    // Takes the last minterm as the widest, which holds for an ascending M1. An empty M1 still
    // gets a one-digit width, though it draws no column.
    final int xA2 = fm.stringWidth(M1.size() > 0 ? String.valueOf(M1.lastElement()) : "0") + fm.charWidth('0') * 2;
    final int yA1 = fm.getHeight();
    final int xE = xA1 + M1.size() * xA2;
    // One row more for the header: with 3 rows and a font height of 15, yE is 60.
    final int yE = (ATab.size() + 1) * yA1;

    Canvas tabelle = new Canvas() {
      @Override
      public Dimension getPreferredSize() {
        // One pixel more, so the closing lines at xE and yE fall inside the canvas.
        return new Dimension(xE + 1, yE + 1);
      }

      @Override
      public void paint(Graphics g) {
        g.setFont(font);
        // Baseline of the header text, just above the line at yA1; row i shifts it down by
        // (i+1)*yA1.
        int yB = yA1 - fm.getDescent();

        for (int j = 0; j < M1.size(); j++) {
          String z = String.valueOf(M1.elementAt(j));
          g.drawString(z, xA1 + j * xA2 + (xA2 - fm.stringWidth(z)) / 2, yB);
        }

        for (int i = 0; i < ATab.size(); i++) {
          String z = "P" + (i + 1);
          g.drawString(z, (xA1 - fm.stringWidth(z)) / 2, (i + 1) * yA1 + yB);

          for (int j = 0; j < M1.size(); j++) {
            if (((Vector) ATab.elementAt(i)).contains(M1.elementAt(j))) {
              g.drawString("X", xA1 + j * xA2 + (xA2 - fm.stringWidth("X")) / 2, (i + 1) * yA1 + yB);
            }
          }
        }

        // Draws ATab.size()+2 lines: the top, the one under the header and one under each row.
        for (int i = 0; i <= ATab.size() + 1; i++) {
          g.drawLine(0, i * yA1, xE, i * yA1);
        }

        g.drawLine(0, 0, 0, yE);

        for (int j = 0; j <= M1.size(); j++) {
          g.drawLine(xA1 + j * xA2, 0, xA1 + j * xA2, yE);
        }
      }
    };

    Panel panelTabelle = new Panel();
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
