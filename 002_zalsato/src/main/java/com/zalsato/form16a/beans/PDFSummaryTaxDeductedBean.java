package com.zalsato.form16a.beans;

/**
 * One row of tax deducted and deposited. The amounts are Strings, so totals are not computed here.
 */
public class PDFSummaryTaxDeductedBean 
{

	private String ddRecordNo;
	private String receiptNo;
	private String taxDeducted;
	private String taxDeposited;
	private String quarter;

	public String getReceiptNo() {
		return receiptNo;
	}
	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}
	public String getTaxDeducted() {
		return taxDeducted;
	}
	public void setTaxDeducted(String taxDeducted) {
		this.taxDeducted = taxDeducted;
	}
	public String getTaxDeposited() {
		return taxDeposited;
	}
	public void setTaxDeposited(String taxDeposited) {
		this.taxDeposited = taxDeposited;
	}
	/**
	 * @return the quarter
	 */
	public String getQuarter() {
		return quarter;
	}
	/**
	 * @param quarter the quarter to set
	 */
	public void setQuarter(String quarter) {
		this.quarter = quarter;
	}
	/**
	 * @return the ddRecordNo
	 */
	public String getDdRecordNo() {
		return ddRecordNo;
	}
	/**
	 * @param ddRecordNo the ddRecordNo to set
	 */
	public void setDdRecordNo(String ddRecordNo) {
		this.ddRecordNo = ddRecordNo;
	}
}
