/*
 * Holds the three characters that a formula uses for and, or and not, defaulting to '&', '|' and
 * '!'. Each instance can change its own characters, while the static getters always return the
 * defaults.
 */
package sane.data.formula;

/**
 *	Diese Klasse enthält für einen zu analysierenden Term alle verwendeten Operatoren
 */
public class Operators 
{	
	private static char standardAndOp = '&';
	private static char standardOrOp = '|';
	private static char standardNotOp = '!';
	
	private char andOp = standardAndOp;
	private char orOp = standardOrOp;
	private char notOp = standardNotOp;
	
	public Operators()
	{
		
	}
	
	public Operators(char andOp, char orOp, char notOp)
	{
		setOperators( andOp, orOp, notOp );
	}
	
	public void setOperators(char andOp, char orOp, char notOp)
	{
		this.andOp = andOp;
		this.orOp = orOp;
		this.notOp = notOp;
	}
	
	public final char getAndOp() {
		return this.andOp;
	}

	public final void setAndOp(char andOp) {
		this.andOp = andOp;
	}

	public final char getOrOp() {
		return orOp;
	}

	public final void setOrOp(char orOp) {
		this.orOp = orOp;
	}

	public final char getNotOp() {
		return notOp;
	}

	public final void setNotOp(char notOp) {
		this.notOp = notOp;
	}
	
	/**
	 * For the defaults this gives [and:'&' or:'|' not:'!'].
	 */
	public String toString()
	{
		return "[and:'" + this.andOp + "' or:'" + this.orOp + "' not:'" + this.notOp + "']";
	}
	
	public static char getStandardAndOp()
	{
		return standardAndOp;
	}
	
	public static char getStandardOrOp()
	{
		return standardOrOp;
	}
	
	public static char getStandardNotOp()
	{
		return standardNotOp;
	}
}
