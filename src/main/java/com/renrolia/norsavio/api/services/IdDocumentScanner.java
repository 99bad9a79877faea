package com.renrolia.norsavio.api.services;

import android.media.ExifInterface;
import android.os.Build;
import android.os.Handler;

import com.renrolia.mobblicense.MobbLicense;
import com.renrolia.norsavio.api.NorsaVioAPIError;
import com.renrolia.norsavio.api.NorsaVioAPIErrorCode;
import com.renrolia.norsavio.api.NorsaVioConfiguration;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioOperationMode;
import com.renrolia.norsavio.api.listener.IDDocumentScanListener;
import com.renrolia.norsavio.api.rest.DocumentJsonParser;
import com.renrolia.norsavio.api.rest.ResponseErrorParser;
import com.renrolia.norsavio.api.result.NorsaVioScanResult;
import com.renrolia.norsavio.api.result.NorsaVioScanResultData;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.core.http.HttpClient;
import com.renrolia.core.http.MultipartRequestBody;
import com.renrolia.core.http.RequestCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends both images of an ID document to the scan.json endpoint and reports the outcome to the
 * listener on the handler's thread. The mode, type and parsed document of the last scan are kept
 * between scan() and the response callback.
 */
public class IdDocumentScanner {

    private final String baseUrl;
    private final MobbLicense license;
    private final NorsaVioConfiguration configuration;
    final String scanId;
    final Handler handler;
    private NorsaVioOperationMode operationMode;
    private NorsaVioDocumentType documentType;
    private IDDocument frontDocument;
    private IDDocument backDocument;
    private IDDocument scannedDocument;
    IDDocumentScanListener listener;
    private final String licenseId;
    private final Logger logger = LoggerFactory.getLogger(IdDocumentScanner.class);

    public IdDocumentScanner(String baseUrl, String licenseId, String scanId, MobbLicense license, Handler handler, NorsaVioConfiguration configuration) {
        this.baseUrl = baseUrl;
        this.licenseId = licenseId;
        this.license = license;
        this.configuration = configuration;
        this.scanId = scanId;
        this.handler = handler;
    }

    /**
     Compute the scan result depending on the operation mode.
     */
    public static NorsaVioScanResult computeScanResult(NorsaVioOperationMode operationMode, IDDocument scannedDocument, IDDocument frontDocument, IDDocument backDocument) {
        // Starts as ERROR. A one-side mode whose side is still null, or any other mode, keeps this
        // value.
        NorsaVioScanResult result = NorsaVioScanResult.ERROR;

        // In both-sides mode the result is never ERROR. It is COMPLETED with a full document or
        // both halves, and PENDING_OTHER_SIDE otherwise.
        if(operationMode == NorsaVioOperationMode.SCAN_BOTH_SIDES) {
            if(scannedDocument != null) { //We are in scan both sides mode and scan returned the complete document
                result = NorsaVioScanResult.COMPLETED;
            } else if (frontDocument != null && backDocument != null) { //We are in scan both sides mode, two partial results were returned and we process both of them
                result = NorsaVioScanResult.COMPLETED;
            } else { //We are in scan both sides mode, only one partial result is available and we have to detect the other side
                result = NorsaVioScanResult.PENDING_OTHER_SIDE;
            }
        } else if((operationMode == NorsaVioOperationMode.SCAN_ONLY_FRONT && frontDocument != null)
                || (operationMode == NorsaVioOperationMode.SCAN_ONLY_BACK && backDocument != null)) { //We are detecting only one side and the scan has returned successfully
            result = NorsaVioScanResult.COMPLETED;
        }

        return result;
    }

    /**
     * Scans both sides of the document.
     * @param documentType type of the document. One of the types listed on the NorsaVioDocumentType enum
     * @param frontImageFullPath full path of the image that belongs to the front side of the document
     * @param backImageFullPath full path of the image that belongs to the back side of the document
     * @param documentJsonFullPath document field value, sent only when not null
     * @param listener The listener to be called after the document has been found.
     *
     */
    public void scan(NorsaVioDocumentType documentType, String frontImageFullPath, String backImageFullPath, String documentJsonFullPath, IDDocumentScanListener listener) throws FileNotFoundException {
        // Both arguments are required. Either one null throws IllegalStateException before any
        // state is stored or any request is sent.
        if(listener == null || documentType == null){
            throw new IllegalStateException("A IDDocumentScanListener must me provided");
        } else {
            this.listener = listener;
        }
        this.documentType = documentType;
        // scan() always sets both-sides mode, so computeScanResult takes its first branch for this
        // request.
        operationMode = NorsaVioOperationMode.SCAN_BOTH_SIDES;
        // This must run after the listener is stored, because readImageDates reports metadata
        // errors through it while the body is being built.
        MultipartRequestBody requestBody = buildRequest(documentType, frontImageFullPath, backImageFullPath, documentJsonFullPath);
        if (requestBody == null) {
            return;
        }

        // Any IOException from this client reaches createCallback.onError and is reported as
        // TIMEOUT_ERROR.
        HttpClient httpClient = HttpClient.create(90, 90, 90);
        httpClient.post(baseUrl + "scan.json", requestBody, createCallback());
    }

    /**
     * Create the multipart fields necessary for calling scan.json endpoint.
     * @param documentType type of the document. One of the types listed on the NorsaVioDocumentType enum
     * @param frontImageFullPath full path of the image that belongs to the front side of the document
     * @param backImageFullPath full path of the image that belongs to the back side of the document
     * @param documentJsonFullPath document field value, sent only when not null
     * @return The multipart fields for calling scan.json endpoint.
     * @throws FileNotFoundException if an image file is not found
     */
    private MultipartRequestBody buildRequest(NorsaVioDocumentType documentType, String frontImageFullPath, String backImageFullPath, String documentJsonFullPath) throws FileNotFoundException {

        MultipartRequestBody requestBody = new MultipartRequestBody();
        // These three flags are sent with the same values on every request.
        requestBody.addBoolean("isDocumentCropped", true);
        requestBody.addBoolean("scanAgain", true);
        requestBody.addBoolean("isMobileOrTablet", true);
        requestBody.addString("licenseId", this.licenseId);
        requestBody.addString("scanId", this.scanId);
        requestBody.addString("documentType", documentType.toString());
        // When the value is null, the field is left out entirely rather than sent empty.
        if(documentJsonFullPath != null) {
            requestBody.addString("document", documentJsonFullPath);
        }

        // A null path throws NullPointerException here, before any image date is read.
        File frontImageFile = new File(frontImageFullPath);
        File backImageFile = new File(backImageFullPath);
        requestBody.addFile("front", frontImageFile);
        requestBody.addFile("back", backImageFile);

        //Add the date and modification of your image
        String[] datesFront = readImageDates(frontImageFullPath);
        if (datesFront == null) {
            return null;
        }
        // The front creation date goes under "creationDateTime" with no side prefix. The field
        // names must match the server's names exactly.
        requestBody.addString("creationDateTime", datesFront[0]);
        requestBody.addString("frontModificationDateTime", datesFront[1]);
        // Each readImageDates call also rewrites the EXIF tags of that file. If the read fails,
        // no request body is built.
        String[] datesBack = readImageDates(backImageFullPath);
        if (datesBack == null) {
            return null;
        }
        requestBody.addString("backCreationDateTime", datesBack[0]);
        requestBody.addString("backModificationDateTime", datesBack[1]);

        return requestBody;
    }

    /**
     * Both paths post to the handler, so the listener always runs on the handler's thread, never
     * on the HTTP thread.
     */
    private RequestCallback createCallback() {
        return new RequestCallback() {

            @Override
            public void onError(IOException exception) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The cause of the failure is only logged. The listener always gets
                        // TIMEOUT_ERROR, whatever the IOException was.
                        logger.error("Error:" + exception.getMessage());
                        NorsaVioAPIError norsaVioAPIError = new NorsaVioAPIError(NorsaVioAPIErrorCode.TIMEOUT_ERROR);
                        listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, norsaVioAPIError);
                    }
                });
            }

            @Override
            public void onSuccess(final String body, final int statusCode) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Success is decided by the body, not the status code. An error object in
                        // the JSON wins. A body that is not JSON is turned into an error using the
                        // status code.
                        ResponseErrorParser parser = new ResponseErrorParser();
                        try {
                            JSONObject jSONObject = new JSONObject(body);
                            NorsaVioAPIError norsaVioAPIError = parser.parseError(jSONObject);
                            if (norsaVioAPIError == null) {
                                onScanSucceeded(jSONObject);
                            } else {
                                listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, norsaVioAPIError);
                            }
                        } catch (JSONException e) {
                            NorsaVioAPIError norsaVioAPIError = parser.parseError(body, statusCode);
                            listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, norsaVioAPIError);
                        }
                    }
                });
            }
        };
    }

    /**
     * In both-sides mode, a non-null parsed document makes the result COMPLETED. A null one gives
     * PENDING_OTHER_SIDE, because front and back are not set here.
     */
    private void onScanSucceeded(final JSONObject jSONObject) {
        final IDDocument parsedDocument = DocumentJsonParser.parseDocument(jSONObject, documentType);
        scannedDocument = parsedDocument;
        NorsaVioScanResultData scanResultData = new NorsaVioScanResultData();
        scanResultData.setIdDocument(scannedDocument);
        final NorsaVioScanResult finalResult = computeScanResult(operationMode, scannedDocument, frontDocument, backDocument);
        if (finalResult == NorsaVioScanResult.COMPLETED) {
            // Usage is counted only for completed scans. It is counted before the images are
            // fetched, whatever the fetch later returns.
            this.license.addUsage(true);
            // Retrieve the scanned images
            ImagesFetcher imagesFetcher = new ImagesFetcher(baseUrl);
            // For completed scans the listener is not called here. ImagesReadyRunnable calls it
            // once the images arrive.
            imagesFetcher.fetchImages(this.licenseId, this.scanId, this.configuration.getImagesAsJSONObject(), new ImagesFetchCallback(this, finalResult, scanResultData));
        } else {
            listener.onIDDocumentScanned(finalResult, scanResultData, null);
        }
    }
    /**
     * Reads the dates of an image to be sent to the server and writes device EXIF tags.
     * If the dates cannot be read, the listener receives an error.
     * @param imagePath : String of the path of the image
     * @return String[]: [dateTime, modificationDate]
     */
    private String[] readImageDates(String imagePath){
        // Both dates use the EXIF layout "yyyy:MM:dd HH:mm:ss", 19 characters, in the device's
        // default time zone.
        String dateTime = null;
        String modificationDate = null;
        String[] arrayDates = new String[2];
        try{
            File imageFile = new File(imagePath);
            // File.lastModified returns 0 when the file does not exist, which formats as the
            // epoch.
            long dateModified = imageFile.lastModified();
            ExifInterface exif = new ExifInterface(imagePath);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
            dateTime = formatter.format(new Date(dateModified));
            modificationDate = formatter.format(new Date(dateModified));
            int currentAPIVersion = android.os.Build.VERSION.SDK_INT;
            // From API 24 the original and digitized EXIF tags are written, both taken from the
            // last-modified time.
            if(currentAPIVersion >= android.os.Build.VERSION_CODES.N){
                exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, dateTime);
                exif.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, modificationDate);

                // From API 26 the second returned date is replaced by the file's creation time.
                // The digitized tag was already set from the last-modified time, so the two can
                // differ.
                if (currentAPIVersion >= android.os.Build.VERSION_CODES.O ) {
                    Path file = imageFile.toPath();
                    BasicFileAttributes attr = Files.readAttributes(file, BasicFileAttributes.class);
                    FileTime fileTime = attr.creationTime();
                    long time = fileTime.toMillis();
                    modificationDate = formatter.format(new Date(time));
                }
            }
            // Make and model are written on every API level. saveAttributes rewrites the image
            // file only after its dates have been read.
            exif.setAttribute(ExifInterface.TAG_MAKE, android.os.Build.MANUFACTURER);
            exif.setAttribute(ExifInterface.TAG_MODEL, android.os.Build.MODEL);
            exif.saveAttributes();
            // The array is filled only if every step succeeds. On IOException null is returned.
            arrayDates[0] = dateTime;
            arrayDates[1] = modificationDate;

        }catch(IOException e){
            logger.error("Error obtaining images metadata");
            final NorsaVioAPIError norsaVioAPIError = new NorsaVioAPIError(NorsaVioAPIErrorCode.UNEXPECTED_ERROR);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onIDDocumentScanned(NorsaVioScanResult.ERROR, null, norsaVioAPIError);
                }
            });
            return null;
        }
        return arrayDates;
    }
}
