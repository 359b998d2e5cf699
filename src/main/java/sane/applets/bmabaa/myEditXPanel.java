/*
 * Shows an edit panel where the user types a logical term over the variables x0 to x3, and applies
 * that term to a mySet by testing every ground-set index against it. While the panel is open, the
 * constructor takes the owner's six normal-form and edit buttons off BEAPanel. SymAction puts them
 * back once OK succeeds with no errors, or when Cancel is pressed. The panel also watches the
 * BundleSupport, so update() relabels the buttons and the headline whenever the language changes.
 * It stops watching when the panel is closed.
 */
package sane.applets.bmabaa;

import java.awt.Button;
import java.awt.Color;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Observable;
import java.util.Observer;

import sane.data.logicalExpression.Parser;
import sane.data.logicalExpression.ParserException;
import sane.tools.i18n.BundleSupport;

public class myEditXPanel extends myPanel implements Observer
{
  /**
   * Holds the term being edited. After a term is applied successfully, it is refilled with that
   * term.
   */
  TextArea editTermArea=new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
  Label headLine= new Label();
  Button OKButton= new Button();
  Button CancelButton= new Button();

  MyApplet owner = null;
  myEditXPanel self = null;

  BundleSupport languageSupport= null;

  /**
   * The set that the term is applied to. update() also reads its name for the headline, so it must
   * not be null.
   */
  protected mySet set= null;

  public myEditXPanel(MyApplet anOwner,mySet aSet, String editString,BundleSupport newLanguageSupport)
  {

    super();

    owner= anOwner;
    set= aSet;

    languageSupport = newLanguageSupport;
    if (languageSupport!=null)
      {
        languageSupport.addObserver(this);
      }
    self= this;

    setBackground(Color.orange);
    OKButton.setBackground(Color.lightGray);
    setLayout(null);

    // Called once by hand so the labels are filled before the first language change. The set must
    // already be assigned at this point, because update() calls set.getName().
    update(languageSupport,null);

    CancelButton.setBackground(Color.lightGray);
    headLine.setAlignment(Label.CENTER);

    editTermArea.setText(editString);

    add(editTermArea);
    add(OKButton);
    add(CancelButton);
    add(headLine);

    setBounds(10,10,400,300);

    SymAction lSymAction = new SymAction();
    OKButton.addActionListener(lSymAction);
    CancelButton.addActionListener(lSymAction);

    SymMouse lSymMouse=new SymMouse();
    editTermArea.addMouseListener(lSymMouse);
    headLine.addMouseListener(lSymMouse);
    OKButton.addMouseListener(lSymMouse);
    CancelButton.addMouseListener(lSymMouse);

    // These six buttons are re-added in the same order by SymAction when the panel closes.
    owner.setFocused(this);
    owner.BEAPanel.remove(owner.setANormalForm);
    owner.BEAPanel.remove(owner.editH1XButton);
    owner.BEAPanel.remove(owner.setBNormalForm);
    owner.BEAPanel.remove(owner.editH2XButton);
    owner.BEAPanel.remove(owner.setCNormalForm);
    owner.BEAPanel.remove(owner.editH3XButton);

  }

  /**
   * The height is raised to at least 50 so the fixed 25-pixel button row and the headline still
   * fit. For example, with 400x300 the text area is 390x245 at (5,25), Cancel is at x=5 and OK at
   * x=205, and each button is 192 wide.
   */
  public void setBounds(int x, int y, int width, int height)
  {
    if (height<50)
      {
        height=50;
      } /* ( height<50 ) */ 

    super.setBounds(x,y,width,height);
    headLine.setBounds(5,5,(width)-10,15);
    editTermArea.setBounds(5,25,width-10,height-55);
    CancelButton.setBounds(5,height-25,(width/2)-8,20);
    OKButton.setBounds(width/2+5,height-25,(width/2)-8,20);
  }

  /**
   * Closes the panel on Cancel, or on OK only when applyTermToSet reports zero errors. After a
   * failed OK the panel stays open so the user can correct the term.
   */
  class SymAction implements ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      Object object = event.getSource();
      int value=0;
      if (object == OKButton)
        {
          value=applyTermToSet(editTermArea.getText(),set);
        } /* ( object == OKButton ) */ 

      if (((object==OKButton) && (value==0)) || (object==CancelButton))
        {
          if (owner!= null)
            {
              owner.BEAPanel.remove(self);
              owner.setFocused(null);
              owner.BEAPanel.add(owner.setANormalForm);
              owner.BEAPanel.add(owner.editH1XButton);
              owner.BEAPanel.add(owner.setBNormalForm);
              owner.BEAPanel.add(owner.editH2XButton);
              owner.BEAPanel.add(owner.setCNormalForm);
              owner.BEAPanel.add(owner.editH3XButton);
            }
          if (languageSupport!=null)
            {
              languageSupport.deleteObserver(self);
            }
        } /* ( (object==OKButton && value==0) || (object==CancelButton) ) */ 
    }
  }

  /**
   * Returns the number of errors, each already reported through owner.showError. Zero means the
   * set was updated. Parse errors are mapped to message keys by exception type. For type 3, the
   * unknown character is also selected in the text area.
   */
  protected int applyTermToSet(String term, mySet set)
  {
    int errors =0;
    Parser p = null;
    String[] vars = null;
    boolean expOcc = false;
    int k = 0;
    int vars_cnt = 0;
    element[] groundSet = set.getGroundSet();
    int maxElements = set.getMaxElements();

    if (term.compareTo("")!=0)
      {
        try
          {
                  p= new Parser(term,"/*+");
                  vars = p.getVars();
            } /* ( try ) */ catch (ParserException exp)
              {
                expOcc = true;
                switch (exp.Type)
                  {
                    case 0: /* malformed expression */
                      errors++;
                      owner.showError("EXP_error_malformed");
                      break;

                    case 1: /* missing closing parenthesis */
                      errors++;
                      owner.showError("EXP_error_paren");
                      break;

                    case 3: /* unknown character */
                      errors++;
                      owner.showError("EXP_error_char");
                      editTermArea.select(exp.UnknownCharPos,exp.UnknownCharPos+1);
                      break;

                    default:
                      errors++;
                      owner.showError("EXP_error_unknown");
                      break;
                  } /* ( exp.Type ) */ 
            } /* ( catch (ParserException exp) ) */ 
            if (expOcc == false) {
                   /*
        * Test if the expression only uses a correct choice of variables.
        */
                  if (vars!=null)
            {
                  // Stops at the first variable that is not one of x0, x1, x2 or x3. If the count
                  // falls short of vars.length, at least one variable name is not allowed.
                  for (vars_cnt=0; (vars_cnt< vars.length)&&((vars[vars_cnt].compareTo("x0")==0)||(vars[vars_cnt].compareTo("x1")==0)||(vars[vars_cnt].compareTo("x2")==0)||(vars[vars_cnt].compareTo("x3")==0)) ; vars_cnt++);
                  if (vars_cnt != vars.length)
                  {
                    errors++;
                    owner.showError("EXP_error_vars");
                  }
                  else {   /*
                    * Now apply the expression to all elements of the fillset.
                    * First for the groundset.
                    */
              for (int i =0; i<maxElements;i++)
                {
                        // Variable xj is set from bit j of the index i, where k = 2^j. For
                        // example, i=5 (binary 0101) gives x0 and x2 true, and x1 and x3 false.
                        for(int j=3;j>=0;j--)
                        {
                                k=(int)Math.round(Math.pow(2.0,j));
                                try
                      { if((i&k)!=0)
                              p.setVar(new StringBuilder("x").append(j).toString(), true);
                              else
                                p.setVar(new StringBuilder("x").append(j).toString(), false);
                      } /* (try) */ catch (ParserException exp2)
                              {
                            /* type 4: variable not used in the expression */
                            if(exp2.Type != 4)
                            {
                                      // Type 4 means the variable does not occur in the term,
                                      // which is expected for terms that use fewer variables. It
                                      // is ignored and not counted.
                                      owner.showError("EXP_error_unknown");
                                      errors++;
                            }
                              } /* (catch) */
                       } /* (for(j ...) */
                        // The set membership of index i follows the evaluated result directly.
                        if (p.eval())
                                set.addIndex(i);
                              else
                        set.removeIndex(i);
              } /* ( for (int i =0; i<maxElements;i++) ) */
            } /* ( else ) */ 
        }
            else
              {
                       /*
            * If there are no variables then simply return an empty or a completely filled hilfset. Every other result does make no sence.
            */
                      if (p.eval())
                {
                // A term with no variables is constant, so the set becomes either every index or
                // empty.
                for(int i=0; i<maxElements;i++)
                       set.addIndex(i);
                }
                else
                  set.clear();
              } /* ( else ) */ 
            /*
     * Then refresh the painting of the elements of the fillset
     */
        for (int i =0; i<maxElements;i++)
      {
        // Every ground element's show position is recomputed, because any of them may have changed
        // membership.
        owner.vennPanel.setShowPositionSet(groundSet[i]);
      }
        owner.updateAll();
        editTermArea.setText(term);
      } /* ( expOcc==false) */
    } /* ( term not empty ) */
    else
      {
        errors++;
        owner.showError("EXP_error_empty");
      } /* ( else ) */ 
    return(errors);
  }

  class SymMouse extends MouseAdapter
  {
    /**
     * Maps the hovered component to a hint key. Components that match no key get no hint.
     */
    public void mouseEntered(MouseEvent event)
    {
            String text;
      Object object = event.getSource();
            if (object == this || object == headLine) text = "EXP_hint_default";
            else if (object == OKButton) text = "EXP_hint_OKButton";
            else if (object == CancelButton) text = "EXP_hint_CancelButton";
            else if (object == editTermArea) text = "EXP_hint_editTermArea";
            else  text = "";
                  if (text.length()!=0)
            {
                  if (owner!=null)
          owner.showHint(text);
            } /* ( (text.length()!=0) ) */ 
    }
  }

  /**
   * Reacts only to notifications from languageSupport. Each label falls back to an English default
   * when the bundle value is null or empty.
   */
  public void update(Observable o,Object arg)
  {
    String OKLabel=null;
    String cancelLabel=null;
    String headLineLabel=null;
          String name = null;

    if (o==languageSupport)
      {

              if (languageSupport!=null)
        {
          OKLabel=languageSupport.getValue("EXP_OK");
          cancelLabel=languageSupport.getValue("EXP_cancel");
          headLineLabel=languageSupport.getValue("EXP_headLine");
        } /* ( languageSupport!=null ) */ 
            if (OKLabel==null)
        {
          OKLabel="OK";
        } /* ( OKLabel==null ) */ 
        else
        {
          if (OKLabel.length()==0)
            {
              OKLabel="OK";
            } /* ( OKLabel.length()==0 ) */ 
        } /* ( else ) */
            OKButton.setLabel(OKLabel);
            if (cancelLabel==null)
        {
          cancelLabel="cancel";
        } /* ( cancelLabel==null ) */ 
        else
        {
          if (cancelLabel.length()==0)
            {
              cancelLabel="cancel";
            } /* ( cancelLabel.length()==0 ) */ 
        } /* ( else ) */

      if (headLineLabel==null)
          {
            // The headline text is reset here before the set name is appended below. This keeps
            // repeated language changes from piling up names.
            headLine.setText("edit term");
          }
          else
            {
              if (headLineLabel.length()==0)
                {
                  headLine.setText("edit term");
                } /* ( headLineLabel.length()==0 ) */ 
                else
                  {
                    headLine.setText(headLineLabel);
                  } /* ( else ) */ 
            } /* ( else ) */ 
         name = set.getName();
         // A set name such as "M1" is shown as "h1(x)", which gives, for example, "edit term
         // h1(x)".
         if (name.charAt(0)=='M'&&(name.length()>1)) name =new StringBuilder("h").append(name.substring(1)).append("(x)").toString();
         headLine.setText(new StringBuilder(headLine.getText()).append(" ").append(name).toString());

      CancelButton.setLabel(cancelLabel);
    } /* ( o==languageSupport ) */ 
  }
}
