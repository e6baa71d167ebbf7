package com.zalsato.form16a.validator;

import com.zalsato.form16a.design.ButtonDesigner;
import com.zalsato.form16a.design.ContentPaneDesigner;
import com.zalsato.form16a.design.Form16Filter;
import com.zalsato.form16a.design.TextFieldDesigner;
import com.zalsato.form16a.utility.MultiBatchUpload;

import javax.swing.JOptionPane;

/**
 * Checks the form fields and switches the Generate PDF button on or off; every method is static.
 */
public final class InputValidator {

	private InputValidator() {
	}

	/**
	 * This method is used for enabling Generate PDF button depending upon all
	 * the fields are validated on User Interface
	 * 
	 * @return boolean
	 */

	public static boolean enablePDFButton() {
		boolean bRtnVal = true;
		String place = TextFieldDesigner.getPlaceText().getText().trim();
		String date = TextFieldDesigner.getDateText().getText().trim();
		String designation = TextFieldDesigner.getDesignationText().getText()
				.trim();
		String fullName = TextFieldDesigner.getFullNameText().getText().trim();
		String fatherName = TextFieldDesigner.getFatherNameText().getText()
				.trim();
		String inputFilePath = TextFieldDesigner.getInputFilePathName()
				.getText().trim();
		String outputFilePath = TextFieldDesigner.getOuputFilePathName()
				.getText().trim();
		// The values are trimmed, so a field holding only spaces counts as empty and disables the
		// button.
		if (inputFilePath.length() == 0 || outputFilePath.length() == 0
				|| place.length() == 0 || date.length() == 0
				|| designation.length() == 0 || fullName.length() == 0
				|| fatherName.length() == 0
				|| !FieldValidator.isValidFilePath(outputFilePath)) {

			ButtonDesigner.getGeneratePDFBtn().setEnabled(false);
			bRtnVal = false;
		} else {
			ButtonDesigner.getGeneratePDFBtn().setEnabled(true);
			bRtnVal = true;
		}
		return bRtnVal;
	}

	/**
	 * This method is used for validation of Output path selected by the user for
	 * storing the generated pdf's.
	 * 
	 * @return boolean true if the path is a valid directory
	 */

	private static boolean isValidDirectory(final String pFilePath) {

		boolean bReturnVal = false;
		bReturnVal = FieldValidator.isValidFilePath(pFilePath);
		if (!bReturnVal) {
			JOptionPane.showMessageDialog(ContentPaneDesigner
					.getJContentPane(), pFilePath
					+ " is not a valid directory");
		}
		return bReturnVal;

	}

	/**
	 * This method is used for validating the Max size of the field entered on User Interface.
	 * 
	 * @return boolean true if the field is present and within the max size
	 */

	private static boolean isValidField(final String stData, final int iLen,
			final String sErrorData) {

		boolean bRtnVal = true;

		// A null value gets the same "cannot exceed" message as an over-long one.
		if (stData == null) {

			bRtnVal = false;
		} else if (stData.length() > iLen) {
			bRtnVal = false;

		}
		if (!bRtnVal) {
			JOptionPane.showMessageDialog(ContentPaneDesigner
					.getJContentPane(), sErrorData + " cannot exceed " + iLen
					+ " characters");
		}
		return bRtnVal;

	}

	/**
	 * The method put constraints on all the input parameters namely place,
	 * date,designation,full Name,father Name.
	 * 
	 * @return boolean return true if all fields are valid else return false.
	 */
	public static boolean checkInputValues() {

		boolean bRtnVal = true;
		try {
			// This check stands apart from the chain below, so a bad file type is reported
			// alongside the first field error.
			if (!Form16Filter.isValidForm16AFilePath(TextFieldDesigner
					.getInputFilePathName().getText())) {
				JOptionPane.showMessageDialog(ContentPaneDesigner
						.getJContentPane(), "Invalid Form16A file");
				bRtnVal = false;
			}
			String place = TextFieldDesigner.getPlaceText().getText().trim();
			String date = TextFieldDesigner.getDateText().getText().trim();
			String designation = TextFieldDesigner.getDesignationText()
					.getText().trim();
			String fullName = TextFieldDesigner.getFullNameText().getText()
					.trim();
			String fatherName = TextFieldDesigner.getFatherNameText().getText()
					.trim();

			// Only the first failing check in this chain is reported. A field over 75 characters
			// shows two dialogs: the length message, then the one here.
			if (!isValidField(place, 75, "Place")) {
				JOptionPane.showMessageDialog(ContentPaneDesigner
						.getJContentPane(), "Invalid Place");

				bRtnVal = false;

			} else if (!isValidField(designation, 75,
					"Designation")) {
				JOptionPane.showMessageDialog(ContentPaneDesigner
						.getJContentPane(), "Invalid Designation");
				bRtnVal = false;

			} else if (!isValidField(fullName, 75,
					"Full Name")) {
				JOptionPane.showMessageDialog(ContentPaneDesigner
						.getJContentPane(), "Invalid Full Name");
				bRtnVal = false;

			} else if (!isValidField(fatherName, 75,
					"Father Name")) {
				JOptionPane.showMessageDialog(ContentPaneDesigner
						.getJContentPane(), "Invalid Father Name");
				bRtnVal = false;
			} else if (!FieldValidator.isValidDate(date)) {
				JOptionPane.showMessageDialog(ContentPaneDesigner
						.getJContentPane(), "Invalid Date");
				bRtnVal = false;
			} else if (!FieldValidator.isValidPresentDate(date)) {
				JOptionPane.showMessageDialog(ContentPaneDesigner
						.getJContentPane(), "Invalid Date");
				bRtnVal = false;
			} else if (!isValidDirectory(TextFieldDesigner
					.getOuputFilePathName().getText())) {
				JOptionPane.showMessageDialog(ContentPaneDesigner
						.getJContentPane(), "Invalid Output Directory");
				bRtnVal = false;
			} else if (!FileSequenceValidator
					.isValidFileSequence(TextFieldDesigner.getInputFilePathName()
							.getText())) {

				JOptionPane
						.showMessageDialog(
								ContentPaneDesigner.getJContentPane(),
								"Invalid File for PDF Generaion");
				bRtnVal = false;
			}
			// This runs even when the checks above failed. A non-numeric current batch throws
			// NumberFormatException, which is caught below as IllegalArgumentException and returns
			// false with no dialog.
			if ("Y".equals(MultiBatchUpload.getFlagCheck())
					&& Integer.parseInt(MultiBatchUpload.getCurrentBatch()) != MultiBatchUpload
							.getTotalBatchCount()) {
				JOptionPane
				.showMessageDialog(
						ContentPaneDesigner.getJContentPane(),
						"Please upload all files in the batch before generating pdf");
				bRtnVal = false;
			}

		} catch (IndexOutOfBoundsException ie) {
			bRtnVal = false;

		} catch (IllegalArgumentException ia) {
			bRtnVal = false;
		}

		return bRtnVal;

	}

}
