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
 * Static state shared with the detection thread: key and chain are set only once a token
 * certificate has been picked.
 */
public class DetectETokenCertificates {
	
	static PrivateKey key = null;
	static Certificate[] chain = null;
	static String configFile = "";
	static String eTokenPin = "";
	static File eTokenConfig;
	static String eTokenName = "eToken";
	static String pDestPath = "";
	static String 	library = "library = C:"
			+ "\\WINDOWS"
			+ "\\system32"
			+ "\\eTPKCS11.dll"; 
	/**
	 * Set when detection starts, cleared by choose() and by installed-certificate detection, set
	 * again on success.
	 */
	static boolean eTokenFlag = false;
	
	public static boolean getETokenFlag() {
			return eTokenFlag;
	}
	
	
	public static void clearETokenFlag() {
			eTokenFlag = false;
	}
	
	

	public static PrivateKey getKey() {
		return key;
	}

	public static Certificate[] getCertChain() {
		return chain;
	}

	// Prepare E-Token config file.
	// Detect Private key and certificate chain.
	public static int autoDetect() throws Exception {
		
		
		int status = prepareConfigFile();
		
		if(status == 0 ) {
			eTokenFlag = true;
		DetectInstalledCertificates.clearInstalledCertFlag();
		SignatureUI.clearSelection();
		
		
		configFile = pDestPath;
		// Read before the thread starts, because the thread reads only these static fields.
		eTokenPin = TextFieldDesigner.getETokenPasswordText().getText(); // Returns password
		if(eTokenPin != null) {
			eTokenPin = eTokenPin.trim();
		}
			
		ProgBar.autoDetectProg();
		
		new Thread(new ETokenDetectThread()).start();
		ProgBar.getProgBar().setVisible(true);
		return 0; 
		} 
		
		
		return -1;
		
	}

	// Preparing Configuration File
	public static int prepareConfigFile() {
		
		// A blank name falls back to "eToken".
		if(TextFieldDesigner.getETokenNameText().getText().trim().isEmpty()){
			eTokenName = "eToken";
		} else {
			eTokenName = TextFieldDesigner.getETokenNameText().getText().trim();
		}
	
		// Create temporary file to locate the temp directory for pkcs11.cfg
		try {
			// The temp file only locates the temp directory. pkcs11.cfg there is overwritten on
			// every call and not marked for deletion.
			eTokenConfig = File.createTempFile("strHtmlFile", "html");
			eTokenConfig.deleteOnExit();
			pDestPath = eTokenConfig.getParent()
			+ System.getProperty("file.separator")
			+ "pkcs11.cfg";
	// Preparing Config file
	FileWriter fstream = new FileWriter(pDestPath);
	BufferedWriter out = new BufferedWriter(fstream);
	// With the default name the file reads "name = eToken", then the library line.
	out.write("name = " + eTokenName + '\n');
	out.write(library);
	// Closing the BufferedWriter already closes fstream; the second close has no effect.
	out.close();
	fstream.close();
	return 0;
	} catch (Exception e) {
		e.printStackTrace();
	}
	// Any failure returns 1; autoDetect treats every nonzero value as failure.
	return 1;
	}

	public static class ETokenDetectThread implements Runnable {
		public void run() {
			try {
				CertificateDetector cDetect = new eTokenCertDetector(
						configFile, eTokenPin);

				// A -1 pick makes getPrivateKey throw, and key and chain keep their previous
				// values.
				int selected = cDetect.choose();

				key = cDetect.getPrivateKey(selected);
				chain = cDetect.getChain(selected);
				
				if (key == null) {
					throw new Exception(
							"Could not retreive private key from etoken");
				}
				// choose() cleared the flag, so success sets it again.
				eTokenFlag = true;
				
				ProgBar.stopOrStartAutoDetect(1); // Stops the progress bar
			} catch (KeyStoreException ex) {
				ProgBar.stopOrStartAutoDetect(1); // Stops the progress bar
				JOptionPane
					.showMessageDialog(ContentPaneDesigner.getJContentPane(),
							"Unable to detect eToken. Ensure eToken is connected and driver is running");
				ButtonDesigner.revealETokenOptions();
				
			} catch (Exception e) {
				e.printStackTrace();
				ProgBar.stopOrStartAutoDetect(1); // Stops the progress bar
				JOptionPane
						.showMessageDialog(ContentPaneDesigner.getJContentPane(),
								"Error in detecting installed certificates \nCheck E-Token name and password");				
				ButtonDesigner.revealETokenOptions();
				
			}
		}
	}
}
