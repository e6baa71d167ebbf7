package com.zalsato.common.pdfgen.builder;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;
import com.zalsato.form16a.beans.Form16ADeducteeBean;
import com.zalsato.form16a.beans.Form16ADeductorBean;
import com.zalsato.form16a.beans.PDFSummaryTaxDeductedBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.security.PrivateKey;
import java.security.cert.Certificate;

/**
 * Holds the document, paginator and totals in static fields, so the getters return whatever the
 * most recent buildTables call left.
 */
public final class TableBuilderManager {
    private TableBuilderManager() {}

    private static Document document;
    private static Form16PageEvent paginator;


    /**
     * Stays null until buildTables reaches the totals step.
     */
    private static BigDecimal iTotalDeducted = null;
    private static BigDecimal iTotalDeposited = null;

    public static BigDecimal getTaxDeducted () {
        return iTotalDeducted;
    }

    public static BigDecimal getTaxDeposited () {
        return iTotalDeposited;
    }

    /**
     * Built after layout because the total page count is only known once the document is closed.
     */
    public static PdfPTable getHeaderTable(int x, int y) {
        PdfPTable table = new PdfPTable(1);
        table.setTotalWidth(400);
        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

        PdfPCell cell = new PdfPCell(new Paragraph("Page " + x + " of " + y, FontManager.getPageFont()));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorderWidth(0f);
        table.addCell(cell);

        return table;
    }


    public static int buildTables(Form16ADeducteeBean deducteeBean, Form16ADeductorBean deductor, String pOutputPdfFile, String certificateName, String certPassWord,  int cert_flag, PrivateKey key, Certificate[] chain) {
        try {
            document = new Document();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PdfWriter writer = PdfWriter.getInstance(document, baos);
            paginator = new Form16PageEvent();
            writer.setPageEvent(paginator);

            //open the document
            document.open();
            TableBuilderHandler.resetPageSize(694f);
            TableBuilderHandler.buildSideHeader(deducteeBean);
            TableBuilderHandler.buildHeaderTable();
            TableBuilder.prepareRupeeSymbol();
            TableBuilderHandler.buildAddressTable(deductor.getDeductorName(), deductor.getDeductorAddress(), deducteeBean.getDeducteeName(), deducteeBean.getDeducteeAddress());
            TableBuilderHandler.buildPANTANTable(deductor.getDeductorPAN(), deductor.getDeductorTAN(), deducteeBean.getDeducteePAN());
            TableBuilderHandler.buildCITAssessmentTable(deductor.getCitAddress(), deductor.getAssessMentYear(), deductor.getFromPeriod(), deductor.getToPeriod());

            TableBuilderHandler.buildPaymentSummaryTable(deducteeBean.getPdfSummaryPaymentList());
            TableBuilderHandler.buildTDSSummaryTable(deductor.getQuarter(), deducteeBean.getPdfSummaryTaxDeductedList());

            TableBuilderHandler.buildTDSWithoutChalanTable(deducteeBean.getTdsWithoutChallanList());
            // Count iTotalDeducted and iTotalDeposited values
            iTotalDeducted = new BigDecimal(0.0);
            iTotalDeposited = new BigDecimal(0.0);
            for(int iCounter = 0; iCounter <  deducteeBean.getPdfSummaryTaxDeductedList().size(); iCounter++) {
                PDFSummaryTaxDeductedBean payTDSData = (PDFSummaryTaxDeductedBean)deducteeBean.getPdfSummaryTaxDeductedList().get(iCounter);
                iTotalDeducted = iTotalDeducted.add(new BigDecimal(payTDSData.getTaxDeducted()));
                iTotalDeposited = iTotalDeposited.add(new BigDecimal(payTDSData.getTaxDeposited()));
            }
            TableBuilderHandler.buildTDSWithChalanTable(deducteeBean.getTdsWithChallanList(), iTotalDeducted, iTotalDeposited);
            TableBuilderHandler.buildNotes();

            // close the document
            document.close();
            // The PDF is first rendered to memory; this reader feeds either the signer or the
            // stamper that writes the output file.
            PdfReader reader = new PdfReader(baos.toByteArray());
            int signstatus=0;
            // Flag 1 signs with the named certificate, 2 with the given key and chain, and any
            // other value writes an unsigned copy.
            if(cert_flag==1)
            {
                signstatus = PDFSigner.signPdf(pOutputPdfFile, certificateName, certPassWord,  reader);
                return signstatus;
            } 
            // Sign with the supplied private key and certificate chain
            else if(cert_flag==2)
            {
                signstatus = PDFSigner.signWithAutoDetectPdf(pOutputPdfFile,reader,key,chain);
                return signstatus;
            }
 
            else
            {
               PdfStamper stamper = new PdfStamper(reader,  new FileOutputStream(pOutputPdfFile));
               int n = reader.getNumberOfPages();
               // Reader pages are 1-based, so this runs from 1 to n inclusive.
               for (int i = 1; i <= n; i++) {
                // Rows 0 to -1 write every row, placed at x 90 and y 23 on the page's over-content
                // layer.
                getHeaderTable(i, n).writeSelectedRows(0, -1, 90, 23, stamper.getOverContent(i));
               }
               stamper.close();
               return 1;
            }
        } catch (Exception e) {
        try{
        // The parent directory is removed only if it is empty; a path without a parent throws here
        // and is absorbed below.
        File pdfFile = new File(pOutputPdfFile);
        if(pdfFile.exists()){
            pdfFile.delete();
        }
        File dirPdf = new File(pdfFile.getParent());
        if(dirPdf.exists()){
            dirPdf.delete();
        }}catch(Exception ex){
        ex.printStackTrace();
        }
            e.printStackTrace();
            // Signals failure, unlike 1 or the signer's status.
            return 888;
        }
    }

    public static Document getDocument() {
        return document;
    }

    public static Form16PageEvent getPaginator() {
        return paginator;
    }
}
