/*
 * Signs through a SoftHSM2 token that is created once for the whole class. The first test sets the
 * module path, tries detection with a wrong PIN and expects an error, then detects with the right
 * PIN and generates PDFs that must be signed by the token's certificate. The second copies the
 * token's pkcs11.cfg to where TestSignVerify reads it and checks the text it prints.
 */
package com.zalsato.form16a.dsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zalsato.form16a.design.ButtonDesigner;
import com.zalsato.form16a.design.TextFieldDesigner;
import com.zalsato.form16a.dsc.core.TestSignVerify;
import com.zalsato.form16a.dsc.pdf.DetectETokenCertificates;
import com.zalsato.form16a.populator.Form16AJobTest;
import com.zalsato.form16a.utility.Harness;

/**
 * E-Token, Detect Certificates and Generate PDF with a SoftHSM2 token; and TestSignVerify.
 */
public class ETokenSigningTest {

	/** The PIN TestSignVerify logs in with. */
	static final String PIN = "<ETOKEN_PIN>";

	@BeforeClass
	public static void makeToken() throws Exception {
		// once: the PKCS#11 library keeps the token open for the life of the JVM
		Dsc.token(PIN, Dsc.pfx("Token Signer", "secret"), "secret");
	}

	@Test
	public void tokenCertificateSignsEveryPdf() throws Exception {
		// The etoken.library property is pointed at the SoftHSM2 module before the window is
		// built.
		System.setProperty("etoken.library", Dsc.LIBRARY);
		Harness.start();

		TextFieldDesigner.getETokenNameText().setText("eToken");
		TextFieldDesigner.getETokenPasswordText().setText("0000");
		// The wrong PIN yields a message dialog rather than a key, so the wait ends once Harness
		// has recorded any message.
		Harness.press(ButtonDesigner.getDetectETokenCertBtn(), () -> Harness.lastMessage() != null);
		assertTrue(Harness.lastMessage(), Harness.lastMessage().startsWith("Error in detecting installed certificates"));

		TextFieldDesigner.getETokenPasswordText().setText(PIN);
		// With the PIN the token was made with, the wait ends once a key is loaded. press gives up
		// after 60 seconds either way, so assertNotNull makes a failure explicit.
		Harness.press(ButtonDesigner.getDetectETokenCertBtn(), () -> DetectETokenCertificates.getKey() != null);
		assertNotNull(DetectETokenCertificates.getKey());

		File out = Files.createTempDirectory("out").toFile();
		String input = new File("examples", Form16AJobTest.EXAMPLE).getAbsolutePath();
		assertEquals("PDFs generated successfully", Harness.generate(input, out, Form16AJobTest.today()));
		// The PDFs sit in a dated subfolder, taken as the first entry of the new output directory,
		// and both must carry the token certificate's signature.
		Dsc.assertSignedBy(out.listFiles()[0], "Token Signer");
	}

	@Test
	public void testSignVerifySignsWithTheTokensFirstKey() throws Exception {
		Harness.start();
		// TestSignVerify reads C://pkcs11.cfg, which on Linux is a folder "C:" in the working directory
		File cfg = new File("C:", "pkcs11.cfg");
		cfg.getParentFile().mkdirs();
		Files.copy(new File(Dsc.SOFTHSM, "pkcs11.cfg").toPath(), cfg.toPath());
		// System.out is swapped so the outcome can be read from what main prints. The finally
		// restores it and removes the copied config and its C: folder even if main throws.
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(printed, true));
			TestSignVerify.main(new String[0]);
		} finally {
			System.setOut(stdout);
			cfg.delete();
			cfg.getParentFile().delete();
		}
		assertTrue(printed.toString(), printed.toString().contains("signing verified -> true"));
	}
}
