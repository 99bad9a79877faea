/*
 * Handles the Android side of licensing: each use of a license is stored as a row in a local
 * license_usage table through LicenseDbHelper, and the license file and public key are downloaded
 * into the app's files directory. downloadLicenseFile builds the request URL from the inherited
 * mLicenseId and mDeviceId plus the device info. It posts any stored usage report, or sends a
 * plain GET when there is none. writeLicenseFile deletes the stored usages only once the server
 * accepts the request, so a rejected or failed request keeps them for the next download.
 */
package com.renrolia.mobblicense;

import android.content.ContentValues;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import org.json.JSONArray;

import com.renrolia.core.http.HttpClient;

public class LicenseUtils extends AbstractLicenseUtils {
    
    /** The licence server; the system property "renrolia.license.baseUrl" (a whole URL) replaces it, e.g. in tests. */
    private static final String baseUrl = System.getProperty("renrolia.license.baseUrl",
            StringUtils.decodeBase64("aHR0cHM6Ly9saWNlbnNlczIubW9iYmVlbC5jb20="));
    /**
     * Every request URL in this class is this prefix followed by a relative path.
     */
    private static final String licenseUrl = baseUrl + "/mobb-license/";
    private static final String TAG = LicenseUtils.class.getSimpleName();

    /**
     * One client is shared by every request this instance makes.
     */
    protected HttpClient httpClient = HttpClient.create(30, 30, 30, true);
    
    /**
     * MobbLicense.release sets this to null through setContext; every database and file-path
     * method here reads it.
     */
    private Context context;
    
    public LicenseUtils(Context context) {
        this.context = context;
    }
    
    @Override
    public long addUsage(String licenseId, String productVersion, boolean useResult) {
        
        LicenseDbHelper dbHelper = new LicenseDbHelper(context);
                
        ContentValues values = new ContentValues();
        values.put("license_id", licenseId);
        values.put("usage_date", Long.toString(new Date().getTime()) );
        values.put("product_version", productVersion);
        values.put("deviceInfo", getDeviceInfo());
        values.put("success", Boolean.toString(useResult));

        long newRowId = dbHelper.writeValues(values, "license_usage");        
        return newRowId;
    }

    @Override
    public String getDeviceInfo() {
        String androidOS = Build.VERSION.RELEASE;
        String manufacturer = Build.MODEL;

        String deviceInfo = "";
        if (null != manufacturer) {
            deviceInfo += manufacturer.replace(" ", "");
        }
        if (null != androidOS) {
            deviceInfo += "_Android" + androidOS.replace(" ", "").replace(".", "_");

        }

        return deviceInfo;
    }   

    @Override
    public String getUsageReport(String licenseId) {
        
        LicenseDbHelper dbHelper = new LicenseDbHelper(context);
        JSONArray usages = dbHelper.queryUsages(
                "license_usage", 
                new String[]{"usage_date", "product_version", "deviceInfo", "success"}, 
                "license_id=?", 
                new String[] {licenseId}, 
                null, 
                null,    
                null);
        String usageReport = null;
        // An empty array counts as no rows, so "[]" is never posted.
        if (usages != null && usages.length() > 0) {
            usageReport = usages.toString();
        } 
        return usageReport;
    }
    
    @Override
    protected void removeUsageReport(String licenseId) {
        LicenseDbHelper dbHelper = new LicenseDbHelper(context);
        dbHelper.deleteValue("license_usage", "license_id = ?", new String[] { licenseId });
    }

    @Override
    protected void downloadLicenseFile(String licenseFilePath)
            throws LicenseException {

        Log.d(TAG, "Downloading the license file");
        String urlWithLicense = licenseUrl
                + "rsa/license/new/{licenseId}/device/{deviceId}/info/{deviceInfo}";

        String deviceInfo = getDeviceInfo();
        // Null ids and info become empty strings because String.replace throws on a null
        // replacement. Because the fields themselves are changed, getLicenseFilePath also sees the
        // empty strings.
        if (mLicenseId == null) {
            mLicenseId = "";
        }
        if (mDeviceId == null) {
            mDeviceId = "";
        }
        if (deviceInfo == null) {
            deviceInfo = "";
        }

        // For example, license "L1", device "D1" and info "Pixel7_Android13_1" give the path
        // rsa/license/new/L1/device/D1/info/Pixel7_Android13_1. The values are inserted as they
        // are.
        urlWithLicense = urlWithLicense.replace("{licenseId}", mLicenseId);
        urlWithLicense = urlWithLicense.replace("{deviceId}", mDeviceId);
        urlWithLicense = urlWithLicense.replace("{deviceInfo}", deviceInfo);

        // Search if there is a usage report not already sent
        String postBody = getUsageReport(mLicenseId);
        // Pending usages travel as the POST body; with none, the same URL is fetched with a GET.
        if (postBody != null) {
            try {
                Response response = httpClient.post(urlWithLicense,
                        postBody);
                writeLicenseFile(response, licenseFilePath);
            } catch (IOException e) {
                Log.e(TAG,
                        "An error occurred talking with the server or writing the license file. Error = "
                                + e.getCause());
                throw new LicenseException(
                        "Invalid license. Error getting license file", e);
            }
        } else {
            try {
                Response response = httpClient.get(urlWithLicense);
                writeLicenseFile(response, licenseFilePath);
            } catch (IOException e) {
                Log.e(TAG,
                        "An error occurred talking with the server or writing the license file. Error = "
                                + e.getCause());
                throw new LicenseException(
                        "Invalid license. Error getting license file", e);
            }
        }
    }

    /**
     * Turns the HTTP response into an outcome. A successful status clears the pending usages and
     * copies the body to licenseFilePath. A 405 or 406 raises LicenseException with
     * DEVICE_DEACTIVATED or DEVICES_LIMIT, which MobbLicense.checkLicense maps to matching
     * results. A 403 or any other failing status raises one with no reason, which becomes
     * NOT_VALID. I/O errors are wrapped the same way.
     */
    private void writeLicenseFile(Response response, String licenseFilePath)
            throws LicenseException {
        try {            
            if (response.isSuccessful()) {
                // Delete current usage report
                removeUsageReport(mLicenseId);
                IOUtils.copy(response.body().byteStream(),
                        new FileOutputStream(licenseFilePath));
                Log.d(TAG, "The license file has been downloaded successfully");
            } else if (response.code() == 403) {
                throw new LicenseException(
                        "Invalid license. Your license id is not valid or has expired");
            } else if (response.code() == 405) {
                throw new LicenseException(LicenseException.LicenseExceptionReason.DEVICE_DEACTIVATED,
                        "Invalid license. Device has been de-activated for this license");
            } else if (response.code() == 406) {
                throw new LicenseException(LicenseException.LicenseExceptionReason.DEVICES_LIMIT,
                        "Invalid license. You have passed the devices limit");
            } else {
                // Some other error. The server has rejected the request.
                Log.e(TAG,
                        "An error occurred getting the license file. Server has rejected the request, HTTP status code = "
                                + response.code());
                throw new LicenseException(
                        "An error occurred getting the license file. The Server has rejected the request, HTTP status code = "
                                + response.code());
            }
        } catch (IOException e) {
            Log.e(TAG,
                    "An error occurred talking with the server or writing the license file. Error = "
                            + e.getCause());
            throw new LicenseException(
                    "Invalid license. Error getting license file", e);
        }
    }

    @Override
    protected void downloadPublicKeyFile(String publicKeyFilePath)
            throws LicenseException {
        Log.d(TAG, "Downloading the public key file of the license");
        String urlPublicKey = licenseUrl + "rsa/publickey";
        try {
            Response publicKeyResponse = httpClient
                    .get(urlPublicKey);
            if (publicKeyResponse.isSuccessful()) {
                IOUtils.copy(publicKeyResponse.body()
                        .byteStream(), new FileOutputStream(publicKeyFilePath));
                Log.d(TAG, "The public key file has been downloaded successfully");
            } else {
                // Some other problem. The server has rejected the request.
                Log.e(TAG,
                        "An error occurred getting the public key file. Server has rejected the request, HTTP status code = "
                                + publicKeyResponse.code());
                throw new LicenseException(
                        "An error occurred getting the public key file. The Server has rejected the request, HTTP status code = "
                                + publicKeyResponse.code());
            }
        } catch (IOException e) {
            Log.e(TAG,
                    "An error occurred talking with the server or writing the public key file. Error = "
                            + e.getCause());
            throw new LicenseException(
                    "Invalid license. Error getting public key file", e);
        }

    }

    @Override
    protected String getLicenseFilePath() {
        // For example, license "L1" on device "D1" gives <filesDir>/L1_D1.lic.
        // MobbLicense.buildLicenseFilePath builds the same path, and its existence check only sees
        // this file while the two formats match.
        return context.getFilesDir() + File.separator + mLicenseId + "_" + mDeviceId + ".lic";
    }

    @Override
    protected String getPublicKeyFilePath() {
        // Keyed by the license id alone, for example <filesDir>/L1-key.pem, so the path does not
        // change with the device id.
        return context.getFilesDir() + File.separator + mLicenseId + "-key.pem";
    }
    
    @Override
    protected AbstractRSALicense getLicense() {
        return new AndroidRSALicense();
    }
    
    /**
     * MobbLicense.release calls this with null.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    
}
