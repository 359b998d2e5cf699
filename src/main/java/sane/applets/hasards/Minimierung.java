/*
 * Turns a 16-entry truth table over the inputs X0 to X3 into a shortened OR-of-ANDs formula
 * string, and can respell the operator symbols in such a string. Minimization runs Schritt1, which
 * groups the true minterms by how many ones they have, then Schritt2, Schritt3 and Schritt4, which
 * each merge terms that differ in one bit, then Tabelle, which picks a cover, then Formel, which
 * prunes and renders it. A term is a byte[5]: positions 0 to 3 hold X0 to X3 as 0, 1 or 9 for an
 * eliminated variable, and position 4 is a flag where 2 ends a list. The steps share the Ergebnis
 * field, so they must run in this order: Schritt2 resets it, Schritt3 and Schritt4 append to it,
 * and Tabelle replaces it with the chosen cover.
 */
package sane.applets.hasards;

class Minimierung {

	/**
	 * Rewrites the default operators '&', '/' and '-' in formel into the given spellings for AND,
	 * OR and NOT. A spelling that is exactly the default single character leaves that operator
	 * untouched. These defaults are the symbols that umwandeln and Formel emit.
	 */
	protected String Formel_Aenderung(String formel, String und, String oder,
			String minus) {
		// Spellings are uppercased first, so "and" is written as "AND". A null spelling throws
		// NullPointerException here.
		und = und.toUpperCase();
		oder = oder.toUpperCase();
		minus = minus.toUpperCase();

		// Phase one turns every default symbol into a placeholder before any spelling is inserted.
		// Without this, a spelling that contains another default symbol, such as an AND spelled
		// "-&", would be rewritten again by a later loop.
		if ((und.length() != 1) || (und.charAt(0) != '&')) {
			while (formel.indexOf("&") != (-1)) {
				formel = formel.substring(0, formel.indexOf("&")).concat(
						"___^___").concat(
						formel.substring(formel.indexOf("&") + "&".length(),
								formel.length()));
			}
		}

		if ((oder.length() != 1) || (oder.charAt(0) != '/')) {
			while (formel.indexOf("/") != (-1)) {
				formel = formel.substring(0, formel.indexOf("/")).concat(
						"___°___").concat(
						formel.substring(formel.indexOf("/") + "/".length(),
								formel.length()));
			}
		}

		if ((minus.length() != 1) || (minus.charAt(0) != '-')) {
			while (formel.indexOf("-") != (-1)) {
				formel = formel.substring(0, formel.indexOf("-")).concat(
						"___'___").concat(
						formel.substring(formel.indexOf("-") + "-".length(),
								formel.length()));
			}
		}

		// Phase two swaps each placeholder for its spelling. Example with AND, OR, NOT: "(X1&-X0)"
		// becomes "(X1___^______'___X0)", then "(X1AND___'___X0)", then "(X1ANDNOTX0)".
		if ((und.length() != 1) || (und.charAt(0) != '&')) {
			while (formel.indexOf("___^___") != (-1)) {
				formel = formel.substring(0, formel.indexOf("___^___")).concat(
						und).concat(
						formel.substring(formel.indexOf("___^___")
								+ "___^___".length(), formel.length()));
			}
		}

		if ((oder.length() != 1) || (oder.charAt(0) != '/')) {
			while (formel.indexOf("___°___") != (-1)) {
				formel = formel.substring(0, formel.indexOf("___°___"))
						.concat(oder).concat(
								formel.substring(formel.indexOf("___°___")
										+ "___°___".length(), formel.length()));
			}
		}

		if ((minus.length() != 1) || (minus.charAt(0) != '-')) {
			while (formel.indexOf("___\'___") != (-1)) {
				formel = formel.substring(0, formel.indexOf("___\'___"))
						.concat(minus).concat(
								formel.substring(formel.indexOf("___\'___")
										+ "___\'___".length(), formel.length()));
			}
		}
		return (formel);
	}

	/**
	 * Shared term list in which filled rows carry flag 1 and a row with flag 2 follows the last
	 * one. Schritt2 to Schritt4 collect the unmerged terms here, Tabelle narrows them to a cover,
	 * and TestForError removes rows from it in place. Rows are the term arrays themselves, not
	 * copies, so setting a row's flag also changes the array in the step table it came from.
	 */
	private byte[][] Ergebnis = new byte[27][5];

	public void Minimierung() {
	}

	/**
	 * Returns false when a filled Ergebnis row has the same four positions as term, ignoring the
	 * flag. The scan stops at the first row whose flag is not 1, so it relies on filled rows being
	 * contiguous.
	 */
	private boolean noch_nicht_drinne(byte[] term) {
		byte lauf;
		lauf = 0;
		while ((Ergebnis[lauf][4]) == 1) {
			if ((Ergebnis[lauf][0] == term[0])
					&& (Ergebnis[lauf][1] == term[1])
					&& (Ergebnis[lauf][2] == term[2])
					&& (Ergebnis[lauf][3] == term[3])) {
				return (false);
			}
			lauf++;
		}
		return (true);
	}

	/**
	 * Merges two terms that differ in exactly one position, returning a copy of erster with that
	 * position set to 9 and flag 0. Any other case returns an array whose position 0 is 2, which
	 * cannot be a term value and serves as the "no merge" signal. Example: {1,0,1,0} and {1,1,1,0}
	 * give {1,9,1,0}; {9,0,1,0} and {9,1,1,0} give {9,9,1,0}.
	 */
	private byte[] Vergleich(byte[] erster, byte[] zweiter) { // Zweiter mit
																// Erster
																// vergleichen
		byte[] ret = new byte[5];
		byte[] dummy = new byte[5];
		boolean treffer;
		treffer = false;

		dummy[0] = erster[0];
		dummy[1] = erster[1];
		dummy[2] = erster[2];
		dummy[3] = erster[3];
		dummy[4] = 0;

		// Positions are checked from 3 down to 0. A second differing position rejects the merge,
		// and so does a difference in which one side already holds 9, because then the two terms
		// do not cover adjacent sets of minterms.
		if (erster[3] != zweiter[3]) {
			treffer = true;
			if ((erster[3] == 9) || (zweiter[3] == 9)) {
				ret[0] = 2;
				return ret;
			}
			dummy[3] = 9;
		}

		if (erster[2] != zweiter[2]) {
			if (treffer) {
				ret[0] = 2;
				return ret;
			}
			treffer = true;
			if ((erster[2] == 9) || (zweiter[2] == 9)) {
				ret[0] = 2;
				return ret;
			}
			dummy[2] = 9;
		}

		if (erster[1] != zweiter[1]) {
			if (treffer) {
				ret[0] = 2;
				return ret;
			}
			treffer = true;
			if ((erster[1] == 9) || (zweiter[1] == 9)) {
				ret[0] = 2;
				return ret;
			}
			dummy[1] = 9;
		}

		if (erster[0] != zweiter[0]) {
			if (treffer) {
				ret[0] = 2;
				return ret;
			}
			treffer = true;
			if ((erster[0] == 9) || (zweiter[0] == 9)) {
				ret[0] = 2;
				return ret;
			}
			dummy[0] = 9;
		}

		// No differing position means the two terms are identical, which is also reported as "no
		// merge".
		if (treffer) {
			ret[0] = dummy[0];
			ret[1] = dummy[1];
			ret[2] = dummy[2];
			ret[3] = dummy[3];
			ret[4] = 0;

			return (ret);
		} else {
			ret[0] = 2;
			return (ret);
		}
	}

	/**
	 * Counts the 9s in a term, from 0 to 4: how many variables it no longer depends on. Tabelle
	 * stores this count next to each candidate term.
	 */
	private byte wieviel_Kuerzungen(byte[] input) {
		byte ret = 0;

		if (input[0] == 9) {
			ret++;
		}

		if (input[1] == 9) {
			ret++;
		}

		if (input[2] == 9) {
			ret++;
		}

		if (input[3] == 9) {
			ret++;
		}

		return (ret);
	}

	/**
	 * Sorts the true minterms of the 16-entry table into groups 0 to 4 by their number of ones.
	 * Index i maps to bits, so input[5], which is 0101, becomes {1,0,1,0} in group 2. Each group
	 * is a list closed by a row with flag 2. The inner size of 7 leaves room for the largest
	 * group, six terms, plus its end row.
	 */
	private byte[][][] Schritt1(byte[] input) {
		byte[][][] schritt_1 = new byte[5][7][5];

		byte lauf;

		// The first entry of groups 0, 1, 2, 3 and 4 comes from indexes 0, 1, 3, 7 and 15. Their
		// blocks either place a term and an end row or only an end row. They run before any append
		// to the same group, so the append scans always find an end row.
		if (input[0] == 1) { // Anfangswerte einsetzen
			schritt_1[0][0][0] = 0;
			schritt_1[0][0][1] = 0;
			schritt_1[0][0][2] = 0;
			schritt_1[0][0][3] = 0;
			schritt_1[0][0][4] = 0;
			schritt_1[0][1][4] = 2;
		} else {
			schritt_1[0][0][4] = 2;
		}

		/* 1 */

		if (input[1] == 1) {
			schritt_1[1][0][0] = 1;
			schritt_1[1][0][1] = 0;
			schritt_1[1][0][2] = 0;
			schritt_1[1][0][3] = 0;
			schritt_1[1][0][4] = 0;
			schritt_1[1][1][4] = 2;
		} else {
			schritt_1[1][0][4] = 2;
		}

		/* 2 */

		if (input[2] == 1) {
			// Appending scans to the first row whose flag is not 0, which is the current end row,
			// overwrites it with the new term and writes a new end row after it.
			lauf = 0;
			while (schritt_1[1][lauf][4] == 0) {
				lauf++;
			}
			schritt_1[1][lauf][0] = 0;
			schritt_1[1][lauf][1] = 1;
			schritt_1[1][lauf][2] = 0;
			schritt_1[1][lauf][3] = 0;
			schritt_1[1][lauf][4] = 0;
			schritt_1[1][lauf + 1][4] = 2;
		}

		/* 3 */

		if (input[3] == 1) {
			schritt_1[2][0][0] = 1;
			schritt_1[2][0][1] = 1;
			schritt_1[2][0][2] = 0;
			schritt_1[2][0][3] = 0;
			schritt_1[2][0][4] = 0;
			schritt_1[2][1][4] = 2;
		} else {
			schritt_1[2][0][4] = 2;
		}

		/* 4 */

		if (input[4] == 1) {
			lauf = 0;
			while (schritt_1[1][lauf][4] == 0) {
				lauf++;
			}
			schritt_1[1][lauf][0] = 0;
			schritt_1[1][lauf][1] = 0;
			schritt_1[1][lauf][2] = 1;
			schritt_1[1][lauf][3] = 0;
			schritt_1[1][lauf][4] = 0;
			schritt_1[1][lauf + 1][4] = 2;
		}

		/* 5 */

		if (input[5] == 1) {
			lauf = 0;
			while (schritt_1[2][lauf][4] == 0) {
				lauf++;
			}
			schritt_1[2][lauf][0] = 1;
			schritt_1[2][lauf][1] = 0;
			schritt_1[2][lauf][2] = 1;
			schritt_1[2][lauf][3] = 0;
			schritt_1[2][lauf][4] = 0;
			schritt_1[2][lauf + 1][4] = 2;
		}

		/* 6 */

		if (input[6] == 1) {
			lauf = 0;
			while (schritt_1[2][lauf][4] == 0) {
				lauf++;
			}
			schritt_1[2][lauf][0] = 0;
			schritt_1[2][lauf][1] = 1;
			schritt_1[2][lauf][2] = 1;
			schritt_1[2][lauf][3] = 0;
			schritt_1[2][lauf][4] = 0;
			schritt_1[2][lauf + 1][4] = 2;
		}

		/* 7 */

		if (input[7] == 1) {
			schritt_1[3][0][0] = 1;
			schritt_1[3][0][1] = 1;
			schritt_1[3][0][2] = 1;
			schritt_1[3][0][3] = 0;
			schritt_1[3][0][4] = 0;
			schritt_1[3][1][4] = 2;
		} else {
			schritt_1[3][0][4] = 2;
		}

		/* 8 */

		if (input[8] == 1) {
			lauf = 0;
			while (schritt_1[1][lauf][4] == 0) {
				lauf++;
			}
			schritt_1[1][lauf][0] = 0;
			schritt_1[1][lauf][1] = 0;
			schritt_1[1][lauf][2] = 0;
			schritt_1[1][lauf][3] = 1;
			schritt_1[1][lauf][4] = 0;
			schritt_1[1][lauf + 1][4] = 2;
		}

		/* 9 */

		if (input[9] == 1) {
			lauf = 0;
			while (schritt_1[2][lauf][4] == 0) {
				lauf++;
			}
			schritt_1[2][lauf][0] = 1;
			schritt_1[2][lauf][1] = 0;
			schritt_1[2][lauf][2] = 0;
			schritt_1[2][lauf][3] = 1;
			schritt_1[2][lauf][4] = 0;
			schritt_1[2][lauf + 1][4] = 2;
		}

		/* 10 */

		if (input[10] == 1) {
			lauf = 0;
			while (schritt_1[2][lauf][4] == 0) {
				lauf++;
			}
			schritt_1[2][lauf][0] = 0;
			schritt_1[2][lauf][1] = 1;
			schritt_1[2][lauf][2] = 0;
			schritt_1[2][lauf][3] = 1;
			schritt_1[2][lauf][4] = 0;
			schritt_1[2][lauf + 1][4] = 2;
		}

		/* 11 */

		if (input[11] == 1) {
			lauf = 0;
			while (schritt_1[3][lauf][4] == 0) {
				lauf++;
			}
			schritt_1[3][lauf][0] = 1;
			schritt_1[3][lauf][1] = 1;
			schritt_1[3][lauf][2] = 0;
			schritt_1[3][lauf][3] = 1;
			schritt_1[3][lauf][4] = 0;
			schritt_1[3][lauf + 1][4] = 2;
		}

		/* 12 */

		if (input[12] == 1) {
			lauf = 0;
			while (schritt_1[2][lauf][4] == 0) {
				lauf++;
			}
			schritt_1[2][lauf][0] = 0;
			schritt_1[2][lauf][1] = 0;
			schritt_1[2][lauf][2] = 1;
			schritt_1[2][lauf][3] = 1;
			schritt_1[2][lauf][4] = 0;
			schritt_1[2][lauf + 1][4] = 2;
		}

		/* 13 */

		if (input[13] == 1) {
			lauf = 0;
			while (schritt_1[3][lauf][4] == 0) {
				lauf++;
			}
			schritt_1[3][lauf][0] = 1;
			schritt_1[3][lauf][1] = 0;
			schritt_1[3][lauf][2] = 1;
			schritt_1[3][lauf][3] = 1;
			schritt_1[3][lauf][4] = 0;
			schritt_1[3][lauf + 1][4] = 2;
		}

		/* 14 */

		if (input[14] == 1) {
			lauf = 0;
			while (schritt_1[3][lauf][4] == 0) {
				lauf++;
			}
			schritt_1[3][lauf][0] = 0;
			schritt_1[3][lauf][1] = 1;
			schritt_1[3][lauf][2] = 1;
			schritt_1[3][lauf][3] = 1;
			schritt_1[3][lauf][4] = 0;
			schritt_1[3][lauf + 1][4] = 2;
		}

		/* 15 */

		if (input[15] == 1) {
			schritt_1[4][0][0] = 1;
			schritt_1[4][0][1] = 1;
			schritt_1[4][0][2] = 1;
			schritt_1[4][0][3] = 1;
			schritt_1[4][0][4] = 0;
			schritt_1[4][1][4] = 2;
		} else {
			schritt_1[4][0][4] = 2;
		}

		return (schritt_1);
	}

	/**
	 * Merges each group with the next one, so that result group k holds the terms with one 9 built
	 * from source groups k and k+1. Every source term that takes part in a merge gets flag 1.
	 * Sources still at flag 0 cannot be shortened and are copied into a freshly reset Ergebnis.
	 * The inner size of 14 covers the largest result group, 12 merges, plus its end row.
	 */
	private byte[][][] Schritt2(byte[][][] input) {
		byte[][][] schritt_2 = new byte[4][14][5];

		byte[] ret = new byte[5];

		byte lauf = 0;
		byte lauf_1 = 0;
		byte zaehler = 0;

		// Group 0 holds at most the single minterm 0, so its own flag is the emptiness test, and
		// each group-1 term is compared only against that one term.
		if (input[0][0][4] == 0) {
			while (input[1][lauf][4] != 2) {
				ret = Vergleich(input[1][lauf], input[0][0]);
				if (ret[0] != 2) {
					schritt_2[0][zaehler] = ret;
					zaehler++;
					input[1][lauf][4] = 1;
					input[0][0][4] = 1;
				}
				lauf++;
			}
			schritt_2[0][zaehler][4] = 2;
		} else {
			schritt_2[0][0][4] = 2;
		}

		lauf = 0;
		zaehler = 0;

		// The tests use "!= 2" rather than "== 0" because the previous pass may already have set
		// these flags to 1.
		if (input[1][0][4] != 2) {

			while (input[2][lauf][4] != 2) {

				lauf_1 = 0;

				while (input[1][lauf_1][4] != 2) {

					ret = Vergleich(input[2][lauf], input[1][lauf_1]);
					if (ret[0] != 2) {
						schritt_2[1][zaehler] = ret;
						zaehler++;
						input[1][lauf_1][4] = 1;
						input[2][lauf][4] = 1;
					}
					lauf_1++;
				}

				lauf++;
			}

			schritt_2[1][zaehler][4] = 2;
		} else {
			schritt_2[1][0][4] = 2;
		}

		lauf = 0;
		zaehler = 0;

		if (input[2][0][4] != 2) {

			while (input[3][lauf][4] != 2) {

				lauf_1 = 0;

				while (input[2][lauf_1][4] != 2) {

					ret = Vergleich(input[3][lauf], input[2][lauf_1]);
					if (ret[0] != 2) {
						schritt_2[2][zaehler] = ret;
						zaehler++;
						input[2][lauf_1][4] = 1;
						input[3][lauf][4] = 1;
					}
					lauf_1++;
				}

				lauf++;
			}

			schritt_2[2][zaehler][4] = 2;
		} else {
			schritt_2[2][0][4] = 2;
		}

		lauf = 0;
		zaehler = 0;

		if (input[3][0][4] != 2) {

			while (input[4][lauf][4] != 2) {

				lauf_1 = 0;

				while (input[3][lauf_1][4] != 2) {

					ret = Vergleich(input[4][lauf], input[3][lauf_1]);
					if (ret[0] != 2) {
						schritt_2[3][zaehler] = ret;
						zaehler++;
						input[3][lauf_1][4] = 1;
						input[4][lauf][4] = 1;
					}
					lauf_1++;
				}

				lauf++;
			}

			schritt_2[3][zaehler][4] = 2;
		} else {
			schritt_2[3][0][4] = 2;
		}

		// Ergebnis starts empty for each minimization. Only terms still at flag 0 qualify. From
		// group 1 on, noch_nicht_drinne also skips duplicates.
		zaehler = 0;
		Ergebnis = new byte[27][5];

		if (input[0][0][4] == 0) {
			Ergebnis[zaehler] = input[0][0];
			Ergebnis[zaehler][4] = 1;
			zaehler++;
		}

		lauf = 0;
		while (input[1][lauf][4] != 2) {
			if ((input[1][lauf][4] == 0)
					&& (noch_nicht_drinne(input[1][lauf]))) {
				Ergebnis[zaehler] = input[1][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while (input[2][lauf][4] != 2) {
			if ((input[2][lauf][4] == 0)
					&& (noch_nicht_drinne(input[2][lauf]))) {
				Ergebnis[zaehler] = input[2][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while (input[3][lauf][4] != 2) {
			if ((input[3][lauf][4] == 0)
					&& (noch_nicht_drinne(input[3][lauf]))) {
				Ergebnis[zaehler] = input[3][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while (input[4][lauf][4] != 2) {
			if ((input[4][lauf][4] == 0)
					&& (noch_nicht_drinne(input[4][lauf]))) {
				Ergebnis[zaehler] = input[4][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		Ergebnis[zaehler][4] = 2;

		return (schritt_2);
	}

	/**
	 * Applies the same merging to the three pairs of adjacent groups of one-9 terms from Schritt2,
	 * producing two-9 terms in three groups. The unmerged one-9 terms go into Ergebnis.
	 */
	private byte[][][] Schritt3(byte[][][] input) {
		byte[][][] schritt_3 = new byte[3][26][5];

		byte lauf = 0;
		byte zaehler = 0;
		byte lauf_1 = 0;

		byte[] ret = new byte[5];

		if (input[0][0][4] != 2) {

			while (input[1][lauf][4] != 2) {

				lauf_1 = 0;

				while (input[0][lauf_1][4] != 2) {

					ret = Vergleich(input[1][lauf], input[0][lauf_1]);
					if (ret[0] != 2) {
						schritt_3[0][zaehler] = ret;
						zaehler++;
						input[0][lauf_1][4] = 1;
						input[1][lauf][4] = 1;
					}
					lauf_1++;
				}

				lauf++;
			}

			schritt_3[0][zaehler][4] = 2;
		} else {
			schritt_3[0][0][4] = 2;
		}

		zaehler = 0;
		lauf = 0;

		if (input[1][0][4] != 2) {

			while (input[2][lauf][4] != 2) {

				lauf_1 = 0;

				while (input[1][lauf_1][4] != 2) {

					ret = Vergleich(input[2][lauf], input[1][lauf_1]);
					if (ret[0] != 2) {
						schritt_3[1][zaehler] = ret;
						zaehler++;
						input[1][lauf_1][4] = 1;
						input[2][lauf][4] = 1;
					}
					lauf_1++;
				}

				lauf++;
			}

			schritt_3[1][zaehler][4] = 2;
		} else {
			schritt_3[1][0][4] = 2;
		}

		zaehler = 0;
		lauf = 0;

		if (input[2][0][4] != 2) {

			while (input[3][lauf][4] != 2) {

				lauf_1 = 0;

				while (input[2][lauf_1][4] != 2) {

					ret = Vergleich(input[3][lauf], input[2][lauf_1]);
					if (ret[0] != 2) {
						schritt_3[2][zaehler] = ret;
						zaehler++;
						input[2][lauf_1][4] = 1;
						input[3][lauf][4] = 1;
					}
					lauf_1++;
				}

				lauf++;
			}

			schritt_3[2][zaehler][4] = 2;
		} else {
			schritt_3[2][0][4] = 2;
		}

		// Finds the current end of Ergebnis so that the new terms are appended after the ones
		// Schritt2 stored.
		zaehler = 0;

		while (Ergebnis[zaehler][4] == 1) {
			zaehler++;
		}

		lauf = 0;
		while (input[0][lauf][4] != 2) {
			if ((input[0][lauf][4] == 0)
					&& (noch_nicht_drinne(input[0][lauf]))) {
				Ergebnis[zaehler] = input[0][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while (input[1][lauf][4] != 2) {
			if ((input[1][lauf][4] == 0)
					&& (noch_nicht_drinne(input[1][lauf]))) {
				Ergebnis[zaehler] = input[1][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while (input[2][lauf][4] != 2) {
			if ((input[2][lauf][4] == 0)
					&& (noch_nicht_drinne(input[2][lauf]))) {
				Ergebnis[zaehler] = input[2][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while (input[3][lauf][4] != 2) {
			if ((input[3][lauf][4] == 0)
					&& (noch_nicht_drinne(input[3][lauf]))) {
				Ergebnis[zaehler] = input[3][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		Ergebnis[zaehler][4] = 2;

		return (schritt_3);
	}

	/**
	 * Merges the two-9 terms from Schritt3 into three-9 terms in result groups 0 and 1, then
	 * merges those two groups into four-9 terms in group 2. Leftover terms from the input and from
	 * all three result groups are appended to Ergebnis.
	 */
	private void Schritt4(byte[][][] input) { // Eintraege einlesen
		byte[][][] schritt_4 = new byte[3][30][5];

		byte lauf = 0;
		byte zaehler = 0;
		byte lauf_1 = 0;

		byte[] ret = new byte[5];

		if (input[0][0][4] != 2) {

			while (input[1][lauf][4] != 2) {

				lauf_1 = 0;

				while (input[0][lauf_1][4] != 2) {

					ret = Vergleich(input[1][lauf], input[0][lauf_1]);
					if (ret[0] != 2) {
						// A merge result is stored, and its two sources are flagged, only when it
						// differs from the last result stored in the same group. This drops a term
						// reached through a second pair when the two results come out one after
						// the other.
						if (zaehler > 0) {
							if ((schritt_4[0][zaehler - 1][0] != ret[0])
									|| (schritt_4[0][zaehler - 1][1] != ret[1])
									|| (schritt_4[0][zaehler - 1][2] != ret[2])
									|| (schritt_4[0][zaehler - 1][3] != ret[3])) {
								schritt_4[0][zaehler] = ret;
								zaehler++;
								input[0][lauf_1][4] = 1;
								input[1][lauf][4] = 1;
							}
						} else {
							schritt_4[0][zaehler] = ret;
							zaehler++;
							input[0][lauf_1][4] = 1;
							input[1][lauf][4] = 1;
						}
					}
					lauf_1++;
				}

				lauf++;
			}

			schritt_4[0][zaehler][4] = 2;
		} else {
			schritt_4[0][0][4] = 2;
		}

		lauf = 0;
		zaehler = 0;

		if (input[1][0][4] != 2) {

			while (input[2][lauf][4] != 2) {

				lauf_1 = 0;

				while (input[1][lauf_1][4] != 2) {

					ret = Vergleich(input[2][lauf], input[1][lauf_1]);
					if (ret[0] != 2) {
						if (zaehler > 0) {
							if ((schritt_4[1][zaehler - 1][0] != ret[0])
									|| (schritt_4[1][zaehler - 1][1] != ret[1])
									|| (schritt_4[1][zaehler - 1][2] != ret[2])
									|| (schritt_4[1][zaehler - 1][3] != ret[3])) {
								schritt_4[1][zaehler] = ret;
								zaehler++;
								input[1][lauf_1][4] = 1;
								input[2][lauf][4] = 1;
							}
						} else {
							schritt_4[1][zaehler] = ret;
							zaehler++;
							input[1][lauf_1][4] = 1;
							input[2][lauf][4] = 1;
						}
					}
					lauf_1++;
				}

				lauf++;
			}

			schritt_4[1][zaehler][4] = 2;
		} else {
			schritt_4[1][0][4] = 2;
		}

		lauf = 0;
		zaehler = 0;

		// Unlike the two blocks above, this pass reads and flags rows of the local result table,
		// not of input.
		if (schritt_4[0][0][4] != 2) {

			while (schritt_4[1][lauf][4] != 2) {

				lauf_1 = 0;

				while (schritt_4[0][lauf_1][4] != 2) {

					ret = Vergleich(schritt_4[1][lauf], schritt_4[0][lauf_1]);
					if (ret[0] != 2) {
						if (zaehler > 0) {
							if ((schritt_4[2][zaehler - 1][0] != ret[0])
									|| (schritt_4[2][zaehler - 1][1] != ret[1])
									|| (schritt_4[2][zaehler - 1][2] != ret[2])
									|| (schritt_4[2][zaehler - 1][3] != ret[3])) {
								schritt_4[2][zaehler] = ret;
								zaehler++;
								schritt_4[0][lauf_1][4] = 1;
								schritt_4[1][lauf][4] = 1;

							}
						} else {
							schritt_4[2][zaehler] = ret;
							zaehler++;
							schritt_4[0][lauf_1][4] = 1;
							schritt_4[1][lauf][4] = 1;

						}
					}
					lauf_1++;
				}

				lauf++;
			}

			schritt_4[2][zaehler][4] = 2;
		} else {
			schritt_4[2][0][4] = 2;
		}

		// Appends after the terms that Schritt2 and Schritt3 stored.
		zaehler = 0;

		while (Ergebnis[zaehler][4] == 1) {
			zaehler++;
		}

		lauf = 0;
		while (input[0][lauf][4] != 2) {
			if ((input[0][lauf][4] == 0)
					&& (noch_nicht_drinne(input[0][lauf]))) {
				Ergebnis[zaehler] = input[0][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while (input[1][lauf][4] != 2) {
			if ((input[1][lauf][4] == 0)
					&& (noch_nicht_drinne(input[1][lauf]))) {
				Ergebnis[zaehler] = input[1][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while (input[2][lauf][4] != 2) {
			if ((input[2][lauf][4] == 0)
					&& (noch_nicht_drinne(input[2][lauf]))) {
				Ergebnis[zaehler] = input[2][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while (schritt_4[0][lauf][4] != 2) {
			if ((schritt_4[0][lauf][4] == 0)
					&& (noch_nicht_drinne(schritt_4[0][lauf]))) {
				Ergebnis[zaehler] = schritt_4[0][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while (schritt_4[1][lauf][4] != 2) {
			if ((schritt_4[1][lauf][4] == 0)
					&& (noch_nicht_drinne(schritt_4[1][lauf]))) {
				Ergebnis[zaehler] = schritt_4[1][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while (schritt_4[2][lauf][4] != 2) {
			if ((schritt_4[2][lauf][4] == 0)
					&& (noch_nicht_drinne(schritt_4[2][lauf]))) {
				Ergebnis[zaehler] = schritt_4[2][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		Ergebnis[zaehler][4] = 2;

	}

	/**
	 * Tells whether term erster covers minterm index zweite, from 0 to 15. A position of 9 matches
	 * anything.
	 */
	private boolean vergleich(byte[] erster, int zweite) {
		byte[] zweiter = new byte[4];

		// Splits the index into bits from the highest down. Example: 6 becomes {0,1,1,0}, so
		// {9,1,0,9} does not cover it because position 2 differs, while index 2, {0,1,0,0}, is
		// covered.
		if (zweite > 7) {
			zweiter[3] = 1;
			zweite = zweite - 8;
		} else {
			zweiter[3] = 0;
		}

		if (zweite > 3) {
			zweiter[2] = 1;
			zweite = zweite - 4;
		} else {
			zweiter[2] = 0;
		}

		if (zweite > 1) {
			zweiter[1] = 1;
			zweite = zweite - 2;
		} else {
			zweiter[1] = 0;
		}

		if (zweite > 0) {
			zweiter[0] = 1;
			zweite--;
		} else {
			zweiter[0] = 0;
		}

		if (erster[0] != 9) {
			if (erster[0] != zweiter[0]) {
				return (false);
			}
		}

		if (erster[1] != 9) {
			if (erster[1] != zweiter[1]) {
				return (false);
			}
		}

		if (erster[2] != 9) {
			if (erster[2] != zweiter[2]) {
				return (false);
			}
		}

		if (erster[3] != 9) {
			if (erster[3] != zweiter[3]) {
				return (false);
			}
		}

		return (true);
	}

	/**
	 * Builds the cover chart and picks terms from Ergebnis until every true minterm is covered.
	 * Terms that are the only cover of some minterm are taken first, then greedy picks follow. The
	 * chart has one row per minterm. Column 0 holds 1 while the minterm still needs a cover, and
	 * column j+1 marks whether Ergebnis term j covers it. The chosen terms replace Ergebnis.
	 */
	private void Tabelle(byte[] input) {
		byte[][] Erg = new byte[27][5];
		byte[][] tabelle = new byte[16][28];
		byte[][] anzahl = new byte[27][2];

		byte lauf = 0;
		byte lauf_1 = 0;
		byte zaehler = 0;
		byte treffer = 0;
		byte kuerzungen = 0;
		byte position = 0;

		boolean noch_einsen = false;

		// Only entries equal to 1 count as true. Any other value is treated as 0.
		for (lauf = 0; lauf < 16; lauf++) {
			if (input[lauf] == 1) {
				tabelle[lauf][0] = 1;
			} else {
				tabelle[lauf][0] = 0;
			}
		}

		lauf = 0;
		while (Ergebnis[lauf][4] != 2) {
			for (lauf_1 = 0; lauf_1 < 16; lauf_1++) {
				if ((tabelle[lauf_1][0] == 1)
						&& (vergleich(Ergebnis[lauf], lauf_1))) {
					tabelle[lauf_1][lauf + 1] = 1;
				} else {
					tabelle[lauf_1][lauf + 1] = 0;
				}
			}
			lauf++;
		}
		// Writes 2 into the column after the last term in every row, as the end marker for the row
		// scans below.
		for (lauf_1 = 0; lauf_1 < 16; lauf_1++) {
			tabelle[lauf_1][lauf + 1] = 2;
		}

		zaehler = 0;
		Erg[zaehler][4] = 0;
		// A true minterm hit by exactly one term makes that term required. Every minterm it covers
		// is then cleared, so a later minterm with the same single cover is skipped and the term
		// is not added twice. Here position is a column index, hence position - 1 for the term.
		for (lauf_1 = 0; lauf_1 < 16; lauf_1++) {
			if (tabelle[lauf_1][0] == 1) {
				lauf = 1;
				treffer = 0;
				while (tabelle[lauf_1][lauf] != 2) {
					if (tabelle[lauf_1][lauf] == 1) {
						treffer++;
						position = lauf;
					}
					lauf++;
				}
				if (treffer == 1) {
					for (lauf = 0; lauf < 16; lauf++) {
						if (tabelle[lauf][position] == 1) {
							tabelle[lauf][0] = 0;
						}
					}
					Erg[zaehler] = Ergebnis[position - 1];
					zaehler++;
					Erg[zaehler][4] = 2;
				}
			}
		}

		noch_einsen = false;

		for (lauf = 0; lauf < 16; lauf++) {
			if (tabelle[lauf][0] == 1) {
				noch_einsen = true;
			}
		}

		// Greedy phase. Each round counts, for every term, how many still-uncovered minterms it
		// covers, together with its number of 9s. The chosen term is taken and the minterms it
		// covers are cleared. The loop ends once column 0 holds no 1.
		while (noch_einsen) {

			for (lauf = 1; tabelle[0][lauf] != 2; lauf++) {
				anzahl[lauf - 1][0] = 0;
				anzahl[lauf - 1][1] = wieviel_Kuerzungen(Ergebnis[lauf - 1]);
				for (lauf_1 = 0; lauf_1 < 16; lauf_1++) {
					if ((tabelle[lauf_1][0] == 1) && (tabelle[lauf_1][lauf] == 1)) {
						anzahl[lauf - 1][0]++;
					}
				}
			}

			// The end of the count list is marked by -2, a value that no count can reach, since
			// counts run from 0 to 16 in a signed byte.
			anzahl[lauf - 1][0] = -2;

			lauf = 0;
			treffer = 0;

			// Keeps the term with the most uncovered minterms. Because the comparison is "<=", a
			// tie goes to the later term.
			while (anzahl[lauf][0] != -2) {
				if (treffer <= anzahl[lauf][0]) {
					treffer = anzahl[lauf][0];
					kuerzungen = anzahl[lauf][1];
					position = lauf;
				} else if ((treffer == anzahl[lauf][0])
						&& (kuerzungen <= anzahl[lauf][1])) {
					treffer = anzahl[lauf][0];
					kuerzungen = anzahl[lauf][1];
					position = lauf;
				}
				lauf++;
			}

			// In this phase position is a term index, so its chart column is position + 1.
			Erg[zaehler] = Ergebnis[position];
			zaehler++;
			Erg[zaehler][4] = 2;

			for (lauf = 0; lauf < 16; lauf++) {
				if (tabelle[lauf][position + 1] == 1) {
					tabelle[lauf][0] = 0;
				}
			}

			noch_einsen = false;

			for (lauf = 0; lauf < 16; lauf++) {
				if (tabelle[lauf][0] == 1) {
					noch_einsen = true;
				}
			}
		}

		// The chosen rows are the same arrays as the old Ergebnis rows. Erg carries its own end
		// row.
		Ergebnis = Erg;
	}

	/**
	 * Renders one term as a parenthesized AND of literals from X3 down to X0. A 0 becomes "-X", a
	 * 1 becomes "X", and a 9 is left out. Example: {1,9,0,9} gives "(-X2&X0)".
	 */
	private String umwandeln(byte[] input) {

		String ret;
		ret = "(";

		if (input[3] == 0) {
			ret = ret.concat("-X3&");
		}
		if (input[3] == 1) {
			ret = ret.concat("X3&");
		}
		if (input[2] == 0) {
			ret = ret.concat("-X2&");
		}
		if (input[2] == 1) {
			ret = ret.concat("X2&");
		}
		if (input[1] == 0) {
			ret = ret.concat("-X1&");
		}
		if (input[1] == 1) {
			ret = ret.concat("X1&");
		}
		if (input[0] == 0) {
			ret = ret.concat("-X0");
		}
		if (input[0] == 1) {
			ret = ret.concat("X0");
		}
		// This compares references. It holds only when no concat ran, because ret is then still
		// the "(" literal. That happens when every position is 9, and the term renders as "".
		if (ret == "(") {
			ret = "";
		} else {
			ret = ret.concat(")");
		}

		// When X0 is 9, the last literal still ends in '&'. Example: {9,0,1,9} first builds
		// "(X2&-X1&)", and trimming the last two characters and re-adding ")" gives "(X2&-X1)".
		if (ret.indexOf("&)") != (-1)) {
			ret = ret.substring(0, ret.length() - 2).concat(")");
		}
		return (ret);
	}

	/**
	 * Prunes redundant terms with TestForError, then joins the rendered Ergebnis terms with '/'.
	 */
	private String Formel() {

		String ret;
		byte lauf;

		ret = "";

		TestForError();

		lauf = 0;

		while (Ergebnis[lauf][4] != 2) {
			if (ret.length() != 0) {
				ret = ret.concat("/");
			}
			ret = ret.concat(umwandeln(Ergebnis[lauf]));
			lauf++;
		}

		// An empty result yields this fixed message instead of a formula.
		if (ret.length() == 0) {
			return ("Error by Compiling the formel");
		} else {
			return (ret);
		}

	}

	/**
	 * Removes from Ergebnis each term with exactly two 9s whose four minterms are all covered by
	 * the other terms together. The term's two free variables give four value pairs, and each
	 * other term that agrees with it on the two fixed positions marks the pairs it covers.
	 */
	private void TestForError() {

		byte lauf;
		byte lauf_1;
		boolean X3;
		boolean X2;
		boolean X1;
		boolean X0;
		boolean[] X;
		byte Anzahl;

		lauf = 0;
		X3 = false;
		X2 = false;
		X1 = false;
		X0 = false;
		// The array has five entries although only four pairs exist. X[4] stays false, so it stops
		// the counting loop below at 4.
		X = new boolean[5];
		lauf_1 = 0;
		Anzahl = 0;

		while (Ergebnis[lauf][4] != 2) {

			Anzahl = 0;

			if (Ergebnis[lauf][0] == 9) {
				Anzahl++;
				X0 = true;
			} else {
				X0 = false;
			}
			if (Ergebnis[lauf][1] == 9) {
				Anzahl++;
				X1 = true;
			} else {
				X1 = false;
			}
			if (Ergebnis[lauf][2] == 9) {
				Anzahl++;
				X2 = true;
			} else {
				X2 = false;
			}
			if (Ergebnis[lauf][3] == 9) {
				Anzahl++;
				X3 = true;
			} else {
				X3 = false;
			}

			for (lauf_1 = 0; lauf_1 < 5; lauf_1++) {
				X[lauf_1] = false;
			}

			lauf_1 = 0;

			// Only terms with two 9s are checked. Any other count leaves X all false, so the term
			// is kept.
			if (Anzahl == 2) {
				while (Ergebnis[lauf_1][4] != 2) {
					if (lauf != lauf_1) {
						// The other term must match, or hold 9, at each position the tested term
						// fixes. Free positions of the tested term, where X3 to X0 are true,
						// accept anything.
						if ((X3 || (Ergebnis[lauf_1][3] == 9) || (Ergebnis[lauf_1][3] == Ergebnis[lauf][3]))
								&& (X2 || (Ergebnis[lauf_1][2] == 9) || (Ergebnis[lauf_1][2] == Ergebnis[lauf][2]))
								&& (X1 || (Ergebnis[lauf_1][1] == 9) || (Ergebnis[lauf_1][1] == Ergebnis[lauf][1]))
								&& (X0 || (Ergebnis[lauf_1][0] == 9) || (Ergebnis[lauf_1][0] == Ergebnis[lauf][0]))) {
							// Exactly two of the free flags are true, so exactly one branch runs.
							// For the pair (higher, lower) of free positions, X[0] to X[3] stand
							// for (0,0), (0,1), (1,1) and (1,0). A 9 in the other term counts for
							// both values.
							if (X3 && X2) {
								if (((Ergebnis[lauf_1][3] == 0) || (Ergebnis[lauf_1][3] == 9))
										&& ((Ergebnis[lauf_1][2] == 0) || (Ergebnis[lauf_1][2] == 9))) {
									X[0] = true;
								}
								if (((Ergebnis[lauf_1][3] == 0) || (Ergebnis[lauf_1][3] == 9))
										&& ((Ergebnis[lauf_1][2] == 1) || (Ergebnis[lauf_1][2] == 9))) {
									X[1] = true;
								}
								if (((Ergebnis[lauf_1][3] == 1) || (Ergebnis[lauf_1][3] == 9))
										&& ((Ergebnis[lauf_1][2] == 1) || (Ergebnis[lauf_1][2] == 9))) {
									X[2] = true;
								}
								if (((Ergebnis[lauf_1][3] == 1) || (Ergebnis[lauf_1][3] == 9))
										&& ((Ergebnis[lauf_1][2] == 0) || (Ergebnis[lauf_1][2] == 9))) {
									X[3] = true;
								}
							} else if (X3 && X1) {
								if (((Ergebnis[lauf_1][3] == 0) || (Ergebnis[lauf_1][3] == 9))
										&& ((Ergebnis[lauf_1][1]) == 0 || (Ergebnis[lauf_1][1] == 9))) {
									X[0] = true;
								}
								if (((Ergebnis[lauf_1][3] == 0) || (Ergebnis[lauf_1][3] == 9))
										&& ((Ergebnis[lauf_1][1]) == 1 || (Ergebnis[lauf_1][1] == 9))) {
									X[1] = true;
								}
								if (((Ergebnis[lauf_1][3] == 1) || (Ergebnis[lauf_1][3] == 9))
										&& ((Ergebnis[lauf_1][1]) == 1 || (Ergebnis[lauf_1][1] == 9))) {
									X[2] = true;
								}
								if (((Ergebnis[lauf_1][3] == 1) || (Ergebnis[lauf_1][3] == 9))
										&& ((Ergebnis[lauf_1][1]) == 0 || (Ergebnis[lauf_1][1] == 9))) {
									X[3] = true;
								}
							} else if (X3 && X0) {
								if (((Ergebnis[lauf_1][3] == 0) || (Ergebnis[lauf_1][3] == 9))
										&& ((Ergebnis[lauf_1][0]) == 0 || (Ergebnis[lauf_1][0] == 9))) {
									X[0] = true;
								}
								if (((Ergebnis[lauf_1][3] == 0) || (Ergebnis[lauf_1][3] == 9))
										&& ((Ergebnis[lauf_1][0]) == 1 || (Ergebnis[lauf_1][0] == 9))) {
									X[1] = true;
								}
								if (((Ergebnis[lauf_1][3] == 1) || (Ergebnis[lauf_1][3] == 9))
										&& ((Ergebnis[lauf_1][0]) == 1 || (Ergebnis[lauf_1][0] == 9))) {
									X[2] = true;
								}
								if (((Ergebnis[lauf_1][3] == 1) || (Ergebnis[lauf_1][3] == 9))
										&& ((Ergebnis[lauf_1][0]) == 0 || (Ergebnis[lauf_1][0] == 9))) {
									X[3] = true;
								}
							} else if (X2 && X1) {
								if (((Ergebnis[lauf_1][2] == 0) || (Ergebnis[lauf_1][2] == 9))
										&& ((Ergebnis[lauf_1][1]) == 0 || (Ergebnis[lauf_1][1] == 9))) {
									X[0] = true;
								}
								if (((Ergebnis[lauf_1][2] == 0) || (Ergebnis[lauf_1][2] == 9))
										&& ((Ergebnis[lauf_1][1]) == 1 || (Ergebnis[lauf_1][1] == 9))) {
									X[1] = true;
								}
								if (((Ergebnis[lauf_1][2] == 1) || (Ergebnis[lauf_1][2] == 9))
										&& ((Ergebnis[lauf_1][1]) == 1 || (Ergebnis[lauf_1][1] == 9))) {
									X[2] = true;
								}
								if (((Ergebnis[lauf_1][2] == 1) || (Ergebnis[lauf_1][2] == 9))
										&& ((Ergebnis[lauf_1][1]) == 0 || (Ergebnis[lauf_1][1] == 9))) {
									X[3] = true;
								}
							} else if (X2 && X0) {
								if (((Ergebnis[lauf_1][2] == 0) || (Ergebnis[lauf_1][2] == 9))
										&& ((Ergebnis[lauf_1][0]) == 0 || (Ergebnis[lauf_1][0] == 9))) {
									X[0] = true;
								}
								if (((Ergebnis[lauf_1][2] == 0) || (Ergebnis[lauf_1][2] == 9))
										&& ((Ergebnis[lauf_1][0]) == 1 || (Ergebnis[lauf_1][0] == 9))) {
									X[1] = true;
								}
								if (((Ergebnis[lauf_1][2] == 1) || (Ergebnis[lauf_1][2] == 9))
										&& ((Ergebnis[lauf_1][0]) == 1 || (Ergebnis[lauf_1][0] == 9))) {
									X[2] = true;
								}
								if (((Ergebnis[lauf_1][2] == 1) || (Ergebnis[lauf_1][2] == 9))
										&& ((Ergebnis[lauf_1][0]) == 0 || (Ergebnis[lauf_1][0] == 9))) {
									X[3] = true;
								}
							} else if (X1 && X0) {
								if (((Ergebnis[lauf_1][1] == 0) || (Ergebnis[lauf_1][1] == 9))
										&& ((Ergebnis[lauf_1][0]) == 0 || (Ergebnis[lauf_1][0] == 9))) {
									X[0] = true;
								}
								if (((Ergebnis[lauf_1][1] == 0) || (Ergebnis[lauf_1][1] == 9))
										&& ((Ergebnis[lauf_1][0]) == 1 || (Ergebnis[lauf_1][0] == 9))) {
									X[1] = true;
								}
								if (((Ergebnis[lauf_1][1] == 1) || (Ergebnis[lauf_1][1] == 9))
										&& ((Ergebnis[lauf_1][0]) == 1 || (Ergebnis[lauf_1][0] == 9))) {
									X[2] = true;
								}
								if (((Ergebnis[lauf_1][1] == 1) || (Ergebnis[lauf_1][1] == 9))
										&& ((Ergebnis[lauf_1][0]) == 0 || (Ergebnis[lauf_1][0] == 9))) {
									X[3] = true;
								}
							}

						}
						lauf_1++;
					} else {
						lauf_1++;
					}
				}
			}

			Anzahl = 0;

			// Counts the leading true entries of X. Only 4 means that all four pairs are covered.
			while (X[Anzahl]) {
				Anzahl++;
			}

			// Shifts every later row, the end row included, up by one to delete the term, then
			// restarts from the first term, because the removal changes which terms the others
			// depend on.
			if (Anzahl == 4) {
				while (Ergebnis[lauf][4] != 2) {
					Ergebnis[lauf][0] = Ergebnis[lauf + 1][0];
					Ergebnis[lauf][1] = Ergebnis[lauf + 1][1];
					Ergebnis[lauf][2] = Ergebnis[lauf + 1][2];
					Ergebnis[lauf][3] = Ergebnis[lauf + 1][3];
					Ergebnis[lauf][4] = Ergebnis[lauf + 1][4];
					lauf++;
				}
				lauf = 0;
			} else {
				lauf++;
			}
		}

	}

	/**
	 * Minimizes a 16-entry truth table indexed by the bits X3 X2 X1 X0. Example: only indexes 0
	 * and 1 true gives "(-X3&-X2&-X1)", since {0,0,0,0} and {1,0,0,0} merge into {9,0,0,0}.
	 */
	public String Minimization(byte[] input) {

		byte lauf;

		lauf = 0;

		// A table that is all ones returns "1" and one that is all zeros returns "0", so the merge
		// steps only ever run on mixed tables.
		while ((lauf < 16) && (input[lauf] == 1)) {
			lauf++;
		}

		if (lauf == 16) {
			return ("1");
		}

		lauf = 0;

		while ((lauf < 16) && (input[lauf] == 0)) {
			lauf++;
		}

		if (lauf == 16) {
			return ("0");
		} else {
			// Each step takes the previous step's table as its input. Tabelle and Formel then work
			// on the Ergebnis list those steps built.
			Schritt4(Schritt3(Schritt2(Schritt1(input))));
			Tabelle(input);
			return (Formel());
		}
	}
}
