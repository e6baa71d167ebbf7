package com.zalsato.common.pdfgen.builder;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;
import com.zalsato.form16a.beans.Form16ADeducteeBean;
import com.zalsato.form16a.beans.Form16ADeductorBean;
import com.zalsato.form16a.beans.PDFSummaryTaxDeductedBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.PrivateKey;
import java.security.cert.Certificate;

/**
 * Handler for building PDF, this is one central place for building PDF.
 */
public final class F16TableBuilderManager extends TableBuilderManager {

	/**
	 * Builds the Form 16 PDF and signs or stamps it into the output file.
	 * 
	 * @param deducteeBean
	 * @param deductor
	 * @param pOutputPdfFile
	 * @param certificateName
	 * @param certPassWord
	 * @param cert_flag
	 *            1 to sign with a certificate file, 2 to sign with the given
	 *            key and chain, otherwise unsigned
	 * @param key
	 * @param chain
	 * @return The status of signing, number represents status of build.
	 */
	public static int buildTables(final Form16ADeducteeBean deducteeBean,
			final Form16ADeductorBean deductor,
			final String pOutputPdfFile, final String certificateName,
			final String certPassWord, final int cert_flag, PrivateKey key,
			Certificate chain[]) {

		// Returns 1 for an unsigned stamped file, or the signer's status when signing. Any
		// exception deletes the output and returns 888.
		int signstatus;
		FileOutputStream fos = null;
		try {
			document = new Document();
			// Content goes to a temp file first. The total page count is only known once that file
			// is closed, and the signer and stamper both read it back from there.
			File tempFile = File.createTempFile("form16", ".pdf");
			tempFile.deleteOnExit();
			fos = new FileOutputStream(tempFile);
			PdfWriter writer = PdfWriter.getInstance(document, fos);
			paginator = new Form16PageEvent();
			writer.setPageEvent(paginator);

			document.open();

			// This is set before the first content is added. onStartPage then resets the size to
			// 720 on every new page.
			F16TableBuilderHandler.resetPageSize(694);

			F16TableBuilderHandler.buildSideHeader(deducteeBean);

			F16TableBuilderHandler.buildHeaderTable();

			// The rupee image has to be copied before any table with a rupee flag is built.
			// Otherwise its path is still empty.
			TableBuilder.prepareRupeeSymbol();

			F16TableBuilderHandler.buildAddressTable(
					deductor.getDeductorName(),
					deductor.getDeductorAddress(),
					deducteeBean.getDeducteeName(),
					deducteeBean.getDeducteeAddress());

			F16TableBuilderHandler.buildPANTANTable(
					deductor.getDeductorPAN(), deductor.getDeductorTAN(),
					deducteeBean.getDeducteePAN());

			F16TableBuilderHandler.buildCITAssessmentTable(
					deductor.getCitAddress(), deductor.getAssessMentYear(),
					deductor.getFromPeriod(), deductor.getToPeriod());

			F16TableBuilderHandler.buildTDSSummaryTable(
					deductor.getQuarter(),
					deducteeBean.getPdfSummaryTaxDeductedList());

			PDFSummaryTaxDeductedBean payTDSData;
			// Totals cover every summary entry, and an empty list gives zero for both.
			iTotalDeducted = new BigDecimal(0.0);
			iTotalDeposited = new BigDecimal(0.0);
			for (int iCounter = 0; iCounter < deducteeBean
					.getPdfSummaryTaxDeductedList().size(); iCounter++) {
				payTDSData = (PDFSummaryTaxDeductedBean) deducteeBean
						.getPdfSummaryTaxDeductedList().get(iCounter);
				iTotalDeducted = iTotalDeducted.add(new BigDecimal(
						payTDSData.getTaxDeducted()));
				iTotalDeposited = iTotalDeposited.add(new BigDecimal(
						payTDSData.getTaxDeposited()));
			}

			F16TableBuilderHandler.buildVerificationTable(iTotalDeducted,
					iTotalDeposited);

			F16TableBuilderHandler.buildNotes();
			// The BIN and CIN tables start on a fresh page. The newlines leave space below the
			// header the page event writes there.
			getDocument().newPage();
			getDocument().add(Chunk.NEWLINE);
			getDocument().add(Chunk.NEWLINE);
			getDocument().add(Chunk.NEWLINE);

			F16TableBuilderHandler
					.buildBINTables(deducteeBean.getTdsWithoutChallanList());

			F16TableBuilderHandler.buildCINTables(deducteeBean
					.getTdsWithChallanList());
			// The document must be closed before the temp file is read back, or the PDF is
			// incomplete.
			document.close();
			fos.flush();
			fos.close();
			writer.close();
			PdfReader reader = new PdfReader(java.nio.file.Files.readAllBytes(tempFile.toPath()));
			// The reader holds the content in memory, so the temp file is not kept until the JVM exits.
			tempFile.delete();
			signstatus = 0;
			if (cert_flag == 1) {
				signstatus = PDFSigner.signPdf(pOutputPdfFile, certificateName,
						certPassWord, reader);
				if (signstatus != 1) {
					// A failed signing removes the partial output, but its status is still
					// returned.
					cleanFiles(pOutputPdfFile);
				}
				return signstatus;
			} else if (cert_flag == 2) {

				signstatus = PDFSigner.signWithAutoDetectPdf(pOutputPdfFile,
						reader, key, chain);
				if (signstatus != 1) {
					cleanFiles(pOutputPdfFile);
				}
				return signstatus;
			} else {

				PdfStamper stamper = new PdfStamper(reader,
						new FileOutputStream(pOutputPdfFile));
				int n = reader.getNumberOfPages();
				// Stamper pages are numbered from 1. Page i of n gets its footer table at x 90, y
				// 23 points from the bottom-left corner.
				for (int i = 1; i <= n; i++) {

					getHeaderTable(i, n).writeSelectedRows(0, -1, 90, 23,
							stamper.getOverContent(i));
				}

				stamper.close();

				return 1;
			}

		} catch (Exception e) {
			cleanFiles(pOutputPdfFile);
			e.printStackTrace();
			// Closes the temp file's stream when building failed before the explicit close.
			try {
				if (fos != null)
					fos.close();
			} catch (IOException ignored) {
			}
		}
		return 888;
	}

}
