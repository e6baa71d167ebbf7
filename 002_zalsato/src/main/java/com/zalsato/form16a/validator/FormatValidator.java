package com.zalsato.form16a.validator;

import com.zalsato.form16a.beans.Form16ADeducteeBean;
import com.zalsato.form16a.error.ErrorFileGenerator;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * This class is used for validation of count present in all the header record
 * with the actual count present in the pan detail record.
 */
public final class FormatValidator {
	
	/**
	 * All members are static; the class is not instantiated.
	 */
	private FormatValidator() {
	}

	/**
	 * This text is appended straight after the count messages, giving for example "...is 47.No of
	 * columns present:45".
	 */
	private static String noOfColl = ".No of columns present:";

	private static String incorrectFormat = "Incorrect Format Of Header Counts";

	/**
	 * This method checks if the record type present in a record is valid.
	 * 
	 * @param lineNo
	 *            line no of header.
	 * @param header
	 *            record type present in file.
	 * @throws IOException
	 * @return boolean returns true if record type is valid else returns false.
	 */
	public static boolean validateRecordType(String lineNo, String header)
			throws IOException {
		boolean bRtnVal = true;

		// Only PH, L1, L2, L3 and L4 are accepted. The comparison is case-sensitive, and null is
		// rejected.
		if (!"PH".equals(header) && !"L1".equals(header)
				&& !"L2".equals(header) && !"L4".equals(header)
				&& !"L3".equals(header)) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Record Type");

			bRtnVal = false;
		} else {
			bRtnVal = true;
		}
		return bRtnVal;

	}

	/**
	 * This method checks the format of FH header present in the file.
	 * 
	 * @param headerLine
	 *            actual header present in file.
	 * @throws IOException
	 * @return boolean returns true if header is valid else returns false.
	 */
	public static boolean validateHeader(String headerLine) throws IOException {
		boolean bRtnVal = true;
		try {
			// A null line returns false without writing to the error file.
			if (headerLine == null) {
				bRtnVal = false;

			} else {
				// With returnDelims true, each caret is its own token, but an empty field between
				// two carets adds no token. For example, "FH^a^^b" gives FH, ^, a, ^, ^, b, which
				// is 6 tokens.
				StringTokenizer strToken = new StringTokenizer(headerLine, "^",
						true);
				int count = 0;
				String header = null;

				while (strToken.hasMoreTokens()) {

					count++;
					String value = strToken.nextToken();
					// Token 3 is the second field only when the first field is not empty. For
					// example, "1^FH^..." gives "FH".
					if (count == 3) {
						header = value;
					}

				}

				// 47 tokens corresponds to 24 non-empty fields and 23 carets. Each empty field
				// lowers the count by one.
				if (count != Integer
						.parseInt("47")) {
					ErrorFileGenerator
							.writeToErrorFile("1",
									"Invalid no of columns present in header.Excepted columns(including carets) is 47"
											+ noOfColl + count);
					bRtnVal = false;

				} else {
					// The type is checked only once the count matches, so a wrong count reports
					// just the column error.
					if (!"FH".equals(header)) {
						ErrorFileGenerator
								.writeToErrorFile("1",
										"Invalid Header");
						bRtnVal = false;

					}

				}

			}
		} catch (NumberFormatException e) {
			ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile("1", incorrectFormat);
			bRtnVal = false;

		} catch (IndexOutOfBoundsException e) {
			ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile("1", incorrectFormat);
			bRtnVal = false;
		} catch (NoSuchElementException ne) {
			ErrorFileGenerator.error(ne);
			ErrorFileGenerator.writeToErrorFile("1", incorrectFormat);
			bRtnVal = false;
		}
		return bRtnVal;

	}

	/**
	 * This method checks the format of PAN header present in the file.
	 * 
	 * @param line
	 *            actual header present in file.
	 * @param lineNo
	 *            line no of header.
	 * @throws IOException
	 * @return boolean returns true if header is valid else returns false.
	 */
	public static boolean validatePanHeader(String line, String lineNo)
			throws IOException {
		boolean bRtn = true;

		try {
			if (line == null) {
				bRtn = false;

			} else {
				StringTokenizer strToken = new StringTokenizer(line, "^", true);
				int count = 0;

				while (strToken.hasMoreTokens()) {

					count++;
					strToken.nextToken();
				}

				// 37 tokens is 19 non-empty fields with 18 carets.
				if (count != Integer.parseInt("37")) {
					ErrorFileGenerator
							.writeToErrorFile(lineNo,
									"Invalid no of columns present in pan header.Excepted columns(including carets) is 37"
											+ noOfColl + count);
					bRtn = false;

				}
			}
		} catch (NumberFormatException e) {
			ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile(lineNo, incorrectFormat);
			bRtn = false;

		} catch (IndexOutOfBoundsException e) {
			ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile(lineNo, incorrectFormat);
			bRtn = false;
		} catch (NoSuchElementException ne) {
			ErrorFileGenerator.error(ne);
			ErrorFileGenerator.writeToErrorFile(lineNo, incorrectFormat);
			bRtn = false;
		}
		return bRtn;

	}

	/**
	 * This method checks if count of L1,L2,L3 and L4 in pan header if matched
	 * with the actual count present in the records.
	 * 
	 * @param lineNo
	 *            line no of header.
	 * @param fileName
	 *            name of the input file.
	 * @param deductee
	 *            deductee bean holding header counts and records.
	 * @throws IOException
	 * @return boolean true returns true if count in header matches with actual
	 *         count else returns false.
	 */

	public static boolean validatePanCount(String lineNo, String fileName,
			Form16ADeducteeBean deductee) throws IOException {
		boolean bRtnVal = true;
		try {
			// A null or non-numeric count makes parseInt throw NumberFormatException, which is
			// reported as incorrectFormat.
			String l1CountHeader = deductee.getCountL1();
			String l2CountHeader = deductee.getCountL2();

			// The L3 and L4 header counts are compared as one total. For example, 2 and 3 must
			// match 5 records across the without-challan and with-challan lists.
			String l3l4CountHeader = String.valueOf(Integer
					.parseInt(deductee.getCountL3Deposited())
					+ Integer.parseInt(deductee.getCountL4Deposited()));
			int actuall1 = deductee.getPdfSummaryPaymentList().size();
			int actuall2 = deductee.getPdfSummaryTaxDeductedList().size();
			int actuall3l4Count = deductee.getTdsWithoutChallanList().size()
					+ deductee.getTdsWithChallanList().size();

			// The checks run L1, then L3 plus L4, then L2. Only the first mismatch is written.
			if (Integer.parseInt(l1CountHeader) != actuall1) {
				ErrorFileGenerator
						.writeToErrorFile(
								lineNo,
								fileName,
								"Count of summary payment in header does not match with actual count");
				bRtnVal = false;

			} else if (Integer.parseInt(l3l4CountHeader) != actuall3l4Count) {
				ErrorFileGenerator
						.writeToErrorFile(
								lineNo,
								fileName,
								"Count of details of tax deducted and deposited in the central government account through chalan in the header does not match with actual count");
				bRtnVal = false;

			} else if (Integer.parseInt(l2CountHeader) != actuall2) {
				ErrorFileGenerator
						.writeToErrorFile(
								lineNo,
								fileName,
								"Count of details of Summary of tax deducted at source in respect of deducteein the header does not match with actual count");
				bRtnVal = false;

			}

		} catch (NumberFormatException e) {
			ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile(lineNo, fileName,
					incorrectFormat);
			bRtnVal = false;

		} catch (IndexOutOfBoundsException e) {
			ErrorFileGenerator.error(e);
			ErrorFileGenerator.writeToErrorFile(lineNo, fileName,
					incorrectFormat);
			bRtnVal = false;
		} catch (NoSuchElementException ne) {
			ErrorFileGenerator.error(ne);
			ErrorFileGenerator.writeToErrorFile(lineNo, fileName,
					incorrectFormat);
			bRtnVal = false;
		}
		return bRtnVal;

	}

	/**
	 * This method checks the format of summary payment header present in the
	 * file.
	 * 
	 * @param line
	 *            actual header present in file.
	 * @param lineNo
	 *            line no of header.
	 * @throws IOException
	 * @return boolean returns true if header is valid else returns false.
	 */
	public static boolean validateSummaryPaymentHeader(String line,
			String lineNo) throws IOException {
		boolean bRtnVal = true;
		if (line != null) {
			try {
				StringTokenizer strToken = new StringTokenizer(line, "^", true);
				int count = 0;

				while (strToken.hasMoreTokens()) {

					count++;
					strToken.nextToken();
				}

				// 15 tokens is 8 non-empty fields with 7 carets.
				if (count != Integer.parseInt("15")) {
					ErrorFileGenerator
							.writeToErrorFile(lineNo,
									"Invalid no of columns present in summary header.Excepted columns(including carets) is 15"
											+ noOfColl + count);
					bRtnVal = false;

				}
			} catch (NumberFormatException e) {
				ErrorFileGenerator.error(e);
				ErrorFileGenerator.writeToErrorFile(lineNo, incorrectFormat);
				bRtnVal = false;

			} catch (IndexOutOfBoundsException e) {
				ErrorFileGenerator.error(e);
				ErrorFileGenerator.writeToErrorFile(lineNo, incorrectFormat);
				bRtnVal = false;
			} catch (NoSuchElementException ne) {
				ErrorFileGenerator.error(ne);
				ErrorFileGenerator.writeToErrorFile(lineNo, incorrectFormat);
				bRtnVal = false;
			}
		} else {
			// A null line returns false without writing to the error file.
			bRtnVal = false;

		}
		return bRtnVal;

	}

	/**
	 * This method checks the format of TDS in respect of deductee header
	 * present in the file.
	 * 
	 * @param line
	 *            actual header present in file.
	 * @param lineNo
	 *            line no of header.
	 * @throws IOException
	 * @return boolean returns true if header is valid else returns false.
	 */
	public static boolean validateTDSDeducteeHeader(String line, String lineNo)
			throws IOException {
		boolean bRtnVal = true;
		if (line != null) {
			try {
				StringTokenizer strToken = new StringTokenizer(line, "^", true);

				int count = 0;

				while (strToken.hasMoreTokens()) {

					count++;
					strToken.nextToken();
				}

				// This uses the same 15-token layout as the summary payment header.
				if (count != Integer.parseInt("15")) {
					ErrorFileGenerator
							.writeToErrorFile(lineNo,
									"Invalid no of columns present in TDS in respect of deductee header.Excepted columns(including carets) is 15"
											+ noOfColl + count);
					bRtnVal = false;
				}
			} catch (NumberFormatException e) {
				ErrorFileGenerator.error(e);
				ErrorFileGenerator.writeToErrorFile(lineNo, incorrectFormat);
				bRtnVal = false;

			} catch (IndexOutOfBoundsException e) {
				ErrorFileGenerator.error(e);
				ErrorFileGenerator.writeToErrorFile(lineNo, incorrectFormat);
				bRtnVal = false;
			} catch (NoSuchElementException ne) {
				ErrorFileGenerator.error(ne);
				ErrorFileGenerator.writeToErrorFile(lineNo, incorrectFormat);
				bRtnVal = false;
			}

		} else {
			bRtnVal = false;

		}
		return bRtnVal;

	}

	/**
	 * This method checks the format of TDS deducted through challan header
	 * present in the file.
	 * 
	 * @param line
	 *            actual header present in file.
	 * @param lineNo
	 *            line no of header.
	 * @throws IOException
	 * @return boolean returns true if header is valid else returns false.
	 */
	public static boolean validateTaxChallanHeader(String line, String lineNo)
			throws IOException {
		boolean bRtnVal = true;
		if (line != null) {
			try {

				StringTokenizer strToken = new StringTokenizer(line, "^", true);

				int count = 0;

				while (strToken.hasMoreTokens()) {

					count++;
					strToken.nextToken();
				}

				// 17 tokens is 9 non-empty fields with 8 carets.
				if (count != Integer.parseInt("17")) {
					ErrorFileGenerator
							.writeToErrorFile(lineNo,
									"Invalid no of columns present in TDS deducted through challan header.Excepted columns(including carets) is 17"
											+ noOfColl + count);
					bRtnVal = false;

				}

			} catch (NumberFormatException e) {
				ErrorFileGenerator.error(e);
				ErrorFileGenerator.writeToErrorFile(lineNo, incorrectFormat);
				bRtnVal = false;

			} catch (IndexOutOfBoundsException e) {
				ErrorFileGenerator.error(e);
				ErrorFileGenerator.writeToErrorFile(lineNo, incorrectFormat);
				bRtnVal = false;
			} catch (NoSuchElementException ne) {
				ErrorFileGenerator.error(ne);
				ErrorFileGenerator.writeToErrorFile(lineNo, incorrectFormat);
				bRtnVal = false;
			}
		} else {
			bRtnVal = false;

		}
		return bRtnVal;

	}

	/**
	 * This method checks the format of TDS deducted through voucher header
	 * present in the file.
	 * 
	 * @param line
	 *            actual header present in file.
	 * @param lineNo
	 *            line no of header.
	 * @throws IOException
	 * @return boolean returns true if header is valid else returns false.
	 */
	public static boolean validateTaxVoucherHeader(String line, String lineNo)
			throws IOException {
		boolean bRtnVal = true;
		if (line != null) {

			try {

				StringTokenizer strToken = new StringTokenizer(line, "^", true);

				int count = 0;

				while (strToken.hasMoreTokens()) {

					count++;
					strToken.nextToken();
				}

				// This uses the same 17-token layout as the challan header.
				if (count != Integer.parseInt("17")) {
					ErrorFileGenerator
							.writeToErrorFile(lineNo,
									"Invalid no of columns present in TDS deducted through voucher header. Excepted columns(including carets) is 17"
											+ noOfColl + count);
					bRtnVal = false;

				}
			} catch (NumberFormatException e) {
				ErrorFileGenerator.error(e);
				ErrorFileGenerator.writeToErrorFile(lineNo, incorrectFormat);
				bRtnVal = false;

			} catch (IndexOutOfBoundsException e) {
				ErrorFileGenerator.error(e);
				ErrorFileGenerator.writeToErrorFile(lineNo, incorrectFormat);
				bRtnVal = false;
			} catch (NoSuchElementException ne) {
				ErrorFileGenerator.error(ne);
				ErrorFileGenerator.writeToErrorFile(lineNo, incorrectFormat);
				bRtnVal = false;
			}

		} else {
			bRtnVal = false;

		}
		return bRtnVal;

	}

	/**
	 * This method checks the count of pan records given in the 20th field of
	 * the header against the actual count.
	 * 
	 * @param headerLine
	 *            actual header present in file.
	 * @param size
	 *            actual no of pan records present in file.
	 * @throws IOException
	 * @return boolean returns true if count matches else returns false.
	 */

	public static boolean validateHeaderCount(String headerLine, int size)
			throws IOException {
		boolean bRtnVal = true;
		if (headerLine != null) {
			try {

				// Here carets are not returned and empty fields yield no token, so the 20th token
				// is the 20th non-empty field.
				StringTokenizer strToken = new StringTokenizer(headerLine, "^",
						false);

				int count = 0;

				while (strToken.hasMoreTokens()) {

					count++;
					String value = strToken.nextToken();
					// A line with fewer than 20 tokens is never compared, and the result stays
					// true.
					if (count == 20) {
						// A non-numeric 20th value throws NumberFormatException and is reported as
						// incorrectFormat.
						if (Integer.parseInt(value) != size) {

							ErrorFileGenerator
									.writeToErrorFile(
											"1",
											"Count of total number of pan records in header is not equal to actual count");
							bRtnVal = false;
						} else {
							bRtnVal = true;

						}

					}
				}
			} catch (NumberFormatException e) {
				ErrorFileGenerator.error(e);
				ErrorFileGenerator.writeToErrorFile("1", incorrectFormat);
				bRtnVal = false;

			} catch (IndexOutOfBoundsException e) {
				ErrorFileGenerator.error(e);
				ErrorFileGenerator.writeToErrorFile("1", incorrectFormat);
				bRtnVal = false;
			} catch (NoSuchElementException ne) {
				ErrorFileGenerator.error(ne);
				ErrorFileGenerator.writeToErrorFile("1", incorrectFormat);
				bRtnVal = false;
			}
		} else {
			bRtnVal = false;

		}
		return bRtnVal;

	}

}
