package sane.applets.gParameter.core;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.util.Observable;
import java.util.Observer;

import sane.tools.i18n.BundleSupport;

/**
 *
 * Diese Komponente ist I/O-Interface (also Schnittstelle zum Anwender)
 * und Information-Interface (also Vermittler der Funktionen von GTablesPane
 * zum Anwender).
 *
 */
public class GTablesControl extends BaseContainer
    implements Observer {

    private GTablesPane gtpane;
    private BundleSupport support;
    private GTable active;

    // Controls Panel is a component, and other Components are inserted
    // via .add();
    private InfoArea info;
    private Button f_button;
    private Button vari_button;
    private Checkbox min_box;
    private Label numGs_active;
    private Label calcInfo;

    // Vertical upper border: height + padding
    private int top_buffer = 0;
    // The largest preferred width returned so far
    private int max_width = 0;

    public GTablesControl(GTablesPane gtpane, BundleSupport support)
    {
        this.gtpane = gtpane;
        this.support = support;

        // First constructing the UI, then adding it as an observer
        setupUI();

        // Registered only after setupUI(), since update() needs the buttons and checkbox built
        // there.
        support.addObserver(this);
    }

    // Override insets() and paint() to draw the top, left and bottom border
    public Insets insets() {
        // paint() draws the top border at top_buffer - 1, so it relies on this having run; e.g.
        // tab items 20 high give top_buffer 21 and a white line at y = 20.
        top_buffer = gtpane.tabpanel.getTabItemsHeight() + 1;
        return new Insets(top_buffer, 5, 2, 0);
    }

    public void paint(Graphics g) {
	Dimension size = size();
	g.setColor(Color.white);
	g.drawLine(0,top_buffer - 1, size.width, top_buffer - 1);     // top border
	g.drawLine(0,top_buffer - 1, 0, size.height);                 // left border 
        g.setColor(Color.black);
        g.drawLine(0,size.height - 1, size.width,size.height - 1); // bottom border
    }
    
    private void setupUI() {
        setLayout(new BorderLayout());
        // The container with the info about the active item
        Panel labels = new Panel();
        labels.setLayout(new BorderLayout());
        labels.add("Center", info = new InfoArea());
        labels.add("South", new HorizontalLine());

        Panel louterp = new Panel();
        louterp.setLayout(new FlowLayout(FlowLayout.LEFT));
        louterp.add(labels);
        add("North", louterp);

        // Action buttons
        Panel p = new Panel();
        p.setLayout(new GridLayout(2,1,0,0));

        p.add(f_button = new Button());
        p.add(vari_button = new Button());
        
        Panel outerp = new Panel();
        outerp.add(p);
        add("Center", outerp);

        // The check box is a component and not painted inside this.paint()
        min_box = new Checkbox();
        // min_box must exist before setActiveItem() below, which sets its state.
        add("South", min_box);
        min_box.setState(true);
        
        // Show the currently active GTable
        setActiveItem(gtpane.getActiveItem());
        
        // Make strings visible, i.e. to Button.setLabel(...)
        update(null, null);
    }

    // Reacting to changes of the activity state - and changes of the I18N bundle
    public void update(Observable o, Object arg) {
	// buttons
        f_button.setLabel(support.getValue("GTables.HButton"));
        min_box.setLabel(support.getValue("GTables.MinimizationButton"));
        vari_button.setLabel(support.getValue("GTables.VariationButton"));

        // Rebuilds the info text with the current NumGsLabel and does nothing while active is
        // null. The arguments are ignored, which lets setupUI() pass null.
        setActiveItem(active);  // No harm, no need to reset active
        
        // Invalidate the relabelled components
        f_button.invalidate();
        min_box.invalidate();
        vari_button.invalidate();
        
        // The control panel does no longer have a label, so only recalculate its size
        invalidate();

        validate(); // Force validation of children and call to getPreferredSizes()
    }

    // Changing the internal active item reference
    public void setActiveItem(GTable item) {
        if (item != null) {
            // Building string array
            active = item;
            String[] infostr = item.getInfo();
            // E.g. row 5 with three elements shows "ld | lambda(X5) |=ld3=1.58" and "=> 2"
            // followed by the NumGsLabel text.
            info.setLabel("ld | lambda(X"
                          + item.row + ") " + "|=" + "ld" + infostr[1] + "="
                          + infostr[2] + "  \n=> "
                          + infostr[3] + " " + support.getValue("GTables.NumGsLabel"));
            min_box.setState(item.getMinState());
        }
    }

    // The preferred width never shrinks below the largest width returned so far;
    // the height is taken from super
    public Dimension preferredSize()
    {
        Dimension size = super.preferredSize();
        // Relabelling with shorter text in another language never narrows the panel.
        size.width = Math.max(size.width, max_width);
        max_width = size.width;
        return size;
    }
    
    // Reacting to all actions initiated by the user
    public boolean action(Event e, Object arg) {
        // The active table is read from gtpane on each event, not from the cached field.
        GTable active_item = gtpane.getActiveItem();

        if (e.target == f_button) {
            active_item.showHFunctions();
            gtpane.updateAll();
            return true;
        }
        else if (e.target == vari_button) {
            active_item.varyOutput();
            gtpane.updateAll();
            return true;
        }
        else if (e.target == min_box) {
            active_item.setMinState(min_box.getState());

            // A new minimization state is stored right away but only applied if the table already
            // holds checked functions.
            if (active_item.isValid()) {
                active_item.showHFunctions();
                gtpane.updateAll();
            }
            return true;
        }
        else {
            return false;
        }
    }
}
