/*
 * Shows a frame where the user picks how many input and output variables a new truth table gets,
 * then builds that table and hands it to the context as the main table. Construction builds the
 * whole UI once and registers with the bundle support, so every language change relabels the frame
 * through update. Pressing OK hides the frame, reads the two selected radio checkboxes, optionally
 * fills the table with sample index sets, and passes it on together with the editable flag. The
 * frame is hidden rather than disposed, so it can be shown again with the previous selections
 * kept.
 */
package sane.applets.gParameter.context;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.util.Observable;
import java.util.Observer;

import sane.applets.gParameter.core.BorderedPanel;
import sane.applets.gParameter.core.InfoArea;
import sane.applets.gParameter.core.truthtable.TruthTableModel;
import sane.tools.i18n.BundleSupport;

/**
 *
 * TableWizard is a Dialog allowing to create a new TruthTable
 * by specifying the number of input- and output- variables.
 *
 */

public class TableWizard extends Frame implements Observer {

    private GPContext context;
    private BundleSupport support;

    private CheckboxGroup in_group, out_group;
    /**
     * Each array holds one radio checkbox per variable count, indexed from 0 for the count 1.
     */
    private Checkbox in_boxes[], out_boxes[];
    private Label in_info, out_info;
    private BorderedPanel in_panel, out_panel;
    private Button ok_button, cancel_button;
    private InfoArea info;
    private Checkbox init_checkbox, editCheckbox;

    /** defines the maximum number of input variables which can be assigned. */
    private static final int MAX_X_VARIABLES = 7;
    /**
     * Upper bound on output variables; the checkboxes are labelled 1 to 7 and those labels are
     * parsed back into the count.
     */
    private static final int MAX_Y_VARIABLES = 7;

    /**
     * Constructs a TableWizard.
    */
    public TableWizard( GPContext context, BundleSupport support ) {
	this.context = context;
	this.support = support;
	support.addObserver( this );

	setBackground( Color.lightGray );
	setupUI();
    }

    public boolean action( Event e, Object arg ) {
	// The frame is hidden before the table is built, so a failure while building never leaves it
	// on screen.
	if ( e.target == ok_button ) {
	    hide();
	    applyToUserInput();
	    return true;
	}
	if ( e.target == cancel_button ) {
	    hide();
	    return true;
	}

	if ( e.target == init_checkbox ) {
	    // An uninitialised table is forced to be editable: the edit box is ticked and disabled
	    // until initialisation is chosen again.
	    if ( !init_checkbox.getState() ) {
		editCheckbox.setState( true );
		editCheckbox.disable();
	    }
	    else
		editCheckbox.enable();
	}
	return false;
    }

    public boolean handleEvent ( Event e ) {
	if ( e.id == Event.WINDOW_DESTROY ) {
	    hide();
	    return true;
	}
	return super.handleEvent( e );
    }

    public void update ( Observable o, Object arg ) {
	// Only bundle notifications relabel; other observables are ignored.
	if( o instanceof BundleSupport ) {
	    setTitle( support.getValue("TableWizard.title" ) );

	    info.setLabel( support.getValue( "TableWizard.NewTable.Information" ) );
	    ok_button.setLabel( support.getValue( "TableWizard.ok_button" ) );
	    cancel_button.setLabel( support.getValue( "TableWizard.cancel_button" ) );
	    in_panel.setLabel( support.getValue( "TableWizard.InputVariables" ) );
	    out_panel.setLabel( support.getValue( "TableWizard.OutputVariables" ) );
	    init_checkbox.setLabel( support.getValue( "TableWizard.InitCheckbox" ) );
	    editCheckbox.setLabel( support.getValue( "TableWizard.EditableCheckbox" ) );

	    // Each relabelled component is invalidated and then the frame is validated, so the layout
	    // is recomputed for the lengths of the new texts.
	    info.invalidate();
	    ok_button.invalidate();
	    cancel_button.invalidate();
	    in_panel.invalidate();
	    out_panel.invalidate();
	    init_checkbox.invalidate();
	    editCheckbox.invalidate();

	    invalidate();
	    validate();
	}
    }

    public void show() {
	// Hiding first means a second show on a visible frame repacks and recenters it.
	hide();
	try {
	    pack();
	    center();
	    super.show();
	} catch ( Exception e ) {
	    // If packing or centering throws, the frame falls back to a fixed 600 by 400 size at its
	    // current position.
	    setSize( 600, 400 );
	    super.show();
	}
    }

    /**
     * (Re)initializes the Dialog.
     */
    private void setupUI() {
	GridBagLayout layout = new GridBagLayout();
	GridBagConstraints c = new GridBagConstraints();
	c = new GridBagConstraints();

	setLayout( layout );

	// REMAINDER puts every component added below on a row of its own; the same constraints object
	// is reused and only its insets and anchor change.
	c.gridwidth = GridBagConstraints.REMAINDER;
	c.anchor = GridBagConstraints.WEST;
	c.insets = new Insets( 10, 20, 10, 20 );

	info = getInfoArea();
	layout.setConstraints( info, c );
	add( info );

	c.insets = new Insets( 0, 35, 0, 20 );
	in_panel = getInputVarsPanel();
	layout.setConstraints( in_panel, c );
	add( in_panel );

	c.insets = new Insets( 10, 35, 0, 20 );
	out_panel = getOutputVarsPanel();
	layout.setConstraints( out_panel, c );
	add( out_panel );

	// Must follow the two panel builders, because it relies on the groups and checkbox arrays they
	// create.
	setInitialState();

	init_checkbox = new java.awt.Checkbox();
	init_checkbox.setState( true );
	c.insets = new Insets( 20, 35, 0, 20 );
	layout.setConstraints( init_checkbox, c );
	add( init_checkbox );

	editCheckbox = new Checkbox();
	editCheckbox.setState ( true );
	c.insets = new Insets( 5, 35, 0, 20 );
	layout.setConstraints( editCheckbox, c );
	add( editCheckbox );

	c.anchor = GridBagConstraints.CENTER;
	c.insets = new Insets( 30, 20, 15, 20 );
	Panel bn = getButtonPanel();
	layout.setConstraints( bn, c );
	add( bn );

	// The checkboxes and buttons were created without text, so this call gives them their labels;
	// it has to come last, when every component it touches exists.
	update( support, null );
    }

    private InfoArea getInfoArea() {
	InfoArea info = new InfoArea( support.getValue("TableWizard.NewTable.Information") );
	return info;
    }

    private BorderedPanel getInputVarsPanel() {
	BorderedPanel p = new BorderedPanel( 1 );

	Panel cp = new Panel();
	cp.setLayout( new GridLayout( 1, MAX_X_VARIABLES ) );

	in_group = new CheckboxGroup();
	in_boxes = new Checkbox[MAX_X_VARIABLES];

	for( int i = 1; i <= MAX_X_VARIABLES; i++ ) {
	    in_boxes[i-1] = new Checkbox( Integer.toString( i ), in_group, false );
	    cp.add( in_boxes[i-1] );
	}
	p.add( cp );
	return p;
    }

    private BorderedPanel getOutputVarsPanel() {
	BorderedPanel p = new BorderedPanel( 1 );

	Panel cp = new Panel();
	cp.setLayout( new GridLayout( 1, MAX_Y_VARIABLES ) );

	out_group = new CheckboxGroup();
	out_boxes = new Checkbox[MAX_Y_VARIABLES];

	for( int i = 1; i <= MAX_Y_VARIABLES; i++ ) {
	    out_boxes[i-1] = new Checkbox( Integer.toString( i ), out_group, false );
	    cp.add( out_boxes[i-1] );
	}
	p.add( cp );
	return p;
    }

    private Panel getButtonPanel() {
	Panel p = new Panel();
	p.setLayout( new GridLayout( 1, 2, 30, 0 ) );
	p.add( ok_button = new Button() );
	p.add( cancel_button = new Button() );
	return p;
    }

    /**
     * Preselects the default numbers of input and output variables.
     */
    private void setInitialState() {
	// Defaults to 3 inputs (index 2) and 2 outputs (index 1); because each group then has a
	// selection, getCurrent in applyToUserInput is not empty unless this preselection is removed.
	in_group.setCurrent( in_boxes[2] );
	out_group.setCurrent( out_boxes[1] );
    }

    /**
     * Calls context main TruthTableModel and passes user input
     * (number of rows and columns).
     * @see GPContext */
    private void applyToUserInput() {
	int in = Integer.parseInt( in_group.getCurrent().getLabel() );
	int out = Integer.parseInt( out_group.getCurrent().getLabel() );
	TruthTableModel table = new TruthTableModel( in, out );
	// initTruthTable changes the table in place; its return value is not needed here.
	if ( init_checkbox.getState() )
	    initTruthTable( table );
	context.setMainTable( table, editCheckbox.getState() );
    }

    /**
     * Centers this window on the screen.
     */
    private void center() {
	Dimension screen = getToolkit().getScreenSize();
	Dimension dialog = size();
	// Example: a 1024 by 768 screen and a 400 by 300 frame give move(312, 234).
	move( (screen.width / 2) - ((dialog.width / 2)),
	      (screen.height / 2) - ((dialog.height / 2)) );
    }

    private TruthTableModel initTruthTable( TruthTableModel model ) {
	String[] indexes = model.getValidIndexes();
	// Random values are scaled by the number of valid indexes minus one, so they run from 0 to
	// that maximum.
	double factor = indexes.length - 1;

	int numRows = model.getNumRows();
	for ( int i = 0; i < numRows; i++ ) {
	    // Math.rint rounds to the nearest integer, so with 4 valid indexes factor is 3 and the row
	    // gets the text of 0, 1, 2 or 3.
	    String newIndex = String.valueOf((int) Math.rint( Math.random() * factor ));
            try {
                model.getLambdaElement( i ).defineIndexSet( newIndex );
            } catch ( Exception e ) {
                e.printStackTrace();
            }
	}

        try {
            // After the random pass, fixed sample index sets overwrite some rows; which rows
            // depends on the row count and on whether there is more than one output.
            switch ( numRows ) {
            case 2:
                model.getLambdaElement( 1 ).defineIndexSet( "{Y0,Y1}" );
                break;
            case 4:
                model.getLambdaElement( 1 ).defineIndexSet( "{Y0,Y1}" );
                if ( model.getOutCardinality() > 1 )
                    model.getLambdaElement( 3 ).defineIndexSet( "{Y0,Y1,Y3}" );
                break;
            // For any other row count, rows 3 and 4 are overwritten with more than one output,
            // otherwise row 2.
            default:
                if ( model.getOutCardinality() > 1 ) {
                    model.getLambdaElement( 3 ).defineIndexSet( "{Y1,Y2}" );
                    model.getLambdaElement( 4 ).defineIndexSet( "{Y0,Y1,Y3}" );
                }
                else {
                    model.getLambdaElement( 2 ).defineIndexSet( "{Y0,Y1}" );
                }
	    }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
	return model;
    }

}
