/*
 * Checks the main window built by Harness.start. Every expected label and button text must appear
 * somewhere under its content pane, and the Place field must not grow past 75 characters when more
 * is typed.
 */
package com.zalsato.form16a.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.zalsato.form16a.design.TextFieldDesigner;

public class Form16AGeneratorTest {

	@Test
	public void mainWindowHoldsTheFormControls() throws Exception {
		Form16AGenerator frame = Harness.start();
		List<String> texts = Harness.texts(frame.getContentPane());
		for (String expected : new String[] {"Input File Name with Path", "Output File Path",
				"Digital Signature (DSC)", "Manual Signature", "Place", "Date (dd/mm/yyyy)",
				"Designation", "Full Name", "Father's Name", "Generate PDF", "Exit", "Disclaimer"}) {
			assertTrue(expected + " in " + texts, texts.contains(expected));
		}
	}

	@Test
	public void detailFieldsRefuseTextPastTheirLimit() throws Exception {
		Harness.start();
		javax.swing.JTextField place = TextFieldDesigner.getPlaceText();
		place.setText("");
		String seventyFive = new String(new char[75]).replace('\0', 'x');
		place.setText(seventyFive);
		// replaceSelection inserts text at the caret as typing would. The field must still hold
		// exactly the 75 characters set before.
		place.replaceSelection("y");
		assertEquals(seventyFive, place.getText());
	}
}
