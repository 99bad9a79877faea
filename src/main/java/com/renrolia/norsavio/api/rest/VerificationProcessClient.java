/*
 * Fetches one verification process's data or result through the shared HttpClient instance.
 * fetchProcessData and checkProcessResult store the listener and id, build a .json path under the
 * storage directory and send a GET. The callback parses the body's "code" and routes to a result
 * or an error. Success and failure alike end in deliverResult, which passes result, data and error
 * to the listener. setStorageDirectory must be called first, since the path is built from it.
 */
package com.renrolia.norsavio.api.rest;

import android.content.Context;

import com.renrolia.norsavio.api.NorsaVioAPIError;
import com.renrolia.norsavio.api.NorsaVioAPIErrorCode;
import com.renrolia.norsavio.api.listener.NorsaVioVerificationProcessResultListener;
import com.renrolia.norsavio.api.result.NorsaVioVerificationProcessResult;
import com.renrolia.norsavio.api.result.NorsaVioVerificationProcessResultData;

import com.renrolia.core.http.HttpClient;
import com.renrolia.core.http.RequestCallback;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests the data or result of a verification process and reports it to a listener.
 */
public class VerificationProcessClient {

	/**
	 * Read by buildJsonPath on every request; it must be set before any fetch or check.
	 */
	private String storageDirectory;
	private String verificationId;
	/**
	 * Overwritten by each fetch or check call, so a response arriving after a newer call is
	 * reported to the newer listener.
	 */
	private NorsaVioVerificationProcessResultListener listener;

	public VerificationProcessClient(Context context) {
		super();
	}

	public void setStorageDirectory(String storageDirectory) {
		this.storageDirectory = storageDirectory;
	}

	/**
	 * Example: storageDirectory "/data/app", baseFile "getVerificationProcessData" and id "42"
	 * give "/data/app/getVerificationProcessData/42.json" when the separator is "/"; a trailing
	 * separator on the directory is not doubled.
	 */
	private String buildJsonPath(String baseFile) {
		String path = storageDirectory;
		if (!storageDirectory.endsWith(File.separator)) {
			path += File.separator;
		}

		return path + baseFile + File.separator + verificationId + ".json";
	}

	public void fetchProcessData(String verificationId, NorsaVioVerificationProcessResultListener handler) {
		this.listener = handler;
		// The id must be stored before buildJsonPath runs, because it reads the field rather than
		// a parameter.
		this.verificationId = verificationId;
		this.sendRequest(this.buildJsonPath("getVerificationProcessData"));
	}

	public void checkProcessResult(String verificationId, NorsaVioVerificationProcessResultListener handler) {
		this.listener = handler;
		this.verificationId = verificationId;
		this.sendRequest(this.buildJsonPath("checkVerificationProcessResult"));
	}


	private void sendRequest(String path) {
		HttpClient.
				getInstance().
				get(path, createResponseCallback());
	}

	private RequestCallback createResponseCallback() {
		return new RequestCallback() {
			@Override
			public void onSuccess(String responseString, int httpCode) {
				processResponse(responseString);
			}

			@Override
			public void onError(IOException e) {
				// Every transport failure maps to UNEXPECTED_ERROR.
				notifyError(NorsaVioAPIErrorCode.UNEXPECTED_ERROR);
			}
		};
	}

	private void processResponse(String responseString) {
		try {
			handleResponse(responseString);
		} catch (JSONException e) {
			notifyError(NorsaVioAPIErrorCode.UNEXPECTED_ERROR);
		}
	}

	private void handleResponse(String responseString) throws JSONException {
		JSONObject json = new JSONObject(responseString);
		String responseCode = json.getString("code");
		// Only the exact string "OK" counts as success; any other code is handled as an error
		// response.
		if (responseCode.equals("OK")) {
			handleOkResponse(json);
		} else {
			handleErrorResponse(json);
		}
	}

	private void handleOkResponse(JSONObject json) throws JSONException {
		NorsaVioVerificationProcessResult result = NorsaVioVerificationProcessResult.fromString(json.getString("verificationResult")) ;
		notifyResult(result, json);
	}

	private void handleErrorResponse(JSONObject json) throws JSONException {
		// Only this one description maps to WRONG_PARAMETERS_ERROR; every other description gives
		// UNEXPECTED_ERROR.
		if (json.getString("description").equals("ERROR_SCAN_ID_DOES_NOT_EXIST")) {
			notifyError(NorsaVioAPIErrorCode.WRONG_PARAMETERS_ERROR);
		} else {
			notifyError(NorsaVioAPIErrorCode.UNEXPECTED_ERROR);
		}
	}
	
	private void notifyResult(NorsaVioVerificationProcessResult result, JSONObject json) {
		// The whole response object, not just the result field, is handed to the result data.
		NorsaVioVerificationProcessResultData resultData = new NorsaVioVerificationProcessResultData(json);
		deliverResult(result, resultData, null);
	}

	private void notifyError(NorsaVioAPIErrorCode error) {
		// Errors are reported with result ERROR, no data, and the error code wrapped in a
		// NorsaVioAPIError.
		deliverResult(NorsaVioVerificationProcessResult.ERROR, null, new NorsaVioAPIError(error));
	}

	private void deliverResult(NorsaVioVerificationProcessResult result,
							   NorsaVioVerificationProcessResultData data,
							   NorsaVioAPIError error) {
		// With no listener set, the outcome is dropped silently.
		if (listener != null) {
			listener.onVerificationProcessFinished(result, data, error);
		}
	}
}
