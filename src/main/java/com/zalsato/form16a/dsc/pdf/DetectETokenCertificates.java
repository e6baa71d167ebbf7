package com.zalsato.form16a.dsc.pdf;

import com.zalsato.form16a.design.ButtonDesigner;
import com.zalsato.form16a.design.ContentPaneDesigner;
import com.zalsato.form16a.design.ProgBar;
import com.zalsato.form16a.design.TextFieldDesigner;
import com.zalsato.form16a.dsc.detector.CertificateDetector;
import com.zalsato.form16a.dsc.detector.eTokenCertDetector;
import com.zalsato.form16a.dsc.ui.SignatureUI;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.Certificate;

import javax.swing.JOptionPane;

/**
 * Detects the certificates in e Tokens.
 * Static state shared with the detection thread: key and chain are set only once a token
 * certificate has been picked.
 */
public class DetectETokenCertificates {

	/** The private key. */
	static PrivateKey key = null;

	/** The certificate chain. */
	static Certificate[] chain = null;

	/** The config file's path. */
	static String configFile = "";

	/** The e token pin. */
	static String eTokenPin = "";

	/** The e token configuration file handle. */
	static File eTokenConfig;

	/** The e token name. */
	static String eTokenName = "eToken";

	/** The destination path for the config file */
	static String pDestPath = "";

	/**
	 * The library variable pointing to the path of the e token library PKCS11
	 * dll. The system property etoken.library points it at another PKCS#11 library.
	 */
	static String library = "library = " + System.getProperty("etoken.library", "C:\\WINDOWS\\system32\\eTPKCS11.dll");

	/**
	 * A flag variable that is set to true when the {@link ETokenDetectThread}
	 * class detects an eToken. This flag is read from the calling objects.
	 * Set when detection starts, cleared by choose() and by installed-certificate detection, set
	 * again on success.
	 */
	static boolean eTokenFlag = false;

	/**
	 * Gets the e token flag.
	 * 
	 * @return the e token flag.
	 */
	public static boolean getETokenFlag() {
		return eTokenFlag;
	}

	public static void clearETokenFlag() {
		eTokenFlag = false;
	}

	/**
	 * Gets the private key.
	 * 
	 * @return the private key.
	 */
	public static PrivateKey getKey() {
		return key;
	}

	/**
	 * Gets the certificate chain.
	 * 
	 * @return the certificate chain.
	 */
	public static Certificate[] getCertChain() {
		return chain;
	}

	/**
	 * Auto detect.The method invoked by the calling parties to kick-off the
	 * e token detection. Sets the e token flag to true and starts the
	 * detection in a separate thread.
	 * 
	 * @return the int status code indicating the result of the detection.
	 * @throws Exception
	 *             the exception
	 */
	public static int autoDetect() throws Exception {
		// The config file is written first. If that fails, no state changes and -1 is returned.
		int status = prepareConfigFile();
		if (status == 0) {
			// The eToken flag is set and the installed-certificate flag and any stale dialog
			// selection are cleared, so only this source counts as active.
			eTokenFlag = true;
			DetectInstalledCertificates.clearInstalledCertFlag();
			SignatureUI.clearSelection();

			// The detection thread reads configFile and eTokenPin, so both must be assigned before
			// it starts.
			configFile = pDestPath;
			// Read before the thread starts, because the thread reads only these static fields.
			eTokenPin = TextFieldDesigner.getETokenPasswordText().getText();
			if (eTokenPin != null) {
				eTokenPin = eTokenPin.trim();
			}

			ProgBar.autoDetectProg();
			// Results come back through key, chain and eTokenFlag, not through the return value. A
			// return of 0 means only that detection started.
			new Thread(new ETokenDetectThread()).start();
			ProgBar.getProgBar().setVisible(true);
		} else {
			return -1;
		}
		return 0;
	}

	/**
	 * The method that creates the eTokenConfig file by writing out the default 
	 * eToken configuration information into the file.
	 *
	 * @return the int code indicating the status of eToken config file creation.
	 */
	public static int prepareConfigFile() {
		String nameText = TextFieldDesigner.getETokenNameText().getText();
		// A null or blank token name falls back to "eToken".
		if (nameText == null || nameText.trim().length() == 0) {
			eTokenName = "eToken";
		} else {
			eTokenName = nameText.trim();
		}

		// Create temporary file to locate the temp directory for pkcs11.cfg
		try {
			// The temp file only locates the temp directory. pkcs11.cfg is written beside it and
			// replaces any earlier file, and only the temp file is marked deleteOnExit.
			eTokenConfig = File.createTempFile("strHtmlFile", "html");
			eTokenConfig.deleteOnExit();
			pDestPath = eTokenConfig.getParent() + System.getProperty("file.separator")
					+ "pkcs11.cfg";
			// Preparing Config file
			FileWriter fstream = new FileWriter(pDestPath);
			BufferedWriter out = new BufferedWriter(fstream);

			// For the name "MyToken" this writes "name = MyToken" and then the library line.
			out.write("name = " + eTokenName + '\n');
			out.write(library);
			// Closing the BufferedWriter already closes fstream; the second close has no effect.
			out.close();
			fstream.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Any write failure returns 1, which autoDetect turns into -1.
			return 1;
		}
		return 0;
	}
	
	/**
	 * The Class ETokenDetectThread.
	 * 
	 * A {@link Runnable} class to autodetect wrapping the e token detector logic.
	 */
	public static class ETokenDetectThread implements Runnable {

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Runnable#run()
		 */
		public void run() {
			try {
				CertificateDetector cDetect = new eTokenCertDetector(
						DetectETokenCertificates.configFile,
						DetectETokenCertificates.eTokenPin);
				// A -1 pick makes getPrivateKey throw, and key and chain keep their previous
				// values.
				int selected = cDetect.choose();
				// A -1 pick (a cancelled dialog) therefore clears them and ends here.
				if (selected == -1) {
					key = null;
					chain = null;
					return;
				}
				// A cancelled dialog has ended above, so this is never called with -1 and the
				// generic handler below runs only for a real failure.
				key = cDetect.getPrivateKey(selected);
				chain = cDetect.getChain(selected);

				if (key == null) {
					// choose() set DSC signing; without a key there is nothing to sign with.
					com.zalsato.form16a.pdfgenerator.Form16APDFGenerator.settypeOfSigning(0);
					throw new Exception(
							"Could not retreive private key from etoken");
				}

				// choose() cleared the flag on return, so it is set again only after a key was
				// obtained.
				eTokenFlag = true;

				// The progress bar is stopped on every path, including both failure handlers.
				ProgBar.stopOrStartAutoDetect(1);

			} catch (KeyStoreException ex) {
				ProgBar.stopOrStartAutoDetect(1);
				JOptionPane
						.showMessageDialog(ContentPaneDesigner
								.getJContentPane(),
								"Unable to detect eToken. Ensure eToken is connected and driver is running");
				ButtonDesigner.revealETokenOptions();

			} catch (Exception e) {
				e.printStackTrace();
				ProgBar.stopOrStartAutoDetect(1);
				JOptionPane
						.showMessageDialog(ContentPaneDesigner
								.getJContentPane(),
								"Error in detecting installed certificates \nCheck E-Token name and password");
				ButtonDesigner.revealETokenOptions();
			}
		}
	}

}
