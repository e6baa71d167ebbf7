package com.zalsato.form16a.beans;

/**
 * Holds the deductor's details, the tax-office address lines and the period fields, all as
 * Strings.
 */
public class Form16ADeductorBean {
	private String deductorName;
	private String deductorAddress1;
	private String deductorAddress2;
	private String deductorAddress3;
	private String deductorTAN;
	private String deductorPAN;
	private String citAddress1;
	private String citAddress2;
	private String citAddress3;
	private String citAddress4;
	private String assessMentYear;
	private String fromPeriod;
	private String toPeriod;
	private String quarter;
	private String deductorFatherName;
	private String entryDate;
	
	public String getEntryDate() {
		return entryDate;
	}
	public void setEntryDate(String entryDate) {
		this.entryDate = entryDate;
	}
	/**
	 * @return the deductorName
	 */
	public String getDeductorName() {
		return deductorName;
	}
	/**
	 * @param deductorName the deductorName to set
	 */
	public void setDeductorName(String deductorName) {
		this.deductorName = deductorName;
	}
	/**
	 * @return the deductorAddress1
	 */
	public String getDeductorAddress1() {
		return deductorAddress1;
	}
	/**
	 * @param deductorAddress1 the deductorAddress1 to set
	 */
	public void setDeductorAddress1(String deductorAddress1) {
		this.deductorAddress1 = deductorAddress1;
	}
	/**
	 * @return the deductorAddress2
	 */
	public String getDeductorAddress2() {
		return deductorAddress2;
	}
	/**
	 * @param deductorAddress2 the deductorAddress2 to set
	 */
	public void setDeductorAddress2(String deductorAddress2) {
		this.deductorAddress2 = deductorAddress2;
	}
	/**
	 * @return the deductorAddress3
	 */
	public String getDeductorAddress3() {
		return deductorAddress3;
	}
	/**
	 * @param deductorAddress3 the deductorAddress3 to set
	 */
	public void setDeductorAddress3(String deductorAddress3) {
		this.deductorAddress3 = deductorAddress3;
	}
	/**
	 * Same rules as the deductee address, but wrapped at 55 characters. "-" marks an absent line
	 * and the result always spans three lines. All three fields must be non-null, or trim()
	 * throws.
	 */
	public String getDeductorAddress(){
		// This overwrites the stored fields with the trimmed, wrapped text, so
		// getDeductorAddress1..3 return that form afterwards.
		deductorAddress1=wordwrap(deductorAddress1.trim(),55);
		deductorAddress2=wordwrap(deductorAddress2.trim(),55);
		deductorAddress3=wordwrap(deductorAddress3.trim(),55);
		// Present lines are joined with ",\n". Each absent line becomes a trailing "\n" so the
		// line count stays at three.
		if(("-".equals(deductorAddress1)) && ("-".equals(deductorAddress2)) && ("-".equals(deductorAddress3)))
			return "\n\n";
		else if((!"-".equals(deductorAddress1)) && (!"-".equals(deductorAddress2)) && (!"-".equals(deductorAddress3))) 
			return deductorAddress1+",\n"+deductorAddress2+",\n"+deductorAddress3;
		else if("-".equals(deductorAddress1))
		{
			// The first line is "-", so the remaining lines move up and the end is padded.
			if("-".equals(deductorAddress2))
				return (deductorAddress3+"\n\n");
			else if("-".equals(deductorAddress3))
				return (deductorAddress2+"\n\n");
			else
				return (deductorAddress2+",\n"+deductorAddress3+"\n");
		}
		else if("-".equals(deductorAddress1))
		{
			if("-".equals(deductorAddress3))
				return (deductorAddress2+"\n\n");
			else
				return (deductorAddress2+",\n"+deductorAddress3+"\n");
		}
		else if("-".equals(deductorAddress2))
		{
			// The first line is present and the second is "-", so the third takes the second line.
			if("-".equals(deductorAddress3))
				return (deductorAddress1+"\n\n");
			else
				return (deductorAddress1+",\n"+deductorAddress3+"\n");
		}
		else if("-".equals(deductorAddress3)) 
			return (deductorAddress1+",\n"+deductorAddress2+"\n");
		else
			return("");
		}
	/**
	 * @return the deductorTAN
	 */
	public String getDeductorTAN() {
		return deductorTAN;
	}
	/**
	 * @param deductorTAN the deductorTAN to set
	 */
	public void setDeductorTAN(String deductorTAN) {
		this.deductorTAN = deductorTAN;
	}
	/**
	 * @return the deductorPAN
	 */
	public String getDeductorPAN() {
		return deductorPAN;
	}
	/**
	 * @param deductorPAN the deductorPAN to set
	 */
	public void setDeductorPAN(String deductorPAN) {
		this.deductorPAN = deductorPAN;
	}
	/**
	 * Builds the tax-office address from wrapped copies at 90 characters, leaving the fields
	 * themselves unchanged. Lines 1, 2 and 4 always appear. Line 3 is left out when it is "-", so
	 * the block can be three or four lines.
	 */
	public String getCitAddress(){
		StringBuffer citAdd= new StringBuffer();
		// citAddress1, 2 and 4 must be non-null, because wordwrap reads their length. No trim is
		// done here, unlike the deductor address.
		citAdd.append(""+wordwrap(citAddress1,90)+"\n"+wordwrap(citAddress2,90)+"\n");
		if(!"-".equals(citAddress3))
			citAdd.append(wordwrap(citAddress3,90)+"\n");
		citAdd.append(wordwrap(citAddress4,90));
		return citAdd.toString();
	}
	public String getAssessMentYear() {
		return assessMentYear;
	}
	/**
	 * @param assessMentYear the assessMentYear to set
	 */
	public void setAssessMentYear(String assessMentYear) {
		this.assessMentYear = assessMentYear;
	}
	/**
	 * @return the fromPeriod
	 */
	public String getFromPeriod() {
		return fromPeriod;
	}
	/**
	 * @param fromPeriod the fromPeriod to set
	 */
	public void setFromPeriod(String fromPeriod) {
		this.fromPeriod = fromPeriod;
	}
	/**
	 * @return the citAddress1
	 */
	public String getCitAddress1() {
		return citAddress1;
	}
	/**
	 * @param citAddress1 the citAddress1 to set
	 */
	public void setCitAddress1(String citAddress1) {
		this.citAddress1 = citAddress1;
	}
	/**
	 * @return the citAddress2
	 */
	public String getCitAddress2() {
		// A comma is appended on read but not stored, so get and set do not round-trip. A null
		// field reads as "null,".
		return citAddress2+",";
	}
	
	/**
	 * @return the citAddress4
	 */
	public String getCitAddress4() {
		return citAddress4;
	}
	/**
	 * @param citAddress4 the citAddress4 to set
	 */
	public void setCitAddress4(String citAddress4) {
		this.citAddress4 = citAddress4;
	}
	/**
	 * @param citAddress2 the citAddress2 to set
	 */
	public void setCitAddress2(String citAddress2) {
		this.citAddress2 = citAddress2;
	}
	/**
	 * @return the citAddress3
	 */
	public String getCitAddress3() {
		// This appends a comma like getCitAddress2. getCitAddress uses the raw field and skips it
		// when it is "-".
		return citAddress3+",";
	}
	/**
	 * @param citAddress3 the citAddress3 to set
	 */
	public void setCitAddress3(String citAddress3) {
		this.citAddress3 = citAddress3;
	}
	/**
	 * @return the toPeriod
	 */
	public String getToPeriod() {
		return toPeriod;
	}
	/**
	 * @param toPeriod the toPeriod to set
	 */
	public void setToPeriod(String toPeriod) {
		this.toPeriod = toPeriod;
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
	 * @return the deductorFatherName
	 */
	public String getDeductorFatherName() {
		return deductorFatherName;
	}
	/**
	 * @param deductorFatherName the deductorFatherName to set
	 */
	public void setDeductorFatherName(String deductorFatherName) {
		this.deductorFatherName = deductorFatherName;
	}
	// Inserts line breaks so that no line is longer than the given width, preferring to break at spaces
	public static String wordwrap(String base, int width)
	{

		// Same algorithm as Form16ADeducteeBean.wordwrap. With width 4, "abcdefghij" becomes
		// "abcd\nefgh\nij". Text no longer than width is returned unchanged.
		boolean flagFoundSpace=false, flagFoundLindBreak=false;
		int startPoint=width;
		int endPoint=0;
		String WordWrapedString=base;
		
		while(startPoint < WordWrapedString.length())
		{
			endPoint=startPoint-width;
			flagFoundSpace=false;
			flagFoundLindBreak=false;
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

			if(!flagFoundLindBreak)
			{
				if(!flagFoundSpace) 
					WordWrapedString = new StringBuffer(WordWrapedString).insert(startPoint, "\n").toString();
				else
					WordWrapedString = new StringBuffer(WordWrapedString).insert(startPoint +1, "\n").toString();	
			}

			startPoint +=(width +1);
		}
		return WordWrapedString;
	}	
}
