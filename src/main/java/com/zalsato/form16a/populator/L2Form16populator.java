/*
 * Turns one tokenized line into a tax-deducted summary bean and appends it to the inherited data
 * list, while ValidationManager does the checking. Each storeValues call replaces the summaryTax
 * field, so isValidData checks whichever bean was stored last. It must therefore run after
 * storeValues for the same line.
 */
package com.zalsato.form16a.populator;

import com.zalsato.form16a.beans.PDFSummaryTaxDeductedBean;
import com.zalsato.form16a.validator.ValidationManager;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class L2Form16populator extends L2populator {
	/**
	 * Holds the bean built by the latest storeValues call. It is null until the first call unless
	 * it is set through setSummaryTax.
	 */
	private PDFSummaryTaxDeductedBean summaryTax;
	/**
	 * @return the summaryTax
	 */
	@Override
	public PDFSummaryTaxDeductedBean getSummaryTax() {
		return summaryTax;
	}
	/**
	 * @param summaryTax the summaryTax to set
	 */
	@Override
	public void setSummaryTax(PDFSummaryTaxDeductedBean summaryTax) {
		this.summaryTax = summaryTax;
	}
	/* (non-Javadoc)
	 * @see com.zalsato.form16a.populator.L2populator#isValidData(java.lang.String)
	 */
	@Override
	public boolean isValidData(String lineNo) throws IOException {
		// Validates the field values already parsed into summaryTax for this line number, not the
		// raw line text.
		return ValidationManager.validateF16TDSDeducteeDetails(lineNo,summaryTax);
	}
	/* (non-Javadoc)
	 * @see com.zalsato.form16a.populator.L2populator#isValidLine(java.lang.String, java.lang.String)
	 */
	@Override
	public boolean isValidLine(String line, String lineNo) throws IOException {
		return ValidationManager.validateTDSDecuteeHeader(line,lineNo);
	}
	/* (non-Javadoc)
	 * @see com.zalsato.form16a.populator.L2populator#storeValues(java.util.StringTokenizer)
	 */
	@Override
	public void storeValues(StringTokenizer pTokensizer) throws IOException,
			NoSuchElementException {
		// Tokens are read in fixed order: record number, quarter, receipt number, tax deducted,
		// tax deposited, booking status. With fewer than six tokens, NoSuchElementException is
		// thrown before the add, so data is unchanged but summaryTax already points to the partly
		// filled bean.
		summaryTax = new PDFSummaryTaxDeductedBean();
		summaryTax.setDdRecordNo(pTokensizer.nextToken());
		summaryTax.setQuarter(pTokensizer.nextToken());
		summaryTax.setReceiptNo(pTokensizer.nextToken());
		summaryTax.setTaxDeducted(pTokensizer.nextToken());
		summaryTax.setTaxDeposited(pTokensizer.nextToken());
		summaryTax.setBookingStatus(pTokensizer.nextToken());
		data.add(summaryTax);
	}
}
