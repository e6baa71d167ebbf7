package com.zalsato.common.pdfgen.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ErrorFileGenerator {
	private static Logger log = Logger.getLogger("error");
	
	/**
	 * Logger.throwing logs at FINER.
	 */
	public static void error(Throwable exCaught){
		log.throwing("ErrorFileGenerator","error",exCaught);
		// FINER is below the default threshold, so the error is also logged where it is seen.
		log.log(Level.SEVERE, exCaught.toString(), exCaught);
	}
}
