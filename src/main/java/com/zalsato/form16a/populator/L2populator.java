/*
 * Turns one tax-deducted summary line into a PDFSummaryTaxDeductedBean: isValidLine checks the raw
 * line, storeValues fills a fresh bean from five tokens and adds it to data, and isValidData
 * validates the bean currently held in the field.
 */
package com.zalsato.form16a.populator;

import com.zalsato.form16a.beans.PDFSummaryTaxDeductedBean;
import com.zalsato.form16a.validator.ValidationManager;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class L2populator extends RecordPopulator {
	private PDFSummaryTaxDeductedBean summaryTax;

	public PDFSummaryTaxDeductedBean getSummaryTax() {
		return summaryTax;
	}

	public void setSummaryTax(PDFSummaryTaxDeductedBean summaryTax) {
		this.summaryTax = summaryTax;
	}

	@Override
	public boolean isValidData(String lineNo) throws IOException {
		return ValidationManager.validateTDSDeducteeDetails(lineNo, summaryTax);
	}

	@Override
	public boolean isValidLine(String line, String lineNo) throws IOException {
		return ValidationManager.validateTDSDecuteeHeader(line, lineNo);
	}

	@Override
	public void storeValues(StringTokenizer pTokensizer) throws IOException,
			NoSuchElementException {
		// The tokens must arrive in the order record number, quarter, receipt number, tax
		// deducted, tax deposited; fewer than five make nextToken throw NoSuchElementException
		// before the bean reaches data.
		summaryTax = new PDFSummaryTaxDeductedBean();
		this.summaryTax.setDdRecordNo(pTokensizer.nextToken());
		this.summaryTax.setQuarter(pTokensizer.nextToken());
		this.summaryTax.setReceiptNo(pTokensizer.nextToken());
		this.summaryTax.setTaxDeducted(pTokensizer.nextToken());
		this.summaryTax.setTaxDeposited(pTokensizer.nextToken());
		data.add(this.summaryTax);
	}
}
