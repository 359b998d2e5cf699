/*
 * Finds static hazards in a sum-of-products formula over X3..X0, where product terms are written
 * as "(..)" and joined by "/", and can add terms that cover a hazard. setHasard starts a search;
 * search_static_Hasard picks a pair of terms into Blocks; Treffer() expands both terms into
 * minterms and stores one-variable-apart pairs, one minterm from each term, in the inherited
 * Treffer array; realTreffer drops pairs that some term of Formel already covers. In AllClick mode
 * every term pair is collected and testeTreffer removes repeats; otherwise the search stops at the
 * first pair with a remaining entry. Vermeidung and NextHasard toggle the covering term or move
 * on, and results reach the enclosing MyApplet as events.
 */
package sane.applets.hasards;

import java.awt.Container;
import java.awt.Event;

class StrukturHasards extends drawStrukturHasard {

	private static final long serialVersionUID = -7933397089602470136L;

	/**
	 * Builds covering terms from the stored minterm pairs: for every pair (Alle) or only the first
	 * pair. Each covering term keeps just the variables whose polarity agrees in both minterms.
	 * Switching Vermeidung off restores the formula or block saved when it was switched on.
	 */
	private void VermeidungsBlock(boolean Alle) {
		String formel = "";
		if (Alle) {
			if (Vermeidung) {
				// Saved before appending, so the else branch can undo the addition by restoring
				// this copy.
				SafeFormel = Formel;

				String formel_a = "";
				byte lauf = 0;
				// Treffer is read as consecutive pairs ended by the 6-character "keiner" entry, so
				// the index moves by two.
				while (Treffer[lauf].length() != 6) {
					formel = "";
					// A literal is kept only when both minterms agree on it. For "X3X2-X1X0" and
					// "X3X2X1X0", X3, X2 and X0 agree and X1 differs, giving "X3&X2&X0".
					if (Treffer[lauf].indexOf("-X3") != -1
							&& Treffer[lauf + 1].indexOf("-X3") != -1)
						formel = "-X3&";
					else if (Treffer[lauf].indexOf("-X3") == -1
							&& Treffer[lauf + 1].indexOf("-X3") == -1)
						formel = "X3&";
					if (Treffer[lauf].indexOf("-X2") != -1
							&& Treffer[lauf + 1].indexOf("-X2") != -1)
						formel = formel.concat("-X2&");
					else if (Treffer[lauf].indexOf("-X2") == -1
							&& Treffer[lauf + 1].indexOf("-X2") == -1)
						formel = formel.concat("X2&");
					if (Treffer[lauf].indexOf("-X1") != -1
							&& Treffer[lauf + 1].indexOf("-X1") != -1)
						formel = formel.concat("-X1&");
					else if (Treffer[lauf].indexOf("-X1") == -1
							&& Treffer[lauf + 1].indexOf("-X1") == -1)
						formel = formel.concat("X1&");
					if (Treffer[lauf].indexOf("-X0") != -1
							&& Treffer[lauf + 1].indexOf("-X0") != -1)
						formel = formel.concat("-X0");
					else if (Treffer[lauf].indexOf("-X0") == -1
							&& Treffer[lauf + 1].indexOf("-X0") == -1)
						formel = formel.concat("X0");
					// When the last variable (X0) is the one that differs, the string ends in "&",
					// and that character is cut off here.
					if (formel.charAt(formel.length() - 1) == '&')
						formel = formel.substring(0, formel.length() - 1);
					formel_a = formel_a.concat("/(".concat(formel.concat(")")));
					lauf++;
					lauf++;

				}
				// Every term was prefixed with "/", so the first character is dropped before
				// minimizing.
				formel_a = formel_a.substring(1, formel_a.length());
				// The covering terms are optimized together and then ORed onto the whole formula.
				Formel = Formel.concat("/".concat(Optimize(formel_a)));
			} else
				Formel = SafeFormel;
		} else {
			if (Vermeidung) {
				// In single-pair mode only the first pair is used, and its term is shown as a
				// third block next to the two terms in Blocks.
				SafeBlocks = Blocks;
				if (Treffer[0].indexOf("-X3") != -1
						&& Treffer[1].indexOf("-X3") != -1)
					formel = "-X3&";
				else if (Treffer[0].indexOf("-X3") == -1
						&& Treffer[1].indexOf("-X3") == -1)
					formel = "X3&";
				if (Treffer[0].indexOf("-X2") != -1
						&& Treffer[1].indexOf("-X2") != -1)
					formel = formel.concat("-X2&");
				else if (Treffer[0].indexOf("-X2") == -1
						&& Treffer[1].indexOf("-X2") == -1)
					formel = formel.concat("X2&");
				if (Treffer[0].indexOf("-X1") != -1
						&& Treffer[1].indexOf("-X1") != -1)
					formel = formel.concat("-X1&");
				else if (Treffer[0].indexOf("-X1") == -1
						&& Treffer[1].indexOf("-X1") == -1)
					formel = formel.concat("X1&");
				if (Treffer[0].indexOf("-X0") != -1
						&& Treffer[1].indexOf("-X0") != -1)
					formel = formel.concat("-X0");
				else if (Treffer[0].indexOf("-X0") == -1
						&& Treffer[1].indexOf("-X0") == -1)
					formel = formel.concat("X0");
				if (formel.charAt(formel.length() - 1) == '&')
					formel = formel.substring(0, formel.length() - 1);
				Blocks = Blocks.concat("/(".concat(formel.concat(")")));
			} else
				Blocks = SafeBlocks;
		}
	}

	/**
	 * Tries to shorten a "/"-joined list of terms by minimizing two groups separately. The result
	 * is used only if it changes the number of "/" separators; otherwise the input is returned
	 * unchanged.
	 */
	private String Optimize(String formel) {
		String ret = formel;
		String formel_a = formel;
		String Spalten = "";
		String Zeilen = "";
		String t_formel = "";

		while (formel_a != "") {
			if (formel_a.indexOf("/") != -1)
				t_formel = formel_a.substring(0, formel_a.indexOf("/"));
			else
				t_formel = formel_a;
			if (formel_a.indexOf("/") != -1)
				formel_a = formel_a.substring(formel_a.indexOf("/") + 1,
						formel_a.length());
			else
				formel_a = "";

			// Terms that contain both X3 and X2 go to Zeilen, and all others go to Spalten. For
			// "(X3&X2&X0)/(X1&X0)", the first term goes to Zeilen and the second to Spalten.
			if (t_formel.indexOf("X3") != -1 && t_formel.indexOf("X2") != -1)
				Zeilen = Zeilen.concat("/".concat(t_formel));
			else
				Spalten = Spalten.concat("/".concat(t_formel));
		}

		if (Spalten != "") {
			Spalten = Spalten.substring(1, Spalten.length());
			Parser p = new Parser();
			Minimierung m = new Minimierung();
			// Each group is parsed with "&" as AND, "/" as OR and "-" as negation, and the parsed
			// form is handed to Minimierung.
			Spalten = m.Minimization(p.Parse(Spalten, "&", "/", "-"));

		}
		if (Zeilen != "") {
			Zeilen = Zeilen.substring(1, Zeilen.length());
			Parser p = new Parser();
			Minimierung m = new Minimierung();
			Zeilen = m.Minimization(p.Parse(Zeilen, "&", "/", "-"));

		}

		// Zusammensetzen der minimierten Teilformeln
		if (Spalten == "" && Zeilen == "")
			ret = formel;
		else if (Spalten == "")
			ret = Zeilen;
		else if (Zeilen == "")
			ret = Spalten;
		else
			ret = Zeilen.concat("/".concat(Spalten));

		// Tests
		int Counter = 0;
		// Counting "/" gives terms minus one. With an equal count the minimized form is not
		// considered smaller, so the original text is kept.
		for (int lauf = 0; lauf < formel.length(); lauf++)
			if (formel.charAt(lauf) == '/')
				Counter++;
		int Counter1 = 0;
		for (int lauf = 0; lauf < ret.length(); lauf++)
			if (ret.charAt(lauf) == '/')
				Counter1++;
		if (Counter1 == Counter)
			ret = formel;
		return ret;
	}

	/**
	 * Toggles the display of hazard-avoiding terms, either for the fixed dynamic formulas or for
	 * the computed static case.
	 */
	protected void Vermeidung() {
		if (dynamisch) {
			if (dyn_Vermeidung)
				dyn_Vermeidung = false;
			else
				dyn_Vermeidung = true;

			// The tested lengths are the lengths of the literal formulas assigned in this method.
			// Each branch therefore swaps a formula for its partner with or without the last
			// product term. For example, the 47-character formula becomes the 60-character one,
			// which adds "+ (X3&X2&X0)".
			if (dyn_Formel.length() == 47) {
				dyn_Formel = "Y =  (X2 + -X1) & ((X2 & X1) + (X3 & -X1 & X0)) + (X3&X2&X0)";
			} else if (dyn_Formel.length() == 60) {
				dyn_Formel = "Y =  (X2 + -X1) & ((X2 & X1) + (X3 & -X1 & X0))";
			}
			// This chain is separate from the one above. The lengths it checks never match the two
			// strings that chain can assign, so at most one swap takes place.
			if (dyn_Formel.length() == 52) {
				dyn_Formel = "Y =  (-X2 + X0) & ((X2 & X1 & X0) + (X3 & -X2 & X1) + (X3 & X1 & X0))";
			} else if (dyn_Formel.length() == 69) {
				dyn_Formel = "Y =  (-X2 + X0) & ((X2 & X1 & X0) + (X3 & -X2 & X1))";
			} else if (dyn_Formel.length() == 49) {
				dyn_Formel = "Y =  (-X3 + -X1) & ((X3 & -X1) + (-X3 & X2 & X0) + (X2&-X1&X0))";
			} else if (dyn_Formel.length() == 63) {
				dyn_Formel = "Y =  (-X3 + -X1) & ((X3 & -X1) + (-X3 & X2 & X0))";
			}
			repaint();

		} else {
			if (Vermeidung)
				Vermeidung = false;
			else
				Vermeidung = true;

			// AllClick decides whether covering terms are made for all stored pairs or only for
			// the displayed one.
			if (AllClick)
				VermeidungsBlock(true);
			else
				VermeidungsBlock(false);
			repaint();
		}
	}

	/**
	 * Removes every stored pair whose two minterms both lie inside some term of Formel, because
	 * such a transition stays covered. Returns true if any pair is left.
	 */
	private boolean realTreffer() {
		String formel = Formel;
		String t_formel = formel.substring(1, formel.indexOf(')'));
		boolean ist_drin1 = false;
		boolean ist_drin2 = false;
		String Term = "";
		byte lauf = 0;
		while (formel.length() > 0) {
			if (formel.indexOf('/') != -1) {
				// The term text starts after its "(" and stops before the first ")". The last term
				// is used whole, and its parentheses hold no variable names, so the containment
				// tests are unaffected.
				t_formel = formel.substring(1, formel.indexOf(')'));
				formel = formel.substring(formel.indexOf('/') + 1, formel
						.length());
			} else {
				t_formel = formel;
				formel = "";
			}
			lauf = 0;
			// For every variable, a pair passes if the term omits that variable or if both
			// minterms have the term's polarity for it. A pair is removed only when all four
			// variables pass.
			while (Treffer[lauf].length() != 6) {
				ist_drin1 = false;
				ist_drin2 = true;
				for (byte lauf_a = 0; lauf_a < 4; lauf_a++) {
					if (lauf_a == 0)
						Term = "X3";
					else if (lauf_a == 1)
						Term = "X2";
					else if (lauf_a == 2)
						Term = "X1";
					else
						Term = "X0";

					if (((t_formel.indexOf("-".concat(Term)) != -1 && Treffer[lauf]
							.indexOf("-".concat(Term)) != -1)
							|| t_formel.indexOf(Term) == -1
							|| (t_formel.indexOf("-".concat(Term)) == -1 && Treffer[lauf]
									.indexOf("-".concat(Term)) == -1))
							&& ((t_formel.indexOf("-".concat(Term)) != -1 && Treffer[lauf + 1]
									.indexOf("-".concat(Term)) != -1)
									|| t_formel.indexOf(Term) == -1
									|| (t_formel.indexOf("-".concat(Term)) == -1 && Treffer[lauf + 1]
											.indexOf("-".concat(Term)) == -1)))
						ist_drin1 = true;
					if (ist_drin1 == false)
						ist_drin2 = false;
					ist_drin1 = false;
				}
				// Shifting by two copies the terminator down as well, and the continue re-checks
				// the same index, which now holds the next pair. For [A,B,C,D,end], removing index
				// 0 gives [C,D,end,…].
				if (ist_drin2) {
					for (byte lauf_b = lauf; Treffer[lauf_b + 1].length() != 6; lauf_b++)
						Treffer[lauf_b] = Treffer[lauf_b + 2];
					continue;
				}
				lauf++;
				lauf++;
			}
		}
		// The number of entries before the terminator is counted; zero means every pair was
		// covered.
		lauf = 0;
		while (Treffer[lauf].length() != 6)
			lauf++;
		if (lauf == 0)
			return false;
		else
			return true;
	}

	/**
	 * Moves to the next hazard. Any shown covering block is undone first, then the next stored
	 * pair is shown in single-pair mode, or a new search starts.
	 */
	protected void NextHasard() {
		byte lauf = 0;
		noHasard[0] = false;
		noHasard[1] = false;
		if (Vermeidung)
			Blocks = SafeBlocks;
		Vermeidung = false;
		while (Treffer[lauf].length() != 6)
			lauf++;
		// More than two entries means a second pair exists. Shifting by two discards the first
		// pair: [A,B,C,D,end] becomes [C,D,end,…].
		if (!AllClick && lauf > 2) {
			lauf = 1;
			while (Treffer[lauf].length() != 6) {
				Treffer[lauf - 1] = Treffer[lauf + 1];
				lauf++;
				repaint();
			}
		} else {
			// Marking the list empty makes Treffer() start from scratch during the new search.
			Treffer[0] = "keiner";
			setHasard();
			return;
		}
	}

	/**
	 * Runs a hazard search and reports the outcome to the enclosing MyApplet: event id 10001 when
	 * no hazard is found, 10002 when one is found.
	 */
	private void setHasard() {
		Container firstParent = this.getParent();
		// The component must sit inside a MyApplet. Otherwise getParent eventually yields null.
		while (!(firstParent instanceof MyApplet))
			firstParent = firstParent.getParent();

		// A formula starting with '1' or '0', or one with a single term, is reported without
		// searching, because at least two terms are needed for a pair.
		if (Formel.charAt(0) == '1' || Formel.charAt(0) == '0'
				|| Formel.indexOf("/") == -1) {
			firstParent.handleEvent(new Event(this, 10001, null));
			Hasard = false;
		} else {
			search_static_Hasard();
			// Identity comparison works here because search_static_Hasard assigns this same
			// literal.
			if (Blocks == "kein Hasard") {
				firstParent
						.handleEvent(new Event(this, 10001, null));
				Hasard = false;
			} else {
				firstParent.handleEvent(new Event(this, 10002,
						null));
				Hasard = true;
			}
		}
		repaint();
	}

	/**
	 * Expands the two terms in Blocks into full minterms over X3..X0 and drops minterms that both
	 * terms cover. It then records in Treffer each pair, one from each term, that differs in one
	 * variable. Returns true if any pair was recorded.
	 */
	private boolean Treffer() {
		// Nine slots hold up to eight minterms (a one-literal term expands to 2³ = 8) plus the
		// "ende" end marker.
		String[] formel1 = new String[9];
		String[] formel2 = new String[9];
		// The first term without its parentheses. The second pass takes the text after "/(" up to
		// the final ")".
		String formel = Blocks.substring(1, Blocks.indexOf(')'));
		String String1 = "";
		String String2 = "";
		String String3 = "";
		String String4 = "";
		String String_2 = "";
		String String_3 = "";
		String String_4 = "";
		byte counter = 0;
		// In AllClick mode, pairs from earlier term pairs are kept and new ones are appended.
		if (AllClick == false)
			Treffer[0] = "keiner";

		formel1[0] = "ende";
		formel2[0] = "ende";
		byte zaehler = 0;

		for (int lauf = 0; lauf < 2; lauf++) {
			if (lauf == 1) {
				counter = 0;
				zaehler = 0;
				formel = Blocks.substring(Blocks.indexOf('/') + 2, Blocks
						.length() - 1);
			}
			// Literals are collected in X3, X2, X1, X0 order into String1..String4, and counter
			// holds how many the term has.
			if (formel.indexOf("X3") != -1) {
				if (formel.indexOf("-X3") != -1) {
					counter++;
					String1 = "-X3";
				} else {
					counter++;
					String1 = "X3";
				}
			}
			if (formel.indexOf("X2") != -1) {
				if (formel.indexOf("-X2") != -1) {
					if (counter == 1)
						String2 = "-X2";
					else
						String1 = "-X2";
					counter++;
				} else {
					if (counter == 1)
						String2 = "X2";
					else
						String1 = "X2";
					counter++;
				}
			}
			if (formel.indexOf("X1") != -1) {
				if (formel.indexOf("-X1") != -1) {
					if (counter == 0)
						String1 = "-X1";
					if (counter == 1)
						String2 = "-X1";
					if (counter == 2)
						String3 = "-X1";
					counter++;
				} else {
					if (counter == 0)
						String1 = "X1";
					if (counter == 1)
						String2 = "X1";
					if (counter == 2)
						String3 = "X1";
					counter++;
				}
			}
			if (formel.indexOf("X0") != -1) {
				if (formel.indexOf("-X0") != -1) {
					if (counter == 0)
						String1 = "-X0";
					if (counter == 1)
						String2 = "-X0";
					if (counter == 2)
						String3 = "-X0";
					if (counter == 3)
						String4 = "-X0";
					counter++;
				} else {
					if (counter == 0)
						String1 = "X0";
					if (counter == 1)
						String2 = "X0";
					if (counter == 2)
						String3 = "X0";
					if (counter == 3)
						String4 = "X0";
					counter++;
				}
			}

			// One literal leaves three free variables, and each gets both polarities, giving 8
			// minterms. Variable order inside a minterm string can differ from X3..X0, but all
			// later comparisons use indexOf, so order does not matter.
			if (counter == 1) {
				if (String1.indexOf("X3") != -1) {
					String_2 = "X2";
					String_3 = "X1";
					String_4 = "X0";
				} else if (String1.indexOf("X2") != -1) {
					String_2 = "X3";
					String_3 = "X1";
					String_4 = "X0";
				} else if (String1.indexOf("X1") != -1) {
					String_2 = "X3";
					String_3 = "X2";
					String_4 = "X0";
				} else {
					String_2 = "X3";
					String_3 = "X2";
					String_4 = "X1";
				}
				for (int i = 0; i < 2; i++) {
					for (int j = 0; j < 2; j++) {
						for (int k = 0; k < 2; k++) {
							if (i == 0)
								String2 = "-".concat(String_2);
							else
								String2 = String_2;
							if (j == 0)
								String3 = "-".concat(String_3);
							else
								String3 = String_3;
							if (k == 0)
								String4 = "-".concat(String_4);
							else
								String4 = String_4;
							if (lauf == 0)
								formel1[zaehler] = String1.concat(String2
										.concat(String3.concat(String4)));
							else
								formel2[zaehler] = String1.concat(String2
										.concat(String3.concat(String4)));
							zaehler++;
						}
					}
				}
				if (lauf == 0)
					formel1[zaehler] = "ende";
				else
					formel2[zaehler] = "ende";
			} else if (counter == 2) {
				// Two literals leave two free variables and give 4 minterms. For "X3&-X1", X2 and
				// X0 vary, giving "X3-X1-X2-X0" through "X3-X1X2X0".
				if (String1.indexOf("X3") != -1
						&& String2.indexOf("X2") != -1) {
					String_3 = "X1";
					String_4 = "X0";
				} else if (String1.indexOf("X3") != -1
						&& String2.indexOf("X1") != -1) {
					String_3 = "X2";
					String_4 = "X0";
				} else if (String1.indexOf("X3") != -1
						&& String2.indexOf("X0") != -1) {
					String_3 = "X2";
					String_4 = "X1";
				} else if (String1.indexOf("X2") != -1
						&& String2.indexOf("X1") != -1) {
					String_3 = "X3";
					String_4 = "X0";
				} else if (String1.indexOf("X2") != -1
						&& String2.indexOf("X0") != -1) {
					String_3 = "X3";
					String_4 = "X1";
				} else if (String1.indexOf("X1") != -1
						&& String2.indexOf("X0") != -1) {
					String_3 = "X3";
					String_4 = "X2";
				}
				for (int j = 0; j < 2; j++) {
					for (int k = 0; k < 2; k++) {
						if (j == 0)
							String3 = "-".concat(String_3);
						else
							String3 = String_3;
						if (k == 0)
							String4 = "-".concat(String_4);
						else
							String4 = String_4;
						if (lauf == 0)
							formel1[zaehler] = String1.concat(String2
									.concat(String3.concat(String4)));
						else
							formel2[zaehler] = String1.concat(String2
									.concat(String3.concat(String4)));
						zaehler++;
					}
				}
				if (lauf == 0)
					formel1[zaehler] = "ende";
				else
					formel2[zaehler] = "ende";
			} else if (counter == 3) {
				// Three literals leave one free variable, which is added once negated and once
				// plain.
				if (String1.indexOf("X3") != -1
						&& String2.indexOf("X2") != -1
						&& String3.indexOf("X1") != -1) {
					String_4 = "X0";
				} else if (String1.indexOf("X3") != -1
						&& String2.indexOf("X1") != -1
						&& String3.indexOf("X0") != -1) {
					String_4 = "X2";
				} else if (String1.indexOf("X3") != -1
						&& String2.indexOf("X2") != -1
						&& String3.indexOf("X0") != -1) {
					String_4 = "X1";
				} else if (String1.indexOf("X2") != -1
						&& String2.indexOf("X1") != -1
						&& String3.indexOf("X0") != -1) {
					String_4 = "X3";
				}
				for (int k = 0; k < 2; k++) {
					if (k == 0)
						String4 = "-".concat(String_4);
					else
						String4 = String_4;
					if (lauf == 0)
						formel1[zaehler] = String1.concat(String2.concat(String3
								.concat(String4)));
					else
						formel2[zaehler] = String1.concat(String2.concat(String3
								.concat(String4)));
					zaehler++;
				}
				if (lauf == 0)
					formel1[zaehler] = "ende";
				else
					formel2[zaehler] = "ende";
			} else {
				// A term with all four literals is already a minterm and is stored as it is.
				if (lauf == 0)
					formel1[zaehler] = String1.concat(String2.concat(String3
							.concat(String4)));
				else
					formel2[zaehler] = String1.concat(String2.concat(String3
							.concat(String4)));
				zaehler++;
				if (lauf == 0)
					formel1[zaehler] = "ende";
				else
					formel2[zaehler] = "ende";
			}
		}

		// Löschen der doppelten Teilterme
		byte lauf = 0;
		byte lauf1 = 0;
		// A minterm covered by both terms is removed from both lists, and the scan restarts. Only
		// minterms covered by a single term remain to be paired.
		while (formel1[lauf] != "ende") {
			lauf1 = 0;
			while (formel2[lauf1] != "ende") {
				if (((formel1[lauf].indexOf("X3") != -1 && formel2[lauf1]
						.indexOf("X3") != -1) || (formel1[lauf].indexOf("X3") == -1 && formel2[lauf1]
						.indexOf("X3") == -1))
						&& ((formel1[lauf].indexOf("-X3") != -1 && formel2[lauf1]
								.indexOf("-X3") != -1) || (formel1[lauf]
								.indexOf("-X3") == -1 && formel2[lauf1]
								.indexOf("-X3") == -1))
						&& ((formel1[lauf].indexOf("X2") != -1 && formel2[lauf1]
								.indexOf("X2") != -1) || (formel1[lauf]
								.indexOf("X2") == -1 && formel2[lauf1]
								.indexOf("X2") == -1))
						&& ((formel1[lauf].indexOf("-X2") != -1 && formel2[lauf1]
								.indexOf("-X2") != -1) || (formel1[lauf]
								.indexOf("-X2") == -1 && formel2[lauf1]
								.indexOf("-X2") == -1))
						&& ((formel1[lauf].indexOf("X1") != -1 && formel2[lauf1]
								.indexOf("X1") != -1) || (formel1[lauf]
								.indexOf("X1") == -1 && formel2[lauf1]
								.indexOf("X1") == -1))
						&& ((formel1[lauf].indexOf("-X1") != -1 && formel2[lauf1]
								.indexOf("-X1") != -1) || (formel1[lauf]
								.indexOf("-X1") == -1 && formel2[lauf1]
								.indexOf("-X1") == -1))
						&& ((formel1[lauf].indexOf("X0") != -1 && formel2[lauf1]
								.indexOf("X0") != -1) || (formel1[lauf]
								.indexOf("X0") == -1 && formel2[lauf1]
								.indexOf("X0") == -1))
						&& ((formel1[lauf].indexOf("-X0") != -1 && formel2[lauf1]
								.indexOf("-X0") != -1) || (formel1[lauf]
								.indexOf("-X0") == -1 && formel2[lauf1]
								.indexOf("-X0") == -1))) {
					for (byte i = lauf; formel1[i] != "ende"; i++)
						formel1[i] = formel1[i + 1];
					for (byte i = lauf1; formel2[i] != "ende"; i++)
						formel2[i] = formel2[i + 1];
					// lauf1 is set to -1 because the increment below makes it 0, so both scans
					// restart from the beginning.
					lauf = 0;
					lauf1 = -1;
				}
				lauf1++;
			}
			lauf++;
		}

		// Every remaining minterm of the first term is compared against the second term's list.
		for (lauf = 0; formel1[lauf] != "ende"; lauf++)
			Treffer(formel1[lauf], formel2);

		if (Treffer[0] == "keiner")
			return false;
		else
			return true;
	}

	/**
	 * Appends to Treffer every pair (formel, entry of formeln) in which the entry equals formel
	 * with exactly one variable's polarity flipped.
	 */
	private void Treffer(String formel, String[] formeln) {
		String[] new_formel = new String[4];
		byte lauf = 0;
		byte lauf_a = 0;

		// Erstelle die Varianten mit je einer invertierten Variable
		if (formel.indexOf("-X1") != -1)
			new_formel[0] = formel.substring(0, formel.indexOf("-X1")).concat(
					formel.substring(formel.indexOf("-X1") + 1, formel.length()));
		else
			new_formel[0] = formel.substring(0, formel.indexOf("X1"))
					.concat("-".concat(formel.substring(formel.indexOf("X1"),
							formel.length())));
		// Each neighbour either removes the "-" before a variable or inserts one. formel must
		// contain all four variables, or indexOf returns -1 and substring fails.
		if (formel.indexOf("-X2") != -1)
			new_formel[1] = formel.substring(0, formel.indexOf("-X2")).concat(
					formel.substring(formel.indexOf("-X2") + 1, formel.length()));
		else
			new_formel[1] = formel.substring(0, formel.indexOf("X2"))
					.concat("-".concat(formel.substring(formel.indexOf("X2"),
							formel.length())));
		if (formel.indexOf("-X3") != -1)
			new_formel[2] = formel.substring(0, formel.indexOf("-X3")).concat(
					formel.substring(formel.indexOf("-X3") + 1, formel.length()));
		else
			new_formel[2] = formel.substring(0, formel.indexOf("X3"))
					.concat("-".concat(formel.substring(formel.indexOf("X3"),
							formel.length())));
		if (formel.indexOf("-X0") != -1)
			new_formel[3] = formel.substring(0, formel.indexOf("-X0")).concat(
					formel.substring(formel.indexOf("-X0") + 1, formel.length()));
		else
			new_formel[3] = formel.substring(0, formel.indexOf("X0"))
					.concat("-".concat(formel.substring(formel.indexOf("X0"),
							formel.length())));

		// The search uses identity with the "keiner" literal, which works because each end marker
		// is written with that literal.
		while (Treffer[lauf] != "keiner")
			lauf++;

		// Vergleichen ob einer der Kombinationen passt
		while (formeln[lauf_a] != "ende") {
			// Every minterm contains all four variables, so matching the presence of "Xn" and
			// "-Xn" amounts to matching polarities exactly.
			for (byte i = 0; i < 4; i++) {
				if (((new_formel[i].indexOf("X3") != -1 && formeln[lauf_a]
						.indexOf("X3") != -1) || (new_formel[i].indexOf("X3") == -1 && formeln[lauf_a]
						.indexOf("X3") == -1))
						&& ((new_formel[i].indexOf("-X3") != -1 && formeln[lauf_a]
								.indexOf("-X3") != -1) || (new_formel[i]
								.indexOf("-X3") == -1 && formeln[lauf_a]
								.indexOf("-X3") == -1))
						&& ((new_formel[i].indexOf("X2") != -1 && formeln[lauf_a]
								.indexOf("X2") != -1) || (new_formel[i]
								.indexOf("X2") == -1 && formeln[lauf_a]
								.indexOf("X2") == -1))
						&& ((new_formel[i].indexOf("-X2") != -1 && formeln[lauf_a]
								.indexOf("-X2") != -1) || (new_formel[i]
								.indexOf("-X2") == -1 && formeln[lauf_a]
								.indexOf("-X2") == -1))
						&& ((new_formel[i].indexOf("X1") != -1 && formeln[lauf_a]
								.indexOf("X1") != -1) || (new_formel[i]
								.indexOf("X1") == -1 && formeln[lauf_a]
								.indexOf("X1") == -1))
						&& ((new_formel[i].indexOf("-X1") != -1 && formeln[lauf_a]
								.indexOf("-X1") != -1) || (new_formel[i]
								.indexOf("-X1") == -1 && formeln[lauf_a]
								.indexOf("-X1") == -1))
						&& ((new_formel[i].indexOf("X0") != -1 && formeln[lauf_a]
								.indexOf("X0") != -1) || (new_formel[i]
								.indexOf("X0") == -1 && formeln[lauf_a]
								.indexOf("X0") == -1))
						&& ((new_formel[i].indexOf("-X0") != -1 && formeln[lauf_a]
								.indexOf("-X0") != -1) || (new_formel[i]
								.indexOf("-X0") == -1 && formeln[lauf_a]
								.indexOf("-X0") == -1))) {
					// The pair is written over the old end marker, and a new "keiner" marker is
					// placed after it.
					Treffer[lauf] = formel;
					lauf++;
					Treffer[lauf] = formeln[lauf_a];
					lauf++;
					Treffer[lauf] = "keiner";

				}
			}
			lauf_a++;
		}
	}

	/**
	 * Chooses the next pair of terms from Formel, puts it into Blocks and checks it for hazards,
	 * calling itself again until a result is reached.
	 */
	private void search_static_Hasard() {
		String h_formel1 = Formel;
		String t_formel1 = "";
		String t_formel2 = "";
		String h_formel2 = "";
		boolean Test = false;
		int counter = 0;
		int Anzahl_or = 0;
		// With n "/" separators there are n+1 terms and 1+2+…+n term pairs: 3 terms give 3 pairs.
		// Counter goes up by one per call and wraps back once it exceeds that count.
		Counter++;
		for (int lauf = 0; lauf < Formel.length(); lauf++) {
			if (Formel.charAt(lauf) == '/')
				Anzahl_or++;
		}
		for (int lauf = 1; lauf <= Anzahl_or; lauf++)
			counter = counter + lauf;
		if (Counter > counter)
			Counter = Counter - counter;
		counter = 0;
		// Pairs are counted in order (A,B), (A,C), (B,C) for terms A/B/C. The walk stops at the
		// pair whose number equals Counter.
		while (counter != Counter) {
			t_formel1 = h_formel1.substring(0, h_formel1.indexOf('/'));
			h_formel1 = h_formel1.substring(h_formel1.indexOf('/') + 1,
					h_formel1.length());
			h_formel2 = h_formel1;
			while (h_formel2.length() != 0 && counter != Counter) {
				t_formel2 = h_formel2
						.substring(0, h_formel2.indexOf(')') + 1);
				if (h_formel2.indexOf('/') == -1)
					h_formel2 = "";
				else
					h_formel2 = h_formel2.substring(
							h_formel2.indexOf('/') + 1, h_formel2.length());
				counter++;
			}
			// The pair reached with the next-to-last term as first member sets noHasard[0], and
			// the next such visit sets noHasard[1]. When both are set, the term pairs have been
			// gone through.
			if (h_formel1.indexOf('/') == -1) {
				if (noHasard[0] == true)
					noHasard[1] = true;
				else
					noHasard[0] = true;
				h_formel1 = Formel;
			}
		}
		Blocks = t_formel1.concat("/").concat(t_formel2);
		// If either term already names all four variables, Test stays false and Treffer() is not
		// run for this pair.
		if ((t_formel1.indexOf("X1") != -1 && t_formel1.indexOf("X2") != -1
				&& t_formel1.indexOf("X3") != -1 && t_formel1.indexOf("X0") != -1)
				|| (t_formel2.indexOf("X0") != -1
						&& t_formel2.indexOf("X1") != -1
						&& t_formel2.indexOf("X2") != -1 && t_formel2
						.indexOf("X3") != -1))
			Test = false;
		else
			Test = true;
		// In AllClick mode, pairs from all term pairs are gathered and repeats removed once both
		// flags are set. "kein Hasard" is set only if nothing was gathered.
		if (AllClick == true) {
			if (noHasard[0] == true && noHasard[1] == true) {
				if (Treffer[0].length() == 6)
					Blocks = "kein Hasard";
				else
					testeTreffer();
				noHasard[0] = false;
				noHasard[1] = false;
			} else {
				if (Test == true)
					if (Treffer() == true)
						realTreffer();
				search_static_Hasard();
			}
		} else {
			// In single-pair mode the search stops at the first term pair with an uncovered
			// transition. The flags are reset so the next search starts fresh.
			if (Test == true && Treffer() == true && realTreffer() == true) {
				noHasard[0] = false;
				noHasard[1] = false;
			} else if (noHasard[0] == true && noHasard[1] == true)
				Blocks = "kein Hasard";
			else
				search_static_Hasard();
		}
	}

	/**
	 * Removes repeated pairs from Treffer. After a removal the comparison starts again from the
	 * first pair, while lauf keeps its place.
	 */
	private void testeTreffer() {
		String Entry1 = Treffer[0];
		String Entry2 = Treffer[1];

		byte lauf = 2;
		while (Treffer[lauf].length() != 6) {
			// The pair that starts at the terminator index is never used as the reference, since
			// no pair follows it.
			if (VergleicheTreffer(Entry1, Entry2)) {
				Entry1 = Treffer[0];
				Entry2 = Treffer[1];
			} else {
				lauf++;
				lauf++;
				Entry1 = Treffer[lauf - 2];
				Entry2 = Treffer[lauf - 1];
			}
		}

	}

	/**
	 * Removes every pair after the one holding E1 and E2 whose two minterms have the same
	 * polarities, slot by slot. Returns true if any pair was removed.
	 */
	private boolean VergleicheTreffer(String E1, String E2) {
		boolean einmal = false;
		byte lauf = 0;
		boolean ret = false;
		while (Treffer[lauf].length() != 6) {
			if (einmal) {
				// Only pairs after the reference pair are deleted. Identity comparison first finds
				// the reference pair's own slot and sets einmal.
				if (Treffer[lauf] == E1 && Treffer[lauf + 1] == E2) {
					byte lauf_a = (byte) (lauf - 1);
					do {
						lauf_a++;
						Treffer[lauf_a] = Treffer[lauf_a + 2];
					} while (Treffer[lauf_a].length() != 6);
					ret = true;
					continue;
				} else if ((Treffer[lauf].indexOf("-X3") == -1 && E1
						.indexOf("-X3") == -1)
						|| (Treffer[lauf].indexOf("-X3") != -1 && E1
								.indexOf("-X3") != -1))
					if ((Treffer[lauf].indexOf("-X2") == -1 && E1
							.indexOf("-X2") == -1)
							|| (Treffer[lauf].indexOf("-X2") != -1 && E1
									.indexOf("-X2") != -1))
						if ((Treffer[lauf].indexOf("-X1") == -1 && E1
								.indexOf("-X1") == -1)
								|| (Treffer[lauf].indexOf("-X1") != -1 && E1
										.indexOf("-X1") != -1))
							if ((Treffer[lauf].indexOf("-X0") == -1 && E1
									.indexOf("-X0") == -1)
									|| (Treffer[lauf].indexOf("-X0") != -1 && E1
											.indexOf("-X0") != -1))
								if ((Treffer[lauf + 1].indexOf("-X3") == -1 && E2
										.indexOf("-X3") == -1)
										|| (Treffer[lauf + 1].indexOf("-X3") != -1 && E2
												.indexOf("-X3") != -1))
									if ((Treffer[lauf + 1].indexOf("-X2") == -1 && E2
											.indexOf("-X2") == -1)
											|| (Treffer[lauf + 1]
													.indexOf("-X2") != -1 && E2
													.indexOf("-X2") != -1))
										if ((Treffer[lauf + 1]
												.indexOf("-X1") == -1 && E2
												.indexOf("-X1") == -1)
												|| (Treffer[lauf + 1]
														.indexOf("-X1") != -1 && E2
														.indexOf("-X1") != -1))
											if ((Treffer[lauf + 1]
													.indexOf("-X0") == -1 && E2
													.indexOf("-X0") == -1)
													|| (Treffer[lauf + 1]
															.indexOf("-X0") != -1 && E2
															.indexOf("-X0") != -1)) {
												// The do-while shifts the rest of the list down by
												// two, terminator included. The continue keeps lauf
												// on the same slot so the moved pair is checked too.
												byte lauf_a = (byte) (lauf - 1);
												do {
													lauf_a++;
													Treffer[lauf_a] = Treffer[lauf_a + 2];
												} while (Treffer[lauf_a]
														.length() != 6);
												ret = true;
												continue;
											}
			}

			else if (Treffer[lauf] == E1 && Treffer[lauf + 1] == E2)
				einmal = true;
			// Advancing by two keeps lauf on the first entry of each pair.
			lauf++;
			lauf++;
		}
		return ret;
	}

	/**
	 * No setup happens here; the state used above is inherited.
	 */
	protected StrukturHasards() {
	}
}
