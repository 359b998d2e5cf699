/*
 * Root panel of the applet. It builds a content pane with UserControl at the top and a GPWizard in
 * the center, then moves that pane between itself and an ExternalFrame. view_mode records where
 * the pane currently lives. showExternalWindow and setDefaultViewMode swap it, put a
 * FullScreenControl in its place while it is away, and tell UserControl the new mode. One lazily
 * created BundleSupport is shared by every child panel. setMainTable replaces the wizard and
 * pushes the new table's variable counts to the applet parameters and the server.
 */
package sane.applets.gParameter.context;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Panel;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;

import javax.imageio.ImageIO;

import sane.SaneApplet;
import sane.applets.gParameter.MyApplet;
import sane.applets.gParameter.core.GPWizard;
import sane.applets.gParameter.core.truthtable.TruthTableModel;
import sane.tools.i18n.BundleSupport;

/**
 * diese Klasse dient als Kontext des g-Parameter-Applets. Sie enthält den
 * GPWizard mit der Haupttabelle und verwaltet die Ansicht im Applet bzw.
 * im externen Fenster.
 *
 */

public class GPContext extends Panel implements Observer {
	private static final long serialVersionUID = -8568391515886758830L;
    private SaneApplet applet;

	private GPWizard wizard;
    private UserControl user_control;
    /**
     * Created once, at the end of setup. It is reused for every switch to external mode.
     */
    private ExternalFrame external_window = null;
    private FullScreenControl fs_control;
    private BundleSupport support;


	/**
	 * The single panel that both view modes move around. It holds the user control and the wizard.
	 */
	private Panel content_pane;
    public final static int DEFAULT = 0;
    public final static int EXTERNAL_WINDOW = 1;

	public static String BUNDLES_BASE = "sane/applets/gParameter/bundles/";
    public static String IMAGE_DIRECTORY = "sane/applets/gParameter/images/";

	//Default und  External-Window View
    private int view_mode = DEFAULT;

	/**
	 * constructor
	 * @param applet this Applet
	 */
	public GPContext ( SaneApplet applet) {
		this.applet = applet;
		//create
		setup ();
	}

    /**
     * liefert den BundleSupport, der beim ersten Aufruf erzeugt wird
     */
    public BundleSupport getBundleSupport () {
        // Created on first use. If construction throws, the stack trace is printed and null is
        // returned, and the next call tries again.
        if ( support == null ) {
            try {
            	support = new BundleSupport( BUNDLES_BASE, true );
            }
            catch(Exception e) {
            	e.printStackTrace();
            }
        }
        return support;
    }


    /**
     * diese Methode liefert eine Instanz des Applets
     * @return    Applet
     */
    public Applet tryToGetApplet() {
        // Returns the first MyApplet found in the applet context, which need not be this applet's
        // instance. Returns null when there is none.
        Enumeration applets = applet.getAppletContext().getApplets();
        while ( applets.hasMoreElements() ) {
            Applet o = (Applet) applets.nextElement();
            if (o instanceof MyApplet) return o;
        }
        return null;
    }

    /**
     * zeigt eine Hilfedatei an
     * @param name
     */
    public void showHelpDocument(String name) {
    	// The name is resolved as a class-loader resource, and the resulting URL is opened by the
    	// browser context.
    	applet.getAppletContext().showDocument( getClass().getClassLoader().getResource( name ) );
    }

    public void update(Observable o,Object arg) {
    }

    public BufferedImage getImage(String name) {
    	//From a Class Loader
    	BufferedImage img = null;
    	// Images are loaded relative to the class loader. The stream is closed by
    	// try-with-resources, and null is returned after an IOException.
    	try (InputStream in = this.getClass().getClassLoader().getResourceAsStream("sane/applets/gParameter/images/" + name)) {
    		img = ImageIO.read( in );
    	} catch (IOException e) {
			e.printStackTrace();
		}
		return img;
    }

    public void setDefaultViewMode() {
        // Only in external mode: clear this panel of the full-screen control, hide and empty the
        // frame, then put the content pane back.
        if(view_mode == EXTERNAL_WINDOW) {
            removeAll();
            external_window.hide();
            external_window.removeAll();
            add("Center",content_pane);
        }
        view_mode = DEFAULT;
        // UserControl is told the mode even when it was already DEFAULT.
        user_control.updateViewMode(view_mode);
        validate();
        content_pane.validate();
    }

    public void showExternalWindow() {
        if(view_mode == DEFAULT) {
            external_window.removeAll();
            removeAll();
            // The content pane is moved into the frame, and the frame is laid out and shown before
            // the applet area gets its placeholder.
            external_window.add("Center",content_pane);

            external_window.invalidate();
            external_window.validate();
            external_window.show();

            // Fills the emptied applet area with the controls for returning or refocusing.
            add("Center",getFSControl());
            validate();
            System.gc();

            view_mode = EXTERNAL_WINDOW;
            user_control.updateViewMode(view_mode);
        }
        else if(view_mode == EXTERNAL_WINDOW) {
        	external_window.hide();
        	external_window.show();
        }
    }

    public int getViewMode() {
        return view_mode;
    }

    /**
	 * @return    GPWizard ("select Funktion" Dialog)
	 */
	public GPWizard getGPWizard() {
		return wizard;
	}
	public TruthTableModel getMainTable(){
		return wizard.getMainLambda();
	}
	public void setMainTable(TruthTableModel ttm){
		setMainTable ( ttm, true);
	}
	public void setMainTable(TruthTableModel ttm, boolean modify){
		// wizard is null only while setup is still running. Otherwise the old wizard is swapped
		// out for a new one over ttm, built with the shared bundle and the modify flag.
		if(wizard != null) {
	        content_pane.remove(wizard);
	        wizard = new GPWizard( applet , ttm ,  getBundleSupport(), modify );
	        content_pane.add("Center", wizard);
	        content_pane.invalidate();
	        invalidate();
	        validate();
	        content_pane.validate();
	    }
		System.gc();
		
		//Update Outputvariables and Inputvariables
		applet.getAppletParameters().setActiveOutputVariables(wizard.getMainLambda().getOutCardinality());
		// The active variable counts follow the new table before it is sent to the server.
		applet.getAppletParameters().setActiveInputVariables(wizard.getMainLambda().getInCardinality());
		
		//update to Server
		applet.updateToServer("Ausgangsvariablenanzahl verändert");
	}
	
	/**
	 * Setup GUI
	 */
	private void setup() {
		/**
		 * setup small Panels
		 */
		content_pane = new Panel();
		
		//Layout
		setLayout( new BorderLayout() );
		
		add( "Center", content_pane );
		
		setBackground( Color.white );
		content_pane.setLayout ( new BorderLayout() );
				
        //UserControl
        user_control = new UserControl(this, getBundleSupport() );
        // UserControl is created before the wizard, with the same bundle support.
        content_pane.add("North",user_control);
        
        //Panel
        content_pane.add("Center",wizard = new GPWizard(applet, getBundleSupport()) );

		//FullscreenControl
        fs_control = getFSControl();
        
		// Created last, so it can take the context's font and the shared bundle support.
		external_window = new ExternalFrame (this, getBundleSupport() );
	}

	private FullScreenControl getFSControl() {
        // Built once. setup calls this first, so later external-mode switches reuse the same
        // control.
        if(fs_control == null)
            fs_control = new FullScreenControl(this,getBundleSupport());
        return fs_control;
    }




}
