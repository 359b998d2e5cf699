package sane.applets.gParameter.core;

import java.awt.Component;
import java.awt.ScrollPane;

/**
 * Scrolls its content when the content wants more room than it gets. Actions of the content pass
 * through to the scroller's parent.
 */
public class LightComponentScroller extends ScrollPane {

    public LightComponentScroller(Component content) {
        super(SCROLLBARS_AS_NEEDED);
        add(content);
    }
}
