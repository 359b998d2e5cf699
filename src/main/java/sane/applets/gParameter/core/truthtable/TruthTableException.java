/*
 * Checked exception that names its cause only by the numeric id, one of the constants below, and
 * the no-argument constructor gives UNKNOWN.
 */
package sane.applets.gParameter.core.truthtable;

public class TruthTableException extends Exception {
    public int id = 0;

    public static final int UNKNOWN                  = 0;
    public static final int OUT_OF_RANGE             = 1;
    public static final int MULTIPLE_OCCURENCES      = 2;
    public static final int PROHIBITED_NOT_ALLOWED   = 3;

    public TruthTableException(int id) {
        this.id = id;
    }

    public TruthTableException() { id = UNKNOWN; }
}
