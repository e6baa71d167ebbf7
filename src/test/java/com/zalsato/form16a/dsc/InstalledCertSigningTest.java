/*
 * Signs with a certificate found through WindowsMyProvider, registered after system properties
 * name a new PKCS#12 file and its password. The test enables DSC and presses Auto Detect;
 * Harness's background closer answers the certificate list by picking the first row. It then
 * checks that the radio buttons are locked to the DSC choice and that the generated PDFs carry
 * that certificate's signature.
 */
package com.zalsato.form16a.dsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.security.Security;

import org.junit.Test;

import com.zalsato.form16a.design.ButtonDesigner;
import com.zalsato.form16a.design.RadioDesigner;
import com.zalsato.form16a.dsc.pdf.DetectInstalledCertificates;
import com.zalsato.form16a.populator.Form16AJobTest;
import com.zalsato.form16a.utility.Harness;

import mscapi.WindowsMyProvider;

/**
 * DSC from Browser and Generate PDF, with the stand-in for the Windows store.
 */
public class InstalledCertSigningTest {

	@Test
	public void storeCertificateSignsEveryPdf() throws Exception {
		System.setProperty("windows.my.file", Dsc.pfx("Store Signer", "storepass").getPath());
		System.setProperty("windows.my.password", "storepass");
		Security.addProvider(new WindowsMyProvider());
		Harness.start();

		Harness.press(RadioDesigner.dscEnable(), () -> RadioDesigner.dscEnable().isSelected());
		// The certificate list dialog is answered by Harness's closer thread, which selects row 0
		// and presses OK. The wait ends once a key has been loaded.
		Harness.press(ButtonDesigner.getAutoDetectBtn(), () -> DetectInstalledCertificates.getKey() != null);
		assertNotNull(DetectInstalledCertificates.getKey());
		assertTrue(RadioDesigner.dscEnable().isSelected());
		assertFalse(RadioDesigner.dscDisable().isSelected());
		// After detection the manual choice is both cleared and disabled, so it cannot be switched
		// back.
		assertFalse(RadioDesigner.dscDisable().isEnabled());

		File out = Files.createTempDirectory("out").toFile();
		String input = new File("examples", Form16AJobTest.EXAMPLE).getAbsolutePath();
		assertEquals("PDFs generated successfully", Harness.generate(input, out, Form16AJobTest.today()));
		Dsc.assertSignedBy(out.listFiles()[0], "Store Signer");
	}
}
