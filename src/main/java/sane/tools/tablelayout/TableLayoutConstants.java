package sane.tools.tablelayout;

/**
 * LEFT and TOP share 0 and RIGHT and BOTTOM share 3, so one value works for either axis. CENTER
 * and FULL apply to both axes.
 */
public interface TableLayoutConstants {

	/**
	 * Horizontal orientation : content is aligned on the left edge of the cell
	 */
    static final int LEFT = 0;

	/**
	 * Vertical orientation : content is aligned on the top edge of the cell
	 */
    static final int TOP = 0;

	/**
	 * Orientation : content is centered horizontally and vertically in the cell
	 */
    static final int CENTER = 1;

	/**
	 * Orientation : content fills the cell
	 */
    static final int FULL = 2;

	/**
	 * Horizontal orientation : content is aligned on the right edge of the cell
	 */
    static final int RIGHT = 3;

	/**
	 * Vertical orientation : content is aligned on the bottom edge of the cell
	 */
    static final int BOTTOM = 3;

	/**
	 * Vertical or horizontal size : The size of the row or column will be set to the size of the biggest component in the row or column
	 */
    static final double FILL = -1;

	/**
	 * Vertical or horizontal size : the size of rows or columns will be set according to the preferred size of  biggest component in the row or column
	 */
    static final double PREFERRED = -2;

	/**
	 * Vertical or horizontal size : the size of rows or columns will be set according to the minimum size of  biggest component in the row or column
	 */
    static final double MINIMUM = -3;

    // Value used for checking alignement values
    static final int MIN_ALIGN = 0;	//LEFT, TOP
    /**
     * Valid alignments are MIN_ALIGN to MAX_ALIGN inclusive. The size markers are negative, which
     * keeps them apart from any non-negative size.
     */
    static final int MAX_ALIGN = 3;	//RIGHT, BOTTOM

}
