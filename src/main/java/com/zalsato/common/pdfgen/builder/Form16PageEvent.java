package com.zalsato.common.pdfgen.builder;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEvent;
import com.lowagie.text.pdf.PdfWriter;
import com.zalsato.common.pdfgen.BuildPdf;
import com.zalsato.common.pdfgen.util.ErrorFileGenerator;
import com.zalsato.common.pdfgen.util.Nop;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to provide call back to headers,footers of each page. This class
 * implements itextpdf PageEvent class and overriding the onStartPage method to
 * make sure the header on page gets written onto each PDF page.
 * Adds the deductee/deductor side header at the start of every page after the first. Adds the
 * registered header tables at the start of every page.
 */
public class Form16PageEvent implements PdfPageEvent {

	/**
	 * Attribute which holds all headers in a pdf.
	 */
	private List headers = new ArrayList();
	/**
	 * Counts pages for the life of this instance, and reset does not clear it.
	 * F16TableBuilderManager creates a new instance for each document.
	 */
	private int pageNo = 0;

	public List getHeaders() {
		// Both the getter and the setter copy the list, so outside changes never reach the stored
		// headers.
		return new ArrayList(headers);
	}

	public void setHeaders(List headers) {
		this.headers = new ArrayList(headers);
	}

	public void onChapter(PdfWriter writer, Document document,
			float paragraphPosition, Paragraph title) {
		Nop.waste();
	}

	public void onChapterEnd(PdfWriter writer, Document document,
			float paragraphPosition) {
		Nop.waste();
	}

	public void onCloseDocument(PdfWriter writer, Document document) {
		Nop.waste();
	}

	public void onGenericTag(PdfWriter writer, Document document,
			Rectangle rect, String text) {
		Nop.waste();
	}

	public void onOpenDocument(PdfWriter writer, Document document) {
		Nop.waste();
	}

	public void onParagraph(PdfWriter writer, Document document,
			float paragraphPosition) {
		Nop.waste();
	}

	public void onParagraphEnd(PdfWriter writer, Document document,
			float paragraphPosition) {
		Nop.waste();
	}

	public void onSection(PdfWriter writer, Document document,
			float paragraphPosition, int depth, Paragraph title) {
		Nop.waste();
	}

	public void onSectionEnd(PdfWriter writer, Document document,
			float paragraphPosition) {
		Nop.waste();
	}

	public void onEndPage(PdfWriter writer, Document document) {
		Nop.waste();
	}

	/**
	 * This is the main method which gets invoked when new page is started
	 */
	@SuppressWarnings("PMD.ForLoopVariableCount")
	public void onStartPage(final PdfWriter pWriter, final Document pDocument) {
		// Runs on every page start, before any content is added to that page.
		TableBuilderHandler.resetPageSize(720);
		// Counts pages started by this instance. reset() does not clear it, so reusing the
		// instance keeps counting.
		pageNo++;
		// The first page gets no repeated header. From the second page on, BuildPdf's static beans
		// supply it.
		if (pageNo > 1) {
			try {
				pDocument.add(BuildPdf.setPageStartHeader());
			} catch (DocumentException e) {
				// A header that fails to add is only logged, and the page carries on without it.
				ErrorFileGenerator.error(e);
			}
		}

		// Registered headers are added on every page, including the first, in the order they were
		// registered.
		for (int iCounter = 0; iCounter < headers.size(); iCounter++) {
			try {
				// setHeaders accepts any list. An element that is not an Element throws
				// ClassCastException, which is not caught here.
				pDocument.add((Element) headers.get(iCounter));
			} catch (DocumentException e) {
				ErrorFileGenerator.error(e);
			}
		}
	}

	/**
	 * Clears only the headers. The page counter is untouched.
	 */
	public void reset() {
		headers.clear();
	}

	public void addHeader(final PdfPTable pTable) {
		this.headers.add(pTable);
	}

	public int getPageNo() {
		return pageNo;
	}
}
