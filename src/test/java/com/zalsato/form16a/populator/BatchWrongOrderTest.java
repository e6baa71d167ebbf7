/*
 * Passes part 2 before part 1 and expects a sequence refusal with nothing written, then passes
 * them in order in the same window and expects success. The progress label is cleared between runs
 * because Harness.generate stops waiting once that label starts with Incorrect. Left as it was,
 * the second wait would end at once.
 */
package com.zalsato.form16a.populator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;

import com.zalsato.form16a.design.LabelDesigner;
import com.zalsato.form16a.utility.Harness;

public class BatchWrongOrderTest {

	@Test
	public void filesOutOfSequenceAreRefusedThenAcceptedInSequence() throws Exception {
		File out = Files.createTempDirectory("out").toFile();
		String input = BatchJobTest.files(BatchJobTest.SECOND, BatchJobTest.FIRST);
		Harness.generate(input, out, Form16AJobTest.today());
		assertTrue(Harness.messages.toString(), Harness.messages.contains("Incorrect File.Please Upload the files in sequence"));
		assertEquals(0, out.list().length);

		// the same window, the same batch in sequence: the first file is already added from the press above
		SwingUtilities.invokeAndWait(() -> LabelDesigner.getProgressLabel().setText(""));
		assertEquals("PDFs generated successfully",
				Harness.generate(BatchJobTest.files(BatchJobTest.FIRST, BatchJobTest.SECOND), out, Form16AJobTest.today()));
		File dir = new File(out, "MUMA12345E_FORM16A_2014-15_Q2_" + Form16AJobTest.today().replace('/', '-'));
		assertEquals(3, dir.list().length);
	}
}
