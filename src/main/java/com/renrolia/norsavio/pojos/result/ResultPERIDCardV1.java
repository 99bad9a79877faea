/*
 * Builds and merges the result for one PERIDCardV1 card from front and back reads, and converts it
 * to and from JSON. A scan enters through the side constructor or the fill methods. Back reads
 * copy identity fields when present, then the department, province, district, address and PDF417
 * data. Front reads fill gaps in identity fields and replace the MRZ data and its check states.
 * All fills write into one PERIDCardV1 held in the document field, which getDocument creates on
 * first use; checkPDF417 scores the PDF417 names and personal number against the card, and
 * fillWithJSONObject rebuilds the card, PDF417 block and scores from JSON.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.per.idcardv1.PERIDCardV1;
import com.renrolia.norsavio.document.per.idcardv1.PERIDCardV1PDF417;
import com.renrolia.norsavio.document.per.idcardv1.PERIDCardV1PDF417Scores;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringMatching;
import com.renrolia.norsavio.tools.StringUtils;

public class ResultPERIDCardV1 extends ResultIDCard {

    static final Logger LOG = LoggerFactory.getLogger(ResultPERIDCardV1.class);
    /**
     * JSON keys for the address fields written by appendSpecificFields2JsonDocument;
     * fillWithJSONObject reads the same keys as literals.
     */
    private static final String FIELD_DEPARTMENT = "department";
    private static final String FIELD_PROVINCE = "province";
    private static final String FIELD_DISTRICT = "district";
    private static final String FIELD_ADDRESS = "address";

    /**
     * Result card that every fill writes to; it is null until getDocument or setDocument runs, and
     * several methods read the field directly rather than through getDocument.
     */
    private PERIDCardV1 document;

    public ResultPERIDCardV1() {

    }

    /**
     * With a null document, or a side other than BACK or FRONT, nothing is filled.
     */
    public ResultPERIDCardV1(IDDocument document, NorsaVioDocumentSide norsaVioDocumentSide) {

        if (document != null) {
            // Creates the result card up front, because the fill methods write to the document
            // field directly.
            this.getDocument();
            if (norsaVioDocumentSide == NorsaVioDocumentSide.BACK) {
                // Back input must be an IDDocumentHelper, or this cast throws. Front input may also be
                // the bare card.
                IDDocumentHelper helper = (IDDocumentHelper) document;
                // Shared back fields are filled first, so the card-specific back fill can
                // overwrite the identity fields they have in common.
                fillCommonBackFields(helper);
                fillDocumentWithBackSide(helper);
            } else if (norsaVioDocumentSide == NorsaVioDocumentSide.FRONT) {
                // Same order as the back side: shared front fields first, then the card-specific
                // merge on top.
                fillCommonFrontFields(document);
                fillDocumentWithFrontSide(document);
            }
        }
    }

    /**
     * Reads the document field directly, so the card must already exist; a value the card lacks is
     * put as a null entry.
     */
    @Override
    public void appendSpecificFields2JsonDocument(JSONObject jsonDocument) {
        jsonDocument.put(FIELD_DEPARTMENT, this.document.getDepartment());
        jsonDocument.put(FIELD_PROVINCE, this.document.getProvince());
        jsonDocument.put(FIELD_DISTRICT, this.document.getDistrict());
        jsonDocument.put(FIELD_ADDRESS, this.document.getAddress());
    }

    /**
     * Builds the "pdf417" entry only when the card carries PDF417 data. The shared writer's output
     * gets the surnames and personal number added. The card-specific match rates are computed
     * first because calculateDistanceJson takes them as input, and its result becomes the "scores"
     * entry.
     */
    @Override
    protected void checkPDF417(JSONObject jsonDocument){
        if (document.getPdf417() != null) {
            JSONObject pdf417Json = writeOnJsonPERIDCardV1(writeOnJson(document.getPdf417()), document.getPdf417());
            // Also writes the three rates into the PDF417 scores object as a side effect.
            JSONObject caluclation = calculatePERIDCardV1DistanceJson(document.getPdf417(), document);

            pdf417Json.put("scores", calculateDistanceJson(caluclation, document.getPdf417(), document));
            jsonDocument.put("pdf417", pdf417Json);

        }
    }

    /**
     * Compares the personal number with calculateLevenshtein and both surnames with StringMatching
     * rates, keeping each result as a String. The three values go into the returned JSON and, if
     * the PDF417 has a scores object, into that object too; that object must then be a
     * PERIDCardV1PDF417Scores or the cast throws.
     */
    private JSONObject calculatePERIDCardV1DistanceJson(PERIDCardV1PDF417 pdf417, PERIDCardV1 idCard) {

        JSONObject calculation = new JSONObject();

        String modificationsNumber = calculateLevenshtein(pdf417.getPersonalNumber(), idCard.getPersonalNumber());
        String firstSurname =  StringMatching.getStringMatchingRate(pdf417.getFirstSurname(), idCard.getFirstSurname(), false);
        String secondSurname =  StringMatching.getStringMatchingRate(pdf417.getSecondSurname(), idCard.getSecondSurname(), false);

        if (pdf417.getScores() != null){
            PERIDCardV1PDF417Scores scores = (PERIDCardV1PDF417Scores) pdf417.getScores();
            scores.setPersonalNumber(modificationsNumber);
            scores.setFirstSurname(firstSurname);
            scores.setSecondSurname(secondSurname);
        }

        calculation.put("personalNumber", modificationsNumber);
        calculation.put("firstSurname", firstSurname);
        calculation.put("secondSurname", secondSurname);

        return calculation;

    }

    /**
     * Adds the card-specific PDF417 fields to the given JSON object in place and returns that same
     * object, so it can wrap the writeOnJson call.
     */
    private JSONObject writeOnJsonPERIDCardV1(JSONObject pdf417, PERIDCardV1PDF417 pdf4171) {

        pdf417.put("firstSurname", pdf4171.getFirstSurname());
        pdf417.put("secondSurname", pdf4171.getSecondSurname());
        pdf417.put("personalNumber", pdf4171.getPersonalNumber());

        return pdf417;
    }

    /**
     * Merges a back read into the result. Identity fields are copied only when the read has them,
     * so a null never erases a value already set. Address data comes from the input PERIDCardV1
     * itself, or from the one wrapped by an IDDocumentHelper; that wrapped document must be a
     * PERIDCardV1 or the cast throws.
     */
    @Override
    public void fillDocumentWithBackSide(IDDocument document) {
        super.fillDocumentWithBackSide(document);

        if (document.getPersonalNumber() != null)
            this.getDocument().setPersonalNumber(document.getPersonalNumber());
        if (document.getSurname() != null)
            this.getDocument().setSurname(document.getSurname());
        if (document.getName() != null)
            this.getDocument().setName(document.getName());
        if (document.getFirstSurname()!= null)
            this.getDocument().setFirstSurname(document.getFirstSurname());
        if (document.getSecondSurname() != null)
            this.getDocument().setSecondSurname(document.getSecondSurname());
        PERIDCardV1 documentother = null;
        IDDocumentHelper helper = null;
        boolean isHelper = document instanceof IDDocumentHelper;
        if (isHelper){
            helper = (IDDocumentHelper) document;
            documentother =  (PERIDCardV1) helper.getDocument();
        } else if(document instanceof PERIDCardV1){
            documentother = (PERIDCardV1) document;
        }

        // For each address field the card's value wins and the helper's administrative level is
        // the fallback; when both are empty the earlier value stays. For example, an empty card
        // department with the helper's first level set gives that level as the department.
        if (documentother != null
                && !StringUtils.isEmpty(documentother.getDepartment())) {
            this.document.setDepartment(documentother.getDepartment());
        } else if (isHelper && !StringUtils.isEmpty(helper.getAdFirstLevel())) {
            this.document.setDepartment(helper.getAdFirstLevel());
        }

        if (documentother != null
                && !StringUtils.isEmpty(documentother.getProvince())) {
            this.document.setProvince(documentother.getProvince());
        } else if (isHelper && !StringUtils.isEmpty(helper.getAdSecondLevel())) {
            this.document.setProvince(helper.getAdSecondLevel());
        }

        if (documentother != null
                && !StringUtils.isEmpty(documentother.getDistrict())) {
            this.document.setDistrict(documentother.getDistrict());
        } else if (isHelper && !StringUtils.isEmpty(helper.getAdThirdLevel())) {
            this.document.setDistrict(helper.getAdThirdLevel());
        }

        // Address follows the same rule, with the helper's own address as the fallback.
        if (documentother != null
                && !isEmpty(documentother.getAddress())) {
            this.document.setAddress(documentother.getAddress());
        }else if (isHelper && !StringUtils.isEmpty(helper.getAddress())) {
            this.document.setAddress(helper.getAddress());
        }

        // PDF417 data is replaced whenever a source card exists, even with null, so a back read
        // without PDF417 clears what an earlier read set.
        if (documentother != null) {
            this.document.setPdf417(documentother.getPdf417());
        }

    }

    /**
     * Merges a front read. A bare PERIDCardV1 is used as is. For an IDDocumentHelper, the wrapped
     * card first gets the helper's values copied into it, which changes that wrapped card. Any
     * other input type gets only the superclass's work.
     */
    @Override
    public void fillDocumentWithFrontSide(IDDocument document) {
        super.fillDocumentWithFrontSide(document);
        PERIDCardV1 cardV1  = null;
        if (document instanceof PERIDCardV1){
            cardV1 = (PERIDCardV1)document;
        } else if (document instanceof IDDocumentHelper){
            cardV1  = (PERIDCardV1) ((IDDocumentHelper)document).getDocument();
            cardV1.setGender(document.getGender());
            cardV1.setIssuingState(document.getIssuingState());
            cardV1.setNationality(document.getNationality());
            cardV1.setDocumentNumber(document.getDocumentNumber());
            cardV1.setPersonalNumber(document.getPersonalNumber());
            cardV1.setDateOfBirth(document.getDateOfBirth());
            cardV1.setDateOfExpiry(document.getDateOfExpiry());
            cardV1.setName(document.getName());
            cardV1.setSurname(document.getSurname());
            cardV1.setMrz(document.getMrz());
            cardV1.setFirstSurname(document.getFirstSurname());
            cardV1.setSecondSurname(document.getSecondSurname());
        }
        if (cardV1 != null) {
            LOG.debug("Filling document with front side information.");
            // Most fields only fill gaps, so values already in the result win. Surname and second
            // surname instead let frontSurnameIsBetter decide whether the front value replaces the
            // current one.
            if (isEmpty(this.getDocument().getName()) && !isEmpty(cardV1.getName())) {
                this.getDocument().setName(cardV1.getName());
            }
            if (isEmpty(this.getDocument().getFirstSurname()) && !isEmpty(cardV1.getFirstSurname())) {
                this.getDocument().setFirstSurname(cardV1.getFirstSurname());
            }
            if (frontSurnameIsBetter(this.getDocument().getSurname(), cardV1.getSurname())) {
                this.getDocument().setSurname(cardV1.getSurname());
            }
            if (frontSurnameIsBetter(this.getDocument().getSecondSurname(), cardV1.getSecondSurname())) {
                this.getDocument().setSecondSurname(cardV1.getSecondSurname());
            }
            if (isEmpty(this.getDocument().getGender()) && !isEmpty(cardV1.getGender())) {
                this.getDocument().setGender(cardV1.getGender());
            }
            if (isEmpty(this.getDocument().getNationality()) && !isEmpty(cardV1.getNationality())) {
                this.getDocument().setNationality(cardV1.getNationality());
            }
            if (isEmpty(this.getDocument().getDateOfBirth()) && !isEmpty(cardV1.getDateOfBirth())) {
                this.getDocument().setDateOfBirth(cardV1.getDateOfBirth());
            }
            if (isEmpty(this.getDocument().getDateOfExpiry()) && !isEmpty(cardV1.getDateOfExpiry())) {
                this.getDocument().setDateOfExpiry(cardV1.getDateOfExpiry());
            }
            if (isEmpty(this.getDocument().getDocumentNumber()) && !isEmpty(cardV1.getDocumentNumber())) {
                this.getDocument().setDocumentNumber(cardV1.getDocumentNumber());
            }
            if (isEmpty(this.getDocument().getPersonalNumber()) && !isEmpty(cardV1.getPersonalNumber())) {
                this.getDocument().setPersonalNumber(cardV1.getPersonalNumber());
            }
            // MRZ text and its check states are taken from the input itself, not the wrapped card,
            // and they overwrite the current ones even when null.
            this.getDocument().setMrz(document.getMrz());
            this.getDocument().setValidationMRZCheckDocumentNumber(document.getValidationMRZCheckDocumentNumber());
            this.getDocument().setValidationMRZCheckPersonalNumber(document.getValidationMRZCheckPersonalNumber());
            this.getDocument().setValidationMRZCheckDateOfBirth(document.getValidationMRZCheckDateOfBirth());
            this.getDocument().setValidationMRZCheckDateOfExpiry(document.getValidationMRZCheckDateOfExpiry());
            this.getDocument().setValidationMRZCheckComposite(document.getValidationMRZCheckComposite());
            this.getDocument().setValidationMRZ(document.getValidationMRZ());
        }


    }

    /**
     * Null-guarded entry for a stored back read; the merge is the same as for a live back read.
     */
    @Override
    public void fillDocumentWithPreviousBackSide(IDDocument document) {
        LOG.debug("Filling document with the previous Back side.");
        if (document != null) {
            fillDocumentWithBackSide(document);
        }
    }

    /**
     * Null-guarded entry for a stored front read, merged the same way as a live front read.
     */
    @Override
    public void fillDocumentWithPreviousFrontSide(IDDocument document) {
        LOG.debug("Filling document with the previous Front side.");
        if (document != null) {
            fillDocumentWithFrontSide(document);
        }
    }

    /**
     * Rebuilds a stored card from JSON onto the given document, which must be a PERIDCardV1 or the
     * cast throws. Shared fields are read by fillCommonBackFieldsWithJSONObject, whose returned
     * object also supplies the address fields. Absent keys become null, and any value that is not
     * a String throws on its cast.
     */
    @Override
    public void fillWithJSONObject(JSONObject jsonObject, IDDocument document) {

        JSONObject jsonDocument = fillCommonBackFieldsWithJSONObject(document, jsonObject);
        PERIDCardV1 documentv1 = (PERIDCardV1) document;

        documentv1.setProvince((String) jsonDocument.get("province"));
        documentv1.setDepartment((String)jsonDocument.get("department"));
        documentv1.setDistrict((String) jsonDocument.get("district"));
        documentv1.setAddress((String) jsonDocument.get("address"));

        // A PDF417 block is rebuilt only if its key is present. It also reads documentNumber and
        // name besides the three card-specific keys, and scores are attached only when a "scores"
        // object is present.
        if (jsonDocument.containsKey("pdf417")){
            JSONObject pdf417 = (JSONObject) jsonDocument.get("pdf417");
            PERIDCardV1PDF417 cardV1PDF417 = new PERIDCardV1PDF417();
            cardV1PDF417.setDocumentNumber((String)pdf417.get("documentNumber"));
            cardV1PDF417.setName((String)pdf417.get("name"));
            cardV1PDF417.setPersonalNumber((String)pdf417.get("personalNumber"));
            cardV1PDF417.setFirstSurname((String)pdf417.get("firstSurname"));
            cardV1PDF417.setSecondSurname((String) pdf417.get("secondSurname"));
            if (pdf417.containsKey("scores")){
                JSONObject scores = (JSONObject) pdf417.get("scores");
                PERIDCardV1PDF417Scores cardV1PDF417Scores = new PERIDCardV1PDF417Scores();
                cardV1PDF417Scores.setDocumentNumber((String)scores.get("documentNumber"));
                cardV1PDF417Scores.setName((String)scores.get("name"));
                cardV1PDF417Scores.setPersonalNumber((String)scores.get("personalNumber"));
                cardV1PDF417Scores.setFirstSurname((String)scores.get("firstSurname"));
                cardV1PDF417Scores.setSecondSurname((String) scores.get("secondSurname"));
                cardV1PDF417.setScores(cardV1PDF417Scores);
            }
            documentv1.setPdf417(cardV1PDF417);
        }

    }
    /**
     * Passing null is allowed; the next getDocument call then creates a new empty card.
     */
    public void setDocument(PERIDCardV1 document) {
        this.document = document;
    }

    /**
     * Creates an empty card on first use, so it never returns null; the constructor and the fill
     * methods rely on this.
     */
    @Override
    public PERIDCardV1 getDocument() {
        if (this.document == null) {
            this.document = new PERIDCardV1();
        }
        return this.document;
    }
}
