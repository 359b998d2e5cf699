package sane.applets.qmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import sane.data.SaneDataObject;

/**
 * The rules the minimisation steps rest on: how a Funktion numbers its variables and rows, the
 * combining, prime implicant and cover steps, and their error paths.
 */
public class QmcRulesTest {

  /** Runs the three steps as Calculate does and returns one "p..=terms" line per minimal cover. */
  private static Vector<String> minimiert(Funktion y, Funktion h) throws KuerzenException {
    Kuerzen k = new Kuerzen(y, h);
    Auswahl a = new Auswahl(k.ATab, k.M1);
    Primimplikanten p = new Primimplikanten(y, k.ATab);
    Vector<String> zeilen = new Vector<>();

    for (Object cover : a.Au) {
      String nummern = "", terme = "";
      for (Object i : (Vector) cover) {
        nummern += (nummern.isEmpty() ? "p" : "+p") + ((Integer) i + 1);
        terme += (terme.isEmpty() ? "" : "+") + p.Prim.elementAt((Integer) i);
      }
      zeilen.add(nummern + "=" + terme);
    }
    return zeilen;
  }

  @Test
  public void variablesInOrderOfFirstAppearanceWithVariableZeroAsHighBit() throws Exception {
    Funktion f = new Funktion("Fkt=c&/a+b");

    assertEquals("Fkt", f.getName());
    assertEquals("c&/a+b", f.Aus.getAusdruck());
    assertEquals(3, f.Aus.getVarItems());
    assertEquals("c", f.Aus.getVarName((byte) 0));
    assertEquals("a", f.Aus.getVarName((byte) 1));
    assertEquals("b", f.Aus.getVarName((byte) 2));
    // c is the index's high bit: c&/a holds at 4 (100) and 5 (101), b at every odd index.
    assertEquals(Arrays.asList(1, 3, 4, 5, 7), f.Aus.getM1());
  }

  @Test
  public void cursorStartsAtZeroStepsAndWraps() throws Exception {
    Funktion f = new Funktion("y=a&/b");
    boolean[] werte = new boolean[6];

    for (int i = 0; i < werte.length; i++) {
      werte[i] = f.Aus.getWert();
      if (i == 2) {
        assertTrue(f.Aus.getVarWert((byte) 0));
        assertFalse(f.Aus.getVarWert((byte) 1));
      }
      f.Aus.setBelegungsIndexNext();
    }
    assertTrue(Arrays.equals(new boolean[] {false, false, true, false, false, false}, werte));

    f.Aus.setBelegungsIndexNext();
    f.Aus.setBelegungsIndexFirst();
    assertFalse(f.Aus.getVarWert((byte) 0));
  }

  @Test
  public void badTextsThrowReadableMessages() {
    String[] texte = {"", "y=", "a+b", "y=(a+b", "y=a+#", "y=a b"};
    String[] meldungen = {"'=' missing", "malformed", "'=' missing", "brackets", "'#'", "malformed"};

    for (int i = 0; i < texte.length; i++) {
      try {
        new Funktion(texte[i]);
        fail(texte[i]);
      } catch (AusdruckException ae) {
        assertTrue(texte[i] + ": " + ae.getMessage(), ae.getMessage().contains(meldungen[i]));
      }
    }
  }

  @Test
  public void hStarMintermsNeedNoCover() throws Exception {
    // /a&/b stays a prime implicant of y+h*, but only y's minterm 3 must be covered.
    assertEquals(Arrays.asList("p2=a&b"), minimiert(new Funktion("y=a&b"), new Funktion("h*=/a&/b")));
  }

  @Test
  public void hStarWithVariablesUnknownToYIsRefused() throws Exception {
    try {
      new Kuerzen(new Funktion("y=a&b"), new Funktion("h*=c"));
      fail();
    } catch (KuerzenException ke) {
      assertEquals("h* contains unknown Variable identifier(s).", ke.getMessage());
    }
    // Variables of y in another order are no unknown ones.
    new Kuerzen(new Funktion("y=a&b"), new Funktion("h*=b&/a"));
  }

  @Test
  public void constantsMinimiseToOneAndZero() throws Exception {
    assertEquals(Arrays.asList("p1=1"), minimiert(new Funktion("y=1"), null));
    assertEquals(Arrays.asList("p1=1"), minimiert(new Funktion("y=a+/a"), null));
    assertEquals(Arrays.asList("p1=0"), minimiert(new Funktion("y=a&/a"), null));
  }

  @Test(timeout = 20000)
  public void sevenVariablesGoBackToTheTableWhole() throws Exception {
    SaneDataObject daten = new SaneDataObject();
    daten.addBelegung(5, 1);
    daten.addBelegung(127, 1);
    daten.getLambda(0).setProhibited(true);
    MyApplet applet = new MyApplet();
    applet.init();
    applet.setSaneDataObject(daten);

    SaneDataObject zurueck = applet.getSaneDataObject();
    assertEquals(127, zurueck.size());
    for (int i = 0; i < 128; i++) {
      assertEquals("row " + i, i == 5 || i == 127 ? 1 : 0, zurueck.getLambda(i).getFirstElement());
      assertEquals("row " + i, i == 0, zurueck.getLambda(i).isProhibitet());
    }
  }
}
