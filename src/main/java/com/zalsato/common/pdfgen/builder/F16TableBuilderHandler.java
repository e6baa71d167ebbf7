/*
 * Writes the sections of a Form No. 16 Part A salary TDS certificate into the shared document from
 * TableBuilderManager: the title block, address and PAN/TAN blocks, the quarterly summary, the
 * verification, the notes, and Annexures A and B. Each builder replaces the inherited static
 * table, adds it to the document, and subtracts its height from a running page-space counter
 * through getPageSize and resetPageSize. When that counter falls to about 20 points, a new page is
 * opened and the counter restarts at 720. Header tables are passed to the paginator's addHeader
 * after a reset() call, and every member is static, so one document is built at a time, in call
 * order.
 */
package com.zalsato.common.pdfgen.builder;

import com.lowagie.text.Chunk;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.FontSelector;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.zalsato.common.pdfgen.BuildPdf;
import com.zalsato.common.pdfgen.beans.PDFCellBean;
import com.zalsato.common.pdfgen.util.ErrorFileGenerator;
import com.zalsato.common.pdfgen.util.NumForm;
import com.zalsato.form16a.misc.NumberToWordsConvertor;
import com.zalsato.common.pdfgen.util.StarWars;
import com.zalsato.form16a.beans.PDFSummaryTaxDeductedBean;
import com.zalsato.form16a.beans.PDFTDSWithChallanBean;
import com.zalsato.form16a.beans.PDFTDSWithoutChallanBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Has no fields of its own; every builder writes into the inherited static table field, so a later
 * call replaces the previous table object.
 */
public final class F16TableBuilderHandler extends TableBuilderHandler {

  /**
   * Stacks the form title, the rule reference with "PART A", and the certificate caption in one
   * full-width column.
   */
  public static void buildHeaderTable() throws DocumentException {
    table = TableBuilder.buildTable(1, new PDFCellBean[] {
        new PDFCellBean("FORM NO.16", FontManager.getHeaderFont(), false, false, false, false),
        new PDFCellBean("[See rule 31(1)(a)]\nPART A", FontManager.getValueFont(), false, false, false, false),
        new PDFCellBean("Certificate under section 203 of the Income-tax Act, 1961 for Tax deducted at source on Salary",
            FontManager.getTitleFont(), false, false, false, false) });
    // The fixed 770-point width gives the table a layout width, so getTotalHeight can be read
    // before the counter is reduced.
    table.setTotalWidth(770f);
    table.setWidthPercentage(100f);
    table.setTotalWidth(770f);
    TableBuilderManager.getDocument().add(table);
    // Only this method's height is charged; the page-space counter is not checked against the
    // 20-point threshold here.
    resetPageSize(getPageSize() - table.getTotalHeight());
  }

  /**
   * The deductor strings fill the Employer column and the deductee strings fill the Employee
   * column, whatever the local cell names say; a null argument prints as "null" because of string
   * concatenation.
   */
  public static void buildAddressTable(String deductorName, String deductorAddress, String deducteeName,
      String deducteeAddress) throws DocumentException {
    // Two equal columns; the six cells below fill three rows, two cells per row.
    table = new PdfPTable(2);
    final PdfPCell deuctorHeader = new PdfPCell(new Paragraph("Name and address of the Employee",
        FontManager.getTitleFont()));
    final PdfPCell deducteeHeader = new PdfPCell(new Paragraph("Name and address of the Employer",
        FontManager.getTitleFont()));
    final PdfPCell deductorAddressCell = new PdfPCell(new Paragraph(deductorName + "\n" + deductorAddress,
        FontManager.getValueFont()));

    final PdfPCell deducteeAddressCell = new PdfPCell(new Paragraph(deducteeName + "\n" + deducteeAddress,
        FontManager.getValueFont()));

    // The empty blank cell pads the left column of the last row so the note lands under the
    // deductee address on the right.
    final PdfPCell blankCell = new PdfPCell(new Paragraph("", FontManager.getTitleFont()));
    final PdfPCell staticNoteCell = new PdfPCell(new Paragraph(
        "Note : Name and address is as present in Income Tax PAN database.\nApply for PAN change request to update details.",
        FontManager.getTitleFont()));

    deuctorHeader.setPadding(5f);
    deuctorHeader.setHorizontalAlignment(Rectangle.ALIGN_CENTER);

    deducteeHeader.setPadding(5f);
    deducteeHeader.setHorizontalAlignment(Rectangle.ALIGN_CENTER);

    deductorAddressCell.setPadding(5f);

    deducteeAddressCell.setPadding(5f);

    // Removing the bottom borders of the address cells and the top borders of the last-row cells
    // joins rows two and three into one box per column.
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

    // Order sets the layout: row 1 holds the Employer and Employee headers, row 2 the deductor
    // then deductee addresses, row 3 the blank cell and the PAN note.
    table.addCell(deducteeHeader);
    table.addCell(deuctorHeader);
    table.addCell(deductorAddressCell);
    table.addCell(deducteeAddressCell);
    table.addCell(blankCell);
    table.addCell(staticNoteCell);

    table.setWidthPercentage(100f);
    table.setTotalWidth(770f);

    TableBuilderManager.getDocument().add(table);
    // The paginator is reset after the table is added, and the table is registered with addHeader
    // only after the counter is reduced.
    TableBuilderManager.getPaginator().reset();
    resetPageSize(getPageSize() - table.getTotalHeight());
    TableBuilderManager.getPaginator().addHeader(table);
  }

  /**
   * Emits two three-column tables: a label row registered with the paginator and a value row.
   * Argument order matches the labels (employer PAN, employer TAN, employee PAN).
   */
  public static void buildPANTANTable(String deductorPAN, String deductorTAN, String deducteePAN)
      throws DocumentException {

    TableBuilderManager.getPaginator().reset();

    // Label row only; it is registered through addHeader once it is added and charged to the
    // counter.
    table = TableBuilder.buildTable(3, new PDFCellBean[] {
        new PDFCellBean("PAN of the Employer", FontManager.getTitleFont(), false, false, false, false),
        new PDFCellBean("TAN of the Employer", FontManager.getTitleFont(), false, false, false, false),
        new PDFCellBean("PAN of the Employee", FontManager.getTitleFont(), false, false, false, false) });
    table.setWidthPercentage(100f);
    TableBuilderManager.getDocument().add(table);
    resetPageSize(getPageSize() - table.getTotalHeight());
    TableBuilderManager.getPaginator().addHeader(table);
    // Value row; it is charged to the counter but not registered with the paginator.
    table = TableBuilder.buildTable(3, new PDFCellBean[] {
        new PDFCellBean(deductorPAN, FontManager.getValueFont(), false, false, false, false),
        new PDFCellBean(deductorTAN, FontManager.getValueFont(), false, false, false, false),
        new PDFCellBean(deducteePAN, FontManager.getValueFont(), false, false, false, false) });
    table.setWidthPercentage(100f);
    table.setTotalWidth(770f);
    TableBuilderManager.getDocument().add(table);
    resetPageSize(getPageSize() - table.getTotalHeight());
  }

  /**
   * Writes a title, a five-column header, one row per PDFSummaryTaxDeductedBean, and a total row.
   * Every list element must be that bean type, or the cast throws ClassCastException. An empty
   * list still prints the title, the header, and a total row built from zero sums.
   */
  public static void buildTDSSummaryTable(String quarter, List taxDeductedList) throws DocumentException {
    PDFSummaryTaxDeductedBean pst;
    // Relative widths shared by the header, data and total rows so their columns line up; they sum
    // to 100, so the quarter column takes 22 percent.
    int[] widths = { 22, 28, 12, 18, 20 };
    // first header
    TableBuilderManager.getPaginator().reset();
    table = TableBuilder.buildTable(1, new PDFCellBean[] { new PDFCellBean("Summary of Tax Deducted at Source",
        FontManager.getTitleFont(), false, false, true, 4, false) });

    table.setWidthPercentage(100f);
    table.setTotalWidth(770f);
    // For both headers, the height is charged before the check. At 60 points left, a 45-point
    // title leaves 15, which is at most 20, so a new page starts and the counter becomes 720 - 45
    // = 675.
    resetPageSize(getPageSize() - table.getTotalHeight());
    table.setKeepTogether(true);

    // Checked after subtracting, so a header that would end within 20 points of the budget moves
    // to a fresh page with the table that follows.
    if (getPageSize() <= 20f) {
      TableBuilderManager.getDocument().newPage();
      resetPageSize(720f);
      resetPageSize(getPageSize() - table.getTotalHeight());
    }
    TableBuilderManager.getDocument().add(table);

    // second header
    table = TableBuilder.buildTable(5, new PDFCellBean[] {
        new PDFCellBean("Quarter", FontManager.getTitleFont(), false, false, false, false),
        new PDFCellBean("Receipt Numbers of original quarterly statements of TDS under sub-section (3) of section 200",
            FontManager.getTitleFont(), false, false, false, false),
        new PDFCellBean("Amount of tax deducted in respect of the employee \n( ", FontManager.getTitleFont(), false,
            false, false, true),
        new PDFCellBean("Amount of tax deposited/ \n remitted in \n respect of the employee \n( ",
            FontManager.getTitleFont(), false, false, false, true),
        new PDFCellBean("Status of \n Booking", FontManager.getTitleFont(), false, false, false, false) });

    // Applies the shared widths; setTotalWidth then fixes the layout width, so the height charged
    // below is measured at 770 points.
    table.setWidthPercentage(100f);
    table.setWidths(widths);
    table.setTotalWidth(770f);
    resetPageSize(getPageSize() - table.getTotalHeight());
    table.setKeepTogether(true);

    if (getPageSize() <= 20f) {
      TableBuilderManager.getDocument().newPage();
      resetPageSize(720f);
      resetPageSize(getPageSize() - table.getTotalHeight());
    }
    TableBuilderManager.getDocument().add(table);

    // Only the five-column header is registered with the paginator, not the title above it.
    TableBuilderManager.getPaginator().addHeader(table);

    // BigDecimal sums keep decimals exact; amounts of 1200.50 and 800 add to 2000.50 with no
    // rounding drift.
    BigDecimal iTotalDeducted = new BigDecimal(0);
    BigDecimal iTotalDeposited = new BigDecimal(0);

    // Rows are added in list order, and each row's deducted and deposited amounts are also added
    // to the running totals.
    for (int iCounter = 0; iCounter < taxDeductedList.size(); iCounter++) {

      pst = (PDFSummaryTaxDeductedBean) taxDeductedList.get(iCounter);

      table = TableBuilder.buildTable(5, new PDFCellBean[] {
          new PDFCellBean(pst.getQuarter(), FontManager.getValueFont(), false, false, false, false),
          new PDFCellBean(pst.getReceiptNo(), FontManager.getValueFont(), false, false, false, false),

          new PDFCellBean(NumForm.IndianFormat(new BigDecimal(pst.getTaxDeducted())), FontManager.getValueFont(),
              false, false, false, "RIGHT", false),
          new PDFCellBean(NumForm.IndianFormat(new BigDecimal(pst.getTaxDeposited())), FontManager.getValueFont(),
              false, false, false, "RIGHT", false),
          new PDFCellBean(pst.getBookingStatus(), FontManager.getValueFont(), false, false, false, "CENTER", false), });

      table.setWidthPercentage(100f);
      table.setWidths(widths);

      table.setTotalWidth(770f);
      // A data row is checked against what the previous table left, not against its own height.
      // With 25 points left, an 18-point row fits and leaves 7; the next row sees 7, starts a
      // page, and leaves 720 - 18 = 702.
      if (getPageSize() <= 20f) {
        TableBuilderManager.getDocument().newPage();
        resetPageSize(720f);
      }
      // The row's height is subtracted whether or not a page was just opened.
      resetPageSize(getPageSize() - table.getTotalHeight());

      // The totals come from the same bean values as the printed cells, so the total row matches
      // the sum of the rows shown.
      iTotalDeducted = iTotalDeducted.add(new BigDecimal(pst.getTaxDeducted()));
      iTotalDeposited = iTotalDeposited.add(new BigDecimal(pst.getTaxDeposited()));

      TableBuilderManager.getDocument().add(table);
    }

    // total row
    table = TableBuilder.buildTable(5, new PDFCellBean[] {
        new PDFCellBean("Total", FontManager.getValueFont(), false, false, false, false),
        new PDFCellBean("", FontManager.getValueFont(), false, false, false, false),
        new PDFCellBean(NumForm.IndianFormat(iTotalDeducted), FontManager.getValueFont(), false, false, false,
            "RIGHT", false),
        new PDFCellBean(NumForm.IndianFormat(iTotalDeposited), FontManager.getValueFont(), false, false, false,
            "RIGHT", false),
        new PDFCellBean("", FontManager.getValueFont(), false, false, false, "CENTER", false), });

    // The total row uses the same widths, so its amounts sit under the deducted and deposited
    // columns.
    table.setWidthPercentage(100f);
    table.setWidths(widths);
    table.setTotalWidth(770f);

    // Same check-then-subtract order as the data rows, with the same 20-point threshold.
    if (getPageSize() <= 20f) {
      TableBuilderManager.getDocument().newPage();
      resetPageSize(720f);
    }
    resetPageSize(getPageSize() - table.getTotalHeight());

    TableBuilderManager.getDocument().add(table);
  }

  /**
   * Builds the verification block and adds it to the document, then returns that same table
   * object; the page-space counter is not changed here.
   */
  public static PdfPTable buildVerificationTable(BigDecimal taxDeducted, BigDecimal taxdeposited)
      throws DocumentException {
    // Relative widths for the three columns: label 15, value 35, and the wide third column 50,
    // which holds the signature caption and the full name.
    int[] widths = { 15, 35, 50 };
    PdfPCell cell1, cell2, cell3, cell4, cell5, cell6, cell7, cell8, cell9, cell10;

    // Every row below fills exactly three columns: two spanning cells, then three rows of three
    // cells, and a final row of a two-column cell plus one cell.
    table = new PdfPTable(3);

    cell1 = new PdfPCell(new Paragraph("Verification", FontManager.getTitleFont()));
    cell1.setColspan(3);
    cell1.setPadding(5f);
    cell1.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
    table.addCell(cell1);

    // The certification sentence is built from three chunks, so the image chunk can go inside each
    // "( ... )" pair, in front of the figure.
    Paragraph para = new Paragraph();

    // First Prarah :Section 1
    String chunk1Str = "I, " + BuildPdf.getFullName() + ", son/daughter of " + BuildPdf.getFathersName()
        + " working in the capacity of " + BuildPdf.getDesignation() + " (designation) do hereby certify that a sum of ( ";
    Chunk chunk1 = new Chunk(chunk1Str, FontManager.getTitleFont());

    // Section 2
    String chunk2Str = " ) " + NumForm.IndianFormat(taxDeducted) + " [Rupees " + NumberToWordsConvertor.calculate(taxDeducted.intValue()).trim()
        + " only] " + "has been deducted and a sum of ( ";
    // The amount in words uses intValue(), which drops the fraction: 1500.75 is spelled out as
    // 1500, while the figure before it comes from NumForm.IndianFormat of the full BigDecimal.
    Chunk chunk2 = new Chunk(chunk2Str, FontManager.getTitleFont());

    // Section 3
    String chunk3Str = " ) " + NumForm.IndianFormat(taxdeposited) + " [Rupees " + NumberToWordsConvertor.calculate(taxdeposited.intValue()).trim()
        + " only]" + " has been deposited to the credit of the Central Government." + " I further certify that the information given above is true,"
        + " complete and correct and is based on the books of account, documents, TDS statements,"
        + " TDS deposited and other available records.";
    // Same rule as the deducted amount: the figure keeps decimals, and the words cover only the
    // integer part of the deposited amount.
    Chunk chunk3 = new Chunk(chunk3Str, FontManager.getTitleFont());

    // If the rupee image cannot be loaded, the exception is logged and the catch adds the three
    // text chunks without it, so the certification text is kept. The rupee
    // chunks are added only after the image loads.
    try {
      Image rupeeImage = Image.getInstance(TableBuilder.getRupeePath());
      // scaleToFit keeps the image's aspect ratio while fitting it inside a 6 by 6 point box,
      // close to the text height.
      rupeeImage.scaleToFit(6f, 6f);
      // The same chunk object is added twice, once after each opening bracket.
      final Chunk rupeeChunk = new Chunk(rupeeImage, 0, 0, false);

      para.add(chunk1);
      para.add(rupeeChunk);
      para.add(chunk2);
      para.add(rupeeChunk);

      para.add(chunk3);
    } catch (Exception e) {
      ErrorFileGenerator.error(e);
      para.add(chunk1);
      para.add(chunk2);
      para.add(chunk3);
    }

    // The justified cell spans all three columns, so the sentence takes the full table width.
    cell2 = new PdfPCell(para);
    cell2.setPadding(5f);
    cell2.setColspan(3);
    cell2.setHorizontalAlignment(Rectangle.ALIGN_JUSTIFIED);
    table.addCell(cell2);

    // Place row: the label and the BuildPdf place value, then an empty third cell. Its 8-point
    // padding adds blank space above the signature caption.
    cell3 = new PdfPCell(new Paragraph("Place", FontManager.getTitleFont()));
    cell4 = new PdfPCell(new Paragraph(BuildPdf.getPlace(), FontManager.getValueFont()));
    cell5 = new PdfPCell(new Paragraph(" ", FontManager.getTitleFont()));
    cell3.setPadding(5f);
    cell4.setPadding(5f);
    cell5.setPadding(8f);
    table.addCell(cell3);
    table.addCell(cell4);
    table.addCell(cell5);

    // Date row: the third cell carries the signature caption under the blank space from the row
    // above.
    cell6 = new PdfPCell(new Paragraph("Date", FontManager.getTitleFont()));
    cell7 = new PdfPCell(new Paragraph(BuildPdf.getDate(), FontManager.getValueFont()));
    cell8 = new PdfPCell(new Paragraph("Signature of person responsible for deduction of tax", FontManager.getTitleFont()));
    cell6.setPadding(5f);
    cell7.setPadding(5f);
    cell8.setPadding(5f);
    table.addCell(cell6);
    table.addCell(cell7);
    table.addCell(cell8);

    // The designation spans the first two columns, so the full name sits in the third column under
    // the signature caption.
    cell9 = new PdfPCell(new Paragraph("Designation: " + BuildPdf.getDesignation(), FontManager.getTitleFont()));
    cell10 = new PdfPCell(new Paragraph("Full Name: " + BuildPdf.getFullName(), FontManager.getTitleFont()));
    cell9.setPadding(5f);
    cell9.setColspan(2);
    cell10.setPadding(5f);
    table.addCell(cell9);
    table.addCell(cell10);

    table.setWidthPercentage(100f);
    table.setWidths(widths);
    table.setTotalWidth(770f);
    // setKeepTogether asks iText to move the whole table to the next page instead of splitting it,
    // when it fits on one page.
    table.setKeepTogether(true);
    // The paginator is reset before this table is added and the table is not registered with
    // addHeader, so it does not become a header.
    TableBuilderManager.getPaginator().reset();
    TableBuilderManager.getDocument().add(table);

    return table;
  }

  /**
   * Adds the numbered statutory notes as one borderless full-width cell; the page-space counter is
   * not updated.
   */
  public static void buildNotes() throws DocumentException {
    TableBuilderManager.getPaginator().reset();
    table = new PdfPTable(1);

    Chunk c1 = new Chunk("Notes: \n", FontManager.getNotesFont());

    Chunk c2 = new Chunk(
        "1. If an assessee is employed under more than one employer during the year, each of the employers shall issue Part A of the certificate in Form No. 16 pertaining to the period for which such assessee was employed with each of the employers. \n"
            + "2. The deductor shall furnish the address of the Commissioner of Income-tax (TDS) having jurisdiction as regards TDS statements of the assessee \n"
            + "3. This Form shall be applicable only in respect of tax deducted on or after 1st day of April, 2011\n"
            + "4.\tTo update PAN details in Income Tax Department database, apply for \u2018PAN change request\u2018 through NSDL or UTITSL.",
        FontManager.getNotesFont());
    Paragraph para = new Paragraph();
    para.add(c1);
    para.add(c2);

    PdfPCell cell = new PdfPCell(para);
    // A zero border width hides the cell outline, so the notes read as plain text under the
    // tables.
    cell.setBorderWidth(0f);
    cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
    cell.setPadding(5f);
    table.setWidthPercentage(100f);
    table.addCell(cell);

    TableBuilderManager.getDocument().add(table);
  }

  /**
   * Writes Annexure A for book-entry deposits: headings, two header rows, one row per
   * PDFTDSWithoutChallanBean numbered from 1, and a total row. Elements of any other type make the
   * cast throw ClassCastException.
   */
  public static void buildBINTables(List tdsWithoutChallanList) throws DocumentException {
    PDFTDSWithoutChallanBean ptw;
    // Column weights passed to buildTable for data rows; each row then applies width_tab, which
    // replaces them with the header proportions.
    float f4Col[] = { 1f, 2f, 3f, 3f, 3f, 2f };
    float f3Col[] = { 1f, 2f, 9f };
    int[] width_tab = { 10, 15, 20, 20, 20, 15 };
    float[] fwidth_tab = { 10f, 15f, 20f, 20f, 20f, 15f };
    // Total-row widths: 10 and 15 line up with the Sr. no. and amount columns, and 75 equals 20 +
    // 20 + 20 + 15, so the last cell covers the BIN and status columns.
    int[] widths = { 10, 15, 75 };
    int i, index;
    String L3, L3TOTVAl;

    TableBuilderManager.getPaginator().reset();
    BigDecimal totalTaxDepositedWithoutChallan = new BigDecimal(0);

    // A FontSelector renders each heading string in the one font added to it: the title font here
    // and the side-header font for the second selector.
    FontSelector headerFactory = new FontSelector();
    headerFactory.addFont(FontManager.getTitleFont());
    FontSelector secondHdrFactory = new FontSelector();
    secondHdrFactory.addFont(FontManager.getSideHeaderFont());

    Paragraph paraAnnA = new Paragraph(headerFactory.process("ANNEXURE \u2013 A"));
    paraAnnA.setAlignment(Paragraph.ALIGN_CENTER);
    paraAnnA.setSpacingAfter(1f);
    TableBuilderManager.getDocument().add(paraAnnA);
    Paragraph paraAnnADtl = new Paragraph(
        headerFactory.process("DETAILS OF TAX DEDUCTED AND DEPOSITED IN THE CENTRAL GOVERNMENT ACCOUNT THROUGH BOOK ENTRY "));
    paraAnnADtl.setAlignment(Paragraph.ALIGN_LEFT);
    paraAnnADtl.setSpacingAfter(1f);
    paraAnnADtl.setSpacingBefore(1f);
    TableBuilderManager.getDocument().add(paraAnnADtl);

    Paragraph paraAnnANote = new Paragraph(
        secondHdrFactory.process("(The Employer to provide payment wise details of tax deducted and deposited with respect to the employee)"));
    paraAnnANote.setSpacingAfter(3f);
    paraAnnANote.setSpacingAfter(5f);
    paraAnnANote.setAlignment(Paragraph.ALIGN_LEFT);
    TableBuilderManager.getDocument().add(paraAnnANote);

    TableBuilderManager.getPaginator().reset();

    // This buildTable result is replaced on the next statement by the hand-built six-column
    // header.
    table = TableBuilder.buildTable(fwidth_tab, new PDFCellBean[] {
        new PDFCellBean("Sr. no.", FontManager.getValueFont(), false, false, false, false),
        new PDFCellBean("Tax Deposited in respect of the employee (", FontManager.getValueFont(), false, false, false,
            true),
        new PDFCellBean(StarWars.getSpace(75) + "Book Identification Number  (BIN)", FontManager.getValueFont(), false,
            false, true, 3, "CENTER", false),
        new PDFCellBean("Status of Booking", FontManager.getValueFont(), false, false, false, false) });

    table = new PdfPTable(6);

    table.setWidths(width_tab);
    table.setWidthPercentage(100f);
    // The BIN caption spans three columns, so 1 + 1 + 3 + 1 cells fill one row of six.
    table.addCell(getTitleCell("Sr. no."));
    table.addCell(getRupeeCell("Tax Deposited in respect of the employee ( "));
    table.addCell(getTitleCell(StarWars.getSpace(75) + "Book Identification Number  (BIN)", 3));
    table.addCell(getTitleCell("Status of Booking"));
    TableBuilderManager.getDocument().add(table);
    resetPageSize(getPageSize() - table.getTotalHeight());

    // Both header rows are registered with the paginator in order: this caption row, then the
    // sub-column row.
    TableBuilderManager.getPaginator().addHeader(table);

    table = new PdfPTable(6);

    table.setWidths(width_tab);
    table.setWidthPercentage(100f);

    // Blank cells sit under Sr. no., amount and status, so only the three BIN columns get
    // sub-captions: receipt number, DDO sequence number, and deposit date.
    table.addCell(getTitleCell(" "));
    table.addCell(getTitleCell(" "));
    table.addCell(getTitleCell("Receipt Number of Form 24G"));
    table.addCell(getTitleCell("DDO Sequence Number in the BooK Adjustment Mini Statement"));
    table.addCell(getTitleCell("Date on which tax deposited (dd/mm/yyyy)"));
    table.addCell(getTitleCell(" "));

    TableBuilderManager.getDocument().add(table);
    resetPageSize(getPageSize() - table.getTotalHeight());

    TableBuilderManager.getPaginator().addHeader(table);

    String recieptNo, ddoSeqno;

    // i walks the list from 0 while index numbers the printed rows from 1, so the first deposit is
    // shown as Sr. no. 1.
    for (i = 0, index = 1; i < tdsWithoutChallanList.size(); i++, index++) {
      {
        ptw = (PDFTDSWithoutChallanBean) tdsWithoutChallanList.get(i);

        recieptNo = ptw.getReceiptNo();
        ddoSeqno = ptw.getDDOSeqNo();

        // A "-" placeholder prints as "NOT SPECIFIED"; a null receipt or DDO number throws
        // NullPointerException, because equals is called on the value itself.
        if (ptw.getReceiptNo().equals("-")) {
          recieptNo = "NOT SPECIFIED";
        }
        if (ptw.getDDOSeqNo().equals("-")) {
          ddoSeqno = "NOT SPECIFIED";
        }

        table = TableBuilder.buildTable(f4Col, new PDFCellBean[] {
            new PDFCellBean(String.valueOf(index), FontManager.getValueFont(), false, false, false, false),
            new PDFCellBean(NumForm.IndianFormat(new BigDecimal(ptw.getTaxDeposited())), FontManager.getValueFont(),
                false, false, false, "RIGHT", false),
            new PDFCellBean(recieptNo, FontManager.getValueFont(), false, false, false, false),
            new PDFCellBean(ddoSeqno, FontManager.getValueFont(), false, false, false, false),
            new PDFCellBean(ptw.getDepositedDate(), FontManager.getValueFont(), false, false, false, false),
            new PDFCellBean(ptw.getBookingStatus(), FontManager.getValueFont(), false, false, false, false) });

        table.setWidthPercentage(100f);
        // Applying width_tab keeps data columns aligned with the two header rows built from the
        // same array.
        table.setWidths(width_tab);
        // The height is only known once a total width is set.
        table.setTotalWidth(770f);

        // Strict "less than 20" here, where the summary uses "at most 20": a row seeing exactly 20
        // points left stays on the page.
        if (getPageSize() < 20f) {
          TableBuilderManager.getDocument().newPage();
          resetPageSize(720f);
        }
        resetPageSize(getPageSize() - table.getTotalHeight());
        TableBuilderManager.getDocument().add(table);

        // The total is summed from the same deposited values that are printed, so it matches the
        // rows.
        totalTaxDepositedWithoutChallan = totalTaxDepositedWithoutChallan.add(new BigDecimal(ptw.getTaxDeposited()));
      }
    }

    L3TOTVAl = "";
    L3 = "";
    // With no deposits, both the amount cell and the wide third cell show "N.A."; otherwise only
    // the formatted total is shown and the third cell stays empty.
    if (tdsWithoutChallanList.size() == 0) {
      L3TOTVAl = "N.A.";
      L3 = "N.A.";
    } else {
      L3TOTVAl = NumForm.IndianFormat(totalTaxDepositedWithoutChallan);
    }
    // The first cell reads "Total ( " and its last constructor flag is true, as on the amount
    // header captions.
    table = TableBuilder.buildTable(f3Col, new PDFCellBean[] {
        new PDFCellBean("Total ( ", FontManager.getTitleFont(), false, false, false, true),
        new PDFCellBean(L3TOTVAl, FontManager.getValueFont(), false, false, false, "RIGHT", false),
        new PDFCellBean(L3, FontManager.getValueFont(), false, false, false, false) });

    table.setWidthPercentage(100f);
    table.setWidths(widths);
    // The total row is checked against the counter, added, and only then charged, unlike the data
    // rows, which are charged before being added.
    if (getPageSize() < 20f) {
      TableBuilderManager.getDocument().newPage();
      resetPageSize(720f);
    }
    TableBuilderManager.getDocument().add(table);
    resetPageSize(getPageSize() - table.getTotalHeight());

    // The indent comes from StarWars.getSpace(20), placed after the "Note:" line break.
    Paragraph notes = new Paragraph(secondHdrFactory.process(
        "Note: \n" + StarWars.getSpace(20)
            + "1.\tIn the column for TDS, give total amount for TDS, Surcharge (if applicable) and education cess."));
    notes.setSpacingAfter(3f);
    notes.setSpacingAfter(5f);
    notes.setAlignment(Paragraph.ALIGN_LEFT);
    TableBuilderManager.getDocument().add(notes);

  }

  /**
   * Writes Annexure B for challan deposits with the same layout as Annexure A. The three
   * sub-columns here are BSR code, deposit date and challan serial number, in that order. Values
   * are printed as given, with no "-" substitution. Elements must be PDFTDSWithChallanBean, or the
   * cast throws ClassCastException.
   */
  public static void buildCINTables(List tdsWithChallanList) throws DocumentException {
    int i;
    int index;
    float f4Col[] = { 1f, 2f, 3f, 3f, 3f, 2f };
    int[] width_tab = { 10, 15, 20, 20, 20, 15 };
    int[] widths = { 10, 15, 75 };
    float f3Col[] = { 1f, 2f, 9f };
    String L4, L4TOTVAl;

    int flag1 = 0;
    TableBuilderManager.getPaginator().reset();
    BigDecimal totalTaxDepostedWithChallan = new BigDecimal(0);

    FontSelector headerFactory = new FontSelector();
    headerFactory.addFont(FontManager.getTitleFont());
    FontSelector secondHdrFactory = new FontSelector();
    secondHdrFactory.addFont(FontManager.getSideHeaderFont());

    // The heading, detail line and note follow the same FontSelector pattern as Annexure A, with
    // challan wording.
    Paragraph paraAnnA = new Paragraph(headerFactory.process("ANNEXURE \u2013 B"));

    paraAnnA.setAlignment(Paragraph.ALIGN_CENTER);
    paraAnnA.setSpacingAfter(1f);
    TableBuilderManager.getDocument().add(paraAnnA);
    Paragraph paraAnnADtl = new Paragraph(
        headerFactory.process("DETAILS OF TAX DEDUCTED AND DEPOSITED IN THE CENTRAL GOVERNMENT ACCOUNT THROUGH CHALLAN "));
    paraAnnADtl.setAlignment(Paragraph.ALIGN_LEFT);
    paraAnnADtl.setSpacingAfter(1f);
    paraAnnADtl.setSpacingBefore(1f);
    TableBuilderManager.getDocument().add(paraAnnADtl);

    Paragraph paraAnnANote = new Paragraph(
        secondHdrFactory.process("(The Employer to provide payment wise details of tax deducted and deposited with respect to the employee)"));
    paraAnnANote.setSpacingAfter(3f);
    paraAnnANote.setSpacingAfter(5f);
    paraAnnANote.setAlignment(Paragraph.ALIGN_LEFT);
    TableBuilderManager.getDocument().add(paraAnnANote);

    TableBuilderManager.getPaginator().reset();
    // The caption row repeats Annexure A's cell pattern: one, one, three spanned and one cells,
    // filling six columns.
    table = new PdfPTable(6);

    table.setWidths(width_tab);
    table.setWidthPercentage(100f);
    table.addCell(getTitleCell("Sr. no."));
    table.addCell(getRupeeCell("Tax Deposited in respect on of the employee ( "));
    table.addCell(getTitleCell(StarWars.getSpace(75) + "Challan Identification Number  (CIN)", 3));
    table.addCell(getTitleCell("Status of Booking"));
    TableBuilderManager.getDocument().add(table);
    resetPageSize(getPageSize() - table.getTotalHeight());

    TableBuilderManager.getPaginator().addHeader(table);

    table = new PdfPTable(6);

    table.setWidths(width_tab);
    table.setWidthPercentage(100f);
    table.addCell(getTitleCell(" "));
    table.addCell(getTitleCell(" "));
    // The date is the second sub-column here but the third in Annexure A, and the data cells below
    // follow this order.
    table.addCell(getTitleCell("BSR code of the Bank Branch"));
    table.addCell(getTitleCell("Date on which tax deposited (dd/mm/yyyy)"));
    table.addCell(getTitleCell("Challan Serial Number"));
    table.addCell(getTitleCell(" "));
    TableBuilderManager.getDocument().add(table);
    resetPageSize(getPageSize() - table.getTotalHeight());

    TableBuilderManager.getPaginator().addHeader(table);

    PdfPTable header = new PdfPTable(1);
    PdfPCell cell = null;
    PDFTDSWithChallanBean ptc;

    // Rows are numbered from 1 through index, and each one adds its deposited amount to the
    // running total.
    for (i = 0, index = 1; i < tdsWithChallanList.size(); i++, index++) {
      table.setTotalWidth(770f);
      ptc = (PDFTDSWithChallanBean) tdsWithChallanList.get(i);

      // The data cells follow the sub-header order: BSR code, deposit date, then challan serial
      // number.
      table = TableBuilder.buildTable(f4Col, new PDFCellBean[] {
          new PDFCellBean(String.valueOf(index), FontManager.getValueFont(), false, false, false, false),
          new PDFCellBean(NumForm.IndianFormat(new BigDecimal(ptc.getTaxDeposited())), FontManager.getValueFont(),
              false, false, false, "RIGHT", false),
          new PDFCellBean(ptc.getBsrCode(), FontManager.getValueFont(), false, false, false, false),
          new PDFCellBean(ptc.getDepositedDate(), FontManager.getValueFont(), false, false, false, false),
          new PDFCellBean(ptc.getChallanSerialNo(), FontManager.getValueFont(), false, false, false, false),
          new PDFCellBean(ptc.getBookingStatus(), FontManager.getValueFont(), false, false, false, false) });

      table.setWidthPercentage(100f);
      table.setWidths(width_tab);
      table.setTotalWidth(770f);
      // As in Annexure A, a row that leaves under 20 points starts a new page.
      if (getPageSize() < 20f) {
        TableBuilderManager.getDocument().newPage();
        resetPageSize(720f);
      }
      // Subtracted after the possible page break, so on a fresh page the counter becomes 720 minus
      // this row's height.
      resetPageSize(getPageSize() - table.getTotalHeight());

      TableBuilderManager.getDocument().add(table);

      totalTaxDepostedWithChallan = totalTaxDepostedWithChallan.add(new BigDecimal(ptc.getTaxDeposited()));

    }
    L4TOTVAl = "";
    L4 = "";
    // Set total amount if arraylist size is zero assign N.A
    if (tdsWithChallanList.size() == 0) {
      // With no challans, the amount cell and the wide third cell both show "N.A."; otherwise the
      // third cell stays empty.
      L4TOTVAl = "N.A.";
      L4 = "N.A.";
    } else {
      L4TOTVAl = NumForm.IndianFormat(totalTaxDepostedWithChallan);
    }

    // The total row uses the same three-cell layout as Annexure A's, so its 10 / 15 / 75 widths
    // line up with this annexure's columns.
    table = TableBuilder.buildTable(f3Col, new PDFCellBean[] {
        new PDFCellBean("Total ( ", FontManager.getTitleFont(), false, false, false, true),
        new PDFCellBean(L4TOTVAl, FontManager.getValueFont(), false, false, false, "RIGHT", false),
        new PDFCellBean(L4, FontManager.getValueFont(), false, false, false, false) });

    table.setWidthPercentage(100f);
    table.setWidths(widths);
    // Same strict 20-point check as the data rows; the counter is reduced after the row is added.
    if (getPageSize() < 20f) {
      TableBuilderManager.getDocument().newPage();
      resetPageSize(720f);
    }
    TableBuilderManager.getDocument().add(table);
    resetPageSize(getPageSize() - table.getTotalHeight());

    // The note text and spacing match Annexure A's trailing note exactly.
    Paragraph notes = new Paragraph(secondHdrFactory.process(
        "Note: \n" + StarWars.getSpace(20)
            + "1.\tIn the column for TDS, give total amount for TDS, Surcharge (if applicable) and education cess."));
    notes.setSpacingAfter(3f);
    notes.setSpacingAfter(5f);
    notes.setAlignment(Paragraph.ALIGN_LEFT);
    TableBuilderManager.getDocument().add(notes);

  }

  /**
   * Wraps text in the value font with 5 points of padding on every side.
   */
  private static PdfPCell getValueCell(String pData) {
    PdfPCell cell = new PdfPCell(new Phrase(pData, FontManager.getValueFont()));
    cell.setPadding(5f);
    return cell;
  }

  /**
   * As the single-argument form, plus a column span, so the cell covers pColspan columns of a row.
   */
  private static PdfPCell getValueCell(String pData, int pColspan) {
    PdfPCell cell = new PdfPCell(new Phrase(pData, FontManager.getValueFont()));
    cell.setPadding(5f);
    cell.setColspan(pColspan);
    return cell;
  }

  /**
   * Wraps text in the title font with 5 points of padding; used for every cell of both annexure
   * header rows.
   */
  private static PdfPCell getTitleCell(String pData) {
    PdfPCell cell = new PdfPCell(new Phrase(pData, FontManager.getTitleFont()));
    cell.setPadding(5f);
    return cell;
  }

  /**
   * A title cell that spans pColspan columns, as the three-column BIN and CIN captions do.
   */
  private static PdfPCell getTitleCell(String pData, int pColspan) {
    PdfPCell cell = new PdfPCell(new Phrase(pData, FontManager.getTitleFont()));
    cell.setPadding(5f);
    cell.setColspan(pColspan);
    return cell;
  }

  /**
   * Builds one paragraph from the caption text, the element from TableBuilder.getRupee(), and "
   * )", so the symbol sits inside the caption's opening bracket.
   */
  private static PdfPCell getRupeeCell(String pData) {
    Paragraph para = new Paragraph();
    para.add(new Phrase(pData, FontManager.getTitleFont()));
    para.add(TableBuilder.getRupee());
    para.add(new Phrase(" )", FontManager.getTitleFont()));
    PdfPCell cell = new PdfPCell(para);
    cell.setPadding(5f);
    return cell;
  }
}
