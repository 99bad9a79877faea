/*
 * Checks one product's license on Android. configureLicense and renewLicense store the id and
 * listener and start a LicenseTask. The task loads the license through LicenseUtils in the
 * background, checks it against the product id, package name and device id, and hands the result
 * to the listener on the main thread. A check that is not forced and does not give VALID is
 * retried once with a forced download. UsageTask records usages, and at most once a day a check
 * fetches a fresh license so stored usages get reported. Both tasks hold this instance only
 * weakly.
 */
package com.renrolia.mobblicense;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * Class to add license management to the framework. Configure your license id
 * by calling the method configureLicense.
 */
public class MobbLicense extends AbstractLicense {

    
    private static final String TAG = "MobbLicense";

    /**
     * Epoch milliseconds of the last renewal attempt in the default shared preferences; when it is
     * absent, no attempt has been made yet.
     */
    public static final String PREFERENCE_LAST_RENEWAL_ATTEMPT = "com.renrolia.mobblicense.LAST_RENEWAL_ATTEMPT";
    /**
     * Counts the daily attempts whose usage report failed. It is reset to 0 after a successful
     * fetch.
     */
    public static final String PREFERENCE_CURRENT_NUM_USAGES_WITHOUT_REPORTING = "com.renrolia.mobblicense.CURRENT_NUM_USAGES_WITHOUT_REPORTING";

    private Context context;
    private String licenseId;
    private MobbLicenseProduct product;
    private String productVersion;
    /**
     * Only the latest task of each kind is kept, so that release can cancel it.
     */
    private UsageTask usageTask;
    private LicenseTask licenseTask;

    /**
     * Creates a LicenseUtils bound to the same Context and gives both objects an AndroidLog
     * logger.
     */
    public MobbLicense(Context context, MobbLicenseProduct product,
            String productVersion) {
        super();
        this.context = context;
        this.licenseUtils = new LicenseUtils(this.context);
        this.product = product;
        this.productVersion = productVersion;
        setLogger(new AndroidLog());
        licenseUtils.setLogger(new AndroidLog());
    }

    /**
     * A check that still runs after this gets no Context, so validateConfiguration throws and the
     * result is NOT_VALID.
     */
    public void release() {
        context = null;
        if (licenseUtils != null && licenseUtils instanceof LicenseUtils) {
            ((LicenseUtils) licenseUtils).setContext(null);
        }
        if (licenseTask != null) {
            licenseTask.cancel(true);
        }
        if (usageTask != null) {
            usageTask.cancel(true);
        }
    }

    @Override
    public void configureLicense(String licenseId,
            LicenseStatusListener listener) {

        this.licenseId = licenseId;
        mLicenseStatusListener = listener;
        LicenseTask task = createLicenseTask(false);
        task.execute();
        
    }
    
    /**
     * Same as configureLicense, but the download is forced from the start and LicenseTask does not
     * retry.
     */
    public void renewLicense(String licenseId,
            LicenseStatusListener listener) {

        this.licenseId = licenseId;
        mLicenseStatusListener = listener;
        LicenseTask task = createLicenseTask(true);
        task.execute();
        
    }

    /**
     * No LicenseException escapes from here; a failure becomes a result with a null license.
     * DEVICES_LIMIT maps to NUM_DEVICES_OVERCOMED and DEVICE_DEACTIVATED maps to
     * DEVICE_DEACTIVATED. Any other reason, or no reason, maps to NOT_VALID.
     */
    private LicenseResult checkLicense(boolean forceDownload) {
        LicenseResult result = new LicenseResult();
        try {
            AbstractRSALicense license = loadAndCheckLicense(forceDownload);
            
            MobbLicenseResult licenseResult = checkLicenseValidity(license, product.getId(),
                    context.getPackageName(), getDeviceIdentifier());

            result.setLicense(license);
            result.setResult(licenseResult);
        } catch (LicenseException e) {
            if (e.getReason() != null) {
                switch (e.getReason()) {
                case DEVICES_LIMIT:
                    result.setResult(MobbLicenseResult.NUM_DEVICES_OVERCOMED);
                    break;
                case DEVICE_DEACTIVATED:
                    result.setResult(MobbLicenseResult.DEVICE_DEACTIVATED);
                    break;
                default:
                    result.setResult(MobbLicenseResult.NOT_VALID);
                    break;
                }
            } else {
                result.setResult(MobbLicenseResult.NOT_VALID);
            }
        }
        return result;
    }
    
    private LicenseTask createLicenseTask(boolean forceDownload) {
        licenseTask = new LicenseTask(this, forceDownload);
        return licenseTask;
    }

    private UsageTask createUsageTask( ) {
        usageTask = new UsageTask(this);
        return usageTask;
    }

    

    @Override
    protected int getCurrentNumUsages() {
        SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        return settings.getInt(PREFERENCE_CURRENT_NUM_USAGES_WITHOUT_REPORTING, 0);
    }

    /**
     * Returns a unique ID for the device and save it in shared preferences if
     * it's the first time the app is run. The ID is generated using the standard
     * api to get ANDROID_ID.
     * 
     * @return The device ID as a String.
     */
    public String getDeviceIdentifier() {
        String deviceId = null;
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        deviceId = settings.getString("com.renrolia.mobbsign.DEVICE_IDENTIFIER", null);
        // The id is cached on first use, so later calls return the stored value. If ANDROID_ID is
        // null, storing null through SharedPreferences removes the key, so the lookup runs again
        // on the next call.
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("com.renrolia.mobbsign.DEVICE_IDENTIFIER", deviceId);
            editor.apply();
        }
        return deviceId;
    }

    public String getDeviceInfo() {
        return licenseUtils.getDeviceInfo();
    }

    /**
     * Validates the configuration, loads the license through LicenseUtils, then lets
     * updateLicenseIfDue replace it with a newer one when a renewal is due.
     */
    private AbstractRSALicense loadAndCheckLicense(boolean forceDownload)
            throws LicenseException {

        validateConfiguration();

        AbstractRSALicense rsaLicense;
        try {
            // Read before loadLicense so that it records whether a file was present before this
            // check. updateLicenseIfDue skips the extra fetch when it was not.
            boolean licenseExists = licenseFileExists(licenseId, getDeviceIdentifier());

            rsaLicense = licenseUtils.loadLicense(
                    licenseId,
                    getDeviceIdentifier(), forceDownload);
            // Update the license daily
            rsaLicense = updateLicenseIfDue(forceDownload, rsaLicense, licenseExists);

            return rsaLicense;
        } catch (LicenseException e) {
            Log.w(TAG, "Error checking license. Reason: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Method to check the license for the product.
     * 
     * @param stream
     *            the input stream of the public key to verify the license.
     * @param signature
     *            the digital signature of the license file.
     */
    public LicenseResult configureLicense(InputStream stream, InputStream signature) {

        // Runs in the calling thread with no task. It supplies this instance's product, package
        // name and device id.
        LicenseResult re = super.configureLicense(stream, signature, product, context.getPackageName(),
                getDeviceIdentifier());
        return re;
    }
    
    /**
     * Method to check the license for the product.
     * 
     * @param stream
     *            the input stream of the public key to verify the license.
     * @param signature
     *            the digital signature of the license file.
     * @param listener
     *            a LicenseStatusListener implementation to get notified on
     *            license errors
     */
    public void configureLicense(InputStream stream, InputStream signature, LicenseStatusListener listener) {

        super.configureLicense(stream, signature, product, listener, context.getPackageName(),
                getDeviceIdentifier());
    }

    private String buildLicenseFilePath(String licenseId, String deviceId) {
        // Must produce the same path as LicenseUtils.getLicenseFilePath.
        return context.getFilesDir() + File.separator + licenseId + "_" + deviceId + ".lic";
    }

    /**
     * Acts only when no attempt is stored or more than one renewal interval has passed. If the
     * check is not forced and the file already existed, it fetches a fresh license unless
     * max-usages is "0". For example, last attempt 25 hours ago, an existing file and max-usages
     * "5" lead to a forced download. If that download fails, the counter goes from 2 to 3 and the
     * current license is kept.
     */
    private AbstractRSALicense updateLicenseIfDue(boolean forceDownload,
            AbstractRSALicense currentLicense, boolean licenseFileExisted)
            throws LicenseException {

        SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);

        long lastCheck = settings.getLong(
                PREFERENCE_LAST_RENEWAL_ATTEMPT, -1);

        if (lastCheck == -1
                || (new Date().getTime() - lastCheck) > getRenewalIntervalMillis()) {
            // Read before the fetch, so a failure stores the value seen at the start plus one.
            int numUsages = settings
                    .getInt(PREFERENCE_CURRENT_NUM_USAGES_WITHOUT_REPORTING, 0);

            AbstractRSALicense newLicense = currentLicense;
            if (!forceDownload && licenseFileExisted ) {
                boolean shouldCheck = shouldReportUsages(currentLicense);
                try {
                    if (shouldCheck) {
                        newLicense = fetchLicense();
                        settings.edit().putInt(
                                PREFERENCE_CURRENT_NUM_USAGES_WITHOUT_REPORTING, 0)
                                .apply();
                    }
                } catch (LicenseException e) {
                    Log.w(
                            TAG,
                            "Unable to report to the license server, will retry next day");

                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt(PREFERENCE_CURRENT_NUM_USAGES_WITHOUT_REPORTING,
                            numUsages + 1);
                    editor.apply();
                }
            }
            // Stored whether the fetch succeeded, failed or was skipped, so the next attempt waits
            // another full interval.
            settings.edit()
                    .putLong(PREFERENCE_LAST_RENEWAL_ATTEMPT,
                            new Date().getTime()).apply();
            return newLicense;
        } else {
            return currentLicense;
        }
    }

    /**
     * Loads with the download forced; LicenseUtils posts any stored usages when it downloads.
     */
    private AbstractRSALicense fetchLicense() throws LicenseException {
        return licenseUtils.loadLicense(licenseId, getDeviceIdentifier(), true);
    }

    private boolean shouldReportUsages(AbstractRSALicense currentLicense) {
        // Only a max-usages value of exactly "0" turns reporting off.
        boolean shouldCheck = !currentLicense.getFeature(
                "max-usages").equals("0");
        return shouldCheck;
    }

    private boolean licenseFileExists(String licenseId, String deviceId) {
        String licenseFilePath = buildLicenseFilePath(licenseId, deviceId);
        File file = new File(licenseFilePath);
        return file.exists();
    }

    private void validateConfiguration() throws LicenseException {
        // The order of these checks decides the reason reported. An empty id counts as missing and
        // is reported before a missing listener. A released Context comes last and carries no
        // reason, so checkLicense turns it into NOT_VALID.
        if (licenseId == null || licenseId.length() == 0) {
            Log.w(TAG,
                    "No license id set. Call configureLicense method before loading any document");
            throw new LicenseException(
                    LicenseException.LicenseExceptionReason.NO_LICENSE_ID,
                    "No license id set. Call configureLicense method before loading any document");
        }

        if (mLicenseStatusListener == null) {
            Log.w(TAG,
                    "No license listener set. Call configureLicense method before loading any document");
            throw new LicenseException(
                    LicenseException.LicenseExceptionReason.NO_LISTENER,
                    "No license listener set. Call configureLicense method before loading any document");
        }

        if (context == null) {
            String msg = "Error checking license. Reason: The activity with the MobbSignView view has been destroyed";
            Log.w(TAG, msg);
            throw new LicenseException("Error checking license, application will not work. Reason: The activity with the MobbSignView view has been destroyed");
        }
    }

    private long getDayInMillis() {
        // 1 × 60 × 60 × 24 × 1000 = 86,400,000, which fits in an int before it is widened to long.
        return (1 * 60 * 60 * 24 * 1000);
    }
    
    private long getRenewalIntervalMillis() {
        return getDayInMillis() * 1L;
    }

    @Override
    public void addUsage(boolean useResult) {
        UsageTask task = createUsageTask();
        task.execute(useResult);
    }
    
    /**
     * If the license has been garbage-collected by the time the task runs, the usage is not
     * recorded.
     */
    public static class UsageTask extends AsyncTask<Boolean, Void, Void> {

        private WeakReference<MobbLicense> licenseRef;

        public UsageTask(MobbLicense license) {
            licenseRef = new WeakReference<MobbLicense>(license);
        }

        @Override
        protected Void doInBackground(Boolean... useResults) {

            MobbLicense license = licenseRef.get();

            if (license != null) {
                // Product name and version are joined with no separator, so "App" with "2.1" is
                // stored as "App2.1". Only the first argument is used.
                license.licenseUtils.addUsage(license.licenseId, license.product.getName() + license.productVersion, useResults[0]);
            }

            return null;

        }
    }
    
    public static class LicenseTask extends
            AsyncTask<Void, Void, LicenseResult> {

        private WeakReference<MobbLicense> licenseRef;
        private boolean forceRenew;

        public LicenseTask(MobbLicense license, boolean forceRenew) {
            licenseRef = new WeakReference<MobbLicense>(license);
            this.forceRenew = forceRenew;
        }

        @Override
        protected LicenseResult doInBackground(Void... arg0) {

            MobbLicense license = licenseRef.get();

            LicenseResult result = null;

            if (license != null) {
                // Retrieve license status
                LicenseResult licenseResult = license
                        .checkLicense(forceRenew);
                // A check that was not forced gets one forced retry; a forced check is never
                // retried.
                if (!forceRenew && licenseResult.getResult() != MobbLicenseResult.VALID) {
                    // If renewal is not forced and the license is not valid,
                    // force a renewal
                    Log.w(TAG, "Existing license file is not valid, trying to download a new one");
                    licenseResult = license
                            .checkLicense(true);
                }
                result = licenseResult;
            } else {
                Log.e(TAG, "Error, license could not be checked");
                result = new LicenseResult();
                result.setLicense(null);
                result.setResult(MobbLicenseResult.NOT_VALID);
            }

            return result;

        }

        @Override
        protected void onPostExecute(LicenseResult licenseResult) {

            MobbLicense license = licenseRef.get();

            if (license != null) {
                license.sendLicenseStatusToListener(licenseResult);
            }
        }
    }

}
