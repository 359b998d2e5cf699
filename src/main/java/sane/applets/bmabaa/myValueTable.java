/*
 * Draws a value table for three editable sets and one result set: one row per ground-set index,
 * with columns for the index k, its bits x(n-1)..x0, and the membership values h1, h2, h3 and hT.
 * Mouse motion stores the cursor position, repaint turns it into activeRow/activeCol, and paint
 * uses those to highlight the row and the cell under the cursor. handleMouseClicked toggles
 * membership in M1, M2 or M3 at the active cell. setSets must run before any table is drawn,
 * because paint returns at once while any set is null and the layout fields stay zero until then.
 */
package sane.applets.bmabaa;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import sane.tools.i18n.BundleSupport;

/**
 * Class to display value table
 */
public class myValueTable extends myPanel {
	/**
	 * Only M1, M2 and M3 are changed by handleMouseClicked; MT is only read when painting.
	 */
	protected mySet M1 = null;
	protected mySet M2 = null;
	protected mySet M3 = null;
	protected mySet MT = null;

	protected Color drawColor = Color.black;
	protected Color inSetColor = Color.green;
	protected Color outSetColor = Color.red;
	protected Color activeRowColor = Color.blue;
	protected Color editableElementColor = Color.yellow;

	/**
	 * A value of -1 means the cursor is over no table row or column; repaint recomputes both.
	 */
	protected int activeRow = -1;
	protected int activeCol = -1;

	protected BundleSupport languageSupport = null;
	protected int xCursor = 0, yCursor = 0;
	protected int yOffset = 0, maxY = 0, maxX = 0;
	/**
	 * vDist is the column width and hDist the row height; variables is the number of bits in an
	 * index.
	 */
	protected int variables = 0, vDist = 0, hDist = 0, columns = 0, rows = 0;
	/**
	 * dontClear is set after a mouse move so that paint skips clearing the set columns;
	 * currentHandleEvent keeps handlers from running inside one another.
	 */
	protected boolean dontClear = false, currentHandleEvent = false;

	/**
	 * Constructor: set language support to get I18N right.
	 */
	public myValueTable(BundleSupport i18nSupport) {
		super();

		// Install an event handler
		SymMouse aSymMouse = new SymMouse();
		addMouseListener(aSymMouse);
		// Install an event handler
		SymMouseMotion aSymMouseMotion = new SymMouseMotion();
		addMouseMotionListener(aSymMouseMotion);
		languageSupport = i18nSupport;
	}

	/** Set the displayed sets and compute the table layout */
	public void setSets(mySet m1, mySet m2, mySet m3, mySet mT) {
		M1 = m1;
		M2 = m2;
		M3 = m3;
		MT = mT;
		// The layout is taken from the current size, so a later resize keeps the old geometry
		// until setSets is called again.
		maxX = getSize().width - 3;
		maxY = getSize().height - 3;
		// Example: 16 elements give 4 variables, 9 columns and 18 rows; a 453x363 panel gives maxX
		// 450, maxY 360, vDist 50, hDist 20 and yOffset 40, which leaves two header rows above the
		// data.
		variables = (int) Math.round(Math.log(M1.getMaxElements()) / Math.log(2));
		columns = 5 + variables;
		rows = M1.getMaxElements() + 2;
		vDist = maxX / columns;
		hDist = maxY / rows;
		yOffset = maxY - (M1.getMaxElements() * hDist);
	}

	// draw String value at position (xPos,yPos) centered in cells of width=width
	protected void drawStringCentered(Graphics g, String value, int xPos, int width, int yPos) {
		FontMetrics fm = getFontMetrics(g.getFont());
		// If the text is wider than the cell, j falls left of xPos and the text overflows on both
		// sides.
		int j = xPos + (width - fm.stringWidth(value)) / 2;
		g.drawString(value, j, yPos);
	}

	class SymMouse extends MouseAdapter {
		public void mouseExited(MouseEvent event) {
			if (!currentHandleEvent) {
				currentHandleEvent = true;
				// A cursor of -1 matches no row or column, so the next repaint removes the
				// highlight, and paint clears the set columns again.
				yCursor = xCursor = -1;
				repaint();
				dontClear = false;
				currentHandleEvent = false;
			}
		}
	}

	class SymMouseMotion extends MouseMotionAdapter {
		public void mouseMoved(MouseEvent event) {
			if (!currentHandleEvent) {
				currentHandleEvent = true;
				yCursor = event.getY();
				xCursor = event.getX();
				dontClear = true;
				repaint();
				currentHandleEvent = false;
			}
		}
	}

	/** Handle mouse clicks ->add/remove elements in/from sets */
	public void handleMouseClicked(MouseEvent e) {
		mySet set = null;

		if (!currentHandleEvent) {
			currentHandleEvent = true;
			// Columns variables+1 to variables+3 are h1 to h3; with 4 variables, column 5 selects
			// M1, and hT at column 8 is excluded.
			if ((activeRow != -1) && (activeCol > variables) && (activeCol < variables + 4)) { // column is M1,M2,or M3
				switch (activeCol - variables) {
				case 1:
					set = M1;
					break;
				case 2:
					set = M2;
					break;
				case 3:
					set = M3;
					break;
				}
				// activeRow equals the ground-set index, so the click flips that element's
				// membership.
				if (set.indexIsElement(activeRow))
					set.removeIndex(activeRow);
				else
					set.addIndex(activeRow);
				dontClear = false;
				repaint();
			}
			currentHandleEvent = false;
		}
	}

	/**
	 * Determine active row and column from cursor position and request a new picture
	 */
	public void repaint() {
		int x, y, cnt, tmpActiveRow, tmpActiveCol;
		y = yOffset;
		x = 0;
		cnt = 0;
		tmpActiveRow = -1;
		tmpActiveCol = -1;
		// Row cnt covers yOffset+cnt*hDist to one hDist below it, with both ends inclusive, so a
		// cursor on a border picks the upper row. Example: yOffset 40, hDist 20, yCursor 60 gives
		// row 0; any cursor above yOffset leaves -1.
		for (y = yOffset, cnt = 0; y < maxY; y += hDist, cnt++)
			if ((yCursor >= y) && (yCursor <= y + hDist)) {
				tmpActiveRow = cnt;
				// Setting y to maxY ends the loop after the increment.
				y = maxY; // Exit loop
			}
		activeRow = tmpActiveRow;
		for (x = 0, cnt = 0; x < maxX; x += vDist, cnt++)
			if ((xCursor >= x) && (xCursor <= x + vDist)) {
				tmpActiveCol = cnt;
				x = maxX; // Exit loop
			}
		activeCol = tmpActiveCol;
		// The superclass repaint schedules update, which calls paint with the new active cell.
		super.repaint();
	}

	public void paint(Graphics g) {
		String value = "";
		int vCnt, hCnt;
		if ((M1 == null) || (M2 == null) || (M3 == null) || (MT == null))
			return;
		super.paint(g);
		if (!dontClear) { // Clear columns h1,h2,h3,hT
			g.setColor(getBackground());
			// Each fill starts 2 pixels right of the column's grid line, so the line itself is not
			// erased.
			g.fillRect((variables + 1) * vDist + 2, 1, vDist, maxY);
			g.fillRect((variables + 2) * vDist + 2, 1, vDist, maxY);
			g.fillRect((variables + 3) * vDist + 2, 1, vDist, maxY);
			g.fillRect((variables + 4) * vDist + 2, 1, vDist, maxY);
		}

		g.setColor(drawColor);
		// DRAW STRUCTURE
		// Draw line between "index k" and "Xk" columns
		vCnt = 1;
		g.drawLine(1 + vCnt * vDist, 1, 1 + vCnt * vDist, maxY);
		// Draw line between "Xk" and "h1" columns
		vCnt = 1 + variables;
		g.drawLine(1 + vCnt * vDist, 1, 1 + vCnt * vDist, maxY);
		// These separators start at the header underline, so the "value(hi, Xk)" heading spans all
		// four set columns without being cut.
		for (vCnt++; vCnt < columns; vCnt++)
			g.drawLine(1 + vCnt * vDist, yOffset - (4 * hDist / 3) - 1, 1 + vCnt * vDist, maxY);

		// Draw header column names
		value = "";
		// The font size is capped at 12 and shrinks with the row height; for example, hDist 10
		// gives size 9.
		g.setFont(new Font("Dialog", Font.BOLD, Math.min(12, hDist - 1))); // Bold
		drawStringCentered(g, "M", 1, vDist, yOffset - 2 * hDist);
		drawStringCentered(g, "X", 1 + vDist, variables * vDist, yOffset - 2 * hDist);

		value = "";
		// A missing or empty translation falls back to the built-in English heading.
		if (languageSupport != null)
			value = languageSupport.getValue("vt_valueHiXk"); // "value(hi,Xk)"
		if (value == null)
			value = "value(hi, Xk)";
		else if (value.length() == 0)
			value = "value(hi, Xk)";
		drawStringCentered(g, value, 1 + vDist * (variables + 1), 4 * vDist, yOffset - 2 * hDist);

		// Draw line below the upper header names
		g.drawLine(1, yOffset - (4 * hDist / 3) - 1, maxX, yOffset - (4 * hDist / 3) - 1);

		if (languageSupport != null)
			value = languageSupport.getValue("vt_indexK"); // "index k"
		if (value == null)
			value = "index k";
		else if (value.length() == 0)
			value = "index k";
		drawStringCentered(g, value, 1, vDist, yOffset - hDist / 2);
		// The most significant bit goes leftmost, so x(variables-1) is in column 1 and x0 is next
		// to h1.
		for (vCnt = variables - 1; vCnt >= 0; vCnt--)
			drawStringCentered(g, "x" + vCnt, (variables - vCnt) * vDist + 1, vDist, yOffset - hDist / 2);
		drawStringCentered(g, "h1", (variables + 1) * vDist + 1, vDist, yOffset - hDist / 2);
		drawStringCentered(g, "h2", (variables + 2) * vDist + 1, vDist, yOffset - hDist / 2);
		drawStringCentered(g, "h3", (variables + 3) * vDist + 1, vDist, yOffset - hDist / 2);
		drawStringCentered(g, "hT", (variables + 4) * vDist + 1, vDist, yOffset - hDist / 2);
		g.drawLine(1, yOffset - 1, maxX, yOffset - 1); // Line above row values

		// Draw row values
		g.setFont(new Font("Dialog", Font.PLAIN, Math.min(12, hDist - 1))); // Plain
		for (hCnt = 0; hCnt < rows - 2; hCnt++) {
			if (hCnt == activeRow)
				g.setColor(activeRowColor);
			else
				g.setColor(drawColor);
			// Draw index k
			drawStringCentered(g, String.valueOf(hCnt), 1, vDist, yOffset + (hCnt + 1) * hDist);
			// Draw Xk
			for (vCnt = variables - 1; vCnt >= 0; vCnt--) {
				// With 4 variables, index 5 shows 0 1 0 1 across x3..x0.
				if ((hCnt & (int) Math.pow(2, vCnt)) != 0)
					value = "1";
				else
					value = "0";
				drawStringCentered(g, value, (variables - vCnt) * vDist + 1, vDist, yOffset + (hCnt + 1) * hDist);
			}
			// Draw h1
			vCnt = variables + 1;
			// The cell under the cursor is yellow and the rest of the active row is blue; other
			// cells are green for 1 and red for 0.
			if (M1.indexIsElement(hCnt)) {
				value = "1";
				if (hCnt == activeRow) {
					if (activeCol == vCnt)
						g.setColor(editableElementColor);
					else
						g.setColor(activeRowColor);
				} else
					g.setColor(inSetColor);
			} else {
				value = "0";
				if (hCnt == activeRow) {
					if (activeCol == vCnt)
						g.setColor(editableElementColor);
					else
						g.setColor(activeRowColor);
				} else
					g.setColor(outSetColor);
			}
			drawStringCentered(g, value, vCnt * vDist + 1, vDist, yOffset + (hCnt + 1) * hDist);

			// Draw h2
			vCnt++;
			if (M2.indexIsElement(hCnt)) {
				value = "1";
				if (hCnt == activeRow) {
					if (activeCol == vCnt)
						g.setColor(editableElementColor);
					else
						g.setColor(activeRowColor);
				} else
					g.setColor(inSetColor);
			} else {
				value = "0";
				if (hCnt == activeRow) {
					if (activeCol == vCnt)
						g.setColor(editableElementColor);
					else
						g.setColor(activeRowColor);
				} else
					g.setColor(outSetColor);
			}
			drawStringCentered(g, value, vCnt * vDist + 1, vDist, yOffset + (hCnt + 1) * hDist);

			// Draw h3
			vCnt++;
			if (M3.indexIsElement(hCnt)) {
				value = "1";
				if (hCnt == activeRow) {
					if (activeCol == vCnt)
						g.setColor(editableElementColor);
					else
						g.setColor(activeRowColor);
				} else
					g.setColor(inSetColor);
			} else {
				value = "0";
				if (hCnt == activeRow) {
					if (activeCol == vCnt)
						g.setColor(editableElementColor);
					else
						g.setColor(activeRowColor);
				} else
					g.setColor(outSetColor);
			}
			drawStringCentered(g, value, vCnt * vDist + 1, vDist, yOffset + (hCnt + 1) * hDist);

			// Draw hT
			vCnt++;
			// hT has no editable colour, since clicks never change MT.
			if (MT.indexIsElement(hCnt)) {
				value = "1";
				if (hCnt == activeRow)
					g.setColor(activeRowColor);
				else
					g.setColor(inSetColor);
			} else {
				value = "0";
				if (hCnt == activeRow)
					g.setColor(activeRowColor);
				else
					g.setColor(outSetColor);
			}
			drawStringCentered(g, value, vCnt * vDist + 1, vDist, yOffset + (hCnt + 1) * hDist);

		} // End of for loop drawing row values

	}

	/**
	 * Drawing without clearing -> for improved graphics
	 */
	public void update(Graphics g) {
		// Skipping the default clear of the whole panel reduces flicker; paint clears only the
		// four set columns, and only when dontClear is false.
		paint(g);
	}
}
