/*
 * Holds the front and back section lists of a document, each starting as an empty list that a
 * setter can replace. Getters and setters pass the list reference itself, with no copy.
 */
package com.renrolia.norsavio.service.cri;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

public class CRIIDCardDocumentService {
	private List<IDDocumentSection> backSections = new ArrayList<>();
	private List<IDDocumentSection> frontSections = new ArrayList<>();
	
	/* Constructor */
	public CRIIDCardDocumentService() {}

	/* Getters/Setters */
	public List<IDDocumentSection> getBackSections() {
		// Callers that add to this list change the state of this holder.
		return backSections;
	}

	public List<IDDocumentSection> getFrontSections() {
		return frontSections;
	}

	public void setBackSections(List<IDDocumentSection> backSections) {
		this.backSections = backSections;
	}

	public void setFrontSections(List<IDDocumentSection> frontSections) {
		this.frontSections = frontSections;
	}
}
