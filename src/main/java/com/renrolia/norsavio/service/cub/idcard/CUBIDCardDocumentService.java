/*
 * Keeps two lists of IDDocumentSection, front and back, which start empty and can be swapped by
 * the setters; no other logic runs here.
 */
package com.renrolia.norsavio.service.cub.idcard;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

public class CUBIDCardDocumentService {
	private List<IDDocumentSection> frontSections = new ArrayList<>();
	private List<IDDocumentSection> backSections = new ArrayList<>();
	
	/* Constructor */
	public CUBIDCardDocumentService() {}
	
	/* Getters/Setters */
	public List<IDDocumentSection> getBackSections() {
		// The returned list is the field itself, so edits made through it stay visible on later
		// calls.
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
