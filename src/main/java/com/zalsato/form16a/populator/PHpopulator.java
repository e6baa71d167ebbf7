/*
 * Parses a deductee (PAN) header record into a Form16ADeducteeBean. Unlike the other populators,
 * storeValues here does not add to data. The six-argument storeValues later attaches the payment,
 * tax-deducted, with-challan and without-challan lists. Only if the count check passes does it add
 * the bean to the caller's list. The single-token storeValues must run before that call, and
 * setStrFileName before the count check. All three fields are transient, so none is kept in the
 * serialized form: after deserialization deductee and strFileName are null and lineNo is 0.
 */
package com.zalsato.form16a.populator;

import com.zalsato.form16a.beans.Form16ADeducteeBean;
import com.zalsato.form16a.validator.ValidationManager;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class PHpopulator extends RecordPopulator implements Serializable{

	private static final long serialVersionUID = -5608511557567700025L;
	private transient Form16ADeducteeBean deductee;	
	private transient String strFileName;
	private transient int lineNo;
	
	/* (non-Javadoc)
	 * @see com.zalsato.form16a.populator.RecordPopulator#storeValues(java.util.StringTokenizer)
	 */
	public void storeValues(StringTokenizer pTokensizer) throws IOException, NoSuchElementException{
		
		// Reads sixteen tokens in the record's field order: PAN, name, three address lines,
		// certificate number and max booking date, then counts and totals for L1 to L4. L2 has
		// both a deducted and a deposited total. A shorter line throws NoSuchElementException
		// partway through.
		deductee = new Form16ADeducteeBean();
	    
	    deductee.setDeducteePAN(pTokensizer.nextToken());
	    deductee.setDeducteeName(pTokensizer.nextToken());
	    deductee.setDeducteeAddress1(pTokensizer.nextToken());
	    deductee.setDeducteeAddress2(pTokensizer.nextToken());
	    deductee.setDeducteeAddress3(pTokensizer.nextToken());
	    deductee.setCertNo(pTokensizer.nextToken());
	    deductee.setMaxBookingDate(pTokensizer.nextToken());	    
        deductee.setCountL1(pTokensizer.nextToken());        
	    deductee.setTotL1(pTokensizer.nextToken());
	    deductee.setCountL2(pTokensizer.nextToken());        
	    deductee.setTotL2Deducted(pTokensizer.nextToken());
	    deductee.setTotL2Deposited(pTokensizer.nextToken());
	    deductee.setCountL3Deposited(pTokensizer.nextToken());
	    deductee.setTotL3Deposited(pTokensizer.nextToken());
	    deductee.setCountL4Deposited(pTokensizer.nextToken());	    
	    deductee.setTotL4Deposited(pTokensizer.nextToken());
		
	}
	
	/**
	 * Returns true only when the count check passes and the bean has been added.
	 */
	public boolean storeValues(String pLineNo, List form16ADeducteeList, List pdfSummaryPayList, List pdfTaxDeductedList, List pdfTDSWithoutChallanList, List pdfTDSWithChallanList) throws IOException{
		boolean bRtnValue = false;
		
		// The lists are attached before the check, so on failure the bean keeps them. It stays the
		// current deductee and is not added.
		deductee.setPdfSummaryPaymentList(pdfSummaryPayList);
	    deductee.setPdfSummaryTaxDeductedList(pdfTaxDeductedList);	    
	    deductee.setTdsWithChallanList(pdfTDSWithChallanList);	    
	    deductee.setTdsWithoutChallanList(pdfTDSWithoutChallanList);
	    
	    if (isValidCount(pLineNo)){
	    	form16ADeducteeList.add(deductee);
	    	// Replaces the added bean with an empty one. A later call without a new single-token
	    	// storeValues would attach lists to a bean with no header fields.
	    	deductee = new Form16ADeducteeBean();
	    	bRtnValue = true;
	    }
	    
		return bRtnValue;
	}	
	
	public boolean isValidCount(String pLineNo) throws IOException{
		boolean bRtnVal = true;
		
		// The initial true is always overwritten. A NumberFormatException from the count check is
		// reported as false, not thrown.
		try{
			// strFileName is passed as given and is null if setStrFileName was never called.
			bRtnVal = ValidationManager.validatePanCount(pLineNo,strFileName,deductee);
		}catch(NumberFormatException ne){
			bRtnVal = false;
		}
	    
		return bRtnVal;
	}
	
	/* (non-Javadoc)
	 * @see com.zalsato.form16a.populator.RecordPopulator#isValidData(java.lang.String)
	 */
	public boolean isValidData(String pLineNo) throws IOException{
		
		return ValidationManager.validatePanDetails(pLineNo,deductee);
	}

	/* (non-Javadoc)
	 * @see com.zalsato.form16a.populator.RecordPopulator#isValidLine(java.lang.String, java.lang.String)
	 */
	public boolean isValidLine(String line, String pLineNo) throws IOException{
		
		return ValidationManager.validatePanHeader(line, pLineNo);
	}

	public String getStrFileName() {
		return strFileName;
	}

	public void setStrFileName(String strFileName) {
		this.strFileName = strFileName;
	}

	public int getLineNo() {
		return lineNo;
	}

	/**
	 * Stores the line number as an int. "12" gives 12. Non-numeric text or null makes
	 * Integer.parseInt throw NumberFormatException, which leaves 0.
	 */
	public void setLineNo(String lineNo) {
		try{
			this.lineNo = Integer.parseInt(lineNo);
		}catch(NumberFormatException ne){
			this.lineNo = 0;
		}		
	}

}
