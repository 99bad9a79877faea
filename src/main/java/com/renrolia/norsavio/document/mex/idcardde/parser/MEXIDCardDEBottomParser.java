/*
 * Reads the bottom lines of a MEX ID card, keyed by words such as ESTADO, MUNICIPIO, SECCION,
 * EMISION and VIGENCIA, to get the state and municipality numbers and the expiry year. getLines
 * keeps at most three long lines, and parse finds the keywords by edit distance to locate which
 * line and token hold each value. The expiry year becomes 31 December of that year when the MRZ
 * expiry check is not VALID, and the two numbers are compared with the raw administrative-division
 * codes already on the helper to set the state and city validation.
 */
package com.renrolia.norsavio.document.mex.idcardde.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.MEXIDDocumentCorrector;
import com.renrolia.norsavio.document.IDCardsCorrections;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MEXIDCardDEBottomParser extends Parser {

    private IDCardsCorrections idCardsCorrections;

    private String completeDateOfExpiry(String correctedDateOfExpiry) {
        String correctDateOfExpiry = null;

        if (correctedDateOfExpiry != null)
            correctDateOfExpiry = "31/12/" + correctedDateOfExpiry;

        // The year must be exactly four characters, making ten in all: '2029' gives '31/12/2029',
        // while an empty year gives '31/12/' and so null.
        if (correctDateOfExpiry.length() == 10)
            return correctDateOfExpiry;
        return null;
    }

    private String correctFirstLevelCode(String line, int index) {
        String[] rawLineArray = line.split(" ");
        String code;

        // The token at the keyword-derived index is used only if it lies inside the line and is
        // numeric; otherwise the second token, index 1, is taken.
        if (index > 0 && index < rawLineArray.length && StringUtils.isNumeric(rawLineArray[index])) {
            code = rawLineArray[index];
        } else {
            code = rawLineArray[1];
        }

        if (code != null) {
            code = MEXIDDocumentCorrector.replaceLetterByNumber(code);

            try {
                // A state number must have fewer than three characters and lie between 1 and 32:
                // '20' stays, while '33', '00' and '009' become empty, as does anything that does
                // not parse as a number.
                if (code.length() >= 3 || Long.valueOf(code) == 0 || Integer.valueOf(code) > 32)
                    code = "";
            } catch (NumberFormatException e) {
                code = "";
            }
        }

        return code;
    }

    private String correctSecondLevelCode(String line, int index) {
        String[] rawLineArray = line.split(" ");
        String code;

        if (index > 0 && index < rawLineArray.length && StringUtils.isNumeric(rawLineArray[index])) {
            code = rawLineArray[index];
        } else {
            // Without a usable index the fourth token is taken, or null when the line has four or
            // fewer tokens, which never matches a raw code in parse.
            code = rawLineArray.length > 3 ? rawLineArray[3] : null;
        }

        if (code != null) {
            code = MEXIDDocumentCorrector.replaceLetterByNumber(code);

            try {
                // A municipality number may have up to three characters and must not be zero:
                // '009' stays as written, leading zeros included, while '000' and '1234' become
                // empty.
                if (Long.valueOf(code) == 0 || code.length() > 3)
                    code = "";
            } catch (NumberFormatException e) {
                code = "";
            }
        }

        return code;
    }

    public IDCardsCorrections getIdCardsCorrections() {
        return idCardsCorrections;
    }

    public MEXIDCardDEBottomParser() {
    }

    public MEXIDCardDEBottomParser(IDDocumentCorrections idDocumentCorrections) {
        // Any other corrections type leaves the field null.
        if (idDocumentCorrections instanceof IDCardsCorrections) {
            this.setIdCardsCorrections((IDCardsCorrections) idDocumentCorrections);
        }
    }

    @Override
    public List<String> getLines(DocumentRawData rawData) {
        List<String> filterLines = new ArrayList<>();
        List<String> rawLines = getRawLines(rawData);

        for (String line : rawLines) {
            // Isolated single letters are removed before counting, and only lines with more than
            // four space-separated pieces are kept.
            line = line.replaceAll("\\s+[a-zA-Z]\\s+", " ");
            // Filters lines with irrelevant content
            if (line.split(" ").length > 4)
                filterLines.add(line);
        }

        // More than three such lines yields no lines at all, so parse, which needs at least two,
        // does nothing.
        if (filterLines.size() > 3) {
            filterLines = new ArrayList<>();
        }

        return filterLines;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        IDDocumentHelper helper = (IDDocumentHelper) document;

        if (lines.size() > 1) {
            String stateLine = null;
            String dateOfExpiryLine = null;
            int dateOfExpiryIndex = 0;
            int firstLevelCodeIndex = 0;
            int secondLevelCodeIndex = 0;

            // Every token of every line is compared with each keyword allowing an edit distance of
            // 2, and a later match overwrites an earlier one; for 'ESTADO 20 MUNICIPIO 009 SECCION
            // 1234' each of those three keywords points the state index at 1 and the municipality
            // index at 3.
            for (String line : lines) {
                line = line.replaceAll("\\s+[a-zA-Z]\\s+", " ");
                String[] rawLineArray;
                rawLineArray = line.split(" ");

                for (int index = 0; index < rawLineArray.length; index++) {
                    if (StringUtils.getLevenshteinDistance("ESTADO",
                            rawLineArray[index].toUpperCase()) <= 2) {
                        stateLine = line;
                        firstLevelCodeIndex = index + 1; // Example: ESTADO 20. MUNICIPIO 009. In this
                        // case firstLevelCodeIndex will point to index with
                        // number 20, so firstLevelCode will take this 20.
                        secondLevelCodeIndex = index + 3;
                    } else if (StringUtils.getLevenshteinDistance("MUNICIPIO",
                            rawLineArray[index].toUpperCase()) <= 2) {
                        stateLine = line;
                        firstLevelCodeIndex = index - 1; // Example: ESTADO 20. MUNICIPIO 009. In this
                        // case firstLevelCodeIndex will point to index with
                        // number 20, so firstLevelCode will take this 20.
                        secondLevelCodeIndex = index + 1;
                    } else if (StringUtils.getLevenshteinDistance("SECCION",
                            rawLineArray[index].toUpperCase()) <= 2) {
                        stateLine = line;
                        firstLevelCodeIndex = index - 3; // Example: ESTADO 20. MUNICIPIO 009. In this
                        // case firstLevelCodeIndex will point to index with
                        // number 20, so firstLevelCode will take this 20.
                        secondLevelCodeIndex = index - 1;
                    } else if (StringUtils.getLevenshteinDistance("LOCALIDAD",
                            rawLineArray[index].toUpperCase()) <= 2) {
                        // For 'LOCALIDAD 01 EMISION 2019 VIGENCIA 2029' each of the three date
                        // keywords sets the index to 5, the token after VIGENCIA.
                        dateOfExpiryLine = line;
                        dateOfExpiryIndex = index + 5;
                    } else if (StringUtils.getLevenshteinDistance("EMISION",
                            rawLineArray[index].toUpperCase()) <= 2) {
                        dateOfExpiryLine = line;
                        dateOfExpiryIndex = index + 3;
                    } else if (StringUtils.getLevenshteinDistance("VIGENCIA",
                            rawLineArray[index].toUpperCase()) <= 2) {
                        dateOfExpiryLine = line;
                        dateOfExpiryIndex = index + 1;
                    }
                }
            }

            // Without keywords the lines are taken by position: with two lines the first holds the
            // codes and the second the date, with three the middle and the last.
            if (stateLine == null) {
                if (lines.size() == 2) {
                    stateLine = lines.get(0); // Not empty
                } else if (lines.size() == 3) {
                    stateLine = lines.get(1); // Not empty
                }
            }

            if (dateOfExpiryLine == null) {
                if (lines.size() == 2) {
                    dateOfExpiryLine = lines.get(1);
                } else if (lines.size() == 3) {
                    dateOfExpiryLine = lines.get(2);
                }
            }

            String[] rawLineArray = dateOfExpiryLine.split(" ");

            // The date is read from these lines only when the MRZ check of the expiry date is not
            // VALID.
            if (!helper.getValidationMRZCheckDateOfExpiry().equals(NorsaVioValidationState.VALID)) {

                // Only the year is read; it is completed to 31 December
                String correctedDateOfExpiry = null;
                // An index of 0 means no date keyword was found, since a keyword match always
                // gives at least 1, and then the last token of the line is used; an index past the
                // end gives an empty year and no date.
                if (dateOfExpiryIndex != 0) {
                    dateOfExpiryLine = dateOfExpiryIndex < rawLineArray.length
                            ? rawLineArray[dateOfExpiryIndex] : "";
                    dateOfExpiryLine =
                            MEXIDDocumentCorrector.replaceLetterByNumber(dateOfExpiryLine);
                    correctedDateOfExpiry = dateOfExpiryLine;
                } else {
                    correctedDateOfExpiry = rawLineArray[rawLineArray.length - 1];
                    correctedDateOfExpiry =
                            MEXIDDocumentCorrector.replaceLetterByNumber(correctedDateOfExpiry);
                }

                correctedDateOfExpiry = completeDateOfExpiry(correctedDateOfExpiry);

                // An expiry date already on the document is kept.
                if (document.getDateOfExpiry() == null && correctedDateOfExpiry != null) {
                    document.setDateOfExpiry(correctedDateOfExpiry);
                }
            }

            String firstLevelCode = "";
            String secondLevelCode = "";

            firstLevelCode = correctFirstLevelCode(stateLine, firstLevelCodeIndex);
            secondLevelCode = correctSecondLevelCode(stateLine, secondLevelCodeIndex);

            // Both states are reset on each call and become VALID only when the read number
            // equals, as text, the part before the first '#' of the raw level value, so the raw
            // values must be on the helper before this parser runs; '09' and '9' do not match.
            helper.setValidationState(NorsaVioValidationState.NOT_CHECKED);
            helper.setValidationCity(NorsaVioValidationState.NOT_CHECKED);

            // The code methods return the empty literal on rejection, which this identity
            // comparison detects.
            if (firstLevelCode != "" && helper.getAdFirstLevelRaw() != null &&
                    helper.getAdFirstLevelRaw().split("#")[0].equals(firstLevelCode)) {
                helper.setValidationState(NorsaVioValidationState.VALID);
            }
            if (secondLevelCode != "" && helper.getAdSecondLevelRaw() != null &&
                    helper.getAdSecondLevelRaw().split("#")[0].equals(secondLevelCode)) {
                helper.setValidationCity(NorsaVioValidationState.VALID);
            }
        }
    }

    public void setIdCardsCorrections(IDCardsCorrections idCardsCorrections) {
        this.idCardsCorrections = idCardsCorrections;
    }

}
