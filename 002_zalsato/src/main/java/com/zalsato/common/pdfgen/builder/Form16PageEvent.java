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
 * Adds the deductee/deductor side header at the start of every page after the first. Adds the
 * registered header tables at the start of every page.
 */
public class Form16PageEvent implements PdfPageEvent {
	private List headers = new ArrayList();
	private int pageNo = 0;

	public List getHeaders() {
		// The list is copied on the way in and out, but the tables in it are shared.
		return new ArrayList(headers);
	}

	public void setHeaders(List headers1) {
		this.headers = new ArrayList(headers1);
	}

	public void onChapter(PdfWriter writer, Document document, float position,
			Paragraph title) {
		Nop.waste(); // No action performed on chapter

	}

	public void onChapterEnd(PdfWriter writer, Document document, float position) {
		Nop.waste(); // No action performed on chapter end

	}

	public void onCloseDocument(PdfWriter writer, Document document) {
		Nop.waste(); // No action performed on document close

	}

	public void onGenericTag(PdfWriter writer, Document document,
			Rectangle rect, String text) {
		Nop.waste(); // No action on generic tag

	}

	public void onOpenDocument(PdfWriter writer, Document document) {
		Nop.waste(); // No action on Document opening

	}

	public void onParagraph(PdfWriter writer, Document document, float position) {
		Nop.waste(); // No action on paragraph adding

	}

	public void onParagraphEnd(PdfWriter writer, Document document,
			float position) {
		Nop.waste(); // No action on end of paragraph

	}

	public void onSection(PdfWriter writer, Document document, float position,
			int depth, Paragraph title) {
		Nop.waste(); // No action on Section

	}

	public void onSectionEnd(PdfWriter writer, Document document, float position) {
		Nop.waste(); // No action on end of Section

	}

	public void onEndPage(PdfWriter writer, Document document) {
		Nop.waste(); // No action on end of page
	}

	public void onStartPage(PdfWriter pWriter, Document pDocument) {
		TableBuilderHandler.resetPageSize(720);
		// Counts pages started by this instance. reset() does not clear it, so reusing the
		// instance keeps counting.
		pageNo++;
		// Page 1 gets no side header from here, only the registered headers.
		if (pageNo > 1) {
			try {
				pDocument.add(BuildPdf.setPageStartHeader());
			} catch (DocumentException e) {
				ErrorFileGenerator.error(e);
			}
		}
		// Headers are added in registration order. A failing header is logged and the remaining
		// ones are still added.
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

	public void addHeader(PdfPTable pTable) {
		headers.add(pTable);
	}

	public int getPageNo() {
		return pageNo;
	}

}
