/*
 * Separate top-level window that GPContext fills with its content pane in external view mode. Its
 * title follows the current bundle language, and closing it switches GPContext back to the default
 * view.
 */
package sane.applets.gParameter.context;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.util.Observable;
import java.util.Observer;

import sane.tools.i18n.BundleSupport;

public class ExternalFrame extends Frame implements Observer {

    private static final long serialVersionUID = 4479703912308857320L;
    GPContext context;
    BundleSupport support;

    public ExternalFrame(GPContext context, BundleSupport support) {
        this.context = context;
        this.support = support;
        setupUI();
    }

    private void setupUI() {
        // Registering with the bundle support makes each language change call update, which
        // retitles the window.
        support.addObserver(this);

        resize(600,400);

        // Sizing comes first so that center uses the 600x400 frame size.
        center();
        setLayout(new BorderLayout());
        setBackground(Color.lightGray);
        setFont( context.getFont() );

        update(support,null);
    }

    public void update(Observable o,Object arg) {
        setTitle( support.getValue("ExternalFrame.Title") );
    }

    public boolean handleEvent(Event e) {
        // Closing the window moves the content pane back into the applet. The event still goes on
        // to Frame's own handling.
        if(e.id == Event.WINDOW_DESTROY)
            context.setDefaultViewMode();
        return super.handleEvent(e);
    }

    private void center() {
        Dimension screen = getToolkit().getScreenSize();
        // Centers the frame on screen. For a 1280x1024 screen and a 600x400 frame, the position is
        // (340, 312).
        Dimension dialog = size();
        move(screen.width / 2 - dialog.width / 2,
             screen.height / 2 - dialog.height / 2);
    }
}
