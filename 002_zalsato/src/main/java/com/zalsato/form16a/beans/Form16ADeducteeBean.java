package com.zalsato.form16a.beans;

import java.util.List;

/**
 * Holds the deductee's name, address, PAN, certificate number, row lists and summary totals. Every
 * field is a String or a raw List, stored as given with no checks.
 */
public class Form16ADeducteeBean
{

	private String deducteeName;
	private String deducteeAddress1;
	private String deducteeAddress2;
	private String deducteeAddress3;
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

	public Form16ADeducteeBean(){}
	
	/**
	 * @return the pdfSummaryTaxDeductedList
	 */
	public List getPdfSummaryTaxDeductedList() {
		return pdfSummaryTaxDeductedList;
	}

	/**
	 * @param pdfSummaryTaxDeductedList the pdfSummaryTaxDeductedList to set
	 */
	public void setPdfSummaryTaxDeductedList(List pdfSummaryTaxDeductedList) {
		this.pdfSummaryTaxDeductedList = pdfSummaryTaxDeductedList;
	}

	/**
	 * @return the pdfSummaryPaymentList
	 */
	public List getPdfSummaryPaymentList() {
		return pdfSummaryPaymentList;
	}

	/**
	 * @param pdfSummaryPaymentList the pdfSummaryPaymentList to set
	 */
	public void setPdfSummaryPaymentList(List pdfSummaryPaymentList) {
		this.pdfSummaryPaymentList = pdfSummaryPaymentList;
	}

	/**
	 * @return the tdsWithoutChallanList
	 */
	public List getTdsWithoutChallanList() {
		return tdsWithoutChallanList;
	}

	/**
	 * @param tdsWithoutChallanList the tdsWithoutChallanList to set
	 */
	public void setTdsWithoutChallanList(List tdsWithoutChallanList) {
		this.tdsWithoutChallanList = tdsWithoutChallanList;
	}

	/**
	 * @return the tdsWithChallanList
	 */
	public List getTdsWithChallanList() {
		return tdsWithChallanList;
	}

	/**
	 * @param tdsWithChallanList the tdsWithChallanList to set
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
	}
	
	/**
	 * Joins the three address lines, where "-" marks an absent line, into text of three lines plus
	 * any breaks wordwrap added. The block height stays fixed however many lines are filled. All
	 * three fields must be non-null, or trim() throws.
	 */
	public String getDeducteeAddress() {
		// This overwrites the stored fields with the trimmed, wrapped text, so the plain getters
		// return that form afterwards. Trimming first makes " - " count as "-".
		deducteeAddress1=wordwrap(deducteeAddress1.trim(),50);
		deducteeAddress2=wordwrap(deducteeAddress2.trim(),50);
		deducteeAddress3=wordwrap(deducteeAddress3.trim(),50);
		// Present lines are joined with ",\n". Each absent line becomes a trailing "\n", so the
		// result always spans three lines.
		if(("-".equals(deducteeAddress1)) && ("-".equals(deducteeAddress2)) && ("-".equals(deducteeAddress3)))
			return "\n\n";
		else if((!"-".equals(deducteeAddress1)) && (!"-".equals(deducteeAddress2)) && (!"-".equals(deducteeAddress3))) 
			return deducteeAddress1+",\n"+deducteeAddress2+",\n"+deducteeAddress3;
		else if("-".equals(deducteeAddress1))
		{
			// The first line is "-", so the remaining lines move up and the end is padded.
			if("-".equals(deducteeAddress2))
				return (""+deducteeAddress3+"\n\n");
			else if("-".equals(deducteeAddress3))
				return (""+deducteeAddress2+"\n\n");
			else
				return (""+deducteeAddress2+",\n"+deducteeAddress3+"\n");
		}
		else if("-".equals(deducteeAddress1))
		{
			if("-".equals(deducteeAddress3))
				return (""+deducteeAddress2+"\n\n");
			else
				return (""+deducteeAddress2+",\n"+deducteeAddress3+"\n");
		}
		else if("-".equals(deducteeAddress2))
		{
			// The first line is present and the second is "-", so the third moves up into its
			// place.
			if("-".equals(deducteeAddress3))
				return (""+deducteeAddress1+"\n\n");
			else
				return (""+deducteeAddress1+",\n"+deducteeAddress3+"\n");
		}
		else if("-".equals(deducteeAddress3)) 
			return (""+deducteeAddress1+",\n"+deducteeAddress2+"\n");
		else
			return("");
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

	// Inserts line breaks so that no line is longer than the given width, preferring to break at spaces
	public static String wordwrap(String base, int width)
	{
		// Text no longer than width is returned unchanged. base must be non-null and width at
		// least 1. With width 4, "abcdefghij" becomes "abcd\nefgh\nij". "ab cd ef" becomes "ab
		// \ncd \nef", with each space kept at the end of its line.
		boolean flagFoundSpace=false, flagFoundLindBreak=false;
		int startPoint=width, endPoint=0;
		String WordWrapedString = base;
		
		while(startPoint < WordWrapedString.length())
		{
			endPoint=startPoint-width;
			flagFoundSpace=false;
			flagFoundLindBreak=false;
			// Scans backward from startPoint to endPoint+1. Each charAt is in range because
			// startPoint < length. startPoint ends on the lower of the first space and the first
			// newline met.
			for(int i=startPoint;i>endPoint;i--)
			{
				if(String.valueOf(WordWrapedString.charAt(i)).equals(" ") && !flagFoundSpace){
					flagFoundSpace=true;
					startPoint=i;
				}
				else if(String.valueOf(WordWrapedString.charAt(i)).equals("\n") && !flagFoundLindBreak){
					startPoint=i;
					flagFoundLindBreak=true;
				}
			}

			// A newline already in the window serves as the break, so nothing is inserted.
			if(!flagFoundLindBreak)
			{
				// No space was found, so this is a hard break and the line holds exactly width
				// characters.
				if(!flagFoundSpace) {
			            WordWrapedString = new StringBuffer(WordWrapedString).insert(startPoint, "\n").toString();
				}
				else {
					// The break goes after the space, so the line keeps its trailing space.
					WordWrapedString = new StringBuffer(WordWrapedString).insert(startPoint +1, "\n").toString();
				}
			}

			// Steps over the newline plus width characters. For example, with width 4 and a break
			// at index 4, the next check is at index 9.
			startPoint +=(width +1);
		}
		return WordWrapedString;
	}
}
