package com.zalsato.form16a.dsc.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *	This class listens to the button events.<br>
 *	It is registered for the "OK" and "CANCEL" button events.<br>
 *	
 */
public class ButtonEventsListner implements ActionListener {

	/**
	 *	This method responds to the button pressed and takes the neccesary actions.<br>
	 *	This method calls the SignatureUI.close() for "OK" and "CANCEL".<br>
	 *	For "CANCEL" before closing it sets the selection value of the MouseListener and KeyListner to -1.<br>
	 */
	public void actionPerformed(ActionEvent e) {

		// The button labels are padded with spaces, so the command is trimmed before it is matched
		// against "OK" and "CANCEL".
		String action = e.getActionCommand().trim();
		if ("OK".equals(action)) {
			SignatureUI.close();
		} else if ("CANCEL".equals(action)) {
			// Both selections are cleared so that show() returns -1 after a cancel.
			SignatureUI.MouseListner.selection=-1;
			SignatureUI.KeyListner.selection=-1;
			SignatureUI.close();
		}

	}
}
