/*
 * Signs an existing PDF and draws a table onto every page, writing the result to the given file
 * name. signPdf loads the key and certificate chain from a PKCS#12 file, while
 * signWithAutoDetectPdf receives them already loaded. Both then create a signature stamper, place
 * a visible signature box spanning x 520 to 570 and y 5 to 50 on the last page, and draw
 * TableBuilderManager's header table on each page. They close the stamper and report the outcome
 * as an int: 1 on success, -101 on OutOfMemoryError, or 0 on any other exception after printing
 * its stack trace.
 */
package com.zalsato.common.pdfgen.builder;

import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfSignatureAppearance;
import com.lowagie.text.pdf.PdfStamper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;

public class PDFSigner {

  public static int signPdf(String fileName, String certificatePath,
      String password, PdfReader reader) throws IOException {
    // The page count is the number of the last page, which is where the visible signature is
    // placed.
    int page = reader.getNumberOfPages();

    try {
      KeyStore ks = KeyStore.getInstance("pkcs12");

      try (FileInputStream ksIn = new FileInputStream(certificatePath)) {
        ks.load(ksIn, password.toCharArray());
      }
      // Only the first alias is used; an empty store makes nextElement throw, and that exception
      // is caught and turned into a return of 0.
      String alias = ks.aliases().nextElement();
      PrivateKey key = (PrivateKey) ks.getKey(alias, password.toCharArray());
      Certificate[] chain = ks.getCertificateChain(alias);

      // The output path is fileName itself, so the signed PDF replaces any file already at that
      // path.
      String fileNameOut = fileName;

      FileOutputStream fout = new FileOutputStream(fileNameOut);
      // The stamper closes fout on success; the finally closes it when anything fails first.
      try {

      // The '\0' argument keeps the reader's PDF version for the signed output.
      PdfStamper stp = PdfStamper.createSignature(reader, fout, '\0');
      PdfSignatureAppearance sap = stp.getSignatureAppearance();
      sap.setCrypto(key, chain, null, PdfSignatureAppearance.WINCER_SIGNED);

      sap.setVisibleSignature(new Rectangle(520, 5, 570, 50), page, null);

      int n = reader.getNumberOfPages();
      for (int i = 1; i <= n; i++) {
        // Pages are numbered from 1, and rows 0 to -1 means the whole table, drawn with its
        // top-left corner at (90, 23) above page i's existing content.
        TableBuilderManager.getHeaderTable(i, n).writeSelectedRows(0, -1,
            90, 23, stp.getOverContent(i));
      }
      stp.close();
      } finally {
        fout.close();
      }
      return 1;
    } catch (OutOfMemoryError err) {
      return -101;
    } catch (Exception e) {
      e.printStackTrace();
      return 0;
    }
  }

  public static int signWithAutoDetectPdf(String fileName, PdfReader reader,
      PrivateKey key, Certificate chain[]) throws IOException {
    // As in signPdf, the signature goes on the last page, and the key and chain are passed in, so
    // no keystore is opened here.
    int page = reader.getNumberOfPages();
    try {
      String fileNameOut = fileName;
      FileOutputStream fout = new FileOutputStream(fileNameOut);
      try {
      PdfStamper stp = PdfStamper.createSignature(reader, fout, '\0');
      PdfSignatureAppearance sap = stp.getSignatureAppearance();
      sap.setCrypto(key, chain, null, PdfSignatureAppearance.WINCER_SIGNED);
      sap.setVisibleSignature(new Rectangle(520, 5, 570, 50), page, null);
      int n = reader.getNumberOfPages();
      for (int i = 1; i <= n; i++) {
        TableBuilderManager.getHeaderTable(i, n).writeSelectedRows(0, -1,
            90, 23, stp.getOverContent(i));
      }
      stp.close();
      } finally {
        fout.close();
      }
      return 1;
    } catch (OutOfMemoryError err) {
      return -101;
    } catch (Exception e) {
      e.printStackTrace();
      return 0;
    }
  }
}
