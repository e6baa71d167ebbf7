/*
 * Carries one row of six String properties, among them taxDeposited, bsrCode and challanSerialNo,
 * through plain getters and setters that store and return each value unchanged.
 */
package com.zalsato.form16a.beans;

public class PDFTDSWithChallanBean {
	/**
	 * ddRecordNo and bookingStatus have the same names and String type as the matching properties
	 * of the other two beans in this package.
	 */
	private String ddRecordNo;
	/**
	 * taxDeposited is held as text, so a caller must parse it before summing, and it is null until
	 * set.
	 */
	private String taxDeposited;
	private String bsrCode;
	private String depositedDate;
	private String challanSerialNo;
	private String bookingStatus;

	
	public String getDdRecordNo() {
		return ddRecordNo;
	}
	public void setDdRecordNo(String ddRecordNo) {
		this.ddRecordNo = ddRecordNo;
	}
	public String getBookingStatus() {
		return bookingStatus;
	}
	public void setBookingStatus(String bookingStatus) {
		this.bookingStatus = bookingStatus;
	}
	public String getTaxDeposited() {
		return taxDeposited;
	}
	public void setTaxDeposited(String taxDeposited) {
		this.taxDeposited = taxDeposited;
	}
	public String getBsrCode() {
		return bsrCode;
	}
	public void setBsrCode(String bsrCode) {
		this.bsrCode = bsrCode;
	}
	public String getDepositedDate() {
		return depositedDate;
	}
	public void setDepositedDate(String depositedDate) {
		this.depositedDate = depositedDate;
	}
	public String getChallanSerialNo() {
		return challanSerialNo;
	}
	public void setChallanSerialNo(String challanSerialNo) {
		this.challanSerialNo = challanSerialNo;
	}
}
