/*
 * Generates from the two parts of one return in order. It expects the first message to report that
 * all files were added, and the dated output folder to hold a PDF for each deductee named in them.
 */
package com.zalsato.form16a.populator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.zalsato.form16a.utility.Harness;

public class BatchJobTest {

	/**
	 * Part 1 and part 2 of the same return; their names differ only in the part number. The other
	 * batch tests reuse them.
	 */
	static final String FIRST = "MUMA12345E_201415_Q2_FORM_16A_1000000124_0001_OF_0002.txt";
	static final String SECOND = "MUMA12345E_201415_Q2_FORM_16A_1000000124_0002_OF_0002.txt";

	/**
	 * Builds the input-field text: two absolute paths under examples, joined by a comma and a
	 * space.
	 */
	static String files(String a, String b) {
		return new File("examples", a).getAbsolutePath() + ", " + new File("examples", b).getAbsolutePath();
	}

	@Test
	public void twoFilesOfOneReturnGiveAPdfForEachDeductee() throws Exception {
		File out = Files.createTempDirectory("out").toFile();
		assertEquals("PDFs generated successfully", Harness.generate(files(FIRST, SECOND), out, Form16AJobTest.today()));
		assertTrue(Harness.messages.toString(), Harness.messages.get(0).startsWith("All files are added."));

		// The folder name ends in today's date with slashes turned into dashes, so dd/MM/yyyy
		// becomes dd-MM-yyyy.
		File dir = new File(out, "MUMA12345E_FORM16A_2014-15_Q2_" + Form16AJobTest.today().replace('/', '-'));
		assertTrue(Form16AJobTest.pdfText(new File(dir, "EFGPM4567H_FORM16A_2014-15_Q2.pdf")).contains("Meera Joshi"));
		assertTrue(Form16AJobTest.pdfText(new File(dir, "FGHPD5678J_FORM16A_2014-15_Q2.pdf")).contains("Deepak Das"));
	}
}
