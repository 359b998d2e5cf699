package sane.applets.bmabaa;

import java.awt.Panel;

/**
 * Common heavyweight container of the applet's areas (set panel, expression panel, value table,
 * term editor and help panel). The subclasses place their parts with a null layout and rely on
 * the AWT repaint, update and paint path.
 */
public class myPanel extends Panel
{
}
