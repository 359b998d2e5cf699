package sane.applets.fHasards;

/**
 * Karnaughposition class to present and handle a 4x4 Karnaughdiagram
 */
class KarnaughPos {
	/**
	 * Positions 0..3 in displayed Gray-code order.
	 */
	private short x, y;

	/**
	 * Even codes move vertically and odd codes move horizontally. moveto and getDir rely on this.
	 */
	public static final short
		N = 0,
		W = 1,
		S = 2,
		O = 3;

	/**
	 *  x 00 01 11 10
	 * y 00|  |  |  |  |
	 *     01|  |  |  |  |
	 *     11|  |  |  |  |
	 *     10|  |  |  |  |
	 */
	public KarnaughPos(short xpos, short ypos) {
		x = xpos;
		y = ypos;
	}

	/**
	 * Set position to direction. <br/>
	 * Position wrap, when it reach one border.
	 * @param direction The direction to move the actual position.
	 */
	public void moveto(short direction) {
		if (direction%2 == 0) {
			direction--;
			y += direction;
			// Java % keeps the sign, so y=0 moving N gives -1, which wraps to 3.
			y = (short) (((y%4)+4)%4); // Workingsteps to avoid negativ Integers and mapping it to the right value
		} else {
			direction -= 2;
			x += direction;
			x = (short) (((x%4)+4)%4);
		}
	}

	/**
	 * Get the direction that lead to the Position x|y.
	 * If the position is not next to each other, there is no direction and -1 will be returned.
	 * @param xdest X position in Karnaughdiagram that is in a direction from the actual position
	 * @param ydest Y position in Karnaughdiagram that is in a direction from the actual position
	 * @return Returns the direction. Possible option are N, O, S or W
	 */
	public short getDir(short xdest, short ydest) {
		int dx = xdest-x, dy = ydest-y;
		if (dx != 0 && dy == 0) {
			// A distance of 3 means neighbours across the border. dx=3 gives -1, which returns W,
			// and dx=-3 returns O.
			if (Math.abs(dx) == 2) return -1;
			if (Math.abs(dx) > 1) {
				dx /= (-3);
			}
			dx+=2;
			return (short) dx;
		} else if (dx == 0 && dy != 0) {
			// dy=3 returns N and dy=-3 returns S, matching the wrap.
			if (Math.abs(dy) == 2) return -1;
			if (Math.abs(dy) > 1) {
				dy /= (-3);
			}
			dy+=1;
			return (short) dy;
		}
		// Same cell or a diagonal step.
		return -1;
	}

	/**
	 * Get the direction that lead to the Position of the KarnaughPos
	 */
	public short getDir(KarnaughPos pos) {
		return getDir(pos.getX(), pos.getY());
	}

	/**
	 * Determine the x position of this karnaugh position
	 */
	public short getX() {
		return x;
	}

	/**
	 * Determine the y position of this karnaugh position
	 */
	public short getY() {
		return y;
	}
}
