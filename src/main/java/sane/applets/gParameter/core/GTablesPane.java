package sane.applets.gParameter.core;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import sane.applets.gParameter.core.truthtable.TruthTableChange;
import sane.applets.gParameter.core.truthtable.TruthTableModel;
import sane.tools.i18n.BundleSupport;

/**
 * observes:
 * ---------
 *  Subject: TruthTableModel
            -> added elements: replace with TabControl then add new Tab into TabPanel
            -> removed elements: remove corresponding tab from TabPanel
 *  Subject: BundleSupport -> update view
 * *******************************************************************************************/


public class GTablesPane extends BorderedPanel implements Observer {

    private GPWizard control;
    private GridBagLayout gridbag;
    private GridBagConstraints c;
    private BundleSupport support;

    public TabPanel tabpanel;
    private GTablesControl gtcontrol;

    private Vector sortedVector      = new Vector();
    private Label noGTables          = new Label();
    private boolean isTabPanelVisible = false;

    // labels
    private String ItemLabel;


    /**---------------------------------------------------------------------------------------
     *  Constructor
     */
    public GTablesPane(GPWizard control) {
        this.control = control;

        // add observer to BundleSupport
        support = control.getBundleSupport();
        support.addObserver(this);

        // add observer to lambda table
        control.getMainLambda().addObserver(this);

        // Observers are registered first; setupUI builds the tabs from the current table and calls
        // update itself for the first labels.
        setupUI();
    }
    /**
     *---------------------------------------------------------------------------------------*/


    /**-------------------------------------------------------------------------------------
     *                             Helper Methods
     */
    private void insert(int row) {

        // search the corresponding position then insert a new element
        int numgs_counter =0;
        int where = 0;
        int rwhere=0;

        for(where=0; where<sortedVector.size(); where++)
            if(((GTable) sortedVector.elementAt(where)).row < row)
                numgs_counter+=((GTable) sortedVector.elementAt(where)).getNumGs();
            else break;


        // init new gt_element. param: gsuffix!
        GTable new_current;
        // The vector stays sorted by ascending row. A new table goes before any existing table
        // with the same row, so callers remove that row first (see addNewTable). Its g suffix is
        // the G count summed over all lower rows.
        sortedVector.insertElementAt(new_current = new GTable(control, row, numgs_counter), where);

        // init new control item at position where
        tabpanel.addItem(  ItemLabel + " " + row, new_current, where);


        // inc gsuffix of elements above
        for(rwhere=where+1, numgs_counter+=new_current.getNumGs(); rwhere<sortedVector.size(); rwhere++, numgs_counter+=new_current.getNumGs()) {
            // Each later table's g suffix becomes the sum of getNumGs() over all tables before it;
            // the loop header adds the count of the table just updated. Example: rows 2 (3 Gs) and
            // 5 (2 Gs), inserting row 4 with 1 G gives row 4 suffix 3 and row 5 suffix 4.
            new_current = (GTable) sortedVector.elementAt(rwhere);
            new_current.setGSuffix(numgs_counter);
        }


        // showTabPanel also creates gtcontrol, so addNewTable can use it right after insert.
        if(!isTabPanelVisible) showTabPanel();
        tabpanel.select(ItemLabel + " " + row);
    }

    private void removeTab(int row) {

        //  search the corresponding position then remove the element
        GTable current;
        int where = 0;
        int diff  = 0;

        // The vector is sorted by row, so the scan stops at the first larger row. After
        // removeElementAt the loop still increments, so where ends one past the first shifted
        // table; the decrement below steps back onto it.
        for(where = 0; where<sortedVector.size(); where++) {
            if((current =(GTable) sortedVector.elementAt(where)).row <= row) {
                if(current.row == row) {
                    diff = current.getCachedNumGs();
                    tabpanel.removeItem(ItemLabel + " " + current.row, current);
                    sortedVector.removeElementAt(where);
                }
            }
            else break;
        }

        // dec gsuffix
        if(--where>-1)
            for(; where < sortedVector.size(); where++) {
                current = (GTable) sortedVector.elementAt(where);
                // diff is the removed table's cached G count; if no row matched it stays 0 and no
                // suffix changes.
                current.setGSuffix(current.g_suffix - diff);
            }
    }


    public GTable getElement(int row) {


        int numgs_counter =0;
        int where = 0;
        // The scan ends at the first larger row; null means there is no table for that row.
        for(where=0; where<sortedVector.size(); where++)
            if(((GTable) sortedVector.elementAt(where)).row <= row)
                if(((GTable) sortedVector.elementAt(where)).row == row ) {
                    return (GTable) sortedVector.elementAt(where);
                }
                else continue;
            else break;

        return null;


    }
    /**-------------------------------------------------------------------------------------*/



    /**-------------------------------------------------------------------------------------
     *                          User Interface
     */
    private void setupUI() {
        setLayout(new BorderLayout(0,0));


        // get label from bundle support
        ItemLabel   = support.getValue("TabPanel.Label");

        // init tabpanel
        checkWholeMainTable();


        // init user interface
        update(support, null);

    }

    private void showTabPanel() {

        // Clears the info label, if shown, so the tab panel and control panel can take its place.
        removeAll();

        // init controlPanel if neccessary
        if (gtcontrol == null)
            gtcontrol = new GTablesControl(this, control.getBundleSupport());

        add("Center", tabpanel);
        add("West", gtcontrol);

        isTabPanelVisible = true;
    }

    private void showInfoNoGTables() {

        removeAll();

        noGTables.setForeground(Color.red);
        add("Center", noGTables);
        show();

        // Reset so the next insert puts the tab panel back.
        isTabPanelVisible = false;
    }

    private void checkWholeMainTable() {



        // check main table and create tabs as side effect of alg.
        int[] ndrows = control.getMainLambda().getNDRows();

        // The tab panel must exist before the loop, since insert adds each tab to it. ItemLabel
        // must already be set because it names the tabs.
        tabpanel = new TabPanel();
        tabpanel.dontPaintLeftBorder();

        for(int i=0; i<ndrows.length; i++) {
            // insert
            insert(ndrows[i]);
        }

    }
    private void updateView() {


        removeAll();

        if(sortedVector.isEmpty()) {
            noGTables.setForeground(Color.red);
            add("Center", noGTables);
            show();
            return;
        }


        // create new TabPanel and add all elements of ndrows
        tabpanel = new TabPanel();
        tabpanel.dontPaintLeftBorder();

        // The tab panel is rebuilt rather than relabelled, so every tab name carries the current
        // ItemLabel, which getActiveItem relies on; adding in vector order keeps tabs in ascending
        // row order.
        for(Enumeration e = sortedVector.elements(); e.hasMoreElements(); ) {
            GTable gt = (GTable) e.nextElement();
            tabpanel.addItem( ItemLabel + " " + gt.row, gt);
        }


        // init controlPanel if neccessary
        if (gtcontrol == null)
            gtcontrol = new GTablesControl(this, control.getBundleSupport());

        // add control panel
        add("Center", tabpanel);
        add("West", gtcontrol);


        // perform selection
        tabpanel.select(0);

        // After select(0) the active item is the first table in row order.
        GTable active = getActiveItem();
        if(active!= null) gtcontrol.setActiveItem(active);

        show();


    }
    /**-------------------------------------------------------------------------------------*/



    /**-------------------------------------------------------------------------------------
     *                      Add / Removing Tables
     */
    // add a new table to the internal vector
    public void addNewTable(int row) {

        // remove tab if existing (necessary if a truth table entry is modified)
        removeTab(row);


        // insert new table to Vector.
        // g_suffix will be calculated automatically
        insert(row);


        // set new ActiveItem
        gtcontrol.setActiveItem(getActiveItem());

        // force re-rendering
        updateAll();
    }
    // remove new table from the internal vector
    public void removeTable(int row) {

        removeTab(row);

        // If there's no TabPanel available replace
        // it with a Info "Please define output"
        // else set new Active Item
        if(sortedVector.isEmpty())
            showInfoNoGTables();
        else
            gtcontrol.setActiveItem(getActiveItem());

        // force re-rendering
        updateAll();
    }
    // returns the table of the active tab
    public GTable getActiveItem() {
        if(tabpanel!=null) {
            String name = tabpanel.getActiveItem().getName();
            // Tab names are ItemLabel + " " + row, so the row starts one past the label. Example:
            // label "Table" and name "Table 7" give begin 6 and row 7. A name that does not follow
            // this form makes parseInt throw.
            int begin   = support.getValue("TabPanel.Label").length()+1;
            return getElement(Integer.parseInt(name.substring(begin)));
        }
        else
            return null;
    }
    /**-------------------------------------------------------------------------------------*/

    /**-------------------------------------------------------------------------------------
     *                   Methods for Std. Function
     */
    public void showStandardSolution() {


        for(Enumeration e = sortedVector.elements(); e.hasMoreElements(); ) {
            GTable gt = (GTable) e.nextElement();
            gt.showStandardSolution();
        }

        updateAll();
    }
    /**-------------------------------------------------------------------------------------*/



    /**-------------------------------------------------------------------------------------
     *                      Calling Methods for the Observer
     */
    public void update(Observable o, Object arg)  {

        TruthTableChange change;
        TruthTableModel lambda;

        // update lambda table model
        // only if more than 1 entry in newAB available
        if(o instanceof TruthTableModel) {
            lambda = (TruthTableModel) o;


            // A null argument carries no change and is ignored.
            if((change = (TruthTableChange) arg) == null) return;

            // removed elements
            if(change.id==1) {

                // if vector empty then change.row == 0
                // -> removeTables won't remove anything
                // fill vector completly new
                if(sortedVector.isEmpty()) {
                    updateAll();
                    return;
                }
                // remove tables
                removeTable(change.row);
                return;
            }



            // added Elements
            // only 1 element added?

            // no
            if(change.newAB.length>1)
                // add new Table,
                // gsuffix automatically calculated during insert
                addNewTable(change.row);
            else
                // call removeTable if sortedVector not empty. since border
                // case detected, change.newAB == {} and change.row == 0,
                // removeTables won't remove anything.
                // fill vector completly new
                if(!sortedVector.isEmpty())
                   removeTable(change.row);
                else updateAll();

            return;

        }






        // update on bundle support -> set frame label and rerender all sub components
        if (o instanceof BundleSupport) {

            // title
            this.setLabel(support.getValue("GTables.Label"));

            // label no GTables
            noGTables.setText(support.getValue("GTables.NoTablesInfo"));

            // pass to control panel
            // See add/showControlPanel
            ItemLabel = support.getValue("TabPanel.Label");

            // update view
            updateView();

            // force re-rendering
            invalidate();
            validate();

            return;
        }



    }
    public boolean action(Event e, Object arg) {
        if(e.target instanceof TabItem) {
            // Keeps the control panel on the table of the tab just chosen.
            gtcontrol.setActiveItem(getActiveItem() );
            return true;
        }
        else return false;
    }
    /**-------------------------------------------------------------------------------------
     *                  Update supports
     */
    public void updateAll() {
        // The event targets this panel and action only handles TabItem targets, so under the AWT
        // 1.0 event model it is passed on to the parent container.
        postEvent(new Event(this, Event.ACTION_EVENT, "blubb1"));
    }
    /**-------------------------------------------------------------------------------------*/


}
