package sane.data.logicalExpression;

/**
 * A node of a parsed boolean expression. CONSTANT nodes hold a Boolean and IDENTIFIER nodes a
 * variable name. NEG uses only Left; AND and OR use both subtrees.
 */
public class ParseTree {

    /** Used to store the type of the node
    */
    private int Type;

    /** Used to store the value of the node
    */
    private Object Value;

    /** Used to store a reference to the first subtree of the node
    */
    private ParseTree Left;

    /** Used to store a reference to the second subtree of the node
    */
    private ParseTree Right;

    /** Type indicating that the node is a constant
    */
    public static final int CONSTANT = 0;

    /** Type indicating that the node is an identifier (variable)
    */
    public static final int IDENTIFIER = 1;

    /** Type indicating that the node is a negation (/)
    */
    public static final int NEG = 2;

    /** Type indicating that the node is an and (&)
    */
    public static final int AND = 3;

    /** Type indicating that the node is an or (+)
    */
    public static final int OR = 4;

    public ParseTree(Boolean Value)
    {
        this.Type = CONSTANT;
        this.Value = Value;
        this.Right = null;
        this.Left = null;
    }

    public ParseTree(String Value)
    {
        this.Type = IDENTIFIER;
        this.Value = Value;
        this.Right = null;
        this.Left = null;
    }

    /**
     * Operator nodes carry no value. The type codes match Token's, so Parser passes Token.AND and
     * the like straight in here.
     */
    public ParseTree(int Type, ParseTree Left, ParseTree Right)
    {
        this.Type = Type;
        this.Left = Left;
        this.Right = Right;
    }

    public ParseTree getLeft()
    {
        return this.Left;
    }

    public ParseTree getRight()
    {
        return this.Right;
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
