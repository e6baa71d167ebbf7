/*
 * Holds one row of six String properties, with receiptNo and dDOSeqNo where the with-challan bean
 * has bsrCode and challanSerialNo, and its accessors only store and return values.
 */
package com.zalsato.form16a.beans;

public class PDFTDSWithoutChallanBean 
{

	private String ddRecordNo;
	private String taxDeposited;
	private String receiptNo;
	private String dDOSeqNo;
	private String depositedDate;
	private String bookingStatus;
	

	public String getTaxDeposited() {
		return taxDeposited;
	}
	public void setTaxDeposited(String taxDeposited) {
		this.taxDeposited = taxDeposited;
	}
	public String getReceiptNo() {
		return receiptNo;
	}
	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}
	/**
	 * The accessors capitalise the field's leading d, so JavaBeans introspection names this
	 * property DDOSeqNo, not dDOSeqNo, and any lookup by property name must use that spelling.
	 */
	public String getDDOSeqNo() {
		return dDOSeqNo;
	}
	public void setDDOSeqNo(String dDOSeqNo) {
		this.dDOSeqNo = dDOSeqNo;
	}
	public String getDepositedDate() {
		return depositedDate;
	}
	public void setDepositedDate(String depositedDate) {
		this.depositedDate = depositedDate;
	}
	public String getBookingStatus() {
		return bookingStatus;
	}
	public void setBookingStatus(String bookingStatus) {
		this.bookingStatus = bookingStatus;
	}
	public String getDdRecordNo() {
		return ddRecordNo;
	}
	public void setDdRecordNo(String ddRecordNo) {
		this.ddRecordNo = ddRecordNo;
	}
}
