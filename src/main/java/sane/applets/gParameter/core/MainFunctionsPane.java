/*
 * Shows, for each output variable of the main truth table model, its KDNF expression in a
 * read-only text area, one line per output. Until the calc button is pressed, and again after
 * setUndefined, every line reads "name = ?". showFunctions fills the area only if no row has "?"
 * as its index set string and no output bit is "?"; otherwise the GPWizard shows an error dialog
 * by message key. Button and border texts are reread from the BundleSupport whenever it notifies
 * this observer.
 */
package sane.applets.gParameter.core;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.util.Observable;
import java.util.Observer;

import sane.applets.gParameter.core.truthtable.TruthTableElement;
import sane.applets.gParameter.core.truthtable.TruthTableModel;
import sane.tools.i18n.BundleSupport;

/**
 * observes:
 * ---------
 *  Subject: BundleSupport       -> update view
 * *******************************************************************************************/


public class MainFunctionsPane extends BorderedPanel implements Observer {

    private GPWizard parent;
    private BundleSupport support;

    private TruthTableModel lambda;
    private TextField[] functions;
    private TextArea functionsArea;
    private Button calcButton;



    public MainFunctionsPane(GPWizard parent, BundleSupport support) {

        this.parent   = parent;
        this.support  = support;
        // The model must be fetched before setupUI, because building the text area reads its
        // output variables.
        this.lambda   = parent.getMainLambda();

        setupUI();
        support.addObserver(this);
    }


    /**-------------------------------------------------------------------------------------
     *                      Calling Methods for the Observer
     */
    public void update(Observable o, Object arg)  {

        // Both texts are reread whatever o and arg are, which lets setupUI call this directly
        // before the observer is registered.
        calcButton.setLabel(support.getValue("MainTruthTableFunctions.FunctionsButton"));
        setLabel(support.getValue("MainTruthTableFunctions.Label"));


        invalidate();
        calcButton.invalidate();
    }
    public boolean action(Event e, Object arg) {
        if(e.target==calcButton) {
            showFunctions();
            return true;
        }
        return false;
    }
    /**-------------------------------------------------------------------------------------*/






    public void showFunctions() {

        // The && stops at the first failing check; either failure leads to the same
        // TotalQuestionmark error.
        if(checkMainTruthTable() && checkYColumns()) {

            String expressions [] = lambda.getAllYExpressions();
            String out_vars    [] = lambda.getOutputVariables();
            // At least one output variable is needed, since last indexes the final entry;
            // expressions are read by the same index as out_vars.
            int last=out_vars.length-1;

            StringBuffer buffer = new StringBuffer();
            for (int i=0; i<last; i++) {
                buffer.append("[KDNF] ").append(out_vars[i]).append(" = ").append(expressions[i]).append("\n");
            }
            // The final line gets no trailing newline; outputs y0 and y1 give "[KDNF] y0 =
            // e0\n[KDNF] y1 = e1".
            buffer.append("[KDNF] ").append(out_vars[last]).append(" = ").append(expressions[last]);
            functionsArea.setText(buffer.toString());
        }
        else
            parent.showErrorDialog("MainTruthTableFunctions.Error.TotalQuestionmark");

    }


    public void showStandardSolution() {

        // Only the index set column is checked here; showFunctions still checks the output bits
        // and may then show its own error.
        if(checkMainTruthTable())
            showFunctions();
        else
            parent.showErrorDialog("MainTruthTableFunctions.Error.LambdaXQuestionmark");
    }




    /**-------------------------------------------------------------------------------------
     *                   Initial Setup
     */
    private void setupUI() {

        setLayout(new BorderLayout(20,20));

        // init containers
        add("Center", getFunctionsPanel());
        add("West", getControlPanel());

        // update texts and fonts
        update(support, null);
    }

    private TextArea getFunctionsPanel() {

        String [] out_vars = lambda.getOutputVariables();

        int last=out_vars.length-1;

        StringBuffer buffer = new StringBuffer();
        for (int i=0; i<last; i++) {
            buffer.append(out_vars[i]).append(" = ?\n");
        }
        buffer.append(out_vars[last]).append(" = ?");


        // Rows are outputs plus one, so 3 outputs give a 4-row, 10-column area.
        functionsArea = new TextArea(buffer.toString(), last+2,10);

        functionsArea.setEditable(false);
        functionsArea.setBackground(Color.white);

        return functionsArea;
    }

    public void setUndefined() {

        if(functionsArea == null) return;

        String [] out_vars = lambda.getOutputVariables();

        int last=out_vars.length-1;

        StringBuffer buffer = new StringBuffer();
        for (int i=0; i<last; i++) {
            buffer.append(out_vars[i]).append(" = ?\n");
        }
        buffer.append(out_vars[last]).append(" = ?");

        functionsArea.setText(buffer.toString());

    }


    private Panel getControlPanel() {
        Panel p = new Panel();

        p.add(calcButton = new Button());
        return p;
    }
    /**-------------------------------------------------------------------------------------*/



    /**-------------------------------------------------------------------------------------
     *                          Analyze Lambda
     */
    private boolean checkMainTruthTable() {
        int num_rows    = lambda.getNumRows();

        // A table with zero rows passes; the first row whose index set string is exactly "?" fails
        // the check.
        for(int row=0; row<num_rows; row++) {

            String ystr = lambda.getLambdaElement(row).getIndexSetString();

            if(ystr.equals("?"))
                return false;
        }
        return true;
    }
    private boolean checkYColumns() {
        int numCols   = lambda.getOutCardinality();
        int numRows   = lambda.getNumRows();
        for(int row=0; row<numRows; row++) {
            TruthTableElement element = lambda.getLambdaElement(row);
            // Only the first getOutCardinality entries of each row's binary vector are checked,
            // and any "?" among them fails.
            for(int col=0; col<numCols; col++)
                 if(element.getBinVectorElement(col).equals("?"))
                     return false;
        }
        return true;
    }
    /**-------------------------------------------------------------------------------------*/



}
