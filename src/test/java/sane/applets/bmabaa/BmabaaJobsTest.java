/*
 * Runs each user job of the set-algebra applet end to end: every test gets a fresh workstation
 * with the applet started from its tab, and all frames are disposed afterwards. Events are built
 * by hand and dispatched on the event thread, such as mouse events at given pixel points, text set
 * on areas and actions on buttons. Each step is followed by flush, so the applet's handlers and
 * repaints have run before the asserts. The asserts read the applet's fields directly and the
 * shared table through shared.
 */
package sane.applets.bmabaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static sane.WorkstationFixture.find;
import static sane.WorkstationFixture.flush;
import static sane.WorkstationFixture.onEventThread;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sane.SaneWorkstation;
import sane.WorkstationFixture;
import sane.data.BelegungsIndex;

/**
 * Each job of the applet as a user runs it: started from the workstation's BMABAA tab, driven
 * through its own components, with the sets arriving at the workstation as y2 = h1, y1 = h2,
 * y0 = h3.
 */
public class BmabaaJobsTest {

  SaneWorkstation w;
  MyApplet a;

  @Before
  public void start() throws Exception {
    w = WorkstationFixture.start();
    a = WorkstationFixture.startApplet(w, MyApplet.class);
  }

  @After
  public void close() {
    WorkstationFixture.closeAll();
  }

  static void mouse(Component c, int id, int x, int y) {
    // Click count 1 with button 1; the time stamp and the modifiers stay 0, and it is no popup
    // trigger.
    onEventThread(() -> c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1)));
  }

  static void press(Component c) {
    // A press alone at (1,1) is enough for the buttons and the table tested here.
    mouse(c, MouseEvent.MOUSE_PRESSED, 1, 1);
    flush();
  }

  static void type(TextArea area, String text) {
    onEventThread(() -> area.setText(text));
    flush();
  }

  static void action(Button b) {
    // The command string is the button's label, as a user's click would carry it.
    onEventThread(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
    flush();
  }

  void mark(TextArea area, String term) {
    type(area, term);
    press(a.markTermButton);
  }

  int shared(int index) {
    // Returns the row's first value, whose bits are the outputs y3 to y0.
    return w.getSaneDataFromServer().getLambda(index).getFirstElement();
  }

  @Test
  public void droppedElementJoinsTheSetsOfItsDropPoint() {
    // Element 0 is dragged from its own spot and dropped inside M1 and M2 only, so 0 joins both
    // sets. Row 0 then has y2 (h1) and y1 (h2) set: 4+2 = 6.
    mark(a.editBSATermArea, "M1*M2");
    element e0 = a.groundSet[0];
    mouse(a.vennPanel, MouseEvent.MOUSE_PRESSED, e0.getXPos(), e0.getYPos());
    mouse(a.vennPanel, MouseEvent.MOUSE_DRAGGED, 150, 120);
    // (208,100) lies in the circles of M1 and M2, not in that of M3.
    mouse(a.vennPanel, MouseEvent.MOUSE_RELEASED, 208, 100);
    flush();

    assertSame(a.vennPanel.sPs_AB, e0.getPosSet());
    assertEquals("M1={ 0, 4, 5, 6, 7, 12, 13, 14, 15 }", a.valuesSetA.getText());
    assertEquals("M2={ 0, 2, 3, 6, 7, 10, 11, 14, 15 }", a.valuesSetB.getText());
    assertEquals("M3={ 1, 3, 5, 7, 9, 11, 13, 15 }", a.valuesSetC.getText());
    assertTrue(a.setBNormalForm.getText().startsWith("h2(k) = k0 +"));
    // MT still follows the marked term M1*M2 and now contains 0.
    assertEquals("MT={ 0, 6, 7, 14, 15 }", a.valuesSetMT.getText());
    assertEquals(6, shared(0));
  }

  @Test
  public void markedSetTermFillsItsRegionsAndStays() {
    mark(a.editBSATermArea, "M3+(M1-M2)");

    assertEquals("MT={ 1, 3, 4, 5, 7, 9, 11, 12, 13, 15 }", a.valuesSetMT.getText());
    // sPs_A is the part of M1 outside the other circles, which M1-M2 covers; sPs_AB, inside M1 and
    // M2, stays unfilled.
    assertTrue(a.vennPanel.fillVenn.isMarked(a.vennPanel.sPs_A));
    assertFalse(a.vennPanel.fillVenn.isMarked(a.vennPanel.sPs_AB));
    assertEquals("M3+(M1-M2)", a.editBSATermArea.getText());
    assertEquals("h3+(h1*/h2)", a.editBEATermArea.getText());

    // A refused term turns the hint red and puts its message after one leading space.
    mark(a.editBSATermArea, "M1+(M2");
    assertEquals(Color.red, a.hintLabel.getBackground());
    assertEquals(" " + a.languageSupport.getValue("mark_error_unbalanced_brackets"), a.hintLabel.getText());
  }

  @Test
  public void markedExpressionFillsItsRegions() {
    mark(a.editBEATermArea, "h3+(h1*/h2)");

    assertEquals("MT={ 1, 3, 4, 5, 7, 9, 11, 12, 13, 15 }", a.valuesSetMT.getText());
    assertEquals("M3+(M1*/M2)", a.editBSATermArea.getText());
    assertEquals("h3+(h1*/h2)", a.editBEATermArea.getText());
  }

  @Test
  public void differenceWithANegatedOperandComesBackAsAnAcceptedHT() {
    // M1 - /M2 is the intersection of M1 and M2, {6, 7, 14, 15}. Its expression form is then
    // marked on its own, with the set area cleared, and must give the same MT with a gray hint.
    mark(a.editBSATermArea, "M1 - /M2");
    assertEquals("MT={ 6, 7, 14, 15 }", a.valuesSetMT.getText());
    String hT = a.editBEATermArea.getText();

    type(a.editBSATermArea, "");
    mark(a.editBEATermArea, hT);
    assertEquals(Color.gray, a.hintLabel.getBackground());
    assertEquals("MT={ 6, 7, 14, 15 }", a.valuesSetMT.getText());
  }

  @Test
  public void refusedTermDoesNotComeBackOnAVennClick() {
    mark(a.editBSATermArea, "M1*M2");
    // This term mixes + and * without brackets and is refused; the later Venn click must not
    // restore either term, so the expression area stays empty and MT reads 0.
    mark(a.editBSATermArea, "M1+M2*M3");
    assertEquals(" " + a.languageSupport.getValue("mark_error_unknown_priority"), a.hintLabel.getText());

    mouse(a.vennPanel, MouseEvent.MOUSE_PRESSED, 400, 400);
    mouse(a.vennPanel, MouseEvent.MOUSE_RELEASED, 400, 400);
    flush();
    assertEquals("", a.editBEATermArea.getText());
    assertEquals("MT=0", a.valuesSetMT.getText());
  }

  @Test
  public void radioButtonsSwitchTheNormalForms() {
    // setState sends no event, so the ItemEvent is dispatched by hand. The conjunctive form lists
    // the indices outside M1: 0 to 3 and 8 to 11.
    a.radioCCNF.setState(true);
    a.radioCCNF.dispatchEvent(new ItemEvent(a.radioCCNF, ItemEvent.ITEM_STATE_CHANGED, a.radioCCNF, ItemEvent.SELECTED));
    flush();
    assertEquals("h1(d) = d0 *  d1 *  d2 *  d3 *  d8 *  d9 *  d10 *  d11", a.setANormalForm.getText());

    a.radioCDNF.setState(true);
    a.radioCDNF.dispatchEvent(new ItemEvent(a.radioCDNF, ItemEvent.ITEM_STATE_CHANGED, a.radioCDNF, ItemEvent.SELECTED));
    flush();
    assertEquals("h1(k) = k4 +  k5 +  k6 +  k7 +  k12 +  k13 +  k14 +  k15", a.setANormalForm.getText());
  }

  @Test
  public void editorSetsTheSetFromATermOverX() {
    press(a.editH1XButton);
    myEditXPanel editor = find(a.BEAPanel, myEditXPanel.class);
    assertTrue(editor.editTermArea.getText().startsWith("/x3*x2*/x1*/x0+/x3*x2*/x1*x0+"));

    // A term that ends in an operator is refused, and the editor stays in BEAPanel for another
    // try.
    type(editor.editTermArea, "x3*");
    action(editor.OKButton);
    assertEquals(" " + a.languageSupport.getValue("EXP_error_malformed"), a.hintLabel.getText());
    assertEquals(Color.red, a.hintLabel.getBackground());
    assertSame(a.BEAPanel, editor.getParent());

    // x3*x0 gives {9, 11, 13, 15}. Row 9 then has y2 = 1 (in M1), y1 = 0 (not in M2) and y0 = 1
    // (in M3).
    type(editor.editTermArea, "x3*x0");
    action(editor.OKButton);
    assertNull(editor.getParent());
    assertSame(a.BEAPanel, a.setANormalForm.getParent());
    assertEquals("M1={ 9, 11, 13, 15 }", a.valuesSetA.getText());
    // y3 of index 9 is not the applet's and stays.
    assertEquals(8 + 4 + 1, shared(9));

    press(a.editH2XButton);
    editor = find(a.BEAPanel, myEditXPanel.class);
    // Cancel closes the editor and leaves M2 as it was.
    action(editor.CancelButton);
    assertNull(editor.getParent());
    assertEquals("M2={ 2, 3, 6, 7, 10, 11, 14, 15 }", a.valuesSetB.getText());
  }

  @Test
  public void valueTableClickTogglesMembership() {
    // The h1 column starts at x=215 and row 0 at y=44 in the 397x287 table.
    mouse(a.valueTable, MouseEvent.MOUSE_MOVED, 235, 51);
    // The earlier move picks the cell, so this press at (1,1) toggles h1 of row 0 and not the cell
    // at the press point.
    press(a.valueTable);

    assertTrue(a.A.indexIsElement(0));
    assertSame(a.vennPanel.sPs_A, a.groundSet[0].getPosSet());
    // Element 0 is now only in M1, so row 0 has just y2 set: 4.
    assertEquals(4, shared(0));
  }

  @Test
  public void helpPanelCoversTheAppletUntilExit() {
    // Help takes over the content: BSAPanel stays detached until exit puts it back into the
    // content pane.
    press(a.helpButton);
    myHelpPanel help = find(a, myHelpPanel.class);
    assertNotNull(help);
    assertNull(a.BSAPanel.getParent());
    assertTrue(help.helpTextArea.getText().startsWith(" Boolesche Mengenalgebra und boolesche Ausdrucksalgebra\n"));

    action(help.exitButton);
    assertNull(find(a, myHelpPanel.class));
    assertSame(a.getContentPane(), a.BSAPanel.getParent());
  }

  @Test
  public void languageChoiceRelabelsTheApplet() {
    Choice choice = find(a.selector, Choice.class);
    // select changes the choice without an event, so the item event is dispatched by hand.
    choice.select("English");
    choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, "English", ItemEvent.SELECTED));
    flush();

    assertEquals("Mark", a.markTermButton.getLabel());
    assertEquals("Boolean set algebra", a.BSAHeadLine.getText());
    assertEquals("CCNF", a.radioCCNF.getLabel());
  }

  @Test
  public void sharedDataIsReimportedOnTabSelectionAndForeignEdits() throws Exception {
    // Row 0 set to 7 puts 0 into M1, M2 and M3. Element 0 still lacks M1 while tab 1 is showing,
    // and only returning to tab 0 brings the change in.
    w.getSaneDataFromServer().setBelegung(0, new BelegungsIndex(7));
    WorkstationFixture.tabs(w).setSelectedIndex(1);
    assertFalse(a.A.indexIsElement(0));
    WorkstationFixture.tabs(w).setSelectedIndex(0);
    assertSame(a.vennPanel.sPs_ABC, a.groundSet[0].getPosSet());

    // Row 8 set to 2 has only y1 set. An update reported through the fHasards connector still
    // reaches this applet and puts 8 into M2.
    w.getSaneDataFromServer().setBelegung(8, new BelegungsIndex(2));
    w.updateFromClient(WorkstationFixture.connector(w, sane.applets.fHasards.MyApplet.class));
    assertEquals("M2={ 0, 2, 3, 6, 7, 8, 10, 11, 14, 15 }", a.valuesSetB.getText());
  }
}
