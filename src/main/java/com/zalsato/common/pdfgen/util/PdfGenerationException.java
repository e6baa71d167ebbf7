package com.zalsato.common.pdfgen.util;

/**
 * Any failure while building or signing one PDF, as BuildPdf.build reports it.
 */
public class PdfGenerationException extends Exception {

	private static final long serialVersionUID = 1L;

	public PdfGenerationException(Throwable cause) {
		super(cause);
	}

}
