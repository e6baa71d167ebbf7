/*
 * Registers a provider whose WINDOWS-MY store forwards each read to a PKCS12 KeyStore opened in
 * engineLoad, so engineLoad must run before any other method.
 */
package mscapi;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.Enumeration;

/**
 * STAND-IN for the Windows certificate store: the KeyStore "WINDOWS-MY" that Java serves only on
 * Windows. This provider reads it instead from a PKCS#12 file named by the system property
 * windows.my.file, opened with the password in windows.my.password, and hands back a key when
 * asked with a null password, as the Windows store does. Read only. Register it with a
 * -Djava.security.properties file holding security.provider.N=mscapi.WindowsMyProvider
 * (stubs/windows-my.security).
 */
public final class WindowsMyProvider extends Provider {

	private static final long serialVersionUID = 1L;

	public WindowsMyProvider() {
		super("WindowsMyStandIn", "1.0", "Stand-in for the Windows certificate store");
		put("KeyStore.WINDOWS-MY", Store.class.getName());
	}

	/** The store, backed by the PKCS#12 file. */
	public static final class Store extends KeyStoreSpi {

		private KeyStore file;

		private char[] password;

		@Override
		public void engineLoad(InputStream stream, char[] ignored) throws java.io.IOException {
			// The stream and password given to load are ignored. If windows.my.file is unset,
			// FileInputStream throws, whereas the Windows store needs no such setting.
			password = System.getProperty("windows.my.password", "").toCharArray();
			try (InputStream in = new FileInputStream(System.getProperty("windows.my.file"))) {
				file = KeyStore.getInstance("PKCS12");
				file.load(in, password);
			} catch (java.security.GeneralSecurityException e) {
				throw new java.io.IOException(e);
			}
		}

		@Override
		public Key engineGetKey(String alias, char[] keyPassword) throws java.security.NoSuchAlgorithmException,
				java.security.UnrecoverableKeyException {
			try {
				return file.getKey(alias, keyPassword == null ? password : keyPassword);
			} catch (KeyStoreException e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public Certificate[] engineGetCertificateChain(String alias) {
			try {
				return file.getCertificateChain(alias);
			} catch (KeyStoreException e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public Certificate engineGetCertificate(String alias) {
			try {
				return file.getCertificate(alias);
			} catch (KeyStoreException e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public Date engineGetCreationDate(String alias) {
			try {
				return file.getCreationDate(alias);
			} catch (KeyStoreException e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public Enumeration<String> engineAliases() {
			try {
				return file.aliases();
			} catch (KeyStoreException e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public boolean engineContainsAlias(String alias) {
			try {
				return file.containsAlias(alias);
			} catch (KeyStoreException e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public int engineSize() {
			try {
				return file.size();
			} catch (KeyStoreException e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public boolean engineIsKeyEntry(String alias) {
			try {
				return file.isKeyEntry(alias);
			} catch (KeyStoreException e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public boolean engineIsCertificateEntry(String alias) {
			try {
				return file.isCertificateEntry(alias);
			} catch (KeyStoreException e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public String engineGetCertificateAlias(Certificate cert) {
			try {
				return file.getCertificateAlias(cert);
			} catch (KeyStoreException e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public void engineSetKeyEntry(String alias, Key key, char[] pw, Certificate[] chain) throws KeyStoreException {
			// Every write throws here, while the Windows store can add and delete entries.
			throw new KeyStoreException("read only");
		}

		@Override
		public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
			throw new KeyStoreException("read only");
		}

		@Override
		public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
			throw new KeyStoreException("read only");
		}

		@Override
		public void engineDeleteEntry(String alias) throws KeyStoreException {
			throw new KeyStoreException("read only");
		}

		@Override
		public void engineStore(OutputStream stream, char[] pw) {
			throw new UnsupportedOperationException("read only");
		}
	}
}
