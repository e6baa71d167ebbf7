/*
 * Builds a deductee record from a header line, then attaches the detail lists collected after it.
 * The first storeValues reads the header tokens into a fresh deductee. The second, called once the
 * following lines are gathered, links the L1–L4 lists. If isValidCount passes, it also adds the
 * deductee to the caller's list and starts a new empty one. isValidData and isValidCount both read
 * the deductee field, so they act on the header stored most recently.
 */
package com.zalsato.form16a.populator;

import com.zalsato.form16a.beans.Form16ADeducteeBean;
import com.zalsato.form16a.beans.UtilityMode;
import com.zalsato.form16a.validator.ValidationManager;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/*
 Populator for PH line and data which follows it
 */
public class PHForm16populator extends PHpopulator implements Serializable {

	/**
	 * Serialization skips transient fields, so a deserialized instance has a null deductee and
	 * file name and a zero line number until they are set again.
	 */
	private transient Form16ADeducteeBean deductee;
	private transient String strFileName;
	private transient int lineNo;
	private static final long serialVersionUID = -5608511557567700025L;

	/* (non-Javadoc)
	 * @see com.zalsato.form16a.populator.PHpopulator#storeValues(java.util.StringTokenizer)
	 */
	@Override
	public void storeValues(StringTokenizer pTokensizer) throws IOException,
			NoSuchElementException {
		deductee = new Form16ADeducteeBean();
	
		deductee.setDeducteePAN(pTokensizer.nextToken());
		deductee.setDeducteeName(pTokensizer.nextToken());
		deductee.setDeducteeAddress1(pTokensizer.nextToken());
		deductee.setDeducteeAddress2(pTokensizer.nextToken());
		deductee.setDeducteeAddress3(pTokensizer.nextToken());
		deductee.setCertNo(pTokensizer.nextToken());
		deductee.setMaxBookingDate(pTokensizer.nextToken());

		// In FORM16A mode the line carries two extra tokens, the L1 count and total, before the L2
		// count. In any other mode those fields stay unset and the next tokens go straight to the
		// L2 fields.
		if (UtilityMode.FORM16A.equals(UtilityMode.getCurrentMode())) {
			deductee.setCountL1(pTokensizer.nextToken());
			deductee.setTotL1(pTokensizer.nextToken());
		}
		deductee.setCountL2(pTokensizer.nextToken());
		deductee.setTotL2Deducted(pTokensizer.nextToken());
		deductee.setTotL2Deposited(pTokensizer.nextToken());
		deductee.setCountL3Deposited(pTokensizer.nextToken());
		deductee.setTotL3Deposited(pTokensizer.nextToken());
		deductee.setCountL4Deposited(pTokensizer.nextToken());
		deductee.setTotL4Deposited(pTokensizer.nextToken());
	}
	
	/* (non-Javadoc)
	 * @see com.zalsato.form16a.populator.PHpopulator#storeValues(java.lang.String, java.util.List, java.util.List, java.util.List, java.util.List, java.util.List)
	 */
	@Override
	public boolean storeValues(String pLineNo, List form16ADeducteeList,
			List pdfSummaryPayList, List pdfTaxDeductedList,
			List pdfTDSWithoutChallanList, List pdfTDSWithChallanList)
			throws IOException {
		// The lists are attached before the count check, so the validator receives a deductee that
		// already carries them.
		boolean bRtnValue = false;

		// Set L1 List
		deductee.setPdfSummaryPaymentList(pdfSummaryPayList);
		// Set L2 List
		deductee.setPdfSummaryTaxDeductedList(pdfTaxDeductedList);
		// Set L4 List
		deductee.setTdsWithChallanList(pdfTDSWithChallanList);
		// Set L3 List
		deductee.setTdsWithoutChallanList(pdfTDSWithoutChallanList);

		if (isValidCount(pLineNo)) {
			form16ADeducteeList.add(deductee);
			// Swapping in a new bean after the add keeps later header stores from altering the one
			// already in the list. On a failed check, the old deductee stays in place with the
			// lists attached.
			deductee = new Form16ADeducteeBean();
			bRtnValue = true;
		}
		return bRtnValue;
	}

	/* (non-Javadoc)
	 * @see com.zalsato.form16a.populator.PHpopulator#isValidCount(java.lang.String)
	 */
	@Override
	public boolean isValidCount(String pLineNo) throws IOException {
		boolean bRtnVal = true;
		try {
			// A NumberFormatException from the validator is reported as an invalid count instead
			// of propagating. Other exceptions still pass through.
			bRtnVal = ValidationManager.validateF16PanCount(pLineNo,strFileName,deductee);
		} catch (NumberFormatException ne) {
			bRtnVal = false;
		}
		return bRtnVal;
	}
	
	/* (non-Javadoc)
	 * @see com.zalsato.form16a.populator.PHpopulator#isValidData(java.lang.String)
	 */
	@Override
	public boolean isValidData(String pLineNo) throws IOException {
		return ValidationManager.validateF16PanDetails(pLineNo,deductee);

	}
	/* (non-Javadoc)
	 * @see com.zalsato.form16a.populator.PHpopulator#isValidLine(java.lang.String, java.lang.String)
	 */
	@Override
	public boolean isValidLine(String line, String pLineNo) throws IOException {
		return ValidationManager.validatePanHeader(line, pLineNo);
	}
	
	/**
	 * @return the strFileName
	 */
	@Override
	public String getStrFileName() {
		return strFileName;
	}
	/**
	 * @param strFileName the strFileName to set
	 */
	@Override
	public void setStrFileName(String strFileName) {
		this.strFileName = strFileName;
	}
	/**
	 * @return the lineNo
	 */
	@Override
	public int getLineNo() {
		return lineNo;
	}
	/**
	 * @param lineNo the lineNo to set
	 */
	@Override
	public void setLineNo(String lineNo) {
		try {
			// A non-numeric or null argument, for example "abc", sets lineNo to 0 instead of
			// throwing.
			this.lineNo = Integer.parseInt(lineNo);
		} catch (NumberFormatException ne) {
			this.lineNo = 0; 
		} 
	}
	
}
