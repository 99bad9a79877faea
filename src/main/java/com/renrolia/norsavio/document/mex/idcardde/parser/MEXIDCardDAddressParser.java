/*
 * Reads the address block of a MEX ID card from OCR lines and writes the address, state, city,
 * borough and codes onto the card. getLines keeps plausible text lines; parse hands MEXIDCardF
 * documents to MEXIDCardFAddressParser and otherwise treats the last line as city and state and
 * the one before it as borough and postal code. Those values go to the administrative-division
 * corrector, first with distance thresholds and then as raw lookups, and
 * fillAdministrativeDivisionFields copies the matched levels and their codes onto the card last.
 * Both correctors must be injected through the setters before parse runs.
 */
package com.renrolia.norsavio.document.mex.idcardde.parser;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.corrector.MEXIDDocumentCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.mex.MEXIDCard;
import com.renrolia.norsavio.document.mex.idcardf.parser.MEXIDCardFAddressParser;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MEXIDCardDAddressParser extends Parser {

    /**
     * Receives the parsed state, city and borough text for matching; parse reads the helper's
     * level and raw values after calling it.
     */
    private AdministrativeDivisionCorrector administrativeDivisionCorrector;

    /**
     * Turns the state part of the last line into a state value through parseStateOfBirthFromAd.
     */
    private MEXIDDocumentCorrector documentCorrectionsMEXID;

    private void addressCorrection(IDDocumentHelper document, String line) {
        MEXIDCard IDdocument = (MEXIDCard) document.getDocument();

        // Only the first address found is kept; a later call never overwrites an address already
        // on the card.
        if (IDdocument.getAddress() == null)
            IDdocument.setAddress(line);
    }

    private String correctBoroughFormat(String line) {
        // Removes single letters standing alone between spaces, then a single letter at either end
        // of the line.
        line = line.replaceAll("\\s+[a-zA-Z]\\s+", " ");
        String[] rawLineArray;

        String correctBorough = "";
        rawLineArray = line.replaceAll("(?>^[a-zA-Z]\\s+|\\s+[a-zA-Z]$)", "").split(" ");

        // Skips the first token and joins the rest with single spaces; for 'COL CENTRO 06000' the
        // result is 'CENTRO 06000', from which parse later cuts the trailing postal code.
        for (int index = 1; index < rawLineArray.length; index++) {
            if (index == (rawLineArray.length - 1)) {
                correctBorough += rawLineArray[index];
            } else {
                correctBorough += rawLineArray[index] + " ";
            }
        }
        return correctBorough;
    }

    private String correctZipCodeFormat(String line) {
        line = line.replaceAll("\\s+[a-zA-Z]\\s+", " ");
        String rawLine = "";
        // Receives the last word of the line with its leading space; after isolated letters are
        // removed and the text trimmed, a value that is not all digits goes through
        // replaceLetterByNumber.
        rawLine = line.replaceAll("(?>^[a-zA-Z]\\s+|\\s+[a-zA-Z]$)", "").trim();

        if (!StringUtils.isNumeric(rawLine))
            rawLine = StringCorrections.replaceLetterByNumber(rawLine);

        // Only a five-character result counts as a postal code; for '0600' this returns the empty
        // string, which parse treats as nothing found.
        if (rawLine.length() == 5) {
            return rawLine;
        }
        return "";
    }

    private void fillAdministrativeDivisionFields(IDDocumentHelper document) {
        MEXIDCard MEXIDCard = (MEXIDCard) document.getDocument();

        // Each level is copied only when matched; its code is the text before the first '#' of the
        // raw value, so a raw value '15#X' gives code '15'.
        if (document.getAdFirstLevel() != null) {
            MEXIDCard.setState(document.getAdFirstLevel());

            if (document.getAdFirstLevelRaw() != null)
                MEXIDCard.setStateCode(document.getAdFirstLevelRaw().split("#")[0]);
        }

        if (document.getAdSecondLevel() != null) {
            MEXIDCard.setCity(document.getAdSecondLevel());

            if (document.getAdSecondLevelRaw() != null)
                MEXIDCard.setCityCode(document.getAdSecondLevelRaw().split("#")[0]);
        }

        if (document.getAdThirdLevel() != null) {
            MEXIDCard.setBorough(document.getAdThirdLevel());

            // For the third level the raw code becomes the zip code; without a raw value, the
            // postal code read from the line is used only if the card has none yet.
            if (document.getAdThirdLevelRaw() != null) {
                MEXIDCard.setZipCode(document.getAdThirdLevelRaw().split("#")[0]);
            } else {
                if (document.getZipCode() != null) {
                    if (MEXIDCard.getZipCode() == null) {
                        MEXIDCard.setZipCode(document.getZipCode());
                    }
                }
            }
        }
    }

    /**
     * Fixes OCR confusions between letters and numbers in the state line
     *
     * @return corrected state line
     */
    private String fixStateCorrection(String line) {
        StringBuilder stringBuilder = new StringBuilder();
        // Removes commas from the left until one remains: splitting with (?!^) gives one entry per
        // character, so the comma's string index is also its array index; 'A,B,C' becomes 'AB,C'.
        while (StringUtils.countMatches(line, ",") > 1) {
            String[] myStringArray = line.split("(?!^)");
            myStringArray[line.indexOf(",")] = "";
            for (String aMyStringArray : myStringArray) {
                stringBuilder.append(aMyStringArray);
            }
            line = stringBuilder.toString();
            stringBuilder.setLength(0);
        }

        // Rewrites every separator to the space-comma form, runs replaceNumberByLetter, and
        // rewrites misreadings of the D.F. marker, including a 0 or O followed by a dot that does
        // not come right after a letter.
        line = StringCorrections.replaceNumberByLetter(line
                .replace(" .", " ,")
                .replace(" ;", " ,")
                .replace(", ", " ,")
                .replace("; ", " ,"))
                .replace("O.F.", "D.F.")
                .replace("0.F.", "D.F.")
                .replace("D.B.", "D.F.")
                .replace("O.B.", "D.F.")
                .replace("0.B.", "D.F.")
                .replace("D.8.", "D.F.")
                .replace("O.8.", "D.F.")
                .replace("0.8.", "D.F.")
                .replaceAll("(?<![A-Za-z])[0O]\\.", "D.F.")
                .replace("DE*", "D.F.")
                .replace("D.F", "D.F.")
                .replace("S1N", "SIN")
                .replace("S9L", "SIN");

        // When D.F. appears after the start, the character before it and everything after it are
        // dropped and ',D.F.' appended, so the marker stands after a comma; 'TLALPAN D.F.' becomes
        // 'TLALPAN,D.F.'.
        int deIndex = line.indexOf("D.F.");
        if (deIndex > 0) {
            line = line.substring(0, deIndex - 1) + ",D.F.";
        }
        return line;
    }

    public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
        return administrativeDivisionCorrector;
    }

    public MEXIDDocumentCorrector getDocumentCorrectionsMEXID() {
        return documentCorrectionsMEXID;
    }

    @Override
    public List<String> getLines(DocumentRawData rawData) {
        // Lines with ten or more commas, counting dots as commas, are dropped as filler; a run of
        // ten dots is removed.
        Pattern pattern = Pattern.compile("^([^,]*,){10}.*$");
        List<String> filterLines = new ArrayList<>();
        List<String> rawLines = getRawLines(rawData);

        // A kept line must be longer than five characters and split on spaces into more than one
        // piece; it is stored trimmed.
        for (String rawLine : rawLines) {
            // Filters lines with irrelevant content
            if (rawLine.length() > 5 && rawLine.split(" ").length > 1 && !pattern.matcher(rawLine.trim().
                    replace(".", ",")).find())
                filterLines.add(rawLine.trim());
        }
        return filterLines;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        IDDocumentHelper helper = (IDDocumentHelper) document;
        // MEXIDCardF documents use that layout's own parser and none of the steps below.
        if (helper.getDocumentType().equals(NorsaVioDocumentType.MEXIDCardF)) {
            MEXIDCardFAddressParser.parseImplementation(lines, document);
        } else {
            // At least two lines are needed: the last for city and state, the one before for
            // borough and postal code.
            if (lines.size() > 1) {
                String state = "", city = "", zipCode = "", borough;

                String addressLastLine = lines.get(lines.size() - 1);
                addressLastLine = fixStateCorrection(addressLastLine);
                String[] parts = addressLastLine.split(",");
                // With exactly two comma parts, the first is the city and the second the state;
                // otherwise the first word is the city and the remaining words, stripped of
                // commas, hyphens, dots, slashes and spaces and each ended with a dot, form the
                // state text, so 'TOLUCA MEX' gives 'MEX.'.
                if (parts.length == 2) {
                    city = parts[0];
                    String type = parts[1];
                    state = documentCorrectionsMEXID.parseStateOfBirthFromAd(type);
                } else {
                    parts = addressLastLine.split(" ");
                    if (parts.length >= 2) {
                        city = parts[0];
                        String type = "";
                        for (int i = 1; i < parts.length; i++) {
                            type += parts[i].replaceAll("[,-./ ]", "") + ".";
                        }
                        state = documentCorrectionsMEXID.parseStateOfBirthFromAd(type);
                    }
                }

                String addressBeforeLastLine = lines.get(lines.size() - 2);
                // For 'COL CENTRO 06000' the borough is 'CENTRO' and the postal code '06000'; a
                // borough line with no space left in it gives an empty borough.
                String boroughLine = correctBoroughFormat(addressBeforeLastLine);
                borough = boroughLine.lastIndexOf(" ") >= 0
                        ? boroughLine.substring(0, boroughLine.lastIndexOf(" ")) : "";
                zipCode = correctZipCodeFormat(
                        addressBeforeLastLine.substring(addressBeforeLastLine.lastIndexOf(" ")));

                // correctZipCodeFormat signals failure with the empty literal, so only a
                // five-character code reaches the helper.
                if (zipCode != "")
                    helper.setZipCode(zipCode);

                // Each level is matched only when its distance is non-zero, with a tolerance of
                // 30% of the text length rounded down: 'MEXICO' gives floor(1.8) = 1, a ten-letter
                // borough gives 3, and text under four characters gives 0.
                if (helper.getDistances().getAdFirstLevelDistance() != 0) {
                    int threshold = (int) Math.floor(state.length() * 0.30d);
                    administrativeDivisionCorrector.firstLevelCorrection(helper, state, threshold, "MEX");
                }

                if (helper.getDistances().getAdSecondLevelDistance() != 0) {
                    int threshold = (int) Math.floor(city.length() * 0.30d);
                    administrativeDivisionCorrector.secondLevelCorrection(helper, city, threshold, "MEX");
                }

                if (helper.getDistances().getAdThirdLevelDistance() != 0) {
                    int threshold = (int) Math.floor(borough.length() * 0.30d);
                    administrativeDivisionCorrector.thirdLevelCorrection(helper, borough, threshold, "MEX");
                }

                // The address line is the first of three lines or the second of four; with any
                // other count no address is set here.
                if (lines.size() == 3) {
                    this.addressCorrection(helper, lines.get(0));
                } else if (lines.size() == 4) {
                    this.addressCorrection(helper, lines.get(1));
                }

                // Raw lookups then run from the third level down: the second-level one only when
                // the first or second raw value is still missing, the first-level one only when
                // the first still is; fillAdministrativeDivisionFields must come last because it
                // reads these raw values.
                if (helper.getDistances().getAdFirstLevelDistance() != 0 ||
                        helper.getDistances().getAdSecondLevelDistance() != 0 ||
                        helper.getDistances().getAdThirdLevelDistance() != 0) {
                    administrativeDivisionCorrector.rawCorrectionWithThirdLevel(helper, "MEX");
                }

                if (helper.getAdFirstLevelRaw() == null || helper.getAdSecondLevelRaw() == null)
                    administrativeDivisionCorrector.rawCorrectionWithSecondLevel(helper, "MEX");

                if (helper.getAdFirstLevelRaw() == null)
                    administrativeDivisionCorrector.rawCorrectionWithFirstLevel(helper, "MEX");

                fillAdministrativeDivisionFields(helper);
            }
        }
    }

    public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
        this.administrativeDivisionCorrector = administrativeDivisionCorrector;
    }

    public void setDocumentCorrectionsMEXID(MEXIDDocumentCorrector documentCorrectionsMEXID) {
        this.documentCorrectionsMEXID = documentCorrectionsMEXID;
    }
}
