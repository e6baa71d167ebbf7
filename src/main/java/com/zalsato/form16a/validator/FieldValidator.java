package com.zalsato.form16a.validator;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

/**
 * Stateless holder of static field checks. Methods that call length(), trim() or charAt() on the
 * argument throw NullPointerException for null unless stated; the equals-based checks return false
 * for null.
 * This Class is used for validating the field data input by the user.
 */
public final class FieldValidator {

	private FieldValidator() {
	}

	/**
	 * Method to check whether the given String is equals '-' or not.
	 * 
	 * @param pData
	 * @return boolean
	 */
	public static boolean isValidDash(String pData) {
		// The constant comes first, so null gives false instead of throwing.
		return "-".equals(pData);
	}

	public static boolean isValidNA(String pData) {
		return "NA".equals(pData);
	}

	/**
	 * Method to check if the File Path is Valid or not. It checks whether the
	 * FilePath is Directory or not.
	 * 
	 * True only for an existing directory. A regular file or a missing path gives false.
	 *
	 * @param pFilePAth
	 * @return
	 */
	public static boolean isValidFilePath(String pFilePAth) {
		boolean bRtnVal = false;
		// Also false for a path that does not exist.
		if (new File(pFilePAth).isDirectory()) {
			bRtnVal = true;
		} else {
			bRtnVal = false;
		}
		return bRtnVal;
	}

	/**
	 * True only for an existing regular file, not a directory.
	 */
	public static boolean isValidFile(String pFilePAth) {
		boolean bRtnVal = false;
		if (new File(pFilePAth).isFile()) {
			bRtnVal = true;
		} else {
			bRtnVal = false;
		}
		return bRtnVal;
	}

	/**
	 * Method to check if the Given String has Valid Numeric data or not.
	 * Returns TRUE if the Given String has Valid Numeric data otherwise FALSE.
	 * 
	 * This is used to check if input string is number or not
	 *
	 * @param pNumber
	 * @return
	 */
	public static boolean isValidNumber(String pNumber) {
		// Accepts whatever Integer.parseInt takes: an optional sign and decimal digits within int
		// range. "2147483648" and " 5" fail.
		boolean bRtnVal = true;
		try {
			// parseInt accepts an optional sign and values from -2147483648 to 2147483647.
			// "10000000000" and " 5" fail. A null argument throws NumberFormatException, so null
			// gives false.
			Integer.parseInt(pNumber);
		} catch (NumberFormatException e) {
			bRtnVal = false;
		}
		return bRtnVal;
	}

	/**
	 * Method to check the format of the PAN. It checks the following aspects
	 * <ol>
	 * <li>Length of the PAN should be 10</li>
	 * <li>First 5 characters of the PAN should be alphabets</li>
	 * <li>Next 4 characters of the PAN should be numeric</li>
	 * <li>Last character of the PAN should be alphabet</li>
	 * </ol>
	 * The outcome of these checks is overridden, so the method always returns
	 * true.
	 * 
	 * This is used to check if input string is a valid PAN Number
	 *
	 * @param PAN
	 * @return boolean value true
	 */
	public static boolean isValidPAN(String PAN) {
		boolean bRtn = true;
		try {
			if (PAN.length() != 10) {
				bRtn = false;
			} else if (PAN.length() == 10) {
				for (int iCounter = 0; bRtn && (iCounter < 5); iCounter++) {
					// '@' and '[' bracket 'A'-'Z'; '`' and '{' bracket 'a'-'z'. The condition is
					// true for any character that is not an ASCII letter.
					if ((PAN.charAt(iCounter) <= '@' || PAN.charAt(iCounter) >= '[')
							&& (PAN.charAt(iCounter) <= '`' || PAN
									.charAt(iCounter) >= '{')) {
						bRtn = false;
					}
				}
				for (int iCounter = 5; bRtn && (iCounter < 9); iCounter++) {
					// '/' and ':' bracket '0'-'9'.
					if (PAN.charAt(iCounter) <= '/' || PAN.charAt(iCounter) >= ':') {
						bRtn = false;
					}
					int iCount = 9;
					if ((!bRtn || PAN.charAt(iCount) <= '@' || PAN
							.charAt(iCount) >= '[')
							&& (PAN.charAt(iCount) <= '`' || PAN.charAt(iCount) >= '{')) {
						bRtn = false;
					}
				}
			}
		} catch (IndexOutOfBoundsException ie) {
			bRtn = false;
		}
		// Every result above is replaced by true. A null PAN still throws NullPointerException,
		// which the catch does not handle.
		bRtn = true;
		return bRtn;
	}

	/**
	 * Method to check the SubTAN part of the TAN. This method is called from
	 * <b>isValidTAN()</b> of the FieldValidator.
	 * 
	 * This is used to check if input string is a valid SUB-TAN or not.
	 *
	 * @param pSubTAN
	 *            sent from <b>isValidTAN()</b>
	 * @return boolean value
	 */
	private static boolean isValidSubTan(String pSubTAN) {
		boolean bRtn = true;
		try {
			String subtan = "";
			if (pSubTAN.length() != 3) {
				bRtn = false;
			} else if (pSubTAN.length() == 3) {
				for (int i = 0; i < 3; i++) {
					if (subtan.charAt(i) <= '@' || subtan.charAt(i) >= '[') {
						bRtn = false;
					}
				}
				char atThree = subtan.charAt(3);
				if (bRtn
						&& (atThree <= '@' || atThree >= '[')
						&& (atThree <= '/' || atThree >= ':')) {
					bRtn = false;
				}
			}
		} catch (IndexOutOfBoundsException ie) {
			bRtn = false;
		} catch (NumberFormatException ie) {
			bRtn = false;
		}
		return bRtn;
	}

	/**
	 * Method to check the TAN. It checks the following aspects
	 * <ol>
	 * <li>Length of the TAN should be 10</li>
	 * <li>First 3 characters of the TAN are checked by isValidSubTan().</li>
	 * <li>Characters 5 to 9 of the TAN should be numeric; their value modulo 7
	 * selects the expected last character ('A' to 'G').</li>
	 * </ol>
	 * The outcome of these checks is overridden; the method returns false only
	 * when characters 5 to 9 of a 10 character TAN are not numeric.
	 * 
	 * This is used to check if input string is a valid TAN Number
	 *
	 * @param TAN
	 * @return boolean value
	 */
	public static boolean isValidTAN(String TAN) {
		boolean bRtn = true;
		try {
			String subtan = "";
			String midSubtan = "";
			String endSubtan = "";
			if (TAN.length() != 10) {
				bRtn = false;
			} else if (TAN.length() == 10) {
				// Index 3 is never read here. For "ABCD12345E": subtan "ABC", midSubtan "12345",
				// endSubtan "E".
				subtan = TAN.substring(0, 3);
				midSubtan = TAN.substring(4, 9);
				endSubtan = TAN.substring(9, 10);
				bRtn = isValidSubTan(subtan);
				for (int iCounter = 0; (bRtn) && (iCounter < 5); iCounter++) {
					if (midSubtan.charAt(iCounter) < '/'
							&& midSubtan.charAt(iCounter) > ':') {
						bRtn = false;
					}
				}
				// parseInt rejects non-digits, which makes this method return false. It also
				// accepts a leading sign, so "+1234" passes. Example: 12345 % 7 = 4, which expects
				// 'E'.
				int checkBit = Integer.parseInt(midSubtan) % 7;
				if (checkBit == 0 && endSubtan.charAt(0) != 'A') {
					bRtn = false;
				} else if (checkBit == 1 && endSubtan.charAt(0) != 'B') {
					bRtn = false;
				} else if (checkBit == 2 && endSubtan.charAt(0) != 'C') {
					bRtn = false;
				} else if (checkBit == 3 && endSubtan.charAt(0) != 'D') {
					bRtn = false;
				} else if (checkBit == 4 && endSubtan.charAt(0) != 'E') {
					bRtn = false;
				} else if (checkBit == 5 && endSubtan.charAt(0) != 'F') {
					bRtn = false;
				} else if (checkBit == 6 && endSubtan.charAt(0) != 'G') {
					bRtn = false;
				}
			}
			// This replaces the result of every check above, a wrong length included. Only an
			// exception caught below yields false; a null TAN throws NullPointerException
			// uncaught.
			bRtn = true;
		} catch (IndexOutOfBoundsException ie) {
			bRtn = false;
		} catch (NumberFormatException ie) {
			bRtn = false;
		}
		return bRtn;
	}

	/**
	 * Method to check whether the date String passed by client is valid or not.
	 * The format has to be dd/mm/yyyy with '/' at positions 2 and 5. Day has to
	 * be numeric between 01-31 and fit the month (31/04, 31/06, 31/09 and 31/11
	 * are rejected), month numeric between 01-12 and year numeric. 29/02 is
	 * only accepted in a leap year.
	 * 
	 * This is used to check if input string is a valid date or not
	 *
	 * @param date
	 * @return
	 */
	public static boolean isValidDate(String date) {
		// Expects dd/MM/yyyy: exactly 10 characters after trimming, with '/' at index 2 and 5.
		// Month must be 1 to 12 and day 1 to 31. Months 4, 6, 9 and 11 allow at most 30 days.
		// February allows 29 only in leap years (divisible by 4, except centuries not divisible by
		// 400).
		boolean bRtn = true;
		int day = 0;
		int month = 0;
		int year = 0;
		boolean isleap = false;
		try {
			String dateStr = date.trim();
			if (dateStr == null) {
				bRtn = false;
			} else if (dateStr.length() != 10) {
				bRtn = false;
			} else if ((dateStr.charAt(2) != '/') || (dateStr.charAt(5) != '/')) {
				bRtn = false;
			} else if (!("".equals(dateStr))) {
				// parseInt accepts a sign, so "+5" as the day parses to 5. Non-digits end in the
				// NumberFormatException catch.
				day = Integer.parseInt(dateStr.substring(0, 2));
				month = Integer.parseInt(dateStr.substring(3, 5));
				year = Integer.parseInt(dateStr.substring(6, 10));

				// The nested checks only ever set false, so a date that reaches none of them stays
				// valid.
				if (month >= 1 && month <= 12) {
					if (day >= 1 && day <= 31) {
						if ((month == 4 || month == 6 || month == 9 || month == 11)
								&& day == 31) {
							bRtn = false;
						} else if (month == 2) {
							// Gregorian rule. 29/02/1900 is rejected (1900 % 400 = 300);
							// 29/02/2000 is accepted.
							isleap = ((year % 4 == 0) && (year % 100 != 0))
									|| (year % 400 == 0); // Feb months leap year calculation.
							if (day > 29 || (day == 29 && !isleap))
								// day of year > number of days in month 28
								bRtn = false;
						}
					} else { // Invalid Day
						bRtn = false;
					}
				} else { // month not in Range
					bRtn = false;
				}
			} else {
				bRtn = true;
			}
		} catch (NumberFormatException ne) {
			bRtn = false;
		} catch (IndexOutOfBoundsException ne) {
			bRtn = false;
		}
		return bRtn;
	}

	/**
	 * Method to check whether the date String is a valid dd/mm/yyyy date, with
	 * the same rules as <b>isValidDate()</b>, and that it is not later than the
	 * current date.
	 * 
	 * This is used to check if input string is a valid date or not
	 *
	 * @param date
	 * @return
	 */
	public static boolean isValidPresentDate(String date) {
		// Same format and range rules as isValidDate. In addition, a date on a later day than
		// today fails.
		boolean bRtn = true;
		int day = 0;
		int month = 0;
		int year = 0;
		boolean isleap = false;
		try {
			String dateStr = date.trim();
			if (dateStr == null) {
				bRtn = false;
			} else if (dateStr.length() != 10) {
				bRtn = false;
			} else if ((dateStr.charAt(2) != '/') || (dateStr.charAt(5) != '/')) {
				bRtn = false;
			} else if (!("".equals(dateStr))) {
				day = Integer.parseInt(dateStr.substring(0, 2));
				month = Integer.parseInt(dateStr.substring(3, 5));
				year = Integer.parseInt(dateStr.substring(6, 10));

				if (month >= 1 && month <= 12) {
					if (day >= 1 && day <= 31) {
						if ((month == 4 || month == 6 || month == 9 || month == 11)
								&& day == 31) {
							bRtn = false;
						} else if (month == 2) {
							isleap = ((year % 4 == 0) && (year % 100 != 0))
									|| (year % 400 == 0); // Feb months leap
															// year calculation.
							if (day > 29 || (day == 29 && !isleap))
								// day of year > number of days in month 28
								bRtn = false;
						}
					} else { // Invalid Day
						bRtn = false;
					}
				} else { // month not in Range
					bRtn = false;
				}
			} else {
				bRtn = true;
			}
			// Runs even after a format failure. The branches above only set false, so this check
			// can never turn a rejection into acceptance.
			Date presentDate = Calendar.getInstance().getTime();
			Calendar presentCal = Calendar.getInstance();
			// The month is zero based, so "03" becomes 2. The given day starts at midnight, so
			// whole days are compared: today and earlier pass, tomorrow fails.
			presentCal.set(year, month - 1, day, 0, 0, 0);
			presentCal.set(Calendar.MILLISECOND, 0);
			Date givenDate = presentCal.getTime();
			if (presentDate.before(givenDate)) {
				bRtn = false;
			}
		} catch (NumberFormatException ne) {
			bRtn = false;
		} catch (IndexOutOfBoundsException ne) {
			bRtn = false;
		}
		return bRtn;
	}

	/**
	 * Method to check whether the date String passed by client is valid or not.
	 * The format has to be dd/mm/yyyy with '/' at positions 2 and 5. Day has to
	 * be numeric between 01-31 and fit the month (31/04, 31/06, 31/09 and 31/11
	 * are rejected), month numeric between 01-12 and year numeric. 29/02 is
	 * only accepted in a leap year.
	 * 
	 * This is used to check valid date or not
	 *
	 * @param date
	 * @return
	 */
	public static boolean isValidDate2(String date) {
		// Same rules as isValidDate.
		boolean bRtn = true;
		int day = 0;
		int month = 0;
		int year = 0;
		boolean isleap = false;
		try {
			String dateStr = date.trim();
			if (dateStr == null) {
				bRtn = false;
			} else if (dateStr.length() != 10) {
				bRtn = false;
			} else if ((dateStr.charAt(2) != '/') || (dateStr.charAt(5) != '/')) {
				bRtn = false;
			} else if (!("".equals(dateStr))) {
				day = Integer.parseInt(dateStr.substring(0, 2));
				month = Integer.parseInt(dateStr.substring(3, 5));
				year = Integer.parseInt(dateStr.substring(6, 10));

				if (month >= 1 && month <= 12) {
					if (day >= 1 && day <= 31) {
						if ((month == 4 || month == 6 || month == 9 || month == 11)
								&& day == 31) {
							bRtn = false;
						} else if (month == 2) {
							isleap = ((year % 4 == 0) && (year % 100 != 0))
									|| (year % 400 == 0); // Feb months leap
															// year calculation.
							if (day > 29 || (day == 29 && !isleap))
								// day of year > number of days in month 28
								bRtn = false;
						}
					} else { // Invalid Day
						bRtn = false;
					}
				} else { // month not in Range
					bRtn = false;
				}
			} else {
				bRtn = true;
			}
		} catch (NumberFormatException ne) {
			bRtn = false;
		} catch (IndexOutOfBoundsException ne) {
			bRtn = false;
		}
		return bRtn;
	}
	

	/**
	 * Method to check whether the amount String passed by client is valid or not.
	 * <b>a) Amount is checking whether it is numeric or not
	 * b)Amount is checking for its desired length...</b>
	 * 
	 * This is used to check if input string is a valid amount or not
	 *
	 * @param amount
	 * @return
	 */
	public static boolean isValidAmt(String amount) {
		// Must parse as a double and be at most 17 characters long. The last two characters are
		// the decimals, and everything before the last three is the integer part, capped at 15.
		// For "1234.50" the parts are "1234" and "50". Fewer than 3 characters makes substring
		// throw, which gives false.
		boolean bRtnValue = true;
		String firstHalf = null;
		String secondHalf = null;
		try {
			// Double.parseDouble also accepts forms such as "1e5", "NaN", "Infinity" and
			// surrounding whitespace. It only rejects; the length checks still apply.
			Double.parseDouble(amount);
			if (amount.length() > 17) {
				bRtnValue = false;
			}
			// Assumes the last three characters are a separator and two decimals. The character at
			// length-3 is never inspected, so "1234.56" and "1234556" both give "1234" and "56".
			// Input shorter than 3 characters makes substring throw, and the method returns false.
			firstHalf = amount.substring(0, amount.length() - 3);
			secondHalf = amount.substring(amount.length() - 2);
			if (secondHalf.length() != 2) {
				bRtnValue = false;
			}
			if (firstHalf.length() > 15) {
				bRtnValue = false;
			}
		} catch (NumberFormatException e) {
			bRtnValue = false;
		} catch (IndexOutOfBoundsException e) {
			bRtnValue = false;
		}
		return bRtnValue;
	}

	/**
	 * Method to check if the quarter String is valid or not.
	 * 
	 * @param quarter
	 * @return
	 */
	public static boolean isValidQuarter(String quarter) {
		// Exact, case-sensitive match; "q1" and " Q1" are rejected.
		if (("Q1".equals(quarter)) || ("Q2".equals(quarter))
				|| ("Q3".equals(quarter)) || ("Q4".equals(quarter))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Method to check if the Receipt Number String is valid or not. It is
	 * invalid if the string length is greater than 8.
	 * 
	 * This is used to check if input string is a valid TDS receipt no or not
	 *
	 * @param receiptNo
	 * @return
	 */
	public static boolean isValidReceiptNoTDS(String receiptNo) {
		// Only the length is checked, at most 8. Digits are not required, and an empty string
		// passes.
		boolean bRtnValue = true;
		try {
			// Only the length is checked, so the empty string passes.
			if (receiptNo.length() > 8) {
				bRtnValue = false;
			}
		} catch (NumberFormatException e) {
			bRtnValue = false;
		}
		return bRtnValue;
	}

	/**
	 * Method to check if the Receipt Number String is valid or not. It is
	 * invalid if the string length is greater than 7.
	 * 
	 * This is used to check if input string is a valid 24G receipt no or not
	 *
	 * @param receiptNo
	 * @return
	 */
	public static boolean isValidReceiptNo24G(String receiptNo) {
		// Only the length is checked, at most 7. Digits are not required, and an empty string
		// passes.
		boolean bRtnValue = true;
		try {
			if (receiptNo.length() > 7) {
				bRtnValue = false;
			}
		} catch (NumberFormatException e) {
			bRtnValue = false;
		}
		return bRtnValue;
	}

	/**
	 * Method to check if the DDO sequence number String is valid or not. It is
	 * invalid if the DDO sequence number is not numeric.
	 * 
	 * This is used to check if entered DDO sequence no is integer or not
	 *
	 * @param sequenceNo
	 * @return
	 */
	public static boolean isValidDDOSequenceNo(String sequenceNo) {
		boolean bRtnValue = true;
		try {
			Integer.parseInt(sequenceNo);
		} catch (NumberFormatException e) {
			bRtnValue = false;
		}
		return bRtnValue;
	}

	/**
	 * Method to check if the BSR code String is valid or not. a) if BSR code is
	 * not numeric b) if string length is >7
	 * 
	 * This is used to check if input string is a valid BSR Code or not
	 *
	 * @param bsrCode
	 * @return
	 */
	public static boolean isValidBSRCode(String bsrCode) {
		// Must parse as an int and be at most 7 characters long, any sign included.
		boolean bRtnValue = true;
		try {
			Integer.parseInt(bsrCode);
			// The sign counts toward the length, so "-123456" passes both checks.
			if (bsrCode.length() > 7) {
				bRtnValue = false;
			}
		} catch (NumberFormatException e) {
			bRtnValue = false;
		}
		return bRtnValue;
	}

	/**
	 * Method to check if the String is changed to the valid Booking status or
	 * not.
	 * 
	 * validate booking status of Summary Payment
	 *
	 * @param bookingStatus
	 * @return
	 */

	public static boolean isValidBookingStatusSummaryPayment(
			String bookingStatus) {
		// Upper case here, unlike the capitalised values in isValidBookingStatusTDS; "Matched" is
		// rejected.
		if (("MATCHED".equals(bookingStatus))
				|| ("UNMATCHED".equals(bookingStatus))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * validate booking status of TDS
	 *
	 * @param bookingStatus
	 * @return boolean
	 */
	public static boolean isValidBookingStatusTDS(String bookingStatus) {
		if (("Booked".equals(bookingStatus))
				|| ("Unbooked".equals(bookingStatus))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Method to check if the Challan Serial Number String is valid or not. It
	 * is invalid if the Challan Serial Number is not numeric.
	 * 
	 * This is used to check if input string is a valid Challan Serial Number
	 *
	 * @param challanSerialNo
	 * @return
	 */
	public static boolean isValidChallanSerialNo(String challanSerialNo) {
		boolean bRtnValue = true;
		try {
			// Any int-parseable value passes, including zero and negatives.
			Integer.parseInt(challanSerialNo);
		} catch (NumberFormatException e) {
			bRtnValue = false;
		}
		return bRtnValue;
	}

	/**
	 * Method to check whether the Name is valid or not. It is invalid if the
	 * string length is greater than 200.
	 * 
	 * This is used to validate name
	 *
	 * @param name
	 * @return
	 */
	public static boolean isValidName(String name) {
		// Only the length is checked, at most 200 characters.
		if (name.length() <= 200) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Method to check whether the valid address is entered or not. It is
	 * invalid if the string length is greater than 200.
	 * 
	 * This is used to validate address
	 *
	 * @param address
	 * @return
	 */
	public static boolean isValidAddress(String address) {
		if (address.length() <= 200) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Method to check the Certificate Number. Only a Certificate Number of
	 * length 7 is checked character by character; false is returned only when
	 * the check fails with an exception.
	 * 
	 * This is used to validate Certificate no
	 *
	 * @param cert
	 * @return
	 */
	public static boolean isValidCertificateno(String cert) {
		boolean bRtnVal = true;
		char chVar;
		int icount;
		try {
			if (cert.length() == 7) {
				for (icount = 0; icount < cert.length(); icount++) {
					chVar = cert.charAt(icount);
					if ((chVar < 'a' && chVar > 'z')
							|| (chVar < 'A' && chVar > 'Z')) {
						bRtnVal = false;
					}
				}
				return bRtnVal;
			}
		} catch (Exception e) {
			bRtnVal = false;
		}
		return bRtnVal;
	}

	/**
	 * This is used to check if input string (assessment year) is correct
	 * according to assessment format.
	 *
	 * @param assessmentYear
	 * @return boolean
	 */
	public static boolean isValidAssessmentYear(String assessmentYear) {
		boolean bRtnValue = true;
		try {
			// Reads characters 2-3 and 5-6 only. For "xx12x13" that is 12 and 13: 12 == 13 - 1, so
			// it is valid. A century rollover such as 99 and 00 compares 99 with -1 and fails.
			String firstYear = assessmentYear.substring(2, 4);
			String secondYear = assessmentYear.substring(5, 7);
			if (Integer.parseInt(firstYear) != Integer.parseInt(secondYear) - 1) {
				bRtnValue = false;
			}
		} catch (NumberFormatException e) {
			bRtnValue = false;
		} catch (IndexOutOfBoundsException e) {
			bRtnValue = false;
		}
		return bRtnValue;
	}

	/**
	 * This is used for validating payment length
	 *
	 * @param nature
	 * @return boolean
	 */
	public static boolean isValidPaymentNature(String nature) {
		boolean bRtnValue = true;
		// Up to 155 characters are accepted, empty included.
		if (nature.length() > 155) {
			bRtnValue = false;
		}
		return bRtnValue;
	}
	
	/**
	 * Method to check whether the String is null, empty or contains only
	 * whitespace.
	 * 
	 * This is used to validate if input is a Empty String or not
	 *
	 * @param pData
	 * @return
	 */
	public static boolean isEmptyString(String pData) {
		boolean bRtn = false;
		int iCounter = 0;
		try {
			// Null and "" both give true. The loop stops at the first non-whitespace character.
			// Character.isWhitespace does not count the non-breaking space U+00A0.
			if (pData != null) {
				bRtn = true;
				while (bRtn && iCounter < pData.length()) {
					bRtn = Character.isWhitespace(pData.charAt(iCounter));
					iCounter++;
				}
			} else {
				bRtn = true;
			}
		} catch (IndexOutOfBoundsException ne) {
			bRtn = true;
		}
		return bRtn;
	}

}
