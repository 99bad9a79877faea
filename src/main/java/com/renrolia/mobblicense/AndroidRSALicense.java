/*
 * Android binding for the license: PEM public keys are parsed with SpongyCastle, decryption goes
 * through its BouncyCastle provider, and base64 uses android.util.Base64.
 */
package com.renrolia.mobblicense;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;

import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;
import org.spongycastle.jce.provider.BouncyCastleProvider;

import org.spongycastle.openssl.PEMParser;

import org.spongycastle.openssl.jcajce.JcaPEMKeyConverter;

/**
 * 
 * Customization of AbstractRSALicense to fit Android needs. 
 *
 */
public class AndroidRSALicense extends AbstractRSALicense {
	
	@Override
	protected PublicKey readPublicKeyFromInputStream(InputStream inputStream)
			throws IOException {

		// Called on each key read; Security.addProvider does nothing when a provider with that
		// name is already installed.
		Security.addProvider(new org.spongycastle.jce.provider.BouncyCastleProvider());

		InputStream is = null;
		PublicKey pubKey = null;

		byte[] fileContent = IOUtils.toByteArray(inputStream);

		is = new ByteArrayInputStream(fileContent);

		Reader fOut = new InputStreamReader(is);

		PEMParser r = new PEMParser(fOut);

		Object o;

		// Stops at the first public key object found, or at the end of the PEM data, in which case
		// null is returned.
		while (((o = r.readObject()) != null) && (pubKey == null)) {
			if (o instanceof SubjectPublicKeyInfo) {
				pubKey = new JcaPEMKeyConverter().getPublicKey((SubjectPublicKeyInfo) o);

			} else if (o instanceof PublicKey) {
				pubKey = (PublicKey) o;
			}

		}
	
		return pubKey;
	}


	@Override
	protected Provider getCryptographyProvider() {
		return new BouncyCastleProvider();
	}


	@Override
	protected byte[] decodeBase64(byte[] data) {
		// The DEFAULT flag accepts line breaks inside the encoded text.
		return Base64.decode(data,  Base64.DEFAULT);
	}

}
