/*
 * Hosts a GPContext panel and converts its main truth table to and from a SaneDataObject for the
 * SANE server. init creates the context. getSaneDataObject and setSaneDataObject both reach the
 * table through context.getGPWizard().getMainLambda(), so both need init to have run. Both walk
 * 2^n rows for n input variables. A row is either prohibited, determined with a single index, or
 * non-determined with an index set plus g-parameter formulas. Observer notifications are passed
 * straight on to the context.
 */
package sane.applets.gParameter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JApplet;

import sane.AppletParameters;
import sane.SaneApplet;
import sane.applets.gParameter.context.GPContext;
import sane.applets.gParameter.core.truthtable.TruthTableElement;
import sane.applets.gParameter.core.truthtable.TruthTableException;
import sane.applets.gParameter.core.truthtable.TruthTableModel;
import sane.communication.SaneDataServer;
import sane.data.BelegungsIndex;
import sane.data.SaneDataObject;
import sane.data.formula.Formula;
import sane.data.formula.Operators;
import sane.tools.BitTools;

/**
 * SaneApplet for g-parameter expressions of non-deterministic functions
 *
 */
public class MyApplet extends SaneApplet implements Observer {

    /**
     * Set only in init. Until then every method that reads the main table or forwards an update
     * has no context to use.
     */
    private GPContext context;
	private static final long serialVersionUID = -1772725127914047260L;

    /**
     * constructs non-SANE applet 
     */
    public MyApplet() {
        // nop
    }
    
    /**
     * constructs a new Applet with given SANE-Server
     *
     * @param server the SANE-Server
     * @param parentApplet the parent applet
     */
    public MyApplet(SaneDataServer server,JApplet parentApplet) {
        super(server, parentApplet); 
    }
    
    /* (non-Javadoc)
     * @see sane.SaneApplet#getName()
     */
    public String getName() {
        return "gParameter";
    }


    /* (non-Javadoc)
     * @see sane.SaneApplet#getDescription()
     */
    public String getDescription() {
        return "Zur Beschreibung nichtdeterminierter boolescher Funktionen " +
                "werden in schaltalgebraischen Ausdrücken frei wählbare " +
                "sog. g-Parameter eingesetzt, die mit ihren Belegungen unter" +
                "schiedlich gültige Schaltfunktionen beschreiben. " +
                "Das Applet verdeutlicht die Schritte zur Ermittlung von " +
                "g-Parameter-Ausdrücken für beliebige nichtdeterminierte" +
                " Funktionen mit bis zu 7 Eingangsvariablen.";
    }
    
    /* (non-Javadoc)
     * @see sane.SaneApplet#getDefaultSize()
     */
    public Dimension getDefaultSize() {
        return new Dimension(580,510);
    }

    /**
     * Returns the data of the main table as SaneDataObject
     */
    public SaneDataObject getSaneDataObject() {
        // Starts from a fresh object. A row that is neither prohibited nor given an index keeps
        // whatever the new object holds for it.
        SaneDataObject o = new SaneDataObject();

        TruthTableModel lambda = context.getGPWizard().getMainLambda();
        int inputvariables = lambda.getInCardinality();

        // Row count is 2^inputvariables, e.g. 3 inputs give rows 0 to 7. The bound is a double
        // from Math.pow, compared exactly against the int counter.
        for(int i = 0;i < Math.pow(2,inputvariables); i++) {

        		TruthTableElement element = lambda.getLambdaElement(i);
                int[] indizes = element.getIndexSet();


                //sperren
                if(element.isProhibited()) o.getLambda(i).setProhibited(true);
                // A row without index (undefined, or prohibited) adds no element.
                if(indizes == null) continue;

                // A non-determined row carries both an index set and g-parameter entries in its
                // binary vector. The whole BelegungsIndex is stored with setBelegung instead of
                // filling the existing lambda entry.
                if(element.isDeterminiert() == false) {
                        BelegungsIndex belegung = new BelegungsIndex();
                        String[] binVektor = element.getBinVector();  
                        for(int j = 0;j < binVektor.length; j++) {
                                // Entries equal to "?" carry no formula and are skipped. Every
                                // other entry is parsed with the operators '&', '+' and '/' and
                                // stored under number length - j - 1. For a 4-entry vector, entry
                                // 0 becomes g-parameter 3 and entry 3 becomes g-parameter 0.
                                if(element.getBinVectorElement(j).equals("?") == false) {
                                    //Formel
                                    belegung.addGParameter( binVektor.length - j - 1,  new Formula(   element.getBinVectorElement(j), new Operators('&', '+','/') ) );
                                }
                        }

                        //Indexelemente festlegen
                        int[] indexSet = element.getIndexSet();
                        for(int j = 0;j < indexSet.length; j++) {
                                belegung.addElement( indexSet[j] );
                        }

                        //belegung
                        o.setBelegung(i,belegung);
                }
                else {
                        // A determined row has exactly its first index copied into the lambda
                        // entry that the object already holds for row i.
                        o.getLambda(i).addElement( indizes[0] );
                }
        }
        return o;
    }
    /**
     * reads the given SaneDataObject into the main table
     * @param saneDataObject 
     */
    public void setSaneDataObject(SaneDataObject saneDataObject) {      
    	
        // Reads into whatever main table the wizard currently holds. The row count comes from that
        // table, not from the incoming object.
        TruthTableModel lambda = context.getGPWizard().getMainLambda();
        int inputvariables = lambda.getInCardinality();

        for(int i = 0;i < Math.pow(2,inputvariables); i++) {
        	
                // Non-prohibited rows are rebuilt from their index elements. Prohibited rows go to
                // the else branch at the end of the loop.
                if( saneDataObject.getLambda(i).isProhibitet() == false ) {
                        BelegungsIndex belegung = saneDataObject.getLambda(i);

                        // More than one element means a non-determined row. Its elements are
                        // joined into a comma list, e.g. elements 1 and 3 give "1,3" once the
                        // trailing comma is removed.
                        if( belegung.getNumberOfElements() > 1 )
                        { 	String indexSet = "";
                                for (Integer indexInteger : belegung.getElements()) {                             
                                        int index = indexInteger.intValue();
									indexSet += index + ",";
                                        
                                }
                                // Strips the final comma added by the loop. This cannot be empty
                                // here because the branch needs at least two elements.
                                indexSet = indexSet.substring(0,indexSet.length() - 1);
                                try {									
									lambda.getLambdaElement(i).defineIndexSet( indexSet );
									// g-parameter k goes back to entry length - k - 1, the reverse of getSaneDataObject.
									int length = lambda.getLambdaElement(i).getBinVector().length;
									for (Integer k : belegung.getGParameter().keySet())
										lambda.getLambdaElement(i).setGExpression(belegung.getGParameter(k).toString(), length - k - 1);
								} catch (TruthTableException e) {
									// A rejected index set or g-expression only prints the stack
									// trace. The loop goes on with the next row, and this row
									// keeps whatever was set before the failure.
									e.printStackTrace();
								}
                        }
                        else
                        {
                                try {
									 
									// Active output count as currently held in the applet
									// parameters. GPContext.setMainTable keeps it equal to the
									// main table's output cardinality.
									int count=appletParameters.getActiveOutputVariables();
									
									
									// The first stored element and the active output count go
									// through BitTools.takeLowestBits. The result becomes the
									// row's one-element index set string.
									int	result =BitTools.takeLowestBits(belegung.getFirstElement(), count);
									//belegung of status in 2er-Komplement (not negative Values)
									lambda.getLambdaElement(i).defineIndexSet(result + "" );
								} catch (TruthTableException e) {
									e.printStackTrace();
								}
                        }
                        
                }
                else //prohibited
                {
                	try {
						// Prohibited rows skip the index data entirely and are only marked
						// prohibited in the table.
						lambda.getLambdaElement(i).setProhibited();
					} catch (TruthTableException e) {
						e.printStackTrace();
					}
                }
        }
        // setGExpression tells nobody, so the main table is redrawn once the whole table is written.
        context.getGPWizard().getMainTableView().updateAll();
    }

    /**
     * Sets up AppletParameters.
     * May be overwritten for different values.
     */
    @Override
    protected void initAppletParameters() {
        appletParameters = new AppletParameters(1,7,3,1,7,2,true,true);
    }
    
    /**
     * Must implements the Interface Observer
     */
    public void update(Observable observable, Object object) {

    	
    	// Any observed change is handed to GPContext.update without filtering on the source or
    	// argument.
    	context.update(observable,object);
    }
    /**
     * Initialize the Applet (set BoarderLayout, GPContext)
     */
    public void init() {     
        setLayout(new BorderLayout());
        // Building the context builds the whole interface, including the wizard and its main
        // table, so getSaneDataObject works only after this line.
        context = new GPContext( this );
        add("Center",context);
    }

    /**
     * @return Applet-Information (low key)
     */
    public String getAppletInfo() {         
        return "g-Parameter Applet V1.0, Project SANE 1998, authors: Anna " +
        		"Beispiel, Bernd Muster (bernd.muster@mail.example)";   
    }

    /**
     *  Important Information about the Applet's configuration-parameters
     */
    public String[][] getParameterInfo() {        
    	// One entry with three strings: parameter name, allowed values and explanation.
    	String[][] info =
            {{"APPLET-PARAMETER: IntialLanguage",
            "\nZULÄSSIGE WERTE: (Deutsch | English...) [d.h., Werte, des Attributs 'supportedLanguages' in der BundlesDescription-Datei]",
            "\nERLÄUTERUNG: Sprache, mit der das Applet initialisiert wird; [falls nicht oder fehlerhaft spezifiziert, gelten die Angaben in der BundlesDescription-Datei]"
            }
        };
        return info;
    }

}
