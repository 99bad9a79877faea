/*
 * Holds an eagerly created MEXPassport and adds CURP, RFC and CURP validation to the inherited
 * ID-card handling. Those three values come from a back-side passport, given directly or unwrapped
 * from an IDDocumentHelper, and travel to and from JSON under the FIELD_ keys.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.mex.passport.MEXPassport;
import org.json.simple.JSONObject;

import java.util.HashMap;

/**
 * This is the representation that defines a MEX Passport
 */
public class ResultMEXPassport extends ResultIDCard {

	/** Json key for the document's CURP */
	public static String FIELD_CURP = "curp";
	/** Json key for the document's RFC */
	public static String FIELD_RFC = "rfc";
	/** Json key for the document's CURP validation */
	public static String FIELD_VALIDATION_CURP = "validationCurp";	
	
	/**
	 * Field initializers run after the implicit superclass constructor, so the constructor below
	 * always fills this instance.
	 */
	private MEXPassport document = new MEXPassport();

	@Override
	public void appendSpecificFields2JsonDocument(JSONObject jsonObject) {
		jsonObject.put(FIELD_CURP, getDocument().getCurp());
		jsonObject.put(FIELD_RFC, getDocument().getRfc());
		// A missing CURP validation is written as null.
		NorsaVioValidationState validationCurp = getDocument().getValidationCurp();
		jsonObject.put(FIELD_VALIDATION_CURP, null != validationCurp ? validationCurp.toString() : null);
	}

	@Override
	public void fillDocumentWithBackSide(IDDocument documentBack) {
		super.fillDocumentWithBackSide(documentBack);

		if (documentBack instanceof MEXPassport) {
			MEXPassport auxDocument = ((MEXPassport) documentBack);
			// These are copied even when null, so a back reading without them clears earlier
			// values.
			getDocument().setCurp(auxDocument.getCurp());
			getDocument().setRfc(auxDocument.getRfc());
			getDocument().setValidationCurp(auxDocument.getValidationCurp());
		}
	}

	@Override
	public void fillWithJSONObject(JSONObject jsonObject, IDDocument idCard) {
		HashMap jsoC = fillCommonBackFieldsWithJSONObject(idCard, jsonObject);

		// Other document types get only the common fields.
		if (idCard instanceof MEXPassport) {
			((MEXPassport) idCard).setCurp((String) jsoC.get(FIELD_CURP));	
			((MEXPassport) idCard).setRfc((String) jsoC.get(FIELD_RFC));
			((MEXPassport) idCard).setValidationCurp(NorsaVioValidationState.getNorsaVioValidationState((String) jsoC.get(FIELD_VALIDATION_CURP)));
		}
	}
	
	@Override
	public MEXPassport getDocument() {
		return document;
	}

	/**
	 * @param documentBack
	 *            {@link IDDocument}
	 */
	public ResultMEXPassport(IDDocument documentBack,
			NorsaVioDocumentSide norsaVioDocumentSide) {
		// Only the BACK side fills anything; for any other side or document type the passport
		// stays empty. A helper must wrap a MEXPassport, or the cast throws ClassCastException.
		// fillCommonBackFields receives the original argument, which may be the helper itself.
		MEXPassport auxDocument = null;
		if (null != documentBack) {
			if (documentBack instanceof IDDocumentHelper) {
				auxDocument = (MEXPassport) ((IDDocumentHelper) documentBack).getDocument();
			} else if (documentBack instanceof MEXPassport) {
				auxDocument = (MEXPassport) documentBack;
			}
			if (null != auxDocument) {
				if (NorsaVioDocumentSide.BACK == norsaVioDocumentSide) {
					fillCommonBackFields(documentBack);
					getDocument().setCurp(auxDocument.getCurp());
					getDocument().setRfc(auxDocument.getRfc());
					getDocument().setValidationCurp(auxDocument.getValidationCurp());
				}
			}
		}
	}

	public ResultMEXPassport() {}
}
