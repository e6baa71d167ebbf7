/*
 * Runs Generate PDF on the single-file Form 16A example and inspects the result. The button must
 * be disabled right after the click, each deductee gets a PDF in a folder named from the input's
 * identifier, form, year, quarter and today's date, and a tab-separated summary lists each PDF.
 * Other populator tests share its helpers: the example's file name, today's date in the form the
 * date field takes, and a PDF text extractor.
 */
package com.zalsato.form16a.populator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.zalsato.form16a.utility.Harness;

/**
 * The Generate PDF button on the shipped Form 16A example.
 */
public class Form16AJobTest {

	public static final String EXAMPLE = "MUMA12345E_201415_Q1_FORM_16A_1000000123_0001_OF_0001.txt";

	public static String today() {
		// Returns dd/MM/yyyy, the format typed into the form's date field. Callers swap slashes
		// for dashes when building folder names.
		return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
	}

	public static String pdfText(File pdf) throws Exception {
		PdfReader reader = new PdfReader(pdf.getPath());
		StringBuilder text = new StringBuilder();
		PdfTextExtractor extractor = new PdfTextExtractor(reader);
		// Pages are numbered from 1. A newline after each page keeps the text of one page from
		// running into the next.
		for (int page = 1; page <= reader.getNumberOfPages(); page++) {
			text.append(extractor.getTextFromPage(page)).append('\n');
		}
		reader.close();
		return text.toString();
	}

	@Test
	public void examplGivesOnePdfPerPanAndTheSummary() throws Exception {
		File out = Files.createTempDirectory("out").toFile();
		String message = Harness.generate(new File("examples", EXAMPLE).getAbsolutePath(), out, today());
		assertEquals("PDFs generated successfully", message);
		// a second press would start a second run over the same inputs while this one works
		assertFalse(Harness.generateEnabledAfterClick);

		File dir = new File(out, "MUMA12345E_FORM16A_2014-15_Q1_" + today().replace('/', '-'));
		String first = pdfText(new File(dir, "ABCPK1234D_FORM16A_2014-15_Q1.pdf"));
		assertTrue(first, first.contains("Sunrise Traders Private Limited"));
		assertTrue(first, first.contains("Ravi Kumar"));
		assertTrue(first, first.contains("One Lakh Fifty Thousand"));
		assertTrue(first, first.contains("Designation: Director"));
		assertTrue(first, first.contains("Full Name: Anil Mehta"));
		assertTrue(pdfText(new File(dir, "BCDPS5678E_FORM16A_2014-15_Q1.pdf")).contains("Sunita Shah"));

		String summary = new String(Files.readAllBytes(new File(dir, "PAN_WISE_SUMMARY.txt").toPath()),
				StandardCharsets.UTF_8);
		// Summary rows are tab separated: PAN, name, PDF file name, then the amount with two
		// decimals.
		assertTrue(summary, summary.contains("ABCPK1234D\tRavi Kumar\tABCPK1234D_FORM16A_2014-15_Q1.pdf\t150000.00"));
		assertTrue(summary, summary.contains("BCDPS5678E\tSunita Shah\tBCDPS5678E_FORM16A_2014-15_Q1.pdf\t5250.00"));
	}
}
