/*
 * Merges the readings of the two sides of a MEX ID card into one lazily created MEXIDCardLite, and
 * converts it to and from JSON. Back-side data arrives through fillCommonBackFields and
 * fillDocumentWithBackSide, which copy non-null values. fillDocumentWithFrontSide then lets front
 * names and surnames win only when judged better, fills other fields only where still empty, and
 * overwrites validation states. The name and surname tests extend the inherited ones with a
 * per-word Levenshtein check, and fixTruncatedName completes a back name whose last word is cut
 * short. appendSpecificFields2JsonDocument and fillWithJSONObject share keys, so states written as
 * text are read back by the matching lookup methods.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.document.mex.MEXIDCard;
import com.renrolia.norsavio.document.mex.MEXIDCardLite;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.Arrays;
import java.util.HashMap;

/**
 * This is the representation that defines a MEX ID Card
 */
public class ResultMEXIDCardLite extends ResultIDCard {

	/** Json key for the document's {@link #fillWithJSONObject}  */
	public static final String FIELD_CURP = "curp";
	/** Json key for the document's {@link #fillWithJSONObject}  */
	public static final String FIELD_CLAVE_ELECTOR = "claveElector";
	/** Json key for the document's {@link #fillWithJSONObject}  */
	public static final String FIELD_OCR = "ocr";
	/** Json key for the document's {@link #fillWithJSONObject}  */
	public static final String FIELD_RFC = "rfc";
	/** Json key for the document's {@link #fillWithJSONObject}  */
	public static final String FIELD_VALIDATION_CURP = "validationCurp";
	/** Json key for the document's {@link #fillWithJSONObject}  */
	public static final String FIELD_VALIDATION_CLAVE_ELECTOR = "validationClaveElector";
	
	static final Logger LOG = LoggerFactory.getLogger(ResultMEXIDCardLite.class);

	/**
	 * Created on the first getDocument call. The field has no initializer, so a document created
	 * through getDocument while the superclass constructor runs is not reset afterwards.
	 */
	private MEXIDCardLite document;

	/**
	 * Looks only at the last space-separated word of each name. When the front word is longer and
	 * contains the back word, the back name is kept with that word replaced; otherwise the front
	 * name is used. Example: back "ANA MARI" with front "ANA MARIA" gives "ANA MARIA", and back
	 * "ANA LUISA" with front "ANA MARIA" also gives "ANA MARIA". Returns null when either name is
	 * null, and the caller then takes the front name.
	 */
	private String fixTruncatedName(String nameBack, String nameFront) {
		String nameFixed = null;
		if (null != nameBack && null != nameFront) {
			String[] nameBackParts = nameBack.split(" ");
			String[] nameFrontParts = nameFront.split(" ");

			if ((nameFrontParts[nameFrontParts.length - 1].length() > nameBackParts[nameBackParts.length - 1].length())
					&& (nameFrontParts[nameFrontParts.length - 1].contains(nameBackParts[nameBackParts.length - 1]))) {

				// Truncated name in back. Assume front name is the expected
				// one.
				nameBackParts[nameBackParts.length - 1] = nameFrontParts[nameFrontParts.length - 1]; // Take
																										// the
																										// last
																										// from
																										// front
																										// one
																										// (we
																										// assume
																										// it's
																										// more
																										// complete
																										// because
																										// seems
																										// non-truncated).
				nameFixed = Arrays.toString(nameBackParts);
			} else {
				nameFixed = Arrays.toString(nameFrontParts);
			}

			// Format Array to String
			if (nameFixed != null) {
				// Arrays.toString yields text such as "[ANA, MARIA]". Stripping the brackets and
				// commas leaves the words joined by single spaces, "ANA MARIA"; a comma inside a
				// word is removed as well.
				nameFixed = nameFixed.replace("[", "");
				nameFixed = nameFixed.replace("]", "");
				nameFixed = nameFixed.replace(",", "");
			}
		}
		return nameFixed;
	}

	@Override
	public void appendSpecificFields2JsonDocument(JSONObject jsonObject) {
		// The four state fields are dereferenced with toString directly, so they must be set
		// before serializing. Their texts go under the same keys that fillWithJSONObject reads,
		// including the literal keys mexDocumentValidation and documentType.
		MEXIDCardLite auxDocument = this.getDocument();
		jsonObject.put(FIELD_CURP, auxDocument.getCurp());
		jsonObject.put(FIELD_CLAVE_ELECTOR, auxDocument.getClaveElector());
		jsonObject.put(FIELD_OCR, auxDocument.getOcr());
		jsonObject.put(FIELD_RFC, auxDocument.getRfc());
		jsonObject.put(FIELD_VALIDATION_CURP, auxDocument.getValidationCurp().toString());
		jsonObject.put(FIELD_VALIDATION_CLAVE_ELECTOR, auxDocument.getValidationClaveElector().toString());
		jsonObject.put("mexDocumentValidation", auxDocument.getMexDocumentValidation().toString());
		jsonObject.put("documentType", auxDocument.getDocumentType().toString());
	}

	/**
	 * Copies back-side values onto the held card and skips nulls, so a missing reading never
	 * erases an earlier one. Each surname is replaced unless frontFieldIsBetter prefers the held
	 * value, and backName and backSurname also skip empty strings.
	 */
	@Override
	protected void fillCommonBackFields(IDDocument card) {
		if (null != card) {
			if (card.getDocumentNumber() != null) {
				getDocument().setDocumentNumber(card.getDocumentNumber());
			}
			if (card.getPersonalNumber() != null) {
				getDocument().setPersonalNumber(card.getPersonalNumber());
			}
			if (card.getDateOfBirth() != null) {
				getDocument().setDateOfBirth(card.getDateOfBirth());
			}
			if (card.getDateOfExpiry() != null) {
				getDocument().setDateOfExpiry(card.getDateOfExpiry());
			}
			if (card.getGender() != null) {
				getDocument().setGender(card.getGender());
			}
			if (!frontFieldIsBetter(getDocument().getSurname(), card.getSurname())) {
				getDocument().setSurname(card.getSurname());
			}
			if (!frontFieldIsBetter(getDocument().getFirstSurname(), card.getFirstSurname())) {
				getDocument().setFirstSurname(card.getFirstSurname());
			}
			if (!frontFieldIsBetter(getDocument().getSecondSurname(), card.getSecondSurname())) {
				getDocument().setSecondSurname(card.getSecondSurname());
			}
			if (card.getName() != null) {
				getDocument().setName(card.getName());
			}
			if (card.getNationality() != null) {
				getDocument().setNationality(card.getNationality());
			}
			if (card.getMrz() != null) {
				getDocument().setMrz(card.getMrz());
			}
			if (card.getIssuingState() != null) {
				getDocument().setIssuingState(card.getIssuingState());
			}
			if (!StringUtils.isEmpty(card.getBackName())) {
				getDocument().setBackName(card.getBackName());
			}
			if (!StringUtils.isEmpty(card.getBackSurname())) {
				getDocument().setBackSurname(card.getBackSurname());
			}
			// The truncation flag and index are copied without a check, so they follow the latest
			// back reading.
			getDocument().setMrzSurnameTruncated(card.isMrzSurnameTruncated());
			getDocument().setMrzSurnameTrunctadedIndex(card.getMrzSurnameTrunctadedIndex());
			if (card.getValidationMRZCheckDocumentNumber() != null) {
				getDocument().setValidationMRZCheckDocumentNumber(card.getValidationMRZCheckDocumentNumber());
			}
			if (card.getValidationMRZCheckPersonalNumber() != null) {
				getDocument().setValidationMRZCheckPersonalNumber(card.getValidationMRZCheckPersonalNumber());
			}
			if (card.getValidationMRZCheckDateOfBirth() != null) {
				getDocument().setValidationMRZCheckDateOfBirth(card.getValidationMRZCheckDateOfBirth());
			}
			if (card.getValidationMRZCheckDateOfExpiry() != null) {
				getDocument().setValidationMRZCheckDateOfExpiry(card.getValidationMRZCheckDateOfExpiry());
			}
			if (card.getValidationMRZCheckComposite() != null) {
				getDocument().setValidationMRZCheckComposite(card.getValidationMRZCheckComposite());
			}
			if (null != card.getValidationMRZ()) {
				getDocument().setValidationMRZ(card.getValidationMRZ());
			}
			if (card.getValidationIssuingState() != null) {
				getDocument().setValidationIssuingState(card.getValidationIssuingState());
			}
			// A personal-number validation already VALID is kept; any other held state is replaced
			// by a non-null incoming one.
			if (card.getValidationPersonalNumber() != null
					&& getDocument().getValidationPersonalNumber() != NorsaVioValidationState.VALID) {
				getDocument().setValidationPersonalNumber(card.getValidationPersonalNumber());
			}
		}
	}

	/**
	 * Fill a {@link MEXIDCard} with the fields of the back side document
	 *
	 * @param documentBack
	 *            document of back side (High priority!!!)
	 */
	@Override
	public void fillDocumentWithBackSide(IDDocument documentBack) {
		// The superclass call runs first; only the OCR value is specific to this card and is
		// copied when non-null.
		super.fillDocumentWithBackSide(documentBack);

		if (documentBack instanceof MEXIDCardLite) {
			MEXIDCardLite mexIDCard = ((MEXIDCardLite) documentBack);
			// Back fields
			if (mexIDCard.getOcr() != null) {
				this.document.setOcr(mexIDCard.getOcr());
			}
		}
	}

	/**
	 * Fill a {@link IDDocument} with the empty fields of the back side document
	 * and the best fields for the front side one
	 *
	 * @param documentFront
	 *            document of front side (High priority!!!)
	 */
	@Override
	public void fillDocumentWithFrontSide(IDDocument documentFront) {
		super.fillDocumentWithFrontSide(documentFront);

		MEXIDCardLite mexFrontIDCard = null;
		IDDocumentHelperDistances distances = null;
		// Front fields
		if (documentFront instanceof MEXIDCardLite) {
			mexFrontIDCard = ((MEXIDCardLite) documentFront);
		} else if (documentFront instanceof IDDocumentHelper) {
			// The helper's own gender, dates, nationality, clave elector, validations and RFC are
			// pushed onto the wrapped card so the comparisons below see them. Its distances go to
			// the surname tests. The wrapped document must be a MEXIDCardLite, or the cast throws
			// ClassCastException.
			mexFrontIDCard = (MEXIDCardLite) ((IDDocumentHelper) documentFront).getDocument();
			distances = ((IDDocumentHelper) documentFront).getDistances();

			mexFrontIDCard.setGender(documentFront.getGender());
			mexFrontIDCard.setDateOfExpiry(documentFront.getDateOfExpiry());
			mexFrontIDCard.setDateOfBirth(documentFront.getDateOfBirth());
			mexFrontIDCard.setNationality(documentFront.getNationality());

			mexFrontIDCard.setClaveElector(((IDDocumentHelper) documentFront).getClaveElector());
			mexFrontIDCard.setValidationCurp(((IDDocumentHelper) documentFront).getValidationCurp());
			mexFrontIDCard.setValidationClaveElector(((IDDocumentHelper) documentFront).getValidationClaveElector());
			mexFrontIDCard.setRfc(((IDDocumentHelper) documentFront).getRfc());
		}

		// For any other front type mexFrontIDCard stays null, and only the superclass step
		// applies.
		if (null != mexFrontIDCard) {
			LOG.debug("Filling document with front side information.");

			String fixedName = null;

			// When nameIsTruncated reports a cut name, fixTruncatedName may keep the held words
			// and only complete the last one; otherwise the whole front name is taken.
			if (frontNameIsBetter(this.getDocument().getName(), mexFrontIDCard.getName())) {
				if (nameIsTruncated())
					fixedName = fixTruncatedName(this.getDocument().getName(), mexFrontIDCard.getName());

				if (fixedName != null) {
					this.getDocument().setName(fixedName);
				} else {
					this.getDocument().setName(mexFrontIDCard.getName());
				}
			}

			// Index 1 goes with the first surname, 2 with the second and 0 with the full surname.
			// Only the inherited test receives the index, together with distances.
			if (frontSurnameIsBetter(this.getDocument().getFirstSurname(), mexFrontIDCard.getFirstSurname(), distances,
					1)) {
				this.getDocument().setFirstSurname(mexFrontIDCard.getFirstSurname());
			}
			if (frontSurnameIsBetter(this.getDocument().getSecondSurname(), mexFrontIDCard.getSecondSurname(), distances,
					2)) {
				this.getDocument().setSecondSurname(mexFrontIDCard.getSecondSurname());
			}
			if (frontSurnameIsBetter(this.getDocument().getSurname(), mexFrontIDCard.getSurname(), distances, 0)) {
				this.getDocument().setSurname(mexFrontIDCard.getSurname());
			}

			// These plain fields come from the front only when still empty here and present on the
			// front.
			if (isEmpty(this.getDocument().getNationality()) && !isEmpty(mexFrontIDCard.getNationality())) {
				this.getDocument().setNationality(mexFrontIDCard.getNationality());
			}
			if (isEmpty(this.getDocument().getGender()) && !isEmpty(mexFrontIDCard.getGender())) {
				this.getDocument().setGender(mexFrontIDCard.getGender());
			}
			if (isEmpty(this.getDocument().getDateOfExpiry()) && !isEmpty(mexFrontIDCard.getDateOfExpiry())) {
				this.getDocument().setDateOfExpiry(mexFrontIDCard.getDateOfExpiry());
			}
			if (isEmpty(this.getDocument().getDateOfBirth()) && !isEmpty(mexFrontIDCard.getDateOfBirth())) {
				this.getDocument().setDateOfBirth(mexFrontIDCard.getDateOfBirth());
			}

			if (isEmpty(this.getDocument().getCurp()) && !isEmpty(mexFrontIDCard.getCurp())) {
				this.getDocument().setCurp(mexFrontIDCard.getCurp());
			}
			if (isEmpty(this.getDocument().getRfc()) && !isEmpty(mexFrontIDCard.getRfc())) {
				this.getDocument().setRfc(mexFrontIDCard.getRfc());
			}
			// Non-null front validation states overwrite the held ones whatever their current
			// value.
			if (null != mexFrontIDCard.getValidationCurp()) {
				this.getDocument().setValidationCurp(mexFrontIDCard.getValidationCurp());
			}
			if (isEmpty(this.getDocument().getClaveElector()) && !isEmpty(mexFrontIDCard.getClaveElector())) {
				this.getDocument().setClaveElector(mexFrontIDCard.getClaveElector());
			}
			if (null != mexFrontIDCard.getValidationCurp()) {
				this.getDocument().setValidationCurp(mexFrontIDCard.getValidationCurp());
			}
			if (null != mexFrontIDCard.getValidationClaveElector()) {
				this.getDocument().setValidationClaveElector(mexFrontIDCard.getValidationClaveElector());
			}
			if (null != mexFrontIDCard.getMexDocumentValidation()) {
				this.getDocument().setMexDocumentValidation(mexFrontIDCard.getMexDocumentValidation());
			}
		}
	}

	@Override
	public void fillWithJSONObject(JSONObject jsonDocument, IDDocument idCard) {
		LOG.debug("Filling document with json information.");
		// Fills the shared fields and returns the raw key-value map read below. idCard must be a
		// MEXIDCardLite, or the cast throws ClassCastException.
		HashMap jsoC = fillCommonBackFieldsWithJSONObject(idCard, jsonDocument);

		MEXIDCardLite mexIDCard = ((MEXIDCardLite) idCard);
		// CURP
		mexIDCard.setCurp((String) jsoC.get(FIELD_CURP));
		// ClaveElector
		mexIDCard.setClaveElector((String) jsoC.get(FIELD_CLAVE_ELECTOR));
		// Ocr
		mexIDCard.setOcr((String) jsoC.get(FIELD_OCR));
		// RFC
		mexIDCard.setRfc((String) jsoC.get(FIELD_RFC));
		// Validation CURP
		mexIDCard.setValidationCurp(NorsaVioValidationState.getNorsaVioValidationState((String) jsoC.get(FIELD_VALIDATION_CURP)));
		// Validation clave elector
		mexIDCard.setValidationClaveElector(NorsaVioValidationState.getNorsaVioValidationState((String) jsoC.get(FIELD_VALIDATION_CLAVE_ELECTOR)));
		// Document type
		mexIDCard.setDocumentType(NorsaVioDocumentType.getNorsaVioDocumentType((String) jsoC.get("documentType")));
		// Document validation
		mexIDCard.setMexDocumentValidation(NorsaVioValidationState.getNorsaVioValidationState((String) jsoC.get("mexDocumentValidation")));
	}

	/**
	 * Check names similarity.
	 */
	@Override
	protected boolean frontNameIsBetter(String backName, String frontName) {
		// Returns true at once when the inherited test already prefers the front. Otherwise, with
		// both names present, the front wins if it has more words and loses if it has fewer. With
		// equal counts the front wins unless some back word is longer and at least maxDiff edits
		// away, where maxDiff is 30% of the pair's mean length, rounded. Example: back "JOSEFINA"
		// against front "JOSE" gives a mean of 6, and 1.8 rounds to 2. The distance is 4 and the
		// back word is longer, so the back name is kept.
		boolean isBetter = super.frontNameIsBetter(backName, frontName);
		if (!isBetter && frontName != null && backName != null) {
			String[] backNames = backName.split(" ");
			String[] frontNames = frontName.split(" ");
			if (backNames.length == frontNames.length) { // Same number of names
				for (int i = 0; i < backNames.length; i++) {
					// For short pairs maxDiff rounds to 0: lengths 2 and 1 give 0.45, so any
					// longer back word at that position keeps the back name.
					int maxDiff = (int) Math
							.round((((float) backNames[i].length() + (float) frontNames[i].length()) / (float) 2) * 0.3);
					if (com.renrolia.norsavio.tools.StringUtils.getLevenshteinDistance(backNames[i],
							frontNames[i]) >= maxDiff
							&& backNames[i].length() > frontNames[i].length()) { // Back part is longer and
																					// differs enough: keep the
																					// back name
						return isBetter;
					}
				}
			} else if (backNames.length < frontNames.length) { // Better one if
																// more names
																// added in
																// front side
			} else {
				return isBetter;
			}
			// Reached when no word kept the back value or the front has more words; identical
			// names end here too, so an equal front value counts as better.
			isBetter = true;
		}
		return isBetter;
	}

	/**
	 * Check surnames similarity.
	 */
	@Override
	protected boolean frontSurnameIsBetter(String backName, String frontName, IDDocumentHelperDistances distances,
			int surnameIndex) {
		// Applies the same word-by-word rule as frontNameIsBetter, after the inherited surname
		// test.
		boolean isBetter = super.frontSurnameIsBetter(backName, frontName, distances, surnameIndex);

		if (!isBetter && frontName != null && backName != null) {
			String[] backSurnames = backName.split(" ");
			String[] frontSurnames = frontName.split(" ");
			if (backSurnames.length == frontSurnames.length) { // Same number of surnames
				for (int i = 0; i < backSurnames.length; i++) {
					int maxDiff = (int) Math
							.round((((float) backSurnames[i].length() + (float) frontSurnames[i].length()) / (float) 2)
									* 0.3);
					if (com.renrolia.norsavio.tools.StringUtils.getLevenshteinDistance(backSurnames[i],
							frontSurnames[i]) >= maxDiff
							&& backSurnames[i].length() > frontSurnames[i].length()) { // Back part is longer
																						// and differs enough:
																						// keep the back surname
						return isBetter;
					}
				}
			} else if (backSurnames.length < frontSurnames.length) { // Better one if more surnames added in front side
			} else {
				// The back has more surname words than the front, so the back value is kept.
				return isBetter;
			}
			isBetter = true;
		}

		return isBetter;
	}

	public ResultMEXIDCardLite(IDDocument document, NorsaVioDocumentSide side) {
		super(document, side);
	}

	public ResultMEXIDCardLite() {
	}

	@Override
	public MEXIDCardLite getDocument() {
		// Creates an empty card on first access, so callers never receive null.
		if (document == null)
			document = new MEXIDCardLite();
		return document;
	}

}
