/*
 * Changes one amount in the example so its contents no longer match the hash in its header. It
 * then expects generation to refuse the file, write a .err file named after the input with the
 * hash reason into the output folder, and create no dated Q1 folder.
 */
package com.zalsato.form16a.populator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import com.zalsato.form16a.utility.Harness;

public class Form16AHashErrorTest {

	@Test
	public void changedAmountIsRefusedWithAnErrorFileAndNoPdf() throws Exception {
		File in = Files.createTempDirectory("in").toFile();
		File out = Files.createTempDirectory("out").toFile();
		String text = new String(Files.readAllBytes(new File("examples", Form16AJobTest.EXAMPLE).toPath()),
				StandardCharsets.UTF_8);
		File changed = new File(in, Form16AJobTest.EXAMPLE);
		// The match takes in the text around the amount so that only this one occurrence changes.
		Files.write(changed.toPath(), text.replace("^1500000.00^194J", "^1600000.00^194J")
				.getBytes(StandardCharsets.UTF_8));

		assertEquals("Invalid Form 16/16A file", Harness.generate(changed.getPath(), out, Form16AJobTest.today()));
		File err = new File(out, Form16AJobTest.EXAMPLE.replace(".txt", ".err"));
		String reason = new String(Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8);
		assertTrue(reason, reason.contains("File Corrupted, Invalid Hash"));
		assertFalse(new File(out, "MUMA12345E_FORM16A_2014-15_Q1_" + Form16AJobTest.today().replace('/', '-')).exists());
	}
}
