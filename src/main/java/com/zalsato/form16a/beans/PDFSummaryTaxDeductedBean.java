package com.zalsato.form16a.beans;

/**
 * Plain holder for one summary row. Amounts, quarter and booking status are kept as strings
 * exactly as set; nothing here parses, validates or sums them, so callers must format values
 * before setting.
 * One row of tax deducted and deposited. The amounts are Strings, so totals are not computed here.
 */
public class PDFSummaryTaxDeductedBean {
	private String ddRecordNo;

	private String receiptNo;

	private String taxDeducted;

	private String taxDeposited;

	private String quarter;

	private String bookingStatus;

	/**
	 * Constructor: PDFSummaryTaxDeductedBean
	 */
	public PDFSummaryTaxDeductedBean() {
		super();

	}
	
	/**
	 * getReceiptNo
	 *
	 * @return String
	 */
	public String getReceiptNo() {
		return this.receiptNo;
	}
	
	/**
	 * setReceiptNo
	 *
	 * @param s String
	 */
	public void setReceiptNo(String s) {
		this.receiptNo = s;
	}
	
	/**
	 * getTaxDeducted
	 *
	 * @return String
	 */
	public String getTaxDeducted() {
		return this.taxDeducted;
	}
	
	/**
	 * setTaxDeducted
	 *
	 * @param s String
	 */
	public void setTaxDeducted(String s) {
		this.taxDeducted = s;
	}
	
	/**
	 * getTaxDeposited
	 *
	 * @return String
	 */
	public String getTaxDeposited() {
		return this.taxDeposited;
	}
	
	/**
	 * setTaxDeposited
	 *
	 * @param s String
	 */
	public void setTaxDeposited(String s) {
		this.taxDeposited = s;
	}
	
	/**
	 * getQuarter
	 *
	 * @return String
	 */
	public String getQuarter() {
		return this.quarter;
	}
	
	/**
	 * setQuarter
	 *
	 * @param s String
	 */
	public void setQuarter(String s) {
		this.quarter = s;
	}

	/**
	 * getDdRecordNo
	 *
	 * @return String
	 */
	public String getDdRecordNo() {
		return this.ddRecordNo;
	}

	/**
	 * setDdRecordNo
	 *
	 * @param pDdRecordNo String
	 */
	public void setDdRecordNo(String pDdRecordNo) {
		this.ddRecordNo = pDdRecordNo;
	}

	/**
	 * getBookingStatus
	 *
	 * @return String
	 */
	public String getBookingStatus() {
		return this.bookingStatus;
	}

	/**
	 * setBookingStatus
	 *
	 * @param pBookingStatus String
	 */
	public void setBookingStatus(String pBookingStatus) {
		this.bookingStatus = pBookingStatus;
	}
	

}
