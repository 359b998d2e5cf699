package sane.data.logicalExpression;

/**
 * Represents a token which is used for the parsing process.
 */
class Token
{
    /** Used to store the type of the token
     */
    private int Type;

    /** Used to store the value of the token
     */
    private Object Value;

    /** Type indicating that the token is an constant
     */
    public static final int CONSTANT = 0;

    /** Type indicating that the token is an identifier (variable)
     */
    public static final int IDENTIFIER = 1;

    /** Type indicating that the token is an negation (/)
     */
    public static final int NEG = 2;

    /** Type indicating that the token is an and (&)
     */
    public static final int AND = 3;

    /** Type indicating that the token is an or (+)
     */
    public static final int OR = 4;

    /** Type indicating that the token is a ( (left bracket)
     */
    public static final int LPAREN = 5;

    /** Type indicating that the token is a ) (right bracket)
     */
    public static final int RPAREN = 6;

    /** Type indicating that the token says that the end of the input already reached.
     */
    public static final int EOI = 7;

    /**
     * Codes 0 to 4 match ParseTree's types, and Parser builds tree nodes directly from Token.NEG,
     * Token.AND and Token.OR.
     */
    public Token(Boolean Value)
    {
        this.Type = CONSTANT;
        this.Value = Value;
    }

    /**
     * For operators, brackets and EOI; Value stays null.
     */
    public Token(int Type)
    {
        this.Type = Type;
    }

    public Token(String Value)
    {
        this.Type = IDENTIFIER;
        this.Value = Value;
    }

    public int getType()
    {
        return this.Type;
    }

    public Object getValue()
    {
        return this.Value;
    }
}
