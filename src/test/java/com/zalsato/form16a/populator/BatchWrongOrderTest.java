package com.zalsato.form16a.populator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.zalsato.form16a.utility.Harness;

public class BatchWrongOrderTest {

	@Test
	public void filesOutOfSequenceAreRefused() throws Exception {
		File out = Files.createTempDirectory("out").toFile();
		String input = BatchJobTest.files(BatchJobTest.SECOND, BatchJobTest.FIRST);
		Harness.generate(input, out, Form16AJobTest.today());
		assertTrue(Harness.messages.toString(), Harness.messages.contains("Incorrect File.Please Upload the files in sequence"));
		assertEquals(0, out.list().length);
	}
}
