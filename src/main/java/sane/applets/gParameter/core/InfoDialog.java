/*
 * A top-level frame that shows one localized message with an OK button, all texts looked up in the
 * BundleSupport by key. show(msg_key, title_key) stores the keys, refreshes the texts through
 * update, then packs and centers the frame before showing it. The OK button and the window close
 * box only hide the frame, so the same instance can be shown again with other keys. update ignores
 * its arguments and can also be called directly with nulls.
 */
package sane.applets.gParameter.core;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Panel;
import java.util.Observable;
import java.util.Observer;

import sane.tools.i18n.BundleSupport;

public class InfoDialog extends Frame implements Observer {
    private BundleSupport support;
    private InfoArea info;

    // message keys
    private String msg_key;
    private String title_key;

    // gui controls
    private Button ok_button;


    public InfoDialog(BundleSupport support) {
        this.support = support;
        setBackground(Color.lightGray);

        // update ui
        setupUI();
    }


    //--------------------------------------------------------------------------------------------
    //                                   User Interface
    //--------------------------------------------------------------------------------------------
    private void setupUI(){
        // setupUI creates info and ok_button before it calls update, which dereferences both, so
        // that order must stay.
        setLayout(new BorderLayout());

        // info message
        info = new InfoArea(" ");
        add("Center", info);

        // okBotton
        add("South", getButtonPanel() );

        // update labels and fonts
        update(null,null);
    }

    private Panel getButtonPanel(){
        Panel b_panel = new Panel();
        ok_button = new Button(support.getValue("buttons.OKButton"));
        b_panel.add(ok_button);
        return b_panel;
    }
    //--------------------------------------------------------------------------------------------


    public void show(String msg_key, String title_key) {
        // The stored keys stay in place after hiding, so any later update keeps showing the last
        // message until show is called again.
        hide();
        this.msg_key = msg_key;
        this.title_key = title_key;
        update(null,null);
        // Packing after update sizes the frame to the new message and title, and center then reads
        // that packed size.
        pack();
        center();
        show();
    }
    /**-------------------------------------------------------------------------------------
     *                      Calling Methods for the Observer
     */
    public void update(Observable o, Object arg)  {

        // first check if user has selected new msg id;
        // update UI
        if(msg_key!=null && title_key != null){
            // The message and title are set only once both keys exist; before the first show only
            // the button label is refreshed.
            info.setLabel(support.getValue(msg_key));
            info.invalidate();
            setTitle(support.getValue(title_key));

        }

        // just update labels
        ok_button.setLabel(support.getValue("buttons.OKButton"));

        // force re-rendering
        invalidate();
        validate();

        return;




    }
    /**-------------------------------------------------------------------------------------
     *                   Overriden Methods
     */
    public boolean handleEvent(Event ev) {
        // Closing the window only hides the frame for reuse, and the event still goes on to the
        // superclass handler.
        if(ev.id==Event.WINDOW_DESTROY)
            hide();
        return super.handleEvent(ev);
    }

    public boolean action(Event ev, Object arg) {
        // Returning true consumes the OK action; any other action returns false so it travels on
        // to the parent containers.
        if(ev.target==ok_button) {
             hide();
             return true;
        }else
             return false;

    }
    /**-------------------------------------------------------------------------------------*/


    private void center() {


        Dimension screen = getToolkit().getScreenSize();
        Dimension dialog = size();

        // For a 1024x768 screen and a 300x100 frame the top-left corner lands at (362, 334).
        move(screen.width/2 - dialog.width/2, screen.height/2 - dialog.height/2);
    }




}
