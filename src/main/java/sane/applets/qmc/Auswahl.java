package sane.applets.qmc;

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
      suche(ATab, M1, new Vector(1, 1), anzahl);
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
   * Takes the first minterm that the rows in wahl leave uncovered and tries each row that covers
   * it, with at most rest more rows. Every cover of that size contains one of those rows.
   */
  private void suche(Vector ATab, Vector M1, Vector wahl, int rest) {
    Integer offen = null;

    for (int i = 0; i < M1.size() && offen == null; i++) {
      offen = (Integer) M1.elementAt(i);

      for (int j = 0; j < wahl.size(); j++) {
        if (((Vector) ATab.elementAt((Integer) wahl.elementAt(j))).contains(offen)) {
          offen = null;
          break;
        }
      }
    }

    if (offen == null) {
      Vector wahlSortiert = new Vector(wahl);
      wahlSortiert.sort(null);

      if (!Au.contains(wahlSortiert)) {
        Au.addElement(wahlSortiert);
      }
    } else if (rest > 0) {
      for (int p = 0; p < ATab.size(); p++) {
        if (((Vector) ATab.elementAt(p)).contains(offen)) {
          wahl.addElement(new Integer(p));
          suche(ATab, M1, wahl, rest - 1);
          wahl.removeElementAt(wahl.size() - 1);
        }
      }
    }
  }
}
