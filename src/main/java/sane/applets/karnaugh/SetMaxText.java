package sane.applets.karnaugh;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text document that holds at most limit characters. An insert that would pass the limit is
 * refused whole, also when it comes from setText.
 */
class SetMaxText extends PlainDocument {

	private int limit;

	public SetMaxText(int limit) {
		this.limit = limit;
	}

	public void insertString(int offset, String str, AttributeSet attr)
	throws BadLocationException {
		if (getLength() + str.length() <= limit)
			super.insertString(offset, str, attr);
	}
}
