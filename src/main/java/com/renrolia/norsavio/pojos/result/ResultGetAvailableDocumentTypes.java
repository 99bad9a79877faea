package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Implementation of the result Get All Available Document Types.
 *
 */
public class ResultGetAvailableDocumentTypes extends Result {

	/**
	 * List of document types supported.
	 */
	private List<DocumentType> documentTypes = new ArrayList<DocumentType>();
	/**
	 * This list is separate from documentTypes. addDocumentType never adds to it, so it only
	 * changes through its setter or the returned list.
	 */
	private List<NorsaVioDocumentType> documentTypesList = new ArrayList<NorsaVioDocumentType>();

	/**
	 * Add a document type to the list of document types supported (with the
	 * document type and its description)
	 *
	 * @param type        Document type of the document. E.g. identification (It
	 *                    maps to NorsaVioDocumentType enumerate).
	 * @param description Description of the document type. E.g. "Spanish New ID"
	 */
	public void addDocumentType(String type, String description) {
		// Each call adds a new entry. Duplicate types or descriptions are not checked.
		DocumentType documentType = new DocumentType();
		documentType.setType(type);
		documentType.setDescription(description);
		documentTypes.add(documentType);
	}

	/**
	 * Get the list of document types supported (with the document type and its
	 * description).
	 *
	 * @return List of document supported by the SDK.
	 */
	public List<DocumentType> getDocumentTypes() {
		// This returns the stored list itself, so a caller's changes show up in this result.
		return documentTypes;
	}

	public List<NorsaVioDocumentType> getDocumentTypesList() {
		return documentTypesList;
	}

	/**
	 * Set the list of document supported by the SDK.
	 *
	 * @param documentTypes List of document supported by the SDK.
	 */
	public void setDocumentTypes(List<DocumentType> documentTypes) {
		// The given list is stored by reference. Passing null makes later addDocumentType calls
		// throw NullPointerException.
		this.documentTypes = documentTypes;
	}

	public void setDocumentTypesList(List<NorsaVioDocumentType> documentTypesList) {
		this.documentTypesList = documentTypesList;
	}

	/**
	 * <p>
	 * Document type description.
	 */
	public class DocumentType {

		private static final long serialVersionUID = 1L;

		/**
		 * Description of the document. E.g. "Spanish New ID"
		 */
		protected String description;
		/**
		 * Document type of the document. E.g. identification (It maps to
		 * NorsaVioDocumentType enumerate).
		 */
		protected String type;

		public String getDescription() {
			return this.description;
		}

		public String getType() {
			return this.type;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setType(String type) {
			this.type = type;
		}

	};
}
