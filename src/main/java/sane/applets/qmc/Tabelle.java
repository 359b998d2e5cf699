/*
 * Draws the truth table of a function string on a canvas: an index column, one column per
 * variable, one for the function value, and one row per assignment. Sizes depend on font metrics,
 * which need a Graphics, so the first paint only measures, resizes the canvas and packs the parent
 * window, and later paints draw. If the string does not parse, the error message is measured and
 * drawn instead.
 */
package sane.applets.qmc;

import java.awt.Canvas;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Window;

class Tabelle extends Canvas {
  private String SFkt;
  private Funktion Fkt;
  private int Zeilen;
  private int xS, yS, xE, yE, xA1, xA2, xA3, xAA, xAD, yA1, yA2, yAD;
  private Font font;
  private FontMetrics fontMetrics;
  private int fontSize = 0;
  private Container parent;
  private Dimension minSize;
  private boolean StartUp = true;
  private String Fehler = "";

  public Tabelle(String SFkt, Container parent) {
    this.SFkt = SFkt;
    this.parent = parent;

    minSize = new Dimension(1, 1);
  }

  public Tabelle(String SFkt, int fontSize, Container parent) {
    this.SFkt = SFkt;
    this.parent = parent;
    this.fontSize = fontSize;

    minSize = new Dimension(1, 1);
  }

  public int getFontSize() {
    return fontSize;
  }

  public Dimension preferredSize() {
    return minimumSize();
  }

  public synchronized Dimension minimumSize() {
    return minSize;
  }

  public void paint(Graphics g) {
    if (StartUp) {
      StartUp = false;
      font = getFont();

      // A font size of 0 means the constructor was given none, so the component's own font size is
      // used.
      if (fontSize == 0) {
        fontSize = font.getSize();
      }

      g.setFont(font = new Font(font.getName(), font.getStyle(), fontSize));
      fontMetrics = g.getFontMetrics(font);
      xS = 0;
      yS = 0;
      yA1 = fontMetrics.getHeight();
      yA2 = fontMetrics.getDescent();
      yAD = 2;

      try {
        Fkt = new Funktion(SFkt);
        Zeilen = 1 << Fkt.Aus.getVarItems();
        xAA = fontMetrics.charWidth('0') * 2;
        // The index column fits the widest row number plus two '0' widths of padding; 3 variables
        // give 8 rows and the width of "7".
        xA1 = fontMetrics.stringWidth(String.valueOf(Zeilen - 1)) + xAA;
        xA2 = 0;

        for (int i = 0; i < Fkt.Aus.getVarItems(); i++) {
          if (fontMetrics.stringWidth(Fkt.Aus.getVarName((byte) i)) > xA2) {
            xA2 = fontMetrics.stringWidth(Fkt.Aus.getVarName((byte) i));
          }
        }

        xA2 += xAA;
        xA3 = fontMetrics.stringWidth(Fkt.getName()) + xAA;
        xAD = 2;
        // Total width adds the two 2-pixel separators between column groups, and total height is
        // the header row, a separator and one row per assignment.
        xE = xS + xA1 + xAD + Fkt.Aus.getVarItems() * xA2 + xAD + xA3;
        yE = yS + yA1 + yAD + Zeilen * yA1;

        minSize = new Dimension(xE + xS + 1, yE + yS + 1);
      } catch (AusdruckException ae) {
        Fehler = ae.getMessage();
        minSize = new Dimension(fontMetrics.stringWidth(Fehler) + 2 * xS + 1, fontMetrics.getHeight() + 2 * yS + 1);
      }

      resize(minSize);

      // The parent passed in must be a Window, and packing it after the resize lets the frame grow
      // to the measured size.
      Window w = (Window) parent;
      w.pack();
    } else { // !StartUp
      g.setFont(font);

      if (Fehler == "") {
        int x = xS;
        int y = yS;

        g.drawLine(x, yS, x, yE);
        g.drawString("i", x + (xA1 - fontMetrics.stringWidth("i")) / 2, y + yA1 - yA2);
        x += xA1;
        g.drawLine(x, yS, x, yE);
        x += xAD;

        for (int i = 0; i < Fkt.Aus.getVarItems(); i++) {
          g.drawLine(x, yS, x, yE);
          g.drawString(Fkt.Aus.getVarName((byte) i), x + (xA2 - fontMetrics.stringWidth(Fkt.Aus.getVarName((byte) i))) / 2,
              y + yA1 - yA2);
          x += xA2;
        }

        g.drawLine(x, yS, x, yE);
        x += xAD;
        g.drawLine(x, yS, x, yE);
        g.drawString(Fkt.getName(), x + (xA3 - fontMetrics.stringWidth(Fkt.getName())) / 2, y + yA1 - yA2);
        x += xA3;
        g.drawLine(x, yS, x, yE);
        g.drawLine(xS, y, xE, y);
        y += yA1;
        g.drawLine(xS, y, xE, y);
        y += yAD;
        g.drawLine(xS, y, xE, y);

        // Each row reads the variable values and the function value from the cursor's current
        // assignment, then moves the cursor on with setBelegungsIndexNext.
        for (int i = 0; i < Zeilen; i++) {
          y += yA1;
          g.drawString(String.valueOf(i), xS + (xA1 - fontMetrics.stringWidth(String.valueOf(i))) / 2, y - yA2);
          x = xS + xA1 + xAD;

          for (int j = 0; j < Fkt.Aus.getVarItems(); j++) {
            if (Fkt.Aus.getVarWert((byte) j)) {
              g.drawString("1", x + (xA2 - fontMetrics.stringWidth("1")) / 2, y - yA2);
            } else {
              g.drawString("0", x + (xA2 - fontMetrics.stringWidth("0")) / 2, y - yA2);
            }

            x += xA2;
          }

          x += xAD;

          if (Fkt.Aus.getWert()) {
            g.drawString("1", x + (xA3 - fontMetrics.stringWidth("1")) / 2, y - yA2);
          } else {
            g.drawString("0", x + (xA3 - fontMetrics.stringWidth("0")) / 2, y - yA2);
          }

          g.drawLine(xS, y, xE, y);
          Fkt.Aus.setBelegungsIndexNext();
        }
      } else {
        g.drawString(Fehler, xS, yS + yA1 - yA2);
      }
    }
  }
}
