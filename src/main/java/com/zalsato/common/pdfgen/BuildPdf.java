package com.zalsato.common.pdfgen;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPTable;
import com.zalsato.common.pdfgen.builder.F16TableBuilderManager;
import com.zalsato.common.pdfgen.builder.TableBuilderHandler;
import com.zalsato.common.pdfgen.builder.TableBuilderManager;
import com.zalsato.common.pdfgen.util.PdfGenerationException;
import com.zalsato.form16a.beans.Form16ADeducteeBean;
import com.zalsato.form16a.beans.Form16ADeductorBean;
import com.zalsato.form16a.beans.UtilityMode;

import java.security.PrivateKey;
import java.security.cert.Certificate;

/**
 * A Utility to build a PDF file. This is the main class which orchastrates the
 * build process.
 * Holds one build's inputs in static fields so page events can rebuild the side header on every
 * page. Only one build may run at a time per JVM, because a second build overwrites these values.
 */
public final class BuildPdf {

	private BuildPdf() {
	}

	/**
	 * Static state for one build at a time. build replaces every field on each call, and the
	 * page-start header reads ddeBean and ddoBean while that call is still running.
	 */
	static Form16ADeducteeBean ddeBean = new Form16ADeducteeBean();
	static Form16ADeductorBean ddoBean = new Form16ADeductorBean();
	static String designation;
	static String place;
	static String date;
	static String fullName;
	static String fathersName;
	static String certNo;
	static String maxBookingDate;

	/**
	 * Builds the header that is added at the start of each following page.
	 * 
	 * Reads the static beans, so the header reflects whatever build() or the setters stored last.
	 *
	 * @return Table:Header for next page.
	 * @throws com.lowagie.text.DocumentException
	 */
	public static PdfPTable setPageStartHeader() throws DocumentException {

		// Called by Form16PageEvent for every page after the first. It uses whatever beans the
		// most recent build or setter left here.
		return TableBuilderHandler.buildRepSideHeader(ddeBean, ddoBean);
	}

	public static Form16ADeducteeBean getDdeBean() {
		return ddeBean;
	}

	public static void setDdeBean(Form16ADeducteeBean ddeBean) {
		BuildPdf.ddeBean = ddeBean;
	}

	public static Form16ADeductorBean getDdoBean() {
		return ddoBean;
	}

	public static void setDdoBean(Form16ADeductorBean ddoBean) {
		BuildPdf.ddoBean = ddoBean;
	}

	public static String getDesignation() {
		return designation;
	}

	public static void setDesignation(String designation) {
		BuildPdf.designation = designation;
	}

	public static String getPlace() {
		return place;
	}

	public static void setPlace(String place) {
		BuildPdf.place = place;
	}

	public static String getDate() {
		return date;
	}

	public static void setDate(String date) {
		BuildPdf.date = date;
	}

	public static String getFullName() {
		return fullName;
	}

	public static void setFullName(String fullName) {
		BuildPdf.fullName = fullName;
	}

	public static String getFathersName() {
		return fathersName;
	}

	public static void setFathersName(String fathersName) {
		BuildPdf.fathersName = fathersName;
	}

	public static String getCertNo() {
		return certNo;
	}

	public static void setCertNo(String certNo) {
		BuildPdf.certNo = certNo;
	}

	public static String getMaxBookingDate() {
		return maxBookingDate;
	}

	public static void setMaxBookingDate(String maxBookingDate) {
		BuildPdf.maxBookingDate = maxBookingDate;
	}

	/**
	 * The method which orchastrates building the PDF.
	 * 
	 * @param pOutputPdfFile
	 * @param pDdeBean
	 * @param pDdoBean
	 * @param pDesignation
	 * @param pPlace
	 * @param pDate
	 * @param pFullName
	 * @param pFathersName
	 * @param certificateName
	 * @param certPassWord
	 * @param typeOfSigning
	 * @param key
	 * @param chain
	 * @return the status of the build and signing
	 * @throws PdfGenerationException
	 * @throws java.lang.Exception
	 */
	public static int build(final String pOutputPdfFile,
			Form16ADeducteeBean pDdeBean, Form16ADeductorBean pDdoBean,
			String pDesignation, String pPlace, String pDate,
			String pFullName, String pFathersName, String certificateName,
			String certPassWord, int typeOfSigning, PrivateKey key,
			Certificate[] chain) throws PdfGenerationException, Exception {

		// These must be assigned before buildTables runs, because its page events read them. A
		// null pDdeBean throws at the certNo line, outside the try, so that exception is not
		// wrapped.
		ddeBean = pDdeBean;
		ddoBean = pDdoBean;
		designation = pDesignation;
		place = pPlace;
		date = pDate;
		fullName = pFullName;
		fathersName = pFathersName;
		// pDdeBean must not be null. The certificate number and max booking date are taken from the
		// deductee bean, not passed separately.
		certNo = pDdeBean.getCertNo();
		maxBookingDate = pDdeBean.getMaxBookingDate();
		int signStatus = 0;
		try {

			// A non-blank certificate name forces mode 1 unless mode 2 was requested. A blank name
			// keeps the caller's value. A null name throws here, and the catch wraps it.
			if ((certificateName.trim().length() > 0) && typeOfSigning != 2) {
				typeOfSigning = 1;
			}

			// If neither mode is current, nothing is built and 0 is returned.
			if (UtilityMode.FORM16A.equals(UtilityMode.getCurrentMode())) {
				signStatus = TableBuilderManager.buildTables(ddeBean, ddoBean,
						pOutputPdfFile, certificateName, certPassWord,
						typeOfSigning, key, chain);
			} else if (UtilityMode.FORM16.equals(UtilityMode.getCurrentMode())) {
				signStatus = F16TableBuilderManager.buildTables(ddeBean,
						ddoBean, pOutputPdfFile, certificateName, certPassWord,
						typeOfSigning, key, chain);
			}
		} catch (Exception ie) {
			// Every failure from either builder reaches the caller as PdfGenerationException.
			throw new PdfGenerationException(ie);
		}

		return signStatus;
	}

}
