package com.renrolia.norsavio.document.iddocumentmrz.parser;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.document.deu.DEUIDCard;
import com.renrolia.norsavio.document.passport.PassportUtilCommons;
import com.renrolia.norsavio.document.slv.idcardv1.tools.SLVPersonalNumberCorrections;
import com.renrolia.norsavio.service.esp.PersonalNumberCorrections;
import com.renrolia.norsavio.tools.DocumentNumberCorrections;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.ESPIDCardUtils;

import java.util.List;

/**
 * Static TD1 routines on top of MRZParser with no state of their own; everything read or written
 * lives on the IDDocumentHelper passed in.
 */
public abstract class MRZParserTD1 extends MRZParser {

    private static void composeMRZIDLine2(IDDocumentHelper document,
                                        String mrzLine2) {

        StringBuffer stringBuf = new StringBuffer();

        String birthDate = "XXXXXXX";
        if (document.getMrzDob() != null) {
            birthDate = document.getMrzDob() + document.getCheckDateOfBirth();
        }

        // With no gender parsed the composed line shows "M"; a parsed gender replaces it below.
        String sexDoc = "M";
        if (document.getGender() != null) {
            sexDoc = document.getGender();
            // Undoes the MEX mapping done in parseMRZTD1Line2 (printed "H" read as "M", printed
            // "M" read as "F"), so the composed line carries the letters as printed on that
            // document.
            if (document.getIssuingState() != null &&
                    document.getIssuingState().equals("MEX")) {
                if (sexDoc.equals("M")) {
                    sexDoc = "H";  // Gender M equals to H in MEX
                } else if (sexDoc.equals("F")) {
                    sexDoc = "M";  // Gender F equals to M in MEX
                }
            }
        }
        String expirationDate = "XXXXXXX";
        if (document.getMrzDoe() != null) {
            expirationDate = document.getMrzDoe() + document.getCheckDateOfExpiry();
        }
        String nationality = "XXX";
        if (document.getNationality() != null) {
          // Reverses the mapping made while parsing ("D<<" to DEU, "SI<" to SVN), so the composed
          // line uses the codes printed in the zone.
          if (document.getNationality().equals("DEU")) {
            nationality = "D<<"; // Replace DEU for correct Nationality code
          } else if (document.getNationality().equals("SVN")) {
            nationality = "SI<"; // Replace SVN for correct Nationality code
          } else {
            nationality = document.getNationality();
          }
        }

        String personalNumberOrOptionalData = "<<<<<<<<<<<";
        if (document.getMrzOptionalDataElementsMiddleLine() != null) {
            // Pads the middle-line optional data to the 11 positions it occupies (18 to 28) so the
            // composite digit lands at position 29.
            personalNumberOrOptionalData =
                    StringUtils.rightPad(document.getMrzOptionalDataElementsMiddleLine(), 11, "<");
        }
        String composite = "?";
        if (document.getCheckComposite() != null) {
            composite = document.getCheckComposite();
        }
        stringBuf.append(birthDate)
                .append(sexDoc)
                .append(expirationDate)
                .append(nationality)
                .append(personalNumberOrOptionalData)
                .append(composite);

        document.setMrzLine2(stringBuf.toString());

    }

    private static void composeMRZIDLine3(IDDocumentHelper document) {

        StringBuffer stringBuf = new StringBuffer();

        String last_name = "????????????????";
        if (document.getSurname() != null) {
            last_name = StringCorrections.removeAccents(document.getSurname().replaceAll(" ", "<"),
              document.getNationality());
        }
        String first_name = "??????????";
        if (document.getName() != null) {
            first_name = StringCorrections.removeAccents(document.getName().replaceAll(" ", "<"),
              document.getNationality());
        }

        stringBuf.append(last_name).append("<<").append(first_name);
        // addFillerCharacters is asked for width 30; the check that follows cuts long names, so
        // the stored line is never longer than 30.
        MRZParserUtils.addFillerCharacters(stringBuf, 30);

        if (stringBuf.length() > 30) {
            stringBuf.delete(30, stringBuf.length());
        }
        document.setMrzLine3(stringBuf.toString());

    }

    private static void composeMRZTD1Line1(IDDocumentHelper document, String mrzLine1) {

        StringBuffer stringBuf = new StringBuffer("");
        String documentCode = "ID";
        if (document.getDocumentCode() != null) {
            documentCode = document.getDocumentCode();
        }
        String issuingState = "???";
        if (document.getIssuingState() != null) {
          if (document.getIssuingState().equals("DEU")) {
            issuingState = "D<<"; // Replace DEU for correct Issuing State code
          } else if (document.getIssuingState().equals("SVN")) {
            issuingState = "SI<"; // Replace SVN for correct Issuing State code
          } else {
            issuingState = document.getIssuingState();
          }
        }

        // Nine "X" mark a missing number; a read number is passed through addFillerCharacters with
        // width 9.
        StringBuffer documentNumber = new StringBuffer("XXXXXXXXX");
        if (!StringUtils.isEmpty(document.getMrzDocumentNumber())) {
            documentNumber = new StringBuffer(document.getMrzDocumentNumber());
			MRZParserUtils.addFillerCharacters(documentNumber, 9);
		}
        String documentNumberCheck = "?";
        if (!StringUtils.isEmpty(document.getCheckDocumentNumber())) {
            documentNumberCheck = document.getCheckDocumentNumber();
            // For document codes IX and IR a "<" follows the check digit, pushing the optional
            // data one place right. The final substring(0, 30) drops the character this pushes
            // past the end.
            if (documentCode.equals("IX") ||
                documentCode.equals("IR")) {
                documentNumberCheck = documentNumberCheck + "<";
            }
        }
        String optionalData = "<<<<<<<<<<<<<<<"; 
        // Both the personal number and its check digit must exist; otherwise the optional data
        // stays as 15 fillers.
        if (document.getPersonalNumber() == null ||
                document.getCheckPersonalNumber() == null) {
            // Optional data stays as fillers
        } else {
            String personalNumberControl = document.getMrzPersonalNumber() + document.getCheckPersonalNumber();
            // Keeps the personal number at the offset it had in the raw optional data. Example:
            // raw "<<12345678..." gives indexOf 2, so two "<" are prefixed to number plus check
            // before padding to 15. The search uses getPersonalNumber while the text placed uses
            // getMrzPersonalNumber.
            if (!document.getMrzOptionalDataElementsUpplerLine().isEmpty()) {
                int start = document.getMrzOptionalDataElementsUpplerLine().indexOf(document.getPersonalNumber());
                if (start != -1) {
                    for (int i = 0; i < start; i++) {
                        personalNumberControl = "<" + personalNumberControl;
                    }
                }
            }
            optionalData = StringUtils.rightPad(personalNumberControl, 15, "<");
            // Later compositions and comparisons then see the aligned 15-character form instead of
            // the raw optional data.
            document.setMrzOptionalDataElementsUpplerLine(optionalData);
        }            

        stringBuf.append(documentCode)
                .append(issuingState)
                .append(documentNumber)
                .append(documentNumberCheck)
                .append(optionalData);

        MRZParserUtils.addFillerCharacters(stringBuf, 30);

        // Cuts to the TD1 line width of 30. This assumes the filler step above produced at least
        // 30 characters.
        document.setMrzLine1(stringBuf.toString().substring(0, 30));

    }

    private static void composeMRZTD1Lines(IDDocumentHelper document,
        int mrzLineLength) {

        StringBuffer lineForMRZ = new StringBuffer("");
        StringBuffer prefill = new StringBuffer("");

        for (int i = 0; i < mrzLineLength; i++) {
            prefill.append("<");
        }

	if (document.getMrzLine1() != null && document.getMrzLine1().length() > 0) {
		lineForMRZ.append(document.getMrzLine1());
	} else {
		lineForMRZ.append(prefill);
	}

	if (document.getMrzLine2() != null && document.getMrzLine2().length() > 0) {
		lineForMRZ.append(document.getMrzLine2());
	} else {
		lineForMRZ.append(prefill);
	}

	if (document.getMrzLine3() != null && document.getMrzLine3().length() > 0) {
            lineForMRZ.append(StringCorrections.removeAccents(document.getMrzLine3(),
              document.getNationality()));
        } else {
            lineForMRZ.append(prefill);
        }

        document.setMrz(lineForMRZ.toString());

    }

    /**
     * Sets the output condition to VALID first. It then sets the overall MRZ to VALID only when a
     * name or surname exists and both gender and nationality are VALID. Otherwise the MRZ and the
     * output condition both become NOT_VALID. Callers reach this only after the composite is
     * accepted and the MRZ is complete.
     */
    private static void endValidationMRZWithTrivialValidations(IDDocumentHelper document) {
            document.setMrzOutputCondition(NorsaVioValidationState.VALID);

            // Failing needs both name and surname to be empty; one of them alone is enough to pass
            // this part.
            if ((StringUtils.isEmpty(document.getName()) && (StringUtils.isEmpty(document.getSurname())))
                    || (!document.getValidationGender().equals(NorsaVioValidationState.VALID))
                    || !document.getValidationNationality().equals(NorsaVioValidationState.VALID)) {

                document.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
                document.setMrzOutputCondition(NorsaVioValidationState.NOT_VALID);

            } else {
                document.setValidationMRZ(NorsaVioValidationState.VALID);
            }
    }

    /**
     * Swaps one pair of letters OCR tends to confuse, in one direction only. If fromCharacter
     * occurs, every occurrence becomes toCharacter. Only when it is absent do toCharacter
     * occurrences turn into fromCharacter. Example with ("H", "M"): "AH1M" becomes "AM1M", while
     * "A1M" becomes "A1H".
     */
    private static String fixesOCRCommonIssues(String documentNumber, String fromCharacter, String toCharacter){
        if (documentNumber.contains(fromCharacter)) {
            return documentNumber.replace(fromCharacter, toCharacter);
        } else if (documentNumber.contains(toCharacter)) {
            return documentNumber.replace(toCharacter,fromCharacter);
        } 
        return documentNumber;

    } 
    

    /**
     * Reads the document number starting at position 5 and its check digit just after it. This
     * runs only while the check is not VALID or a previous correction left a distance above 0. A
     * country-specific character pattern decides the width and drives the OCR correction. For
     * Spanish V2/V3 cards a failed check is retried after letter swaps. The number is then
     * accepted, rejected by a letter-count rule, or stored as NOT_VALID.
     */
    public static void parseDocumentNumber(IDDocumentHelper document, String mrzLine1) {

        if (!document.getValidationMRZCheckDocumentNumber().equals(NorsaVioValidationState.VALID)
                                    || document.getDistances().getDocumentNumberDistance() > 0) {

            // Width used when the issuing state is unknown or not valid: number at positions 5 to
            // 13, check digit at 14.
            int documentNumberRawLength = 9;

            String documentNumber;
            if (document.getIssuingState() != null &&
                document.getValidationIssuingState().equals(NorsaVioValidationState.VALID)) {
                    String pattern;

                    // Branch order matters. Document type ESP V2/V3 wins first. Next, ESP with a
                    // letter at index 13 is treated as V1, and its positions 5 to 13 and 14 are
                    // also run through the personal-number format check. ESP with a letter at 5
                    // and a non-letter at 6 uses the NIE pattern, and any other ESP uses V2/V3.
                    // ITA without "<" at index 1 uses ITA_V1. Everything else is looked up by
                    // document code, nationality and issuing state.
                    if (document.getDocumentType() == NorsaVioDocumentType.ESPIDCardV2 ||
                           document.getDocumentType() == NorsaVioDocumentType.ESPIDCardV3) {
                               pattern = MRZParserUtils.getIDDocumentNumberPattern("ESP_V2_V3");
                    } else  if (document.getIssuingState().equals("ESP") && Character.isLetter(mrzLine1.charAt(13))) {
                            pattern = MRZParserUtils.getIDDocumentNumberPattern("ESP_V1");
                            PersonalNumberCorrections.validatePersonalNumberFormat(document,
                                    mrzLine1.substring(5, 14), mrzLine1.substring(14, 15));
                    } else if (document.getIssuingState().equals("ESP") 
                                   && Character.isLetter(mrzLine1.charAt(5)) && !Character.isLetter(mrzLine1.charAt(6))) {
                            pattern = MRZParserUtils.getIDDocumentNumberPattern("ESP_NIE");
                    } else if (document.getIssuingState().equals("ESP")) {
                            pattern = MRZParserUtils.getIDDocumentNumberPattern("ESP_V2_V3"); 
                    } else if (document.getIssuingState().equals("ITA") &&
                                ! mrzLine1.substring(1, 2).equals("<")) {
                            pattern = MRZParserUtils.getIDDocumentNumberPattern("ITA_V1");
                    } else {
                            pattern = MRZParserUtils.getIDDocumentNumberPattern(document.getDocumentCode(), document.getNationality(), document.getIssuingState());
                    }
                    // The pattern length sets the number width, and with it where the check digit
                    // sits. Example: a 9-character pattern reads substring(5, 14) and takes the
                    // check digit from 14.
                    documentNumberRawLength = pattern.length();
                    documentNumber = MRZParserUtils.documentNumberCorrectionWithPattern(mrzLine1.substring(5, 5 + documentNumberRawLength), pattern);
            } else {
                // With no trusted issuing state, the fixed 9 positions are taken and passed
                // through replaceOuByZero.
                documentNumber = PassportUtilCommons.replaceOuByZero(mrzLine1.substring(5, 14));
            }

            // The check digit follows the number directly; letters read there are converted to
            // digits before the check.
            document.setCheckDocumentNumber(StringCorrections.replaceLetterByNumber(
                            mrzLine1.substring(5 + documentNumberRawLength, 5 + documentNumberRawLength + 1)));

            boolean validDocumentNumber = MRZParserUtils.controlDigitIsCorrect(
                            documentNumber, document.getCheckDocumentNumber());


            // Only Spanish V2/V3 cards get a second attempt. The H/M, U/W and Q/O swaps are
            // applied in turn. If anything changed, the document-number distance becomes 1,
            // otherwise 0, and then the check digit is tested again on the swapped number.
            if (!validDocumentNumber && (document.getDocumentType() ==
                                 NorsaVioDocumentType.ESPIDCardV2 ||
                                 document.getDocumentType() ==
                                 NorsaVioDocumentType.ESPIDCardV3)) {

                String correctedDocumentNumber = documentNumber;
                correctedDocumentNumber = fixesOCRCommonIssues(correctedDocumentNumber, "H", "M");
                correctedDocumentNumber = fixesOCRCommonIssues(correctedDocumentNumber, "U", "W");
                correctedDocumentNumber = fixesOCRCommonIssues(correctedDocumentNumber, "Q", "O");                

                if (!documentNumber.equals(correctedDocumentNumber)) {
                    // Count the OCR correction as a distance
                    document.getDistances().setDocumentNumberDistance(1);
                } else {
                    document.getDistances().setDocumentNumberDistance(0);
                }
                documentNumber = correctedDocumentNumber;
                validDocumentNumber = MRZParserUtils.controlDigitIsCorrect(
                        documentNumber, document.getCheckDocumentNumber());
            } else if (validDocumentNumber) {
                document.getDistances().setDocumentNumberDistance(0);
            }

            if (validDocumentNumber) {
                // German numbers are handed to validateGermanV2 with the raw line, and none of the
                // fields below are set here for them.
                if (document.getIssuingState() != null &&
                        document.getIssuingState().equals("DEU")) {
                    DocumentNumberCorrections.validateGermanV2(document, mrzLine1, false);
                } else {
                    int documentNumberLetters = PassportUtilCommons.numberOfLetters(documentNumber);

                    // Letter-count rule: at most 4 letters, and Spanish ID cards need exactly 3.
                    // Example: "AB1234567" on a non-Spanish card (2 letters) is accepted. The same
                    // number on a Spanish card is rejected even though its check digit matched.
                    if (documentNumberLetters <= 4 && (!MRZParserUtils.isESPIDCard(document.getDocumentType())
                        || documentNumberLetters == 3)) {

                        document.setDocumentNumber(documentNumber.replaceAll("<", ""));
                        document.setMrzDocumentNumber(documentNumber);
                        document.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.VALID);
                        document.setValidationDocumentNumber(NorsaVioValidationState.VALID);
                    } else {
                        document.setValidationDocumentNumber(NorsaVioValidationState.NOT_VALID);
                        document.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.NOT_VALID);
                    }
                }
            } else {
                // Even a failed number is stored, so the composed line and the composite check use
                // the best reading available.
                document.setDocumentNumber(documentNumber.replaceAll("<", ""));
                document.setMrzDocumentNumber(documentNumber);
                document.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.NOT_VALID);
                document.setValidationDocumentNumber(NorsaVioValidationState.NOT_VALID);
            }
        }
    }


    public static IDDocumentHelper parseMRZTD1(IDDocumentHelper document,
            List<String> mrzLines) throws Exception {

            // Filler width used by composeMRZTD1Lines for any line that was not composed.
            int DEFAULT_MRZ_LINE_LENGTH_TD1 = 30;

            // 3 line MRZ ID-cards
            if (mrzLines.size() == 3) {

                parseMRZTD1Line1(document, mrzLines.get(0));
                parseMRZTD1Line2(document, mrzLines.get(1));
                parseMRZTD1Line3(document, mrzLines.get(2));
                composeMRZTD1Lines(document, DEFAULT_MRZ_LINE_LENGTH_TD1);
                validateMRZTD1(document);
            }

        return document;
    }

    /**
     * Extracts and validates the document code, issuing state, document number and
     * optional data from the first line of a TD1 MRZ.
     */
    private static void parseMRZTD1Line1(IDDocumentHelper document, String mrzLine1) {

        // The document code is read only once and kept across later reads. For a German ID card
        // read longer than 30 characters and containing "IDD", the line is cut at "IDD" and padded
        // to 30. This realigns it when OCR picked up leading characters, and the rest of the
        // method uses the realigned line.
        if (document.getDocumentCode() == null) {
            if (document.getDocument() instanceof DEUIDCard && mrzLine1.length() > 30 && mrzLine1.contains("IDD")) {
                mrzLine1 = mrzLine1.substring(mrzLine1.indexOf("IDD"));
                mrzLine1 = StringUtils.rightPad(mrzLine1, 30, "<");
            }
            // The document code is the first two characters, with digits turned into letters.
            document.setDocumentCode(
                    StringCorrections.replaceNumberByLetter(mrzLine1.substring(0, 2)));
        }

        // The issuing state (positions 2 to 4) is re-read only while it is not VALID.
        if (!document.getValidationIssuingState().equals(NorsaVioValidationState.VALID)) {
            String issuingState =
                StringCorrections.replaceNumberByLetter(mrzLine1.substring(2, 5));

            // The short German and Slovenian forms are mapped to three-letter codes here;
            // composeMRZTD1Line1 maps them back.
            if (issuingState.equals("D<<") || issuingState.equals("<D<")) {
                issuingState = "DEU";
            } else if (issuingState.equals("SI<")) {
                issuingState = "SVN";
            }
            // The state is marked VALID only on an exact match (distance 0). The corrected reading
            // is stored either way, not the nearest code found.
            LevenshteinResult issuingStateWithDistance =
              StringCorrections.nationalityByDistance(issuingState);

            document.setIssuingState(issuingState);
            if (issuingStateWithDistance.getDistance() == 0) {
              document.setValidationIssuingState(NorsaVioValidationState.VALID);
            } else {
              document.setValidationIssuingState(NorsaVioValidationState.NOT_VALID);
            }
        }

        // The document number must be parsed before the optional data, because the PRT and BEL
        // branches there read the document number and its states. Composition comes last so it
        // sees the final values.
        parseDocumentNumber(document, mrzLine1);

        // Next lines manage optional data in line 1
        parseOptionalDataElementsInLine1(document, mrzLine1);

        composeMRZTD1Line1(document, mrzLine1);
    }

    private static IDDocumentHelper parseMRZTD1Line2(IDDocumentHelper document,
      String mrzLine2) {

        IDDocumentHelperDistances document_distance = document.getDistances();
        if (!document.getValidationMRZCheckDateOfBirth().equals(NorsaVioValidationState.VALID)) {
            // The date is YYMMDD; letters read in it are turned into digits before splitting.
            String dateRaw = StringCorrections.replaceLetterByNumber(mrzLine2.substring(0, 6));
            String dateOfBirthYY = dateRaw.substring(0, 2);
            String dateOfBirthMM = dateRaw.substring(2, 4);
            String dateOfBirthDD = dateRaw.substring(4, 6);
            String checkDateOfBirth = StringCorrections.replaceLetterByNumber(mrzLine2.substring(6, 7));
            document.setMrzDob(dateRaw);
            document.setCheckDateOfBirth(checkDateOfBirth);

            // The check digit is considered only when the date itself is valid. The stored date
            // becomes DD/MM/YYYY with the century filled in by completeYearDigitsOfBirth.
            if (MRZParserUtils.validDate(dateOfBirthDD, dateOfBirthMM, dateOfBirthYY)) {
                document.setValidationDateOfBirth(NorsaVioValidationState.VALID);
                document.setDateOfBirth(dateOfBirthDD + "/" + dateOfBirthMM + "/" +
                    StringCorrections.completeYearDigitsOfBirth(dateOfBirthYY));


                if (MRZParserUtils.controlDigitIsCorrect(dateRaw,
                    checkDateOfBirth)) {
                    document.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.VALID);
                } else {
                    // A wrong check digit only downgrades a state that is still NOT_CHECKED; any
                    // other earlier state is left as it was.
                    if (document.getValidationMRZCheckDateOfBirth() ==
                            NorsaVioValidationState.NOT_CHECKED) {
                        document.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.
                                NOT_VALID);
                    }
                }
            } else {
                // An impossible date fails both the date and its check digit, whatever the digit
                // is.
                document.setValidationDateOfBirth(NorsaVioValidationState.NOT_VALID);
                document.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.
                        NOT_VALID);
            }
        }

        // An exact sex letter is accepted, except a raw "M" on a MEX document, which means female
        // there. On DEU a "<" is kept as the gender and accepted. On MEX, "H" is stored as "M" and
        // "M" as "F". Any other MEX reading leaves the state unchanged. Elsewhere a raw "H" is
        // accepted with its corrected result, and anything else is NOT_VALID.
        if (!document.getValidationGender().equals(NorsaVioValidationState.VALID)) {

            LevenshteinResult genderWithDistance =
              StringCorrections.genderCorrectionWithDistance(mrzLine2.substring(7, 8));
            document.setGender(genderWithDistance.getResult());
            if (genderWithDistance.getDistance() == 0 &&
                    !("MEX".equals(document.getIssuingState()) &&
                      genderWithDistance.getInput().equals("M"))) {
                // The gender distance is recorded only in this first branch.
                document_distance.setGenderDistance(genderWithDistance.getDistance());
                document.setValidationGender(NorsaVioValidationState.VALID);
            } else if (document.getIssuingState() != null &&
                    document.getIssuingState().equals("DEU") &&
                    genderWithDistance.getInput().equals("<")) {
                document.setGender(genderWithDistance.getInput());
                document.setValidationGender(NorsaVioValidationState.VALID);
            } else if (document.getIssuingState() != null &&
                    document.getIssuingState().equals("MEX")) {
                if (genderWithDistance.getInput().equals("H")) {
                    document.setGender("M");
                    document.setValidationGender(NorsaVioValidationState.VALID);
                } else if (genderWithDistance.getInput().equals("M")) {
                    document.setGender("F");
                    document.setValidationGender(NorsaVioValidationState.VALID);
                }
            } else if (genderWithDistance.getInput().equals("H")) {
                document.setGender(genderWithDistance.getResult());
                document.setValidationGender(NorsaVioValidationState.VALID);
            } else {
                document.setValidationGender(NorsaVioValidationState.NOT_VALID);
            }
        }

        // Same scheme as the birth date. The expiry is first stored as DD/MM/YY and replaced with
        // a full year only when the date is valid.
        if (!document.getValidationMRZCheckDateOfExpiry().equals(NorsaVioValidationState.VALID)) {
            String dateRaw =
              StringCorrections.replaceLetterByNumber(mrzLine2.substring(8, 14));
            String dateExpirationYY = dateRaw.substring(0, 2);
            String dateExpirationMM = dateRaw.substring(2, 4);
            String dateExpirationDD = dateRaw.substring(4, 6);
            String checkDateOfExpiry =
              StringCorrections.replaceLetterByNumber(mrzLine2.substring(14, 15));
            document.setMrzDoe(dateRaw);
            document.setCheckDateOfExpiry(checkDateOfExpiry);
            document.setDateOfExpiry(dateExpirationDD + "/" + dateExpirationMM + "/" +
              dateExpirationYY);
            if (document.getCheckDateOfExpiry() == null) {
                // Fall back to the raw check digit
                checkDateOfExpiry = mrzLine2.substring(14, 15);
            }

            if (MRZParserUtils.validDate(dateExpirationDD, dateExpirationMM, dateExpirationYY)) {
                document.setValidationDateOfExpiry(NorsaVioValidationState.VALID);

                // Complete the year of the expiry date
                document.setDateOfExpiry(dateExpirationDD + "/" + dateExpirationMM + "/" +
                  StringCorrections.completeYearDigitsValidTo(dateExpirationYY));

                // Must follow the full-year setDateOfExpiry above, since the expired state is
                // worked out from the stored date.
                MRZParserUtils.checkDocumentExpired(document);

                if (MRZParserUtils.controlDigitIsCorrect(dateRaw,
                    checkDateOfExpiry)) {
                    document.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.VALID);
                } else {
                    if (document.getValidationMRZCheckDateOfExpiry() ==
                      NorsaVioValidationState.NOT_CHECKED) {
                        document.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.
                            NOT_VALID);
                    }
                }
            } else {
                document.setValidationDateOfExpiry(NorsaVioValidationState.NOT_VALID);
                document.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.
                        NOT_VALID);
            }

        }

        // A reading within Levenshtein distance 1 of "D<<" becomes DEU, e.g. "DE<". Otherwise
        // "SI<" becomes SVN, a reading within 1 of "NLD" such as "NLO" becomes NLD, and anything
        // else is kept as read. The nationality is VALID only when the result matches a known code
        // exactly.
        if (!document.getValidationNationality().equals(NorsaVioValidationState.VALID)) {
            String nationalityRaw =
                    StringCorrections.replaceNumberByLetter(mrzLine2.substring(15, 18));

            String nationality = "DEU";
            if (StringUtils.getLevenshteinDistance(nationalityRaw, "D<<") > 1) {
                if (nationalityRaw.equals("SI<")) {
                    nationality = "SVN";                    
                }else if (StringUtils.getLevenshteinDistance(nationalityRaw, "NLD") <= 1) {
                	// Correction
                	nationality = "NLD";
                } else { 
                    nationality = nationalityRaw;
                }
            } 

            document.setNationality(nationality);

            LevenshteinResult nationalityWithDistance =
              StringCorrections.nationalityByDistance(nationality);

            if (nationalityWithDistance.getDistance() == 0) {
                document.setValidationNationality(NorsaVioValidationState.VALID);
            } else {
                document.setValidationNationality(NorsaVioValidationState.NOT_VALID);
            }
        }
        // Composite check digit
        document.setCheckComposite(StringCorrections.replaceLetterByNumber(mrzLine2.substring(29, 30)));

        // Next lines manage optional data in line 2
        parseOptionalDataElementsInLine2(document, mrzLine2);

        // Composed after optional data parsing so the middle-line optional data is included.
        composeMRZIDLine2(document, mrzLine2);
        return document;
    }

    private static IDDocumentHelper parseMRZTD1Line3(IDDocumentHelper document,
      String mrzLine3) throws Exception {

        document.setNameTruncated(PassportUtilCommons.checkTruncatedName(mrzLine3));

        String mrzNoDoublePads = mrzLine3.substring(0, mrzLine3.length());

        String[] mrzNamesRaw = mrzNoDoublePads.split("<<");
        // String.split drops trailing empty parts, so a line of only fillers yields no parts and
        // both name checks become NOT_VALID, while the existing names stay as they were.
        if (mrzNamesRaw.length >= 2) {
            document.setValidationNameNotEmpty(NorsaVioValidationState.VALID);
            document.setValidationSurnameNotEmpty(NorsaVioValidationState.VALID);
            document.setSurname(MRZParserUtils.basicNameCorrections(StringCorrections.
              replaceNumberByLetter(mrzNamesRaw[0].replace("<", " ")).trim()));
            document.setName(MRZParserUtils.basicNameCorrections(StringCorrections.
              replaceNumberByLetter(mrzNamesRaw[1].replace("<", " "))));
        } else {
            document.setValidationNameNotEmpty(NorsaVioValidationState.NOT_VALID);
            document.setValidationSurnameNotEmpty(NorsaVioValidationState.NOT_VALID);
        }
        composeMRZIDLine3(document);
        return document;
    }

    private static void parseOptionalDataElementsInLine1(IDDocumentHelper document,
                                                         String mrzLine1) {

        if (!document.getValidationMRZCheckPersonalNumber().equals(NorsaVioValidationState.VALID)) {
            String personalNumber = null;
            String personalNumberCheckDigit = null;
            boolean flagDNI = false;

            if (document.getIssuingState() != null &&
                    document.getIssuingState().equals("ESP")) {

                // Spanish cards first get a format check on positions 15 to 22 with the check
                // character at 23.
                PersonalNumberCorrections.validatePersonalNumberFormat(document,
                        mrzLine1.substring(15, 23), mrzLine1.substring(23, 24));

                if (document.getDocumentCode() != null &&
                        ESPIDCardUtils.isNIEByDocumentCode(document.getDocumentCode())) {
                    // NIE documents keep the character at 16 as a letter, read 17 to 23 as digits
                    // and take the check letter from 24. Other Spanish cards read 15 to 22 as
                    // digits with the check letter at 23. All fillers there marks the card as
                    // ESPIDCardV1.
                    personalNumber = String.valueOf(mrzLine1.charAt(16)) + StringCorrections.replaceLetterByNumber(mrzLine1.substring(17, 24));
                    personalNumberCheckDigit = StringCorrections.replaceNumberByLetter(mrzLine1.substring(24, 25));

                } else {
                    personalNumber = StringCorrections.replaceLetterByNumber(
                            mrzLine1.substring(15, 23));
                    personalNumberCheckDigit = StringCorrections.replaceNumberByLetter(
                            mrzLine1.substring(23, 24));
                    if (personalNumber.replaceAll("<","").length() == 0) {
                        document.setDocumentType(NorsaVioDocumentType.ESPIDCardV1);
                    }
                }
            } else if (document.getIssuingState() != null &&
              document.getIssuingState().equals("PRT")) {
                // Portuguese ID card: the personal number is taken from the document number
                if (document.getDocumentNumber() != null &&
                        document.getValidationDocumentNumber() ==
                                NorsaVioValidationState.VALID &&
                        document.getValidationMRZCheckDocumentNumber() ==
                                NorsaVioValidationState.VALID) {
                    // Portugal reuses the document number as the personal number, but only when
                    // both of its states are VALID. The early return skips the generic checks and
                    // the final null test.
                    document.setPersonalNumber(document.getDocumentNumber());
                    document.setMrzPersonalNumber(document.getMrzDocumentNumber());
                    document.setCheckPersonalNumber(document.getCheckDocumentNumber());
                    document.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.
                            VALID);
                    document.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.
                            VALID);
                    return;
                }
            } else if (document.getIssuingState() != null &&
                document.getIssuingState().equals("CHL")) {
                // Chilean ID card: personal number and check digit from positions 15 to 17
                String chlID = StringCorrections.replaceNumberByLetter(
                        mrzLine1.substring(15, 16))
                        + StringCorrections.replaceLetterByNumber(mrzLine1.substring(16, 18));
                // Chile uses three characters from 15 to 17: first a letter-corrected character,
                // then two digit-corrected ones. The first two are the number and the last is its
                // check. They are marked VALID without a check-digit test.
                String personalNumberString = chlID.substring(0, 2);
                String personalNumberControlDigit = chlID.substring(2, 3);
                document.setPersonalNumber(personalNumberString);
                document.setMrzPersonalNumber(personalNumberString);
                document.setCheckPersonalNumber(personalNumberControlDigit);
                document.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
                return;
            } else if (document.getIssuingState() != null &&
              document.getIssuingState().equals("BEL")) {
                // Belgium reads the digits at 15 to 17 and the check digit at 18. The check digit
                // covers the document number, a filler and these digits. Example: document number
                // "123456789", digits "01" and the check is computed over "123456789<01".
                personalNumberCheckDigit =
                        StringCorrections.replaceLetterByNumber(mrzLine1.substring(18, 19));
                personalNumber =
                    StringCorrections.replaceLetterByNumber(mrzLine1.substring(15, 18).
                        replaceAll("<",""));

                if (document.getDocumentNumber() != null &&
                        MRZParserUtils.controlDigitIsCorrect(
                                document.getDocumentNumber() + "<" + personalNumber,
                                personalNumberCheckDigit)) {
                    document.setPersonalNumber(personalNumber);
                    document.setMrzPersonalNumber(personalNumber);
                    document.setCheckPersonalNumber(personalNumberCheckDigit);
                    document.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
                    document.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.VALID);
                    return;
                }
                // After a failed Belgian check, the generic tests below run without a check digit.
                personalNumberCheckDigit = null;
            } else if (document.getIssuingState() != null && 
                    document.getIssuingState().equals("SLV")) {
                // El Salvador validates the DUI from positions 5 to 13 with the control digit at
                // 15. The MRZ personal number is then set to null, so the null test at the end
                // also clears the personal number and resets its check to NOT_CHECKED. While the
                // document-number check is not VALID, the number is rebuilt as value, "<" and
                // control digit, and checked against the digit at 16.
                String pressedValue = mrzLine1.substring(5, 14);
                String pressedControlDigit = mrzLine1.substring(15, 16);
                String debugMRZ = mrzLine1;
                SLVPersonalNumberCorrections.validateDUI(document,
                  pressedValue, pressedControlDigit, debugMRZ);
                document.setMrzPersonalNumber(null);
                if (document.getValidationMRZCheckDocumentNumber() != NorsaVioValidationState.VALID) {
                    String docControlDigit = mrzLine1.substring(16, 17);
                    document.setMrzDocumentNumber(StringCorrections.
                      replaceLetterByNumber(pressedValue + "<" + pressedControlDigit));
                    document.setCheckDocumentNumber(docControlDigit);
                    document.setDocumentNumber(document.getMrzDocumentNumber());
                    if (MRZParser.controlDigitIsCorrect(
                      document.getMrzDocumentNumber(), docControlDigit)) {
                        document.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.VALID);
                    } else {
                        document.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.NOT_VALID);
                    }
                }
            } else {
                // Default layout: the raw 15 characters are stored. Splitting on "<" and rejoining
                // keeps leading and inner fillers but drops trailing ones. Example:
                // "12345678<<<<<<<" becomes "12345678", which is longer than 3, so the check is
                // "8" and the number "1234567". With 3 characters or fewer, the whole text is the
                // number and there is no check digit.
                String optionalData = mrzLine1.substring(15, 30);
                String[] dataOptionalArray = optionalData.split("<");
                String dataOptional = "";

                for (int word = 0; word < dataOptionalArray.length; ++word) {
                    dataOptional += dataOptionalArray[word];
                    if (word != (dataOptionalArray.length - 1)) {
                        dataOptional +=  "<";
                    }
                }
                document.setMrzOptionalDataElementsUpplerLine(optionalData);
                if (dataOptional.length() > 3) {
                    personalNumberCheckDigit = dataOptional.substring(dataOptional.length() - 1);
                    personalNumber = dataOptional.substring(0, dataOptional.length() - 1);
                } else {
                    personalNumber = dataOptional;
                }
            }
            // Only numbers with at least 3 non-filler characters are validated; shorter ones set
            // nothing here.
            if (personalNumber != null && (personalNumber.replace("<", "").length() >= 3
                    )) {

                if (document.getIssuingState() != null &&
                        document.getIssuingState().equals("ESP") ) {
                    
                    // Spanish numbers are accepted when validateNIF marks them VALID, or for the
                    // literal pair "99999999" with check "R".
                    PersonalNumberCorrections.validateNIF(document,
                            personalNumber, personalNumberCheckDigit, mrzLine1,
                            ESPIDCardUtils.isNIEByDocumentCode(document.getDocumentCode()));

                    if ((personalNumber.equals("99999999") && personalNumberCheckDigit.equals("R")) ||
                        document.getValidationPersonalNumber().equals(NorsaVioValidationState.VALID)) {
                        flagDNI = true;
                    }

                } else if(document.getIssuingState() != null &&
                		document.getIssuingState().equals("HRV") &&
                		MRZParser.controlDigitIsCorrectV3(personalNumber, personalNumberCheckDigit)) {
                	// Croatia uses the controlDigitIsCorrectV3 variant instead of the default
                	// check.
                	flagDNI = true;
                } else if (document.getIssuingState() != null &&
                document.getIssuingState().equals("ARE")) {
                    // For ARE no check digit is computed. A 14-character number is accepted when
                    // it starts with "784" followed by "19" or "20".
                    if (personalNumber.length() == 14) {
                        String countryPN = personalNumber.substring(0,3);
                        String yearPN = personalNumber.substring(3,5);
                        if (countryPN.equals("784") && (yearPN.equals("19") || yearPN.equals("20"))) {
                            flagDNI = true;
                        }
                    }
                } else if (MRZParserUtils.controlDigitIsCorrect(
                  personalNumber, personalNumberCheckDigit)) {
                    flagDNI = true;
                } else if (personalNumberCheckDigit != null &&
                    (personalNumberCheckDigit.equals("<") ||
                      personalNumberCheckDigit.equals("0")))  {
                    // A "<" or "0" in the check position is stored as NOT_CHECKED instead of
                    // NOT_VALID.
                    document.setPersonalNumber(personalNumber);
                    document.setMrzPersonalNumber(personalNumber);
                    document.setCheckPersonalNumber(personalNumberCheckDigit);
                    document.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.
                        NOT_CHECKED);

                } else {
                    document.setPersonalNumber(personalNumber);
                    document.setMrzPersonalNumber(personalNumber);
                    document.setCheckPersonalNumber(personalNumberCheckDigit);
                    document.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_VALID);
                }

                // For Spanish numbers the readable form includes the check letter (e.g. "12345678"
                // plus "Z" gives "12345678Z"), while the MRZ form leaves it out.
                if (flagDNI) {
                    document.setCheckPersonalNumber(personalNumberCheckDigit);
                    if (document.getIssuingState() != null &&
                        document.getIssuingState().equals("ESP")) {
                        document.setPersonalNumber(personalNumber + personalNumberCheckDigit);
                        document.setMrzPersonalNumber(personalNumber);
                        document.setCheckPersonalNumber(personalNumberCheckDigit);
                    } else {
                        document.setPersonalNumber(personalNumber);
                        document.setMrzPersonalNumber(personalNumber);
                    }
                    document.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
                    document.setValidationPersonalNumber(NorsaVioValidationState.VALID);

                } else if (document.getIssuingState() != null && document.getIssuingState().equals("ESP")) {

                    // Spanish numbers are stored only in these two blocks, because the ESP branch
                    // above comes before the ones that store values; failures are kept as
                    // NOT_VALID.
                    document.setPersonalNumber(personalNumber + personalNumberCheckDigit);
                    document.setMrzPersonalNumber(personalNumber);
                    document.setCheckPersonalNumber(personalNumberCheckDigit);
                    document.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_VALID);
                    document.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
                }
            } else if (document.getIssuingState() != null) {
                document.getIssuingState().equals("PRT");
            }
        }

        // Either value missing clears both and sets the check to NOT_CHECKED, so later composition
        // writes fillers. This also runs when the whole block was skipped.
        if (document.getPersonalNumber() == null ||
                document.getMrzPersonalNumber() == null) {
            document.setPersonalNumber(null);
            document.setMrzPersonalNumber(null);
            document.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_CHECKED);
        }
    }

    private static void parseOptionalDataElementsInLine2(IDDocumentHelper document, String mrzLine2) {

        if (document.getMrzOptionalDataElementsMiddleLine().isEmpty()) {

            if (document.getIssuingState() != null &&
                document.getIssuingState().equals("MEX")) {
                document.setMrzOptionalDataElementsMiddleLine(
                      StringCorrections.replaceLetterByNumber(mrzLine2.substring(18, 29)));
            }
            else if (document.getIssuingState() != null &&
              document.getIssuingState().equals("RKS")) {
                document.setMrzOptionalDataElementsMiddleLine(
                        StringCorrections.replaceLetterByNumber(mrzLine2.substring(18, 29)));
            }
            else {
                String middleLine = mrzLine2.substring(18, 29);
                middleLine = middleLine.replaceAll("<", "");

                if (middleLine.replace("<","").length() > 3) {
                    document.setMrzOptionalDataElementsMiddleLine(middleLine);
                }
            }

        }

    }

    /**
     * Checks the TD1 composite digit once the MRZ is not yet VALID. The string is document number
     * plus check, personal number plus check, birth date plus check, expiry plus check and
     * middle-line optional data. Java writes null parts as "null", and replaceAll removes that
     * text so missing parts add nothing.
     */
    public static void validateMRZTD1 (IDDocumentHelper document) {

        if (document.getValidationMRZ() != NorsaVioValidationState.VALID) {
            String compositeString =
                    (document.getMrzDocumentNumber() + document.getCheckDocumentNumber()
                            + document.getMrzPersonalNumber()
                            + document.getCheckPersonalNumber() + document.getMrzDob()
                            + document.getCheckDateOfBirth()
                            + document.getMrzDoe() + document.getCheckDateOfExpiry()
                            + document.getMrzOptionalDataElementsMiddleLine())
                    .replaceAll("null", "");

            String composite = document.getCheckComposite();
            String compositeFixedString = compositeString;
            if (document.getIssuingState() != null &&
              document.getIssuingState().equals("PRT")) {
                String mrzL1 = document.getMrzLine1().substring(5);
                String mrzL2 = document.getMrzLine2().substring(0, 29);
                mrzL2 = mrzL2.replaceAll("[^\\d.]", "");
                compositeFixedString = mrzL1 + mrzL2;
            }

            boolean valid = MRZParserUtils.controlDigitIsCorrect(compositeFixedString,
              composite);
            // A matching composite with a complete MRZ finishes with the name, gender and
            // nationality checks, and MEX then forces the personal number states to VALID. An
            // incomplete MRZ is NOT_VALID even with a correct composite.
            if (valid) {
                document.setValidationMRZCheckComposite(NorsaVioValidationState.VALID);
                if (MRZParserUtils.checkMRZIsComplete(document)){
                    endValidationMRZWithTrivialValidations(document);
                    if (document.getIssuingState() != null &&
                      document.getIssuingState().equals("MEX")) {
                        // MEX: personal number is set as valid
                        document.setValidationPersonalNumber(NorsaVioValidationState.VALID);
                        document.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);

                    }
                }else{
                    document.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
                    document.setMrzOutputCondition(NorsaVioValidationState.NOT_VALID);

                }

            } else {
                // A wrong composite makes the MRZ NOT_VALID. If the MRZ is complete, the output
                // condition is still VALID. NIE and SLV documents have their composite failure set
                // aside and rerun the final checks, which can set the MRZ back to VALID.
                document.setValidationMRZCheckComposite(NorsaVioValidationState.NOT_VALID);

                document.setValidationMRZ(NorsaVioValidationState.NOT_VALID);

                if (MRZParserUtils.checkMRZIsComplete(document)){
                    document.setMrzOutputCondition(NorsaVioValidationState.VALID);
                    // NIE or SLV documents
                    if ((document.getDocumentCode() != null &&
                            ESPIDCardUtils.isNIEByDocumentCode(document.getDocumentCode())
                            )
                            || (document.getIssuingState() != null &&
                            document.getIssuingState().equals("SLV"))){
                        document.setValidationMRZCheckComposite(NorsaVioValidationState.
                                VALID);
                        endValidationMRZWithTrivialValidations(document);
                    }
                }else {

                    document.setMrzOutputCondition(NorsaVioValidationState.NOT_VALID);
                    document.setCheckComposite(composite);
                }
            }
        }
    }

}
