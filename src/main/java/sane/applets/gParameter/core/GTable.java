package sane.applets.gParameter.core;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.TextField;
import java.util.StringTokenizer;
import java.util.Vector;

import sane.applets.gParameter.core.truthtable.Selector;
import sane.applets.gParameter.core.truthtable.TruthTableException;
import sane.applets.gParameter.core.truthtable.TruthTableModel;
import sane.applets.gParameter.core.truthtable.TruthTableView;

public class GTable extends java.awt.Panel {

    /**
     * -1 until the constructor sets the row of the main lambda this table expands.
     */
    public int row = -1; // unknown index in the main lambda

    public int cachedNumGs = 0;
    public int g_suffix; // index of the option parameter < row, i.e. g3 for row = 5

    private GPWizard control;
    private VariationAlgorithm varyAlg;
    private TruthTableModel lambda; // GTable's own truth table model
    private TruthTableView tableview;
    private int[] elements; // valid elements in this truth table

    private String[] index_set; // buffer - used by showStandardSolution();

    // TextFields for functions
    private TextField[] functions;

    // true = minimization, false = no minimization
    private boolean minState = true;

    // true = functions are valid
    private boolean isValid = false;

    // last selected action button
    private final int NOTHING = 0;
    private final int FUNCTIONS_READ = 1;
    private final int FUNCTIONS_MINIMIZED = 2;
    private int last_action = NOTHING;

    // Constructors

    public GTable(GPWizard control, int row, int g_suffix) {

        varyAlg = new VariationAlgorithm();
        this.control = control;
        this.row = row;
        this.g_suffix = g_suffix;

        setupUI();
    }

    private void setupUI() {

        setLayout(new BorderLayout());
        // setupTable() must run before getFunctionsPanel(), since it creates lambda and sets the
        // output prefix the text fields are named from.
        add("Center", setupTable()); // Index set + selectors
        add("South", getFunctionsPanel()); // Hi functions

    }

    public Insets insets() {
        return new Insets(10, 10, 10, 10);
    }

    public final void setGSuffix(int new_g_suffix) {
        // Inputs are named downward from the highest index, one per input of lambda, e.g. g_suffix
        // 3 with two g inputs gives g4, g3.
        g_suffix = new_g_suffix;
        // All input variables are re-constructed
        String[] vars = new String[lambda.getInCardinality()];
        new_g_suffix += getNumGs() - 1;
        for (int i = 0; i < vars.length; i++)
            vars[i] = "g" + (new_g_suffix--);
        lambda.setInputVariables(vars);
        lambda.notifyObservers();

        // Recalculate the GFunctions
        // Check wether these GTables are already calculated
        if (isValid()) {
            // While setupTable() calls this during construction, isValid() is still false, so
            // nothing is recomputed before the text fields exist.
            switch (last_action) {
            case FUNCTIONS_READ:
                showHFunctions();
                break;
            case FUNCTIONS_MINIMIZED:
                showMinFunctions();
                break;
            }
        }
    }

    private Panel getFunctionsPanel() {
        Panel p = new Panel();

        String[] out_vars = lambda.getOutputVariables();

        p.setLayout(new GridLayout(out_vars.length, 1));

        // AWT Containers
        functions = new TextField[out_vars.length];
        for (int i = 0; i < out_vars.length; i++) {
            functions[i] = new TextField(out_vars[i] + " = ?");
            functions[i].setEditable(false);
            functions[i].setBackground(Color.white);
            p.add(functions[i]);
        }

        return p;
    }

    /**
     * Deriving the Hs from the current index set without minimization, i.e.
     * the Hs will be in KDNF.
     */
    public void showHFunctions() {
        // With minimization on, the H button also yields minimized functions.
        if (minState) {
            // Better, perform the minimization
            showMinFunctions();
            return;
        }
        else {
            // Test input result
            if (checkUserInput()) {
                // GDNF is the gfunctions array !!
                String[] expressions = lambda.getAllYExpressions();
                String[] out_vars = lambda.getOutputVariables();
                for (int i = 0; i < expressions.length; i++)
                    functions[i].setText("[KDNF] " + out_vars[i] + " = "
                                         + expressions[i]);

                // send the data to the GPWizard which updates the
                // appropriate main lambda values.
                control.setGExpressions(expressions, row);

                // last_action lets setGSuffix() redo the same kind of result after renaming the
                // inputs.
                last_action = FUNCTIONS_READ;

                return;
            }
        }
    }

    public void showMinFunctions() {
        // Test input result
        if (checkUserInput()) {
            String[] vars = lambda.getInputVariables();
            Vector all_min_functions = new Vector();
            int num = lambda.getOutCardinality();
            String[] expressions = new String[num];

            for (int i = 0; i < num; i++) {
                int[] m1s = lambda.getMOS(i);
                int[] M1;
                int[] HStern;
                M1 = m1s;
                // Every row of a G table is defined, so there are no don't-cares.
                HStern = new int[0];

                // qmc is static in GPWizard and shared by all tables.
                all_min_functions = control.qmc.Minimize(vars, M1, HStern);

                // Print out the minimized tautologies only
                expressions[i] = (String) all_min_functions.elementAt(0);
            }

            String[] out_vars = lambda.getOutputVariables();
            for (int i = 0; i < expressions.length; i++)
                functions[i].setText("[MIN] " + out_vars[i] + " = "
                                     + expressions[i]);

            // send the data to the GPWizard which updates the
            // appropriate main lambda values.
            control.setGExpressions(expressions, row);

            last_action = FUNCTIONS_MINIMIZED;

            return;
        }
    }

    public void showStandardSolution()
    {
        int rows = lambda.getNumRows();

        // Initialising
        int is_counter = 0;

        // Rows beyond the number of index set entries all get the last entry, e.g. entries y0, y2
        // over four rows give y0, y2, y2, y2.
        for (int zeile = 0; zeile < rows; zeile++) {
            // Define a new index set for the GTable
            try {
                lambda.getLambdaElement(zeile)
                .defineIndexSet(index_set[is_counter]);
            }
            catch (TruthTableException le) {
                le.printStackTrace();
            }
            if (is_counter < index_set.length - 1)
                is_counter++;
        }

        showHFunctions();
    }

    public void varyOutput() {
        // Test the entered lambda
        if (checkUserInput()) {
            int num_rows = lambda.getNumRows();
            int[] buffer = new int[num_rows];
            // checkUserInput() has confirmed every row is defined, so element 0 of each index set
            // is read as that row's chosen value.
            for (int row = 0; row < num_rows; row++) {
                buffer[row] = lambda.getLambdaElement(row)
                    .getIndexSet()[0];
            }

            // Pass the current pattern to the shared VariationAlgorithm
            GPWizard.varyAlg.setValidElements(this.getValidElements());
            // The shared algorithm gets this table's elements and pattern before each call.
            GPWizard.varyAlg.setPattern(buffer);

            int[] newElements = GPWizard.varyAlg.getNextValidPattern();

            for (int row = 0; row < num_rows; row++) {
                int[] element = new int[1];
                element[0] = newElements[row];
                try {
                    lambda.getLambdaElement(row)
                    .defineIndexSet(element);
                }
                catch (TruthTableException le) {
                    le.printStackTrace();
                }
            }

            if (minState) {
                showMinFunctions();
            }
            else {
                showHFunctions();
            }

            System.gc();
            return;
        }
    }
    
    // Setting/getting the minimization state
    public void setMinState(boolean state) {
        minState = state;
    }

    public boolean getMinState() {
        return minState;
    }

    // Testing validation state
    public boolean isValid() {
        // Overrides Component.isValid(): it reports whether the functions were last derived from
        // checked input, not whether the AWT layout is valid.
        return isValid;
    }

    // Lambda View
    private Panel setupTable() {
        // Construct new model
        lambda = new TruthTableModel(getNumGs(), control.getMainLambda()
                                     .getOutCardinality(), false, false);
        // lambda must exist before setGSuffix(), which renames its inputs.
        setGSuffix(g_suffix);
        lambda.setOutputVariablesPrefix("h");

        // Getting the indexSetString and valid elements
        String out = control.getMainLambda().getLambdaElement(row)
            .getIndexSetString();
        // Delimiters are ',', '{' and '}', so e.g. "{y0,y2}" gives index_set y0, y2 and elements
        // 0, 2.
        StringTokenizer tokenizer = new StringTokenizer(out, ",{,}");

        int num = tokenizer.countTokens();
        index_set = new String[num];
        elements = new int[num];
        for (int i = 0; i < num; i++) {
            index_set[i] = tokenizer.nextToken();

            // Attention: substring cuts first char, the 'y', away.
            // Hence Integer.parseint will successfully parse the
            // decimal index
            elements[i] = Integer.parseInt(index_set[i].substring(1));
        }

        // Build the gui table
        Panel center_panel = new Panel();
        tableview = new TruthTableView(lambda, true, index_set);
        center_panel.add(tableview);

        return center_panel;
    }

    // Gives the number of required g_i functions for the considered row in lambda
    public final int getNumGs() {
        int outset_card = control.getMainLambda().getLambdaElement(row)
            .getIndexSet().length;

        // ceil(log2(n)) inputs are enough to tell n outputs apart, e.g. 1 gives 0, 2 gives 1, 3
        // gives 2, 5 gives 3. For an empty index set log(0) is -Infinity and the cast yields a
        // negative value, which is clamped to 0.
        int ret = (int) Math.ceil(Math.log(outset_card) / Math.log(2));
        if (ret < 0)
            ret = 0;
        cachedNumGs = ret;
        return ret;
    }

    public final int getCachedNumGs() {
        return cachedNumGs;
    }

    // calculates only the strings to be inserted into a label
    public final String[] getInfo() {
        String[] info = new String[4];

        int outset_card = control.getMainLambda().getLambdaElement(row)
            .getIndexSet().length;

        info[0] = control.getMainLambda().getLambdaElement(row)
            .getIndexSetString();
        info[1] = Integer.toString(outset_card);
        info[2] = Double.toString(Math.log(outset_card) / Math.log(2));
        // E.g. three elements give info[3] = "2", so info[2] = "1.584962500721156" is cut below to
        // three more characters, "1.58".
        info[3] = Integer.toString((int) Math.ceil(Math.log(outset_card)
                                                   / Math.log(2)));

        // Shorten the logarithm string in info[2] to a few decimal places
        if (info[2].length() > info[3].length() + 3)
            info[2] = info[2].substring(0, info[3].length() + 3);

        return info;
    }

    // This getter shall be used to check if the lambda is valid, rather than testing the index_set
    private int[] getValidElements() {
        return elements;
    }

    private boolean checkUserInput() {
        // Test wether there are undefined rows (no nullrows)
        if (!allRowsDefined()) {
            control.showErrorDialog("Error.Questionmark");
            return false;
        }

        // Retrieve the elements entered by the user
        int num_rows = lambda.getNumRows();
        int[] buffer = new int[num_rows];
        for (int row = 0; row < num_rows; row++) {
            buffer[row] = lambda.getLambdaElement(row)
                .getIndexSet()[0];
        }

        // Test wether ALL valid elements have been entered
        if (!containsAllElements(buffer)) {
            control.showErrorDialog("Error.Elements");
            return false;
        }

        // isValid is only set here; a failed check leaves it unchanged, and action() clears it on
        // any selector change.
        isValid = true;
        return true;
    }

    /**
     * Complete, i.e. no empty rows for undefined elements allowed.
     *
     * @return boolean true if and only all rows are defined
     */
    public boolean allRowsDefined() {
        int num_rows = lambda.getNumRows();

        for (int row = 0; row < num_rows; row++) {
            String ystr = lambda.getLambdaElement(row)
                .getIndexSetString();
            // A row whose index set string is "?" counts as undefined.
            if (ystr.equals("?"))
                return false;
        }

        return true;
    }

    private boolean containsAllElements(int[] buffer) {

        // Retrieve available elements
        int[] valid = getValidElements();

        // Check wether all are contained
        for (int vc = 0; vc < valid.length; vc++) {
            // Every valid element must occur at least once; repeats and values outside the valid
            // set are not rejected, and an empty valid set always passes.
            int bc = 0;
            for (bc = 0; bc < buffer.length; bc++) {
                if (valid[vc] == buffer[bc])
                    break;
            }
            if (bc == buffer.length)
                return false;
        }
        return true;
    }

    // Reacting to selector events
    public boolean action(Event e, Object arg) {
        if (e.target instanceof Selector) {

            String[] out_vars = lambda.getOutputVariables();
            // Any selector change discards this table's functions and resets the row's G
            // expressions in the main lambda to "?" before the main table is refreshed.
            for (int i = 0; i < out_vars.length; i++) {
                functions[i].setText(out_vars[i] + " = ?");
                control.getMainLambda().getLambdaElement(row)
                    .setGExpression("?", i);
                isValid = false;
            }
            control.updateMainTruthTable();
            return true;
        }
        else
            return false;
    }
}
