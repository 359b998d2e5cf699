/*
 * Text document that accepts only hexadecimal digits, leaving the length limit to SetMaxText.
 */
package sane.applets.karnaugh;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

class HexadecimalDocument extends SetMaxText {
	
	public HexadecimalDocument(int limit){
		super(limit);
	}

	public void insertString(int offset, String str, AttributeSet attr)
	throws BadLocationException {
		String valid = "0123456789ABCDEFabcdef";
		// One invalid character rejects the whole insertion with a beep and a console message.
		for (int i = 0; i < str.length(); i++) {
			if (valid.indexOf(str.charAt(i)) == -1) {
				System.out.println("Falsches Zeichen");
				Toolkit.getDefaultToolkit().beep();
				return;
			}
		}
		super.insertString(offset, str, attr);
	}
}
