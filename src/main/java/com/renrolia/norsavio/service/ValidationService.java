/*
 * Handles one validation request by type, keeping evidence files and a JSON result under the scan
 * path. Face checks first write into a staging subfolder, stamp a timestamp file, score with the
 * subclass's matchingFace and threshold, and copy results to the scan folder only if no later
 * request has stamped the file meanwhile. Kinegram and laser-mark checks save images and video,
 * then grade a caller-supplied score against a fixed threshold. Video recording saves the video
 * and reports it valid with score 0. The JSON written for each result mirrors the returned object.
 */
package com.renrolia.norsavio.service;

import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.api.NorsaVioValidationType;
import com.renrolia.norsavio.mobbscandetector.NorsaVioDetectorInterface;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.pojos.result.ResultNorsaVioValidation;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.OpenCVUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;

public abstract class ValidationService extends BaseService {

	static final Logger LOG = LoggerFactory.getLogger(ValidationService.class);

	public static final String JSON_EXTENSION = ".json";
	public static final String VIDEO_EXTENSION = ".mp4";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_DESCRIPTION = "description";
	public static final String FIELD_VALIDATION = "validation";
	public static final String FIELD_SCAN_ID = "scanId";
	public static final String FIELD_STATE = "state";
	public static final String FIELD_TYPE = "type";
	public static final String FIELD_SCORE = "score";
	/**
	 * Evidence suffixes are appended to the validation type name; for each type, images[0] takes
	 * the first suffix of its pair and images[1] the second.
	 */
	public static final String LASER_LEFT_SUFIX_NAME = "-LEFT.jpg";
	public static final String LASER_RIGHT_SUFIX_NAME = "-RIGHT.jpg";
	public static final String KINEGRAM_ON_SUFIX_NAME = "-ON.jpg";
	public static final String KINEGRAM_OFF_SUFIX_NAME = "-OFF.jpg";
	public static final String FACE_NOW_SUFIX_NAME = "-NOW.jpg";
	public static final String FACE_DOCUMENT_SUFIX_NAME = "-DOCUMENT.jpg";
	/**
	 * Staging subfolder under the scan path where face-validation files are written before being
	 * copied to the scan folder.
	 */
	public static final String FACE_VALIDATION_BETA_FILES_FOLDER_NAME = "faceValidationData";
	/**
	 * Holds the timestamp of the newest face-validation request, so an older request finishing
	 * late does not overwrite newer results.
	 */
	public static final String TIMESTAMP_FACE_VALIDATION_FILE_NAME = "timestamp.txt";

	protected NorsaVioDetectorInterface norsaVioDetector;
	protected NorsaVioImageBuilder norsaVioImageBuilder;
	protected OpenCVUtils openCVUtils;

	/**
	 * Returns the first existing candidate, in this order: staged FACE_DOCUMENT.jpg, then
	 * FRONT.jpg, BACK.jpg and FACE_DOCUMENT.jpg directly under basePath; returns null if none
	 * exists. basePath is concatenated without a separator, so it must already end with one.
	 */
	private String getBestFaceDocumentImage(String basePath) {
		String bestImage = basePath + FACE_VALIDATION_BETA_FILES_FOLDER_NAME + File.separator
				+ NorsaVioImageType.FACE_DOCUMENT.toString() + ".jpg";

		if (!new File(bestImage).exists()) {
		 LOG.debug("getBestFaceDocumentImage (image not exists) --> " + bestImage);

			bestImage = basePath + NorsaVioImageType.FRONT.toString() + ".jpg";

			if (!new File(bestImage).exists()) {
			 LOG.debug("getBestFaceDocumentImage (image not exists) --> " + bestImage);

				bestImage = basePath + NorsaVioImageType.BACK.toString() + ".jpg";

				if (!new File(bestImage).exists()) {
				 LOG.debug("getBestFaceDocumentImage (image not exists) --> " + bestImage);

					bestImage = basePath + NorsaVioImageType.FACE_DOCUMENT.toString() + ".jpg";

					if (!new File(bestImage).exists()) {
					 LOG.error("getBestFaceDocumentImage (image not exists) --> " + bestImage);
						bestImage = null;
					}
				}
			}
		}
		return bestImage;
	}

	/**
	 * Any type whose name ends in "FACE" counts, so new face types are routed here without code
	 * changes.
	 */
	private boolean isFaceValidation(NorsaVioValidationType type) {
		return type != null && type.toString().endsWith("FACE");
	}
	/**
	 * Copies all three files before deleting anything, so the sources still exist if a copy step
	 * fails. The staged JSON is not deleted here; validateFace deletes it separately.
	 */
	private void moveImagesToDefinitiveFolder(String faceNowInputPath, String faceNowOdentityPath,
			String faceDocumentInputPath, String faceDocumentOdentityPath, String jsonResultInputPath, String jsonResultOdentityPath) {
		copyFile(faceNowInputPath, faceNowOdentityPath);
		copyFile(faceDocumentInputPath, faceDocumentOdentityPath);
		copyFile(jsonResultInputPath, jsonResultOdentityPath);

		deleteFile(faceNowInputPath);
		deleteFile(faceDocumentInputPath);
	}

	/**
	 * A null result writes nothing. fileName is given without extension and ".json" is appended. A
	 * null state or type throws NullPointerException through toString(). Write errors are only
	 * printed, so callers are not told the file is missing.
	 */
	private void saveResultNorsaVioValidationJSON(ResultNorsaVioValidation resultNorsaVioValidationJSON, String fileName){
		if (resultNorsaVioValidationJSON != null){

			JSONObject resultJSON = new JSONObject();

			resultJSON.put(ValidationService.FIELD_CODE, resultNorsaVioValidationJSON.getCode());
			resultJSON.put(ValidationService.FIELD_DESCRIPTION, resultNorsaVioValidationJSON.getDescription());

			JSONObject validationJSON = new JSONObject();

			validationJSON.put(ValidationService.FIELD_SCAN_ID, resultNorsaVioValidationJSON.getScanId());
			validationJSON.put(ValidationService.FIELD_STATE, resultNorsaVioValidationJSON.getState().toString());
			validationJSON.put(ValidationService.FIELD_SCORE, resultNorsaVioValidationJSON.getScore());
			validationJSON.put(ValidationService.FIELD_TYPE, resultNorsaVioValidationJSON.getType().toString());

			resultJSON.put(ValidationService.FIELD_VALIDATION, validationJSON);
			try (FileWriter fw = new FileWriter(fileName + JSON_EXTENSION)) {
				fw.write(resultJSON.toJSONString());
				fw.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * images must not be null because its length is read. Only indexes 0 and 1 of the three listed
	 * type families get file names; other indexes, other types and null entries are skipped. The
	 * video is saved only for kinegram and laser mark.
	 */
	private void saveValidationEvidences(String path, NorsaVioValidationType type, InputStream[] images, InputStream video){
		String fileName = null;
		for (int i=0;i<images.length;i++){
			fileName = null;
			if (isFaceValidation(type)){
				if (i==0){
					fileName = type.toString()+FACE_NOW_SUFIX_NAME;
				}else if (i==1){
					fileName = type.toString()+FACE_DOCUMENT_SUFIX_NAME;
				}
			}else if (NorsaVioValidationType.ESPIDCardV2_KINEGRAM == type){
				if (i==0){
					fileName = type.toString()+KINEGRAM_ON_SUFIX_NAME;
				}else if (i==1){
					fileName = type.toString()+KINEGRAM_OFF_SUFIX_NAME;
				}
			}else if (NorsaVioValidationType.ESPIDCardV2_LASER_MARK == type){
				if (i==0){
					fileName = type.toString()+LASER_LEFT_SUFIX_NAME;
				}else if (i==1){
					fileName = type.toString()+LASER_RIGHT_SUFIX_NAME;
				}
			}
			if (fileName != null && images[i] != null){
				saveFile(images[i], path, path+fileName);
			}
		}

		if (NorsaVioValidationType.ESPIDCardV2_KINEGRAM == type || NorsaVioValidationType.ESPIDCardV2_LASER_MARK == type){
			if (video != null){
				saveFile(video, path, path + type.toString() + VIDEO_EXTENSION);
			}
		}
	}

	private ResultNorsaVioValidation validateFace(String path, String domainId, String scanId, InputStream[] images, NorsaVioValidationType type, String timestamp) {

		String validationBetaFilesFolder = path + ValidationService.FACE_VALIDATION_BETA_FILES_FOLDER_NAME + File.separator;

		createFoldder(validationBetaFilesFolder);

		String pathTimestampFile = validationBetaFilesFolder + ValidationService.TIMESTAMP_FACE_VALIDATION_FILE_NAME;

		File fileTimestamp = new File(pathTimestampFile);

		// Timestamp.valueOf needs the JDBC format yyyy-mm-dd hh:mm:ss[.f]; a malformed incoming
		// timestamp throws IllegalArgumentException here, outside any try, and escapes the method.
		Timestamp currentTimestamp = Timestamp.valueOf(timestamp);

		// A stored value that is empty, equal to this request's, older, or unparseable is deleted
		// before this request writes its own. A newer stored value is left in place.
		if(fileTimestamp.exists()){
			String fileTimestampValue = readFile(pathTimestampFile);
			try {
				if (fileTimestampValue.isEmpty() || timestamp.equals(fileTimestampValue)
						|| currentTimestamp.after(Timestamp.valueOf(fileTimestampValue))){
					deleteFile(pathTimestampFile);
				}
			}catch (IllegalArgumentException e){
				deleteFile(pathTimestampFile);
			}
	    }

		writeFile(pathTimestampFile, timestamp);

		String betaNowPhotoImagePath = "";
		saveValidationEvidences(validationBetaFilesFolder, type, images, null);

		// This is where saveValidationEvidences stored images[0], the live face image.
		betaNowPhotoImagePath = validationBetaFilesFolder + type.toString() + FACE_NOW_SUFIX_NAME;
		String documentFacePhotoImagePath = getBestFaceDocumentImage(path);
		// Passed to matchingFace and later copied as the document-face evidence.
		String betaExtratedDocumentFacePhotoImagePath = validationBetaFilesFolder + NorsaVioImageType.FACE_DOCUMENT.toString()+".jpg";

		// Stays -1 when no document image exists, which leads to NOT_CHECKED below.
		double score = -1;

		if (documentFacePhotoImagePath != null){
			score = matchingFace(betaNowPhotoImagePath, documentFacePhotoImagePath, betaExtratedDocumentFacePhotoImagePath, domainId, scanId);
		}else{
			LOG.warn("["+timestamp+"] Cannot extract the best image of the document's user photo to perform the face matching, scanId = " + scanId);
		}

		ResultNorsaVioValidation resultNorsaVioValidationJSON = new ResultNorsaVioValidation("OK", "VALIDATE_SUCCESS");

		float scoreThreshold = getFaceMatchingThreshold(domainId);

		resultNorsaVioValidationJSON.setScanId(scanId);
		// Negative means no comparison was made. Otherwise the score is compared with the domain
		// threshold: with a threshold of 60, a score of 59.9 is NOT_VALID and 60 is VALID.
		if (score<0){
			resultNorsaVioValidationJSON.setState(NorsaVioValidationState.NOT_CHECKED);
		}else if (score<scoreThreshold){
			resultNorsaVioValidationJSON.setState(NorsaVioValidationState.NOT_VALID);
		}else{
			resultNorsaVioValidationJSON.setState(NorsaVioValidationState.VALID);
		}

		resultNorsaVioValidationJSON.setScore(score);
		resultNorsaVioValidationJSON.setType(type);

		//save validation result as a file json
		saveResultNorsaVioValidationJSON(resultNorsaVioValidationJSON, validationBetaFilesFolder+type.toString());

		String betaResultJsonPath = validationBetaFilesFolder+type.toString() + JSON_EXTENSION;

		String faceNowOdentityPath = path + type.toString() + FACE_NOW_SUFIX_NAME;
		String faceDocumentOdentityPath = path + type.toString() + FACE_DOCUMENT_SUFIX_NAME;
		String jsonResultOdentityPath = path + type.toString() + JSON_EXTENSION;

		//READ AND COMPARE THE LATEST TIMESTAMP
		if (fileTimestamp.exists()){
			String fileTimestampValue = readFile(pathTimestampFile);
			try {
				if (fileTimestampValue.isEmpty() || timestamp.equals(fileTimestampValue)
						|| currentTimestamp.after(Timestamp.valueOf(fileTimestampValue))){
					LOG.info("["+timestamp+"] Current timestamp is the lastest, moving files from the beta files folder.");
					moveImagesToDefinitiveFolder(betaNowPhotoImagePath, faceNowOdentityPath, betaExtratedDocumentFacePhotoImagePath, faceDocumentOdentityPath, betaResultJsonPath, jsonResultOdentityPath);
				}else{
					LOG.info("["+timestamp+"] Current timestamp is a previous timestamp, doing nothing");
				}
			}catch (IllegalArgumentException e){
				LOG.warn("["+timestamp+"] Error reading timestamp, so we will move files and we will use the current");
				moveImagesToDefinitiveFolder(betaNowPhotoImagePath, faceNowOdentityPath, betaExtratedDocumentFacePhotoImagePath, faceDocumentOdentityPath, betaResultJsonPath, jsonResultOdentityPath);
			}
			// The staged JSON is removed whether or not it was copied, so stale results do not
			// stay in the staging folder.
			deleteFile(betaResultJsonPath);
	    }else{
	    	LOG.error("["+timestamp+"] Fatal error: timestamp file does not exist!");
	    }

		return resultNorsaVioValidationJSON;
	}

	/**
	 * The score is computed by the caller; this method only grades it against a fixed threshold of
	 * 50, so 49.9 is NOT_VALID, 50 is VALID and negatives are NOT_CHECKED.
	 */
	private ResultNorsaVioValidation validateKinegramLaserMark(String path, String scanId, NorsaVioValidationType type, double score, InputStream[] images, InputStream video) {
		saveValidationEvidences(path, type, images, video);

		ResultNorsaVioValidation resultNorsaVioValidationJSON = new ResultNorsaVioValidation("OK", "VALIDATE_SUCCESS");

		float scoreThreshold = 50f;

		resultNorsaVioValidationJSON.setScanId(scanId);
		if (score<0){
			resultNorsaVioValidationJSON.setState(NorsaVioValidationState.NOT_CHECKED);
		}else if (score<scoreThreshold){
			resultNorsaVioValidationJSON.setState(NorsaVioValidationState.NOT_VALID);
		}else{
			resultNorsaVioValidationJSON.setState(NorsaVioValidationState.VALID);
		}

		resultNorsaVioValidationJSON.setScore(score);
		resultNorsaVioValidationJSON.setType(type);

		//save validation result as a file json
		saveResultNorsaVioValidationJSON(resultNorsaVioValidationJSON, path+type.toString());

		return resultNorsaVioValidationJSON;
	}

	/**
	 * No check is performed: once the video is saved, the result is VALID with score 0.
	 */
	private ResultNorsaVioValidation validateVideoRecording(String path, String scanId, NorsaVioValidationType type, InputStream video) {
		saveFile(video, path, path + type.toString() + VIDEO_EXTENSION);

		ResultNorsaVioValidation resultNorsaVioValidationJSON = new ResultNorsaVioValidation("OK", "VALIDATE_SUCCESS");

		resultNorsaVioValidationJSON.setScanId(scanId);
		resultNorsaVioValidationJSON.setState(NorsaVioValidationState.VALID);

		resultNorsaVioValidationJSON.setScore(0);
		resultNorsaVioValidationJSON.setType(type);

		//save validation result as a file json
		saveResultNorsaVioValidationJSON(resultNorsaVioValidationJSON, path+type.toString());

		return resultNorsaVioValidationJSON;
	}

	public void setNorsaVioDetector(NorsaVioDetectorInterface pNorsaVioDetector) {
		norsaVioDetector = pNorsaVioDetector;
	}

	public void setNorsaVioImageBuilder(NorsaVioImageBuilder pNorsaVioImageBuilder) {
		norsaVioImageBuilder = pNorsaVioImageBuilder;
	}

	public void setOpenCVUtils(OpenCVUtils pOpenCVUtils) {
	  openCVUtils = pOpenCVUtils;
	}

	/**
	 * The score string is parsed only for kinegram and laser mark; for those types a null or
	 * non-numeric score throws NumberFormatException. Other types, and a video recording without
	 * video, return the default-constructed result without writing any files.
	 */
	public ResultNorsaVioValidation validate(String path, String domainId, String scanId, NorsaVioValidationType type, String score,
			InputStream[] images, InputStream video, String timestamp) {

		ResultNorsaVioValidation validation = new ResultNorsaVioValidation();

		if (isFaceValidation(type)){
			validation = validateFace(path, domainId, scanId, images, type, timestamp);
		}else if (NorsaVioValidationType.ESPIDCardV2_KINEGRAM == type || NorsaVioValidationType.ESPIDCardV2_LASER_MARK == type){
			validation = validateKinegramLaserMark(path, scanId, type, Double.parseDouble(score), images, video);
		}else if (NorsaVioValidationType.VIDEO_RECORDING == type){
			if (video!=null){
				validation = validateVideoRecording(path, scanId, type, video);
			}
		}

		return validation;
	}

	/**
	 * Per-domain threshold that validateFace compares against the matchingFace score.
	 */
	abstract public float getFaceMatchingThreshold(String domain);
	/**
	 * A negative return tells validateFace that no comparison was made, and the result becomes
	 * NOT_CHECKED.
	 */
	abstract public double matchingFace(String betaNowPhotoImagePath, String documentFacePhotoImagePath,String betaExtratedDocumentFacePhotoImagePath, String domainId, String scanId);

}
