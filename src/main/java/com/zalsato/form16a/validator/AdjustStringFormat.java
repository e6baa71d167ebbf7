package com.zalsato.form16a.validator;

/**
 * Takes the layout off an address built by getDeducteeAddress or getDeductorAddress, so that
 * only its text is measured.
 */
public class AdjustStringFormat {

	/**
	 * Removes the ",\n" joiners between the address lines and the line breaks of the word wrap.
	 */
	public static String adjust(String address) {
		return address.replace(",\n", "").replace("\n", "");
	}

}
