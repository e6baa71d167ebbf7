package com.zalsato.form16a.dsc.core;

import java.security.PublicKey;
import java.security.Signature;

/**
 * Checks a Signer's signature with the matching public key.
 */
public class Verifier {

	private final PublicKey key;

	public Verifier(PublicKey key) {
		this.key = key;
	}

	/**
	 * Returns true when the signature was made over the text's bytes with the matching key.
	 */
	public boolean verify(String data, byte[] sign) throws Exception {
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initVerify(key);
		signature.update(data.getBytes("UTF-8"));
		return signature.verify(sign);
	}

}
