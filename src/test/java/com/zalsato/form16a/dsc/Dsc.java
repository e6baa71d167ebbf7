/*
 * Helpers shared by the signing tests. run executes an external command with SOFTHSM2_CONF
 * pointing under target/softhsm and fails the test on any nonzero exit; pfx and token use it to
 * drive keytool and softhsm2-util. assertSignedBy opens output PDFs with the com.lowagie reader
 * and verifies their signatures. token needs a file made by pfx, since it imports that keystore,
 * and it rewrites the config files that run's environment points at.
 */
package com.zalsato.form16a.dsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfPKCS7;
import com.lowagie.text.pdf.PdfReader;

/**
 * Test helper: makes RSA certificates with keytool, a SoftHSM2 token, and checks PDF signatures.
 */
public final class Dsc {

	/**
	 * Path of the SoftHSM2 PKCS#11 module. token writes it into pkcs11.cfg, and ETokenSigningTest
	 * also sets it as a system property.
	 */
	public static final String LIBRARY = "/usr/lib/softhsm/libsofthsm2.so";

	/** Where SOFTHSM2_CONF points for the test JVM (see pom.xml). */
	public static final File SOFTHSM = new File("target/softhsm");

	private Dsc() {
	}

	static void run(String... command) throws Exception {
		// Merging stderr into stdout lets one read capture all output, so the child cannot stall
		// on an unread error stream.
		ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
		builder.environment().put("SOFTHSM2_CONF", new File(SOFTHSM, "softhsm2.conf").getAbsolutePath());
		Process process = builder.start();
		// Reads to the end of the stream before waitFor, so a process with a lot of output does
		// not block on a full pipe.
		String output = new String(process.getInputStream().readAllBytes());
		// The expected exit code is 0, and the failure message carries the command and everything
		// it printed.
		assertEquals(Arrays.toString(command) + "\n" + output, 0, process.waitFor());
	}

	static String keytool() {
		// Uses the keytool that belongs to the JVM running the tests.
		return new File(System.getProperty("java.home"), "bin/keytool").getPath();
	}

	/** A self-signed RSA certificate with its key in a new PKCS#12 file. */
	public static File pfx(String commonName, String password) throws Exception {
		// Each call gets its own temporary directory, so the keystores of different tests never
		// collide.
		File pfx = new File(Files.createTempDirectory("dsc").toFile(), "dsc.pfx");
		run(keytool(), "-genkeypair", "-alias", "dsc", "-keyalg", "RSA", "-keysize", "2048", "-dname",
				"CN=" + commonName + ", O=Sunrise Traders", "-validity", "365", "-storetype", "PKCS12",
				"-keystore", pfx.getPath(), "-storepass", password, "-keypass", password);
		return pfx;
	}

	/** A fresh SoftHSM2 token labelled eToken holding the pfx's key and certificate. */
	public static void token(String pin, File pfx, String pfxPassword) throws Exception {
		File tokens = new File(SOFTHSM, "tokens");
		// Old tokens are removed first, so the token directory holds only the one initialised
		// below.
		run("rm", "-rf", tokens.getPath());
		tokens.mkdirs();
		Files.write(new File(SOFTHSM, "softhsm2.conf").toPath(), ("directories.tokendir = "
				+ tokens.getAbsolutePath() + "\nobjectstore.backend = file\n").getBytes());
		File cfg = new File(SOFTHSM, "pkcs11.cfg");
		Files.write(cfg.toPath(), ("name = eToken\nlibrary = " + LIBRARY + "\n").getBytes());
		// --free takes the first free slot. The token label and the name line in pkcs11.cfg are
		// both eToken.
		run("softhsm2-util", "--init-token", "--free", "--label", "eToken", "--pin", pin, "--so-pin", "87654321");
		// Copies the pfx's entries into the token through SunPKCS11, configured by pkcs11.cfg.
		// NONE is the keystore path PKCS#11 stores take, and the token PIN serves as the store
		// password.
		run(keytool(), "-importkeystore", "-srckeystore", pfx.getPath(), "-srcstoretype", "PKCS12",
				"-srcstorepass", pfxPassword, "-destkeystore", "NONE", "-deststoretype", "PKCS11",
				"-addprovider", "SunPKCS11", "-providerArg", cfg.getPath(), "-deststorepass", pin);
	}

	/** Every PDF in the folder carries one valid signature by the named signer. */
	public static List<File> assertSignedBy(File folder, String commonName) throws Exception {
		List<File> pdfs = new ArrayList<File>();
		// Only .pdf files are checked, so PAN_WISE_SUMMARY.txt and any other files in the folder
		// are ignored.
		for (File pdf : folder.listFiles()) {
			if (pdf.getName().endsWith(".pdf")) {
				pdfs.add(pdf);
				PdfReader reader = new PdfReader(pdf.getPath());
				AcroFields fields = reader.getAcroFields();
				List<?> names = fields.getSignatureNames();
				// Each PDF must have exactly one signature field.
				assertEquals(pdf.getName(), 1, names.size());
				PdfPKCS7 signature = fields.verifySignature((String) names.get(0));
				assertTrue(pdf.getName(), signature.verify());
				// The signer is matched by substring of the subject DN, so a longer name
				// containing "CN=" plus the given name also passes.
				assertTrue(signature.getSigningCertificate().getSubjectDN().toString(),
						signature.getSigningCertificate().getSubjectDN().toString().contains("CN=" + commonName));
				reader.close();
			}
		}
		// The folder must hold exactly two PDFs, the number the Form 16A example that callers
		// generate from produces.
		assertEquals(2, pdfs.size());
		return pdfs;
	}
}
