package com.zalsato.form16a.beans;

import java.util.List;

/**
 * Holds one deductee's details, totals and record lists as strings and lists; only the address
 * getter and wordwrap do any work.
 * Holds the deductee's name, address, PAN, certificate number, row lists and summary totals. Every
 * field is a String or a raw List, stored as given with no checks.
 */
public class Form16ADeducteeBean {

	private String deducteeName;

	private String deducteeAddress1;

	private String deducteeAddress2;

	private String deducteeAddress3;

	/** True once getDeducteeAddress has wrapped the stored lines; a setter clears it. */
	private boolean addressWrapped;

	private String deducteePAN;

	private String certNo;

	private String maxBookingDate;

	/**
	 * These are raw Lists, so element types are not checked. Each getter returns the same list
	 * object that was set, not a copy.
	 */
	private List pdfSummaryTaxDeductedList;

	private List pdfSummaryPaymentList;

	private List tdsWithoutChallanList;

	private List tdsWithChallanList;

	//summary of tax deduction and deposit starts...
	private String totL1;
	
	/**
	 * Totals and counts are Strings returned exactly as set. Nothing in this class sums the lists
	 * to produce them.
	 */
	private String totL2Deducted;

	private String totL2Deposited;

	private String totL3Deposited;

	private String totL4Deposited;

	private String countL1;

	private String countL2;

	private String countL3Deposited;

	private String countL4Deposited;

	//summary of tax deduction and deposit ends...
	public Form16ADeducteeBean() {

	}

	/**
	 * getPdfSummaryTaxDeductedList
	 *
	 * @return List
	 */
	public List getPdfSummaryTaxDeductedList() {

		return this.pdfSummaryTaxDeductedList;
	}

	/**
	 * setPdfSummaryTaxDeductedList
	 *
	 * @param pdfSummaryTaxDeductedList
	 *            List
	 */
	public void setPdfSummaryTaxDeductedList(List pdfSummaryTaxDeductedList) {

		this.pdfSummaryTaxDeductedList = pdfSummaryTaxDeductedList;
	}

	/**
	 * getPdfSummaryPaymentList
	 *
	 * @return List
	 */
	public List getPdfSummaryPaymentList() {

		return this.pdfSummaryPaymentList;
	}

	/**
	 * setPdfSummaryPaymentList
	 *
	 * @param pdfSummaryPaymentList
	 *            List
	 */
	public void setPdfSummaryPaymentList(List pdfSummaryPaymentList) {

		this.pdfSummaryPaymentList = pdfSummaryPaymentList;
	}

	/**
	 * getTdsWithoutChallanList
	 *
	 * @return List
	 */
	public List getTdsWithoutChallanList() {

		return this.tdsWithoutChallanList;
	}

	/**
	 * setTdsWithoutChallanList
	 *
	 * @param tdsWithoutChallanList
	 *            List
	 */
	public void setTdsWithoutChallanList(List tdsWithoutChallanList) {

		this.tdsWithoutChallanList = tdsWithoutChallanList;
	}

	/**
	 * getTdsWithChallanList
	 *
	 * @return List
	 */
	public List getTdsWithChallanList() {

		return this.tdsWithChallanList;
	}

	/**
	 * setTdsWithChallanList
	 *
	 * @param tdsWithChallanList
	 *            List
	 */
	public void setTdsWithChallanList(List tdsWithChallanList) {

		this.tdsWithChallanList = tdsWithChallanList;
	}

	

	/**
	 * @return the deducteeName
	 */
	public String getDeducteeName() {
		return deducteeName;
	}

	/**
	 * @param deducteeName the deducteeName to set
	 */
	public void setDeducteeName(String deducteeName) {
		this.deducteeName = deducteeName;
	}

	/**
	 * @return the deducteeAddress1
	 */
	public String getDeducteeAddress1() {
		return deducteeAddress1;
	}

	/**
	 * @param deducteeAddress1 the deducteeAddress1 to set
	 */
	public void setDeducteeAddress1(String deducteeAddress1) {
		this.deducteeAddress1 = deducteeAddress1;
		addressWrapped = false;
	}

	/**
	 * @return the deducteeAddress2
	 */
	public String getDeducteeAddress2() {
		return deducteeAddress2;
	}

	/**
	 * @param deducteeAddress2 the deducteeAddress2 to set
	 */
	public void setDeducteeAddress2(String deducteeAddress2) {
		this.deducteeAddress2 = deducteeAddress2;
		addressWrapped = false;
	}

	/**
	 * @return the deducteeAddress3
	 */
	public String getDeducteeAddress3() {
		return deducteeAddress3;
	}

	/**
	 * @param deducteeAddress3 the deducteeAddress3 to set
	 */
	public void setDeducteeAddress3(String deducteeAddress3) {
		this.deducteeAddress3 = deducteeAddress3;
		addressWrapped = false;
	}

	/**
	 * Builds a three-line address block. Each line is trimmed and wrapped at 50 characters, and
	 * the wrapped text is written back into the address fields once, so no call wraps the already
	 * wrapped text again. A null line throws NullPointerException on trim.
	 * Joins the three address lines, where "-" marks an absent line, into text of three lines plus
	 * any breaks wordwrap added. The block height stays fixed however many lines are filled. All
	 * three fields must be non-null, or trim() throws.
	 */
	public String getDeducteeAddress() {
		// This overwrites the stored fields with the trimmed, wrapped text, so the plain getters
		// return that form afterwards. Trimming first makes " - " count as "-".
		if (!addressWrapped) {
		deducteeAddress1=wordwrap(deducteeAddress1.trim(), 50);
		
		deducteeAddress2=wordwrap(deducteeAddress2.trim(), 50);
		
		deducteeAddress3=wordwrap(deducteeAddress3.trim(), 50);
		addressWrapped = true;
		}
		
		// "-" marks an empty line; it passes through wordwrap unchanged because it is one
		// character long.
		if(("-".equals(deducteeAddress1)) && ("-".equals(deducteeAddress2)) && ("-".equals(deducteeAddress3)))
		{
			// Newline padding keeps the block at three lines, before any wrap breaks, whichever
			// lines are empty; e.g. only address3 present gives address3 + "\n\n".
			return "\n\n";
		}
		else if(("-".equals(deducteeAddress1)) || ("-".equals(deducteeAddress2)) || ("-".equals(deducteeAddress3)))
		{
			if(("-".equals(deducteeAddress1)))
			{
				// The first line is "-", so the remaining lines move up and the end is padded.
				if(("-".equals(deducteeAddress2)))
				{
					return (deducteeAddress3+"\n\n");
				}
				else if(("-".equals(deducteeAddress3)))
				{
					return (deducteeAddress2+"\n\n");
				}
				else
				{
					return (deducteeAddress2+",\n"+deducteeAddress3+"\n");
				}
			}
			else if(("-".equals(deducteeAddress1)))
			{
				if(("-".equals(deducteeAddress3)))
				{
					return (deducteeAddress2+"\n\n");
				} else
				{
					return (deducteeAddress2+",\n"+deducteeAddress3+"\n");
				}
			}
			else if(("-".equals(deducteeAddress2)))
			{
				if(("-".equals(deducteeAddress3)))
				{
					return (deducteeAddress1+"\n\n");
				}
				else
				{
					return (deducteeAddress1+",\n"+deducteeAddress3+"\n");
				}
			}
			else if(("-".equals(deducteeAddress3)))
			{
				
					return (deducteeAddress1+",\n"+deducteeAddress2+"\n");
				
			}
		}else
		{
			// With all three lines present no trailing newline is added, since the block already
			// has three lines.
			return (deducteeAddress1+",\n"+deducteeAddress2+",\n"+deducteeAddress3);
		}
		
		return "";
	}

	/**
	 * @return the deducteePAN
	 */
	public String getDeducteePAN() {
		return deducteePAN;
	}

	/**
	 * @param deducteePAN the deducteePAN to set
	 */
	public void setDeducteePAN(String deducteePAN) {
		this.deducteePAN = deducteePAN;
	}

	/**
	 * @return the certNo
	 */
	public String getCertNo() {
		return certNo;
	}

	/**
	 * @param certNo the certNo to set
	 */
	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	/**
	 * @return the maxBookingDate
	 */
	public String getMaxBookingDate() {
		return maxBookingDate;
	}

	/**
	 * @param maxBookingDate the maxBookingDate to set
	 */
	public void setMaxBookingDate(String maxBookingDate) {
		this.maxBookingDate = maxBookingDate;
	}

	public String getTotL1() {
		return totL1;
	}

	public void setTotL1(String totL1) {
		this.totL1 = totL1;
	}

	
	
	public String getTotL2Deducted() {
		return totL2Deducted;
	}

	public void setTotL2Deducted(String totL2Deducted) {
		this.totL2Deducted = totL2Deducted;
	}

	public String getTotL2Deposited() {
		return totL2Deposited;
	}

	public void setTotL2Deposited(String totL2Deposited) {
		this.totL2Deposited = totL2Deposited;
	}

	public String getTotL3Deposited() {
		return totL3Deposited;
	}

	public void setTotL3Deposited(String totL3Deposited) {
		this.totL3Deposited = totL3Deposited;
	}

	public String getTotL4Deposited() {
		return totL4Deposited;
	}

	public void setTotL4Deposited(String totL4Deposited) {
		this.totL4Deposited = totL4Deposited;
	}

	public String getCountL1() {
		return countL1;
	}

	public void setCountL1(String countL1) {
		this.countL1 = countL1;
	}

	public String getCountL2() {
		return countL2;
	}

	public void setCountL2(String countL2) {
		this.countL2 = countL2;
	}

	public String getCountL3Deposited() {
		return countL3Deposited;
	}

	public void setCountL3Deposited(String countL3Deposited) {
		this.countL3Deposited = countL3Deposited;
	}

	public String getCountL4Deposited() {
		return countL4Deposited;
	}

	public void setCountL4Deposited(String countL4Deposited) {
		this.countL4Deposited = countL4Deposited;
	}
	
	
	/**
	 * Inserts "\n" so text breaks about every width characters, preferring a break just after the
	 * rightmost space in each window, scanned from i down to i-width+1. An existing newline in the
	 * window wins over a space, and then nothing is inserted; with neither, the word is cut at i.
	 * Input no longer than width comes back unchanged; null throws NullPointerException. Example:
	 * wordwrap("ab cdefgh", 5) returns "ab \ncdef\ngh".
	 */
	public static String wordwrap(String base, int width) {
		
		String strthis = base;
		
		boolean space = false;
		boolean newline = false;
		
		// Stepping by width+1 starts the next window past the break just made or found.
		for (int i = width; i < strthis.length(); i+=width+1) {
			int left = i-width;
			space = false;
			newline = false;
			// The flags only stop later matches of the same kind, so a newline left of an already
			// found space still moves i.
			for (int j = i; j > left; j--) {
			if (String.valueOf(strthis.charAt(j)).equals(" ")&&space==false) {
					space = true;
					i = j;
					}
					else if (String.valueOf(strthis.charAt(j)).equals("\n")&&newline==false) {
					newline = true;
					i = j;
					}
			}
			// The else binds to the inner if: it runs when a space but no newline was found, and
			// puts the break after the space so the space ends the line.
			if (newline==false) if (space==false) strthis = new StringBuffer(strthis).insert(i, "\n").toString();
			else strthis = new StringBuffer(strthis).insert(i+1, "\n").toString();
			
			}
			return strthis;
			}

}
