package com.zalsato.form16a.dsc.core;

import com.zalsato.form16a.dsc.detector.CertificateDetector;
import com.zalsato.form16a.dsc.detector.eTokenCertDetector;

public class TestSignVerify {
	/**
	 * Manual check: signs a fixed string with the first token key and verifies it with the
	 * matching public key, printing true on success.
	 */
	public static void main(String[] args) throws Exception{
		String configFile = "C://pkcs11.cfg";
		String eTokenPin = "<ETOKEN_PIN>";
		String data = "hello world";

		CertificateDetector cDetect = new eTokenCertDetector(configFile, eTokenPin);
		cDetect.choose();

		// Sign data using signer
		Signer signer = new Signer(cDetect.getPrivateKey(0));
	    byte [] sign = signer.sign(data);


	    // Verify the signature with the public key
	    Verifier verifier = new Verifier(cDetect.getPublicKey(0));
	   boolean signVerified = verifier.verify(data, sign);
	   System.out.println("signing verified -> " + signVerified);
	}

}
