/*
 * Merges what was read from the front and the back of a scanned card into one ESPIDCardRP held by
 * the result, and converts the card's extra fields to and from JSON. The two-argument constructor
 * builds a result from one side: it stamps default issuing-state and validation values, then runs
 * the matching side merge. Further sides can be merged later through the previous-side methods.
 * The back merge overwrites most fields with every non-null back value, while the front merge
 * mostly fills only empty fields, so the order of merging decides which side wins. Every access
 * goes through getDocument, which creates the card lazily.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.esp.ESPIDCard;
import com.renrolia.norsavio.document.esp.idcardrp.ESPIDCardRP;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.HashMap;

/**
 * Result object.
 * 
 * ResultESPIDCardRP.
 */
public class ResultESPIDCardRP extends ResultIDCard {
	/**
	 * Shared by all instances and used only for debug traces of the merge steps.
	 */
	static final Logger LOG = LoggerFactory.getLogger(ResultESPIDCardRP.class);
	/**
	 * The card being assembled. It can be null until getDocument first runs, so the methods here
	 * read it through getDocument rather than directly.
	 */
	public ESPIDCardRP document;
	
	/**
	 * Leaves the card unset; the first getDocument call creates an empty ESPIDCardRP.
	 */
	public ResultESPIDCardRP() {
	}
	
	/**
	 * Writes only the card-specific fields that hold a value, so empty strings and nulls produce
	 * no key at all. The key names match the ones fillWithJSONObject reads back.
	 */
	@Override
	public void appendSpecificFields2JsonDocument(JSONObject jsonDocument) {
		if (!StringUtils.isEmpty(this.getDocument().getDateOfIssuing())) {
			jsonDocument.put("dateOfIssuing", this.getDocument().getDateOfIssuing());
		}
		if(this.getDocument().getValidationDateOfIssuing() != null) {
			// The validation state is written in its toString form, and fillWithJSONObject turns
			// that string back into a state through getNorsaVioValidationState.
			jsonDocument.put("validationDateOfIssuing", this.getDocument().getValidationDateOfIssuing().toString());
		}
		
		if (StringUtils.isEmpty(this.getDocument().getRegion()) == false) {
			jsonDocument.put("region", this.getDocument().getRegion());
		}
		if (StringUtils.isEmpty(this.getDocument().getAddress()) == false) {
			jsonDocument.put("address", this.getDocument().getAddress());
		}
		if (StringUtils.isEmpty(this.getDocument().getCity()) == false) {
			jsonDocument.put("city", this.getDocument().getCity());
		}
		
		if (StringUtils.isEmpty(this.getDocument().getRegionOfBirth()) == false) {
			jsonDocument.put("regionOfBirth", this.getDocument().getRegionOfBirth());
		}
		if (StringUtils.isEmpty(this.getDocument().getCityOfBirth()) == false) {
			jsonDocument.put("cityOfBirth", this.getDocument().getCityOfBirth());
		}
	}
	
	/**
	 * Populate the Back side of a {@link IDCard} of {@link ResultIDCard}.
	 * @param back The back of the document with additional Back information.
	 */
	public void fillDocumentWithBackSide(final IDDocument back) {

		// The parent merge runs first, so each assignment below is applied on top of what it set
		// and wins over it.
		super.fillDocumentWithBackSide(back);
		
		// Check Personal Number
		if (StringUtils.isEmpty(this.getDocument().getPersonalNumber()) == false || StringUtils.isEmpty(back.getPersonalNumber())) {
			// The outer test is false only when this card has no personal number and the back has
			// one; in that case the else branch copies the back's number outright. In every other
			// case the back number replaces the current one only when the current state is not
			// VALID and the back's state is VALID, so a VALID current number is kept.
			if (this.getDocument().getValidationPersonalNumber().equals(NorsaVioValidationState.VALID) == false && back.getValidationPersonalNumber().equals(NorsaVioValidationState.VALID)) {
				this.getDocument().setPersonalNumber(back.getPersonalNumber());
				this.getDocument().setValidationPersonalNumber(back.getValidationPersonalNumber());
			}
		} else {
			this.getDocument().setPersonalNumber(back.getPersonalNumber());
			this.getDocument().setValidationPersonalNumber(back.getValidationPersonalNumber());
		}
		
		// Get Surname when this exists.
		if (back.getSurname() != null) {
			// Unlike the name, a non-null back surname always overwrites the current one, even
			// when it is an empty string.
			this.getDocument().setSurname(back.getSurname());
		}
		
		// Get Name when this exists. Length to take the best.
		if (back.getName() != null) {
			// The name with more space-separated words wins. For example, a current "ANA" (1 word)
			// is replaced by a back "ANA MARIA" (2 words), while on a tie the current name stays.
			if (this.getDocument().getName() == null || back.getName().split(" ").length > this.getDocument().getName().split(" ").length) {
				this.getDocument().setName(back.getName());
			}
		}
		
		if (back.getFirstSurname() != null) {
			this.getDocument().setFirstSurname(back.getFirstSurname());
		}
		
		if (back.getSecondSurname() != null) {
			this.getDocument().setSecondSurname(back.getSecondSurname());
		}
		
		if (this.getDocument().getSecondSurname() != null && back.getFirstSurname() != null) {
			// Rebuilds the full surname from the back's first surname and the card's second
			// surname, which the step above has already taken from the back when the back had one.
			// This composite replaces the plain surname set earlier.
			this.getDocument().setSurname(back.getFirstSurname() + " " + this.getDocument().getSecondSurname());
		}
		
		if (back.getDocumentNumber() != null) {
			// From here on each non-null back value overwrites the card's value, so merging the
			// back after the front lets the back's reading win for these fields.
			this.getDocument().setDocumentNumber(back.getDocumentNumber());
		}
		
		if (back.getDateOfBirth() != null) {
			this.getDocument().setDateOfBirth(back.getDateOfBirth());
		}
		
		if (back.getDateOfExpiry() != null) {
			this.getDocument().setDateOfExpiry(back.getDateOfExpiry());
		}
		
		if (back.getMrz() != null) {
			this.getDocument().setMrz(back.getMrz());
		}
		
		if (back.getGender() != null) {
			this.getDocument().setGender(back.getGender());
		}
		
		if (back.getNationality() != null) {
			this.getDocument().setNationality(back.getNationality());
		}
		
		if (back.getIssuingState() != null) {
			this.getDocument().setIssuingState(back.getIssuingState());
		}
		
		if (back.getValidationMRZ() != null) {
			// Each MRZ check state is copied only when the back has it, so a missing check keeps
			// the state set earlier.
			this.getDocument().setValidationMRZ(back.getValidationMRZ());
		}
		
		if (back.getValidationMRZCheckDateOfBirth() != null) {
			this.getDocument().setValidationMRZCheckDateOfBirth(back.getValidationMRZCheckDateOfBirth());
		}
		if (back.getValidationMRZCheckDateOfExpiry() != null) {
			this.getDocument().setValidationMRZCheckDateOfExpiry(back.getValidationMRZCheckDateOfExpiry());
		}
		if (back.getValidationMRZCheckComposite() != null) {
			this.getDocument().setValidationMRZCheckComposite(back.getValidationMRZCheckComposite());
		}
		if (back.getValidationMRZCheckDocumentNumber() != null) {
			this.getDocument().setValidationMRZCheckDocumentNumber(back.getValidationMRZCheckDocumentNumber());
		}
		
		// Declared as the wider ESPIDCard, but both branches assign an ESPIDCardRP. A helper whose
		// wrapped document is not an ESPIDCardRP makes the cast throw ClassCastException.
		ESPIDCard backDocument = null;
		if (back instanceof ESPIDCardRP) {
			backDocument = (ESPIDCardRP) back;
		} else if (back instanceof IDDocumentHelper) {
			backDocument = (ESPIDCardRP) ((IDDocumentHelper)back).getDocument();
		}
		if (backDocument != null) {
			// Birth region and birth city come from the back only to fill gaps; they never replace
			// a value already present.
			if (StringUtils.isEmpty(this.getDocument().getRegionOfBirth()) && !StringUtils.isEmpty(backDocument.getRegionOfBirth())) {
				this.getDocument().setRegionOfBirth(backDocument.getRegionOfBirth());
			}
			if (StringUtils.isEmpty(this.getDocument().getCityOfBirth()) && !StringUtils.isEmpty(backDocument.getCityOfBirth())) {
				this.getDocument().setCityOfBirth(backDocument.getCityOfBirth());
			}
		}
	}
	
	/**
	 * Populate the fields of this {@link IDCard} with the other one.
	 * @param front The front side of the document.
	 */
	public void fillDocumentWithFrontSide(final IDDocument front) {
		
		// The parent merge runs first, and the steps below mostly fill only the fields still empty
		// after it.
		super.fillDocumentWithFrontSide(front);
		
		// Make a casting into its actual class
		ESPIDCardRP frontDocument = null;
		if (front instanceof ESPIDCardRP) {
			frontDocument = (ESPIDCardRP) front;
		} else if (front instanceof IDDocumentHelper) {
			// A helper carries its readings on itself, so they are first copied onto the wrapped
			// card, changing that card in place and overwriting its values even with nulls; the
			// comparisons below then see the helper's values.
			frontDocument = (ESPIDCardRP) ((IDDocumentHelper)front).getDocument();
			
			frontDocument.setGender(front.getGender());
			frontDocument.setIssuingState(front.getIssuingState());
			frontDocument.setNationality(front.getNationality());
			frontDocument.setDocumentNumber(front.getDocumentNumber());
			frontDocument.setPersonalNumber(front.getPersonalNumber());
			frontDocument.setValidationPersonalNumber(front.getValidationPersonalNumber());
			frontDocument.setDateOfBirth(front.getDateOfBirth());
			frontDocument.setDateOfExpiry(front.getDateOfExpiry());
			frontDocument.setName(front.getName());
			frontDocument.setSurname(front.getSurname());
			frontDocument.setFirstSurname(front.getFirstSurname());
			frontDocument.setSecondSurname(front.getSecondSurname());

			frontDocument.setAddress(((IDDocumentHelper) front).getAddress());
			frontDocument.setCity(((IDDocumentHelper) front).getCity());
		}
		
		if (frontDocument != null) {
			LOG.debug("Filling document with front side information.");
			
			// Name
			if (isEmpty(this.getDocument().getName()) && !isEmpty(frontDocument.getName())) {
				this.getDocument().setName(frontDocument.getName());
			}
			if (frontDocument.getName() != null) {
				if (this.getDocument().getName() == null || this.getDocument().getName().split(" ").length < frontDocument.getName().split(" ").length) {
					this.getDocument().setName(frontDocument.getName());
				}
			}
			
			// Surname
			if (isEmpty(this.getDocument().getFirstSurname()) && !isEmpty(frontDocument.getFirstSurname())) {
				this.getDocument().setFirstSurname(frontDocument.getFirstSurname());
			}
			if (frontSurnameIsBetter(this.getDocument().getSecondSurname(), frontDocument.getSecondSurname())) {
				this.getDocument().setSecondSurname(frontDocument.getSecondSurname());
			}
			
			// A non-null surname of a single word is rebuilt from the first and second surnames
			// when both exist. For example, "GARCIA" with "GARCIA" and "LOPEZ" becomes "GARCIA
			// LOPEZ". A null or multi-word surname is left unchanged.
			if (this.getDocument().getSurname() != null && this.getDocument().getSurname().split(" ").length < 2) {
				if (this.getDocument().getFirstSurname() != null && this.getDocument().getSecondSurname() != null) {
					this.getDocument().setSurname(this.getDocument().getFirstSurname() + " " + this.getDocument().getSecondSurname());
				}
			}
			
			// Gender
			if (isEmpty(this.getDocument().getGender()) && !isEmpty(frontDocument.getGender())) {
				// Gender, nationality, both dates and the document number follow the same rule:
				// the front value is used only when the card has none, unlike the back merge,
				// which overwrites.
				this.getDocument().setGender(frontDocument.getGender());
			}
			
			// Nationality
			if (isEmpty(this.getDocument().getNationality()) && !isEmpty(frontDocument.getNationality())) {
				this.getDocument().setNationality(frontDocument.getNationality());
			}
			
			// dateOfBirth
			if (isEmpty(this.getDocument().getDateOfBirth()) && !isEmpty(frontDocument.getDateOfBirth())) {
				this.getDocument().setDateOfBirth(frontDocument.getDateOfBirth());
			}
			
			// dateOfExpiry
			if (isEmpty(this.getDocument().getDateOfExpiry()) && !isEmpty(frontDocument.getDateOfExpiry())) {
				this.getDocument().setDateOfExpiry(frontDocument.getDateOfExpiry());
			}
			
			// DocumentNumber
			if (isEmpty(this.getDocument().getDocumentNumber()) && !isEmpty(frontDocument.getDocumentNumber())) {
				this.getDocument().setDocumentNumber(frontDocument.getDocumentNumber());
			}
				
			// Check Personal Number
			if (isEmpty(this.getDocument().getPersonalNumber()) == false || isEmpty(frontDocument.getPersonalNumber())) {
				// Same personal-number rule as in the back merge, with the front as the source.
				if (this.getDocument().getValidationPersonalNumber().equals(NorsaVioValidationState.VALID) == false && frontDocument.getValidationPersonalNumber().equals(NorsaVioValidationState.VALID)) {
					this.getDocument().setPersonalNumber(frontDocument.getPersonalNumber());
					this.getDocument().setValidationPersonalNumber(frontDocument.getValidationPersonalNumber());
				}
			} else {
				this.getDocument().setPersonalNumber(frontDocument.getPersonalNumber());
				this.getDocument().setValidationPersonalNumber(frontDocument.getValidationPersonalNumber());
			}
			
			// Region
			if ((this.getDocument().getRegion() == null || this.getDocument().getRegion().isEmpty()) && frontDocument.getRegion() != null && !frontDocument.getRegion().isEmpty()) {
				// Region, city and address test for null and empty directly, under the same rule
				// of filling only gaps.
				this.getDocument().setRegion(frontDocument.getRegion());
			}
			
			// City
			if ((this.getDocument().getCity() == null || this.getDocument().getCity().isEmpty()) && frontDocument.getCity() != null && !frontDocument.getCity().isEmpty()) {
				this.getDocument().setCity(frontDocument.getCity());
			}
			
			// Address
			if ((this.getDocument().getAddress() == null || this.getDocument().getAddress().isEmpty()) && frontDocument.getAddress() != null && !frontDocument.getAddress().isEmpty()) {
				this.getDocument().setAddress(frontDocument.getAddress());
			}
			
			// DateOfIssuing
			if ((this.getDocument().getDateOfIssuing() == null || this.getDocument().getDateOfIssuing().isEmpty()) && frontDocument.getDateOfIssuing() != null && !frontDocument.getDateOfIssuing().isEmpty()) {
				// The issue date and its validation state are copied together, so the stored state
				// matches the copied date.
				this.getDocument().setDateOfIssuing(frontDocument.getDateOfIssuing());
				this.getDocument().setValidationDateOfIssuing(frontDocument.getValidationDateOfIssuing());
			}
		}
	}
		
	/**
	 * Fills the document with a previously captured back side and takes its MRZ validations.
	 * @param previousDocument The previous back side, ignored when null.
	 */
	public void fillDocumentWithPreviousBackSide(final IDDocument previousDocument) {
		LOG.debug("Filling document with the previous Back side.");

		if (previousDocument != null) {
			this.fillDocumentWithBackSide(previousDocument);
			// After the normal back merge, these four MRZ check states are set from the previous
			// back even when they are null, unlike fillDocumentWithBackSide, which skips nulls.
			// The composite check stays as that merge left it.
			this.getDocument().setValidationMRZCheckDocumentNumber(previousDocument.getValidationMRZCheckDocumentNumber());
			this.getDocument().setValidationMRZCheckDateOfBirth(previousDocument.getValidationMRZCheckDateOfBirth());
			this.getDocument().setValidationMRZCheckDateOfExpiry(previousDocument.getValidationMRZCheckDateOfExpiry());
			this.getDocument().setValidationMRZ(previousDocument.getValidationMRZ());
		}
	}
	
	/**
	 * Fills the document with a previously captured front side.
	 * @param previousDocument The previous front side, ignored when null.
	 */
	public void fillDocumentWithPreviousFrontSide(final IDDocument previousDocument) {
		LOG.debug("Filling document with the previous Front side.");

		if (previousDocument != null) {
			// Adds nothing to the plain front merge beyond the null guard and the debug trace.
			this.fillDocumentWithFrontSide(previousDocument);
		}
	}
	
	/**
	 * Reads the common back fields into a map through fillCommonBackFieldsWithJSONObject, then
	 * copies onto the parsed card the card-specific keys that appendSpecificFields2JsonDocument
	 * writes. Only an ESPIDCardRP receives these fields. A missing key leaves its field unchanged,
	 * and a value that is not a String fails its cast with ClassCastException.
	 */
	public void fillWithJSONObject(JSONObject jsonDocument, IDDocument parsedAPIDocument) {
		HashMap<String, Object> commonFields = this.fillCommonBackFieldsWithJSONObject(parsedAPIDocument, jsonDocument);
		if (parsedAPIDocument instanceof ESPIDCardRP) {
			ESPIDCardRP espIdCard = (ESPIDCardRP) parsedAPIDocument;
			
			if (commonFields.containsKey("dateOfIssuing")) {
				espIdCard.setDateOfIssuing((String)commonFields.get("dateOfIssuing"));
			}
			
			if (commonFields.containsKey("validationDateOfIssuing")) {
				espIdCard.setValidationDateOfIssuing(NorsaVioValidationState.getNorsaVioValidationState((String)commonFields.get("validationDateOfIssuing")));
			}
		
			if (commonFields.containsKey("address")) {
				espIdCard.setAddress((String)commonFields.get("address"));
			}
			if (commonFields.containsKey("region")) {
				espIdCard.setRegion((String)commonFields.get("region"));
			}
			if (commonFields.containsKey("city")) {
				espIdCard.setCity((String)commonFields.get("city"));
			}
			
			if (commonFields.containsKey("regionOfBirth")) {
				espIdCard.setRegionOfBirth((String)commonFields.get("regionOfBirth"));
			}
			if (commonFields.containsKey("cityOfBirth")) {
				espIdCard.setCityOfBirth((String)commonFields.get("cityOfBirth"));
			}
		}
	}
	
	/**
	 * Setting null makes the next getDocument call create a fresh empty card.
	 */
	public void setDocument(ESPIDCardRP document) {
		this.document = document;
	}
	
	/**
	 * Builds the result from one scanned side of the document.
	 * @param document The scanned document.
	 * @param side The side of the document.
	 */
	public ResultESPIDCardRP(final IDDocument document, final NorsaVioDocumentSide side) {
		
		// A null document leaves the card unset. Otherwise the defaults are stamped first: issuing
		// state "ESP" marked VALID, and gender, nationality and birth date marked NOT_CHECKED. The
		// side merge runs after them, so a back with a non-null issuing state replaces "ESP".
		if (document != null) {
			this.getDocument().setIssuingState("ESP");
			this.getDocument().setValidationIssuingState(NorsaVioValidationState.VALID);
			this.getDocument().setValidationGender(NorsaVioValidationState.NOT_CHECKED);
			this.getDocument().setValidationNationality(NorsaVioValidationState.NOT_CHECKED);
			this.getDocument().setValidationDateOfBirth(NorsaVioValidationState.NOT_CHECKED);
			
			// A side other than BACK or FRONT keeps only the defaults. Each branch fills the
			// parent's common fields before the side merge, and then takes the photocopy checks of
			// that side alone.
			if (side == NorsaVioDocumentSide.BACK) {
				fillCommonBackFields(document);
				this.fillDocumentWithBackSide(document);
				this.getDocument().setValidationBackPhotocopyScore(document.getValidationBackPhotocopyScore());
				this.getDocument().setValidationBackNotPhotocopy(document.getValidationBackNotPhotocopy());
			} else if (side == NorsaVioDocumentSide.FRONT) {
				fillCommonFrontFields(document);
				this.fillDocumentWithFrontSide(document);
				this.getDocument().setValidationFrontPhotocopyScore(document.getValidationFrontPhotocopyScore());
				this.getDocument().setValidationFrontNotPhotocopy(document.getValidationFrontNotPhotocopy());
			}
		} 
	}
	
	/**
	 * Creates the card on first use and keeps it, so every method here gets a non-null card and
	 * later calls return the same object.
	 */
	public ESPIDCardRP getDocument() {
		if (this.document == null) {
			this.document = new ESPIDCardRP();
		}
		return this.document;
	}
}
