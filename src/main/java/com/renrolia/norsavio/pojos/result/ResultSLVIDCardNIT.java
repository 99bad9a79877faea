/*
 * Wraps an SLVIDCardNIT card as a result object, adding the NIT, its validation state and the date
 * of issuing to the common ID-card handling. The constructor routes a scanned side to the front or
 * back merge. Each merge runs the superclass first and then fills only the fields that are still
 * empty. The JSON methods write and read the same three keys.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.slv.idcardnit.SLVIDCardNIT;
import org.json.simple.JSONObject;

import java.util.HashMap;

public class ResultSLVIDCardNIT extends ResultIDCard {

	public ResultSLVIDCardNIT() {}

	/**
	 * Unlike CA4, the constructor goes through the overridable fill methods, which read the field
	 * already set by its initializer.
	 */
	public ResultSLVIDCardNIT(IDDocument document, NorsaVioDocumentSide side) {
		if (document != null){
			if (side == NorsaVioDocumentSide.FRONT){
				this.fillDocumentWithFrontSide(document);
			}else if (side == NorsaVioDocumentSide.BACK){
				this.fillDocumentWithBackSide(document);
			}
		}
	}

	private SLVIDCardNIT document = new SLVIDCardNIT();

	@Override
	public void appendSpecificFields2JsonDocument(JSONObject jsonDocument) {
		jsonDocument.put("nit", this.getDocument().getNIT());
		jsonDocument.put("dateOfIssuing", this.getDocument().getDateOfIssuing());
		// The NOT_CHECKED default is stored on the held card, so it also holds after
		// serialization. The nit and dateOfIssuing values above may be written as null.
		if (this.getDocument().getValidationNIT() == null) this.getDocument().setValidationNIT(NorsaVioValidationState.NOT_CHECKED);
		jsonDocument.put("validationNIT", this.getDocument().getValidationNIT().toString());
	}

	@Override
	public void fillDocumentWithBackSide(IDDocument documentBack) {
		super.fillDocumentWithBackSide(documentBack);

		// The back side may be an SLVIDCardNIT or an IDDocumentHelper wrapping one. A helper
		// wrapping any other type makes the cast throw ClassCastException, and other IDDocument
		// types skip the merge.
		SLVIDCardNIT nitBack = null;

		if (documentBack instanceof SLVIDCardNIT)
			nitBack = (SLVIDCardNIT) documentBack;
		else if (documentBack instanceof IDDocumentHelper)
			nitBack = (SLVIDCardNIT) ((IDDocumentHelper) documentBack).getDocument();

		if (nitBack != null) {
			// DateOfIssuing
			if (isEmpty(this.getDocument().getDateOfIssuing()))
				if (!isEmpty(nitBack.getDateOfIssuing()))
					this.getDocument().setDateOfIssuing(nitBack.getDateOfIssuing());
		}
	}

	@Override
	public void fillDocumentWithFrontSide(IDDocument documentFront) {
		super.fillDocumentWithFrontSide(documentFront);

		SLVIDCardNIT nitFront = null;

		if (documentFront instanceof SLVIDCardNIT)
			nitFront = (SLVIDCardNIT) documentFront;
		else if (documentFront instanceof IDDocumentHelper)
			nitFront = (SLVIDCardNIT) ((IDDocumentHelper) documentFront).getDocument();

		// Each field is copied only when the held value is empty and the front value is not, so
		// earlier readings are never overwritten.
		if (nitFront != null) {
			// Name
			if (isEmpty(this.getDocument().getName()))
				if (!isEmpty(nitFront.getName()))
					this.getDocument().setName(nitFront.getName());

			// Surname
			if (isEmpty(this.getDocument().getSurname()))
				if (!isEmpty(nitFront.getSurname()))
					this.getDocument().setSurname(nitFront.getSurname());

			// NIT
			if (isEmpty(this.getDocument().getNIT()))
				if (!isEmpty(nitFront.getNIT())) {
					// The validation state is copied only together with the NIT, so the stored
					// state always belongs to the stored NIT value.
					this.getDocument().setNIT(nitFront.getNIT());
					this.getDocument().setValidationNIT(nitFront.getValidationNIT());
				}

			// DateOfIssuing
			if (isEmpty(this.getDocument().getDateOfIssuing()))
				if (!isEmpty(nitFront.getDateOfIssuing()))
					this.getDocument().setDateOfIssuing(nitFront.getDateOfIssuing());
		}
	}

	@Override
	public void fillWithJSONObject(JSONObject resultJSON, IDDocument document) {
		HashMap map = this.fillCommonBackFieldsWithJSONObject(document, resultJSON);

		// Keys are applied only if present. A document that is not an SLVIDCardNIT gets only the
		// common back fields.
		if (map.containsKey("nit") && document instanceof SLVIDCardNIT)
			((SLVIDCardNIT) document).setNIT((String) map.get("nit"));

		if (map.containsKey("validationNIT") && document instanceof SLVIDCardNIT)
			((SLVIDCardNIT) document).setValidationNIT(NorsaVioValidationState.getNorsaVioValidationState((String) map.get("validationNIT")));

		if (map.containsKey("dateOfIssuing") && document instanceof SLVIDCardNIT)
			((SLVIDCardNIT) document).setDateOfIssuing((String) map.get("dateOfIssuing"));
	}

	@Override
	public SLVIDCardNIT getDocument() {
		return this.document;
	}
}
