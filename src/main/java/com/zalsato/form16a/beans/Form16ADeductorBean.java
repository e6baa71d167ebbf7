package com.zalsato.form16a.beans;

/**
 * Holds deductor, assessment period and CIT address details; only the address getters and wordwrap
 * do any work.
 * Holds the deductor's details, the tax-office address lines and the period fields, all as
 * Strings.
 */
public class Form16ADeductorBean {
	private String deductorName;

	private String deductorAddress1;

	private String deductorAddress2;

	private String deductorAddress3;

	/** True once getDeductorAddress has wrapped the stored lines; a setter clears it. */
	private boolean addressWrapped;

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


	/**
	 * Constructor: Form16ADeductorBean
	 */
	public Form16ADeductorBean() {
		super();

	}
	
	/**
	 * getEntryDate
	 *
	 * @return String
	 */
	public String getEntryDate() {
		return this.entryDate;
	}
	
	/**
	 * setEntryDate
	 *
	 * @param s String
	 */
	public void setEntryDate(String s) {
		this.entryDate = s;
	}

	/**
	 * getDeductorName
	 *
	 * @return String
	 */
	public String getDeductorName() {
		return this.deductorName;
	}

	/**
	 * setDeductorName
	 *
	 * @param s String
	 */
	public void setDeductorName(String s) {
		this.deductorName = s;
	}

	/**
	 * getDeductorAddress1
	 *
	 * @return String
	 */
	public String getDeductorAddress1() {
		return this.deductorAddress1;
	}

	/**
	 * setDeductorAddress1
	 *
	 * @param s String
	 */
	public void setDeductorAddress1(String s) {
		this.deductorAddress1 = s;
		addressWrapped = false;
	}

	/**
	 * getDeductorAddress2
	 *
	 * @return String
	 */
	public String getDeductorAddress2() {
		return this.deductorAddress2;
	}

	/**
	 * setDeductorAddress2
	 *
	 * @param s String
	 */
	public void setDeductorAddress2(String s) {
		this.deductorAddress2 = s;
		addressWrapped = false;
	}

	/**
	 * getDeductorAddress3
	 *
	 * @return String
	 */
	public String getDeductorAddress3() {
		return this.deductorAddress3;
	}

	/**
	 * setDeductorAddress3
	 *
	 * @param s String
	 */
	public void setDeductorAddress3(String s) {
		this.deductorAddress3 = s;
		addressWrapped = false;
	}

	/**
	 * getDeductorAddress
	 *
	 * Same rules as the deductee address, but wrapped at 55 characters. "-" marks an absent line
	 * and the result always spans three lines. All three fields must be non-null, or trim()
	 * throws.
	 *
	 * @return String
	 */
	public String getDeductorAddress() {
		// Same three-line layout as Form16ADeducteeBean.getDeducteeAddress but wrapped at 55
		// characters. The wrapped lines are written back into the fields once, so no call rewraps
		// them, and a null line throws NullPointerException on trim.
		if (!addressWrapped) {
		deductorAddress1=wordwrap(deductorAddress1.trim(), 55);
		
		deductorAddress2=wordwrap(deductorAddress2.trim(), 55);
		
		deductorAddress3=wordwrap(deductorAddress3.trim(), 55);
		addressWrapped = true;
		}
		
		// "-" marks an empty line; the newline padding in each branch keeps the block at three
		// lines before any wrap breaks, e.g. only address1 present gives address1 + "\n\n".
		if(("-".equals(deductorAddress1)) && ("-".equals(deductorAddress2)) && ("-".equals(deductorAddress3)))
		{
			return "\n\n";
		}
		else if(("-".equals(deductorAddress1)) || ("-".equals(deductorAddress2)) || ("-".equals(deductorAddress3)))
		{
			if(("-".equals(deductorAddress1)))
			{
				if(("-".equals(deductorAddress2)))
				{
					return (deductorAddress3+"\n\n");
				}
				else if(("-".equals(deductorAddress3)))
				{
					return (deductorAddress2+"\n\n");
				}
				else
				{
					return (deductorAddress2+",\n"+deductorAddress3+"\n");
				}
			}
			else if(("-".equals(deductorAddress1)))
			{
				if(("-".equals(deductorAddress3)))
				{
					return (deductorAddress2+"\n\n");
				} else
				{
					return (deductorAddress2+",\n"+deductorAddress3+"\n");
				}
			}
			else if(("-".equals(deductorAddress2)))
			{
				if(("-".equals(deductorAddress3)))
				{
					return (deductorAddress1+"\n\n");
				}
				else
				{
					return (deductorAddress1+",\n"+deductorAddress3+"\n");
				}
			}
			else if(("-".equals(deductorAddress3)))
			{
				
					return (deductorAddress1+",\n"+deductorAddress2+"\n");
				
			}
		}else
		{
			return (deductorAddress1+",\n"+deductorAddress2+",\n"+deductorAddress3);
		}
		
		return "";
	}

	/**
	 * getDeductorTAN
	 *
	 * @return String
	 */
	public String getDeductorTAN() {
		return this.deductorTAN;
	}

	/**
	 * setDeductorTAN
	 *
	 * @param s String
	 */
	public void setDeductorTAN(String s) {
		this.deductorTAN = s;
	}

	/**
	 * getDeductorPAN
	 *
	 * @return String
	 */
	public String getDeductorPAN() {
		return this.deductorPAN;
	}

	/**
	 * setDeductorPAN
	 *
	 * @param s String
	 */
	public void setDeductorPAN(String s) {
		this.deductorPAN = s;
	}

	/**
	 * getCitAddress
	 *
	 * Builds the tax-office address from wrapped copies at 90 characters, leaving the fields
	 * themselves unchanged. Lines 1, 2 and 4 always appear. Line 3 is left out when it is "-", so
	 * the block can be three or four lines.
	 *
	 * @return String
	 */
	public String getCitAddress() {
		// Lines are wrapped at 90 characters without trimming and are read from the fields
		// directly, so the commas added by getCitAddress2 and getCitAddress3 never appear here. A
		// null line throws NullPointerException inside wordwrap.
		StringBuffer citAdd = new StringBuffer(wordwrap(this.citAddress1,90)+"\n"+wordwrap(this.citAddress2,90)+"\n");
		// Only citAddress3 can be skipped with "-"; the other three are always written, giving
		// three or four lines.
		if (!"-".equals(this.citAddress3)) {
			// citAddress1, 2 and 4 must be non-null, because wordwrap reads their length. No trim is
			// done here, unlike the deductor address.
			citAdd.append(wordwrap(this.citAddress3,90) + "\n");
		}
		citAdd.append(wordwrap(this.citAddress4,90));
		return citAdd.toString();
	}

	/**
	 * getAssessMentYear
	 *
	 * @return String
	 */
	public String getAssessMentYear() {
		return this.assessMentYear;
	}

	/**
	 * setAssessMentYear
	 *
	 * @param s String
	 */
	public void setAssessMentYear(String s) {
		this.assessMentYear = s;
	}

	/**
	 * getFromPeriod
	 *
	 * @return String
	 */
	public String getFromPeriod() {
		return this.fromPeriod;
	}

	/**
	 * setFromPeriod
	 *
	 * @param s String
	 */
	public void setFromPeriod(String s) {
		this.fromPeriod = s;
	}

	/**
	 * getCitAddress1
	 *
	 * @return String
	 */
	public String getCitAddress1() {
		return this.citAddress1;
	}

	/**
	 * setCitAddress1
	 *
	 * @param s String
	 */
	public void setCitAddress1(String s) {
		this.citAddress1 = s;
	}

	/**
	 * getCitAddress2
	 *
	 * @return String
	 */
	public String getCitAddress2() {
		// The getter appends a comma the setter did not store; a null value comes back as "null,".
		return (this.citAddress2 + ",");
	}

	/**
	 * getCitAddress4
	 *
	 * @return String
	 */
	public String getCitAddress4() {
		return this.citAddress4;
	}

	/**
	 * setCitAddress4
	 *
	 * @param s String
	 */
	public void setCitAddress4(String s) {
		this.citAddress4 = s;
	}

	/**
	 * setCitAddress2
	 *
	 * @param s String
	 */
	public void setCitAddress2(String s) {
		this.citAddress2 = s;
	}

	/**
	 * getCitAddress3
	 *
	 * @return String
	 */
	public String getCitAddress3() {
		// The getter appends a comma the setter did not store; a null value comes back as "null,".
		return (this.citAddress3 + ",");
	}

	/**
	 * setCitAddress3
	 *
	 * @param s String
	 */
	public void setCitAddress3(String s) {
		this.citAddress3 = s;
	}

	/**
	 * getToPeriod
	 *
	 * @return String
	 */
	public String getToPeriod() {
		return this.toPeriod;
	}

	/**
	 * setToPeriod
	 *
	 * @param s String
	 */
	public void setToPeriod(String s) {
		this.toPeriod = s;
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
	 * getDeductorFatherName
	 *
	 * @return String
	 */
	public String getDeductorFatherName() {
		return this.deductorFatherName;
	}

	/**
	 * setDeductorFatherName
	 *
	 * @param s String
	 */
	public void setDeductorFatherName(String s) {
		this.deductorFatherName = s;
	}
	
	/**
	 * Same algorithm as Form16ADeducteeBean.wordwrap, e.g. wordwrap("ab cdefgh", 5) returns "ab
	 * \ncdef\ngh". A newline already in a window wins over a space; with neither, the word is cut
	 * at the window end.
	 */
	public static String wordwrap(String base, int width) {
		
		String strthis = base;
		
		boolean space = false;
		boolean newline = false;
		
		for (int i = width; i < strthis.length(); i+=width+1) {
			int left = i-width;
			space = false;
			newline = false;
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
			// breaks after the space.
			if (newline==false) if (space==false) strthis = new StringBuffer(strthis).insert(i, "\n").toString();
			else strthis = new StringBuffer(strthis).insert(i+1, "\n").toString();
			
			}
			return strthis;
			}
}
