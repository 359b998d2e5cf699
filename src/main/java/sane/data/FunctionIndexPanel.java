/*
 * Edits the data as one hexadecimal function index per output variable, where bit i of field j is
 * output j's value for input configuration i. updateFromServer pulls the data and actualizeUI
 * builds one field per output variable, filled from getFunctionIndex. Any edit runs
 * MyDocumentListener.check, which rebuilds the whole data object from all fields and reports it
 * through server.updateFromClient. The constructor already calls updateFromServer, so the server
 * must supply data at that point.
 */
package sane.data;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import sane.communication.SaneDataClient;
import sane.communication.SaneDataServer;

public class FunctionIndexPanel extends JPanel implements SaneDataClient{

	private static final long serialVersionUID = 7866443628309311195L;
	private SaneDataServer server;
	private JPanel center;
	private GridBagConstraints gbc;
	private JButton addTextFieldButton, removeTextFieldButton;
	private SaneDataObject saneDataObject;
	
	/**
	 * Keys run from 0 to n-1 without gaps: addTextField uses the current size as key and
	 * removeTextField drops only the last. check relies on this when it reads get(i).
	 */
	private Map<Integer, JTextField> textFields = new HashMap<>();
	private DocumentListener myDocumentListener = new MyDocumentListener();
	
	
	public FunctionIndexPanel(SaneDataServer server){
		this.server = server;
		Border blackBorder = BorderFactory.createLineBorder(Color.black);
		setBorder(blackBorder);
		setLayout(new FlowLayout());
		// Neither button is added here; addTextField places both below the last field.
		addTextFieldButton = new JButton(new AbstractAction(){

			private static final long serialVersionUID = -2003673720360223490L;
			@Override
			public void actionPerformed(ActionEvent arg0) {
				addTextField();
				revalidate();
			}
		});
		addTextFieldButton.setText("+ FunktionsIndex");
		removeTextFieldButton = new JButton(new AbstractAction(){

			private static final long serialVersionUID = -4322980138200223917L;
			@Override
			public void actionPerformed(ActionEvent arg0) {
				removeTextField();
			}
		});
		removeTextFieldButton.setText("-  FunktionsIndex");
		center = new JPanel(new GridBagLayout());
		gbc = new GridBagConstraints();
		add(center);
		updateFromServer();
	}
	
	private class MyDocumentListener implements DocumentListener{
		@Override
		public void removeUpdate(DocumentEvent e) {
			check(e);
		}
		
		@Override
		public void insertUpdate(DocumentEvent e) {
			check(e);
		}
		
		@Override
		public void changedUpdate(DocumentEvent e) {
			
			check(e);
		}
		
		private void check(DocumentEvent e){
			SaneDataObject newSaneDataObject = new SaneDataObject();

			BigInteger[] functionIndizes = new BigInteger[textFields.size()];
			int maxInput = 0;
			for(int i = 0; i < textFields.size(); i++){
				if(textFields.get(i).getText().equals("")){
					functionIndizes[i] = BigInteger.ZERO;
				}else{
					functionIndizes[i] = new BigInteger(textFields.get(i).getText(), 16);
				}
				// Each hex digit is four bits, so "F0" covers 8 input configurations.
				int length = textFields.get(i).getText().length() * 4;
				if(length > maxInput){
					maxInput = length;
				}
			}
				
			// At least every configuration of the current input variables is written; for example,
			// 3 variables give 8 rows even when the fields are shorter.
			maxInput = Math.max((1 << saneDataObject.getNumberOfInputVariables()), maxInput);
			int maxOutput = Math.max(functionIndizes.length, server.getActiveOutputVariables());
			// With y0 = "A" (1010) and y1 = "C" (1100), configurations 0 to 3 get the values 0, 1,
			// 2 and 3.
			for(int i = 0; i < maxInput; i++){
				int belegung = 0;
				for(int j = maxOutput - 1; j >= 0; j--){
					if(functionIndizes[j].testBit(i)){
						belegung += 1 << j;
					}
				}
				// Each entry is a fresh BelegungsIndex, so prohibited marks and g parameters from
				// the previous object are not carried over.
				newSaneDataObject.setBelegung(i, new BelegungsIndex(belegung));
			}
			saneDataObject = newSaneDataObject;
			server.updateFromClient(FunctionIndexPanel.this);
		}
		
	}
	
    private class HexDocument extends PlainDocument{
		private static final long serialVersionUID = 9039888917587550187L;

		@Override
		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {

            String valid = "0123456789ABCDEFabcdef";

            for(int i = 0; i < str.length(); i++){
                // One invalid character rejects the whole insertion, so pasting "1G" inserts
                // nothing and check never parses non-hex letters.
                if(valid.indexOf(str.charAt(i)) == -1){
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
            }
            super.insertString(offs,str,a);
        }
    } 
	
	private void addTextField(){
		center.remove(addTextFieldButton);
		center.remove(removeTextFieldButton);
		int i = textFields.size();
		JTextField text = new JTextField();
		text.setDocument(new HexDocument());
		// The text is set before the listener is attached, so filling a field does not run check.
		// An index beyond the data's output variables shows 0.
		text.setText(saneDataObject.getFunctionIndex(i).toString(16));
		text.setPreferredSize(new Dimension(120, 25));
		text.getDocument().addDocumentListener(myDocumentListener);
		textFields.put(i, text);
		
		// Row 0 holds the heading, so field i goes on row i+1 and the two buttons are re-added
		// below it, spanning both columns.
		gbc.gridy = i + 1;
		gbc.gridx = 0;
		center.add(new JLabel("y" + i + ": "), gbc);
		gbc.gridx = 1;
		center.add(text, gbc);
		gbc.gridwidth = 2;
		gbc.gridy = i + 2;
		gbc.gridx = 0;
		center.add(removeTextFieldButton, gbc);
		gbc.gridy = i + 3;
		gbc.gridx = 0;
		center.add(addTextFieldButton, gbc);
		gbc.gridwidth = 1;
		
		removeTextFieldButton.setEnabled(true);
	}
	
	private void removeTextField(){
		JTextField text = textFields.get(textFields.size() - 1);
		// The listener is still attached, so check clears this output in the data before
		// actualizeUI sizes the rebuilt list from that data.
		text.setText("0");
		textFields.remove(textFields.size() - 1);
		actualizeUI();
		// Removal stays enabled only above the minimum count, which is the number of active
		// outputs, or 1 when that number is 0. With 2 active outputs and 2 fields, the button is
		// disabled.
		if(( server.getActiveOutputVariables() != 0 && textFields.size() <= server.getActiveOutputVariables()) ||
		   ( server.getActiveOutputVariables() == 0 && textFields.size() <= 1)){
			removeTextFieldButton.setEnabled(false);
		}
	}
	
	private void actualizeUI(){
		center.removeAll();
		gbc.gridwidth = 2;
		gbc.gridx = 0;
		gbc.gridy = 0;
		center.add(new JLabel("Funktionsindizes:"), gbc);
		gbc.gridwidth = 1;
		gbc.insets = new Insets(2, 2, 2, 2);
		textFields.clear();
		// getNumberOfOutputVariables returns at least 1, so there is always one field; a largest
		// element of 5 gives 3 fields.
		int maxOutput = Math.max(server.getActiveOutputVariables(), saneDataObject.getNumberOfOutputVariables());
		for(int i = 0; i < maxOutput; i++){
			addTextField();
		}
		if(( server.getActiveOutputVariables() != 0 && textFields.size() <= server.getActiveOutputVariables()) ||
		   ( server.getActiveOutputVariables() == 0 && textFields.size() <= 1)){
			removeTextFieldButton.setEnabled(false);
		}
		revalidate();
		repaint();
	}
	
	/* (non-Javadoc)
	 * @see sane.communication.SaneDataClient#getSaneDataFromClient()
	 */
	@Override
	public SaneDataObject getSaneDataFromClient() {
		return saneDataObject;
	}

	/* (non-Javadoc)
	 * @see sane.communication.SaneDataClient#updateFromServer()
	 */
	@Override
	public void updateFromServer() {
		saneDataObject = server.getSaneDataFromServer();
		actualizeUI();
	}
}
