/*
 * Stores the front and back sections as two separate lists; each getter returns, and each setter
 * assigns, the very list reference held in the field.
 */
package com.renrolia.norsavio.service.deu.idcardaf;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

public class DEUIDCardAFDocumentService {
	private List<IDDocumentSection> frontSections = new ArrayList<>();
	private List<IDDocumentSection> backSections = new ArrayList<>();
	
	/* Constructor */
	public DEUIDCardAFDocumentService() {}
	
	/* Getters/Setters */
	public List<IDDocumentSection> getBackSections() {
		return backSections;
	}

	public List<IDDocumentSection> getFrontSections() {
		return frontSections;
	}

	public void setBackSections(List<IDDocumentSection> backSections) {
		this.backSections = backSections;
	}

	public void setFrontSections(List<IDDocumentSection> frontSections) {
		// Passing null here makes getFrontSections return null afterwards.
		this.frontSections = frontSections;
	}
}
