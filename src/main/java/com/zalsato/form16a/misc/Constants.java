package com.zalsato.form16a.misc;

import com.zalsato.form16a.beans.UtilityMode;

public final class Constants {
    public static final String FILE_SEPERATOR = "\\";
    public static final String FIELD_SEPERATOR="^";
    /**
     * Read once when the class loads, so sha1.compatible must be set before then.
     */
    public static String UTILITY_VERSION;
    
    //FILE HEADER REGion
    public static final String FILE_HEADER="FH";
    public static String HEADER_FIELDS_COUNT;
    // FILE HEADER Region ends
    //PAN HEADER region
    public static final String PAN_HEADER="PH";
    public static String PANHEADER_FIELDS_COUNT;
    // PAN HEADER REGION ENDS
    //Payment Summary region
    public static final String SUMMARY_HEADER="L1";
    public static String SUMMARYPAYMENT_HEADER_FIELDS_COUNT;
    // payment summary region ends
    //TDS Deductee header region
    public static final String TAXDETAILS_HEADER="L2";
    public static String TDSDEDUCTEE_HEADER_COUNT;
    // Deductee region ends
    //TDS VOUCHER Region
    public static final String TDS_VOUCHER_HEADER="L3";
    public static final String TDS_VOUCHER_HEADER_COUNT="17"; 
    // TDS Voucher region ends
    //TDS DEPOSIT Header Region
    public static final String TDS_CHALLAN_HEADER="L4";
    public static final String TDS_CHALLAN_HEADER_COUNT="17";
    // TDS DEPOSIT Header region ends

    public static int POSITION_OF_PANCOUNT_IN_HEADER;

    static {
     // sha1.compatible=true selects version 1.4.1, anything else 1.4.2
     String sProp = System.getProperty("sha1.compatible");
     if ("true".equalsIgnoreCase(sProp))
       UTILITY_VERSION = "1.4.1";
     else
       UTILITY_VERSION = "1.4.2";
      // These defaults are the same as the FORM16A branch of init. Callers that never call init
      // get the FORM16A layout.
      PANHEADER_FIELDS_COUNT="37";
      SUMMARYPAYMENT_HEADER_FIELDS_COUNT="15";
      TDSDEDUCTEE_HEADER_COUNT="15";
      HEADER_FIELDS_COUNT="47";
      POSITION_OF_PANCOUNT_IN_HEADER = 20;

    }
    /**
     * Holds only static values, so it is never instantiated.
     */
    private Constants() {
    }
    /**
     * Sets the field counts for the given utility mode.
     */
    public static void init(UtilityMode pMode){
     // Any other mode, including null, leaves the current counts unchanged.
     if (UtilityMode.FORM16.equals(pMode)){
       TDSDEDUCTEE_HEADER_COUNT="17";
       SUMMARYPAYMENT_HEADER_FIELDS_COUNT="17";
       // The counts are strings, so they must be parsed before any numeric comparison.
       HEADER_FIELDS_COUNT="45";
       PANHEADER_FIELDS_COUNT="33";
       POSITION_OF_PANCOUNT_IN_HEADER = 19;
     }else if(UtilityMode.FORM16A.equals(pMode)){
       TDSDEDUCTEE_HEADER_COUNT="15";
       SUMMARYPAYMENT_HEADER_FIELDS_COUNT="15";
       HEADER_FIELDS_COUNT="47";
       PANHEADER_FIELDS_COUNT="37";
       POSITION_OF_PANCOUNT_IN_HEADER = 20;
     }
    }
}
