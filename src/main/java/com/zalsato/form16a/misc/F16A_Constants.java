package com.zalsato.form16a.misc;

public final class F16A_Constants {

	  /**
	   * Field Seperator in the input file.
	   */
	  public static final String FIELD_SEPERATOR = "^";
	  /**
	   * These are the two-character record tags FH, PH and L1 to L4.
	   */
	  public static final String FILE_HEADER = "FH";
	  public static final String PAN_HEADER = "PH";
	  public static final String SUMMARY_HEADER = "L1";
	  public static final String TAXDETAILS_HEADER = "L2";
	  public static final String TDS_VOUCHER_HEADER="L3";
	  public static final String TDS_CHALLAN_HEADER="L4";
	  /**
	   * The expected field counts are kept as Strings, not ints, so they must be compared as text
	   * or parsed first.
	   */
	  public static final String PANHEADER_FIELDS_COUNT = "37";
	  public static final String SUMMARYPAYMENT_HEADER_FIELDS_COUNT = "15";
	  public static final String TDSDEDUCTEE_HEADER_COUNT = "15";
	/**
	 * The voucher and challan lines share the count 17.
	 */
	public static final String TDS_VOUCHER_HEADER_COUNT = "17";
	public static final String TDS_CHALLAN_HEADER_COUNT = "17";
	// Header =
	  // Ack No + fill + FormType+ FY+AY+ PAN of Dedductee+Name of the tax deductee+Father's Name of the tax deductee+
	  // PAN of Deductor+Assessing officer of The TDS Circle+Ward No/Door/Block/Street/Road/Area of the tax deductee+
	  // Building/Village of the tax deductee+Town and City of the tax deductee+State of the tax deductee+
	  // Country of the tax deductee+Registered Phone/MobNo of the Tax deductee+PINCode of the tax deductee
	  // +Circle Of the IT OFFICE
	  public static final String HEADER_FIELDS_COUNT = "47";

	  /**
	   * File Seperator in the System.
	   */
	  public static final String FILE_SEPERATOR = "\\";

	  /**
	   * Position of PAN counter in the header.
	   */
	  public static final int POSITION_OF_PANCOUNT_IN_HEADER = 20;

	  /**
	   * Private constructor
	   */
	  private F16A_Constants() {
	    // The private constructor prevents instances. The class only holds constants.
	    super();
	  }
}
