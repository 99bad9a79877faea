/*
 * Maps a document type to the JSON parser that reads its REST response. createDetector tests the
 * type against an ordered chain. Three private switch helpers group the Spanish, Mexican and
 * German variants, and the remaining branches compare single types. The first match wins, and any
 * type not listed falls through to a NoOpDocumentJsonParser, so the method never returns null.
 * Each call builds a new parser instance.
 */
package com.renrolia.norsavio.utils;

import com.renrolia.norsavio.api.NorsaVioDocumentFactory;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.rest.ChileIdCardDetector;
import com.renrolia.norsavio.api.rest.ColombiaIdCardDetector;
import com.renrolia.norsavio.api.rest.DocumentJsonParser;
import com.renrolia.norsavio.api.rest.EuropeanDrivingLicenseDetector;
import com.renrolia.norsavio.api.rest.GermanIdCardDetector;
import com.renrolia.norsavio.api.rest.GuatemalaIdCardDetector;
import com.renrolia.norsavio.api.rest.IdnIdCardJsonParser;
import com.renrolia.norsavio.api.rest.DrivingLicenseJsonParser;
import com.renrolia.norsavio.api.rest.MexIdCardJsonParser;
import com.renrolia.norsavio.api.rest.NLDPassportJsonParser;
import com.renrolia.norsavio.api.rest.NoOpDocumentJsonParser;
import com.renrolia.norsavio.api.rest.PERIDCardV1JsonParser;
import com.renrolia.norsavio.api.rest.PRTIDCardJsonParser;
import com.renrolia.norsavio.api.rest.SLVDrivingLicenseJsonParser;
import com.renrolia.norsavio.api.rest.SLVIDCardCA4JsonParser;
import com.renrolia.norsavio.api.rest.SLVIDCardNITJsonParser;
import com.renrolia.norsavio.api.rest.SLVIDCardV1JsonParser;
import com.renrolia.norsavio.api.rest.SLVPassportJsonParser;
import com.renrolia.norsavio.api.rest.SpanishDocumentDetector;

public class RestDocumentFactory extends NorsaVioDocumentFactory {

    /**
     * A null documentType throws NullPointerException inside isSpanishDocument, because a switch
     * on a null enum throws before any case is checked. The == branches are never reached in that
     * case.
     */
    public static DocumentJsonParser createDetector(final NorsaVioDocumentType documentType) {
        // This default is kept when no branch matches; for example, Passport_TD3 appears in no
        // branch and gets the no-op parser.
        DocumentJsonParser documentJsonParser = new NoOpDocumentJsonParser();
        if (isSpanishDocument(documentType)) {
            documentJsonParser = new SpanishDocumentDetector();
        } else if (documentType == NorsaVioDocumentType.PRTIDCard) {
            documentJsonParser = new PRTIDCardJsonParser();
        } else if (isMexicanDocument(documentType)) {
            documentJsonParser = new MexIdCardJsonParser();
        } else if (documentType == NorsaVioDocumentType.PERIDCardV1) {
            documentJsonParser = new PERIDCardV1JsonParser();
        } else if (documentType == NorsaVioDocumentType.CHLIDCardE) {
            documentJsonParser = new ChileIdCardDetector();
        } else if (documentType == NorsaVioDocumentType.COLIDCardV3) {
            documentJsonParser = new ColombiaIdCardDetector();
        } else if (documentType == NorsaVioDocumentType.SLVIDCardV1 || documentType == NorsaVioDocumentType.SLVIDCardV2) {
            documentJsonParser = new SLVIDCardV1JsonParser();
        } else if (documentType == NorsaVioDocumentType.SLVIDCardNIT) {
            documentJsonParser = new SLVIDCardNITJsonParser();
        } else if (documentType == NorsaVioDocumentType.SLVIDCardCA4) {
            documentJsonParser = new SLVIDCardCA4JsonParser();
        } else if (isGermanDocument(documentType)) {
            documentJsonParser = new GermanIdCardDetector();
        } else if (documentType == NorsaVioDocumentType.EURDrivingLicense) {
            documentJsonParser = new EuropeanDrivingLicenseDetector();
        } else if (documentType == NorsaVioDocumentType.NLDPassport) {
            documentJsonParser = new NLDPassportJsonParser();
        } else if (documentType == NorsaVioDocumentType.SLVPassport) {
            documentJsonParser = new SLVPassportJsonParser();
        } else if (documentType == NorsaVioDocumentType.ISRDrivingLicense) {
            documentJsonParser = new DrivingLicenseJsonParser();
        } else if (documentType == NorsaVioDocumentType.SLVDrivingLicense) {
            documentJsonParser = new SLVDrivingLicenseJsonParser();
        } else if (documentType == NorsaVioDocumentType.GTMIDCard) {
            documentJsonParser = new GuatemalaIdCardDetector();
        } else if (documentType == NorsaVioDocumentType.IDNIDCard) {
            documentJsonParser = new IdnIdCardJsonParser();
        }
        return documentJsonParser;
    }

    /**
     * Returns true for the four DEU card variants. A new enum value needs its own case here to
     * reach GermanIdCardDetector, since default returns false.
     */
    private static boolean isGermanDocument(final NorsaVioDocumentType documentType) {
        switch (documentType) {
            case DEUIDCard:
            case DEUIDCardV1:
            case DEUIDCardV2:
            case DEUIDCardAF:
                return true;
            default:
                return false;
        }
    }

    /**
     * Twelve types share SpanishDocumentDetector: the ID cards, the residence permits, NIE,
     * ESPIDCardRP and ESPIDCardTIE. This check runs first in createDetector, so these types are
     * resolved before any other branch is tested.
     */
    private static boolean isSpanishDocument(final NorsaVioDocumentType documentType) {
        switch (documentType) {
            case ESPIDCard:
            case ESPIDCardV1:
            case ESPIDCardV2:
            case ESPIDCardV3:
            case ESPIDCardV4:
            case ESPResidencePermit:
            case ESPResidencePermitV1:
            case ESPResidencePermitV2:
            case ESPResidencePermitV3:
            case NIE:
            case ESPIDCardRP:
            case ESPIDCardTIE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Nine MEX variants, including the Lite forms, all map to MexIdCardJsonParser.
     */
    private static boolean isMexicanDocument(final NorsaVioDocumentType documentType) {
        switch (documentType) {
            case MEXIDCard:
            case MEXIDCardLite:
            case MEXIDCardC:
            case MEXIDCardD:
            case MEXIDCardE:
            case MEXIDCardF:
            case MEXIDCardCLite:
            case MEXIDCardDEFLite:
            case MEXIDCardGH:
                return true;
            default:
                return false;
        }
    }
}
