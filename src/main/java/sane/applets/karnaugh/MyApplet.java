/*
 * Builds the applet's Swing front end: three tabs (Karnaugh plan, value table with equations,
 * circuit with equations), a menu bar and two configuration dialogs. All views share state through
 * the static fields of Global: variable count, search form, operators, variable names and the
 * current input. Menu and dialog actions write Global first, then ask KarnaughPlan to recompute,
 * then push freshly generated equation strings into the table and circuit views. getSaneDataObject
 * and setSaneDataObject convert between Global.input and per-entry lambda values through two
 * BigInteger bit masks: y holds the function values and h marks prohibited entries.
 */
package sane.applets.karnaugh;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Scanner;

import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.MouseInputAdapter;

import sane.AppletParameters;
import sane.SaneApplet;
import sane.communication.SaneDataServer;
import sane.data.SaneDataObject;

/**
 * The class is its own ActionListener and is registered on every menu item. actionPerformed tells
 * the sources apart by comparing the event source with each field.
 */
public class MyApplet extends SaneApplet implements ActionListener{

	private KarnaughPlan karnaugh;		//display-class for KarnaughPlan
	private Wertetabelle tabelle;		//display-class for Wertetabelle
	private Schaltplan schalt;			//display-class for Schaltplan
	/**
	 * Equation panel shown beside the value table. schaltGleichungen is the one beside the
	 * circuit; MyMouseMotionListener also mirrors the circuit's hover state (eingang/ausgang) into
	 * it.
	 */
	private Gleichungen tabelleGleichungen; 
	private Gleichungen schaltGleichungen; 

	public MyApplet(){
		super();
	}

	public MyApplet(SaneDataServer server, JApplet parentApplet){
		super(server, parentApplet);
	}
	
	public String getName() {
		return "KarnaugApplet";
	}
	
	public String getDescription() {
		return "Dieses Applet demonstriert das Minimierungsverfahren nach Karnaugh. Der Nutzer kann interaktiv das Verfahren anhand selbst erstellter Gleichungen testen. Die Eingabe kann über eine Wertetabelle, direkt im Karnaughplan, den Funtionsindex oder durch schaltalgebraische Ausdrücke erfolgen. Es werden bis zu 6 Eingangsvariablen unterstützt.";
	}
	
	public Dimension getDefaultSize() {
		return new Dimension(750, 590);
	}

	
	/**
	 * Bit i of the y mask decides whether entry i gets element 1 or 0, and bit i of the h mask
	 * marks entry i prohibited. Example with varAnz 2, y = 0110 and h = 0001: entry 0 is
	 * prohibited and gets 0, entries 1 and 2 get 1, and entry 3 gets 0.
	 */
	public SaneDataObject getSaneDataObject() {
		SaneDataObject saneDataObject = new SaneDataObject();
		// convert indexes to array of bigIntegers
		BigInteger[] index = Global.inputToIndex(Global.input);
		BigInteger yIndex = index[0];
		BigInteger hIndex = index[1];
		
		// Only the 2^varAnz entries in use are written, for example 8 entries for three variables.
		// Entries past that are left as the new object holds them.
		for(int i=0; i<Math.pow(2, Global.varAnz) ; i++) {
			// check for prohibited
			if (hIndex.testBit(i))
				saneDataObject.getLambda(i).setProhibited(true);
			
			// set element 1 where the y bit is set
			if (yIndex.testBit(i))
				saneDataObject.getLambda(i).addElement(1); 
			else // for all others, set 0
				saneDataObject.getLambda(i).addElement(0); 
		}
		return saneDataObject;
	}

	/**
	 * Unlike getSaneDataObject, this loops over all 2^maxVars entries whatever the current
	 * variable count, so bits beyond the active range are decoded as well.
	 */
	public void setSaneDataObject(SaneDataObject saneDataObject) {
		// decode SaneDataObject to y and h index
		BigInteger yIndex = BigInteger.valueOf(0);
		BigInteger hIndex = BigInteger.valueOf(0);
		
		for(int i=0; i<Math.pow(2, Global.maxVars) ; i++) {
			// check for prohibited (sets the h bit)
			if (saneDataObject.getLambda(i).isProhibitet())
				hIndex = hIndex.setBit(i);
			
			// swtich for deterministic mode or non-deterministic mode
			if (saneDataObject.getLambda(i).isDeterministic()) {
				// Deterministic mode: Get exclusively the first element of our set.
				// If it is 1 (!) than set the bit.
				int belegung  = saneDataObject.getLambda(i).getFirstElement();
				// Both modes read only the first element, and only its lowest bit sets the y bit:
				// 1 sets it and 0 leaves it clear.
				BigInteger temp = BigInteger.valueOf(belegung);
				
				if (temp.testBit(0))
					yIndex = yIndex.setBit(i);
			}
			else {
				// Nondeterministic mode: Set bit, if the first element of the set is "1".
				int  belegung  = saneDataObject.getLambda(i).getFirstElement();;
				BigInteger temp = BigInteger.valueOf(belegung);
				
				if (temp.testBit(0))
					yIndex = yIndex.setBit(i);
			}
		}
		// set function values
		Global.input = Global.indexToInput(yIndex, hIndex);
		
		// update graphical output
		karnaugh.updateAll();
	}

	protected void initAppletParameters() {
		// Creates the parameter set the SaneApplet base reads; the argument values are taken as
		// given.
		appletParameters = new AppletParameters(1, 6, 6, 1, 1, 1, true, false);
	}

	//Menuefelder
	private JMenuBar menu = new JMenuBar();
	private JTabbedPane tabbedPane = new JTabbedPane(SwingConstants.BOTTOM);
	
	//JMenus
	private JMenu variable ;
	private JMenu minform ;
	private JMenu language ;
	private JMenu hilfemenu;
	private JMenu config ;
	private JMenu examples ;
	
	//Menuitems
	private JMenuItem variablen ;
	private JMenuItem operatoren ;
	private JMenuItem about ;
	private JMenuItem externhilfe ;
	private JMenuItem[] examplesList ; 
	private String[] examplesItems;
	
	//RadioButtons
	private JRadioButtonMenuItem var1;
	private JRadioButtonMenuItem var2;
	private JRadioButtonMenuItem var3;
	private JRadioButtonMenuItem var4;
	private JRadioButtonMenuItem var5;
	private JRadioButtonMenuItem var6;
	
	private JRadioButtonMenuItem dnf ;
	private JRadioButtonMenuItem knf ;
	
	private JRadioButtonMenuItem[] languagesList ;
	private String[] languagesItems;
	
	//CheckBoxes
	private JCheckBoxMenuItem tooltips;
	private JCheckBoxMenuItem hActiveButton;
	private JCheckBoxMenuItem yOverHButton;
	
	//Dialoge
	private JDialog varDialog;
	private JDialog opDialog;
	private JDialog aboutDialog;
	private JDialog helpDialog;
	private JTextArea externHelpText;
	
	private Checkbox var1_cb;
	private Checkbox var2_cb;
	private Checkbox var3_cb;
	private Checkbox var4_cb;
	private Checkbox var5_cb;
	private Checkbox var6_cb;
	
	//Textfelder
	private JTextField var1_tf;
	private JTextField var2_tf;
	private JTextField var3_tf;
	private JTextField var4_tf;
	private JTextField var5_tf;
	private JTextField var6_tf;
	private JTextField und_tf;
	private JTextField oder_tf;
	private JTextField nicht_tf;
	
	//Buttons
	private JButton ok;
	private JButton ok_Op;
	private JButton abbrechen;
	private JButton abbrechen_Op;
	private JButton uebernehmen;
	private JButton uebernehmen_Op;

	//Labels
	private Label undLabel;
	private Label oderLabel;
	private Label nichtLabel;
	
	//Systemeinstellungen
	private String languageSetting;
	private ResourceBundle configBundle;
	/**
	 * Bundle all visible texts come from. If setLanguage cannot load a new bundle, this keeps the
	 * previous one.
	 */
	private ResourceBundle languageBundel;
	
	/**
	 * sets global language to default language (or english if {@link #languageBundel} couldn't be set)
	 */
	public void init(){

		// Order matters here. The bundles must be read before setMenu and setDialoge, which take
		// their labels, language items, example items and variable names from them. setLanguage
		// runs last because it writes texts into every menu, into both dialogs, into the help text
		// area and into tab titles 0..2. Global and the shared ToolTipManager outlive a stopped
		// frame, so a new start first takes back the settings the menus start with, and the
		// KarnaughPlan, whose keypad copies the names and operators, is built after they are read.
		Global.varAnz = Global.maxVars; Global.whatToSearch = 1; Global.hActive = true; Global.yOverH = false;
		ToolTipManager.sharedInstance().setEnabled(true);
		// The table, circuit and equation views do not read the bundles, so they can be built
		// before the configuration is loaded.
		tabelle = new Wertetabelle(50,0);
		schalt = new Schaltplan(30,30,"");
		tabelleGleichungen = new Gleichungen("");
		schaltGleichungen = new Gleichungen("");

		
		//Lesen und initialisieren der Konfigurationsdaten
		try {
			// Each key is read in turn. If a key is missing, the block stops there, and the values
			// read before it stay set.
			configBundle = ResourceBundle.getBundle("sane.applets.karnaugh.lang.global");
			for (int i = 1; i < 7; i++)
				Global.variables[i-1] = configBundle.getString("variabes.var"+i);
			
			// The language and example lists are comma-separated strings. Trimming allows spaces
			// after the commas, so "de, en" gives "de" and "en".
			languagesItems = configBundle.getString("languages").split(",");
			for (int i = 0; i < languagesItems.length; i++)
				languagesItems[i] = languagesItems[i].trim();

			// Only the first character of each operator string is kept, because Global stores the
			// operators as single chars.
			Global.undOp   = configBundle.getString("operators.and").charAt(0);
			Global.oderOp  = configBundle.getString("operators.or").charAt(0);
			Global.nichtOp = configBundle.getString("operators.not").charAt(0);
			
			examplesItems = configBundle.getString("examples").split(",");
			for (int i = 0; i < examplesItems.length; i++)
				examplesItems[i] = examplesItems[i].trim();
			
		} catch (MissingResourceException e){
			System.out.println("Fehler beim Configfile setzen: "+e);
		}
		// Built only after the operators and variable names are in Global, because its keypad
		// copies them when it is constructed.
		karnaugh = new KarnaughPlan(this);
		
		//Lesen und Initialisieren des Sprachfiles
		try {
			// Uses the default locale's language code. If no matching bundle is found, it retries
			// with "en".
			languageSetting = new String(Locale.getDefault().getLanguage().toString());
			languageBundel = ResourceBundle.getBundle("sane.applets.karnaugh.lang.language",
								new Locale(languageSetting));
		}catch (MissingResourceException e) {
			System.out.println("Fehler beim Sprachfile setzen: "+e);
			languageSetting = "en";
			languageBundel = ResourceBundle.getBundle("sane.applets.karnaugh.lang.language", 
								new Locale(languageSetting));
		}
		
		//setzten des looKAndFeels
		if ( parentApplet == null) {
			try {
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			} catch (Exception e) {
				try {
					UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
				} catch (Exception ee) {
					System.out.println("Fehler beim Setzen des Look-And-Feel: "+ee);
				}
				System.out.println("Fehler beim Setzen des Look-And-Feel: "+e);
			}
		}
		//--------------------------------
	
		//Applikation
		setSize(800, 600);
		setMenu();
		setDialoge();

       	tabbedPane.setFont(new Font("Arial",Font.BOLD,18));
		
       	// The tab order 0, 1, 2 is relied on elsewhere: the change listener switches on these
       	// indexes, and setLanguage retitles the tabs by index.
       	tabbedPane.addTab(languageBundel.getString("system.tabbedPane.0"),karnaugh);
       	
       	//Tabelle
       	JScrollPane scrollPane2 = new JScrollPane(tabelle);
    	scrollPane2.getVerticalScrollBar().setUnitIncrement(10);
    	scrollPane2.getVerticalScrollBar().setBlockIncrement(10);
    	JSplitPane splitPane2 = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, scrollPane2, tabelleGleichungen);
    	splitPane2.setOneTouchExpandable(true);
    	splitPane2.setDividerSize(10);
    	splitPane2.setResizeWeight(0.1);
    	// Clicks in the table edit the input and trigger a full recompute (see MyMouseListener).
    	tabelle.setMouseListener(new MyMouseListener());
    	tabbedPane.addTab(languageBundel.getString("system.tabbedPane.1"),splitPane2);
    	
    	//Schaltplan
    	JScrollPane scrollPane3 = new JScrollPane(schalt);
    	scrollPane3.getVerticalScrollBar().setUnitIncrement(10);
    	scrollPane3.getVerticalScrollBar().setBlockIncrement(10);
    	JSplitPane splitPane3 = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, scrollPane3, schaltGleichungen);
    	splitPane3.setOneTouchExpandable(true);
    	splitPane3.setDividerSize(10);
    	splitPane3.setResizeWeight(0.1);
    	// Mouse movement over the circuit only drives hover highlighting (see
    	// MyMouseMotionListener).
    	schalt.addMouseMotionListener(new MyMouseMotionListener());
    	tabbedPane.addTab(languageBundel.getString("system.tabbedPane.2"),splitPane3);
    	

    	//Mit dem wechseln der Tabs
    	tabbedPane.addChangeListener(new ChangeListener(){
		    public void stateChanged(ChangeEvent e){
		        int index = ((JTabbedPane) e.getSource()).getSelectedIndex();
		    	switch (index){
		    	case 0 :karnaugh.newInput(true);
		    			karnaugh.findAllClusters(false);
		    			karnaugh.findCombinations(false,false);
		    			karnaugh.findAllClusters(true);
		    			karnaugh.findCombinations(true,false);
		    			break;
		    	case 1 :tabelle.newInput();
		    			tabelleGleichungen.setGleichungen(karnaugh.generateString(true));
		    			break;
		    	case 2 :karnaugh.newInput(false);
		    			schalt.setSchaltung(karnaugh.generateString(true));
		    			schaltGleichungen.setGleichungen(karnaugh.generateString(true));
		    			break;
		    	default : System.out.println("Tab-Event pruefen!!!");
		    			break;
		    	}
		    }
    	});
    	
    	//eingestellte Sprache beim start setzen
    	setLanguage(languageSetting);

		getContentPane().add(tabbedPane); 
	}
	
	/**
	 * Headings and item texts come from the current language bundle. The language items and the
	 * example items come from the config lists read in init.
	 */
	private void setMenu() {
		getRootPane().setJMenuBar(menu);
		//Ueberschriften
		variable = new JMenu(languageBundel.getString("menu.variables"));
		minform = new JMenu(languageBundel.getString("menu.minform"));
		language = new JMenu(languageBundel.getString("menu.language"));
		config = new JMenu(languageBundel.getString("menu.configuration"));
		examples = new JMenu(languageBundel.getString("menu.examples"));
		hilfemenu = new JMenu("?");
		
		menu.add(variable);
		menu.add(minform);
		menu.add(language);
		menu.add(config);
		menu.add(examples);
		menu.add(hilfemenu);
		
		//Variablen
		ButtonGroup varGroup = new ButtonGroup();
		var1 = new JRadioButtonMenuItem(languageBundel.getString("menu.variables.var1"),false);
			var1.addActionListener(this);
		var2 = new JRadioButtonMenuItem(languageBundel.getString("menu.variables.var2"),false);
			var2.addActionListener(this);
		var3 = new JRadioButtonMenuItem(languageBundel.getString("menu.variables.var3"),false);
			var3.addActionListener(this);
		var4 = new JRadioButtonMenuItem(languageBundel.getString("menu.variables.var4"),false);
			var4.addActionListener(this);
		var5 = new JRadioButtonMenuItem(languageBundel.getString("menu.variables.var5"),false);
			var5.addActionListener(this);
		// var6 starts selected, matching var6_cb in the variable dialog. menuAction1(6) is what
		// var6 triggers.
		var6 = new JRadioButtonMenuItem(languageBundel.getString("menu.variables.var6"),true);
			var6.addActionListener(this);
	
		varGroup.add(var1);
		varGroup.add(var2);
		varGroup.add(var3);
		varGroup.add(var4);
		varGroup.add(var5);
		varGroup.add(var6);

		variable.add(var1);
		variable.add(var2);
		variable.add(var3);
		variable.add(var4);
		variable.add(var5);
		variable.add(var6);

		//Minimalform DNF/KNF
		ButtonGroup formGroup = new ButtonGroup();
		// DNF starts selected, matching whatToSearch = 1 set in init. actionPerformed maps DNF to
		// 1 and KNF to 0.
		dnf = new JRadioButtonMenuItem("DNF",true);
			dnf.addActionListener(this);
		knf = new JRadioButtonMenuItem("KNF",false);
			knf.addActionListener(this);
		formGroup.add(dnf);
		formGroup.add(knf);

		minform.add(dnf);
		minform.add(knf);
		
		//Alles zum MenueItem "Sprache" gehörige
		ButtonGroup langGroup = new ButtonGroup();
		languagesList = new JRadioButtonMenuItem[languagesItems.length];
		for (int i = 0; i < languagesItems.length; i++){
			// This runs before setLanguage, so the comparison uses the code init picked from the
			// locale, or "en". An item is preselected only if its text equals that code exactly.
			languagesList[i] = new JRadioButtonMenuItem(languagesItems[i], languagesItems[i].equals(getLanguage()));
			languagesList[i].addActionListener(this);
			langGroup.add(languagesList[i]);
			language.add(languagesList[i]);
		}
		
		//Alles zum MenueItem "Konfiguration" gehörige
		variablen = new JMenuItem(languageBundel.getString("menu.configuration.variables"));
			variablen.addActionListener(this);
		operatoren = new JMenuItem(languageBundel.getString("menu.configuration.operators"));
			operatoren.addActionListener(this);
		tooltips = new JCheckBoxMenuItem(languageBundel.getString("menu.configuration.toolstips"));
			// The starting check states match the values init gives them: tooltips on, hActive on
			// and yOverH off.
			tooltips.setSelected(true);
			tooltips.addActionListener(this);
		hActiveButton = new JCheckBoxMenuItem(languageBundel.getString("menu.configuration.hactive"));
			hActiveButton.setSelected(true);
			hActiveButton.addActionListener(this);
		yOverHButton = new JCheckBoxMenuItem(languageBundel.getString("menu.configuration.yoverh"));
			yOverHButton.setSelected(false);
			yOverHButton.addActionListener(this);
		config.add(variablen);
		config.add(operatoren);
		config.add(tooltips);
		config.add(hActiveButton);
		config.add(yOverHButton);
		
		// The text of each example item is itself the y index text. Choosing it writes this text
		// into the plan's y index field.
		examplesList = new JMenuItem[examplesItems.length];
		//Beispielmenue
		for (int i = 0; i < examplesItems.length; i++){
			examplesList[i] = new JMenuItem(examplesItems[i]);
			examplesList[i].addActionListener(this);
			examples.add(examplesList[i]);
		}
		//Hilfemenue
		externhilfe = new JMenuItem(languageBundel.getString("menu.help.extern_help"));
			externhilfe.addActionListener(this);
		about = new JMenuItem(languageBundel.getString("menu.help.about"));
			about.addActionListener(this);
		hilfemenu.add(externhilfe);
		hilfemenu.add(about);
	}

	/**
	 * Both configuration dialogs use a null layout, so every component is placed with absolute
	 * bounds.
	 */
	private void setDialoge() {
		//Dialogfeld: variablen
		varDialog = new JDialog();
		varDialog.setTitle(languageBundel.getString("dialog.variables"));
		varDialog.setSize(370, 330);
		varDialog.setLocationRelativeTo(tabbedPane);
		varDialog.setLayout(null);
		
			//Textfelder
			var1_tf = new JTextField();
			var1_tf.setDocument(new SetMaxText(2));					//max. 2 Zeichen
			var1_tf.setBounds(200, 44, 30, 20);
			var1_tf.setText (Global.variables[0]);

			var2_tf = new JTextField();
			var2_tf.setDocument(new SetMaxText(2));
			var2_tf.setBounds(200, 74, 30, 20);
			var2_tf.setText (Global.variables[1]);

			var3_tf = new JTextField();
			var3_tf.setDocument(new SetMaxText(2));
			var3_tf.setBounds(200, 104, 30, 20);
			var3_tf.setText (Global.variables[2]);
		
			var4_tf = new JTextField();
			var4_tf.setDocument(new SetMaxText(2));
			var4_tf.setBounds(200, 134, 30, 20);
			var4_tf.setText (Global.variables[3]);
		
			var5_tf = new JTextField();
			var5_tf.setDocument(new SetMaxText(2));
			var5_tf.setBounds(200, 164, 30, 20);
			var5_tf.setText (Global.variables[4]);
			
			var6_tf = new JTextField();
			var6_tf.setDocument(new SetMaxText(2));
			var6_tf.setBounds(200, 194, 30, 20);
			var6_tf.setText (Global.variables[5]);
			
			//Checkboxen (damit nur eine Ausgewählt werden kann
			CheckboxGroup varBox = new CheckboxGroup();
			var1_cb = new Checkbox(languageBundel.getString("dialog.label.variable1"),varBox,false);
			var1_cb.setBounds(110,50,80,10);
				
			var2_cb = new Checkbox(languageBundel.getString("dialog.label.variable2"),varBox,false);
			var2_cb.setBounds(110,80,80,10);

			var3_cb = new Checkbox(languageBundel.getString("dialog.label.variable3"),varBox,false);
			var3_cb.setBounds(110,110,80,10);
			
			var4_cb = new Checkbox(languageBundel.getString("dialog.label.variable4"),varBox,false);
			var4_cb.setBounds(110,140,80,10);
			
			var5_cb = new Checkbox(languageBundel.getString("dialog.label.variable5"),varBox,false);
			var5_cb.setBounds(110,170,80,10);
			
			var6_cb = new Checkbox(languageBundel.getString("dialog.label.variable6"),varBox,true);
			var6_cb.setBounds(110,200,80,10);

		varDialog.add(var1_cb);		
		varDialog.add(var2_cb);		
		varDialog.add(var3_cb);		
		varDialog.add(var4_cb);		
		varDialog.add(var5_cb);		
		varDialog.add(var6_cb);		
				
		varDialog.add(var1_tf);
		varDialog.add(var2_tf);
		varDialog.add(var3_tf);
		varDialog.add(var4_tf);
		varDialog.add(var5_tf);
		varDialog.add(var6_tf);
		
			//Buttons
			ok = new JButton(languageBundel.getString("dialog.button.ok"));
			ok.setBounds(10, 250, 110, 25);
			// OK applies the settings and closes the dialog. A disposed dialog can be shown again
			// by setVisible(true), so the menu item can reopen it later.
			ok.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					setVarDialogActionUebernehmen();
					varDialog.setVisible(false);
					varDialog.dispose();
				}
			});
		varDialog.add(ok);

			abbrechen = new JButton(languageBundel.getString("dialog.button.abort"));
			abbrechen.setBounds(125, 250, 110, 25);
			abbrechen.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					varDialog.setVisible(false);
					varDialog.dispose();
				}
			});
		varDialog.add(abbrechen);			

			// Applies the settings but keeps the dialog open.
			uebernehmen = new JButton(languageBundel.getString("dialog.button.resume"));
			uebernehmen.setBounds(240, 250, 110, 25);
			uebernehmen.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					setVarDialogActionUebernehmen();
				}
			});
		varDialog.add(uebernehmen);
		
		varDialog.setVisible(false);

		//Dialogfeld: operatoren
		opDialog = new JDialog();
		opDialog.setTitle(languageBundel.getString("dialog.operators"));
		opDialog.setSize(180, 240);
		opDialog.setLocationRelativeTo(tabbedPane);
		opDialog.setLayout(null);
		
		
			//Labels
			undLabel = new Label(languageBundel.getString("dialog.label.and"));
				undLabel.setAlignment(Label.RIGHT);
				undLabel.setFont(new Font("Courier",Font.BOLD,12));
				undLabel.setBounds(25,25, 50, 20);
		opDialog.add(undLabel);
		
			oderLabel = new Label(languageBundel.getString("dialog.label.or"));
				oderLabel.setAlignment(Label.RIGHT);
				oderLabel.setFont(new Font("Courier",Font.BOLD,12));
				oderLabel.setBounds(25,50, 50, 20);
		opDialog.add(oderLabel);
		
			nichtLabel = new Label(languageBundel.getString("dialog.label.not"));
				nichtLabel.setAlignment(Label.RIGHT);
				nichtLabel.setFont(new Font("Courier",Font.BOLD,12));
				nichtLabel.setBounds(25,75,50,20);
		opDialog.add(nichtLabel);
		
			//Textfelder
			und_tf = new JTextField(Global.undOp);
				und_tf.setFont(new Font("Courier",Font.BOLD,16));
				und_tf.setBounds(75, 25, 20, 20);
				// setDocument replaces the field's text model, so the operator is written by
				// setText afterwards. Any text set before this call would be lost.
				und_tf.setDocument(new SetMaxText(1));					//max. 1 Zeichen
				und_tf.setText(""+Global.undOp);
		opDialog.add(und_tf);
		
			oder_tf = new JTextField(Global.oderOp);
				oder_tf.setFont(new Font("Courier",Font.BOLD,16));
				oder_tf.setBounds(75, 50, 20, 20);
				oder_tf.setDocument(new SetMaxText(1));
				oder_tf.setText(""+Global.oderOp);
		opDialog.add(oder_tf);
		
			nicht_tf = new JTextField(Global.nichtOp);
				nicht_tf.setFont(new Font("Courier",Font.BOLD,16));
				nicht_tf.setBounds(75, 75, 20, 20);
				nicht_tf.setDocument(new SetMaxText(1));
				nicht_tf.setText(""+Global.nichtOp);
		opDialog.add(nicht_tf);

			//Buttons
			ok_Op = new JButton(languageBundel.getString("dialog.button.ok"));
			ok_Op.setBounds(25, 100,120,25);
			ok_Op.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					// The dialog closes only when the operators are accepted. On rejection the
					// fields have already been reset to the current operators, and the dialog
					// stays open.
					if (setOpDialogActionUebernehmen()){
						opDialog.setVisible(false);
						opDialog.dispose();
					}
				}
			});
		opDialog.add(ok_Op);
		
			abbrechen_Op =new JButton(languageBundel.getString("dialog.button.abort"));
			abbrechen_Op.setBounds(25,130,120,25);
			abbrechen_Op.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					opDialog.setVisible(false);
					opDialog.dispose();
				}
			});
		opDialog.add(abbrechen_Op);
			
			uebernehmen_Op =new JButton(languageBundel.getString("dialog.button.resume"));
			uebernehmen_Op.setBounds(25,160,120,25);
			// Apply without closing. The return value is not needed here, because a rejected entry
			// has already reset the fields.
			uebernehmen_Op.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					setOpDialogActionUebernehmen();
				}
			});
		opDialog.add(uebernehmen_Op);
		
			opDialog.setVisible(false);

			//DialogFeld: about
			aboutDialog = new JDialog();			
			aboutDialog.setTitle("About");
			aboutDialog.setSize(300,200);
			aboutDialog.setLocationRelativeTo(tabbedPane);
			
			//Textfelder
			aboutDialog.add(new JLabel("<html><center>KarnaughApplet written in "

					+ "Java<p>TU-Ilmenau 2007</center></html>", SwingConstants.CENTER));

			aboutDialog.setVisible(false);
			
			
			//Hilfedialog
			helpDialog = new JDialog();
			helpDialog.setSize(1000,600);
			externHelpText = new JTextArea("");
			
			JScrollPane scroll = new JScrollPane(externHelpText);

			helpDialog.add(scroll);
			
			helpDialog.setVisible(false);

	}
	//Variablendialog uebernehmen aktion
	private void setVarDialogActionUebernehmen(){
		if (var1_cb.getState() == true) {
			Global.varAnz = 1;
			var1.setSelected(true);
		}
		if (var2_cb.getState() == true) {
			Global.varAnz = 2;
			var2.setSelected(true);
		}
		if (var3_cb.getState() == true) {
			Global.varAnz = 3;
			var3.setSelected(true);
		}
		if (var4_cb.getState() == true) {
			Global.varAnz = 4;
			var4.setSelected(true);
		}
		if (var5_cb.getState() == true) {
			Global.varAnz = 5;
			var5.setSelected(true);
		}
		if (var6_cb.getState() == true) {
			Global.varAnz = 6;
			var6.setSelected(true);
		}
		karnaugh.newVariablenAnzahl();
		tabelle.newVariablenAnzahl();
		Global.variables[0]	= var1_tf.getText();
		Global.variables[1]	= var2_tf.getText();
		Global.variables[2]	= var3_tf.getText();
		Global.variables[3]	= var4_tf.getText();
		Global.variables[4]	= var5_tf.getText();
		Global.variables[5] = var6_tf.getText();
		karnaugh.newVariables();
		karnaugh.makeUpdate();
		schalt.setSchaltung(karnaugh.generateString(true));
		tabelleGleichungen.setGleichungen(karnaugh.generateString(true));
		schaltGleichungen.setGleichungen(karnaugh.generateString(true));

	}
	
	//Operatoren uebernehmen aktion
	private boolean setOpDialogActionUebernehmen(){
		//Operatoren muessen gesetzt und eineindeutig sein, sonst werden die alten wiederhergestellt
		if ((und_tf.getText().length()==0)||
			(oder_tf.getText().length()==0)||
			(nicht_tf.getText().length()==0)||
			(und_tf.getText().compareTo(oder_tf.getText())==0)||
			(und_tf.getText().compareTo(nicht_tf.getText())==0)||
			(oder_tf.getText().compareTo(nicht_tf.getText())==0)) {
			und_tf.setText(""+Global.undOp);
			oder_tf.setText(""+Global.oderOp);
			nicht_tf.setText(""+Global.nichtOp);
			return false;
		}else {
			Global.undOp = und_tf.getText().charAt(0);
			Global.oderOp = oder_tf.getText().charAt(0);
			Global.nichtOp = nicht_tf.getText().charAt(0);
			// The plan is told only after all three operators in Global have changed.
			karnaugh.newOperators();
			return true;
		}
		
	}
	/**
	 * Sets the matching dialog checkbox so the variable dialog, when opened, shows the count
	 * chosen from the menu. actionPerformed calls this only with 1 to 6.
	 */
	private void menuAction1(int index){
		switch (index){
			case 1 :var1_cb.setState(true);
					break;
			case 2 :var2_cb.setState(true);
					break;
			case 3 :var3_cb.setState(true);
					break;
			case 4 :var4_cb.setState(true);
					break;
			case 5 :var5_cb.setState(true);
					break;
			case 6 :var6_cb.setState(true);
					break;
			default : break;
		}
		Global.varAnz = index;
		karnaugh.newVariablenAnzahl();
		tabelle.newVariablenAnzahl();
		schalt.setSchaltung(karnaugh.generateString(true));
		tabelleGleichungen.setGleichungen(karnaugh.generateString(true));
		schaltGleichungen.setGleichungen(karnaugh.generateString(true));
	}
	/**
	 * index is 1 for DNF and 0 for KNF. It is stored before the input is rebuilt, so the rebuild
	 * and the update use the new form.
	 */
	private void menuAction2(int index){
		Global.whatToSearch = index;
		String h_temp;
		String y_temp;
		
		// An empty index field counts as "0". Both fields are parsed as hexadecimal, so "F0"
		// becomes 240. Text that is not hexadecimal makes the BigInteger constructor throw
		// NumberFormatException.
		h_temp=(karnaugh.inputField_hIndex.getText().length()== 0)?"0":karnaugh.inputField_hIndex.getText();
		y_temp=(karnaugh.inputField_yIndex.getText().length()== 0)?"0":karnaugh.inputField_yIndex.getText();		

		// Global.input is rebuilt from the index fields before makeUpdate, so the new form is
		// computed from the current input. The y and h* fields are written in the new form, as
		// h* text is read in the sense of whatToSearch.
		Global.input = Global.indexToInput(new BigInteger(y_temp, 16),new BigInteger(h_temp, 16));	
		
		karnaugh.makeUpdate();
		schalt.setSchaltung( karnaugh.generateString(true));
		schalt.newWhatToSearch();
		tabelleGleichungen.setGleichungen(karnaugh.generateString(true));
		schaltGleichungen.setGleichungen(karnaugh.generateString(true));
	}
	
	@Override
	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource()==var1)
			menuAction1(1);
		if (evt.getSource()==var2)
			menuAction1(2);
		if (evt.getSource()==var3)
			menuAction1(3);
		if (evt.getSource()==var4)
			menuAction1(4);
		if (evt.getSource()==var5)
			menuAction1(5);
		if (evt.getSource()==var6)
			menuAction1(6);			
		if (evt.getSource()== dnf)
			menuAction2(1);
		if (evt.getSource()== knf)
			menuAction2(0);
		// languagesList and languagesItems were built in the same order, so item i switches to
		// language languagesItems[i].
		for (int i = 0; i < languagesList.length; i++)
			if (evt.getSource() == languagesList[i])
				setLanguage(languagesItems[i]); 
		for(int i = 0; i < examplesList.length;i++){
			if (evt.getSource() == examplesList[i])
				{
				//inputField gets set, with the h-index listener disabled.
					karnaugh.inputField_hIndex.getDocument().removeDocumentListener(karnaugh.docListener);
					karnaugh.inputField_hIndex.setText("0");
					karnaugh.inputField_yIndex.setText(examplesItems[i]);
					karnaugh.inputField_hIndex.getDocument().addDocumentListener(karnaugh.docListener); 
					
					//update the currently visible tab
					int index = tabbedPane.getSelectedIndex();
			    	switch (index){
			    	case 1 :tabelle.newInput();
			    			tabelleGleichungen.setGleichungen(karnaugh.generateString(true));
			    			break;
			    	case 2 :karnaugh.newInput(false);
			    			schalt.setSchaltung(karnaugh.generateString(true));
			    			schaltGleichungen.setGleichungen(karnaugh.generateString(true));
			    			break;
			    	}
				}
		}
		
		if (evt.getSource() == variablen)
			varDialog.setVisible(true);
		
		if (evt.getSource() == operatoren)
			opDialog.setVisible(true);
		
		// The shared ToolTipManager switches tooltips for every component at once.
		if (evt.getSource() == tooltips){
			if (tooltips.isSelected() == true) ToolTipManager.sharedInstance().setEnabled(true);
			else ToolTipManager.sharedInstance().setEnabled(false);
		}
		if (evt.getSource() == hActiveButton)
		{
			// Turning h on restores the h index text saved in Global.hRemaind and whitens both h
			// fields. Turning it off saves the current text there, greys the fields and writes
			// "0". In both cases docListener is detached during the write. Example: with "0C" in
			// the field, switching off stores "0C" and shows "0", and switching back on restores
			// "0C". The input is then rebuilt from both fields, reading empty fields as "0".
			if (hActiveButton.isSelected()){
				Global.hActive = true;
				karnaugh.inputField_h.setBackground(Color.white);
				karnaugh.inputField_hIndex.setBackground(Color.white);
				karnaugh.inputField_hIndex.getDocument().removeDocumentListener(karnaugh.docListener);
				karnaugh.inputField_hIndex.setText(Global.hRemaind);
				karnaugh.inputField_hIndex.getDocument().addDocumentListener(karnaugh.docListener);
			
				}else{
				Global.hActive = false;
				karnaugh.inputField_h.setBackground(Color.gray);
				karnaugh.inputField_hIndex.setBackground(Color.gray);
				Global.hRemaind = karnaugh.inputField_hIndex.getText();
				karnaugh.inputField_hIndex.getDocument().removeDocumentListener(karnaugh.docListener);
				karnaugh.inputField_hIndex.setText("0");
				karnaugh.inputField_hIndex.getDocument().addDocumentListener(karnaugh.docListener);
				}

			String h_temp;
			String y_temp;
			h_temp=(karnaugh.inputField_hIndex.getText().length()== 0)?"0":karnaugh.inputField_hIndex.getText();
			y_temp=(karnaugh.inputField_yIndex.getText().length()== 0)?"0":karnaugh.inputField_yIndex.getText();	
			Global.input = Global.indexToInput(new BigInteger(y_temp, 16),new BigInteger(h_temp, 16));
			karnaugh.makeUpdate();
		}
		// Only the flag changes. The input is rebuilt from the index fields, and the plan is told
		// through newWhatToSearch instead of a full makeUpdate.
		if (evt.getSource() == yOverHButton)
		{
			if (yOverHButton.isSelected())
				Global.yOverH = true;
			else Global.yOverH = false;
			
			String h_temp;
			String y_temp;
			h_temp=(karnaugh.inputField_hIndex.getText().length()== 0)?"0":karnaugh.inputField_hIndex.getText();
			y_temp=(karnaugh.inputField_yIndex.getText().length()== 0)?"0":karnaugh.inputField_yIndex.getText();	
			Global.input = Global.indexToInput(new BigInteger(y_temp, 16),new BigInteger(h_temp, 16));
			karnaugh.newWhatToSearch();
		}
		
		// The help menu item toggles the help dialog: a second choice hides it again.
		if (evt.getSource() == externhilfe){
			if (helpDialog.isVisible()) helpDialog.setVisible(false);
			else
				helpDialog.setVisible(true);
		}
		if (evt.getSource() == about)
			aboutDialog.setVisible(true);
	}

	public String getLanguage(){ return languageSetting; }
	/**
	 * If the bundle for the given code cannot be loaded, the previous bundle stays.
	 * languageSetting is then taken from the bundle's "system.language" key rather than from the
	 * argument.
	 */
	public void setLanguage(String languageSwitchingString){
		try{
			languageBundel = ResourceBundle.getBundle("sane.applets.karnaugh.lang.language", 
												new Locale(languageSwitchingString));
		}catch(MissingResourceException e){
			System.out.println("Fehler beim Sprachfile setzen: "+e);
		}
		languageSetting = languageBundel.getString("system.language");
		//Menues
		language.setText(languageBundel.getString("menu.language"));
		//Variablen
		variable.setText(languageBundel.getString("menu.variables"));
		var1.setText(languageBundel.getString("menu.variables.var1"));
		var2.setText(languageBundel.getString("menu.variables.var2"));
		var3.setText(languageBundel.getString("menu.variables.var3"));
		var4.setText(languageBundel.getString("menu.variables.var4"));
		var5.setText(languageBundel.getString("menu.variables.var5"));
		var6.setText(languageBundel.getString("menu.variables.var6"));
		//Konfig
		config.setText(languageBundel.getString("menu.configuration"));
		variablen.setText(languageBundel.getString("menu.configuration.variables"));
		operatoren.setText(languageBundel.getString("menu.configuration.operators"));
		minform.setText(languageBundel.getString("menu.minform"));
		varDialog.setTitle(languageBundel.getString("dialog.variables"));
		opDialog.setTitle(languageBundel.getString("dialog.operators"));
		externhilfe.setText(languageBundel.getString("menu.help.extern_help"));
		helpDialog.setTitle(languageBundel.getString("menu.help.extern_help"));
		// The help file path uses the resolved code, for example
		// "sane/applets/karnaugh/help/en/help.txt". The "\\A" delimiter makes next() return the
		// whole stream as one token, so the file must exist and must not be empty.
		InputStream in = getClass().getClassLoader().getResourceAsStream("sane/applets/karnaugh/help/"+getLanguage()+"/help.txt");
		Scanner scanner = new Scanner(in);
		externHelpText.setText(scanner.useDelimiter("\\A").next());
		scanner.close();
		examples.setText(languageBundel.getString("menu.examples"));
		
		tooltips.setText(languageBundel.getString("menu.configuration.toolstips"));
		hActiveButton.setText(languageBundel.getString("menu.configuration.hactive"));
		yOverHButton.setText(languageBundel.getString("menu.configuration.yoverh"));
		about.setText(languageBundel.getString("menu.help.about"));
		//TabbedPane
		tabbedPane.setTitleAt(0, languageBundel.getString("system.tabbedPane.0"));
		tabbedPane.setTitleAt(1, languageBundel.getString("system.tabbedPane.1"));
		tabbedPane.setTitleAt(2, languageBundel.getString("system.tabbedPane.2"));
		// Karnaughplan
		karnaugh.inputField_y.setToolTipText(languageBundel.getString("karnaugh.inputfield_y"));
		karnaugh.inputField_h.setToolTipText(languageBundel.getString("karnaugh.inputfield_h"));
		karnaugh.eingabeLabel.setText(languageBundel.getString("karnaugh.eingabeLabel"));
		karnaugh.funktionsindexLabel.setText(languageBundel.getString("karnaugh.funktionsindexLabel"));
		karnaugh.inputField_yIndex.setToolTipText(languageBundel.getString("karnaugh.inputfield_yIndex"));
		karnaugh.inputField_hIndex.setToolTipText(languageBundel.getString("karnaugh.inputfield_hIndex"));
		//Dialogfelder
		//variablen
		ok.setText(languageBundel.getString("dialog.button.ok"));
		abbrechen.setText(languageBundel.getString("dialog.button.abort"));
		uebernehmen.setText(languageBundel.getString("dialog.button.resume"));
		
		//operatoren
		ok_Op.setText(languageBundel.getString("dialog.button.ok"));
		abbrechen_Op.setText(languageBundel.getString("dialog.button.abort"));
		uebernehmen_Op.setText(languageBundel.getString("dialog.button.resume"));
		
		var1_cb.setLabel(languageBundel.getString("dialog.label.variable1"));
		var2_cb.setLabel(languageBundel.getString("dialog.label.variable2"));
		var3_cb.setLabel(languageBundel.getString("dialog.label.variable3"));
		var4_cb.setLabel(languageBundel.getString("dialog.label.variable4"));
		var5_cb.setLabel(languageBundel.getString("dialog.label.variable5"));
		var6_cb.setLabel(languageBundel.getString("dialog.label.variable6"));
		
		undLabel.setText(languageBundel.getString("dialog.label.and"));
		oderLabel.setText(languageBundel.getString("dialog.label.or"));
		nichtLabel.setText(languageBundel.getString("dialog.label.not"));
		
		//Auswahl der minumalform
		karnaugh.min_choice.setToolTipText(languageBundel.getString("karnaugh.min_choice"));
	}
	
	/**
	 * Routes table mouse events to Wertetabelle. A press, not a click, edits the table, so the
	 * edit takes effect as soon as the button goes down.
	 */
	private class MyMouseListener extends MouseInputAdapter {
		public void mouseEntered(MouseEvent e) {
			tabelle.mouseEntered(e);
		}
		public void mouseExited(MouseEvent e) {
			tabelle.mouseExited(e);
		}
		public void mousePressed(MouseEvent e) {
			tabelle.mouseClicked(e);
			tabelle.repaint();
			
			// The cursor in use is saved so it can be restored after the wait cursor is shown for
			// the recompute.
			Cursor Curs = getCursor();
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			
			// After a table edit the plan rereads the input with false, then runs the cluster and
			// combination searches with true as the second argument. Only the table's equations
			// are refreshed, because the circuit tab rebuilds itself when it is selected.
			karnaugh.newInput(false);
			
			karnaugh.findAllClusters(false);
			karnaugh.findCombinations(false,true);
			karnaugh.findAllClusters(true);
			karnaugh.findCombinations(true,true);
			
			tabelleGleichungen.setGleichungen(karnaugh.generateString(true));
			
			setCursor(Curs);
			// Runs last, after the input and the equations already reflect the click.
			updateToServer("Karnaugh: mousePressed (1050)");
			}
	}

	/**
	 * Hover test for the circuit. Hovering over the output strip sets ausgang; hovering over a
	 * gate's input strip sets eingang to that gate's index. Anything else clears both, with -1
	 * meaning no input. The state is mirrored into schaltGleichungen, and both views repaint only
	 * when it changes. schalt.gatter must hold at least one gate, since firstElement throws on an
	 * empty Vector.
	 */
	private class MyMouseMotionListener extends MouseInputAdapter{
		public void mouseMoved(MouseEvent e) {
			int x = e.getX();
			int y = e.getY();
			Gatter first 	= (Gatter)schalt.gatter.firstElement();
			Gatter last 	= (Gatter)schalt.gatter.lastElement();
			//Ausgang
			Rectangle rect_out = new Rectangle(schalt.x+200,first.y-15+first.height/2,30,((last.y+15+last.height/2)-(first.y-15+first.height/2)));
			if (rect_out.contains(x,y)){
				if (schalt.ausgang == false){
					schalt.eingang = -1;
					schalt.ausgang = true;
					schaltGleichungen.eingang = -1;
					schaltGleichungen.ausgang = true;
					schalt.repaint();
					schaltGleichungen.repaint();
				}
				return;
			}
			else{
				//Eingaenge
				for (int i=0;i<schalt.gatter.size();i++){
					Gatter h = (Gatter)schalt.gatter.elementAt(i);
					// Each gate's input strip is its leftmost 30 pixels over the gate's full
					// height.
					Rectangle rect_in = new Rectangle(h.x,h.y,30,h.height);
					if (rect_in.contains(x,y)){
						if (schalt.eingang!=i) {
							schalt.ausgang = false;
							schalt.eingang = i;
							schaltGleichungen.ausgang = false;
							schaltGleichungen.eingang = i;
							schalt.repaint();
							schaltGleichungen.repaint();
						}
						return;
					}
				}
			}
			// Reached only when the pointer is over no strip. Both views are cleared and repainted
			// only if something was highlighted before.
			if(((schalt.eingang!=-1)|(schalt.ausgang))){
				schalt.eingang=-1;
				schalt.ausgang=false;
				schaltGleichungen.eingang=-1;
				schaltGleichungen.ausgang=false;
				schalt.repaint();
				schaltGleichungen.repaint();
			}
		}
	}
}
