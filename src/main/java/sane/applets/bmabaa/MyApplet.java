/*
 * Shows three sets over 16 carrier elements both as a Venn diagram and as Boolean expressions
 * (normal forms and a value table), and keeps the two views in step. init must run before anything
 * else, because it creates the elements, the sets A, B and C, the panels and languageSupport that
 * every other method uses. Mouse, text and item listeners turn user actions into changes on
 * vennPanel or valueTable, and then call updateMT or updateAll to refresh the texts, the table and
 * the server copy. setSaneDataObject and getSaneDataObject convert each element's membership to
 * and from a 3-bit code. Several pieces of state are shared across the handlers: focused,
 * markTerm, setMarked and the written map.
 */
package sane.applets.bmabaa;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.TextArea;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JApplet;

import sane.AppletParameters;
import sane.SaneApplet;
import sane.communication.SaneDataServer;
import sane.data.SaneDataObject;
import sane.tools.BitTools;
import sane.tools.i18n.BundleSupport;
import sane.tools.i18n.LanguageSelector;

/**
 * Observes languageSupport so that every visible label is re-translated when the language changes.
 */
public class MyApplet extends SaneApplet implements Observer{
  private static final long serialVersionUID = 2626759287799020492L;

	/**
	 * getName returns its own literal rather than reading this field.
	 */
	public static String appletName="BMABAA";
	
	public MyApplet() {
  }  
	
	/**
	 * updateMT sends changes to the server only when parentApplet is non-null.
	 */
	public MyApplet(SaneDataServer server, JApplet parentApplet) {

    super(server, parentApplet);	 
  }

	/**
	 *  simple getter to return the AppletName of this applet
	 */
	public String getName() {
		return "BMABAA";
	}
	
	/**
	 * returns a short description to get a first impression of this applet
	 */
	public String getDescription() {
		String description;
		description="Das Applet ermöglicht sowohl den Umgang mit einer booleschen Ausdrucksalgebra in Form von Gleichungen und einer Tabelle, als auch von booleschen Mengen, welche in einem Mengendiagramm dargestellt werden. Veränderungen an beliebigen Belegungen mit intuitiven Interaktionen der Maus bzw. Eingaben der Tastatur werden schnell zwischen den verschiedenen Darstellungsweisen synchronisiert und angezeigt. Es werden 4 Eingangs- und 3 Ausgangsvariablen unterstützt.";
		return description;
	}

	public Dimension getDefaultSize() {
		return new Dimension(866,618);
	}
	
  /**
   * Replaces the membership of elements 0 to 15 with the values held in saneDataObject. Index 0
   * from the bit iterator puts the element into C, 1 into B and 2 into A, and any other index is
   * ignored. For example, indices 0 and 2 put the element into C and A, which is code 5 in
   * getSaneDataObject.
   */
  public void setSaneDataObject(SaneDataObject saneDataObject) {
  	/* allow only elements 0-15 */
  	for(int i=0; i<16;i++){
  		// Clearing the element first makes the call replace its earlier membership instead of
  		// merging with it.
  		A.removeIndex(i);
  		B.removeIndex(i);
  		C.removeIndex(i);
  		
  		// Only the first element of each lambda is read.
  		Iterator it = BitTools.getBitIterator(saneDataObject.getLambda(i).getFirstElement()).iterator();
  		while(it.hasNext()){
  			int cur = (Integer) it.next();
  			switch (cur) {
				case 0:
					C.addIndex(i);
					break;
				case 1:
					B.addIndex(i);
					break;
				case 2:
					A.addIndex(i);
					break;
				default:
					// nothing to do
					break;
				};
  		}
  	}
    
  	// Memberships may have moved, so every element is placed again in the diagram before the texts
  	// and the marked set are refreshed.
  	for(int k=0;k<maxElements;k++){
  		vennPanel.setShowPositionSet(groundSet[k]);
  	}
  	updateAll();
  }
  
  /**
   * Encodes each element's membership as C=1, B=2, A=4 and stores it as the element's value. An
   * element in A and C gives 4+1=5, and an element in no set gives 0.
   */
  public SaneDataObject getSaneDataObject() {
  	SaneDataObject sdo = new SaneDataObject();
  	int index=0;
  	for(int i=0; i<16;i++){
  		index=0;
  		if(C.indexIsElement(i))
  			index++;
  		if(B.indexIsElement(i))
  			index +=2;
  		if(A.indexIsElement(i))
  			index +=4;
  		// index is reset for each element above, so codes never carry over from one element to the
  		// next.
  		sdo.addBelegung(i, index);
  	}
    return sdo;
  }

  @Override
	protected void initAppletParameters(){
		appletParameters = new AppletParameters(4, 4, 4, 3, 3, 3, false, false);
	}

  



	/**
	 * Stores maximum number of carrier elements and is mainly used
	 * to initialize groundSet.
	 */
  int maxElements = 16;

	/**
	 * Set visualizing the marked terms in a readable form.
	 */
  protected mySet MT;

	
	/**
	 * Array of elements(carrier set).
	 */
  protected element[] groundSet = new element[maxElements];

	/**
	 * Indicates whether a term is currently marked in the Venn diagram.
	 */
  protected boolean setMarked = false;
  
  protected LanguageSelector selector;
  
  protected BundleSupport languageSupport;


  /**
   * Created in init over the shared groundSet, so all three sets refer to the same element
   * objects.
   */
  protected mySet A, B, C;
 
  /**
   * While this is non-null, both term areas are read-only, presses other than help show
   * errorFocused, and most hover hints become hintFocused.
   */
  protected Object focused = null;
  
  /**
   * Term in internal form, with A, B and C for the sets; it is handed to vennPanel.markSet and is
   * later used to rebuild both term areas.
   */
  protected String markTerm = "";
  myPanel BEAPanel = new myPanel();
  CheckboxGroup Group1 = new CheckboxGroup();
  Checkbox radioCDNF = new Checkbox();
  Checkbox radioCCNF = new Checkbox();
  Label correspExpr = new Label();
  TextArea setANormalForm = new TextArea("",0,0,TextArea.SCROLLBARS_HORIZONTAL_ONLY); 
  TextArea setBNormalForm = new TextArea("",0,0,TextArea.SCROLLBARS_HORIZONTAL_ONLY); 
  TextArea setCNormalForm = new TextArea("",0,0,TextArea.SCROLLBARS_HORIZONTAL_ONLY); 
  TextArea  setMTNormalForm = new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
  TextArea  editBEATermArea = new TextArea("",0,0,TextArea.SCROLLBARS_NONE);
  TextArea editBSATermArea = new TextArea("",0,0,TextArea.SCROLLBARS_NONE);
  Button editH1XButton = new Button("h1(x)=...");
  Button editH2XButton = new Button("h2(x)=...");
  Button editH3XButton = new Button("h3(x)=...");
  Label BSATermLabel = new Label();
  Label BEATermLabel = new Label();
  Label MTLabel = new Label();
  Label hTLabel = new Label();
  Label valueTableLabel = new Label();
  myValueTable valueTable;
  Label hintLabel = new Label();
  Label BSAHeadLine = new Label();		// BSA - Boolean-Set-Algebra
  Label BEAheadLine = new Label();		// BEA - Boolean-Expression-Algebra
  myPanel BSAPanel = new myPanel();
  Label valuesLabel = new Label();
  Label valuesSetA = new Label();
  Label valuesSetB = new Label();
  Label valuesSetC = new Label();
  TextArea valuesSetMT = new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
  myVennPanel vennPanel;
  Button markTermButton = new Button();
  Button helpButton = new Button();


  public void init() { 
    int i=0;
    //(re)initialize elements
    for (i=0; i<maxElements; i++) {
      groundSet[i]=new element(i);
    }
    A= new mySet("M1", groundSet);
    B= new mySet("M2", groundSet);
    C= new mySet("M3", groundSet);
    MT= new mySet("MT", groundSet);

    vennPanel = new myVennPanel(A, B, C);
    // Resource path for the language bundles, e.g. package sane.applets.bmabaa gives
    // "sane/applets/bmabaa/languages/".
    String desc_url = (this.getClass().getPackage().getName().replace('.', '/')) + "/languages/";
    
    try{
    	languageSupport = new BundleSupport(desc_url, true);
    }catch (Exception e) {
      e.printStackTrace();
		}
    // languageSupport must exist before valueTable, selector and the update call below, all of
    // which read it.
    languageSupport.addObserver(this);
    
    valueTable = new myValueTable(languageSupport);
    
    selector = new LanguageSelector(languageSupport);
    
    // A single listener serves every component, and it tells them apart by comparing the event
    // source by identity.
    SymMouse aSymMouse = new SymMouse();
    vennPanel.addMouseListener(aSymMouse);//Euler-Graph
    BSAPanel.addMouseListener(aSymMouse);//Mengenuebersicht
    BSAHeadLine.addMouseListener(aSymMouse);
    valuesLabel.addMouseListener(aSymMouse);
    valuesSetA.addMouseListener(aSymMouse);
    valuesSetB.addMouseListener(aSymMouse);
    valuesSetC.addMouseListener(aSymMouse);
    valuesSetMT.addMouseListener(aSymMouse);
    editBEATermArea.addMouseListener(aSymMouse);
    editBSATermArea.addMouseListener(aSymMouse);
    markTermButton.addMouseListener(aSymMouse);
    helpButton.addMouseListener(aSymMouse);
    selector.addMouseListener(aSymMouse);
    BEAPanel.addMouseListener(aSymMouse);//Algebra
    BEAheadLine.addMouseListener(aSymMouse);
    correspExpr.addMouseListener(aSymMouse);
    radioCDNF.addMouseListener(aSymMouse);
    radioCCNF.addMouseListener(aSymMouse);
    setANormalForm.addMouseListener(aSymMouse);
    editH1XButton.addMouseListener(aSymMouse);
    setBNormalForm.addMouseListener(aSymMouse);
    editH2XButton.addMouseListener(aSymMouse);
    setCNormalForm.addMouseListener(aSymMouse);
    editH3XButton.addMouseListener(aSymMouse);
    setMTNormalForm.addMouseListener(aSymMouse);
    BSATermLabel.addMouseListener(aSymMouse);
    BEATermLabel.addMouseListener(aSymMouse);
    MTLabel.addMouseListener(aSymMouse);
    hTLabel.addMouseListener(aSymMouse);
    valueTableLabel.addMouseListener(aSymMouse);
    valueTable.addMouseListener(aSymMouse);
    hintLabel.addMouseListener(aSymMouse);  
    
    SymMouseMotion aSymMouseMotion = new SymMouseMotion();
    vennPanel.addMouseMotionListener(aSymMouseMotion);//Euler-Graph
    
    SymText lSymText = new SymText();
    editBEATermArea.addTextListener(lSymText);
    editBSATermArea.addTextListener(lSymText);
    
    SymItem aSymItem = new SymItem();
    radioCDNF.addItemListener(aSymItem);
    radioCCNF.addItemListener(aSymItem);
    
    // With a null layout, every component is placed by setBounds: the set side sits at x=10 and
    // the expression side at x=440, each 417 pixels wide.
    setLayout(null);
    setBackground(Color.lightGray);
    this.setSize(867,617);
    setFont(new Font("Dialog", Font.BOLD, 12));
    MTLabel.setText("MT =");
    MTLabel.setBounds(10,532,30,20);
    editBSATermArea.setFont(new Font("Dialog", Font.PLAIN, 12));
    editBSATermArea.setBounds(41,532,332,20);
    BSATermLabel.setBounds(10,512,365,20);
    markTermButton.setBounds(380,532,107,20);
    hTLabel.setText("hT =");
    hTLabel.setBounds(492,532,25,20);
    editBEATermArea.setFont(new Font("Dialog", Font.PLAIN, 12));
    editBEATermArea.setBounds(520,532,337,20);
    BEATermLabel.setBounds(440,512,417,20);
    // nur zur Anzeige, daher nicht editierbar
    valuesSetMT.setFont(new Font("Dialog", Font.PLAIN, 12));
    valuesSetMT.setBounds(10,557,417,20);
    valuesSetMT.setEditable(false);
    // nur zur Anzeige, daher nicht editierbar
    setMTNormalForm.setFont(new Font("Dialog", Font.PLAIN, 12));
    setMTNormalForm.setBounds(440,557,417,20);
    setMTNormalForm.setEditable(false);
    hintLabel.setBackground(Color.gray);
    hintLabel.setForeground(Color.white);
    hintLabel.setBounds(10,582,642,27);
    helpButton.setLabel("?");
    helpButton.setBounds(657,582,27,27);
    selector.setBounds(689,582,168,27);

    BSAPanel.setLayout(null);
    BSAPanel.setBounds(10,10,417,502);
    BSAHeadLine.setAlignment(Label.CENTER);
    BSAHeadLine.setForeground(Color.blue);
    BSAHeadLine.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
    BSAHeadLine.setBounds(10,5,397,15);
    BSAPanel.add(BSAHeadLine);
    valuesLabel.setBounds(10,21,395,14);
    valuesLabel.setFont(new Font("Dialog", Font.BOLD, 12));
    valuesLabel.setText("valuesLabel");
    BSAPanel.add(valuesLabel);
    valuesSetA.setText(A.showElements());
    valuesSetA.setFont(new Font("Dialog", Font.PLAIN, 12));
    valuesSetA.setBounds(10,36,395,14);
    BSAPanel.add(valuesSetA);
    valuesSetB.setText(B.showElements());
    valuesSetB.setFont(new Font("Dialog", Font.PLAIN, 12));
    valuesSetB.setBounds(10,50,395,14);
    BSAPanel.add(valuesSetB);
    valuesSetC.setText(C.showElements());
    valuesSetC.setFont(new Font("Dialog", Font.PLAIN, 12));
    valuesSetC.setBounds(10,65,395,14);
    BSAPanel.add(valuesSetC);
   
    vennPanel.setLayout(null);
    vennPanel.setBounds(0,85,417,417);
    BSAPanel.add(vennPanel);
    BEAPanel.setLayout(null);
    BEAPanel.setForeground(Color.black);
    BEAPanel.setBounds(440,10,417,502);
    BEAheadLine.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
    BEAheadLine.setBounds(10,5,397,15);
    BEAheadLine.setAlignment(Label.CENTER);
    BEAheadLine.setForeground(Color.blue);
    BEAPanel.add(BEAheadLine);
    correspExpr.setFont(new Font("Dialog", Font.BOLD, 12));
    correspExpr.setBounds(10,25,322,15);
    BEAPanel.add(correspExpr);
    // Both radio buttons are in Group1, so only one is selected at a time; CDNF starts selected,
    // so normal forms are first shown as CDNF.
    radioCDNF.setCheckboxGroup(Group1);
    radioCDNF.setState(true);
    radioCDNF.setBounds(332,25,60,15);
    BEAPanel.add(radioCDNF);
    radioCCNF.setCheckboxGroup(Group1);
    radioCCNF.setBounds(332,45,60,15);
    BEAPanel.add(radioCCNF);
    setANormalForm.setEditable(false);
    setANormalForm.setFont(new Font("Dialog", Font.PLAIN, 12));
    setANormalForm.setBounds(10,65,322,40);
    editH1XButton.setBounds(337,65,70,35);
    BEAPanel.add(setANormalForm);
    BEAPanel.add(editH1XButton);
    setBNormalForm.setEditable(false);
    setBNormalForm.setFont(new Font("Dialog", Font.PLAIN, 12));
    setBNormalForm.setBounds(10,105,322,40);
    editH2XButton.setBounds(337,105,70,35);
    BEAPanel.add(setBNormalForm);
    BEAPanel.add(editH2XButton);
    setCNormalForm.setEditable(false);
    setCNormalForm.setFont(new Font("Dialog", Font.PLAIN, 12));
    setCNormalForm.setBounds(10,145,322,40);
    editH3XButton.setBounds(337,145,70,35);
    BEAPanel.add(setCNormalForm);
    BEAPanel.add(editH3XButton);
    BEAPanel.add(valueTableLabel);
    valueTableLabel.setFont(new Font("Dialog", Font.BOLD, 12));
    valueTableLabel.setBounds(10,185,397,20);
    valueTable.setLayout(null);
    BEAPanel.add(valueTable);
    valueTable.setBounds(10,205,397,287);
    
    // Called directly so that the localized labels and the standard hint are in place before the
    // GUI is shown.
    update(languageSupport,null);
  

    // Fills the set texts, normal forms and term areas before addAll makes the components visible.
    updateAll();
    //make GUI visible to user
    addAll();
   
    
  }

	/**
	 * Detaches the top-level components that addAll attaches, which lets getHelp give the whole
	 * applet area to the help panel.
	 */
	public void removeAll() {
    remove(this.BSAPanel);
    remove(this.BEAPanel);
    remove(this.BSATermLabel);
    remove(this.BEATermLabel);
		remove(this.hintLabel);
		remove(this.MTLabel);
		remove(this.editBSATermArea);
		remove(this.markTermButton);
		remove(this.hTLabel);
		remove(this.editBEATermArea);
		remove(this.valuesSetMT);
		remove(this.setMTNormalForm);
		remove(this.helpButton);
		remove(this.selector);
	}
  
  /**
   * Adds the top-level components; the nested ones are already attached to BSAPanel and BEAPanel
   * in init.
   */
  protected void addAll() {
    add(BSAPanel);
    add(BEAPanel);
    add(BSATermLabel);
    add(BEATermLabel);
    add(hintLabel);
    add(MTLabel);
    add(editBSATermArea);
    add(markTermButton);
    add(hTLabel);
    add(editBEATermArea);
    add(valuesSetMT);
    add(setMTNormalForm);
    add(helpButton);
    add(selector);
  }
    
  /**
   * Any non-null object locks both term areas against typing, and null unlocks them.
   */
  public void setFocused(Object object) {
    if(object!=null) {
      editBEATermArea.setEditable(false);
      editBSATermArea.setEditable(false);
    }
    else {
      editBEATermArea.setEditable(true);
      editBSATermArea.setEditable(true);
    }
    focused = object;
  }


  	class SymMouse extends java.awt.event.MouseAdapter {
  		/**
  		 * helpButton and selector show their own hint even while focused is set; for every other
  		 * source, focused decides between the normal hint and hintFocused.
  		 */
  		public void mouseEntered(java.awt.event.MouseEvent event) {
  			String key = new String();
  			Object object = event.getSource();
  			if(object == helpButton) { 
  				key = "hintHelpButton";
  			}
  			else if(object == selector) {
  				key = "hintLanguage";
  			}
  			else if(focused == null) {
  				if(object == vennPanel) {
  					key = "hintVennPanelNormal";
  				}
  				else if(object == editBSATermArea || object == MTLabel || object == BSATermLabel) {
  					key = "hintEditBSATermArea";
  				}
  				else if(object == editBEATermArea || object == hTLabel || object == BEATermLabel) {
  					key = "hintEditBEATermArea";
  				}
  				else if(object == markTermButton) {
  					key = "hintMarkTermButton";
  				}
  				else if(object == radioCDNF) {
  					key = "hintRadioCDNF";
  				}
  				else if(object == radioCCNF) {
  					key = "hintRadioCCNF";
  				}
  				else if(object == valueTableLabel || object == valueTable ) {
  					key = "hintValueTable";
  				}
  				else if(object == hintLabel) {
  					key = "hintHintLabel";
  				}
  				else if(object == BSAPanel || object == BSAHeadLine || object == valuesSetA || 
  						object == valuesSetB || object == valuesSetC || object == valuesLabel ) {
  					key = "hintBSAPanel";
  				}
  				else if(object == BEAPanel || object == correspExpr || object == BEAheadLine) {
  					key = "hintBEAPanel";
  				}
  				else if(object == setANormalForm) {
  					key = "hintH1NormalForm";
  				}
  				else if(object == setBNormalForm) {
  					key = "hintH2NormalForm";
  				}
  				else if(object == setCNormalForm) {
  					key = "hintH3NormalForm";
  				}
  				else if(object == editH1XButton) {
  					key = "hintEditH1XButton";
  				}
  				else if(object == editH2XButton) {
  					key = "hintEditH2XButton";
  				}
  				else if(object == editH3XButton) {
  					key = "hintEditH3XButton";
  				}
  				else if(object == setMTNormalForm) {
  					key = "hintHTNormalForm";
  				}
  				else if(object == valuesSetMT) { 
  					key = "hintValuesSetMT";
  				}
  			}
  			else  {	// focus != null
  				key = "hintFocused";
  			}
		
  			// A source not in the list leaves key empty, so the current hint stays.
  			if(key.length() != 0) {
  				showHint(key);
  			}
  		}


  		/**
  		 * Leaving any registered component falls back to the standard hint, or to hintFocused
  		 * while an object holds focus.
  		 */
  		public void mouseExited(java.awt.event.MouseEvent event) {
  			if(focused == null) {
  				showHint("hintStandard");
  			}
  			else {
  				showHint("hintFocused");
  			}
  		}


  		public void mousePressed(java.awt.event.MouseEvent event) {
  			Object object = event.getSource();
  			int i=0;
  			String key = "";
  			String errorString=null;
  			String tempMarkTerm=null;
  	
  			// Help is checked before focused, so it opens even while another object holds focus.
  			if(object ==  helpButton) {
  				getHelp("edit"); 
  			}
  			else if(focused == null) {
  				if(object == vennPanel) {
  					// The set texts and the marked set are refreshed after the panel handles the
  					// press, since the press may change the diagram.
  					vennPanel.mousePressed(event);
  					// Refresh Setanzeigetext
  					valuesSetA.setText(A.showElements());
  					valuesSetB.setText(B.showElements());
  					valuesSetC.setText(C.showElements());
  					updateMT(true);
  					// The panel's drag test is reused on the press event to choose which hint to
  					// show.
  					if(vennPanel.mouseDragged(event)) { 
  						key = "hintVennPanelDragged"; 
  					}
  					else { 
  						key = "hintVennPanelNormal"; 
  					}
  				}
  				else if(object == valueTable) {
  					valueTable.handleMouseClicked(event);
  					for(i=0; i<maxElements; i++) {
  						vennPanel.setShowPositionSet(groundSet[i]);
  					}
  					vennPanel.repaint();
  					updateAll();
  				}
  				else if(object == editH1XButton || object == editH2XButton || object == editH3XButton) {
  					String tempInitialText = null;
  					String initialText = "";
  					mySet tempSet = null;
  					int cnt = 0;
  					char letter =' ';
  		
  					// h1 edits A, h2 edits B and anything else (the h3 button) edits C.
  					if(object == editH1XButton) {    tempSet = A;}
  					else if(object == editH2XButton) { tempSet = B;}
  					else    { tempSet = C;}
  		
  					if(radioCCNF.getState()) {
  						tempInitialText = new String(tempSet.showCCNF());
  					}
  					else { 
  						tempInitialText = new String(tempSet.showCDNF());
  					}
  		
  					// Drops everything up to and including the first '='. Without '=', indexOf
  					// gives -1, cnt becomes 0 and the whole text is kept; when '=' is the last
  					// character, the length check fails and the text is also kept whole.
  					cnt = tempInitialText.indexOf('=');
  					cnt++;
  					if(tempInitialText.length() > cnt) { tempInitialText = tempInitialText.substring(cnt);}
  					// Leerzeichen und Zeilenumbrueche entfernen
  					for(cnt = 0; cnt < tempInitialText.length(); cnt++) { 
  						// Only spaces and newlines are stripped; for example, " a * b" becomes
  						// "a*b".
  						letter = tempInitialText.charAt(cnt); 
  						if(letter != ' ' && letter != '\n') { initialText += letter; }
  					}
  		
  					editX(tempSet, initialText);
  				}
  				else if(object == markTermButton) {
  					// The set-side area is read first, and the expression-side area only when it
  					// is empty. The text listener keeps at most one of the two filled.
  					markTerm = "";//initialisation
  					tempMarkTerm = editBSATermArea.getText();
				
  					if(tempMarkTerm.length() != 0) {
  						i = 0;
  						while(i < tempMarkTerm.length()) {
  							switch(tempMarkTerm.charAt(i)) {
  							// M1, M2 and M3 become A, B and C, so "M1+M2" gives "A+B". M followed
  							// by any other character is copied as both characters, and a trailing
  							// lone M is copied as is.
  							case 'M':
  								if(tempMarkTerm.length() > i+1) {
  									switch(tempMarkTerm.charAt(i+1)) {
  									case '1':
  										markTerm += "A";
  										i+=2;
  										break;
  									case '2':
  										markTerm += "B";
  										i+=2;
  										break;
  									case '3':
  										markTerm += "C";
  										i+=2;
  										break;
  									default:
  										markTerm += "M" + tempMarkTerm.charAt(i+1);
  										i+=2;
  										break;
  									}
  								}
  								else {
  									markTerm += "M";
  									i++;
  								}
  								break;
  							default:
  								markTerm += tempMarkTerm.charAt(i);
  								i++;
  							}
  						}
  					}
  					else {// BEATermExpr
  						tempMarkTerm = editBEATermArea.getText();
  						if(tempMarkTerm.length() != 0) {
  							i = 0;
  							while(i < tempMarkTerm.length()) {
  								switch(tempMarkTerm.charAt(i)) {
  								// h1, h2 and h3 become A, B and C, and '-' becomes '%', so
  								// "h1*-h2" gives "A*%B". h followed by any other character is kept
  								// as both characters.
  								case 'h':
  									if(tempMarkTerm.length() > i+1) {
  										switch(tempMarkTerm.charAt(i+1)) {
  										case '1':
  											markTerm += "A";
  											i+=2;
  											break;
  										case '2':
  											markTerm += "B";
  											i+=2;
  											break;
  										case '3':
  											markTerm += "C";
  											i+=2;
  											break;
  										default:
  											markTerm += "h" + tempMarkTerm.charAt(i+1);
  											i+=2;
  											break;
  										}
  									}
  									else {
  										markTerm += "h";
  										i++;
  									}
  									break;
  								case '-':
  									markTerm += '%';  
  									i++;
  									break;
  								default:
  									markTerm += tempMarkTerm.charAt(i);
  									i++;
  								}
  							}
  						}
  					}
    /* 
     * if an error occured while marking the command on the user's input he will 
     * be presented the error message appropriate to the error that happened.
     */ 
  					errorString = vennPanel.markSet(markTerm);
  					// A null result means the term was accepted; otherwise the returned code is
  					// looked up as the key "mark_error_" plus that code.
  					if(errorString == null) {
  						setMarked = true;
  						updateMT(true);
  					}
  					else {
  						// A refused term leaves no mark, so updateMT does not write it back.
  						markTerm = "";
  						showError("mark_error_" + errorString);
  					}
  				}
  			}   
  			else {
  				// Presses other than help are refused while focused is set.
  				showError("errorFocused");
  			}
    //Hint mit Bedeutung von Cursorpositionen ueberschreiben
  			if(key.length() != 0) {
  				showHint(key);
  			}
  		}


  		/**
  		 * Forwards the release to the diagram, then refreshes the set texts and the marked set,
  		 * and restores the normal diagram hint.
  		 */
  		public void mouseReleased(java.awt.event.MouseEvent event) {
  			String key = new String();
  			Object object = event.getSource();
	
  			if(focused == null) {
  				if(object == vennPanel) {
  					vennPanel.mouseReleased(event);
  					// Refresh Setanzeigetext
  					valuesSetA.setText(A.showElements());
  					valuesSetB.setText(B.showElements());
  					valuesSetC.setText(C.showElements());
  					key = "hintVennPanelNormal";
  					updateMT(true);
  				}
  			}
  			else {  
  				key = "hintFocused";
  			}
		
  			if(key.length() != 0) {
  				showHint(key);
  			}
  		}

  	}
  	/**
  	 * Only vennPanel is registered for motion, and drags are handled only while focused is null.
  	 */
  	class SymMouseMotion extends java.awt.event.MouseMotionAdapter {
  		public void mouseDragged(java.awt.event.MouseEvent event) {
  			String key = new String();
  			Object object = event.getSource();
	
  			if(focused == null) {
  				if(object == vennPanel) {
  					if(vennPanel.mouseDragged(event)) { 
  						key = "hintVennPanelDragged"; 
  					}
  					else { 
  						key = "hintVennPanelNormal"; 
  					}
  				}
  			}
  			if(key.length() != 0) {
  				showHint(key);
  			}
  		}
  	}
  class SymItem implements java.awt.event.ItemListener {
    public void itemStateChanged(java.awt.event.ItemEvent event) {
      Object object = event.getSource();
      /**
       * switching between CCNF and CDNF changes the displayed normal forms,
       * so they are refreshed.
       */
      if(object == radioCDNF || object == radioCCNF) {
        // updateMT(true) rewrites both term areas; setTermText records that text so SymText does
        // not treat the resulting events as user edits.
        updateMT(true);
      }
    }
  }
  class SymText implements java.awt.event.TextListener {
    public void textValueChanged(java.awt.event.TextEvent event) {
      Object object = event.getSource();
      // Only one term area may hold text at a time, so an edit in one empties the other.
      // The event that only echoes text the applet wrote itself is no edit.
      if(((TextArea) object).getText().equals(written.remove(object))) { return; }
      if(object == editBEATermArea) { setTermText(editBSATermArea, ""); }
      else if(object == editBSATermArea) { setTermText(editBEATermArea, ""); }
      // A user edit drops the current mark; updateMT(false) refreshes MT without overwriting the
      // text being typed.
      if((object == editBEATermArea || object == editBSATermArea) && setMarked) {
        vennPanel.unMarkSet();
        setMarked = false;
        markTerm = "";
        updateMT(false);
      }
    }
  }

  
	/* 
   *ShowErrorMessage differs with ShowHint in term of changing the hintLabel background
   */
  protected void showError(String error) {
  	// The red background marks an error; showHint resets it to gray. If no translation is found,
  	// the key itself is shown.
  	String message = new String("");
  	hintLabel.setBackground(Color.red);
    message = languageSupport.getValue(error);
  	if(message == null) { message = error; }
  	hintLabel.setText(" " + message);
  }

  /**
   * Same lookup and fallback as showError, but with a gray background.
   */
  protected void showHint(String hint) {
  	String message = new String("");
  	hintLabel.setBackground(Color.gray);
    message = languageSupport.getValue(hint);
  	if(message == null) { message = hint; }
  	hintLabel.setText(" " + message);
  }
  
  
 protected void editX(mySet set, String initialText)
  {
    // The editor is placed over the three normal-form rows of BEAPanel (y 65 to 180) and is given
    // this applet and the set to edit.
    myEditXPanel editXPanel = new myEditXPanel(this, set, initialText,languageSupport);

    editXPanel.setBounds(10,65,396,115);
    BEAPanel.add(editXPanel);
  }

  protected void getHelp(String component) {
    myHelpPanel helpPanel = new myHelpPanel(this, component,languageSupport);

    helpPanel.setBounds(this.getBounds());
    // Clears the top-level components so that the help panel alone fills the applet bounds.
    removeAll();
    add(helpPanel);
  }

  // Laesst das VennPanel saemtliche Diagramme neu malen
  public void update(Graphics g) { 
    vennPanel.repaint();
  }


  /**
   * Only notifications from languageSupport are handled. The standard hint replaces any error that
   * is showing, and the table is repainted so its text can change too.
   */
  public void update(Observable o, Object arg) {
  	if (o == languageSupport){
	    BSAHeadLine.setText(languageSupport.getValue("BSAHeadLine"));
	    BEAheadLine.setText(languageSupport.getValue("BEAHeadLine"));
	
	
	    correspExpr.setText(languageSupport.getValue("correspExpr"));
		
	    valueTableLabel.setText(languageSupport.getValue("valueTableLabel"));

	    BSATermLabel.setText(languageSupport.getValue("BSATermLabel"));
	    BEATermLabel.setText(languageSupport.getValue("BEATermLabel"));

	    valuesLabel.setText(languageSupport.getValue("valuesLabel"));
	    
	    radioCCNF.setLabel(languageSupport.getValue("radioCCNFLabel"));
	    radioCDNF.setLabel(languageSupport.getValue("radioCDNFLabel"));
	    markTermButton.setLabel(languageSupport.getValue("termOK"));
	    //Hint_Standard veraendern
	    showHint("hintStandard");
	    valueTable.repaint();
  	}
  	
  }

 
 
  /**
   * The three sets use the short normal forms, while the MT field in updateMT uses the full forms.
   * The radio state decides CCNF or CDNF.
   */
  protected void updateSetPanel() {
    if(radioCCNF.getState()) {
      setANormalForm.setText(A.shortShowCCNF());
      setBNormalForm.setText(B.shortShowCCNF());
      setCNormalForm.setText(C.shortShowCCNF());
    } else {
      setANormalForm.setText(A.shortShowCDNF());
      setBNormalForm.setText(B.shortShowCDNF());
      setCNormalForm.setText(C.shortShowCDNF());
    }

    valueTable.setSets(A, B, C, MT);
    valueTable.repaint();
  }

  protected void updateMT(boolean updateAreas) {
    String BEATerm = "";
    String BSATerm = "";
    char letter = ' ';
	  
  //aktuelle Markierungen im VenndiagrammPanel abholen.
    MT = vennPanel.getMarkedSet(MT);
    valuesSetMT.setText(MT.showElements());
    if(radioCCNF.getState()) {
      setMTNormalForm.setText(MT.showCCNF());
    } else { setMTNormalForm.setText(MT.showCDNF()); }
	  
    valueTable.setSets(A, B, C, MT);
    if (parentApplet != null) {
    	updateToServer("BMABAA: updateMT");
    }
    // updateSetPanel passes the sets to valueTable again and repaints it.
    updateSetPanel();
	
    if(updateAreas) {
      // This rebuilds both term areas from markTerm, mapping A, B and C back to h1/h2/h3 and
      // M1/M2/M3, and a set difference A-B to h1*/h2, or A-/B to h1*h2; spaces within the run
      // of '/' are dropped, as the parser drops them. Every other character is copied as it is.
      for(int i = 0; i < markTerm.length(); i++) {
        letter = markTerm.charAt(i);
        switch(letter) {
        case 'A': BEATerm += "h1"; break;
        case 'B': BEATerm += "h2"; break;
        case 'C': BEATerm += "h3"; break;
        case '-':
          int slashes = 0;
          // The loop advances i past the run of slashes and spaces, so the outer loop continues
          // after it.
          for(; i + 1 < markTerm.length() && "/ ".indexOf(markTerm.charAt(i + 1)) >= 0; i++) {
            if(markTerm.charAt(i + 1) == '/') { slashes++; }
          }
          BEATerm += slashes % 2 == 0 ? "*/" : "*";
          break;
        default: BEATerm += letter;
        }
      }
	  
      // The set side needs no operator mapping: only A, B and C are renamed, so '-' and '/' are
      // copied unchanged.
      for(int i = 0; i < markTerm.length(); i++) {
        letter = markTerm.charAt(i);
        switch(letter) {
        case 'A': BSATerm += "M1"; break;
        case 'B': BSATerm += "M2"; break;
        case 'C': BSATerm += "M3"; break;
        default: BSATerm += letter;
        }
      }

      // Written through setTermText so the resulting text events are recognized as echoes.
      setTermText(editBEATermArea, BEATerm);
      setTermText(editBSATermArea, BSATerm);
    }
  }

  /**
   * Text the applet itself last wrote into a term area, until its TextEvent arrives.
   */
  protected java.util.Map<Object, String> written = new java.util.HashMap<Object, String>();

  /**
   * Writes and records only when the text differs, so an unchanged area gets no entry in written.
   */
  protected void setTermText(TextArea area, String text) {
    if(!area.getText().equals(text)) {
      written.put(area, text);
      area.setText(text);
    }
  }

  /**
   * Runs updateMT(true), so both term areas are rebuilt from markTerm, then it refreshes the set
   * lists and repaints the diagram.
   */
  protected void updateAll() { 
    updateMT(true);
    valuesSetA.setText(A.showElements());
    valuesSetB.setText(B.showElements());
    valuesSetC.setText(C.showElements());
    vennPanel.repaint();
  }
}
