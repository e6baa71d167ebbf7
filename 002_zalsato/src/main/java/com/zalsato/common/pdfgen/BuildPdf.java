package com.zalsato.common.pdfgen;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPTable;
import com.zalsato.common.pdfgen.builder.TableBuilderHandler;
import com.zalsato.common.pdfgen.builder.TableBuilderManager;
import com.zalsato.common.pdfgen.util.PdfGenerationException;
import com.zalsato.form16a.beans.Form16ADeducteeBean;
import com.zalsato.form16a.beans.Form16ADeductorBean;

import java.security.PrivateKey;
import java.security.cert.Certificate;

/**
 * Holds one build's inputs in static fields so page events can rebuild the side header on every
 * page. Only one build may run at a time per JVM, because a second build overwrites these values.
 */
public final class BuildPdf {
  private BuildPdf() {
  }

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
   * Reads the static beans, so the header reflects whatever build() or the setters stored last.
   */
  public static PdfPTable setPageStartHeader() throws DocumentException {
    return TableBuilderHandler.buildRepSideHeader(ddeBean, ddoBean);
  }

  public static Form16ADeducteeBean getDdeBean() {
    return ddeBean;
  }

  public static void setDdeBean(Form16ADeducteeBean ddeBean1) {
    ddeBean = ddeBean1;
  }

  public static Form16ADeductorBean getDdoBean() {
    return ddoBean;
  }

  public static void setDdoBean(Form16ADeductorBean ddoBean1) {
    ddoBean = ddoBean1;
  }

  public static String getDesignation() {
    return designation;
  }

  public static void setDesignation(String designation1) {
    designation = designation1;
  }

  public static String getPlace() {
    return place;
  }

  public static void setPlace(String place1) {
    place = place1;
  }

  public static String getDate() {
    return date;
  }

  public static void setDate(String date1) {
    date = date1;
  }

  public static String getFullName() {
    return fullName;
  }

  public static void setFullName(String fullName1) {
    fullName = fullName1;
  }

  public static String getFathersName() {
    return fathersName;
  }

  public static void setFathersName(String fathersName1) {
    fathersName = fathersName1;
  }

  public static String getCertNo() {
    return certNo;
  }

  public static void setCertNo(String certNo1) {
    certNo = certNo1;
  }

  public static String getMaxBookingDate() {
    return maxBookingDate;
  }

  public static void setMaxBookingDate(String maxBookingDate1) {
    maxBookingDate = maxBookingDate1;
  }

  public static int build(String pOutputPdfFile, Form16ADeducteeBean pDdeBean,
      Form16ADeductorBean pDdoBean, String pDesignation, String pPlace,
      String pDate, String pFullName, String pFathersName, String certificateName,
      String certPassWord, int typeOfSigning, PrivateKey key, Certificate[] chain)
      throws PdfGenerationException, Exception {
    // All fields must be assigned before buildTables runs, because page events call
    // setPageStartHeader during that call.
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
      // A non-blank certificate name forces type 1 unless the caller asked for 2. For example, 0
      // with "a.pfx" becomes 1, while 2 stays 2. certificateName must not be null.
      if (certificateName.trim().length() > 0 && typeOfSigning != 2) {
        typeOfSigning = 1;
      }
      signStatus = TableBuilderManager.buildTables(ddeBean, ddoBean,
          pOutputPdfFile, certificateName, certPassWord, typeOfSigning, key, chain);
      return signStatus;
    } catch (Exception ie) {
      throw new PdfGenerationException(ie);
    }

  }

}
