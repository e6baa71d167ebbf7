package com.zalsato.form16a.validator;

import com.zalsato.form16a.beans.Form16ADeducteeBean;
import com.zalsato.form16a.error.ErrorFileGenerator;
import com.zalsato.form16a.misc.Constants;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * It is  final class, and it validates the format of the Form16A.
 * It validates on structure basis of header and detail line of Form16A input file.
 * 
 * This class is used for validation of count present in all the header record
 * with the actual count present in the pan detail record.
 */
public final class FormatValidator {

	/**
	 * Constructor of FormatValidator
	 *
	 * All members are static; the class is not instantiated.
	 */
	private FormatValidator() {
		
	}
	/**
	 * Appended after the expected count in column-count messages, so a message ends like "is 17.No
	 * of columns present:15".
	 * This text is appended straight after the count messages, giving for example "...is 47.No of
	 * columns present:45".
	 */
	private static String noOfColl=".No of columns present:";
	/**
	 * Shared text for every parse or tokenizer failure caught in this class, whatever the record
	 * kind.
	 */
	private static String incorrectFormat ="Incorrect Format Of Header Counts";
	
	/**
	 * It is to validate for record type. Record type are PH,L1,L2,L3,L4.
	 * 
	 * This method checks if the record type present in a record is valid.
	 *
	 * @param lNo It is line no of input file to be shown in case of error.
	 * @param pValue It takes the value record type.
	 * @return It returns true for valid record type and false for invalid record type.
	 * @throws IOException It throws IOException
	 */
	public static boolean validateRecordType(String lNo,String pValue) throws IOException{

		boolean bRtnVal=true;

			// The comparison is case-sensitive, and a null value fails every equals call, so it is
			// reported as invalid. "FH" is not in this list; the file header is checked by
			// validateHeader.
			if(!("PH".equals(pValue) || "L1".equals(pValue) || "L2".equals(pValue) || "L4".equals(pValue) || "L3".equals(pValue))){
				ErrorFileGenerator.writeToErrorFile(lNo, "Invalid Record Type");
				bRtnVal=false;

			}
			else {
				bRtnVal= true;
			}

		return bRtnVal;
	}

	/**
	 * Method to validateHeader.
	 * 
	 * This method checks the format of FH header present in the file.
	 *
	 * @param headerLine It takes Header Line.
	 * @return It returns true with valid data and false with invalid data.
	 * @throws IOException It throws IOException
	 */	
	public static boolean validateHeader(String headerLine) throws IOException{
		boolean bRtnVal = true;
		try{
			if(headerLine!=null ){
				// Carets come back as tokens, so a line of n non-empty fields gives 2n-1 tokens.
				// An empty field gives no token and lowers the count by one: "A^B^C" gives 5
				// tokens, but "A^^C" gives 4.
				StringTokenizer strToken = new StringTokenizer(headerLine,"^",true);
				int count = 0;
				String header=null;
				while (strToken.hasMoreTokens()) {
					count++;
					String value = strToken.nextToken();
					// record type is the third token (carets are counted as tokens)
					if (count == 3) {
						// With carets counted, the third token is the second field: "x^FH^..."
						// gives "x", "^", "FH". If the line starts with a caret, the third token
						// is "^" and the header check fails.
						header=value;
					}

				}
				// HEADER_FIELDS_COUNT is held as a string. A non-numeric value throws
				// NumberFormatException and is reported as a format error, not a column mismatch.
				Integer iHeaderCnt =Integer.parseInt(Constants.HEADER_FIELDS_COUNT);
				// The "FH" check runs only when the count matches, so a line with both faults
				// reports only the column count.
				if (count==iHeaderCnt.intValue()){         //Checking the total no field present in Header
					if (!"FH".equals(header)){							
						// Header errors are always written against line 1, whatever the input.
						ErrorFileGenerator.writeToErrorFile("1", "Invalid Header");
						bRtnVal = false;
					}
				}else {
					ErrorFileGenerator.writeToErrorFile("1", "Invalid no of columns present in header."+
							"Expected columns(including carets) is "+Constants.HEADER_FIELDS_COUNT
							+noOfColl
							+count);
					bRtnVal = false;

				}		
				
			}
			else{
				// A null line returns false without writing anything to the error file.
				bRtnVal = false;
			}
			
		}
		catch(NumberFormatException e){			
			ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile("1", incorrectFormat);
			bRtnVal = false;
		}
		catch(IndexOutOfBoundsException e){			
			ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile("1", incorrectFormat);
			bRtnVal = false;
		}
		catch(NoSuchElementException ne){			
			ErrorFileGenerator.error(ne);
			ErrorFileGenerator.writeToErrorFile("1", incorrectFormat);
			bRtnVal = false;
		}
		
		return bRtnVal;

	}



	
	/**
	 * Method to validatePanHeader.
	 * 
	 * This method checks the format of PAN header present in the file.
	 *
	 * @param line It takes the detail of PAN HEADER.
	 * @param lNo It is line no of input file to be shown in case of error.  
	 * @return It returns true for valid PAN Header and false for invalid PAN Header.
	 * @throws IOException It throws IOException.
	 */
	public static boolean validatePanHeader(String line,String lNo) throws IOException {
        boolean bRtn = true;
		
		try{
		if(line!=null){
		// Counted the same way as in validateHeader: carets count, and empty fields add no token.
		StringTokenizer strToken = new StringTokenizer(line,"^",true);
		int count = 0;
		
		while(strToken.hasMoreTokens()){
			count++;
			strToken.nextToken();
		}
		Integer format = Integer.parseInt(Constants.PANHEADER_FIELDS_COUNT);
		// Only the token total is checked; the field contents are not examined here.
		if(!(format.intValue() == count)){
			  ErrorFileGenerator.writeToErrorFile(lNo,"Invalid no of columns present in pan header."+
					  "Excepted columns(including carets) is "+Constants.PANHEADER_FIELDS_COUNT
					  +noOfColl
					  +count);
			  bRtn= false;
		} 
		}	
		else {
		  // A null line returns false and writes no error entry.
		  bRtn=false;	
		}
		}
		catch(NumberFormatException e){			
		    ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile(lNo, incorrectFormat);
			bRtn = false;
		}
		catch(IndexOutOfBoundsException e){			
				ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile(lNo, incorrectFormat);
			bRtn = false;
		}
		catch(NoSuchElementException ne){			
			    ErrorFileGenerator.error(ne);
			ErrorFileGenerator.writeToErrorFile(lNo, incorrectFormat);
			bRtn = false;
		}
		
		return bRtn;
}
	
	
	/**
	 * Method to validatePanCount.
	 * 
	 * This method checks if count of L1,L2,L3 and L4 in pan header if matched
	 * with the actual count present in the records.
	 *
	 * @param lNo It is line no of input file to be shown in case of error.
	 * @param fileName It takes the fileName.
	 * @param pdfObj It takes the deductee details.
	 * @return It returns true for valid header count and false for invalid header count
	 * @throws IOException It throws IOException
	 */	
	public static boolean validatePanCount(String lNo ,String fileName,Form16ADeducteeBean pdfObj) throws IOException{
		boolean bRtnVal= true;
		try{
			// A null or non-numeric count makes parseInt throw NumberFormatException, which is
			// reported as incorrectFormat.
			String l1CountHeader = pdfObj.getCountL1();
			String l2CountHeader = pdfObj.getCountL2();
			// The L3 and L4 header counts are added before the compare, so only their sum has to
			// match the two TDS lists combined. Header counts 2 and 3 pass against list sizes 4
			// and 1.
			Integer l3CountHeader =Integer.valueOf(pdfObj.getCountL3Deposited());
			Integer l4CountHeader =Integer.valueOf(pdfObj.getCountL4Deposited());
			// The L3 and L4 header counts are compared as one total. For example, 2 and 3 must
			// match 5 records across the without-challan and with-challan lists.
			String l3l4CountHeader = String.valueOf((l3CountHeader.intValue()+l4CountHeader.intValue()));
			int actuall1 = pdfObj.getPdfSummaryPaymentList().size();
			int actuall2 = pdfObj.getPdfSummaryTaxDeductedList().size();
			int actuall3l4Count = pdfObj.getTdsWithoutChallanList().size() + pdfObj.getTdsWithChallanList().size();
			// Checks stop at the first mismatch, in the order L1, L3+L4, L2, so one call writes at
			// most one count error.
			if(Integer.parseInt(l1CountHeader)!=actuall1){
				ErrorFileGenerator.writeToErrorFile(lNo,fileName,"Count of summary payment in header does not match with actual count");
				bRtnVal = false;
			}
			else if(Integer.parseInt(l3l4CountHeader)!=actuall3l4Count){
				ErrorFileGenerator.writeToErrorFile(lNo,fileName,"Count of details of tax deducted and deposited in the central government account through chalan in the header does not match with actual count");
				bRtnVal = false;
			}
			else if(Integer.parseInt(l2CountHeader)!=actuall2){				
				ErrorFileGenerator.writeToErrorFile(lNo,fileName,"Count of details of Summary of Tax Deducted at Source in respect of deducteein the header does not match with actual count");
				bRtnVal = false;
			}
		
		}
		catch(NumberFormatException e){			
		    // A header count that is not an integer ends up here and is reported as a format
		    // error, not as a count mismatch.
		    ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile(lNo,fileName,incorrectFormat);
			bRtnVal = false;
		}
		catch(IndexOutOfBoundsException e){			
			    ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile(lNo,fileName,incorrectFormat);
			bRtnVal = false;
		}
		catch(NoSuchElementException ne){			
			    ErrorFileGenerator.error(ne);
			ErrorFileGenerator.writeToErrorFile(lNo, fileName,incorrectFormat);
			bRtnVal = false;
		}
		
		
		return bRtnVal;

	}
	
	
	/**
	 * Method to validateF16PanCount.
	 * 
	 * @param lNo It is line no of input file to be shown in case of error.
	 * @param fileName It takes the fileName.
	 * @param pdfObj It takes the deductee details.
	 * @return It returns true for valid header count and false for invalid header count.
	 * @throws IOException It throws IOException
	 */
	public static boolean validateF16PanCount(String lNo ,String fileName,Form16ADeducteeBean pdfObj) throws IOException{
		boolean bRtnVal= true;
		try{
			// Same as validatePanCount but without the L1 comparison, so summary payment entries
			// are not counted here.
			String l2CountHeader = pdfObj.getCountL2();
			Integer l3CountHeader =Integer.valueOf(pdfObj.getCountL3Deposited());
			Integer l4CountHeader =Integer.valueOf(pdfObj.getCountL4Deposited());
			String l3l4CountHeader = String.valueOf((l3CountHeader.intValue()+l4CountHeader.intValue()));
			
			int actuall2 = pdfObj.getPdfSummaryTaxDeductedList().size();
			int actuall3l4Count = pdfObj.getTdsWithoutChallanList().size() + pdfObj.getTdsWithChallanList().size();
			// Order is L3+L4 first, then L2; only the first mismatch is written.
			if(Integer.parseInt(l3l4CountHeader)!=actuall3l4Count){
				ErrorFileGenerator.writeToErrorFile(lNo,fileName,"Count of details of tax deducted and deposited in the central government account through chalan in the header does not match with actual count");
				bRtnVal = false;
			}
			else if(Integer.parseInt(l2CountHeader)!=actuall2){				
				ErrorFileGenerator.writeToErrorFile(lNo,fileName,"Count of details of Summary of Tax Deducted at Source in respect of deducteein the header does not match with actual count");
				bRtnVal = false;
			}
		
		}
		catch(NumberFormatException e){			
		    ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile(lNo,fileName,incorrectFormat);
			bRtnVal = false;
		}
		catch(IndexOutOfBoundsException e){			
			    ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile(lNo,fileName,incorrectFormat);
			bRtnVal = false;
		}
		catch(NoSuchElementException ne){			
			    ErrorFileGenerator.error(ne);
			ErrorFileGenerator.writeToErrorFile(lNo, fileName,incorrectFormat);
			bRtnVal = false;
		}
		
		return bRtnVal;

	}
	
	
	
	
	
	/**
	 * Method to validateSummaryPaymentHeader.
	 * 
	 * This method checks the format of summary payment header present in the
	 *
	 * @param line It takes the detail of SUMMARY PAYMENT.
	 * @param lNo It is line no of input file to be shown in case of error.
	 * @return It returns true for valid SummaryPaymentHeader and false for invalid SummaryPaymentHeader.
	 * @throws IOException It throws IOException.
	 */
	public static boolean validateSummaryPaymentHeader(String line,String lNo) throws IOException {
		boolean bRtnVal= true;
		// The null check is outside the try, so a null line returns false with no error entry.
		if(line!=null){
		try{
		StringTokenizer strToken = new StringTokenizer(line,"^",true);
		int count = 0;
		
		while(strToken.hasMoreTokens()){
			count++;
			strToken.nextToken();
		}
		Integer format = Integer.parseInt(Constants.SUMMARYPAYMENT_HEADER_FIELDS_COUNT);
		if(!(format.intValue() == count)){
			  ErrorFileGenerator.writeToErrorFile(lNo,"Invalid no of columns present in summary header."+
					  "Excepted columns(including carets) is "+Constants.SUMMARYPAYMENT_HEADER_FIELDS_COUNT
					  +noOfColl
					  +count);
			  // A null line returns false without writing to the error file.
			  bRtnVal= false;
		}
		}
		catch(NumberFormatException e){			
		    ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile(lNo,incorrectFormat);
			bRtnVal = false;
		}
		catch(IndexOutOfBoundsException e){			
			    ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile(lNo,incorrectFormat);
			bRtnVal = false;
		}
		catch(NoSuchElementException ne){			
			    ErrorFileGenerator.error(ne);
			ErrorFileGenerator.writeToErrorFile(lNo,incorrectFormat);
			bRtnVal = false;
		}
		}
		else {
			bRtnVal=false;
		}
		return bRtnVal;
	}
	
	
	/**
	 * Method to validateTDSDeducteeHeader.
	 * 
	 * This method checks the format of TDS in respect of deductee header
	 * present in the file.
	 *
	 * @param line It takes the detail of TDS DEDUCTEE.
	 * @param lNo It is line no of input file to be shown in case of error.  
	 * @return It returns true for valid TDSDEDUCTEE HEADER and false for invalid TDSDEDUCTEE HEADER.
	 * @throws IOException It throws IOException.
	 */
	public static boolean validateTDSDeducteeHeader(String line,String lNo) throws IOException {
		boolean bRtnVal= true;
		if(line!=null){

		try{
		StringTokenizer strToken = new StringTokenizer(line,"^",true);
		int count = 0;
		
		while(strToken.hasMoreTokens()){
			count++;
			strToken.nextToken();
		}
		// TDSDEDUCTEE_HEADER_COUNT is a string; a non-numeric value is caught below as a format
		// error.
		Integer format = Integer.parseInt(Constants.TDSDEDUCTEE_HEADER_COUNT);
		if(!(format.intValue() == count)){
			  ErrorFileGenerator.writeToErrorFile(lNo,"Invalid no of columns present in TDS in respect of deductee header."+
					  "Excepted columns(including carets) is "+Constants.TDSDEDUCTEE_HEADER_COUNT
					  +noOfColl
					  +count);
			  bRtnVal= false;
		}
		}

		catch(NumberFormatException e){			
			    ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile(lNo,incorrectFormat);
			bRtnVal = false;
		}
		catch(IndexOutOfBoundsException e){			
			    ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile(lNo,incorrectFormat);
			bRtnVal = false;
		}
		catch(NoSuchElementException ne){			
			    ErrorFileGenerator.error(ne);
			ErrorFileGenerator.writeToErrorFile(lNo,incorrectFormat);
			bRtnVal = false;
		}
		}

		else {
			
			bRtnVal=false;
		}
		return bRtnVal;

	}
	
	
	/**
	 * Method to validateTaxChallanHeader.
	 * 
	 * This method checks the format of TDS deducted through challan header
	 * present in the file.
	 *
	 * @param line It takes detail of TAX CHALLAN.
	 * @param lNo It is line no of input file to be shown in case of error.  
	 * @return It returns true for valid TaxChallanHeader and false for invalid TaxChallanHeader.
	 * @throws IOException It throws IOException.
	 */
	public static boolean validateTaxChallanHeader(String line,String lNo) throws IOException {
		boolean bRtnVal= true;
		if(line!=null){
		try{
		StringTokenizer strToken = new StringTokenizer(line,"^",true);
		int count = 0;
		
		while(strToken.hasMoreTokens()){
			count++;
			strToken.nextToken();
		}
		// The expected count is fixed here rather than taken from Constants. With no empty field,
		// 17 tokens means 9 fields and 8 carets.
		Integer format = Integer.parseInt("17");
		if(!(format.intValue() == count)){
			  ErrorFileGenerator.writeToErrorFile(lNo,"Invalid no of columns present in TDS deducted through challan header."+
					  "Excepted columns(including carets) is 17"
					  +noOfColl
					  +count);
			  bRtnVal= false;
		}
		}		
		catch(NumberFormatException e){			
			    ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile(lNo,incorrectFormat);
			bRtnVal = false;
		}
		catch(IndexOutOfBoundsException e){			
			    ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile(lNo,incorrectFormat);
			bRtnVal = false;
		}
		catch(NoSuchElementException ne){			
			    ErrorFileGenerator.error(ne);
			ErrorFileGenerator.writeToErrorFile(lNo,incorrectFormat);
			bRtnVal = false;
		}
		}
		else {
			
			bRtnVal=false;
		}
		return bRtnVal;
	}
	
	/**
	 * Method to validateTaxVoucherHeader.
	 * 
	 * This method checks the format of TDS deducted through voucher header
	 * present in the file.
	 *
	 * @param line It takes the detail of TAX VOUCHER.
	 * @param lNo It is line no of input file to be shown in case of error.  
	 * @return It returns true for valid TaxVoucherHeader and false for invalid TaxVoucherHeader.
	 * @throws IOException It throws IOException.
	 */
	public static boolean validateTaxVoucherHeader(String line,String lNo) throws IOException {
		boolean bRtnVal= true;
		if(line!=null){
		try{
		StringTokenizer strToken = new StringTokenizer(line,"^",true);
		int count = 0;
		
		while(strToken.hasMoreTokens()){
			count++;
			strToken.nextToken();
		}
		// Same fixed expectation as the challan header: 17 tokens, 9 fields when none is empty.
		Integer format = Integer.parseInt("17");
		if(!(format.intValue() == count)){
			  ErrorFileGenerator.writeToErrorFile(lNo,"Invalid no of columns present in TDS deducted through voucher header."+
					  " Excepted columns(including carets) is 17"
					  +noOfColl
					  +count);
			  bRtnVal= false;
		}
		}		
		catch(NumberFormatException e){			
			    ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile(lNo,incorrectFormat);
			bRtnVal = false;
		}
		catch(IndexOutOfBoundsException e){			
			    ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile(lNo,incorrectFormat);
			bRtnVal = false;
		}
		catch(NoSuchElementException ne){			
			    ErrorFileGenerator.error(ne);
			ErrorFileGenerator.writeToErrorFile(lNo,incorrectFormat);
			bRtnVal = false;
		}
		}
		else {
			
			bRtnVal=false;
		}
		return bRtnVal;

	}
	
	
	/**
	 * Method to validateHeaderCount.
	 * 
	 * This method checks the count of pan records given in the 20th field of
	 * the header against the actual count.
	 *
	 * @param headerLine It takes the Header Line.
	 * @param size It takes the size.
	 * @return It returns true for valid HeaderCount and false for invalid HeaderCount.
	 * @throws IOException It throws IOException.
	 */	
	public static boolean validateHeaderCount(String headerLine,int size) throws IOException {
		boolean bRtnVal=true;

		if(headerLine!=null){
			
		try{
		// Carets are not returned here, so count is the 1-based field number. Empty fields are
		// skipped, which moves every later field one position forward.
		StringTokenizer strToken = new StringTokenizer(headerLine,"^",false);
		int count = 0;
		
		while(strToken.hasMoreTokens()){
			count++;
			String value = strToken.nextToken();
			// Only the field at POSITION_OF_PANCOUNT_IN_HEADER is parsed. A non-numeric value
			// there throws and is reported as a format error, not a count mismatch.
			if(count==Constants.POSITION_OF_PANCOUNT_IN_HEADER && Integer.parseInt(value)!=size){
				// Written against line 1, like every header error.
				ErrorFileGenerator.writeToErrorFile("1", "Count of total number of pan records in header is not equal to actual count");
				bRtnVal = false;
			}
			else if(count==Constants.POSITION_OF_PANCOUNT_IN_HEADER){
					bRtnVal = true;
				}
		}
		        
		}
		        
		catch(NumberFormatException e){
			    ErrorFileGenerator.error(e);
				ErrorFileGenerator.writeToErrorFile("1", incorrectFormat);
			bRtnVal = false;
		}
		catch(IndexOutOfBoundsException e){
			    ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile("1", incorrectFormat);
			bRtnVal = false;
		}
		catch(NoSuchElementException ne){
			    ErrorFileGenerator.error(ne);
			ErrorFileGenerator.writeToErrorFile("1", incorrectFormat);
			bRtnVal=false;
		}
		}
		else {
			bRtnVal=false;
		}
		return bRtnVal;
		
	}
	
	

}
