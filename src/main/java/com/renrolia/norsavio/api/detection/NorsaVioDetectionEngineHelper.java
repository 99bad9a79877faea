/*
 * Holds public switches and turns a NorsaVioDocumentType into an integer code. parseDocumentType
 * is a pure lookup: one switch maps each listed type, or a group of alias types, to a private
 * constant. Anything else, including null, yields CUSTOM_TASK (900). The switches are plain public
 * static fields, so any code that reads them sees the last value any caller assigned, with no
 * validation.
 */
package com.renrolia.norsavio.api.detection;

import com.renrolia.norsavio.api.NorsaVioDocumentType;

public class NorsaVioDetectionEngineHelper {
    /**
     * Static, mutable and not volatile, so a write made on one thread is not guaranteed to be
     * visible on another without outside synchronization.
     */
    public static boolean enableQA = true;
    public static boolean falsePositiveRejection = true;
    /**
     * The only switch that starts false; every other one starts true.
     */
    public static boolean returnUnCroppedImage = false;
    public static boolean checkDocumentPosition = true;
    public static boolean checkDocumentLightness = true;
    public static boolean checkDocumentSparkles = true;
    public static boolean checkFacialPosition = true;
    public static boolean checkFacialFocusLevel = true;
    public static boolean checkFacialLightness = true;
    public static boolean checkFacialMask = true;

    /**
     * Never throws: null is checked before the switch, and the default branch catches every
     * constant not listed. For example, parseDocumentType(NIE) returns 5, and
     * parseDocumentType(null) returns 900.
     */
    public static int parseDocumentType(NorsaVioDocumentType docType) {
        // Needed because switching on a null enum reference throws NullPointerException; a null
        // type instead skips to the final return of CUSTOM_TASK.
        if (docType != null) {
            switch (docType) {
                // Three names share code 5, so the unversioned ESPResidencePermit is treated
                // exactly like ESPResidencePermitV1 and NIE.
                case ESPResidencePermit:
                case ESPResidencePermitV1:
                case NIE:
                    return ESP_RESIDENCE_PERMIT_V1;
                // Two of these names are ID card names that still map to residence permit codes:
                // ESPIDCardRP gives 35 and ESPIDCardTIE gives 36. Moving a case between groups
                // changes the code callers get.
                case ESPResidencePermitV2:
                case ESPIDCardRP:
                    return ESP_RESIDENCE_PERMIT_V2;
                case ESPResidencePermitV3:
                case ESPIDCardTIE:
                    return ESP_RESIDENCE_PERMIT_V3;
                // The ESP ID card codes do not follow version order throughout: ESPIDCard gives 0,
                // V1 to V3 give 1 to 3, but ESPIDCardV4 gives 88.
                case ESPIDCardV1:
                    return ESP_ID_CARD_V1;
                case ESPIDCardV2:
                    return ESP_ID_CARD_V2;
                case ESPIDCard:
                    return ESP_ID_CARD;
                case ESPIDCardV3:
                    return ESP_ID_CARD_V3;
                // Both passport spellings give 4. Other passport types such as MEXPassport,
                // SLVPassport and NLDPassport are separate cases with their own codes (77, 78,
                // 94).
                case TD3Passport:
                case Passport_TD3:
                    return ESP_PASSPORT;
                // TD1IDCard and TD2IDCard get 100 and 200, apart from the per-country codes, which
                // all lie below 100.
                case TD1IDCard:
                    return TD1_IDCARD;
                case TD2IDCard:
                    return TD2_IDCARD;
                case ESPIDCardV4:
                    return ESP_ID_CARD_V4;
                // Every MEX ID variant, Lite ones included, has its own code, and none shares one:
                // MEXIDCard gives 6 but MEXIDCardLite gives 25, and MEXIDCardC gives 7 while
                // MEXIDCardCLite gives 26.
                case MEXIDCard:
                    return MEX_ID_CARD_V1;
                case MEXIDCardLite:
                    return MEX_ID_CARD_LITE;
                case MEXIDCardC:
                    return MEX_ID_CARD_V2;
                case MEXIDCardCLite:
                    return MEX_ID_CARD_V2_LITE;
                case MEXIDCardD:
                    return MEX_ID_CARD_D;
                case MEXIDCardE:
                    return MEX_ID_CARD_E;
                case MEXIDCardF:
                    return MEX_ID_CARD_F;
                case MEXIDCardDEFLite:
                    return MEX_ID_CARD_DEF_LITE;
                case MEXPassport:
                    return MEX_PASSPORT_V1;
                case ITAIDCard:
                    return ITA_ID_CARD;
                // COLIDCardV3 gives 9, while COLIDCardExt further down gives COL_ID_CARD_V4 (34),
                // so an enum name and the constant it maps to need not carry the same suffix.
                case COLIDCardV3:
                    return COL_ID_CARD_V3;
                case PERIDCardV1:
                    return PER_ID_CARD_V1;
                case ROUIDCard:
                    return ROU_ID_CARD_V1;
                // DEU types split over three codes: DEUIDCardV1 gives 13, DEUIDCardV2 gives 14 and
                // DEUIDCardAF gives 18.
                case DEUIDCardV1:
                    return DEU_ID_CARD_V1;
                case SLVIDCardV1:
                    return SLV_ID_CARD_V1;
                case SLVPassport:
                    return SLV_PASSPORT_V1;
                case SLVIDCardV2:
                    return SLV_ID_CARD_V2;
                case DEUIDCardV2:
                    return DEU_ID_CARD_V2;
                case HRVIDCard:
                    return HRV_ID_CARD_V1;
                case HUNIDCard:
                    return HUN_ID_CARD_V1;
                case POLIDCard:
                    return POL_ID_CARD_V1;
                case DEUIDCardAF:
                    return DEU_ID_CARD_AF;
                case AUTIDCard:
                    return AUT_ID_CARD_V1;
                case GTMIDCard:
                    return GTM_ID_CARD_V1;
                case CHEIDCard:
                    return CHE_ID_CARD_V1;
                case PRTIDCard:
                    return PRT_ID_CARD_V1;
                // EURDrivingLicense has its own code, 28, separate from the per-country driving
                // licence codes that run from 37 to 67.
                case EURDrivingLicense:
                    return EUR_DRIVING_LICENSE_V1;
                case BGRIDCard:
                    return BGR_ID_CARD_V1;
                case CUBIDCard:
                    return CUB_ID_CARD_V1;
                case COLIDCardExt:
                    return COL_ID_CARD_V4;
                // IDDocumentMRZ gives 20, a code that no country-specific type shares.
                case IDDocumentMRZ:
                    return ID_DOCUMENT_MRZ_V1;
                // Each per-country driving licence maps to its own V1 code. The case order differs
                // from numeric order: ESPDrivingLicense is 42, FRADrivingLicense 47 and
                // ISRDrivingLicense 37.
                case ESPDrivingLicense:
                    return ESP_DRIVING_LICENSE_V1;
                case FRADrivingLicense:
                    return FRA_DRIVING_LICENSE_V1;
                case ISRDrivingLicense:
                    return ISR_DRIVING_LICENSE_V1;
                case ITADrivingLicense:
                    return ITA_DRIVING_LICENSE_V1;
                case PRTDrivingLicense:
                    return PRT_DRIVING_LICENSE_V1;
                case CHEDrivingLicense:
                    return CHE_DRIVING_LICENSE_V1;
                case GBRDrivingLicense:
                    return GBR_DRIVING_LICENSE_V1;
                case IRLDrivingLicense:
                    return IRL_DRIVING_LICENSE_V1;
                case GRCDrivingLicense:
                    return GRC_DRIVING_LICENSE_V1;
                case MLTDrivingLicense:
                    return MLT_DRIVING_LICENSE_V1;
                case DNKDrivingLicense:
                    return DNK_DRIVING_LICENSE_V1;
                case NORDrivingLicense:
                    return NOR_DRIVING_LICENSE_V1;
                case SWEDrivingLicense:
                    return SWE_DRIVING_LICENSE_V1;
                case FINDrivingLicense:
                    return FIN_DRIVING_LICENSE_V1;
                case SVKDrivingLicense:
                    return SVK_DRIVING_LICENSE_V1;
                case BELDrivingLicense:
                    return BEL_DRIVING_LICENSE_V1;
                case NLDDrivingLicense:
                    return NLD_DRIVING_LICENSE_V1;
                case ISLDrivingLicense:
                    return ISL_DRIVING_LICENSE_V1;
                case MYSIDCard:
                    return MYS_ID_CARD_V1;
                case IDNIDCard:
                    return IDN_ID_CARD_V1;
                case SLVIDCardNIT:
                    return SLV_ID_CARD_NIT_V1;
                case CRIIDCardV1:
                    return CRI_ID_CARD_V1;
                case CRIIDCardV2:
                    return CRI_ID_CARD_V2;
                case PANIDCardV1:
                    return PAN_ID_CARD_V1;
                case PANIDCardV2:
                    return PAN_ID_CARD_V2;
                case ESTDrivingLicense:
                    return EST_DRIVING_LICENSE_V1;
                case SVNDrivingLicense:
                    return SVN_DRIVING_LICENSE_V1;
                case AUTDrivingLicense:
                    return AUT_DRIVING_LICENSE_V1;
                case LUXDrivingLicense:
                    return LUX_DRIVING_LICENSE_V1;
                case ROUDrivingLicense:
                    return ROU_DRIVING_LICENSE_V1;
                case HRVDrivingLicense:
                    return HRV_DRIVING_LICENSE_V1;
                case POLDrivingLicense:
                    return POL_DRIVING_LICENSE_V1;
                case HUNDrivingLicense:
                    return HUN_DRIVING_LICENSE_V1;
                case LVADrivingLicense:
                    return LVA_DRIVING_LICENSE_V1;
                case CZEDrivingLicense:
                    return CZE_DRIVING_LICENSE_V1;
                case BGRDrivingLicense:
                    return BGR_DRIVING_LICENSE_V1;
                case LTUDrivingLicense:
                    return LTU_DRIVING_LICENSE_V1;
                case CYPDrivingLicense:
                    return CYP_DRIVING_LICENSE_V1;
                // The unversioned SLVDrivingLicense maps to V0 (70), while V1 and V2 map to 86 and
                // 87.
                case SLVDrivingLicense:
                    return SLV_DRIVING_LICENSE_V0;
                case SLVDrivingLicenseV1:
                    return SLV_DRIVING_LICENSE_V1;
                case SLVDrivingLicenseV2:
                    return SLV_DRIVING_LICENSE_V2;
                // The unversioned PANIDCard and CRIIDCard map to their V3 codes, 85 and 81, not to
                // their V1 codes, 75 and 73.
                case PANIDCard:
                    return PAN_ID_CARD_V3;
                case CRIIDCard:
                    return CRI_ID_CARD_V3;
                case NLDPassport:
                    return NLD_PASSPORT_V1;
                // Any enum constant without a case, such as SLVIDCardCA4, PERIDCardE or
                // CHLIDCardE, lands here and yields 900. That is the same result as null, so the
                // return value alone cannot tell an unlisted type from a missing one.
                default:
                    return CUSTOM_TASK;
            }
        }
        return CUSTOM_TASK;
    }

    /**
     * Declared below their first use, which Java allows for static final constants. All values are
     * distinct, so two document types share a code only when they share a case group above.
     */
    private static final int CUSTOM_TASK = 900;
    private static final int ESP_ID_CARD = 0;
    private static final int ESP_ID_CARD_V1 = 1;
    private static final int ESP_ID_CARD_V2 = 2;
    private static final int ESP_ID_CARD_V3 = 3;
    /**
     * 88, while V1 to V3 are 1 to 3, so numeric order does not follow version order here.
     */
    private static final int ESP_ID_CARD_V4 = 88;
    private static final int ESP_PASSPORT = 4;
    private static final int ESP_RESIDENCE_PERMIT_V1 = 5;
    private static final int ESP_RESIDENCE_PERMIT_V2 = 35;
    private static final int ESP_RESIDENCE_PERMIT_V3 = 36;
    /**
     * TD1 and TD2 use 100 and 200, both above every per-country code.
     */
    private static final int TD1_IDCARD = 100;
    private static final int TD2_IDCARD = 200;
    private static final int MEX_ID_CARD_V1 = 6;
    private static final int MEX_PASSPORT_V1 = 77;
    private static final int MEX_ID_CARD_LITE = 25;
    private static final int MEX_ID_CARD_V2 = 7;
    private static final int MEX_ID_CARD_V2_LITE = 26;
    private static final int MEX_ID_CARD_D = 8;
    private static final int MEX_ID_CARD_E = 30;
    private static final int MEX_ID_CARD_F = 31;
    private static final int MEX_ID_CARD_DEF_LITE = 27;
    private static final int ITA_ID_CARD = 11;
    private static final int COL_ID_CARD_V3 = 9;
    private static final int PER_ID_CARD_V1 = 10;
    private static final int ROU_ID_CARD_V1 = 12;
    private static final int DEU_ID_CARD_V1 = 13;
    private static final int SLV_ID_CARD_V1 = 21;
    private static final int SLV_PASSPORT_V1 = 78;
    private static final int SLV_ID_CARD_V2 = 95;
    private static final int DEU_ID_CARD_V2 = 14;
    private static final int HRV_ID_CARD_V1 = 15;
    private static final int HUN_ID_CARD_V1 = 16;
    private static final int POL_ID_CARD_V1 = 17;
    private static final int DEU_ID_CARD_AF = 18;
    private static final int AUT_ID_CARD_V1 = 19;
    private static final int ID_DOCUMENT_MRZ_V1 = 20;
    private static final int GTM_ID_CARD_V1 = 24;
    private static final int CHE_ID_CARD_V1 = 23;
    private static final int PRT_ID_CARD_V1 = 32;
    private static final int EUR_DRIVING_LICENSE_V1 = 28;
    private static final int BGR_ID_CARD_V1 = 29;
    private static final int CUB_ID_CARD_V1 = 33;
    private static final int COL_ID_CARD_V4 = 34;
    private static final int ESP_DRIVING_LICENSE_V1 = 42;
    private static final int ISR_DRIVING_LICENSE_V1 = 37;
    private static final int FRA_DRIVING_LICENSE_V1 = 47;
    private static final int ITA_DRIVING_LICENSE_V1 = 38;
    private static final int PRT_DRIVING_LICENSE_V1 = 39;
    private static final int MLT_DRIVING_LICENSE_V1 = 40;
    private static final int DNK_DRIVING_LICENSE_V1 = 41;
    private static final int NLD_DRIVING_LICENSE_V1 = 43;
    private static final int IRL_DRIVING_LICENSE_V1 = 44;
    private static final int GBR_DRIVING_LICENSE_V1 = 45;
    private static final int CHE_DRIVING_LICENSE_V1 = 46;
    private static final int GRC_DRIVING_LICENSE_V1 = 48;
    private static final int LUX_DRIVING_LICENSE_V1 = 49;
    private static final int EST_DRIVING_LICENSE_V1 = 50;
    private static final int NOR_DRIVING_LICENSE_V1 = 51;
    private static final int SVN_DRIVING_LICENSE_V1 = 52;
    private static final int AUT_DRIVING_LICENSE_V1 = 53;
    private static final int ISL_DRIVING_LICENSE_V1 = 54;
    private static final int FIN_DRIVING_LICENSE_V1 = 55;
    private static final int ROU_DRIVING_LICENSE_V1 = 56;
    private static final int SWE_DRIVING_LICENSE_V1 = 57;
    private static final int HRV_DRIVING_LICENSE_V1 = 58;
    private static final int POL_DRIVING_LICENSE_V1 = 59;
    private static final int HUN_DRIVING_LICENSE_V1 = 60;
    private static final int LVA_DRIVING_LICENSE_V1 = 61;
    private static final int CZE_DRIVING_LICENSE_V1 = 62;
    private static final int BEL_DRIVING_LICENSE_V1 = 63;
    private static final int BGR_DRIVING_LICENSE_V1 = 64;
    private static final int LTU_DRIVING_LICENSE_V1 = 65;
    private static final int SVK_DRIVING_LICENSE_V1 = 66;
    private static final int CYP_DRIVING_LICENSE_V1 = 67;
    private static final int MYS_ID_CARD_V1 = 68;
    private static final int IDN_ID_CARD_V1 = 71;
    /**
     * V0 is 70, while SLV_DRIVING_LICENSE_V1 and V2 below are 86 and 87.
     */
    private static final int SLV_DRIVING_LICENSE_V0 = 70;
    private static final int SLV_ID_CARD_NIT_V1 = 72;
    private static final int SLV_DRIVING_LICENSE_V1 = 86;
    private static final int SLV_DRIVING_LICENSE_V2 = 87;
    private static final int PAN_ID_CARD_V1 = 75;
    private static final int PAN_ID_CARD_V2 = 76;
    /**
     * PAN_ID_CARD_V3 is 85, apart from V1 and V2 at 75 and 76; the CRI codes below are split the
     * same way, at 73, 74 and 81.
     */
    private static final int PAN_ID_CARD_V3 = 85;
    private static final int CRI_ID_CARD_V1 = 73;
    private static final int CRI_ID_CARD_V2 = 74;
    private static final int CRI_ID_CARD_V3 = 81;
    private static final int NLD_PASSPORT_V1 = 94;

}
