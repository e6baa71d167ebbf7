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
import com.zalsato.form16a.misc.NumberToWordsConvertor;
import com.zalsato.form16a.beans.Form16ADeducteeBean;
import com.zalsato.form16a.beans.Form16ADeductorBean;
import com.zalsato.form16a.beans.PDFSummaryPaymentBean;
import com.zalsato.form16a.beans.PDFSummaryTaxDeductedBean;
import com.zalsato.form16a.beans.PDFTDSWithChallanBean;
import com.zalsato.form16a.beans.PDFTDSWithoutChallanBean;
import com.zalsato.form16a.beans.UtilityMode;

import java.math.BigDecimal;
import java.util.List;

/**
 * Static builder for the Form 16A tables. All state is static, so one document is built at a time
 * and the methods are called in page order.
 * All state is static: one page budget and one shared table serve every call. The budget stays
 * right only while the build methods run in the order their tables appear in a single document.
 */
public class TableBuilderHandler {

    /**
     * Protected so the class is not instantiated from outside its package or subclasses.
     */
    protected TableBuilderHandler() {}

    /**
     * page break setter and getter
     * Estimated vertical space left on the current page, in points. Each build method subtracts
     * the total height of the tables it adds, and starts a new page (resetting to 720) once 20 or
     * less remains. For example, a fresh page of 720 with a 60-high header and three 18-high rows
     * leaves 720 - 60 - 3 × 18 = 606.
     */
    protected static float pageSize=720;
    public static float lowerx=0;
    public static float lowery=0;
    /**
     * pageSize is the vertical space, in points, still free on the current page, and 720 is the
     * value restored after every newPage. Despite its name, resetPageSize simply stores the value
     * it is given. Callers pass getPageSize() minus the height of the table just placed; for
     * example, 720 minus an 85-point header leaves 635.
     * Sets the remaining space to the given value. Callers pass the current value minus a table
     * height, or 720 after a page break.
     */
    public static void resetPageSize(float factor)
    {
    	pageSize=factor;
    }
    public static float getPageSize()
    {
		return pageSize;
    }
    /**
     * Every build method except the side headers reassigns this field. Its value only means
     * something inside the method that last set it.
     * Shared by most build methods and by buildVerificationTable, which assigns it too. The
     * side-header and nested-table methods declare a local of the same name and leave this field
     * alone.
     */
    protected static PdfPTable table = null;

    /** Builds a table with the static header "FORM NO.16A" */
    public static void buildHeaderTable() throws DocumentException {

        table = TableBuilder.buildTable(1, new PDFCellBean[]{
                new PDFCellBean("FORM NO.16A",FontManager.getHeaderFont(),false,false,false,false),
                new PDFCellBean("[See rule 31(1)(b)]",FontManager.getValueFont(),false,false,false,false),
                new PDFCellBean("Certificate under section 203 of the Income-tax Act, 1961 for Tax deducted at source", 
                		FontManager.getTitleFont(),false,false,false,false)});
        // getTotalHeight is only computed once a total width is set. setTotalWidth(770) therefore
        // has to come before the height is subtracted below; without it the subtracted height
        // would be 0.
        table.setTotalWidth(770);
        table.setWidthPercentage(100);
        table.setTotalWidth(770);
        TableBuilderManager.getDocument().add(table);

        resetPageSize(getPageSize()-table.getTotalHeight());
    }

    /**
     * Builds a table with address information
     *
     * @param deductorName    the name of the deductor
     * @param deductorAddress the address of the deductor
     * @param deducteeName    the name of the deductee
     * @param deducteeAddress the address of the deductee
     */
    public static void buildAddressTable(String deductorName, String deductorAddress, String deducteeName,
                                         String deducteeAddress) throws DocumentException {
        table = new PdfPTable(2);
        PdfPCell deuctorHeader = new PdfPCell(new Paragraph("Name and address of the Deductor",
                FontManager.getTitleFont()));
        PdfPCell deducteeHeader = new PdfPCell(new Paragraph("Name and address of the Deductee",
                FontManager.getTitleFont()));

        // A null name or address prints as the word "null", because string concatenation converts
        // it. The newline puts the address under the name.
        PdfPCell deductorAddressCell = new PdfPCell(new Paragraph(deductorName + "\n" + deductorAddress,
                FontManager.getValueFont()));
        PdfPCell deducteeAddressCell = new PdfPCell(new Paragraph(deducteeName + "\n" + deducteeAddress,
                FontManager.getValueFont()));

        PdfPCell blankCell = new PdfPCell(new Paragraph("", FontManager.getTitleFont()));
        PdfPCell staticNoteCell = new PdfPCell(new Paragraph("Note : Name and address is as present in Income Tax " +
                "PAN database.\nApply for PAN change request to update details.", FontManager.getTitleFont()));

        deuctorHeader.setPadding(5);
        deuctorHeader.setHorizontalAlignment(Element.ALIGN_CENTER);
        deducteeHeader.setPadding(5);
        deducteeHeader.setHorizontalAlignment(Element.ALIGN_CENTER);

        deductorAddressCell.setPadding(5);
        deducteeAddressCell.setPadding(5);

        // The address cells lose their bottom border and the row below loses its top border, so
        // each address and the cell under it read as one box. The deductee cell also drops its
        // left border, leaving the deductor cell's right border as the single divider.
        deductorAddressCell.setBorderWidthBottom(0);
        deducteeAddressCell.setBorderWidthLeft(0);
        deducteeAddressCell.setBorderWidthBottom(0);

        blankCell.setBorderWidthTop(0);
        staticNoteCell.setBorderWidthTop(0);
        deducteeAddressCell.setUseVariableBorders(false);
        deductorAddressCell.setUseVariableBorders(false);
        blankCell.setUseVariableBorders(false);
        staticNoteCell.setUseVariableBorders(false);
        staticNoteCell.setPadding(5);

        table.addCell(deuctorHeader);
        table.addCell(deducteeHeader);
        table.addCell(deductorAddressCell);
        table.addCell(deducteeAddressCell);
        // The blank cell sits under the deductor address so that the PAN note lands under the
        // deductee address.
        table.addCell(blankCell);
        table.addCell(staticNoteCell);
        
        table.setWidthPercentage(100);
        table.setTotalWidth(770);
        TableBuilderManager.getDocument().add(table);

        // Only heading rows are ever passed to addHeader, never data rows. Each section calls
        // reset before registering its own headings.
        TableBuilderManager.getPaginator().reset();
        resetPageSize(getPageSize()-table.getTotalHeight());
        TableBuilderManager.getPaginator().addHeader(table);
    }

    /**
     * Builds a table with the PAN and TAN information
     *
     * @param deductorPAN  the PAN of the deductor
     * @param deductorTAN  the TAN of the deductor
     * @param deducteePAN  the PAN of the deductee
     */
    public static void buildPANTANTable(String deductorPAN, String deductorTAN,
                                        String deducteePAN) throws DocumentException {
    
        TableBuilderManager.getPaginator().reset();
        table = TableBuilder.buildTable(3, new PDFCellBean[]{
                new PDFCellBean("PAN of the Deductor", FontManager.getTitleFont(),false,false,false,false),
                new PDFCellBean("TAN of the Deductor", FontManager.getTitleFont(),false,false,false,false),
                new PDFCellBean("PAN of the Deductee", FontManager.getTitleFont(),false,false,false,false)});
        table.setWidthPercentage(100);
        TableBuilderManager.getDocument().add(table);

        resetPageSize(getPageSize()-table.getTotalHeight());
        // Only the heading row is registered with addHeader; the value row built next is not.
        TableBuilderManager.getPaginator().addHeader(table);

        table = TableBuilder.buildTable(3, new PDFCellBean[]{
                new PDFCellBean(deductorPAN, FontManager.getValueFont(),false,false,false,false),
                new PDFCellBean(deductorTAN, FontManager.getValueFont(),false,false,false,false),
                new PDFCellBean(deducteePAN, FontManager.getValueFont(),false,false,false,false)});

        table.setWidthPercentage(100);
        table.setTotalWidth(770);
        TableBuilderManager.getDocument().add(table);
        resetPageSize(getPageSize()-table.getTotalHeight());
    }

    /**
     * Builds a table with payment summary information
     *
     * @param pdfSummaryPaymentList the payment summary information available in a list of
     *                              PDFSummaryPaymentBean type
     */
    public static void buildPaymentSummaryTable(List pdfSummaryPaymentList) throws DocumentException {
        // 21 + 35 + 22 + 22 = 100. The column header and every data row use this same array, so
        // their columns line up.
        int[] widths = {21,35,22,22};
        // Each section resets the paginator before passing its own header tables to addHeader.
        // Data rows are never passed to it.
        TableBuilderManager.getPaginator().reset();
        table = TableBuilder.buildTable(1, new PDFCellBean[]{
                new PDFCellBean("Summary of Payment", FontManager.getTitleFont(),false,false,false,false)});
        table.setWidthPercentage(100);
        table.setTotalWidth(770);
        TableBuilderManager.getDocument().add(table);
        resetPageSize(getPageSize()-table.getTotalHeight());
	// Both the section title and the column header row are registered with addHeader.
	TableBuilderManager.getPaginator().addHeader(table);
        table = TableBuilder.buildTable(4, new PDFCellBean[]{
                new PDFCellBean("Amount paid/credited  \n( ",
                        FontManager.getTitleFont(),false,false,false,true),
                new PDFCellBean("Nature of payment", FontManager.getTitleFont(),false,false,false,false),
                new PDFCellBean("Date of payment/credit (dd/mm/yyyy)", FontManager.getTitleFont(),
                        false,false,false,false),
                new PDFCellBean("Status of Booking", FontManager.getTitleFont(),false,false,false,false)});
		table.setWidthPercentage(100);
		table.setWidths(widths);
		table.setTotalWidth(770);
        TableBuilderManager.getDocument().add(table);
        resetPageSize(getPageSize()-table.getTotalHeight());
	TableBuilderManager.getPaginator().addHeader(table);

        // Each row is built as its own one-row table with the shared widths, so the page-space
        // check can run between rows.
        for (int iCounter=0;iCounter<pdfSummaryPaymentList.size();iCounter++) {
            PDFSummaryPaymentBean pdfPaymentSummary = (PDFSummaryPaymentBean)
                    pdfSummaryPaymentList.get(iCounter);
            table = TableBuilder.buildTable(4, new PDFCellBean[]{
                    new PDFCellBean(NumForm.IndianFormat(new BigDecimal(pdfPaymentSummary.getAmount())),
                            FontManager.getValueFont(),false,false,false,"RIGHT",false),
                    new PDFCellBean(pdfPaymentSummary.getPaymentNature(), FontManager.getValueFont(),
                            false, false, false, "LEFT", false),
                    new PDFCellBean(pdfPaymentSummary.getDateOfPay(), FontManager.getValueFont(),
                            false,false,false,false),
                    new PDFCellBean(pdfPaymentSummary.getBookingStatus(),
                            FontManager.getValueFont(),false,false,false,false)});
			table.setWidthPercentage(100);
			table.setWidths(widths);
			table.setTotalWidth(770);
            // A row moves to a new page only when 20 points or less remained before it. The
            // counter then restarts at 720, and the row's height is taken off after the row is
            // added.
            if(getPageSize()<=20){
              TableBuilderManager.getDocument().newPage();
              resetPageSize(720);
            }
            TableBuilderManager.getDocument().add(table);
    	    resetPageSize(getPageSize()-table.getTotalHeight());
        }
    }

    /**
     * Builds a table with the CIT (TDS) information
     *
     * CIT (TDS) of deductor or deductee. In this case deductor
     *
     * @param citAddress     the address of the CIT (TDS)
     * @param assessMentYear the assessment year of the certificate
     * @param fromPeriod     the start period of the assessment
     * @param toPeriod       the end period of the assessment
     */
    public static void buildCITAssessmentTable(String citAddress, String assessMentYear, String fromPeriod,
                                               String toPeriod) throws DocumentException {
        // Cells fill the four columns left to right. "CIT (TDS)" spans two, then Assessment Year
        // and Period complete the first row. The address spans two and the year takes the third
        // column of the second row, leaving the fourth for the From/To table added below.
        table = TableBuilder.buildTable(4, new PDFCellBean[]{
                new PDFCellBean("CIT (TDS)", FontManager.getTitleFont(),false,false,true,2,false),
                new PDFCellBean("Assessment Year", FontManager.getTitleFont(),false,false,false,false),
                new PDFCellBean("Period", FontManager.getTitleFont(),false,false,false,false),
                new PDFCellBean(citAddress, FontManager.getValueFont(),true,false,true,2,"LEFT",false),
                new PDFCellBean("\n"+assessMentYear, FontManager.getValueFont(),false,false,false,false)});
        PdfPTable tablePara=null;
        tablePara = TableBuilder.buildTable(2,new PDFCellBean[]{new PDFCellBean("From \n",
                FontManager.getTitleFont(),false,true,false,fromPeriod,FontManager.getValueFont(),false),
                new PDFCellBean("To \n",FontManager.getTitleFont(),false,true,false,toPeriod,FontManager.getValueFont(),false)});
        // The From/To pair is nested as a two-column table inside one cell, added after the
        // assessment-year value.
        PdfPCell cellPara = new PdfPCell(tablePara);
        cellPara.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cellPara);
        table.setWidthPercentage(100);
        table.setTotalWidth(770);
        TableBuilderManager.getDocument().add(table);
        resetPageSize(getPageSize()-table.getTotalHeight());
    }

    /**
     * Builds a table with summary of tax deducted at source information
     *
     * Quarterly summary of TDS for the deductee. Starts a new page when little
     * space is left on the current one.
     *
     * @param quarter          the quarter
     * @param taxDeductedList  the tax deducted at source information available in a list of
     *                         PDFSummaryTaxDeductedBean
     *
     */
    public static void buildTDSSummaryTable(String quarter, List taxDeductedList) throws DocumentException {
            // 22 + 32 + 23 + 23 = 100. It is shared by the header and every row so the columns
            // align.
            int[] widths = {22,32,23,23};
            TableBuilderManager.getPaginator().reset();	
            table = TableBuilder.buildTable(4, new PDFCellBean[]{new PDFCellBean(
                "Summary of Tax Deducted at Source in respect of deductee",
                FontManager.getTitleFont(),false,false,true,4,false),
                new PDFCellBean("Quarter", FontManager.getTitleFont(),false,false,false,false),
                new PDFCellBean("Receipt Numbers of original quarterly statements of TDS under sub-section" +
                        " (3) of section 200", FontManager.getTitleFont(),false,false,false,false),
                new PDFCellBean("Amount of tax deducted in respect of the deductee \n( ",
                        FontManager.getTitleFont(),false,false,false,true),
                new PDFCellBean("Amount of tax deposited/ \n remitted in \n respect of the deductee \n( ",
                        FontManager.getTitleFont(),false,false,false,true)});
			table.setWidthPercentage(100);
			table.setWidths(widths);
			table.setTotalWidth(770);
            // The header height is subtracted before the check, so the check asks whether the
            // header itself would leave 20 points or less. After newPage the counter restarts at
            // 720 and the header height is taken off again, because the first subtraction was made
            // against the old page. Example: with 60 left and a 50-point header the counter
            // reaches 10, so a new page starts and the counter becomes 670.
            resetPageSize(getPageSize()-table.getTotalHeight());
	    table.setKeepTogether(true);
            if(getPageSize()<=20){
             TableBuilderManager.getDocument().newPage();
             resetPageSize(720);
	     resetPageSize(getPageSize()-table.getTotalHeight());
	            }
            TableBuilderManager.getDocument().add(table);
            TableBuilderManager.getPaginator().addHeader(table);

	    for (int iCounter=0;iCounter<taxDeductedList.size();iCounter++) {
                PDFSummaryTaxDeductedBean pst = (PDFSummaryTaxDeductedBean) taxDeductedList.get(iCounter);
                table = TableBuilder.buildTable(4, new PDFCellBean[]{new PDFCellBean(quarter,
                        FontManager.getValueFont(),false,false,false,false),
                        new PDFCellBean(pst.getReceiptNo(), FontManager.getValueFont(),
                                false,false,false,false),
                        new PDFCellBean(NumForm.IndianFormat(new BigDecimal(pst.getTaxDeducted())),
                                FontManager.getValueFont(),false,false,false,"RIGHT",false),
                        new PDFCellBean(NumForm.IndianFormat(new BigDecimal(pst.getTaxDeposited())),
                                FontManager.getValueFont(),false,false,false,"RIGHT",false)});
				table.setWidthPercentage(100);
				table.setWidths(widths);
				table.setTotalWidth(770);
                // The test runs on the space left by the previous rows, before this row's height
                // is subtracted.
                if(getPageSize()<=20){
                  TableBuilderManager.getDocument().newPage();
                  resetPageSize(720);
                 	} 
		resetPageSize(getPageSize()-table.getTotalHeight());
                TableBuilderManager.getDocument().add(table);
                }
    }

    /**
     * Builds a table with detail of tax deducted and deposited without challan information
     *
     * @param tdsWithoutChallanList the tax deducted and deposited without challan information
     *                              available in a list of PDFTDSWithoutChallanBean type
     */
    public static void buildTDSWithoutChalanTable(List tdsWithoutChallanList) throws DocumentException {

        BigDecimal totalTaxDepositedWithoutChallan = new BigDecimal(0);
        float[] sixCol={1,2,3,2,2,2};
	float[] threeCol={1,2,9};
	// width_tab gives the data rows the same split as the header. 9 and 15 match the first two
	// header columns, and 4 × 19 = 76 matches the third column, which holds the four-column BIN
	// heading. Both arrays sum to 100, and setWidths replaces whatever relative widths sixCol and
	// threeCol gave.
	int[] width_tab = {9, 15, 19,19,19,19 };
	int widths[] = {9,15,76};

        TableBuilderManager.getPaginator().reset();
	table = TableBuilder.buildTable(threeCol,new PDFCellBean[]{new PDFCellBean("I. DETAILS OF TAX DEDUCTED AND " +
                "DEPOSITED IN THE CENTRAL GOVERNMENT ACCOUNT THROUGH BOOK ENTRY " +
                "(The deductor to provide payment wise details of tax " +
                "deducted and deposited with respect to the deductee)",
                FontManager.getTitleFont(),false,false,true,3,false)});


	table.setWidthPercentage(100);
	// The section title is wrapped in a cell spanning all three columns. It then sits above the S.
	// No., tax-deposited and BIN headings within one keep-together table.
	PdfPCell cell1 = new PdfPCell(table);
	cell1.setColspan(3);
	cell1.setPadding(0);
	table = new PdfPTable(3);
	table.addCell(cell1);
	PdfPTable nested1 = getNestedTable1();
        PdfPTable nested2 = getNestedTable2();
        PdfPTable nested3 = getNestedTable3();
	table.setWidthPercentage(100);
	nested1.setWidthPercentage(100);
	nested2.setWidthPercentage(100);
	nested3.setWidthPercentage(100);

	PdfPCell cell2 = new PdfPCell(nested3);
	cell2.setPadding(0);
	table.addCell(nested1);
	table.addCell(nested2);
	table.addCell(cell2);
	table.setWidths(widths);
	table.setTotalWidth(770);
        table.setKeepTogether(true);
        // Same order as the TDS summary header: subtract first, then test. Here the test is
        // strictly below 20. On a new page the height is subtracted again from 720.
        resetPageSize(getPageSize()-table.getTotalHeight());

        if(getPageSize()<20)
        {
         TableBuilderManager.getDocument().newPage();
         resetPageSize(720);	
	 resetPageSize(getPageSize()-table.getTotalHeight());
        }

        TableBuilderManager.getDocument().add(table);
        TableBuilderManager.getPaginator().addHeader(table);
	int i=0;  	
	int index=1;
        while (i<tdsWithoutChallanList.size()) {
            PDFTDSWithoutChallanBean ptw = (PDFTDSWithoutChallanBean)
                    tdsWithoutChallanList.get(i);
                String receiptNo = ptw.getReceiptNo();
                String ddoSeqNo = ptw.getDDOSeqNo();
                // A receipt number or DDO sequence number of exactly "-" is printed as "NOT
                // SPECIFIED". Any other value is printed as given.
                if (ptw.getReceiptNo().equals("-")) {
                    receiptNo = "NOT SPECIFIED";
                }
                if (ptw.getDDOSeqNo().equals("-")) {
                    ddoSeqNo = "NOT SPECIFIED";
                }
                table = TableBuilder.buildTable(sixCol, new PDFCellBean[]{
                	new PDFCellBean(String.valueOf(index), FontManager.getValueFont(),
                                false, false, false, false),
                        new PDFCellBean(NumForm.IndianFormat(new BigDecimal(ptw.getTaxDeposited())),
                                FontManager.getValueFont(), false, false, false,
                                "RIGHT", false),
                        new PDFCellBean(receiptNo, FontManager.getValueFont(),
                                false, false, false, false),
                        new PDFCellBean(ddoSeqNo, FontManager.getValueFont(),
                                false, false, false, false),
                        new PDFCellBean(ptw.getDepositedDate(),
                                FontManager.getValueFont(), false, false,
                                false, false),
                        new PDFCellBean(ptw.getBookingStatus(),
                                FontManager.getValueFont(), false, false,
                                false, false)});
			        table.setWidthPercentage(100);
				table.setWidths(width_tab);	
				// The height is only known once a total width is set.
				table.setTotalWidth(770);
		// The test is strictly below 20 here, and it runs before this row's height is subtracted.
		if(getPageSize()<20){
                  TableBuilderManager.getDocument().newPage();
                  resetPageSize(720);
		}
        	resetPageSize(getPageSize()-table.getTotalHeight());
                TableBuilderManager.getDocument().add(table);
                // The deposits are summed as BigDecimal, so no binary floating-point rounding
                // builds up in the total.
                totalTaxDepositedWithoutChallan = totalTaxDepositedWithoutChallan.add(new BigDecimal(
                        ptw.getTaxDeposited()));
		 i++;
		index =index+1;	
            	 }
        String L3TOTVAl ="";
        String  L3 = "";
        // With no entries, both the amount and the third column show "N.A.". Otherwise the amount
        // is the running sum and the third column stays blank; for example, deposits of 1000.50
        // and 250 give 1250.50 for NumForm.IndianFormat.
        if(tdsWithoutChallanList.size()==0)
        {
          L3TOTVAl="N.A.";
          L3="N.A.";
              }else
        {
        L3TOTVAl=NumForm.IndianFormat( totalTaxDepositedWithoutChallan);
      	}
	table = TableBuilder.buildTable(threeCol, new PDFCellBean[]{
                new PDFCellBean("Total ( ", FontManager.getTitleFont(),false,false,false,true),
                new PDFCellBean(L3TOTVAl, FontManager.getValueFont(),false, false,false,
                        "RIGHT", false),
                new PDFCellBean(L3, FontManager.getValueFont(), false,false,false,false)});
				table.setWidthPercentage(100);
				table.setWidths(widths);
        if(getPageSize()<20){
         TableBuilderManager.getDocument().newPage();
         resetPageSize(720);
          }
        TableBuilderManager.getDocument().add(table);
        resetPageSize(getPageSize()-table.getTotalHeight());
    }

    /**
     * Builds a table with detail of tax deducted and deposited through challan information
     *
     * @param tdsWithChallanList the tax deducted and deposited through challan information
     *                           available in a list of PDFTDSWithChallanBean type
     * @param taxDeducted        the total tax deducted at source
     * @param taxdeposited       the total tax deposited to the credit of the central government
     */
    public static void buildTDSWithChalanTable(List tdsWithChallanList, BigDecimal taxDeducted,
                                               BigDecimal taxdeposited) throws DocumentException {
    	int flag1=0;
        BigDecimal totalTaxDepostedWithChallan = new BigDecimal(0);
       
	float[] sixCol={1,2,3,2,2,2};
	float[] threeCol={1,2,9};
	// Same split as in section I: 9 + 15 + 4 × 19 = 100, so each challan row's six columns line up
	// under S. No., tax deposited and the four CIN headings.
	int[] width_tab = {9, 15, 19,19,19,19 };
	int widths[] = {9,15,76};
        TableBuilderManager.getPaginator().reset();
	table = TableBuilder.buildTable(sixCol,new PDFCellBean[]{
                new PDFCellBean("II. DETAILS OF TAX DEDUCTED AND DEPOSITED IN THE CENTRAL GOVERNMENT" +
                        " ACCOUNT THROUGH CHALLAN (The deductor to provide payment wise " +
                        "details of tax deducted and deposited with respect to the deductee",
                        FontManager.getTitleFont(),false,false,true,6,false)});
	table.setWidthPercentage(100);
	// The title is wrapped in a three-column-wide cell so it heads the S. No., tax-deposited and
	// CIN headings in pt.
	PdfPCell cell2 = new PdfPCell(table);
	cell2.setColspan(3);
	cell2.setPadding(0);
	PdfPTable pt = new PdfPTable(3);
	pt.addCell(cell2);
	PdfPTable nested1 = getNestedTable1();
	PdfPTable nested2 = getNestedTable2();
	PdfPTable nested3 = getNestedTable4();

	pt.setWidthPercentage(100);
	nested1.setWidthPercentage(100);
	nested2.setWidthPercentage(100);
	nested3.setWidthPercentage(100);

	PdfPCell cell1 = new PdfPCell(nested3);
	cell1.setPadding(0);
	pt.addCell(nested1);
	pt.addCell(nested2);
	pt.addCell(cell1);
	pt.setWidths(widths);
	// Keep-together holds the section heading and column headers on one page. The budget is
	// then charged, and if under 20 remains a new page is begun and the heading is charged
	// against the fresh 720.
	pt.setKeepTogether(true);
	pt.setTotalWidth(770);
	resetPageSize(getPageSize()-pt.getTotalHeight());

       if (getPageSize()<20){
        TableBuilderManager.getDocument().newPage();
        resetPageSize(720);
	resetPageSize(getPageSize()-pt.getTotalHeight());
	}

	TableBuilderManager.getDocument().add(pt);
	TableBuilderManager.getPaginator().addHeader(pt);
	// tab is a one-column holder for the held-back last row, the total row and the verification
	// table. It reaches the document only on the flag1 == 1 path.
	PdfPTable tab=new PdfPTable(1);
        int i=0;
	PdfPCell cell=null;
        int index=1;
        while (i<tdsWithChallanList.size()) {  
           table.setTotalWidth(770);	    
           PDFTDSWithChallanBean ptc = (PDFTDSWithChallanBean)
                    tdsWithChallanList.get(i);
                table = TableBuilder.buildTable(sixCol, new PDFCellBean[]{
                		new PDFCellBean(String.valueOf(index), FontManager.getValueFont(), false,
                                false, false, false),                
                		new PDFCellBean(NumForm.IndianFormat(new BigDecimal(ptc.getTaxDeposited())),
                                FontManager.getValueFont(),false, false, false, "RIGHT", false),
                        new PDFCellBean(ptc.getBsrCode(),FontManager.getValueFont(), 
                        		false, false,false, false),
                        new PDFCellBean(ptc.getDepositedDate(), 
                        		FontManager.getValueFont(), false, false, false, false),
                        new PDFCellBean(ptc.getChallanSerialNo(), 
                        		FontManager.getValueFont(),false, false, false, false),
                        new PDFCellBean(ptc.getBookingStatus(), 
                        		FontManager.getValueFont(), false, false,false, false)});
			    table.setWidthPercentage(100);
			    table.setWidths(width_tab);	
			    table.setTotalWidth(770);
                // The budget is charged for every row, including a last row that is deferred into tab.
                // The height of tab itself is never charged in this method.
                resetPageSize(getPageSize()-table.getTotalHeight());
               // When the list has two or more entries, the last row is not added to the document
               // here. It is wrapped in a borderless cell of tab so it can later share one block
               // with the total row and the verification table. With zero or one entry, flag1
               // stays 0 and every row is added directly.
               if (tdsWithChallanList.size()>=2 && i==tdsWithChallanList.size()-1)
                {	
                  cell= new PdfPCell(table);
                  cell.setBorderWidth(0);
                  tab.addCell(cell);
                  tab.setWidthPercentage(100);
                  flag1=1;
                            }
                  if(flag1!=1)
                            {
                  TableBuilderManager.getDocument().add(table);
		            }
                 totalTaxDepostedWithChallan = 
                 totalTaxDepostedWithChallan.add(new BigDecimal(ptc.getTaxDeposited()));
             	 i++;
                 index =index+1;	
         	
                            }
	       String L4TOTVAl ="";
               String  L4 = "";
        // Same rule as section I: "N.A." in both cells for an empty list, otherwise the formatted
        // sum with the third cell blank.
        if(tdsWithChallanList.size()==0){
          L4TOTVAl="N.A.";
          L4="N.A.";
	             }
        else
	            {
                  L4TOTVAl=NumForm.IndianFormat( totalTaxDepostedWithChallan);
	            }
	table = TableBuilder.buildTable(threeCol, new PDFCellBean[]{
                new PDFCellBean("Total ( ", FontManager.getTitleFont(),false,false,false,true),
                new PDFCellBean(L4TOTVAl, FontManager.getValueFont(),false, false,false,
                        "RIGHT", false),
                new PDFCellBean(L4,FontManager.getValueFont(), false,false,false,false)});
				table.setWidthPercentage(100);
				table.setWidths(widths);
				// The total row is charged on both paths below.
				table.setTotalWidth(770);
				resetPageSize(getPageSize()-table.getTotalHeight());
        // flag1 is 1 only when the last challan row was held back in tab. The total row and the
        // verification table join it there, and setKeepTogether moves the three as one block
        // rather than splitting them across pages. flag1 is cleared once tab has been added.
        if(flag1==1)
                 {
                  cell= new PdfPCell(table);
                  cell.setBorderWidth(0);
                  tab.addCell(cell); 
		  tab.setWidthPercentage(100);
                  // This call also reassigns the shared table field. Nothing after it reads the
                  // total row through table.
                  cell = new PdfPCell(buildVerificationTable(taxDeducted, taxdeposited)); 
                  cell.setBorderWidth(0);
                  tab.addCell(cell);
		  tab.setWidthPercentage(100);
		  tab.setKeepTogether(true);
                  TableBuilderManager.getDocument().add(tab);
                  // table is the verification table here, as on the other path.
                  resetPageSize(getPageSize()-table.getTotalHeight());
                  flag1=0;
                 }
        else
                 {
                  TableBuilderManager.getPaginator().reset();
                  TableBuilderManager.getDocument().add(table);
		  TableBuilderManager.getDocument().add(buildVerificationTable(taxDeducted, taxdeposited));
		  // buildVerificationTable assigns the shared table field. At this point table is
		  // therefore the verification table, and its height is what gets subtracted here, not the
		  // total row's.
		  resetPageSize(getPageSize()-table.getTotalHeight());
		   }

                          }


    /**
     * Builds a table with the verification information
     *
     * Builds and returns the verification block without adding it; callers either add it directly
     * or nest it in another table. It also leaves the shared table field pointing at this block.
     *
     * @param taxDeducted        the total tax deducted at source
     * @param taxdeposited       the total tax deposited to the credit of the central government
     */
    public static PdfPTable buildVerificationTable(BigDecimal taxDeducted,
                                         BigDecimal taxdeposited) throws DocumentException {
    	// The table is returned without being added to the document, so the caller either adds it
    	// directly or nests it in a cell. It also overwrites the shared table field. 15 + 25 + 60
    	// = 100.
    	int[] widths = {15,25,60};
        table = new PdfPTable(3);
        PdfPCell cell1 = new PdfPCell(new Paragraph("Verification", FontManager.getTitleFont()));
        cell1.setColspan(3);
        cell1.setPadding(5);
        cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell1);
        Paragraph para = new Paragraph();
	    // chunk1 ends with "( " and chunk2 and chunk3 start with " ) ". The rupee image placed
	    // between them therefore appears in brackets ahead of each amount.
	    Chunk chunk1 = new Chunk("I, "+ BuildPdf.getFullName() +", son/daughter of "
                + BuildPdf.getFathersName()+" working in the capacity of " +
                 BuildPdf.getDesignation()+" (designation) do hereby certify that a sum of ( ",FontManager.getTitleFont());
	    // Each amount is shown twice, as digits through NumForm.IndianFormat and in words through
	    // NumberToWordsConvertor.calculate, both from the same BigDecimal.
	    Chunk chunk2 = new Chunk(" ) " + NumForm.IndianFormat(taxDeducted) + " [Rupees " +
                NumberToWordsConvertor.calculate(taxDeducted.intValue()).trim() + " only] " +
                "has been deducted and a sum of ( ",FontManager.getTitleFont());
	    Chunk chunk3 = new Chunk(" ) "+ NumForm.IndianFormat(taxdeposited) + " [Rupees " +
                NumberToWordsConvertor.calculate(taxdeposited.intValue()).trim() + " only] "  +"has been deposited to the credit of " +
                 "the Central Government." + " I further certify that the information " +
                 "given above is true, complete and correct and is based on the books of account," +
                 " documents, TDS statements, TDS deposited and other available records." ,FontManager.getTitleFont());
	    // All three text chunks are added inside this try. If the rupee image cannot be loaded,
	    // the error goes to ErrorFileGenerator and the catch adds the three text chunks to the
	    // paragraph. The same rupeeChunk is added once before each amount.
	    try{
		Image rupeeImage = Image.getInstance(TableBuilder.getRupeePath());
		rupeeImage.scaleToFit(6, 6);
		// The same image chunk is added twice, once after each "( " that chunk1 and chunk2 end
		// with. Each sum then reads as "( <rupee> ) amount".
		Chunk rupeeChunk=new Chunk(rupeeImage,0,0,false);
		para.add(chunk1);
		para.add(rupeeChunk);   
		para.add(chunk2);
		para.add(rupeeChunk);
		para.add(chunk3);
		}catch(Exception e){ErrorFileGenerator.error(e);
		para.add(chunk1);
		para.add(chunk2);
		para.add(chunk3);
		}


        PdfPCell cell2 = new PdfPCell(para);
        cell2.setPadding(5);
        cell2.setColspan(3);
        cell2.setHorizontalAlignment(Element.ALIGN_JUSTIFIED);
        table.addCell(cell2);

	    
	    PdfPCell cell3 = new PdfPCell(new Paragraph("Place", FontManager.getTitleFont()));
        PdfPCell cell4 = new PdfPCell(new Paragraph(BuildPdf.getPlace(), FontManager.getValueFont()));
        PdfPCell cell5 = new PdfPCell(new Paragraph(" ", FontManager.getTitleFont()));

        cell3.setPadding(5);
        cell4.setPadding(5);
        cell5.setPadding(8);
        
        table.addCell(cell3);
        table.addCell(cell4);
        table.addCell(cell5);

        PdfPCell cell6 = new PdfPCell(new Paragraph("Date", FontManager.getTitleFont()));
        PdfPCell cell7 = new PdfPCell(new Paragraph(BuildPdf.getDate(), FontManager.getValueFont()));
        PdfPCell cell8 = new PdfPCell(new Paragraph("Signature of person responsible for" +
                " deduction of tax", FontManager.getTitleFont()));

        cell6.setPadding(5);
        cell7.setPadding(5);
        cell8.setPadding(5);

        table.addCell(cell6);
        table.addCell(cell7);
        table.addCell(cell8);

        PdfPCell cell9 = new PdfPCell(new Paragraph("Designation: " + BuildPdf.getDesignation(),FontManager.getTitleFont()));
        PdfPCell cell10 = new PdfPCell(new Paragraph("Full Name: " + BuildPdf.getFullName(),FontManager.getTitleFont()));

        cell9.setPadding(5);
        cell9.setColspan(2);
        cell10.setPadding(5);

        table.addCell(cell9);
        table.addCell(cell10);

        table.setWidthPercentage(100);
        table.setWidths(widths);
        // setKeepTogether asks iText to move the whole verification block to the next page rather
        // than split it.
        table.setKeepTogether(true);
	    table.setTotalWidth(770);
        return table;
    }

    /**
     * Builds the side header of the PDF
     *
     * Adds the certificate line and the "Last Updated" line straight to the document without
     * charging their height to the page budget.
     *
     * @param deducteeBean the bean containing deductee details
     */
    public static void buildSideHeader(Form16ADeducteeBean deducteeBean)
            throws DocumentException {

        String maxBookingDate = deducteeBean.getMaxBookingDate();
        // This local table shadows the shared static field, so the side header leaves table
        // untouched. It also does not lower pageSize.
        PdfPTable table = new PdfPTable(2);

        PdfPCell cell1 = new PdfPCell(new Paragraph("Tax Information Network of Income Tax Department",
                FontManager.getFirstSideHeaderFont()));
        PdfPCell cell2 = new PdfPCell(new Paragraph("Certificate No.: " + BuildPdf.getCertNo(),
                FontManager.getFirstSideHeaderFont()));

        cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell2.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell1.setBorderWidth(0);
        cell2.setBorderWidth(0);
        cell1.setPaddingLeft(0);
        cell2.setPaddingRight(0);

        table.addCell(cell1);
        table.addCell(cell2);
        table.setWidthPercentage(100);

        TableBuilderManager.getDocument().add(table);

        table = new PdfPTable(1);

        cell2 = new PdfPCell(new Paragraph("Last Updated " + maxBookingDate,
                FontManager.getSideHeaderFont()));
        cell2.setBorderWidth(0);
        cell2.setPaddingRight(0);
        cell2.setHorizontalAlignment(Element.ALIGN_RIGHT);
        table.addCell(cell2);
        table.setWidthPercentage(100);

        TableBuilderManager.getDocument().add(table);
    }

    /**
     * Builds the side header present in the repeated pages of the PDF
     *
     * Builds a side header with TAN, PAN, assessment year, quarter and last-updated date, but does
     * not add it. The caller places the returned table, and the page budget is not changed here.
     *
     * @param deducteeBean the bean containing deductee details
     * @param deductorBean the bean containing deductor details
     *
     * @return PdfPTable contains side header information
     */
    public static PdfPTable buildRepSideHeader(Form16ADeducteeBean deducteeBean, Form16ADeductorBean deductorBean)
            throws DocumentException {
        String maxBookingDate = deducteeBean.getMaxBookingDate();
        // A local table again, so the shared table field is left as it was.
        PdfPTable table = new PdfPTable(2);
	    // The 80/20 split gives the network title most of the width and the certificate number the
	    // rest.
	    float widths[] = new float[] {80, 20};
        table.setWidths(widths);

        PdfPCell cell1 = new PdfPCell(new Paragraph("Tax Information Network of Income Tax Department",
                FontManager.getFirstSideHeaderFont()));
        PdfPCell cell2 = new PdfPCell(new Paragraph("Certificate No.: " + BuildPdf.getCertNo(),
                FontManager.getFirstSideHeaderFont()));

        cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell2.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell1.setBorderWidth(0);
        cell2.setBorderWidth(0);
        cell1.setPaddingLeft(0);
        cell2.setPaddingRight(0);
        table.addCell(cell1);
        table.addCell(cell2);
        
        PdfPCell cell3 = null;
        PdfPCell cell4 = null;

        // In FORM16A mode one centred cell spans both columns and carries TAN, PAN, assessment
        // year, quarter and last-updated date. In FORM16 mode the identifiers go left and the date
        // goes right in two cells. In any other mode only the first row is returned.
        if(UtilityMode.FORM16A.equals(UtilityMode.getCurrentMode())){
            cell3 = new PdfPCell(new Paragraph("TAN of the Deductor     " + deductorBean.getDeductorTAN() +
                    "   PAN of the Deductee     " + deducteeBean.getDeducteePAN() + "   Assessment Year     " +
                    deductorBean.getAssessMentYear() + "    Quarter     " + deductorBean.getQuarter() +
                    "     Last Updated " + maxBookingDate, FontManager.getSideHeaderFont()));
            cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell3.setBorderWidth(0);
            // Spanning both columns makes this a second full-width line under the certificate line.
            cell3.setColspan(2);
            cell3.setPaddingLeft(0);
            table.addCell(cell3);
            table.setWidthPercentage(100);
        } else if(UtilityMode.FORM16.equals(UtilityMode.getCurrentMode())) {
            cell3 = new PdfPCell(new Paragraph("TAN of the Employer     " + deductorBean.getDeductorTAN() +
                    "   PAN of the Employee     " + deducteeBean.getDeducteePAN() + "   Assessment Year     " +
                    deductorBean.getAssessMentYear(), FontManager.getSideHeaderFont()));
            cell4 = new PdfPCell(new Paragraph("Last Updated " + maxBookingDate,
                    FontManager.getSideHeaderFont()));
            
            cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell4.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell3.setBorderWidth(0);
            cell4.setBorderWidth(0);
            cell3.setPaddingLeft(0);
            cell4.setPaddingRight(0);
            table.addCell(cell3);
            table.addCell(cell4);
            table.setWidthPercentage(100);
        }
        return table;
    }



    public static void pageNo(int page) throws DocumentException {
    	
    	// With numbered set to true, HeaderFooter appends the current page number after "Page ".
    	HeaderFooter footer = new HeaderFooter( new Phrase("Page ",FontManager.getPageFont()), true);
    	footer.setBorder( Rectangle.NO_BORDER );
    	footer.setAlignment( Element.ALIGN_CENTER );
    	TableBuilderManager.getDocument().setFooter( footer );
        
    }	
       
    public static void buildNotes() throws DocumentException{
    
        // Called before the notes, as each section does before adding its own content. The notes
        // table does not lower pageSize.
        TableBuilderManager.getPaginator().reset();
        
    	table=new PdfPTable(1);
    	
    	Chunk c1 = new Chunk("Notes: \n",FontManager.getNotesFont());
    	Chunk c2 = new Chunk("1.\tForm 16A is generated on the basis of the details provided in the quarterly TDS statement " +
    			"filed by deductor in TIN.\n2.\tTo update PAN details in Income Tax Department database, " +
    			"apply for 'PAN change request' through NSDL or UTITSL.",FontManager.getNotesFont());

        Paragraph para = new Paragraph(); 
        para.add(c1);
        para.add(c2);        
        
        PdfPCell cell = new PdfPCell(para);
    	// The inner border is off so that only the border of the outer cell holding this table is
    	// drawn.
    	cell.setBorderWidth(0);
    	cell.setHorizontalAlignment(Element.ALIGN_LEFT);
    	cell.setPadding(5);
    	table.setWidthPercentage(100);
    	table.addCell(cell);    	
    	TableBuilderManager.getDocument().add(table);
    	
    }

    /**
     * The borderless single cell leaves the border to the cell that wraps this table in the
     * section header.
     */
    public static PdfPTable getNestedTable1(){
    PdfPTable table = new PdfPTable(1);
    PdfPCell cell = new PdfPCell(
            new Paragraph("S. No.", FontManager.getTitleFont()));
    cell.setBorderWidth(0);
    cell.setPadding(5);
    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
    table.addCell(cell);
    table.setWidthPercentage(100);
    return table;
    }
    /**
     * The rupee image is scaled to fit 6 × 7 points and offset 1 point down so it sits inside the
     * brackets after the heading text.
     */
    public static PdfPTable getNestedTable2(){

	PdfPCell cell=null;
        PdfPTable table = new PdfPTable(1);
	    // If the image cannot be loaded, the error is logged and the heading is built without
	    // the rupee sign.
		    Paragraph para = new Paragraph("Tax Deposited in respect of the deductee \n( ",
					FontManager.getTitleFont());
	    try{
		Image rupeeImage = Image.getInstance(TableBuilder.getRupeePath());
		rupeeImage.scaleToFit(6, 7);
		Chunk rupeeChunk=new Chunk(rupeeImage,0,-1,false);
		para.add(rupeeChunk);
		
		}catch(Exception e){ErrorFileGenerator.error(e);}
		Chunk c1 = new Chunk(" )",FontManager.getTitleFont());
		para.add(c1);
		cell=new PdfPCell(para);

        // Same layout as getNestedTable3, with the CIN heading over the four challan sub-headings.
        // The BIN heading cell has no border; the four sub-heading cells below keep theirs, which
        // separates the columns under it.
        cell.setBorderWidth(0);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPadding(5);
        table.addCell(cell);
        table.setWidthPercentage(100);
    	return table;
     }

    public static PdfPTable getNestedTable3(){

        // The BIN title spans all four columns on the first row. The headings that follow match
        // the order of the row cells in section I: receipt number, DDO sequence number, date,
        // booking status.
        PdfPTable table = new PdfPTable(4);
        PdfPCell cell = new PdfPCell(new Paragraph("Book Identification Number (BIN)",
                FontManager.getTitleFont()));
        cell.setColspan(4);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorderWidth(0);
        
        PdfPCell cell1 = new PdfPCell(new Paragraph("Receipt numbers of Form No. 24G",
                FontManager.getTitleFont()));
        PdfPCell cell2 = new PdfPCell(new Paragraph("DDO sequence Number in the Book "
                + "Adjustment Mini Statement", FontManager.getTitleFont()));
        PdfPCell cell3 = new PdfPCell(new Paragraph("Date on which tax deposited (dd/mm/yyyy)",
                FontManager.getTitleFont()));
        PdfPCell cell4 = new PdfPCell(new Paragraph("Status of Booking", FontManager.getTitleFont()));

        cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell4.setHorizontalAlignment(Element.ALIGN_CENTER);

        cell.setPadding(5);
        cell1.setPadding(5);
        cell2.setPadding(5);
        cell3.setPadding(5);
        cell4.setPadding(5);

        table.addCell(cell);
        table.addCell(cell1);
        table.addCell(cell2);
        table.addCell(cell3);
        table.addCell(cell4);
        table.setWidthPercentage(100);
        return table;
    }

    public static PdfPTable getNestedTable4(){
        // The CIN title spans all four columns. The headings that follow match the challan row
        // order: BSR code, date, challan serial number, booking status.
        PdfPTable table = new PdfPTable(4);
        PdfPCell cell = new PdfPCell(new Paragraph("Challan Identification Number (CIN)",
                FontManager.getTitleFont()));
        cell.setColspan(4);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorderWidth(0);

        PdfPCell cell1 = new PdfPCell(new Paragraph("BSR Code of the Bank Branch",
                FontManager.getTitleFont()));
        PdfPCell cell2 = new PdfPCell(new Paragraph("Date on which tax \n deposited \n (dd/mm/yyyy)",
                FontManager.getTitleFont()));
        PdfPCell cell3 = new PdfPCell(new Paragraph("Challan Serial \n Number",
                FontManager.getTitleFont()));
        PdfPCell cell4 = new PdfPCell(new Paragraph("Status of Booking", FontManager.getTitleFont()));

        cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell4.setHorizontalAlignment(Element.ALIGN_CENTER);

        cell.setPadding(5);
        cell1.setPadding(5);
        cell2.setPadding(5);
        cell3.setPadding(5);
        cell4.setPadding(5);

        table.addCell(cell);
        table.addCell(cell1);
        table.addCell(cell2);
        table.addCell(cell3);
        table.addCell(cell4);
        table.setWidthPercentage(100);
        return table;
    }
}
