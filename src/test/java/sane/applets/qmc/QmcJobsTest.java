/*
 * Drives the qmc applet inside a started workstation through its own buttons and checks the
 * windows it opens, its message field and the data sent to the server. Buttons are found by label
 * prefix, the y and h* fields by their order in the panel, and result windows among the open
 * frames. Each click is dispatched on the event thread and waited for, so results can be read
 * right after it.
 */
package sane.applets.qmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sane.SaneWorkstation;
import sane.WorkstationFixture;
import sane.communication.SaneDataClient;
import sane.data.BelegungsIndex;
import sane.data.SaneDataObject;

/** The applet's jobs, started from its workstation tab and driven through its own buttons. */
public class QmcJobsTest {

  /**
   * Six minterms over a, b and c, leaving out /a&b&c and a&/b&/c.
   */
  private static final String BEISPIEL = "y=/a&/b&/c+/a&/b&c+/a&b&/c+a&/b&c+a&b&/c+a&b&c";

  /** 64 minterms over a..g with 50 prime implicants; each of its 370 minimal covers takes 23. */
  private static final String SIEBEN = "y=/a&/b&/c&/d&e&/f&/g+/a&/b&/c&/d&e&/f&g+/a&/b&/c&/d&e&f&/g+/a&/b&/c&/d&e&f&g"
      + "+/a&/b&/c&d&/e&/f&/g+/a&/b&/c&d&/e&/f&g+/a&/b&/c&d&/e&f&g+/a&/b&/c&d&e&/f&/g+/a&/b&/c&d&e&/f&g"
      + "+/a&/b&/c&d&e&f&g+/a&/b&c&/d&/e&/f&g+/a&/b&c&/d&/e&f&/g+/a&/b&c&/d&/e&f&g+/a&/b&c&/d&e&f&g"
      + "+/a&/b&c&d&/e&/f&/g+/a&/b&c&d&/e&f&/g+/a&/b&c&d&/e&f&g+/a&/b&c&d&e&/f&/g+/a&/b&c&d&e&f&/g"
      + "+/a&b&/c&/d&e&/f&g+/a&b&/c&/d&e&f&g+/a&b&/c&d&/e&/f&/g+/a&b&/c&d&e&f&/g+/a&b&/c&d&e&f&g"
      + "+/a&b&c&/d&/e&f&/g+/a&b&c&/d&e&/f&g+/a&b&c&/d&e&f&/g+/a&b&c&/d&e&f&g+/a&b&c&d&/e&f&/g"
      + "+/a&b&c&d&/e&f&g+/a&b&c&d&e&f&g+a&/b&/c&/d&/e&/f&/g+a&/b&/c&/d&e&/f&/g+a&/b&/c&/d&e&/f&g"
      + "+a&/b&/c&/d&e&f&/g+a&/b&/c&/d&e&f&g+a&/b&/c&d&/e&/f&/g+a&/b&/c&d&/e&/f&g+a&/b&/c&d&/e&f&/g"
      + "+a&/b&c&/d&/e&/f&/g+a&/b&c&/d&/e&f&/g+a&/b&c&/d&/e&f&g+a&/b&c&d&/e&/f&g+a&/b&c&d&e&f&/g"
      + "+a&/b&c&d&e&f&g+a&b&/c&/d&/e&/f&/g+a&b&/c&/d&/e&/f&g+a&b&/c&/d&/e&f&g+a&b&/c&/d&e&/f&/g"
      + "+a&b&/c&/d&e&/f&g+a&b&/c&/d&e&f&g+a&b&/c&d&/e&/f&/g+a&b&/c&d&/e&/f&g+a&b&/c&d&e&/f&/g"
      + "+a&b&/c&d&e&/f&g+a&b&/c&d&e&f&g+a&b&c&/d&/e&f&g+a&b&c&/d&e&/f&/g+a&b&c&/d&e&f&/g"
      + "+a&b&c&d&/e&/f&/g+a&b&c&d&/e&/f&g+a&b&c&d&/e&f&/g+a&b&c&d&e&/f&/g+a&b&c&d&e&f&g";

  private SaneWorkstation w;
  private MyApplet applet;

  @Before
  public void setUp() throws Exception {
    w = WorkstationFixture.start();
    applet = WorkstationFixture.startApplet(w, MyApplet.class);
  }

  @After
  public void tearDown() {
    WorkstationFixture.closeAll();
  }

  /**
   * Searches depth-first and matches by prefix, so a short label finds a longer button label.
   * Returns null if nothing matches.
   */
  private static Button knopf(Component root, String label) {
    if (root instanceof Button && ((Button) root).getLabel().startsWith(label))
      return (Button) root;
    if (root instanceof Container)
      for (Component c : ((Container) root).getComponents()) {
        Button b = knopf(c, label);
        if (b != null)
          return b;
      }
    return null;
  }

  private static void klick(final Button b) throws Exception {
    // Waiting for the event thread lets the button's listeners finish before the test reads any
    // result.
    EventQueue.invokeAndWait(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
  }

  /**
   * Returns the last displayable frame of the type in getFrames order, so disposed windows are
   * skipped. Returns null if none matches.
   */
  private static <T extends Frame> T fenster(Class<T> type) {
    T last = null;
    for (Frame f : Frame.getFrames())
      if (type.isInstance(f) && f.isDisplayable())
        last = type.cast(f);
    return last;
  }

  /**
   * Counts n down over the JTextFields that are siblings of the first one found. Field 0 is y and
   * field 1 is h*, and null means there are fewer fields.
   */
  private JTextField feld(int n) {
    for (Component c : WorkstationFixture.find(applet, JTextField.class).getParent().getComponents())
      if (c instanceof JTextField && n-- == 0)
        return (JTextField) c;
    return null;
  }

  private void rechne(String y, String h) throws Exception {
    feld(0).setText(y);
    feld(1).setText(h);
    klick(knopf(applet, "Calculate"));
  }

  @Test
  public void startShowsTheWorkstationsFunctionCalculated() throws Exception {
    assertEquals("y=/x3&/x2&x1&x0+/x3&x2&/x1&x0+/x3&x2&x1&x0+x3&/x2&/x1&x0+x3&/x2&x1&x0+x3&x2&/x1&x0"
        + "+x3&x2&x1&x0", feld(0).getText());
    assertEquals("h*=/x3&/x2&/x1&x0", feld(1).getText());

    klick(knopf(applet, "minimized"));
    assertEquals("ymin1=p1=x0", WorkstationFixture.find(fenster(MinimiertShow.class), TextArea.class).getText());
  }

  @Test
  public void tableButtonsShowTruthTableOrParseErrorAndClose() throws Exception {
    feld(0).setText("y=a&b");
    feld(1).setText("h*=(a");
    klick(knopf(applet, "Table y"));
    TabelleShow y = fenster(TabelleShow.class);
    klick(knopf(applet, "Table h*"));
    TabelleShow h = fenster(TabelleShow.class);
    assertEquals("y=a&b", y.getTitle());

    for (TabelleShow t : new TabelleShow[] {y, h}) {
      final Tabelle tabelle = WorkstationFixture.find(t, Tabelle.class);
      // The table is painted once on a 1×1 image on the event thread before its preferred height
      // is read.
      EventQueue.invokeAndWait(() -> tabelle.paint(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics()));
      FontMetrics fm = tabelle.getFontMetrics(tabelle.getFont());
      // A head and four rows for two variables; the error is one line.
      assertEquals(t == y ? 5 * fm.getHeight() + 3 : fm.getHeight() + 1, tabelle.getPreferredSize().height);
    }

    klick(knopf(y, "Close"));
    // Close disposes the window, so it is no longer displayable.
    assertFalse(y.isDisplayable());
  }

  @Test
  public void calculateSendsYAndHStarOrShowsErrors() throws Exception {
    // h*=a&/b&/c is row 4.
    rechne(BEISPIEL, "h*=a&/b&/c");
    SaneDataObject daten = w.getSaneDataFromServer();
    // Output y0 of rows 0-7 takes y, row 4 becomes prohibited and row 1 no longer is.
    assertEquals(1, daten.getLambda(0).getFirstElement());
    assertEquals(2, daten.getLambda(3).getFirstElement());
    assertTrue(daten.getLambda(4).isProhibitet());
    assertFalse(daten.getLambda(1).isProhibitet());
    assertTrue(knopf(applet, "p.i.").isEnabled());

    // The first AWT TextField in the applet is the message line.
    TextField meldung = WorkstationFixture.find(applet, TextField.class);
    rechne("y=a+#", "h*=(a");
    // Both parse errors are reported together, and p.i. stays disabled while any error is shown.
    assertEquals("y: unknown character '#'  h*: mismatched brackets", meldung.getText());
    assertFalse(knopf(applet, "p.i.").isEnabled());
    rechne("y=a&b", "h*=c");
    assertEquals("h* contains unknown Variable identifier(s).", meldung.getText());
  }

  @Test
  public void stepButtonsOpenTablesChartPrimeImplicantsAndCovers() throws Exception {
    rechne(BEISPIEL, "");
    // The button walks through the tables. Titles go 1., 2., then back to 1., and its label moves
    // on to the next step.
    Button kuerzung = knopf(applet, "1. (combined)");
    for (String titel : new String[] {"1.", "2.", "1."}) {
      klick(kuerzung);
      assertEquals(titel + " K\u00fcrzungstabelle", fenster(KuerzungsTabelleShow.class).getTitle());
    }
    assertEquals("2. (combined) implicant table", kuerzung.getLabel());

    klick(knopf(applet, "p.i."));
    assertTrue(fenster(AuswahlTabelleShow.class).isVisible());
    klick(knopf(applet, "prime"));
    // Six prime implicants form a cycle, which gives two minimal covers of three terms each.
    assertEquals("p1=/a&/b\np2=/a&/c\np3=/b&c\np4=b&/c\np5=a&c\np6=a&b",
        WorkstationFixture.find(fenster(PrimimplikantenShow.class), TextArea.class).getText());
    klick(knopf(applet, "minimized"));
    assertEquals("ymin1=p1+p4+p5=/a&/b+b&/c+a&c\nymin2=p2+p3+p6=/a&/c+/b&c+a&b",
        WorkstationFixture.find(fenster(MinimiertShow.class), TextArea.class).getText());
  }

  /**
   * The timeout enforces the speed requirement, and every listed cover must have exactly 23 terms.
   */
  @Test(timeout = 10000)
  public void sevenVariablesListEveryMinimalCoverInSeconds() throws Exception {
    rechne(SIEBEN, "");
    klick(knopf(applet, "minimized"));
    String[] formen = WorkstationFixture.find(fenster(MinimiertShow.class), TextArea.class).getText().split("\n");
    assertEquals(370, formen.length);
    for (String form : formen)
      assertEquals(form, 23, form.split("=")[1].split("\\+").length);
  }

  @Test
  public void yZeroWithHStarMinimisesToZero() throws Exception {
    // y=a&/a is never true, so the minimal form is the constant 0 even with an h* set.
    rechne("y=a&/a", "h*=a");
    klick(knopf(applet, "minimized"));
    assertEquals("ymin1=0=0", WorkstationFixture.find(fenster(MinimiertShow.class), TextArea.class).getText());
  }

  @Test
  public void tabSelectionAndOtherAppletsEditsReimport() throws Exception {
    final SaneDataObject neu = new SaneDataObject();
    // Rows 0 to 3 get 0, 1, 2 and 3, and bit 0 is y0. Rows 1 and 3 therefore form y, and later row
    // 2 set to 3 joins them.
    for (int i = 0; i < 4; i++)
      neu.addBelegung(i, i);
    EventQueue.invokeAndWait(() -> w.updateFromClient(new SaneDataClient() {
      public SaneDataObject getSaneDataFromClient() {
        return neu;
      }

      public void updateFromServer() {
      }
    }));
    assertEquals("y=/x1&x0+x1&x0", feld(0).getText());

    neu.setBelegung(2, new BelegungsIndex(3));
    JTabbedPane tabs = WorkstationFixture.tabs(w);
    // Another tab is selected first, so that selecting the applet's tab is a real change that
    // makes it re-read the data.
    tabs.setSelectedIndex(0);
    tabs.setSelectedComponent(WorkstationFixture.tab(w, MyApplet.class));
    WorkstationFixture.flush();
    assertEquals("y=/x1&x0+x1&/x0+x1&x0", feld(0).getText());
  }
}
