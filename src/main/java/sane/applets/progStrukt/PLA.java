/*
 * Draws and edits a programmable logic array with four inputs, up to sixteen AND columns and three
 * OR outputs, and computes its truth tables. Each AND column is one row of matrix, holding one
 * literal code per input. The same index in y0, y1 and y2 flags which outputs that column feeds.
 * width counts the columns in use, and every loop stops at it. The constructors and
 * setY0/setY1/setY2 fill columns through add, which merges equal rows into one column. Mouse
 * clicks toggle literals and output links and grow or shrink the column list; setState sets the
 * inputs that paint highlights in red. paint stores right_edge, which the mouse handlers read, so
 * hit tests use the width from the last paint.
 */
package sane.applets.progStrukt;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/**
 * This is a API for try out all methodes for expressing functions.
 */

public class PLA extends Canvas {

	private static final long serialVersionUID = 252919054373237958L;
	/**
	 * Current input values, set by setState; paint and activated compare them with the literal
	 * codes 0 and 1.
	 */
	private byte x0;
	private byte x1;
	private byte x2;
	private byte x3;

	/**
	 * Indexed [column][input], with index 0 for X0 through 3 for X3; rows at or beyond width are
	 * ignored until add or the plus button overwrites them.
	 */
	private byte[][] matrix = new byte[16][4];

	/*
	 * Matrix: 0 = verwendet, negiert
	 * 1 = verwendet, nicht negiert
	 * 2 = nicht verwendet
	 * -----X0;X1;X2;X3
	 */

	private byte[] y0 = new byte[16];
	/**
	 * Together with y0 above, these are per-column output flags: 1 when that AND column feeds the
	 * output and 0 otherwise, at the same index as the matrix row.
	 */
	private byte[] y1 = new byte[16];
	private byte[] y2 = new byte[16];

	/**
	 * Number of AND columns in use, from 0 to 16; add stops at 16 and the plus button only grows
	 * it below 16.
	 */
	private byte width = 0;
	/**
	 * Origin for every painted coordinate; with -10 here, getPreferredSize yields 60 pixels plus
	 * 15 per column.
	 */
	private byte x_coord = -10;
	private byte y_coord = 10;

	/**
	 * Set by paint to 40 + 15 * width, the right end of the input rails before x_coord is added;
	 * the mouse handlers read the stored value.
	 */
	private int right_edge;

	/**
	 * Chain built by AWTEventMulticaster; it is null while no listener is registered, so every
	 * event is sent only after a null check.
	 */
	protected ActionListener actionListener;

	private Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);

	/**
	 * Both are built as default cursors, so the zones over the resize boxes show the same pointer
	 * as the rest of the canvas.
	 */
	private Cursor westCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor eastCursor = new Cursor(Cursor.DEFAULT_CURSOR);

	/**
	 * Constructs the widget with an empty matrix.
	 */
	public PLA() {
		// Every cell is 2, so add skips each row and width stays 0.
		byte[][] blank = { { 2, 2, 2, 2 },
				{ 2, 2, 2, 2 },
				{ 2, 2, 2, 2 },
				{ 2, 2, 2, 2 },
				{ 2, 2, 2, 2 },
				{ 2, 2, 2, 2 },
				{ 2, 2, 2, 2 },
				{ 2, 2, 2, 2 },
				{ 2, 2, 2, 2 },
				{ 2, 2, 2, 2 },
				{ 2, 2, 2, 2 },
				{ 2, 2, 2, 2 },
				{ 2, 2, 2, 2 },
				{ 2, 2, 2, 2 },
				{ 2, 2, 2, 2 },
				{ 2, 2, 2, 2 } };
		add(0, blank);
		add(1, blank);
		add(2, blank);

		x3 = 0;
		x2 = 0;
		x1 = 0;
		x0 = 0;

		// Events must be enabled explicitly because no listener is added; without the masks
		// processMouseEvent and processMouseMotionEvent are not called.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
		enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	/**
	 * Constructs the widget, with given matrix plus states.
	 */
	public PLA(byte[][] y0, byte[][] y1, byte[][] y2) {
		// Each argument holds 16 rows of four literal codes for one output. Equal rows across
		// outputs merge into one column feeding several outputs, and rows of all 2 are dropped. No
		// listener exists yet, so an overflow past 16 columns stops without an event.
		add(0, y0);
		add(1, y1);
		add(2, y2);

		x3 = 0;
		x2 = 0;
		x1 = 0;
		x0 = 0;

		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
		enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	/**
	 * takes the new value and adds them, if not already in the matrix at the
	 * right position.
	 * 
	 * @param org
	 *            which y should be added (0|1|2)
	 * @param to_matrix
	 *            which matrix should be merged with old matrix
	 */
	private void add(int org, byte[][] to_matrix) {
		// ins records whether row j matched an existing column; it is reset after every row.
		boolean ins = false;

		// Example: with column 0 holding {1,2,2,2} and feeding y0, add(1, rows) given a row
		// {1,2,2,2} only sets y1[0], while a row {0,2,2,2} is appended as column 1 feeding y1
		// alone.
		iterate: for (int j = 0; j < 16; j++) {
			if (to_matrix[j][0] == 2 && to_matrix[j][1] == 2
					&& to_matrix[j][2] == 2 && to_matrix[j][3] == 2) {
				ins = false;
				continue iterate;
			}

			// Every equal column is flagged, not just the first, so duplicates already in matrix
			// all gain the output.
			for (int i = 0; i < width; i++) {
				if (eq(matrix[i], to_matrix[j])) {
					switch (org) {
						case 0: y0[i] = 1;
							break;
						case 1: y1[i] = 1;
							break;
						case 2: y2[i] = 1;
							break;
					}
					ins = true;
				}
			}
			if (!ins) {
				// With 16 columns in use, the remaining rows are not inserted; listeners get the
				// command "PLA_voll" and the loop ends.
				if (width >= 16) {
					if (actionListener != null) {
						actionListener
								.actionPerformed(new ActionEvent(this,
										ActionEvent.ACTION_PERFORMED, "PLA_voll"));
					}
					break iterate;
				}
				// The row array itself is stored, so this column shares its cells with
				// to_matrix[j].
				matrix[width] = to_matrix[j];
				// A new column feeds only output org; the other two flags are cleared because the
				// slot may hold values left from earlier columns.
				switch (org) {
					case 0:
						y0[width] = 1;
						y1[width] = 0;
						y2[width] = 0;
						break;
					case 1:
						y0[width] = 0;
						y1[width] = 1;
						y2[width] = 0;
						break;
					case 2:
						y0[width] = 0;
						y1[width] = 0;
						y2[width] = 1;
						break;
				}
				width++;
			}
			ins = false;
		}
	}

	/**
	 * Takes two arrays of boolean values and test, if these are equal.
	 */
	private boolean eq(byte[] array1, byte[] array2) {
		// Compares all four literal codes; both arrays need at least four entries.
		boolean eqon;

		eqon = true;
		for (int i = 0; i < 4; i++) {
			eqon = eqon && (array1[i] == array2[i]);
		}
		return eqon;
	}

	/**
	 * takes a new state and paint it
	 * 
	 * @param x3
	 *            input x3
	 * @param x2
	 *            input x2
	 * @param x1
	 *            input x1
	 * @param x0
	 *            input x0
	 */
	public void setState(byte x3, byte x2, byte x1, byte x0) {
		// Only stores the inputs and repaints; getY0/getY1/getY2 do not depend on them.
		this.x0 = x0;
		this.x1 = x1;
		this.x2 = x2;
		this.x3 = x3;
		repaint();
	}

	/**
	 * Returns the preffered size of PLA
	 */
	public Dimension getPreferredSize() {
		// Example: 4 columns give -10 + 70 + 60 = 120 by 210 pixels.
		return new Dimension(x_coord + 70 + width * 15, 210);
	}

	/**
	 * Returns the minimal size of PLA
	 */
	public Dimension getMinimumSize() {
		return new Dimension(x_coord + 70 + width * 15, 210);
	}

	/**
	 * The PLA takes no focus.
	 */
	public boolean isFocusTraversable() {
		return false;
	}

	/**
	 * add an Action Listener, notified on changes and when the PLA is full
	 * 
	 * @param listener
	 *            the new Listener
	 */
	public void addActionListener(ActionListener listener) {
		// AWTEventMulticaster.add returns the other argument when one is null, so the first
		// listener is stored as is.
		actionListener = AWTEventMulticaster.add(actionListener, listener);
	}

	/**
	 * removes the Action Listener
	 * 
	 * @param listener
	 *            the Listener should be removed
	 */
	public void removeActionListener(ActionListener listener) {
		actionListener = AWTEventMulticaster.remove(actionListener, listener);
	}

	/**
	 * Paints the PLA and his components
	 */
	public void paint(Graphics g) {
		g.setColor(Color.black);

		// UND-Kreise malen
		g.drawLine(x_coord + 22, y_coord + 15, x_coord + 22, y_coord + 35);
		g.drawLine(x_coord + 22, y_coord + 15, x_coord + 32, y_coord + 25);
		g.drawLine(x_coord + 22, y_coord + 35, x_coord + 32, y_coord + 25);
		// Each triangle with a small circle is an inverter symbol for one input; they are stacked
		// 30 pixels apart, X3 at the top.
		g.drawOval(x_coord + 30, y_coord + 28, 4, 4);

		g.drawLine(x_coord + 22, y_coord + 45, x_coord + 22, y_coord + 65);
		g.drawLine(x_coord + 22, y_coord + 45, x_coord + 32, y_coord + 55);
		g.drawLine(x_coord + 22, y_coord + 65, x_coord + 32, y_coord + 55);
		g.drawOval(x_coord + 30, y_coord + 58, 4, 4);

		g.drawLine(x_coord + 22, y_coord + 75, x_coord + 22, y_coord + 95);
		g.drawLine(x_coord + 22, y_coord + 75, x_coord + 32, y_coord + 85);
		g.drawLine(x_coord + 22, y_coord + 95, x_coord + 32, y_coord + 85);
		g.drawOval(x_coord + 30, y_coord + 88, 4, 4);

		g.drawLine(x_coord + 22, y_coord + 105, x_coord + 22, y_coord + 125);
		g.drawLine(x_coord + 22, y_coord + 105, x_coord + 32, y_coord + 115);
		g.drawLine(x_coord + 22, y_coord + 125, x_coord + 32, y_coord + 115);
		g.drawOval(x_coord + 30, y_coord + 118, 4, 4);

		// Eingaenge und Anschluesse malen
		right_edge = 40 + width * 15;

		// For each input, the upper rail (20, 50, 80, 110 below y_coord) is red when the input is
		// 1, and the lower rail 10 pixels further down is red when it is 0. The short stub into
		// the inverter keeps the upper rail's color.
		if (x3 == 1) g.setColor(Color.red);
		else g.setColor(Color.black);
		g.drawLine(x_coord + 30, y_coord + 20, x_coord + right_edge, y_coord
				+ 20);
		g.drawLine(x_coord + 15, y_coord + 25, x_coord + 22, y_coord + 25);
		if (x3 == 0) g.setColor(Color.red);
		else g.setColor(Color.black);
		g.drawLine(x_coord + 34, y_coord + 30, x_coord + right_edge, y_coord
				+ 30);

		if (x2 == 1) g.setColor(Color.red);
		else g.setColor(Color.black);
		g.drawLine(x_coord + 30, y_coord + 50, x_coord + right_edge, y_coord
				+ 50);
		g.drawLine(x_coord + 15, y_coord + 55, x_coord + 22, y_coord + 55);
		if (x2 == 0) g.setColor(Color.red);
		else g.setColor(Color.black);
		g.drawLine(x_coord + 34, y_coord + 60, x_coord + right_edge, y_coord
				+ 60);

		if (x1 == 1) g.setColor(Color.red);
		else g.setColor(Color.black);
		g.drawLine(x_coord + 30, y_coord + 80, x_coord + right_edge, y_coord
				+ 80);
		g.drawLine(x_coord + 15, y_coord + 85, x_coord + 22, y_coord + 85);
		if (x1 == 0) g.setColor(Color.red);
		else g.setColor(Color.black);
		g.drawLine(x_coord + 34, y_coord + 90, x_coord + right_edge, y_coord
				+ 90);

		if (x0 == 1) g.setColor(Color.red);
		else g.setColor(Color.black);
		g.drawLine(x_coord + 30, y_coord + 110, x_coord + right_edge, y_coord
				+ 110);
		g.drawLine(x_coord + 15, y_coord + 115, x_coord + 22, y_coord + 115);
		if (x0 == 0) g.setColor(Color.red);
		else g.setColor(Color.black);
		g.drawLine(x_coord + 34, y_coord + 120, x_coord + right_edge, y_coord
				+ 120);

		// Matrix malen
		for (byte i = 0; i < width; i++) {
			// A column line is red when activated finds all its used literals satisfied by the
			// current inputs.
			if (activated(i)) g.setColor(Color.red);
			else g.setColor(Color.black);
			g.drawLine(x_coord + i * 15 + 50, y_coord + 15, x_coord + i * 15
					+ 50, y_coord + 190);

			g.setColor(Color.black);
			for (int j = 0; j < 4; j++) {

				// Input index 3 - j puts X3 on the top rail pair. neg is 10 for code 1 and 0 for
				// code 0, so a dot's top lands at 16 + 30 * j, centred on the upper rail, or at 26
				// + 30 * j, centred on the lower rail.
				if (matrix[i][3 - j] != 2) {
					int neg = matrix[i][3 - j] * 10;
					g.fillOval(x_coord + i * 15 + 46, y_coord + 26 - neg + j
							* 30, 8, 8);
				}
			}
		}

		// An output line is red if any active column feeds it; the loop only picks the color and
		// the line is drawn once afterwards.
		g.setColor(Color.black);
		for (byte i = 0; i < width; i++) {
			if (activated(i) && y2[i] == 1) {
				g.setColor(Color.red);
			}

		}
		g.drawLine(x_coord + 45, y_coord + 145, x_coord + right_edge + 15,
				y_coord + 145);

		g.setColor(Color.black);
		for (byte i = 0; i < width; i++) {
			if (activated(i) && y1[i] == 1) {
				g.setColor(Color.red);
			}

		}
		g.drawLine(x_coord + 45, y_coord + 165, x_coord + right_edge + 15,
				y_coord + 165);

		g.setColor(Color.black);
		for (byte i = 0; i < width; i++) {
			if (activated(i) && y0[i] == 1) {
				g.setColor(Color.red);
			}

		}
		g.drawLine(x_coord + 45, y_coord + 185, x_coord + right_edge + 15,
				y_coord + 185);

		g.setColor(Color.black);
		// Dots mark which outputs each column feeds, at the same x as that column's literal dots.
		for (byte i = 0; i < width; i++) {
			if (y2[i] == 1) {
				g.fillOval(x_coord + i * 15 + 46, y_coord + 141, 8, 8);
			}
			if (y1[i] == 1) {
				g.fillOval(x_coord + i * 15 + 46, y_coord + 161, 8, 8);
			}
			if (y0[i] == 1) {
				g.fillOval(x_coord + i * 15 + 46, y_coord + 181, 8, 8);
			}
		}
		g.drawString("y2", x_coord + right_edge + 18, y_coord + 147);
		g.drawString("y1", x_coord + right_edge + 18, y_coord + 167);
		g.drawString("y0", x_coord + right_edge + 18, y_coord + 187);

		// Kaestchen zum veraendern der Groesse
		g.setColor(Color.darkGray);
		// The minus box spans x_coord + right_edge - 7 to + 4 and the plus box x_coord +
		// right_edge + 6 to + 17, both 11 pixels tall around y_coord; with x_coord at -10 these
		// sit over the zones processMouseEvent tests for shrinking and growing.
		g.drawRect(x_coord + 40, y_coord + 10, right_edge - 35, 120);
		g.drawRect(x_coord + 40, y_coord + 135, right_edge - 35, 60);

		g.drawRect(x_coord + right_edge - 7, y_coord - 6, 11, 11);
		g.drawLine(x_coord + right_edge - 4, y_coord, x_coord + right_edge + 1,
				y_coord);
		g.drawLine(x_coord + right_edge - 4, y_coord - 1, x_coord
				+ right_edge + 1, y_coord - 1);

		g.drawRect(x_coord + right_edge + 6, y_coord - 6, 11, 11);
		g.drawLine(x_coord + right_edge + 9, y_coord, x_coord + right_edge + 14,
				y_coord);
		g.drawLine(x_coord + right_edge + 9, y_coord - 1, x_coord
				+ right_edge + 14, y_coord - 1);
		g.drawLine(x_coord + right_edge + 12, y_coord - 4, x_coord
				+ right_edge + 12, y_coord + 3);
		g.drawLine(x_coord + right_edge + 11, y_coord - 4, x_coord
				+ right_edge + 11, y_coord + 3);
	}

	/**
	 * show if true
	 */
	private boolean activated(byte i) {

		// A column of all 2 is never active; otherwise every used literal must equal its input,
		// e.g. {1,2,0,2} is active for x0 = 1 and x2 = 0 whatever x1 and x3 are.
		if ((matrix[i][0] == 2 && matrix[i][1] == 2 && matrix[i][2] == 2 && matrix[i][3] == 2)
				|| (matrix[i][0] != x0 && matrix[i][0] != 2)
				|| (matrix[i][1] != x1 && matrix[i][1] != 2)
				|| (matrix[i][2] != x2 && matrix[i][2] != 2) || (matrix[i][3] != x3 && matrix[i][3] != 2)) return false;

		return true;
	}

	/**
	 * Is connected to ActionListeners. If an PLA is pressed, update it.
	 */
	protected void processMouseEvent(MouseEvent event) {

		if (event.getID() == MouseEvent.MOUSE_CLICKED) {
			// Wenn AND-Matrix von mir?
			int i = (int) Math.floor((event.getX() - x_coord - 45) / 15.0);
			if (i >= 0 && i < width) {
				// Output rows centred 146, 166 and 186 below y_coord toggle y2, y1 and y0; 1 - v
				// flips 0 and 1, and the ±8 bands, 20 apart, cannot overlap.
				if (Math.abs(event.getY() - y_coord - 146) < 8) {
					y2[i] = (byte) Math.abs(1 - y2[i]);
					if (actionListener != null) {
						actionListener.actionPerformed(new ActionEvent(this,
								ActionEvent.ACTION_PERFORMED, "PLA"));
					}
				}
				if (Math.abs(event.getY() - y_coord - 166) < 8) {
					y1[i] = (byte) Math.abs(1 - y1[i]);
					if (actionListener != null) {
						actionListener.actionPerformed(new ActionEvent(this,
								ActionEvent.ACTION_PERFORMED, "PLA"));
					}
				}
				if (Math.abs(event.getY() - y_coord - 186) < 8) {
					y0[i] = (byte) Math.abs(1 - y0[i]);
					if (actionListener != null) {
						actionListener.actionPerformed(new ActionEvent(this,
								ActionEvent.ACTION_PERFORMED, "PLA"));
					}
				}
				// Upper rails toggle a literal between 1 and 2 and lower rails between 0 and 2, so
				// clicking the upper rail of a negated literal sets it straight to 1. Centres
				// 20/32, 50/62, 80/92 and 110/122 belong to X3, X2, X1 and X0, and the ±6 bands
				// keep them apart.
				if (Math.abs(event.getY() - y_coord - 20) < 6) {
					if (matrix[i][3] == 1) matrix[i][3] = 2;
					else matrix[i][3] = 1;
					if (actionListener != null) {
						actionListener.actionPerformed(new ActionEvent(this,
								ActionEvent.ACTION_PERFORMED, "PLA"));
					}
				}
				if (Math.abs(event.getY() - y_coord - 32) < 6) {
					if (matrix[i][3] == 0) matrix[i][3] = 2;
					else matrix[i][3] = 0;
					if (actionListener != null) {
						actionListener.actionPerformed(new ActionEvent(this,
								ActionEvent.ACTION_PERFORMED, "PLA"));
					}
				}
				if (Math.abs(event.getY() - y_coord - 50) < 6) {
					if (matrix[i][2] == 1) matrix[i][2] = 2;
					else matrix[i][2] = 1;
					if (actionListener != null) {
						actionListener.actionPerformed(new ActionEvent(this,
								ActionEvent.ACTION_PERFORMED, "PLA"));
					}
				}
				if (Math.abs(event.getY() - y_coord - 62) < 6) {
					if (matrix[i][2] == 0) matrix[i][2] = 2;
					else matrix[i][2] = 0;
					if (actionListener != null) {
						actionListener.actionPerformed(new ActionEvent(this,
								ActionEvent.ACTION_PERFORMED, "PLA"));
					}
				}
				if (Math.abs(event.getY() - y_coord - 80) < 6) {
					if (matrix[i][1] == 1) matrix[i][1] = 2;
					else matrix[i][1] = 1;
					if (actionListener != null) {
						actionListener.actionPerformed(new ActionEvent(this,
								ActionEvent.ACTION_PERFORMED, "PLA"));
					}
				}
				if (Math.abs(event.getY() - y_coord - 92) < 6) {
					if (matrix[i][1] == 0) matrix[i][1] = 2;
					else matrix[i][1] = 0;
					if (actionListener != null) {
						actionListener.actionPerformed(new ActionEvent(this,
								ActionEvent.ACTION_PERFORMED, "PLA"));
					}
				}
				if (Math.abs(event.getY() - y_coord - 110) < 6) {
					if (matrix[i][0] == 1) matrix[i][0] = 2;
					else matrix[i][0] = 1;
					if (actionListener != null) {
						actionListener.actionPerformed(new ActionEvent(this,
								ActionEvent.ACTION_PERFORMED, "PLA"));
					}
				}
				if (Math.abs(event.getY() - y_coord - 122) < 6) {
					if (matrix[i][0] == 0) matrix[i][0] = 2;
					else matrix[i][0] = 0;
					if (actionListener != null) {
						actionListener.actionPerformed(new ActionEvent(this,
								ActionEvent.ACTION_PERFORMED, "PLA"));
					}
				}
			}
			// Verkleinern / Vergroessern gedrueckt
			if (Math.abs(event.getY() - y_coord - 1) < 6) {
				// The minus box removes every column whose literals are all 2 and which feeds no
				// output, not only the last one; j-- rechecks the slot pack just filled. A click
				// may remove nothing, and no listener is notified.
				if (Math.abs(event.getX() - right_edge + 10) < 6 && width > 0) {
					for (byte j = 0; j < width; j++) {
						if (matrix[j][0] == 2 && matrix[j][1] == 2
								&& matrix[j][2] == 2 && matrix[j][3] == 2
								&& y2[j] == 0 && y1[j] == 0 && y0[j] == 0) {
							pack(j);
							j--;
						}
					}
					setCursor(defaultCursor);
				}

				// The plus box appends a blank column; its slot is reset because it may still hold
				// a column removed by pack or empty_it. No listener is notified.
				if (Math.abs(event.getX() - right_edge - 3) < 6 && width < 16) {
					matrix[width][0] = 2;
					matrix[width][1] = 2;
					matrix[width][2] = 2;
					matrix[width][3] = 2;
					y2[width] = (y1[width] = (y0[width] = 0));
					width++;
					setCursor(defaultCursor);

				}
			}
			// Repainting also refreshes right_edge for the next hit test.
			repaint();
		}
		// Passing the event on lets registered MouseListeners still receive it.
		super.processMouseEvent(event);
	}

	protected void processMouseMotionEvent(MouseEvent event) {
		// The hand cursor covers the AND plane (12 to 128 below y_coord) and OR plane (138 to 194)
		// between x_coord + 40 and x_coord + 5 + right_edge; the resize zones are tested last so
		// they override it.
		if (event.getID() == MouseEvent.MOUSE_MOVED) {
			setCursor(defaultCursor);
			if (x_coord + 40 < event.getX()
					&& event.getX() < x_coord + 5 + right_edge) {
				if (y_coord + 12 < event.getY() && event.getY() < y_coord + 128) {
					setCursor(handCursor);
				} else if (y_coord + 138 < event.getY()
						&& event.getY() < y_coord + 194) {
					setCursor(handCursor);
				}
			}
			// Maus ueber den Kaestchen zum Veraendern der Groesse
			if (Math.abs(event.getY() - y_coord - 1) < 6) {
				if (Math.abs(event.getX() - right_edge + 10) < 6) {
					setCursor(westCursor);
				}

				else if (Math.abs(event.getX() - right_edge - 3) < 6) {
					setCursor(eastCursor);

				}
			}
		}
	}

	/**
	 * Empties it.
	 */
	public void empty_it() {
		// Only the count is reset; the arrays keep their contents but are ignored because every
		// loop stops at width. No repaint is requested.
		width = 0;
	}

	/**
	 * Empties one specific outputs.
	 */
	public void empty_it(byte y) {

		// Clears output y from every column; a column left feeding no output is blanked and
		// removed with pack, and i-- revisits the slot that now holds the next column. A y other
		// than 0, 1 or 2 changes nothing.
		for (byte i = 0; i < width; i++) {
			switch (y) {
				case 0: {
					if (y0[i] == 1) {
						y0[i] = 0;

						// delete line
						if (y1[i] == 0 && y2[i] == 0) {
							matrix[i][0] = 2;
							matrix[i][1] = 2;
							matrix[i][2] = 2;
							matrix[i][3] = 2;
							pack(i);
							i--;
						}
					}
				}
					break;
				case 1: {
					if (y1[i] == 1) {
						y1[i] = 0;
						// delete line
						if (y0[i] == 0 && y2[i] == 0) {
							matrix[i][0] = 2;
							matrix[i][1] = 2;
							matrix[i][2] = 2;
							matrix[i][3] = 2;
							pack(i);
							i--;
						}
					}
				}
					break;
				case 2: {
					if (y2[i] == 1) {
						y2[i] = 0;
						// delete line
						if (y1[i] == 0 && y0[i] == 0) {
							matrix[i][0] = 2;
							matrix[i][1] = 2;
							matrix[i][2] = 2;
							matrix[i][3] = 2;
							pack(i);
							i--;
						}
					}
				}
					break;
			}
		}
	}

	/**
	 * Packs a packable AND-gate. For instance if you remove one line.
	 */
	private void pack(byte pos) {
		// Shifts every column after pos one slot left, literals and output flags together, then
		// drops the count; the old last slot keeps its values beyond width.
		for (int i = pos; i < width - 1; i++) {
			matrix[i][0] = matrix[i + 1][0];
			matrix[i][1] = matrix[i + 1][1];
			matrix[i][2] = matrix[i + 1][2];
			matrix[i][3] = matrix[i + 1][3];
			y2[i] = y2[i + 1];
			y1[i] = y1[i + 1];
			y0[i] = y0[i + 1];
		}
		width--;
	}

	/**
	 * set y2 values and leave all others
	 */
	public void setY2(byte[][] input) {
		// Snapshots the rows feeding y0 and y1 at their column index; all other rows stay 2 so add
		// skips them, and a column feeding both appears in both snapshots.
		byte tmp_y0[][] = new byte[16][4];
		byte tmp_y1[][] = new byte[16][4];

		for (int i = 0; i < 16; i++) {
			for (int j = 0; j < 4; j++) {
				tmp_y0[i][j] = 2;
				tmp_y1[i][j] = 2;
			}
		}

		// copy old y0 and y1 values, the others stay 2
		for (int i = 0; i < width; i++) {
			if (y0[i] == 1) {
				tmp_y0[i][0] = matrix[i][0];
				tmp_y0[i][1] = matrix[i][1];
				tmp_y0[i][2] = matrix[i][2];
				tmp_y0[i][3] = matrix[i][3];
			}
			if (y1[i] == 1) {
				tmp_y1[i][0] = matrix[i][0];
				tmp_y1[i][1] = matrix[i][1];
				tmp_y1[i][2] = matrix[i][2];
				tmp_y1[i][3] = matrix[i][3];
			}
		}
		// Rebuilds from scratch: the new y2 rows go in first, then y1 and y0 merge into equal
		// columns or append. Example: a column {1,2,2,2} feeding y0 and y1 is re-added by tmp_y1
		// and only flagged by tmp_y0, so it stays one column. Columns whose literals were all 2
		// are not carried over.
		empty_it();
		add(2, input);
		add(1, tmp_y1);
		add(0, tmp_y0);
	}

	/**
	 * set y1 values and leave all others
	 */
	public void setY1(byte[][] input) {
		byte tmp_y0[][] = new byte[16][4];
		byte tmp_y2[][] = new byte[16][4];

		for (int i = 0; i < 16; i++) {
			for (int j = 0; j < 4; j++) {
				tmp_y0[i][j] = 2;
				tmp_y2[i][j] = 2;
			}
		}

		// copy old y0 and y2 values, the others stay 2
		for (int i = 0; i < width; i++) {
			if (y0[i] == 1) {
				tmp_y0[i][0] = matrix[i][0];
				tmp_y0[i][1] = matrix[i][1];
				tmp_y0[i][2] = matrix[i][2];
				tmp_y0[i][3] = matrix[i][3];
			}
			if (y2[i] == 1) {
				tmp_y2[i][0] = matrix[i][0];
				tmp_y2[i][1] = matrix[i][1];
				tmp_y2[i][2] = matrix[i][2];
				tmp_y2[i][3] = matrix[i][3];
			}
		}
		// Same rebuild as setY2 with y1 replaced; y2 is still added first, so column order follows
		// y2, y1, y0.
		empty_it();
		add(2, tmp_y2);
		add(1, input);
		add(0, tmp_y0);
	}

	/**
	 * set y0 values and leave all others
	 */
	public void setY0(byte[][] input) {
		byte tmp_y1[][] = new byte[16][4];
		byte tmp_y2[][] = new byte[16][4];

		for (int i = 0; i < 16; i++) {
			for (int j = 0; j < 4; j++) {
				tmp_y1[i][j] = 2;
				tmp_y2[i][j] = 2;
			}
		}

		// copy old y1 and y2 values, the others stay 2
		for (int i = 0; i < width; i++) {
			if (y1[i] == 1) {
				tmp_y1[i][0] = matrix[i][0];
				tmp_y1[i][1] = matrix[i][1];
				tmp_y1[i][2] = matrix[i][2];
				tmp_y1[i][3] = matrix[i][3];
			}
			if (y2[i] == 1) {
				tmp_y2[i][0] = matrix[i][0];
				tmp_y2[i][1] = matrix[i][1];
				tmp_y2[i][2] = matrix[i][2];
				tmp_y2[i][3] = matrix[i][3];
			}
		}
		// Same rebuild with y0 replaced; input rows merge with kept y1 and y2 columns where equal.
		empty_it();
		add(2, tmp_y2);
		add(1, tmp_y1);
		add(0, input);
	}

	/**
	 * Returns a array with 16 bytes. Each byte is the value of y2 for the
	 * input combination with that index. Value '1' represents an '1' and '0' a 0.
	 */
	public byte[] getY2() {
		// Entry j takes X0 from bit 0 of j up to X3 from bit 3, e.g. j = 5 means X0 = 1, X1 = 0,
		// X2 = 1, X3 = 0; the result is 1 if any linked column matches.
		byte[] output = new byte[16];

		for (byte j = 0; j < 16; j++) {
			boolean on_off = false;
			for (byte i = 0; i < width; i++) {
				// empty AND-gates are ignored
				if (y2[i] == 1
						&& !((matrix[i][0] == 2) && (matrix[i][1] == 2)
								&& (matrix[i][2] == 2) && (matrix[i][3] == 2))) {
					// A literal of 2 matches either bit; e.g. column {1,2,1,2} matches j = 5, 7,
					// 13 and 15.
					if (((matrix[i][0] == (j & 1)) || matrix[i][0] == 2)
							&& ((matrix[i][1] == ((j & 2) / 2) || matrix[i][1] == 2))
							&& ((matrix[i][2] == ((j & 4) / 4) || matrix[i][2] == 2))
							&& ((matrix[i][3] == ((j & 8) / 8) || matrix[i][3] == 2))) {
						on_off = true;
					}
				}
			}
			if (on_off == true) output[j] = 1;
			else output[j] = 0;
		}

		return output;
	}

	/**
	 * Returns a array with 16 bytes. Each byte is the value of y1 for the
	 * input combination with that index. Value '1' represents an '1' and '0' a 0.
	 */
	public byte[] getY1() {
		// Same evaluation as getY2, reading the y1 flags.
		byte[] output = new byte[16];

		for (byte j = 0; j < 16; j++) {
			boolean on_off = false;
			for (byte i = 0; i < width; i++) {
				// empty AND-gates are ignored
				if (y1[i] == 1
						&& !((matrix[i][0] == 2) && (matrix[i][1] == 2)
								&& (matrix[i][2] == 2) && (matrix[i][3] == 2))) {
					if (((matrix[i][0] == (j & 1)) || matrix[i][0] == 2)
							&& ((matrix[i][1] == ((j & 2) / 2) || matrix[i][1] == 2))
							&& ((matrix[i][2] == ((j & 4) / 4) || matrix[i][2] == 2))
							&& ((matrix[i][3] == ((j & 8) / 8) || matrix[i][3] == 2))) {
						on_off = true;
					}
				}
			}
			if (on_off == true) output[j] = 1;
			else output[j] = 0;
		}

		return output;
	}

	/**
	 * Returns a array with 16 bytes. Each byte is the value of y0 for the
	 * input combination with that index. Value '1' represents an '1' and '0' a 0.
	 */
	public byte[] getY0() {
		// Same evaluation reading the y0 flags; with width 0 every entry is 0.
		byte[] output = new byte[16];

		for (byte j = 0; j < 16; j++) {
			boolean on_off = false;
			for (byte i = 0; i < width; i++) {
				// empty AND-gates are ignored
				if (y0[i] == 1
						&& !((matrix[i][0] == 2) && (matrix[i][1] == 2)
								&& (matrix[i][2] == 2) && (matrix[i][3] == 2))) {
					if (((matrix[i][0] == (j & 1)) || matrix[i][0] == 2)
							&& ((matrix[i][1] == ((j & 2) / 2) || matrix[i][1] == 2))
							&& ((matrix[i][2] == ((j & 4) / 4) || matrix[i][2] == 2))
							&& ((matrix[i][3] == ((j & 8) / 8) || matrix[i][3] == 2))) {
						on_off = true;
					}
				}
			}
			if (on_off == true) output[j] = 1;
			else output[j] = 0;
		}

		return output;
	}

}
