package com.zalsato.form16a.dsc.core;

import com.zalsato.form16a.design.RadioDesigner;
import com.zalsato.form16a.dsc.detector.CertificateDetector;
import com.zalsato.form16a.dsc.detector.eTokenCertDetector;

/**
 * Test SignVerify Class by means of the simple method.
 */
public class TestSignVerify {
	/**
	 * The main method.
	 * 
	 * Manual check: signs a fixed string with the first token key and verifies it with the
	 * matching public key, printing true on success.
	 *
	 * @param args
	 *            the arguments
	 * 
	 * @throws Exception
	 *             the exception
	 */
	public static void main(String[] args) throws Exception {
		String configFile = "C://pkcs11.cfg";
		String eTokenPin = "<ETOKEN_PIN>";
		String data = "hello world";
		CertificateDetector cDetect = new eTokenCertDetector(configFile,
				eTokenPin);
		// choose() shows the selection dialog, but its return value is ignored here. Both keys
		// come from entry 0, so at least one valid certificate with a private key must be loaded.
		// With no window, the Manual Signature radio that choose() disables is created here.
		RadioDesigner.getCertificateDisable();
		cDetect.choose();
		// Sign data using signer
		Signer signer = new Signer(cDetect.getPrivateKey(0));
		byte[] sign = signer.sign(data);
		// The public key is taken from the same entry 0 as the signing key.
		Verifier verifier = new Verifier(cDetect.getPublicKey(0));
		boolean signVerified = verifier.verify(data, sign);
		System.out.println("signing verified -> " + signVerified);
	}
}
