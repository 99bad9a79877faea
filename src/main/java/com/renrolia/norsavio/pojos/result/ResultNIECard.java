/*
 * Merges reads of an NIE card into the document held by ResultESPIDCard, accepting NIECard,
 * NIECard2 or ESPIDCard inputs. The constructor normalises the input, so an NIECard is wrapped in
 * a new NIECard2. It then passes the input to fillCommonBackFields or fillCommonFrontFields
 * according to the side, and afterwards sets side-specific fields directly. The back merge
 * overwrites most fields whenever the new value is non-null, so the latest read wins. The
 * exceptions are the personal number, the name, the surname and two validations that are guarded
 * by VALID. frontNameSurnameIsBetter is overridden to answer false for any input.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.esp.ESPIDCard;
import com.renrolia.norsavio.document.esp.nie.NIECard;
import com.renrolia.norsavio.document.esp.nie.NIECard2;
import com.renrolia.norsavio.document.esp.nie.NIECardFront;
import com.renrolia.norsavio.tools.StringUtils;

public class ResultNIECard extends ResultESPIDCard {

    public ResultNIECard() {
    }

    @Override
    protected void fillCommonBackFields(IDDocument newDocument) {
        if (newDocument != null) {
            if (newDocument.getDocumentNumber() != null) {
                getDocument().setDocumentNumber(newDocument.getDocumentNumber());
            }
            
            // The personal number is taken when the current one is empty. Otherwise it is replaced
            // only when the new read is VALID and the current one is not. A null validation state
            // counts as not VALID there.
            if (StringUtils.isEmpty(getDocument().getPersonalNumber()) && newDocument.getPersonalNumber() != null) {
                getDocument().setPersonalNumber(newDocument.getPersonalNumber());
                getDocument().setValidationPersonalNumber(newDocument.getValidationPersonalNumber());
            } else if (!NorsaVioValidationState.VALID.equals(getDocument().getValidationPersonalNumber())
                        && NorsaVioValidationState.VALID.equals(newDocument.getValidationPersonalNumber())) {
                getDocument().setPersonalNumber(newDocument.getPersonalNumber());
                getDocument().setValidationPersonalNumber(newDocument.getValidationPersonalNumber());    
            }
            
            if (newDocument.getDateOfBirth() != null) {
                getDocument().setDateOfBirth(newDocument.getDateOfBirth());
            }
            if (newDocument.getDateOfExpiry() != null) {
                getDocument().setDateOfExpiry(newDocument.getDateOfExpiry());
            }
            
            if (newDocument.getGender() != null) {
                getDocument().setGender(newDocument.getGender());
            }
            
            // The name is recomputed only when frontNameIsBetter, called with the new name, the
            // held name and the new MRZ, returns false. composeFinalNameWithFrontAndBack then
            // combines both names with the MRZ and its validation, and an empty composed name
            // falls back to the new read's name.
            if (!frontNameIsBetter(newDocument.getName(), getDocument().getName(), newDocument.getMrz())) {
                String finalName = composeFinalNameWithFrontAndBack(newDocument.getName(), getDocument().getName(), 
                        newDocument.getMrz(), newDocument.getValidationMRZ());
                if (!StringUtils.isEmpty(finalName)) {
                    getDocument().setName(finalName);
                } else {
                    getDocument().setName(newDocument.getName());
                }
            }
            // The surname has no composition step: it is replaced by the new surname whenever
            // frontSurnameIsBetter returns false.
            if (!frontSurnameIsBetter(newDocument.getSurname(), getDocument().getSurname())) {
                getDocument().setSurname(newDocument.getSurname());
            }
            if (newDocument.getFirstSurname() != null) {
                getDocument().setFirstSurname(newDocument.getFirstSurname());
            }
            if (newDocument.getSecondSurname() != null) {
                getDocument().setSecondSurname(newDocument.getSecondSurname());
            }

            if (newDocument.getNationality() != null) {
                getDocument().setNationality(newDocument.getNationality());
            }
            
            if (newDocument.getMrz() != null) {
                getDocument().setMrz(newDocument.getMrz());
            }
            
            if (newDocument.getIssuingState() != null) {
                getDocument().setIssuingState(newDocument.getIssuingState());
            }
            
            if (!StringUtils.isEmpty(newDocument.getBackName())) {
                getDocument().setBackName(newDocument.getBackName());
            }
            
            if (!StringUtils.isEmpty(newDocument.getBackSurname())) {
                getDocument().setBackSurname(newDocument.getBackSurname());
            }
            
            // The truncation flag and index are copied without a check, so each back read resets
            // them, even when the new read reports no truncation.
            getDocument().setMrzSurnameTruncated(newDocument.isMrzSurnameTruncated());
            getDocument().setMrzSurnameTrunctadedIndex(newDocument.getMrzSurnameTrunctadedIndex());
            
            if (newDocument.getValidationMRZCheckDocumentNumber() != null) {
                getDocument().setValidationMRZCheckDocumentNumber(newDocument.getValidationMRZCheckDocumentNumber());
            }
            if (newDocument.getValidationMRZCheckPersonalNumber() != null) {
                getDocument().setValidationMRZCheckPersonalNumber(newDocument.getValidationMRZCheckPersonalNumber());
            }
            if (newDocument.getValidationMRZCheckDateOfBirth() != null) {
                getDocument().setValidationMRZCheckDateOfBirth(newDocument.getValidationMRZCheckDateOfBirth());
            }
            if (newDocument.getValidationMRZCheckDateOfExpiry() != null) {
                getDocument().setValidationMRZCheckDateOfExpiry(newDocument.getValidationMRZCheckDateOfExpiry());
            }
            if (newDocument.getValidationMRZCheckComposite() != null) {
                getDocument().setValidationMRZCheckComposite(newDocument.getValidationMRZCheckComposite());
            }
            if (newDocument.getValidationMRZ() != null) {
                getDocument().setValidationMRZ(newDocument.getValidationMRZ());
            }
            // A score of -1.0f marks an absent score, so a read without a back appearance score
            // keeps the held one; the back photocopy score below uses the same sentinel.
            if (newDocument.getValidationBackAppearanceScore() != -1.0f) { 
                getDocument().setValidationBackAppearanceScore(newDocument.getValidationBackAppearanceScore());
            }
            if (newDocument.getValidationBackAppearance() != null) {
                getDocument().setValidationBackAppearance(newDocument.getValidationBackAppearance());
            }
            if (newDocument.getValidationIssuingState() != null) {
                getDocument().setValidationIssuingState(newDocument.getValidationIssuingState());
            }
            // A held VALID personal-number state is never replaced here. Any other held state is
            // replaced by any non-null new state, even when the earlier block kept the held
            // number, so the held number can end up paired with the new read's non-VALID state.
            if (newDocument.getValidationPersonalNumber() != null && 
                    getDocument().getValidationPersonalNumber() != NorsaVioValidationState.VALID) { 
                getDocument().setValidationPersonalNumber(newDocument.getValidationPersonalNumber());
            }
            if (newDocument.getValidationPersonalNumberFormat() != null) {
                getDocument().setValidationPersonalNumberFormat(newDocument.getValidationPersonalNumberFormat());
            }
            if (newDocument.getValidationDocumentNumberFormat() != null) {
                getDocument().setValidationDocumentNumberFormat(newDocument.getValidationDocumentNumberFormat());
            }
            if (newDocument.getValidationNameNotEmpty() != null) {
                getDocument().setValidationNameNotEmpty(newDocument.getValidationNameNotEmpty());
            }
            if (newDocument.getValidationSurnameNotEmpty() != null) {
                getDocument().setValidationSurnameNotEmpty(newDocument.getValidationSurnameNotEmpty());
            }
            // The document-number validation uses the same VALID guard, while the number itself
            // was already replaced at the top whenever the new one was non-null.
            if (newDocument.getValidationDocumentNumber() != null && 
                    getDocument().getValidationDocumentNumber() != NorsaVioValidationState.VALID) {
                getDocument().setValidationDocumentNumber(newDocument.getValidationDocumentNumber());
            }
            if (newDocument.getValidationBackPhotocopyScore() != -1.0f) {
                getDocument().setValidationBackPhotocopyScore(newDocument.getValidationBackPhotocopyScore());
            }
            if (newDocument.getValidationBackNotPhotocopy() != null) {
                getDocument().setValidationBackNotPhotocopy(newDocument.getValidationBackNotPhotocopy());
            }
            
            // The parsed MRZ data object is taken as a whole whenever the new read has one.
            if (newDocument.getMrzData() != null) {
                getDocument().setMrzData(newDocument.getMrzData());
            }
        }
    }

    @Override
    protected boolean frontNameSurnameIsBetter(String backInput, String frontInput) {
        return false;
    }

    public ResultNIECard(final IDDocument _documentSide, NorsaVioDocumentSide side) {
        if (_documentSide != null) {
            
            // The type checks below run in order. An NIECard is converted to a new NIECard2, so
            // card2 covers both NIE types. Another ESPIDCard sets espidCard. Any other type leaves
            // card2 and espidCard null and takes the generic path.
            NIECard card = null;
            NIECard2 card2 = null;
            ESPIDCard espidCard = null;
            
            if (_documentSide instanceof NIECard) {
                card = (NIECard) _documentSide;
                card2 = new NIECard2(card);
            } else if (_documentSide instanceof NIECard2) {
                card2 = (NIECard2) _documentSide;
            } else if (_documentSide instanceof ESPIDCard) {
                espidCard = (ESPIDCard) _documentSide;
            }
            
            if (side == NorsaVioDocumentSide.BACK) {
                if (card2 != null) {
                    this.fillCommonBackFields(card2);
                    // After the common merge, address, region and city are set directly from the
                    // card, which replaces the held values even with null.
                    this.getDocument().setAddress(card2.getAddress());
                    this.getDocument().setRegion(card2.getRegion());
                    this.getDocument().setCity(card2.getCity());
                } else if (espidCard != null) {
                    this.fillCommonBackFields(espidCard);
                    this.getDocument().setAddress(espidCard.getAddress());
                    this.getDocument().setRegion(espidCard.getRegion());
                    this.getDocument().setCity(espidCard.getCity());
                } else {
                    // Other document types only get the common back merge and no address, region
                    // or city.
                    this.fillCommonBackFields(_documentSide);
                }
            } else if (side == NorsaVioDocumentSide.FRONT) {
                if (card2 != null) {
                    this.fillCommonFrontFields(card2);
                    NIECardFront frontCard = card2.getFront();
                    // The input's dates and document number are written into the front part first,
                    // so the selections below take them from the input when they are non-empty and
                    // from card2 otherwise.
                    frontCard.setDateOfBirth(_documentSide.getDateOfBirth());
                    frontCard.setDateOfExpiry(_documentSide.getDateOfExpiry());
                    frontCard.setDocumentNumber(_documentSide.getDocumentNumber());
                    // Each field prefers the front part's value when it is non-empty and otherwise
                    // uses card2's value: an empty front name with a card2 name "ANA" gives "ANA".
                    getDocument().setGender(!StringUtils.isEmpty(frontCard.getGender()) ? frontCard.getGender() : card2.getGender());
                    getDocument().setSurname(!StringUtils.isEmpty(frontCard.getSurname()) ? frontCard.getSurname() : card2.getSurname());
                    getDocument().setFirstSurname(!StringUtils.isEmpty(frontCard.getFirstSurname()) ? frontCard.getFirstSurname() : card2.getFirstSurname());
                    getDocument().setSecondSurname(!StringUtils.isEmpty(frontCard.getSecondSurname()) ? frontCard.getSecondSurname() : card2.getSecondSurname());
                    getDocument().setName(!StringUtils.isEmpty(frontCard.getName()) ? frontCard.getName() : card2.getName());
                    getDocument().setPersonalNumber(!StringUtils.isEmpty(frontCard.getPersonalNumber()) ? frontCard.getPersonalNumber() : card2.getPersonalNumber());
                    // The personal-number validation is picked by the same emptiness test as the
                    // personal number, so the number and its state come from the same side.
                    getDocument().setValidationPersonalNumber(!StringUtils.isEmpty(frontCard.getPersonalNumber()) ? frontCard.getValidationPersonalNumber() : card2.getValidationPersonalNumber());
                    getDocument().setDocumentNumber(!StringUtils.isEmpty(frontCard.getDocumentNumber()) ? frontCard.getDocumentNumber() : card2.getDocumentNumber());
                    getDocument().setDateOfBirth(!StringUtils.isEmpty(frontCard.getDateOfBirth()) ? frontCard.getDateOfBirth() : card2.getDateOfBirth());
                    getDocument().setDateOfExpiry(!StringUtils.isEmpty(frontCard.getDateOfExpiry()) ? frontCard.getDateOfExpiry() : card2.getDateOfExpiry());
                    getDocument().setNationality(!StringUtils.isEmpty(frontCard.getNationality()) ? frontCard.getNationality() : card2.getNationality());
                    getDocument().setCity(!StringUtils.isEmpty(frontCard.getCity()) ? frontCard.getCity() : card2.getCity());
                    getDocument().setRegion(!StringUtils.isEmpty(frontCard.getRegion()) ? frontCard.getRegion() : card2.getRegion());
                    getDocument().setAddress(!StringUtils.isEmpty(frontCard.getAddress()) ? frontCard.getAddress() : card2.getAddress());
                    getDocument().setValidationPersonalNumber(!StringUtils.isEmpty(frontCard.getPersonalNumber()) ? frontCard.getValidationPersonalNumber() : card2.getValidationPersonalNumber());
                    // The both-sides match states come from card2 as a whole and have no fallback
                    // to the front part.
                    getDocument().setValidationNameBothSidesMatch(card2.getValidationNameBothSidesMatch());
                    getDocument().setValidationSurnameBothSidesMatch(card2.getValidationSurnameBothSidesMatch());
                } else if (espidCard != null) {
                    this.fillCommonFrontFields(espidCard);
                    // On the ESPIDCard path each field is copied straight from the card, nulls
                    // included, with no front-part preference.
                    getDocument().setGender(espidCard.getGender());
                    getDocument().setSurname(espidCard.getSurname());
                    getDocument().setFirstSurname(espidCard.getFirstSurname());
                    getDocument().setSecondSurname(espidCard.getSecondSurname());
                    getDocument().setName(espidCard.getName());
                    getDocument().setPersonalNumber(espidCard.getPersonalNumber());
                    getDocument().setValidationPersonalNumber(espidCard.getValidationPersonalNumber());
                    getDocument().setDocumentNumber(espidCard.getDocumentNumber());
                    getDocument().setDateOfBirth(espidCard.getDateOfBirth());
                    getDocument().setDateOfExpiry(espidCard.getDateOfExpiry());
                    getDocument().setNationality(espidCard.getNationality());
                    getDocument().setCity(espidCard.getCity());
                    getDocument().setRegion(espidCard.getRegion());
                    getDocument().setAddress(espidCard.getAddress());
                    getDocument().setValidationPersonalNumber(espidCard.getValidationPersonalNumber());
                    getDocument().setValidationNameBothSidesMatch(espidCard.getValidationNameBothSidesMatch());
                    getDocument().setValidationSurnameBothSidesMatch(espidCard.getValidationSurnameBothSidesMatch());
                } else {
                    // Other document types only get the common front merge.
                    this.fillCommonFrontFields(_documentSide);
                }
            }
        }
    }
}
