package sane.applets.progStrukt;

import java.awt.AWTEventMulticaster;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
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

/** 
* <p>In Dieser Klasse wird die regulaere Eingabe 
* und die KDNF-Eingabe gehandhabt.</p>
* 
*/

public class 
Input
extends Panel
implements TextListener{

  private static final long serialVersionUID = -1318813476544381628L;

  protected ActionListener actionListener;
  
  protected TextArea input = new TextArea("0",1, 20,TextArea.SCROLLBARS_HORIZONTAL_ONLY);  

  protected TextArea kdnf = new TextArea("0",1, 20,TextArea.SCROLLBARS_HORIZONTAL_ONLY);

  protected Label l1;
  
  protected Label l2;

  protected Button min;

  private String name;

  private FL fl = new FL();

  private AL al = new AL();

  /**
   * The input text that code has set itself with its KDNF. A text change without a newline that
   * shows this text keeps the KDNF; any other text clears it.
   */
  private String st = null;

  private TextField errors = null;

  /**
  * 
  * Konstruktor fuer die Input Klasse.
  * 
  */

  public
  Input() {
    // The default name "y" gives the label "y=".
    this("y", null);
  }

  /**
  * 
  * Konstruktor fuer die Input Klasse.
  * 
  */

  public
  Input(String name) {
    this(name, null);
  }

  public
  Input(String name,  TextField errors) {
	
    this.errors = errors;
	
	this.name = name;

    // With no layout manager, doLayout below does all positioning.
    setLayout(null);
	
    setBackground(MyApplet.BCKG);
	
    kdnf.setEditable(false);
    
    l1 = new Label(name + "=");
    
    l1.setFont(new Font("SansSerif", Font.PLAIN, 12));

    l1.setBackground(MyApplet.BCKG);

    l2 = new Label("KDNF=");

    l2.setFont(new Font("SansSerif", Font.PLAIN, 12));

    l2.setBackground(MyApplet.BCKG);
	
    min = new Button("Minimieren");

    min.addActionListener(al);
    
    input.addTextListener(this);
    
    input.addFocusListener(fl);
    
    kdnf.setBackground(MyApplet.BCKG);
    
    input.setBackground(MyApplet.BCKG);
 
    add(l1);
    
    add(l2);

    add(min);

    add(input);

    add(kdnf);
 
  }

  /**
  * 
  * Diese Methode dient zum Ändern der Texte im Input Feld.
  * Moeglich sind
  * <br><b> Die KDNF</b> 
  * <br><b> Minimieren</b> 
  * 
  */

  public void
  update_language(String CDNFLabel, String MinLabel) {
      l2.setText(CDNFLabel);
	  min.setLabel(MinLabel);
    }

  /**
  * 
  * Die Methode dient der Groessenbestimmung der
  * eingebetteten Komponenten.
  * 
  */

  public Dimension
  getPreferredSize() {

    // Fixed width of 780 px. The height is both text areas plus a 10 px gap; preferred heights of
    // 24 and 24 give 58.
    return new Dimension(780, input.getPreferredSize().height+10+
      kdnf.getPreferredSize().height);

  }

  /**
  * 
  * Die Methode dient der Groessenbestimmung der
  * eingebetteten Komponenten.
  * 
  */

  public Dimension
  getMinimumSize() {

    return new Dimension(780, input.getPreferredSize().height+10+
      kdnf.getPreferredSize().height);

  }

  /**
  * 
  * Ordnet die enthaltenen Komponenten an.
  * 
  */
  
  public void
  doLayout() {
	  
    l1.setBounds(10, 10, l1.getPreferredSize().width,
                 l1.getPreferredSize().height);
		  
    // The KDNF label sits on the second row, level with the kdnf area.
    l2.setBounds(10, input.getPreferredSize().height+10,
                 l2.getPreferredSize().width,
                 l2.getPreferredSize().height);
				 
    // Both text areas start 10 px right of the wider label so the rows line up.
    int width = Math.max(l1.getPreferredSize().width + 10,
                         l2.getPreferredSize().width + 10);
						 
    // X position of the button, 10 px from the right edge; a width of 780 with a 90 px button
    // gives 680.
    int right = getSize().width - min.getPreferredSize().width - 10;
    
    // The input area stops 10 px short of the button.
    input.setBounds(width, 10,
                    right - (10 + width),
                    input.getPreferredSize().height);
    
    // The second row has no button, so kdnf runs to 10 px from the right edge.
    kdnf.setBounds(width,
                 input.getPreferredSize().height + 10,
                 getSize().width - (10 + width),
                 kdnf.getPreferredSize().height);

    min.setBounds(right, 10, 
                  min.getPreferredSize().width,
                  min.getPreferredSize().height);

  }
  
  /**
  * 
  * addActionListener registriert einen Listener, der die
  * Aktions-Events dieses Feldes erhaelt.
  * 
  */ 

  public void
  addActionListener(ActionListener listener) {
	  
    // The multicaster chains listeners; adding null leaves the chain unchanged.
    actionListener = AWTEventMulticaster.add(actionListener, listener);
	
  }

  /**
  * 
  * removeActionListener sorgt dafuer, dass
  * ein typisiertes Listener nicht mehr an einem Objekt registriert ist.
  * 
  */

  public void
  removeActionListener(ActionListener listener) {

    actionListener = AWTEventMulticaster.remove(actionListener,listener);

  }

  /**
  * 
  * Die Methode ist Schon existiert. Sie wird einfach ueberschrieben.
  * 
  */ 
  
  public void
  paint(Graphics g) {
  }

  /**
  * 
  * Mit dieser Methode wird das Text aus dem Input Feld
  * geholt und dann als byte Array zurueckgegeben.      
  * 
  * @exception ParserException
  * 
  */ 
  
  public byte[]
  getKDNFArray()
     throws ParserException {

      // Input is lower-cased before parsing. A ParserException goes to the caller.
      ParserEval pe = new ParserEval(input.getText().toLowerCase());

      return pe.getKDNFArray();

    }
	
   /**
  * 
  * Mit dieser Methode wird das Text aus dem Input Feld
  * geholt und dann als zweidimensionales byte Array zurueckgegeben.      
  * 
  * @exception ParserException
  * 
  */ 
	
  public byte[][]
  getExpArray()
    throws ParserException {

      ParserEval pe = new ParserEval(input.getText().toLowerCase());

      return pe.getExpArray();

  }

  /**
  * 
  * Ruft die setEditable() Methode des Input Feldes auf
  * und sperrt oder entsperrt die Minimieren Schaltflaeche. 
  * 
  */ 
  
  public void
  deny_acces(boolean denied) {
	  
    // Locks or unlocks editing and minimizing together. While locked, focus loss also skips
    // recomputing the KDNF.
    input.setEditable(!denied);
	
    min.setEnabled(!denied);
	
  }

  /**
  * 
  * Ruft die setForeground() Methode des Input Feldes auf. 
  * 
  */ 
  
  public void 	
  input_color(Color ic){
	  
	input.setForeground(ic);
	
  }

  /**
  * 
  * Mit dieser Methode wird das uebergebene byte Array
  * minimiert und als Formel in das Input Feld geschrieben.      
  * 
  */ 

  public void
  setInput(byte[] tab) {
	  
    Minimierung m = new Minimierung();
	
    input.setText( m.Formel_Aenderung(m.Minimization(tab).toLowerCase(),"&","+","/") );
	
    // Cleared first, so a parse failure leaves the KDNF empty rather than stale.
    kdnf.setText("");
	
    try {
	  
      ParserEval pe = new ParserEval(input.getText().toLowerCase());
	  
      kdnf.setText(pe.getKDNF());
	  
      // Set only when parsing succeeded, so the text events from the setText above keep the new
      // KDNF.
      st = input.getText();
	  
    } catch (ParserException exp) {
	  
      // Types 0, 1 and 3 have their own message keys, and any other type reports
      // EXP_error_unknown. Without an errors field the key goes to standard output.
      switch(exp.Type) {
		  
        case 0: {
		
		  if (errors != null)
            errors.setText("EXP_error_malformed");
			
		  else
            System.out.println("EXP_error_malformed");
			
        } break;
		
        case 1: {
		  
		  if (errors != null)
            errors.setText("EXP_error_paren"); 
			
		  else
            System.out.println("EXP_error_paren");
			
        } break;
		
        case 3: {
		
		  if (errors != null)
            errors.setText("EXP_error_char");
			
		  else
            System.out.println("EXP_error_char");
			
        } break;
		
        default: {
		
		  if (errors != null)
            errors.setText("EXP_error_unknown");
			
		  else
            System.out.println("EXP_error_unknown");
			
        }       
		
      }

    }  

  }

  /**
  * 
  * Wird bei jeder Aenderung im Input Feld gerufen. Enthaelt der Text
  * einen Zeilenumbruch, wird dieser entfernt, die KDNF berechnet und
  * ein Aktions-Event an die Listener gesendet. 
  * 
  */
  
  public void
  textValueChanged(TextEvent event) {
	  
    TextArea tf = (TextArea)event.getSource();
	
    String textValue = tf.getText();
    
    

    // A newline means Enter was pressed, which is treated as submitting the formula.
    if (textValue.indexOf("\n") != -1) {
	  
      // The caret is read before setText moves it.
      int pos = tf.getCaretPosition(); 
      
      String str = "";
	  
      int cp_pos = 0;
	  
      // Removes every newline, not only the one just typed.
      while (cp_pos != textValue.length()) {
	  
        if (textValue.charAt(cp_pos) != '\n')
	  
          str += textValue.charAt(cp_pos);
          // Runs on every pass; the if guards only the append.
          cp_pos++;
          
      } 
	  	  
	  tf.setText(str);
	  
	  kdnf.setText("");
	  
      try {
	  
        ParserEval pe = new ParserEval(str.toLowerCase());
	  
        kdnf.setText(pe.getKDNF());
       } catch (ParserException exp) {
	  
         switch(exp.Type) {
		  
           case 0:

             if (errors != null)
               errors.setText("EXP_error_malformed");
			   
			   else
                 System.out.println("EXP_error_malformed");

                 break;
			   
           case 1:

             if (errors != null)
               errors.setText("EXP_error_paren"); 
			   
			   else
                 System.out.println("EXP_error_paren");

                 break;
			   
           case 3:

             if (errors != null)
               errors.setText("EXP_error_char");
			   
		       else
                 System.out.println("EXP_error_char");

                 break;
			   
           default:
		  
             if (errors != null)
               errors.setText("EXP_error_unknown");
               else
                 System.out.println("EXP_error_unknown");

                 break;
  
         }
		 
      }
	  
      // Moves the caret back by the one removed newline.
      tf.setCaretPosition(pos-1);
	  
      // Keeps the KDNF computed above when tf.setText raises its own text event.
      st = str;
	  
      // Listeners are told only for non-empty input, with this field's name as the command.
      if ( !input.getText().equals("") && actionListener != null)
	  
        actionListener.actionPerformed(
          new ActionEvent(this, ActionEvent.ACTION_PERFORMED, name));
		  
        }
		
		else {
		  
          // An ordinary edit makes the KDNF outdated, so it is cleared unless code set the text.
          if (!textValue.equals(st))

            kdnf.setText("");

          }
		  
  }

  /**
  * 
  * <p>Definition von einem FocusListener.</p>
  * 
  * <p>Ein FocusListener kann registriert werden als
  * ein Objekt, das einen Fokus Ereignis erhalten zu wollen
  * interessiert. Es gibt zwei Methoden,
  * die durch den FocusListener implementiert worden sind:</p>
  * 
  * <p>focusGained() - die aufgerufen wird, wenn der Cursor auf ein Element zeigt.
  * <br>focusLost() - die aufgerufen wird, wenn der Cursor von einem Element weggeht.
  * 
  */
  
  public class
  FL
  implements FocusListener {

    public void focusGained (FocusEvent ev) {

    }

    public void
    focusLost (FocusEvent ev) {

      // Recomputes only while the field is editable.
      if (input.isEditable()) {

        kdnf.setText("");

        try {

          ParserEval pe = new ParserEval(input.getText().toLowerCase());

          kdnf.setText(pe.getKDNF());

        } catch (ParserException exp) {

          switch(exp.Type) {

            case 0:

            if (errors != null)

              errors.setText("EXP_error_malformed");

              else

                System.out.println("EXP_error_malformed");

                break;

            case 1:

              if (errors != null)

                errors.setText("EXP_error_paren");

                else

                  System.out.println("EXP_error_paren");
                  break;

            case 3:

              if (errors != null)

                errors.setText("EXP_error_char");

                else

                  System.out.println("EXP_error_char");

                  break;

            default:

              if (errors != null)

                errors.setText("EXP_error_unknown");

                else

                  System.out.println("EXP_error_unknown");

                  break;

          }

        }

        // Here the event source is this FL instance, not the Input panel.
        if ( !input.getText().equals("") && actionListener != null)

          actionListener.actionPerformed(
            new ActionEvent(this ,ActionEvent.ACTION_PERFORMED, name));
      }

    }

  }

  /**
  * 
  * <p>Listener fuer die Minimieren Schaltflaeche.</p>
  * 
  * <p>Minimiert die Formel im Input Feld und sendet danach
  * ein Aktions-Event mit sich selbst als Quelle an die Listener.</p>
  * 
  */
  
  public class
  AL
  implements ActionListener {
	
    public void
    actionPerformed(ActionEvent ev) {
	
      try {

        ParserEval pe = new ParserEval(input.getText().toLowerCase());

        Minimierung m = new Minimierung();

        // Replaces the input with its minimized form; the kdnf field is left as it was.
        input.setText( m.Formel_Aenderung(m.Minimization(pe.getKDNFArray()).toLowerCase(),"&","+","/") );

        // Keeps the KDNF when the setText above raises a text event.
        st = input.getText();

      } catch (ParserException exp) {
	  
        switch(exp.Type) {
		
          case 0:
		  
            if (errors != null) {
          
              errors.setText("EXP_error_malformed");
			  
            }
			
            else
              System.out.println("EXP_error_malformed");
			  
          break;

          case 1:
		  
            if (errors != null) {
			
              errors.setText("EXP_error_paren"); 
			  
            }
			
            else
              System.out.println("EXP_error_paren");
			  
          break;

          case 3:
		
            if (errors != null) {
              errors.setText("EXP_error_char");
			  
            }
			
            else 			
              System.out.println("EXP_error_char");
			  
            break;

          default:
		  
            if (errors != null) {
              errors.setText("EXP_error_unknown");
			  
            }
		
            else
              System.out.println("EXP_error_unknown");
			  
          break;

        }
		
      }

      // Fires even when parsing failed or the input is empty. The source is this AL instance.
      if (actionListener != null)
	
        actionListener.actionPerformed(
          new ActionEvent(this,ActionEvent.ACTION_PERFORMED, name));
		  
    }

  }

}
