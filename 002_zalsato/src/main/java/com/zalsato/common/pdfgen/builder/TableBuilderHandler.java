package com.zalsato.common.pdfgen.builder;

import com.lowagie.text.Chunk;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.zalsato.common.pdfgen.BuildPdf;
import com.zalsato.common.pdfgen.beans.PDFCellBean;
import com.zalsato.common.pdfgen.util.ErrorFileGenerator;
import com.zalsato.common.pdfgen.util.NumForm;
import com.zalsato.common.pdfgen.util.NumberToWords;
import com.zalsato.form16a.beans.Form16ADeducteeBean;
import com.zalsato.form16a.beans.Form16ADeductorBean;
import com.zalsato.form16a.beans.PDFSummaryPaymentBean;
import com.zalsato.form16a.beans.PDFSummaryTaxDeductedBean;
import com.zalsato.form16a.beans.PDFTDSWithChallanBean;
import com.zalsato.form16a.beans.PDFTDSWithoutChallanBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * All state is static: one page budget and one shared table serve every call. The budget stays
 * right only while the build methods run in the order their tables appear in a single document.
 */
public final class TableBuilderHandler {

    /**
     * Shared by most build methods and by buildVerificationTable, which assigns it too. The
     * side-header and nested-table methods declare a local of the same name and leave this field
     * alone.
     */
    private static PdfPTable table;
    private TableBuilderHandler() {
    }
    /**
     * Estimated vertical space left on the current page, in points. Each build method subtracts
     * the total height of the tables it adds, and starts a new page (resetting to 720) once 20 or
     * less remains. For example, a fresh page of 720 with a 60-high header and three 18-high rows
     * leaves 720 - 60 - 3 × 18 = 606.
     */
    private static float pageSize = 720f;
    public static float lowerx = 0f;
    public static float lowery = 0f;

    /**
     * Sets the remaining space to the given value. Callers pass the current value minus a table
     * height, or 720 after a page break.
     */
    public static void resetPageSize(float factor) {
        pageSize = factor;
    }

    public static float getPageSize() {
        return pageSize;
    }

    public static void buildHeaderTable() throws DocumentException {
        table = TableBuilder.buildTable(
                1,
                new PDFCellBean[]{
                    new PDFCellBean("FORM NO.16A",
                    FontManager.getHeaderFont(),
                    false, false, false, false),
                    new PDFCellBean("[See rule 31(1)(b)]",
                    FontManager.getValueFont(),
                    false, false, false, false),
                    new PDFCellBean("Certificate under section 203 of the Income-tax Act, 1961 for Tax deducted at source",
                    FontManager.getTitleFont(),
                    false, false, false, false)
                });
        // iText computes getTotalHeight against this fixed total width, and the page budget below
        // relies on that height.
        table.setTotalWidth(770f);
        table.setWidthPercentage(100f);
        table.setTotalWidth(770f);
        TableBuilderManager.getDocument().add(table);
        resetPageSize(getPageSize() - table.getTotalHeight());
    }

    public static void buildAddressTable(String deductorName, String deductorAddress, String deducteeName, String deducteeAddress) throws DocumentException {
        table = new PdfPTable(2);
        PdfPCell deuctorHeader = new PdfPCell(new Paragraph("Name and address of the Deductor", FontManager.getTitleFont()));
        PdfPCell deducteeHeader = new PdfPCell(new Paragraph("Name and address of the Deductee", FontManager.getTitleFont()));
        PdfPCell deductorAddressCell = new PdfPCell(new Paragraph(deductorName + "\n" + deductorAddress, FontManager.getValueFont()));
        PdfPCell deducteeAddressCell = new PdfPCell(new Paragraph(deducteeName + "\n" + deducteeAddress, FontManager.getValueFont()));
        PdfPCell blankCell = new PdfPCell(new Paragraph("", FontManager.getTitleFont()));
        PdfPCell staticNoteCell = new PdfPCell(new Paragraph("Note : Name and address is as present in Income Tax PAN database.\nApply for PAN change request to update details.", FontManager.getTitleFont()));
        deuctorHeader.setPadding(5f);
        deuctorHeader.setHorizontalAlignment(Element.ALIGN_CENTER);
        deducteeHeader.setPadding(5f);
        deducteeHeader.setHorizontalAlignment(Element.ALIGN_CENTER);
        deductorAddressCell.setPadding(5f);
        deducteeAddressCell.setPadding(5f);
        // Removing the bottom border of the address cells and the top border of the row beneath
        // joins each address with the cell below it into one boxed area. The deductee cell also
        // drops its left border where it meets the deductor cell.
        deductorAddressCell.setBorderWidthBottom(0f);
        deducteeAddressCell.setBorderWidthLeft(0f);
        deducteeAddressCell.setBorderWidthBottom(0f);
        blankCell.setBorderWidthTop(0f);
        staticNoteCell.setBorderWidthTop(0f);
        deducteeAddressCell.setUseVariableBorders(false);
        deductorAddressCell.setUseVariableBorders(false);
        blankCell.setUseVariableBorders(false);
        staticNoteCell.setUseVariableBorders(false);
        staticNoteCell.setPadding(5f);
        table.addCell(deuctorHeader);
        table.addCell(deducteeHeader);
        table.addCell(deductorAddressCell);
        table.addCell(deducteeAddressCell);
        table.addCell(blankCell);
        table.addCell(staticNoteCell);
        table.setWidthPercentage(100f);
        table.setTotalWidth(770f);
        TableBuilderManager.getDocument().add(table);
        // Here the reset comes after the table is added and before it is passed to addHeader.
        TableBuilderManager.getPaginator().reset();
        resetPageSize(getPageSize() - table.getTotalHeight());
        TableBuilderManager.getPaginator().addHeader(table);
    }

    public static void buildPANTANTable(String deductorPAN, String deductorTAN, String deducteePAN) throws DocumentException {
        TableBuilderManager.getPaginator().reset();
        table = TableBuilder.buildTable(3, new PDFCellBean[]{
                    new PDFCellBean("PAN of the Deductor", FontManager.getTitleFont(),
                    false, false, false, false),
                    new PDFCellBean("TAN of the Deductor", FontManager.getTitleFont(),
                    false, false, false, false),
                    new PDFCellBean("PAN of the Deductee", FontManager.getTitleFont(),
                    false, false, false, false)
                });
        table.setWidthPercentage(100f);
        TableBuilderManager.getDocument().add(table);
        resetPageSize(getPageSize() - table.getTotalHeight());
        TableBuilderManager.getPaginator().addHeader(table);
        table = TableBuilder.buildTable(3, new PDFCellBean[]{
                    new PDFCellBean(deductorPAN,
                    FontManager.getValueFont(),
                    false, false, false, false),
                    new PDFCellBean(deductorTAN,
                    FontManager.getValueFont(),
                    false, false, false, false),
                    new PDFCellBean(deducteePAN,
                    FontManager.getValueFont(),
                    false, false, false, false)
                });
        table.setWidthPercentage(100f);
        table.setTotalWidth(770f);
        TableBuilderManager.getDocument().add(table);
        resetPageSize(getPageSize() - table.getTotalHeight());

    }

    public static void buildPaymentSummaryTable(final List pdfSummaryPaymentList) throws DocumentException {
        PDFSummaryPaymentBean pdfPaymentSummary;
        // The header and every row use this same array, so their columns line up. The values add
        // up to 100.
        int[] widths = {21, 35, 22, 22};
        // Each section resets the paginator before passing its own header tables to addHeader.
        // Data rows are never passed to it.
        TableBuilderManager.getPaginator().reset();
        table = TableBuilder.buildTable(1, new PDFCellBean[]{
                    new PDFCellBean("Summary of Payment", FontManager.getTitleFont(),
                    false, false, false, false)
                });
        table.setWidthPercentage(100f);
        table.setTotalWidth(770f);
        TableBuilderManager.getDocument().add(table);
        resetPageSize(getPageSize() - table.getTotalHeight());
        TableBuilderManager.getPaginator().addHeader(table);
        table = TableBuilder.buildTable(4, new PDFCellBean[]{
                    new PDFCellBean("Amount paid/credited  \n( ", FontManager.getTitleFont(),
                    false, false, false, true),
                    new PDFCellBean("Nature of payment", FontManager.getTitleFont(),
                    false, false, false, false),
                    new PDFCellBean("Date of payment/credit (dd/mm/yyyy)", FontManager.getTitleFont(), false, false, false, false),
                    new PDFCellBean("Status of Booking", FontManager.getTitleFont(),
                    false, false, false, false)
                });
        table.setWidthPercentage(100f);
        table.setWidths(widths);
        table.setTotalWidth(770f);
        TableBuilderManager.getDocument().add(table);
        resetPageSize(getPageSize() - table.getTotalHeight());
        TableBuilderManager.getPaginator().addHeader(table);

        // Each row is a separate table so the page-space check can run between rows.
        for (int iCounter = 0; iCounter < pdfSummaryPaymentList.size(); iCounter++) {
            pdfPaymentSummary = (PDFSummaryPaymentBean) pdfSummaryPaymentList.get(iCounter);

            table = TableBuilder.buildTable(4, new PDFCellBean[]{
                        new PDFCellBean(NumForm.IndianFormat(new BigDecimal(pdfPaymentSummary.getAmount())),
                        FontManager.getValueFont(),
                        false, false, false, "RIGHT", false),
                        new PDFCellBean(pdfPaymentSummary.getPaymentNature(),
                        FontManager.getValueFont(),
                        false, false, false, "LEFT", false),
                        new PDFCellBean(pdfPaymentSummary.getDateOfPay(),
                        FontManager.getValueFont(),
                        false, false, false, false),
                        new PDFCellBean(pdfPaymentSummary.getBookingStatus(),
                        FontManager.getValueFont(),
                        false, false, false, false)
                    });
            table.setWidthPercentage(100f);
            table.setWidths(widths);
            table.setTotalWidth(770f);
            // The check runs before the row is added and only asks whether 20 or less is left, not
            // whether the row fits. With 30 left, a 40-high row is still added and the budget goes
            // to -10, so the next row starts a new page.
            if (getPageSize() <= 20) {
                TableBuilderManager.getDocument().newPage();
                resetPageSize(720f);
            }
            TableBuilderManager.getDocument().add(table);
            resetPageSize(getPageSize() - table.getTotalHeight());
        }
    }

    /**
     *
     * CIT (TDS) of deductor or deductee. In this case deductor
     */
    public static void buildCITAssessmentTable(String citAddress, String assessMentYear, String fromPeriod, String toPeriod) throws DocumentException {
        // Cells fill the four columns left to right. "CIT (TDS)" spans two, then Assessment Year
        // and Period complete the first row. The address spans two and the year takes the third
        // column of the second row, leaving the fourth for the From/To table added below.
        table = TableBuilder.buildTable(4, new PDFCellBean[]{
                    new PDFCellBean("CIT (TDS)", FontManager.getTitleFont(), false, false, true, 2, false), new PDFCellBean("Assessment Year",
                    FontManager.getTitleFont(), false, false, false, false),
                    new PDFCellBean("Period",
                    FontManager.getTitleFont(), false, false, false, false), new PDFCellBean(citAddress,
                    FontManager.getValueFont(), true, false, true, 2, "LEFT", false),
                    new PDFCellBean("\n" + assessMentYear,
                    FontManager.getValueFont(), false, false, false, false)
                });

        PdfPTable tablePara = null;
        tablePara = TableBuilder.buildTable(2, new PDFCellBean[]{
                    new PDFCellBean("From \n", FontManager.getTitleFont(), false, true, false, fromPeriod,
                    FontManager.getValueFont(), false), new PDFCellBean("To \n", FontManager.getTitleFont(),
                    false, true, false, toPeriod,
                    FontManager.getValueFont(), false)
                });

        // The From/To pair is a two-column table nested in one cell, so both period values sit
        // under the single "Period" heading.
        PdfPCell cellPara = new PdfPCell(tablePara);
        cellPara.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cellPara);
        table.setWidthPercentage(100f);
        table.setTotalWidth(770f);
        TableBuilderManager.getDocument().add(table);
        resetPageSize(getPageSize() - table.getTotalHeight());
    }

    /**
     * Quarterly summary of TDS for the deductee. Starts a new page when little
     * space is left on the current one.
     */
    public static void buildTDSSummaryTable(String quarter, List taxDeductedList) throws DocumentException {
        PDFSummaryTaxDeductedBean pst;
        // Shared by the header and every row so the four columns line up; the values add up to
        // 100.
        int[] widths = {22, 32, 23, 23};
        TableBuilderManager.getPaginator().reset();
        table = TableBuilder.buildTable(4, new PDFCellBean[]{
                    new PDFCellBean("Summary of tax deducted at source in respect of deductee",
                    FontManager.getTitleFont(),
                    false,
                    false,
                    true,
                    4,
                    false),
                    new PDFCellBean("Quarter",
                    FontManager.getTitleFont(),
                    false,
                    false,
                    false, false
                    ),
                    new PDFCellBean("Receipt Numbers of original quarterly statements of TDS under sub-section (3) of section 200",
                    FontManager.getTitleFont(),
                    false,
                    false,
                    false, false
                    ),
                    new PDFCellBean("Amount of tax deducted in respect of the deductee \n( ",
                    FontManager.getTitleFont(),
                    false,
                    false,
                    false, true
                    ),
                    new PDFCellBean("Amount of tax deposited/ \n remitted in \n respect of the deductee \n( ",
                    FontManager.getTitleFont(),
                    false,
                    false, false, true
                    )
                });
        table.setWidthPercentage(100f);
        table.setWidths(widths);
        table.setTotalWidth(770f);

        // The header's height is charged before the check, so the new-page decision counts the
        // header. After a page break the height is charged again against the fresh 720.
        resetPageSize(getPageSize() - table.getTotalHeight());
        table.setKeepTogether(true);
        if (getPageSize() <= 20) {
            TableBuilderManager.getDocument().newPage();
            resetPageSize(720f);
            /**
             * Reset and Calculate the pagesize again
             */
            resetPageSize(getPageSize() - table.getTotalHeight());
        }
        TableBuilderManager.getDocument().add(table);
        TableBuilderManager.getPaginator().addHeader(table);
        for (int iCounter = 0; iCounter < taxDeductedList.size(); iCounter++) {
            pst = (PDFSummaryTaxDeductedBean) taxDeductedList.get(iCounter);

            table = TableBuilder.buildTable(4, new PDFCellBean[]{
                        new PDFCellBean(quarter,
                        FontManager.getValueFont(),
                        false, false, false, false),
                        new PDFCellBean(pst.getReceiptNo(),
                        FontManager.getValueFont(),
                        false, false, false, false),
                        new PDFCellBean(NumForm.IndianFormat(new BigDecimal(pst.getTaxDeducted())),
                        FontManager.getValueFont(),
                        false, false, false, "RIGHT", false),
                        new PDFCellBean(NumForm.IndianFormat(new BigDecimal(pst.getTaxDeposited())),
                        FontManager.getValueFont(),
                        false, false, false, "RIGHT", false)
                    });

            table.setWidthPercentage(100f);
            table.setWidths(widths);
            table.setTotalWidth(770f);
            if (getPageSize() <= 20) {
                TableBuilderManager.getDocument().newPage();
                resetPageSize(720f);
            }
            resetPageSize(getPageSize() - table.getTotalHeight());
            TableBuilderManager.getDocument().add(table);
        }
    }

    public static void buildTDSWithoutChalanTable(List tdsWithoutChallanList) throws DocumentException {
        PDFTDSWithoutChallanBean ptw;
        BigDecimal totalTaxDepositedWithoutChallan = new BigDecimal(0.0);
        float[] sixCol = {1f, 2f, 3f, 2f, 2f, 2f};
        float[] threeCol = {1f, 2f, 9f};
        // Row columns 9 + 15 + 4 × 19 = 100 match the header's 9 / 15 / 76 split. The 76 column
        // holds the four-column nested header, whose equal columns line up with the four 19s.
        // These int widths replace the proportions in sixCol and threeCol wherever setWidths is
        // called.
        int[] width_tab = {9, 15, 19, 19, 19, 19};
        int[] widths = {9, 15, 76};

        TableBuilderManager.getPaginator().reset();

        table = TableBuilder.buildTable(threeCol, new PDFCellBean[]{
                    new PDFCellBean("I. DETAILS OF TAX DEDUCTED AND DEPOSITED IN THE CENTRAL GOVERNMENT ACCOUNT THROUGH CHALLAN"
                    + "(The deductor to provide payment wise details of tax deducted and deposited with respect to the deductee)",
                    FontManager.getTitleFont(),
                    false, false, true, 3, false)
                });

        table.setWidthPercentage(100f);
        // The title table is wrapped in a cell spanning all three columns of the outer header
        // table. Zero padding keeps it flush with the column headers below.
        PdfPCell cell1 = new PdfPCell(table);
        cell1.setColspan(3);
        cell1.setPadding(0f);

        table = new PdfPTable(3);

        table.addCell(cell1);
        PdfPTable nested1, nested2, nested3;
        nested1 = getNestedTable1();
        nested2 = getNestedTable2();
        nested3 = getNestedTable3();
        table.setWidthPercentage(100f);
        nested1.setWidthPercentage(100f);
        nested2.setWidthPercentage(100f);
        nested3.setWidthPercentage(100f);
        PdfPCell cell2 = new PdfPCell(nested3);
        cell2.setPadding(0f);

        table.addCell(nested1);
        table.addCell(nested2);
        table.addCell(cell2);

        table.setWidths(widths);
        table.setTotalWidth(770f);
        table.setKeepTogether(true);
        resetPageSize(getPageSize() - table.getTotalHeight());
        // Same charge-then-check order as the tax summary header, but here a new page starts only
        // when strictly less than 20 remains.
        if (getPageSize() < 20f) {
            TableBuilderManager.getDocument().newPage();
            resetPageSize(720f);
            resetPageSize(getPageSize() - table.getTotalHeight());
        }
        TableBuilderManager.getDocument().add(table);
        TableBuilderManager.getPaginator().addHeader(table);
        int i = 0;
        int index = 1;

        while (i < tdsWithoutChallanList.size()) {
            ptw = (PDFTDSWithoutChallanBean) tdsWithoutChallanList.get(i);
            String receiptNo = ptw.getReceiptNo();
            String ddoSeqNo = ptw.getDDOSeqNo();

            // A "-" from the data is printed as "NOT SPECIFIED". getReceiptNo() and getDDOSeqNo()
            // are called directly, so a null value throws NullPointerException.
            if (ptw.getReceiptNo().equals("-")) {
                receiptNo = "NOT SPECIFIED";
            }
            if (ptw.getDDOSeqNo().equals("-")) {
                ddoSeqNo = "NOT SPECIFIED";
            }
            table = TableBuilder.buildTable(sixCol, new PDFCellBean[]{
                        new PDFCellBean(String.valueOf(index), FontManager.getValueFont(), false, false, false, false),
                        new PDFCellBean(NumForm.IndianFormat(new BigDecimal(ptw.getTaxDeposited())), FontManager.getValueFont(), false, false, false, "RIGHT", false),
                        new PDFCellBean(receiptNo, FontManager.getValueFont(), false, false, false, false),
                        new PDFCellBean(ddoSeqNo, FontManager.getValueFont(), false, false, false, false),
                        new PDFCellBean(ptw.getDepositedDate(),
                        FontManager.getValueFont(),
                        false, false, false, false),
                        new PDFCellBean(ptw.getBookingStatus(),
                        FontManager.getValueFont(),
                        false, false, false, false)
                    });

            table.setWidthPercentage(100f);
            table.setWidths(width_tab);
            if (getPageSize() < 20f) {
                TableBuilderManager.getDocument().newPage();
                resetPageSize(720f);
            }
            resetPageSize(getPageSize() - table.getTotalHeight());
            TableBuilderManager.getDocument().add(table);
            // The running total is built from the same getTaxDeposited value shown in the row, so
            // the total row is the sum of the amounts listed above it.
            totalTaxDepositedWithoutChallan = totalTaxDepositedWithoutChallan.add(new BigDecimal(ptw.getTaxDeposited()));
            i = i + 1;
            index = index + 1;
        }
        String L3TOTVAl = "";
        String L3 = "";
        // An empty list still prints a total row, with "N.A." in both value columns. Otherwise the
        // last column is left blank.
        if (tdsWithoutChallanList.size() == 0) {
            L3TOTVAl = "N.A.";
            L3 = "N.A.";
        } else {
            L3TOTVAl = NumForm.IndianFormat(totalTaxDepositedWithoutChallan);
        }

        table = TableBuilder.buildTable(threeCol, new PDFCellBean[]{
                    new PDFCellBean("Total ( ", FontManager.getTitleFont(),
                    false, false, false, true),
                    new PDFCellBean(L3TOTVAl, FontManager.getValueFont(), false, false, false, "RIGHT", false),
                    new PDFCellBean(L3, FontManager.getValueFont(), false, false, false, false)
                });

        table.setWidthPercentage(100f);
        table.setWidths(widths);
        if (getPageSize() < 20f) {
            TableBuilderManager.getDocument().newPage();
            resetPageSize(720f);
        }
        TableBuilderManager.getDocument().add(table);
        resetPageSize(getPageSize() - table.getTotalHeight());
    }

    public static void buildTDSWithChalanTable(List tdsWithChallanList, BigDecimal taxDeducted, BigDecimal taxdeposited) throws DocumentException {
        int flag1 = 0;
        BigDecimal totalTaxDepostedWithChallan = new BigDecimal(0.0);
        float[] sixCol = {1f, 2f, 3f, 2f, 2f, 2f};
        float[] threeCol = {1f, 2f, 9f};
        // Same 9 / 15 / 76 and 9 / 15 / 4 × 19 layout as the section without challan, so each row
        // lines up under the four columns of getNestedTable4.
        int[] width_tab = {9, 15, 19, 19, 19, 19};
        int[] widths = {9, 15, 76};
        TableBuilderManager.getPaginator().reset();

        table = TableBuilder.buildTable(sixCol, new PDFCellBean[]{
                    new PDFCellBean("II. DETAILS OF TAX DEDUCTED AND DEPOSITED IN THE CENTRAL GOVERNMENT ACCOUNT THROUGH CHALLAN "
                    + "(The deductor to provide payment wise details of tax deducted and deposited with respect to the deductee",
                    FontManager.getTitleFont(),
                    false, false, true, 6, false)
                });

        table.setWidthPercentage(100f);
        // Same wrapping as in the section without challan: the six-column title table spans all
        // three outer columns with no padding.
        PdfPCell cell2 = new PdfPCell(table);
        cell2.setColspan(3);
        cell2.setPadding(0f);

        PdfPTable pt = new PdfPTable(3);

        pt.addCell(cell2);
        PdfPTable nested1, nested2, nested3;
        nested1 = getNestedTable1();
        nested2 = getNestedTable2();
        nested3 = getNestedTable4();
        pt.setWidthPercentage(100f);
        nested1.setWidthPercentage(100f);
        nested2.setWidthPercentage(100f);
        nested3.setWidthPercentage(100f);
        PdfPCell cell1 = new PdfPCell(nested3);
        cell1.setPadding(0f);
        pt.addCell(nested1);
        pt.addCell(nested2);
        pt.addCell(cell1);
        pt.setWidths(widths);
        // Keep-together holds the section heading and column headers on one page. The budget is
        // then charged, and if under 20 remains a new page is begun and the heading is charged
        // against the fresh 720.
        pt.setKeepTogether(true);
        pt.setTotalWidth(770f);

        resetPageSize(getPageSize() - pt.getTotalHeight());
        if (getPageSize() < 20f) {
            TableBuilderManager.getDocument().newPage();
            resetPageSize(720f);
            resetPageSize(getPageSize() - pt.getTotalHeight());
        }
        TableBuilderManager.getDocument().add(pt);
        TableBuilderManager.getPaginator().addHeader(pt);
        PDFTDSWithChallanBean ptc;

        // Holds the last row, the total and the verification so they stay on one page
        PdfPTable tab = new PdfPTable(1);
        PdfPCell cell = null;
        int i = 0;
        int index = 1;

        while (i < tdsWithChallanList.size()) {
            table.setTotalWidth(770f);
            ptc = (PDFTDSWithChallanBean) tdsWithChallanList.get(i);

            table = TableBuilder.buildTable(sixCol, new PDFCellBean[]{
                        new PDFCellBean(String.valueOf(index),
                        FontManager.getValueFont(),
                        false, false, false, false),
                        new PDFCellBean(NumForm.IndianFormat(new BigDecimal(ptc.getTaxDeposited())),
                        FontManager.getValueFont(),
                        false, false, false, "RIGHT", false),
                        new PDFCellBean(ptc.getBsrCode(),
                        FontManager.getValueFont(),
                        false, false, false, false),
                        new PDFCellBean(ptc.getDepositedDate(),
                        FontManager.getValueFont(),
                        false, false, false, false),
                        new PDFCellBean(ptc.getChallanSerialNo(),
                        FontManager.getValueFont(),
                        false, false, false, false),
                        new PDFCellBean(ptc.getBookingStatus(),
                        FontManager.getValueFont(),
                        false, false, false, false)
                    });

            table.setWidthPercentage(100f);
            table.setWidths(width_tab);
            table.setTotalWidth(770f);
            // The budget is charged for every row, including a last row that is deferred into tab.
            // The height of tab itself is never charged in this method.
            resetPageSize(getPageSize() - table.getTotalHeight());
            // With two or more rows, the last row is not added here. It goes into tab and is added
            // later together with the total and the verification block, so tab's keep-together
            // setting stops that row from being left alone at the bottom of a page. With zero or
            // one row, every row is added straight away.
            if (tdsWithChallanList.size() >= 2) {
                if (i == tdsWithChallanList.size() - 1) {
                    cell = new PdfPCell(table);
                    cell.setBorderWidth(0f);
                    tab.addCell(cell);
                    tab.setWidthPercentage(100f);
                    flag1 = 1;
                }
            }

            if (flag1 != 1) {
                TableBuilderManager.getDocument().add(table);
            }

            totalTaxDepostedWithChallan = totalTaxDepostedWithChallan.add(new BigDecimal(ptc.getTaxDeposited()));
            i = i + 1;
            index = index + 1;
        }
        String L4TOTVAl = "";
        String L4 = "";
        // As in the section without challan, an empty list prints "N.A." in both value columns of
        // the total row.
        if (tdsWithChallanList.size() == 0) {
            L4TOTVAl = "N.A.";
            L4 = "N.A.";
        } else {
            L4TOTVAl = NumForm.IndianFormat(totalTaxDepostedWithChallan);
        }
        table = TableBuilder.buildTable(threeCol, new PDFCellBean[]{
                    new PDFCellBean("Total ( ", FontManager.getTitleFont(),
                    false, false, false, true),
                    new PDFCellBean(L4TOTVAl, FontManager.getValueFont(),
                    false, false, false, "RIGHT", false),
                    new PDFCellBean(L4, FontManager.getValueFont(),
                    false, false, false, false)
                });
        table.setWidthPercentage(100f);
        table.setWidths(widths);
        // flag1 is set only when the last of two or more rows was deferred, so this branch runs
        // exactly when tab already holds that row.
        if (flag1 == 1) {
            cell = new PdfPCell(table);
            cell.setBorderWidth(0f);
            tab.addCell(cell);
            tab.setWidthPercentage(100f);
            cell = new PdfPCell(buildVerificationTable(taxDeducted, taxdeposited));
            cell.setBorderWidth(0f);
            tab.addCell(cell);
            tab.setWidthPercentage(100f);
            tab.setKeepTogether(true);
            TableBuilderManager.getDocument().add(tab);
            flag1 = 0;
        } else {
            TableBuilderManager.getPaginator().reset();
            TableBuilderManager.getDocument().add(table);
            TableBuilderManager.getDocument().add(buildVerificationTable(taxDeducted, taxdeposited));
            // buildVerificationTable assigns the shared table field, so by this line table holds
            // the verification block. Its height, not the total row's, is taken off the page
            // budget.
            resetPageSize(getPageSize() - table.getTotalHeight());
        }
    }

    /**
     * Builds and returns the verification block without adding it; callers either add it directly
     * or nest it in another table. It also leaves the shared table field pointing at this block.
     */
    public static PdfPTable buildVerificationTable(BigDecimal taxDeducted, BigDecimal taxdeposited) throws DocumentException {

        int[] widths = {15, 25, 60};
        table = new PdfPTable(3);
        PdfPCell cell1,
                cell2,
                cell3,
                cell4,
                cell5,
                cell6,
                cell7,
                cell8,
                cell9,
                cell10;
        cell1 = new PdfPCell(new Paragraph("Verification", FontManager.getTitleFont()));
        cell1.setColspan(3);
        cell1.setPadding(5f);
        cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell1);
        Paragraph para = new Paragraph();

        Chunk chunk1 = new Chunk("I, " + BuildPdf.getFullName() + ", son/daughter of " + BuildPdf.getFathersName()
                + " working in the capacity of " + BuildPdf.getDesignation() + " (designation) do hereby certify that a sum of ( ", FontManager.getTitleFont());
        // The same BigDecimal feeds both the formatted figure and the words, so the two always
        // describe one sum.
        Chunk chunk2 = new Chunk(" ) " + NumForm.IndianFormat(taxDeducted) + " [Rupees " + NumberToWords.convert(taxDeducted) + " only] "
                + "has been deducted and a sum of ( ", FontManager.getTitleFont());
        Chunk chunk3 = new Chunk(" ) " + NumForm.IndianFormat(taxdeposited) + " [Rupees " + NumberToWords.convert(taxdeposited) + " only] has been deposited "
                + "to the credit of the Central Government. I further certify that the information given above is true, complete and correct and is based on the books of "
                + "account, documents, TDS statements, TDS deposited and other available records.", FontManager.getTitleFont());
        // The three text chunks are added only inside this block. If the rupee image cannot be
        // loaded, the error is logged and the verification cell gets an empty paragraph, not text
        // without the symbol.
        try {
            Image rupeeImage = Image.getInstance(TableBuilder.getRupeePath());
            rupeeImage.scaleToFit(6f, 6f);
            // The same image chunk is added twice, once after each "( " that chunk1 and chunk2 end
            // with. Each sum then reads as "( <rupee> ) amount".
            Chunk rupeeChunk = new Chunk(rupeeImage, 0f, 0f, false);
            para.add(chunk1);
            para.add(rupeeChunk);
            para.add(chunk2);
            para.add(rupeeChunk);
            para.add(chunk3);
        } catch (Exception e) {
            ErrorFileGenerator.error(e);
        }
        cell2 = new PdfPCell(para);
        cell2.setPadding(5f);
        cell2.setColspan(3);

        cell2.setHorizontalAlignment(Element.ALIGN_JUSTIFIED);

        table.addCell(cell2);
        cell3 = new PdfPCell(new Paragraph("Place", FontManager.getTitleFont()));
        cell4 = new PdfPCell(new Paragraph(BuildPdf.getPlace(), FontManager.getValueFont()));
        cell5 = new PdfPCell(new Paragraph(" ", FontManager.getTitleFont()));
        cell3.setPadding(5f);
        cell4.setPadding(5f);
        cell5.setPadding(8f);
        table.addCell(cell3);
        table.addCell(cell4);
        table.addCell(cell5);
        cell6 = new PdfPCell(new Paragraph("Date", FontManager.getTitleFont()));
        cell7 = new PdfPCell(new Paragraph(BuildPdf.getDate(), FontManager.getValueFont()));
        cell8 = new PdfPCell(new Paragraph("Signature of person responsible for deduction of tax", FontManager.getTitleFont()));
        cell6.setPadding(5f);
        cell7.setPadding(5f);
        cell8.setPadding(5f);
        table.addCell(cell6);
        table.addCell(cell7);
        table.addCell(cell8);
        cell9 = new PdfPCell(new Paragraph("Designation: " + BuildPdf.getDesignation(), FontManager.getTitleFont()));
        cell10 = new PdfPCell(new Paragraph("Full Name: " + BuildPdf.getFullName(), FontManager.getTitleFont()));
        cell9.setPadding(5f);
        cell10.setPadding(5f);
        table.addCell(cell9);
        table.addCell(cell10);
        table.setWidthPercentage(100f);
        table.setWidths(widths);
        // Keep-together has iText move the whole block to the next page instead of splitting it
        // when it does not fit.
        table.setKeepTogether(true);
        table.setTotalWidth(770f);
        return table;

    }

    /**
     * Adds the certificate line and the "Last Updated" line straight to the document without
     * charging their height to the page budget.
     */
    public static void buildSideHeader(Form16ADeducteeBean deducteeBean) throws DocumentException {
        String maxBookingDate = deducteeBean.getMaxBookingDate();
        PdfPTable table = new PdfPTable(2);
        PdfPCell cell1 = new PdfPCell(new Paragraph("Tax Information Network of Income Tax Department", FontManager.getFirstSideHeaderFont()));
        PdfPCell cell2 = new PdfPCell(new Paragraph("Certificate No.: " + BuildPdf.getCertNo(), FontManager.getFirstSideHeaderFont()));
        cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell2.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell1.setBorderWidth(0f);
        cell2.setBorderWidth(0f);
        cell1.setPaddingLeft(0f);
        cell2.setPaddingRight(0f);

        table.addCell(cell1);
        table.addCell(cell2);
        table.setWidthPercentage(100f);

        TableBuilderManager.getDocument().add(table);

        table = new PdfPTable(1);
        cell2 = new PdfPCell(new Paragraph("Last Updated " + maxBookingDate, FontManager.getFirstSideHeaderFont()));
        cell2.setBorderWidth(0f);
        cell2.setPaddingRight(0f);
        cell2.setHorizontalAlignment(Element.ALIGN_RIGHT);

        table.addCell(cell2);
        table.setWidthPercentage(100f);

        TableBuilderManager.getDocument().add(table);
    }

    /**
     * Builds a side header with TAN, PAN, assessment year, quarter and last-updated date, but does
     * not add it. The caller places the returned table, and the page budget is not changed here.
     */
    public static PdfPTable buildRepSideHeader(Form16ADeducteeBean deducteeBean, Form16ADeductorBean deductorBean) throws DocumentException {
        String maxBookingDate = deducteeBean.getMaxBookingDate();


        PdfPTable table = new PdfPTable(2);
        PdfPCell cell1 = new PdfPCell(new Paragraph("Tax Information Network of Income Tax Department", FontManager.getFirstSideHeaderFont()));
        PdfPCell cell2 = new PdfPCell(new Paragraph("Certificate No.: " + BuildPdf.getCertNo(), FontManager.getFirstSideHeaderFont()));

        cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell2.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell1.setBorderWidth(0f);
        cell2.setBorderWidth(0f);
        cell1.setPaddingLeft(0f);
        cell2.setPaddingRight(0f);

        table.addCell(cell1);
        table.addCell(cell2);
        PdfPCell cell4;
        cell4 = new PdfPCell(new Paragraph("TAN of the Deductor     " + deductorBean.getDeductorTAN() + "   "
                + "PAN of the Deductee     " + deducteeBean.getDeducteePAN() + "   "
                + "Assessment Year     " + deductorBean.getAssessMentYear() + "    "
                + "Quarter     " + deductorBean.getQuarter() + "     "
                + "Last Updated " + maxBookingDate, FontManager.getSideHeaderFont()));
        cell4.setBorderWidth(0f);
        cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
        // Spanning both columns makes this a second full-width line under the certificate line.
        cell4.setColspan(2);
        cell4.setPaddingLeft(0f);

        table.addCell(cell4);
        table.setWidthPercentage(100f);

        return table;
    }

    public static void pageNo(int page) throws DocumentException {


        // Because the footer is created as numbered, iText appends the current page number after
        // "Page ".
        HeaderFooter footer = new HeaderFooter(new Phrase("Page ", FontManager.getPageFont()), true);
        footer.setBorder(Rectangle.NO_BORDER);

        footer.setAlignment(Element.ALIGN_CENTER);
        TableBuilderManager.getDocument().setFooter(footer);
    }

    public static void buildNotes() throws DocumentException {
        TableBuilderManager.getPaginator().reset();
        table = new PdfPTable(1);
        Chunk c1 = new Chunk("Notes: \n", FontManager.getNotesFont());
        Chunk c2 = new Chunk("1.\tForm 16A is generated on the basis of the details provided in the quarterly TDS statement filed by deductor in TIN.\n"
                + "2.\tTo update PAN details in Income Tax Department database, apply for 'PAN change request' through NSDL or UTITSL.",
                FontManager.getNotesFont());
        Paragraph para = new Paragraph();
        para.add(c1);
        para.add(c2);
        PdfPCell cell = new PdfPCell(para);
        cell.setBorderWidth(0f);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPadding(5f);
        table.setWidthPercentage(100f);
        table.addCell(cell);
        TableBuilderManager.getDocument().add(table);
    }

    public static PdfPTable getNestedTable1() {
        PdfPTable table = new PdfPTable(1);
        PdfPCell cell = new PdfPCell(new Paragraph("S. No.", FontManager.getTitleFont()));
        // The inner border is off so that only the border of the outer cell holding this table is
        // drawn.
        cell.setBorderWidth(0f);
        cell.setPadding(5f);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.setWidthPercentage(100f);
        return table;
    }

    public static PdfPTable getNestedTable2() {
        PdfPTable table = new PdfPTable(1);
        PdfPCell cell = null;
        // If the image cannot be loaded, the error is logged and cell stays null, so the
        // setBorderWidth call below throws NullPointerException.
        try {
            Paragraph para = new Paragraph("Tax Deposited in respect of the deductee \n( ", FontManager.getTitleFont());
            Image rupeeImage = Image.getInstance(TableBuilder.getRupeePath());
            rupeeImage.scaleToFit(6f, 7f);
            Chunk rupeeChunk = new Chunk(rupeeImage, 0f, -1f, false);
            Chunk c1 = new Chunk(" )", FontManager.getTitleFont());
            para.add(rupeeChunk);
            para.add(c1);
            cell = new PdfPCell(para);
        } catch (Exception e) {
            ErrorFileGenerator.error(e);
        }
        cell.setBorderWidth(0f);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPadding(5f);
        table.addCell(cell);
        table.setWidthPercentage(100f);
        return table;
    }

    public static PdfPTable getNestedTable3() {
        PdfPTable table = new PdfPTable(4);
        PdfPCell cell = new PdfPCell(new Paragraph("Book Identification number (BIN)", FontManager.getTitleFont()));
        cell.setColspan(4);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        // The BIN heading cell has no border; the four sub-heading cells below keep theirs, which
        // separates the columns under it.
        cell.setBorderWidth(0f);
        PdfPCell cell1 = new PdfPCell(new Paragraph("Receipt numbers of Form No. 24G", FontManager.getTitleFont()));
        PdfPCell cell2 = new PdfPCell(new Paragraph("DDO sequence Number in the Book Adjustment Mini Statement", FontManager.getTitleFont()));
        PdfPCell cell3 = new PdfPCell(new Paragraph("Date on which tax deposited (dd/mm/yyyy)", FontManager.getTitleFont()));
        PdfPCell cell4 = new PdfPCell(new Paragraph("Status of Booking", FontManager.getTitleFont()));
        cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPadding(5f);
        cell1.setPadding(5f);
        cell2.setPadding(5f);
        cell3.setPadding(5f);
        cell4.setPadding(5f);
        table.addCell(cell);
        table.addCell(cell1);
        table.addCell(cell2);
        table.addCell(cell3);
        table.addCell(cell4);
        table.setWidthPercentage(100f);
        return table;
    }

    public static PdfPTable getNestedTable4() {
        PdfPTable table = new PdfPTable(4);
        PdfPCell cell = new PdfPCell(new Paragraph("Challan Identification number (CIN)", FontManager.getTitleFont()));
        cell.setColspan(4);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        // Same layout as getNestedTable3, with the CIN heading over the four challan sub-headings.
        cell.setBorderWidth(0f);
        PdfPCell cell1 = new PdfPCell(new Paragraph("BSR Code of the Bank Branch", FontManager.getTitleFont()));
        PdfPCell cell2 = new PdfPCell(new Paragraph("Date on which tax \n deposited \n (dd/mm/yyyy)", FontManager.getTitleFont()));
        PdfPCell cell3 = new PdfPCell(new Paragraph("Challan Serial \n Number", FontManager.getTitleFont()));
        PdfPCell cell4 = new PdfPCell(new Paragraph("Status of Booking", FontManager.getTitleFont()));
        cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell4.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPadding(5f);
        cell1.setPadding(5f);
        cell2.setPadding(5f);
        cell3.setPadding(5f);
        cell4.setPadding(5f);
        table.addCell(cell);
        table.addCell(cell1);
        table.addCell(cell2);
        table.addCell(cell3);
        table.addCell(cell4);
        table.setWidthPercentage(100f);
        return table;
    }
}
