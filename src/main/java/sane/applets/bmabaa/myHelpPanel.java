/*
 * Shows the help text for one component in a read-only text area, with an exit button. The text is
 * looked up under "help_" plus the component name. If that key gives nothing, it falls back to a
 * localized "no help" message, and then to an English default. Pressing exit removes the panel
 * from the owner and asks the owner to add its components back.
 */
package sane.applets.bmabaa;

import java.awt.Button;
import java.awt.Color;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sane.tools.i18n.BundleSupport;

public class myHelpPanel extends myPanel
{
    TextArea helpTextArea= new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
    Button exitButton=new Button();

    MyApplet owner = null;
    myHelpPanel self = null;

    BundleSupport languageSupport= null;

    /**
     * Used only to build the bundle key, so an empty name looks up "help_".
     */
    String componentName= "";

    public myHelpPanel(MyApplet  anOwner, String aComponentName,BundleSupport newLanguageSupport)
    {

        super();

        String exitLabel = null;

        owner= anOwner;

	componentName= aComponentName;
        languageSupport = newLanguageSupport;

        self= this;

        if (languageSupport!=null)
    {
      exitLabel=languageSupport.getValue("exitHelpButton");
    }
      // A missing or empty localized exit label falls back to "exit".
      if (exitLabel==null)
        {
          exitLabel="exit";
        }
          else
                {
                  if (exitLabel.length()==0)
                    {
                      exitLabel="exit";
                    }
        
                }
        setHelpText();
        setLayout(null);

        exitButton.setLabel(exitLabel);
        exitButton.setBackground(Color.lightGray);

        helpTextArea.setEditable(false);

        add(helpTextArea);
        add(exitButton);

        setBounds(10,10,400,300);

        SymAction lSymAction = new SymAction();
        exitButton.addActionListener(lSymAction);

  }

        /**
         * The height is raised to at least 50. The text area takes everything except a bottom
         * strip of 30 pixels, and the exit button spans the full width in the last 25 pixels.
         */
        public void setBounds(int x, int y, int width, int height)
        {
                if (height<50)
                {
                        height=50;
                } /* ( height<50 ) */
                super.setBounds(x,y,width,height);
                helpTextArea.setBounds(5,5,width-10,height-35);
                exitButton.setBounds(5,height-25,width-10,20);
        }

        /**
         * Chooses the text by falling back in order: the component's help, then the localized "no
         * help" message, then the English default.
         */
        protected void setHelpText()
        {
                String helpText = null;
                String temp="";
                int i =0;
                char letter;
                String noHelpAvailable = null;
                if (languageSupport!=null)
                {
                        helpText=languageSupport.getValue("help_"+componentName);
                        noHelpAvailable=languageSupport.getValue("noHelpAvailable");
                } /* ( languageSupport!=null ) */
                if (noHelpAvailable==null)
                {
                        noHelpAvailable="There is no help available!";
                } /* ( noHelpAvailable==null ) */
                else
                {
                        if (noHelpAvailable.length()==0)
                        {
                                noHelpAvailable="There is no help available!";
                        } /* ( noHelpAvailable.length()==0 ) */
                } /* ( else ) */
                if (helpText==null)
                {
                        helpText=noHelpAvailable;
                } /* ( helpText==null ) */
                else
                {
                        if (helpText.length()==0)
                        {
                                helpText=noHelpAvailable;
                        } /* ( helpText.length()==0 ) */
                } /* ( else ) */
		// The area is cleared first so a second call does not append to old text.
		i=0;
		helpTextArea.setText("");
                /* '|' marks a line break in the help text */
                while(i<helpText.length())
                {
                        letter=helpText.charAt(i);
                        if (letter=='|')
                        {
                                temp=new StringBuilder(temp).append('\n').toString();
                                helpTextArea.append(new StringBuilder(" ").append(temp).toString());
                                temp="";
                        }
                        else
                        {
                                temp=new StringBuilder(temp).append(letter).toString();
                        } /* ( else ) */
                        i++;
                }
                // Appends the last line, which has no closing '|'. The check keeps an extra lone
                // space from being added when the text ends in '|'.
                if (temp.length()!=0)
                {
                        helpTextArea.append(new StringBuilder(" ").append(temp).toString());
                } /* ( temp.length()!=0 ) */
        }

        class SymAction implements ActionListener
        {
                public void actionPerformed(ActionEvent event)
                {
                        Object object = event.getSource();
                        if (object == exitButton)
                        {
                                if (owner!=null)
                                {
                                        owner.remove(self);
                                        owner.addAll();
                                } /* ( owner!=null ) */
                        } /* ( object == exitButton ) */
        }
  }


}
