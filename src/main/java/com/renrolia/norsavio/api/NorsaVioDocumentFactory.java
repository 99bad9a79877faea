/*
 * Maps each NorsaVioDocumentType to what a scan of that type involves: which image kinds to
 * capture, an empty or filled scan result object, and the document model that receives the scanned
 * data. Private predicates each answer whether one image kind applies, and getAvailableImages
 * calls them in a fixed order to build the list. The result and document builders are separate
 * switches over the same enum, and several of them send aliases such as NIE and
 * ESPResidencePermitV1 to one class, then store the exact requested constant on the new object. No
 * state is kept; every method is static and builds new objects on each call.
 */
package com.renrolia.norsavio.api;

import com.renrolia.norsavio.document.COLIDCardHelper;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.aut.AUTIDCard;
import com.renrolia.norsavio.document.bgr.BGRIDCard;
import com.renrolia.norsavio.document.che.CHEIDCard;
import com.renrolia.norsavio.document.chl.idcarde.CHLIDCardE;
import com.renrolia.norsavio.document.col.idcardext.COLIDCardExt;
import com.renrolia.norsavio.document.col.idcardv3.COLIDCardV3;
import com.renrolia.norsavio.document.cri.CRIIDCard;
import com.renrolia.norsavio.document.cub.idcard.CUBIDCard;
import com.renrolia.norsavio.document.deu.DEUIDCard;
import com.renrolia.norsavio.document.esp.drivinglicense.ESPDrivingLicense;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCardV2;
import com.renrolia.norsavio.document.esp.idcardrp.ESPIDCardRP;
import com.renrolia.norsavio.document.esp.idcardtie.ESPIDCardTIE;
import com.renrolia.norsavio.document.esp.idcardv1.ESPIDCardV1;
import com.renrolia.norsavio.document.esp.idcardv3.ESPIDCardV3;
import com.renrolia.norsavio.document.esp.idcardv4.ESPIDCardV4;
import com.renrolia.norsavio.document.esp.nie.NIECard;
import com.renrolia.norsavio.document.esp.nie.NIECard2;
import com.renrolia.norsavio.document.eur.EURDrivingLicense;
import com.renrolia.norsavio.document.gbr.GBRIDCard;
import com.renrolia.norsavio.document.gtm.idcard.GTMIDCard;
import com.renrolia.norsavio.document.hrv.HRVIDCard;
import com.renrolia.norsavio.document.hun.HUNIDCard;
import com.renrolia.norsavio.document.iddocumentmrz.IDDocumentMRZ;
import com.renrolia.norsavio.document.idn.IDNIDCard;
import com.renrolia.norsavio.document.isr.ISRDrivingLicense;
import com.renrolia.norsavio.document.ita.drivinglicense.ITADrivingLicense;
import com.renrolia.norsavio.document.ita.idcard.ITAIDCard;
import com.renrolia.norsavio.document.ita.idcard.ITAIDCardV1;
import com.renrolia.norsavio.document.mex.MEXIDCard;
import com.renrolia.norsavio.document.mex.MEXIDCardLite;
import com.renrolia.norsavio.document.mex.passport.MEXPassport;
import com.renrolia.norsavio.document.mys.MYSIDCard;
import com.renrolia.norsavio.document.nld.NLDPassport;
import com.renrolia.norsavio.document.pan.PANIDCard;
import com.renrolia.norsavio.document.passport.Passport;
import com.renrolia.norsavio.document.per.idcarde.PERIDCardE;
import com.renrolia.norsavio.document.per.idcardv1.PERIDCardV1;
import com.renrolia.norsavio.document.pol.POLIDCard;
import com.renrolia.norsavio.document.prt.drivinglicense.PRTDrivingLicense;
import com.renrolia.norsavio.document.prt.idcard.PRTIDCard;
import com.renrolia.norsavio.document.prt.idcard.PRTIDCardHelper;
import com.renrolia.norsavio.document.rou.ROUIDCard;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.document.slv.idcardca4.SLVIDCardCA4;
import com.renrolia.norsavio.document.slv.idcardnit.SLVIDCardNIT;
import com.renrolia.norsavio.document.slv.idcardv2.SLVIDCardV2;
import com.renrolia.norsavio.document.slv.passport.SLVPassport;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;
import com.renrolia.norsavio.document.td1.TD1IDCard;
import com.renrolia.norsavio.document.td2.TD2IDCard;
import com.renrolia.norsavio.pojos.result.ResultAUTIDCard;
import com.renrolia.norsavio.pojos.result.ResultBGRIDCard;
import com.renrolia.norsavio.pojos.result.ResultCHEIDCard;
import com.renrolia.norsavio.pojos.result.ResultCHLIDCardE;
import com.renrolia.norsavio.pojos.result.ResultCOLIDCardExt;
import com.renrolia.norsavio.pojos.result.ResultCOLIDCardV3;
import com.renrolia.norsavio.pojos.result.ResultCRIIDCard;
import com.renrolia.norsavio.pojos.result.ResultCUBIDCard;
import com.renrolia.norsavio.pojos.result.ResultDEUIDCard;
import com.renrolia.norsavio.pojos.result.ResultESIDCardV2;
import com.renrolia.norsavio.pojos.result.ResultESPIDCard;
import com.renrolia.norsavio.pojos.result.ResultESPIDCardRP;
import com.renrolia.norsavio.pojos.result.ResultEURDrivingLicense;
import com.renrolia.norsavio.pojos.result.ResultGTMIDCard;
import com.renrolia.norsavio.pojos.result.ResultHRVIDCard;
import com.renrolia.norsavio.pojos.result.ResultHUNIDCard;
import com.renrolia.norsavio.pojos.result.ResultIDCard;
import com.renrolia.norsavio.pojos.result.ResultIDDocumentMRZ;
import com.renrolia.norsavio.pojos.result.ResultIDNIDCard;
import com.renrolia.norsavio.pojos.result.ResultISRDrivingLicense;
import com.renrolia.norsavio.pojos.result.ResultITAIDCard;
import com.renrolia.norsavio.pojos.result.ResultITAIDCardV1;
import com.renrolia.norsavio.pojos.result.ResultMEXIDCard;
import com.renrolia.norsavio.pojos.result.ResultMEXIDCardLite;
import com.renrolia.norsavio.pojos.result.ResultMEXPassport;
import com.renrolia.norsavio.pojos.result.ResultMYSIDCard;
import com.renrolia.norsavio.pojos.result.ResultNIECard;
import com.renrolia.norsavio.pojos.result.ResultNLDPassportCard;
import com.renrolia.norsavio.pojos.result.ResultOTHIDCard;
import com.renrolia.norsavio.pojos.result.ResultOTHPassport;
import com.renrolia.norsavio.pojos.result.ResultPANIDCard;
import com.renrolia.norsavio.pojos.result.ResultPERIDCardE;
import com.renrolia.norsavio.pojos.result.ResultPERIDCardV1;
import com.renrolia.norsavio.pojos.result.ResultPOLIDCard;
import com.renrolia.norsavio.pojos.result.ResultPRTIDCard;
import com.renrolia.norsavio.pojos.result.ResultPassportCard;
import com.renrolia.norsavio.pojos.result.ResultROUIDCard;
import com.renrolia.norsavio.pojos.result.ResultSLVDrivingLicense;
import com.renrolia.norsavio.pojos.result.ResultSLVIDCardCA4;
import com.renrolia.norsavio.pojos.result.ResultSLVIDCardNIT;
import com.renrolia.norsavio.pojos.result.ResultSLVIDCardV1;
import com.renrolia.norsavio.pojos.result.ResultSLVIDCardV2;
import com.renrolia.norsavio.pojos.result.ResultSLVPassport;
import com.renrolia.norsavio.pojos.result.ResultTD1IDCard;
import com.renrolia.norsavio.pojos.result.ResultTD2IDCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory created to create all the objects needed for each type of document.
 * Creates the necessary objects corresponding to various documents:
 * - documents being analyzed
 * - results of the scan
 */
public class NorsaVioDocumentFactory {

    /**
     * Functions to tell if the document type can accept an image
     */
    private static boolean addFrontImageType(NorsaVioDocumentType norsaVioDocumentType) {

        // A null type skips the switch and reaches the final return false, so null never gets a
        // FRONT entry. Every predicate below has the same guard, because a switch on a null enum
        // value throws NullPointerException before any case is tested.
        if (norsaVioDocumentType != null) {

            // Unlisted constants leave the switch without a match and reach return false. Examples
            // are MEXIDCard, MEXIDCardLite, SLVDrivingLicense, SLVDrivingLicenseV1,
            // ESPDrivingLicense, Passport_TD3, TD3Passport, NLDPassport, SLVPassport, MEXPassport,
            // DEUIDCardV1 and both IDDocumentMRZ constants. Every constant listed here also
            // appears in the back list, so any type that gets FRONT also gets BACK.
            switch (norsaVioDocumentType) {
                case ESPIDCardV1:
                case ESPIDCardV2:
                case ESPIDCardRP:
                case ESPResidencePermitV2:
                case NIE:
                case ESPResidencePermitV1:
                case PRTIDCard:
                case PERIDCardV1:
                case PERIDCard:
                case PERIDCardE:
                case CHLIDCard:
                case CHLIDCardE:
                case ESPIDCardV3:
                case TD1IDCard:
                case TD2IDCard:
                case COLIDCard:
                case COLIDCardV3:
                case SLVIDCard:
                case SLVIDCardV1:
                case SLVIDCardCA4:
                case MEXIDCardC:
                case MEXIDCardD:
                case MEXIDCardE:
                case MEXIDCardF:
                case MEXIDCardGH:
                case MEXIDCardCLite:
                case MEXIDCardDEFLite:
                case DEUIDCardV2:
                case DEUIDCardAF:
                case DEUIDCard:
                case DEUResidencePermit:
                case CHEIDCard:
                case ROUIDCard:
                case POLIDCard:
                case HUNIDCard:
                case BGRIDCard:
                case ITAIDCard:
                case ITAIDCardV1:
                case HRVIDCard:
                case GBRIDCard:
                case AUTIDCard:
                case GTMIDCard:
                case CUBIDCard:
                case COLIDCardExt:
                case EURDrivingLicense:
                case OTHIDCard:
                case OTHPassport:
                case ISRDrivingLicense:
                case ESPIDCardTIE:
                case ESPResidencePermitV3:
                case ITADrivingLicense:
                case PRTDrivingLicense:
                case SLVDrivingLicenseV2:
                case MYSIDCard:
                case CRIIDCard:
                case CRIIDCardV1:
                case CRIIDCardV2:
                case IDNIDCard:
                case SLVIDCardNIT:
                case PANIDCard:
                case PANIDCardV1:
                case PANIDCardV2:
                case ESPIDCardV4:
                case SLVIDCardV2:
                case ESPIDCard:
                    // All listed constants fall through to this single return. To give a type a
                    // FRONT entry in getAvailableImages, add its constant to this group.
                    return true;
            }
        }

        // Reached for null and for every constant not listed above.
        return false;
    }

    /**
     * Decides whether BACK is offered, matching constants by name. The list is the front list plus
     * Passport_TD3, TD3Passport, DEUIDCardV1, IDDocumentMRZ, IDDocumentMRZAsync, NLDPassport,
     * SLVDrivingLicenseV1, SLVPassport and MEXPassport. Those extra types therefore get BACK
     * without FRONT.
     */
    private static boolean addBackImageType(NorsaVioDocumentType norsaVioDocumentType) {

        if (norsaVioDocumentType != null) {

            // Cases are constant names, not positions, so reordering NorsaVioDocumentType does not
            // change which types match here. Only the ordinal-based predicates further down depend
            // on that order.
            switch (norsaVioDocumentType) {

                case ESPIDCardV1:
                case ESPIDCardV2:
                case ESPIDCardRP:
                case ESPResidencePermitV2:
                case NIE:
                case ESPResidencePermitV1:
                case PRTIDCard:
                case Passport_TD3:
                case TD3Passport:
                case PERIDCardV1:
                case PERIDCard:
                case PERIDCardE:
                case CHLIDCard:
                case CHLIDCardE:
                case ESPIDCardV3:
                case TD1IDCard:
                case TD2IDCard:
                case COLIDCard:
                case COLIDCardV3:
                case SLVIDCard:
                case SLVIDCardV1:
                case SLVIDCardCA4:
                case MEXIDCardC:
                case MEXIDCardD:
                case MEXIDCardE:
                case MEXIDCardF:
                case MEXIDCardGH:
                case MEXIDCardCLite:
                case MEXIDCardDEFLite:
                case DEUIDCardV1:
                case DEUIDCardV2:
                case DEUIDCardAF:
                case DEUIDCard:
                case DEUResidencePermit:
                case CHEIDCard:
                case ROUIDCard:
                case POLIDCard:
                case HUNIDCard:
                case BGRIDCard:
                case ITAIDCard:
                case ITAIDCardV1:
                case HRVIDCard:
                case GBRIDCard:
                case AUTIDCard:
                case GTMIDCard:
                case CUBIDCard:
                case COLIDCardExt:
                case IDDocumentMRZ:
                case IDDocumentMRZAsync:
                case EURDrivingLicense:
                case NLDPassport:
                case OTHIDCard:
                case OTHPassport:
                case ISRDrivingLicense:
                case ESPIDCardTIE:
                case ESPResidencePermitV3:
                case ITADrivingLicense:
                case PRTDrivingLicense:
                case SLVDrivingLicenseV1:
                case SLVDrivingLicenseV2:
                case MYSIDCard:
                case CRIIDCard:
                case CRIIDCardV1:
                case CRIIDCardV2:
                case IDNIDCard:
                case SLVIDCardNIT:
                case SLVPassport:
                case PANIDCard:
                case PANIDCardV1:
                case PANIDCardV2:
                case MEXPassport:
                case ESPIDCardV4:
                case SLVIDCardV2:
                case ESPIDCard:
                    // Every listed constant ends at this return; order within the group has no
                    // effect.
                    return true;
            }
        }

        // Null and unlisted types such as MEXIDCard, MEXIDCardLite, SLVDrivingLicense,
        // ESPDrivingLicense and ESPResidencePermit end here, so they get neither FRONT nor BACK.
        return false;
    }

    /**
     * Decides whether FACE_NOW is offered. The list is the face-document list without ESPIDCard.
     * Compared with the back list it leaves out OTHIDCard, OTHPassport, SLVIDCardNIT,
     * SLVDrivingLicenseV1, SLVDrivingLicenseV2 and ESPIDCard, so those types get FRONT or BACK
     * images but no FACE_NOW image.
     */
    private static boolean addFaceNowImageType(NorsaVioDocumentType norsaVioDocumentType) {

        if (norsaVioDocumentType != null) {

            // A plain enum switch with no default: an unmatched constant falls out of the switch
            // rather than into an error.
            switch (norsaVioDocumentType) {

                case ESPIDCardV1:
                case ESPIDCardV2:
                case ESPIDCardRP:
                case ESPResidencePermitV2:
                case NIE:
                case ESPResidencePermitV1:
                case PRTIDCard:
                case Passport_TD3:
                case TD3Passport:
                case PERIDCardV1:
                case PERIDCard:
                case PERIDCardE:
                case CHLIDCard:
                case CHLIDCardE:
                case ESPIDCardV3:
                case TD1IDCard:
                case TD2IDCard:
                case COLIDCard:
                case COLIDCardV3:
                case SLVIDCard:
                case SLVIDCardV1:
                case SLVIDCardCA4:
                case MEXIDCardC:
                case MEXIDCardD:
                case MEXIDCardE:
                case MEXIDCardF:
                case MEXIDCardGH:
                case MEXIDCardCLite:
                case MEXIDCardDEFLite:
                case DEUIDCardV1:
                case DEUIDCardV2:
                case DEUIDCardAF:
                case DEUIDCard:
                case DEUResidencePermit:
                case CHEIDCard:
                case ROUIDCard:
                case POLIDCard:
                case HUNIDCard:
                case BGRIDCard:
                case ITAIDCard:
                case ITAIDCardV1:
                case HRVIDCard:
                case GBRIDCard:
                case AUTIDCard:
                case GTMIDCard:
                case CUBIDCard:
                case COLIDCardExt:
                case IDDocumentMRZ:
                case IDDocumentMRZAsync:
                case EURDrivingLicense:
                case NLDPassport:
                case ISRDrivingLicense:
                case ESPIDCardTIE:
                case ESPResidencePermitV3:
                case ITADrivingLicense:
                case PRTDrivingLicense:
                case MYSIDCard:
                case CRIIDCard:
                case CRIIDCardV1:
                case CRIIDCardV2:
                case IDNIDCard:
                case SLVPassport:
                case PANIDCard:
                case PANIDCardV1:
                case PANIDCardV2:
                case MEXPassport:
                case ESPIDCardV4:
                case SLVIDCardV2:
                    // Listed constants share this return.
                    return true;
            }
        }

        // Example: OTHPassport is not listed, so getAvailableImages(OTHPassport) has no FACE_NOW
        // entry, although it does get FRONT and BACK.
        return false;
    }

    /**
     * Decides whether FACE_DOCUMENT is offered. The set is the face-now set plus ESPIDCard, so
     * ESPIDCard is the one type that gets FACE_DOCUMENT without FACE_NOW. getAvailableImages adds
     * FACE_DOCUMENT before FACE_NOW, so for a type in both lists the face-document entry comes
     * first.
     */
    private static boolean addFaceDocumentImageType(NorsaVioDocumentType norsaVioDocumentType) {

        if (norsaVioDocumentType != null) {

            // Same null guard and name matching as the other enum switches; unlisted constants
            // reach return false.
            switch (norsaVioDocumentType) {

                case ESPIDCardV1:
                case ESPIDCardV2:
                case ESPIDCardRP:
                case ESPResidencePermitV2:
                case NIE:
                case ESPResidencePermitV1:
                case PRTIDCard:
                case Passport_TD3:
                case TD3Passport:
                case PERIDCardV1:
                case PERIDCard:
                case PERIDCardE:
                case CHLIDCard:
                case CHLIDCardE:
                case ESPIDCardV3:
                case TD1IDCard:
                case TD2IDCard:
                case COLIDCard:
                case COLIDCardV3:
                case SLVIDCard:
                case SLVIDCardV1:
                case SLVIDCardCA4:
                case MEXIDCardC:
                case MEXIDCardD:
                case MEXIDCardE:
                case MEXIDCardF:
                case MEXIDCardGH:
                case MEXIDCardCLite:
                case MEXIDCardDEFLite:
                case DEUIDCardV1:
                case DEUIDCardV2:
                case DEUIDCardAF:
                case DEUIDCard:
                case DEUResidencePermit:
                case CHEIDCard:
                case ROUIDCard:
                case POLIDCard:
                case HUNIDCard:
                case BGRIDCard:
                case ITAIDCard:
                case ITAIDCardV1:
                case HRVIDCard:
                case GBRIDCard:
                case AUTIDCard:
                case GTMIDCard:
                case CUBIDCard:
                case COLIDCardExt:
                case IDDocumentMRZ:
                case IDDocumentMRZAsync:
                case EURDrivingLicense:
                case NLDPassport:
                case ISRDrivingLicense:
                case ESPIDCardTIE:
                case ESPResidencePermitV3:
                case ITADrivingLicense:
                case PRTDrivingLicense:
                case MYSIDCard:
                case CRIIDCard:
                case CRIIDCardV1:
                case CRIIDCardV2:
                case IDNIDCard:
                case SLVPassport:
                case PANIDCard:
                case PANIDCardV1:
                case PANIDCardV2:
                case MEXPassport:
                case ESPIDCardV4:
                case SLVIDCardV2:
                case ESPIDCard:
                    // ESPIDCard is the only constant in this list that the face-now list lacks.
                    return true;
            }
        }

        // Null and unlisted constants, including OTHIDCard and OTHPassport, get no FACE_DOCUMENT
        // entry.
        return false;
    }

    /**
     * Decides whether SIGNATURE is offered. Unlike the name-based switches, this one matches on
     * ordinal(), so which types it covers depends on where each constant sits in
     * NorsaVioDocumentType. Inserting, removing or reordering a constant there moves these matches
     * to other types without any compile error.
     */
    private static boolean addSignatureImageType(NorsaVioDocumentType norsaVioDocumentType) {

        // Null is rejected here, before ordinal() is called, because calling ordinal() on null
        // would throw NullPointerException.
        if (norsaVioDocumentType != null) {

            // Cases are ordinal positions of the document type
            switch (norsaVioDocumentType.ordinal()) {

                // The labels are not sorted, which is allowed. A duplicate label would be a
                // compile error, so each position can appear only once. A position with no
                // constant at that index can never match.
                case 7:
                case 8:
                case 12:
                case 115:
                case 16:
                case 21:
                case 30:
                case 104:
                case 22:
                case 9:
                case 105:
                case 25:
                case 106:
                case 26:
                case 108:
                case 100:
                case 101:
                case 102:
                case 111:
                case 119:
                    // Twenty positions return true; every other ordinal, and null, gives false.
                    return true;
            }
        }

        // Reached for null and for every ordinal not listed.
        return false;
    }

    /**
     * Decides whether FINGERPRINT is offered, matching by name, so it is unaffected by the
     * constant order. Only six types qualify: NIE, ESPResidencePermitV1, PERIDCardV1, COLIDCard,
     * COLIDCardV3 and MEXIDCardC.
     */
    private static boolean addFingerprintImageType(NorsaVioDocumentType norsaVioDocumentType) {
        if (norsaVioDocumentType != null) {

            // NIE and ESPResidencePermitV1 share one document class elsewhere in this factory, and
            // COLIDCard and COLIDCardV3 do too, so each pair is listed together here as well.
            switch (norsaVioDocumentType) {

                case NIE:
                case ESPResidencePermitV1:
                case PERIDCardV1:
                case COLIDCard:
                case COLIDCardV3:
                case MEXIDCardC:
                    // All six fall through to this return.
                    return true;
            }
        }

        // Every other type, and null, gets no FINGERPRINT entry.
        return false;
    }

    /**
     * Same ordinal rule as the signature switch: MRZ is offered only for types at these positions.
     * Any change to the constant order in NorsaVioDocumentType must be mirrored here by hand.
     */
    private static boolean addMRZImageType(NorsaVioDocumentType norsaVioDocumentType) {
        // The guard keeps ordinal() from being called on null; a null type is simply not offered
        // MRZ.
        if (norsaVioDocumentType != null) {

            // Cases are ordinal positions of the document type
            switch (norsaVioDocumentType.ordinal()) {

                // Positions 32, 33, 34 and 94 also appear in the QR code switch, and 21, 106, 26
                // and 119 in the PDF417 switch. A type at one of those positions therefore gets
                // MRZ together with that barcode image.
                case 41:
                case 53:
                case 11:
                case 117:
                case 99:
                case 7:
                case 8:
                case 10:
                case 116:
                case 12:
                case 115:
                case 16:
                case 18:
                case 113:
                case 21:
                case 103:
                case 20:
                case 104:
                case 22:
                case 9:
                case 23:
                case 24:
                case 106:
                case 26:
                case 27:
                case 32:
                case 33:
                case 34:
                case 94:
                case 37:
                case 38:
                case 39:
                case 36:
                case 118:
                case 49:
                case 50:
                case 55:
                case 56:
                case 51:
                case 112:
                case 102:
                case 111:
                case 119:
                case 6:
                    // Forty-four positions return true from this group.
                    return true;
            }
        }

        // Reached for null and for every ordinal not listed.
        return false;
    }

    /**
     * Tells whether the document type has an MRZ section, with the logic inverted compared with
     * the image predicates: the listed ordinal positions return false and every other position
     * returns true. Null also returns true, because the guard only skips the switch and control
     * then reaches the final return true.
     */
    public static boolean containsMRZSection(NorsaVioDocumentType norsaVioDocumentType) {
        // Unlike the image predicates, failing this null check yields true, not false.
        if (norsaVioDocumentType != null) {

            // Cases are ordinal positions of the document type
            switch (norsaVioDocumentType.ordinal()) {

                // None of these positions appears in the MRZ image switch, so any type for which
                // this returns false is never offered an MRZ image. The reverse does not hold:
                // some positions are missing from both switches and still return true here.
                case 105:
                case 25:
                case 46:
                case 52:
                case 57:
                case 58:
                case 54:
                case 120:
                case 62:
                case 63:
                case 66:
                case 92:
                case 109:
                case 110:
                case 93:
                case 107:
                case 95:
                case 96:
                case 98:
                case 97:
                case 108:
                case 100:
                case 101:
                    // Each listed position returns false.
                    return false;
            }
        }
        // Reached for null, for unlisted positions and for every type that is offered an MRZ
        // image.
        return true;
    }

    /**
     * Decides whether QRCode is offered, by ordinal position. Five positions qualify. Four of
     * them, 32, 33, 34 and 94, also get an MRZ image. The fifth, 101, is a position for which
     * containsMRZSection returns false.
     */
    private static boolean addQRCodeImageType(NorsaVioDocumentType norsaVioDocumentType) {
        if (norsaVioDocumentType != null) {

            // Cases are ordinal positions of the document type
            switch (norsaVioDocumentType.ordinal()) {
                // The labels share one return; because duplicate labels do not compile, each
                // position appears once.
                case 101:
                case 32:
                case 33:
                case 34:
                case 94:
                    return true;
            }

        }

        // Null and unlisted positions get no QRCode entry.
        return false;
    }

    /**
     * PDF417 is also matched by ordinal. Keep these positions in step with the order of
     * NorsaVioDocumentType.
     */
    private static boolean addPDF417ImageType(NorsaVioDocumentType norsaVioDocumentType) {
        // Null is checked before ordinal(), so a null type yields false instead of an exception.
        if (norsaVioDocumentType != null) {

            // Cases are ordinal positions of the document type
            switch (norsaVioDocumentType.ordinal()) {
                // Positions 105 and 25 are also in the signature switch and in the
                // containsMRZSection false list. Types at those positions get PDF417 and SIGNATURE
                // but no MRZ image.
                case 21:
                case 119:
                case 105:
                case 25:
                case 106:
                case 26:
                    return true;
            }

        }

        // Reached for null and for every ordinal not listed.
        return false;
    }

    /**
     * Returns the images available in the scan process of the document type
     */
    public static List<NorsaVioImageType> getAvailableImages(NorsaVioDocumentType norsaVioDocumentType) {
        // A new list is built on every call, so a caller can change it without affecting later
        // calls. Entries are appended in a fixed order: FRONT, BACK, FACE_DOCUMENT, FACE_NOW, MRZ,
        // SIGNATURE, FINGERPRINT, PDF417, QRCode, then the two forensics entries. An entry's index
        // shifts whenever an earlier predicate returns false.
        List<NorsaVioImageType> images = new ArrayList<>();

        // Each predicate is checked on its own, so a type can qualify for any combination.
        // Example: NIE gets FRONT, BACK, FACE_DOCUMENT, FACE_NOW and FINGERPRINT, with MRZ,
        // SIGNATURE, PDF417 and QRCode decided by its ordinal position.
        if (addFrontImageType(norsaVioDocumentType)) {
            images.add(NorsaVioImageType.FRONT);
        }

        // BACK is checked independently of FRONT, so passport and MRZ types whose only side entry
        // is BACK still get it.
        if (addBackImageType(norsaVioDocumentType)) {
            images.add(NorsaVioImageType.BACK);
        }

        // FACE_DOCUMENT is added before FACE_NOW, reversing the order in which the two predicates
        // are declared above.
        if (addFaceDocumentImageType(norsaVioDocumentType)) {
            images.add(NorsaVioImageType.FACE_DOCUMENT);
        }

        // For ESPIDCard this check is false while the previous one was true, so that type ends up
        // with FACE_DOCUMENT alone.
        if (addFaceNowImageType(norsaVioDocumentType)) {
            images.add(NorsaVioImageType.FACE_NOW);
        }

        // The first of the ordinal-based checks; its result depends on where the constant sits in
        // NorsaVioDocumentType.
        if (addMRZImageType(norsaVioDocumentType)) {
            images.add(NorsaVioImageType.MRZ);
        }

        // Ordinal-based as well. Positions 105 and 25 qualify here but not for MRZ, so for them
        // SIGNATURE directly follows the face entries.
        if (addSignatureImageType(norsaVioDocumentType)) {
            images.add(NorsaVioImageType.SIGNATURE);
        }

        // Name-based; only the six constants listed in the fingerprint predicate reach this add.
        if (addFingerprintImageType(norsaVioDocumentType)) {
            images.add(NorsaVioImageType.FINGERPRINT);
        }

        // Ordinal-based; six positions qualify, four of which also received MRZ above.
        if (addPDF417ImageType(norsaVioDocumentType)) {
            images.add(NorsaVioImageType.PDF417);
        }
        
        // Ordinal-based; QRCode is the last conditional entry, so when present it sits just before
        // the two forensics entries.
        if (addQRCodeImageType(norsaVioDocumentType)) {
            images.add(NorsaVioImageType.QRCode);
        }

        // The two forensics entries are added without any check, even for null or for types with
        // no FRONT or BACK image. The list is therefore never empty. For null, every predicate
        // returns false and the result is exactly FORENSICS_FRONT followed by FORENSICS_BACK.
        images.add(NorsaVioImageType.FORENSICS_FRONT);

        images.add(NorsaVioImageType.FORENSICS_BACK);

        // The caller receives the list directly; no copy is made.
        return images;
    }

    /**
     * Creates an empty scan result for the document type
     */

    public static ResultIDCard getResultIDCard(NorsaVioDocumentType norsaVioDocumentType) {

        // Stays null for a null type and for any constant without a case below, so callers must
        // check the result for null.
        ResultIDCard resultIDCard = null;

        if (norsaVioDocumentType != null) {

            // Aliases share one result class: NIE and ESPResidencePermitV1 both build
            // ResultNIECard, and the six MEXIDCard constants build ResultMEXIDCard. Unlike the
            // three-argument overload, this one stores no document type on the result and sets no
            // name-truncation flag.
            switch (norsaVioDocumentType) {
                // These five constants share ResultESPIDCard; ESPIDCardV2 has its own result
                // class.
                case ESPIDCardV1:
                case ESPIDCardV3:
                case ESPIDCardTIE:
                case ESPResidencePermitV3:
                case ESPIDCardV4:
                    resultIDCard = new ResultESPIDCard();
                    break;
                case ESPIDCardV2:
                    resultIDCard = new ResultESIDCardV2();
                    break;
                case ESPIDCardRP:
                case ESPResidencePermitV2:
                    resultIDCard = new ResultESPIDCardRP();
                    break;
                case NIE:
                case ESPResidencePermitV1:
                    resultIDCard = new ResultNIECard();
                    break;
                case PRTIDCard:
                    resultIDCard = new ResultPRTIDCard();
                    break;
                case Passport_TD3:
                case TD3Passport:
                    resultIDCard = new ResultPassportCard();
                    break;
                case PERIDCardV1:
                    resultIDCard = new ResultPERIDCardV1();
                    break;
                case PERIDCard:
                case PERIDCardE:
                    resultIDCard = new ResultPERIDCardE();
                    break;
                case CHLIDCard:
                case CHLIDCardE:
                    resultIDCard = new ResultCHLIDCardE();
                    break;
                case TD1IDCard:
                    resultIDCard = new ResultTD1IDCard();
                    break;
                case TD2IDCard:
                    resultIDCard = new ResultTD2IDCard();
                    break;
                case COLIDCard:
                case COLIDCardV3:
                    resultIDCard = new ResultCOLIDCardV3();
                    break;
                case SLVIDCard:
                case SLVIDCardV1:
                    resultIDCard = new ResultSLVIDCardV1();
                    break;
                case SLVIDCardCA4:
                    resultIDCard = new ResultSLVIDCardCA4();
                    break;
                // The plain MEXIDCard constant and its five lettered variants all build the same
                // full result.
                case MEXIDCard:
                case MEXIDCardC:
                case MEXIDCardD:
                case MEXIDCardE:
                case MEXIDCardF:
                case MEXIDCardGH:
                    resultIDCard = new ResultMEXIDCard();
                    break;
                // The three Lite constants build the lighter result class, kept apart from the
                // full MEXIDCard group above.
                case MEXIDCardLite:
                case MEXIDCardCLite:
                case MEXIDCardDEFLite:
                    resultIDCard = new ResultMEXIDCardLite();
                    break;
                case DEUIDCardV1:
                case DEUIDCardV2:
                case DEUIDCardAF:
                case DEUIDCard:
                case DEUResidencePermit:
                    resultIDCard = new ResultDEUIDCard();
                    break;
                case CHEIDCard:
                    resultIDCard = new ResultCHEIDCard();
                    break;
                case ROUIDCard:
                    resultIDCard = new ResultROUIDCard();
                    break;
                case POLIDCard:
                    resultIDCard = new ResultPOLIDCard();
                    break;
                case HUNIDCard:
                    resultIDCard = new ResultHUNIDCard();
                    break;
                case BGRIDCard:
                    resultIDCard = new ResultBGRIDCard();
                    break;
                case ITAIDCard:
                    resultIDCard = new ResultITAIDCard();
                    break;
                case ITAIDCardV1:
                    resultIDCard = new ResultITAIDCardV1();
                    break;
                case HRVIDCard:
                    resultIDCard = new ResultHRVIDCard();
                    break;
                case AUTIDCard:
                    resultIDCard = new ResultAUTIDCard();
                    break;
                case GTMIDCard:
                    resultIDCard = new ResultGTMIDCard();
                    break;
                case CUBIDCard:
                    resultIDCard = new ResultCUBIDCard();
                    break;
                case COLIDCardExt:
                    resultIDCard = new ResultCOLIDCardExt();
                    break;
                case IDDocumentMRZ:
                case IDDocumentMRZAsync:
                    resultIDCard = new ResultIDDocumentMRZ();
                    break;
                case EURDrivingLicense:
                case ITADrivingLicense:
                case PRTDrivingLicense:
                    resultIDCard = new ResultEURDrivingLicense();
                    break;
                case NLDPassport:
                    resultIDCard = new ResultNLDPassportCard();
                    break;
                case OTHIDCard:
                    resultIDCard = new ResultOTHIDCard();
                    break;
                case OTHPassport:
                    resultIDCard = new ResultOTHPassport();
                    break;
                case ISRDrivingLicense:
                    resultIDCard = new ResultISRDrivingLicense();
                    break;
                case SLVDrivingLicense:
                case SLVDrivingLicenseV1:
                case SLVDrivingLicenseV2:
                    resultIDCard = new ResultSLVDrivingLicense();
                    break;
                case MYSIDCard:
                    resultIDCard = new ResultMYSIDCard();
                    break;
                case CRIIDCard:
                case CRIIDCardV1:
                case CRIIDCardV2:
                    resultIDCard = new ResultCRIIDCard();
                    break;
                case IDNIDCard:
                    resultIDCard = new ResultIDNIDCard();
                    break;
                case SLVIDCardNIT:
                    resultIDCard = new ResultSLVIDCardNIT();
                    break;
                case SLVPassport:
                    resultIDCard = new ResultSLVPassport();
                    break;
                case PANIDCard:
                case PANIDCardV1:
                case PANIDCardV2:
                    resultIDCard = new ResultPANIDCard();
                    break;
                case MEXPassport:
                    resultIDCard = new ResultMEXPassport();
                    break;
                case SLVIDCardV2:
                    resultIDCard = new ResultSLVIDCardV2();
                    break;
            }
        }


        // The result is built with the no-argument constructor, so it holds no document data.
        return resultIDCard;
    }

    /**
     * Builds a result around a scanned document and side, copies the name-truncation flag onto it,
     * and stores the requested type on the result's document. The three special truncation checks
     * below test for exactly the classes that getDocumentHelper builds for ESPIDCardV2, for NIE or
     * ESPResidencePermitV1, and for PRTIDCard.
     */
    public static ResultIDCard getResultIDCard(NorsaVioDocumentType norsaVioDocumentType, NorsaVioDocumentSide norsaVioDocumentSide, IDDocument idDocument) {

        // Null unless the type has a case below; a null result skips the post-processing block.
        ResultIDCard resultIDCard = null;
        // Defaults to false and is raised only when a helper reports truncation.
        boolean nameTruncated = false;
        // instanceof is false for null, so a null idDocument leaves the flag false without
        // throwing. Any IDDocumentHelper supplies the first value here, and a type-specific check
        // below may replace it.
        if (idDocument instanceof IDDocumentHelper) {
            nameTruncated = ((IDDocumentHelper) idDocument).isNameTruncated();
        }

        // A null type leaves resultIDCard null, so the method returns null even though the helper
        // flag was already read.
        if (norsaVioDocumentType != null) {

            switch (norsaVioDocumentType) {
                case ESPIDCardV1:
                case ESPIDCardV3:
                case ESPIDCardTIE:
                case ESPResidencePermitV3:
                case ESPIDCardV4:
                    resultIDCard = new ResultESPIDCard(idDocument, norsaVioDocumentSide);
                    break;
                case ESPIDCardV2:
                    // For ESPIDCardV2 the flag comes from ESIDCard2 when the document is one,
                    // replacing the value from IDDocumentHelper; otherwise the earlier value
                    // stays.
                    if (idDocument instanceof ESIDCard2) {
                        nameTruncated = ((ESIDCard2) idDocument).isNameTruncated();
                    }
                    resultIDCard = new ResultESIDCardV2(idDocument, norsaVioDocumentSide);
                    break;
                case ESPIDCardRP:
                case ESPResidencePermitV2:
                    resultIDCard = new ResultESPIDCardRP(idDocument, norsaVioDocumentSide);
                    break;
                case NIE:
                case ESPResidencePermitV1:
                    // The same override for NIE and ESPResidencePermitV1, reading from NIECard2,
                    // which getDocumentHelper builds for both constants.
                    if (idDocument instanceof NIECard2) {
                        nameTruncated = ((NIECard2) idDocument).isNameTruncated();
                    }
                    resultIDCard = new ResultNIECard(idDocument, norsaVioDocumentSide);
                    break;
                case PRTIDCard:
                    // The same override for PRTIDCard, reading from PRTIDCardHelper; a document of
                    // any other class keeps the earlier value.
                    if (idDocument instanceof PRTIDCardHelper) {
                        nameTruncated = ((PRTIDCardHelper) idDocument).isNameTruncated();
                    }
                    resultIDCard = new ResultPRTIDCard(idDocument, norsaVioDocumentSide);
                    break;
                case Passport_TD3:
                case TD3Passport:
                    resultIDCard = new ResultPassportCard(idDocument, norsaVioDocumentSide);
                    break;
                case PERIDCardV1:
                    resultIDCard = new ResultPERIDCardV1(idDocument, norsaVioDocumentSide);
                    break;
                case PERIDCard:
                case PERIDCardE:
                    resultIDCard = new ResultPERIDCardE(idDocument, norsaVioDocumentSide);
                    break;
                case CHLIDCard:
                case CHLIDCardE:
                    resultIDCard = new ResultCHLIDCardE(idDocument, norsaVioDocumentSide);
                    break;
                // ESPIDCard shares ResultTD1IDCard with TD1IDCard in this overload.
                case TD1IDCard:
                case ESPIDCard:
                    resultIDCard = new ResultTD1IDCard(idDocument, norsaVioDocumentSide);
                    break;
                case TD2IDCard:
                    resultIDCard = new ResultTD2IDCard(idDocument, norsaVioDocumentSide);
                    break;
                case COLIDCard:
                case COLIDCardV3:
                    resultIDCard = new ResultCOLIDCardV3(idDocument, norsaVioDocumentSide);
                    break;
                case SLVIDCard:
                case SLVIDCardV1:
                    resultIDCard = new ResultSLVIDCardV1(idDocument, norsaVioDocumentSide);
                    break;
                case SLVIDCardCA4:
                    resultIDCard = new ResultSLVIDCardCA4(idDocument, norsaVioDocumentSide);
                    break;
                case MEXIDCard:
                case MEXIDCardC:
                case MEXIDCardD:
                case MEXIDCardE:
                case MEXIDCardF:
                case MEXIDCardGH:
                    resultIDCard = new ResultMEXIDCard(idDocument, norsaVioDocumentSide);
                    break;
                case MEXIDCardLite:
                case MEXIDCardCLite:
                case MEXIDCardDEFLite:
                    resultIDCard = new ResultMEXIDCardLite(idDocument, norsaVioDocumentSide);
                    break;
                case DEUIDCardV1:
                case DEUIDCardV2:
                case DEUIDCardAF:
                case DEUIDCard:
                case DEUResidencePermit:
                    resultIDCard = new ResultDEUIDCard(idDocument, norsaVioDocumentSide);
                    break;
                case CHEIDCard:
                    resultIDCard = new ResultCHEIDCard(idDocument, norsaVioDocumentSide);
                    break;
                case ROUIDCard:
                    resultIDCard = new ResultROUIDCard(idDocument, norsaVioDocumentSide);
                    break;
                case POLIDCard:
                    resultIDCard = new ResultPOLIDCard(idDocument, norsaVioDocumentSide);
                    break;
                case HUNIDCard:
                    resultIDCard = new ResultHUNIDCard(idDocument, norsaVioDocumentSide);
                    break;
                case BGRIDCard:
                    resultIDCard = new ResultBGRIDCard(idDocument, norsaVioDocumentSide);
                    break;
                case ITAIDCard:
                    resultIDCard = new ResultITAIDCard(idDocument, norsaVioDocumentSide);
                    break;
                case ITAIDCardV1:
                    resultIDCard = new ResultITAIDCardV1(idDocument, norsaVioDocumentSide);
                    break;
                case HRVIDCard:
                    resultIDCard = new ResultHRVIDCard(idDocument, norsaVioDocumentSide);
                    break;
                case AUTIDCard:
                    resultIDCard = new ResultAUTIDCard(idDocument, norsaVioDocumentSide);
                    break;
                case GTMIDCard:
                    resultIDCard = new ResultGTMIDCard(idDocument, norsaVioDocumentSide);
                    break;
                case CUBIDCard:
                    resultIDCard = new ResultCUBIDCard(idDocument, norsaVioDocumentSide);
                    break;
                case COLIDCardExt:
                    resultIDCard = new ResultCOLIDCardExt(idDocument, norsaVioDocumentSide);
                    break;
                case IDDocumentMRZ:
                case IDDocumentMRZAsync:
                    resultIDCard = new ResultIDDocumentMRZ(idDocument, norsaVioDocumentSide);
                    break;
                // ESPDrivingLicense joins the three other licence constants on
                // ResultEURDrivingLicense here.
                case EURDrivingLicense:
                case ITADrivingLicense:
                case PRTDrivingLicense:
                case ESPDrivingLicense:
                    resultIDCard = new ResultEURDrivingLicense(idDocument, norsaVioDocumentSide);
                    break;
                case NLDPassport:
                    resultIDCard = new ResultNLDPassportCard(idDocument, norsaVioDocumentSide);
                    break;
                case ISRDrivingLicense:
                    resultIDCard = new ResultISRDrivingLicense(idDocument, norsaVioDocumentSide);
                    break;
                case SLVDrivingLicense:
                case SLVDrivingLicenseV1:
                case SLVDrivingLicenseV2:
                    resultIDCard = new ResultSLVDrivingLicense(idDocument, norsaVioDocumentSide);
                    break;
                case MYSIDCard:
                    resultIDCard = new ResultMYSIDCard(idDocument, norsaVioDocumentSide);
                    break;
                case CRIIDCard:
                case CRIIDCardV1:
                case CRIIDCardV2:
                    resultIDCard = new ResultCRIIDCard(idDocument, norsaVioDocumentSide);
                    break;
                case IDNIDCard:
                    resultIDCard = new ResultIDNIDCard(idDocument, norsaVioDocumentSide);
                    break;
                case SLVIDCardNIT:
                    resultIDCard = new ResultSLVIDCardNIT(idDocument, norsaVioDocumentSide);
                    break;
                case SLVPassport:
                    resultIDCard = new ResultSLVPassport(idDocument, norsaVioDocumentSide);
                    break;
                case PANIDCard:
                case PANIDCardV1:
                case PANIDCardV2:
                    resultIDCard = new ResultPANIDCard(idDocument, norsaVioDocumentSide);
                    break;
                case MEXPassport:
                    resultIDCard = new ResultMEXPassport(idDocument, norsaVioDocumentSide);
                    break;
                case SLVIDCardV2:
                    resultIDCard = new ResultSLVIDCardV2(idDocument, norsaVioDocumentSide);
                    break;
            }
        }

        // Post-processing runs only when a result was built; unmatched types return null without
        // it.
        if (resultIDCard != null) {
            // Example: type NIE with a NIECard2 whose isNameTruncated() is true gives a
            // ResultNIECard whose truncation flag is set to true. With a plain IDDocument the flag
            // is false.
            resultIDCard.nameTruncated(nameTruncated);

            // getDocument() is checked for null before use, so a result that holds no document is
            // returned without a type.
            if (resultIDCard.getDocument() != null) {
                // The exact requested constant is stored, not one shared by its alias group.
                // ESPResidencePermitV1 and NIE build the same result class, but the document
                // records which of the two was asked for.
                resultIDCard.getDocument().setDocumentType(norsaVioDocumentType);
            }
        }

        // Null for a null or unmatched type; otherwise the result, with its flag and document type
        // already set.
        return resultIDCard;
    }

    /**
     * Creates the bare document model for a type, like getDocumentHelper but without the helper
     * wrapper. It returns null for a null type or for a constant with no case, and otherwise
     * stores the requested constant on the new document.
     */
    public static IDDocument getDocument(NorsaVioDocumentType norsaVioDocumentType) {

        // Stays null unless a case below assigns it.
        IDDocument idDocument = null;

        if (norsaVioDocumentType != null) {

            // Aliases again share one class, for example the five DEU constants all build
            // DEUIDCard. The constant actually passed is recorded afterwards, so the aliases stay
            // distinguishable.
            switch (norsaVioDocumentType) {
                case ESPIDCardV1:
                    idDocument = new ESPIDCardV1();
                    break;
                case ESPIDCardV2:
                    idDocument = new ESIDCardV2();
                    break;
                case ESPIDCardRP:
                case ESPResidencePermitV2:
                    idDocument = new ESPIDCardRP();
                    break;
                case NIE:
                case ESPResidencePermitV1:
                    idDocument = new NIECard();
                    break;
                case PRTIDCard:
                    idDocument = new PRTIDCard();
                    break;
                case Passport_TD3:
                case TD3Passport:
                    idDocument = new Passport();
                    break;
                case PERIDCardV1:
                    idDocument = new PERIDCardV1();
                    break;
                case PERIDCard:
                case PERIDCardE:
                    idDocument = new PERIDCardE();
                    break;
                case CHLIDCard:
                case CHLIDCardE:
                    idDocument = new CHLIDCardE();
                    break;
                case ESPIDCardV3:
                    idDocument = new ESPIDCardV3();
                    break;
                case TD1IDCard:
                    idDocument = new TD1IDCard();
                    break;
                case TD2IDCard:
                    idDocument = new TD2IDCard();
                    break;
                case COLIDCard:
                case COLIDCardV3:
                    idDocument = new COLIDCardV3();
                    break;
                case SLVIDCard:
                case SLVIDCardV1:
                    idDocument = new SLVIDCardV1();
                    break;
                case SLVIDCardCA4:
                    idDocument = new SLVIDCardCA4();
                    break;
                case MEXIDCard:
                case MEXIDCardC:
                case MEXIDCardD:
                case MEXIDCardE:
                case MEXIDCardF:
                case MEXIDCardGH:
                    idDocument = new MEXIDCard();
                    break;
                case MEXIDCardLite:
                case MEXIDCardCLite:
                case MEXIDCardDEFLite:
                    idDocument = new MEXIDCardLite();
                    break;
                case DEUIDCardV1:
                case DEUIDCardV2:
                case DEUIDCardAF:
                case DEUIDCard:
                case DEUResidencePermit:
                    idDocument = new DEUIDCard();
                    break;
                case CHEIDCard:
                    idDocument = new CHEIDCard();
                    break;
                case ROUIDCard:
                    idDocument = new ROUIDCard();
                    break;
                case POLIDCard:
                    idDocument = new POLIDCard();
                    break;
                case HUNIDCard:
                    idDocument = new HUNIDCard();
                    break;
                case BGRIDCard:
                    idDocument = new BGRIDCard();
                    break;
                case ITAIDCard:
                    idDocument = new ITAIDCard();
                    break;
                case ITAIDCardV1:
                    idDocument = new ITAIDCardV1();
                    break;
                case HRVIDCard:
                    idDocument = new HRVIDCard();
                    break;
                case GBRIDCard:
                    idDocument = new GBRIDCard();
                    break;
                case AUTIDCard:
                    idDocument = new AUTIDCard();
                    break;
                case GTMIDCard:
                    idDocument = new GTMIDCard();
                    break;
                case CUBIDCard:
                    idDocument = new CUBIDCard();
                    break;
                case COLIDCardExt:
                    idDocument = new COLIDCardExt();
                    break;
                case IDDocumentMRZ:
                case IDDocumentMRZAsync:
                    idDocument = new IDDocumentMRZ();
                    break;
                case EURDrivingLicense:
                    idDocument = new EURDrivingLicense();
                    break;
                case NLDPassport:
                    idDocument = new NLDPassport();
                    break;
                // OTHIDCard, OTHPassport and ESPResidencePermit get the base IDDocument instead of
                // a type-specific subclass.
                case OTHIDCard:
                case OTHPassport:
                case ESPResidencePermit:
                    idDocument = new IDDocument();
                    break;
                case ISRDrivingLicense:
                    idDocument = new ISRDrivingLicense();
                    break;
                case ESPIDCardTIE:
                case ESPResidencePermitV3:
                    idDocument = new ESPIDCardTIE();
                    break;
                case ITADrivingLicense:
                    idDocument = new ITADrivingLicense();
                    break;
                case PRTDrivingLicense:
                    idDocument = new PRTDrivingLicense();
                    break;
                // ESPDrivingLicense has its own document class here, while the result builders map
                // it to ResultEURDrivingLicense.
                case ESPDrivingLicense:
                    idDocument = new ESPDrivingLicense();
                    break;
                case SLVDrivingLicense:
                case SLVDrivingLicenseV1:
                case SLVDrivingLicenseV2:
                    idDocument = new SLVDrivingLicense();
                    break;
                case MYSIDCard:
                    idDocument = new MYSIDCard();
                    break;
                case CRIIDCard:
                case CRIIDCardV1:
                case CRIIDCardV2:
                    idDocument = new CRIIDCard();
                    break;
                case IDNIDCard:
                    idDocument = new IDNIDCard();
                    break;
                case SLVIDCardNIT:
                    idDocument = new SLVIDCardNIT();
                    break;
                case SLVPassport:
                    idDocument = new SLVPassport();
                    break;
                case PANIDCard:
                case PANIDCardV1:
                case PANIDCardV2:
                    idDocument = new PANIDCard();
                    break;
                case MEXPassport:
                    idDocument = new MEXPassport();
                    break;
                case ESPIDCardV4:
                    idDocument = new ESPIDCardV4();
                    break;
                case SLVIDCardV2:
                    idDocument = new SLVIDCardV2();
                    break;
            }
        }


        // The type is set only on a built document; for null or unmatched types there is nothing
        // to set. Example: getDocument(DEUResidencePermit) yields a DEUIDCard whose document type
        // is DEUResidencePermit.
        if (idDocument != null) {
            idDocument.setDocumentType(norsaVioDocumentType);
        }

        // Null for a null or unmatched type.
        return idDocument;
    }

    /**
     * Like getDocument but wraps each model in a helper, and never returns null. ESPIDCardV2, NIE
     * with ESPResidencePermitV1, and PRTIDCard use dedicated classes built without arguments.
     * COLIDCard and COLIDCardV3 use COLIDCardHelper, and every other listed type wraps its model
     * in IDDocumentHelper. Null and unlisted types, such as OTHIDCard, OTHPassport and ESPIDCard,
     * keep the default helper around a base IDDocument.
     */
    public static IDDocument getDocumentHelper(NorsaVioDocumentType norsaVioDocumentType) {

        // The default is built before the null check so the method always has an object to return.
        // For matched types it is discarded and replaced.
        IDDocument idDocument = new IDDocumentHelper(new IDDocument());

        // Null skips the switch, leaving the default helper, whose type is then set to null.
        if (norsaVioDocumentType != null) {

            switch (norsaVioDocumentType) {

                case ESPIDCardV1:
                    idDocument = new IDDocumentHelper(new ESPIDCardV1());
                    break;
                case ESPIDCardV2:
                    // getResultIDCard reads the truncation flag from ESIDCard2 for ESPIDCardV2, so
                    // this class choice must stay in step with that check.
                    idDocument = new ESIDCard2();
                    break;
                case ESPIDCardRP:
                case ESPResidencePermitV2:
                    idDocument = new IDDocumentHelper(new ESPIDCardRP());
                    break;
                case NIE:
                case ESPResidencePermitV1:
                    // NIECard2 is what the NIE truncation check in getResultIDCard looks for; both
                    // alias constants build it.
                    idDocument = new NIECard2();
                    break;
                case PRTIDCard:
                    // PRTIDCardHelper is what the PRTIDCard truncation check in getResultIDCard
                    // looks for.
                    idDocument = new PRTIDCardHelper();
                    break;
                case Passport_TD3:
                case TD3Passport:
                    idDocument = new IDDocumentHelper(new Passport());
                    break;
                case PERIDCardV1:
                    idDocument = new IDDocumentHelper(new PERIDCardV1());
                    break;
                case PERIDCard:
                case PERIDCardE:
                    idDocument = new IDDocumentHelper(new PERIDCardE());
                    break;
                case CHLIDCard:
                case CHLIDCardE:
                    idDocument = new IDDocumentHelper(new CHLIDCardE());
                    break;
                case ESPIDCardV3:
                    idDocument = new IDDocumentHelper(new ESPIDCardV3());
                    break;
                case TD1IDCard:
                    idDocument = new IDDocumentHelper(new TD1IDCard());
                    break;
                case TD2IDCard:
                    idDocument = new IDDocumentHelper(new TD2IDCard());
                    break;
                case COLIDCard:
                case COLIDCardV3:
                    // COLIDCardHelper is used for both COLIDCard and COLIDCardV3, wrapping the
                    // same COLIDCardV3 model that getDocument builds for them.
                    idDocument = new COLIDCardHelper(new COLIDCardV3());
                    break;
                case SLVIDCard:
                case SLVIDCardV1:
                    idDocument = new IDDocumentHelper(new SLVIDCardV1());
                    break;
                case SLVIDCardCA4:
                    idDocument = new IDDocumentHelper(new SLVIDCardCA4());
                    break;
                case MEXIDCard:
                case MEXIDCardC:
                case MEXIDCardD:
                case MEXIDCardE:
                case MEXIDCardF:
                case MEXIDCardGH:
                    idDocument = new IDDocumentHelper(new MEXIDCard());
                    break;
                case MEXIDCardLite:
                case MEXIDCardCLite:
                case MEXIDCardDEFLite:
                    idDocument = new IDDocumentHelper(new MEXIDCardLite());
                    break;
                case DEUIDCardV1:
                case DEUIDCardV2:
                case DEUIDCardAF:
                case DEUIDCard:
                case DEUResidencePermit:
                    idDocument = new IDDocumentHelper(new DEUIDCard());
                    break;
                case CHEIDCard:
                    idDocument = new IDDocumentHelper(new CHEIDCard());
                    break;
                case ROUIDCard:
                    idDocument = new IDDocumentHelper(new ROUIDCard());
                    break;
                case POLIDCard:
                    idDocument = new IDDocumentHelper(new POLIDCard());
                    break;
                case HUNIDCard:
                    idDocument = new IDDocumentHelper(new HUNIDCard());
                    break;
                case BGRIDCard:
                    idDocument = new IDDocumentHelper(new BGRIDCard());
                    break;
                case ITAIDCard:
                    idDocument = new IDDocumentHelper(new ITAIDCard());
                    break;
                case ITAIDCardV1:
                    idDocument = new IDDocumentHelper(new ITAIDCardV1());
                    break;
                case HRVIDCard:
                    idDocument = new IDDocumentHelper(new HRVIDCard());
                    break;
                case GBRIDCard:
                    idDocument = new IDDocumentHelper(new GBRIDCard());
                    break;
                case AUTIDCard:
                    idDocument = new IDDocumentHelper(new AUTIDCard());
                    break;
                case GTMIDCard:
                    idDocument = new IDDocumentHelper(new GTMIDCard());
                    break;
                case CUBIDCard:
                    idDocument = new IDDocumentHelper(new CUBIDCard());
                    break;
                case COLIDCardExt:
                    idDocument = new IDDocumentHelper(new COLIDCardExt());
                    break;
                case IDDocumentMRZ:
                case IDDocumentMRZAsync:
                    idDocument = new IDDocumentHelper(new IDDocumentMRZ());
                    break;
                case EURDrivingLicense:
                    idDocument = new IDDocumentHelper(new EURDrivingLicense());
                    break;
                case NLDPassport:
                    idDocument = new IDDocumentHelper(new NLDPassport());
                    break;
                case ISRDrivingLicense:
                    idDocument = new IDDocumentHelper(new ISRDrivingLicense());
                    break;
                case ESPIDCardTIE:
                case ESPResidencePermitV3:
                    idDocument = new IDDocumentHelper(new ESPIDCardTIE());
                    break;
                case ITADrivingLicense:
                    idDocument = new IDDocumentHelper(new ITADrivingLicense());
                    break;
                case PRTDrivingLicense:
                    idDocument = new IDDocumentHelper(new PRTDrivingLicense());
                    break;
                case ESPDrivingLicense:
                    idDocument = new IDDocumentHelper(new ESPDrivingLicense());
                    break;
                case SLVDrivingLicense:
                case SLVDrivingLicenseV1:
                case SLVDrivingLicenseV2:
                    idDocument = new IDDocumentHelper(new SLVDrivingLicense());
                    break;
                case MYSIDCard:
                    idDocument = new IDDocumentHelper(new MYSIDCard());
                    break;
                case CRIIDCard:
                case CRIIDCardV1:
                case CRIIDCardV2:
                    idDocument = new IDDocumentHelper(new CRIIDCard());
                    break;
                case IDNIDCard:
                    idDocument = new IDDocumentHelper(new IDNIDCard());
                    break;
                case SLVIDCardNIT:
                    idDocument = new IDDocumentHelper(new SLVIDCardNIT());
                    break;
                case SLVPassport:
                    idDocument = new IDDocumentHelper(new SLVPassport());
                    break;
                case PANIDCard:
                case PANIDCardV1:
                case PANIDCardV2:
                    idDocument = new IDDocumentHelper(new PANIDCard());
                    break;
                case MEXPassport:
                    idDocument = new IDDocumentHelper(new MEXPassport());
                    break;
                case ESPIDCardV4:
                    idDocument = new IDDocumentHelper(new ESPIDCardV4());
                    break;
                case SLVIDCardV2:
                    idDocument = new IDDocumentHelper(new SLVIDCardV2());
                    break;
                // The default branch leaves the IDDocumentHelper around a new IDDocument built
                // above.
                default:
                    break;
            }
        }

        // Runs unconditionally, including for null, because idDocument can never be null at this
        // point.
        idDocument.setDocumentType(norsaVioDocumentType);

        // Always a non-null object; its document type equals the argument, even when that argument
        // is null.
        return idDocument;
    }

    /**
     * Returns true only when the string equals the string form of one of six constants: ESP, PRT,
     * GTM, PAN, DEU or SLV. String.equals is exact and case-sensitive, and returns false for null,
     * so a null argument gives false.
     */
    public static boolean isCountryCode(String documentType) {
        // toString() is called on the constants, never on documentType, which is only ever passed
        // to equals, so a null argument cannot throw.
        return NorsaVioDocumentType.ESP.toString().equals(documentType) ||
                NorsaVioDocumentType.PRT.toString().equals(documentType) ||
                NorsaVioDocumentType.GTM.toString().equals(documentType) ||
                NorsaVioDocumentType.PAN.toString().equals(documentType)||
                NorsaVioDocumentType.DEU.toString().equals(documentType) ||
                NorsaVioDocumentType.SLV.toString().equals(documentType);
    }

}
