/*
 * Opens the Windows personal certificate store "WINDOWS-MY" with no stream or password and passes
 * it to fillAliases.
 */
package com.zalsato.form16a.dsc.detector;

import java.security.KeyStore;

public class InstalledCertDetector extends AbstractCertDetector {
	
	@Override
	protected void load() throws Exception {
		KeyStore pKeyStore = KeyStore.getInstance("WINDOWS-MY");
		pKeyStore.load(null, null);
		super.fillAliases(pKeyStore);

	}
}
