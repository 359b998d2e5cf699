/*
 * Swing panel that edits a Boolean function of one to six variables as up to four Karnaugh maps
 * and derives its minimal forms. A formula typed into the y or h* field, a pair of hex function
 * indices, or a click on a map cell fills the shared Global.input array. For a formula, fillInput
 * parses the text into an Element tree with setTree and evaluates it for each variable assignment
 * with calcTree. recompute then copies Global.input into the map cells with newInput and runs
 * findAllClusters and findCombinations, first for h* and then for y, so numberOfClusters and
 * posibilities end up holding the y result that paintComponent and generateString(true) read.
 * Cluster bits stored in each cell, together with Global.clusterFormula, link the cluster search,
 * the combination search and the outline drawing, while dragging a header rotates the header
 * assignment of every visible map.
 */
package sane.applets.karnaugh;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.math.BigInteger;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.MouseInputAdapter;

import sane.SaneApplet;

class KarnaughPlan extends JPanel
{
	/**
	 * Pixel origin of map 0; the map positions, the header hit areas and all mouse code derive
	 * their coordinates from these two values plus space.
	 */
	private int karnaughPosX = 100, karnaughPosY = 145; //X- & Y-Position des ersten Karnaughfelds (oben links)
	/**
	 * Top-left of the keypad; the constructor places every key at an offset of 0, 43 or 86 pixels
	 * across and 0, 43, 86 or 129 pixels down, giving 39-pixel keys with 4-pixel gaps.
	 */
	private int keypadPosX = 600, keypadPosY = 145; //X- & Y-Position des Tastenfelds (oben links)
	/**
	 * Mouse coordinate at which a header drag started, with 0 meaning no drag as set by
	 * mouseReleased; mouseDragged moves it by one 29-pixel cell for each rotation it performs, so
	 * the next step is measured from the new cell.
	 */
	private int pressedX = 0, pressedY = 0; //Sp. Koordinaten eines mit "drag" nutzbaren Bereichs
	/**
	 * Pixel distance between neighbouring maps both across and down; the drag code also uses it
	 * with % so that a position in either map column maps to the same cell column.
	 */
	private int space = 200; //Abstand der Karnaughfelder
	/**
	 * Four maps in a 2x2 grid; map j shows input fields 16*j to 16*j+15, so up to four variables
	 * use only kx[0], five use kx[0] and kx[1], and six use all four.
	 */
	public Karnaugh[] kx = new Karnaugh[]
	{
		new Karnaugh(karnaughPosX, karnaughPosY), //obere linke Sichtweite auf Funktion
		new Karnaugh(karnaughPosX + space, karnaughPosY), //obere rechte 
		new Karnaugh(karnaughPosX, karnaughPosY + space), //untere linke
		new Karnaugh(karnaughPosX + space, karnaughPosY + space) //untere rechte
	};
	// *******Variablen f.d. Ausgabegestaltung********
	private ImageIcon head_image;
	private ImageIcon head_image_m;
	private ImageIcon head_image_l;
	private ImageIcon matrix_image;
	private ImageIcon null_image;
	private ImageIcon eins_image;
	private ImageIcon stern_image;
	private ImageIcon n0_image;
	private ImageIcon n1_image;
	private ImageIcon n2_image;
	private ImageIcon n3_image;
	private ImageIcon n4_image;
	private ImageIcon n5_image;
	private ImageIcon n6_image;
	private ImageIcon n7_image;
	private ImageIcon n8_image;
	private ImageIcon n9_image;
	private ImageIcon nPunkt_image;
		
	// *******Variablen der Tastatur**********
	private JIconButton n0;
	private JIconButton n1;
	private JIconButton n2;
	private JIconButton n3;
	private JIconButton n4;
	private JIconButton n5;
	private JIconButton n6;
	private JIconButton n7;
	private JIconButton n8;
	private JIconButton n9;
	private JIconButton nPunkt;
	// ***** Main - Parsetree *****
	int[] parseDepth = new int[500];
	int maxd = 0;
	// *Anz. der bisherig gefundenen Cluster*
	private int numberOfClusters = 0;
	// * gefundene Kombinationen, um alle Y zu überdecken *
	private BigInteger[] posibilities = new BigInteger[500];
	/**
	 * Entries 0 to numberOfPosibilities-1 of posibilities are bitmasks over cluster numbers, where
	 * bit j set means cluster j (text in Global.clusterFormula[j]) belongs to that combination;
	 * findCombinations stops adding at 500.
	 */
	private int numberOfPosibilities;
	//Changelistener
	public DocumentListener docListener = new MyDocumentListener();
	public JLabel eingabeLabel = new JLabel("Eingabe:");
	public JLabel funktionsindexLabel = new JLabel("Funktionsindex:");
	public JTextField inputField_y = new JTextField("0");
	public JTextField inputField_yIndex = new JTextField("0");
	public JTextField inputField_h = new JTextField("0");
	public JTextField inputField_hIndex = new JTextField("0");
	/**
	 * Lists the minimal combinations for y as "k: formula"; its selected index picks the
	 * combination that paintComponent outlines and that generateString(true) returns.
	 */
	public JComboBox min_choice = new JComboBox();

 	private SaneApplet applet;
	public KarnaughPlan(SaneApplet applet)
	{
		this.applet = applet;

		// With no layout manager, every child added below keeps exactly the absolute bounds given
		// by setBounds.
		setLayout(null);
		//Bilder in die Variablen laden
		try
		{
		// Images come from the class path; an IOException stops loading at the failing image, is
		// printed, and the icons after it stay null while construction goes on.
		head_image = new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("sane/applets/karnaugh/images/Randfeld.jpg")));
		head_image_m = new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("sane/applets/karnaugh/images/Randfeld_medium.jpg")));
		head_image_l = new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("sane/applets/karnaugh/images/Randfeld_large.jpg")));
		matrix_image = new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("sane/applets/karnaugh/images/Matrixfeld.jpg")));
		null_image = new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("sane/applets/karnaugh/images/null.gif")));
		eins_image = new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("sane/applets/karnaugh/images/eins.gif")));
		stern_image = new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("sane/applets/karnaugh/images/stern.gif")));
		n0_image = new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("sane/applets/karnaugh/images/0.jpg")));
		n1_image = new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("sane/applets/karnaugh/images/1.jpg")));
		n2_image = new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("sane/applets/karnaugh/images/2.jpg")));
		n3_image = new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("sane/applets/karnaugh/images/3.jpg")));
		n4_image = new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("sane/applets/karnaugh/images/4.jpg")));
		n5_image = new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("sane/applets/karnaugh/images/5.jpg")));
		n6_image = new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("sane/applets/karnaugh/images/6.jpg")));
		n7_image = new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("sane/applets/karnaugh/images/7.jpg")));
		n8_image = new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("sane/applets/karnaugh/images/8.jpg")));
		n9_image = new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("sane/applets/karnaugh/images/9.jpg")));
		nPunkt_image = new ImageIcon(ImageIO.read(getClass().getClassLoader().getResource("sane/applets/karnaugh/images/Punkt.jpg")));
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
		//Tastatur Schaltflächen erstellen
		n0 = new JIconButton(n0_image,keypadPosX,keypadPosY+129,82,39,"(","0",KeyEvent.VK_NUMPAD0);
		n1 = new JIconButton(n1_image,keypadPosX,keypadPosY+86,39,39,Global.nichtOp+"","1",KeyEvent.VK_NUMPAD1);
		n2 = new JIconButton(n2_image,keypadPosX+43,keypadPosY+86,39,39,Global.undOp+"","2",KeyEvent.VK_NUMPAD2);
		n3 = new JIconButton(n3_image,keypadPosX+86,keypadPosY+86,39,39,Global.oderOp+"","3",KeyEvent.VK_NUMPAD3);
		n4 = new JIconButton(n4_image,keypadPosX,keypadPosY+43,39,39,Global.variables[0],"4",KeyEvent.VK_NUMPAD4);
		n5 = new JIconButton(n5_image,keypadPosX+43,keypadPosY+43,39,39,Global.variables[1],"5",KeyEvent.VK_NUMPAD5);
		n6 = new JIconButton(n6_image,keypadPosX+86,keypadPosY+43,39,39,Global.variables[2],"6",KeyEvent.VK_NUMPAD6);
		n7 = new JIconButton(n7_image,keypadPosX,keypadPosY,39,39,Global.variables[3],"7",KeyEvent.VK_NUMPAD7);
		n8 = new JIconButton(n8_image,keypadPosX+43,keypadPosY,39,39,Global.variables[4],"8",KeyEvent.VK_NUMPAD8);
		n9 = new JIconButton(n9_image,keypadPosX+86,keypadPosY,39,39,Global.variables[5],"9",KeyEvent.VK_NUMPAD9);
		nPunkt = new JIconButton(nPunkt_image,keypadPosX+86,keypadPosY+129,39,39,")","10",KeyEvent.VK_DECIMAL);

		//Textfelder mittels layout bestimmen
		eingabeLabel.setBounds(50,2,100,15);
		add(eingabeLabel);
		funktionsindexLabel.setBounds(600,2,100,15);
		add(funktionsindexLabel);
		inputField_y.setBounds(45,19,545,25);
		inputField_y.setFont(new Font("Arial",Font.BOLD,12));
		inputField_y.getDocument().addDocumentListener(docListener);
		add(inputField_y);
		inputField_yIndex.setBounds(595,19,140,25);
		inputField_yIndex.setFont(new Font("Arial",Font.BOLD,12));
		inputField_yIndex.setHorizontalAlignment(JTextField.RIGHT);
		// Each index field gets its own HexadecimalDocument, so the shared listener is attached
		// only afterwards; a listener on the replaced default document would no longer fire.
		inputField_yIndex.setDocument(new HexadecimalDocument(16));
		inputField_yIndex.getDocument().addDocumentListener(docListener);
		add(inputField_yIndex);
		inputField_h.setBounds(45,46,545,25);
		inputField_h.setFont(new Font("Arial",Font.BOLD,12));
		inputField_h.getDocument().addDocumentListener(docListener);
		add(inputField_h);
		inputField_hIndex.setBounds(595,46,140,25);
		inputField_hIndex.setFont(new Font("Arial",Font.BOLD,12));
		inputField_hIndex.setHorizontalAlignment(JTextField.RIGHT);
		inputField_hIndex.setDocument(new HexadecimalDocument(16));
		inputField_hIndex.getDocument().addDocumentListener(docListener);
		add(inputField_hIndex);
		min_choice.setBounds(55,73,680,25);
		min_choice.setFont(new Font("Arial",Font.BOLD,12));
		min_choice.setFocusable(true);
		// The combo editor stays editable, but MyKeyListener swallows typed characters and the
		// editing keys bound below are mapped to the action name "disable", which the action map
		// then maps to null, so the shown formula cannot be edited there.
		min_choice.setEditable(true);
		min_choice.addItemListener(new MyItemListener());
		Component min_choiceEditor = min_choice.getEditor().getEditorComponent();
		min_choiceEditor.addKeyListener(new MyKeyListener());
		//Bearbeitungstasten im Editor der Auswahlbox sperren
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_V,KeyEvent.CTRL_MASK), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_X,KeyEvent.CTRL_MASK), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_H,KeyEvent.CTRL_MASK), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,KeyEvent.CTRL_MASK), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,KeyEvent.SHIFT_MASK), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,0), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE,KeyEvent.CTRL_MASK), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE,KeyEvent.SHIFT_MASK), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE,0), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_PASTE,KeyEvent.CTRL_MASK), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_PASTE,KeyEvent.SHIFT_MASK), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_PASTE,0), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT,KeyEvent.CTRL_MASK), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT,KeyEvent.SHIFT_MASK), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT,0), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_CUT,KeyEvent.CTRL_MASK), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_CUT,KeyEvent.SHIFT_MASK), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_CUT,0), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_CLEAR,KeyEvent.CTRL_MASK), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_CLEAR,KeyEvent.SHIFT_MASK), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_CLEAR,0), "disable");
		((JTextField)min_choiceEditor).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0), "disable");
		((JTextField)min_choiceEditor).getActionMap().put("disable", null);
		add(min_choice);
		
		//Tastatur Schaltflächen anhängen
		add(n0);
		add(n1);
		add(n2);
		add(n3);
		add(n4);
		add(n5);
		add(n6);
		add(n7);
		add(n8);
		add(n9);
		add(nPunkt);

		// insertInput must run first because it creates the Feld object of every cell, while
		// newInput inside recompute only updates existing cells; recompute(false) then computes
		// the initial minimal forms and writes them into the y and h* fields.
		insertInput();
		recompute(false);
		// Separate listener instances handle motion and button events; they share drag state only
		// through the panel's pressedX and pressedY.
		addMouseMotionListener(new MyMouseListener());
		addMouseListener(new MyMouseListener());
		setFont(new Font("Arial",Font.BOLD,16));
	}
	
	
	/**
	 * Node of the formula tree built by setTree. x encodes the node: 0 or more is a variable
	 * index, -1 is OR, -2 AND, -3 NOT (left child only), -4 the constant 0 and -5 the constant 1.
	 */
	private class Element
	{
		Element leftkid,rightkid;
		byte x = 0;
		public Element()
		{
			// A new node points to itself instead of null; destroy skips such self links so it
			// does not recurse forever on leaves.
			leftkid=this;
			rightkid=this;
		}
		public void destroy() // Rekursive Freigabe des Baums
		{
			// equals is not overridden here, so these tests compare identity; after the call both
			// links of the node are null.
			if(leftkid!=null && !leftkid.equals(this))
				leftkid.destroy();
			if(rightkid!=null && !rightkid.equals(this))
				rightkid.destroy();
			leftkid=null;
			rightkid=null;
		}
	}
		
	/**
	 * Copies the current variable names onto keys 4 to 9, which changes both the label they paint
	 * and the text they append; no recompute follows.
	 */
	public void newVariables()
	{
		n4.s = Global.variables[0];
		n5.s = Global.variables[1];
		n6.s = Global.variables[2];
		n7.s = Global.variables[3];
		n8.s = Global.variables[4];
		n9.s = Global.variables[5];
		repaint();
	}
	
	/**
	 * Updates the NOT, AND and OR key labels and recomputes with updateIndex false, so the cluster
	 * formulas and the texts written back into the y and h* fields use the new operator
	 * characters.
	 */
	public void newOperators()
	{
		n2.s = Global.undOp+"";
		n3.s = Global.oderOp+"";
		n1.s = Global.nichtOp+"";
		recompute(false);
		repaint();
	}

	/**
	 * Builds the tree for formula, the part of the bracket-free formula at positions left to
	 * right-1 of parseDepth. Operators at the lowest depth d in that range split it: the first OR
	 * is tried before the first AND, then a leading NOT; a range without such an operator must lie
	 * at a single depth and equal a variable name, "0" or "1". Returns false on an empty part or
	 * an unknown leaf, which fillInput reports as a parse error.
	 */
	private boolean setTree(String formula, Element thiselement, int left, int right)
	{
		if (formula.length() == 0) return false;

		// Example: "(a|b)&c" gives formula "a|b&c" with depths 1,1,1,0,0; d is 0, so the OR at
		// depth 1 is skipped and the AND at position 3 splits into "a|b" (positions 0 to 3) and
		// "c" (position 4).
		int d = parseDepth[left]; //Minimale Tiefe
		int maxd = d; //Maximale Tiefe

		// Berechne die maximale und minimale Tiefe im zu untersuchenden Teilstring
		int i;
		for(i = left+1; i < right; i++)
		{
			if (d > parseDepth[i]) d = parseDepth[i];
			if (maxd < parseDepth[i]) maxd = parseDepth[i];
		}

		// OR binds loosest, so it is split first and AND ends up deeper in the tree; an empty
		// side, as in "a|", makes the recursive call return false.
		for(i = 0; i< (right-left); i++)
			if ( d==parseDepth[i+left] && formula.charAt(i) == Global.oderOp )
			{
				thiselement.x=-1;
				thiselement.rightkid = new Element();
				thiselement.leftkid = new Element();
				if (setTree(formula.substring(0,i),thiselement.leftkid, left, left+i) && setTree(formula.substring(i+1, (right-left)),thiselement.rightkid, left+i+1, right))
					return true;
				else
					return false;
			}

		for(i = 0; i < (right-left); i++)
			if ( d==parseDepth[i+left] && formula.charAt(i) == Global.undOp )
			{
				thiselement.x=-2;
				thiselement.rightkid = new Element();
				thiselement.leftkid = new Element();
				if (setTree(formula.substring(0,i),thiselement.leftkid, left, left+i) && setTree(formula.substring(i+1,right-left),thiselement.rightkid, left+i+1, right))
					return true;
				else
					return false;
			}

		// NOT applies only as the first character at minimum depth: "!(a|b)" gives "!a|b" with
		// depths 0,1,1,1, no OR or AND lies at depth 0, and the rest "a|b" becomes the only child.
		if (formula.charAt(0) == Global.nichtOp && parseDepth[left] == d)
		{
			thiselement.x=-3;
			thiselement.leftkid = new Element();
			return setTree(formula.substring(1,right-left),thiselement.leftkid, left+1, right);
		}

		// Mixed depths with no operator at the lowest one cannot form a leaf and fail; a leaf is
		// compared as a whole, so a multi-character variable name matches only exactly.
		if (d==maxd) //Wenn keine Operatoren gefunden wurden
		{
			for(i = 0; i < Global.varAnz; i++)
				if ( formula.compareTo(Global.variables[i]) == 0)
				{
					thiselement.x = (byte)i;
					return true;
				}
			// The constants are tested after the variable names, so a variable named "0" or "1"
			// would take precedence.
			if (formula.compareTo("0") == 0)
			{
				thiselement.x = -4;
				return true;
			}
			if (formula.compareTo("1") == 0)
			{
				thiselement.x = -5;
				return true;
			}
			return false;
		}
		else
			return false;
	}

	/**
	 * Evaluates the tree for assignment j, where bit k of j is the value of variable k, and
	 * returns 0 or 1. Example: j=5 (binary 101) sets variables 0 and 2 to 1 and variable 1 to 0,
	 * so the tree for variable 0 AND NOT variable 1 yields 1 & (1-0) = 1.
	 */
	private byte calcTree(Element thiselement,int j)
	{
		switch(thiselement.x)
		{
			case -1 : return (byte)(calcTree(thiselement.leftkid,j) | calcTree(thiselement.rightkid,j));
			case -2 : return (byte)(calcTree(thiselement.leftkid,j) & calcTree(thiselement.rightkid,j));
			// NOT is 1 minus the child value, which works because every node returns only 0 or 1.
			case -3 : return (byte)(1 - calcTree(thiselement.leftkid,j));
			case -4 : return 0;
			case -5 : return 1;
			// Variable leaf: shifts j right by the variable index and keeps the lowest bit.
			default : return (byte)(1 & j >>> thiselement.x);
		}
	}

	/**
	 * Parst formula und wendet einen dadurch
	 * generierten Parsebaum (setTree) an.
	 * @param orgformula	Formel mit der das Input-Array bef&uuml;llt werden soll
	 * @param clear			Setzt das Input-Array zuerst zur&uuml;ck 
	 * @param setH			Belegt diese Werte mit 2
	 */
	private boolean fillInput(String orgformula, boolean clear, boolean setH)
	{
		// Clearing fills the 2^varAnz entries in use with the value not searched for and the rest
		// with 0.
		if (clear) for (int i=0;i<64;i++) Global.input[i]=(byte)(i < 1<<Global.varAnz ? 1-Global.whatToSearch : 0);
		// An empty formula leaves Global.input as cleared, or untouched without clear, and counts
		// as valid; a text of only spaces passes this test and then fails in setTree once the
		// spaces are removed.
		if (orgformula.length() == 0) return true;

		int j=0, n=0;

		orgformula = orgformula.replaceAll(" ","");

		//Folgt auf eine Variable kein Operator, wird ein Und-Operator eingefügt
		for(; j<orgformula.length(); j++) {
			// Inserts the implicit AND: a variable name followed, after any closing brackets, by
			// anything but AND or OR gets an AND after it, so with variables a and b "ab" becomes
			// a AND b, "a(b|c)" gets an AND before the bracket and "a!b" becomes a AND NOT b.
			// Names are tried in index order, so when one name starts another the lower index
			// wins; a name at the very end is skipped by the length test.
			for(n=0;n<Global.varAnz;n++)
				if(orgformula.startsWith(Global.variables[n], j) && Global.variables[n].length()+j < orgformula.length())
				{
					j+=Global.variables[n].length(); //Die Zeichenlänge der Var. addieren
					// Closing brackets after the name are skipped, so "(a)b" also gets the AND
					// right before b; running off the end leaves nothing to join.
					while(orgformula.charAt(j) == ')') //Schliessende Klammern überspringen
					{
						j++;
						if(j > orgformula.length()-1)
							break;
					}
					if(j > orgformula.length()-1 || orgformula.charAt(j) == Global.undOp || orgformula.charAt(j) == Global.oderOp)
						break;
					// After the insert the inner loop ends and the outer j++ steps past the new
					// operator, so the next name is examined from its own first character.
					orgformula = orgformula.substring(0,j) + Global.undOp + orgformula.substring(j);
					break;
				}
		}
		j=0;n=0;
		String formula="";
		Element top = new Element();
		//Klammern entfernen und die Klammertiefe jedes Zeichens merken
		for (int i = 0; i < orgformula.length(); i++) {
			// Strips brackets and records each remaining character's depth; a ')' before its '('
			// drives j below 0 and stops the scan, and the test after the loop rejects the formula
			// as unbalanced.
			if (orgformula.charAt(i) == '(') {j++;maxd = j;}
			else if (orgformula.charAt(i) == ')') {j--;if (j<0) break;}
			else {
				formula+=orgformula.charAt(i);
				parseDepth[n] = j;
				n++;
			}
		}
		if (j != 0)
			return false; //Wenn die Klammern ungleich sind, ist ein Fehler aufgetreten
		// On a parse error Global.input keeps whatever clearing wrote; only a successfully built
		// tree is evaluated.
		if (!setTree(formula,top,0,formula.length()))
			return false; //Wenn ein Fehler im Baum entstand, wird auch ein Fehler angezeigt

		// Only the 2^varAnz fields in use are evaluated, e.g. 8 for three variables; higher
		// entries keep their cleared value. h* is read in the sense of whatToSearch, as it is
		// written: its ones for DNF, its zeros for KNF.
		if (setH) {
			for (j=0;j<1<<Global.varAnz;j++) if (calcTree(top,j) == Global.whatToSearch) Global.input[j] = 2;
		}
		else if (clear) {
			// With clear and no h*, every field in use takes the formula value directly, so both
			// the searched value and its opposite are written.
			for (j=0;j<1<<Global.varAnz;j++) Global.input[j] = calcTree(top,j);
		}
		else {
			// Layering without clear writes only where the formula yields the searched value and
			// leaves other fields, including h* marks, as they are; searching ones, a field marked
			// 2 becomes 1 wherever y is 1.
			for (j=0;j<1<<Global.varAnz;j++) if (calcTree(top,j) == Global.whatToSearch) Global.input[j] = (byte)Global.whatToSearch;
		}
		if (top != null)
			top.destroy();
		return true;
	}
	
	/**
	 * Ermittelt anhand der aktuellen Randbelegung die Spalte bzw. Zeile
	 * eines Feldes in der Matrix
	 * @param numX	Feldnummer
	 * @param xOry	0 = Spalte, sonst Zeile
	 * @return		Spalte bzw. Zeile in der Matrix
	 */
	private byte variabletrans(byte numX, int xOry) {
		byte ret = -1;
		// Map number, since each map holds 16 fields; field 37, for example, lies in map 2.
		int j= numX / 16;
		int i=0;

		// Column: scans the horizontal header cells until both header bits match the bits of numX
		// at positions numbervariables[0] and numbervariables[2]; with up to two variables only
		// the first header row counts. The scan has no upper bound, so a matching column must
		// exist.
		if (xOry == 0) {
			if (Global.varAnz > 2) {
				while(kx[j].horizontal[i][0].value != (1&numX>>>Global.numbervariables[0]) || kx[j].horizontal[i][1].value != (1&numX>>>Global.numbervariables[2]))
					i++;
			}
			else
				while(kx[j].horizontal[i][0].value != (1&numX>>>Global.numbervariables[0]))
					i++;
		}
		else {
			// Row: the same scan over the vertical header with numbervariables[1] and
			// numbervariables[3], using the second header column only from four variables on; with
			// one variable the row stays 0.
			if (Global.varAnz > 3) {
				while(kx[j].vertikal[0][i].value != (1&numX>>>Global.numbervariables[1]) || kx[j].vertikal[1][i].value != (1&numX>>>Global.numbervariables[3]))
					i++;
			}
			else if (Global.varAnz != 1)
				while(kx[j].vertikal[0][i].value != (1&numX>>>Global.numbervariables[1]))
					i++;
		}
		ret = (byte)i;

		return ret;
	}
	

	/**
	 * Inverse lookup in Global.numbervariables: returns the position that holds oldn, or -1 when
	 * none does. With numbervariables starting {1,0,2}, findn(0) is 1 and findn(2) is 2.
	 */
	private int findn(int oldn) {  
		int n=-1;
		for(int findnz=0; findnz < Global.maxVars; findnz++)
			if(Global.numbervariables[findnz] == oldn) {
				n=findnz;
				break;
			}
		
		return n;
	}

	/**
	 * Ordnet die Bits eines Feldindex gemäss Global.numbervariables um
	 * @param oldInd	Alter Index
	 * @return			neuer Index
	 */
	private byte resortFieldIndex(byte oldInd) {
		// Moves bit i of oldInd to bit numbervariables[i] for the varAnz low bits; with
		// numbervariables starting {1,0,2}, oldInd 5 (binary 101) sets bits 1 and 2 and gives 6.
		byte newInd=0;
		for(int i=0; i<Global.varAnz; i++) {
			if((1<<i & oldInd) != 0)
				newInd |= 1<<Global.numbervariables[i];
		}
		return newInd;
	}

	/**
	 * Findet alle gültigen Gruppen im Input-Array und setzt in den
	 * Karnaugh-Feldern 'clusters' die Bits der gefundenen Gruppen.
	 * Zu jeder Gruppe wird die Formel in Global.clusterFormula abgelegt.
	 *
	 * @param findY true --> Felder mit Global.whatToSearch oder 2 zählen,
	 *              false --> nur Felder mit 2 zählen
	 */
	public void findAllClusters(boolean findY) {
		byte checkfieldi = 0; //laufende Feldnummer
		byte checkfield = 0; //umsortierte Feldnummer
		byte clusternumber = 0;
		// A cluster is the base field checkfieldi plus clustersize-1 growth directions in
		// clusterDimension[1..], each a bit position that is 0 in the base and larger than the one
		// before; it covers 2^(clustersize-1) fields.
		byte clustersize = 1; //Grösse des Clusters

		/**
		 * Richtungen, in die das Cluster wächst
		 */
		byte[] clusterDimension = new byte[7];
		// The sentinel -1 lets the first direction search start at bit 0; the search never changes
		// it.
		clusterDimension[0]=-1;
		
		/**
		 * Wenn nur 2 Variablen vorhanden sind wird ein
		 * Hilfsbool gesetzt
		 */
		boolean twoVars = false;

		numberOfClusters = 0; //Die Anzahl der gefundenen Clusters
		BigInteger mask = BigInteger.valueOf(0);
		byte helper1;
		byte helper2;
		byte helper3;
		byte helper4;

		// Fields 4 to 7 are saved every time but written back only in the two-variable case at the
		// end.
		helper1 = Global.input[0+4];
		helper2 = Global.input[1+4];
		helper3 = Global.input[2+4];
		helper4 = Global.input[3+4];
		
		// Clears the cluster bits of all 64 cells, with i%4 the column, i/4%4 the row and i/16 the
		// map.
		for (int i=0; i<64; i++)
			kx[i/16].matrix[i%4][i/4%4].clusters = BigInteger.valueOf(0);
		
		//Bei 2 Variablen wird mit 3 gerechnet und die zusätzlichen Felder werden neutral belegt
		if(Global.varAnz == 2) {
			// Global.varAnz reads 3 for the rest of this call; fields 4 to 7 get the value not
			// searched for, which is neither 2 nor the searched value, so the padded half never
			// joins a cluster.
			for(int i=0+4; i<4+4; i++)
				Global.input[i] = (byte)(1-Global.whatToSearch);
			twoVars = true;
			Global.varAnz=3;
		}
		
		//Schleife um alle Felder abzufragen
		while(checkfieldi < (1<<Global.varAnz)) {
			boolean clusterok = true;
			//Nur die Felder der zuletzt hinzugekommenen Richtung prüfen
			byte combination = (byte)(1<<clustersize-1 >>> 1);
			while(combination < 1<<clustersize-1) {
				byte checknumber = checkfield;
				// Each set bit n2 of the combination adds the offset
				// 1<<findn(clusterDimension[n2+1]) to the base field index.
				for(byte n2 = 0; n2 < clustersize-1; n2++)
					checknumber += (1&combination>>>n2) << findn(clusterDimension[n2+1]);
				// A field counts when it holds 2 or, for y, the searched value; for h* only 2
				// counts, so h* clusters stay inside the h* fields.
				if((findY && Global.input[checknumber] == Global.whatToSearch) || Global.input[checknumber] == 2) {
					combination++;
					continue;
				}
				clusterok = false;
				break;
			}

			// A single field that fails cannot start a cluster, so the search moves to the next
			// base.
			if(clustersize == 1 && !clusterok) {
				checkfieldi++;
				checkfield = resortFieldIndex(checkfieldi);
			}
			else {
				boolean nextClusterPossible = false;
				// Looks for the next free direction after the last one: a valid cluster grows by
				// it, while an invalid one swaps its failed last direction for it. For base 0 with
				// three variables, directions 0, 1 and 2 are tried in turn.
				for(byte i = (byte)(clusterDimension[clustersize-1]+1); i < Global.varAnz; i++) {
					if((checkfieldi&1<<i) != 0)
						continue;
					nextClusterPossible = true;
					if(clusterok) {
						clusterDimension[clustersize] = i;
						clustersize++;
					}
					else
						clusterDimension[clustersize-1] = i;
					break;
				}
				// No further direction exists: a failed last direction is dropped, and what
				// remains is the largest valid cluster along this branch.
				if(!nextClusterPossible) {
					if(!clusterok)
						clustersize--;
					//Prüfen, ob das Cluster bereits vollständig in einem anderen enthalten ist
					mask = BigInteger.valueOf(-1);
					for(byte combination1 = 0; combination1 < 1<<clustersize-1; combination1++) {
						byte checknumber = checkfield;
						for(byte n2 = 0; n2 < clustersize-1; n2++)
							checknumber += (1&combination1>>n2) << findn(clusterDimension[n2+1]);
						// variabletrans turns the field number into the column and row of its cell
						// in map checknumber/16.
						int x = variabletrans(checknumber,0);
						int y = variabletrans(checknumber,1);
						int j = checknumber/16;
						mask = mask.and(kx[j].matrix[x][y].clusters);
						if(mask.equals(BigInteger.valueOf(0)))
							break;
					}
					if(mask.equals(BigInteger.valueOf(0))) {
						// Sets the new cluster number as a bit in every cell the cluster covers;
						// findCombinations and paintComponent read these bits.
						for(byte combination1 = 0; combination1 < 1<<clustersize-1; combination1++) {
							byte checknumber = checkfield;
							for(byte n2 = 0; n2 < clustersize-1; n2++)
								checknumber += (1&combination1>>n2) << findn(clusterDimension[n2+1]);
							int x = variabletrans(checknumber,0);
							int y = variabletrans(checknumber,1);
							int j = checknumber/16;
							kx[j].matrix[x][y].clusters = kx[j].matrix[x][y].clusters.setBit(clusternumber);
						}
						Global.clusterFormula[clusternumber]="";
						//Anhand der Koordinaten wird eine Formel errechnet
						for(int newn = 0; newn < Global.varAnz; newn++) {
							int n = findn(newn);
							nextClusterPossible = true;
							for(int n2 = 1; n2 < clustersize; n2++) {
								if(clusterDimension[n2] == (byte)n) {
									nextClusterPossible = false;
									break;
								}
							}
							// With two variables, the padded variable (findn(n)==2) never appears
							// in a term.
							if(nextClusterPossible && (!twoVars || findn(n) != 2)) {
								// The comparison with "" tests references: the slot holds the
								// empty literal until the first += creates a new string, so it
								// tells whether a literal has been written yet.
								if(Global.clusterFormula[clusternumber] != "") {
									if(Global.whatToSearch == 1)
										Global.clusterFormula[clusternumber] += Global.undOp;
									else
										Global.clusterFormula[clusternumber] += Global.oderOp;
								}
								if((1&checkfieldi>>>n) == 1-Global.whatToSearch)
									Global.clusterFormula[clusternumber] += Global.nichtOp;
								Global.clusterFormula[clusternumber] += Global.variables[findn(n)];
							}
						}
						//Wenn gar keine Formel gefunden wurde, dementsprechend 0 oder 1
						if(Global.clusterFormula[clusternumber] == "") {
							if(Global.whatToSearch == 1)
								Global.clusterFormula[clusternumber] = "1";
							else
								Global.clusterFormula[clusternumber] = "0";
						}
						else if(Global.whatToSearch == 0)
							Global.clusterFormula[clusternumber] = "("+Global.clusterFormula[clusternumber]+")";
						clusternumber++;
						numberOfClusters = clusternumber;
					}
					
					//Nächste Wachstumsrichtung suchen
					nextClusterPossible = false;
					// Backtracking: from the newest direction back to the first, try the next free
					// bit after it; the first that succeeds truncates the cluster to that
					// direction and continues from there.
					for(byte n = (byte)(clustersize-1); n > 0; n--) {
						for(byte i1 = (byte)(clusterDimension[n]+1); i1 < Global.varAnz; i1++) {
							if((checkfieldi&1<<i1) == 0) {
								nextClusterPossible = true;
								clusterDimension[n] = i1;
								clustersize = (byte)(n+1);
								break;
							}
						}
						if(nextClusterPossible)
							break;
					}
					// No direction is left to vary, so the next base field starts as a
					// single-field cluster.
					if(!nextClusterPossible) {
						checkfieldi++;
						checkfield = resortFieldIndex(checkfieldi);
						clustersize=1;
					}
				}
			}
		}
		// Restores fields 4 to 7 and the variable count that the two-variable padding changed.
		if (twoVars)
		{
			Global.input[0+4] = helper1;
			Global.input[1+4] = helper2;
			Global.input[2+4] = helper3;
			Global.input[3+4] = helper4;
			Global.varAnz=2;
		}
	}

	/**
	 * Findet alle minimalen Kombinationen der gefundenen Cluster
	 *
	 * @param   findY 			true --> Minimalformen für y, false --> für h*
	 * @param   updateField 	überträgt das Ergebnis in das Eingabefeld
	 */
	public void findCombinations(boolean findY, boolean updateField) {
		
		// mask collects the essential clusters, those that alone cover some relevant field.
		BigInteger mask = BigInteger.valueOf(0);
		BigInteger notSure[] = new BigInteger[100];
		int numberOfNotSures = 0;
		int yhilf, xhilf; //Hilfsvariablen
		
		// Column and row counts of the matrix: 2x1 for one variable, 4x1 for two, 4x2 for three
		// and 4x4 from four on. Field n is read at column n%xhilf and row n/xhilf%yhilf of map
		// n/16, so with three variables n=6 is column 2, row 1.
		if (Global.varAnz < 2)
			xhilf = 2;
		else
			xhilf = 4;

		if (Global.varAnz < 3)
			yhilf = 1;
		else if (Global.varAnz < 4)
			yhilf = 2;
		else
			yhilf = 4;
		
		numberOfPosibilities = 0;
		
		if(numberOfClusters != 0) {
			//Cluster, die als einzige ein Feld abdecken, sind immer enthalten
			for(byte n = 0; n < 1<<Global.varAnz; n++) {
				// Relevant fields are those not marked 2 for y and those marked 2 for h*; each
				// such field lying in exactly one cluster makes that cluster part of every result.
				if(kx[n/16].matrix[n%xhilf][n/xhilf%yhilf].clusters.bitCount() == 1 && ((kx[n/16].matrix[n%xhilf][n/xhilf%yhilf].value != 2 && findY)||(kx[n/16].matrix[n%xhilf][n/xhilf%yhilf].value == 2 && !findY)))
					mask = mask.or(kx[n/16].matrix[n%xhilf][n/xhilf%yhilf].clusters);
			}
			
			numberOfPosibilities=1;
			posibilities[0]=mask;
			
			// If the essential clusters are all numberOfClusters clusters (mask equal to
			// 2^numberOfClusters - 1), the single possibility is the mask itself.
			if(!mask.equals(BigInteger.valueOf(0).setBit(numberOfClusters).subtract(BigInteger.valueOf(1)))) {
				//Felder, die noch nicht abgedeckt sind
				for(byte n = 0; n < 1<<Global.varAnz; n++)
					if(kx[n/16].matrix[n%xhilf][n/xhilf%yhilf].clusters.and(mask).equals(BigInteger.valueOf(0))
						&& !kx[n/16].matrix[n%xhilf][n/xhilf%yhilf].clusters.equals(BigInteger.valueOf(0))
						&& ((kx[n/16].matrix[n%xhilf][n/xhilf%yhilf].value != 2 && findY)||(kx[n/16].matrix[n%xhilf][n/xhilf%yhilf].value == 2 && !findY))) {
						notSure[numberOfNotSures] = kx[n/16].matrix[n%xhilf][n/xhilf%yhilf].clusters;
						numberOfNotSures++;
					}
				if(numberOfNotSures != 0) {
					// Search state: test is the current set of extra clusters, depth its size,
					// numberOfMatches[depth] how many notSure fields it covers, and maxDepth the
					// smallest cover size found so far, starting at numberOfNotSures.
					int index = 0;
					int maxDepth = numberOfNotSures;
					int[] numberOfMatches = new int[100];
					numberOfMatches[0] = 0;
					boolean close = false;
					boolean ok = false;
					boolean undercheck = false;
					BigInteger test = BigInteger.valueOf(0);
					BigInteger test2 = BigInteger.valueOf(0);
					BigInteger posibilitieMask = BigInteger.valueOf(0);
					numberOfPosibilities = 0;
					// The search starts with the first cluster that is not essential.
					while(mask.testBit(index))
						index++;
					test = BigInteger.valueOf(0).setBit(index);
					int depth = 1;
					int currentDepth = 1;
					// Example: essential mask {0,1}, field A covered by clusters {2,3}, field B by
					// {3,4}. test {2} covers A; adding 3 covers both, pruning drops 2, so {3} of
					// size 1 replaces the first result and maxDepth becomes 1. Later {3} recurs as
					// a duplicate and {4} covers only B, so the single result is {0,1,3}.
					search:
					while(!close)
					{
						int position = 0;
						// Counts the notSure fields that share at least one cluster with test.
						numberOfMatches[depth] = numberOfNotSures;
						for(position = 0; position < numberOfNotSures; position++)
							if(notSure[position].and(test).equals(BigInteger.valueOf(0)))
								numberOfMatches[depth]--;
						boolean nextpos;
						// nextpos is true only if the cluster just added covered more fields than
						// before; otherwise the walk below removes it again, which prunes sets
						// with a useless member.
						if(numberOfMatches[depth-1] < numberOfMatches[depth])
							nextpos = true;
						else
							nextpos = false;
						// Full cover: clusters whose removal keeps a full cover are dropped,
						// highest number first, leaving posibilitieMask with newDepth members.
						if(numberOfMatches[depth] == numberOfNotSures)
						{
							//Überflüssige Cluster aus der Kombination entfernen
							posibilitieMask = test;
							int newDepth = depth;
							for(position = test.bitLength()-1; position != -1; position--)
								if(posibilitieMask.testBit(position))
								{
									test2 = posibilitieMask;
									test2 = test2.clearBit(position);
									ok = true;
									for(int pos = 0; pos < numberOfNotSures; pos++)
									{
										if(notSure[pos].and(test2).equals(BigInteger.valueOf(0)))
										{
											ok = false;
											break;
										}
									}
									if(ok)
									{
										newDepth--;
										posibilitieMask = test2;
									}
								}
							// newDepth never exceeds maxDepth here, so a different value means a
							// smaller cover, which discards all earlier results; a cover of equal
							// size is added with the essential mask unless already listed, up to
							// 500 entries.
							if(newDepth != maxDepth)
							{
								numberOfPosibilities = 1;
								posibilities[0] = posibilitieMask.or(mask);
								maxDepth = newDepth;
							}
							else
							{
								posibilitieMask = posibilitieMask.or(mask);
								ok = true;
								for(int n = 0; n < numberOfPosibilities; n++) {
									if(posibilitieMask.equals(posibilities[n])) {
										ok = false;
										break;
									}
								}
								if(ok) {
									posibilities[numberOfPosibilities] = posibilitieMask.or(mask);
									numberOfPosibilities++;
									if(numberOfPosibilities == 500)
										close = true;
								}
							}
						}
						// Moves to the next set: without nextpos the highest cluster is removed,
						// and an empty test ends the search; then, while depth is below maxDepth,
						// the next non-essential cluster after index is added. Sets never grow
						// past maxDepth, so larger covers are not explored.
						nextStep:
						while(!close && !undercheck)
						{
							if(!nextpos)
							{
								position = test.bitLength()-1;
								if(position < 0)
									break search;
								test = test.clearBit(position);
								index = position;
								depth--;
							}
							nextpos = false;
							if(depth < maxDepth)
							{
								for(int n = index+1; n < numberOfClusters; n++)
								{
									if(n < mask.bitLength() && mask.testBit(n))
										continue;
									nextpos = true;
									test = test.setBit(n);
									index = n;
									depth++;
									break nextStep;
								}
							}
						}
						if(undercheck)
						{
							test = test.clearBit(index);
							currentDepth--;
							while(currentDepth < depth && !close)
							{
								nextpos = false;
								for(int n = index+1; n < numberOfClusters; n++)
								{
									if(n < mask.bitLength() && mask.testBit(n))
										continue;
									nextpos = true;
									test = test.setBit(n);
									index = n;
									currentDepth++;
									break;
								}
								if(!nextpos)
								{
									index = test.bitLength()-1;
									currentDepth--;
									if(currentDepth == -1)
									{
										currentDepth++;
										depth++;
										if(depth > maxDepth)
											break search;
										continue;
									}
									test = test.clearBit(index);
								}
							}
						}
					}
				}
			}
		}
		// For y the combo box is rebuilt with one "k: formula" item per possibility, k counting
		// from 1.
		if(findY) {
			min_choice.removeAllItems(); //combobox leeren
			Global.selectedInd = 1;
			for(int i=0 ; i < numberOfPosibilities; i++) {	
				String s = "";
				for(int j = 0; j < numberOfClusters; j++) {
					if (posibilities[i].testBit(j)) {
						// Terms of zeros are bracketed, so a leading '(' in the first term means
						// the terms are joined by AND, otherwise by OR.
						if(Global.clusterFormula[0].charAt(0)=='(') //Sind die Cluster geklammert (Suche nach 0)?
							s+= Global.clusterFormula[j]+" "+Global.undOp+" ";
						else
							s+= Global.clusterFormula[j]+" "+Global.oderOp+" ";
					}
				}
				// Drops the trailing " op " of three characters; a combination with no cluster
				// shows the constant opposite to the searched value.
				if(s.length() != 0) s = s.substring(0,s.length()-3);
				else {
					if(Global.whatToSearch == 0)
						s = "1";
					else
						s = "0";
				}
				min_choice.addItem((i+1)+": "+s);
			}	
		}
		// Without any cluster the function is constant; clusterFormula[0] then holds that constant.
		if(numberOfPosibilities == 0) { //Wenn keine Kombination gefunden wurde, ist die Funktion konstant
				// The single item shows 1-whatToSearch, the value the function takes when no field
				// holds the searched value.
				if (findY) min_choice.addItem("1: "+(1-Global.whatToSearch));
				if(Global.whatToSearch == 1) Global.clusterFormula[0] = "0";
				else Global.clusterFormula[0] = "1";
		}
		Global.gnumberOfPosibilities = numberOfPosibilities;
		// updateField writes the result into the matching text field with the listener detached,
		// so the write does not start another parse and recompute. The y field gets the selected
		// item without its "k: " prefix, the h* field combination 0 from generateString(false).
		if (updateField) {
			if(findY){
				inputField_y.getDocument().removeDocumentListener(docListener);
				// Adding the first item to the emptied combo box selects it, so after a rebuild
				// this is item 1.
				String s = min_choice.getSelectedItem().toString();
				Global.selectedInd = min_choice.getSelectedIndex();
				try
				{
					inputField_y.setBackground(Color.GREEN);
					inputField_y.setText(s.substring(s.indexOf(": ")+2));
				}
				catch(Exception e){System.out.println(e.toString());}
				inputField_y.getDocument().addDocumentListener(docListener);
				}
			else {
				inputField_h.getDocument().removeDocumentListener(docListener);
				try
				{
					inputField_h.setBackground(Color.GREEN);
					// This must run while posibilities still holds the h* result, which recompute
					// ensures by running the h* search before the y search.
					inputField_h.setText(generateString(false));
				}
				catch(Exception e) {System.out.println(e.toString());}
				inputField_h.getDocument().addDocumentListener(docListener);
			}
		}
	}	
	
	/**
	 * Erzeugt die Matrixfelder aller Karnaughpläne aus dem Input-Array
	 */
	private void insertInput()
	{	
		//Initialisierungen
		int j, i, index, x1, x2, x3, x4, x, y;
		int offset_x, offset_y;
		
		// Creates the Feld of every cell of all four maps; cell i sits at column i%4 and row i/4,
		// 29 pixels apart, starting 59 pixels into its map.
		for(j=0; j < 4; j++)
		{
			offset_x = kx[j].x + 59;
			offset_y = kx[j].y + 59;
			for(i=0; i < 16; i++)
			{
				x = i*29%116+offset_x;
				y = i/4*29+offset_y;
				x1 = kx[j].horizontal[i%4][0].value;
				x2 = kx[j].horizontal[i%4][1].value;
				x3 = kx[j].vertikal[0][i/4].value;
				x4 = kx[j].vertikal[1][i/4].value;
				// The field index comes from the header bits: the first and second horizontal
				// header rows give bits 0 and 1, the first and second vertical header columns bits
				// 2 and 3, and map j adds 16*j. Headers 1,0 above and 1,1 beside a cell in map 2
				// give 1+4+8=13, plus 32, so 45.
				index = (x4<<3|x3<<2|x2<<1|x1);
				kx[j].matrix[i%4][i/4] = new Feld(x,y,Global.input[index+j*16]);
				kx[j].matrix[i%4][i/4].index = (byte)(index+j*16);
			}
		}
	}
	/**
	 * Ist die Eingabe des Karnaughs geändert, können die Werte der Felder angepasst werden
	 * @param updateIndex wird evtl. die Funktionsindexdarstellung geändert
	 */
	public void newInput(boolean updateIndex) { 
		int j;
		// Same index calculation as insertInput, but only value and index of the existing cells
		// change, so a changed header assignment is picked up here.
		for(j=0; j < 4; j++)
		{
			for(int i=0; i < 16; i++) {
				int x1 = kx[j].horizontal[i%4][0].value;
				int x2 = kx[j].horizontal[i%4][1].value;
				int x3 = kx[j].vertikal[0][i/4].value;
				int x4 = kx[j].vertikal[1][i/4].value;
				int index = (x4<<3|x3<<2|x2<<1|x1);
				kx[j].matrix[i%4][i/4].value = Global.input[index+j*16];
				kx[j].matrix[i%4][i/4].index = (byte)(index+j*16);
			}
		}
		// Writes the hex indices of y and h* from Global.input with the listener detached, so the
		// index fields do not rebuild Global.input.
		if(updateIndex) {
			BigInteger[] fIndex = Global.inputToIndex(Global.input);
			inputField_yIndex.getDocument().removeDocumentListener(docListener);
			inputField_yIndex.setText(fIndex[0].toString(16));
			inputField_yIndex.getDocument().addDocumentListener(docListener);
			inputField_hIndex.getDocument().removeDocumentListener(docListener);
			inputField_hIndex.setText(fIndex[1].toString(16));
			inputField_hIndex.getDocument().addDocumentListener(docListener);
		}
	}
	
	/**
	 * Passt die Anzeige an die Anzahl der Variablen an
	 */
	public void newVariablenAnzahl(){
		// The headers go back to their starting order. The y text, and with h* active the h* text
		// layered as the y field's listener does, are parsed again for the new variable count
		// unless y holds the label text "Eingabe:". n4 (variable 0) stays enabled; n5 to n9
		// follow the number of variables.
		for(int i=0;i<4;i++)
			kx[i].reset();
		if(!(inputField_y.getText()).equalsIgnoreCase("Eingabe:"))
			if(fillInput(inputField_y.getText(),true,false)) {
				inputField_y.setBackground(Color.GREEN);
				if(Global.hActive) fillInput(inputField_h.getText(),false,true);
				if(Global.hActive && Global.yOverH) fillInput(inputField_y.getText(),false,false);
			}
			else
				inputField_y.setBackground(Color.RED);
		// Keys 5 to 9 carry variables 1 to 5, so each is enabled only when its variable exists;
		// counts above five enable all of them.
		switch(Global.varAnz) {
			case 1:
			n5.setEnabled(false);
			n6.setEnabled(false);
			n7.setEnabled(false);
			n8.setEnabled(false);
			n9.setEnabled(false);
			break;
			case 2:
			n5.setEnabled(true);
			n6.setEnabled(false);
			n7.setEnabled(false);
			n8.setEnabled(false);
			n9.setEnabled(false);
			break;
			case 3:
			n5.setEnabled(true);
			n6.setEnabled(true);
			n7.setEnabled(false);
			n8.setEnabled(false);
			n9.setEnabled(false);
			break;
			case 4:
			n5.setEnabled(true);
			n6.setEnabled(true);
			n7.setEnabled(true);
			n8.setEnabled(false);
			n9.setEnabled(false);
			break;
			case 5:
			n5.setEnabled(true);
			n6.setEnabled(true);
			n7.setEnabled(true);
			n8.setEnabled(true);
			n9.setEnabled(false);
			break;
			default:
			n5.setEnabled(true);
			n6.setEnabled(true);
			n7.setEnabled(true);
			n8.setEnabled(true);
			n9.setEnabled(true);
			break;
		}
		// updateIndex true rewrites the hex fields while the y text just parsed stays as typed.
		recompute(true);
		repaint();
	}
 		
	/**
	 * Anhand der Richtung wird das Karnaughfeld neu durchgegangen
	 */
	public void newWhatToSearch(){   
		// Uses the same flag as a typed change, so the hex indices are refreshed and the y and h*
		// texts stay.
		recompute(true);
		repaint();
	}
		
	/**
	 * recompute mit updateIndex=false
	 */
	public void makeUpdate(){   
		// Unlike newWhatToSearch, this writes the recomputed minimal forms into the y and h*
		// fields and leaves the hex fields alone.
		recompute(false);
		repaint();
	}

	/**
	 * Liefert eine Zeichenkette f&uuml;r die eingegebene/ausgew&auml;hlte l.V.
	 */
	public String generateString(boolean findY) {
		// For y the selected combination is used, for h* combination 0. Terms of zeros join with
		// AND, of ones with OR; a combination with no cluster returns the constant, 0 for ones
		// and 1 for zeros.
		int i=0;
		String s = "";
		if (findY) {
			// Also records the combo selection in Global.selectedInd; for h* (findY false)
			// combination 0 is used.
			i = min_choice.getSelectedIndex();
			Global.selectedInd = i;
		}
			for(int j = 0; j < numberOfClusters; j++) {
				if (posibilities[i].testBit(j)) {
					if(Global.whatToSearch == 0)
						s += Global.clusterFormula[j]+" "+Global.undOp+" ";
					else
						s += Global.clusterFormula[j]+" "+Global.oderOp+" ";
				}
			}
			if(s.length() != 0) {
				// Removes the " op " after the last term.
				s = s.substring(0,s.length()-3);
			}
			else {
				s = ""+(1-Global.whatToSearch);
			}
			return s;
		}
	
	/**
	 * Berechnet alles neu und aktualisiert die Funktionsindizes
	 */
	public void updateAll() {	
		recompute(false);
		// recompute(false) leaves the hex fields alone, so they are refreshed here with the
		// listener detached.
		BigInteger[] fIndex = Global.inputToIndex(Global.input);
		inputField_yIndex.getDocument().removeDocumentListener(docListener);
		inputField_yIndex.setText(fIndex[0].toString(16));
		inputField_yIndex.getDocument().addDocumentListener(docListener);
		inputField_hIndex.getDocument().removeDocumentListener(docListener);
		inputField_hIndex.setText(fIndex[1].toString(16));
		inputField_hIndex.getDocument().addDocumentListener(docListener);
	}

	/**
	 * updateIndex chooses the output: true rewrites the hex index fields, false the y and h*
	 * texts. Each listener calls it with the flag that leaves its own document untouched, since a
	 * Swing document must not be modified from inside its own listener notification.
	 */
	void recompute(boolean updateIndex) {
		boolean updateField=!updateIndex;
		Cursor Curs = getCursor();
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		newInput(updateIndex);
		// h* runs first so that findCombinations(false) can write its combination 0 before the y
		// run replaces numberOfClusters and posibilities, which paintComponent and
		// generateString(true) read afterwards.
		findAllClusters(false);
		findCombinations(false,updateField);
		findAllClusters(true);
		findCombinations(true,updateField);
		setCursor(Curs);
		// Passes a fixed label to the applet's updateToServer after every recompute.
		applet.updateToServer("Karnaugh: recompute");
	}

	private Color colorForLine(int i) {
		// Folds i into 0..16 by its distance from 16 modulo 32: i=0 gives 16 (black), i=1 gives
		// 15, i=16 gives 0 and i=20 gives 4, so the colours run backwards and then forwards with
		// period 32.
		i = Math.abs(i%32-16)%17;
		switch(i) {
			case 0: return new Color(255,150,155);
			case 1: return new Color(160,0,0);
			case 2: return new Color(90,120,250);
			case 3: return new Color(0,160,0);
			case 4: return new Color(200,160,0);
			case 5: return new Color(0,160,180);
			case 6: return new Color(100,90,70);
			case 7: return new Color(230,80,180);
			case 8: return new Color(240,240,60);
			case 9: return new Color(140,0,140);
			case 10: return new Color(240,50,50);
			case 11: return new Color(50,200,150);
			case 12: return new Color(40,100,170);
			case 13: return new Color(30,220,30);
			case 14: return new Color(250,180,80);
			case 15: return new Color(0,0,160);
			default: return new Color(0,0,0);
		}
	}
		
	private int radiusForLine(int i) {
		// Cycles the outline radius through 10, 12, 14 and 8 pixels for i = 0, 1, 2, 3, so
		// outlines of consecutive clusters in one cell do not coincide.
		return 8+((i+1)%4<<1);
	}

	/**
	 * Diese Funktion zeichnet die Karnaughpläne und die Cluster-Umrandungen
	 */
	public void paintComponent(Graphics g) {
		int l = 0, i = 0, j = 0;
		int xhilf=2, yhilf=1, xx=0, yy=0;
		// ih by jh is the grid of horizontal header cells (rows by columns) and iv by jv that of
		// the vertical header cells, both set per variable count below; limit is the number of the
		// last map drawn.
		int ih = 2, iv = 2, jh = 4, jv = 2, limit = 0;
		super.paintComponent(g);
		setBackground(new Color(192,206,215));
		g.setFont(new Font("Arial",Font.BOLD,14));
		g.drawString("y",8,36);
		g.drawString("h*",8,63);
		g.drawString("=",30,36);
		g.drawString("=",30,63);
		g.drawString("y-min:",8,90);

		// Five variables draw maps 0 and 1, six all four maps, fewer only map 0.
		switch(Global.varAnz) {
			case 5: limit=1; break;
			case 6: limit=3; break;
			default: limit=0; break;
		}
		if (Global.varAnz > 4) {
			// The name of variable 4 is drawn with a line over it above map 0 and plain above map
			// 1; variable 5 is treated the same way beside maps 0 and 2.
			g.drawLine(kx[0].x+95,kx[0].y-24,kx[0].x+95+g.getFontMetrics().stringWidth(Global.variables[4]),kx[0].y-24);
			g.drawString(Global.variables[4], kx[0].x+95, kx[0].y-10);
			g.drawString(Global.variables[4], kx[1].x+95, kx[1].y-10);
		}

		if (Global.varAnz > 5) {
			g.drawLine(kx[0].x-30,kx[0].y+96,kx[0].x-30+g.getFontMetrics().stringWidth(Global.variables[5]),kx[0].y+96);
			g.drawString(Global.variables[5], kx[0].x-30, kx[0].y+110);
			g.drawString(Global.variables[5], kx[2].x-30, kx[2].y+110);
		}

		for(l=0; l <= limit; l++) {
			switch(Global.varAnz) {
				case 1:
				ih = 1;
				jh = 2;
				iv = 1;
				jv = 1;
				break;
				case 2:
				ih = 2;
				jh = 4;
				iv = 1;
				jv = 1;
				break;
				case 3:
				ih = 2;
				jh = 4;
				iv = 2;
				jv = 1;
				break;
				default:
				ih = 2;
				jh = 4;
				iv = 4;
				jv = 2;
				break;
			}
			
			// The matrix starts 58 pixels into the map, and 58-29*ih or 58-29*jv pushes a one-cell
			// header up against it.
			g.drawRect(kx[l].x+(58-29*jv),kx[l].y+(58-29*ih),29*jv,29*ih);
			if (Global.varAnz == 1)
				head_image.paintIcon(this,g,kx[l].x+30,kx[l].y+30);
			g.drawString(Global.variables[0],kx[l].x+39,kx[l].y-1+42);
			if (Global.varAnz == 2) {
				head_image_m.paintIcon(this,g,kx[l].x+30,kx[l].y+1);
				g.drawString(Global.variables[0],kx[l].x+39,kx[l].y-1+12);
				g.drawString(Global.variables[1],kx[l].x+39,kx[l].y-1+42);
			}
			if (Global.varAnz == 3) {
				head_image_m.paintIcon(this,g,kx[l].x+30,kx[l].y+1);
				g.drawString(Global.variables[0],kx[l].x+39,kx[l].y-1+12);
				g.drawString(Global.variables[1],kx[l].x+39,kx[l].y-1+42);
				g.drawString(Global.variables[2],kx[l].x+29,kx[l].y-1+58);
			}
			if (Global.varAnz >= 4) {
				head_image_l.paintIcon(this,g,kx[l].x+1,kx[l].y+1);
				g.drawString(Global.variables[0],kx[l].x+39,kx[l].y-1+12);
				g.drawString(Global.variables[1],kx[l].x+39,kx[l].y-1+42);
				g.drawString(Global.variables[2],kx[l].x,kx[l].y-1+58);
				g.drawString(Global.variables[3],kx[l].x+29,kx[l].y-1+58);
			}
			
			// Header cells show the zero image for value 0 and the one image for any other value.
			for(i=0; i < ih; i++) {
				for(j=0; j < jh; j++) {
					g.drawRect(kx[l].horizontal[j][i].x,kx[l].horizontal[j][i].y+(58-29*ih),29,29);
					head_image.paintIcon(this,g,kx[l].horizontal[j][i].x+1,kx[l].horizontal[j][i].y+1+(58-29*ih));
					switch(kx[l].horizontal[j][i].value) {
						case 0: null_image.paintIcon(this,g,kx[l].horizontal[j][i].x+1,kx[l].horizontal[j][i].y+1+(58-29*ih)); break;
						default: eins_image.paintIcon(this,g,kx[l].horizontal[j][i].x+1,kx[l].horizontal[j][i].y+1+(58-29*ih)); break;
					}
				}
			}
			for(i=0; i < iv; i++) {
				for(j=0; j < jv; j++) {
					g.drawRect(kx[l].vertikal[j][i].x+(58-29*jv),kx[l].vertikal[j][i].y,29,29);	
					head_image.paintIcon(this,g,kx[l].vertikal[j][i].x+1+(58-29*jv),kx[l].vertikal[j][i].y+1);
					switch(kx[l].vertikal[j][i].value) {
						case 0: null_image.paintIcon(this,g,kx[l].vertikal[j][i].x+1+(58-29*jv),kx[l].vertikal[j][i].y+1); break;
						default: eins_image.paintIcon(this,g,kx[l].vertikal[j][i].x+1+(58-29*jv),kx[l].vertikal[j][i].y+1); break;
					}
				}
			}
			// With fewer than three variables the first vertical header cell is painted over with
			// the plain header image.
			if (Global.varAnz < 3) 
				head_image.paintIcon(this,g,kx[l].vertikal[0][0].x+1+(58-29*jv),kx[l].vertikal[0][0].y+1);
			for(i=0; i < iv; i++) {
				for(j=0; j < jh; j++) {
					g.drawRect(kx[l].matrix[j][i].x,kx[l].matrix[j][i].y,29,29);
					matrix_image.paintIcon(this,g,kx[l].matrix[j][i].x+1,kx[l].matrix[j][i].y+1);
					// Cells show 0, 1 or a star for any other value such as the h* mark 2, plus
					// the field index in small type at the lower left.
					switch(kx[l].matrix[j][i].value){
						case 0: null_image.paintIcon(this,g,kx[l].matrix[j][i].x+1,kx[l].matrix[j][i].y+1); break;
						case 1: eins_image.paintIcon(this,g,kx[l].matrix[j][i].x+1,kx[l].matrix[j][i].y+1); break;
						default: stern_image.paintIcon(this,g,kx[l].matrix[j][i].x+1,kx[l].matrix[j][i].y+1); break;
					}
					g.setFont(new Font("Arial",0,9));
					g.drawString(kx[l].matrix[j][i].index+"",kx[l].matrix[j][i].x+1,kx[l].matrix[j][i].y-1+29);
					g.setFont(new Font("Arial",Font.BOLD,14));
				}
			}
		}

		Graphics2D g2D = (Graphics2D)g;
		g2D.setStroke(new BasicStroke(2f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_ROUND));
		// Outlines are drawn for the combination selected in the combo box, visiting only the
		// clusters whose bits are set in it.
		i = min_choice.getSelectedIndex();
		Global.selectedInd = i;
		
		j=0;
		int radius = 11;
		
		// Same matrix size as in findCombinations.
		if (Global.varAnz < 2)
			xhilf = 2;
		else
			xhilf = 4;
			
		if (Global.varAnz < 3)
			yhilf = 1;
		else if (Global.varAnz < 4)
			yhilf = 2;
		else
			yhilf = 4;
		
		while (j<numberOfClusters && !posibilities[i].testBit(j)) {
			j++;
		}
		while(j < numberOfClusters) {
			g2D.setColor(colorForLine(j));
			radius = radiusForLine(j);
			// Number of maps: 1 << (2^varAnz / 32) is 1 up to four variables, 2 for five and 4 for
			// six.
			for(int kk = 0; kk < (1 << ((1<<Global.varAnz) >>> 5)); kk++) {
				for(yy = 0; yy < yhilf; yy++) {
					for(xx = 0; xx < xhilf; xx++) {
						// Each cell of cluster j draws its part of a rounded outline at distance
						// radius around its centre (x+15, y+15). Sides toward a member neighbour
						// stay open: right (xx+1)%4, below (yy+1)%4, left (xx+3)%4 and above
						// (yy+3)%4, wrapping within four columns and rows. A lone cell gets a full
						// circle, a cell with one member neighbour a half circle facing away from
						// it, a corner cell a quarter arc.
						if(kx[kk].matrix[xx][yy].clusters.testBit(j)) {
							//Die Umrandung hängt davon ab, welche Nachbarn zum selben Cluster gehören
							if(!kx[kk].matrix[(xx+1)%4][yy].clusters.testBit(j))
							{
								if(!kx[kk].matrix[xx][(yy+1)%4].clusters.testBit(j))
								{
									if(!kx[kk].matrix[(xx+3)%4][yy].clusters.testBit(j))
									{
										if(!kx[kk].matrix[xx][(yy+3)%4].clusters.testBit(j))
										{
											g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,0,360);
										}
										else
										{
											g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,180,180);
											g.drawLine(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y,kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15);
											g.drawLine(kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y,kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y+15);
										}
									}
									else if(!kx[kk].matrix[xx][(yy+3)%4].clusters.testBit(j))
									{
										g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,270,180);
										g.drawLine(kx[kk].matrix[xx][yy].x,kx[kk].matrix[xx][yy].y+15-radius,kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15-radius);
										g.drawLine(kx[kk].matrix[xx][yy].x,kx[kk].matrix[xx][yy].y+15+radius,kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15+radius);
									}								
									else
									{
										g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,270,90);
										g.drawLine(kx[kk].matrix[xx][yy].x,kx[kk].matrix[xx][yy].y+15+radius,kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15+radius);
										g.drawLine(kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y,kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y+15);
									}
								}
								else if(!kx[kk].matrix[(xx+3)%4][yy].clusters.testBit(j))
								{
									// A member above counts only outside row 0, where it would be
									// reached by wrapping; rows treated as last (3, or 2 below
									// four variables) get a rounded lower end, middle rows
									// straight side lines.
									if(kx[kk].matrix[xx][(yy+3)%4].clusters.testBit(j) && yy != 0)
									{
										if(yy != 3 && (Global.varAnz >= 4 || yy != 2))
										{
											g.drawLine(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y,kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+29);
											g.drawLine(kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y,kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y+29);
										}
										else
										{
											g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,180,180);
											g.drawLine(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y,kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15);
											g.drawLine(kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y,kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y+15);
										}
									}
									else
									{
										// Above is missing or only reached by wrapping, so this
										// cell is the top end: an upper half circle with side
										// lines down to its bottom edge.
										g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,0,180);
										g.drawLine(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15,kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+29);
										g.drawLine(kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y+15,kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y+29);
									}
								}
								else if(kx[kk].matrix[xx][(yy+3)%4].clusters.testBit(j) && yy != 0)
								{
									if(yy != 3 && (Global.varAnz >= 4 || yy != 2))
									{
										g.drawLine(kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y,kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y+29);
									}
									else
									{
										g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,270,90);
										g.drawLine(kx[kk].matrix[xx][yy].x,kx[kk].matrix[xx][yy].y+15+radius,kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15+radius);
										g.drawLine(kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y,kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y+15);
									}
								}
								else
								{
									g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,0,90);
									g.drawLine(kx[kk].matrix[xx][yy].x,kx[kk].matrix[xx][yy].y+15-radius,kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15-radius);
									g.drawLine(kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y+15,kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y+29);
								}
							}
							else if(!kx[kk].matrix[xx][(yy+1)%4].clusters.testBit(j))
							{
								if(!kx[kk].matrix[(xx+3)%4][yy].clusters.testBit(j))
								{
									if(!kx[kk].matrix[xx][(yy+3)%4].clusters.testBit(j))
									{
										g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,90,180);
										g.drawLine(kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15-radius,kx[kk].matrix[xx][yy].x+29,kx[kk].matrix[xx][yy].y+15-radius);
										g.drawLine(kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15+radius,kx[kk].matrix[xx][yy].x+29,kx[kk].matrix[xx][yy].y+15+radius);
									}
									else
									{
										g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,180,90);
										g.drawLine(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y,kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15);
										g.drawLine(kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15+radius,kx[kk].matrix[xx][yy].x+29,kx[kk].matrix[xx][yy].y+15+radius);
									}
								}
								else if(!kx[kk].matrix[xx][(yy+3)%4].clusters.testBit(j))
								{
									// The row rule mirrored for columns: column 0 gets a rounded
									// left end, the column treated as last a rounded right end,
									// and columns in between straight top and bottom lines.
									if(xx == 0)
									{
										g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,90,180);
										g.drawLine(kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15-radius,kx[kk].matrix[xx][yy].x+29,kx[kk].matrix[xx][yy].y+15-radius);
										g.drawLine(kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15+radius,kx[kk].matrix[xx][yy].x+29,kx[kk].matrix[xx][yy].y+15+radius);
									}
									else if(xx != 3 && (Global.varAnz >= 2 || xx != 2))
									{
										g.drawLine(kx[kk].matrix[xx][yy].x,kx[kk].matrix[xx][yy].y+15-radius,kx[kk].matrix[xx][yy].x+29,kx[kk].matrix[xx][yy].y+15-radius);
										g.drawLine(kx[kk].matrix[xx][yy].x,kx[kk].matrix[xx][yy].y+15+radius,kx[kk].matrix[xx][yy].x+29,kx[kk].matrix[xx][yy].y+15+radius);
									}
									else
									{
										g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,270,180);
										g.drawLine(kx[kk].matrix[xx][yy].x,kx[kk].matrix[xx][yy].y+15-radius,kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15-radius);
										g.drawLine(kx[kk].matrix[xx][yy].x,kx[kk].matrix[xx][yy].y+15+radius,kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15+radius);
									}
								}
								else if(xx == 0)
								{
									g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,180,90);
									g.drawLine(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y,kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15);
									g.drawLine(kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15+radius,kx[kk].matrix[xx][yy].x+29,kx[kk].matrix[xx][yy].y+15+radius);
								}
								else if(xx != 3 && (Global.varAnz >= 3 || xx != 2))
								{
									g.drawLine(kx[kk].matrix[xx][yy].x,kx[kk].matrix[xx][yy].y+15+radius,kx[kk].matrix[xx][yy].x+29,kx[kk].matrix[xx][yy].y+15+radius);
								}
								else
								{
									g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,270,90);
									g.drawLine(kx[kk].matrix[xx][yy].x,kx[kk].matrix[xx][yy].y+15+radius,kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15+radius);
									g.drawLine(kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y,kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y+15);
								}
							}
							else if(!kx[kk].matrix[(xx+3)%4][yy].clusters.testBit(j))
							{
								if(kx[kk].matrix[xx][(yy+3)%4].clusters.testBit(j) && yy != 0)
								{
									if(yy != 3 && (Global.varAnz >= 4 || yy != 2))
									{
										g.drawLine(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y,kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+29);
									}
									else
									{
										g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,180,90);
										g.drawLine(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y,kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15);
										g.drawLine(kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15+radius,kx[kk].matrix[xx][yy].x+29,kx[kk].matrix[xx][yy].y+15+radius);
									}
								}
								else
								{
									g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,90,90);
									g.drawLine(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15,kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+29);
									g.drawLine(kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15-radius,kx[kk].matrix[xx][yy].x+29,kx[kk].matrix[xx][yy].y+15-radius);
								}
							}
							else if(!kx[kk].matrix[xx][(yy+3)%4].clusters.testBit(j))
							{
								if(xx == 0)
								{
									g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,90,90);
									g.drawLine(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15,kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+29);
									g.drawLine(kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15-radius,kx[kk].matrix[xx][yy].x+29,kx[kk].matrix[xx][yy].y+15-radius);
								}
								else if(xx != 3 && (Global.varAnz >= 3 || xx != 2))
								{
									g.drawLine(kx[kk].matrix[xx][yy].x,kx[kk].matrix[xx][yy].y+15-radius,kx[kk].matrix[xx][yy].x+29,kx[kk].matrix[xx][yy].y+15-radius);
								}
								else
								{
									g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,0,90);
									g.drawLine(kx[kk].matrix[xx][yy].x,kx[kk].matrix[xx][yy].y+15-radius,kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15-radius);
									g.drawLine(kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y+15,kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y+29);
								}
							}
							else if(xx == 0)
							{
								if(yy == 0)
								{
									g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,90,90);
									g.drawLine(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15,kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+29);
									g.drawLine(kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15-radius,kx[kk].matrix[xx][yy].x+29,kx[kk].matrix[xx][yy].y+15-radius);
								}
								else if(yy != 3 && (Global.varAnz >= 4 || yy != 2))
								{
									g.drawLine(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y,kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+29);
								}
								else
								{
									g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,180,90);
									g.drawLine(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y,kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15);
									g.drawLine(kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15+radius,kx[kk].matrix[xx][yy].x+29,kx[kk].matrix[xx][yy].y+15+radius);
								}
							}
							else if(xx != 3 && (Global.varAnz >= 3 || xx != 2))
							{
								// All four neighbours are members; in a middle column only the
								// first and last rows draw a border line, since their upper or
								// lower member is reached by wrapping.
								if(yy == 0)
								{
									g.drawLine(kx[kk].matrix[xx][yy].x,kx[kk].matrix[xx][yy].y+15-radius,kx[kk].matrix[xx][yy].x+29,kx[kk].matrix[xx][yy].y+15-radius);
								}
								else if(yy == 3 || (Global.varAnz < 4 && yy == 2))
								{
									g.drawLine(kx[kk].matrix[xx][yy].x,kx[kk].matrix[xx][yy].y+15+radius,kx[kk].matrix[xx][yy].x+29,kx[kk].matrix[xx][yy].y+15+radius);
								}
							}
							else if(yy == 0)
							{
								g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,0,90);
								g.drawLine(kx[kk].matrix[xx][yy].x,kx[kk].matrix[xx][yy].y+15-radius,kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15-radius);
								g.drawLine(kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y+15,kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y+29);
							}
							else if(yy != 3 && (Global.varAnz >= 4 || yy != 2))
							{
								g.drawLine(kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y,kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y+29);
							}
							else
							{
								g.drawArc(kx[kk].matrix[xx][yy].x+15-radius,kx[kk].matrix[xx][yy].y+15-radius,radius<<1,radius<<1,270,90);
								g.drawLine(kx[kk].matrix[xx][yy].x,kx[kk].matrix[xx][yy].y+15+radius,kx[kk].matrix[xx][yy].x+15,kx[kk].matrix[xx][yy].y+15+radius);
								g.drawLine(kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y,kx[kk].matrix[xx][yy].x+15+radius,kx[kk].matrix[xx][yy].y+15);
							}
						}
					}
				}
			}

			// Advances to the next cluster of the selected combination.
			j++;
			while(j < numberOfClusters && !posibilities[i].testBit(j)) {
				j++;
			}
		}
	}

	/**
	 * Schaltfläche der Bildschirmtastatur
	 */
	private class JIconButton extends JButton
	{
		/**
		 * Text this key appends and paints; newVariables and newOperators replace it, and the
		 * click handler and the Ctrl shortcuts read it when they run.
		 */
		public String s;
		public JIconButton(ImageIcon image, int x, int y, int height, int width, String s, String actionCommand, int keyCode)
		{
			super();
			this.s = s;
			setActionCommand(actionCommand);
			addActionListener(new MyActionListener());
			setBounds(x,y,height,width);
			setIcon(image);
			setContentAreaFilled(false);
			setBorderPainted(false);
			setFocusPainted(false);
			// Not focusable, so clicking a key leaves focus in the y or h* field; MyActionListener
			// relies on isFocusOwner to choose the target.
			setFocusable(false);
			Action action = new AbstractAction()
			{
				public void actionPerformed(ActionEvent e)
				{
					// getModifiers() 2 is Ctrl alone and 10 is Ctrl plus Alt (ActionEvent masks 2
					// and 8): Ctrl+numpad key appends to y, Ctrl+Alt+numpad key to h*, each
					// replacing a text of exactly "0" first.
					if(e.getModifiers() == 2)
					{
						if (inputField_y.getText().equalsIgnoreCase("0"))
							inputField_y.setText("");
						inputField_y.setText(inputField_y.getText() + JIconButton.this.s);
					}
					if(e.getModifiers() == 10)
					{
						if (inputField_h.getText().equalsIgnoreCase("0"))
							inputField_h.setText("");
						inputField_h.setText(inputField_h.getText() + JIconButton.this.s);
					}
				}
			};
			// Bound in the window-wide input map, so the shortcuts work while a text field has
			// focus.
			getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(keyCode,KeyEvent.CTRL_MASK), "CTRL+" + s);
			getActionMap().put("CTRL+" + s, action);
			getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(keyCode,KeyEvent.CTRL_MASK | KeyEvent.ALT_MASK), "CTRL+ALT" + s);
			getActionMap().put("CTRL+ALT" + s, action);
		}
		
		public void paint(Graphics g)
		{
			super.paint(g);
			g.setFont(new Font("Arial",Font.BOLD,12));
			// Centres the label horizontally and puts its baseline 6 pixels below the middle.
			g.drawString(s,(getWidth()-g.getFontMetrics().stringWidth(s))/2,getHeight()/2+6);
		}
	}
	
	private class MyKeyListener implements KeyListener
	{
		public void keyPressed(KeyEvent e){}
		public void keyReleased(KeyEvent e){}
		public void keyTyped(KeyEvent e)
		{
			// Setting the text back to itself and consuming the event keeps typed characters out
			// of the combo editor.
			String temp = ((JTextField)e.getSource()).getText();
			((JTextField)e.getSource()).setText(temp);
			e.consume();
		}
	}
	
	/**
	 * Mit MyActionListener wird das Zeichen der Taste in das entsprechende
	 * inputField eingefügt
	 */
	private class MyActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Appends the label of the key named by the action command (0 to 10) to whichever of y
			// and h* has focus, with nothing done when neither has it; a text of exactly "0" is
			// replaced rather than extended. Each setText fires the document listener, which
			// parses and recomputes.
			if(inputField_y.isFocusOwner())
			{
				if (inputField_y.getText().equalsIgnoreCase("0"))
					inputField_y.setText("");
				try
				{
				switch(Integer.parseInt(e.getActionCommand()))
				{
					case 0: inputField_y.setText(inputField_y.getText() + n0.s); break;
					case 1: inputField_y.setText(inputField_y.getText() + n1.s); break;
					case 2: inputField_y.setText(inputField_y.getText() + n2.s); break;
					case 3: inputField_y.setText(inputField_y.getText() + n3.s); break;
					case 4: inputField_y.setText(inputField_y.getText() + n4.s); break;
					case 5: inputField_y.setText(inputField_y.getText() + n5.s); break;
					case 6: inputField_y.setText(inputField_y.getText() + n6.s); break;
					case 7: inputField_y.setText(inputField_y.getText() + n7.s); break;
					case 8: inputField_y.setText(inputField_y.getText() + n8.s); break;
					case 9: inputField_y.setText(inputField_y.getText() + n9.s); break;
					case 10: inputField_y.setText(inputField_y.getText() + nPunkt.s); break;
				}
				}catch (Exception ee){System.out.println(e.toString());}
			}
			if(inputField_h.isFocusOwner())
			{
					if (inputField_h.getText().equalsIgnoreCase("0"))
					inputField_h.setText("");
				try {
					switch(Integer.parseInt(e.getActionCommand()))
					{
					case 0: inputField_h.setText(inputField_h.getText() + n0.s); break;
					case 1: inputField_h.setText(inputField_h.getText() + n1.s); break;
					case 2: inputField_h.setText(inputField_h.getText() + n2.s); break;
					case 3: inputField_h.setText(inputField_h.getText() + n3.s); break;
					case 4: inputField_h.setText(inputField_h.getText() + n4.s); break;
					case 5: inputField_h.setText(inputField_h.getText() + n5.s); break;
					case 6: inputField_h.setText(inputField_h.getText() + n6.s); break;
					case 7: inputField_h.setText(inputField_h.getText() + n7.s); break;
					case 8: inputField_h.setText(inputField_h.getText() + n8.s); break;
					case 9: inputField_h.setText(inputField_h.getText() + n9.s); break;
					case 10: inputField_h.setText(inputField_h.getText() + nPunkt.s); break;
				}
				}catch (Exception ee){System.out.println(e.toString());}
			}
		}
	}
	
	/**
	 * MyItemListener reagiert auf die Auswahl in der Auswahlbox
	 */
	private class MyItemListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent e)
		{
			// The selection picks which combination paintComponent outlines, so a repaint is
			// enough.
			repaint();
		}
	}

	/**
	 * MouseListener, welcher Karnaughfeldern den nächsten Wert zuweist bzw. die Randbelegung verschiebt
	 */
	private class MyMouseListener extends MouseInputAdapter
	{
		public void mousePressed(MouseEvent e)
		{
			int jj = 0, ii = 0, index = -1;
			int posX = e.getX();
			int posY = e.getY();
			int xx = 0;
			int yy = 0;
			int recX = karnaughPosX+60;
			int recY = karnaughPosY+60;
			int i=0, j=0, k=0, l=0;
			
			// i and j give the matrix size as i*58 by j*29 pixels (2i columns by j rows), k and l
			// whether a second map column and row exist; three variables, for example, give 4
			// columns by 2 rows in one map.
			switch(Global.varAnz)
			{
				case 1:
				i=1;
				j=1;
				k=0;
				l=0;
				break;
				case 2:
				i=2;
				j=1;
				k=0;
				l=0;
				break;
				case 3:
				i=2;
				j=2;
				k=0;
				l=0;
				break;
				case 4:
				i=2;
				j=4;
				k=0;
				l=0;
				break;
				case 5:
				i=2;
				j=4;
				k=1;
				l=0;
				break;
				default:
				i=2;
				j=4;
				k=1;
				l=1;
				break;
			}
				
			// Maps are visited in kx order, with index counting across and then down. Example:
			// recX is 160 and recY 205, so a click at (230, 240) in map 0 hits column 70/29 = 2,
			// row 35/29 = 1.
			for(ii=0; ii <= l; ii++)
			{
				for(jj=0; jj <= k; jj++)
				{
					index++;
					if(new Rectangle(recX+jj*space,recY+ii*space,i*58-1,j*29-1).contains(posX,posY))
					{
						xx = (posX-recX-jj*space)/29;
						yy = (posY-recY-ii*space)/29;
						// Cycles the cell 0, 1, 0 or, with h* active, 0, 1, 2, 0; the value goes
						// into Global.input at the header-derived index that insertInput uses.
						kx[index].matrix[xx][yy].value = (byte)((kx[index].matrix[xx][yy].value+1)%(Global.hActive==true?3:2));
						int x1 = kx[index].horizontal[xx][0].value;
						int x2 = kx[index].horizontal[xx][1].value;
						int x3 = kx[index].vertikal[0][yy].value;
						int x4 = kx[index].vertikal[1][yy].value;
						int offset = (x4<<3|x3<<2|x2<<1|x1);
						Global.input[index*16+offset] = kx[index].matrix[xx][yy].value;
						// The hex fields are updated with the listener detached, then clusters and
						// combinations are rebuilt as in recompute, but with the result texts
						// written into y and h*; the cell already holds its new value, so newInput
						// is not called.
						BigInteger[] fIndex = Global.inputToIndex(Global.input);
						inputField_yIndex.getDocument().removeDocumentListener(docListener);
						inputField_yIndex.setText(fIndex[0].toString(16));
						inputField_yIndex.getDocument().addDocumentListener(docListener);
						inputField_hIndex.getDocument().removeDocumentListener(docListener);
						inputField_hIndex.setText(fIndex[1].toString(16));
						inputField_hIndex.getDocument().addDocumentListener(docListener);
						Cursor Curs = getCursor();
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						findAllClusters(false);
						findCombinations(false,true);
						findAllClusters(true);
						findCombinations(true,true);
						setCursor(Curs);
						repaint();
						applet.updateToServer("Karnaugh: mousePressed (3526)");
						return;
					}
				}
			}
			// A press in a horizontal header area starts a column drag by storing pressedX, and a
			// press in a vertical header area stores pressedY; with one or two variables j>>>1 is
			// 0, so the vertical area is empty and cannot be hit.
			if(new Rectangle(recX,karnaughPosY+(2-i)*29,i*58,i*29).contains(posX,posY) || new Rectangle(recX+k*space,karnaughPosY+(2-i)*29,i*58,i*29).contains(posX,posY) || new Rectangle(recX,karnaughPosY+l*space+(2-i)*29,i*58,i*29).contains(posX,posY) || new Rectangle(recX+l*space,karnaughPosY+l*space+(2-i)*29,i*58,i*29).contains(posX,posY))
			{
				setCursor(new Cursor(Cursor.HAND_CURSOR));
				pressedX = posX;
			}
			if(new Rectangle(karnaughPosX+(4-j)/2*29,recY,(j>>>1)*29,(j>>>1)*58).contains(posX,posY) || new Rectangle(karnaughPosX+k*space+(4-j)/2*29,recY,(j>>>1)*29,(j>>>1)*58).contains(posX,posY) || new Rectangle(karnaughPosX+(4-j)/2*29,recY+l*space,(j>>>1)*29,(j>>>1)*58).contains(posX,posY) || new Rectangle(karnaughPosX+l*space+(4-j)/2*29,recY+l*space,(j>>>1)*29,(j>>>1)*58).contains(posX,posY))
			{
				setCursor(new Cursor(Cursor.HAND_CURSOR));
				pressedY = posY;
			}
		}
		
		public void mouseReleased(MouseEvent e)
		{
			// Ends any header drag; mouseDragged ignores header positions while these are 0.
			pressedX=0;
			pressedY=0;
		}
		
		public void mouseDragged(MouseEvent e)
		{
			int posX = e.getX();
			int posY = e.getY();
			int recX = karnaughPosX+60;
			int recY = karnaughPosY+60;
			int i=0, j=0, k=0, l=0;
			
			switch(Global.varAnz)
			{
				case 1:
				i=1;
				j=1;
				k=0;
				l=0;
				break;
				case 2:
				i=2;
				j=1;
				k=0;
				l=0;
				break;
				case 3:
				i=2;
				j=2;
				k=0;
				l=0;
				break;
				case 4:
				i=2;
				j=4;
				k=0;
				l=0;
				break;
				case 5:
				i=2;
				j=4;
				k=1;
				l=0;
				break;
				default:
				i=2;
				j=4;
				k=1;
				l=1;
				break;
			}
			
			if(new Rectangle(recX,karnaughPosY+(2-i)*29,i*58,i*29).contains(posX,posY) || new Rectangle(recX+k*space,karnaughPosY+(2-i)*29,i*58,i*29).contains(posX,posY) || new Rectangle(recX,karnaughPosY+l*space+(2-i)*29,i*58,i*29).contains(posX,posY) || new Rectangle(recX+l*space,karnaughPosY+l*space+(2-i)*29,i*58,i*29).contains(posX,posY))
			{
				if(pressedX != 0)
				{
					// Compares the cell column of the press and of the mouse, both shifted by 29
					// and reduced modulo space so every map column counts alike. pressedX 170
					// gives column 1 and posX 200 gives 2, so the headers rotate once and pressedX
					// becomes 199. At most one step happens per event; a fast drag catches up over
					// later events.
					if((pressedX-recX+29)%space/29 < (posX-recX+29)%space/29)
					{
						pressedX += 29;
						// The cases fall through: six variables rotate maps 2, 3, 1 and 0, five
						// rotate maps 1 and 0, fewer only map 0, so every visible map gets the
						// same rotation.
						switch(Global.varAnz)
						{
							case 6:
							kx[2].rotate_horizontal(Global.varAnz);
							kx[3].rotate_horizontal(Global.varAnz);
							case 5:
							kx[1].rotate_horizontal(Global.varAnz);
							default:
							kx[0].rotate_horizontal(Global.varAnz);
						}
						repaint();
					}
					else if((pressedX-recX+29)%space/29 > (posX-recX+29)%space/29)
					{
						pressedX -= 29;
						//Dreimal rotieren entspricht einer Verschiebung in die Gegenrichtung
						for(int ii=0; ii<3; ii++)
						{
							switch(Global.varAnz)
							{
								case 6:
								kx[2].rotate_horizontal(Global.varAnz);
								kx[3].rotate_horizontal(Global.varAnz);
								case 5:
								kx[1].rotate_horizontal(Global.varAnz);
								default:
								kx[0].rotate_horizontal(Global.varAnz);
							}
						}
						repaint();
					}
				}
			}
			
			if(new Rectangle(karnaughPosX+(4-j)/2*29,recY,(j>>>1)*29,(j>>>1)*58).contains(posX,posY) || new Rectangle(karnaughPosX+k*space+(4-j)/2*29,recY,(j>>>1)*29,(j>>>1)*58).contains(posX,posY) || new Rectangle(karnaughPosX+(4-j)/2*29,recY+l*space,(j>>>1)*29,(j>>>1)*58).contains(posX,posY) || new Rectangle(karnaughPosX+l*space+(4-j)/2*29,recY+l*space,(j>>>1)*29,(j>>>1)*58).contains(posX,posY))
			{
				if(pressedY != 0)
				{
					// Vertical counterpart using pressedY and rotate_vertikal with the same
					// one-step rule.
					if((pressedY-recY+29)%space/29 < (posY-recY+29)%space/29)
					{
						pressedY += 29;
						switch(Global.varAnz)
						{
							case 6:
							kx[2].rotate_vertikal(Global.varAnz);
							kx[3].rotate_vertikal(Global.varAnz);
							case 5:
							kx[1].rotate_vertikal(Global.varAnz);
							default:
							kx[0].rotate_vertikal(Global.varAnz);
						}
						repaint();
					}
					else if((pressedY-recY+29)%space/29 > (posY-recY+29)%space/29)
					{
						pressedY -= 29;
						for(int ii=0; ii<3; ii++)
						{
							switch(Global.varAnz)
							{
								case 6:
								kx[2].rotate_vertikal(Global.varAnz);
								kx[3].rotate_vertikal(Global.varAnz);
								case 5:
								kx[1].rotate_vertikal(Global.varAnz);
								default:
								kx[0].rotate_vertikal(Global.varAnz);
							}
						}
						repaint();
					}
				}
			}
		}
		
		public void mouseMoved(MouseEvent e)
		{
			int posX = e.getX();
			int posY = e.getY();
			int recX = karnaughPosX+60;
			int recY = karnaughPosY+60;
			int i=0, j=0, k=0, l=0;
			
			switch(Global.varAnz)
			{
				case 1:
				i=1;
				j=1;
				k=0;
				l=0;
				break;
				case 2:
				i=2;
				j=1;
				k=0;
				l=0;
				break;
				case 3:
				i=2;
				j=2;
				k=0;
				l=0;
				break;
				case 4:
				i=2;
				j=4;
				k=0;
				l=0;
				break;
				case 5:
				i=2;
				j=4;
				k=1;
				l=0;
				break;
				default:
				i=2;
				j=4;
				k=1;
				l=1;
				break;
			}
				
			// Cursor hints in priority order: hand over a matrix, west-resize over a horizontal
			// header, north-resize over a vertical header.
			if(new Rectangle(recX,recY,i*58-1,j*29-1).contains(posX,posY) || new Rectangle(recX+k*space,recY,i*58-1,j*29-1).contains(posX,posY) || new Rectangle(recX,recY+l*space,i*58-1,j*29-1).contains(posX,posY) || new Rectangle(recX+l*space,recY+l*space,i*58-1,j*29-1).contains(posX,posY))
				setCursor(new Cursor(Cursor.HAND_CURSOR));
			else if(new Rectangle(recX,karnaughPosY+(2-i)*29,i*58,i*29).contains(posX,posY) || new Rectangle(recX+k*space,karnaughPosY+(2-i)*29,i*58,i*29).contains(posX,posY) || new Rectangle(recX,karnaughPosY+l*space+(2-i)*29,i*58,i*29).contains(posX,posY) || new Rectangle(recX+l*space,karnaughPosY+l*space+(2-i)*29,i*58,i*29).contains(posX,posY))
				setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
			else if(new Rectangle(karnaughPosX+(4-j)/2*29,recY,(j>>>1)*29,(j>>>1)*58).contains(posX,posY) || new Rectangle(karnaughPosX+k*space+(4-j)/2*29,recY,(j>>>1)*29,(j>>>1)*58).contains(posX,posY) || new Rectangle(karnaughPosX+(4-j)/2*29,recY+l*space,(j>>>1)*29,(j>>>1)*58).contains(posX,posY) || new Rectangle(karnaughPosX+l*space+(4-j)/2*29,recY+l*space,(j>>>1)*29,(j>>>1)*58).contains(posX,posY))
				setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
			else
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); 
		}
	}

	/**
	 * DocumentListener loest bei inputField_y, inputField_h und yIndex || hIndex Aenderungen aus
	 */ 
	private class MyDocumentListener implements DocumentListener
	{
		public void removeUpdate(DocumentEvent e)
		{
			check(e);
		}
		public void insertUpdate(DocumentEvent e)
		{
			check(e);
		}
		public void changedUpdate(DocumentEvent e){
			check(e);
		}
		private void check(DocumentEvent e)
		{
			// y changed: with h* active, yOverH first marks h* and then lays y over it, otherwise
			// h* is laid over y. recompute(true) leaves the typed text alone. A parse error
			// turns the field red and skips the recompute.
			if(e.getDocument() == inputField_y.getDocument())
			{
				// fillInput with clear rebuilds the whole of Global.input from y before h* is
				// applied, so earlier marks do not linger.
				if(fillInput(inputField_y.getText(),true,false)) {
					inputField_y.setBackground(Color.green);
					if(Global.hActive) {
						if(Global.yOverH) {
							fillInput(inputField_h.getText(),true,true);
							fillInput(inputField_y.getText(),false,false);
						}
						else
							fillInput(inputField_h.getText(),false,true);
					}
					recompute(true);
					repaint();
				}
				else
					inputField_y.setBackground(Color.red);
			}
			// h* changed: with h* active, yOverH marks h* on cleared input and lays y over it;
			// otherwise y is rebuilt first and the h* marks go over it. With h* inactive the field
			// only turns gray and nothing is recomputed.
			if(e.getDocument() == inputField_h.getDocument())
			{
				if(Global.hActive) {
					if(fillInput(inputField_h.getText(),true,true)) {
						inputField_h.setBackground(Color.green);
						if(Global.yOverH) {
							fillInput(inputField_y.getText(),false,false);
						}
						else {
							fillInput(inputField_y.getText(),true,false);
							fillInput(inputField_h.getText(),false,true);
						}
						recompute(true);
						repaint();
					}
					else
						inputField_h.setBackground(Color.red);
				}
				else
					inputField_h.setBackground(Color.gray);
			}
			if(e.getDocument() == inputField_yIndex.getDocument() || e.getDocument() == inputField_hIndex.getDocument())
			{
				// An empty index field counts as 0. Both indices rebuild Global.input, and
				// recompute(false) writes the new minimal forms into the y and h* fields.
				String h_temp = inputField_hIndex.getText().length()==0?"0":inputField_hIndex.getText();
				String y_temp = inputField_yIndex.getText().length()==0?"0":inputField_yIndex.getText();
				// Global.input is replaced by the array that indexToInput returns, and
				// recompute(false) then overwrites the y and h* texts with minimal forms for it.
				Global.input = Global.indexToInput(new BigInteger(y_temp,16),new BigInteger(h_temp,16));
				recompute(false);
				repaint();
			}
		}
	}
}
