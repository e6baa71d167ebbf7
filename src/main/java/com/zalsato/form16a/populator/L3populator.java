/*
 * Builds one voucher record for a deposit made without a challan and adds it to the inherited data
 * list. The single-argument doPopulate splits the line on carets and reads the line number and
 * record type. It then checks the line with isValidLine and calls storeValues on the remaining
 * tokens. Last, it calls isValidData on the bean just built. pdfVoucher keeps the latest bean, so
 * isValidData checks whatever storeValues or setPdfVoucher last put there.
 */
package com.zalsato.form16a.populator;

import com.zalsato.form16a.beans.PDFTDSWithoutChallanBean;
import com.zalsato.form16a.validator.ValidationManager;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class L3populator extends RecordPopulator{

	private PDFTDSWithoutChallanBean pdfVoucher;
	

	public PDFTDSWithoutChallanBean getPdfVoucher() {
		return pdfVoucher;
	}

	public void setPdfVoucher(PDFTDSWithoutChallanBean pdfVoucher) {
		this.pdfVoucher = pdfVoucher;
	}
	
	/* (non-Javadoc)
	 * @see com.zalsato.form16a.populator.RecordPopulator#isValidData(java.lang.String)
	 */
	public boolean isValidData(String lineNo) throws IOException{
		
		return ValidationManager.validateTaxVoucherDetails(lineNo,pdfVoucher);
	}

	/* (non-Javadoc)
	 * @see com.zalsato.form16a.populator.RecordPopulator#isValidLine(java.lang.String, java.lang.String)
	 */
	public boolean isValidLine(String line, String lineNo) throws IOException{
	
		return ValidationManager.validateTaxVoucherHeader(line,lineNo);
	}
	
	
	/* (non-Javadoc)
	 * @see com.zalsato.form16a.populator.RecordPopulator#storeValues(java.util.StringTokenizer)
	 */
	public void storeValues(StringTokenizer pTokensizer) throws IOException, NoSuchElementException{
		
		// Each record gets a new bean, so beans already held in data are not changed by later
		// records.
		pdfVoucher = new PDFTDSWithoutChallanBean();
	    
	    // Six tokens are read in this fixed order. A shorter line makes nextToken throw before the
	    // add below, so data only gets complete beans.
	    pdfVoucher.setDdRecordNo(pTokensizer.nextToken());
	    pdfVoucher.setTaxDeposited(pTokensizer.nextToken());	    
        pdfVoucher.setReceiptNo(pTokensizer.nextToken());        
        pdfVoucher.setDepositedDate(pTokensizer.nextToken());        
        pdfVoucher.setDDOSeqNo(pTokensizer.nextToken());        
        pdfVoucher.setBookingStatus(pTokensizer.nextToken());
	    // The bean is added before isValidData runs, so a record that fails data validation still
	    // stays in data.
	    data.add(pdfVoucher);	    
		
	}

}
