/*
 * Checks that the PDF table builders still give their expected text and layout when the rupee
 * image cannot be loaded. The text helper flattens a table into one string, and the test searches
 * that string for known phrases. The Form16A tables are built on their own. The Form 16
 * verification table is built only after TableBuilderManager has an open document and a paginator.
 */
package com.zalsato.common.pdfgen.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import org.junit.Test;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPRow;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.zalsato.common.pdfgen.beans.PDFCellBean;

/**
 * prepareRupeeSymbol has not run in this JVM, so the rupee image cannot be loaded.
 */
public class RupeeImageMissingTest {

	/**
	 * Walks the rows in order and appends each cell's phrase content, then the text of any nested
	 * table in that cell, recursing; null cells are skipped.
	 */
	static String text(PdfPTable table) {
		StringBuilder out = new StringBuilder();
		for (Object row : table.getRows()) {
			for (PdfPCell cell : ((PdfPRow) row).getCells()) {
				if (cell != null && cell.getPhrase() != null) {
					out.append(cell.getPhrase().getContent());
				}
				if (cell != null && cell.getTable() != null) {
					out.append(text(cell.getTable()));
				}
			}
		}
		return out.toString();
	}

	@Test
	public void headingsAndCertificationKeepTheirText() throws Exception {
		assertTrue(text(TableBuilderHandler.getNestedTable2()).contains("Tax Deposited in respect of the deductee"));
		BigDecimal amount = new BigDecimal("1500.00");
		String form16a = text(TableBuilderHandler.buildVerificationTable(amount, amount));
		assertTrue(form16a, form16a.contains("has been deducted and a sum of"));
		assertTrue(form16a, form16a.contains("has been deposited to the credit of the Central Government"));
		// the Form 16 block is written straight to the document
		TableBuilderManager.document = new Document();
		// The writer targets an in-memory stream, so the document can be opened without writing a
		// file.
		PdfWriter.getInstance(TableBuilderManager.document, new ByteArrayOutputStream());
		TableBuilderManager.document.open();
		TableBuilderManager.paginator = new Form16PageEvent();
		String form16 = text(F16TableBuilderHandler.buildVerificationTable(amount, amount));
		assertTrue(form16, form16.contains("has been deducted and a sum of"));

		PdfPTable total = TableBuilder.buildTable(3, new PDFCellBean[] {
				new PDFCellBean("Total ( ", FontManager.getTitleFont(), false, false, false, true),
				new PDFCellBean("1,500.00", FontManager.getValueFont(), false, false, false, false),
				new PDFCellBean("N.A.", FontManager.getValueFont(), false, false, false, false) });
		// Cell texts are joined with no separator, so the two value cells read "1,500.00N.A.".
		assertTrue(text(total), text(total).contains("1,500.00N.A."));

		PdfPCell serial = ((PdfPRow) TableBuilderHandler.getNestedTable1().getRows().get(0)).getCells()[0];
		assertEquals(Element.ALIGN_CENTER, serial.getHorizontalAlignment());
	}
}
