/*
 * Builds one challan deposit record (BSR code and challan serial number) and adds it to the
 * inherited data list. It follows the same steps in doPopulate as the voucher populator: header
 * check, storeValues, then isValidData on the bean just built. pdfChallan keeps the latest bean
 * for that check. Only the third and fifth tokens differ in meaning from the voucher record.
 */
package com.zalsato.form16a.populator;

import com.zalsato.form16a.beans.PDFTDSWithChallanBean;
import com.zalsato.form16a.validator.ValidationManager;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class L4populator extends RecordPopulator{

	private PDFTDSWithChallanBean pdfChallan;
	
	public PDFTDSWithChallanBean getPdfChallan() {
		return pdfChallan;
	}

	public void setPdfChallan(PDFTDSWithChallanBean pdfChallan) {
		this.pdfChallan = pdfChallan;
	}
	
	
	/* (non-Javadoc)
	 * @see com.zalsato.form16a.populator.RecordPopulator#isValidData(java.lang.String)
	 */
	public boolean isValidData(String lineNo) throws IOException{
		
		return ValidationManager.validateTaxChallanDetails(lineNo, pdfChallan);
	}
	
	/* (non-Javadoc)
	 * @see com.zalsato.form16a.populator.RecordPopulator#isValidLine(java.lang.String, java.lang.String)
	 */
	public boolean isValidLine(String line, String lineNo) throws IOException{
	
		return ValidationManager.validateTaxChallanHeader(line,lineNo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.zalsato.form16a.populator.RecordPopulator#storeValues(java.util.StringTokenizer)
	 */
	public void storeValues(StringTokenizer pTokensizer) throws IOException, NoSuchElementException{
		
		// Each record gets a new bean, so earlier entries in data are left as they were.
		pdfChallan = new PDFTDSWithChallanBean();		
    
		// Reads exactly six tokens. If one is missing, NoSuchElementException is thrown before the
		// add, so no partial bean reaches data.
		pdfChallan.setDdRecordNo(pTokensizer.nextToken());
		pdfChallan.setTaxDeposited(pTokensizer.nextToken());		
		pdfChallan.setBsrCode(pTokensizer.nextToken());	    
		pdfChallan.setDepositedDate(pTokensizer.nextToken());	    
		pdfChallan.setChallanSerialNo(pTokensizer.nextToken());	    
		pdfChallan.setBookingStatus(pTokensizer.nextToken());
	    // The bean is in data even if isValidData then reports it as invalid.
	    data.add(pdfChallan);	    
		
	}
	
}
