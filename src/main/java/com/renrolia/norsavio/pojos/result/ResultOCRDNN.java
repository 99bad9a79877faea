package com.renrolia.norsavio.pojos.result;

import java.util.List;
import java.util.Map;

/**
 * Holds an OCR outcome: a result code plus recognised text lines grouped as lists under string
 * keys. Both fields stay null until they are set.
 */
public class ResultOCRDNN {
	
	private String ocrResultCode;
	private Map<String, List<String>> ocrResultLines;
	
	public String getOcrResultCode() {
		return ocrResultCode;
	}
	public Map<String, List<String>> getOcrResultLines() {
		return ocrResultLines;
	}
	public void setOcrResultCode(String ocrResultCode) {
		this.ocrResultCode = ocrResultCode;
	}
	public void setOcrResultLines(Map<String, List<String>> ocrResultLines) {
		this.ocrResultLines = ocrResultLines;
	}
}
