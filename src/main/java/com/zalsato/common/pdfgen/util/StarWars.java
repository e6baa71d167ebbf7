package com.zalsato.common.pdfgen.util;

public class StarWars {
	
	/**
	 * Builds a string made of spaces.
	 * @return Returns a space of length pCount
	 */
	public static String getSpace(int pCount) {
		StringBuffer sbSpaces = new StringBuffer();
		// A zero or negative pCount gives an empty string.
		for (int i = 0; i < pCount; i++) {
			sbSpaces.append(' ');
		}
		return sbSpaces.toString();
	}

}
