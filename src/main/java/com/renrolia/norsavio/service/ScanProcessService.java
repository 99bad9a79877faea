/*
 * Keeps scan-process records through ScanProcessDAO and reads each scan's result files from disk,
 * under a base path followed by the license or application id and then the scan id.
 * insertScanProcess creates a record, with its status taken from the operation mode. The timing
 * setters reload that record by scan id and write it back. getDocument and getDocumentExtended
 * join the database record with the document JSON and face-matching files, and the extended form
 * adds image and video URLs under NORSAVIO_BASE_PATH. Exports query the DAO, turn records and
 * documents into CSV by reflection, and deletion removes the database row before the scan's
 * folders. The DAOs come in through setters and must be set before any method that uses them.
 */
package com.renrolia.norsavio.service;

import com.renrolia.norsavio.api.NorsaVioDocumentFactory;
import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.api.NorsaVioOperationMode;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.api.NorsaVioValidationType;
import com.renrolia.norsavio.dao.ScanProcessDAO;
import com.renrolia.norsavio.dao.UserDAO;
import com.renrolia.norsavio.document.IDDocument;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import com.renrolia.norsavio.pojos.FaceMatching;
import com.renrolia.norsavio.pojos.ScanProcess;
import com.renrolia.norsavio.pojos.ScanProcessExported;
import com.renrolia.norsavio.pojos.result.FindDocumentsResult;
import com.renrolia.norsavio.pojos.result.GetDocumentResult;
import com.renrolia.norsavio.pojos.result.GetDocumentResultExtended;
import com.renrolia.norsavio.pojos.result.Result;
import com.renrolia.norsavio.pojos.result.ResultIDCard;
import com.renrolia.norsavio.pojos.result.ResultIdentityVerification;
import com.renrolia.norsavio.pojos.result.ResultNorsaVioValidation;
import com.renrolia.norsavio.pojos.result.ResultScanProcessValidation;
import com.renrolia.norsavio.pojos.result.StartScanResult;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ScanProcessService {

	public static final String CLASSIFICATION_SESSION_FOLDER_NAME = "classificationSessions";
	public static final String CLIENT_VERSION = "clientVersion";
	public static final String CSV_SEPARATOR = ";";
	/**
	 * Detection-session folders sit beside the scan folders as path +
	 * applicationId/detectionSessions/scanId, and deleteScanProcessFromSystem removes them along
	 * with the scan.
	 */
	public static final String DETECTION_SESSION_FOLDER_NAME = "detectionSessions";
	public static final String EVIDENCE_NAME = "evidence";
	public static final String EXPORT_CSV = "CSV";
	/**
	 * Both suffixes are added to the VIDEO_LIVENESS name to form a video file name, and
	 * videoExists adds ".mp4" to it, giving names such as VIDEO_LIVENESS +
	 * "VideoPreprocessed.mp4".
	 */
	public static final String IDENTITY_VERIFICATION_PREPROCESSED_VIDEO_SUFIX = "VideoPreprocessed";
	public static final String IDENTITY_VERIFICATION_VIDEO_SUFIX = "Video";
	/**
	 * URL prefix for images and videos. A URL is formed as prefix + separator + scanId + "images"
	 * or "evidence" + file name, not as a file path.
	 */
	public static final String NORSAVIO_BASE_PATH = "/norsavio";
	/**
	 * Semicolons and commas in the client version become spaces, both on insert and on export, so
	 * the value can't break a CSV cell; "1.2;beta,x" becomes "1.2 beta x".
	 */
	public static final String REPLACEMENT_REGEX = "[;,]";
	public static final String SUSPICIOUS_DEVICES_DETECTION_SESSION_FOLDER_NAME = "suspiciousDevicesDetectionSessions";

	static final Logger LOG = LoggerFactory.getLogger(ScanProcessService.class);

	/**
	 * Set through setScanProcessDAO. Most public methods call it directly, so a missing DAO
	 * surfaces as a NullPointerException on first use.
	 */
	protected ScanProcessDAO scanProcessDAO;
	protected UserDAO userDAO;

	public long countScanProcesses(String documentType, List<String> licenseIds) {
		return this.scanProcessDAO.count(documentType, licenseIds);
	}

	/**
	 * The database row is deleted before the folders. The returned Result comes only from the
	 * folder removal, so a row can be gone while the result is ERROR because its folder was
	 * missing. With empty ids or an unknown scan, nothing is touched.
	 */
	public Result deleteDocument(String applicationId, String scanId, String path) {

		Result result;
		if (applicationId != null && applicationId.length() > 0 && scanId != null && scanId.length() > 0) {
			ScanProcess scanProcess = this.scanProcessDAO.getScanProcessByScanId(scanId);
			if (scanProcess != null) {
				LOG.info("Deleting scan process " + scanId + " from data base");

				this.scanProcessDAO.delete(scanProcess);
				result = deleteScanProcessFromSystem(applicationId, scanId, path);
			} else {
				result = new Result("ERROR", "ERROR_SCAN_ID_DOES_NOT_EXIST");
			}
		} else {
			result = new Result("ERROR", "ERROR_SCAN_ID_DOES_NOT_EXIST");
		}

		return result;
	}

	/**
	 * Depth-first, because File.delete removes only empty directories, so the children must go
	 * before their folder. Return values are ignored, and a file that can't be deleted leaves its
	 * parent in place. listFiles gives null for a non-directory or on I/O error, and then only the
	 * folder itself is tried.
	 */
	private static void deleteFolder(File folder) {
		File[] files = folder.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isDirectory()) {
					deleteFolder(f);
				} else {
					f.delete();
				}
			}
		}
		folder.delete();
	}

	public Result deleteScanProcessFromSystem(String applicationId, String scanId, String path) {

		Result result;

		if (!StringUtils.isEmpty(path)) {
			// path is used as a raw prefix with no separator added, so it must end with one. For
			// example "/data/" + "app1" + "/" + "scan9" + "/".
			File scanProcessFolder = new File(path + applicationId + File.separator + scanId + File.separator);
			LOG.info("Trying to delete NorsaVio sample directory = " + scanProcessFolder.getAbsolutePath());
			if (scanProcessFolder.exists() && scanProcessFolder.isDirectory()) {
				deleteFolder(scanProcessFolder);
				result = new Result("OK", "DELETE_DOCUMENT_SUCCESS");
			} else {
				result = new Result("ERROR", "ERROR_SCAN_ID_DOES_NOT_EXIST");
			}
			// The detection-session folder is tried whatever happened to the scan folder, and its
			// absence only logs. It never changes the result.
			File scanDetectionSessionFolder = new File(
					path + applicationId + File.separator + DETECTION_SESSION_FOLDER_NAME + File.separator + scanId + File.separator);
			LOG.info("Trying to delete NorsaVio detectionSession directory = " + scanDetectionSessionFolder.getAbsolutePath());
			if (scanDetectionSessionFolder.exists() && scanDetectionSessionFolder.isDirectory()) {
				deleteFolder(scanDetectionSessionFolder);
			} else {
				LOG.debug("NorsaVio detectionSession directory not exists = " + scanDetectionSessionFolder.getAbsolutePath());
			}
		} else {
			result = new Result("ERROR", "ERROR_SCAN_ID_DOES_NOT_EXIST");
		}

		return result;
	}

	/**
	 * The list must be non-null. deleteInBatch returns the count of rows marked: a negative count
	 * means the database failed, and a smaller count means a partial update. For example, 10
	 * requested and 7 returned logs 3 not updated.
	 */
	public void deleteScanProcesses(List<ScanProcess> scanProcessesToDelete) {
		if (!scanProcessesToDelete.isEmpty()) {
			LOG.info(String.format("A total of %s scan processes are going to be marked as deleted in database in batch", scanProcessesToDelete.size()));
			int result = this.scanProcessDAO.deleteInBatch(scanProcessesToDelete);
			if (result >= 0) {
				if (result == scanProcessesToDelete.size()) {
					LOG.debug(String.format("All %s scan processes have been marked as deleted successfully", result));
				} else {
					LOG.debug(String.format("Not all %s scan processes have been marked as deleted, %s processes could not be updated", scanProcessesToDelete.size(), scanProcessesToDelete.size() - result));
				}
			} else {
				LOG.warn("The update process of the %s scan processes could not be performed successfully, a problem appeared with the database");
			}
		} else {
			LOG.info("There are not scan processes to delete in batch");
		}
	}

	/**
	 * Dates use the pattern yyyyMMddHHmmss, and a null bound is passed to the DAO as null. Only a
	 * null format or exactly "CSV" exports; contentEquals is case-sensitive, so "csv" yields "".
	 */
	public String exportScanProcessBetweenDates(String applicationId, String documentType, String startDate, String endDate, String format, String status,
			String path) {
		Timestamp fromTimestamp = null;
		Timestamp toTimestamp = null;
		// A date that fails to parse exports nothing, as an unknown format does.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			if (startDate != null) {
				Date dateFrom = sdf.parse(startDate);
				fromTimestamp = new Timestamp(dateFrom.getTime());
			} else {
				fromTimestamp = null;
			}
			if (endDate != null) {
				Date dateTo = sdf.parse(endDate);
				toTimestamp = new Timestamp(dateTo.getTime());
			}
		} catch (Exception e) {
			return "";
		}

		List<ScanProcess> scanProcesses = this.scanProcessDAO.findScanProcessBetweenDates(applicationId, fromTimestamp, toTimestamp, documentType, status);
		if ((format == null) || format.contentEquals(EXPORT_CSV)) {
			return exportScanProcessesToCSV(scanProcesses, path);
		}
		return "";
	}

	/**
	 * Any exception from the query is logged and an empty list returned, so callers can't tell a
	 * failure from no matches. A null toDate passes a null bound.
	 */
	public List<ScanProcess> findIncompleteScan(String applicationId, Date toDate, boolean onlyPendingStatus) {
		Timestamp toTimestamp = null;
		List<ScanProcess> scanProcesses = new ArrayList<>();
		try {
			if (toDate != null) {
				toTimestamp = new Timestamp(toDate.getTime());
			}

			scanProcesses = this.scanProcessDAO.findIncompleteScan(applicationId, toTimestamp, onlyPendingStatus);
		} catch (Exception e) {
			LOG.warn("There was an error getting incomplete scans", e);
		}

		return scanProcesses;
	}

	/**
	 * Like the export, but with day-only dates (yyyyMMdd, parsed to midnight local time) and no
	 * status filter. A bad date returns ERROR_WRONG_DATE_FORMAT with no scan ids, instead of
	 * querying.
	 */
	public FindDocumentsResult findScanProcessBetweenDates(String applicationId, String documentType, String startDate, String endDate) {
		FindDocumentsResult findDocumentResult = new FindDocumentsResult();
		findDocumentResult.setCode("OK");
		findDocumentResult.setDescription("FIND_DOCUMENTS_SUCCESS");

		Timestamp fromTimestamp = null;
		Timestamp toTimestamp = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			if (startDate != null) {
				Date dateFrom = sdf.parse(startDate);
				fromTimestamp = new Timestamp(dateFrom.getTime());
			} else {
				fromTimestamp = null;
			}
			if (endDate != null) {
				Date dateTo = sdf.parse(endDate);
				toTimestamp = new Timestamp(dateTo.getTime());
			}
		} catch (Exception e) {
			findDocumentResult.setCode("ERROR");
			findDocumentResult.setDescription("ERROR_WRONG_DATE_FORMAT");
			return findDocumentResult;
		}

		List<ScanProcess> scanProcesses = this.scanProcessDAO.findScanProcessBetweenDates(
				applicationId, fromTimestamp, toTimestamp, documentType, null);
		for (ScanProcess scanProcess : scanProcesses) {
			findDocumentResult.getScanIds().add(scanProcess.getScanId());
		}

		return findDocumentResult;
	}

	/**
	 * A null record yields ERROR_SCAN_ID_DOES_NOT_EXIST. Otherwise the result is basic or
	 * extended, depending on whether the scan is complete.
	 */
	public GetDocumentResult getDocument(ScanProcess scanProcess, String path) {
		if (scanProcess != null) {
			return createGetDocumentResult(scanProcess, path);
		} else {
			GetDocumentResult getDocumentResult = new GetDocumentResult();
			getDocumentResult.setCode("ERROR");
			getDocumentResult.setDescription("ERROR_SCAN_ID_DOES_NOT_EXIST");
			return getDocumentResult;
		}
	}

	/**
	 * A null id returns null without reaching the DAO.
	 */
	public ScanProcess getDocumentByScanId(String scanId) {
		if (scanId != null) {
			return this.scanProcessDAO.getScanProcessByScanId(scanId);
		} else {
			return null;
		}
	}

	/**
	 * Builds the base result, then, only when it came back extended (complete scan) with a parsed
	 * document, adds image URLs, video-liveness data and the validation summary. A complete scan
	 * whose document JSON yielded nothing is turned into ERROR_SCAN_ID_DOES_NOT_EXIST. An
	 * incomplete scan returns the basic result unchanged.
	 */
	public GetDocumentResult getDocumentExtended(String scanId, String path) {
		GetDocumentResult getDocumentResult;
		ScanProcess scanProcess = this.scanProcessDAO.getScanProcessByScanId(scanId);
		if (scanProcess != null) {
			getDocumentResult = createGetDocumentResult(scanProcess, path);
		} else {
			getDocumentResult = new GetDocumentResult();
			getDocumentResult.setCode("ERROR");
			getDocumentResult.setDescription("ERROR_SCAN_ID_DOES_NOT_EXIST");
			return getDocumentResult;
		}
		if (getDocumentResult instanceof GetDocumentResultExtended) {
			GetDocumentResultExtended getDocumentResulExtended = (GetDocumentResultExtended) getDocumentResult;
			IDDocument idDocument = getDocumentResulExtended.getDocument();
			if (idDocument != null) {
				getDocumentResulExtended.setImages(getURLImages(NORSAVIO_BASE_PATH, path, scanProcess.getLicenseId(), scanId, idDocument.getDocumentType()));
				// The liveness JSON is read only when the liveness video exists. Its face score
				// then replaces the score set from the face files in createGetDocumentResult.
				String urlVideoLiveness = getURLVideoLiveness(NORSAVIO_BASE_PATH, path, scanProcess.getLicenseId(), scanId);
				if (urlVideoLiveness != null) {
					// This path has no separator between path and licenseId, so path must end with
					// one.
					ResultIdentityVerification resultIdentityVerification = getResultIdentityVerificationByJSON(
							path + scanProcess.getLicenseId() + File.separator + scanProcess.getScanId() + File.separator);
					resultIdentityVerification.setVideo(urlVideoLiveness);
					getDocumentResulExtended.setIdentityVerification(resultIdentityVerification);

					getDocumentResulExtended.getDocument().setValidationFacialMatchingScore(
							getFaceMatchingScoreFromVideoVerificationResult(resultIdentityVerification).getFaceMatchingScore());

					String urlPreprocessedVideoLiveness = getURLPreprocessedVideoLiveness(NORSAVIO_BASE_PATH, path,
							scanProcess.getLicenseId(), scanId);
					if (urlPreprocessedVideoLiveness != null) {
						resultIdentityVerification.setPreprocessedVideo(urlPreprocessedVideoLiveness);
					}
				}
				// Validation data is added only when a validation matrix was used (count above
				// zero). The document is then reread from disk and passed to
				// validateScanProcessWithMatrix for the list of failed checks.
				if (validationProcessWasPerformed(scanProcess, scanId)) {

					ResultScanProcessValidation resultScanProcessValidation = new ResultScanProcessValidation();

					if (validationProcessWasPerformed(scanProcess, scanProcess.getScanId())) {
						resultScanProcessValidation.setEnabledProcess(true);
						String scanProcessValidationResult = scanProcess.isValidProcess() ? NorsaVioValidationState.VALID.toString()
								: NorsaVioValidationState.NOT_VALID.toString();
						resultScanProcessValidation.setScanProcessValidationResult(scanProcessValidationResult);

						IDDocument iDDocument = this.getIDDocumentByJSON(scanProcess, path);
						List<String> failedValidations = validateScanProcessWithMatrix(scanProcess, iDDocument, path);
						resultScanProcessValidation.setScanProcessFailedValidations(failedValidations);
					}

					getDocumentResulExtended.setResultScanProcessValidation(resultScanProcessValidation);
				}
			} else {
				getDocumentResult = new GetDocumentResult();
				getDocumentResult.setCode("ERROR");
				getDocumentResult.setDescription("ERROR_SCAN_ID_DOES_NOT_EXIST");
			}
		}
		return getDocumentResult;
	}

	/**
	 * Adds a trailing separator to path when missing, so "/data" becomes "/data/".
	 * NorsaVioDocumentType.valueOf throws IllegalArgumentException when the stored type doesn't
	 * name a constant.
	 */
	public IDDocument getIDDocumentByJSON(ScanProcess scanProcess, String path) {
		if (!path.endsWith(File.separator)) {
			path = path + File.separator;
		}
		IDDocument iDCard = getIDCardByJSON(path + scanProcess.getLicenseId() + File.separator + scanProcess.getScanId() + File.separator,
				NorsaVioDocumentType.valueOf(scanProcess.getDocumentType()), null);
		if (iDCard != null) {
			iDCard.setValidationFacialMatchingScore(getFacialMatchingScore(scanProcess, path).getFaceMatchingScore());
		}

		return iDCard;
	}

	/**
	 * Reads path + applicationId/scanId/<type>.json. path must end with a separator, and a null
	 * return means the file could not be read or parsed.
	 */
	public ResultNorsaVioValidation getNorsaVioValidation(String path, String applicationId, String scanId, String norsaVioValidationType) {
		return jsonESIDCardV2ValidationReader(path + applicationId + File.separator + scanId + File.separator + norsaVioValidationType + ".json");
	}

	/**
	 * A null baseUrl gives an empty list. Here a separator is placed between path and licenseId,
	 * unlike most other path builders in this class. Document images are listed by type name
	 * without extension, while the validation images keep their ".jpg".
	 */
	public List<String> getURLImages(String baseUrl, String path, String licenseId, String scanId, NorsaVioDocumentType documentType) {
		List<String> urlImages = new ArrayList<String>();
		if (baseUrl != null) {
			String licensePath = path + File.separator + licenseId;
			for (NorsaVioImageType imageType : NorsaVioDocumentFactory.getAvailableImages(documentType)) {
				if (imageExists(licensePath, scanId, imageType.toString())) {
					urlImages.add(baseUrl + File.separator + scanId + File.separator + "images" + File.separator + imageType);
				}
			}

			// images produced by the kinegram and laser mark validations
			List<String> validationImages = new ArrayList<String>();
			// Four fixed names from the two validation types: kinegram ON/OFF and laser mark
			// LEFT/RIGHT. Each is listed only if its file exists in the scan folder.
			NorsaVioValidationType kinegramType = NorsaVioValidationType.ESPIDCardV2_KINEGRAM;
			validationImages.add(kinegramType + "-ON.jpg");
			validationImages.add(kinegramType + "-OFF.jpg");
			NorsaVioValidationType laserMarkType = NorsaVioValidationType.ESPIDCardV2_LASER_MARK;
			validationImages.add(laserMarkType + "-LEFT.jpg");
			validationImages.add(laserMarkType + "-RIGHT.jpg");
			for (String validationImage : validationImages) {
				if (imageExists(licensePath, scanId, validationImage)) {
					urlImages.add(baseUrl + File.separator + scanId + File.separator + "images" + File.separator + validationImage);
				}
			}
		}
		return urlImages;
	}

	/**
	 * Returns null when baseUrl is null or the preprocessed liveness .mp4 is absent, and
	 * getDocumentExtended then leaves preprocessedVideo unset.
	 */
	public String getURLPreprocessedVideoLiveness(String baseUrl, String path, String licenseId, String scanId) {
		String videoName = NorsaVioValidationType.VIDEO_LIVENESS.toString() + IDENTITY_VERIFICATION_PREPROCESSED_VIDEO_SUFIX;
		if (baseUrl != null) {
			if (videoExists(path + File.separator + licenseId, scanId, videoName)) {
				return baseUrl + File.separator + scanId + File.separator + EVIDENCE_NAME + File.separator + videoName;
			}
		}
		return null;
	}

	public String getURLVideoLiveness(String baseUrl, String path, String licenseId, String scanId) {
		String videoName = NorsaVioValidationType.VIDEO_LIVENESS.toString() + IDENTITY_VERIFICATION_VIDEO_SUFIX;
		if (baseUrl != null) {
			if (videoExists(path + File.separator + licenseId, scanId, videoName)) {
				return baseUrl + File.separator + scanId + File.separator + EVIDENCE_NAME + File.separator + videoName;
			}
		}
		return null;
	}

	/**
	 * A scan id already present gives MSG_ERROR_SCAN_PROCESS_ALREADY_STARTED and inserts nothing.
	 * The DAO's insert returning 0 is taken as success. When scanId is null, the id reported back
	 * is whatever the new ScanProcess holds after the insert.
	 */
	public StartScanResult insertScanProcess(long scanStarTime, String operationModeId, String applicationId, String clientVersion, String documentType, String scanId) {
		StartScanResult startScanResult = new StartScanResult();
		if (this.scanProcessDAO.getScanProcessByScanId(scanId, true) == null) {
			ScanProcess scanProcess = new ScanProcess();
			scanProcess.setDocumentType(documentType);
			scanProcess.setStatus(getStatusByOperationMode(operationModeId));
			// Stores the start time in milliseconds as a Timestamp.
			scanProcess.setScanTime(new Timestamp(new Date(scanStarTime).getTime()));
			scanProcess.setOperationMode(operationModeId);
			scanProcess.setLicenseId(applicationId);
			// A null client version is stored as "", and any other value is stored with separators
			// replaced.
			if (clientVersion == null) {
				clientVersion = "";
			} else {
				clientVersion = clientVersion.replaceAll(REPLACEMENT_REGEX, " ");
			}
			scanProcess.setClientVersion(clientVersion);
			if (scanId != null) {
				scanProcess.setScanId(scanId);
			}

			if (this.scanProcessDAO.insert(scanProcess) == 0) {
				startScanResult.setCode("OK");
				startScanResult.setDescription("START_SCAN_SUCCESS");
				startScanResult.setScanId(scanProcess.getScanId());
			} else {
				startScanResult.setCode("ERROR");
				startScanResult.setDescription("ERROR_START_SCAN_FAILED");
			}
		} else {
			startScanResult.setCode("ERROR");
			startScanResult.setDescription("MSG_ERROR_SCAN_PROCESS_ALREADY_STARTED");
		}

		return startScanResult;
	}

	/**
	 * A null record is looked up by scanId. Valid means the process was flagged valid and at least
	 * one validation matrix was used.
	 */
	public boolean isValidScanProcess(ScanProcess scanProcess, String scanId) {
		if (scanProcess == null) {
			scanProcess = getDocumentByScanId(scanId);
		}
		return scanProcess.isValidProcess() && scanProcess.getUsedValidationMatrix() > 0;
	}

	public FindDocumentsResult listScanProcesses(String documentType, List<String> licenseIds) {
		FindDocumentsResult findDocumentsResult = new FindDocumentsResult();
		findDocumentsResult.setCode("OK");
		findDocumentsResult.setDescription("FIND_DOCUMENTS_SUCCESS");

		for (ScanProcess scanProcess : this.scanProcessDAO.listScanProcessesByDocumentType(documentType, licenseIds)) {
			findDocumentsResult.getScanIds().add(scanProcess.getScanId());
		}

		return findDocumentsResult;
	}

	public void setScanProcessDAO(ScanProcessDAO scanProcessDAO) {
		this.scanProcessDAO = scanProcessDAO;
	}

	/**
	 * Unknown scan ids are ignored silently, as in the other per-scan updates below.
	 */
	public void setScanTimeBack(String scanId, long scanTime) {
		ScanProcess scanProcess = this.scanProcessDAO.getScanProcessByScanId(scanId, true);
		if (scanProcess != null) {
			scanProcess.setScanTimeBack(scanTime);
			this.scanProcessDAO.update(scanProcess);
		}
	}

	public void setScanTimeFront(String scanId, long scanTimeFront) {
		ScanProcess scanProcess = this.scanProcessDAO.getScanProcessByScanId(scanId, true);
		if (scanProcess != null) {
			scanProcess.setScanTimeFront(scanTimeFront);
			this.scanProcessDAO.update(scanProcess);
		}
	}

	public void setUserDAO(UserDAO userDAO) {
		this.userDAO = userDAO;
	}

	public ScanProcess updateProcessFaceMatchingResult(String scanId, String result) {
		ScanProcess scanProcess = this.scanProcessDAO.getScanProcessByScanId(scanId, true);
		if (scanProcess != null) {
			scanProcess.setFaceMatchingResult(result);
			this.scanProcessDAO.update(scanProcess);
		}
		return scanProcess;
	}

	public void updateScanProcess(ScanProcess scanProcess) {
		this.scanProcessDAO.update(scanProcess);
	}

	/**
	 * OCR time accumulates across calls: 1200 ms stored plus a call with 300 gives 1500.
	 */
	public void updateScanProcessOCRTime(String scanId, long time) {
		ScanProcess scanProcess = this.scanProcessDAO.getScanProcessByScanId(scanId, true);
		if (scanProcess != null) {
			scanProcess.setScanTimeOCR(scanProcess.getScanTimeOCR() + time);
			this.scanProcessDAO.update(scanProcess);
		}
	}

	/**
	 * The current time is taken before the lookup, and the elapsed time is added to the stored
	 * total. A start 2500 ms earlier adds 2500.
	 */
	public void updateTotalProcessTime(String scanId, long startTotalScanTime) {
		long currentTime = System.currentTimeMillis();
		ScanProcess scanProcess = this.scanProcessDAO.getScanProcessByScanId(scanId, true);
		if (scanProcess != null) {
			scanProcess.setScanTimeTotal(scanProcess.getScanTimeTotal() + (currentTime - startTotalScanTime)); // difference of time
			this.scanProcessDAO.update(scanProcess);
		}
	}

	/**
	 * Values come from the exported record's own declared fields, in declaration order, and each
	 * cell is followed by the separator even when reading fails. An IllegalArgumentException
	 * leaves the cell empty without a log. A null document still writes one separator per document
	 * column, so every row has the same column count.
	 */
	private String composeCSVRow(ScanProcessExported scanProcess, IDDocument iDCard, List<Field> documentFields) {

		StringBuilder csvRowBuilder = new StringBuilder();
		List<Field> processFields = Arrays.asList(scanProcess.getClass().getDeclaredFields());

		for (Field field : processFields) {
			try {
				field.setAccessible(true);
				String formattedValue = getFormattedValue(scanProcess, field);
				csvRowBuilder.append(formattedValue);
			} catch (IllegalArgumentException ae) {
				// ignored
			} catch (Exception e) {
				LOG.warn("Error including " + field.getName() + " value in CSV: " + e.getMessage());
			}
			csvRowBuilder.append(CSV_SEPARATOR);
		}
		if (iDCard != null) {
			for (Field field : documentFields) {
				try {
					field.setAccessible(true);
					csvRowBuilder.append(field.get(iDCard) != null ? field.get(iDCard) : "");
				} catch (IllegalArgumentException ae) {
					// ignored
				} catch (Exception e) {
					LOG.warn("Error including " + field.getName() + " value in CSV: " + e.getMessage());
				}
				csvRowBuilder.append(CSV_SEPARATOR);
			}
		} else {
			for (int i = 0; i < documentFields.size(); i++) {
				csvRowBuilder.append(CSV_SEPARATOR);
			}
		}

		return csvRowBuilder.toString();

	}

	/**
	 * Header names are the ScanProcessExported fields, superclass first, then the document
	 * columns. Each name is followed by the separator, and the line ends with "\n".
	 */
	private String composeCSVTitle(List<Field> documentFields) {

		List<Field> scanProcessFields = getInheritedDeclaredFields(ScanProcessExported.class, null);
		scanProcessFields.addAll(documentFields);

		StringBuilder csvTileBuilder = new StringBuilder();
		for (Field field : scanProcessFields) {
			csvTileBuilder.append(field.getName());
			csvTileBuilder.append(CSV_SEPARATOR);
		}
		csvTileBuilder.append("\n");

		return csvTileBuilder.toString();

	}

	/**
	 * Only a complete scan becomes a GetDocumentResultExtended that wraps the basic fields. Its
	 * document is set only when the JSON produced one, together with the face-matching score.
	 */
	private GetDocumentResult createGetDocumentResult(ScanProcess scanProcess, String path) {

		GetDocumentResult getDocumentResult = new GetDocumentResult();
		getDocumentResult.setCode("OK");
		getDocumentResult.setDescription("GET_DOCUMENT_SUCCESS");
		getDocumentResult.setScanId(scanProcess.getScanId());
		getDocumentResult.setDocumentType(scanProcess.getDocumentType());
		getDocumentResult.setStatus(scanProcess.getStatus());
		getDocumentResult.setLicenseId(scanProcess.getLicenseId());
		getDocumentResult.setClientVersion(scanProcess.getClientVersion());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		getDocumentResult.setScanTime(dateFormat.format(scanProcess.getScanTime()));

		if (scanProcess.isComplete()) {
			NorsaVioDocumentType documentType = NorsaVioDocumentType.getNorsaVioDocumentType(scanProcess.getDocumentType());
			// Here a separator is inserted between path and licenseId, unlike the face-score
			// lookups that receive the same path.
			IDDocument iDCard = getIDCardByJSON(
					path + File.separator + scanProcess.getLicenseId() + File.separator + scanProcess.getScanId() + File.separator,
					documentType, null);

			GetDocumentResultExtended getDocumentResultExtended = new GetDocumentResultExtended(getDocumentResult);
			if (iDCard != null) {
				FaceMatching faceMatchingScore = getFacialMatchingScore(scanProcess, path);
				getDocumentResultExtended.setDocument(iDCard, faceMatchingScore.getFaceMatchingScore());
			}
			getDocumentResult = getDocumentResultExtended;
		}

		return getDocumentResult;
	}

	/**
	 * scanProcessesExported and iDDocuments are filled in step, with null added for scans that
	 * have no document, so index i in both refers to the same scan. Rows are joined by "\n" with
	 * none after the last. An empty input yields only the header.
	 */
	private String exportScanProcessesToCSV(List<ScanProcess> scanProcesses, String path) {
		StringBuilder csvFile = new StringBuilder();

		List<ScanProcessExported> scanProcessesExported = new ArrayList<ScanProcessExported>();
		List<IDDocument> iDDocuments = new ArrayList<IDDocument>();
		if (!scanProcesses.isEmpty()) {
			for (ScanProcess scanProcess : scanProcesses) {
				ScanProcessExported exportedScanProcess = new ScanProcessExported(scanProcess);
				IDDocument document = null;
				if (scanProcess.isComplete()) {
					NorsaVioDocumentType documentType = NorsaVioDocumentType.getNorsaVioDocumentType(scanProcess.getDocumentType());
					document = getIDCardByJSON(
							path + scanProcess.getLicenseId() + File.separator + scanProcess.getScanId() + File.separator,
							documentType, null);

				}

				scanProcessesExported.add(exportedScanProcess);
				if (document != null) {
					FaceMatching faceMatching = getFacialMatchingScore(scanProcess, path);
					document.setValidationFacialMatchingScore(faceMatching.getFaceMatchingScore());
					// A face result still NOT_CHECKED is filled from the files when a score above
					// -1 was found, the value -1 meaning no score.
					if (exportedScanProcess.getFaceMatchingResult().equalsIgnoreCase(NorsaVioValidationState.NOT_CHECKED.toString())
							&& (faceMatching.getFaceMatchingScore() > -1)) {
						exportedScanProcess.setFaceMatchingResult(faceMatching.getFaceMatchingValidation().toString());
					}
				}
				iDDocuments.add(document);
			}
		}

		List<Field> iDDocumentsFields = getDocumentFieldsToExport(iDDocuments);
		csvFile.append(composeCSVTitle(iDDocumentsFields));

		for (int i = 0; i < scanProcessesExported.size(); i++) {
			csvFile.append(composeCSVRow(scanProcessesExported.get(i), iDDocuments.get(i), iDDocumentsFields));
			if (i < scanProcessesExported.size() - 1) {
				csvFile.append("\n");
			}
		}

		return csvFile.toString();
	}

	/**
	 * Builds the union of fields over all non-null documents, in first-seen order and without
	 * duplicates. Documents of different classes therefore widen every row. Names in
	 * getNotNeededDocumentFieldsToReturn are left out.
	 */
	private List<Field> getDocumentFieldsToExport(List<IDDocument> iDDocuments) {
		List<Field> iDDocumentsFields = new ArrayList<Field>();
		for (IDDocument iDDocument : iDDocuments) {
			if (iDDocument != null) {
				List<Field> iDDocumentClassFields = getInheritedDeclaredFields(iDDocument.getClass(), null);

				for (Field iDDocumentclassField : iDDocumentClassFields) {
					if (!iDDocumentsFields.contains(iDDocumentclassField) && !getNotNeededDocumentFieldsToReturn().contains(iDDocumentclassField.getName())) {
						iDDocumentsFields.add(iDDocumentclassField);
					}
				}

			}
		}
		return iDDocumentsFields;
	}

	/**
	 * Reads "faceMatching" from the scores and validations maps. A Double or Long score is used as
	 * is, and anything else counts as 0. Scores from 0 to 1 are turned into percentages, so 0.87
	 * becomes 87.0, while 87 stays 87. A null result or null scores gives -1 with NOT_CHECKED.
	 */
	private FaceMatching getFaceMatchingScoreFromVideoVerificationResult(ResultIdentityVerification resultIdentityVerification) {
		FaceMatching faceMatching = new FaceMatching();
		double faceMatchingScore;
		NorsaVioValidationState norsaVioValidationState = NorsaVioValidationState.NOT_CHECKED;
		if (resultIdentityVerification != null && resultIdentityVerification.getScores() != null) {
			Object faceMatchingScoreObject = resultIdentityVerification.getScores().get("faceMatching");
			String norsaVioValidationStateString = (String) resultIdentityVerification.getValidations().get("faceMatching");

			norsaVioValidationState = NorsaVioValidationState.getNorsaVioValidationState(norsaVioValidationStateString);

			if (faceMatchingScoreObject instanceof Double) {
				faceMatchingScore = (double) faceMatchingScoreObject;
			} else if (faceMatchingScoreObject instanceof Long) {
				faceMatchingScore = (long) faceMatchingScoreObject;
			} else {
				faceMatchingScore = 0.0;
			}

			// between 0 and 1 -> is a %
			if (faceMatchingScore >= 0.0 && faceMatchingScore <= 1.0) {
				faceMatchingScore *= 100.0;
			}
		} else {
			faceMatchingScore = -1.0;
		}

		faceMatching.setFaceMatchingScore(faceMatchingScore);
		faceMatching.setFaceMatchingValidation(norsaVioValidationState);

		return faceMatching;
	}

	/**
	 * Each candidate file is looked for under path + licenseId/scanId, so path must end with a
	 * separator.
	 */
	private FaceMatching getFacialMatchingScore(ScanProcess scanProcess, String path) {
		FaceMatching faceMatching = new FaceMatching();

		String scanId = scanProcess.getScanId();
		String documentType = scanProcess.getDocumentType();
		// The first file found wins: FACE.json, then <documentType>_FACE.json, then the video
		// liveness result. With none of them, or a face file that can't be read, the default
		// FaceMatching is returned.
		if (new File(path + scanProcess.getLicenseId() + File.separator + scanId + File.separator + NorsaVioValidationType.FACE + ".json").exists()) {
			ResultNorsaVioValidation norsaVioValidation = getNorsaVioValidation(path, scanProcess.getLicenseId(), scanId, NorsaVioValidationType.FACE.toString());
			if (norsaVioValidation != null) {
				faceMatching.setFaceMatchingScore(norsaVioValidation.getScore());
				faceMatching.setFaceMatchingValidation(norsaVioValidation.getState());
			}
		} else if (new File(path + scanProcess.getLicenseId() + File.separator + scanId + File.separator + documentType + "_" + NorsaVioValidationType.FACE.toString() + ".json")
				.exists()) {
			ResultNorsaVioValidation norsaVioValidation = getNorsaVioValidation(path, scanProcess.getLicenseId(), scanId, documentType + "_" + NorsaVioValidationType.FACE.toString());
			if (norsaVioValidation != null) {
				faceMatching.setFaceMatchingScore(norsaVioValidation.getScore());
				faceMatching.setFaceMatchingValidation(norsaVioValidation.getState());
			}
		} else if (new File(path + scanProcess.getLicenseId() + File.separator + scanId + File.separator + NorsaVioValidationType.VIDEO_LIVENESS + ".json").exists()) {
			ResultIdentityVerification resultIdentityVerification = getResultIdentityVerificationByJSON(
					path + scanProcess.getLicenseId() + File.separator + scanProcess.getScanId() + File.separator);

			faceMatching = getFaceMatchingScoreFromVideoVerificationResult(resultIdentityVerification);

		}
		return faceMatching;
	}

	/**
	 * A null value becomes an empty cell. Only the clientVersion field has separators replaced,
	 * matching what insertScanProcess stores.
	 */
	private String getFormattedValue(ScanProcessExported scanProcess, Field field) throws IllegalAccessException {
		String fieldValue;
		if (field.get(scanProcess) != null) {
			boolean mustReplace = field.getName().equals(CLIENT_VERSION);

			fieldValue = field.get(scanProcess).toString();

			if (mustReplace) {
				fieldValue = fieldValue.replaceAll(REPLACEMENT_REGEX, " ");

			}
		} else {
			fieldValue = "";
		}
		return fieldValue;
	}

	/**
	 * Starts from the factory's document for the type and replaces it with the one parsed from
	 * JSON when the factory offers a ResultIDCard reader. Otherwise the factory's document is
	 * returned unchanged.
	 */
	private IDDocument getIDCardByJSON(String requestedPath, NorsaVioDocumentType documentType, NorsaVioDocumentSide reader) {
		IDDocument iDCard = NorsaVioDocumentFactory.getDocument(documentType);
		ResultIDCard resultIDCard = NorsaVioDocumentFactory.getResultIDCard(documentType);
		if (resultIDCard != null) {
			iDCard = resultIDCard.getIDCardByJSON(requestedPath, documentType, reader);
		}
		return iDCard;
	}

	/**
	 * To get all inherited attributes from an object.
	 * @param startClass class to be considered
	 * @param exclusiveParent The excluded roots at highest class level
	 * @return The list of attributes of the object and its inherited objects.
	 */
	private List<Field> getInheritedDeclaredFields(Class<?> startClass, Class<?> exclusiveParent) {
		// The class chain is collected up to, but not including, exclusiveParent (Object by
		// default). Fields are then added from the topmost class down. For C extends B extends A,
		// roots are [C, B, A] and fields come out A, B, C. The do-while always includes startClass
		// itself.
		if (exclusiveParent == null) {
			exclusiveParent = Object.class;
		}
		List<Field> fields = new ArrayList<Field>();

		List<Class<?>> roots = new ArrayList<Class<?>>();
		// We research all roots.
		do {
			roots.add(startClass);
			startClass = startClass.getSuperclass();
		} while (startClass != null && !startClass.equals(exclusiveParent));

		for (int i = (roots.size() - 1); i >= 0; i--) {
			fields.addAll(Arrays.asList(roots.get(i).getDeclaredFields()));
		}
		return fields;
	}

	/**
	 * Field names kept out of the CSV export, however many document classes declare them.
	 */
	private List<String> getNotNeededDocumentFieldsToReturn() {
		return Arrays.asList("backName", "backSurname", "mrzSurnameTruncated", "mrzSurnameTrunctadedIndex", "mrzData","vizData");
	}

	/**
	 * Loads VIDEO_LIVENESS.json from requestedPath, which must end with a separator. The object is
	 * returned even if filling it found nothing.
	 */
	private ResultIdentityVerification getResultIdentityVerificationByJSON(String requestedPath) {

		ResultIdentityVerification esIdentityVerification = new ResultIdentityVerification();

		esIdentityVerification
				.fillDataFromJSONFile(requestedPath + NorsaVioValidationType.VIDEO_LIVENESS.toString() + ".json");

		return esIdentityVerification;
	}

	/**
	 * Maps each of the three scan modes to its pending status. Any other mode leaves the status
	 * "".
	 */
	private String getStatusByOperationMode(String operationModeId) {
		String status = "";
		if (operationModeId.equals(NorsaVioOperationMode.SCAN_BOTH_SIDES.toString())) {
			status = ScanProcess.ScanProcessStatus.PENDING_BOTH_SIDES.toString();

		} else if (operationModeId.equals(NorsaVioOperationMode.SCAN_ONLY_FRONT.toString())) {
			status = ScanProcess.ScanProcessStatus.PENDING_FRONT_SIDE.toString();

		} else if (operationModeId.equals(NorsaVioOperationMode.SCAN_ONLY_BACK.toString())) {
			status = ScanProcess.ScanProcessStatus.PENDING_BACK_SIDE.toString();

		}
		return status;
	}

	/**
	 * ".jpg" is added only when missing, so both "X" and "X.jpg" check the same file.
	 */
	private boolean imageExists(String requestedPath, String scanId, String imageName) {

		String path = requestedPath + File.separator + scanId + File.separator + imageName;
		if (!path.endsWith(".jpg")) {
			path += ".jpg";
		}
		return new File(path).exists();
	}

	/**
	 * A missing file returns the default OK/VALIDATE_SUCCESS result with no validation data. Read
	 * or parse errors print the stack trace and return null, which callers test for. The score is
	 * read as a Number, so both integer and decimal JSON values work.
	 */
	private ResultNorsaVioValidation jsonESIDCardV2ValidationReader(String requestedPath) {
		ResultNorsaVioValidation esIDCardV2Validation = new ResultNorsaVioValidation("OK", "VALIDATE_SUCCESS");

		JSONParser parser = new JSONParser();

		try {
			File file = new File(requestedPath);

			if (file.exists()) {
				JSONObject jsonObject;
				try (InputStreamReader jsonReader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
					jsonObject = (JSONObject) parser.parse(jsonReader);
				}

				// Recuperar el campo "code"
				String code = (String) jsonObject.get("code");
				esIDCardV2Validation.setCode(code);

				// Recuperar el campo "description"
				String description = (String) jsonObject.get("description");
				esIDCardV2Validation.setDescription(description);

				// Recuperar el objeto anidado "validation" dentro del objeto
				// principal
				if (jsonObject.containsKey("validation")) {
					JSONObject validationObject = (JSONObject) jsonObject.get("validation");

					// Recuperar los campos del objeto anidado "validation"
					String scanId = (String) validationObject.get("scanId");
					esIDCardV2Validation.setScanId(scanId);

					Number score = (Number) validationObject.get("score");
					esIDCardV2Validation.setScore(score.doubleValue());

					String estadoStr = (String) validationObject.get("state");
					esIDCardV2Validation.setState(NorsaVioValidationState.getNorsaVioValidationState(estadoStr));

					String type = (String) validationObject.get("type");
					esIDCardV2Validation.setType(NorsaVioValidationType.getNorsaVioValidationType(type));

				}

				return esIDCardV2Validation;
			} else {
				return esIDCardV2Validation;
			}
		} catch (

		IOException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same as imageExists, but for ".mp4" videos.
	 */
	private boolean videoExists(String requestedPath, String scanId, String videoName) {
		String path = requestedPath + File.separator + scanId + File.separator + videoName;
		if (!path.endsWith(".mp4")) {
			path += ".mp4";
		}
		return new File(path).exists();
	}

	/**
	 * Returns a new empty list whatever the inputs, so getDocumentExtended reports no failed
	 * validations.
	 */
	public List<String> validateScanProcessWithMatrix(ScanProcess scanProcess, IDDocument document, String path) {
		return new ArrayList<String>();
	}

	/**
	 * A null record is looked up by scanId. The result depends only on the matrix count, not on
	 * whether the process was valid.
	 */
	public boolean validationProcessWasPerformed(ScanProcess scanProcess, String scanId) {
		if (scanProcess == null) {
			scanProcess = getDocumentByScanId(scanId);
		}
		return scanProcess.getUsedValidationMatrix() > 0;
	}

	/**
	 * Returns a new ResultScanProcessValidation without reading its arguments.
	 */
	public ResultScanProcessValidation performScanProcessValidation(String scanId, String basePath, boolean isEnabled) {
		return new ResultScanProcessValidation();
	}

	/**
	 * Looks up by scan id first, so a null or unknown id gives ERROR_SCAN_ID_DOES_NOT_EXIST.
	 */
	public GetDocumentResult getDocument(String scanId, String path) {
		return getDocument(getDocumentByScanId(scanId), path);
	}

	/**
	 * Returns a new GetDocumentResult without reading its arguments or the database.
	 */
	public GetDocumentResult getDocumentExtended(String licenseId, String scanId, String path) {
		return new GetDocumentResult();
	}
}
