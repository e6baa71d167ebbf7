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
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

/**
 * An abstract implementation of {@link CertificateDetector}.
 * Provides method implementations that are common to all concrete implementations.
 * Subclasses fill the certificate list in load(); choose() lists it, records the pick and updates
 * the shared UI state.
 */
public abstract class AbstractCertDetector implements CertificateDetector {

	/**
	 * The private and public keys and certificates chain from the KeyStore
	 * load() appends here and nothing clears the list, so indexes from choose() stay valid for
	 * this instance.
	 */
	ArrayList<DetectedCertifcate> certificates = new ArrayList<DetectedCertifcate>();

	/**
	 * The selected certificate chosen from private keys.
	 * -1 means nothing was chosen.
	 */
	int selected = -1;

	/* (non-Javadoc)
	 * @see com.zalsato.form16a.dsc.detector.CertificateDetector#choose()
	 */
	public int choose() throws Exception {
		// Subclasses fill certificates here, so this must run before the rows are built.
		load();

		// Each row has four columns, in the order of getDataCollumns and of the table headers. An
		// empty list gives a table with no rows.
		String[][] sigdata = new String[certificates.size()][4];
		for (int i = 0; i < certificates.size(); i++) {
			sigdata[i] = certificates.get(i).getDataCollumns();
		}

		// The row index maps one-to-one onto certificates, which getPrivateKey(selected) relies
		// on. A value of -1 means no row was picked or the dialog was cancelled.
		selected = SignatureUI.show(sigdata);

		if (selected == -1) {

			// When nothing is chosen, signing type 0 is restored, and the eToken inputs come back
			// only if this run came from eToken detection.
			Form16APDFGenerator.settypeOfSigning(0);
			JOptionPane.showMessageDialog(ContentPaneDesigner
					.getJContentPane(), "        No certificate chosen");
			ProgBar.stopOrStartAutoDetect(1);
			if (DetectETokenCertificates.getETokenFlag())
				ButtonDesigner.revealETokenOptions();
		} else {
			ProgBar.stopOrStartAutoDetect(1);
			// After a choice, signing type 2 is set. The other certificate source buttons stay
			// visible but disabled, so no second source can be started.
			Form16APDFGenerator.settypeOfSigning(2);
			RadioDesigner.dscDisable().setEnabled(false);
			ButtonDesigner.getEnterCertificateBtn().setEnabled(false);
			ButtonDesigner.getEnterCertificateBtn().setVisible(true);

			ButtonDesigner.getETokenBtn().setEnabled(false);
			ButtonDesigner.getETokenBtn().setVisible(true);

			ButtonDesigner.getAutoDetectBtn().setEnabled(false);
			ButtonDesigner.getAutoDetectBtn().setVisible(true);

			if (DetectETokenCertificates.getETokenFlag()) {
				TextFieldDesigner.getETokenNameText().setEnabled(false);
				TextFieldDesigner.getETokenNameText().setVisible(true);

				TextFieldDesigner.getETokenPasswordText().setEnabled(false);
				TextFieldDesigner.getETokenPasswordText().setVisible(true);
			}
			DetectInstalledCertificates.getInstalledCertFlag();

		}
		// The flag is cleared on both paths, so it reads false after every dialog until it is set
		// again.
		DetectETokenCertificates.clearETokenFlag();
		// Callers pass this to the getters; -1 makes ArrayList.get throw
		// IndexOutOfBoundsException.
		return selected;
	}

	/**
	 * Load the private and public keys.
	 * 
	 * @throws Exception
	 *             the exception
	 */
	protected abstract void load() throws Exception;

	/**
	 * Fill the private and public keys from the access to {@link KeyStore} in
	 * {@link #load()} method. It assumes that the keystore is loaded already
	 * Adds one entry per alias. Keys are read with a null password, so this relies on the store
	 * needing no per-entry password. Any exception leaves load() and aborts the whole listing.
	 */
	protected void fillAliases(KeyStore pKeyStore) throws Exception {

		// All aliases are visited. An entry is kept only if its certificate is valid now and it
		// has a private key.
		Enumeration<String> eAliases = pKeyStore.aliases();

		DetectedCertifcate detectedCert = null;
		String alias = null;
		X509Certificate xcert = null;
		PrivateKey privKey = null;
		PublicKey pubKey = null;
		Certificate[] chain = null;

		while (eAliases.hasMoreElements()) {
			alias = eAliases.nextElement();
			xcert = (X509Certificate) pKeyStore.getCertificate(alias);
			// No password is passed, so a key is read only if the store's load step already
			// unlocked it. A null key drops the alias at the check below.
			privKey = (PrivateKey) pKeyStore.getKey(alias, null);
			chain = pKeyStore.getCertificateChain(alias);
			pubKey = pKeyStore.getCertificate(alias).getPublicKey();

			// Verify whether certificate is valid now.
			try {

				// This checks against the current time. Expired and not-yet-valid certificates are
				// skipped silently through the catches below.
				xcert.checkValidity(GregorianCalendar.getInstance().getTime());

				// Entries without a private key are never added, so every index refers to an entry
				// that can sign.
				if (privKey != null) {

					detectedCert = new DetectedCertifcate(pubKey, privKey,
							xcert, chain, alias);
					certificates.add(detectedCert);

				}

			} catch (CertificateExpiredException ce) {

				continue;

			} catch (CertificateNotYetValidException ce) {

				continue;

			}
		}

	}

	/* (non-Javadoc)
	 * @see com.zalsato.form16a.dsc.detector.CertificateDetector#getPrivateKey(int)
	 */
	public PrivateKey getPrivateKey(int selected) {
		// The index is the table row. -1 or any out-of-range value throws
		// IndexOutOfBoundsException.
		return certificates.get(selected).privKey;
	}

	/* (non-Javadoc)
	 * @see com.zalsato.form16a.dsc.detector.CertificateDetector#getPublicKey(int)
	 */
	public PublicKey getPublicKey(int selected) {
		return certificates.get(selected).pubKey;
	}

	/* (non-Javadoc)
	 * @see com.zalsato.form16a.dsc.detector.CertificateDetector#getChain(int)
	 */
	public Certificate[] getChain(int selected) {
		return certificates.get(selected).chain;
	}

	/**
	 * The Class DetectedCertifcate. Packages the necessary data pertaining to a
	 * certificate chosen.
	 */
	class DetectedCertifcate {

		/** The public key. */
		public PublicKey pubKey = null;

		/** The private key. */
		public PrivateKey privKey = null;

		/** The X509 certificate. */
		public X509Certificate xcert = null;

		/** The chain. */
		public Certificate[] chain = null;

		/** The alias. */
		public String alias = null;

		/**
		 * Instantiates a new detected certifcate.
		 * 
		 * @param pubKey
		 *            the public key
		 * @param privKey
		 *            the private key
		 * @param xcert
		 *            the X509 certificate
		 * @param chain
		 *            the certificate chain associated with the private key.
		 * @param alias
		 *            the alias associated with the certificate in the keystore.
		 */
		public DetectedCertifcate(PublicKey pubKey, PrivateKey privKey,
				X509Certificate xcert, Certificate[] chain, String alias) {
			this.pubKey = pubKey;
			this.privKey = privKey;
			this.xcert = xcert;
			this.chain = chain;
			this.alias = alias;
		}

		/**
		 * Gets the data collumns.
		 * 
		 * Order: subject CN, issuer CN, valid-from, valid-to.
		 *
		 * @return the data collumns like Name, Signed By, Valid From, Valid Till
		 *         from the X509 certificate.
		 */
		public String[] getDataCollumns() {
			// The subject is read with getName() and the issuer with toString(). Each is reduced
			// to its CN.
			String arr[] = { getCommonName(xcert.getSubjectDN().getName()),
					getCommonName(xcert.getIssuerDN().toString()),
					formatDate(xcert.getNotBefore()), formatDate(xcert.getNotAfter()) };
			return arr;
		}

		/**
		 * Returns the text after the first "CN=" up to the next comma, e.g. "CN=Test User, O=Org"
		 * gives "Test User". Any exception returns the input unchanged.
		 */
		private String getCommonName(String data) {
			String part2 = "";
			try{
				// no CN in the name: show the whole name
				if (data.indexOf("CN=") == -1)
					return data;
				// Takes the text after the first "CN=" up to the next comma. For example, "CN=Test
				// Signer, O=Example, C=IN" gives "Test Signer". A name without CN is returned
				// whole.
				String part1 = data.substring(data.indexOf("CN=") + 3);
				if (part1.indexOf(",") == -1)
					return part1;
				 part2 = part1.substring(0, part1.indexOf(",")); 
				return part2;
			}catch (Exception e) {
				e.printStackTrace();
			}			
			return data;
		}

		private String formatDate(Date pDate) {
			// A new formatter is created on every call because SimpleDateFormat is not
			// thread-safe. The output is the year, a comma, the month abbreviation in the default
			// locale, a hyphen and the two-digit day.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy, MMM-dd");
			return sdf.format(pDate);
		}

	}

}
