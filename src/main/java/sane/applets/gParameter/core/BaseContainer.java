package sane.applets.gParameter.core;

import java.awt.Component;
import java.awt.Container;
import java.awt.Panel;

/**
 * Common container of the wizard's panels. It is heavyweight, so the children of subclasses
 * whose paint() draws only a border still paint themselves. Actions it does not handle travel on
 * to the parent under the 1.0 event model.
 */
public class BaseContainer extends Panel {

    /**
     * Lays out the whole subtree again, so every child recomputes its preferred size.
     */
    public void rlayout() {
        invalidateAll(this);
        validate();
    }

    private static void invalidateAll(Component c) {
        c.invalidate();
        if (c instanceof Container) {
            Component[] children = ((Container) c).getComponents();
            for (int i = 0; i < children.length; i++)
                invalidateAll(children[i]);
        }
    }
}
