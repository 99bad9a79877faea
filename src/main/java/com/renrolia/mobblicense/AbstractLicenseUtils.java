/*
 * Loads a license by making sure a license file and a public key file exist locally, downloading
 * them through subclass hooks when a file is missing or empty or when a refresh is requested, then
 * decoding them with a license object the subclass supplies. On refresh (appendTemp), each
 * existing file is first copied to a "-copy" sibling and deleted; if any step then fails the
 * copies are put back, and in every case the copies are removed at the end. A logger must be set
 * before a load or decode can fail, because the failure paths write to it.
 */
package com.renrolia.mobblicense;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class loads the files to get the license and the files.
 * Extends this class to customize the files download mechanism
 */
public abstract class AbstractLicenseUtils {
	
	private static final String TAG = AbstractLicenseUtils.class.getSimpleName();
	protected String mLicenseId;
	protected String mDeviceId;

	private AbstractLog logger;
	
	protected abstract void removeUsageReport(String productVersion);

	public abstract long addUsage(String productVersion, String ipAddress, boolean success);

	public abstract String getUsageReport(String deviceInfo);

	// License file paths
	protected abstract String getLicenseFilePath();
	protected abstract String getPublicKeyFilePath();

	public abstract String getDeviceInfo();
	
	protected abstract void downloadLicenseFile(String filePath) throws LicenseException;
	protected abstract void downloadPublicKeyFile(String filePath) throws LicenseException;
	protected abstract AbstractRSALicense getLicense();
	
	/**
	 * Copies with IOUtils.copy; a missing file or I/O error is printed and swallowed rather than
	 * thrown, so callers carry on after a failed copy.
	 */
	protected boolean copyFile(String src, String dst) {
		try {
			FileOutputStream fos = new FileOutputStream(dst);
			File file = new File(src);
			FileInputStream fis = new FileInputStream(file);
			IOUtils.copy(fis, fos);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * An existing but zero-length file counts as absent, so loadLicense downloads it again.
	 */
	private boolean getFileStatus(String filePath) {
		boolean fileExistsAndHasSize = false;
		
		File file = new File(filePath);
		if(file.exists()){
			if(file.length() > 0)
				fileExistsAndHasSize = true;
		}
		return fileExistsAndHasSize;
	}
	
	
	public AbstractRSALicense loadLicense(String licenseId, String deviceId, boolean appendTemp) throws LicenseException {
		// Whitespace is removed from the id anywhere in it, so "AB 12\n" becomes "AB12"; both ids
		// are stored in protected fields before any path or download hook runs, so subclasses can
		// read them.
		mLicenseId = licenseId.replaceAll("\\s+","");
		mDeviceId = deviceId;
		
		String licenseFilePath = getLicenseFilePath();
		String licenseFileCopyPath = getLicenseFilePath()+"-copy";
		boolean licenseFileExists = getFileStatus(licenseFilePath);
		// Backs up the current file before the download overwrites it, so the catch block has
		// something to restore.
		if(appendTemp && licenseFileExists){
			copyFile(licenseFilePath, licenseFileCopyPath);
			new File(licenseFilePath).delete();
		}

		String publicKeyFilePath = getPublicKeyFilePath();
		String publicKeyFileCopyPath = getPublicKeyFilePath()+"-copy";
		boolean publicKeyFileExists = getFileStatus(publicKeyFilePath);
		if(appendTemp && publicKeyFileExists){
			copyFile(publicKeyFilePath, publicKeyFileCopyPath);
			new File(publicKeyFilePath).delete();
		}

		try {
			// A download happens when a refresh is requested or when no usable file was found;
			// otherwise the file already on disk is reused.
			if(appendTemp || !licenseFileExists){
				downloadLicenseFile(licenseFilePath);
			}
			if(appendTemp || !publicKeyFileExists){
				downloadPublicKeyFile(publicKeyFilePath);
			}
			
			FileInputStream fis = new FileInputStream(getLicenseFilePath());
			FileInputStream pubIs = new FileInputStream(getPublicKeyFilePath());
			AbstractRSALicense  result = decodeLicense(fis, pubIs);
			return result;

		} catch (Exception e) {
			// Catches every exception, including LicenseException from the download hooks and
			// decodeLicense.
			logger.e(TAG, "There was a problem renewing the license. The previous license will be restored");
			logger.e(TAG, "ERROR: "+e.getMessage());
			// Restores only the files that existed and were backed up; on a plain first load
			// nothing is restored, and the error is rethrown wrapped.
			if (appendTemp) {
				if (licenseFileExists) {
					copyFile(licenseFileCopyPath, licenseFilePath);
				}
				if (publicKeyFileExists) {
					copyFile(publicKeyFileCopyPath, publicKeyFilePath);
				}
			}

			throw new LicenseException(e);
		} finally {
			// Runs on success and failure alike.
			if (licenseFileExists) {
				new File(licenseFileCopyPath).delete();
			}
			if (publicKeyFileExists) {
				new File(publicKeyFileCopyPath).delete();
			}
		}
	}
	
	/**
	 * The key must be loaded before the encoded license, because decryption reads the key's
	 * modulus; any failure becomes a LicenseException with the GENERIC reason.
	 */
	public AbstractRSALicense decodeLicense(InputStream fis, InputStream pubIs) throws LicenseException {
		try {
			AbstractRSALicense result = getLicense();
			result.loadPublicKey(pubIs);
			result.setLicenseEncoded(fis);
			return result;
			
		} catch (Exception e) {
			logger.e(TAG, e.getMessage());
			logger.e(TAG, "ERROR: Problem loading license input stream");
			throw new LicenseException("Invalid license. Problem reading license file", e);
		} 
		
	}

	public void setLogger(AbstractLog logger) {
		this.logger = logger;
	}

	public AbstractLog getLogger() {
		return logger;
	}
}
