/*
 * Copies recognised ID-card data into the result document held by the ResultESPIDCard parent. It
 * accepts three kinds of input: an ESIDCardV2, which is first wrapped in a new ESIDCard2; an
 * ESIDCard2, used as is; and any other ESPIDCard, read through its own getters. The two-argument
 * constructor fills one side per call. The back side gets the common back fields plus birth place,
 * parents and address, and the front side gets the common front fields plus names, numbers, dates
 * and validation flags. The overridden fillVIZObjectWithFrontData either builds visual-zone data
 * or reuses the card's, and hands any other document type to the parent.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.VIZData;
import com.renrolia.norsavio.document.esp.ESPIDCard;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2Front;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCardV2;

public class ResultESIDCardV2 extends ResultESPIDCard {
    /**
     * Copies no card data; only the parent's setup runs.
     */
    public ResultESIDCardV2() {
        super();
    }

    /**
     * Sets the result's VIZ data from the front document when it is one of the two newer card
     * types, and otherwise defers to the parent.
     */
    @Override
    protected void fillVIZObjectWithFrontData(IDDocument documentFront) {
        ESIDCard2 documentESIDCardV2 = null;
        if (documentFront instanceof ESIDCardV2) {
            // Wrapping converts the ESIDCardV2 into the ESIDCard2 shape, so the code below reads a
            // single type.
            documentESIDCardV2 = new ESIDCard2((ESIDCardV2) documentFront);
        } else if (documentFront instanceof ESIDCard2) {
            documentESIDCardV2 = (ESIDCard2) documentFront;
        }
        // Null here means the input was neither newer type, including a null input, since
        // instanceof is false for null; the parent then handles it.
        if (documentESIDCardV2 != null) {
            VIZData vizData;
            // A VIZ object already on the card is reused unchanged; only when it is null is a new
            // one assembled field by field.
            if (documentESIDCardV2.getVizData() == null) {
                vizData = new VIZData();
                // Each of these eight calls passes the front-side reading first and the card-level
                // value second to getNotNullValue.
                vizData.setName(getNotNullValue(documentESIDCardV2.getFront().getName(), documentESIDCardV2.getName()));
                vizData.setSurname(getNotNullValue(documentESIDCardV2.getFront().getSurname(), documentESIDCardV2.getSurname()));
                vizData.setDateOfBirth(getNotNullValue(documentESIDCardV2.getFront().getDateOfBirth(), documentESIDCardV2.getDateOfBirth()));
                vizData.setDateOfExpiry(getNotNullValue(documentESIDCardV2.getFront().getDateOfExpiry(), documentESIDCardV2.getDateOfExpiry()));
                vizData.setPersonalNumber(getNotNullValue(documentESIDCardV2.getFront().getPersonalNumber(), documentESIDCardV2.getPersonalNumber()));
                vizData.setDocumentNumber(getNotNullValue(documentESIDCardV2.getFront().getDocumentNumber(), documentESIDCardV2.getDocumentNumber()));
                vizData.setGender(getNotNullValue(documentESIDCardV2.getFront().getGender(), documentESIDCardV2.getGender()));
                vizData.setNationality(getNotNullValue(documentESIDCardV2.getFront().getNationality(), documentESIDCardV2.getNationality()));
            } else {
                vizData = documentESIDCardV2.getVizData();
            }
            // Replaces whatever VIZ data the result document held before.
            getDocument().setVizData(vizData);
        } else
            super.fillVIZObjectWithFrontData(documentFront);
    }

    /**
     * A null document, or a side other than BACK or FRONT, leaves the result document without any
     * card data.
     */
    public ResultESIDCardV2(IDDocument iDocument, NorsaVioDocumentSide iSide) {
        if (iDocument != null) {
            ESIDCard2 document = null;
            ESPIDCard documentV1 = null;

            if (iDocument instanceof ESIDCardV2) {
                document = new ESIDCard2((ESIDCardV2) iDocument);
            } else if (iDocument instanceof ESIDCard2) {
                document = (ESIDCard2) iDocument;
            } else if (iDocument instanceof ESPIDCard) {
                documentV1 = (ESPIDCard) iDocument;
            }

            if (iSide == NorsaVioDocumentSide.BACK) {
                if (document != null) {
                    fillCommonBackFields(document);
                    // Beyond the common back fields, copies the birth region and city, the
                    // parents, the address, and the current region and city.
                    getDocument().setRegionOfBirth(document.getRegionOfBirth());
                    getDocument().setCityOfBirth(document.getCityOfBirth());
                    getDocument().setParents(document.getParents());
                    getDocument().setAddress(document.getAddress());
                    getDocument().setRegion(document.getRegion());
                    getDocument().setCity(document.getCity());
                } else if (documentV1 != null) {
                    fillCommonBackFields(documentV1);
                    getDocument().setRegionOfBirth(documentV1.getRegionOfBirth());
                    getDocument().setCityOfBirth(documentV1.getCityOfBirth());
                    getDocument().setParents(documentV1.getParents());
                    getDocument().setAddress(documentV1.getAddress());
                    getDocument().setRegion(documentV1.getRegion());
                    getDocument().setCity(documentV1.getCity());
                } else {
                    // An unrecognised document type still gets the common back fields, but none of
                    // the extra ones.
                    fillCommonBackFields(iDocument);
                }
            } else if (iSide == NorsaVioDocumentSide.FRONT) {
                if (document != null) {
                    ESIDCard2Front front = document.getFront();
                    // If the card has no front object, nothing is filled for the front side, not
                    // even the common front fields.
                    if (front != null) {
                        fillCommonFrontFields(document);
                        // The personal-number check and the three both-sides-match flags are read
                        // from the card itself, not from the front object.
                        getDocument().setValidationPersonalNumber(document.getValidationPersonalNumber());
                        getDocument().setLaserMark(getNotNullValue(front.getLaserMark(), document.getLaserMark()));
                        getDocument().setGender(getNotNullValue(front.getGender(), document.getGender()));
                        getDocument().setSurname(getNotNullValue(front.getSurname(), document.getSurname()));
                        getDocument().setFirstSurname(getNotNullValue(front.getFirstSurname(), document.getFirstSurname()));
                        getDocument().setSecondSurname(getNotNullValue(front.getSecondSurname(), document.getSecondSurname()));
                        getDocument().setName(getNotNullValue(front.getName(), document.getName()));
                        getDocument().setPersonalNumber(getNotNullValue(front.getPersonalNumber(), document.getPersonalNumber()));
                        getDocument().setDocumentNumber(getNotNullValue(front.getDocumentNumber(), document.getDocumentNumber()));
                        getDocument().setDateOfBirth(getNotNullValue(front.getDateOfBirth(), document.getDateOfBirth()));
                        getDocument().setDateOfExpiry(getNotNullValue(front.getDateOfExpiry(), document.getDateOfExpiry()));
                        getDocument().setNationality(getNotNullValue(front.getNationality(), document.getNationality()));
                        getDocument().setValidationNameBothSidesMatch(document.getValidationNameBothSidesMatch());
                        getDocument().setValidationSurnameBothSidesMatch(document.getValidationSurnameBothSidesMatch());
                        getDocument().setValidationBothSidesMatch(document.getValidationBothSidesMatch());
                        // The laser-mark check is given the original input rather than the wrapped
                        // ESIDCard2.
                        getDocument().setValidationLaserMarkFromDocument((ESPIDCard) iDocument);
                    }
                } else if (documentV1 != null) {
                    // Older cards have every value copied straight from the card, with no
                    // front-side reading tried first.
                    fillCommonFrontFields(documentV1);
                    getDocument().setValidationPersonalNumber(documentV1.getValidationPersonalNumber());
                    getDocument().setLaserMark(documentV1.getLaserMark());
                    getDocument().setGender(documentV1.getGender());
                    getDocument().setSurname(documentV1.getSurname());
                    getDocument().setFirstSurname(documentV1.getFirstSurname());
                    getDocument().setSecondSurname(documentV1.getSecondSurname());
                    getDocument().setName(documentV1.getName());
                    getDocument().setPersonalNumber(documentV1.getPersonalNumber());
                    getDocument().setDocumentNumber(documentV1.getDocumentNumber());
                    getDocument().setDateOfBirth(documentV1.getDateOfBirth());
                    getDocument().setDateOfExpiry(documentV1.getDateOfExpiry());
                    getDocument().setNationality(documentV1.getNationality());
                    getDocument().setValidationNameBothSidesMatch(documentV1.getValidationNameBothSidesMatch());
                    getDocument().setValidationSurnameBothSidesMatch(documentV1.getValidationSurnameBothSidesMatch());
                    getDocument().setValidationBothSidesMatch(documentV1.getValidationBothSidesMatch());
                    getDocument().setValidationLaserMarkFromDocument(documentV1);
                } else {
                    // Any other document type gets only the common front fields.
                    fillCommonFrontFields(iDocument);
                }
            }
        }
    }
}
