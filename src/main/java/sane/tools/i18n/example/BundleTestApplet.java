/*
 * Demonstrates BundleSupport and LanguageSelector: it builds a caching BundleSupport, observes it,
 * and relabels two buttons and a label from the current bundle on each notification. Choosing a
 * language in the selector therefore updates these texts.
 */
package sane.tools.i18n.example;

import java.applet.Applet;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import sane.tools.i18n.BundleSupport;
import sane.tools.i18n.LanguageSelector;

public class BundleTestApplet extends Applet implements Observer {
    private LanguageSelector selector;
    private Button ok_button;
    private Button cancel_button;
    private Label message;
    private BundleSupport support;


    /**
     * Classpath prefix for the bundle files; the trailing slash is needed because file names are
     * appended directly.
     */
    public static String description_path="sane/applets/gParameter/bundles/";
    
    /**
     * Stands in for the applet viewer: shows the applet in a frame and ends with the frame.
     */
    public static void main(String[] args) {
	Frame frame = new Frame("BundleTestApplet");
	BundleTestApplet applet = new BundleTestApplet();
	frame.add(applet);
	frame.addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent e) {
		System.exit(0);
	    }
	});
	// init builds the components, so it has to run before the frame is shown.
	applet.init();
	applet.start();
	frame.setSize(400, 120);
	frame.setVisible(true);
    }

    public void init() {
	setLayout(new FlowLayout());
	setupUI();
    }



    private void setupUI() {
	try {
	    // If loading fails, setupUI returns before adding any component or registering as
	    // observer.
	    support = new BundleSupport(description_path, true);
	} catch(Exception e) {e.printStackTrace(); return;}

	support.addObserver(this);

	selector      = new LanguageSelector(support);

	add(selector);
	add(message       = new Label());
	add(ok_button     = new Button());
	add(cancel_button = new Button());

	// The initial bundle was loaded inside the BundleSupport constructor, before this observer was
	// registered, so the first labels are set by this explicit call.
	update(support, null);
    }

    /**
     *This method will be called whenever the state of the observed object changes
     *
     */
    public void update(Observable o, Object arg) {
	if(o == support) {
	    ok_button.setLabel(support.getValue("TableWizard.ok_button"));
	    cancel_button.setLabel(support.getValue("TableWizard.cancel_button"));
	    // The label shows the current bundle's flag path.
	    message.setText(support.getValue("LanguageSelector.IconPath"));
	}
    }
}
