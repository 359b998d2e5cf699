package sane.applets.fHasards;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/*
 * Canvaskomponente zur Darstellung eines Karnaughdiagramms
 */
public class Karnaugh extends Canvas {
	/**
	 * Cells in displayed Gray-code order as [row][column]. Value-table index i lands in column i%4
	 * and row i/4, with 2 and 3 swapped on both axes.
	 */
	private byte[][] Belegung = new byte[4][4];
	private int cellWidth, cellHeight;
	/**
	 * As drawHasard reads it: [0] hazard type 0..3, [1] and [2] start column and row, [3..6]
	 * direction codes, where -1 ends the path early.
	 */
	private int[] aktHas;
	private Hasard hasards;
	private boolean nextHas, allHas;
	private int anzVar;
	private Graph graph;
	private int shows;

	protected ActionListener actionListener;

	private Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);
	private Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
	/**
	 * True forces the Hasard list to be rebuilt on the next hazard request.
	 */
	private boolean changed = true;

	/*
	 * Konstruktor, übergibt eine Wertetabelle zur Darstellung
	 */
	public Karnaugh(byte[] Wertetabelle, Graph ausg) {
		graph = ausg;
		setValueTab(Wertetabelle);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
		enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	public void setValueTab(byte[] Wertetabelle) {
		try {
			for (int i = 0; i < 16; i++) {
				// Example: i=6 gives x=2, which becomes 3, and y=1, so it goes to Belegung[1][3].
				// The swap is its own inverse, so getValueTab uses the same mapping.
				int x = i % 4, y = i / 4;
				// Parameter vertauschen, damit Karnaugh-Darstellung und
				// Internal-Representation auseinander passen
				if (x == 2)
					x = 3;
				else if (x == 3)
					x = 2;
				if (y == 2)
					y = 3;
				else if (y == 3)
					y = 2;
				Belegung[y][x] = Wertetabelle[i];
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// Cells before the missing index are already copied, and the rest keep their old
			// values.
			System.out.println("Wertetabellen-Array zu klein");
		}
		// New values make the old hazard list stale, so both display modes and the timing diagram
		// stay off until they are requested again.
		changed = true;
		allHas = false;
		nextHas = false;
		graph.setHas(null, null);
	}

	public byte[] getValueTab() {
		byte[] tab = new byte[16];
		for (int i = 0; i < 16; i++) {
			int x = i % 4, y = i / 4;
			// Parameter vertauschen, damit Karnaugh-Darstellung und
			// Internal-Representation auseinander passen
			if (x == 2)
				x = 3;
			else if (x == 3)
				x = 2;
			if (y == 2)
				y = 3;
			else if (y == 3)
				y = 2;
			tab[i] = Belegung[y][x];
		}
		return tab;
	}

	/*
	 * Zeige ein bestimmtes Hasard an
	 * 
	 * @param toshow Bits, die die vier Arten von Hasarden kennzeichnen, die
	 * angezeigt werden sollen
	 * 
	 * @param thisOne int (0 - 15), das Feld fuer das ein Hasard angezeigt werden
	 * soll
	 */
	public void setThisHas(short anzVar, int toshow, int thisOne) {
		// Hazards are computed lazily, and only after the table changed. The wait cursor covers
		// the computation.
		if (changed) {
			getParent().setCursor(waitCursor);
			hasards = new Hasard(Belegung);
			getParent().setCursor(defaultCursor);
			changed = false;
		}
		int durchlaufen = 0, startPos = -1;
		PathBfr pb;
		allHas = false;
		nextHas = false;
		if (toshow != 0) {
			hasards.reset(anzVar);
			// Each time the list runs out counts as one pass. After two passes without a match of
			// wanted type and start cell, the search gives up.
			do {
				if (!hasards.isNext(anzVar)) {
					durchlaufen++;
				}
				pb = hasards.getNext(anzVar);
				aktHas = Hasard.transArray(pb);
				// Parameter vertauschen, damit Karnaugh-Darstellung und
				// Internal-Representation auseinander passen
				int tmpx = aktHas[1], tmpy = aktHas[2];
				if (tmpx == 2)
					tmpx = 3;
				else if (tmpx == 3)
					tmpx = 2;
				if (tmpy == 2)
					tmpy = 3;
				else if (tmpy == 3)
					tmpy = 2;
				// Start cell as a display index 0..15, the same numbering as thisOne.
				startPos = tmpx + 4 * tmpy;
			} while ((((toshow & (1 << pb.art)) >> pb.art) == 0 || startPos != thisOne) && durchlaufen < 2);

			// No match: a null path and type -1 keep nextHas false, so nothing is drawn.
			if (durchlaufen >= 2) {
				pb.path = null;
				aktHas[0] = -1;
			}
			graph.setHas(pb.path, getValueTab());
			if (aktHas[0] != -1)
				nextHas = true;
		} else
			graph.setHas(null, null);
		repaint();
	}

	/*
	 * Setze auf den Hasard eins weiter in der Liste
	 * 
	 * @param toshow Bits, die die vier Arten von Hasarden kennzeichnen, die
	 * dargestellt werden sollen
	 * 
	 * @param toStartWith der Start des Hasards vor dem gesprungen werden soll
	 * 
	 * @return die aktuelle Startposition
	 */
	public int setNextHas(short anzVar, int toshow, int toStartWith) {
		if (changed) {
			getParent().setCursor(waitCursor);
			hasards = new Hasard(Belegung);
			getParent().setCursor(defaultCursor);
			changed = false;
		}
		int durchlaufen = 0, startPos = -1;
		PathBfr pb;
		allHas = false;
		nextHas = false;
		boolean doWhile = false;
		if (toshow != 0) {
			if (aktHas != null) { // Wir haben schon einen Hasard -> suche neuen
									// ab dem alten
				int tmpx = aktHas[1] % 4;
				int tmpy = aktHas[2] % 4;
				if (tmpx == 2)
					tmpx = 3;
				else if (tmpx == 3)
					tmpx = 2;
				if (tmpy == 2)
					tmpy = 3;
				else if (tmpy == 3)
					tmpy = 2;
				startPos = tmpx + 4 * tmpy;
				// A different start rebuilds the list from its beginning and searches forward. The
				// same start just continues with the next entry.
				if (startPos != toStartWith) {
					hasards.reset(anzVar); // Liste neu ab der Position
											// aufbauen
					doWhile = true;
				}
			} else
				doWhile = true; // das erste ermitteln z.B. als erstes followingHas
			// Searches forward for a start at or after toStartWith. Once the list wraps, the first
			// hazard of a wanted kind is taken.
			do {
				// Skips hazards whose type bit is not set in toshow, giving up after two passes.
				do {
					if (!hasards.isNext(anzVar)) { // eins weitermachen
						durchlaufen++;
					}
					pb = hasards.getNext(anzVar);
				} while (((((toshow & (1 << pb.art)) >> pb.art) == 0) && (durchlaufen < 2))); // anderer Typ ?
																																						// -> nicht anzeigen
				if (durchlaufen >= 2) {
					pb.path = null;
				}
				graph.setHas(pb.path, getValueTab());
				aktHas = Hasard.transArray(pb); // Zum anzeigen gestalten

				// Parameter vertauschen, damit Karnaugh-Darstellung und
				// Internal-Representation auseinander passen
				int tmpx = aktHas[1], tmpy = aktHas[2];
				if (tmpx == 2)
					tmpx = 3;
				else if (tmpx == 3)
					tmpx = 2;
				if (tmpy == 2)
					tmpy = 3;
				else if (tmpy == 3)
					tmpy = 2;
				startPos = tmpx + 4 * tmpy;

			} while ((durchlaufen < 1) && doWhile && startPos < toStartWith);
			if (aktHas[0] != -1)
				nextHas = true;
		} else
			graph.setHas(null, null);
		repaint();
		// -1 when toshow is 0.
		return startPos;
	}

	public void setAllHas(short anzVar, int toshow) {
		if (changed) {
			getParent().setCursor(waitCursor);
			hasards = new Hasard(Belegung);
			getParent().setCursor(defaultCursor);
			changed = false;
		}
		shows = toshow;
		graph.setHas(null, null);
		nextHas = false;
		allHas = true;
		this.anzVar = anzVar;
		repaint();
	}

	/* --- ActionEvent handling code --- */
	public void addActionListener(ActionListener l) {
		actionListener = AWTEventMulticaster.add(actionListener, l);
	}

	public void removeActionListener(ActionListener l) {
		actionListener = AWTEventMulticaster.remove(actionListener, l);
	}

	/* --- Layout info --- */

	/*
	 * Returns the preferred size of this Canvas
	 */
	public Dimension getPreferredSize() {
		return new Dimension(300, 300);
	}

	/*
	 * Returns the minimum size of this Canvas
	 */
	public Dimension getMinimumSize() {
		return new Dimension(200, 200);
	}
	
	/*
	 * Verwaltet das Zeichnen
	 * 
	 * @param g Graphik in die das Diagramm gezeichnet wird
	 */
	public void paint(Graphics g) {
		int maxX = getSize().width, maxY = getSize().height;
		// The 8x8 cell grid holds two label rows and columns, the 4x4 diagram, then two rows and
		// columns repeating the first ones.
		cellWidth = maxX / 8;
		cellHeight = maxY / 8;
		// Gray-code labels for six columns or rows. The last two repeat the first two because the
		// diagram wraps.
		String[] topRow = { "0", "1", "1", "0", "0", "1" };
		String[] scndRow = { "0", "0", "1", "1", "0", "0" };
		Font f = new Font("SansSerif", Font.PLAIN, 12);
		FontMetrics fm = getFontMetrics(f);
		// Half character sizes, used to center digits in cells.
		int cw = (int) Math.round(fm.charWidth('0') / 2.0), ch = (int) Math
				.round(fm.getHeight() / 2.0);
		g.setFont(f);

		// Rahmen und Linien zeichnen
		g.drawRect(0, 0, maxX - 1, maxY - 1);
		for (int i = 2; i <= 7; i++) {
			g.drawLine(i * cellWidth, 0, i * cellWidth, maxY);
			g.drawLine(0, i * cellHeight, maxX, i * cellHeight);
		}
		// The inner rectangle marks the real 4x4 diagram.
		g.drawRect(2 * cellWidth + 1, 2 * cellHeight + 1, 4 * cellWidth - 2,
				4 * cellHeight - 2);

		for (int i = 2; i <= 7; i++) {
			// Diagrammrand beschriften
			g.drawString(topRow[i - 2],
					(int) Math.round(cellWidth * (i + 0.5)) - cw,
					(int) Math.round(cellHeight / 2.0));
			g.drawString(scndRow[i - 2],
					(int) Math.round(cellWidth * (i + 0.5)) - cw,
					(int) Math.round(cellHeight / 2.0) + 2 * ch + 5);
			g.drawString(scndRow[i - 2],
					(int) Math.round(cellWidth / 2.0) - cw,
					(int) Math.round(cellHeight * (i + 0.5)) + ch);
			g.drawString(topRow[i - 2],
					(int) Math.round(cellWidth / 2.0) + 2 * cw + 5,
					(int) Math.round(cellHeight * (i + 0.5)) + ch);
		}
		g.drawString("x3 x2", cw, (int) Math.round((cellHeight * 3) / 2.0) + ch);
		g.drawString("x0", (int) Math.round(cellWidth + 1.5) + 5, (int) Math
				.round(cellHeight / 2.0));
		g.drawString("x1", (int) Math.round(cellWidth + 1.5) + 5, (int) Math
				.round(cellHeight / 2.0) + 2 * ch + 5);

		// Das Diagramm beschriften
		for (int i = 2; i <= 7; i++)
			for (int j = 2; j <= 7; j++) {
				// Display columns and rows 6 and 7 repeat 0 and 1 (via %4) and are drawn gray.
				if ((i - 2) / 4 != 1 && (j - 2) / 4 != 1)
					g.setColor(Color.black);
				else
					g.setColor(Color.gray);
				g.drawString(Belegung[(j - 2) % 4][(i - 2) % 4] + "",
						(int) Math.round(cellWidth * (i + 0.5)) - cw,
						(int) Math.round(cellHeight * (j + 0.5)) + ch);
			}

		if (nextHas) {
			drawHasard(g, aktHas);
		}
		if (allHas == true) {
			// Overwrites aktHas while walking the list.
			hasards.reset(anzVar);
			while (hasards.isNext(anzVar)) {
				PathBfr pbfr = hasards.getNext(anzVar);
				aktHas = Hasard.transArray(pbfr);
				if ((((shows) & (1 << aktHas[0])) >> aktHas[0]) == 1) {
					drawHasard(g, aktHas);
				}
			}
		}
	}

	/**
	 * Connects two edge points of one cell. It draws a straight line when they share an axis, and
	 * otherwise a quarter arc bending around the corner on the side where both points lie.
	 */
	private void drawInSquare(Graphics g, int x1, int y1, int x2, int y2,
			int middleX, int middleY) {
		int width = Math.abs(x1 - x2), height = Math.abs(y1 - y2), x = Math.min(
				x1, x2), y = Math.min(y1, y2);
		if (width == 0 || height == 0) { // wenn gerade geht -> zeichne die
											// Linie
			g.drawLine(x1, y1, x2, y2);
		} else if (x1 >= middleX && x2 >= middleX) { // Archen zeichnen
			if (y1 >= middleY && y2 >= middleY) {
				g.drawArc(x, y, 2 * width, 2 * height, 90, 90);
			} else {
				g.drawArc(x, y - height, 2 * width, 2 * height, 180, 90);
			}
		} else {
			if (y1 >= middleY && y2 >= middleY) {
				g.drawArc(x - width, y, 2 * width, 2 * height, 0, 90);
			} else {
				g.drawArc(x - width, y - height, 2 * width, 2 * height, 270, 90);
			}
		}
	}

	private void drawHasard(Graphics g, int[] hf) {
		int timesN = 0, timesW = 0;
		// A path starting in column 0 or 1 that moves west more often than its start allows is
		// moved to the repeated copy (+4). Rows do the same with north moves. This changes hf in
		// place.
		if (hf[1] < 2) {
			for (int i = 3; i < 7; i++)
				if (hf[i] == 1)
					timesW++;
		}
		if (hf[1] - timesW < 0)
			hf[1] = 4 + hf[1];
		if (hf[2] < 2) {
			for (int i = 3; i < 7; i++)
				if (hf[i] == 0)
					timesN++;
		}
		if (hf[2] - timesN < 0)
			hf[2] = 4 + hf[2];

		switch (hf[0]) {
			case 0:
				g.setColor(Color.red);
				break;
			case 1:
				g.setColor(Color.blue);
				break;
			case 2:
				g.setColor(Color.green.darker());
				break;
			case 3:
				g.setColor(Color.magenta);
				break;
		}

		// +2 skips the label cells, and +0.5 takes the cell center.
		int aktX = hf[1], aktY = hf[2], middleX = (int) Math.round(cellWidth
				* (aktX + 2 + 0.5)), middleY = (int) Math.round(cellHeight
				* (aktY + 2 + 0.5)), dirNS = 0, dirOW = 0, dirNS2 = 0, dirOW2 = 0;

		// Randgebiet
		if (hf[3] % 2 == 0)
			dirNS = hf[3] - 1;
		else
			dirOW = hf[3] - 2;

		// Direction codes follow KarnaughPos. N=0 and S=2 step the row by -1 and +1, W=1 and O=3
		// step the column by -1 and +1. The start gets a half-cell stub and a dot.
		g.drawLine(middleX, middleY, (int) Math.round(middleX + dirOW
				* cellWidth / 2.0), (int) Math.round(middleY + dirNS
				* cellHeight / 2.0));
		g.fillOval(middleX - 3, middleY - 3, 6, 6);
		aktX += dirOW;
		aktY += dirNS;

		int i;
		// For each middle cell, it enters opposite to the previous move and leaves along the next
		// one.
		for (i = 4; i < 7; i++) {
			dirOW2 = 0;
			dirNS2 = 0;
			dirOW = 0;
			dirNS = 0;
			middleX = (int) Math.round(cellWidth * (aktX + 2 + 0.5));
			middleY = (int) Math.round(cellHeight * (aktY + 2 + 0.5));

			// Hole die kommende und die gehende Richtung des vorherigen Elements
			if (hf[i - 1] % 2 == 0)
				dirNS = (hf[i - 1] - 1) * (-1);
			else
				dirOW = (hf[i - 1] - 2) * (-1);

			if (hf[i] % 2 == 0)
				dirNS2 = hf[i] - 1;
			else
				dirOW2 = hf[i] - 2;

			drawInSquare(g, (int) Math.round(middleX + dirOW * cellWidth / 2.0),
					(int) Math.round(middleY + dirNS * cellHeight / 2.0),
					(int) Math.round(middleX + dirOW2 * cellWidth / 2.0),
					(int) Math.round(middleY + dirNS2 * cellHeight / 2.0),
					middleX, middleY);
			aktX += dirOW2;
			aktY += dirNS2;
			// With -1 the path ends here. i++ makes hf[i-1] the last move after the loop, as it is
			// when the loop runs to 7.
			if (i < 6 && hf[i + 1] == -1) { // eine Seite erreicht, Hasard
											// geht ueber Rand
				i++;
				break;
			}
		}
		dirOW = 0;
		dirNS = 0;
		// End cell: a stub back toward the previous cell, plus a dot.
		middleX = (int) Math.round(cellWidth * (aktX + 2 + 0.5));
		middleY = (int) Math.round(cellHeight * (aktY + 2 + 0.5));
		// Hole die kommende und die gehende Richtung des vorherigen Elements
		if (hf[i - 1] % 2 == 0)
			dirNS = (hf[i - 1] - 1) * (-1);
		else
			dirOW = (hf[i - 1] - 2) * (-1);
		g.drawLine(middleX, middleY, (int) Math.round(middleX + dirOW
				* cellWidth / 2.0), (int) Math.round(middleY + dirNS
				* cellHeight / 2.0));
		g.fillOval(middleX - 3, middleY - 3, 6, 6);

	}

	/*
	 * Verwaltet die Interaktion mit der MAUS (Noetig wenn man den graphischen
	 * Editor nutzen will)
	 */
	protected void processMouseEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_CLICKED) {
			// Display cells 0..5, where 4 and 5 map back to 0 and 1 via %4.
			int x = e.getX() / cellWidth - 2, y = e.getY() / cellHeight - 2;
			if (x >= 0 && y >= 0 && y <= 5 && x <= 5) { // Layout beachten
				// Toggles 0 and 1.
				Belegung[y % 4][x % 4] = (byte) Math.abs(Belegung[y % 4][x % 4]
						- 1);

				allHas = false;
				nextHas = false;
				graph.setHas(null, null);
				repaint();
				// Forces the hazards to be rebuilt on the next request.
				changed = true;
				if (actionListener != null) {
					actionListener.actionPerformed(new ActionEvent(this,
							ActionEvent.ACTION_PERFORMED, "Karnaugh"));
				}
			}
		}
	}

	/*
	 * Sorgt dafuer, dass die MAUS als Hand angezeigt wird
	 */
	protected void processMouseMotionEvent(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_MOVED) {
			// Hand cursor right of and below the label area.
			if (2 * cellWidth < e.getX() && 2 * cellHeight < e.getY())
				setCursor(handCursor);
			else
				setCursor(defaultCursor);
		}
	}
}
