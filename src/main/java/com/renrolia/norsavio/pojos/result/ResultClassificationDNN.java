/*
 * Holds a classification outcome: a code, a description, and a ranking map from string keys to
 * ClassificationResult entries.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.pojos.ClassificationResult;

import java.util.HashMap;
import java.util.Map;

public class ResultClassificationDNN {

	private String classificationResultCode;
	private String classificationResultDescription;
	/**
	 * Starts as an empty map, so the getter returns non-null until the setter is given null. The
	 * setter stores the caller's map itself, and the getter hands out that live map.
	 */
	private Map<String, ClassificationResult> classificationResultRanking = new HashMap<>();

	public String getClassificationResultCode() {
		return classificationResultCode;
	}

	public String getClassificationResultDescription() {
		return classificationResultDescription;
	}

	public Map<String, ClassificationResult> getClassificationResultRanking() {
		return classificationResultRanking;
	}

	public void setClassificationResultCode(String classificationResultCode) {
		this.classificationResultCode = classificationResultCode;
	}

	public void setClassificationResultDescription(String classificationResultDescription) {
		this.classificationResultDescription = classificationResultDescription;
	}

	public void setClassificationResultRanking(Map<String, ClassificationResult> classificationResultRanking) {
		this.classificationResultRanking = classificationResultRanking;
	}

}
