package sane.applets.gParameter.core;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Observable;
import java.util.Observer;

import sane.SaneApplet;
import sane.applets.gParameter.core.truthtable.TruthTableModel;
import sane.applets.gParameter.core.truthtable.TruthTableView;
import sane.tools.i18n.BundleSupport;

/**
 *
 * Anders als der Name vermuten laesst, ist die Klasse GPWizard zu
 * einem GUI-Container mit der Logik fuer die Applikation geworden.
 * Insbesondere verwaltet diese Klasse alle Komponenten des UI und
 * behandelt die internen Events.
 *
 */
public class GPWizard extends BaseContainer implements Observer {

    private BundleSupport support;

    // lambda model
    private TruthTableModel lambda;

    // IO and state
    private final int numx = 3;
    private final int numy = 2;

    // The lambda TruthTableView
    private TruthTableView tableview;

    // The frame that surrounds the table view.
    private BorderedPanel lambdaviewPanel;

    private LightComponentScroller scroller;

    // allows editing the main lambda
    private boolean editable;

    // The GTables Component
    private GTablesPane gtpane;

    // the summary
    private MainFunctionsPane mfp;

    // A Dialog to show error messages
    private InfoDialog info_dialog;

    // UI stuff
    private Button solution;

    private SaneApplet applet;

    public static QMC qmc = new QMC();
    /**
     * All GTables use this one instance; GTable.varyOutput() sets its valid elements and pattern
     * anew before each call.
     */
    public static VariationAlgorithm varyAlg = new VariationAlgorithm();

    // Constructors
    public GPWizard(SaneApplet applet, BundleSupport support) {
        this(applet, null, support);
    }

    public GPWizard(SaneApplet applet, TruthTableModel _table, BundleSupport support) {
    	this(applet, _table, support, true);
    }
    
    /**
     * lambda may be null here; getMainTableView() then builds the default table. setupUI() must
     * run after lambda, support and editable are set, because building the main view reads them
     * and update() reads support.
     */
    public GPWizard(SaneApplet applet, TruthTableModel _table, BundleSupport support, boolean editable) {

        this.applet = applet;

        // set the inital main lambda

        lambda = _table;
        this.support = support;

        this.editable = editable;
        
        // With the BundleSupport object we observe GUI language and font changes
        support.addObserver(this);

        // Setup GUI
        setupUI();
    }

    public BundleSupport getBundleSupport() {
        return support;
    }

    /**
     * Shows the standard solution to a given truth table
     *
     */
    public void showStandardSolution() {
        // mfp is created right after gtpane in setupUI(), so a non-null gtpane is taken to mean
        // mfp exists too.
        if (gtpane != null) {
            gtpane.showStandardSolution();
            mfp.showStandardSolution();
        }
    }

    // Setup Ui
    private void setupUI() {
        // Change the layout
        setLayout(new BorderLayout());

        /*
         * Construct the visible part:
         * main table, GTables and main functions inside a scroller
         */
        BaseContainer content = new BaseContainer();
        content.setLayout(new BorderLayout());

        // Add main lambda view
        content.add("North", constructMainTable());

        // Add gtables
        gtpane = getGTablesPane();
        content.add("Center", gtpane);

        // Add main functions view
        mfp = new MainFunctionsPane(this, getBundleSupport());
        content.add("South", mfp);

        add("Center", scroller = new LightComponentScroller(content));

        // Construct the dialog used for info and error messages
        info_dialog = new InfoDialog(getBundleSupport());

        // Make strings visible, i.e. to Button.setLabel(...)
        update(support, null);       
    }

    private BorderedPanel constructMainTable() {
        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        // Bordered panel with label around the main lambda view
        lambdaviewPanel = new BorderedPanel();
        lambdaviewPanel.setLayout(layout);
        // The same constraints object is reused, so the button below also gets REMAINDER and sits
        // on its own row under the table.
        c.gridwidth = GridBagConstraints.REMAINDER;

        TruthTableView lv = getMainTableView();
        layout.setConstraints(lv, c);
        lambdaviewPanel.add(lv);

        // This text is replaced by the bundle value as soon as setupUI() calls update().
        solution = new Button("Standardlösung");
        solution.setBackground(Color.yellow);
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(10, 0, 10, 0);
        layout.setConstraints(solution, c);
        lambdaviewPanel.add(solution);

        return lambdaviewPanel;
    }

    private TruthTableModel initDefaultLambda() {
        // Construct the default lambda
        int[][] sets = {
                { 0 },
                { 2 },
                { 1 },
                { 1, 2 },
                { 0, 1, 2 },
                { 0 },
                { 0 },
                { 2 } };

       	TruthTableModel lambda = new TruthTableModel(numx, numy);

        // One index set per row; an exception on one row is printed and the remaining rows are
        // still defined.
        for (int zeile = 0; zeile < sets.length; zeile++) {

            try {
                // Define the lambda index sets
                lambda.getLambdaElement(zeile)
                .defineIndexSet(sets[zeile]);
            }
            catch (Exception e) {
                e.printStackTrace();
            }

        }

        return lambda;
    }

    public TruthTableModel getMainLambda() {
        if (lambda == null)
            lambda = initDefaultLambda();
        return lambda;
    }

    // Getting the TTV of the main lambda
    public TruthTableView getMainTableView() {
        if (tableview == null) {
            // Test if the main lambda has been set
            if (lambda == null)
                lambda = getMainLambda();

            // Create the TTV
            tableview = new TruthTableView(lambda, editable);
            // Automatic updates are off; updateMainTruthTable() refreshes the view by calling
            // updateAll() itself.
            tableview.disableAutomaticUpdate();
        }
        // This is garantueed not to return null
        return tableview;
    }
    
    // Getting the GTablesPane
    private GTablesPane getGTablesPane() {
        if (gtpane == null) {
            gtpane = new GTablesPane(this);
        }
        return gtpane;
    }

    // Accepting the results from GTablesPane
    public void setGExpressions(String[] expressions, int row) {
        // Expression i goes to position i of the given row; a failure is printed and the others
        // are still stored. Observers are notified once, after the whole row is written.
        for (int i = 0; i < expressions.length; i++)
            try {
                lambda.getLambdaElement(row)
                .setGExpression(expressions[i], i);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        // This will cause the observers of the main lambda to update
        lambda.notifyObservers();
    }

    public void showErrorDialog(String message_key) {
        if (info_dialog == null)
            // Construct the dialog used for info and error messages
            info_dialog = new InfoDialog(getBundleSupport());

        info_dialog.show(message_key, "ErrorDialog.Title");
    }

    // Reacting to BundleSupport notifications (change of GUI language)
    public void update(Observable o, Object arg) {
        if (o == support) {

            // Needs lambdaviewPanel, solution and gtpane, so setupUI() calls this only after
            // building them.
            lambdaviewPanel.setLabel(support.getValue("MainTruthTable.Label"));

            solution.setLabel(support.getValue("MainTruthTable.StandardSolutionButton"));

            // UI has changed, update layout
            solution.invalidate();
            gtpane.invalidate();
            lambdaviewPanel.invalidate();
            // rlayout() runs only on a container that was already laid out; validate() follows in
            // both cases.
            boolean valid = isValid();

            if (valid) {
                // Force validation of the children and calling getPreferredSize()
                rlayout();
            }
            validate();
        }
    }

    // Called after a GTable has been modified by the user
    public void updateMainTruthTable() {
        applet.updateToServer("GPWizard: updateMainTruthTable");
        tableview.updateAll();
            
        mfp.setUndefined();

        gtpane.invalidate();
        lambdaviewPanel.invalidate();

        // Reads and validates the parent, so this must only be called once the wizard has been
        // added to a container.
        boolean valid = getParent().isValid();
        if (valid) {
            // Force validation of the children and a call to getPreferredSize()
            rlayout();
        }
        getParent().validate();
    }

    // Reacting to actions of the subcomponents
    public boolean action(Event e, Object arg) {
        // Events from GTablesPane mean a G table was edited, so the main table and layout are
        // refreshed.
        if (e.target == gtpane) {
            updateMainTruthTable();
            return true;
        }
        else if (e.target == solution) {
            showStandardSolution();

            System.gc();
            return true;
        }
        else return false;
    }      
}
