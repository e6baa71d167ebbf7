/*
 * choose() yields a selection index, which each getter then takes to fetch that entry's private
 * key, public key or chain.
 */
package com.zalsato.form16a.dsc.detector;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;

public interface CertificateDetector 
{
	int choose () throws Exception;
	PrivateKey getPrivateKey( int selected) throws Exception;
	PublicKey getPublicKey( int selected ) ;
	Certificate [] getChain( int selected ) ;
}
