/*
 * Runs Generate PDF on the Form 16 example. Its output folder and file names carry no quarter,
 * unlike Form 16A. Each employee's PDF must contain Part A, the amount in words and the annexure,
 * and the summary rows have the same tab-separated layout as for Form 16A.
 */
package com.zalsato.form16a.populator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import com.zalsato.form16a.utility.Harness;

public class Form16JobTest {

	@Test
	public void form16ExampleGivesPartAWithTheAnnexures() throws Exception {
		File out = Files.createTempDirectory("out").toFile();
		String input = new File("examples", "MUMA12345E_201415_FORM_16_1000000125_0001_OF_0001.txt").getAbsolutePath();
		assertEquals("PDFs generated successfully", Harness.generate(input, out, Form16AJobTest.today()));

		File dir = new File(out, "MUMA12345E_FORM16_2014-15_" + Form16AJobTest.today().replace('/', '-'));
		String text = Form16AJobTest.pdfText(new File(dir, "CDEPR2345F_FORM16_2014-15.pdf"));
		assertTrue(text, text.contains("Priya Rao"));
		assertTrue(text, text.contains("PART A"));
		assertTrue(text, text.contains("Thirty Six Thousand"));
		assertTrue(text, text.contains("ANNEXURE"));
		assertTrue(Form16AJobTest.pdfText(new File(dir, "DEFPN3456G_FORM16_2014-15.pdf")).contains("Nikhil Nair"));
		String summary = new String(Files.readAllBytes(new File(dir, "PAN_WISE_SUMMARY.txt").toPath()),
				StandardCharsets.UTF_8);
		assertTrue(summary, summary.contains("DEFPN3456G\tNikhil Nair\tDEFPN3456G_FORM16_2014-15.pdf\t12500.00"));
	}
}
