/*
 * Computes MD5 digests of bytes, strings, streams and files, returned as 16 raw bytes or 32
 * lowercase hex characters. Input flows through the public update overloads into a private block
 * routine that buffers partial 64-byte blocks and runs transform on each full block, updating four
 * chaining words in workingState. getHash copies workingState into finalState and pads only that
 * copy, so more input can still be added and hashed later. finalState.valid caches the finished
 * digest until any new update or reset clears it.
 */
package com.zalsato.form16a.misc;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * This class can be used to compute md5 hashes.
 */
public class HashGenerator {
  /**
   * Collects all input; it is never padded, so hashing can go on after a digest is read.
   */
  private MD5State workingState = new MD5State();
  /**
   * Padded copy of workingState; its valid flag marks a cached, finished digest.
   */
  private MD5State finalState = new MD5State();

  public HashGenerator() {
    // Needed because the MD5State constructor sets valid to true; without this, getHash would skip
    // padding and return the starting chaining values.
    reset();
  }

  public byte[] getHash() {
    if (finalState.valid == false) {
      finalState.copy(workingState);

      long bitCount = finalState.bitCount;
      // Bytes already buffered, modulo 64.
      int index = (int) ((bitCount >>> 3) & 0x3fL);
      // Pads so the data reaches 56 mod 64, leaving room for the 8 length bytes: 3 buffered bytes
      // give 53, so 3+53+8 = 64; 60 give 60, so 60+60+8 = 128. padlen is always 1 to 64, which
      // fits PADDDING.
      int padlen = (index < 56) ? (56 - index) : (120 - index);

      update(finalState, PADDDING, 0, padlen);
      // Appends the original bit count, taken before padding changed it.
      update(finalState, encode(bitCount), 0, 8);
      // Set after padding, because each update call clears it.
      finalState.valid = true;
    }

    return encode(finalState.state, 16);
  }

  public String getHashString() {
    return toHex(getHash());
  }

  public static byte[] getHash(byte[] byteArray) {
    HashGenerator md5 = new HashGenerator();
    md5.update(byteArray);
    return md5.getHash();
  }

  public static String getHashString(byte[] byteArray) {
    HashGenerator md5 = new HashGenerator();
    md5.update(byteArray);
    return md5.getHashString();
  }

  public static byte[] getHash(InputStream inputStream) throws IOException {
    HashGenerator md5 = new HashGenerator();
    byte[] buffer = new byte[1024];
    int length;

    // Reads in 1024-byte chunks until end of stream; the stream is left open for the caller.
    while ((length = inputStream.read(buffer)) != -1)
      md5.update(buffer, length);

    return md5.getHash();
  }

  public static String getHashString(InputStream inputStream)
      throws IOException {
    HashGenerator md5 = new HashGenerator();
    byte[] buffer = new byte[1024];
    int length;

    while ((length = inputStream.read(buffer)) != -1)
      md5.update(buffer, length);

    return md5.getHashString();
  }

  public static byte[] getHash(File file) throws IOException {
    // The file stream is opened here and closed in the finally block even if reading fails.
    InputStream in = new FileInputStream(file);
    try {
      return getHash(in);
    } finally {
      in.close();
    }
  }

  public static String getHashString(File file) throws IOException {
    InputStream in = new FileInputStream(file);
    try {
      return getHashString(in);
    } finally {
      in.close();
    }
  }

  public static byte[] getHash(String string) {
    HashGenerator md5 = new HashGenerator();
    md5.update(string);
    return md5.getHash();
  }

  public static String getHashString(String string) {
    HashGenerator md5 = new HashGenerator();
    md5.update(string);
    return md5.getHashString();
  }

  public static byte[] getHash(String string, String encoding)
      throws UnsupportedEncodingException {
    HashGenerator md5 = new HashGenerator();
    md5.update(string, encoding);
    return md5.getHash();
  }

  public static String getHashString(String string, String encoding)
      throws UnsupportedEncodingException {
    HashGenerator md5 = new HashGenerator();
    md5.update(string, encoding);
    return md5.getHashString();
  }

  /**
   * The buffer bytes are not cleared; bitCount 0 makes the next block start at index 0, so old
   * bytes are overwritten before use.
   */
  public void reset() {
    workingState.reset();
    finalState.valid = false;
  }

  public String toString() {
    return getHashString();
  }

  // encodes and updates a state
  private void update(MD5State state, byte[] buffer, int offset, int length) {
    // Any new data invalidates a cached digest.
    finalState.valid = false;

    // Clamps length so reads never run past the end of buffer.
    if ((length + offset) > buffer.length)
      length = buffer.length - offset;

    // index is the count of bytes waiting in state.buffer from earlier calls.
    int index = ((int) (state.bitCount >>> 3)) & 0x3f;
    state.bitCount += (length << 3);

    int partlen = 64 - index;
    int i = 0;

    // Worked case: index 40, length 100 gives partlen 24; 24 bytes fill the buffer and are
    // transformed, the loop transforms input bytes 24 to 87 directly, then bytes 88 to 99 are
    // copied to buffer positions 0 to 11.
    if (length >= partlen) {
      System.arraycopy(buffer, offset, state.buffer, index, partlen);
      transform(state, decode(state.buffer, 64, 0));

      for (i = partlen; (i + 63) < length; i += 64)
        transform(state, decode(buffer, 64, i + offset));

      index = 0;
    }

    // Leftover bytes, fewer than 64, wait in state.buffer for the next call or for padding.
    if (i < length) {
      int start = i;
      for (; i < length; i++)
        state.buffer[index + i - start] = buffer[i + offset];
    }
  }

  public void update(byte[] buffer, int offset, int length) {
    update(workingState, buffer, offset, length);
  }

  public void update(byte[] buffer, int length) {
    update(buffer, 0, length);
  }

  public void update(byte[] buffer) {
    update(buffer, 0, buffer.length);
  }

  public void update(byte input) {
    byte[] buffer = new byte[1];
    buffer[0] = input;
    update(buffer, 1);
  }

  public void update(String input) {
    // Uses the platform default charset, so the digest of the same string can differ between
    // systems; the overload with an encoding avoids this.
    update(input.getBytes());
  }

  public void update(String input, String encoding)
      throws UnsupportedEncodingException {
    update(input.getBytes(encoding));
  }

  /**
   * Holds one running MD5 computation: four chaining words, a 64-byte block buffer and the total
   * bit count.
   */
  private class MD5State {
    public boolean valid;
    public int[] state;
    public long bitCount;
    public byte[] buffer;

    public MD5State() {
      valid = true;
      state = new int[4];
      buffer = new byte[64];
      reset();
    }

    public void reset() {
      state[0] = 0x67452301;
      state[1] = 0xEFCDAB89;
      state[2] = 0x98BADCFE;
      state[3] = 0x10325476;
      bitCount = 0;
    }

    /**
     * Deep copies the arrays, so padding finalState leaves workingState untouched.
     */
    public void copy(MD5State from) {
      System.arraycopy(from.buffer, 0, buffer, 0, buffer.length);
      System.arraycopy(from.state, 0, state, 0, state.length);
      valid = from.valid;
      bitCount = from.bitCount;
    }

    public String toString() {
      return new StringBuilder(String.valueOf(state[0])).append(" ")
          .append(state[1]).append(" ").append(state[2]).append(" ").append(
              state[3]).toString();
    }
  }

  private static String toHex(byte[] buf) {
    StringBuffer strbuf = new StringBuffer(buf.length * 2);
    for (int i = 0; i < buf.length; i++) {
      int intVal = buf[i] & 0xff;
      // Adds a leading zero so each byte gives two digits, e.g. 0x0a becomes "0a".
      if (intVal < 0x10)
        strbuf.append("0");
      strbuf.append(Integer.toHexString(intVal));
    }
    return strbuf.toString();
  }

  // MD5 round functions
  private static int round1(int a, int b, int c, int d, int x, int s, int t) {
    a += (((b & ((int) c)) | (~b & d)) + x + t);
    a = (a << s) | (a >>> (32 - s));
    return a + b;
  }

  private static int round2(int a, int b, int c, int d, int x, int s, int t) {
    a += (((b & ((int) d)) | (c & ~d)) + x + t);
    a = (a << s) | (a >>> (32 - s));
    return a + b;
  }

  private static int round3(int a, int b, int c, int d, int x, int s, int t) {
    a += ((b ^ c ^ d) + x + t);
    a = (a << s) | (a >>> (32 - s));
    return a + b;
  }

  private static int round4(int a, int b, int c, int d, int x, int s,
                                    int t) {
    a += ((c ^ (b | ~d)) + x + t);
    a = (a << s) | (a >>> (32 - s));
    return a + b;
  }

  /**
   * Writes the 64-bit count in little-endian order, low byte first.
   */
  private static byte[] encode(long input) {
    byte[] out = new byte[8];
    out[0] = (byte) (input & 0xff);
    out[1] = (byte) ((input >>> 8) & 0xff);
    out[2] = (byte) ((input >>> 16) & 0xff);
    out[3] = (byte) ((input >>> 24) & 0xff);
    out[4] = (byte) ((input >>> 32) & 0xff);
    out[5] = (byte) ((input >>> 40) & 0xff);
    out[6] = (byte) ((input >>> 48) & 0xff);
    out[7] = (byte) ((input >>> 56) & 0xff);
    return out;
  }

  /**
   * Writes each int low byte first; len 16 turns the four chaining words into the 16-byte digest.
   */
  private static byte[] encode(int[] input, int len) {
    byte[] out = new byte[len];
    for (int i = 0, j = 0; j < len; i++, j += 4) {
      out[j] = (byte) (input[i] & 0xff);
      out[j + 1] = (byte) ((input[i] >>> 8) & 0xff);
      out[j + 2] = (byte) ((input[i] >>> 16) & 0xff);
      out[j + 3] = (byte) ((input[i] >>> 24) & 0xff);

    }
    return out;
  }

  /**
   * Reads len bytes starting at offset as little-endian ints; callers pass 64, filling all 16
   * words.
   */
  private int[] decode(byte[] buffer, int len, int offset) {
    int decodeBuffer[] = new int[16];
    for (int i = 0, j = 0; j < len; i++, j += 4) {
      decodeBuffer[i] = (buffer[j + offset] & 0xff) |
          ((buffer[j + 1 + offset] & 0xff) << 8) |
          ((buffer[j + 2 + offset] & 0xff) << 16) |
          ((buffer[j + 3 + offset] & 0xff) << 24);
    }
    return decodeBuffer;
  }

  /**
   * Runs 64 steps in four groups of 16, each group taking every message word once in its own
   * order, then adds the result into the chaining words.
   */
  private static void transform(MD5State state, int[] x) {
    int a = state.state[0];
    int b = state.state[1];
    int c = state.state[2];
    int d = state.state[3];

    a = round1(a, b, c, d, x[0], 7, 0xd76aa478);
    d = round1(d, a, b, c, x[1], 12, 0xe8c7b756);
    c = round1(c, d, a, b, x[2], 17, 0x242070db);
    b = round1(b, c, d, a, x[3], 22, 0xc1bdceee);
    a = round1(a, b, c, d, x[4], 7, 0xf57c0faf);
    d = round1(d, a, b, c, x[5], 12, 0x4787c62a);
    c = round1(c, d, a, b, x[6], 17, 0xa8304613);
    b = round1(b, c, d, a, x[7], 22, 0xfd469501);
    a = round1(a, b, c, d, x[8], 7, 0x698098d8);
    d = round1(d, a, b, c, x[9], 12, 0x8b44f7af);
    c = round1(c, d, a, b, x[10], 17, 0xffff5bb1);
    b = round1(b, c, d, a, x[11], 22, 0x895cd7be);
    a = round1(a, b, c, d, x[12], 7, 0x6b901122);
    d = round1(d, a, b, c, x[13], 12, 0xfd987193);
    c = round1(c, d, a, b, x[14], 17, 0xa679438e);
    b = round1(b, c, d, a, x[15], 22, 0x49b40821);

    a = round2(a, b, c, d, x[1], 5, 0xf61e2562);
    d = round2(d, a, b, c, x[6], 9, 0xc040b340);
    c = round2(c, d, a, b, x[11], 14, 0x265e5a51);
    b = round2(b, c, d, a, x[0], 20, 0xe9b6c7aa);
    a = round2(a, b, c, d, x[5], 5, 0xd62f105d);
    d = round2(d, a, b, c, x[10], 9, 0x02441453);
    c = round2(c, d, a, b, x[15], 14, 0xd8a1e681);
    b = round2(b, c, d, a, x[4], 20, 0xe7d3fbc8);
    a = round2(a, b, c, d, x[9], 5, 0x21e1cde6);
    d = round2(d, a, b, c, x[14], 9, 0xc33707d6);
    c = round2(c, d, a, b, x[3], 14, 0xf4d50d87);
    b = round2(b, c, d, a, x[8], 20, 0x455a14ed);
    a = round2(a, b, c, d, x[13], 5, 0xa9e3e905);
    d = round2(d, a, b, c, x[2], 9, 0xfcefa3f8);
    c = round2(c, d, a, b, x[7], 14, 0x676f02d9);
    b = round2(b, c, d, a, x[12], 20, 0x8d2a4c8a);

    a = round3(a, b, c, d, x[5], 4, 0xfffa3942);
    d = round3(d, a, b, c, x[8], 11, 0x8771f681);
    c = round3(c, d, a, b, x[11], 16, 0x6d9d6122);
    b = round3(b, c, d, a, x[14], 23, 0xfde5380c);
    a = round3(a, b, c, d, x[1], 4, 0xa4beea44);
    d = round3(d, a, b, c, x[4], 11, 0x4bdecfa9);
    c = round3(c, d, a, b, x[7], 16, 0xf6bb4b60);
    b = round3(b, c, d, a, x[10], 23, 0xbebfbc70);
    a = round3(a, b, c, d, x[13], 4, 0x289b7ec6);
    d = round3(d, a, b, c, x[0], 11, 0xeaa127fa);
    c = round3(c, d, a, b, x[3], 16, 0xd4ef3085);
    b = round3(b, c, d, a, x[6], 23, 0x04881d05);
    a = round3(a, b, c, d, x[9], 4, 0xd9d4d039);
    d = round3(d, a, b, c, x[12], 11, 0xe6db99e5);
    c = round3(c, d, a, b, x[15], 16, 0x1fa27cf8);
    b = round3(b, c, d, a, x[2], 23, 0xc4ac5665);

    a = round4(a, b, c, d, x[0], 6, 0xf4292244);
    d = round4(d, a, b, c, x[7], 10, 0x432aff97);
    c = round4(c, d, a, b, x[14], 15, 0xab9423a7);
    b = round4(b, c, d, a, x[5], 21, 0xfc93a039);
    a = round4(a, b, c, d, x[12], 6, 0x655b59c3);
    d = round4(d, a, b, c, x[3], 10, 0x8f0ccc92);
    c = round4(c, d, a, b, x[10], 15, 0xffeff47d);
    b = round4(b, c, d, a, x[1], 21, 0x85845dd1);
    a = round4(a, b, c, d, x[8], 6, 0x6fa87e4f);
    d = round4(d, a, b, c, x[15], 10, 0xfe2ce6e0);
    c = round4(c, d, a, b, x[6], 15, 0xa3014314);
    b = round4(b, c, d, a, x[13], 21, 0x4e0811a1);
    a = round4(a, b, c, d, x[4], 6, 0xf7537e82);
    d = round4(d, a, b, c, x[11], 10, 0xbd3af235);
    c = round4(c, d, a, b, x[2], 15, 0x2ad7d2bb);
    b = round4(b, c, d, a, x[9], 21, 0xeb86d391);

    state.state[0] += a;
    state.state[1] += b;
    state.state[2] += c;
    state.state[3] += d;
  }

  /**
   * The first byte marks the end of the data and the rest are zeros; update reads only the first
   * padlen bytes.
   */
  private static final byte[] PADDDING = new byte[] { (byte) 0x80, 0x00, 0x00,
                                          0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                                          0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                                          0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                                          0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                                          0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                                          0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                                          0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                                          0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                                          0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                                          0x00, 0x00, 0x00, 0x00,
                                          0x00, 0x00, 0x00 };

}
