/*
 * Builds the result for a Panama identity card by merging front and back readings into one
 * PANIDCard owned by this object, and maps that card to and from JSON. Front merging sends the
 * name fields through the superclass's frontNameIsBetter and frontSurnameIsBetter checks and fills
 * other fields only while they are still empty. Back merging copies the QR code block field by
 * field. An IDDocumentHelper input is unwrapped to the PANIDCard it wraps. JSON output adds the
 * issue date, place of birth and an optional nested qrCode object, and fillWithJSONObject reads
 * these back.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.pan.PANIDCard;
import com.renrolia.norsavio.document.pan.PANIDCardQRCode;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

/**
 * Container for Panama identity card information
 *
 */
public class ResultPANIDCard extends ResultIDCard {

    static final Logger LOG = LoggerFactory.getLogger(ResultPANIDCard.class);

    /**
     * Key of the nested QR code object, used both by writeQRCodeOnJSON when writing and by
     * fillWithJSONObject and fillQRCodeFromJSON when reading. The field is public and not final,
     * so a reassignment changes both directions at once.
     */
    public static String FIELD_QR_CODE = "qrCode";


    /**
     * Created in both constructors and never replaced, so getDocument always returns this instance
     * and every fill method writes into the same card.
     */
    private PANIDCard document;

    public ResultPANIDCard() {
        super();
        this.document = new PANIDCard();
    }

    @Override
    public PANIDCard getDocument() {
        return document;
    }


    /**
     * Fill the Panama identity card QR code information with an PANIDCardQRCode object
     */
    private void fillPANIDCardQRCode(PANIDCardQRCode panidCardQRCode) {
        // The QR block is created only once, so repeated back-side fills overwrite the fields of
        // the same object. Each value is then copied with no empty check, unlike the front-side
        // merge.
        if (getDocument().getPanidCardQRCode() == null) {
            getDocument().setPanidCardQRCode(new PANIDCardQRCode());
        }
        getDocument().getPanidCardQRCode().setDocumentNumber(panidCardQRCode.getDocumentNumber());
        getDocument().getPanidCardQRCode().setName(panidCardQRCode.getName());
        getDocument().getPanidCardQRCode().setSurname(panidCardQRCode.getSurname());
        getDocument().getPanidCardQRCode().setGender(panidCardQRCode.getGender());
        getDocument().getPanidCardQRCode().setPlaceOfBirth(panidCardQRCode.getPlaceOfBirth());
        getDocument().getPanidCardQRCode().setDateOfBirth(panidCardQRCode.getDateOfBirth());
        getDocument().getPanidCardQRCode().setNationality(panidCardQRCode.getNationality());
        getDocument().getPanidCardQRCode().setDateOfIssuing(panidCardQRCode.getDateOfIssuing());
        getDocument().getPanidCardQRCode().setDateOfExpiry(panidCardQRCode.getDateOfExpiry());
        getDocument().getPanidCardQRCode().setPersonalNumber(panidCardQRCode.getPersonalNumber());
    }


    /**
     * Fill QRCode information from JSONObject
     */
    private void fillQRCodeFromJSON(JSONObject jsonObject, PANIDCard panidCard) {
        PANIDCardQRCode panidCardQRCode = new PANIDCardQRCode();
        // The caller checks only that the key exists. The value must be a JSON object: any other
        // type fails this cast, and a null value fails at the first get below.
        JSONObject qrValues = (JSONObject) jsonObject.get(FIELD_QR_CODE);
        // These keys match the ones writeQRCodeOnJSON writes, so a card written to JSON reads back
        // into the same QR fields.
        panidCardQRCode.setDocumentNumber((String) qrValues.get("documentNumber"));
        panidCardQRCode.setName((String) qrValues.get("name"));
        panidCardQRCode.setSurname((String) qrValues.get("surname"));
        panidCardQRCode.setGender((String) qrValues.get("gender"));
        panidCardQRCode.setPlaceOfBirth((String) qrValues.get("placeOfBirth"));
        panidCardQRCode.setDateOfBirth((String) qrValues.get("dateOfBirth"));
        panidCardQRCode.setNationality((String) qrValues.get("nationality"));
        panidCardQRCode.setDateOfIssuing((String) qrValues.get("dateOfIssuing"));
        panidCardQRCode.setDateOfExpiry((String) qrValues.get("dateOfExpiry"));
        panidCardQRCode.setPersonalNumber((String) qrValues.get("personalNumber"));
        // Replaces any QR block already held by the target card.
        panidCard.setPanidCardQRCode(panidCardQRCode);
    }

    /**
     * Write QRCode information on JSONObject
     */
    private void writeQRCodeOnJSON(JSONObject jsonDocument) {
        // When no QR block was ever filled, the qrCode key is left out entirely, and
        // fillWithJSONObject then skips it on read.
        if (getDocument().getPanidCardQRCode() != null) {
            PANIDCardQRCode panidCardQRCode = getDocument().getPanidCardQRCode();
            JSONObject qrCodeValues = new JSONObject();
            qrCodeValues.put("documentNumber", panidCardQRCode.getDocumentNumber());
            qrCodeValues.put("name", panidCardQRCode.getName());
            qrCodeValues.put("surname", panidCardQRCode.getSurname());
            qrCodeValues.put("gender", panidCardQRCode.getGender());
            qrCodeValues.put("placeOfBirth", panidCardQRCode.getPlaceOfBirth());
            qrCodeValues.put("dateOfBirth", panidCardQRCode.getDateOfBirth());
            qrCodeValues.put("nationality", panidCardQRCode.getNationality());
            qrCodeValues.put("dateOfIssuing", panidCardQRCode.getDateOfIssuing());
            qrCodeValues.put("dateOfExpiry", panidCardQRCode.getDateOfExpiry());
            qrCodeValues.put("personalNumber", panidCardQRCode.getPersonalNumber());
            jsonDocument.put(FIELD_QR_CODE, qrCodeValues);
        }
    }


    @Override
    public void appendSpecificFields2JsonDocument(JSONObject jsonDocument) {
        // Both values are put even when null; json-simple's JSONObject is a HashMap, so the key is
        // still present with a null value.
        jsonDocument.put("dateOfIssuing", getDocument().getDateOfIssuing());
        jsonDocument.put("placeOfBirth", getDocument().getPlaceOfBirth());
        writeQRCodeOnJSON(jsonDocument);
    }

    @Override
    public void fillDocumentWithBackSide(IDDocument documentBack) {
        // The superclass handles the shared back-side fields first; this override only adds the QR
        // code block.
        super.fillDocumentWithBackSide(documentBack);

        PANIDCard documentBackPANCard = null;
        // A PANIDCard is used as it is. An IDDocumentHelper is unwrapped, and the cast assumes it
        // wraps a PANIDCard. Any other type leaves the reference null, and the QR step is skipped.
        if (documentBack instanceof PANIDCard) {
            documentBackPANCard = (PANIDCard) documentBack;
        } else if (documentBack instanceof IDDocumentHelper) {
            documentBackPANCard = (PANIDCard) ((IDDocumentHelper) documentBack).getDocument();
        }
        // A back side without a QR code leaves any QR block already stored unchanged.
        if (documentBackPANCard != null && documentBackPANCard.getPanidCardQRCode() != null) {
            fillPANIDCardQRCode(documentBackPANCard.getPanidCardQRCode());
        }
    }

    @Override
    public void fillDocumentWithFrontSide(IDDocument documentFront) {
        // The superclass's front-side step runs first; the Panama-specific merge below then
        // applies on top of it.
        super.fillDocumentWithFrontSide(documentFront);

        PANIDCard documentFrontPANCard = null;
        if (documentFront instanceof PANIDCard) {
            documentFrontPANCard = ((PANIDCard) documentFront);
        } else if (documentFront instanceof IDDocumentHelper) {
            // For a helper, its generic values, including place of birth and issue date read
            // through the helper's own getters, are written onto the wrapped card itself rather
            // than onto a copy. The merge below can then read one PANIDCard whichever input type
            // arrived.
            documentFrontPANCard = (PANIDCard) (((IDDocumentHelper) documentFront).getDocument());
            documentFrontPANCard.setName(documentFront.getName());
            documentFrontPANCard.setSurname(documentFront.getSurname());
            documentFrontPANCard.setFirstSurname(documentFront.getFirstSurname());
            documentFrontPANCard.setSecondSurname(documentFront.getSecondSurname());
            documentFrontPANCard.setDocumentNumber(documentFront.getDocumentNumber());
            documentFrontPANCard.setDateOfBirth(documentFront.getDateOfBirth());
            documentFrontPANCard.setPlaceOfBirth(((IDDocumentHelper) documentFront).getPlaceOfBirth());
            documentFrontPANCard.setNationality(documentFront.getNationality());
            documentFrontPANCard.setGender(documentFront.getGender());
            documentFrontPANCard.setDateOfIssuing(((IDDocumentHelper) documentFront).getDateOfIssuing());
            documentFrontPANCard.setDateOfExpiry(documentFront.getDateOfExpiry());
        }

        if (documentFrontPANCard != null) {
            LOG.debug("Filling document with front side information");
            // Each of the four name fields is compared on its own by the superclass helpers. A
            // surname can therefore be taken from the front while the name keeps its earlier
            // value.
            if (frontNameIsBetter(getDocument().getName(), documentFrontPANCard.getName())) {
                getDocument().setName(documentFrontPANCard.getName());
            }
            if (frontSurnameIsBetter(getDocument().getSurname(), documentFrontPANCard.getSurname())) {
                getDocument().setSurname(documentFrontPANCard.getSurname());
            }
            if (frontSurnameIsBetter(getDocument().getFirstSurname(), documentFrontPANCard.getFirstSurname())) {
                getDocument().setFirstSurname(documentFrontPANCard.getFirstSurname());
            }
            if (frontSurnameIsBetter(getDocument().getSecondSurname(), documentFrontPANCard.getSecondSurname())) {
                getDocument().setSecondSurname(documentFrontPANCard.getSecondSurname());
            }
            // The remaining fields take the first value found. A front value is used only when the
            // current one is empty and the front one is not, so a value already set, for example
            // by a back-side fill, is never overwritten here. Example: current number "" and front
            // "X1" gives "X1"; current "A1" and front "X1" keeps "A1".
            if (StringUtils.isEmpty(getDocument().getDocumentNumber()) && !StringUtils.isEmpty(documentFrontPANCard.getDocumentNumber())) {
                getDocument().setDocumentNumber(documentFrontPANCard.getDocumentNumber());
            }
            if (StringUtils.isEmpty(getDocument().getDateOfBirth()) && !StringUtils.isEmpty(documentFrontPANCard.getDateOfBirth())) {
                getDocument().setDateOfBirth(documentFrontPANCard.getDateOfBirth());
            }
            if (StringUtils.isEmpty(getDocument().getDateOfExpiry()) && !StringUtils.isEmpty(documentFrontPANCard.getDateOfExpiry())) {
                getDocument().setDateOfExpiry(documentFrontPANCard.getDateOfExpiry());
            }
            if (StringUtils.isEmpty(getDocument().getDateOfIssuing()) && !StringUtils.isEmpty(documentFrontPANCard.getDateOfIssuing())) {
                getDocument().setDateOfIssuing(documentFrontPANCard.getDateOfIssuing());
            }
            if (StringUtils.isEmpty(getDocument().getGender()) && !StringUtils.isEmpty(documentFrontPANCard.getGender())) {
                getDocument().setGender(documentFrontPANCard.getGender());
            }
            if (StringUtils.isEmpty(getDocument().getPlaceOfBirth()) && !StringUtils.isEmpty(documentFrontPANCard.getPlaceOfBirth())) {
                getDocument().setPlaceOfBirth(documentFrontPANCard.getPlaceOfBirth());
            }
            if (StringUtils.isEmpty(getDocument().getNationality()) && !StringUtils.isEmpty(documentFrontPANCard.getNationality())) {
                getDocument().setNationality(documentFrontPANCard.getNationality());
            }
        }


    }

    @Override
    public void fillWithJSONObject(JSONObject jsonDocument, IDDocument idCard) {
        LOG.debug("Filling document with json information.");

        // The common fields are read from the JSON as it was passed in, before the optional
        // unwrapping below.
        fillCommonBackFieldsWithJSONObject(idCard, jsonDocument);


        // Card fields are accepted either at the top level or nested under "document". From here
        // on, only the nested object is read when it exists.
        if (jsonDocument.containsKey("document")) {
            jsonDocument = (JSONObject) jsonDocument.get("document");
        }

        // Only a PANIDCard target receives the Panama-specific fields. Any other type is logged
        // and keeps whatever the common step set.
        if (idCard instanceof PANIDCard) {
            // Each key is read only when present, so a missing key keeps the card's current value
            // instead of clearing it.
            if (jsonDocument.containsKey("dateOfIssuing")) {
                ((PANIDCard) idCard).setDateOfIssuing((String) jsonDocument.get("dateOfIssuing"));
            }
            if (jsonDocument.containsKey("placeOfBirth")) {
                ((PANIDCard) idCard).setPlaceOfBirth((String) jsonDocument.get("placeOfBirth"));
            }
            if (jsonDocument.containsKey(FIELD_QR_CODE)) {
                fillQRCodeFromJSON(jsonDocument, (PANIDCard) idCard);
            }
        } else {
            LOG.warn("Document couldn't be filled, it is not instance of PANIDCard");
        }
    }

    /**
     * Starts from an empty card and fills it from one side. A null document, or a side other than
     * FRONT or BACK, returns that empty card.
     */
    public ResultPANIDCard(IDDocument document, NorsaVioDocumentSide side) {
        super();
        // This must be set before the fill calls, because they write through getDocument into this
        // field.
        this.document = new PANIDCard();
        if (document != null) {
            if (side == NorsaVioDocumentSide.FRONT) {
                fillDocumentWithFrontSide(document);
            } else if (side == NorsaVioDocumentSide.BACK) {
                fillDocumentWithBackSide(document);
            }
        }
    }

}
