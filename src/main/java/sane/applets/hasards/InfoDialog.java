/*
 * An AWT dialog that shows one of seven explanatory texts about hazards in logic circuits, in
 * German or English, as a heading label, five body lines and an OK button. The constructor builds
 * a fixed component tree with no layout manager. Text then fills the labels for a chosen topic and
 * repositions the body lines, and show centres the dialog over its parent before displaying it.
 * Closing the window or pressing OK only hides the dialog, so the same instance can be filled
 * again with Text and shown again.
 */
package sane.applets.hasards;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Rectangle;

public class InfoDialog extends Dialog
{
	/**
	 * OK button; handleEvent matches it by identity to route its action event to button1_Clicked.
	 */
	Button button1;
	/**
	 * Centred heading label; the body lines Zeile1 to Zeile5 below it are placed by absolute
	 * coordinates, because the dialog has no layout manager.
	 */
	Label Title;
	Label Zeile3;
	Label Zeile4;
	Label Zeile2;
	Label Zeile5;
	Label Zeile1;

	/**
	 * Fills the heading and five body lines for topic Punkt (1 to 7), in German when deutsch is
	 * true and otherwise in English, sets a matching window title and lays out the body lines
	 * again. A Punkt outside 1 to 7 matches no case, so the labels keep their previous text while
	 * the title and layout are still updated. Topics with fewer lines blank the unused labels with
	 * empty strings so that text from an earlier topic does not stay visible.
	 */
	public void Text (int Punkt, boolean deutsch)
	{
		if (deutsch)
		{
			
			switch (Punkt)
			{
				case 1 :
				{
					Title.setText ("Hasards ...");
					Zeile1.setText ("... sind Störungen der Ausgangsbelegung, die beim Wechsel der");
					Zeile2.setText ("Eingangsbelegung (bedingt  durch unterschiedliche Signallauf-");
					Zeile3.setText ("zeiten) auftreten können.");
					Zeile4.setText ("Bei sequentiellen Schaltungen können Hasards in der Rückführ-");
					Zeile5.setText ("ung (Races) zu fehlerhaften Folgezuständen führen.");
					break;
				}
				case 2 :
				{
					Title.setText ("Funktionshasards ...");
					Zeile1.setText ("... entstehen durch einen gleichzeitigen Belegungswechsel");
					Zeile2.setText ("von mehr als einer Variable.");
					Zeile3.setText ("Diese Hasards können vermieden werden durch geeignete Be-");
					Zeile4.setText ("legungswechsel (Gray-Codierung), durch Taktung oder durch");
					Zeile5.setText ("eine Verzögerung (RC-Glieder am Ausgang).");
					break;
				}
				case 3 :
				{
					Title.setText ("Strukturhasards ...");
					Zeile1.setText ("... entstehen bei Schaltungen mit mehr als einer Stufe, durch den Wechsel");
					Zeile2.setText ("von einen Block in einen angrenzenden Block (keine  überlappende Blöcke).");
					Zeile3.setText ("Diese Hasards können vermieden  werden durch die Realisierung redundanter");
					Zeile4.setText ("Primkonjunktionen (überlappende Blöcke im  Karnaugh-Plan) oder durch Tak-");
					Zeile5.setText ("tung.");
					break;
				}
				case 4 :
				{
					Title.setText ("statische Funtkionshasards ...");
					Zeile1.setText ("... treten beim gleichzeitigen Wechsel von  2 Variablen  auf, gekenn-");
					Zeile2.setText ("zeichnet durch eine kurzzeitige Unterbrechung der statischen Y-Werte.");
					Zeile3.setText ("Es  wird unterschieden  in '1' Hasards (Störung des 1-Ausgangs (Y=1))");
					Zeile4.setText ("und in '0' Hasards (Störung des 0-Ausgangs (Y=0))");
					Zeile5.setText ("");
					break;
				}
				case 5 :
				{
					Title.setText ("dynamische Funtkionshasards ...");
					Zeile1.setText ("... treten beim gleichzeitigen Wechsel von mehr als 2 Variablen auf.");
					Zeile2.setText ("Die Hasards werden  nach der Änderung des Y-Wertes benannt, von");
					Zeile3.setText ("'1' nach '0' (dynamischer 1-0 Hasard) und von '0' nach '1' (dy-");
					Zeile4.setText ("namischer 0-1 Hasard).");
					Zeile5.setText ("");
					break;
				}
				case 6 :
				{
					Title.setText ("statische Strukturhasards ...");
					Zeile1.setText ("... treten  beim  Wechsel von einen Block in einen angrenzenden Block");
					Zeile2.setText ("auf. Es wird in '0' und '1' Hasards unterschieden.");
					Zeile3.setText ("Statische '0' Strukturhasards können in einer 'OR/AND' (NOR) Struktur,");
					Zeile4.setText ("statische  '1' Strukturhasards  können  in einer  'AND/OR'");
					Zeile5.setText ("(NAND) Struktur entstehen.");
					break;
				}
				case 7 :
				{
					Title.setText ("dynamische Strukturhasards ...");
					Zeile1.setText ("... treten bei Schaltungen mit mehr als 2 Stufen auf. Sie entstehen");
					Zeile2.setText ("durch die Überlagerung von statischen Strukturhasards der vorherge-");
					Zeile3.setText ("henden Stufen.");
					Zeile4.setText ("Durch Vermeidung der statischen Strukturhasards werden auch die dy-");
					Zeile5.setText ("namischen Strukturhasards vermieden.");
					break;
				}
			}
			this.setTitle ("Informationen über Hasards...");
		} else
		{
			switch (Punkt)
			{
				case 1 :
				{
					Title.setText ("Hazards ...");
					Zeile1.setText ("... are disturbances of the output values, which appears while");
					Zeile2.setText ("changing input values (depending on different signal runtimes).");
					Zeile3.setText ("Hazards can put on to faulty follow-states on sequentious circuits.");
					Zeile4.setText ("");
					Zeile5.setText ("");
					break;
				}
				case 2 :
				{
					Title.setText ("functional Hazards ...");
					Zeile1.setText ("... appear on simultaneous change on more than one input-parameters.");
					Zeile2.setText ("This hazards can be avoided by using suitable changing of input-values");
					Zeile3.setText ("(Gray-coding), by clocking or by delaying the output (RC-units).");
					Zeile4.setText ("");
					Zeile5.setText ("");
					break;
				}
				case 3 :
				{
					Title.setText ("structural Hazards ...");
					Zeile1.setText ("... appear on circuits with more than one levels, through changing");
					Zeile2.setText ("from one block to a neighbourous block (no overlapping).");
					Zeile3.setText ("This hazards can be avoid through realizing of \"Primconjunctions\"");
					Zeile4.setText ("(overlapping blocks in \"karnaugh-table\" or by clocking.");
					Zeile5.setText ("");
					break;
				}
				case 4 :
				{
					Title.setText ("static functional Hazards ...");
					Zeile1.setText ("... appear on simultaneous change on more than one input-parameters,");
					Zeile2.setText ("characterized through a short interruption of the static y-values.");
					Zeile3.setText ("We devide '1'-hazards (disturbances of the 1-output (y=1))");
					Zeile4.setText ("from '0'-hazards (disturbances of the 0-output (y=0)).");
					Zeile5.setText ("");
					break;
				}
				case 5 :
				{
					Title.setText ("dynamic functional Hazards ...");
					Zeile1.setText ("... appear on simultaneous change on more than two input-parameters.");
					Zeile2.setText ("The hazards are named by changing of y-values:");
					Zeile3.setText ("'1' to '0' (dynamic 1-0 hazard)");
					Zeile4.setText ("'0' to '1' (dynamic 0-1 hazard).");
					Zeile5.setText ("");
					break;
				}
				case 6 :
				{
					Title.setText ("static structural Hazards ...");
					Zeile1.setText ("... appear on changing from one block to a neighbourous block.");
					Zeile2.setText ("We devide '0' from '1' hazards.");
					Zeile3.setText ("Static '0' structural hazards can appear on a 'or/and' (nor) structure,");
					Zeile4.setText ("static '1' structural hazards can appear on a 'and/or'");
					Zeile5.setText ("(nand) structure.");
					break;
				}
				case 7 :
				{
					Title.setText ("dynamic structural Hazards ...");
					Zeile1.setText ("... emerges on circuits with more than two levels. They appear");
					Zeile2.setText ("because of overlapping of static structural hazards of the");
					Zeile3.setText ("previous levels.");
					Zeile4.setText ("By avoiding of static hazards the dynamic structural hazards ");
					Zeile5.setText ("can be avoided.");
					break;
				}
			}
			this.setTitle ("Informations about Hazards...");
		}		
		
		// All five lines are measured with Zeile1's font metrics, so the layout assumes the labels
		// share one font.
		FontMetrics fm = Zeile1.getFontMetrics (Zeile1.getFont());
		// Every line gets the same left edge, taken from the width of Zeile1's text so the block
		// is roughly centred on that first line, then moved 15 px left. Rows start 55 px below the
		// top inset and step 30 px, replacing the positions set by the constructor. Example: with
		// a dialog width of 546 and Zeile1 measuring 400 px, x = (546 - 400) / 2 - 15 = 58.
		Zeile1.reshape ((bounds().width - fm.stringWidth (Zeile1.getText()))/2-15, insets().top+55, fm.stringWidth (Zeile1.getText()+10), 21);
		Zeile2.reshape ((bounds().width - fm.stringWidth (Zeile1.getText()))/2-15, insets().top+85, fm.stringWidth (Zeile2.getText()+10), 21);
		Zeile3.reshape ((bounds().width - fm.stringWidth (Zeile1.getText()))/2-15, insets().top+115, fm.stringWidth (Zeile3.getText()+10), 21);
		Zeile4.reshape ((bounds().width - fm.stringWidth (Zeile1.getText()))/2-15, insets().top+145, fm.stringWidth (Zeile4.getText()+10), 21);
		Zeile5.reshape ((bounds().width - fm.stringWidth (Zeile1.getText()))/2-15, insets().top+175, fm.stringWidth (Zeile5.getText()+10), 21);
		
	}
	
					
	/**
	 * Called from handleEvent on the OK button's action; it hides rather than disposes, so the
	 * dialog and its labels stay available for reuse.
	 */
	void button1_Clicked (Event event)
	{
		this.hide();
	}

	public InfoDialog (Frame parent, boolean modal)
	{
		super (parent, modal);

		setLayout (null);
		// Creates the native peer before any insets are read. Without a peer, insets() reports
		// zero margins and every offset below would ignore the window border.
		addNotify ();
		// Sizes the window so the usable area is 538 x 288 whatever the platform's border widths
		// are.
		resize (insets().left + insets().right + 538, insets().top + insets().bottom + 288);
		setBackground (new Color (12632256));
		button1 = new Button ("OK");
		button1.reshape (insets().left + 228,insets().top + 228,97,36);
		add (button1);
		Title = new Label ("Title", Label.CENTER);
		Title.reshape (insets().left + 0,insets().top + 24,468,21);
		add (Title);
		Zeile3 = new Label ("Zeile 3");
		Zeile3.reshape (insets().left + 0,insets().top + 120,468,21);
		add (Zeile3);
		Zeile4 = new Label ("Zeile 4");
		Zeile4.reshape (insets().left + 0,insets().top + 144,468,21);
		add (Zeile4);
		Zeile2 = new Label ("Zeile 2");
		Zeile2.reshape (insets().left + 0,insets().top + 96,468,21);
		add (Zeile2);
		Zeile5 = new Label ("Zeile 5");
		Zeile5.reshape (insets().left + 0,insets().top + 168,468,21);
		add (Zeile5);
		Zeile1 = new Label ("Zeile 1");
		Zeile1.reshape (insets().left + 0,insets().top + 72,468,21);
		add (Zeile1);

		setTitle ("Informationen über Hasards...");
		setResizable (false);
	}

	/**
	 * Behaves like the two-argument constructor but replaces the default German window title with
	 * the given one; a later call to Text overwrites it again.
	 */
	public InfoDialog (Frame parent, String title, boolean modal)
	{
		this (parent, modal);
		setTitle (title);
	}

	/**
	 * Centres the dialog over its parent's bounds before showing it. Example: a parent at (100,
	 * 50) sized 800 x 600 and a dialog of 546 x 314 give x = 100 + (800 - 546) / 2 = 227 and y =
	 * 50 + (600 - 314) / 2 = 193. A dialog larger than its parent gets a negative offset and
	 * extends past the parent's left and top edges.
	 */
	public synchronized void show ()
	{
		Rectangle bounds = getParent ().bounds();
		Rectangle abounds = bounds();

		move (bounds.x + (bounds.width - abounds.width)/ 2,
		      bounds.y + (bounds.height - abounds.height)/2);

		super.show();
	}
	
	/**
	 * Uses the old AWT event model. Closing the window hides it and returns true so the event is
	 * consumed, and the OK button's action goes to button1_Clicked. Every other event falls
	 * through to Dialog's default handling.
	 */
	public boolean handleEvent (Event event)
	{
		if (event.id == Event.WINDOW_DESTROY) {
			this.hide();
			return true;
		}
		if (event.target == button1)
		{
			if (event.id == Event.ACTION_EVENT)
			{
				button1_Clicked (event);
				return true;
			}
		}
		return super.handleEvent (event);
	}
}
