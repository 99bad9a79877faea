package com.renrolia.norsavio.pojos;

import java.sql.Timestamp;

/**
 * Record of one scanning process: identifiers, per-phase timings, status and flags. Status is kept
 * as a String holding a ScanProcessStatus value.
 */
public class ScanProcess {
	
	/**
	 * Four-digit year with a 24-hour clock, separated by slashes and colons.
	 */
	public static final String SCAN_TIME_FORMAT = "yyyy/MM/dd HH:mm:ss";

	/**
	 * Specifies the document type.
	 */
	private String documentType;
	
	/**
	 * Unique id.
	 */
	private Long id;

	/**
	 * Specifies the scan id.
	 */
	private String scanId;

	/**
	 * Date and hour of the process.
	 */
	private Timestamp scanTime;
	
	/**
	 * Specifies the version of service client.
	 */
	private String clientVersion;
	
	/**
	 * Specifies the license id.
	 */
	private String licenseId;

	/**
	 * Specifies the result of facial matching.
	 */
	private String faceMatchingResult;

	/**
	 * Time spent on back analysis.
	 */
	private long scanTimeBack;

	/**
	 * Time spent on forensics back analysis.
	 */
	private long scanTimeForensicsBack;

	/**
	 * Time spent on forensics front analysis.
	 */
	private long scanTimeForensicsFront;

	/**
	 * Time spent on front analysis.
	 */
	private long scanTimeFront;

	/**
	 * Time spent on facial matching.
	 */
	private long scanTimeMatching;

	/**
	 * Time spent on OCR analysis.
	 */
	private long scanTimeOCR;

	/**
	 * Total scanning time.
	 */
	private long scanTimeTotal;

	/**
	 * Scan status.
	 */
	private String status;

	/**
	 * Specifies if the process is valid.
	 */
	private boolean validProcess;

	/**
	 * Specifies if the process has been deleted.
	 */
	private boolean deleted;

	/**
	 * Validation matrix used in the process, -1 if none.
	 */
	private long usedValidationMatrix=-1;

	/**
	 * Specifies the operation mode.
	 */
	private String operationMode;


	public String getClientVersion() {
		return clientVersion;
	}

	public String getDocumentType() {
		return documentType;
	}

	public String getFaceMatchingResult() {
		return faceMatchingResult;
	}

	/**
	 * Unlike the primitive fields, which start at 0 or false, id is a Long and stays null until
	 * set.
	 */
	public Long getId() {
		return id;
	}

	public String getLicenseId() {
		return licenseId;
	}

	public String getOperationMode() {
		return operationMode;
	}

	public String getScanId() {
		return scanId;
	}

	public Timestamp getScanTime() {
		return scanTime;
	}

	public long getScanTimeBack() {
		return scanTimeBack;
	}

	public long getScanTimeForensicsBack() {
		return scanTimeForensicsBack;
	}

	public long getScanTimeForensicsFront() {
		return scanTimeForensicsFront;
	}

	public long getScanTimeFront() {
		return scanTimeFront;
	}

	public long getScanTimeMatching() {
		return scanTimeMatching;
	}

	public long getScanTimeOCR() {
		return scanTimeOCR;
	}

	public long getScanTimeTotal() {
		return scanTimeTotal;
	}

	public String getStatus() {
		return status;
	}

	public long getUsedValidationMatrix() {
		return usedValidationMatrix;
	}

	/**
	 * A null status counts as not complete. Otherwise the status must equal "COMPLETE" exactly,
	 * including case.
	 */
	public boolean isComplete(){
		return this.status!=null && this.status.equals(ScanProcessStatus.COMPLETE.toString());
	}

	public boolean isDeleted() {
		return deleted;
	}

	public boolean isValidProcess() {
		return validProcess;
	}


	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}
	
	public void setFaceMatchingResult(String faceMatchingResult) {
		this.faceMatchingResult = faceMatchingResult;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLicenseId(String licenseId) {
		this.licenseId = licenseId;
	}

	public void setOperationMode(String operationMode) {
		this.operationMode = operationMode;
	}

	public void setScanId(String scanId) {
		this.scanId = scanId;
	}

	public void setScanTime(Timestamp scanTime) {
		this.scanTime = scanTime;
	}

	public void setScanTimeBack(long scanTimeBack) {
		this.scanTimeBack = scanTimeBack;
	}

	public void setScanTimeForensicsBack(long scanTimeForensicsBack) {
		this.scanTimeForensicsBack = scanTimeForensicsBack;
	}

	public void setScanTimeForensicsFront(long scanTimeForensicsFront) {
		this.scanTimeForensicsFront = scanTimeForensicsFront;
	}

	public void setScanTimeFront(long scanTimeFront) {
		this.scanTimeFront = scanTimeFront;
	}

	public void setScanTimeMatching(long scanTimeMatching) {
		this.scanTimeMatching = scanTimeMatching;
	}

	public void setScanTimeOCR(long scanTimeOCR) {
		this.scanTimeOCR = scanTimeOCR;
	}

	public void setScanTimeTotal(long scanTimeTotal) {
		this.scanTimeTotal = scanTimeTotal;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUsedValidationMatrix(long usedValidationMatrix) {
		this.usedValidationMatrix = usedValidationMatrix;
	}

	public void setValidProcess(boolean validProcess) {
		this.validProcess = validProcess;
	}

	/**
	 * Each value string equals its constant name. isComplete compares stored status strings
	 * against toString(), so changing a value changes which stored statuses match.
	 */
	public enum ScanProcessStatus{
		PENDING_BOTH_SIDES("PENDING_BOTH_SIDES") ,PENDING_FRONT_SIDE("PENDING_FRONT_SIDE"),PENDING_BACK_SIDE("PENDING_BACK_SIDE"), IN_PROGRESS("IN_PROGRESS"), COMPLETE("COMPLETE"), NOT_DETECTED("NOT_DETECTED"),NOT_CLASSIFIED("NOT_CLASSIFIED");
		private final String value;
		ScanProcessStatus(String value) {
			this.value=value;
		}
		@Override
		public String toString() {
			return value;
		}

	}





}
