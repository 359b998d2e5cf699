/*
 * Simulates ROM, PLA and PAL structures next to a truth table. tab holds three output columns of
 * 16 entries, and every view and Input field is kept in step with it. Events from the views, the
 * table and the Input fields reach actionPerformed, which copies the changed columns to the other
 * components. Typed expressions go through updateY0, updateY1 and updateY2, where a
 * ParserException marks the faulty field, locks the other two and shows a localized error.
 * Checkboxes push the input state to all views, update relabels the UI when the language changes,
 * and the table is exchanged with the server as a SaneDataObject.
 */
package sane.applets.progStrukt;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JApplet;

import sane.AppletParameters;
import sane.SaneApplet;
import sane.communication.SaneDataServer;
import sane.data.SaneDataObject;
import sane.data.logicalExpression.ParserException;
import sane.tools.BitTools;
import sane.tools.i18n.BundleSupport;
import sane.tools.i18n.LanguageSelector;

/**
 * The class is its own listener for the checkboxes and the Choice, for the views, table, Input
 * fields and Details button, and for language changes, so all syncing between components happens
 * here.
 */
public class MyApplet extends SaneApplet
	implements ItemListener, ActionListener, Observer {
	private static final long serialVersionUID = -3741236976781524084L;
	/**
	 * Only one view is visible at a time. Choice index 0, 1 and 2 selects rom, pla and pal, and
	 * every switch on getSelectedIndex relies on that order.
	 */
	private ROM rom; private PAL pal; private PLA pla;
	private Input y0, y1, y2;
	/**
	 * Central model with three byte columns of 16 entries, read through getY0 to getY2. The views
	 * and Input fields are refreshed from it, and getSaneDataObject serializes it.
	 */
	private Wertetabelle tab;
	private Checkbox cb_x3, cb_x2, cb_x1, cb_x0;
	private Choice choice;
	private TextField errors;
	protected LanguageSelector selector;
	protected BundleSupport languageSupport;
	private Label heading, choice_label, error_label;
	
	//-----Applet-------------------------------------------------------------------
	public MyApplet() {
		super();
	}
	/**
	 * Forwards the data server and hosting applet to SaneApplet; the components are built later,
	 * in init.
	 */
	public MyApplet(SaneDataServer server, JApplet parentApplet) {
		super(server, parentApplet);
	}



	public String getName() {
		return "ProgStrukt";
	}



	/**
	 * The German text is fixed here and is not taken from languageSupport, so it does not follow
	 * the language selector.
	 */
	public String getDescription() {
		return "Das Applet erlaubt die Simulation von programmierbaren Strukturen "
			+ "wie ROM, PLA und PAL. Es können beliebige Funktionen mit bis zu 4 "
			+ "Eingangs- "
			+ "und 3 Ausgangsvariablen programmiert werden. Die Eingabe von Belegungen "
			+ "erfolgt durch schaltalgebraische Ausdrücke, direkte Eingabe in den "
			+ "Strukturen mit der Maus oder über Klicks innerhalb einer Wertetabelle.";
	}



	public Dimension getDefaultSize() {
		return new Dimension(800,600);
	}



	/**
	 * Packs each of the 16 rows into one value, with y0 as weight 1, y1 as weight 2 and y2 as
	 * weight 4. For example, a row with y0 = 1, y1 = 0 and y2 = 1 is stored as 5. Only an entry
	 * equal to 1 counts. tab must already exist, which init ensures.
	 */
	public SaneDataObject getSaneDataObject() {
		
		byte[] y0 = tab.getY0();
		byte[] y1 = tab.getY1();
		byte[] y2 = tab.getY2();
		
		SaneDataObject sdo = new SaneDataObject();
		
		int j;
		
		for (int i = 0; i<16; i++) {
			j=0;
			if (y0[i] == 1) {j++;}
			if (y1[i] == 1) {j+=2;}
			if (y2[i] == 1) {j+=4;}
			sdo.addBelegung(i,j);
		}
		
		return sdo;
	}



	/**
	 * Rebuilds the three columns from the server object and pushes them into tab, the Input fields
	 * and the currently selected view. The hidden views are left as they are.
	 */
	public void setSaneDataObject(SaneDataObject saneDataObject) {
		byte[] sdo_y0 = new byte[16];
		byte[] sdo_y1 = new byte[16];
		byte[] sdo_y2 = new byte[16];
	
		int j=0;
		
		for(int i=0; i<16; i++) {
			// Each Integer the iterator yields for the row is taken as a column index. Index 0, 1
			// and 2 set y0, y1 and y2, lining up with the weights 1, 2 and 4 used by
			// getSaneDataObject, and any other index is ignored. The arrays start as all zero, so
			// a row with no index stays 0 in every column.
			for(Iterator iter = BitTools.getBitIterator(saneDataObject.getLambda(i).getFirstElement()).iterator(); iter.hasNext(); ) {
				j=((Integer) iter.next()).intValue();
				switch (j) {
				case 0: sdo_y0[i]=1; break;
				case 1: sdo_y1[i]=1; break;
				case 2: sdo_y2[i]=1; break;
				}
			}
	 	}
		   
		// The loaded columns replace whatever was there, so the error text and any lock or red
		// marking left by an earlier bad expression are dropped.
		errors.setText("");
		tab.setY2(sdo_y2);
		tab.setY1(sdo_y1);
		tab.setY0(sdo_y0);
		tab.repaint();
		y0.setInput(sdo_y0);
                y1.setInput(sdo_y1);
                y2.setInput(sdo_y2);
		y0.deny_acces(false);
		y0.input_color(java.awt.Color.black);
		y1.deny_acces(false);
                y1.input_color(java.awt.Color.black);
		y2.deny_acces(false);
                y2.input_color(java.awt.Color.black);
		
		// The ROM view takes the columns unchanged. For the PLA and the PAL, each column is passed
		// through Minimierung and converted with Translate. Only the PLA is emptied first; setY0
		// to setY2 overwrite the PAL columns directly.
		switch (choice.getSelectedIndex()) {
		case 0: 
			rom.setY2(tab.getY2());
			rom.setY1(tab.getY1());
			rom.setY0(tab.getY0());
			rom.repaint();
			break;
		case 1: 
			pla.empty_it();
			Minimierung m = new Minimierung();
			Translate t = new Translate();
			m.Minimization(tab.getY2());
			pla.setY2(t.convert(m.Minimization_array()));
			m = new Minimierung();
			t = new Translate();
			m.Minimization(tab.getY1());
			pla.setY1(t.convert(m.Minimization_array()));
			m = new Minimierung();
			t = new Translate();
			m.Minimization(tab.getY0());
			pla.setY0(t.convert(m.Minimization_array()));
			pla.repaint();
			break;
		case 2:
			m = new Minimierung();
			t = new Translate();
			m.Minimization(tab.getY2());
			pal.setY2(t.convert(m.Minimization_array()));
			m = new Minimierung();
			t = new Translate();
			m.Minimization(tab.getY1());
			pal.setY1(t.convert(m.Minimization_array()));
			m = new Minimierung();
			t = new Translate();
			m.Minimization(tab.getY0());
			pal.setY0(t.convert(m.Minimization_array()));
			pal.repaint();
			break;
		}
		}

	

	/**Initialisiert die Applet-Parameter
	 *
	 */
	protected void initAppletParameters() {
		appletParameters = new AppletParameters(
			4,
			4,
			4,
			3,
			3,
			3,
			false,
			false);
	}
	//-----Deklarationen und Neuerungen--------------------------------------------
	static Color BCKG = Color.white;
	/**
	 * Guards errorDlg so that a nested call does not open a second dialog while setVisible is
	 * still running.
	 */
	private boolean dlgOpened = false;
	/**
	 * These hold resource keys, not text. Details translates them when clicked, so the dialog
	 * follows the current language even after a language switch.
	 */
	private String fehler = "", fehlerBeschr = "";
	/**
	 * Every assignment to fehler goes together with enabling this button, so Details only opens
	 * once a message has been stored.
	 */
	private Button details;
	//-----Methoden-----------------------------------------------------------------
	public void init() {
		// The model and the three views are created first, because the listeners, bounds and later
		// calls in this method all refer to them.
		tab = new Wertetabelle();
		rom = new ROM();
		pal = new PAL();
		pla = new PLA();
		
		getContentPane().setBackground(BCKG);
		
		String desc_url = "sane/applets/progStrukt/languages/";
		try {
			languageSupport = new BundleSupport(desc_url, true);
		} catch (Exception e) {
			e.printStackTrace();
		}	
		// Registering as an observer lets update relabel the UI on a language switch. The last
		// line of init calls update once to set the initial labels.
		languageSupport.addObserver(this);
		
		int x = 50, y = 50;
		
		// Structurenquelle
		Panel structures = new Panel();
		// With a null layout, every child is placed by setBounds. rom and pla share a 320 by 210
		// area at (60, 40). pal uses the same origin but is 430 wide. The visibility flags show
		// only rom, matching the initial choice index 0.
		structures.setLayout(null);
		rom.setBounds(x +10,y-10,320,210);
		pla.setBounds(x +10,y-10,320,210);
		pal.setBounds(x +10,y-10,430,210);
		rom.addActionListener(this);
		pla.addActionListener(this);
		pal.addActionListener(this);
		rom.setVisible(true);
		pla.setVisible(false);
		pal.setVisible(false);
		structures.add(rom);
		structures.add(pla);
		structures.add(pal);
		choice = new Choice();
		choice.setBounds(100,10,60,30);
		choice.addItemListener(this);
		// The order of these add calls fixes 0 = ROM, 1 = PLA and 2 = PAL, the indices that every
		// switch on getSelectedIndex depends on.
		choice.add("ROM");
		choice.add("PLA");
		choice.add("PAL");
		choice.setBackground(BCKG);
		structures.add(choice);
		choice_label = new Label("Auswahl  ");
		choice_label.setBackground(BCKG);
		structures.add(choice_label);
		
		// Sprachauswahl
		selector = new LanguageSelector(languageSupport);
		structures.add(selector);
		
		// checkboxes
                cb_x3 = new Checkbox("x3");
		// With x = 50 and y = 50, the checkboxes sit at x = 15 and y = 65, 95, 125 and 155, 30
		// pixels apart, left of the structure view.
		cb_x3.setBounds(x-35,y+15,50,20);
		cb_x3.addItemListener(this);
		cb_x3.setBackground(BCKG);
		structures.add(cb_x3);
		cb_x2 = new Checkbox("x2");
		cb_x2.setBounds(x-35,y+45,50,20);
                cb_x2.addItemListener(this);
		cb_x2.setBackground(BCKG);
                structures.add(cb_x2);
                cb_x1 = new Checkbox("x1");
		cb_x1.setBounds(x-35,y+75,50,20);
                cb_x1.addItemListener(this);
		cb_x1.setBackground(BCKG);
                structures.add(cb_x1);
                cb_x0 = new Checkbox("x0");
		cb_x0.setBounds(x-35,y+105,50,20);
                cb_x0.addItemListener(this);
		cb_x0.setBackground(BCKG);
                structures.add(cb_x0);
		// errortextfield
		errors = new TextField(50);
		errors.setEditable(false);
		errors.setFont(new Font("SansSerif", Font.BOLD, 13));
		errors.setForeground(Color.red);
		errors.setBackground(BCKG);
		structures.add(errors);
		error_label = new Label("Fehler: ");
		error_label.setBackground(BCKG);
		structures.add(error_label);
		details = new Button("Details");
		details.setEnabled(false);
		details.addActionListener(this);
		structures.add(details);
		
		// Tabellenfeld
		Panel tabelle = new Panel();
		tabelle.setLayout(new GridLayout(1, 1));
		tab.addActionListener(this);
		tabelle.add(tab);

		// Ueberschrift
		setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

		structures.setSize(500,300);

		heading = new Label(languageSupport.getValue("Heading"));
		heading.setFont(new Font("SansSerif", Font.BOLD, 30));
		heading.setForeground(Color.blue);
		heading.setBackground(BCKG);
		add(heading);

		add(structures);
		add(tabelle);

		// input
                y0 = new Input("y0");
		y1 = new Input("y1");
                y2 = new Input("y2");
		y0.addActionListener(this);
                y1.addActionListener(this);
                y2.addActionListener(this);
                add(y2);
                add(y1);
                add(y0);
		
		// These bounds depend on preferred sizes, so they are set only after the labels and the
		// button exist. The error row is at y = 255, errors starts right after its label and is
		// 370 wide, and details sits 5 pixels past the end of errors.
		errors.setBounds(0 + error_label.getPreferredSize().width,
			255,
			370,
			errors.getPreferredSize().height);
		error_label.setBounds(0,255,error_label.getPreferredSize().width, error_label.getPreferredSize().height);
		details.setBounds(error_label.getPreferredSize().width+375,255,details.getPreferredSize().width, details.getPreferredSize().height);
		// selector is right-aligned so that its right edge is at x = 470. choice_label is
		// right-aligned to end at x = 100, where the Choice begins. Both widths are measured from
		// the texts present at this point.
		selector.setBounds(470-selector.getPreferredSize().width,
			10,
			selector.getPreferredSize().width,
			selector.getPreferredSize().height);
		choice_label.setBounds(100-choice_label.getPreferredSize().width, 10, choice_label.getPreferredSize().width, choice_label.getPreferredSize().height);
		
		// This call must come last, because update writes to heading, both labels and all three
		// Input fields.
		update(languageSupport, null);
	}

	// Verarbeitet die Aktionen der Strukturen, der Wertetabelle und der Eingabefelder
	public void actionPerformed(ActionEvent e) {
		// Commands are tested with independent ifs, so one event is checked against every branch.
		// Only the PAL_voll and VT branches are chained with else.
		if(e.getActionCommand().equals("Details")) {
			// The stored keys are translated only now. getFrame may return null when the applet
			// has no Frame ancestor.
			HelpDialog dlg = new HelpDialog(getFrame(), languageSupport.getValue(fehler), languageSupport.getValue(fehlerBeschr));
			dlg.setVisible(true);
		}
		// A view reports an edit under its own name. Its three columns become the new table and
		// Input contents, and all fields are unlocked and reset to black because everything is
		// consistent again.
		if(e.getActionCommand().equals("ROM")) {
			errors.setText("");
			tab.setY2(rom.getY2());
			tab.setY1(rom.getY1());
			tab.setY0(rom.getY0());
			tab.repaint();
                        y0.setInput(rom.getY0());
			y1.setInput(rom.getY1());
                        y2.setInput(rom.getY2());
                        y0.deny_acces(false);
			y0.input_color(java.awt.Color.black);
                        y1.deny_acces(false);
                        y1.input_color(java.awt.Color.black);
                        y2.deny_acces(false);
                        y2.input_color(java.awt.Color.black);
		}
		if(e.getActionCommand().equals("PLA")) {
			errors.setText("");
			details.setEnabled(false);
			tab.setY2(pla.getY2());
			tab.setY1(pla.getY1());
			tab.setY0(pla.getY0());
			tab.repaint();
                        y0.setInput(pla.getY0());
			y1.setInput(pla.getY1());
                        y2.setInput(pla.getY2());
                        y0.deny_acces(false);
                        y0.input_color(java.awt.Color.black);
                        y1.deny_acces(false);
                        y1.input_color(java.awt.Color.black);
                        y2.deny_acces(false);
                        y2.input_color(java.awt.Color.black);
		}
		// Honoured only while the PLA is the selected view. The keys are stored for Details, and
		// the whole PLA is then cleared rather than a single column.
		if(e.getActionCommand().equals("PLA_voll") && choice.getSelectedIndex() == 1) {
			errors.setText(languageSupport.getValue("EXP_error_PLA_full"));
			fehler = "EXP_error_PLA_full";
			fehlerBeschr = "EXP_error_PLA_full_EXPL";
			details.setEnabled(true);
			pla.empty_it();
		}
			
		if(e.getActionCommand().equals("PAL")) {
			errors.setText("");
			details.setEnabled(false);
			tab.setY2(pal.getY2());
			tab.setY1(pal.getY1());
			tab.setY0(pal.getY0());
			tab.repaint();
                        y0.setInput(pal.getY0());
			y1.setInput(pal.getY1());
                        y2.setInput(pal.getY2());
                        y0.deny_acces(false);
                        y0.input_color(java.awt.Color.black);
                        y1.deny_acces(false);
                        y1.input_color(java.awt.Color.black);
                        y2.deny_acces(false);
                        y2.input_color(java.awt.Color.black);
		}
		// The command's ending names the column that did not fit. For example, a command starting
		// with PAL_voll and ending in y1 marks y1 red, locks y0 and y2, and clears only column 1
		// of the PAL.
		if(e.getActionCommand().startsWith("PAL_voll") && choice.getSelectedIndex() == 2) {
			errors.setText(languageSupport.getValue("EXP_error_PAL_overflow"));
			fehler = "EXP_error_PAL_overflow";
			fehlerBeschr = "EXP_error_PAL_overflow_EXPL";
			details.setEnabled(true);
			if(e.getActionCommand().endsWith("y2")) {
				y2.input_color(Color.red);
				y1.deny_acces(true);
				y0.deny_acces(true);
				pal.empty_it(2);
			}
			else if(e.getActionCommand().endsWith("y1")) {
				y1.input_color(Color.red);
				y0.deny_acces(true);
                        	y2.deny_acces(true);
				pal.empty_it(1);
			}	
			else if(e.getActionCommand().endsWith("y0")) {
				y0.input_color(Color.red);
                        	y1.deny_acces(true);
                        	y2.deny_acces(true);
				pal.empty_it(0);
			}
		}
		else if(e.getActionCommand().equals("VT")) {
			errors.setText("");
			details.setEnabled(false);
			switch (choice.getSelectedIndex()) {
				case 0: 
				rom.setY2(tab.getY2());
				rom.setY1(tab.getY1());
				rom.setY0(tab.getY0());
				rom.repaint();
					break;
				case 1: 
				// All PLA columns are cleared together before the minimized columns are set, so no
				// terms from the previous functions remain.
				pla.empty_it();
				Minimierung m = new Minimierung();
				Translate t = new Translate();
				m.Minimization(tab.getY2());
				pla.setY2(t.convert(m.Minimization_array()));
				m = new Minimierung();
				t = new Translate();
				m.Minimization(tab.getY1());
				pla.setY1(t.convert(m.Minimization_array()));
				m = new Minimierung();
				t = new Translate();
				m.Minimization(tab.getY0());
				pla.setY0(t.convert(m.Minimization_array()));
				pla.repaint();
					break;
				case 2:
				m = new Minimierung();
				t = new Translate();
				m.Minimization(tab.getY2());
				pal.setY2(t.convert(m.Minimization_array()));
				m = new Minimierung();
				t = new Translate();
				m.Minimization(tab.getY1());
				pal.setY1(t.convert(m.Minimization_array()));
				m = new Minimierung();
				t = new Translate();
				m.Minimization(tab.getY0());
				pal.setY0(t.convert(m.Minimization_array()));
				pal.repaint();
					break;
			}
			


			y0.setInput(tab.getY0());
                        y1.setInput(tab.getY1());
                        y2.setInput(tab.getY2());
                        y0.deny_acces(false);
                        y0.input_color(java.awt.Color.black);
                        y1.deny_acces(false);
                        y1.input_color(java.awt.Color.black);
                        y2.deny_acces(false);
                        y2.input_color(java.awt.Color.black);
		}
		// Bei Eingabe innerhalb der y0, y1 oder y2-Komponente erfolgt eine Überprüfung der Funktion
		if (e.getActionCommand().equals("y0")) {
			errors.setText("");
			details.setEnabled(false);
			y0.deny_acces(false);
                	y0.input_color(java.awt.Color.black);
                	y1.deny_acces(false);
                	y1.input_color(java.awt.Color.black);
                	y2.deny_acces(false);
                	y2.input_color(java.awt.Color.black);
			updateY0();
		}
		if(e.getActionCommand().equals("y1")) {
			errors.setText("");
			details.setEnabled(false);
			y0.deny_acces(false);
                	y0.input_color(java.awt.Color.black);
                	y1.deny_acces(false);
                	y1.input_color(java.awt.Color.black);
                	y2.deny_acces(false);
                	y2.input_color(java.awt.Color.black);
			updateY1();
		}
		if(e.getActionCommand().equals("y2")) {
			errors.setText("");
			details.setEnabled(false);
			y0.deny_acces(false);
                	y0.input_color(java.awt.Color.black);
                	y1.deny_acces(false);
                	y1.input_color(java.awt.Color.black);
                	y2.deny_acces(false);
                	y2.input_color(java.awt.Color.black);
			updateY2();
		}
		// Called for every action event, including Details and commands that matched no branch.
		updateToServer("ProgStruct: actionPerformed");
	}
	
	/**
	 * Parses y0 twice: getKDNFArray feeds the table and the ROM, while the PLA and the PAL get
	 * getExpArray. If either call throws ParserException, the field turns red, y1 and y2 are
	 * locked, and column 0 is cleared in tab and in the selected view, so a partly applied update
	 * ends up empty. Type 2 has no case and, like any unknown value, shows EXP_error_unknown. Both
	 * paths end by repainting the table and the selected view.
	 */
	private void updateY0(){
		try {
                	tab.setY0(y0.getKDNFArray());
                        switch (choice.getSelectedIndex()) {
				case 0: rom.setY0(y0.getKDNFArray()); break;
				case 1: 
					// Column 0 is cleared first so that terms from the old expression cannot
					// remain next to the new ones.
					pla.empty_it((byte)0);
					pla.setY0(y0.getExpArray());
					break;
				case 2: pal.setY0(y0.getExpArray()); break;
			}
                     } 
		     catch (ParserException exp) {
                	y0.input_color(Color.red);
			y1.deny_acces(true);
                	y2.deny_acces(true);
                	tab.empty_it(0);
                        switch (choice.getSelectedIndex()) {
                        	case 0: rom.empty_it(0); break;
				case 1: pla.empty_it((byte)0); break;
				case 2: pal.empty_it(0); break;
			}
			// The message shown is translated now, but only the keys are kept for Details.
			switch(exp.Type) {
			case 0:
				errors.setText(languageSupport.getValue("EXP_error_malformed"));
				fehler = "EXP_error_malformed";
				fehlerBeschr = "EXP_error_malformed_EXPL";
				details.setEnabled(true);
				break;
			case 1:
				errors.setText(languageSupport.getValue("EXP_error_paren"));
				fehler = "EXP_error_paren";
				fehlerBeschr = "EXP_error_paren_EXPL";
				details.setEnabled(true);
                        	break;
			case 3:
			        errors.setText(languageSupport.getValue("EXP_error_char"));
				fehler = "EXP_error_char";
				fehlerBeschr = "EXP_error_char_EXPL";
                                details.setEnabled(true);
                        	break;
			
			case 4:
				errors.setText(languageSupport.getValue("EXP_error_vars"));
				fehler = "EXP_error_vars";
				fehlerBeschr = "EXP_error_vars_EXPL";
                                details.setEnabled(true);
				break;
			case 5:
				errors.setText(languageSupport.getValue("EXP_no_DNF"));
				fehler = "EXP_no_DNF";
				fehlerBeschr = "EXP_no_DNF_EXPL";
                                details.setEnabled(true);
				break;

			case 6: 
				errors.setText(languageSupport.getValue("EXP_error_overflow"));
				fehler = "EXP_error_overflow";
				fehlerBeschr = "EXP_error_overflow_EXPL";
				details.setEnabled(true);
				break;
			default: 
				errors.setText(languageSupport.getValue("EXP_error_unknown"));
				fehler= "EXP_error_unknown";		
				fehlerBeschr = "EXP_error_unknown_EXPL";
				details.setEnabled(true);
				break;
			} 
                     }
                tab.repaint();
                switch (choice.getSelectedIndex()) {
                        case 0: rom.repaint(); break;
                        case 1: pla.repaint(); break;
                        case 2: pal.repaint(); break;
                }
	} // Ende updateY0()
	/**
	 * Same flow as updateY0, applied to column 1. On a parse error, y1 turns red, y0 and y2 are
	 * locked, and column 1 is cleared.
	 */
	private void updateY1() {
                try {
			tab.setY1(y1.getKDNFArray());
                        switch (choice.getSelectedIndex()) {
                        	case 0: rom.setY1(y1.getKDNFArray()); break;
				case 1: 
                                        pla.empty_it((byte)1);
                                        pla.setY1(y1.getExpArray());
                                        break;
				case 2: pal.setY1(y1.getExpArray()); break;
			}
                     } 
		     catch (ParserException exp) {
                        y1.input_color(Color.red);
                        y0.deny_acces(true);
                        y2.deny_acces(true);
                        tab.empty_it(1);
                        switch (choice.getSelectedIndex()) {
                        	case 0: rom.empty_it(1); break;
				case 1: pla.empty_it((byte)1); break;
				case 2: pal.empty_it(1); break;
			}
			switch(exp.Type) {
			case 0:
				errors.setText(languageSupport.getValue("EXP_error_malformed"));
				fehler = "EXP_error_malformed";
				fehlerBeschr = "EXP_error_malformed_EXPL";
                                details.setEnabled(true);
                        	break;
			case 1:
				errors.setText(languageSupport.getValue("EXP_error_paren"));
				fehler = "EXP_error_paren";
				fehlerBeschr = "EXP_error_paren_EXPL";
                                details.setEnabled(true);
                        	break;
			case 3:
				errors.setText(languageSupport.getValue("EXP_error_char"));
				fehler = "EXP_error_char";
				fehlerBeschr = "EXP_error_char_EXPL";
                                details.setEnabled(true);
                        	break;
			case 4:
				fehler = "EXP_error_vars";
				errors.setText(languageSupport.getValue("EXP_error_vars"));
				fehlerBeschr = "EXP_error_vars_EXPL";
                                details.setEnabled(true);
				break;
			case 5:
				errors.setText(languageSupport.getValue("EXP_no_DNF"));
				fehler = "EXP_no_DNF";
				fehlerBeschr = "EXP_no_DNF_EXPL";
                                details.setEnabled(true);
				break;
			case 6:
				errors.setText(languageSupport.getValue("EXP_error_overflow"));
				fehler = "EXP_error_overflow";
				fehlerBeschr = "EXP_error_overflow_EXPL";
				details.setEnabled(true);
				break;
			default: errors.setText(languageSupport.getValue("EXP_error_unknown"));
				fehler = "EXP_error_unknown";
				fehlerBeschr = "EXP_error_unknown_EXPL";
                                details.setEnabled(true);
				break;
			} 
                     }
                tab.repaint();
                switch (choice.getSelectedIndex()) {
                        case 0: rom.repaint(); break;
                        case 1: pla.repaint(); break;
                        case 2: pal.repaint(); break;
                }
	} // Ende updateY1()
	/**
	 * Same flow as updateY0, applied to column 2. On a parse error, y0 and y1 are locked.
	 */
	private void updateY2() {
                try {
			tab.setY2(y2.getKDNFArray());
                        switch (choice.getSelectedIndex()) {
                        	case 0: rom.setY2(y2.getKDNFArray()); break;
				case 1: 
					pla.empty_it((byte)2);
					pla.setY2(y2.getExpArray());
					break;
				case 2: pal.setY2(y2.getExpArray()); break;
			}
                     } 
		     catch (ParserException exp) {
                        y2.input_color(Color.red);
                        y1.deny_acces(true);
                        y0.deny_acces(true);
                        tab.empty_it(2);
                        switch (choice.getSelectedIndex()) {
                        	case 0: rom.empty_it(2); break;
				case 1: pla.empty_it((byte)2); break;
				case 2: pal.empty_it(2); break;
			}
			switch(exp.Type) {
			case 0:
				errors.setText(languageSupport.getValue("EXP_error_malformed"));
				fehler = "EXP_error_malformed";
				fehlerBeschr = "EXP_error_malformed_EXPL";
                                details.setEnabled(true);
                        	break;
			case 1:
				errors.setText(languageSupport.getValue("EXP_error_paren"));
				fehler = "EXP_error_paren";
				fehlerBeschr = "EXP_error_paren_EXPL";
                                details.setEnabled(true);
                        	break;
			case 3:
				errors.setText(languageSupport.getValue("EXP_error_char"));
				fehler = "EXP_error_char";
				fehlerBeschr = "EXP_error_char_EXPL";
                                details.setEnabled(true);

                        	break;
			case 4:
				errors.setText(languageSupport.getValue("EXP_error_vars"));
				fehler = "EXP_error_vars";
				fehlerBeschr = "EXP_error_vars_EXPL";
                                details.setEnabled(true);
				break;
			case 5:
				errors.setText(languageSupport.getValue("EXP_no_DNF"));
				fehler = "EXP_no_DNF";
				fehlerBeschr = "EXP_no_DNF_EXPL";
                                details.setEnabled(true);
				break;
			case 6:
				errors.setText(languageSupport.getValue("EXP_error_overflow"));
				fehler = "EXP_error_overflow";
				fehlerBeschr = "EXP_error_overflow_EXPL";
				details.setEnabled(true);
				break;
			default: errors.setText(languageSupport.getValue("EXP_error_unknown"));
				fehler = "EXP_error_unknown";
				fehlerBeschr = "EXP_error_unknown_EXPL";
                                details.setEnabled(true);
				break;
			} 
                     }
                tab.repaint();
                switch (choice.getSelectedIndex()) {
                        case 0: rom.repaint(); break;
                        case 1: pla.repaint(); break;
                        case 2: pal.repaint(); break;
                }
	} // Ende updateY2()

	// Setzt die Eingangsbelegung bzw. wechselt die angezeigte Struktur
	public void itemStateChanged(ItemEvent ev) {
		// Any checkbox change sends all four states, as 0 or 1, to every view and the table,
		// hidden views included. A later structure switch therefore shows the same input
		// combination.
		if(  ev.getItemSelectable() == cb_x3 || 
		    ev.getItemSelectable() == cb_x2 ||
		    ev.getItemSelectable() == cb_x1 ||
                    ev.getItemSelectable() == cb_x0) {
                byte nx3, nx2, nx1, nx0;
		if (cb_x3.getState()) {nx3 = 1;} else {nx3 = 0;}
                if (cb_x2.getState()) {nx2 = 1;} else {nx2 = 0;}
                if (cb_x1.getState()) {nx1 = 1;} else {nx1 = 0;}
                if (cb_x0.getState()) {nx0 = 1;} else {nx0 = 0;}
		rom.setState(nx3, nx2, nx1, nx0);
		pal.setState(nx3, nx2, nx1, nx0);
		pla.setState(nx3, nx2, nx1, nx0);
		tab.setState(nx3, nx2, nx1, nx0);
		}
		// getSelectedIndex already returns the new index, so the three reparses fill the newly
		// chosen view before it is made visible. A successful update does not reset colours or
		// locks, so a failed column stays marked after the later calls. If several columns fail,
		// errors shows the last failing one in the order y2, y1, y0.
		if(ev.getItemSelectable() == choice){
			errors.setText("");
                        y0.deny_acces(false);
                        y0.input_color(java.awt.Color.black);
                        y1.deny_acces(false);
                        y1.input_color(java.awt.Color.black);
                        y2.deny_acces(false);
                        y2.input_color(java.awt.Color.black);
			updateY2(); updateY1(); updateY0();
			switch (choice.getSelectedIndex()) {
				case 0: rom.setVisible(true);pla.setVisible(false);pal.setVisible(false); break;
				case 1: rom.setVisible(false);pla.setVisible(true);pal.setVisible(false); break;
				case 2: rom.setVisible(false);pla.setVisible(false);pal.setVisible(true); break;
			}
			repaint();
		}
	}

        public void update(Observable o,Object arg) {
                // Only language notifications are handled. The error text is cleared because it
                // was translated when it was set, while Details translates its stored keys on
                // demand. The label bounds set in init are not recomputed here.
                if (o == languageSupport){
			errors.setText("");
			heading.setText(languageSupport.getValue("Heading"));
			choice_label.setText(languageSupport.getValue("choice"));
			error_label.setText(languageSupport.getValue("error"));
                        y0.update_language(languageSupport.getValue("CDNFLabel"), languageSupport.getValue("MinLabel"));
			y1.update_language(languageSupport.getValue("CDNFLabel"), languageSupport.getValue("MinLabel"));
                        y2.update_language(languageSupport.getValue("CDNFLabel"), languageSupport.getValue("MinLabel"));
                }
        }
	
	// Zeichnet gesamten Inhalt neu
	public void paint(Graphics g)
	{
		super.paint(g);
	}

	/**
	 * Walks up the parent chain until it finds a Frame, and returns null if none exists.
	 */
	private java.awt.Frame getFrame(){
		Container c = this.getParent();
		while (! (c == null || c instanceof java.awt.Frame))
			c = c.getParent();
		return (Frame) c;
	}

	/**
	 * Expects text that the caller has already translated. dlgOpened is set only while setVisible
	 * runs, so a nested call during that time is dropped.
	 */
	public void errorDlg(String msg, String expl){
		if (!dlgOpened) {
			dlgOpened = true;
			HelpDialog dlg = new HelpDialog (getFrame(), msg, expl);
			
			dlg.setVisible(true);
			dlgOpened = false;
		}
	}
}
