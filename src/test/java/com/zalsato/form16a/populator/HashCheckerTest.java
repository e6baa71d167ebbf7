/*
 * Feeds HashChecker a header line holding an MD5 hex digest and a body line, and expects the check
 * to pass for the digest in both lower and upper case. The digest covers FH^ followed by the body,
 * at every length from 50 to 130 bytes. That range spans 55 and 119 bytes, the largest messages
 * that fit in one and two 64-byte MD5 blocks once padding is added.
 */
package com.zalsato.form16a.populator;

import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;

public class HashCheckerTest {

	@Test
	public void acceptsTheMd5OfEveryLengthAroundThePaddingBoundary() throws Exception {
		for (int length = 50; length <= 130; length++) {
			// length - 3 characters, so that with the FH^ prefix the hashed string is exactly
			// length bytes.
			String body = new String(new char[length - 3]).replace('\0', 'a');
			String hashed = "FH^" + body;
			// %032x keeps leading zeros, so the digest is always 32 hex digits even when its top
			// bytes are zero.
			String md5 = String.format("%032x",
					new BigInteger(1, MessageDigest.getInstance("MD5").digest(hashed.getBytes("US-ASCII"))));
			HashChecker checker = new HashChecker();
			checker.updateHeaderLine("FH^" + md5);
			checker.updateLine(body);
			assertTrue("hashed length " + length, checker.isValidFileHash());
			checker.updateHeaderLine("FH^" + md5.toUpperCase());
			checker.updateLine(body);
			assertTrue("upper case, hashed length " + length, checker.isValidFileHash());
		}
	}
}
