package sane.applets.gParameter.core.truthtable;

/**
 * Record passed to the model's observers: the row plus its old and new index sets, or an id such
 * as SET_PROHIBITED.
 */
public class TruthTableChange {
    public int row;
    public int[] oldAB;
    public int[] newAB;
    public int id;

    public static final int SET_PROHIBITED = 1;
    public TruthTableChange(int row, int id) {
        this.row = row; this.id = id;
    }
    public TruthTableChange() {  }
}
