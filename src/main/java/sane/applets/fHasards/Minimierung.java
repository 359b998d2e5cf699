/*
 * Minimizes a Boolean function of four variables X3..X0 given as a 16-entry truth table, where
 * entry i is the value for the input whose binary digits are X3X2X1X0, and renders the result as a
 * sum of products using & for AND, / for OR and - for NOT. Minimization runs a fixed pipeline.
 * Schritt1 groups the true minterms by their number of ones, Schritt2 to Schritt4 merge terms of
 * neighbouring groups that differ in one variable, and each term that never merges is collected as
 * a prime implicant in the shared field Ergebnis. Tabelle builds a coverage chart, keeps every
 * term that is the only cover of some minterm, and greedily adds terms until all minterms are
 * covered. Formel drops redundant terms through TestForError and joins the rest, while
 * Minimization_array hands out Ergebnis, so it reflects only the last Minimization call.
 */
package sane.applets.fHasards;

/**Diese Klasse wird zum Minimieren von Schaltfunktionen mit bis zu vier
 * Variablen verwendet. Ihr wird die Wahheitstabelle als Parameter übergeben.
 * Hat sich alles erledigt, geben die Funktionen Minimization die vereinfachte
 * Boole-Funktion oder Minimization_array() die optimierte Schaltfunktion als
 * byte-Zahlen-Array zurück.
 **/
class Minimierung {

	/**Diese Funktion ersetzt die Zeichen für Und ("&"), Oder ("/") und
	 * Nicht ("-") durch die Strings, die ebenfalls übergeben werden.
	**/
	protected String Formel_Aenderung(	String formel,
						String und,
						String oder,
						String minus			){
		// The replacements are uppercased before use, so for example "and" is inserted as "AND".
		und = und.toUpperCase();
		oder = oder.toUpperCase();
		minus = minus.toUpperCase();
		// A symbol is rewritten unless its replacement is exactly the default character. An empty
		// replacement has length 0, so it also triggers the rewrite, and charAt is never reached
		// for it.
		if( und.length()!=1 ||
		    und.charAt(0)!='&' ){
			// Phase one turns every operator into a distinct placeholder before any replacement
			// text is inserted. Without it, setting und to "/" would later be rewritten by the OR
			// pass, and a replacement that contains its own symbol would make the indexOf loop run
			// forever.
			while(formel.indexOf("&")!=-1)
				formel = formel.substring(0,formel.indexOf("&"))
					.concat("___^___")
					.concat(formel.substring(	formel.indexOf("&")+"&".length(),
									formel.length()			));
		}
		if( oder.length()!=1 ||
		    oder.charAt(0)!='/' ){
			while(formel.indexOf("/")!=-1)
				formel = formel.substring(0,formel.indexOf("/"))
					.concat("___°___")
					.concat(formel.substring(	formel.indexOf("/")+"/".length(),
									formel.length()			));
		}
		if( minus.length()!=1 ||
		    minus.charAt(0)!='-' ){
			while(formel.indexOf("-")!=-1)
				formel = formel.substring(0,formel.indexOf("-"))
					.concat("___'___")
					.concat(formel.substring(	formel.indexOf("-")+"-".length(),
									formel.length()			));
		}

		// Phase two swaps the placeholders for the uppercased replacements. For example, "-X3&X2"
		// with und "and", oder "/" and minus "not" becomes "NOTX3ANDX2", while "/" stays
		// unchanged.
		if( und.length()!=1 ||
		    und.charAt(0)!='&' ){
			while(formel.indexOf("___^___")!=-1)
				formel = formel.substring(0,formel.indexOf("___^___"))
					.concat(und)
					.concat(formel.substring(	formel.indexOf("___^___")+"___^___".length(),
									formel.length()				));
		}
		if( oder.length()!=1 ||
		    oder.charAt(0)!='/' ){
			while(formel.indexOf("___°___")!=-1)
				formel = formel.substring(0,formel.indexOf("___°___"))
					.concat(oder)
					.concat(formel.substring(	formel.indexOf("___°___")+"___°___".length(),
									formel.length()				));
		}
		if( minus.length()!=1 ||
		    minus.charAt(0)!='-' ){
			while(formel.indexOf("___'___")!=-1)
				formel = formel.substring(0,formel.indexOf("___'___"))
					.concat(minus)
					.concat(formel.substring(	formel.indexOf("___'___")+"___'___".length(),
									formel.length()				));
			return formel;
		}
		return formel;
	}

	/**Hier wird das sogenannte Minimierungs-Array abgelegt. Die eigentliche
	 * Struktur wird so aussehen (Index 0 bis 3 entspricht X0 bis X3):
	 * 	0,0,0,0 ; Bedeutet: -X3 AND -X2 AND -X1 AND -X0
	 * 	1,0,1,0 ; Bedeutet: -X3 AND X2 AND -X1 AND X0
	 * X3,X2,X1,X0 haben dabei folgende Bedeutung:
	 * 	0: X ist Null
	 * 	1: X ist Eins
	 * 	9: egal, ob X Null oder Eins ist
	 **/ 
	private byte [][] Ergebnis = new byte [27][5];
	/**
	 * Set by Minimization only when all 16 table entries are 1, and cleared at the start of every
	 * call. Minimization_array reads it to build the constant-one result, because that early
	 * return leaves Ergebnis untouched.
	 */
	private boolean eins = false;

	/**
	 * Returns false if a term with the same four values is already among the leading rows of
	 * Ergebnis whose flag is 1. The scan stops at the first row whose flag is not 1, which is the
	 * end marker 2 or a zero row of a fresh array. The merge steps use it so each prime implicant
	 * is stored once.
	 */
	private boolean noch_nicht_drinne(byte [] term){
		for(byte lauf = 0; Ergebnis[lauf][4]==1;lauf++)
			if( 	Ergebnis[lauf][0] == term[0] &&
				Ergebnis[lauf][1] == term[1] &&
				Ergebnis[lauf][2] == term[2] &&
				Ergebnis[lauf][3] == term[3]  )
				return false;
		return true;
	}

	/**
	 * Merges two terms that differ in exactly one position, provided neither side has a 9 there,
	 * and returns the shared values with 9 at that position and flag 0. For example, [1,0,0,0] and
	 * [1,1,0,0] give [1,9,0,0,0]. Every other case returns a fresh array whose element 0 is 2, a
	 * value no real term position holds, so callers test ret[0] != 2. Identical terms, terms
	 * differing in two or more positions, and terms whose dashes do not line up all return that
	 * marker.
	 */
	private byte [] Vergleich (byte [] erster, byte [] zweiter){
		byte [] ret = new byte [5];
		byte [] dummy = new byte [5];
		boolean treffer = false;

		// dummy starts as a copy of the first term, and only the single differing position is
		// later overwritten with 9.
		dummy[0] = erster[0];
		dummy[1] = erster[1];
		dummy[2] = erster[2];
		dummy[3] = erster[3];
		dummy[4] = 0;
		
		// treffer records that one difference was already found, so a second difference in any
		// later position ends the comparison with the no-merge marker.
		if( erster[0] != zweiter[0] ){
			treffer = true;
			if( erster[0] == 9 ||
			    zweiter[0] == 9 ){
				ret[0] = (byte)2;
				return ret;
			}
			dummy[0] = (byte)9;
		}
		if( erster[1] != zweiter[1] ){
			if( treffer ){
				ret[0] = (byte)2;
				return ret;
			}
			treffer = true;
			if( erster[1] == 9 ||
			    zweiter[1] == 9 ){
				ret[0] = (byte)2;
				return ret;
			}
			dummy[1] = (byte)9;
		}
		if( erster[2] != zweiter[2] ){
			if( treffer ){
				ret[0] = (byte)2;
				return ret;
			}
			treffer = true;
			if( erster[2] == 9 ||
			    zweiter[2] == 9 ){
				ret[0] = (byte)2;
				return ret;
			}
			dummy[2] = (byte)9;
		}
		if( erster[3] != zweiter[3] ){
			if( treffer ){
				ret[0] = (byte)2;
				return ret;
			}
			treffer = true;
			if( erster[3] == 9 ||
			    zweiter[3] == 9 ){
				ret[0] = (byte)2;
				return ret;
			}
			dummy[3] = (byte)9;
		}
		// If no position differed at all, the terms are the same, which is reported below as no
		// merge.
		if( treffer ){
			ret[0] = dummy[0];
			ret[1] = dummy[1];
			ret[2] = dummy[2];
			ret[3] = dummy[3];
			ret[4] = 0;
			return ret;
		}
		ret[0] = (byte)2;
		return ret;
	}

	/**
	 * Counts the positions holding 9, that is, the number of variables the term no longer depends
	 * on. For example, [9,1,9,0] gives 2. Tabelle stores this count next to each term's coverage
	 * count.
	 */
	private byte wieviel_Kuerzungen(byte [] input){
		byte ret = 0;
		if( input[0]==9 ){
			ret++;
		}
		if( input[1]==9 ){
			ret++;
		}
		if( input[2]==9 ){
			ret++;
		}
		if( input[3]==9 ){
			ret++;
		}
		return ret;
	}

	/**
	 * Builds the first Quine–McCluskey column. Slot x holds the true minterms with x ones as rows
	 * [X0,X1,X2,X3,flag], and each slot ends with a row whose flag is 2. Bit 0 of the table index
	 * is X0, so input[1] becomes [1,0,0,0]. Slot 2 can hold at most six minterms, so seven rows
	 * leave room for its end marker. Each group's first member (index 0, 1, 3, 7, 15) is handled
	 * first and writes row 0 or the end marker itself. That order is required, because later
	 * members of the group search for the end marker.
	 */
	private byte [] [][] Schritt1(byte [] input){
		byte [] [][] schritt_1 = new byte [5][7][5] ;
		/* Dabei ist zu beachten, dass folgende Information abgelegt wird
		 * [x][ y][z]
		 * x = Mintemindex oder Anzahl der Einsen
		 * y = Index der Zeile eines Mintermen (Max. 7 Zeilen)
		 * z = Index der Spalte eines Mintermen (4 Bits und ein Entscheidungsbit)
		 *     Entscheidungsbit: 0 = Bit wurde nicht verglichen
		 *     		     1 = Bit war bereits bei einem Vergleich beteiligt
		 *     		     2 = Dies entscheidet ob es noch weitere Minterme mit der selben Anzahl
		 *     		         an Einsen gibt oder ob Schluss ist
		 */
		if( input[0] == 1 ){
			schritt_1[0][0][0] = 0;
			schritt_1[0][0][1] = 0;
			schritt_1[0][0][2] = 0;
			schritt_1[0][0][3] = 0;
			schritt_1[0][0][4] = 0;
			schritt_1[0][1][4] = 2;
		} else
			schritt_1[0][0][4] = 2;

		if( input[1] == 1 ){
			schritt_1[1][0][0] = 1;
			schritt_1[1][0][1] = 0;
			schritt_1[1][0][2] = 0;
			schritt_1[1][0][3] = 0;
			schritt_1[1][0][4] = 0;
			schritt_1[1][1][4] = 2;
		} else
			schritt_1[1][0][4] = 2;
		
		// A later group member overwrites the current end marker row, found as the first row whose
		// flag is not 0, and moves the marker one row down. For example, if input[1] is 0 and
		// input[2] is 1, row 0 is taken and the marker goes to row 1.
		if( input[2] == 1 ){
			byte lauf = 0;
			while( schritt_1[1][lauf][4]==0 ) lauf++;
			schritt_1[1][lauf][0] = 0;
			schritt_1[1][lauf][1] = 1;
			schritt_1[1][lauf][2] = 0;
			schritt_1[1][lauf][3] = 0;
			schritt_1[1][lauf][4] = 0;
			schritt_1[1][lauf+1][4] = 2;
		}
		
		if( input[3] == 1 ){
			schritt_1[2][0][0] = 1;
			schritt_1[2][0][1] = 1;
			schritt_1[2][0][2] = 0;
			schritt_1[2][0][3] = 0;
			schritt_1[2][0][4] = 0;
			schritt_1[2][1][4] = 2;
		} else
			schritt_1[2][0][4] = 2;
		
		if( input[4] == 1 ){
			byte lauf = 0;
			while( schritt_1[1][lauf][4]==0 ) lauf++;
			schritt_1[1][lauf][0] = 0;
			schritt_1[1][lauf][1] = 0;
			schritt_1[1][lauf][2] = 1;
			schritt_1[1][lauf][3] = 0;
			schritt_1[1][lauf][4] = 0;
			schritt_1[1][lauf+1][4] = 2;
		}
		
		if( input[5] == 1 ){
			byte lauf = 0;
			while( schritt_1[2][lauf][4]==0 ) lauf++;
			schritt_1[2][lauf][0] = 1;
			schritt_1[2][lauf][1] = 0;
			schritt_1[2][lauf][2] = 1;
			schritt_1[2][lauf][3] = 0;
			schritt_1[2][lauf][4] = 0;
			schritt_1[2][lauf+1][4] = 2;
		}
		
		if( input[6] == 1 ){
			byte lauf = 0;
			while( schritt_1[2][lauf][4]==0 ) lauf++;
			schritt_1[2][lauf][0] = 0;
			schritt_1[2][lauf][1] = 1;
			schritt_1[2][lauf][2] = 1;
			schritt_1[2][lauf][3] = 0;
			schritt_1[2][lauf][4] = 0;
			schritt_1[2][lauf+1][4] = 2;
		}
		
		if( input[7] == 1 ){
			schritt_1[3][0][0] = 1;
			schritt_1[3][0][1] = 1;
			schritt_1[3][0][2] = 1;
			schritt_1[3][0][3] = 0;
			schritt_1[3][0][4] = 0;
			schritt_1[3][1][4] = 2;
		} else
			schritt_1[3][0][4] = 2;
		
		if( input[8] == 1 ){
			byte lauf = 0;
			while( schritt_1[1][lauf][4]==0 ) lauf++;
			schritt_1[1][lauf][0] = 0;
			schritt_1[1][lauf][1] = 0;
			schritt_1[1][lauf][2] = 0;
			schritt_1[1][lauf][3] = 1;
			schritt_1[1][lauf][4] = 0;
			schritt_1[1][lauf+1][4] = 2;
		}
		
		if( input[9] == 1 ){
			byte lauf = 0;
			while( schritt_1[2][lauf][4]==0 ) lauf++;
			schritt_1[2][lauf][0] = 1;
			schritt_1[2][lauf][1] = 0;
			schritt_1[2][lauf][2] = 0;
			schritt_1[2][lauf][3] = 1;
			schritt_1[2][lauf][4] = 0;
			schritt_1[2][lauf+1][4] = 2;
		}
		
		if( input[10] == 1 ){
			byte lauf = 0;
			while( schritt_1[2][lauf][4]==0 ) lauf++;
			schritt_1[2][lauf][0] = 0;
			schritt_1[2][lauf][1] = 1;
			schritt_1[2][lauf][2] = 0;
			schritt_1[2][lauf][3] = 1;
			schritt_1[2][lauf][4] = 0;
			schritt_1[2][lauf+1][4] = 2;
		}
		
		if( input[11] == 1 ){
			byte lauf = 0;
			while( schritt_1[3][lauf][4]==0 ) lauf++;
			schritt_1[3][lauf][0] = 1;
			schritt_1[3][lauf][1] = 1;
			schritt_1[3][lauf][2] = 0;
			schritt_1[3][lauf][3] = 1;
			schritt_1[3][lauf][4] = 0;
			schritt_1[3][lauf+1][4] = 2;
		}
		
		if( input[12] == 1 ){
			byte lauf = 0;
			while( schritt_1[2][lauf][4]==0 ) lauf++;
			schritt_1[2][lauf][0] = 0;
			schritt_1[2][lauf][1] = 0;
			schritt_1[2][lauf][2] = 1;
			schritt_1[2][lauf][3] = 1;
			schritt_1[2][lauf][4] = 0;
			schritt_1[2][lauf+1][4] = 2;
		}
		
		if( input[13] == 1 ){
			byte lauf = 0;
			while( schritt_1[3][lauf][4]==0 ) lauf++;
			schritt_1[3][lauf][0] = 1;
			schritt_1[3][lauf][1] = 0;
			schritt_1[3][lauf][2] = 1;
			schritt_1[3][lauf][3] = 1;
			schritt_1[3][lauf][4] = 0;
			schritt_1[3][lauf+1][4] = 2;
		}
		
		if( input[14] == 1 ){
			byte lauf = 0;
			while( schritt_1[3][lauf][4]==0 ) lauf++;
			schritt_1[3][lauf][0] = 0;
			schritt_1[3][lauf][1] = 1;
			schritt_1[3][lauf][2] = 1;
			schritt_1[3][lauf][3] = 1;
			schritt_1[3][lauf][4] = 0;
			schritt_1[3][lauf+1][4] = 2;
		}
		
		if( input[15] == 1 ){
			schritt_1[4][0][0] = 1;
			schritt_1[4][0][1] = 1;
			schritt_1[4][0][2] = 1;
			schritt_1[4][0][3] = 1;
			schritt_1[4][0][4] = 0;
			schritt_1[4][1][4] = 2;
		} else
			schritt_1[4][0][4] = 2;
		
		return schritt_1;
	}
	
	/**
	 * Compares every term of group k+1 with every term of group k and stores each merged one-dash
	 * term in list k of the result, which is closed by a flag 2 row. Both sources of a successful
	 * merge get flag 1 in the input. This mutates the caller's array, which the collection pass
	 * below relies on.
	 */
	private byte [][][] Schritt2(byte [] [][] input){
		byte [] [][] schritt_2 = new byte [4][14][5] ;
		byte [] ret = new byte[5];
		byte lauf = 0;
                byte lauf_1 = 0;
		byte zaehler = 0;
		// Group 0 has at most minterm 0, so testing for flag 0 here is the same as testing that
		// the group is not empty. An empty group k skips the pairing, and its result list is only
		// an end marker.
		if( input[0][0][4] == 0 ){
			while( input[1][lauf][4] != 2 ){
				ret = Vergleich(input[1][lauf],input[0][0]);
				if( ret[0] != 2 ){
					schritt_2[0][zaehler] = ret;
					zaehler++;
					input[1][lauf][4] = 1;
					input[0][0][4] = 1;
				}
				lauf++;
			}
			schritt_2[0][zaehler][4] = 2;
		} else
			schritt_2[0][0][4] = 2;
		
		lauf = 0;
		zaehler = 0;
		if( input[1][0][4] != 2 ){
			while( input[2][lauf][4] != 2 ){
				lauf_1 = 0;
				while( input[1][lauf_1][4] != 2 ){
					ret = Vergleich(input[2][lauf],input[1][lauf_1]);
					if( ret[0] != 2 ){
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
		} else
			schritt_2[1][0][4] = 2;
		
		lauf = 0;
		zaehler = 0;
		if( input[2][0][4] != 2 ){
			while( input[3][lauf][4] != 2 ){
				lauf_1 = 0;
				while( input[2][lauf_1][4] != 2 ){
					ret = Vergleich(input[3][lauf],input[2][lauf_1]);
					if( ret[0] != 2 ){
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
		} else
			schritt_2[2][0][4] = 2;

		lauf = 0;
		zaehler = 0;
		if( input[3][0][4] != 2 ){
			while( input[4][lauf][4] != 2 ){
				lauf_1 = 0;
				while( input[3][lauf_1][4] != 2 ){
					ret = Vergleich(input[4][lauf],input[3][lauf_1]);
					if( ret[0] != 2 ){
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
		} else
			schritt_2[3][0][4] = 2;

		// Ergebnis is restarted here, so Schritt2 must run first in the chain. Every minterm still
		// flagged 0 never merged and is therefore a prime implicant. Rows are stored by reference,
		// and setting flag 1 marks the same row inside the input array. That is harmless, because
		// later loops only test for flag 2.
		Ergebnis = new byte [27][5];
		zaehler = 0;
		if( input[0][0][4] == 0 ){
			Ergebnis[zaehler] = input[0][0];
			Ergebnis[zaehler][4] = 1;
			zaehler++;
		}
		lauf = 0;
		while( input[1][lauf][4] != 2 ){
			if( input[1][lauf][4] == 0 &&
			    noch_nicht_drinne(input[1][lauf])){
				Ergebnis[zaehler] = input[1][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while( input[2][lauf][4] != 2 ){
			if( input[2][lauf][4] == 0 &&
			    noch_nicht_drinne(input[2][lauf])){
				Ergebnis[zaehler] = input[2][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while( input[3][lauf][4] != 2 ){
			if( input[3][lauf][4] == 0 &&
			    noch_nicht_drinne(input[3][lauf])){
				Ergebnis[zaehler] = input[3][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while( input[4][lauf][4] != 2 ){
			if( input[4][lauf][4] == 0 &&
			    noch_nicht_drinne(input[4][lauf])){
				Ergebnis[zaehler] = input[4][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		// Closes the prime-implicant list so that later steps can find its end by scanning for
		// flag 2.
		Ergebnis[zaehler][4] = 2;

		return schritt_2;
	}

	/**
	 * Same pairing as Schritt2, one level up. Neighbouring lists of one-dash terms are merged into
	 * two-dash terms, and each result list ends with a flag 2 row. A two-dash term can arise from
	 * two different pairs, so these lists may contain repeats. Unmerged one-dash terms are
	 * appended to Ergebnis.
	 */
	private byte [][][] Schritt3(byte [][][] input){
		byte [][][] schritt_3 = new byte [3] [26][5] ;
		byte lauf = 0;
		byte zaehler = 0;
		byte lauf_1 = 0;
		byte [] ret = new byte[5];
		if( input[0][0][4] != 2 ){
			while( input[1][lauf][4] != 2 ){
				lauf_1 = 0;
				while( input[0][lauf_1][4] != 2 ){
					ret = Vergleich(input[1][lauf],input[0][lauf_1]);
					if( ret[0] != 2 ){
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
		} else
			schritt_3[0][0][4] = 2;

		zaehler = 0;
		lauf = 0;
		if( input[1][0][4] != 2 ){
			while( input[2][lauf][4] != 2 ){
				lauf_1 = 0;
				while( input[1][lauf_1][4] != 2 ){
					ret = Vergleich(input[2][lauf],input[1][lauf_1]);
					if( ret[0] != 2 ){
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
		} else
			schritt_3[1][0][4] = 2;

		zaehler = 0;
		lauf = 0;
		if( input[2][0][4] != 2 ){
			while( input[3][lauf][4] != 2 ){
				lauf_1 = 0;
				while( input[2][lauf_1][4] != 2 ){
					ret = Vergleich(input[3][lauf],input[2][lauf_1]);
					if( ret[0] != 2 ){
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
		} else
			schritt_3[2][0][4] = 2;

		// Skips the prime implicants stored by Schritt2 and continues writing at the current end
		// marker, which gets overwritten. noch_nicht_drinne keeps terms from being added twice.
		zaehler = 0;
		while(Ergebnis[zaehler][4] == 1)
			zaehler++;
		lauf = 0;
		while( input[0][lauf][4] != 2 ){
			if( input[0][lauf][4] == 0 &&
			    noch_nicht_drinne(input[0][lauf])){
				Ergebnis[zaehler] = input[0][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while( input[1][lauf][4] != 2 ){
			if( input[1][lauf][4] == 0 &&
			    noch_nicht_drinne(input[1][lauf])){
				Ergebnis[zaehler] = input[1][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while( input[2][lauf][4] != 2 ){
			if( input[2][lauf][4] == 0 &&
			    noch_nicht_drinne(input[2][lauf])){
				Ergebnis[zaehler] = input[2][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while( input[3][lauf][4] != 2 ){
			if( input[3][lauf][4] == 0 &&
			    noch_nicht_drinne(input[3][lauf])){
				Ergebnis[zaehler] = input[3][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		Ergebnis[zaehler][4] = 2;

		return schritt_3;
	}

	/**
	 * Merges the two-dash lists into three-dash terms (schritt_4[0] from lists 0 and 1,
	 * schritt_4[1] from lists 1 and 2), then merges those two into four-dash terms in
	 * schritt_4[2]. All unmerged terms from these levels are appended to Ergebnis. Nothing
	 * compares the entries of schritt_4[2], so they keep flag 0 and are always appended.
	 */
	private void Schritt4(byte [] [][] input){
		byte [] [][] schritt_4 = new byte [3] [30][5] ;
		byte lauf = 0;
		byte zaehler = 0;
		byte lauf_1 = 0;
		byte [] ret = new byte[5];
		if( input[0][0][4] != 2 ){
			while( input[1][lauf][4] != 2 ){
				lauf_1 = 0;
				while( input[0][lauf_1][4] != 2 ){
					ret = Vergleich(input[1][lauf],input[0][lauf_1]);
					if( ret[0] != 2 ){
						// A merge result is stored only if it differs from the one stored just
						// before it in the same list. Only a stored result marks its two sources
						// with flag 1.
						if(zaehler>0){
							if(	schritt_4[0][zaehler-1][0] != ret[0] ||
								schritt_4[0][zaehler-1][1] != ret[1] ||
								schritt_4[0][zaehler-1][2] != ret[2] ||
								schritt_4[0][zaehler-1][3] != ret[3] ){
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
		} else
			schritt_4[0][0][4] = 2;

		lauf = 0;
		zaehler = 0;
		if( input[1][0][4] != 2 ){
			while( input[2][lauf][4] != 2 ){
				lauf_1 = 0;
				while( input[1][lauf_1][4] != 2 ){
					ret = Vergleich(input[2][lauf],input[1][lauf_1]);
					if( ret[0] != 2 ){
						if(zaehler>0){
							if(	schritt_4[1][zaehler-1][0] != ret[0] ||
								schritt_4[1][zaehler-1][1] != ret[1] ||
								schritt_4[1][zaehler-1][2] != ret[2] ||
								schritt_4[1][zaehler-1][3] != ret[3] ){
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
		} else
			schritt_4[1][0][4] = 2;

		lauf = 0;
		zaehler = 0;
		// The final merge works on this method's own three-dash lists, so its flags are set in
		// schritt_4 rather than in the input.
		if( schritt_4[0][0][4] != 2 ){
			while( schritt_4[1][lauf][4] != 2 ){
				lauf_1 = 0;
				while( schritt_4[0][lauf_1][4] != 2 ){
					ret = Vergleich(schritt_4[1][lauf],schritt_4[0][lauf_1]);
					if( ret[0] != 2 ){
						if(zaehler>0){
							if(	schritt_4[2][zaehler-1][0] != ret[0] ||
								schritt_4[2][zaehler-1][1] != ret[1] ||
								schritt_4[2][zaehler-1][2] != ret[2] ||
								schritt_4[2][zaehler-1][3] != ret[3] ){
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
		} else
			schritt_4[2][0][4] = 2;

		zaehler = 0;
		while(Ergebnis[zaehler][4] == 1)
			zaehler++;
		lauf = 0;
		while( input[0][lauf][4] != 2 ){
			if( input[0][lauf][4] == 0 &&
			    noch_nicht_drinne(input[0][lauf])){
				Ergebnis[zaehler] = input[0][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while( input[1][lauf][4] != 2 ){
			if( input[1][lauf][4] == 0 &&
			    noch_nicht_drinne(input[1][lauf])){
				Ergebnis[zaehler] = input[1][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while( input[2][lauf][4] != 2 ){
			if( input[2][lauf][4] == 0 &&
			    noch_nicht_drinne(input[2][lauf])){
				Ergebnis[zaehler] = input[2][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		// The three-dash and four-dash lists are appended last. This fixes the order of Ergebnis,
		// and that order decides the column numbers in Tabelle.
		while( schritt_4[0][lauf][4] != 2 ){
			if( schritt_4[0][lauf][4] == 0 &&
			    noch_nicht_drinne(schritt_4[0][lauf])){
				Ergebnis[zaehler] = schritt_4[0][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while( schritt_4[1][lauf][4] != 2 ){
			if( schritt_4[1][lauf][4] == 0 &&
			    noch_nicht_drinne(schritt_4[1][lauf])){
				Ergebnis[zaehler] = schritt_4[1][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		lauf = 0;
		while( schritt_4[2][lauf][4] != 2 ){
			if( schritt_4[2][lauf][4] == 0 &&
			    noch_nicht_drinne(schritt_4[2][lauf])){
				Ergebnis[zaehler] = schritt_4[2][lauf];
				Ergebnis[zaehler][4] = 1;
				zaehler++;
			}
			lauf++;
		}
		Ergebnis[zaehler][4] = 2;
	}
	
	/**
	 * Tells whether a term covers a minterm. The index zweite, from 0 to 15, is split into bits by
	 * subtracting 8, 4, 2 and 1 in turn. For example, 6 gives [X0,X1,X2,X3] = [0,1,1,0], and the
	 * term [9,1,9,0] covers it.
	 */
	private boolean vergleich(byte [] erster, int zweite){
		byte [] zweiter = new byte [4];
		if( zweite > 7 ){
			zweiter[3]=1;
			zweite -= 8;
		} else
			zweiter[3]=0;
		
		if( zweite > 3 ){
			zweiter[2]=1;
			zweite -= 4;
		} else
			zweiter[2]=0;
					
		if( zweite > 1 ){
			zweiter[1]=1;
			zweite -= 2;
		} else
			zweiter[1]=0;
		
		if( zweite > 0 ){
			zweiter[0]=1;
			zweite--;
		} else
			zweiter[0]=0;

		// A position with 9 accepts either bit. Any fixed position that differs rules the minterm
		// out.
		if( erster[0] != 9 &&
		    erster[0] != zweiter[0] )
			return false;
		if( erster[1] != 9 &&
		    erster[1] != zweiter[1] )
			return false;
		if( erster[2] != 9 &&
		    erster[2] != zweiter[2] )
			return false;
		if( erster[3] != 9 &&
		    erster[3] != zweiter[3] )
			return false;
		return true;
	}
	
	/**
	 * Solves the cover problem on the chart. Row m is minterm m. Column 0 holds 1 while m is true
	 * and still uncovered, and column j+1 holds 1 if Ergebnis term j covers m. The 28 columns
	 * allow for the flag column, up to 26 terms and the closing marker column. At the end,
	 * Ergebnis is replaced by the chosen terms.
	 */
	private void Tabelle(byte [] input){
		byte [][] Erg = new byte [27][5];
		byte [] [] tabelle = new byte[16][28];
		/* Vereinbarung: Dabei gilt die erste Spalte als Mintermfeld. Alle
		 * anderen Spalten gehören zu dem Winkel der in Ergebnis zum Index der
		 * Spaltennummer - 1 gespeichert ist.
		 * Unter einem Winkel versteht sich eine Zeile
		 *     0000 0000 0001 0000 1111
		 *     1110 0100 0001 0110 0111
		 *     0000 0001 0000 0010 0000
		 *     1111 0111 0000 1011 1110
		 *
		 *     0000 0000 1110 1111 1111
		 * untereinander. Hierbei werden immer die Spalten betrachtet und
		 * damit ist die Zeile klar, ein Winkel.
		 * Entsprechend dazu versteht sich unter einem Mintermfeld 
		 * die Spalte, welche zu allen Winkeln gehört, aber natürlich bei jedem
		 * ein Bit an anderer Stelle hat.
		 */
		byte [] [] anzahl = new byte [27][2];
		byte lauf = 0;
                byte lauf_1 = 0;
		byte zaehler = 0;
		byte treffer = 0;
		byte kuerzungen = 0;
		byte position = 0;
		boolean noch_einsen = false;

		// Table entries other than 1 count as false here.
		for(lauf=0;lauf<16;lauf++){
			if( input[lauf]==1 )
				tabelle[lauf][0] = 1;
			else
				tabelle[lauf][0] = 0;
		}

		lauf=0;
		// The chart is filled one Ergebnis term per column, up to that list's end marker, and only
		// true minterms can get a 1.
		while( Ergebnis[lauf][4]!=2 ){
                        lauf_1 = 0;
			while( lauf_1 < 16 ){
				if( tabelle[lauf_1][0]==1 &&
				    vergleich(Ergebnis[lauf],lauf_1)){
					tabelle[lauf_1][lauf+1] = 1;
				} else 
					tabelle[lauf_1][lauf+1] = 0;
				lauf_1++;
			}
			lauf++;
		}
		// After the loop, lauf is the number of terms, so column lauf+1 gets the value 2 in every
		// row. Later scans along a row stop there.
		lauf_1 = 0;
		while( lauf_1 < 16 ){
			tabelle[lauf_1][lauf+1] = 2;
			lauf_1++;
		}

		zaehler = 0;
		Erg[zaehler][4] = 0;
		lauf = 0;
		lauf_1 = 0;
		// Essential terms come first. A still uncovered minterm with exactly one covering column
		// forces that term. All minterms it covers are cleared, so the term is never picked again
		// through another of its minterms.
		while( lauf_1 < 16 ){
			if( tabelle[lauf_1][0]==1 ){
				lauf = 1;
				treffer = 0;
				while( tabelle[lauf_1][lauf]!=2 ){
					if( tabelle[lauf_1][lauf]==1 ){
						treffer++;
						position = lauf;
					}
					lauf++;
				}
				if( treffer == 1 ){
					lauf = 0;
					while( lauf < 16 ){
						if( tabelle[lauf][position]==1 ){
							tabelle[lauf][0] = 0;
						}
						lauf++;
					}
					// Erg takes the row of Ergebnis by reference and moves its end marker to the
					// next, still empty row.
					Erg[zaehler] = Ergebnis[position-1];
					zaehler++;
					Erg[zaehler][4] = 2;
				}
			}
			lauf_1++;
		}

		// noch_einsen tells whether the essential terms left any true minterm uncovered, which
		// starts the greedy phase.
		noch_einsen = false;
		lauf = 0;
		while( lauf < 16 ){
			if( tabelle[lauf][0] == 1 )
				noch_einsen = true;
			lauf++;
		}
		while( noch_einsen ){
			/*Es kommt jetzt zu Verwirrungen, da jede Zeile 0 den Index
			 * 1 besitzt, da bei tabelle[_][0] die Summe aller 
			 * Beziehungen verwaltet wird. Eine Zeile besitzt einen Index
			 * mehr als das Feld Ergebnis, in dem alle Terme die auszuführen
			 * sind aufgelistet stehen.*/
			lauf = 1;
			// For each term column, anzahl[j][0] counts the uncovered minterms the term covers,
			// and anzahl[j][1] holds its number of 9s.
			while( tabelle[0][lauf]!= 2 ){
				anzahl[lauf-1][0] = 0;
				anzahl[lauf-1][1] = wieviel_Kuerzungen(Ergebnis[lauf-1]);
				lauf_1=0;
				while( lauf_1 < 16 ){
					if( tabelle[lauf_1][0]==1 &&
					    tabelle[lauf_1][lauf]==1 ){
						anzahl[lauf-1][0]++;
					}
					lauf_1++;
				}
				lauf++;
			}
			// -2 closes the list. A count never goes below zero, so the marker cannot be mistaken
			// for a term.
			anzahl[lauf-1][0] = (byte)(-2);
			/* Hierbei handelt es sich um eine struktur, die der des Ergebnis
			 * gleicht. Der Index dieses Feldes steht stellennummer + 1. Dort
			 * ist die Anzahl der Endzeile des Winkels gespeichert, welches an
			 * selber Stelle in Ergebnis steht*/

			lauf=0;
			treffer = 0;
			// Picks the column with the largest count. Because the comparison is <=, a tie goes to
			// the later column. For example, counts 2, 3, 3 choose position 2.
			while( anzahl[lauf][0]!=-2 ){
				if( treffer<=anzahl[lauf][0] ){
					treffer = anzahl[lauf][0];
					kuerzungen = anzahl[lauf][1];
					position = lauf;
					/* Da hier immer kleiner oder gleich abgefragt wird, ist
					 * Sichergestellt, das nicht als erster das negative Bit
					 * ermittelt wird, da ja auf jedenfall der Zähler um den
					 * Index verschoben wird.*/
				} else if( treffer==anzahl[lauf][0] &&
					   kuerzungen<=anzahl[lauf][1] ){
					treffer = anzahl[lauf][0];
					kuerzungen = anzahl[lauf][1];
					position = lauf;
				}
				lauf++;
			}
			/* Bedeutung von position ist die Feldposition in der konzentriert
			 * die Zeilenparameter gespeichert sind.
			 */
			Erg[zaehler] = Ergebnis[position];
			// The chosen term's minterms are cleared next, and the loop repeats until every true
			// minterm is covered.
			zaehler++;
			Erg[zaehler][4] = 2;
			lauf = 0;
			while( lauf < 16 ){
				if( tabelle[lauf][position+1] == 1 )
					tabelle[lauf][0] = 0;
				lauf++;
			}
			lauf=0;
			noch_einsen = false;
			while( lauf < 16 ){
				if( tabelle[lauf][0] == 1 )
					noch_einsen = true;
				lauf++;
			}
		}
		// Ergebnis now holds only the selected terms in the order they were chosen, closed by a
		// row with flag 2.
		Ergebnis = Erg;
	}

	/**
	 * Turns a term into a product from X3 down to X0 and skips positions holding 9. For example,
	 * [9,1,0,1] (X0 to X3) first gives "(X3&-X2&X1&)", and the trailing "&)" is then cut to
	 * "(X3&-X2&X1)".
	 */
	private String umwandeln(byte [] input){
		String ret = "(";
		if( input[3] == 0 )
			ret = ret.concat("-X3&");
		if( input[3] == 1 )
			ret = ret.concat("X3&");
		if( input[2] == 0 )
			ret = ret.concat("-X2&");
		if( input[2] == 1 )
			ret = ret.concat("X2&");
		if( input[1] == 0 )
			ret = ret.concat("-X1&");
		if( input[1] == 1 )
			ret = ret.concat("X1&");
		if( input[0] == 0 )
			ret = ret.concat("-X0");
		if( input[0] == 1 )
			ret = ret.concat("X0");
		// ret still refers to the initial literal only when nothing was appended, so this identity
		// comparison detects a term of only 9s and turns it into an empty string.
		if( ret == "(" )
			ret = "";
		else
			ret = ret.concat(")");
		if( ret.indexOf("&)")!=-1 )
			ret = ret.substring(0,ret.length()-2).concat(")");
		return ret;
	}

	/**
	 * TestForError has to run first, because it removes redundant terms from Ergebnis before they
	 * are joined. Terms are joined with "/" as OR. An empty term adds nothing and no separator,
	 * and an all-empty result is reported with the error text.
	 */
	private String Formel(){
		TestForError();
		String ret = "";
		byte lauf = 0;
		while( Ergebnis[lauf][4]!=2 ){
			if( ret.length()!=0 )
				ret = ret.concat("/");
			ret = ret.concat(umwandeln(Ergebnis[lauf]));
			lauf++;
		}
		if( ret.length() == 0 )
			return "Error by Compiling the formel";
		return ret;
	}

	/**
	 * Deletes each term with exactly two don't-care positions whose whole area is covered by the
	 * other terms. For such a term, every other term that is compatible with its two fixed
	 * positions marks which of the four value pairs of the two free variables it covers. The pairs
	 * are (0,0), (0,1), (1,1) and (1,0) in X[0] to X[3], and a 9 covers both values.
	 */
	private void TestForError(){
		byte lauf = 0;
		byte lauf_1 = 0;
		boolean X3=false,X2=false,X1=false,X0=false;
		boolean [] X =new boolean [5];
		byte Anzahl = 0;

		while( Ergebnis[lauf][4]!=2 ){
			Anzahl = 0;
			if( Ergebnis[lauf][0] == 9 ){
				Anzahl++;
				X0 = true;
			}else
				X0 = false;
			if( Ergebnis[lauf][1] == 9 ){
				Anzahl++;
				X1 = true;
			}else
				X1 = false;
			if( Ergebnis[lauf][2] == 9 ){
				Anzahl++;
				X2 = true;
			}else
				X2 = false;
			if( Ergebnis[lauf][3] == 9 ){
				Anzahl++;
				X3 = true;
			}else
				X3 = false;
			lauf_1 = 0;
			while( lauf_1 < 5 ){
				X[lauf_1] = false;
				lauf_1++;
			}
			lauf_1 = 0;
			// Exactly one of the six branches below matches, because the term has exactly two
			// don't-care positions. Terms with any other count leave X all false and are kept.
			if( Anzahl == 2 ){
				while( Ergebnis[lauf_1][4]!=2 ){
					if( lauf != lauf_1 &&
					    (	(X3) ||
						(Ergebnis[lauf_1][3]==9) ||
						(Ergebnis[lauf_1][3]==Ergebnis[lauf][3])) &&
					    (	(X2) ||
						(Ergebnis[lauf_1][2]==9) ||
						(Ergebnis[lauf_1][2]==Ergebnis[lauf][2])) &&
					    (	(X1) ||
						(Ergebnis[lauf_1][1]==9) ||
						(Ergebnis[lauf_1][1]==Ergebnis[lauf][1])) &&
					    (	(X0) ||
						(Ergebnis[lauf_1][0]==9) ||
						(Ergebnis[lauf_1][0]==Ergebnis[lauf][0]))  ){
						if( X3 && X2 ){
							if( (	(Ergebnis[lauf_1][3]==0) ||
								(Ergebnis[lauf_1][3]==9)) &&
							    ((	(Ergebnis[lauf_1][2]==0) ||
								(Ergebnis[lauf_1][2]==9))) )
								X[0] = true;
							if( (	(Ergebnis[lauf_1][3]==0) ||
								(Ergebnis[lauf_1][3]==9)) &&
							    ((	(Ergebnis[lauf_1][2]==1) ||
								(Ergebnis[lauf_1][2]==9))) )
								X[1] = true;
							if( (	(Ergebnis[lauf_1][3]==1) ||
								(Ergebnis[lauf_1][3]==9)) &&
							    ((	(Ergebnis[lauf_1][2]==1) ||
								(Ergebnis[lauf_1][2]==9))) )
								X[2] = true;
							if( (	(Ergebnis[lauf_1][3]==1) ||
								(Ergebnis[lauf_1][3]==9)) &&
							    ((	(Ergebnis[lauf_1][2]==0) ||
								(Ergebnis[lauf_1][2]==9))) )
								X[3] = true;
						} else if( X3 && X1 ){
							if( (	(Ergebnis[lauf_1][3]==0) ||
								(Ergebnis[lauf_1][3]==9)) &&
							    ((	(Ergebnis[lauf_1][1]==0) ||
								(Ergebnis[lauf_1][1]==9))) )
								X[0] = true;
							if( (	(Ergebnis[lauf_1][3]==0) ||
								(Ergebnis[lauf_1][3]==9)) &&
							    ((	(Ergebnis[lauf_1][1]==1) ||
								(Ergebnis[lauf_1][1]==9))) )
								X[1] = true;
							if( (	(Ergebnis[lauf_1][3]==1) ||
								(Ergebnis[lauf_1][3]==9)) &&
							    ((	(Ergebnis[lauf_1][1]==1) ||
								(Ergebnis[lauf_1][1]==9))) )
								X[2] = true;
							if( (	(Ergebnis[lauf_1][3]==1) ||
								(Ergebnis[lauf_1][3]==9)) &&
							    ((	(Ergebnis[lauf_1][1]==0) ||
								(Ergebnis[lauf_1][1]==9))) )
								X[3] = true;
						} else if( X3 && X0 ){
							if( (	(Ergebnis[lauf_1][3]==0) ||
								(Ergebnis[lauf_1][3]==9)) &&
							    ((	(Ergebnis[lauf_1][0]==0) ||
								(Ergebnis[lauf_1][0]==9))) )
								X[0] = true;
							if( (	(Ergebnis[lauf_1][3]==0) ||
								(Ergebnis[lauf_1][3]==9)) &&
							    ((	(Ergebnis[lauf_1][0]==1) ||
								(Ergebnis[lauf_1][0]==9))) )
								X[1] = true;
							if( (	(Ergebnis[lauf_1][3]==1) ||
								(Ergebnis[lauf_1][3]==9)) &&
							    ((	(Ergebnis[lauf_1][0]==1) ||
								(Ergebnis[lauf_1][0]==9))) )
								X[2] = true;
							if( (	(Ergebnis[lauf_1][3]==1) ||
								(Ergebnis[lauf_1][3]==9)) &&
							    ((	(Ergebnis[lauf_1][0]==0) ||
								(Ergebnis[lauf_1][0]==9))) )
								X[3] = true;
						} else if( X2 && X1 ){
							if( (	(Ergebnis[lauf_1][2]==0) ||
								(Ergebnis[lauf_1][2]==9)) &&
							    ((	(Ergebnis[lauf_1][1]==0) ||
								(Ergebnis[lauf_1][1]==9))) )
								X[0] = true;
							if( (	(Ergebnis[lauf_1][2]==0) ||
								(Ergebnis[lauf_1][2]==9)) &&
							    ((	(Ergebnis[lauf_1][1]==1) ||
								(Ergebnis[lauf_1][1]==9))) )
								X[1] = true;
							if( (	(Ergebnis[lauf_1][2]==1) ||
								(Ergebnis[lauf_1][2]==9)) &&
							    ((	(Ergebnis[lauf_1][1]==1) ||
								(Ergebnis[lauf_1][1]==9))) )
								X[2] = true;
							if( (	(Ergebnis[lauf_1][2]==1) ||
								(Ergebnis[lauf_1][2]==9)) &&
							    ((	(Ergebnis[lauf_1][1]==0) ||
								(Ergebnis[lauf_1][1]==9))) )
								X[3] = true;
						} else if( X2 && X0 ){
							if( (	(Ergebnis[lauf_1][2]==0) ||
								(Ergebnis[lauf_1][2]==9)) &&
							    ((	(Ergebnis[lauf_1][0]==0) ||
								(Ergebnis[lauf_1][0]==9))) )
								X[0] = true;
							if( (	(Ergebnis[lauf_1][2]==0) ||
								(Ergebnis[lauf_1][2]==9)) &&
							    ((	(Ergebnis[lauf_1][0]==1) ||
								(Ergebnis[lauf_1][0]==9))) )
								X[1] = true;
							if( (	(Ergebnis[lauf_1][2]==1) ||
								(Ergebnis[lauf_1][2]==9)) &&
							    ((	(Ergebnis[lauf_1][0]==1) ||
								(Ergebnis[lauf_1][0]==9))) )
								X[2] = true;
							if( (	(Ergebnis[lauf_1][2]==1) ||
								(Ergebnis[lauf_1][2]==9)) &&
							    ((	(Ergebnis[lauf_1][0]==0) ||
								(Ergebnis[lauf_1][0]==9))) )
								X[3] = true;
						} else if( X1 && X0 ){
							if( (	(Ergebnis[lauf_1][1]==0) ||
								(Ergebnis[lauf_1][1]==9)) &&
							    ((	(Ergebnis[lauf_1][0]==0) ||
								(Ergebnis[lauf_1][0]==9))) )
								X[0] = true;
							if( (	(Ergebnis[lauf_1][1]==0) ||
								(Ergebnis[lauf_1][1]==9)) &&
							    ((	(Ergebnis[lauf_1][0]==1) ||
								(Ergebnis[lauf_1][0]==9))) )
								X[1] = true;
							if( (	(Ergebnis[lauf_1][1]==1) ||
								(Ergebnis[lauf_1][1]==9)) &&
							    ((	(Ergebnis[lauf_1][0]==1) ||
								(Ergebnis[lauf_1][0]==9))) )
								X[2] = true;
							if( (	(Ergebnis[lauf_1][1]==1) ||
								(Ergebnis[lauf_1][1]==9)) &&
							    ((	(Ergebnis[lauf_1][0]==0) ||
								(Ergebnis[lauf_1][0]==9))) )
								X[3] = true;
						}
					}
					lauf_1++;
				}
			}
			// X has five slots and X[4] is never set, so this count stops at 4 at the latest. A
			// count of 4 means all four pairs are covered.
			Anzahl = 0;
			while( X[Anzahl] )
				Anzahl++;
			// Deletes the covered term by copying each following row, including the end marker,
			// one row up, so the list gets one row shorter.
			if( Anzahl == 4 ){
				while( Ergebnis[lauf][4] != 2 ){
					Ergebnis[lauf][0] = Ergebnis[lauf+1][0];
					Ergebnis[lauf][1] = Ergebnis[lauf+1][1];
					Ergebnis[lauf][2] = Ergebnis[lauf+1][2];
					Ergebnis[lauf][3] = Ergebnis[lauf+1][3];
					Ergebnis[lauf][4] = Ergebnis[lauf+1][4];
					lauf++;
				}
				// The list has changed, so the check starts again from the first term.
				lauf = 0;
			} else
				lauf++;
		}

	}

	/**Diese Funktion ist die Hauptfunktion der Klasse und kuemmert sich
	 * um die Minimierung. Dazu wird als Parameter eine Wahrheitstabelle
	 * übergeben.
	@param input Wahrheitstabelle der zu minimierenden Funktion
	@return optimierte Boolesche Funktion als String
	 **/
	public String Minimization(byte [] input){
		// The input must hold at least 16 entries, because the scans and Schritt1 read indices 0
		// to 15.
		byte lauf = 0;
		
		eins = false;
		lauf = 0;
		// A table of all ones returns "1" at once, without touching Ergebnis. eins makes
		// Minimization_array build the matching result later.
		while( lauf<16 && input[lauf]==1 )
			lauf++;
		if( lauf == 16 ){
			eins=true;
			return "1";
		}
		lauf = 0;
		while( lauf<16 && input[lauf]==0 )
			lauf++;
		// A table of all zeros leaves Ergebnis as an empty list whose first row is the end marker.
		if( lauf == 16 ){
			Ergebnis = new byte [27][5];
			Ergebnis[0][4] = 2;
			return "0";
		}

		// The order is fixed: Schritt2 restarts Ergebnis, Schritt3 and Schritt4 append to it, and
		// Tabelle needs the complete list of prime implicants.
		Schritt4(Schritt3(Schritt2(Schritt1(input))));
		Tabelle(input);
		return Formel();
	}
	
	/**Diese Funktion liefert das Ergebnis der zuletzt mit Minimization
	 * durchgeführten Minimierung als byte-Array. Es handelt sich um das
	 * Minimerungsarray. Die eigentliche 
	 * Struktur wird so aussehen (Index 0 bis 3 entspricht X0 bis X3):
	 * 	0,0,0,0 ; Bedeutet: -X3 AND -X2 AND -X1 AND -X0
	 * 	1,0,1,0 ; Bedeutet: -X3 AND X2 AND -X1 AND X0
	 * X3,X2,X1,X0 haben dabei folgende Bedeutung:
	 * 	0: X ist Null
	 * 	1: X ist Eins
	 * 	9: egal, ob X Null oder Eins ist
	@return optimerte Bool'sche Funktion als byte-Array
	 **/
	public byte [][] Minimization_array(){
		// For the constant one, Ergebnis is written as X0=0 OR X0=1, that is, [0,9,9,9] and
		// [1,9,9,9], with the end marker in row 2. The returned value is the field itself, so
		// changes made by the caller also change this object's state.
		if( eins ){
			Ergebnis[0][0] = 0;
			Ergebnis[0][1] = 9;
			Ergebnis[0][2] = 9;
			Ergebnis[0][3] = 9;
			Ergebnis[0][4] = 9;
			Ergebnis[1][0] = 1;
			Ergebnis[1][1] = 9;
			Ergebnis[1][2] = 9;
			Ergebnis[1][3] = 9;
			Ergebnis[1][4] = 9;
			Ergebnis[2][4] = 2;
		}
		return Ergebnis;
	}

}
