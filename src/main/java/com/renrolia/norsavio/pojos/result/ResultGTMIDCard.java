/*
 * Builds the result for a GTM ID card and converts it to and from JSON. Both constructors and the
 * fill methods write into one lazily created `document` card, reached through getDocument. That
 * card keeps a front sub-card, a back sub-card and merged top-level values. Input arrives either
 * as a GTMIDCard or as an IDDocumentHelper wrapping one, and is routed by side.
 * fillBothSidesValidations compares the incoming side with the opposite side already stored.
 * appendSpecificFields2JsonDocument and fillWithJSONObject use matching key names, with nested
 * "front" and "back" objects that each carry a "validations" sub-object.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.gtm.idcard.GTMIDCard;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.HashMap;

/**
 * Holds one card result built up side by side. The back side overwrites merged values it carries,
 * while the front side mostly fills only values that are still empty.
 */
public class ResultGTMIDCard extends ResultIDCard {

	// Logger
	static final Logger LOG = LoggerFactory.getLogger(ResultGTMIDCard.class);

	/**
	 * Created on first access by getDocument; holds the merged top-level values plus the front and
	 * back sub-cards filled by fillFrontObject and fillBackObject.
	 */
	private GTMIDCard document;

	// ------------------------------------------------------------------------
	// CONSTANTS
	// ------------------------------------------------------------------------

	// JSON field names
	public static final String FIELD_FRONT = "front";
	/**
	 * Keys of the nested objects written by writeFrontDocumentOnJSON and writeBackDocumentOnJSON
	 * and read back in fillWithJSONObject.
	 */
	public static final String FIELD_BACK = "back";
	/**
	 * These three keys are used both at the top level of the JSON and inside the nested back
	 * object.
	 */
	public static final String FIELD_CUI = "cui";
	public static final String FIELD_DPT_BIRTH = "dptOfBirth";
	public static final String FIELD_MUN_BIRTH = "munOfBirth";
	/**
	 * The match score is stored and read back as a String, not as a number.
	 */
	public static final String FIELD_VALIDATION_BOTH_SIDES_MATCH_SCORE = "validationBothSidesMatchScore";
	public static final String FIELD_PERSONAL_NUMBER_VALIDATION_BOTH_SIDES_MATCH = "validationPersonalNumberBothSidesMatch";

	/**
	 * Leaves `document` null until the first getDocument call creates it.
	 */
	public ResultGTMIDCard() {
		super();
	}

	/**
	 * Does nothing when `object` is null, and does nothing for a side other than BACK or FRONT.
	 * For each side, the inherited common fields are filled first, then the GTM-specific fill
	 * runs.
	 */
	public ResultGTMIDCard(IDDocument object, NorsaVioDocumentSide side) {
		if (object != null) {
			// Called only for its side effect of creating `document`; the returned value is not
			// used here.
			getDocument();

			if (side == NorsaVioDocumentSide.BACK) {
				// Creates the back sub-card before the fills that write into it; fillBackObject
				// also creates it when it is still missing.
				if (getDocument().getBack() == null) {
					getDocument().setBack(new GTMIDCard());
				}
				fillCommonBackFields(object);
				fillDocumentWithBackSide(object);

			} else if (side == NorsaVioDocumentSide.FRONT) {
				// The front sub-card must exist here because the overridden fillCommonFrontFields
				// writes into getDocument().getFront() without checking for null.
				if (getDocument().getFront() == null) {
					getDocument().setFront(new GTMIDCard());
				}
				fillCommonFrontFields(object);
				fillDocumentWithFrontSide(object);
			}
		}
	}

	@Override
	public GTMIDCard getDocument() {

		// Lazy creation means every caller that goes through this getter sees a non-null card, and
		// repeated calls return the same instance.
		if (document == null) {
			document = new GTMIDCard();
		}
		return document;
	}

	/**
	 * Set the GTMIDCard back side fields with the information collected during the
	 * process of capture the card
	 */
	private void fillBackObject(GTMIDCard back) {
		// Copies a back-side snapshot into the back sub-card: identity fields, the three
		// GTM-specific personal fields and seven validation states. Front-only fields such as
		// firstSurname and secondSurname are not copied.
		if (getDocument().getBack() == null) {
			getDocument().setBack(new GTMIDCard());
		}
		// When the given card carries its own back sub-card, values are read from that sub-card
		// instead of from the card itself.
		if (back.getBack() != null) {
			back = back.getBack();
		}

		if (back != null) {
			getDocument().getBack().setName(back.getName());
			getDocument().getBack().setSurname(back.getSurname());
			getDocument().getBack().setDateOfExpiry(back.getDateOfExpiry());
			getDocument().getBack().setDateOfBirth(back.getDateOfBirth());
			getDocument().getBack().setGender(back.getGender());
			getDocument().getBack().setIssuingState(back.getIssuingState());
			getDocument().getBack().setPersonalNumber(back.getPersonalNumber());
			getDocument().getBack().setDocumentNumber(back.getDocumentNumber());
			getDocument().getBack().setNationality(back.getNationality());
			getDocument().getBack().setCui(back.getCui());
			getDocument().getBack().setDptOfBirth(back.getDptOfBirth());
			getDocument().getBack().setMunOfBirth(back.getMunOfBirth());

			// Validations
			getDocument().getBack().setValidationDateOfBirth(back.getValidationDateOfBirth());
			getDocument().getBack().setValidationDateOfExpiry(back.getValidationDateOfExpiry());
			getDocument().getBack().setValidationGender(back.getValidationGender());
			getDocument().getBack().setValidationIssuingState(back.getValidationIssuingState());
			getDocument().getBack().setValidationPersonalNumber(back.getValidationPersonalNumber());
			getDocument().getBack().setValidationDocumentNumber(back.getValidationDocumentNumber());
			getDocument().getBack().setValidationNationality(back.getValidationNationality());
		}

	}

	/**
	 * Set the GTMIDCard front side fields with the information collected during the
	 * process of capture the card
	 */
	private void fillFrontObject(GTMIDCard front) {
		// Copies the front-side snapshot into the front sub-card: ten data fields and only the
		// personal-number validation. cui, department and municipality are not part of the front
		// snapshot.
		if (getDocument().getFront() == null) {
			getDocument().setFront(new GTMIDCard());
		}
		// Same unwrapping as the back side: a nested front sub-card takes precedence over the card
		// passed in.
		if (front.getFront() != null) {
			front = front.getFront();
		}
		getDocument().getFront().setGender(front.getGender());
		getDocument().getFront().setNationality(front.getNationality());
		getDocument().getFront().setDocumentNumber(front.getDocumentNumber());
		getDocument().getFront().setPersonalNumber(front.getPersonalNumber());
		getDocument().getFront().setDateOfBirth(front.getDateOfBirth());
		getDocument().getFront().setDateOfExpiry(front.getDateOfExpiry());
		getDocument().getFront().setName(front.getName());
		getDocument().getFront().setSurname(front.getSurname());
		getDocument().getFront().setFirstSurname(front.getFirstSurname());
		getDocument().getFront().setSecondSurname(front.getSecondSurname());
		getDocument().getFront().setValidationPersonalNumber(front.getValidationPersonalNumber());
	}

	/**
	 * Writes the top-level GTM fields, then the nested front and back objects. It reads the
	 * `document` field directly, so the document must already have been created through
	 * getDocument by an earlier fill.
	 */
	@Override
	public void appendSpecificFields2JsonDocument(JSONObject doc) {

		// append personal fields
		doc.put(FIELD_CUI, document.getCui());
		doc.put(FIELD_MUN_BIRTH, document.getMunOfBirth());
		doc.put(FIELD_DPT_BIRTH, document.getDptOfBirth());
		// The both-sides match state is written through toString, while the score is written as
		// the String it already is.
		doc.put(FIELD_PERSONAL_NUMBER_VALIDATION_BOTH_SIDES_MATCH,
				document.getValidationPersonalNumberBothSidesMatch().toString());
		doc.put(FIELD_VALIDATION_BOTH_SIDES_MATCH_SCORE, document.getValidationBothSidesMatchScore());

		// append front fields
		writeFrontDocumentOnJSON(doc, document.getFront());

		// append back fields
		writeBackDocumentOnJSON(doc, document.getBack());
	}

	/**
	 * Fill the GTMIDCard with the validations from both sides of the document
	 */
	@Override
	public void fillBothSidesValidations(IDDocument objectIDDocument) {

		// Inputs that are not a GTMIDCard leave the result unchanged.
		if (objectIDDocument instanceof GTMIDCard) {
			GTMIDCard cardDocument = (GTMIDCard) objectIDDocument;

			// Whichever side the incoming card carries is matched against the opposite side stored
			// here. With no front sub-card, the incoming back sub-card is compared with the stored
			// front; otherwise the incoming front is compared with the stored back.
			GTMIDCard cardFront = cardDocument.getFront();
			if (cardFront == null) {
				cardFront = cardDocument.getBack();
				cardFront.setValidationPersonalNumberBothSides(getDocument().getFront());
				cardFront.setValidationBothSidesMatchFromDocument(getDocument().getFront());
				cardFront.setValidationBothSidesMatchFromDocumentScore(getDocument().getFront());
			} else {
				cardFront.setValidationPersonalNumberBothSides(getDocument().getBack());
				cardFront.setValidationBothSidesMatchFromDocument(getDocument().getBack());
				cardFront.setValidationBothSidesMatchFromDocumentScore(getDocument().getBack());
			}

			// The three comparison results are computed on the incoming sub-card and then copied
			// to the top-level document, so the sub-cards themselves are not changed here.
			getDocument().setValidationPersonalNumberBothSidesMatch(cardFront.getValidationPersonalNumberBothSidesMatch());
			getDocument().setValidationBothSidesMatch(cardFront.getValidationBothSidesMatch());
			getDocument().setValidationBothSidesMatchScore(cardFront.getValidationBothSidesMatchScore());
		}
	}

	@Override
	protected void fillCommonFrontFields(IDDocument objectIDDocument) {
		// The superclass fills the generic front fields first; the lines below add the
		// GTM-specific ones.
		super.fillCommonFrontFields(objectIDDocument);
		IDDocument info = null;

		// Accepts either a GTMIDCard or the card wrapped by an IDDocumentHelper; any other input
		// gets only the superclass fields.
		if (objectIDDocument instanceof GTMIDCard) {
			info = (GTMIDCard) objectIDDocument;
		} else if (objectIDDocument instanceof IDDocumentHelper) {
			info = ((IDDocumentHelper) objectIDDocument).getDocument();
		}

		if (info != null) {

			// Assumes that a document wrapped by a helper is a GTMIDCard.
			GTMIDCard card = (GTMIDCard) info;

			// Prefer the front sub-document when present
			if (card.getFront() != null) {
				card = card.getFront();
			}

			// Personal fields
			getDocument().getFront().setGender(card.getGender());
			getDocument().getFront().setSurname(card.getSurname());
			getDocument().getFront().setFirstSurname(card.getFirstSurname());
			getDocument().getFront().setSecondSurname(card.getSecondSurname());
			getDocument().getFront().setName(card.getName());

			// Printed
			getDocument().getFront().setValidationFrontAppearanceScore(card.getValidationFrontAppearanceScore());
			getDocument().getFront().setValidationFrontAppearance(card.getValidationFrontAppearance());

			// Photocopy
			getDocument().getFront().setValidationFrontPhotocopyScore(card.getValidationFrontPhotocopyScore());
			getDocument().getFront().setValidationFrontNotPhotocopy(card.getValidationFrontNotPhotocopy());

		}
	}

	@Override
	public void fillDocumentWithBackSide(IDDocument objectIDDocument) {
		// The superclass back fill runs before the GTM merge, so the GTM rules below can override
		// what it wrote.
		super.fillDocumentWithBackSide(objectIDDocument);

		GTMIDCard card = null;
		if (objectIDDocument instanceof GTMIDCard) {
			card = (GTMIDCard) objectIDDocument;
		} else if (objectIDDocument instanceof IDDocumentHelper) {
			// For helper input, the wrapped card is updated in place with the helper's values,
			// including the MRZ data and its checks, before it is merged.
			card = (GTMIDCard) (((IDDocumentHelper) objectIDDocument).getDocument());
			card.setName(objectIDDocument.getName());
			card.setSurname(objectIDDocument.getSurname());
			card.setDateOfExpiry(objectIDDocument.getDateOfExpiry());
			card.setDateOfBirth(objectIDDocument.getDateOfBirth());
			card.setGender(objectIDDocument.getGender());
			card.setPersonalNumber(objectIDDocument.getPersonalNumber());
			card.setDocumentNumber(objectIDDocument.getDocumentNumber());
			card.setIssuingState(objectIDDocument.getIssuingState());
			card.setNationality(objectIDDocument.getNationality());
			// cui, department and municipality come from helper-specific getters rather than the
			// IDDocument interface.
			card.setCui(((IDDocumentHelper) objectIDDocument).getCui());
			card.setDptOfBirth(((IDDocumentHelper) objectIDDocument).getDptOfBirth());
			card.setMunOfBirth(((IDDocumentHelper) objectIDDocument).getMunOfBirth());

			// Validations
			card.setValidationDateOfExpiry(objectIDDocument.getValidationDateOfExpiry());
			card.setValidationDateOfBirth(objectIDDocument.getValidationDateOfBirth());
			card.setValidationGender(objectIDDocument.getValidationGender());
			card.setValidationIssuingState(objectIDDocument.getValidationIssuingState());
			card.setValidationPersonalNumber(objectIDDocument.getValidationPersonalNumber());
			card.setValidationDocumentNumber(objectIDDocument.getValidationDocumentNumber());
			card.setValidationNationality(objectIDDocument.getValidationNationality());

			// -- MRZ fields
			card.setFirstSurname(objectIDDocument.getFirstSurname());
			card.setSecondSurname(objectIDDocument.getSecondSurname());
			card.setMrz(objectIDDocument.getMrz());

			card.setValidationMRZ(objectIDDocument.getValidationMRZ());
			card.setValidationMRZCheckDateOfBirth(objectIDDocument.getValidationMRZCheckDateOfBirth());
			card.setValidationMRZCheckDateOfExpiry(objectIDDocument.getValidationMRZCheckDateOfExpiry());
			card.setValidationMRZCheckComposite(objectIDDocument.getValidationMRZCheckComposite());
			card.setValidationMRZCheckDocumentNumber(objectIDDocument.getValidationMRZCheckDocumentNumber());

		}

		if (card != null) {
			// Set the card with all the data collected
			fillBackObject(card);

			// Replace/complete fields
			if (isEmpty(getDocument().getPersonalNumber()) && !isEmpty(card.getPersonalNumber())) {
				getDocument().setPersonalNumber(card.getPersonalNumber());
				getDocument().setValidationPersonalNumber(card.getValidationPersonalNumber());

			} else if (!isEmpty(getDocument().getPersonalNumber()) && !isEmpty(card.getPersonalNumber())
					&& card.getValidationPersonalNumber().equals(NorsaVioValidationState.VALID)) {
				getDocument().setPersonalNumber(card.getPersonalNumber());
				getDocument().setValidationPersonalNumber(card.getValidationPersonalNumber());
			}

			// A non-null back value overwrites the stored one. The same rule applies to the
			// document number, dates, MRZ, gender, nationality and issuing state below.
			if (card.getSurname() != null) {
				getDocument().setSurname(card.getSurname());
			}

			// An existing name is changed only when the card has one word and the stored name has
			// exactly two; the first word is then replaced. Example: stored "ANA MARIA", card
			// "ANNA" gives "ANNA MARIA".
			if (card.getName() != null) {
				if (getDocument().getName() == null) {
					getDocument().setName(card.getName());
				} else {
					// Replace only the first word of the name
					if (card.getName().split(" ").length == 1 && getDocument().getName().split(" ").length == 2) {
						getDocument().setName(card.getName().split(" ")[0] + " " + getDocument().getName().split(" ")[1]);
					}
				}
			}

			if (card.getFirstSurname() != null) {
				getDocument().setFirstSurname(card.getFirstSurname());
			}

			if (card.getSecondSurname() != null) {
				getDocument().setSecondSurname(card.getSecondSurname());

			}

			// if second surname exists then concatenate the surname and generate the surname
			if (getDocument().getSecondSurname() != null) {
				if (card.getFirstSurname() != null) {
					getDocument().setSurname(card.getFirstSurname() + " " + getDocument().getSecondSurname());
				}

			}

			if (card.getDocumentNumber() != null) {
				getDocument().setDocumentNumber(card.getDocumentNumber());
			}

			if (card.getDateOfBirth() != null) {
				getDocument().setDateOfBirth(card.getDateOfBirth());
			}

			if (card.getDateOfExpiry() != null) {
				getDocument().setDateOfExpiry(card.getDateOfExpiry());
			}

			if (card.getMrz() != null) {
				getDocument().setMrz(card.getMrz());
			}

			if (card.getGender() != null) {
				getDocument().setGender(card.getGender());
			}

			if (card.getNationality() != null) {
				getDocument().setNationality(card.getNationality());
			}

			if (card.getIssuingState() != null) {
				getDocument().setIssuingState(card.getIssuingState());
			}

			// These three fields use isEmpty, so an empty string from the card does not overwrite
			// a stored value, unlike the null checks above.
			if (!isEmpty(card.getCui())) {
				getDocument().setCui(card.getCui());
			}

			if (!isEmpty(card.getDptOfBirth())) {
				getDocument().setDptOfBirth(card.getDptOfBirth());
			}

			if (!isEmpty(card.getMunOfBirth())) {
				getDocument().setMunOfBirth(card.getMunOfBirth());
			}

			// The MRZ validation states are copied only when present, so a side without MRZ
			// results keeps earlier ones.
			if (card.getValidationMRZ() != null) {
				getDocument().setValidationMRZ(card.getValidationMRZ());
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

			if (card.getValidationMRZCheckDocumentNumber() != null) {
				getDocument().setValidationMRZCheckDocumentNumber(card.getValidationMRZCheckDocumentNumber());
			}

		}

	}

	@Override
	public void fillDocumentWithFrontSide(IDDocument objectIDDocument) {
		// Unlike the back side, the front side mostly completes missing top-level values instead
		// of overwriting them.
		super.fillDocumentWithFrontSide(objectIDDocument);
		GTMIDCard card = null;

		if (objectIDDocument instanceof GTMIDCard) {
			card = (GTMIDCard) objectIDDocument;
		}
		else if (objectIDDocument instanceof IDDocumentHelper) {
			// Copy the IDCard document attributes from the IDDocumentHelper.IDCard attribute
			card = (GTMIDCard) (((IDDocumentHelper) objectIDDocument).getDocument());
			// For helper input, the wrapped card is updated in place with the helper's front
			// values before it is merged.
			card.setGender(objectIDDocument.getGender());
			card.setNationality(objectIDDocument.getNationality());
			card.setDocumentNumber(objectIDDocument.getDocumentNumber());
			card.setPersonalNumber(objectIDDocument.getPersonalNumber());
			card.setDateOfBirth(objectIDDocument.getDateOfBirth());
			card.setDateOfExpiry(objectIDDocument.getDateOfExpiry());
			card.setName(objectIDDocument.getName());
			card.setSurname(objectIDDocument.getSurname());

			card.setFirstSurname(objectIDDocument.getFirstSurname());
			card.setSecondSurname(objectIDDocument.getSecondSurname());
			card.setValidationPersonalNumber(objectIDDocument.getValidationPersonalNumber());

			// Set the card with all the data collected
			card.setFront(((GTMIDCard) ((IDDocumentHelper) objectIDDocument).getDocument()).getFront());
		}

		if (card != null) {
			LOG.debug("Filling document with front side information.");

			// Stores the front-side snapshot before the top-level values are completed.
			fillFrontObject(card);

			// Replace/complete fields
			if (isEmpty(getDocument().getName()) && !isEmpty(card.getName())) {
				getDocument().setName(card.getName());
			}

			// Complete a single-word name with the second word of the card name
			if ((getDocument().getName() != null)) {
				if (getDocument().getName().split(" ").length > 0 &&
						getDocument().getName().split(" ").length < 2) {
					if (card.getName() != null) {
						if (card.getName().split(" ").length > 1) {
							getDocument().setName(getDocument().getName().split(" ")[0] + " " +
									card.getName().split(" ")[1]);
						}
					}
				}
			}

			if (isEmpty(getDocument().getFirstSurname()) && !isEmpty(card.getFirstSurname())) {
				getDocument().setFirstSurname(card.getFirstSurname());
			}

			// Whether the card's second surname replaces the stored one is decided by the
			// inherited frontSurnameIsBetter, given the stored value first.
			if (frontSurnameIsBetter(getDocument().getSecondSurname(), card.getSecondSurname())) {
				getDocument().setSecondSurname(card.getSecondSurname());
			}

			// Build a single-word surname from the first and second surnames
			if (getDocument().getSurname() != null) {
				if (getDocument().getSurname().split(" ").length < 2 &&
						getDocument().getFirstSurname() != null && getDocument().getSecondSurname() != null) {
					getDocument().setSurname(getDocument().getFirstSurname() + " " +
							getDocument().getSecondSurname());
				}
			}

			// Gender, nationality, dates and document number are taken from the front only when
			// the stored value is empty.
			if (isEmpty(getDocument().getGender()) && !isEmpty(card.getGender())) {
				getDocument().setGender(card.getGender());
			}

			if (isEmpty(getDocument().getNationality()) && !isEmpty(card.getNationality())) {
				getDocument().setNationality(card.getNationality());

			}

			if (isEmpty(getDocument().getDateOfBirth()) && !isEmpty(card.getDateOfBirth())) {
				getDocument().setDateOfBirth(card.getDateOfBirth());
			}

			if (isEmpty(getDocument().getDateOfExpiry()) && !isEmpty(card.getDateOfExpiry())) {
				getDocument().setDateOfExpiry(card.getDateOfExpiry());
			}

			if (isEmpty(getDocument().getDocumentNumber()) && !isEmpty(card.getDocumentNumber())) {
				getDocument().setDocumentNumber(card.getDocumentNumber());
			}

			// Same personal-number rule as the back side: fill when empty, replace only with a
			// VALID card value.
			if (isEmpty(getDocument().getPersonalNumber()) && !isEmpty(card.getPersonalNumber())) {
				getDocument().setPersonalNumber(card.getPersonalNumber());
				getDocument().setValidationPersonalNumber(card.getValidationPersonalNumber());

			} else if (!isEmpty(getDocument().getPersonalNumber()) && !isEmpty(card.getPersonalNumber()) &&
					card.getValidationPersonalNumber().equals(NorsaVioValidationState.VALID)) {
				getDocument().setPersonalNumber(card.getPersonalNumber());
				getDocument().setValidationPersonalNumber(card.getValidationPersonalNumber());
			}
		}
	}

	@Override
	public void fillDocumentWithPreviousBackSide(IDDocument objectIDDocument) {
		LOG.debug("Filling document with the previous Back side.");

		// A null input does nothing. The fill must run first because fillBothSidesValidations
		// compares against the sub-cards that the fill stores.
		if (objectIDDocument != null) {
			fillDocumentWithBackSide(objectIDDocument);
			fillBothSidesValidations(objectIDDocument);
		}
	}

	@Override
	public void fillDocumentWithPreviousFrontSide(IDDocument objectIDDocument) {
		LOG.debug("Filling document with the previous Front side.");

		// Mirrors the back-side method: fill the front first, then compute the cross-side
		// validations against the stored back.
		if (objectIDDocument != null) {
			fillDocumentWithFrontSide(objectIDDocument);
			fillBothSidesValidations(objectIDDocument);
		}
	}

	@Override
	public void fillWithJSONObject(JSONObject jsonObjectInput, IDDocument objectIDDocument) {
		JSONObject jsonObject = jsonObjectInput;
		// The superclass reads the common back fields and returns the attribute map that the GTM
		// keys are looked up in.
		HashMap att = fillCommonBackFieldsWithJSONObject(objectIDDocument, jsonObject);

		GTMIDCard card = (GTMIDCard) objectIDDocument;

		// set personal fields
		card.setCui((String) att.get(FIELD_CUI));
		card.setMunOfBirth((String) att.get(FIELD_MUN_BIRTH));
		card.setDptOfBirth((String) att.get(FIELD_DPT_BIRTH));
		card.setValidationBothSidesMatch(
				NorsaVioValidationState.getNorsaVioValidationState((String) att.get("validationBothSidesMatch")));
		card.setValidationPersonalNumberBothSidesMatch(NorsaVioValidationState
				.getNorsaVioValidationState((String) att.get(FIELD_PERSONAL_NUMBER_VALIDATION_BOTH_SIDES_MATCH)));
		// The score stays a String, matching how appendSpecificFields2JsonDocument writes it.
		card.setValidationBothSidesMatchScore(((String) att.get(FIELD_VALIDATION_BOTH_SIDES_MATCH_SCORE)));

		// set front fields
		jsonObject = (JSONObject) att.get(FIELD_FRONT);
		if (jsonObject != null) {
			if (card.getFront() == null) {
				card.setFront(new GTMIDCard());
			}
			card.getFront().setGender((String) jsonObject.get("gender"));
			card.getFront().setNationality((String) jsonObject.get("nationality"));
			card.getFront().setDocumentNumber((String) jsonObject.get("documentNumber"));
			card.getFront().setPersonalNumber((String) jsonObject.get("personalNumber"));
			card.getFront().setDateOfBirth((String) jsonObject.get("dateOfBirth"));
			card.getFront().setDateOfExpiry((String) jsonObject.get("dateOfExpiry"));
			card.getFront().setName((String) jsonObject.get("name"));
			card.getFront().setSurname((String) jsonObject.get("surname"));
			card.getFront().setFirstSurname((String) jsonObject.get("firstSurname"));
			card.getFront().setSecondSurname((String) jsonObject.get("secondSurname"));

			// The front "validations" object carries only the personal-number state, matching
			// writeFrontDocumentOnJSON.
			JSONObject validations = (JSONObject) jsonObject.get("validations");
			card.getFront().setValidationPersonalNumber(
					NorsaVioValidationState.getNorsaVioValidationState((String) validations.get("validationPersonalNumber")));
		}

		// set back fields
		jsonObject = (JSONObject) att.get(FIELD_BACK);

		if (jsonObject != null) {
			if (card.getBack() == null) {
				card.setBack(new GTMIDCard());
			}
			card.getBack().setName((String) jsonObject.get("name"));
			card.getBack().setSurname((String) jsonObject.get("surname"));
			card.getBack().setDateOfExpiry((String) jsonObject.get("dateOfExpiry"));
			card.getBack().setDateOfBirth((String) jsonObject.get("dateOfBirth"));
			card.getBack().setGender((String) jsonObject.get("gender"));
			card.getBack().setIssuingState((String) jsonObject.get("issuingState"));
			card.getBack().setPersonalNumber((String) jsonObject.get("personalNumber"));
			card.getBack().setDocumentNumber((String) jsonObject.get("documentNumber"));
			card.getBack().setNationality((String) jsonObject.get("nationality"));
			card.getBack().setCui((String) jsonObject.get(FIELD_CUI));
			card.getBack().setDptOfBirth((String) jsonObject.get(FIELD_DPT_BIRTH));
			card.getBack().setMunOfBirth((String) jsonObject.get(FIELD_MUN_BIRTH));

			JSONObject validations = (JSONObject) jsonObject.get("validations");

			card.getBack().setValidationDateOfExpiry(
					NorsaVioValidationState.getNorsaVioValidationState((String) validations.get("validationDateOfExpiry")));
			card.getBack().setValidationDateOfBirth(
					NorsaVioValidationState.getNorsaVioValidationState((String) validations.get("validationDateOfBirth")));
			card.getBack()
					.setValidationGender(NorsaVioValidationState.getNorsaVioValidationState((String) validations.get("validationGender")));
			card.getBack().setValidationIssuingState(
					NorsaVioValidationState.getNorsaVioValidationState((String) validations.get("validationIssuingState")));
			card.getBack().setValidationPersonalNumber(
					NorsaVioValidationState.getNorsaVioValidationState((String) validations.get("validationPersonalNumber")));
			card.getBack().setValidationDocumentNumber(
					NorsaVioValidationState.getNorsaVioValidationState((String) validations.get("validationDocumentNumber")));
			card.getBack().setValidationNationality(
					NorsaVioValidationState.getNorsaVioValidationState((String) validations.get("validationNationality")));

		}
	}

	@SuppressWarnings("unchecked")
	public void writeFrontDocumentOnJSON(JSONObject jsonObject, GTMIDCard card) {
		if (card != null) {

			JSONObject att = new JSONObject();

			att.put("gender", card.getGender());
			att.put("nationality", card.getNationality());
			att.put("documentNumber", card.getDocumentNumber());
			att.put("personalNumber", card.getPersonalNumber());
			att.put("dateOfBirth", card.getDateOfBirth());
			att.put("dateOfExpiry", card.getDateOfExpiry());

			att.put("name", card.getName());
			att.put("surname", card.getSurname());
			att.put("firstSurname", card.getFirstSurname());
			att.put("secondSurname", card.getSecondSurname());

			JSONObject valid = new JSONObject();
			// Only the personal-number validation is written for the front side.
			valid.put("validationPersonalNumber", card.getValidationPersonalNumber().toString());

			att.put("validations", valid);

			jsonObject.put(FIELD_FRONT, att);
		} else {
			jsonObject.put(FIELD_FRONT, card);
		}
	}

	@SuppressWarnings("unchecked")
	public void writeBackDocumentOnJSON(JSONObject jsonObject, GTMIDCard card) {
		if (card != null) {

			JSONObject att = new JSONObject();

			att.put("name", card.getName());
			att.put("surname", card.getSurname());
			att.put("dateOfExpiry", card.getDateOfExpiry());
			att.put("dateOfBirth", card.getDateOfBirth());
			att.put("gender", card.getGender());
			att.put("issuingState", card.getIssuingState());
			att.put("personalNumber", card.getPersonalNumber());
			att.put("documentNumber", card.getDocumentNumber());
			att.put("nationality", card.getNationality());

			att.put(FIELD_CUI, card.getCui());
			att.put(FIELD_DPT_BIRTH, card.getDptOfBirth());
			att.put(FIELD_MUN_BIRTH, card.getMunOfBirth());

			JSONObject valid = new JSONObject();
			valid.put("validationDateOfExpiry", card.getValidationDateOfExpiry().toString());
			valid.put("validationDateOfBirth", card.getValidationDateOfBirth().toString());
			valid.put("validationGender", card.getValidationGender().toString());
			valid.put("validationIssuingState", card.getValidationIssuingState().toString());
			valid.put("validationPersonalNumber", card.getValidationPersonalNumber().toString());
			valid.put("validationDocumentNumber", card.getValidationDocumentNumber().toString());
			valid.put("validationNationality", card.getValidationNationality().toString());

			att.put("validations", valid);

			jsonObject.put(FIELD_BACK, att);
		} else {
			jsonObject.put(FIELD_BACK, card);
		}
	}

	/**
	 * Replaces the lazily created card; passing null makes the next getDocument call create a new
	 * empty one.
	 */
	public void setDocument(GTMIDCard document) {
		this.document = document;
	}
}
