package com.zalsato.common.pdfgen.util;

/**
 * Stands in the page-event handlers that have nothing to do.
 */
public class Nop {

	/**
	 * Does nothing.
	 */
	public static void waste() {
	}

}
