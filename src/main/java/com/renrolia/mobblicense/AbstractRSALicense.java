/*
 * Holds a license as a set of named string features that are decoded from base64 text and then
 * decrypted in RSA blocks with a public key. Callers must call loadPublicKey before
 * setLicenseEncoded, and every feature reads as null until the decode succeeds. Subclasses supply
 * the key parsing, the cryptography provider and the base64 decoding.
 */
package com.renrolia.mobblicense;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.Provider;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import javax.crypto.Cipher;

/**
 * 
 * Generic class used to contain the information of a license and the public key.
 * Extend this class to customize the operations over the license
 */
public abstract class AbstractRSALicense {

    /**
     * License types are string codes compared with equals against the "license-type" feature
     * value.
     */
    public static final String LICENSE_TYPE_PER_DEVICE = "2";
    public static final String LICENSE_TYPE_PER_USAGE = "3";
    public static final String LICENSE_TYPE_UNLIMITED = "1";

    protected static final String TAG = "AbstractRSALicense";

    public static final String LICENSE_FOR_PRODUCTION = "1";
    public static final String LICENSE_FOR_DEVELOPMENT = "0";


    /**
     * Feature ids are the property keys expected in the decrypted license text.
     */
    public static final String FEATURE_LICENSE_TYPE_ID = "license-type";
    public static final String FEATURE_MAX_USAGES = "max-usages";
    public static final String FEATURE_NUM_DEVICES = "devices";
    public static final String FEATURE_NUM_USERS = "users";
    public static final String FEATURE_VALID_UNTIL = "valid-until";
    public static final String FEATURE_PRODUCT_ID = "product-id";
    public static final String FEATURE_VALID_FROM = "valid-from";
    public static final String FEATURE_APP_IDENTIFIER = "app-identifier";
    public static final String FEATURE_DEVICE_ID ="device-id";
    public static final String FEATURE_METHODS_AVAILABLE = "methods-available";
    public static final String FEATURE_LICENSE_ID = "license-id";
    public static final String FEATURE_PRODUCTION = "production";


    /**
     * Set by loadPublicKey; setLicenseEncoded casts it to RSAPublicKey, so it must be an RSA key.
     */
    PublicKey publicKey = null;

    /**
     * Null until setLicenseEncoded completes; setFeature writes to it directly, so it needs a
     * decoded license first.
     */
    protected Properties licenseProperties = null;

    protected abstract PublicKey readPublicKeyFromInputStream(InputStream inputStream) throws IOException;

    protected abstract Provider getCryptographyProvider();

    protected abstract byte[] decodeBase64(byte[] data);

    /**
     * Two licenses are equal when they have the same runtime class and all twelve listed features
     * match with String.equals.
     */
    public boolean equals(Object obj) {
        boolean equals = false;

        if (obj == null) {
            equals = false;
        } else if (obj == this) {
            equals = true;
        } else if (obj.getClass() != getClass()) {
            equals = false;
        } else {
            AbstractRSALicense licenseToCompare = (AbstractRSALicense) obj;
            // Then we compare every property that interests us.
            equals = this.getFeature(FEATURE_LICENSE_ID).
                    equals(licenseToCompare.getFeature(FEATURE_LICENSE_ID))
                    && getFeature(FEATURE_PRODUCT_ID).
                    equals(licenseToCompare.getFeature(FEATURE_PRODUCT_ID)) &&
                    getFeature(FEATURE_LICENSE_TYPE_ID).equals(licenseToCompare.getFeature(FEATURE_LICENSE_TYPE_ID)) &&
                    getFeature(FEATURE_VALID_UNTIL).equals(licenseToCompare
                            .getFeature(FEATURE_VALID_UNTIL)) &&
                    getFeature(FEATURE_VALID_FROM).equals(licenseToCompare
                            .getFeature(FEATURE_VALID_FROM)) &&
                    getFeature(FEATURE_METHODS_AVAILABLE)
                            .equals(licenseToCompare.getFeature(FEATURE_METHODS_AVAILABLE)) &&
                    getFeature(FEATURE_NUM_USERS).
                            equals(licenseToCompare.getFeature(FEATURE_NUM_USERS)) &&
                    getFeature(FEATURE_APP_IDENTIFIER).
                            equals(licenseToCompare.getFeature(FEATURE_APP_IDENTIFIER)) &&
                    getFeature(FEATURE_NUM_DEVICES).
                            equals(licenseToCompare
                            .getFeature(FEATURE_NUM_DEVICES)) &&
                    getFeature(FEATURE_DEVICE_ID).
                            equals(licenseToCompare
                            .getFeature(FEATURE_DEVICE_ID)) &&
                    getFeature(FEATURE_MAX_USAGES).
                            equals(licenseToCompare
                            .getFeature(FEATURE_MAX_USAGES)) &&
                    getFeature(FEATURE_PRODUCTION).
                            equals(licenseToCompare.getFeature(FEATURE_PRODUCTION));
        }

        return equals;
    }

    /**
     * A missing key and an undecoded license both give null.
     */
    public String getFeature(String id) {
        String result = null;
        if(licenseProperties == null)
            return result;

        if (licenseProperties.containsKey(id)) {
            result = licenseProperties.getProperty(id);
        }

        return result;
    }
    
    /**
     * Parses with the pattern "yyyy.MM.dd" in the default time zone, giving midnight of that day;
     * a missing or unparsable value returns null.
     */
    public Date getFeatureAsDate(String id) {
    	Date result = null;
    	String dateVal = getFeature(id);
        if (dateVal != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
            try {
                result = dateFormat.parse(dateVal);
            } catch (ParseException e) {
                // Unable to parse date in license
            }
        }
    	return result;
    }

    public int hashCode() {
        return super.hashCode();
    }

    public void loadPublicKey(InputStream pubKeyStream) throws Exception {
        publicKey = readPublicKeyFromInputStream(pubKeyStream);
    }

    public void setFeature(String id, String value) {
        licenseProperties.put(id, value);
    }

    /**
     * Reads the whole stream, base64-decodes it, decrypts it block by block and parses the joined
     * plaintext as key=value properties.
     */
    public void setLicenseEncoded(InputStream fis) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        IOUtils.copy(fis, baos);
        byte[] content = baos.toByteArray();

        byte[] encryptedContent = decodeBase64(content);

        InputStream is = new ByteArrayInputStream(encryptedContent);
        ByteArrayOutputStream baos2 = new ByteArrayOutputStream();

        // One RSA block per read: a 2048-bit modulus gives 2048 / 8 = 256 bytes per block.
        byte[] buffer = new byte[((RSAPublicKey) publicKey).getModulus().bitLength() / 8];
        int read = 0;

        try {
            // A short final read decrypts only the bytes read, because the chunk copies just read
            // bytes; each block gets a freshly initialised cipher and its plaintext is appended in
            // order.
            while ((read = is.read(buffer)) != -1) {
                // Encryption + Padding Scheme
                Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding", getCryptographyProvider());

                rsa.init(Cipher.DECRYPT_MODE, publicKey);
                ByteArrayOutputStream chunk = new ByteArrayOutputStream();

                chunk.write(buffer, 0, read);

                byte[] decipheredBuffer = rsa.doFinal(chunk.toByteArray());

                baos2.write(decipheredBuffer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        byte[] rr = baos2.toByteArray();

        // Bytes become a String with the platform charset and back again; Properties.load on a
        // stream then reads them as ISO-8859-1.
        String text = new String(rr);

        // Replaced only after every block decrypts; a cipher exception propagates and leaves any
        // earlier properties unchanged.
        licenseProperties = new Properties();
        licenseProperties.load(new ByteArrayInputStream(text.getBytes()));
    }

}
