/*
 * Shows truth tables as aligned plain text and parses pasted text back into a TruthTableModel. The
 * export tab fills a read-only area through export when show is called, and the import tab turns
 * the edited text into a new model through import_, handing it to every registered
 * DataTransferListener. As an Observer of BundleSupport, update relabels every button, label and
 * tab whenever the strings change. import_ makes two passes: one checks the whole text and reports
 * the first error in info_dialog, and a second builds the table.
 */
package sane.applets.gParameter.context.datatransfer;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextArea;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.StringTokenizer;
import java.util.Vector;

import sane.applets.gParameter.core.InfoArea;
import sane.applets.gParameter.core.InfoDialog;
import sane.applets.gParameter.core.TabItem;
import sane.applets.gParameter.core.TabPanel;
import sane.applets.gParameter.core.truthtable.TruthTableModel;
import sane.tools.i18n.BundleSupport;

/**
 * Independent dialog for the transfer of data
 *
 * The dialog exchanges truth tables as plain text.
 */
public class ImportExportDialog
		extends Frame
		implements Observer {

	/**
	 * Source of every visible string; the constructor registers this dialog with it so update runs
	 * again whenever the strings change.
	 */
	private BundleSupport support;
	/**
	 * Created on the first add; null simply means there are no listeners yet.
	 */
	private Vector listenerDB;

	private Button ok_button;
	private Button cancel_button;
	private Button close_button;
	private Button import_button;
	private Button mark_button;
	private Button clear_button;

	private InfoArea info;

	private TextArea imp_ta;
	private TextArea exp_ta;

	private TabPanel tabpanel;
	private Panel imp_panel;
	private Panel exp_panel;
	private Panel ibutton_panel;
	private Panel ebutton_panel;
	private Panel button_panel;

	private InfoArea imp_label;
	private InfoArea exp_label;

	private InfoDialog info_dialog;

	/**
	 * support must be assigned before setupUI, because setupUI reads labels from it and ends by
	 * calling update; info_dialog is needed only later, by import_.
	 */
	public ImportExportDialog (BundleSupport aSupport) {
		super ();
		support = aSupport;
		support.addObserver (this);

		setBackground (Color.lightGray);
		setupUI ();

		info_dialog = new InfoDialog (aSupport);
	}

	/**
	 * Functions to support the listeners
	 * Method is synchronized to avoid concurrency at runtime.
	 */
	public synchronized void addDataTransferListener (DataTransferListener l) {
		// contains keeps a listener from being registered twice and so from being notified twice
		// per import.
		if (listenerDB == null)
			listenerDB = new Vector ();
		if (!listenerDB.contains (l))
			listenerDB.addElement (l);
	}

	/**
	 * Method is synchronized to avoid concurrency at runtime.
	 */
	public synchronized void removeDataTransferListener (DataTransferListener l) {
		if (listenerDB != null)
			listenerDB.removeElement (l);
	}

	/**
	 * Every listener receives the same model instance, in registration order; with no listener
	 * registered the model is dropped.
	 */
	private void notifyImport (TruthTableModel t) {
		if (listenerDB != null) {
			Enumeration listeners = listenerDB.elements ();
			while (listeners.hasMoreElements ()) {
				((DataTransferListener) listeners.nextElement ()).importTable (t);
			}
		}
	}

	public boolean action (Event evt, Object arg) {
		if (evt.target == close_button) {
			this.hide ();
			return (true);
		} else if (evt.target == cancel_button) {
			this.hide ();
			return (true);
		} else if (evt.target == mark_button) {
			selectTable ();
			return (true);
		} else if (evt.target == import_button) {
			// import_ returns null after it has already shown its own error, so listeners hear
			// only of tables that passed every check.
			TruthTableModel model = import_ (imp_ta.getText ());
			if (model != null)
				notifyImport (model);
			return (true);
		} else if (evt.target == clear_button) {
			imp_ta.setText ("");
			return (true);
		} else if (evt.target instanceof TabItem) {
			if (evt.arg.equals (support.getValue ("ImpExpDlg.export"))) {
				selectTable ();
				return (true);
			} else if (evt.arg.equals (support.getValue ("ImpExpDlg.import"))) {
				imp_ta.requestFocus ();
				return (true);
			}
		}
		return (false);
	}

	public boolean handleEvent (Event evt) {
		// Closing the window only hides the frame, so show can display it again with all state
		// kept.
		if (evt.id == Event.WINDOW_DESTROY) {
			this.hide ();
			return (true);
		}
		return (super.handleEvent (evt));
	}

	public void update (Observable obs, Object obj) {
		if (obs instanceof BundleSupport) {
			setTitle (support.getValue ("ImpExpDlg.title"));
			String s;

			// The captions act as tab keys, so the tabs are removed and added again with the new
			// strings instead of being renamed, and the export tab is selected.
			tabpanel.removeAllItems ();
			tabpanel.addItem (support.getValue ("ImpExpDlg.import"), imp_panel);
			tabpanel.addItem (s = support.getValue ("ImpExpDlg.export"), exp_panel);
			tabpanel.select (s);
			selectTable ();

			close_button.setLabel (support.getValue ("buttons.CloseButton"));
			close_button.invalidate ();
			button_panel.invalidate ();

			import_button.setLabel (support.getValue ("ImpExpDlg.import"));
			import_button.invalidate ();
			mark_button.setLabel (support.getValue ("ImpExpDlg.mark"));
			mark_button.invalidate ();
			clear_button.setLabel (support.getValue ("ImpExpDlg.clear"));
			clear_button.invalidate ();

			imp_label.setLabel (support.getValue ("ImpExpDlg.import_label"));
			imp_label.invalidate ();
			exp_label.setLabel (support.getValue ("ImpExpDlg.export_label"));
			exp_label.invalidate ();

			this.invalidate ();
			this.validate ();
			button_panel.validate ();
			close_button.validate ();
			import_button.validate ();
			mark_button.validate ();
			clear_button.validate ();
			imp_label.validate ();
			exp_label.validate ();
		}
	}

	/**
	 * The text is set before pack so the packed size fits the new content. If pack or center
	 * throws, the frame falls back to 600 by 400 and is still shown with its text selected.
	 */
	public void show (TruthTableModel aTable) {
		String o = export (aTable);
		exp_ta.setText (o);
		tabpanel.select (support.getValue ("ImpExpDlg.export"));
		tabpanel.show ();

		this.hide ();
		try {
			pack ();
			center ();
			super.show ();
			selectTable ();
		} catch (Exception e) {
			resize (600, 400);
			super.show ();
			selectTable ();
		}
	}

	/**
	 * Builds both tab pages, then calls update to apply the labels and select the export tab.
	 */
	private void setupUI () {
		BorderLayout layout = new BorderLayout ();
		this.setLayout (layout);

		tabpanel = new TabPanel ();
		add ("Center", tabpanel);

		button_panel = new Panel ();
		close_button = new Button (support.getValue ("buttons.CloseButton"));
		button_panel.add (close_button);
		add ("South", button_panel);

		imp_panel = new Panel ();
		imp_panel.setLayout (new BorderLayout ());

		imp_label = new InfoArea (support.getValue ("ImpExpDlg.import_label"));
		imp_panel.add ("North", imp_label);

		imp_ta = new TextArea (16, 50);
		imp_ta.setFont (new Font ("Courier", Font.PLAIN, 12));
		imp_panel.add ("Center", imp_ta);

		ibutton_panel = new Panel ();
		// Eight grid rows hold only two buttons, so the buttons stay small at the top of the
		// column.
		ibutton_panel.setLayout (new GridLayout (8, 1, 10, 10));
		import_button = new Button (support.getValue ("ImpExpDlg.import"));
		ibutton_panel.add (import_button);
		clear_button = new Button (support.getValue ("ImpExpDlg.clear"));
		ibutton_panel.add (clear_button);
		imp_panel.add ("East", ibutton_panel);

		tabpanel.addItem (support.getValue ("ImpExpDlg.import"), imp_panel);

		exp_panel = new Panel ();
		exp_panel.setLayout (new BorderLayout ());

		exp_label = new InfoArea (support.getValue ("ImpExpDlg.export_label"));
		exp_panel.add ("North", exp_label);

		exp_ta = new TextArea (16, 50);
		exp_ta.setFont (new Font ("Courier", Font.PLAIN, 12));
		exp_ta.setEditable (false);
		exp_ta.setBackground (Color.white);
		exp_panel.add ("Center", exp_ta);

		ebutton_panel = new Panel ();
		mark_button = new Button (support.getValue ("ImpExpDlg.mark"));
		ebutton_panel.add (mark_button);
		exp_panel.add ("East", ebutton_panel);

		tabpanel.addItem (support.getValue ("ImpExpDlg.export"), exp_panel);

		update (support, null);
	}

	/**
	 * Example: on a 1024x768 screen a 600x400 frame is moved to (212, 184).
	 */
	private void center () {
		Dimension screen = getToolkit ().getScreenSize ();
		Dimension dialog = size ();
		move (screen.width / 2 - dialog.width / 2, screen.height / 2 - dialog.height / 2);
	}

	/**
	 * Pads with spaces up to size, on the left when before is true (right-aligned) and on the
	 * right otherwise; longer strings come back unchanged. Example: "7" with size 3 and before
	 * true gives "  7".
	 */
	private String FillUp (String s, int size, boolean before) {
		String x = s;
		int ls = s.length ();

		if (before) {
			if (ls < size)
				for (int i = 0; i < size - ls; i++) x = " " + x;
		} else if (ls < size)
			for (int i = 0; i < size - ls; i++) x = x + " ";
		return (x);
	}

	/**
	 * EXPORT a given Table
	 */
	private String export (TruthTableModel model) {
		// First pass measures column widths: maxlength[0] is the width of the row count (16 rows
		// gives 2, enough for indices up to 15), maxlength[1] the widest index set string, and
		// maxlength[j+2] the widest value of output column j.
		int rows = model.getNumRows ();
		int outvars = model.getOutCardinality ();
		int[] maxlength = new int[outvars + 2];

		StringBuffer output = new StringBuffer ("");
		String s = String.valueOf (model.getNumRows ());
		maxlength[0] = s.length ();
		for (int i = 1; i < outvars + 2; i++)
			maxlength[i] = 0;

		for (int i = 0; i < rows; i++) {
			s = model.getLambdaElement (i).getIndexSetString ();
			if (maxlength[1] < s.length ()) maxlength[1] = s.length ();
			for (int j = 0; j < outvars; j++) {
				s = model.getLambdaElement (i).getBinVectorElement (j);
				if (maxlength[j + 2] < s.length ()) maxlength[j + 2] = s.length ();
			}
		}

		// Each line reads right-aligned index, " | ", padded index set, " |", then each output
		// preceded by a space; with 16 rows, row 3 begins " 3 | ".
		for (int i = 0; i < rows; i++) {
			s = FillUp (String.valueOf (i), maxlength[0], true);
			output.append (s + " | ");
			s = FillUp (model.getLambdaElement (i).getIndexSetString (), maxlength[1], false);
			output.append (s + " |");
			for (int j = 0; j < outvars; j++) {
				s = FillUp (model.getLambdaElement (i).getBinVectorElement (j), maxlength[j + 2], false);
				output.append (" " + s);
			}
			// No newline after the last row, so the text has no trailing empty line.
			if (i < rows - 1) output.append ("\n");
		}
		s = output.toString ();
		return (s);
	}

	/**
	 * IMPORT the Table
	 *
	 */
	private TruthTableModel import_ (String Table) {
		int i = 0, j = 0;
		int tcount = 0, index = 0;
		int rowcount = 0;
		StringTokenizer rows, st;
		String row, token;

		// StringTokenizer merges consecutive newlines, so blank lines never appear; countTokens is
		// zero only when the text has no characters besides newlines.
		rows = new StringTokenizer (Table, "\n");
		// Anzahl der Zeilen
		if (rows.countTokens () > 0) {
			// Verarbeiten jeder Zeile
			while (rows.hasMoreTokens ()) {
				rowcount++;
				row = rows.nextToken ();
				// Both '|' and ' ' split a row, giving tokens index, index set, then one per
				// output. Lines made only of these characters yield no tokens and are skipped
				// without advancing i.
				st = new StringTokenizer (row, "| ");
				if (st.countTokens () > 0) {
					// Prüfung der Spaltenanzahl !
					if (tcount == 0)
						tcount = st.countTokens ();
					else {
						if (tcount != st.countTokens ()) {
							info_dialog.show ("ImpExpDlg.countTokens", "ErrorDialog.Title");
							return (null);
						}
					}

					// Prüfung des Index
					token = st.nextToken ();
					try {
						// The index must be a whole number equal to the count of earlier non-empty
						// rows, so rows have to run 0, 1, 2 and so on without gaps.
						index = Integer.valueOf (token).intValue ();
					} catch (NumberFormatException e) {
						info_dialog.show ("ImpExpDlg.rowindex", "ErrorDialog.Title");
						return (null);
					}

					// Zugriffsregel
					if (index != i) {
						info_dialog.show ("ImpExpDlg.indexseries", "ErrorDialog.Title");
						return (null);
					}
					i++;
				}
			}
		} else {
			// Leere Eingabe
			info_dialog.show ("ImpExpDlg.empty", "ErrorDialog.Title");
			return (null);
		}

		// Berechnen der Input-Variablen
		int in_vars = (int) Math.round (Math.log (i) / Math.log (2));
		// Berechnen der Output-Variablen
		int out_vars = tcount - 2;

		// Prüfung der Anzahl der Zeilen
		if (Math.pow (2, in_vars) != i) {
			// The row count must be a power of two: 8 rows give in_vars 3 and pass, while 6 rows
			// give round(2.585) = 3 and fail because 8 differs from 6. If no row had tokens,
			// log(0) rounds to a long whose int cast is 0, and 2^0 = 1 differs from 0, so this
			// check fails too.
			info_dialog.show ("ImpExpDlg.countRows", "ErrorDialog.Title");
			return (null);
		}
		// A single row passes the power-of-two check with in_vars 0 and is rejected here.
		if (in_vars <= 0) {
			info_dialog.show ("ImpExpDlg.noInVars", "ErrorDialog.Title");
			return (null);
		}
		// Rows holding only an index and an index set give out_vars 0.
		if (out_vars <= 0) {
			info_dialog.show ("ImpExpDlg.noOutVars", "ErrorDialog.Title");
			return (null);
		}

		// Alle Voraussetzungen sind gegeben. Die Tabelle kann nun gebaut werden.
		TruthTableModel table = new TruthTableModel (in_vars, out_vars);
		// The text area is read again rather than the Table argument; the only caller passes that
		// same text, so these rows are the ones already checked.
		rows = new StringTokenizer (imp_ta.getText (), "\n");
		i = 0;
		// Verarbeiten jeder Zeile
		while (rows.hasMoreTokens ()) {
			// Zuweisen der Elemente
			row = rows.nextToken ();
			// Applying the same tokenizer and skip rule as the first pass keeps i aligned with the
			// indices checked there.
			st = new StringTokenizer (row, "| ");
			// Leere Zeilen wie in der Prüfung überspringen
			if (st.countTokens () == 0)
				continue;
			// Index
			token = st.nextToken ();
			// IndexSet
			token = st.nextToken ();

			try {
				// The model parses the index set string itself; any exception it throws ends the
				// import with an error.
				table.getLambdaElement (i).defineIndexSet (token);
			} catch (Exception e) {
				info_dialog.show ("ImpExpDlg.IndexSet", "ErrorDialog.Title");
				return (null);
			}
			// Output tokens are read only when isDeterminiert returns false; otherwise the rest of
			// the row is ignored. The token count check makes sure nextToken never runs out here.
			if (table.getLambdaElement (i).isDeterminiert () == false) {
				for (j = 0; j < out_vars; j++) {
					token = st.nextToken ();
					try {
						table.getLambdaElement (i).setBinVectorElement (token, j);
					} catch (Exception e) {
						info_dialog.show ("ImpExpDlg.GParams", "ErrorDialog.Title");
						return (null);
					}
				}
			}
			i++;
		}
		return (table);
	}

	/**
	 * Focusing and selecting the whole export text lets the user copy it at once.
	 */
	private void selectTable () {
		exp_ta.requestFocus ();
		exp_ta.selectAll ();
	}
}
