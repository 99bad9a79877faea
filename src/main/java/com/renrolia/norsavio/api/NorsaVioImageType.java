/*
 * Maps image-type text to constants and sorts the types into a mandatory group and an on-demand
 * group. getNorsaVioImageType turns text back into a constant by comparing it, ignoring case, with
 * each constant's value string. toString returns that same value string, so the lookup reverses
 * toString rather than name(). The two group checks each test a fixed set of constants.
 */
package com.renrolia.norsavio.api;

import com.renrolia.norsavio.tools.StringUtils;

/**
 * This enumeration defines the different image types supported by the SDK
 */
public enum NorsaVioImageType {

	FRONT("front"),
	BACK("back"),
	MRZ("mrz"),
	FACE_DOCUMENT("FACE-DOCUMENT"),
	SIGNATURE("signature"),
	FINGERPRINT("fingerprint"),
	PDF417("PDF417"),
	FACE_NOW("FACE-NOW"),
	QRCode("QRCode"),
	FORENSICS_FRONT("frontForensicsAnalysis"),
	FORENSICS_BACK("backForensicsAnalysis"),
	PDF_FILE("pdfFile");

	private final String value;

	NorsaVioImageType(String value){
		this.value = value;
	}

    public static NorsaVioImageType getNorsaVioImageType(String norsaVioImageTypeValue){

		// Text that StringUtils.isEmpty rejects skips every comparison and returns null. Matching
		// uses the value, not the constant name: "face-document" gives FACE_DOCUMENT, but
		// "FACE_DOCUMENT" gives null because of the underscore. FORENSICS_FRONT answers only to
		// "frontForensicsAnalysis".
		if (!StringUtils.isEmpty(norsaVioImageTypeValue)){
			if (norsaVioImageTypeValue.equalsIgnoreCase(FRONT.value)){
				return NorsaVioImageType.FRONT;

			}else if (norsaVioImageTypeValue.equalsIgnoreCase(BACK.value)){
				return NorsaVioImageType.BACK;

			}else if (norsaVioImageTypeValue.equalsIgnoreCase(MRZ.value)){
				return NorsaVioImageType.MRZ;

			}else if (norsaVioImageTypeValue.equalsIgnoreCase(FACE_DOCUMENT.value)){
				return NorsaVioImageType.FACE_DOCUMENT;

			}else if (norsaVioImageTypeValue.equalsIgnoreCase(FACE_NOW.value)){
				return NorsaVioImageType.FACE_NOW;
		
			}else if (norsaVioImageTypeValue.equalsIgnoreCase(SIGNATURE.value)){
				return NorsaVioImageType.SIGNATURE;

			}else if (norsaVioImageTypeValue.equalsIgnoreCase(FINGERPRINT.value)){
				return NorsaVioImageType.FINGERPRINT;

			}else if (norsaVioImageTypeValue.equalsIgnoreCase(QRCode.value)){
				return NorsaVioImageType.QRCode;
			}else if (norsaVioImageTypeValue.equalsIgnoreCase(FORENSICS_FRONT.value)){
				return NorsaVioImageType.FORENSICS_FRONT;
			}else if (norsaVioImageTypeValue.equalsIgnoreCase(FORENSICS_BACK.value)){
				return NorsaVioImageType.FORENSICS_BACK;
			}else if (norsaVioImageTypeValue.equalsIgnoreCase(PDF417.value)){
				return NorsaVioImageType.PDF417;
			}else if (norsaVioImageTypeValue.equalsIgnoreCase(PDF_FILE.value)){
				return NorsaVioImageType.PDF_FILE;
			}
		}

		return null;
	}

	/**
	 * FRONT, BACK, FACE_DOCUMENT and FACE_NOW give true; null and every other type give false.
	 */
	public static boolean isMandatoryImageType(NorsaVioImageType norsaVioImageType){
		// The image types that are considered mandatory
		if ((norsaVioImageType != null) &&
			(norsaVioImageType.equals(NorsaVioImageType.FRONT) ||
			norsaVioImageType.equals(NorsaVioImageType.BACK) ||
			norsaVioImageType.equals(NorsaVioImageType.FACE_DOCUMENT) ||
			norsaVioImageType.equals(NorsaVioImageType.FACE_NOW))
			){
			return true;
		}
		return false;
	}

	/**
	 * This set shares no type with the mandatory set. FORENSICS_FRONT, FORENSICS_BACK and PDF_FILE
	 * belong to neither group, and a newly added constant is in neither group until it is listed
	 * in one of these checks.
	 */
	public static boolean isOnDemandImageType(NorsaVioImageType norsaVioImageType){
		// The image types that are obtained on demand
		if ((norsaVioImageType != null) &&
			(norsaVioImageType.equals(NorsaVioImageType.MRZ) ||
			norsaVioImageType.equals(NorsaVioImageType.FINGERPRINT) ||
			norsaVioImageType.equals(NorsaVioImageType.PDF417) ||
			norsaVioImageType.equals(NorsaVioImageType.QRCode) ||
			norsaVioImageType.equals(NorsaVioImageType.SIGNATURE))
			){
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return this.value;
	}
}
