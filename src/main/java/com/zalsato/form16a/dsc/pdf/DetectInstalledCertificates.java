/*
 * Runs certificate selection from the Windows store on a background thread and keeps the chosen
 * private key and chain in static fields for later callers. autoDetect marks installed-store
 * signing as active, clears the eToken flag and any UI selection, starts the progress bar,
 * launches the worker, then shows the progress bar. The worker asks InstalledCertDetector to
 * choose, then stores that entry's key and chain, which callers read through getKey and
 * getCertChain once the worker finishes.
 */
package com.zalsato.form16a.dsc.pdf;

import com.zalsato.form16a.design.ContentPaneDesigner;
import com.zalsato.form16a.design.ProgBar;
import com.zalsato.form16a.dsc.detector.CertificateDetector;
import com.zalsato.form16a.dsc.detector.InstalledCertDetector;
import com.zalsato.form16a.dsc.ui.SignatureUI;

import java.security.PrivateKey;
import java.security.cert.Certificate;

import javax.swing.JOptionPane;

public class DetectInstalledCertificates {
	static PrivateKey key = null;
	static Certificate [] chain = null;
	static boolean installedCertFlag = false;
	
	public static boolean getInstalledCertFlag() {
			return installedCertFlag;
	}
	
	
	public static void clearInstalledCertFlag() {
			installedCertFlag = false;
	}
		
	
	public static PrivateKey getKey() {
		return key;
	}

	public static Certificate [] getCertChain() {
		return chain;
	}

	public static void autoDetect() throws Exception {
		installedCertFlag = true;	
		DetectETokenCertificates.clearETokenFlag();
		SignatureUI.clearSelection();
		ProgBar.autoDetectProg();
		new Thread (new InstalledCertificateDetectThread()).start();
		ProgBar.getProgBar().setVisible(true);

	}

	public static class InstalledCertificateDetectThread implements Runnable {
		public void run() {
			try {
				CertificateDetector cDetect = new InstalledCertDetector();				
				int selected = cDetect.choose();
				// choose() has already reported a cancelled dialog.
				if (selected == -1) {
					// A cancelled choice leaves key and chain null, so the getters report no
					// selection.
					key = null;
					chain = null;
					return;
				}
				key = cDetect.getPrivateKey(selected);
				chain = cDetect.getChain(selected);
				ProgBar.stopOrStartAutoDetect(1); // Stops the progress bar
				if(key == null) {
					// A missing key resets the signing type to 0 before the error dialog is shown.
					com.zalsato.form16a.pdfgenerator.Form16APDFGenerator.settypeOfSigning(0);
					throw new Exception("Could not retreive private key");
				}
			} catch(Exception e) {
					e.printStackTrace();
					ProgBar.stopOrStartAutoDetect(1); // Stops the progress bar
					JOptionPane
					.showMessageDialog(ContentPaneDesigner.getJContentPane(),
							"Error in detecting Certificates installed in the System ");	
			}
		}
	}
	

}
