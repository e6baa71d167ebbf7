package com.zalsato.form16a.dsc.detector;

import com.zalsato.form16a.design.ButtonDesigner;
import com.zalsato.form16a.design.ContentPaneDesigner;
import com.zalsato.form16a.design.ProgBar;
import com.zalsato.form16a.design.RadioDesigner;
import com.zalsato.form16a.design.TextFieldDesigner;
import com.zalsato.form16a.dsc.pdf.DetectETokenCertificates;
import com.zalsato.form16a.dsc.pdf.DetectInstalledCertificates;
import com.zalsato.form16a.dsc.ui.SignatureUI;
import com.zalsato.form16a.pdfgenerator.Form16APDFGenerator;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;

import javax.swing.JOptionPane;

/**
 * Subclasses fill the certificate list in load(); choose() lists it, records the pick and updates
 * the shared UI state.
 */
public abstract class AbstractCertDetector implements CertificateDetector {
	/**
	 * load() appends here and nothing clears the list, so indexes from choose() stay valid for
	 * this instance.
	 */
	ArrayList <DetectedCertifcate> certificates = new ArrayList<DetectedCertifcate>();
	/**
	 * -1 means nothing was chosen.
	 */
	int selected = -1;

	
	public int choose() throws Exception {
		load();		
		// One row per certificate, four columns in getDataCollumns order.
		String [] [] sigdata = new String[certificates.size()][4];
		for(int i = 0; i < certificates.size(); i++) {
			sigdata[i] = certificates.get(i).getDataCollumns();
		}
		selected = SignatureUI.show(sigdata);
		
		
		
		
		// Nothing chosen: signing type goes back to 0 and token options reappear if a token was
		// being tried.
		if(selected == -1) {
			Form16APDFGenerator.settypeOfSigning(0);
			
			JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(),
			"        No certificate chosen");
			
			ProgBar.stopOrStartAutoDetect(1); // Prog Bar stop
			
			if(DetectETokenCertificates.getETokenFlag()) {  // To reveal the Token options if e-token is detected but No cert is selected.
				ButtonDesigner.revealETokenOptions();
			}
		} else {
			
			ProgBar.stopOrStartAutoDetect(1); // Prog Bar stop
			
			Form16APDFGenerator.settypeOfSigning(2); // DSC is confirmed
			
			RadioDesigner.dscDisable().setEnabled(false);
			
			ButtonDesigner.getEnterCertificateBtn().setEnabled(false); // Disable install cert btn 
			ButtonDesigner.getEnterCertificateBtn().setVisible(true); 
			ButtonDesigner.getETokenBtn().setEnabled(false); // Disabling Token btn
			ButtonDesigner.getETokenBtn().setVisible(true);
			ButtonDesigner.getAutoDetectBtn().setEnabled(false); // Disabling auto-detect btn
			ButtonDesigner.getAutoDetectBtn().setVisible(true);
			if(DetectETokenCertificates.getETokenFlag()){
				TextFieldDesigner.getETokenNameText().setEnabled(false);
				TextFieldDesigner.getETokenNameText().setVisible(true);
				TextFieldDesigner.getETokenPasswordText().setEnabled(false);
				TextFieldDesigner.getETokenPasswordText().setVisible(true);
			}
			if(DetectInstalledCertificates.getInstalledCertFlag()) {
							
			}
		}
		
		// Both branches read the flag before this clear. ETokenDetectThread sets it again after a
		// successful pick.
		DetectETokenCertificates.clearETokenFlag(); // Clearing etokenflag after the detection is complete
		
		// Callers pass this to the getters; -1 makes ArrayList.get throw
		// IndexOutOfBoundsException.
		return selected;
	}
	
	protected abstract void load() throws Exception; 
	
	/**
	 * Adds one entry per alias. Keys are read with a null password, so this relies on the store
	 * needing no per-entry password. Any exception leaves load() and aborts the whole listing.
	 */
	protected void fillAliases( KeyStore pKeyStore ) throws Exception {
		Enumeration<String> eAliases = pKeyStore.aliases();
		DetectedCertifcate detectedCert = null;
		String alias = null;
		X509Certificate xcert = null;
		PrivateKey privKey = null;
		PublicKey  pubKey = null;
		Certificate [] chain = null;
		
		while(eAliases.hasMoreElements()) {
			alias = eAliases.nextElement();
			xcert = (X509Certificate)pKeyStore.getCertificate(alias);
			// getKey returns null for an entry without a key, so a certificate-only alias is
			// listed with a null private key.
			privKey = (PrivateKey) pKeyStore.getKey(alias, null);
			chain =  pKeyStore.getCertificateChain(alias);
			pubKey = pKeyStore.getCertificate(alias).getPublicKey();
			detectedCert = new DetectedCertifcate(pubKey,  privKey,  xcert, chain, alias);
			certificates.add(detectedCert); 
		}

	}
	
	class DetectedCertifcate {
		public PublicKey pubKey = null;
		public PrivateKey privKey = null;
		public X509Certificate xcert = null;
		public Certificate [] chain = null;
		public String alias = null;
		public DetectedCertifcate(PublicKey pubKey, PrivateKey privKey, X509Certificate xcert , Certificate [] chain, String alias  ) {
			this.pubKey = pubKey;
			this.privKey = privKey;
			this.xcert = xcert;
			this.chain = chain;
			this.alias = alias;
		}
		/**
		 * Order: subject CN, issuer CN, valid-from, valid-to.
		 */
		public String [] getDataCollumns() {
			String [] arr = new String [] { 
					getCommonName(xcert.getSubjectDN().getName()),
					getCommonName(xcert.getIssuerDN().toString()),
					formatDate(xcert.getNotBefore()),
					formatDate(xcert.getNotAfter())
			};
			return arr;
		}
		
		
		/**
		 * Returns the text after the first "CN=" up to the next comma, e.g. "CN=Test User, O=Org"
		 * gives "Test User". Any exception returns the input unchanged.
		 */
		private String getCommonName(String data) {
			String part2 = "";
			try {
				String part1 = data.substring(data.indexOf("CN=")+3);
				if (part1.indexOf(",") == -1)
					return part1;
				part2 = part1.substring(0, part1.indexOf(","));
				return part2;
			} catch (Exception e) {
				e.printStackTrace();
				return data; 
			}
			
			
			
		}

		private String formatDate(Date pDate) {
			// Pattern is year, comma, abbreviated month, dash, two-digit day; month names follow
			// the default locale. A new formatter per call keeps the non-thread-safe
			// SimpleDateFormat unshared.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy, MMM-dd");
			return sdf.format(pDate);
		}
	}
	
	/**
	 * selected must be an index returned by choose(); -1 throws.
	 */
	public PrivateKey getPrivateKey(int selected) {
		return certificates.get(selected).privKey;
	}
	
	public PublicKey getPublicKey(int selected) {
		return certificates.get(selected).pubKey;
	}
	public Certificate [] getChain(int selected) {
		return certificates.get(selected).chain;
	}
	

}
