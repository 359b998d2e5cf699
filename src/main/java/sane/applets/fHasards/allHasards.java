/*
 * Stores hazard paths, each tagged with one of the four kind constants, in a singly linked list
 * appended at its tail. A cursor is read with isNext, getAktArt and getNext and rewound with
 * reset.
 */
package sane.applets.fHasards;

 class allHasards {
	
	public static final short STAT0HASARD = 0;
	public static final short STAT1HASARD = 1;
	public static final short DYN01HASARD = 2;
	public static final short DYN10HASARD = 3;

	private allHasardsList anfang = null;
	private allHasardsList aktPos = null;

	/**
	 * Returns false when an entry of the same kind stores a path whose mirror equals hp.
	 */
	private boolean isNotInList(HasardPfad hp, short Art) {
		allHasardsList hz = null;
		for (hz = anfang; hz != null; hz = hz.next) {
			if (Art == hz.Art) 
				if (hp.equals(hz.path.getMirrored()))
					return false;
		}
		return true;
	}

	/**
	 * When the list already has entries the cursor is left unchanged, so a path added after a
	 * finished traversal is reached only after reset.
	 */
	public void addHasard(HasardPfad path, short art) {
		
		allHasardsList newEl = new allHasardsList(path, art);
		if (anfang != null) {
			allHasardsList hilfsZeiger = anfang;
			while (hilfsZeiger.next != null)
				hilfsZeiger = hilfsZeiger.next;
			hilfsZeiger.next = newEl;
		} else {
			anfang = newEl;
			aktPos = newEl;
		}
	}

	public void reset() {
		aktPos = anfang;
	}

	public short getAktArt() {
		if (isNext())
			return aktPos.Art;
		else
			return -1;
	}

	public HasardPfad getNext() {
		if (isNext()) {
			HasardPfad path = aktPos.path;
			aktPos = aktPos.next;
			return path;
		} else
			return null;
	}

	public boolean isNext() {
		if (aktPos != null)
			return true;
		else
			return false;
	}
}
