/*
 * Simulates Quine-McCluskey minimization of a switching function. The user types y and an optional
 * second function h* as text. Calculate parses both, builds the Kuerzen, Auswahl and
 * Primimplikanten results, and only then enables the buttons that open their display windows. The
 * parsed functions, those results and the open windows are fields shared by init, action and the
 * two server hooks, so each result button depends on an earlier Calculate that succeeded.
 * getSaneDataObject exports y's truth table with h* entries marked prohibited. setSaneDataObject
 * rebuilds both text fields as sums of minterms from such a table and then runs Calculate itself.
 */
package sane.applets.qmc;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JTextField;

import sane.AppletParameters;
import sane.SaneApplet;
import sane.communication.SaneDataServer;
import sane.data.BelegungsIndex;
import sane.data.SaneDataObject;
import sane.tools.BitTools;

public class MyApplet extends SaneApplet {

  private static final long serialVersionUID = 5982479779513272308L;
  /**
   * These hold the last parsed functions; hFkt stays null when the h* field is empty, and
   * getSaneDataObject relies on that null to skip the prohibited marks.
   */
  private Funktion yFkt, hFkt;
  private Kuerzen K;
  private Auswahl A;
  private Primimplikanten P;

  private JTextField fieldyFkt, fieldhFkt;
  private TextField textFieldErrors;
  private TabelleShow TabyFkt, TabhFkt;
  /**
   * The vector keeps one implicant-table window per index already shown, and TabKuerzNow is the
   * index the next click shows; Calculate empties the vector and resets the index to 0.
   */
  private Vector TabKuerz;
  private int TabKuerzNow;
  private AuswahlTabelleShow TabAusw;
  private PrimimplikantenShow TabPrim;
  private MinimiertShow TabMini;
  private Button buttonKuerzungstabelle, buttonAuswahltabelle, buttonPrimimplikanten, buttonMinyFkt, buttonClose, buttonCalculate;

  public MyApplet() {
    super();
  }

  public MyApplet(SaneDataServer serverOfSaneApplet, JApplet parentOfSaneApplet) {
    super(serverOfSaneApplet, parentOfSaneApplet);
  }

  @Override
  public String getName() {
    return "QuineMcCluskey";
  }

  @Override
  public String getDescription() {
    return "Dieses Applet erlaubt die Simulation der Minimierung einer Schaltfunktion nach dem Quine McCluskey Verfahren. Dieses Verfahren eignet sich besonders für die rechnergestützte Minimierung großer Funktionen mit vielen Eingangsvariablen und ist im Gegensatz zur Minimierung nach Karnaugh bei solchen Funktionen übersichtlicher und effizienter.";
  }

  @Override
  public Dimension getDefaultSize() {
    return new Dimension(600, 400);
  }

  /**
   * Walks y's assignment cursor over all 2^n assignments and stores 1 or 0 per index, so 3
   * variables give indices 0 to 7. The cursor is reset first because each getWert reads the
   * current assignment and setBelegungsIndexNext moves it on.
   */
  @Override
  public SaneDataObject getSaneDataObject() {
    appletParameters.setActiveInputVariables(yFkt.Aus.getVarItems());
    SaneDataObject saneDataObject = new SaneDataObject();

    yFkt.Aus.setBelegungsIndexFirst();
    for (int i = 0; i < (1 << yFkt.Aus.getVarItems()); i++) {
      if (yFkt.Aus.getWert()) {
        saneDataObject.addBelegung(i, 1);
      } else {
        saneDataObject.addBelegung(i, 0);
      }
      yFkt.Aus.setBelegungsIndexNext();
    }

    // h* is walked in step over the same 2^n indices; an assignment where it is true marks that
    // entry prohibited rather than changing its value.
    if (hFkt != null) {
      hFkt.Aus.setBelegungsIndexFirst();
      for (int i = 0; i < (1 << yFkt.Aus.getVarItems()); i++) {
        if (hFkt.Aus.getWert()) {
          saneDataObject.getLambda(i).setProhibited(true);
        }
        hFkt.Aus.setBelegungsIndexNext();
      }
    } else {
      return saneDataObject;
    }

    return saneDataObject;
  }

  /**
   * Rebuilds y and h* as sums of minterms. Each index whose entry is not null adds a term to y,
   * and each prohibited index adds one to h*; the two tests are independent, so one index can land
   * in both.
   */
  @Override
  public void setSaneDataObject(SaneDataObject saneDataObject) {

    //get functions from BelegungsIndex
    String y = "y=", h = "h*=";
    int i;
    boolean firstOrY = true;
    boolean firstOrH = true;

    BelegungsIndex belegung;

    for (i = 0; i < (1 << saneDataObject.getNumberOfInputVariables()); i++) {
      belegung = saneDataObject.getLambda(i);

      if (!belegung.isNull()) {
        if (!firstOrY) {
          y = y + '+';
        }

        firstOrY = false;
        // Variables run from the highest bit down, so with 2 inputs index 2 becomes x1&/x0 and
        // index 3 becomes x1&x0.
        for (int j = saneDataObject.getNumberOfInputVariables() - 1; j >= 0; j--) {
          if (j != (saneDataObject.getNumberOfInputVariables() - 1)) {
            y = y + '&';
          }

          if (BitTools.testBit(i, j)) {
            y = y + ("x") + j;
          } else {
            y = y + ("/x") + j;
          }
        }
      }

      if (belegung.isProhibitet()) {
        if (!firstOrH) {
          h = h + '+';
        }

        firstOrH = false;
        for (int j = saneDataObject.getNumberOfInputVariables() - 1; j >= 0; j--) {
          if (j != (saneDataObject.getNumberOfInputVariables() - 1)) {
            h = h + '&';
          }

          if (BitTools.testBit(i, j)) {
            h = h + ("x") + j;
          } else {
            h = h + ("/x") + j;
          }
        }
      }
    }

    // A string still equal to its prefix got no terms, so the field is cleared, and Calculate then
    // treats an empty h* as absent.
    if (h.equals("h*=")) {
      h = "";
    }

    if (y.equals("y=")) {
      y = "";
    }

    fieldyFkt.setText(y);
    fieldhFkt.setText(h);

    appletParameters.setActiveInputVariables(saneDataObject.getNumberOfInputVariables());
    // This takes the same path as pressing Calculate, because the Event carries the literal
    // "Calculate" as its arg and the identity test in action matches it.
    action(new Event(null, 0, "Calculate"), null);
  }

  @Override
  protected void initAppletParameters() {
    appletParameters = new AppletParameters(1, 1000, 1, 1, 1, 1, true, false);
  }

  /**
   * Starts with a fixed default y and no h*. It then lays out one GridBagLayout in which REMAINDER
   * ends each row and RELATIVE puts a label beside its button panel.
   */
  @Override
  public void init() {
    try {
      yFkt = new Funktion("y=x1+x2+x3");
      hFkt = null;
    } catch (AusdruckException ae) {
    }

    TabKuerz = new Vector(1, 1);
    TabKuerzNow = 0;

    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    setLayout(gridbag);

    c.gridwidth = GridBagConstraints.REMAINDER;
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(5, 10, 5, 10);
    c.weightx = 1.0;

    Font font = new Font("Helvetica", Font.BOLD, 22);
    Label label = new Label("Logic Minimization (Quine McCluskey)");
    label.setFont(font);
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.CENTER;
    c.insets = new Insets(20, 10, 20, 10);
    // setConstraints stores a copy, so c can be changed back at once without affecting the label
    // already registered.
    gridbag.setConstraints(label, c);
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(5, 10, 5, 10);
    add(label);

    font = new Font("Helvetica", Font.BOLD, 12);
    Label labelyFkt = new Label("Function y:");
    labelyFkt.setFont(font);
    c.gridwidth = GridBagConstraints.RELATIVE;
    c.fill = GridBagConstraints.NONE;
    gridbag.setConstraints(labelyFkt, c);
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.fill = GridBagConstraints.HORIZONTAL;
    add(labelyFkt);

    Panel pyFkt = new Panel();
    pyFkt.setLayout(new FlowLayout(FlowLayout.RIGHT));
    // This button is not kept in a field; action recognises it by its label, and the Table h*
    // button works the same way.
    pyFkt.add(new Button("Table y"));
    c.insets = new Insets(2, 5, 2, 5);
    gridbag.setConstraints(pyFkt, c);
    c.insets = new Insets(5, 10, 5, 10);
    add(pyFkt);

    fieldyFkt = new JTextField(yFkt.getFunktion(), 80);
    fieldyFkt.setEditable(true);
    gridbag.setConstraints(fieldyFkt, c);
    add(fieldyFkt);

    Label labelhFkt = new Label("h*:");
    labelhFkt.setFont(font);
    c.gridwidth = GridBagConstraints.RELATIVE;
    c.fill = GridBagConstraints.NONE;
    gridbag.setConstraints(labelhFkt, c);
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.fill = GridBagConstraints.HORIZONTAL;
    add(labelhFkt);

    Panel phFkt = new Panel();
    phFkt.setLayout(new FlowLayout(FlowLayout.RIGHT));
    phFkt.add(new Button("Table h*"));
    c.insets = new Insets(2, 5, 2, 5);
    gridbag.setConstraints(phFkt, c);
    c.insets = new Insets(5, 10, 5, 10);
    add(phFkt);

    fieldhFkt = new JTextField((hFkt == null ? "" : hFkt.getFunktion()), 80);
    fieldhFkt.setEditable(true);
    gridbag.setConstraints(fieldhFkt, c);
    add(fieldhFkt);

    Label labelEval = new Label("Evaluation:");
    labelEval.setFont(font);
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(20, 10, 5, 10);
    gridbag.setConstraints(labelEval, c);
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(5, 10, 5, 10);
    add(labelEval);

    c.fill = GridBagConstraints.NONE;
    // The Calculate button and the Message label each take one cell, and the error field then
    // fills the rest of that row.
    c.gridwidth = 1;
    c.weightx = 0.0;
    buttonCalculate = new Button("Calculate");
    gridbag.setConstraints(buttonCalculate, c);
    add(buttonCalculate);

    Label labelMessage = new Label("Message:");
    gridbag.setConstraints(labelMessage, c);
    add(labelMessage);
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1.0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    textFieldErrors = new TextField();
    textFieldErrors.setEditable(false);
    gridbag.setConstraints(textFieldErrors, c);
    textFieldErrors.setForeground(Color.red);
    add(textFieldErrors);

    Label labelStep = new Label("Minimization:");
    labelStep.setFont(font);
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(20, 10, 5, 10);
    gridbag.setConstraints(labelStep, c);
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(5, 10, 5, 10);
    add(labelStep);

    // The four result buttons start disabled, and only a Calculate run that ends without errors
    // enables them.
    c.gridwidth = 1;
    buttonKuerzungstabelle = new Button((new Integer(TabKuerzNow + 1)).toString() + ". (combined) implicant table");
    buttonKuerzungstabelle.disable();
    gridbag.setConstraints(buttonKuerzungstabelle, c);
    add(buttonKuerzungstabelle);

    buttonAuswahltabelle = new Button("p.i./minterm table");
    buttonAuswahltabelle.disable();
    gridbag.setConstraints(buttonAuswahltabelle, c);
    add(buttonAuswahltabelle);

    buttonPrimimplikanten = new Button("prime implicant(s)");
    buttonPrimimplikanten.disable();
    gridbag.setConstraints(buttonPrimimplikanten, c);
    add(buttonPrimimplikanten);

    c.gridwidth = GridBagConstraints.REMAINDER;
    buttonMinyFkt = new Button("minimized y-function(s)");
    buttonMinyFkt.disable();
    gridbag.setConstraints(buttonMinyFkt, c);
    add(buttonMinyFkt);

    show();
  }

  /**
   * Buttons tied to the text fields and Calculate are matched by label, and result buttons by
   * target. Every event is reported as handled by returning true.
   */
  @Override
  public boolean action(Event evt, Object arg) {
    if (evt.arg == "Table y") {
      if (TabyFkt != null) {
        TabyFkt.dispose();
      }

      // The table is built from the current field text rather than yFkt, so it reflects edits not
      // yet calculated; the previous window is disposed first so only one stays open.
      TabyFkt = new TabelleShow(fieldyFkt.getText());
      TabyFkt.show();
    }

    if (evt.arg == "Table h*") {
      if (TabhFkt != null) {
        TabhFkt.dispose();
      }

      TabhFkt = new TabelleShow(fieldhFkt.getText());
      TabhFkt.show();
    }

    // Cycles through the implicant tables. On the first pass the index equals the vector size, so
    // a window is appended; on later passes the cached window at that index is disposed and
    // replaced. With 3 tables, clicks show tables 0, 1, 2, 0 and the label reads 1., 2., 3., 1.
    if (evt.target == buttonKuerzungstabelle) {
      if (TabKuerz.size() < K.KTab.size()) {
        TabKuerz.addElement(new KuerzungsTabelleShow(K.KTab, TabKuerzNow));
      } else {
        if (((KuerzungsTabelleShow) TabKuerz.elementAt(TabKuerzNow)) != null) {
          ((KuerzungsTabelleShow) TabKuerz.elementAt(TabKuerzNow)).dispose();
        }

        TabKuerz.setElementAt(new KuerzungsTabelleShow(K.KTab, TabKuerzNow), TabKuerzNow);
      }

      ((KuerzungsTabelleShow) TabKuerz.elementAt(TabKuerzNow)).show();
      // The pre-increment and modulo wrap the index after the last table, e.g. 2 becomes 3 % 3 =
      // 0.
      TabKuerzNow = ++TabKuerzNow % K.KTab.size();
      buttonKuerzungstabelle.setLabel((new Integer(TabKuerzNow + 1)).toString() + ". (combined) implicant table");
    }

    if (evt.target == buttonAuswahltabelle) {
      if (TabAusw != null) {
        TabAusw.dispose();
      }

      TabAusw = new AuswahlTabelleShow(K.ATab, K.M1);
      TabAusw.show();
    }

    if (evt.target == buttonPrimimplikanten) {
      if (TabPrim != null) {
        TabPrim.dispose();
      }

      TabPrim = new PrimimplikantenShow(P.Prim);
      TabPrim.show();
    }

    if (evt.target == buttonMinyFkt) {
      if (TabMini != null) {
        TabMini.dispose();
      }

      TabMini = new MinimiertShow(yFkt, A.Au, P.Prim);
      TabMini.show();
    }

    // Every result button is disabled and every result window disposed before parsing, so nothing
    // from the previous run stays usable if this one fails.
    if (evt.arg == "Calculate") {
      buttonKuerzungstabelle.disable();
      buttonAuswahltabelle.disable();
      buttonPrimimplikanten.disable();
      buttonMinyFkt.disable();

      if (TabyFkt != null) {
        TabyFkt.dispose();
      }

      if (TabhFkt != null) {
        TabhFkt.dispose();
      }

      for (int i = 0; i < TabKuerz.size(); i++) {
        if (((KuerzungsTabelleShow) TabKuerz.elementAt(i)) != null) {
          ((KuerzungsTabelleShow) TabKuerz.elementAt(i)).dispose();
        }
      }

      TabKuerz.removeAllElements();
      TabKuerzNow = 0;
      buttonKuerzungstabelle.setLabel((new Integer(TabKuerzNow + 1)).toString() + ". (combined) implicant table");

      if (TabAusw != null) {
        TabAusw.dispose();
      }

      if (TabPrim != null) {
        TabPrim.dispose();
      }

      if (TabMini != null) {
        TabMini.dispose();
      }

      // The message field also serves as the error flag: parse errors for y and h* are appended to
      // it, and the calculation below runs only while it is still empty.
      textFieldErrors.setText("");

      try {
        yFkt = new Funktion(fieldyFkt.getText());
      } catch (AusdruckException ae) {
        textFieldErrors.setText("y: " + ae.getMessage() + "  ");
      }

      try {
        // An empty h* field yields null, which getSaneDataObject treats as no h* function.
        hFkt = (fieldhFkt.getText().length() > 0 ? new Funktion(fieldhFkt.getText()) : null);
      } catch (AusdruckException ae) {

        textFieldErrors.setText(textFieldErrors.getText() + "h*: " + ae.getMessage());
      }

      if (textFieldErrors.getText().length() == 0) {
        try {
          K = new Kuerzen(yFkt, hFkt);
          // A null ATab is raised as a KuerzenException so it reaches the message field through
          // the same catch as other failures.
          if (K.ATab == null) {
            throw new KuerzenException("Y contains wrong Expression!");
          }

          A = new Auswahl(K.ATab, K.M1);
          P = new Primimplikanten(yFkt, K.ATab);
          // The buttons are enabled only after all three results exist, because their handlers
          // read them; updateToServer then sends the new state.
          buttonKuerzungstabelle.enable();
          buttonAuswahltabelle.enable();
          buttonPrimimplikanten.enable();
          buttonMinyFkt.enable();
          updateToServer("action(Event, Object)");
        } catch (KuerzenException ke) {
          textFieldErrors.setText(ke.getMessage());
        }
      }
    }
    return true;
  }
}
