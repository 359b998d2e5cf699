package sane.data.formula;

import java.util.ArrayList;
import java.util.zip.DataFormatException;

import sane.data.formula.expression.And;
import sane.data.formula.expression.Bit;
import sane.data.formula.expression.FormulaTree;
import sane.data.formula.expression.Not;
import sane.data.formula.expression.Or;
import sane.data.formula.expression.Variable;

/**
 * Diese Klasse repräsentiert eine komplette Formel.
 * 
 */
public class Formula {

	/**
	 * Operatoren, die in dieser Formel benutzt werden Veränderte Operatoren
	 * bedeuten, dass die Belegung von variablen, die Operatoren mit
	 * unterschiedlichen Zeichen besitzen, nun in abhängigkeit dieser Operatoren
	 * berechnet werden.
	 */
	protected Operators operators = null;
	/**
	 * Belegung der Variablen in der Formel
	 */
	protected VariableAssignment assignment = null;

	/**
	 * Variable zum speichern der Formel als String (in Gegebener Schreibweise)
	 */
	private String formulaString = null;

	/**
	 * Variable Formel als gespeicherter Syntaxbaum
	 */
	private FormulaTree formula = null;

	/**
	 * Formel, bei der ein Vertrag von unterschiedlichen Zeichen geändert wurde
	 */
	private FormulaTree logicalFormula = null;

	/**
	 * Konstruktor zur Initialisierung mit Standard Operatoren Belegen des
	 * Syntaxbaums mit der übergebenen Formel
	 * 
	 * @param formula
	 */
	public Formula(FormulaTree formula) {
		this(formula, new Operators());
	}

	/**
	 * Konstruktor zur Initialisierung mit gegebenen Operatoren Belegung des
	 * Syntaxbaums mit der übergebenen Formel
	 * 
	 * @param formula
	 * @param operators
	 */
	public Formula(FormulaTree formula, Operators operators) {
		this(formula, operators, new VariableAssignment());
	}

	/**
	 * Konstruktor zur Initialisierung mit Standard Operatoren und gegebener
	 * VariablenBelgung Belegen des Syntaxbaums mit der übergebenen Formel
	 * 
	 * @param formula
	 * @param assignment
	 */
	public Formula(FormulaTree formula, VariableAssignment assignment) {
		this(formula, new Operators(), assignment);
	}

	/**
	 * Konstruktor zur Initialisierung mit neuen Operatoren und einer Variablen
	 * belegung Belegen des Syntaxbaums mit der übergebenen Formel
	 * 
	 * @param formula
	 * @param operators
	 * @param assignment
	 */
	public Formula(FormulaTree formula, Operators operators,
			VariableAssignment assignment) {
		// The operators and the assignment must be set before setFormula, because it renders with
		// the operators and builds the logical tree from the assignment.
		init(operators, assignment);
		setFormula(formula);
	}

	/**
	 * String repräsentiert eine Eingabeformel Konstruktor zur Initialisierung
	 * mit Standard Operatoren Belegen des Syntaxbaums mit der übergebenen
	 * Formel
	 * 
	 * @param formula
	 */
	public Formula(String formula) {
		this(formula, new Operators());
	}

	/**
	 * String repräsentiert eine Eingabeformel Konstruktor zur Initialisierung
	 * mit gegebenen Operatoren Belegen des Syntaxbaums mit
	 * der übergebenen Formel
	 * 
	 * @param formula
	 * @param operators
	 */
	public Formula(String formula, Operators operators) {
		this(formula, operators, new VariableAssignment());
	}

	/**
	 * String repräsentiert eine Eingabeformel Konstruktor zur Initialisierung
	 * mit Standard Operatoren und Belegung der Variablen Belegen des
	 * Syntaxbaums mit der übergebenen Formel
	 * 
	 * @param formula
	 * @param assignment
	 */
	public Formula(String formula, VariableAssignment assignment) {
		this(formula, new Operators(), assignment);
	}

	/**
	 * String repräsentiert eine Eingabeformel Konstruktor zur Initialisierung
	 * mit neuen Operatoren und neuer Variablenbelegung Belegen des Syntaxbaums
	 * mit der übergebenen Formel
	 * 
	 * @param formula
	 * @param operators
	 * @param assignment
	 */
	public Formula(String formula, Operators operators,
			VariableAssignment assignment) {
		init(operators, assignment);
		setFormula(formula);
	}

	/**
	 * A null operators argument is replaced by the standard operators.
	 */
	private void init(Operators operators, VariableAssignment assignment) {
		if (operators != null) {
			this.operators = operators;
		} else {
			this.operators = new Operators();
		}

		if (assignment != null) {
			this.assignment = assignment;
		} else {
			this.assignment = assignment;
		}
	}

	/**
	 * Setzen der Formel aus einem übergebenen Syntaxbaum. Analyse der Variablen
	 * und anlegen logischer Verträge
	 * 
	 * @param formula
	 */
	public void setFormula(FormulaTree formula) {
		this.formula = formula;
		// The logical tree is derived from the current assignment. It has to be rebuilt whenever
		// the tree or the assignment changes.
		this.logicalFormula = formula.parseLogical(this.assignment);
		this.formulaString = formula.toString(this.operators);
	}

	/**
	 * Setzen der Formel aus einem String der Formel Erzeugen des Syntaxbaums
	 * (verschiedene Fehler möglich!)
	 * 
	 * @param formula
	 */
	public void setFormula(String formula) {
		// The raw input is kept as given, even if parsing fails. toString returns this text, while
		// toParsedString renders the tree.
		this.formulaString = formula;

		String newFormula;
		ArrayList<Integer> depth = new ArrayList<Integer>();
		try {
			newFormula = prepareString(this.formulaString, this.operators, depth);
			this.formula = parseString(newFormula, this.operators, depth, 0,
					newFormula.length() - 1);
		} catch (DataFormatException e) {
			// Malformed input yields the constant false and the exception is only printed, so the
			// caller sees no exception.
			this.formula = new Bit(false);
			e.printStackTrace();
		}

		this.logicalFormula = this.formula.parseLogical(this.assignment);
	}

	/**
	 * Setzen neuer Operatoren für diese Formel Setzen der Operatoren und
	 * erzeugen des Strings
	 * 
	 * @param operators
	 */
	public void setOperators(Operators operators) {
		// Only the rendered string changes here. Both trees stay as they are.
		this.operators = operators;
		this.formulaString = formula.toString(this.operators);
	}

	/**
	 * Auslesen der Operatoren
	 * 
	 * @return
	 */
	public Operators getOperators() {
		return this.operators;
	}

	/**
	 * Ändern vorhandener Verträge, in der Regel Anlegen der Verträge durch eine
	 * gegebene Belegung der Variablen der Formel
	 * 
	 * @param assignment
	 */
	public void setVariableAssignment(VariableAssignment assignment) {
		this.assignment = assignment;
		this.logicalFormula = formula.parseLogical(this.assignment);
	}

	/**
	 * Auslesen der Variablenbelegung
	 * 
	 * @return
	 */
	public VariableAssignment getVariableAssignment() {
		return this.assignment;
	}

	/**
	 * Auslesen der Variablen der Formel
	 * 
	 * @return
	 */
	public VariableList getVariables() {
		return this.formula.getVariables();
	}

	/**
	 * Auslesen der Formel als String
	 */
	public String toString() {
		return this.formulaString;
	}

	/**
	 * Erzeugen der Formel als String aus dem Syntaxbaum ( in der Regel die
	 * endgültige Formel nach aller analyse )
	 * 
	 * @return
	 */
	public String toParsedString() {
		return this.formula.toString(this.operators);
	}

	/**
	 * Erzeugen der Formel als ein String aus dem Logischen Syntaxbaum
	 * 
	 * @return
	 */
	public String toLogicalParsedString() {
		return this.logicalFormula.toString(this.operators);
	}

	/**
	 * Auslesen des Syntaxbaum
	 * 
	 * @return
	 */
	public FormulaTree getParsedFormula() {
		return this.formula;
	}

	/**
	 * Auslesen des logischen Syntaxbaum
	 * 
	 * @return
	 */
	public FormulaTree getLogicalParsedFormula() {
		return this.logicalFormula;
	}

	/**
	 * Überprüfen ob ein Zeichen gültig ist für die Darstellung eines Bit
	 * 
	 * @param c
	 * @return
	 */
	public static final boolean isBit(char c) {
		if (c == '0' || c == '1') {
			return true;
		}
		return false;
	}

	/**
	 * Überpfüfen, ob ein Zeichen eine Zahl ist
	 * 
	 * @param c
	 * @return
	 */
	public static final boolean isNumber(char c) {
		if (c >= '0' && c <= '9') {
			return true;
		}
		return false;
	}

	/**
	 * Überprüfen, ob ein Zeichen ein Buchstabe ist
	 * 
	 * @param c
	 * @return
	 */
	public static final boolean isLetter(char c) {
		if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * Bereite einen String zum pasen des Formelstrings vor
	 * 
	 * @param formula
	 * @param operators
	 * @param depth
	 * @return
	 * @throws DataFormatException
	 */
	private String prepareString(String formula, Operators operators,
			ArrayList<Integer> depth) throws DataFormatException {
		// Removes spaces, rejects an empty string or an invalid character, inserts implicit AND
		// operators and strips the parentheses. The nesting depth of every kept character is
		// recorded in depth. For example, "a(b|c)" becomes "a&b|c" with depths 0,0,1,1,1.
		int i;
		String newFormula;

		// entfernen aller Leerzeichen
		formula = formula.replaceAll(" ", "");

		depth.clear();

		// formel darf nicht leer sein
		if (formula.length() <= 0) {
			throw new DataFormatException("leerer String");
		}

		// Überprüfen ob alle Zeichen gültig sind
		for (i = 0; i < formula.length(); i++) {
			// Only spaces are removed beforehand, so a tab or any other character outside letters,
			// digits, parentheses and the three operators is rejected.
			if (isLetter(formula.charAt(i)) == false
					&& isNumber(formula.charAt(i)) == false
					&& formula.charAt(i) != '('
					&& formula.charAt(i) != ')'
					&& formula.charAt(i) != operators.getAndOp()
					&& formula.charAt(i) != operators.getOrOp()
					&& formula.charAt(i) != operators.getNotOp()) {
				throw new DataFormatException("falsches Zeichen: "
						+ formula.charAt(i));
			}
		}

		// speichere in neuer formel noch fehlende und
		newFormula = "";
		// Each character is checked together with the next one, so the last character is appended
		// after the loop. Adjacent letters and letter-digit pairs are not split, so "ab" and "x1"
		// stay single variable names. A digit before a letter, or a closing parenthesis before an
		// operand, gets an AND; for example "(a)b" becomes "(a)&b".
		for (i = 0; i < formula.length() - 1; i++) {
			if ((i == 0
					&& formula.length() > 1
					&& isBit(formula.charAt(i)) && isLetter(formula
							.charAt(i + 1)))
					|| (isLetter(formula.charAt(i)) && formula.charAt(i + 1) == '(')
					|| (isNumber(formula.charAt(i)) && formula.charAt(i + 1) == '(')
					|| (isNumber(formula.charAt(i)) && isLetter(formula
							.charAt(i + 1)))
					|| (formula.charAt(i) == ')' && isBit(formula.charAt(i + 1)))
					|| (formula.charAt(i) == ')' && isLetter(formula
							.charAt(i + 1)))
					|| (formula.charAt(i) == ')' && formula.charAt(i + 1) == operators
							.getNotOp())
					|| (isLetter(formula.charAt(i)) && formula.charAt(i + 1) == operators
							.getNotOp())
					|| (isNumber(formula.charAt(i)) && formula.charAt(i + 1) == operators
							.getNotOp())
					|| (formula.charAt(i) == ')' && formula.charAt(i + 1) == '(')) {
				newFormula += "" + formula.charAt(i) + operators.getAndOp();
			} else {
				newFormula += "" + formula.charAt(i);
			}
		}
		newFormula += "" + formula.charAt(formula.length() - 1);

		formula = newFormula;
		newFormula = "";
		// korrigiere Belegung der Klammern, speichere alle Werte in einem Array
		// und überprüfe Klammersetzung
		int d = 0;
		for (i = 0; i < formula.length(); i++) {
			if (formula.charAt(i) == '(') {
				d++;
			} else {
				if (formula.charAt(i) == ')') {
					d--;
					// A closing parenthesis without a matching opening one stops the scan with d =
					// -1, and the check below then throws.
					if (d < 0) {
						break;
					}
				} else {
					newFormula += "" + formula.charAt(i);
					depth.add(d);
				}

			}
		}

		if (d != 0) {
			throw new DataFormatException("Anzahl der Klammern falsch");
		}

		return newFormula;
	}

	/**
	 * Erzeugen des Syntaxbaums aus einer vorbereiteten übergebenen Formel
	 * 
	 * @param formula
	 * @param operators
	 * @param depth
	 * @param l
	 * @param r
	 * @return
	 * @throws DataFormatException
	 */
	private static FormulaTree parseString(String formula, Operators operators,
			ArrayList<Integer> depth, int l, int r) throws DataFormatException {
		// The interval l..r is inclusive. It is split at an operator of the smallest depth: OR is
		// tried first, so it binds weakest, then AND, then NOT. For "a&b|c" this gives Or(a&b, c).
		// The last position is never taken as a split point.
		int i;
		int mind, maxd;
		if (l > r) {
			throw new DataFormatException("fehlender Operand");
		}
		mind = maxd = depth.get(l).intValue();
		for (i = l; i <= r; i++) {
			if (mind > depth.get(i).intValue()) {
				mind = depth.get(i).intValue();
			}
			if (maxd < depth.get(i).intValue()) {
				maxd = depth.get(i).intValue();
			}
		}

		// überprüfe auf Oder Operatoren die zur Mindesttiefe des Intervalls
		// gehören
		for (i = l; i < r; i++) {
			if ((mind == depth.get(i).intValue())
					&& (formula.charAt(i) == operators.getOrOp())) {
				FormulaTree left;
				left = parseString(formula, operators, depth, l, i - 1);
				if (left == null) {
					throw new DataFormatException(
							"Oder Operators: linke Seite Fehlerhaft: "
									+ formula.subSequence(l, i - 1));
				}

				FormulaTree right;
				right = parseString(formula, operators, depth, i + 1, r);
				if (right == null) {
					throw new DataFormatException(
							"Oder Operators: rechte Seite Fehlerhaft: "
									+ formula.subSequence(i + 1, r));
				}

				return new Or(left, right);
			}
		}

		// überprüfe auf And Operatoren die zur Mindesttiefe des Intervalls
		// gehören
		for (i = l; i < r; i++) {
			if ((mind == depth.get(i).intValue())
					&& (formula.charAt(i) == operators.getAndOp())) {
				FormulaTree left;
				left = parseString(formula, operators, depth, l, i - 1);
				if (left == null) {
					throw new DataFormatException(
							"And Operators: linke Seite fehlerhaft: "
									+ formula.subSequence(l, i - 1));
				}

				FormulaTree right;
				right = parseString(formula, operators, depth, i + 1, r);
				if (right == null) {
					throw new DataFormatException(
							"And Operators: rechte Seite fehlerhaft: "
									+ formula.subSequence(i + 1, r));
				}

				return new And(left, right);
			}
		}

		// überprüfe auf Not Operatoren die zur Mindesttiefe des Intervalls
		// gehören
		for (i = l; i < r; i++) {
			if ((mind == depth.get(i).intValue())
					&& (formula.charAt(i) == operators.getNotOp())) {
				FormulaTree next;
				next = parseString(formula, operators, depth, l + 1, r);
				if (next == null) {
					throw new DataFormatException(
							"Not Operators: folgende Formel fehlerhaft: "
									+ formula.subSequence(l + 1, r));
				}

				return new Not(next);
			}
		}

		// wenn es keine Operatoren mehr gibt wird überprüft, ob die minimale
		// Tiefe gleich der
		// maximalen Tiefe war
		// wenn ja, dann liegt ein einzelnes Element vor
		// wenn nein, dann wird ein Fehler geworfen
		if (mind == maxd) {
			// When no operator is left at the minimum depth, the range must be flat. A single 0 or
			// 1 becomes a Bit. Any other range starting with a digit is rejected, so "10" fails.
			// A range of letters and digits becomes one Variable, such as "x1".
			if (((r - l) == 0) && (formula.charAt(l) == '0')) {
				return new Bit(false);
			} else if (((r - l) == 0) && (formula.charAt(l) == '1')) {
				return new Bit(true);
			} else if (((r - l) >= 0) && (isNumber(formula.charAt(l)) == true)) {
				throw new DataFormatException("Zahl > 1 in Gleichung");
			} else {
				for (i = l; i <= r; i++) {
					if (!isLetter(formula.charAt(i)) && !isNumber(formula.charAt(i))) {
						throw new DataFormatException("fehlender Operand");
					}
				}
				return new Variable(formula.substring(l, r + 1));
			}
		} else {
			throw new DataFormatException("sonstiger Fehler");
		}

	}

	/**
	 * Ausgabe des Syntaxbaum
	 */
	public void printTree() {
		System.out.println("Baumdarstellung der Formel:");
		this.formula.printTree(0);
	}

	/**
	 * Ausgabe des logischen Syntaxbaum
	 */
	public void printLogicalTree() {
		System.out.println("Baumdarstellung der logisch analysierten Formel:");
		this.logicalFormula.printTree(0);
	}
}
