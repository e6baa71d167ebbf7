/*
 * Gives a valid PKCS#12 file with the wrong password and expects generation to stop with the
 * invalid-DSC message, leaving the output folder empty.
 */
package com.zalsato.form16a.dsc;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.zalsato.form16a.design.TextFieldDesigner;
import com.zalsato.form16a.populator.Form16AJobTest;
import com.zalsato.form16a.utility.Harness;

public class PfxWrongPasswordTest {

	@Test
	public void wrongPasswordIsReportedAndLeavesNoPdf() throws Exception {
		File pfx = Dsc.pfx("Anil Mehta", "secret");
		File out = Files.createTempDirectory("out").toFile();
		Harness.start();
		TextFieldDesigner.getCertificateName().setText(pfx.getPath());
		TextFieldDesigner.getPasswordText().setText("not-the-password");
		String input = new File("examples", Form16AJobTest.EXAMPLE).getAbsolutePath();
		assertEquals("Invalid DSC file or password.", Harness.generate(input, out, Form16AJobTest.today()));
		// Empty means not even the dated subfolder was created.
		assertEquals(0, out.list().length);
	}
}
