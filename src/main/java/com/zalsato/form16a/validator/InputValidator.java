package com.zalsato.form16a.validator;

import com.zalsato.form16a.beans.UtilityMode;
import com.zalsato.form16a.design.ButtonDesigner;
import com.zalsato.form16a.design.ContentPaneDesigner;
import com.zalsato.form16a.design.Form16AFilter;
import com.zalsato.form16a.design.Form16Filter;
import com.zalsato.form16a.design.TextFieldDesigner;
import com.zalsato.form16a.utility.MultiBatchUpload;

import javax.swing.JOptionPane;

/**
  * This is final class, it validates the fields of form Form16A.
  * 
 * Checks the form fields and switches the Generate PDF button on or off; every method is static.
  */
public final class InputValidator {

	/**
	 * Constructor of InputValidator
	 *
	 */
	private InputValidator() {

	}
	/**
	* Method to enablePDFButton..
	* 
	 * This method is used for enabling Generate PDF button depending upon all
	 * the fields are validated on User Interface
	 *
	* @return It returns true for valid PDF Button and false for invalid PDF Button.
	*/
	public static boolean enablePDFButton(){

		boolean bRtnVal = true;
		// All seven values are trimmed, so a field holding only spaces counts as empty.
		String place = TextFieldDesigner.getPlaceText().getText().trim();
		String date = TextFieldDesigner.getDateText().getText().trim();
		String designation = TextFieldDesigner.getDesignationText().getText()
				.trim();
		String fullName = TextFieldDesigner.getFullNameText().getText().trim();
		String fatherName = TextFieldDesigner.getFatherNameText().getText()
				.trim();
		String inputFilePath = TextFieldDesigner.getInputFilePathName().getText().trim();
		String outputFilePath = TextFieldDesigner.getOuputFilePathName().getText().trim();

		// The button state is set as a side effect and always matches the returned value.
		if (inputFilePath.length() == 0 || outputFilePath.length() == 0
				|| place.length() == 0 || date.length() == 0
				|| designation.length() == 0 || fullName.length() == 0
				|| fatherName.length() == 0 || !FieldValidator.isValidFilePath(outputFilePath)) {
			ButtonDesigner.getGeneratePDFBtn().setEnabled(false);
			bRtnVal = false;
		} else {
			ButtonDesigner.getGeneratePDFBtn().setEnabled(true);
			bRtnVal = true;
		}

		return bRtnVal;
	}
	/**
	 * Method to isValidDirectory for Output file.
	 * 
	 * This method is used for validation of Output path selected by the user for
	 * storing the generated pdf's.
	 *
	 * @param pFilePath It takes the filePath.
	 * @return It return true for valid Directory and false for invalid Directory.
	 */
	private static boolean isValidDirectory(String pFilePath) {
		boolean bReturnVal = false;
		// On failure this shows its own dialog. checkInputValues then shows a second one.
		bReturnVal = FieldValidator.isValidFilePath(pFilePath);
		if(!bReturnVal){
			JOptionPane.showMessageDialog(
					ContentPaneDesigner.getJContentPane(), 
					pFilePath + " is not a valid directory");
		}
		return bReturnVal;
	}
	/**
	 * Method to isValidField .
	 * 
	 * This method is used for validating the Max size of the field entered on User Interface.
	 *
	 * @param stData It takes the fields of TextField.
	 * @param iLen It takes the max. length.
	 * @param sErrorData It takes the error data.
	 * @return It returns true for valid field and false for invalid field.
	 */	
	private static boolean isValidField(String stData,int iLen, String sErrorData) {
		boolean bRtnVal = true;
		// Only the length is checked, so an empty string passes here.
		if (stData == null) {
			bRtnVal = false;
		} else {
			if (stData.length() > iLen) {
				bRtnVal = false;
			}
		}
		if(!bRtnVal){
			// A null value also gets the "cannot exceed" text.
			JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),sErrorData+" cannot exceed "+ iLen +" characters");
		}
		return bRtnVal;
	}
	/**
	 * Method to checkInputValues.
	 * 
	 * The method put constraints on all the input parameters namely place,
	 * date,designation,full Name,father Name.
	 *
	 * @return bRtnVal It returns true for valid data inputs and false for invalid data inputs.
	 */
	public static boolean checkInputValues() {
		boolean bRtnVal = true;
		try{
		// A mode failure does not stop the field checks below, so more than one dialog can appear
		// in one call.
		if(UtilityMode.FORM16A.equals(UtilityMode.getCurrentMode()))
		{
			// This check stands apart from the chain below, so a bad file type is reported
			// alongside the first field error.
			if(!Form16AFilter.isValidForm16AFilePath(TextFieldDesigner.getInputFilePathName().getText()))
			{
				JOptionPane.showMessageDialog(
						ContentPaneDesigner.getJContentPane(),
								"Invalid Form16A file");
				bRtnVal = false;
			}
		}
		else if(UtilityMode.FORM16.equals(UtilityMode.getCurrentMode()))
		{
			if(!Form16Filter.isValidForm16FilePath(TextFieldDesigner.getInputFilePathName().getText()))
			{
				JOptionPane.showMessageDialog(
						ContentPaneDesigner.getJContentPane(),
								"Invalid Form16 file");
				bRtnVal = false;
			}
		}
		else{
			JOptionPane.showMessageDialog(
					ContentPaneDesigner.getJContentPane(),
					"Invalid Utility Mode");
			bRtnVal = false;
		}
		String place = TextFieldDesigner.getPlaceText().getText().trim();
		String date = TextFieldDesigner.getDateText().getText().trim();
		String desingation = TextFieldDesigner.getDesignationText().getText().trim();
		String fullName = TextFieldDesigner.getFullNameText().getText().trim();
		String fatherName = TextFieldDesigner.getFatherNameText().getText().trim();
		// The field checks form one else-if chain, so only the first failing field is reported.
		// isValidField has already shown its own message, so a too-long field gives two dialogs.
		if (!isValidField(place, 75, "Place")) {
			JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(), "Invalid Place");
			bRtnVal = false;
		} else if (!isValidField(desingation, 75,"Designation")) {
			JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),"Invalid Designation");
			bRtnVal = false;
		} else if (!isValidField(fullName, 75,"Full Name")) {
			JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),"Invalid Full Name");
			bRtnVal = false;
		} else if (!isValidField(fatherName, 75,"Father Name")) {
			JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),"Invalid Father Name");
			bRtnVal = false;
		} else if (!FieldValidator.isValidDate(date)) {
			JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),
					"Invalid Date");
			bRtnVal = false;
		} else if (!FieldValidator.isValidPresentDate(date)) {
			JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),
					"Invalid Date");
			bRtnVal = false;
		} else if (!isValidDirectory(TextFieldDesigner.getOuputFilePathName().getText())) {
			JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),
					"Invalid Output Directory");
			bRtnVal = false;
		} else if (!FileSequenceValidator.isValidFileSequence(TextFieldDesigner.getInputFilePathName().getText())) {
			JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),"Invalid File for PDF Generaion");
			bRtnVal = false;
		}
		
		// The batch check runs even when a field check above has already failed.
		if ("Y".equals(MultiBatchUpload.getFlagCheck())) {
            // A non-numeric current batch throws NumberFormatException. That is a subclass of
            // IllegalArgumentException, so it is caught below and gives false with no dialog.
            if (Integer.parseInt(MultiBatchUpload.getCurrentBatch()) != MultiBatchUpload.getTotalBatchCount()) {
                JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),"Please upload all files in the batch before generating pdf");
                bRtnVal = false;
            }
        }
		} catch(IndexOutOfBoundsException ie){
			bRtnVal = false;
		}
		catch(IllegalArgumentException ia){
			bRtnVal = false;
		}
		return bRtnVal;
	}
}
