/*
 * Holds one payment row as five String properties with plain getters and setters, and validates
 * and parses none of the values.
 */
package com.zalsato.form16a.beans;

public class PDFSummaryPaymentBean
{
	/**
	 * Every field stays null until its setter runs, and amount and dateOfPay remain text, so any
	 * arithmetic or date handling happens outside this class.
	 */
	private String ddRecordNo;
	private String amount;
	private String paymentNature;
	private String dateOfPay;
	private String bookingStatus;

	public String getDdRecordNo() {
		return ddRecordNo;
	}
	public void setDdRecordNo(String ddRecordNo) {
		this.ddRecordNo = ddRecordNo;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getPaymentNature() {
		return paymentNature;
	}
	public void setPaymentNature(String paymentNature) {
		this.paymentNature = paymentNature;
	}
	public String getDateOfPay() {
		return dateOfPay;
	}
	public void setDateOfPay(String dateOfPay) {
		this.dateOfPay = dateOfPay;
	}
	public String getBookingStatus() {
		return bookingStatus;
	}
	public void setBookingStatus(String bookingStatus) {
		this.bookingStatus = bookingStatus;
	}
}
