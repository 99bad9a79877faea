/*
 * Supplies minimum focus thresholds: one value per document type and side for document pictures,
 * and one fixed value for face pictures. fixMinFocusedValueForPicture switches on the type and
 * then tests the side, returning one value for a single named side and another for every other
 * side; types without a case get 1.5. The return type is double, but many branches return float
 * literals, which are widened and keep float rounding. For example, 2.1f comes back as
 * 2.0999999046325684.
 */
package com.renrolia.norsavio.api.detection;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;

/**
 * Silences an IDE inspection only and has no effect on behaviour.
 */
@SuppressWarnings({"AccessStaticViaInstance"})
public class NorsaVioDetectionFocus {

    /**
     * Set the minimum levels of focus depending on the type of image (Front - back).
     *
     * @param scanningDocument Document type for this method.
     * @param scanningSide     Present side of the document.
     * @return The fixed level of focus for this document side.
     */
    public static double fixMinFocusedValueForPicture(NorsaVioDocumentType scanningDocument, NorsaVioDocumentSide scanningSide) {
        // scanningDocument must not be null, because a switch on a null enum throws
        // NullPointerException. A null scanningSide is allowed: it fails every == test and takes
        // the else branch.
        switch (scanningDocument) {
            case SLVIDCardV2:
            case SLVIDCardV1:
                // Enum constants are compared with ==, and any side other than FRONT, not only
                // BACK, gets the second value.
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 2.5;
                else
                    return 3.0;
            // Float literals widened to double, so the caller receives 2.0999999046325684 and
            // 2.299999952316284 rather than exactly 2.1 and 2.3.
            case SLVIDCardCA4:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 2.1f;
                else
                    return 2.3f;
            case MEXIDCard:
            case MEXIDCardC:
            case MEXIDCardCLite:
            case MEXIDCardLite:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 2.0;
                else
                    return 3.0;
            // Both branches return 3.0, so for these four types the side makes no difference.
            case MEXIDCardD:
            case MEXIDCardE:
            case MEXIDCardF:
            case MEXIDCardDEFLite:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 3.0;
                else
                    return 3.0;
            // ESPIDCardV3 and ESPIDCardV2 return the same pair, 1.5 for FRONT and 1.3f otherwise,
            // although they are written as separate cases.
            case ESPIDCardV3:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 1.5;
                else
                    return 1.3f;
            case ESPIDCardV2:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 1.5;
                else
                    return 1.3f;
            case ESPIDCardV1:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 2.2f;
                else
                    return 1.8f;
            case PRTIDCard:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 2.0;
                else
                    return 1.5;
            case ESPResidencePermit:
            case NIE:
            case ESPResidencePermitV1:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 2.1f;
                else
                    return 3.0;
            // This branch tests BACK, not FRONT: BACK gives 1.8f, and every other side, FRONT
            // included, gives 0.0. DEUIDCardV1 and the two TD3 passport names follow the same
            // pattern.
            case ROUIDCard:
                if (scanningSide == NorsaVioDocumentSide.BACK)
                    return 1.8f;
                else
                    return 0.0;
            case PERIDCardE:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 1.8f;
                else
                    return 2.0;
            case PERIDCardV1:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 2.0;
                else
                    return 2.2f;
            case HRVIDCard:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 1.5;
                else
                    return 1.6f;
            case HUNIDCard:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 1.6f;
                else
                    return 1.9f;
            // Both sides get 2.1f, which widens to about 2.0999999.
            case POLIDCard:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 2.1f;
                else
                    return 2.1f;
            case AUTIDCard:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 1.7f;
                else
                    return 1.9f;
            case DEUIDCardV1:
                if (scanningSide == NorsaVioDocumentSide.BACK)
                    return 2.7f;
                else
                    return 0.0;
            case DEUIDCardV2:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 2.0;
                else
                    return 1.8f;
            case DEUIDCardAF:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 2.2f;
                else
                    return 2.3f;
            case EURDrivingLicense:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 1.4f;
                else
                    return 1.1f;
            case GTMIDCard:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 2.1f;
                else
                    return 1.8f;
            case COLIDCardV3:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 1.9f;
                else
                    return 2.9f;
            case CHLIDCardE:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 1.8f;
                else
                    return 1.9f;
            case BGRIDCard:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 2.2f;
                else
                    return 2.0;
            case ITAIDCard:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 2.3f;
                else
                    return 2.7f;
            case CHEIDCard:
                if (scanningSide == NorsaVioDocumentSide.FRONT)
                    return 2.3f;
                else
                    return 2.1f;
            // Two passport names share one branch, 3.0 for BACK and 0.0 for any other side.
            case TD3Passport:
            case Passport_TD3:
                if (scanningSide == NorsaVioDocumentSide.BACK)
                    return 3.0;
                else
                    return 0.0;
            // Types without a case, such as ESPIDCardV4 or NLDPassport, get 1.5, the same value
            // fixMinFocusedValueForFacePicture returns.
            default:
                return 1.5;
        }
    }

    // Independent of document type and side, it always returns 1.5.
    public static double fixMinFocusedValueForFacePicture() {
        return 1.5;
    }

}
