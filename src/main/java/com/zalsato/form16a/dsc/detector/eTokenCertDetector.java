/*
 * Reads certificates from a PKCS#11 token through the SunPKCS11 provider, set up from a config
 * file and unlocked with a PIN given at construction.
 */
package com.zalsato.form16a.dsc.detector;

import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;

public class eTokenCertDetector extends AbstractCertDetector {

	String configFile = null, eTokenPin = null;
	Provider prevProv = null;

	public eTokenCertDetector(String pConfigFile, String pETokenPin) throws Exception {
		configFile = pConfigFile;
		eTokenPin = pETokenPin;
	}

	@Override
	protected void load() throws Exception { 
		Provider p = Security.getProvider("SunPKCS11").configure(configFile);

		// A provider already registered under the same name is removed first so that
		// insertProviderAt puts the new one at top priority.
		if ( Security.getProvider(p.getName()) != null ) {
			Security.removeProvider(p.getName());
		}
		Security.insertProviderAt(p, 1);
		KeyStore pKeyStore = KeyStore.getInstance( "PKCS11", p );
		// eTokenPin must be non-null here, or toCharArray throws.
		pKeyStore.load(null, eTokenPin.toCharArray());
		
		super.fillAliases(pKeyStore);

	}
	

}
