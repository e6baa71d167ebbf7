package com.zalsato.form16a.beans;

import java.io.File;

/**
 * Mode label; instances compare by label rather than identity, so ones made by detectMode match
 * FORM16 and FORM16A.
 */
public final class UtilityMode {

	public static UtilityMode FORM16  = new UtilityMode("Form 16");

	public static UtilityMode FORM16A = new UtilityMode("Form 16A");

	private final String MODE;

	/**
	 * Constructor: UtilityMode
	 *
	 * @param pMode String
	 */
	private UtilityMode(String pMode) {
		this.MODE = pMode;
	}

	/**
	 * equals
	 *
	 * @param pMode String
	 * @return boolean
	 */
	public boolean equals(String pMode) {
		return this.MODE.equals(pMode);
	}

	/**
	 * toString
	 *
	 * @return String
	 */
	@Override
	public String toString() {
		return this.MODE;
	}

	/**
	 * Starts as "INIT", which equals neither FORM16 nor FORM16A until setCurrentMode is called.
	 */
	private static UtilityMode utilMode = new UtilityMode("INIT");

	/**
	 * getCurrentMode
	 *
	 * @return UtilityMode
	 */
	public static UtilityMode getCurrentMode() {
		return utilMode;
	}

	/**
	 * setCurrentMode
	 *
	 * @param pMode UtilityMode
	 */
	public static void setCurrentMode(UtilityMode pMode) {
		utilMode = pMode;
	}

	/**
	 * detectMode
	 *
	 * @param pFileName String
	 * @return UtilityMode
	 */
	public static UtilityMode detectMode(String pFileName) {
		// Splits the bare file name on "_". Fewer than four parts, or exactly four without "16" in
		// the fourth, gives UNKNOWN. E.g. "a_b_c_16_x" gives Form 16 and
		// "a_b_c_d_16A_x" gives Form 16A; a fifth part "16A.txt" does not match.
		String[] flNameParts = (new File(pFileName)).getName().split("\\_");
		// Missing parts read as null, which matches neither mode.
		flNameParts = java.util.Arrays.copyOf(flNameParts, Math.max(flNameParts.length, 5));
		if ("16".equals(flNameParts[3])) {
			return new UtilityMode("Form 16");
		}
		else if ("16A".equals(flNameParts[4])) {
			return new UtilityMode("Form 16A");
		}
		return new UtilityMode("UNKNOWN");
	}

	/**
	 * Expects a UtilityMode; any other type throws ClassCastException.
	 */
	@Override
	public boolean equals(Object obj) {
		return this.MODE.equals(((UtilityMode) obj).MODE);
	}
}
