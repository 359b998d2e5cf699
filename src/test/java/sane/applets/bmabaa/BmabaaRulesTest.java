/*
 * Tests the set rules of the bmabaa applet. The checks cover mySet's normal form strings over a
 * 16-element ground set, myFillVenn's term parser with its region marks, error keys and priority
 * check, and myVennPanel's drag and drop deciding which sets hold an element. They also cover
 * myEditXPanel applying a typed term to a set and reporting refusals in the hint label. Only the
 * editor test starts a workstation and applet; the other tests build their objects directly.
 */
package sane.applets.bmabaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Test;

import sane.WorkstationFixture;

/**
 * The rules the jobs rest on: normal forms, the set term parser and its priority check, drop
 * position to sets and the term editor's checks.
 */
public class BmabaaRulesTest {

  /**
   * Runs after every test, including those that open no window, so whatever the fixture opened is
   * closed before the next one.
   */
  @After
  public void close() {
    WorkstationFixture.closeAll();
  }

  /**
   * With no indices the result is the empty set, which the "M2" case relies on; indices are added
   * in the given order.
   */
  static mySet set(String name, element[] ground, int... indices) {
    mySet s = new mySet(name, ground);
    for (int i : indices)
      s.addIndex(i);
    return s;
  }

  /**
   * Sixteen elements numbered 0 to 15, one for each assignment of the four variables x3..x0 that
   * the normal form strings show.
   */
  static element[] ground() {
    element[] g = new element[16];
    for (int i = 0; i < 16; i++)
      g[i] = new element(i);
    return g;
  }

  /**
   * Starts a fresh workstation and the applet inside it; only the editor test needs the applet's
   * hint label and language texts.
   */
  static MyApplet applet() throws Exception {
    return WorkstationFixture.startApplet(WorkstationFixture.start(), MyApplet.class);
  }

  @Test
  public void normalFormsListMintermsAndMaxterms() {
    element[] g = ground();
    // Index 5 is 0101 in x3 x2 x1 x0, giving /x3 * x2 * /x1 * x0 as the second minterm; the twelve
    // indices outside the set become the maxterms d1..d14 without 5 and 6.
    mySet s = set("M1", g, 0, 5, 6, 15);

    assertEquals("h1(x) =/x3 * /x2 * /x1 * /x0 + /x3 * x2 * /x1 * x0 + /x3 * x2 * x1 * /x0 + \n"
        + "         x3 * x2 * x1 * x0", s.showCDNF());
    assertEquals("h1(k) = k0 +  k5 +  k6 +  k15", s.shortShowCDNF());
    assertTrue(s.showCCNF().startsWith("h1(x) = (x3 + x2 + x1 + /x0) * (x3 + x2 + /x1 + x0) * "));
    assertEquals("h1(d) = d1 *  d2 *  d3 *  d4 *  d7 *  d8 *  d9 *  d10 *  d11 *  d12 *  d13 *  d14", s.shortShowCCNF());
    // The empty set's CDNF is the constant 0 and the full set's short CCNF is the constant 1; the
    // set names M1, M2, M3 show up as h1, h2, h3.
    assertEquals("h2(x)=0", set("M2", g).showCDNF());
    assertEquals("h3(d)=1", set("M3", g, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15).shortShowCCNF());
  }

  @Test
  public void parserMarksRegionsAndNamesEachError() {
    myFillVenn v = new myFillVenn();
    // Each term must parse and mark exactly the listed regions; "A>B" marks every region except A
    // and AC, and "A=C" marks the regions where A and C agree.
    String[] terms = {"(A+B)*/C", "A-B-C", "A>B", "A=C", "A*//B"};
    String[] marked = {"A B AB", "A", "M B C AB BC ABC", "M B AC ABC", "AB ABC"};
    String[] regions = {"M", "A", "B", "C", "AB", "AC", "BC", "ABC"};
    for (int t = 0; t < terms.length; t++) {
      // parse returns null on success and an error key otherwise, so a null here means the term
      // was accepted.
      assertNull(v.parse(terms[t]));
      String got = "";
      for (String r : regions)
        if (v.isMarked(new showPositionSet(r)))
          got += (got.isEmpty() ? "" : " ") + r;
      assertEquals(terms[t], marked[t], got);
    }

    // Blank input and "()" both give empty_string, while "A+B*C" and "(A+B-C)*M" mix operators
    // without brackets and give unknown_priority.
    String[] bad = {" ", "(A+B", "()", "A+#", "A B", "A+B*C", "(A+B-C)*M", "A/B"};
    String[] errors = {"empty_string", "unbalanced_brackets", "empty_string", "unexpected_char", "unexpected_char",
        "unknown_priority", "unknown_priority", "unexpected_char"};
    for (int t = 0; t < bad.length; t++)
      assertEquals(bad[t], errors[t], v.parse(bad[t]));
    // Operators of different kinds are accepted when brackets separate them, but not when + and *
    // stand side by side as in the second term.
    assertTrue(v.testPriority("(A+B)*(C-A)*M"));
    assertFalse(v.testPriority("(A)+B*C"));
  }

  @Test
  public void dropPointDecidesTheSets() {
    element[] g = ground();
    mySet a = new mySet("M1", g), b = new mySet("M2", g), c = new mySet("M3", g);
    myVennPanel venn = new myVennPanel(a, b, c);
    // Element 3 is dragged to each point in turn; the last two points lead to no set at all, so
    // the element falls back to M.
    int[][] drops = {{208, 200}, {60, 144}, {208, 390}, {240, 240}, {408, 20}, {-40, 144}};
    String[] sets = {"ABC", "A", "C", "BC", "", ""};
    for (int d = 0; d < drops.length; d++) {
      // The press is made at element 3's current position, so each drag starts where the previous
      // drop left the element.
      venn.mousePressed(new MouseEvent(venn, MouseEvent.MOUSE_PRESSED, 0, 0, g[3].getXPos(), g[3].getYPos(), 1, false));
      venn.mouseReleased(new MouseEvent(venn, MouseEvent.MOUSE_RELEASED, 0, 0, drops[d][0], drops[d][1], 1, false));
      String got = (a.indexIsElement(3) ? "A" : "") + (b.indexIsElement(3) ? "B" : "") + (c.indexIsElement(3) ? "C" : "");
      assertEquals(d + "", sets[d], got);
      // The element's position set carries the name of the region it was dropped in, and "M" when
      // it is in none of A, B, C.
      assertEquals(sets[d].isEmpty() ? "M" : sets[d], g[3].getPosSet().getName());
    }
  }

  @Test
  public void editorRefusesOtherVariablesAndBadCharactersAndTakesConstants() throws Exception {
    MyApplet app = applet();
    myEditXPanel editor = new myEditXPanel(app, app.A, "", app.languageSupport);

    // applyTermToSet returns 1 when it refuses a term and 0 when it applies one; x4 lies outside
    // the four variables.
    assertEquals(1, editor.applyTermToSet("x4*x0", app.A));
    assertEquals(" " + app.languageSupport.getValue("EXP_error_vars"), app.hintLabel.getText());
    // After the refused term, set A still holds 4-7 and 12-15, which are the indices with x2 set.
    assertEquals("M1={ 4, 5, 6, 7, 12, 13, 14, 15 }", app.A.showElements());

    // The same text is placed in the term area so that the editor can select the offending '#'
    // there.
    editor.editTermArea.setText("x0#x1");
    assertEquals(1, editor.applyTermToSet("x0#x1", app.A));
    assertEquals(" " + app.languageSupport.getValue("EXP_error_char"), app.hintLabel.getText());
    assertEquals("#", editor.editTermArea.getSelectedText());

    assertEquals(1, editor.applyTermToSet("", app.A));
    assertEquals(" " + app.languageSupport.getValue("EXP_error_empty"), app.hintLabel.getText());

    // The constants fill and empty the set; "/x3*x2" keeps the indices with x3 = 0 and x2 = 1,
    // which are 4 to 7.
    assertEquals(0, editor.applyTermToSet("1", app.A));
    assertTrue(app.A.isAll());
    assertEquals(0, editor.applyTermToSet("0", app.A));
    assertTrue(app.A.isEmpty());
    assertEquals(0, editor.applyTermToSet("/x3*x2", app.A));
    assertEquals("M1={ 4, 5, 6, 7 }", app.A.showElements());
  }
}
