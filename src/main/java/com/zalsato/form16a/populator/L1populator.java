/*
 * Turns one summary-payment line into a PDFSummaryPaymentBean: isValidLine checks the raw line,
 * storeValues fills a fresh bean from five tokens and adds it to data, and isValidData validates
 * whichever bean storeValues or the setter last left in the field.
 */
package com.zalsato.form16a.populator;

import com.zalsato.form16a.beans.PDFSummaryPaymentBean;
import com.zalsato.form16a.validator.ValidationManager;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class L1populator extends RecordPopulator {
	private PDFSummaryPaymentBean summaryPayment;

	public PDFSummaryPaymentBean getSummaryPayment() {
		return summaryPayment;
	}

	public void setSummaryPayment(PDFSummaryPaymentBean summaryPayment) {
		this.summaryPayment = summaryPayment;
	}

	@Override
	public boolean isValidData(String lineNo) throws IOException {
		return ValidationManager.validateSummaryPaymentDetails(lineNo,
				summaryPayment);
	}

	@Override
	public boolean isValidLine(String line, String lineNo) throws IOException {
		return ValidationManager.validateSummaryPaymentHeader(line, lineNo);
	}

	@Override
	public void storeValues(StringTokenizer pTokensizer) throws IOException,
			NoSuchElementException {
		// A new bean on each call keeps earlier beans in data unchanged; a missing token makes
		// nextToken throw before the add, leaving a partly filled bean here but nothing new in
		// data.
		summaryPayment = new PDFSummaryPaymentBean();
		this.summaryPayment.setDdRecordNo(pTokensizer.nextToken());
		this.summaryPayment.setAmount(pTokensizer.nextToken());
		this.summaryPayment.setPaymentNature(pTokensizer.nextToken());
		this.summaryPayment.setDateOfPay(pTokensizer.nextToken());
		this.summaryPayment.setBookingStatus(pTokensizer.nextToken());
		data.add(this.summaryPayment);
	}
}
