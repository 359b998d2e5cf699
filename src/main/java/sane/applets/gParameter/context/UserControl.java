/*
 * Puts a toolbar into the tab tool bar's content pane: four image buttons for a new table, import,
 * full-screen toggle and help, followed by a language label and selector. The table wizard and the
 * import/export dialog are created once in the constructor and reused on every button press.
 * Button actions are passed on to the shared context, and imported tables come back through
 * importTable. As an observer of the bundle support, the toolbar relabels itself on language
 * changes, and updateViewMode switches which text the full-screen button shows.
 */
package sane.applets.gParameter.context;

import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.util.Observable;
import java.util.Observer;

import sane.applets.gParameter.context.datatransfer.DataTransferListener;
import sane.applets.gParameter.context.datatransfer.ImportExportDialog;
import sane.applets.gParameter.core.truthtable.TruthTableModel;
import sane.tools.i18n.BundleSupport;
import sane.tools.i18n.LanguageSelector;

/**
     Widget for all kinds of user interaction.
 */
public class UserControl extends TabToolBar implements Observer, DataTransferListener {

    private GPContext context;
    private BundleSupport support;

    private Label language;
    private LanguageSelector selector;
    /**
     * Bundle key for the full-screen button text; it starts at the view mode 0 label and is
     * changed only by updateViewMode.
     */
    private String fullscreen_key = "UserControl.FullScreenButton.FullScreenLabel";
    private ImageButton table_bn, import_bn, help_bn, fullscreen_bn;

    private Panel content;
    private int width, height;

    // dialogs
    private TableWizard table_wizard;
    private ImportExportDialog impexp;

    public UserControl( GPContext context, BundleSupport support ) {
	this.context = context;
	this.support = support;
	support.addObserver( this );

	setupUI();
	bufferDialogs();
    }

    private void setupUI() {
	content = getContentPane();
	GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
	content.setLayout( gridbag );

	Panel button_bar = new Panel();

	table_bn = new ImageButton( context.getImage("NewSheet.jpg"),
	    support.getValue( "UserControl.TableButton" ) );
	import_bn = new ImageButton( context.getImage("Paste.jpg"),
            support.getValue( "UserControl.ImportButton" ) );
	help_bn = new ImageButton( context.getImage("Help.jpg"),
		support.getValue( "UserControl.HelpButton" ) );
	fullscreen_bn = new ImageButton( context.getImage("Magnify.jpg"),
		support.getValue( fullscreen_key ) );
	button_bar.add( table_bn );
	button_bar.add( import_bn );
	button_bar.add( fullscreen_bn );
	button_bar.add( help_bn );


	// The 15-pixel right inset is applied to the button bar and the language selector, which keeps
	// them apart from the next component.
	c.insets = new Insets( 0, 0, 0 , 15 );
	gridbag.setConstraints( button_bar, c );
	content.add( button_bar );

	language = new Label( support.getValue( "LanguageSelector.Label" ) );
	selector = new LanguageSelector( support );
	content.add( language );
	gridbag.setConstraints( selector, c );
	content.add( selector );
    }


    /**
     * Makes the imported table the main table.
     */
    public void importTable ( TruthTableModel model ) {
	// Callback from the import/export dialog; the imported model replaces the main table through
	// the context.
	context.setMainTable( model );
    }


    public void update ( Observable o, Object arg ) {
	// The observable is not checked, because updateViewMode also calls this directly to pick up a
	// new full-screen key.
	language.setText( support.getValue( "LanguageSelector.Label" ) );

	table_bn.setLabel( support.getValue( "UserControl.TableButton" ) );
	help_bn.setLabel( support.getValue( "UserControl.HelpButton" ) );
        import_bn.setLabel( support.getValue( "UserControl.ImportButton" ) );
	fullscreen_bn.setLabel( support.getValue( fullscreen_key ) );

	fullscreen_bn.invalidate();
	layoutContent();
    }

    public void updateViewMode( int view_mode ) {
	switch( view_mode ) {
	// View modes other than 0 and 1 leave the key unchanged, but the labels are still refreshed.
	case 0:
	    fullscreen_key = "UserControl.FullScreenButton.FullScreenLabel";
	    break;
	case 1:
	    fullscreen_key = "UserControl.FullScreenButton.DefaultViewLabel";
	    break;
	}
	update( support, null );
    }


    private void bufferDialogs() {
  	// The null checks mean each dialog is created only once, so repeated calls reuse the same
  	// instances; the wizard registers itself with the bundle support, so it is relabelled even
  	// while hidden.
  	if( table_wizard == null )
	    table_wizard = new TableWizard( context, support );
	if( impexp == null ) {
	    impexp = new ImportExportDialog( support );
	    impexp.addDataTransferListener( this );
	}
    }



    public boolean action( Event e, Object arg ) {
	if( e.target == fullscreen_bn ) {
	    // The same button toggles between views: in mode 1 it goes back to the default view, in
	    // any other mode it opens the external window.
	    if( context.getViewMode() == 1 )
		context.setDefaultViewMode();
	    else
		context.showExternalWindow();
	    return true;
	}
	if( e.target == table_bn ) {
	    table_wizard.show();
	    return true;
	}
	if( e.target == import_bn ) {
	    // The dialog gets the current main table, presumably so that it can be exported.
	    impexp.show( context.getMainTable() );
	    return true;
	}
	if( e.target == help_bn ) {
	    context.showHelpDocument( support.getValue("Help.RootDocument") );
	    return true;
	}
	return false;
    }


}
