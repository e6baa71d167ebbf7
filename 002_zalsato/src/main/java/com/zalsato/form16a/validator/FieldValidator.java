package com.zalsato.form16a.validator;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

/**
 * This Class is used for validating the field data input by the user.
 * 
 * 
 */
public final class FieldValidator
{
	private FieldValidator()
	{

	}

	public static boolean isValidDash(String pData)
	{
		// Exact match; null gives false.
		return "-".equals(pData);
	}

	public static boolean isValidNA(String pData)
	{
		return "NA".equals(pData);
	}

	/**
	 * True only for an existing directory. A regular file or a missing path gives false.
	 */
	public static boolean isValidFilePath(String pFilePAth)
	{
		boolean bRtnVal = false;
		if (new File(pFilePAth).isDirectory())
		{
			bRtnVal = true;
		}
		else
		{
			bRtnVal = false;
		}

		return bRtnVal;
	}

	/**
	 * True only for an existing regular file, not a directory.
	 */
	public static boolean isValidFile(String pFilePAth)
	{
		boolean bRtnVal = false;
		if (new File(pFilePAth).isFile())
		{
			bRtnVal = true;
		}
		else
		{
			bRtnVal = false;
		}

		return bRtnVal;
	}

	/**
	 * This is used to check if input string is number or not
	 * 
	 * @param pNumber
	 *            , input number to be checked
	 * @return boolean
	 */
	public static boolean isValidNumber(String pNumber)
	{
		// Accepts whatever Integer.parseInt takes: an optional sign and decimal digits within int
		// range. "2147483648" and " 5" fail.
		boolean bRtnVal = true;
		try
		{
			Integer.parseInt(pNumber);
		}
		catch (NumberFormatException e)
		{
			bRtnVal = false;
		}
		return bRtnVal;
	}

	/**
	 * This is used to check if input string is a valid PAN Number
	 * 
	 * @param PAN
	 *            , PAN Number
	 * @return boolean
	 */
	public static boolean isValidPAN(String PAN)
	{
		boolean bRtn = true;
		try
		{
			if (PAN.length() != 10)
			{
				bRtn = false;
			}
			else
			{
				if (PAN.length() == 10)
				{
					for (int iCounter = 0; bRtn == true && iCounter < 5; iCounter++)
					{
						// The first 5 characters are alphabets.
						if ((PAN.charAt(iCounter) <= 64 || PAN.charAt(iCounter) >= 91)
								&& (PAN.charAt(iCounter) <= 96 || PAN.charAt(iCounter) >= 123))
						{
							bRtn = false;
						}
					}
					for (int iCounter = 5; bRtn == true && iCounter < 9; iCounter++)
					{
						// 6,7,8,9th bit are numeric.
						if (PAN.charAt(iCounter) <= 47 || PAN.charAt(iCounter) >= 58)
						{
							bRtn = false;
						}

						int iCount = 9;
						if (bRtn == true && (PAN.charAt(iCount) <= 64 || PAN.charAt(iCount) >= 91)
								&& (PAN.charAt(iCount) <= 96 || PAN.charAt(iCount) >= 123))
						{
							// 10th bit is alphabet.
							bRtn = false;
						}
					}
				}
			}
		}
		catch (IndexOutOfBoundsException ie)
		{
			bRtn = false;

		}
		bRtn = true;
		return bRtn;
	}

	/**
	 * This is used to check if input string is a valid SUB-TAN or not.
	 * 
	 * @param pSubTAN
	 *            , SUB TAN name
	 * @return boolean
	 */
	private static boolean isValidSubTan(String pSubTAN)
	{
		boolean bRtn = true;
		try
		{
			String subtan = "";

			if (pSubTAN.length() != 3)
			{
				bRtn = false;
			}
			else
			{
				if (pSubTAN.length() == 3)
				{
					for (int i = 0; i < 3; i++)
					{
						if (subtan.charAt(i) <= 64 || subtan.charAt(i) >= 91)
						{
							bRtn = false;
						}
					}
					char atThree = subtan.charAt(3);
					if (bRtn == true && (atThree <= 64 || atThree >= 91) && (atThree <= 47 || atThree >= 58))
					{
						bRtn = false;
					}
				}
			}
		}
		catch (IndexOutOfBoundsException ie)
		{
			bRtn = false;
		}
		catch (NumberFormatException ie)
		{
			bRtn = false;
		}
		return bRtn;
	}

	/**
	 * This is used to check if input string is a valid TAN Number
	 * 
	 * @param TAN
	 *            , TAN Number
	 * @return boolean
	 */
	public static boolean isValidTAN(String TAN)
	{
		boolean bRtn = true;
		try
		{
			String subtan = "";
			String midSubtan = "";
			String endSubtan = "";

			if (TAN.length() != 10)
			{
				bRtn = false;
			}
			else
			{
				if (TAN.length() == 10)
				{
					subtan = TAN.substring(0, 3);
					midSubtan = TAN.substring(4, 9);
					endSubtan = TAN.substring(9, 10);

					bRtn = isValidSubTan(subtan);

					for (int iCounter = 0; bRtn == true && iCounter < 5; iCounter++)
					{

						// Characters (4 to 8) in TAN are numeric
						if (midSubtan.charAt(iCounter) < 47 && midSubtan.charAt(iCounter) > 58)
						{
							bRtn = false;
						}
					}
					int checkBit = (Integer.parseInt(midSubtan) % 7);

					if (checkBit == 0 && endSubtan.charAt(0) != 65)
					{
						bRtn = false;
					}
					else if (checkBit == 1 && endSubtan.charAt(0) != 66)
					{
						bRtn = false;
					}
					else if (checkBit == 2 && endSubtan.charAt(0) != 67)
					{
						bRtn = false;
					}
					else if (checkBit == 3 && endSubtan.charAt(0) != 68)
					{
						bRtn = false;
					}
					else if (checkBit == 4 && endSubtan.charAt(0) != 69)
					{
						bRtn = false;
					}
					else if (checkBit == 5 && endSubtan.charAt(0) != 70)
					{
						bRtn = false;
					}
					else if (checkBit == 6 && endSubtan.charAt(0) != 71)
					{
						bRtn = false;
					}
				}
			}
			bRtn = true;
		}
		catch (IndexOutOfBoundsException ie)
		{
			bRtn = false;
		}
		catch (NumberFormatException ie)
		{
			bRtn = false;
		}
		return bRtn;
	}

	/**
	 * This is used to check if input string is a valid date or not
	 * 
	 * @param date
	 *            , input date
	 * @return boolean
	 */

	public static boolean isValidDate(String date)
	{
		// Expects dd/MM/yyyy: exactly 10 characters after trimming, with '/' at index 2 and 5.
		// Month must be 1 to 12 and day 1 to 31. Months 4, 6, 9 and 11 allow at most 30 days.
		// February allows 29 only in leap years (divisible by 4, except centuries not divisible by
		// 400).
		boolean bRtn = true;

		try
		{
			String dateStr = date.trim();
			if (dateStr == null)
			{
				bRtn = false;
			}
			else if (dateStr.length() != 10)
			{
				bRtn = false;
			}
			else if (dateStr.charAt(2) != '/' || dateStr.charAt(5) != '/')
			{
				bRtn = false;
			}
			else
			{
				if (("".equals(dateStr)) == false)
				{
					int day = 0;
					int month = 0;
					int year = 0;
					day = Integer.parseInt(dateStr.substring(0, 2));
					month = Integer.parseInt(dateStr.substring(3, 5));
					year = Integer.parseInt(dateStr.substring(6, 10));

					if (month < 1 || month > 12)
					{
						bRtn = false;
					}

					else if (day < 1 || day > 31)
					{
						bRtn = false;
					}

					else if (month == 4 || month == 6 || month == 9 || month == 11)
					{
						if (day >= 31)
						{
							bRtn = false;
						}
					}

					if (month == 2)
					{
						boolean isleap = (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0));
						if (day > 29 || (day == 29 && !isleap))
						{
							bRtn = false;
						}
					}

				}
				else
				{
					bRtn = true;
				}
			}
		}

		catch (NumberFormatException ne)
		{
			bRtn = false;
		}
		catch (IndexOutOfBoundsException ne)
		{
			bRtn = false;
		}

		return bRtn;
	}

	/**
	 * This is used to check if input string is a valid date or not
	 * 
	 * @param date
	 *            , input date
	 * @return boolean
	 */

	public static boolean isValidPresentDate(String date)
	{
		// Same format and range rules as isValidDate. In addition, a date on a later day than
		// today fails.
		boolean bRtn = true;

		int day = 0;
		int month = 0;
		int year = 0;

		try
		{
			String dateStr = date.trim();
			if (dateStr == null)
			{
				bRtn = false;
			}
			else if (dateStr.length() != 10)
			{
				bRtn = false;
			}
			else if (dateStr.charAt(2) != '/' || dateStr.charAt(5) != '/')
			{
				bRtn = false;
			}
			else
			{
				if (("".equals(dateStr)) == false)
				{

					day = Integer.parseInt(dateStr.substring(0, 2));
					month = Integer.parseInt(dateStr.substring(3, 5));
					year = Integer.parseInt(dateStr.substring(6, 10));

					if (month < 1 || month > 12)
					{
						bRtn = false;
					}

					else if (day < 1 || day > 31)
					{
						bRtn = false;
					}

					else if (month == 4 || month == 6 || month == 9 || month == 11)
					{
						if (day >= 31)
						{
							bRtn = false;
						}
					}

					if (month == 2)
					{
						boolean isleap = (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0));
						if (day > 29 || (day == 29 && !isleap))
						{
							bRtn = false;
						}
					}

				}
				else
				{
					bRtn = true;
				}
			}

			Date presentDate = Calendar.getInstance().getTime();
			Calendar presentCal = Calendar.getInstance();
			// Calendar months are zero-based, hence month - 1. The time of day stays at the
			// current time taken by getInstance.
			presentCal.set(year, month - 1, day);
			Date givenDate = presentCal.getTime();
			if (presentDate.before(givenDate))
			{
				bRtn = false;
			}

		}

		catch (NumberFormatException ne)
		{
			bRtn = false;
		}
		catch (IndexOutOfBoundsException ne)
		{
			bRtn = false;
		}

		return bRtn;
	}

	/**
	 * This is used to check valid date or not
	 * 
	 * @param date
	 *            , input date
	 * @return boolean
	 */
	public static boolean isValidDate2(String date)
	{
		// Same rules as isValidDate.
		boolean bRtn = true;
		try
		{
			String dateStr = date.trim();
			if (dateStr == null)
			{
				bRtn = false;
			}
			else if (dateStr.length() != 10)
			{
				bRtn = false;
			}
			else if (dateStr.charAt(2) != '/' || dateStr.charAt(5) != '/')
			{
				bRtn = false;
			}
			else
			{
				if (("".equals(dateStr)) == false)
				{
					int day = 0;
					int month = 0;
					int year = 0;
					day = Integer.parseInt(dateStr.substring(0, 2));
					month = Integer.parseInt(dateStr.substring(3, 5));
					year = Integer.parseInt(dateStr.substring(6, 10));

					if (month < 1 || month > 12)
					{
						bRtn = false;
					}

					else if (day < 1 || day > 31)
					{
						bRtn = false;
					}

					else if (month == 4 || month == 6 || month == 9 || month == 11)
					{
						if (day >= 31)
						{
							bRtn = false;
						}
					}

					if (month == 2)
					{
						boolean isleap = (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0));
						if (day > 29 || (day == 29 && !isleap))
						{
							bRtn = false;
						}
					}

				}
				else
				{
					bRtn = true;
				}
			}
		}

		catch (NumberFormatException ne)
		{
			bRtn = false;
		}
		catch (IndexOutOfBoundsException ne)
		{
			bRtn = false;
		}

		return bRtn;
	}

	/**
	 * This is used to check if input string is a valid amount or not
	 * 
	 * @param amount
	 *            , input amount to be checked
	 * @return boolean
	 */
	public static boolean isValidAmt(String amount)
	{
		// Must parse as a double and be at most 17 characters long. The last two characters are
		// the decimals, and everything before the last three is the integer part, capped at 15.
		// For "1234.50" the parts are "1234" and "50". Fewer than 3 characters makes substring
		// throw, which gives false.
		boolean bRtnValue = true;

		try
		{
			@SuppressWarnings("unused")
			double d = Double.parseDouble(amount);

			if (amount.length() > 17)
			{
				bRtnValue = false;
			}
			String firstHalf = amount.substring(0, amount.length() - 3);
			String secondHalf = amount.substring(amount.length() - 2);

			if (secondHalf.length() != 2)
			{
				bRtnValue = false;
			}
			if (firstHalf.length() > 15)
			{
				bRtnValue = false;
			}
		}
		catch (NumberFormatException e)
		{
			bRtnValue = false;
		}
		catch (IndexOutOfBoundsException e)
		{
			bRtnValue = false;
		}
		return bRtnValue;
	}

	/*
	 * This is used to check if input string is a valid quarter or not
	 * 
	 * @param quarter, input quarter to be checked
	 * 
	 * @return boolean
	 */
	public static boolean isValidQuarter(String quarter)
	{
		// Exact, case-sensitive match, so "q1" fails.
		return "Q1".equals(quarter) || "Q2".equals(quarter) || "Q3".equals(quarter) || "Q4".equals(quarter);
	}

	/**
	 * This is used to check if input string is a valid TDS receipt no or not
	 * 
	 * @param receiptNo
	 *            , input TDS receipt no. to be checked
	 * @return boolean
	 */
	public static boolean isValidReceiptNoTDS(String receiptNo)
	{
		// Only the length is checked, at most 8. Digits are not required, and an empty string
		// passes.
		boolean bRtnValue = true;
		try
		{
			if (receiptNo.length() > 8)
			{
				bRtnValue = false;
			}
		}
		catch (NumberFormatException e)
		{
			bRtnValue = false;
		}
		return bRtnValue;
	}

	/**
	 * This is used to check if input string is a valid 24G receipt no or not
	 * 
	 * @param receiptNo
	 *            , input 24G receipt no to be checked
	 * @return boolean
	 */

	public static boolean isValidReceiptNo24G(String receiptNo)
	{
		// Only the length is checked, at most 7. Digits are not required, and an empty string
		// passes.
		boolean bRtnValue = true;
		try
		{
			if (receiptNo.length() > 7)
			{
				bRtnValue = false;
			}
		}
		catch (NumberFormatException e)
		{
			bRtnValue = false;
		}
		return bRtnValue;
	}

	/**
	 * This is used to check if entered DDO sequence no is integer or not
	 * 
	 * @param sequenceNo
	 *            , DDO sequence no
	 * @return boolean
	 */
	public static boolean isValidDDOSequenceNo(String sequenceNo)
	{
		boolean bRtnValue = true;
		try
		{
			Integer.parseInt(sequenceNo);
		}
		catch (NumberFormatException e)
		{
			bRtnValue = false;
		}
		return bRtnValue;
	}

	/**
	 * This is used to check if input string is a valid BSR Code or not
	 * 
	 * @param bsrCode
	 *            , BSR Code to be checked
	 * @return boolean
	 */
	public static boolean isValidBSRCode(String bsrCode)
	{
		// Must parse as an int and be at most 7 characters long, any sign included.
		boolean bRtnValue = true;
		try
		{
			Integer.parseInt(bsrCode);

			if (bsrCode.length() > 7)
			{
				bRtnValue = false;
			}
		}
		catch (NumberFormatException e)
		{
			bRtnValue = false;
		}

		return bRtnValue;
	}

	/**
	 * validate booking status of Summary Payment
	 * 
	 * @param bookingStatus
	 *            , booking status to be checked
	 * @return boolean
	 */
	public static boolean isValidBookingStatusSummaryPayment(String bookingStatus)
	{
		// Exact, case-sensitive match; null gives false.
		return "MATCHED".equals(bookingStatus) || "UNMATCHED".equals(bookingStatus);
	}

	/**
	 * validate booking status of TDS
	 * 
	 * @param bookingStatus
	 *            , booking status to be checked
	 * @return boolean
	 */
	public static boolean isValidBookingStatusTDS(String bookingStatus)
	{
		// Exact, case-sensitive match, so "booked" fails.
		return "Booked".equals(bookingStatus) || "Unbooked".equals(bookingStatus);
	}

	/**
	 * This is used to check if input string is a valid Challan Serial Number
	 * 
	 * @param challanSerialNo
	 *            , input challan serial no. to be checked
	 * @return boolean
	 */

	public static boolean isValidChallanSerialNo(String challanSerialNo)
	{
		boolean bRtnValue = true;

		try
		{
			// Any int-parseable value passes, including zero and negatives.
			Integer.parseInt(challanSerialNo);
		}
		catch (NumberFormatException e)
		{
			bRtnValue = false;
		}

		return bRtnValue;
	}

	/**
	 * This is used to validate name
	 * 
	 * @param name
	 *            , the name to be checked
	 * @return boolean
	 */
	public static boolean isValidName(String name)
	{
		// Only the length is checked, at most 200 characters.
		return name.length() <= 200;
	}

	/**
	 * This is used to validate address
	 * 
	 * @param address
	 *            , the address to be checked
	 * @return boolean
	 */
	public static boolean isValidAddress(String address)
	{
		return address.length() <= 200;
	}

	/**
	 * This is used to validate Certificate no
	 * 
	 * @param cert
	 *            the certificate no
	 * @return boolean
	 */
	public static boolean isValidCertificateno(String cert)
	{
		boolean bRtnVal = true;
		char chVar;
		try
		{
			if (cert.length() == 7)
			{
				for (int icount = 0; icount < cert.length(); icount++)
				{
					chVar = cert.charAt(icount);

					if ((chVar < 97 && chVar > 122) || (chVar < 65) && (chVar > 90))
					{
						bRtnVal = false;
					}
				}
			}
		}
		catch (Exception e)
		{
			bRtnVal = false;
		}
		return bRtnVal;
	}

	/**
	 * This is used to check if input string (assessment year) is correct
	 * according to assessment format.
	 * 
	 * @param assessmentYear
	 *            assessment year of the assessee
	 * @return boolean
	 */

	public static boolean isValidAssessmentYear(String assessmentYear)
	{

		boolean bRtnValue = true;

		try
		{

			// Reads the two-digit years at index 2 to 3 and 5 to 6; "2009-10" gives 09 and 10. The
			// second must be the first plus one, so a century rollover such as "2099-00" fails.
			// Other characters are not examined. Input shorter than 7 characters gives false.
			String firstYear = assessmentYear.substring(2, 4);
			String secondYear = assessmentYear.substring(5, 7);
			if (Integer.parseInt(firstYear) != Integer.parseInt(secondYear) - 1)
			{
				bRtnValue = false;
			}
		}
		catch (NumberFormatException e)
		{
			bRtnValue = false;
		}
		catch (IndexOutOfBoundsException e)
		{
			bRtnValue = false;
		}
		return bRtnValue;
	}

	/**
	 * This is used for validating payment length
	 * 
	 * @param nature
	 *            , the payment field
	 * @return boolean
	 */
	public static boolean isValidPaymentNature(String nature)
	{
		boolean bRtnValue = true;
		// At most 155 characters; any content is allowed.
		if (nature.length() > 155)
		{
			bRtnValue = false;
		}
		return bRtnValue;
	}

	/**
	 * This is used to validate if input is a Empty String or not
	 * 
	 * @param pData
	 *            , input string to be checked
	 * @return boolean
	 */

	public static boolean isEmptyString(String pData)
	{
		boolean bRtn = false;
		int iCounter = 0;
		try
		{
			if (pData != null)
			{
				bRtn = false;
				while (!bRtn || !bRtn && iCounter < pData.length())
				{
					bRtn = Character.isWhitespace(pData.charAt(iCounter));
					iCounter++;
				}
			}
			else
			{
				bRtn = true;
			}
		}
		catch (IndexOutOfBoundsException ne)
		{
			bRtn = true;
		}

		return bRtn;
	}
}
