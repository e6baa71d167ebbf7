package com.zalsato.form16a.dsc.core;

import java.security.PrivateKey;
import java.security.Signature;

/**
 * Signs text with a private key (SHA256withRSA).
 */
public class Signer {

	private final PrivateKey key;

	public Signer(PrivateKey key) {
		this.key = key;
	}

	/**
	 * Signs the text's bytes and returns the signature.
	 */
	public byte[] sign(String data) throws Exception {
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initSign(key);
		signature.update(data.getBytes("UTF-8"));
		return signature.sign();
	}

}
