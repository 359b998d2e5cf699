/*
 * Turns each group in ATab into a product term. Element 0 minus the elements at positions 1, 2, 4,
 * ... gives the weights of eliminated variables; each other variable appears plain or negated by
 * its bit in element 0.
 */
package sane.applets.qmc;

import java.util.Vector;

class Primimplikanten {
  //Minimierungsverfahren nach Quine McCluskey
  public Vector Prim;

  public Primimplikanten(Funktion Fkt, Vector ATab) {
    Prim = new Vector(1, 1);

    for (int i = 0; i < ATab.size(); i++) {
      Vector Test = new Vector(1, 1);

      // For 3 variables and the group 7,6,5,4, the differences are 1 and 2, so only variable 0
      // (weight 4) remains, plain because 7 has that bit set.
      for (int k = 1; k < ((Vector) ATab.elementAt(i)).size(); k *= 2) {
        Test.addElement(new Integer(
            ((Integer) ((Vector) ATab.elementAt(i)).elementAt(0)).intValue()
            - ((Integer) ((Vector) ATab.elementAt(i)).elementAt(k)).intValue()));
      }

      String term = "";
      int hoch2;

      for (int j = 0; j < Fkt.Aus.getVarItems(); j++) {
        hoch2 = (1 << (Fkt.Aus.getVarItems() - j - 1));

        if (!Test.contains(new Integer(hoch2))) {
          if (term != "") {
            term = term + "&";
          }

          if ((hoch2 & ((Integer) ((Vector) ATab.elementAt(i)).elementAt(0)).intValue()) == 0) {
            term = term + "/";
          }

          term = term + Fkt.Aus.getVarName((byte) j);
        }
      }

      if (term == "") {
        term = "1";
      }

      Prim.addElement(term);
    }

    if (Prim.size() == 0) {
      Prim.addElement("0");
    }
  }
}
