package sane.applets.qmc;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import sane.data.SaneDataObject;

/**
 * The rules the minimisation steps rest on: the combining, prime implicant and cover steps, and
 * how the applet hands a function back to the table.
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
  public void hStarMintermsNeedNoCover() throws Exception {
    // /a&/b stays a prime implicant of y+h*, but only y's minterm 3 must be covered.
    assertEquals(Arrays.asList("p2=a&b"), minimiert(new Funktion("y=a&b"), new Funktion("h*=/a&/b")));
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
