package com.zalsato.form16a.validator;

import com.zalsato.form16a.beans.Form16ADeducteeBean;
import com.zalsato.form16a.beans.Form16ADeductorBean;
import com.zalsato.form16a.beans.PDFSummaryPaymentBean;
import com.zalsato.form16a.beans.PDFSummaryTaxDeductedBean;
import com.zalsato.form16a.beans.PDFTDSWithChallanBean;
import com.zalsato.form16a.beans.PDFTDSWithoutChallanBean;
import com.zalsato.form16a.beans.UtilityMode;
import com.zalsato.form16a.error.ErrorFileGenerator;

import java.io.IOException;

/**
 * Static facade that checks one parsed record at a time. Structural checks go to FormatValidator
 * and per-field checks go to FieldValidator. Every field-checking method here reports at most one
 * message per call: the first field that fails, in the order the checks are written. Reordering
 * the checks changes which message a user sees for a record with several bad fields.
 */
public final class ValidationManager {

	/**
	 * Only static methods are offered, so the class is never instantiated.
	 */
	private ValidationManager() {
	}

	/**
	 * The method validates the given Record Type
	 * 
	 * @param lineNo
	 *            The Line No for which the validation message will be written to
	 *            the error file
	 * @param header
	 *            The Record Type Field received from the line
	 * @return boolean. The boolean value is true if a valid record type and
	 *         false otherwise
	 * @throws IOException
	 *             Throws Exception if file access error
	 */
	public static boolean validateRecordType(String lineNo, String header)
			throws IOException {
		return FormatValidator.validateRecordType(lineNo, header);
	}

	/**
	 * The method validates the header line
	 * 
	 * @param headerLine
	 *            The Header Line
	 * @return boolean. The boolean value is true if the header line is
	 *         valid and false otherwise
	 * @throws IOException
	 *             Throws Exception if file access error
	 */
	public static boolean validateHeader(String headerLine) throws IOException {
		return FormatValidator.validateHeader(headerLine);
	}

	/**
	 * The method validates the PAN Detail line
	 * 
	 * @param line
	 *            The string representation of the PAN Detail Line
	 * @param lineNo
	 *            The Line No for which the validation message will be written to
	 *            the error file
	 * @return boolean. The boolean value is true if the PAN Detail line is
	 *         valid and false otherwise
	 * @throws IOException
	 *             Throws Exception if file access error
	 */
	public static boolean validatePanHeader(String line, String lineNo)
			throws IOException {
		return FormatValidator.validatePanHeader(line, lineNo);
	}

	/**
	 * The method validates the number of records in a PAN data
	 * 
	 * @param lineNo
	 *            The Line No for which the validation message will be written to
	 *            the error file
	 * @param fileName
	 *            The name of the file being validated
	 * @param deductee
	 *            The Deductee Bean
	 * @return boolean. The boolean value is true if the PAN Detail Record count
	 *         is valid. Else return false
	 * @throws IOException
	 *             Throws Exception if file access error
	 */
	public static boolean validatePanCount(String lineNo, String fileName,
			Form16ADeducteeBean deductee) throws IOException {
		// Paired with validateF16PanCount; the caller picks the variant that matches the report
		// type.
		return (FormatValidator.validatePanCount(lineNo, fileName, deductee));
	}

	/**
	 * The method validates the number of records in a PAN data for Form 16
	 * report type
	 * 
	 * @param lineNo
	 *            The Line No for which the validation message will be written to
	 *            the error file
	 * @param fileName
	 *            The name of the file being validated
	 * @param deductee
	 *            The Deductee Bean
	 * @return boolean. The boolean value is true if the PAN Detail Record count
	 *         is valid. Else return false
	 * @throws IOException
	 *             Throws Exception if file access error
	 */
	public static boolean validateF16PanCount(String lineNo, String fileName,
			Form16ADeducteeBean deductee) throws IOException {
		return (FormatValidator.validateF16PanCount(lineNo, fileName, deductee));
	}

	/**
	 * The method validates the Pan Detail
	 * 
	 * @param lineNo
	 *            The Line No for which the validation message will be written to
	 *            the error file
	 * @param deductee
	 *            The Deductee Bean containing the Pan Details
	 * @return boolean. The boolean value is true if the Pan Detail are
	 *         valid.Else return false
	 * @throws IOException
	 *             Throws Exception if file access error
	 */
	public static boolean validatePanDetails(String lineNo,
			Form16ADeducteeBean deductee) throws IOException {
		// Stays true unless one branch fails. Because the checks form an else-if chain, a failure
		// stops all later checks, and exactly one error line is written for that lineNo. Any
		// IOException from writing the error file propagates, and no result is returned.
		boolean bRtnVal = true;

		// PAN is checked first, so a record with a bad PAN reports only the PAN error even if
		// other fields are also invalid.
		if (!com.zalsato.form16a.validator.FieldValidator.isValidPAN(deductee
				.getDeducteePAN())) {
			ErrorFileGenerator
					.writeToErrorFile(lineNo, "Invalid PAN Format");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidName(deductee
				.getDeducteeName())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Deductee Name should not be greater than 200 characters");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator
				.isValidAddress(com.zalsato.form16a.validator.AdjustStringFormat
						.adjust(deductee.getDeducteeAddress()))) {
			// The address is passed through AdjustStringFormat.adjust before the length check, so
			// the adjusted text is measured, not the raw field. The message wording states the
			// limit; the limit itself lives in FieldValidator.
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Deductee Address should not be greater than 200 characters");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidCertificateno(deductee
				.getCertNo())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Certificate Number");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidDate(deductee
				.getMaxBookingDate())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Booking Date");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidNumber(deductee
				.getCountL1())) {
			// Each count is checked before its matching amount, so a bad count hides a bad amount
			// on the same level.
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid L1 Deposited Count");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidAmt(deductee.getTotL1())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid L1 Deposited Amount");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidNumber(deductee
				.getCountL2())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid L2 Count");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidAmt(deductee
				.getTotL2Deducted())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid L2 Deducted Amount");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidAmt(deductee
				.getTotL2Deposited())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid L2 Deposited Amount");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidNumber(deductee
				.getCountL3Deposited())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid L3 Deposited Count");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidAmt(deductee
				.getTotL3Deposited())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid L3 Deposited Amount");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidNumber(deductee
				.getCountL4Deposited())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid L4 Deposited Count");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidAmt(deductee
				.getTotL4Deposited())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid L4 Deposited Amount");
			bRtnVal = false;
		}
		return bRtnVal;
	}

	/**
	 * The method validates the Pan Detail. This version of the function validates
	 * the data for Form 16 report type.
	 * 
	 * @param lineNo
	 *            The Line No for which the validation message will be written to
	 *            the error file
	 * @param deductee
	 *            The Deductee Bean containing the Pan Details
	 * @return boolean. The boolean value is true if the Pan Detail are
	 *         valid.Else return false
	 * @throws IOException
	 *             Throws Exception if file access error
	 */
	public static boolean validateF16PanDetails(String lineNo,
			Form16ADeducteeBean deductee) throws IOException {
		// Same chain as validatePanDetails, but with no L1 count or L1 amount checks. In this
		// variant an invalid L1 value never produces an error.
		boolean bRtnVal = true;

		if (!com.zalsato.form16a.validator.FieldValidator.isValidPAN(deductee
				.getDeducteePAN())) {
			ErrorFileGenerator
					.writeToErrorFile(lineNo, "Invalid PAN Format");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidName(deductee
				.getDeducteeName())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Deductee Name should not be greater than 200 characters");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator
				.isValidAddress(com.zalsato.form16a.validator.AdjustStringFormat
						.adjust(deductee.getDeducteeAddress()))) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Deductee Address should not be greater than 200 characters");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidCertificateno(deductee
				.getCertNo())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Certificate Number");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidDate(deductee
				.getMaxBookingDate())) {
			// After the booking date this variant goes straight to the L2 checks. That L1 gap is
			// the only difference from validatePanDetails.
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Booking Date");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidNumber(deductee
				.getCountL2())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid L2 Count");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidAmt(deductee
				.getTotL2Deducted())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid L2 Deducted Amount");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidAmt(deductee
				.getTotL2Deposited())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid L2 Deposited Amount");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidNumber(deductee
				.getCountL3Deposited())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid L3 Deposited Count");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidAmt(deductee
				.getTotL3Deposited())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid L3 Deposited Amount");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidNumber(deductee
				.getCountL4Deposited())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid L4 Deposited Count");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidAmt(deductee
				.getTotL4Deposited())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid L4 Deposited Amount");
			bRtnVal = false;
		}
		return bRtnVal;
	}

	/**
	 * The method validates the Header Detail
	 * 
	 * @param deductor
	 *            The Deductor Bean containing the Header Details
	 * @return boolean. The boolean value is true if the Header Detail are
	 *         valid.Else return false
	 * @throws IOException
	 *             Throws Exception if file access error
	 */
	public static boolean validateHeaderDetails(Form16ADeductorBean deductor)
			throws IOException {
		// Inside this else-if chain every branch after the first is reached only while bRtnVal is
		// still true, so the "bRtnVal &&" terms never change the outcome.
		boolean bRtnVal = true;
		if (!com.zalsato.form16a.validator.FieldValidator.isValidTAN(deductor
				.getDeductorTAN())) {
			// Header errors are always recorded against line "1", whatever line the header was
			// actually read from.
			ErrorFileGenerator.writeToErrorFile("1", "Invalid TAN Format");
			bRtnVal = false;
		} else if (bRtnVal
				&& !com.zalsato.form16a.validator.FieldValidator.isValidName(deductor
						.getDeductorName())) {
			ErrorFileGenerator.writeToErrorFile("1",
					"Deductor Name should not be greater than 200 characters");
			bRtnVal = false;
		} else if (bRtnVal
				&& !com.zalsato.form16a.validator.FieldValidator
						.isValidAddress(com.zalsato.form16a.validator.AdjustStringFormat.adjust(deductor
								.getDeductorAddress()))) {
			// The deductor address is adjusted before measuring, but the CIT address fields below
			// are checked as given.
			ErrorFileGenerator.writeToErrorFile("1",
					"Deductor Address should not be greater than 200 characters");
			bRtnVal = false;
		} else if (bRtnVal && !com.zalsato.form16a.validator.FieldValidator.isValidPAN(deductor.getDeductorPAN())) {
			// Only a PAN that fails isValidNA is reported. A passing value returns true without
			// any further header checks.
			if (!com.zalsato.form16a.validator.FieldValidator.isValidNA(deductor.getDeductorPAN())) {
				ErrorFileGenerator.writeToErrorFile("1",
						"Invalid Deductor PAN");
				bRtnVal = false;
			}
		} else if (bRtnVal
				&& !com.zalsato.form16a.validator.FieldValidator.isValidAddress(deductor
						.getCitAddress1())) {
			ErrorFileGenerator.writeToErrorFile("1",
					"CIT Designation should not be greater than 200 characters");
			bRtnVal = false;
		} else if (bRtnVal
				&& !com.zalsato.form16a.validator.FieldValidator.isValidAddress(deductor
						.getCitAddress2())) {
			ErrorFileGenerator.writeToErrorFile("1",
					"CIT Address2 should not be greater than 200 characters");
			bRtnVal = false;
		} else if (bRtnVal
				&& (!com.zalsato.form16a.validator.FieldValidator.isValidAddress(deductor
						.getCitAddress3()) && !com.zalsato.form16a.validator.FieldValidator.isValidDash(deductor
						.getCitAddress3()))) {
			// CIT Address3 is the one CIT field that accepts either a valid address or a dash. It
			// fails only when both checks reject it.
			ErrorFileGenerator.writeToErrorFile("1",
					"CIT Address3 should not be greater than 200 characters or can contain -");
			bRtnVal = false;
		} else if (bRtnVal
				&& !com.zalsato.form16a.validator.FieldValidator.isValidAddress(deductor
						.getCitAddress4())) {
			ErrorFileGenerator.writeToErrorFile("1",
					"CIT Address4 should not be greater than 200 characters");
			bRtnVal = false;
		} else if (bRtnVal
				&& !com.zalsato.form16a.validator.FieldValidator.isValidAssessmentYear(deductor
						.getAssessMentYear())) {
			ErrorFileGenerator.writeToErrorFile("1",
					"Invalid Assessment Year");
			bRtnVal = false;
		} else if (!UtilityMode.FORM16.equals(UtilityMode.getCurrentMode())
				&& (bRtnVal && !com.zalsato.form16a.validator.FieldValidator.isValidQuarter(deductor
						.getQuarter()))) {
			ErrorFileGenerator.writeToErrorFile("1",
					"Invalid Quarter");
			bRtnVal = false;
		} else if (bRtnVal
				&& !com.zalsato.form16a.validator.FieldValidator.isValidDate(deductor
						.getFromPeriod())) {
			// From and To periods are each checked for format only. Nothing here compares them
			// with each other or with the assessment year.
			ErrorFileGenerator.writeToErrorFile("1",
					"Invalid From Period");
			bRtnVal = false;
		} else if (bRtnVal
				&& !com.zalsato.form16a.validator.FieldValidator.isValidDate(deductor
						.getToPeriod())) {
			ErrorFileGenerator.writeToErrorFile("1",
					"Invalid To Period");
			bRtnVal = false;
		} else if (bRtnVal
				&& !com.zalsato.form16a.validator.FieldValidator.isValidDate(deductor
						.getEntryDate())) {
			// The rejected entry date is appended to the message, so the error file shows the
			// offending value.
			ErrorFileGenerator.writeToErrorFile("1",
					"Invalid Date(Data as on field)" + deductor.getEntryDate());
			bRtnVal = false;
		}
		return bRtnVal;
	}

	/**
	 * The method validates the header line of a Summary of Amount Paid/Credited
	 * data
	 * 
	 * @param line
	 *            The header line of a summary of amount paid/credited data
	 * @param lineNo
	 *            The Line No for which the validation message will be written to
	 *            the error file
	 * @return boolean. The boolean value is true if the header line is validated else
	 *         return false
	 * @throws IOException
	 *             Throws Exception if file access error
	 */
	public static boolean validateSummaryPaymentHeader(String line,
			String lineNo) throws IOException {
		return FormatValidator.validateSummaryPaymentHeader(line, lineNo);
	}

	/**
	 * The method validates the a Summary of Amount Paid/Credited data
	 * 
	 * @param lineNo
	 *            The Line No for which the validation message will be written to
	 *            the error file
	 * @param summaryPayment
	 *            The Summary Payment Bean containing the record
	 * @return boolean. The boolean value is true if the Amount Paid/Credited detail
	 *         record is validated else return false
	 * @throws IOException
	 *             Throws Exception if file access error
	 */
	public static boolean validateSummaryPaymentDetails(String lineNo,
			PDFSummaryPaymentBean summaryPayment) throws IOException {
		boolean bRtnVal = true;
		// The amount is checked before the payment nature, date and booking status. A bad amount
		// therefore masks any later problem in the same row.
		if (!com.zalsato.form16a.validator.FieldValidator.isValidAmt(summaryPayment.getAmount())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Amount paid/credited not in proper format");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator
				.isValidPaymentNature(summaryPayment.getPaymentNature())) {
			// The message wording gives a 115-character limit; the actual rule is in
			// isValidPaymentNature.
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Nature of payment should not exceed 115 characters");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidDate(summaryPayment
				.getDateOfPay())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Date of payment not in proper format");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator
				.isValidBookingStatusSummaryPayment(summaryPayment
						.getBookingStatus())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Status of Booking");
			bRtnVal = false;
		}
		return bRtnVal;
	}

	/**
	 * The method validates the header line of a Summary of Tax Deducted/Deposited
	 * data
	 * 
	 * @param line
	 *            The header line of a Summary of Tax Deducted/Deposited data
	 * @param lineNo
	 *            The Line No for which the validation message will be written to
	 *            the error file
	 * @return boolean. The boolean value is true if the header line is validated else
	 *         return false
	 * @throws IOException
	 *             Throws Exception if file access error
	 */
	public static boolean validateTDSDecuteeHeader(String line, String lineNo)
			throws IOException {
		return FormatValidator.validateTDSDeducteeHeader(line, lineNo);
	}

	/**
	 * The method validates the a Summary of Tax Deducted/Deposited data
	 * 
	 * @param lineNo
	 *            The Line No for which the validation message will be written to
	 *            the error file
	 * @param summaryTax
	 *            The Summary of Tax Deducted Bean containing the record
	 * @return boolean. The boolean value is true if the Tax Deducted/Deposited detail
	 *         record is validated else return false
	 * @throws IOException
	 *             Throws Exception if file access error
	 */
	public static boolean validateTDSDeducteeDetails(String lineNo,
			PDFSummaryTaxDeductedBean summaryTax) throws IOException {
		boolean bRtnVal = true;
		// Unlike the header check, the quarter here is validated whatever UtilityMode is current.
		if (!com.zalsato.form16a.validator.FieldValidator.isValidQuarter(summaryTax.getQuarter())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Quarter");
			bRtnVal = false;
		} else if (!(com.zalsato.form16a.validator.FieldValidator.isValidReceiptNoTDS(summaryTax
				.getReceiptNo()) || com.zalsato.form16a.validator.FieldValidator
				.isValidDash(summaryTax.getReceiptNo()))) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Receipt No");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidAmt(summaryTax
				.getTaxDeducted())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Tax Deducted Amount");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidAmt(summaryTax
				.getTaxDeposited())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Tax Deposited Amount");
			bRtnVal = false;
		}
		return bRtnVal;
	}

	/**
	 * The method validates the a Summary of Tax Deducted/Deposited data. This
	 * function adds an additional validation for booking details for Form 16
	 * report type
	 * 
	 * @param lineNo
	 *            The Line No for which the validation message will be written to
	 *            the error file
	 * @param summaryTax
	 *            The Summary of Tax Deducted Bean containing the record
	 * @return boolean. The boolean value is true if the Tax Deducted/Deposited detail
	 *         record is validated else return false
	 * @throws IOException
	 *             Throws Exception if file access error
	 */
	public static boolean validateF16TDSDeducteeDetails(String lineNo,
			PDFSummaryTaxDeductedBean summaryTax) throws IOException {
		boolean bRtnVal = true;
		// Same checks, in the same order, as validateTDSDeducteeDetails, plus a final booking
		// status check that only this Form 16 variant applies.
		if (!com.zalsato.form16a.validator.FieldValidator.isValidQuarter(summaryTax.getQuarter())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Quarter");
			bRtnVal = false;
		} else if (!(com.zalsato.form16a.validator.FieldValidator.isValidReceiptNoTDS(summaryTax
				.getReceiptNo()) || com.zalsato.form16a.validator.FieldValidator
				.isValidDash(summaryTax.getReceiptNo()))) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Receipt No");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidAmt(summaryTax
				.getTaxDeducted())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Tax Deducted Amount");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidAmt(summaryTax
				.getTaxDeposited())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Tax Deposited Amount");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator
				.isValidBookingStatusSummaryPayment(summaryTax
						.getBookingStatus())) {
			// Booking status is the last check, so it is reported only when the quarter, receipt
			// and both amounts are valid.
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Booking Status");
			bRtnVal = false;
		}
		return bRtnVal;
	}

	/**
	 * The method validates the header line of a Tax Challan data
	 * 
	 * @param line
	 *            The header line of a Tax Challan data
	 * @param lineNo
	 *            The Line No for which the validation message will be written to
	 *            the error file
	 * @return boolean. The boolean value is true if the header line is validated else
	 *         return false
	 * @throws IOException
	 *             Throws Exception if file access error
	 */
	public static boolean validateTaxChallanHeader(String line, String lineNo)
			throws IOException {
		return FormatValidator.validateTaxChallanHeader(line, lineNo);
	}

	/**
	 * The method validates the a Tax Challan data
	 * 
	 * @param lineNo
	 *            The Line No for which the validation message will be written to
	 *            the error file
	 * @param pdfChallan
	 *            The Tax Challan Bean containing the record
	 * @return boolean. The boolean value is true if the Tax Challan detail record is
	 *         validated else return false
	 * @throws IOException
	 *             Throws Exception if file access error
	 */
	public static boolean validateTaxChallanDetails(String lineNo,
			PDFTDSWithChallanBean pdfChallan) throws IOException {
		boolean bRtnVal = true;
		// A dash is accepted in place of a BSR code, just as with the challan serial number below.
		if (!(com.zalsato.form16a.validator.FieldValidator.isValidBSRCode(pdfChallan.getBsrCode()) || com.zalsato.form16a.validator.FieldValidator
				.isValidDash(pdfChallan.getBsrCode()))) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid BSR Code");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidDate2(pdfChallan
				.getDepositedDate())) {
			// Challan and voucher deposit dates go through isValidDate2, while the header, PAN and
			// payment dates use isValidDate. Swapping one for the other changes which date formats
			// are accepted.
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Tax Deposited date");
			bRtnVal = false;
		} else if (!(com.zalsato.form16a.validator.FieldValidator.isValidChallanSerialNo(pdfChallan
				.getChallanSerialNo()) || com.zalsato.form16a.validator.FieldValidator
				.isValidDash(pdfChallan.getChallanSerialNo()))) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Challan Serial No");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator
				.isValidBookingStatusSummaryPayment(pdfChallan
						.getBookingStatus())) {
			// Challan rows reuse the summary payment booking status rule, so all record types
			// accept the same set of statuses.
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Booking Status");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidAmt(pdfChallan
				.getTaxDeposited())) {
			// In challan and voucher rows the amount is checked last, unlike the summary payment
			// row where it is checked first.
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Tax Deposited Amount");
			bRtnVal = false;
		}
		return bRtnVal;
	}

	/**
	 * The method validates the header line of a Tax Deposited through book entry
	 * data
	 * 
	 * @param line
	 *            The header line of a Tax Deposited through book entry data
	 * @param lineNo
	 *            The Line No for which the validation message will be written to
	 *            the error file
	 * @return boolean. The boolean value is true if the header line is validated else
	 *         return false
	 * @throws IOException
	 *             Throws Exception if file access error
	 */
	public static boolean validateTaxVoucherHeader(String line, String lineNo)
			throws IOException {
		return (FormatValidator.validateTaxVoucherHeader(line, lineNo));
	}

	/**
	 * The method validates the a Tax Deposited data through book entry data
	 * 
	 * @param lineNo
	 *            The Line No for which the validation message will be written to
	 *            the error file
	 * @param pdfVoucher
	 *            The Tax Deposited through book entry Bean containing the record
	 * @return boolean. The boolean value is true if the Tax Deposited detail record is
	 *         validated else return false
	 * @throws IOException
	 *             Throws Exception if file access error
	 */
	public static boolean validateTaxVoucherDetails(String lineNo,
			PDFTDSWithoutChallanBean pdfVoucher) throws IOException {
		boolean bRtnVal = true;
		// A dash is accepted in place of the Form 24G receipt number, and likewise for the DDO
		// sequence number below.
		if (!(com.zalsato.form16a.validator.FieldValidator.isValidReceiptNo24G(pdfVoucher
				.getReceiptNo()) || com.zalsato.form16a.validator.FieldValidator
				.isValidDash(pdfVoucher.getReceiptNo()))) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Receipt No of form no 24 G");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidDate2(pdfVoucher
				.getDepositedDate())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Tax Deposited Date");
			bRtnVal = false;
		} else if (!(com.zalsato.form16a.validator.FieldValidator.isValidDDOSequenceNo(pdfVoucher
				.getDDOSeqNo()) || com.zalsato.form16a.validator.FieldValidator
				.isValidDash(pdfVoucher.getDDOSeqNo()))) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid DDO Sequence No");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator
				.isValidBookingStatusSummaryPayment(pdfVoucher
						.getBookingStatus())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Booking Status");
			bRtnVal = false;
		} else if (!com.zalsato.form16a.validator.FieldValidator.isValidAmt(pdfVoucher
				.getTaxDeposited())) {
			ErrorFileGenerator.writeToErrorFile(lineNo,
					"Invalid Tax Deposited Amount");
			bRtnVal = false;
		}
		return bRtnVal;
	}

	/**
	 * The method validates the header line and the number of fields expected
	 * in the headerline
	 * 
	 * @param headerLine
	 *            The header line of the text data file
	 * @param size
	 *            The number of fields expected in the headerline
	 * @return boolean. The boolean value is true if the header line is validated else
	 *         return false
	 * @throws IOException
	 *             Throws Exception if file access error
	 */
	public static boolean validateHeaderCount(String headerLine, int size)
			throws IOException {
		// size is the number of fields the caller expects in the header line; the comparison
		// itself is done in FormatValidator.
		return FormatValidator.validateHeaderCount(headerLine, size);
	}
}
