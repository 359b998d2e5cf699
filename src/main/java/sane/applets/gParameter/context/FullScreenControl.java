/*
 * Panel that stands in the applet area while the content pane is in the external window. It shows
 * an info text above two stacked buttons: one brings the external window to the front, the other
 * returns to the default view via GPContext. All three texts come from BundleSupport and are
 * reloaded whenever the bundle notifies this observer.
 */
package sane.applets.gParameter.context;

import java.awt.Button;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.util.Observable;
import java.util.Observer;

import sane.applets.gParameter.core.InfoArea;
import sane.tools.i18n.BundleSupport;

/**
 * FullScreenControl.java
 *
 */

public class FullScreenControl extends Panel implements Observer {

    private BundleSupport support;
    private GPContext context;
    private InfoArea info;
    private Button fullscreen_bn;
    private Button defaultmode_bn;

    public FullScreenControl(GPContext context,BundleSupport support) {
        this.context = context;
        this.support = support;
        setupUI();
        // The components already exist from setupUI, so an update triggered by a language change
        // always has labels to set.
        support.addObserver(this);
    }

    private void setupUI() {
        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        setLayout(layout);
        // REMAINDER ends each row, so the info area and the button panel stack vertically.
        c.gridwidth = GridBagConstraints.REMAINDER;

        info = new InfoArea();
        fullscreen_bn = new Button();
        defaultmode_bn = new Button();
        Panel buttons = new Panel();
        buttons.setLayout(new GridLayout(2,1));

        layout.setConstraints(info,c);
        // GridBagLayout stores a copy of the constraints, so the padding and the 30-pixel top
        // inset set here apply only to the button panel.
        c.ipadx = 50;
        c.insets = new Insets(30,0,0,0);
        layout.setConstraints(buttons,c);

        add(info);
        buttons.add(fullscreen_bn);
        buttons.add(defaultmode_bn);
        add(buttons);

        update(support,null);
    }

    public void update(Observable o,Object arg) {
        // Only bundle notifications are handled. Any other observable is ignored.
        if(o == support) {
            info.setLabel( support.getValue("FullScreenControl.Info") );
            fullscreen_bn.setLabel( support.getValue("FullScreenControl.ToFrontButton") );
            defaultmode_bn.setLabel( support.getValue("FullScreenControl.DefaultModeButton") );
            // New label texts can change preferred sizes, so the panel is invalidated and laid out
            // again.
            invalidate();
            validate();
        }
    }

    public boolean action(Event e, Object arg) {
        if(e.target == fullscreen_bn) {
            // While already in external mode, this hides and reshows the frame, which brings it to
            // the front.
            context.showExternalWindow();
            return true;
        }
        else if(e.target == defaultmode_bn) {
            context.setDefaultViewMode();
            return true;
        }
        // Returning false lets events from other components travel on to the parent.
        return false;
    }

} // FullScreenControl
