/*
 * Shows a panel where a logical expression is typed, with a read-only field beside it holding the
 * KDNF that ParserEval computes from the lowercased text, plus a button that replaces the
 * expression with a minimized form from Minimierung. Pressing return, leaving the field or
 * pressing the button recomputes the result and sends one ActionEvent whose command is the panel's
 * name to every registered listener. The field st holds the last text that was accepted, and
 * textValueChanged clears the KDNF only when the text differs from it. setInput fills the panel
 * from a byte table, and deny_acces locks editing and the button.
 */
package sane.applets.fHasards;

import java.awt.AWTEventMulticaster;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import sane.data.logicalExpression.ParserEval;
import sane.data.logicalExpression.ParserException;

public class Input extends Panel implements TextListener {

    // Les composantes de l'interface

    protected TextArea input = new TextArea("0",1,20,TextArea.SCROLLBARS_HORIZONTAL_ONLY);
    /**
     * Holds the KDNF of the last successful parse; it is emptied before every recomputation, so it
     * stays blank after a parse error.
     */
    protected TextArea kdnf = new TextArea("0",1,20,TextArea.SCROLLBARS_HORIZONTAL_ONLY);
    protected Label    l1;
    protected Label    l2;
    protected Button   min;

    // Ecouteurs (ActionListener) et émission de l'action

    protected ActionListener  actionListener;

    // Actions auprès de ses composantes

    private String         name;
    private FL             focusHandler = new FL();
    private AL             actionHandler = new AL();
    /**
     * Last text accepted by return, the button or setInput; a text event whose value equals it
     * leaves the KDNF field as it is.
     */
    private String         st = null;
    /**
     * When null, every parse error message goes to standard output instead.
     */
    private TextField      errors = null;

    // Le constructeur -------------------------
    public Input() {
    this("y",null);
    }

    public Input(String nm) {
    this(nm,null);
    }

    /**
     * The name becomes the first label's prefix and the command string of every ActionEvent this
     * panel sends, so listeners can tell panels apart.
     */
    public Input(String nm,TextField error_msg) {
    super();
    errors=error_msg;
    name=nm;
    // With no layout manager, doLayout below places every component by absolute bounds.
    setLayout(null);
    setBackground(MyApplet.BCKG);
    kdnf.setEditable(false);
    l1=new Label(nm+"=");
    l1.setFont(new Font("SansSerif",Font.PLAIN,12));
    l1.setBackground(MyApplet.BCKG);
    l2=new Label("KDNF=");
    l2.setFont(new Font("SansSerif",Font.PLAIN,12));
    l2.setBackground(MyApplet.BCKG);
    min=new Button("Minimieren");
    min.addActionListener(actionHandler);
    input.addTextListener(this);
    input.addFocusListener(focusHandler);
    kdnf.setBackground(MyApplet.BCKG);
    input.setBackground(MyApplet.BCKG);
    add(l1);
    add(l2);
    add(min);
    add(input);
    add(kdnf);
    }

    public void update_language(String CDNFLabel,String MinLabel) {
        l2.setText(CDNFLabel);
        min.setLabel(MinLabel);
    }
    // Calcul des dimensions

    public Dimension getPreferredSize() {
        // The height stacks the input row, a 10 pixel gap and the KDNF row, which is where
        // doLayout puts the bottom edge of the KDNF field; the width is fixed.
        return new Dimension(780,input.getPreferredSize().height+10+
                    kdnf.getPreferredSize().height);
    }

    public Dimension getMinimumSize() {
        return new Dimension(780,input.getPreferredSize().height+10+
                    kdnf.getPreferredSize().height);
    }


    // Positionnement des composantes de l'interface

    public void doLayout() {
    int left,right;
    // L'entrée
    l1.setBounds(10,10,l1.getPreferredSize().width,
             l1.getPreferredSize().height);
    l2.setBounds(10,
             input.getPreferredSize().height+10,
             l2.getPreferredSize().width,
             l2.getPreferredSize().height);
    // The text areas start after the wider label; with labels 20 and 50 wide, left is 60.
    left=Math.max(l1.getPreferredSize().width+10,
           l2.getPreferredSize().width+10);
    // The button sits at the right edge; at width 780 with a 90 wide button, right is 680, the
    // input gets 680-70=610 and the KDNF field, which runs under the button, gets 780-70=710.
    right=getSize().width-min.getPreferredSize().width-10;
    input.setBounds(left,10,
             right-(10+left),
             input.getPreferredSize().height);
    // Affichage de KDNF
    kdnf.setBounds(left,input.getPreferredSize().height+10,
        getSize().width-(10+left),
        kdnf.getPreferredSize().height);
    // Le bouton de minimisation
        min.setBounds(right,10,
                      min.getPreferredSize().width,
            min.getPreferredSize().height);
    }

    // Ecouteur d'AWT

    public void addActionListener(ActionListener l) {
        // The multicaster chains listeners, so one actionPerformed call reaches all of them, and
        // removal works the same way.
        actionListener = AWTEventMulticaster.add(actionListener, l);
    }

    public void removeActionListener(ActionListener l) {
        actionListener = AWTEventMulticaster.remove(actionListener, l);
    }


    // Le tableau de KDNF
    public byte[] getKDNFArray() throws ParserException {
    // Parses the current text anew on each call and touches no component, so a malformed
    // expression surfaces only as the thrown ParserException.
    ParserEval        pe=new ParserEval(input.getText().toLowerCase());
    return pe.getKDNFArray();
    }


    // Le tableau d'expression
    public byte[][] getExpArray() throws ParserException {
    ParserEval        pe=new ParserEval(input.getText().toLowerCase());
    return pe.getExpArray();
    }

   /**
    * With true, the text is read-only and the button is disabled; focusLost then skips recomputing
    * and notifying.
    */
   public void deny_acces(boolean sw) {
   input.setEditable(!sw);
       min.setEnabled(!sw);
   }

   public void input_color(Color c) {
      input.setForeground(c);
   }

    /**
     * Unlike the button handler, this fills the KDNF field itself and sends no ActionEvent to the
     * listeners.
     */
    public void setInput(byte[] tab) {
        Minimierung mini=new Minimierung();
        // The minimized formula is lowercased before Formel_Aenderung is applied with the three
        // strings "&", "+" and "/".
        String St=mini.Formel_Aenderung(mini.Minimization(tab).toLowerCase(),"&","+","/");
        input.setText(St);
            kdnf.setText("");
            try {
                ParserEval pe=new ParserEval(input.getText().toLowerCase());
                kdnf.setText(pe.getKDNF());
                // Text events for this text, however many the setText above queued, keep the KDNF.
                st=St;
            } catch (ParserException exp) {
                // Error types 0, 1 and 3 map to their own message keys, and any other type shows
                // the unknown key; the same mapping is repeated in every handler below.
                switch(exp.Type)
                {
                    case 0:
                        if(errors!=null)
                            errors.setText("EXP_error_malformed");
                        else System.out.println("EXP_error_malformed");
                        break;
                    case 1:
                        if(errors!=null)
                            errors.setText("EXP_error_paren");
                        else System.out.println("EXP_error_paren");
                        break;

                    case 3:
                        if(errors!=null)
                            errors.setText("EXP_error_char");
                        else System.out.println("EXP_error_char");
                        break;
                    default:
                        if(errors!=null)
                            errors.setText("EXP_error_unknown");
                        else System.out.println("EXP_error_unknown");
                 }
            }
        }


    // Réception d'un TextEvent " value Changed"

    public void textValueChanged(TextEvent e) {
    // Only the input area registers this listener, so the source is always that area.
    TextArea text=(TextArea)e.getSource();
    String   textValue=text.getText();


    // Si return a été frappé
    if (textValue.indexOf("\n")!=-1) {
       // The caret is saved before setText, which would otherwise move it.
       int iPos=text.getCaretPosition();
       String newLine="";
       // Drops every newline and keeps the other characters in order, so return never ends up in
       // the expression.
       for (int i=0;i!=textValue.length();i++)
           if (textValue.charAt(i)!='\n') newLine+=textValue.charAt(i);
       text.setText(newLine);
       // Calcul de la KDNF
       kdnf.setText("");
            try {
                 ParserEval pe=new ParserEval(newLine.toLowerCase());
                 kdnf.setText(pe.getKDNF());
            } catch (ParserException exp) {
                switch(exp.Type)
                {
                    case 0:
                        if(errors!=null)
                            errors.setText("EXP_error_malformed");
                        else System.out.println("EXP_error_malformed");
                        break;
                    case 1:
                        if(errors!=null)
                            errors.setText("EXP_error_paren");
                        else System.out.println("EXP_error_paren");
                        break;

                    case 3:
                        if(errors!=null)
                            errors.setText("EXP_error_char");
                        else System.out.println("EXP_error_char");
                        break;
                    default:
                        if(errors!=null)
                            errors.setText("EXP_error_unknown");
                        else System.out.println("EXP_error_unknown");
                 }
            }
       // One newline was removed before the caret, so it moves back one place: typing return after
       // "a+b" leaves caret 4, restored to 3.
       text.setCaretPosition(iPos-1);
               // Notification auprès des ecouteurs de l'action
           st=newLine;
       // Listeners are told even when the parse failed, but not when the field is empty.
       if(!input.getText().equals("") && actionListener!=null)
         actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, name));

    } else
        if (!textValue.equals(st)) {
           // Any edit that is not a return makes the shown KDNF stale, so it is removed until the
           // next recomputation.
           kdnf.setText("");
            }
    }

    public class FL implements FocusListener {

        public void focusGained(FocusEvent e) {
        }

        public void focusLost(FocusEvent e) {
        // Guards against recomputing and notifying while deny_acces has locked the panel.
        if(input.isEditable()) {
            kdnf.setText("");
        try {
                ParserEval pe=new ParserEval(input.getText().toLowerCase());
                kdnf.setText(pe.getKDNF());
        } catch (ParserException exp) {
                switch(exp.Type)
                {
                    case 0:
                        if(errors!=null)
                            errors.setText("EXP_error_malformed");
                        else System.out.println("EXP_error_malformed");
                        break;
                    case 1:
                        if(errors!=null)
                            errors.setText("EXP_error_paren");
                        else System.out.println("EXP_error_paren");
                        break;

                    case 3:
                        if(errors!=null)
                            errors.setText("EXP_error_char");
                        else System.out.println("EXP_error_char");
                        break;
                    default:
                        if(errors!=null)
                            errors.setText("EXP_error_unknown");
                        else System.out.println("EXP_error_unknown");
                 }
        }
        // As with return, an empty field sends no event, while a failed parse still does.
        if(!input.getText().equals("") && actionListener!=null)
              actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, name));
        }
    }
    }

    public class AL implements ActionListener {

        public void actionPerformed(ActionEvent e) {
               try {
                ParserEval pe=new ParserEval(input.getText().toLowerCase());
                  Minimierung mini=new Minimierung();
                  // The KDNF table from the parse feeds Minimierung, so the typed text is reduced
                  // through its canonical form; the KDNF field itself is left unchanged.
                  input.setText(mini.Formel_Aenderung(mini.Minimization(pe.getKDNFArray()).toLowerCase(),"&","+","/"));
                  // The minimized formula replaces the input; st keeps the text events it causes
                  // from clearing the KDNF.
                  st=input.getText();
               } catch (ParserException exp) {
                    switch(exp.Type)
                {
                    case 0:
                        if(errors!=null)
                            errors.setText("EXP_error_malformed");
                        else System.out.println("EXP_error_malformed");
                        break;
                    case 1:
                        if(errors!=null)
                            errors.setText("EXP_error_paren");
                        else System.out.println("EXP_error_paren");
                        break;

                    case 3:
                        if(errors!=null)
                            errors.setText("EXP_error_char");
                        else System.out.println("EXP_error_char");
                        break;
                    default:
                        if(errors!=null)
                            errors.setText("EXP_error_unknown");
                        else System.out.println("EXP_error_unknown");
                 }
               }
           // Outside the try, so listeners are notified after a parse error too, and even when the
           // field is empty.
           if(actionListener!=null)
              actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, name));
        }
    }
}
