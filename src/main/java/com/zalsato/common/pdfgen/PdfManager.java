/*
 * Builds file-system names for generated PDFs from the current utility mode: a per-run directory
 * from the deductor's TAN, assessment year, quarter (FORM16A only) and today's date, and a
 * per-deductee file name from the PAN.
 */
package com.zalsato.common.pdfgen;

import com.zalsato.form16a.beans.Form16ADeducteeBean;
import com.zalsato.form16a.beans.Form16ADeductorBean;
import com.zalsato.form16a.beans.UtilityMode;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * PDF management utilities
 */
@SuppressWarnings("PMD.ShortClassName")
public class PdfManager {

	/**
	 * The parent path is joined straight to the separator-wrapped directory name, so it needs no
	 * trailing separator; a null parent becomes the text "null".
	 */
	public static String getPdfDirName(String pParentPath,
			Form16ADeductorBean form16ADeductor) {
		return new StringBuilder(String.valueOf(pParentPath)).append(
				getPdfDirName(form16ADeductor)).toString();
	}

	public static String getPdfDirName(Form16ADeductorBean form16ADeductor) {
		String dirName = "";
		// If the mode is neither FORM16A nor FORM16, dirName stays empty and only two separators
		// are returned.
		if (UtilityMode.FORM16A.equals(UtilityMode.getCurrentMode())) {
			dirName = form16ADeductor.getDeductorTAN() + "_FORM16A_"
					+ form16ADeductor.getAssessMentYear() + "_"
					+ form16ADeductor.getQuarter() + "_" + getCurrentDate();
		} else if (UtilityMode.FORM16.equals(UtilityMode.getCurrentMode())) {
			dirName = form16ADeductor.getDeductorTAN() + "_FORM16_"
					+ form16ADeductor.getAssessMentYear() + "_"
					+ getCurrentDate();
		}
		return System.getProperty("file.separator") + dirName
				+ System.getProperty("file.separator");
	}

	public static String getPdfUrl(String pParentPath,
			Form16ADeductorBean form16ADeductor, Form16ADeducteeBean fbDeductee) {
		return new StringBuilder(String.valueOf(pParentPath)).append(
				System.getProperty("file.separator")).append(
				getPdfName(form16ADeductor, fbDeductee)).toString();
	}

	public static String getPdfName(Form16ADeductorBean form16ADeductor,
			Form16ADeducteeBean fbDeductee) {
		if (UtilityMode.FORM16A.equals(UtilityMode.getCurrentMode())) {
			return fbDeductee.getDeducteePAN() + "_FORM16A_"
					+ form16ADeductor.getAssessMentYear() + "_"
					+ form16ADeductor.getQuarter() + ".pdf";
		} else if (UtilityMode.FORM16.equals(UtilityMode.getCurrentMode())) {
			return fbDeductee.getDeducteePAN() + "_FORM16_"
					+ form16ADeductor.getAssessMentYear() + ".pdf";
		}
		// Reached when the mode is neither form type; getPdfUrl then appends the text "null".
		return null;
	}

	public static String getCurrentDate() {
		StringBuffer currentDate = new StringBuffer();
		Calendar calendar;
		int currentDay;
		int currentMonth;
		int currentYear;
		calendar = new GregorianCalendar();
		currentDay = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is zero-based, so one is added.
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		currentYear = calendar.get(Calendar.YEAR);

		// Day and month are zero-padded to two digits, so day 5 with month index 2 gives "05-03-"
		// before the unpadded year.
		if (currentDay <= 9) {
			currentDate.append('0');
		}
		currentDate.append(Integer.toString(currentDay));
		currentDate.append('-');
		if (currentMonth <= 9) {
			currentDate.append('0');
		}

		currentDate.append(Integer.toString(currentMonth));
		currentDate.append('-');
		currentDate.append(Integer.toString(currentYear));

		return currentDate.toString();
	}

}
