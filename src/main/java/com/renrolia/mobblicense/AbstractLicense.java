package com.renrolia.mobblicense;

import java.io.InputStream;
import java.util.Date;

/**
 *
 * Common logic for all licenses uses
 *
 */
public abstract class AbstractLicense {

	private static final String TAG = AbstractLicense.class.getSimpleName();
	protected AbstractLicenseUtils licenseUtils;
	protected String productVersion;

	/**
	 * Days of tolerance, applied both past the valid-until date and past the max-usages count.
	 */
	public static final int NUM_DAYS_GRACE_PERIOD = 7;
	
	protected LicenseStatusListener mLicenseStatusListener;
	
	private AbstractLog logger;

	/**
	 * The second constructor argument is the id compared with the product-id feature; getName
	 * returns the first.
	 */
	public enum MobbLicenseProduct {
		MOBB_ID		("mobbid", "1"),
		MOBB_SIGN	("mobbsign", "2"),
		MOBB_SCAN	("norsavio", "3");

		private final String id;
		private final String name;

		MobbLicenseProduct(String productName, String id){
			this.name = productName;
			this.id = id;
		}

		public String getId() {
			return id;
		}

		public String getName() {return name;}
	}


    /**
     * Unlimited and per-usage types skip the date check. Every other type must pass the
     * valid-until check. type must be non-null.
     */
    private MobbLicenseResult checkLicenseDate(AbstractRSALicense license) {
        MobbLicenseResult result = MobbLicenseResult.VALID;

        String type =  license.getFeature(AbstractRSALicense.FEATURE_LICENSE_TYPE_ID);

        if (type.equals(AbstractRSALicense.LICENSE_TYPE_UNLIMITED)
                || type.equals(AbstractRSALicense.LICENSE_TYPE_PER_USAGE)) {
            return MobbLicenseResult.VALID;
        } else {
            result = checkLicenseValidityForLimitedLicense(license);
        }

        return result;
    }

    /**
     * Example: max-usages 30 gives VALID up to 30, GRACE_PERIOD from 31 to 37 and EXPIRED from 38.
     * max-usages must parse as an int, or NumberFormatException propagates.
     */
    private MobbLicenseResult checkLicenseUsages(AbstractRSALicense license) {
        MobbLicenseResult result = MobbLicenseResult.VALID;
        int maxUsages = Integer.parseInt(license.getFeature(AbstractRSALicense.FEATURE_MAX_USAGES));
        int currentNumDays = getCurrentNumUsages();

        if (currentNumDays > maxUsages) {
            // Allowing NUM_DAYS_GRACE_PERIOD more days unlicensed
            if (currentNumDays > (maxUsages + NUM_DAYS_GRACE_PERIOD)) {
                logger.w(TAG, "Invalid license. The max limit of days without reporting to the license server has been overcomed");
                result = MobbLicenseResult.EXPIRED;
            } else {
                logger.w(TAG, "The license has overcome the limit of days without reporting to the license server. " +
                        "You are on the grace period now. Please fix the issue as soon as possible");
                result = MobbLicenseResult.GRACE_PERIOD;
            }
        }

        return result;
    }

    /**
     * Starts as NOT_VALID, so a missing or unparseable valid-until yields NOT_VALID. The date
     * parses as local midnight at the start of that day, so VALID holds only before that day
     * begins, and GRACE_PERIOD lasts up to seven days after.
     */
    private MobbLicenseResult checkLicenseValidityForLimitedLicense(AbstractRSALicense license) {
        MobbLicenseResult result = MobbLicenseResult.NOT_VALID;
        // 86,400,000 ms × 7 = 604,800,000 ms.
        long gracePeriodTime = getMillisInADay() * NUM_DAYS_GRACE_PERIOD;
        Date validUntil = license.getFeatureAsDate(AbstractRSALicense.FEATURE_VALID_UNTIL);
        if (validUntil != null) {
            if (System.currentTimeMillis() < validUntil.getTime()) {
                result = MobbLicenseResult.VALID;
            } else if (System.currentTimeMillis() > validUntil.getTime()
                    && System.currentTimeMillis() <= (validUntil.getTime() + gracePeriodTime)) {
                result = MobbLicenseResult.GRACE_PERIOD;
            } else if ((System.currentTimeMillis() + NUM_DAYS_GRACE_PERIOD * getMillisInADay()) > validUntil.getTime()) {
                result = MobbLicenseResult.EXPIRED;
            }
        }

        return result;
    }
	
	/**
	 * Every check runs even after an earlier one fails, so each problem is logged. In these checks
	 * the result only moves from VALID to NOT_VALID. The usage and date checks run only when all
	 * of these passed.
	 */
	protected MobbLicenseResult checkLicenseValidity(AbstractRSALicense license, String productId, String packageName, String deviceId) {
		MobbLicenseResult result = MobbLicenseResult.VALID;
		String productIdInLicense = license.getFeature(AbstractRSALicense.FEATURE_PRODUCT_ID);
		String type = license.getFeature(AbstractRSALicense.FEATURE_LICENSE_TYPE_ID);
		String validUntil = license.getFeature(AbstractRSALicense.FEATURE_VALID_UNTIL);
		String validFrom = license.getFeature(AbstractRSALicense.FEATURE_VALID_FROM);
		String appIdentifier = license.getFeature(AbstractRSALicense.FEATURE_APP_IDENTIFIER);
		String deviceIdentifier = license.getFeature(AbstractRSALicense.FEATURE_DEVICE_ID);

		// Check mandatory parameters
		if (validFrom == null) {
			result = MobbLicenseResult.NOT_VALID;
			logger.w(TAG, "Invalid license. Starting date is missing");
		}
		
		if (type == null) {
			result = MobbLicenseResult.NOT_VALID;
			logger.w(TAG, "Invalid license. License type is missing");
		}
		
		if (productIdInLicense == null) {
			result = MobbLicenseResult.NOT_VALID;
			logger.w(TAG, "Invalid license. Product identifier is missing");
		}
		
		// Check product
		if (!productIdInLicense.equals(productId)) {
			result = MobbLicenseResult.NOT_VALID;
			logger.w(TAG, "Invalid license. License is not for this product");
		}
		
		// Check package
		if (packageName != null) {
			// A wildcard keeps the text before the identifier's last dot. The package passes if it
			// contains that prefix anywhere, e.g. "com.example.*" accepts "com.example.app".
			if (appIdentifier.endsWith("*")) {
				logger.i(TAG, "License package is a wildcard");
				String licensePackageWithoutStar = appIdentifier.substring(0, appIdentifier.lastIndexOf("."));
				if (!packageName.contains(licensePackageWithoutStar)) {
					result = MobbLicenseResult.NOT_VALID;
					logger.w(TAG, "Invalid license. License file is not for this app package");
				}
			} else {
				// Exact identifiers compare case-insensitively.
				if (!packageName.equalsIgnoreCase(appIdentifier)) {
					result = MobbLicenseResult.NOT_VALID;
					logger.w(TAG, "Invalid license. License file is not for this app package");
				}
			}
		}
		
		// Check device
		if (deviceId != null
				&& !type.equals(AbstractRSALicense.LICENSE_TYPE_UNLIMITED)) {
			// Device binding is skipped for unlimited licenses and when no device id is given.
			if (!deviceId.equals(deviceIdentifier)) {
				result = MobbLicenseResult.NOT_VALID;
				logger.w(TAG, "Invalid license. License file is not for this device");
			}
		}

		// Check date
		if (type.equals(AbstractRSALicense.LICENSE_TYPE_PER_DEVICE) && validUntil == null) {
			result = MobbLicenseResult.NOT_VALID;
			logger.w(TAG, "Invalid license. Non unlimited license without expiration date");
		}
		// Per-usage licenses are limited by count. The date check that follows returns VALID for
		// them without reading any date.
		if(result == MobbLicenseResult.VALID){
			if(type.equals(AbstractRSALicense.LICENSE_TYPE_PER_USAGE)){
				result = checkLicenseUsages(license);
			}
		}
		
		if(result == MobbLicenseResult.VALID)
			result = checkLicenseDate(license);

		return result;
	}
	
	/**
	 * The end date given to the listener is null when valid-until is missing or unparseable.
	 */
	protected void sendLicenseStatusToListener(LicenseResult licenseResult) {
		if (licenseResult != null && licenseResult.getLicense() != null) {
			logger.i(TAG, "License validity result is: "+licenseResult.getResult());
			Date endDate = licenseResult.getLicense().getFeatureAsDate(AbstractRSALicense.FEATURE_VALID_UNTIL);
			if(mLicenseStatusListener != null)
				mLicenseStatusListener.onLicenseStatusChecked(endDate, licenseResult.getResult());
		} else {
			logger.e(TAG, "License cannot be checked, result: "+licenseResult.getResult());
			if(mLicenseStatusListener != null)
				mLicenseStatusListener.onLicenseStatusChecked(null, licenseResult.getResult());
		}
	}

	/**
	 * The count compared against max-usages, with NUM_DAYS_GRACE_PERIOD of tolerance.
	 */
	protected abstract int getCurrentNumUsages();

	/**
	 * 86,400,000 fits in an int, and it is widened to long on return.
	 */
	private long getMillisInADay() {
        return 1000*60*60*24;
	}
	
	/**
	 * Configures a license for the verification engine giving the license file and the public key
	 * @param fileIsLicense  InputStream for the file with the encoded license obtained when bought the license
	 * @param pubKey  InputStream for the public key to verify the license encryption
	 * @return {@link LicenseResult} obtained with the configuration
	 */
	public LicenseResult configureLicense(InputStream fileIsLicense, InputStream pubKey, MobbLicenseProduct product, String packageName, String deviceId) {
		// On LicenseException, this method returns this object without setting a license or result
		// on it.
		LicenseResult licenseResult = new LicenseResult();
		try {
			AbstractRSALicense result = licenseUtils.decodeLicense(fileIsLicense, pubKey);
			MobbLicenseResult licenseStatus = checkLicenseValidity(result, product.getId(), packageName, deviceId);
			licenseResult.setLicense(result);
			licenseResult.setResult(licenseStatus);
		} catch (LicenseException e) {
			logger.d(TAG, "Unable to configure license using files");
		}
		return licenseResult;
	}
	
	/**
	 * Configures to get the license directly from the API for an specific license Id
	 * @param licenseId String with the license Id used to get the encoded license from the API
	 * @param mListener callback to report about the result of the configuration
	 */
	public abstract void configureLicense(String licenseId, LicenseStatusListener mListener);
	
	/**
	 * Configures a license for the verification engine giving the license file and the public key
	 * @param fileIsLicense  InputStream for the file with the encoded license obtained when bought the license
	 * @param pubKey  InputStream for the public key to verify the license encryption
	 * @param mListener  Callback to report about the result of the configuration
	 */
	public void configureLicense(InputStream fileIsLicense, InputStream pubKey, MobbLicenseProduct product, LicenseStatusListener mListener, String packageName, String deviceId) {
		// The listener is stored before decoding. On LicenseException nothing is reported to it.
		mLicenseStatusListener = mListener;
		try {
			AbstractRSALicense result = licenseUtils.decodeLicense(fileIsLicense, pubKey);
			MobbLicenseResult licenseStatus = checkLicenseValidity(result, product.getId(), packageName, deviceId);
			
			LicenseResult licenseResult = new LicenseResult();
			licenseResult.setLicense(result);
			licenseResult.setResult(licenseStatus);
			sendLicenseStatusToListener(licenseResult);
		} catch (LicenseException e) {
			logger.d(TAG, "Unable to configure license using files");
		}
	}
	
	public void setLicenseUtils(AbstractLicenseUtils licenseUtils) {
		this.licenseUtils = licenseUtils;
	}

	public void setLogger(AbstractLog logger) {
		this.logger = logger;
	}

	/**
	 * Adds the status of an usage to the usage report to be submitted
	 * @param success if the report can be set as success or not
	 */
	public abstract void addUsage(boolean success);
	

}
