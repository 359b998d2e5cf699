/*
 * Builds an AWT screen for a Boolean function of up to four inputs, kept as a 16-entry value table
 * inside the Karnaugh component. The text Input parses expressions into that table, and edits on
 * the map are written back into the text, so the two views stay in step; each change is reported
 * through updateToServer. Checkboxes and a Choice ask the Karnaugh component to mark hazards of
 * the selected kinds at one position, at the next match or at all positions. A BundleSupport
 * supplies every translated label, and update relabels them when it notifies. init must run first,
 * because jbInit creates the Choice and the buttons that every handler reads.
 */
package sane.applets.fHasards;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JApplet;

import sane.AppletParameters;
import sane.SaneApplet;
import sane.communication.SaneDataServer;
import sane.data.SaneDataObject;
import sane.data.logicalExpression.ParserException;
import sane.tools.i18n.BundleSupport;
import sane.tools.i18n.LanguageSelector;


public class MyApplet extends SaneApplet implements ActionListener, Observer{

	private static final long serialVersionUID = -2278395582260777466L;

	public MyApplet() {

    }


    public MyApplet(SaneDataServer dataServer, JApplet parent) {
        super(dataServer, parent);
    }

	public String getName() {
		return "fHasards";
	}


	public String getDescription() {
		return "Das Applet kann beliebige Funktionen mit bis zu 4 Eingangsvariablen " +
		"simulieren und eine Analyse auf Funktionshasards vornehmen. Die Eingabe " +
		"der Funktionen kann als Wertetabelle oder schaltalgebraischer Ausdruck erfolgen. " +
		"Es werden statische und dynamische Hasards f\u00fcr 0-0, 0-1, 1-1 und 1-0 \u00dcberg\u00e4nge angezeigt.";
	}



    public Dimension getDefaultSize() {
        return new Dimension(610, 520);
    }

    /**
     * Copies each of the 16 table entries into a new SaneDataObject as addBelegung(index, value),
     * so index i holds the function value for input combination i.
     */
    public SaneDataObject getSaneDataObject() {

        byte[] valueTab = karnaugh.getValueTab();
        SaneDataObject sdo = new SaneDataObject();

        for(int i = 0; i < 16; i++)
            sdo.addBelegung(i, valueTab[i]);
        return sdo;

    }

    /**
     * Takes the first element of each of the 16 lambdas and narrows it to byte. It then pushes the
     * table to the map and to the text input, and resets the error colour and text so that no
     * earlier parse error stays on screen.
     */
    public void setSaneDataObject(SaneDataObject saneDataObject) {
        byte[] valueTab = new byte[16];


        for(int i = 0; i < 16; i++)
            valueTab[i] = (byte)((saneDataObject.getLambda(i)).getFirstElement());

        karnaugh.setValueTab(valueTab);
        karnaugh.repaint();
        input.setInput(valueTab);
        input.input_color(Color.black);
        errors.setText("");

    }

    @Override
    protected void initAppletParameters(){

        appletParameters = new AppletParameters(4, 4, 4, 1, 1, 1,false, false);

    }


    /**
     * The Karnaugh component is built with this zero-filled table and with graph; field
     * initializers run before init, so karnaugh already exists when jbInit lays it out.
     */
    byte[] wt = new byte[16];
    Graph graph = new Graph();
    Karnaugh karnaugh = new Karnaugh(wt, graph);
    /**
     * Created in jbInit with the items 2, 3 and 4. Its selected index plus 2 is the short passed
     * to every Karnaugh hazard call, e.g. index 1 gives 3.
     */
    Choice c;
    /**
     * Hazard-kind selectors; their states add up to the mask with weights 1, 2, 4 and 8 in this
     * order.
     */
    Checkbox stat0Has = new Checkbox(), stat1Has = new Checkbox(), dyn01Has = new Checkbox(), dyn10Has = new Checkbox();
    Button next, all;


    public static final Color BCKG = Color.white;


    Input input = new Input();

    protected LanguageSelector selector;

    protected BundleSupport languageSupport;

    Label heading = new Label();

    TextField errors = new TextField();

    /**
     * Bundle key of the last parse error's message; fehlerBeschr holds the key of its explanation,
     * and details_actionPerformed reads both. The details button is enabled only after a parse
     * error has set them.
     */
    private String fehler = "";

    private String fehlerBeschr = "";
    Button details = new Button();
    Label bit_label = new Label();
    /**
     * Bits of the map position to inspect, with x3 the most significant (weight 8) and x0 the
     * least (weight 1).
     */
    Checkbox x3 = new Checkbox(), x2 = new Checkbox(), x1 = new Checkbox(), x0 = new Checkbox();
    Label stat0Has_Label = new Label(), stat1Has_Label = new Label(), dyn01Has_Label = new Label(), dyn10Has_Label = new Label();
    
    
    /**
     * Both panels get the same bounds, and the help buttons swap which one is visible.
     */
    Panel funktion = new Panel(), hilfe = new Panel();
    TextArea hilfetextArea = new TextArea("",20,80,TextArea.SCROLLBARS_VERTICAL_ONLY);
    Button endHelp = new Button();
    Button startHelp = new Button();


    /**
     * jbInit runs only after languageSupport is set, because every label it creates is looked up
     * in the bundle. Its exceptions are printed and init goes on. The last two lines match the
     * Choice's starting index 0, where dynamic hazards are disabled exactly as in
     * c_itemStateChanged.
     */
    public void init() {

        String desc_url = "sane/applets/fHasards/languages/";


        try{
            languageSupport = new BundleSupport(desc_url, true);
        }catch(Exception e){
            e.printStackTrace();
        }

        languageSupport.addObserver(this);
        
        try {
            jbInit();

        } catch(Exception e) {

            e.printStackTrace();

        }

        dyn01Has.setEnabled((c.getSelectedIndex() != 0));
		dyn10Has.setEnabled((c.getSelectedIndex() != 0));
        
    }


    /**
     * With stat0Has and dyn01Has checked the mask is 1 + 4 = 5. For "next" the start position is
     * built from x3..x0, e.g. x3 and x0 checked give 8 + 1 = 9, and the search result is copied
     * back into the bits. "all" marks every match and leaves the bits as they are.
     */
    public void actionPerformed(ActionEvent e) {
    	
    	// bit mask of the selected hazard kinds
    	int which = 0;
    	if(stat0Has.getState()) which++;
    	if(stat1Has.getState()) which+= 2;
    	if(dyn01Has.getState()) which+= 4;
    	if(dyn10Has.getState()) which+= 8;
    	
    	if(e.getActionCommand().equals("next")) {
    		int toStartWith = 0;
    		if(x3.getState()) toStartWith+= 8;
    		if(x2.getState()) toStartWith+= 4;
    		if(x1.getState()) toStartWith+= 2;
    		if(x0.getState()) toStartWith+= 1;
    		
    		int startPos = karnaugh.setNextHas((short)((c.getSelectedIndex()+2)), which, toStartWith);
    		// A negative position means nothing was found, and the checkboxes keep their state.
    		// Otherwise the found position is written back bit by bit. Programmatic setState fires
    		// no ItemEvent, so xi_itemStateChanged does not run here.
    		if (startPos >= 0) {
    			x3.setState((startPos & 8) == 8);
    			x2.setState((startPos & 4) == 4);
    			x1.setState((startPos & 2) == 2);
    			x0.setState((startPos & 1) == 1);
    		}
    	}
    	else if (e.getActionCommand().equals("all"))
    		karnaugh.setAllHas((short)(c.getSelectedIndex()+2), which);
    		
    	
    }

    /**
     * Every container uses a null layout, so each component must get explicit bounds. next, all
     * and c are created here before any listener can fire, and both panels are filled before hilfe
     * is hidden.
     */
    private void jbInit() throws Exception {
        this.getContentPane().setBackground(BCKG);
        this.getParent().setBounds(100, 100, 650, 550);
        this.getParent().setLayout(null);

        next = new Button(languageSupport.getValue("next"));
        next.setActionCommand("next");
        next.addActionListener(this);
        all = new Button(languageSupport.getValue("all"));
        all.setActionCommand("all");
        all.addActionListener(this);
        
        c = new Choice();
        
        
        graph.setBounds(new Rectangle(385, 70, 200, 100));


        selector = new LanguageSelector(languageSupport);
        
        stat0Has.setBounds(new Rectangle(372, 216, 18, 21));

        stat1Has.setBounds(new Rectangle(372, 244, 18, 21));

        dyn01Has.setBounds(new Rectangle(372, 271, 18, 21));

        dyn10Has.setBounds(new Rectangle(372, 299, 18, 21));

        input.setBounds(new Rectangle(-1, 378, 592, 97));
        // Pressing enter in the text input starts a parse through input_actionPerformed.
        input.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                input_actionPerformed(e);
            }

        });


        heading.setText(languageSupport.getValue("Heading"));
        heading.setFont(new Font("SansSerif", Font.BOLD, 30));
        heading.setForeground(Color.blue);
        heading.setBackground(BCKG);

        heading.setBounds(new Rectangle(56, 8, 383, 45));

        
        errors.setForeground(Color.red);
        errors.setBounds(new Rectangle(62, 483, 407, 28));
        // Edits made directly on the map come back through k_actionPerformed, which rewrites the
        // text input from the table.
        karnaugh.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                k_actionPerformed(e);
            }

        });
        // Stays disabled until a parse error has stored message keys for the dialog.
        details.setActionCommand("details");
        details.setEnabled(false);
        details.setLabel("Details");

        details.setBounds(new Rectangle(490, 485, 91, 23));
        details.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                details_actionPerformed(e);
            }

        });

        
        bit_label.setText(languageSupport.getValue("bit_w"));
        bit_label.setBounds(new Rectangle(405, 182, 86, 14));
        x3.setBounds(new Rectangle(371, 65, 19, 21));
        // All four bit checkboxes share one handler, so toggling any one of them recomputes the
        // whole position.
        x3.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                xi_itemStateChanged(e);
            }
        });
        x2.setBounds(new Rectangle(371, 85, 19, 21));
        x2.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                xi_itemStateChanged(e);
            }
        });
        x1.setBounds(new Rectangle(371, 105, 19, 21));
        x1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                xi_itemStateChanged(e);
            }
        });
        x0.setBounds(new Rectangle(371, 125, 19, 21));
        x0.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                xi_itemStateChanged(e);
            }
        });
        
        stat0Has_Label.setForeground(Color.red);
        stat0Has_Label.setText(languageSupport.getValue("stat0has"));
        stat0Has_Label.setBounds(new Rectangle(393, 218, 197, 17));
        stat1Has_Label.setForeground(Color.blue);
        stat1Has_Label.setText(languageSupport.getValue("stat1has"));
        stat1Has_Label.setBounds(new Rectangle(393, 247, 197, 13));
        dyn01Has_Label.setForeground(Color.green.darker());
        dyn01Has_Label.setText(languageSupport.getValue("dyn01has"));
        dyn01Has_Label.setBounds(new Rectangle(393, 276, 197, 13));
        dyn10Has_Label.setForeground(Color.magenta);
        dyn10Has_Label.setText(languageSupport.getValue("dyn10has"));
        dyn10Has_Label.setBounds(new Rectangle(393, 304, 197, 13));
        c.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                c_itemStateChanged(e);
            }
        });
        
        
        // Same bounds as hilfe; only visibility tells the two apart.
        funktion.setBounds(new Rectangle(0, 0, 612, 516));
        funktion.setLayout(null);
        
        hilfe.setBounds(new Rectangle(0, 0, 612, 516));
        hilfe.setLayout(null);
        hilfetextArea.setEditable(false);
        hilfetextArea.setBounds(new Rectangle(12, 75, 576, 424));
        hilfetextArea.setText(languageSupport.getValue("Hilfe"));
        
        endHelp.setLabel(languageSupport.getValue("BackBtn"));
        endHelp.setBounds(new Rectangle(498, 44, 91, 23));
        endHelp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                endHelp_actionPerformed(e);
            }

        });
        startHelp.setLabel(languageSupport.getValue("HelpBtn"));
        startHelp.setBounds(new Rectangle(498, 44, 91, 23));
        startHelp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                startHelp_actionPerformed(e);
            }

        });
        // The items are in the order 2, 3, 4, so the selected index plus 2 equals the item's
        // number.
        c.add("2");
        c.add("3");
        c.add("4");
        
        
        this.setLayout(null);
        karnaugh.setBounds(new Rectangle(66, 68, 300, 300));
        c.setBounds(new Rectangle(497, 178, 54, 22));
        next.setBounds(new Rectangle(400, 334, 75, 23));
        all.setBounds(new Rectangle(493, 334, 75, 23));
        selector.setBounds(471, 10, 150, 30);
        funktion.add(input,null);
        funktion.add(karnaugh, null);
        funktion.add(graph, null);
        funktion.add(next, null);
        funktion.add(all, null);
        this.add(selector);
        this.add(heading, null);
        funktion.add(errors, null);
        funktion.add(c, null);
        funktion.add(bit_label, null);

        funktion.add(details, null);
        funktion.add(x3, null);
        funktion.add(x0, null);
        funktion.add(x1, null);
        funktion.add(x2, null);
       
        
        funktion.add(stat0Has, null);
        funktion.add(stat1Has, null);
        funktion.add(dyn01Has, null);
        funktion.add(dyn10Has, null);
        funktion.add(stat0Has_Label, null);
        funktion.add(stat1Has_Label, null);
        funktion.add(dyn01Has_Label, null);
        funktion.add(dyn10Has_Label, null);
        funktion.add(startHelp, null);
        
        
        this.add(hilfe,null);
        this.add(funktion,null);
        
        
        hilfe.add(hilfetextArea,null);
        hilfe.add(endHelp,null);
        
        // The applet starts on the function panel; the help panel is shown only through startHelp.
        hilfe.setVisible(false);
        
    }

    /**
     * Clears the error display first, so a successful parse leaves no red text or enabled details
     * button. On a ParserException the map is cleared, the input turns red and the error type
     * picks the bundle keys. updateToServer runs both after a successful parse and after a failed
     * one.
     */
    void input_actionPerformed(ActionEvent e) {

        details.setEnabled(false);
        errors.setText("");
        input.input_color(Color.black);

        try {

            karnaugh.setValueTab(input.getKDNFArray());
            karnaugh.repaint();
        } catch(ParserException exp) {
            details.setEnabled(true);
            input.input_color(Color.red);
            // A zero-filled table replaces the map so it doesn't keep showing the last valid
            // function.
            byte[] tmp = new byte[16];
            karnaugh.setValueTab(tmp);
            karnaugh.repaint();


            // Each type stores a message key and its "_EXPL" explanation key, e.g. Type 4 shows
            // "EXP_error_vars" and keeps "EXP_error_vars_EXPL" for the dialog. There is no case
            // for 2, so Type 2 and any other value fall to the unknown-error keys.
            switch(exp.Type) {
                case 0:
                    errors.setText(languageSupport.getValue("EXP_error_malformed"));
                    fehler = "EXP_error_malformed";
                    fehlerBeschr = "EXP_error_malformed_EXPL";

                    break;
                case 1:
                    errors.setText(languageSupport.getValue("EXP_error_paren"));
                    fehler = "EXP_error_paren";
                    fehlerBeschr = "EXP_error_paren_EXPL";


                    break;
                case 3:
                    errors.setText(languageSupport.getValue("EXP_error_char"));
                    fehler = "EXP_error_char";
                    fehlerBeschr = "EXP_error_char_EXPL";

                    break;
                case 4:
                    errors.setText(languageSupport.getValue("EXP_error_vars"));
                    fehler = "EXP_error_vars";
                    fehlerBeschr = "EXP_error_vars_EXPL";

                    break;
                case 5:
                    errors.setText(languageSupport.getValue("EXP_no_DNF"));
                    fehler = "EXP_no_DNF";
                    fehlerBeschr = "EXP_no_DNF_EXPL";


                    break;
                case 6:
                    errors.setText(languageSupport.getValue("EXP_error_overflow"));
                    fehler = "EXP_error_overflow";
                    fehlerBeschr = "EXP_error_overflow_EXPL";

                    break;
                default:
                    errors.setText(languageSupport.getValue("EXP_error_unknown"));
                    fehler = "EXP_error_unknown";
                    fehlerBeschr = "EXP_error_unknown_EXPL";

                    break;
            }
        }
        updateToServer("HasApp: Input_ActionPerformed");

    }

    /**
     * Reacts only to the language bundle. The error field is cleared instead of translated, but
     * fehler and fehlerBeschr keep their keys, so a later details dialog shows them in the new
     * language. The Choice items and the details label are not relabelled.
     */
    public void update(Observable o, Object arg) {
        if(o == languageSupport) {

            errors.setText("");

             heading.setText(languageSupport.getValue("Heading"));
            input.update_language(languageSupport.getValue("CDNFLabel"), languageSupport.getValue("MinLabel"));


            stat0Has_Label.setText(languageSupport.getValue("stat0has"));
            stat1Has_Label.setText(languageSupport.getValue("stat1has"));
            dyn01Has_Label.setText(languageSupport.getValue("dyn01has"));
            dyn10Has_Label.setText(languageSupport.getValue("dyn10has"));


            next.setLabel(languageSupport.getValue("next"));
            all.setLabel(languageSupport.getValue("all"));
            
            bit_label.setText(languageSupport.getValue("bit_w"));  
            
            hilfetextArea.setText(languageSupport.getValue("Hilfe"));
            endHelp.setLabel(languageSupport.getValue("BackBtn"));
            startHelp.setLabel(languageSupport.getValue("HelpBtn"));
        }
    }

    /**
     * Runs after the map itself changed the table, so the text input is regenerated from it and
     * any shown error is dropped before the state is reported.
     */
    void k_actionPerformed(ActionEvent e) {

    	
        input.setInput(karnaugh.getValueTab());
        input.input_color(Color.black);
        errors.setText("");
        updateToServer("HasApp: Input_ActionPerformed");
        	
    }

    /**
     * Walks up the parent chain to the first Frame for the dialog's owner; with no Frame above,
     * the loop ends at null and null is returned.
     */
    private Frame getFrame() {
        Container c;
        for(c = this.getParent(); c != null && !(c instanceof java.awt.Frame); c = c.getParent())
            ;
        return (Frame)c;
    }

    /**
     * Shows the translated message and explanation of the last parse error, using the keys stored
     * by input_actionPerformed.
     */
    void details_actionPerformed(ActionEvent e) {
        HelpDialog dlg = new HelpDialog(getFrame(), languageSupport.getValue(fehler) , languageSupport.getValue(fehlerBeschr));
        dlg.setVisible(true);
    }

    /**
     * Builds the same mask and position as actionPerformed, but asks the map to show hazards only
     * at this exact position, e.g. x2 and x1 checked give 4 + 2 = 6.
     */
    void xi_itemStateChanged(ItemEvent e) {
    	
    	
        int which = 0;
    	if(stat0Has.getState()) which++;
    	if(stat1Has.getState()) which+= 2;
    	if(dyn01Has.getState()) which+= 4;
    	if(dyn10Has.getState()) which+= 8;
    	
		int toStartWith = 0;
		if(x3.getState()) toStartWith+= 8;
		if(x2.getState()) toStartWith+= 4;
		if(x1.getState()) toStartWith+= 2;
		if(x0.getState()) toStartWith+= 1;

    	karnaugh.setThisHas((short)(c.getSelectedIndex()+2),which, toStartWith);
    	
    } 
    
    /**
     * For the choice "2" (index 0) the dynamic boxes are disabled and unchecked, so the mask
     * cannot then contain 4 or 8.
     */
    void c_itemStateChanged(ItemEvent e) {
    	
		dyn01Has.setEnabled((c.getSelectedIndex() != 0));
		dyn10Has.setEnabled((c.getSelectedIndex() != 0));
        if(c.getSelectedIndex()==0 ) {
        	dyn01Has.setState(false);
        	dyn10Has.setState(false);
        }
    }    
    
    /**
     * Hides the function panel before showing help; the two share bounds, so only one may be
     * visible at a time.
     */
    void startHelp_actionPerformed(ActionEvent e) {
        funktion.setVisible(false);
        hilfe.setVisible(true);
        
    }

    void endHelp_actionPerformed(ActionEvent e) {
        funktion.setVisible(true);
        hilfe.setVisible(false);
        
    }    
}
