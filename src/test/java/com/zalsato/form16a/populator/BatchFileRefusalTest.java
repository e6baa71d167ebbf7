/*
 * Checks two two-file inputs that must be rejected with nothing written. In one, a field of the
 * second file is edited so it no longer matches the first file's return; in the other, the first
 * listed file does not exist. Each test resets MultiBatchUpload's static state first, because that
 * state and the window are shared with earlier tests in the same JVM.
 */
package com.zalsato.form16a.populator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import com.zalsato.form16a.utility.Harness;
import com.zalsato.form16a.utility.MultiBatchUpload;

/**
 * Input lists that Generate PDF must refuse even though their last file passes on its own.
 */
public class BatchFileRefusalTest {

	@Test
	public void laterFileOfAnotherReturnIsRefused() throws Exception {
		// Clears what an earlier batch may have left, so this batch does not continue one another
		// test started.
		MultiBatchUpload.setFirstFileAdded(false);
		MultiBatchUpload.setNextFileName("");
		File in = Files.createTempDirectory("in").toFile();
		File out = Files.createTempDirectory("out").toFile();
		Files.copy(new File("examples", BatchJobTest.FIRST).toPath(), new File(in, BatchJobTest.FIRST).toPath());
		String second = new String(Files.readAllBytes(new File("examples", BatchJobTest.SECOND).toPath()),
				StandardCharsets.UTF_8);
		// Only one token sequence in the second file is changed; the rest stays as shipped.
		Files.write(new File(in, BatchJobTest.SECOND).toPath(),
				second.replace("^1000000124^2^2^", "^1000000999^2^2^").getBytes(StandardCharsets.UTF_8));

		// Both files are passed as one list separated by a comma and a space, as the input field
		// takes them.
		Harness.generate(new File(in, BatchJobTest.FIRST) + ", " + new File(in, BatchJobTest.SECOND), out,
				Form16AJobTest.today());
		// The refusal is looked for among all recorded messages, not only the last one.
		assertTrue(Harness.messages.toString(),
				Harness.messages.contains("Inappropriate file. Please upload file in proper format and sequence"));
		assertEquals(0, out.list().length);
	}

	@Test
	public void missingFileBeforeAGoodOneIsRefused() throws Exception {
		MultiBatchUpload.setFirstFileAdded(false);
		MultiBatchUpload.setNextFileName("");
		File out = Files.createTempDirectory("out").toFile();
		// A path inside a new, empty temporary directory, so the file cannot exist.
		String missing = new File(Files.createTempDirectory("in").toFile(), Form16AJobTest.EXAMPLE).getPath();

		Harness.generate(missing + ", " + new File("examples", Form16AJobTest.EXAMPLE).getAbsolutePath(), out,
				Form16AJobTest.today());
		assertTrue(Harness.messages.toString(), Harness.messages.contains("Invalid File for PDF Generaion"));
		assertEquals(0, out.list().length);
	}
}
