package com.zalsato.common.pdfgen.builder;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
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
public class TableBuilderManager {
	
	/**
	 * This is shared static state. The getters return values from the most recent buildTables call
	 * and stay null until a call reaches these assignments.
	 */
	protected static Document document;
	protected static Form16PageEvent paginator;
	
	/**
	 * Stays null until buildTables reaches the totals step.
	 */
	protected static BigDecimal iTotalDeducted = null;
	protected static BigDecimal iTotalDeposited = null;
		
	public static BigDecimal getTaxDeducted() {
		return iTotalDeducted;
	}
	public static BigDecimal getTaxDeposited() {
		return iTotalDeposited;
	}

	/** Builds the "Page x of y" table stamped on each page.
	 * Built after layout because the total page count is only known once the document is closed.
    */
    public static PdfPTable getHeaderTable(int x, int y) {
        PdfPTable table = new PdfPTable(1);
        // Absolute writing with writeSelectedRows needs a total width, so this cannot be dropped
        // even for one cell.
        table.setTotalWidth(400);
        table.getDefaultCell().setHorizontalAlignment(Rectangle.ALIGN_CENTER);
        PdfPCell cell = new PdfPCell(new Paragraph("Page " + x + " of " + y, FontManager.getPageFont()));
        cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
        cell.setBorderWidth(0);
        table.addCell(cell);
        return table;
    }
    
	public static int buildTables(Form16ADeducteeBean deducteeBean,Form16ADeductorBean deductor,String pOutputPdfFile,String certificateName, String certPassWord,int cert_flag,PrivateKey key,Certificate[] chain)
	{
		try {
			
			document = new Document();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PdfWriter writer = PdfWriter.getInstance(document, baos);
            paginator = new Form16PageEvent();
            writer.setPageEvent(paginator);
			//open the document
			document.open();			
			
			// Reset the side header page coordinate
			TableBuilderHandler.resetPageSize(694);
			
			// Build right side vertical header in each PDF.
			TableBuilderHandler.buildSideHeader(deducteeBean);
			
			// Builds the general header table.
			TableBuilderHandler.buildHeaderTable();
			
			TableBuilder.prepareRupeeSymbol();
			
			//Builds Address,PAN/TAN and CIT/Asst.Yr Table
			TableBuilderHandler.buildAddressTable(deductor.getDeductorName(), deductor.getDeductorAddress(), deducteeBean.getDeducteeName(), deducteeBean.getDeducteeAddress());
			TableBuilderHandler.buildPANTANTable(deductor.getDeductorPAN(), deductor.getDeductorTAN(), deducteeBean.getDeducteePAN());
			TableBuilderHandler.buildCITAssessmentTable(deductor.getCitAddress(), deductor.getAssessMentYear(), deductor.getFromPeriod(), deductor.getToPeriod());

			// Build Payment Summary Table
			TableBuilderHandler.buildPaymentSummaryTable(deducteeBean.getPdfSummaryPaymentList());
			
			//Build Summary of amount paid/credited and tax deducted at source
			TableBuilderHandler.buildTDSSummaryTable(deductor.getQuarter(),deducteeBean.getPdfSummaryTaxDeductedList());
			
			//Builds Details of TDS without Challan
			TableBuilderHandler.buildTDSWithoutChalanTable(deducteeBean.getTdsWithoutChallanList());
			
			//Calculates Total tax deducted and deposited of each deductee
			
			iTotalDeducted = new BigDecimal(0);
			iTotalDeposited = new BigDecimal(0);
			for(int iCounter = 0 ; iCounter < deducteeBean.getPdfSummaryTaxDeductedList().size() ; iCounter ++){
				PDFSummaryTaxDeductedBean payTDSData = (PDFSummaryTaxDeductedBean)deducteeBean.getPdfSummaryTaxDeductedList().get(iCounter);
				// An empty list leaves both totals at zero. A value BigDecimal cannot take throws,
				// which sends the build to the catch and returns 888.
				iTotalDeducted = iTotalDeducted.add(new BigDecimal(payTDSData.getTaxDeducted()));
				iTotalDeposited = iTotalDeposited.add(new BigDecimal(payTDSData.getTaxDeposited()));
			}
			
			//Build TDS deposited with Challan Table
			TableBuilderHandler.buildTDSWithChalanTable(deducteeBean.getTdsWithChallanList(),iTotalDeducted,iTotalDeposited);

			//Builds Notes at the end of each PDF file
			TableBuilderHandler.buildNotes();
						
			// close the document
			document.close(); 
			
			// The document must be closed first so the buffer holds the complete PDF and the page
			// count is final for "Page x of y".
			PdfReader reader = new PdfReader(baos.toByteArray());
			int signstatus =0 ;
			// If certificate flag is set then digital signature is applied on the PDF
			// cert_flag=1 means signing with the named certificate and its password
			if(cert_flag==1){
				signstatus = PDFSigner.signPdf(pOutputPdfFile,certificateName,certPassWord, reader);
				// If digital signature is not applied then delete all the PDF files.
				if(signstatus!=1){
					// On a failed signature the output is deleted, but the signer's status is
					// still returned to the caller.
					cleanFiles(pOutputPdfFile);
				}
				return signstatus;
			}
			// If certificate flag is set then digital signature is applied on the PDF			
			// cert_flag=2 means signing with the given private key and certificate chain
			else if(cert_flag==2){
				signstatus = PDFSigner.signWithAutoDetectPdf(pOutputPdfFile, reader, key, chain);
				// If digital signature is not applied then delete all the PDF files.
				if(signstatus!=1){
					cleanFiles(pOutputPdfFile);
				}
				return signstatus;
			}
			// Otherwise generate PDF with only stamping without digital signature.
            PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(pOutputPdfFile));
            // The total is read once before the loop because every footer prints it.
            final int n = reader.getNumberOfPages();
            PdfPTable footer;
            // Reader pages are 1-based, so this runs from 1 to n inclusive.
            for (int i = 1; i <= n; i++) {
                footer = getHeaderTable(i, n);
                // write the footer in absolute position. We can't use a document.add(), it is out of the document flow, so it belongs to the writer
                // getOverContent() allows a direct write to the document canvas, getUnderContent() makes a background write.
                footer.writeSelectedRows(0, -1, 90, 23, stamper.getOverContent(i));
            }
            stamper.close();
			return 1;
		}
		catch(Exception e){
			// The exists checks make cleanup harmless when the failure happens before any file is
			// written.
			cleanFiles(pOutputPdfFile);
			e.printStackTrace();
		}
		// Reached only after an exception, once any output has been removed. Success returns 1,
		// and signing paths return the signer's own status.
		return 888;
	}
	
	// If any problem is coming in PDF generation then clean the created PDF files.
	protected static void cleanFiles(String pPDFFilesPath){
		try {
			// If the path has no parent, new File(null) further down throws NullPointerException,
			// which is caught and printed.
			File fOut = new File(pPDFFilesPath);
			if(fOut.exists()){
				fOut.delete();
			}

			// Delete summary file
			String summaryFilePath = fOut.getParent()+System.getProperty("file.separator")+"PAN_WISE_SUMMARY.txt";
			File sumFile = new File(summaryFilePath);
			if(sumFile.exists()){
				sumFile.delete();
			}

			File parDirectory = new File(fOut.getParent());
			if(parDirectory.exists()){
				// File.delete removes a directory only when it is empty, so a folder still holding
				// other files survives.
				parDirectory.delete();
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	public static Document getDocument(){
		return document;
	}
	public static Form16PageEvent getPaginator(){
		return paginator;
	}	
}
