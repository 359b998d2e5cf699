/*
 * Modal error dialog titled "Fehler", placed 30 pixels right of and below its owner. It shows a
 * one-line message, read-only scrolling details and an OK button. Pressing OK sets result, then
 * hides and disposes the dialog, so a caller blocked in setVisible(true) resumes and can read
 * getResult.
 */
package sane.applets.fHasards;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Zeigt einen Info-Dialog an, wenn ein Fehler aufgetreten ist.
 */

class HelpDialog extends Dialog implements ActionListener
{
    /**
     * Stays false until OK is pressed.
     */
    boolean result;
    Button button;

    public HelpDialog(Frame owner, String msg, String expl)
    {
        super(owner, "Fehler", true);
        setBackground(Color.lightGray);
        setLayout(new BorderLayout());
        setResizable(false);
        Point parloc = owner.getLocation();
        setLocation( parloc.x+30, parloc.y+30 );
        add( "North", new Label( msg ) );
        // 5 rows by 40 columns, vertical scrollbar only, made read-only below.
        TextArea details=new TextArea( expl, 5, 40, TextArea.SCROLLBARS_VERTICAL_ONLY );
        details.setEditable( false );
        add( "Center", details );
        Panel panel = new Panel();
        panel.setLayout( new FlowLayout( FlowLayout.CENTER ) );
        button = new Button( "OK" );
        button.addActionListener( this );
        panel.add( button );
        add( "South", panel );
        // Sizes the dialog to its label, text area and button panel.
        pack();
    }

    public void actionPerformed( ActionEvent event )
 {
   if( event.getActionCommand().equals( "OK" ) )
   {
     result = event.getActionCommand().equals( "OK" );
     setVisible( false );
     dispose();
   }
   else if( event.getActionCommand().equals( "Details" ) )
   {
     pack();
     button.setEnabled( false );
   }
 }

    /**
     * Meaningful after the modal dialog has closed.
     */
    public boolean getResult()
 {
   return result;
 }
}
