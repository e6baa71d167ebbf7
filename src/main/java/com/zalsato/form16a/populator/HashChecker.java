package com.zalsato.form16a.populator;

import com.zalsato.form16a.misc.HashGenerator;

import java.util.StringTokenizer;

public  class HashChecker {
	private String providedHash  = "";
	private String calculatedHash = "";
	private HashGenerator hasher = new HashGenerator();

	public HashChecker() {
		super();
	}
	/**
	 * The provided hash is the header's last ^ field, and only the text up to and including the
	 * last ^ is hashed. For example, A^B^H gives H and hashes A^B^. A fresh hasher starts for each
	 * file.
	 * The expected hash is the last "^" token. Only the text up to and including the last '^' is
	 * hashed. For example, "a^b^XYZ" expects "XYZ" and hashes "a^b^". A fresh hasher means each
	 * file is checked on its own.
	 */
	public void updateHeaderLine( String pHeaderLine ) {
		StringTokenizer tokenizer = new StringTokenizer(pHeaderLine,"^");
		while(tokenizer.hasMoreElements())
			providedHash = tokenizer.nextToken();
		String releventLine = pHeaderLine.substring(0,pHeaderLine.lastIndexOf('^')+1);
		hasher = new HashGenerator();
		updateLine(releventLine);
	}
	public void updateLine( String pLine ) {
		// A null at the end of input adds nothing to the hash.
		if( pLine != null ){
			hasher.update(pLine);
		}
	}
	public boolean isValidFileHash() {
		calculatedHash = hasher.getHashString();
		if (calculatedHash == null || providedHash == null) {
			return false;
		}
		// Compared after trimming and ignoring case.
		return calculatedHash.trim().equalsIgnoreCase(providedHash.trim());
	}
	public void newFileNow() {
		this.providedHash = "";
		this.calculatedHash = "";
	}
	public String getProvidedHash() {
		return providedHash;
	}
	public void setProvidedHash(String providedHash) {
		this.providedHash = providedHash;
	}
	public String getCalculatedHash() {
		return calculatedHash;
	}
	public void setCalculatedHash(String calculatedHash) {
		this.calculatedHash = calculatedHash;
	}
	public HashGenerator getHasher() {
		return hasher;
	}
	public void setHasher(HashGenerator hasher) {
		this.hasher = hasher;
	}

}
