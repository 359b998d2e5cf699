package sane.applets.qmc;

import java.util.Collections;
import java.util.Vector;

/**
 * Cover step of Quine McCluskey: Au lists every smallest choice of ATab rows (0-based, ascending)
 * that together cover all minterms of M1. Minterms that only h* adds need no cover.
 */
class Auswahl {
  public Vector Au;

  public Auswahl(Vector ATab, Vector M1) {
    Au = new Vector(1, 1);

    // With no prime implicant at all, the one choice is p1, which Primimplikanten sets to "0".
    if (ATab.size() == 0) {
      Au.addElement(new Vector(1, 1));
      ((Vector) Au.lastElement()).addElement(new Integer(0));
    }

    // Each row is a prime implicant of y+h*, so every minterm of M1 is covered by some row and
    // the search ends at the latest with M1.size() rows.
    for (int anzahl = 0; Au.size() == 0; anzahl++) {
      suche(ATab, M1, new Vector(1, 1), new Vector(1, 1), anzahl);
    }

    Au.sort((a, b) -> {
      for (int i = 0; i < ((Vector) a).size(); i++) {
        if (!((Vector) a).elementAt(i).equals(((Vector) b).elementAt(i))) {
          return (Integer) ((Vector) a).elementAt(i) - (Integer) ((Vector) b).elementAt(i);
        }
      }
      return 0;
    });
  }

  /**
   * offen holds the minterms that the rows in wahl leave uncovered. Takes the one that the fewest
   * rows outside verboten cover and tries each of those rows, with at most rest more rows. Every
   * cover of that size contains one of them; a row once tried is left out of the later branches,
   * so that no choice is reached twice. Open minterms with no allowed row in common (getrennt)
   * each need a row of their own, so more of them than rest ends the branch.
   */
  private void suche(Vector ATab, Vector offen, Vector wahl, Vector verboten, int rest) {
    Vector zeilen = null;
    Vector belegt = new Vector(1, 1);
    int getrennt = 0;

    for (int i = 0; i < offen.size(); i++) {
      Vector z = new Vector(1, 1);

      for (int p = 0; p < ATab.size(); p++) {
        if (((Vector) ATab.elementAt(p)).contains(offen.elementAt(i)) && !verboten.contains(p)) {
          z.addElement(new Integer(p));
        }
      }

      if (zeilen == null || z.size() < zeilen.size()) {
        zeilen = z;
      }

      if (Collections.disjoint(z, belegt)) {
        getrennt++;
        belegt.addAll(z);
      }
    }

    if (zeilen == null) {
      Vector wahlSortiert = new Vector(wahl);
      wahlSortiert.sort(null);
      Au.addElement(wahlSortiert);
    } else if (getrennt <= rest) {
      for (int k = 0; k < zeilen.size(); k++) {
        Vector restOffen = new Vector(offen);
        restOffen.removeAll((Vector) ATab.elementAt((Integer) zeilen.elementAt(k)));
        wahl.addElement(zeilen.elementAt(k));
        suche(ATab, restOffen, wahl, verboten, rest - 1);
        wahl.removeElementAt(wahl.size() - 1);
        verboten.addElement(zeilen.elementAt(k));
      }

      verboten.setSize(verboten.size() - zeilen.size());
    }
  }
}
