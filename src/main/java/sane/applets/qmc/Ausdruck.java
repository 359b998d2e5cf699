package sane.applets.qmc;

import java.util.Vector;

import sane.data.logicalExpression.ParseTree;
import sane.data.logicalExpression.Parser;
import sane.data.logicalExpression.ParserException;

/**
 * The parsed expression of a Funktion. Variables are numbered in order of first appearance, and
 * variable 0 is the most significant bit of the assignment index. A cursor walks the assignments
 * 0 to 2^n-1 and wraps back to 0.
 */
class Ausdruck {
  private String ausdruck;
  private Parser parser;
  private Vector varNamen = new Vector(1, 1);
  private int belegungsIndex = 0;
  private Vector M1;

  public Ausdruck(String ausdruck) throws AusdruckException {
    this.ausdruck = ausdruck;

    try {
      parser = new Parser(ausdruck);
    } catch (ParserException pe) {
      switch (pe.Type) {
        case ParserException.MISMATCHED_PAREN:
          throw new AusdruckException("mismatched brackets");
        case ParserException.UNKNOWN_CHAR:
          throw new AusdruckException("unknown character '" + ausdruck.charAt(pe.UnknownCharPos) + "'");
        default:
          throw new AusdruckException("malformed expression");
      }
    }

    sammleVariablen(parser.getParseTree());
  }

  /**
   * Left subtrees come first, so names are found in the order they stand in the text.
   */
  private void sammleVariablen(ParseTree pt) {
    if (pt == null) {
      return;
    }

    if (pt.getType() == ParseTree.IDENTIFIER && !varNamen.contains(pt.getValue())) {
      varNamen.addElement(pt.getValue());
    }

    sammleVariablen(pt.getLeft());
    sammleVariablen(pt.getRight());
  }

  public String getAusdruck() {
    return ausdruck;
  }

  public int getVarItems() {
    return varNamen.size();
  }

  public String getVarName(byte j) {
    return (String) varNamen.elementAt(j);
  }

  public boolean getVarWert(byte j) {
    return ((belegungsIndex >> (getVarItems() - 1 - j)) & 1) == 1;
  }

  public boolean getWert() {
    return wert(belegungsIndex);
  }

  public void setBelegungsIndexFirst() {
    belegungsIndex = 0;
  }

  public void setBelegungsIndexNext() {
    belegungsIndex = (belegungsIndex + 1) % (1 << getVarItems());
  }

  /**
   * The ascending indices of all assignments where the expression is 1.
   */
  public Vector getM1() {
    if (M1 == null) {
      M1 = new Vector(1, 1);

      for (int i = 0; i < (1 << getVarItems()); i++) {
        if (wert(i)) {
          M1.addElement(new Integer(i));
        }
      }
    }

    return M1;
  }

  private boolean wert(int index) {
    try {
      for (int j = 0; j < getVarItems(); j++) {
        parser.setVar((String) varNamen.elementAt(j), ((index >> (getVarItems() - 1 - j)) & 1) == 1);
      }
    } catch (ParserException pe) {
      // Cannot happen: every name in varNamen was registered by the parser.
    }

    return parser.eval();
  }
}
