/*
 * Answers whether a document type is in a fixed list of seven types. The list is rebuilt on every
 * call and searched linearly, and a null or unlisted type returns false.
 */
package com.renrolia.norsavio.utils;

import com.renrolia.norsavio.api.NorsaVioDocumentType;

import java.util.Arrays;
import java.util.List;

public class SupportedDocumentTypes {

    public static boolean isSupported(NorsaVioDocumentType documentType) {
        return supportedTypes().contains(documentType);
    }

    private static List<NorsaVioDocumentType> supportedTypes() {
        return Arrays.asList(
                NorsaVioDocumentType.ROUIDCard,
                NorsaVioDocumentType.DEUIDCardV1,
                NorsaVioDocumentType.SLVDrivingLicense,
                NorsaVioDocumentType.Passport_TD3,
                NorsaVioDocumentType.TD3Passport,
                NorsaVioDocumentType.NLDPassport,
                NorsaVioDocumentType.SLVPassport
        );
    }
}
