/*
 * Gives a reduced view of a ScanProcess: the constructor copies nine of its fields and leaves out
 * the id, the per-stage times, the validity and deleted flags and the validation matrix. After
 * construction, setters on either object do not affect the other, but both hold the same Timestamp
 * instance.
 */
package com.renrolia.norsavio.pojos;

import java.sql.Timestamp;

public class ScanProcessExported {

	private String clientVersion;
	private String documentType;
	private String faceMatchingResult;
	private String licenseId;
	private String operationMode;
	private String scanId;
	private Timestamp scanTime;
	/**
	 * This field is a primitive, so a source whose total was never set exports 0.
	 */
	private long scanTimeTotal;
	private String status;

	/**
	 * Reads each value once through the getters; a null scanProcess throws NullPointerException,
	 * and scanTime keeps the same Timestamp object rather than a copy.
	 */
	public ScanProcessExported(ScanProcess scanProcess){
		this.scanId=scanProcess.getScanId();
		this.scanTime=scanProcess.getScanTime();
		this.status=scanProcess.getStatus();
		this.documentType=scanProcess.getDocumentType();
		this.operationMode=scanProcess.getOperationMode();
		this.licenseId=scanProcess.getLicenseId();
		this.clientVersion=scanProcess.getClientVersion();
		this.scanTimeTotal=scanProcess.getScanTimeTotal();
		this.faceMatchingResult=scanProcess.getFaceMatchingResult();

	}

	public String getClientVersion() {
		return clientVersion;
	}

	public String getDocumentType() {
		return documentType;
	}

	public String getFaceMatchingResult() {
		return faceMatchingResult;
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

	public long getScanTimeTotal() {
		return scanTimeTotal;
	}

	public String getStatus() {
		return status;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}

	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}

	public void setFaceMatchingResult(String faceMatchingResult) {
		this.faceMatchingResult = faceMatchingResult;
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

	public void setScanTimeTotal(long scanTimeTotal) {
		this.scanTimeTotal = scanTimeTotal;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
