/*
 * Picks the first surname, second surname and given name out of the text lines of a card and
 * corrects each with a NameSurnameCorrector. The results are then compared with the names the
 * helper holds from the back. parse fuzzily matches the label words NOMBRE, PRIMER and SEGUNDO and
 * takes each value from the line after its label. It infers any missing position from the labels
 * it found using fixed line offsets, and otherwise falls back to positions chosen by line count.
 * Corrected values land on the helper and are then copied onto the ESPIDCardV1, after which
 * validateNameSurname sets the name validation state.
 */
package com.renrolia.norsavio.document.esp.idcardv1.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.esp.idcardv1.ESPIDCardV1;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ESPIDCardV1FrontNameParser extends Parser {

    /**
     * Stays null after the no-arg constructor; parse always calls mergeSurnames on it, so it must
     * be set before parsing.
     */
    private NameSurnameCorrector nameSurnameCorrector;

    public ESPIDCardV1FrontNameParser() {
    }

    public ESPIDCardV1FrontNameParser(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    /**
     * Copies only non-null helper values onto the wrapped card, so a field the corrector left null
     * keeps its earlier card value; the combined surname is copied as soon as either surname part
     * is known.
     */
    private void fillNameSectionFields(IDDocumentHelper helper) {
        IDDocument helperDocument = ((ESPIDCardV1) helper.getDocument());

        if (helper.getFirstSurname() != null) {
            helperDocument.setFirstSurname(helper.getFirstSurname());
        }
        if (helper.getSecondSurname() != null) {
            helperDocument.setSecondSurname(helper.getSecondSurname());
        }
        if (helper.getFirstSurname() != null || helper.getSecondSurname() != null) {
            helperDocument.setSurname(helper.getSurname());
        }
        if (helper.getName() != null) {
            helperDocument.setName(helper.getName());
        }
        if (helper.getNationality() != null) {
            helperDocument.setNationality(helper.getNationality());
        }
    }

    /**
     * Drops single-character and empty tokens before name correction, so "ANA M LUISA" becomes
     * "ANA LUISA"; a null input is returned unchanged.
     */
    private String removeShortWords(String str) {
        if (str == null) {
            return str;
        }
        String[] strArr = str.split(" ");
        String auxStr = "";
        for (int index = 0; index < strArr.length; index++) {
            if (strArr[index].length() > 1) {
                auxStr += strArr[index] + " ";
            }
        }
        return auxStr.trim();
    }

    /**
     * Places the first surname two lines below the name or two above the second surname; if both
     * are known, whichever entry the HashMap yields last wins, so a name at 1 gives 3, clamped to
     * the last line.
     */
    private int searchFirstSurnameIndex(Map<String, Integer> indices, int linesSize) {
        int operation = -1;
        for (Map.Entry<String, Integer> index: indices.entrySet()) {
            if (index.getValue() == -1) continue;
            switch (index.getKey()) {
                case "indexName":
                    operation = index.getValue() + 2; // Number of lines between Name and Last name lines: 2 lines.
                    break;
                case "indexSecondSurname":
                    operation = index.getValue() - 2; // Number of lines between Second last name and Last name lines: 2 lines.
                    break;
            }
        }

        // A negative result comes back as -1, which makes parse use the fixed position for the
        // line count.
        if (operation < 0) {
            return -1;
        }
        return operation <= linesSize - 1 ? operation : linesSize - 1;
    }

    /**
     * Places the name two lines above the first surname or four above the second: a second surname
     * at 5 gives 1, while one at 3 gives -1 and triggers the fallback.
     */
    private int searchNameIndex(Map<String, Integer> indices, int linesSize) {
        int operation = -1;
        for (Map.Entry<String, Integer> index: indices.entrySet()) {
            if (index.getValue() == -1) continue;
            switch (index.getKey()) {
                case "indexFirstSurname":
                    operation = index.getValue() - 2; // Number of lines between Last name and Name lines: 2 lines.
                    break;
                case "indexSecondSurname":
                    operation = index.getValue() - 4; // Number of lines between Second last name and Name lines: 4 lines.
                    break;
            }
        }

        if (operation < 0) {
            return -1;
        }
        return operation <= linesSize - 1 ? operation : linesSize - 1;

    }

    /**
     * Places the second surname two lines below the first surname or four below the name: a name
     * at 1 gives 5, which is clamped to 4 when only five lines exist.
     */
    private int searchSecondSurnameIndex(Map<String, Integer> indices, int linesSize) {
        int operation = -1;
        for (Map.Entry<String, Integer> index: indices.entrySet()) {
            if (index.getValue() == -1) continue;
            switch (index.getKey()) {
                case "indexFirstSurname":
                    operation = index.getValue() + 2;  // Number of lines between Last name and Second last name lines: 2 lines.
                    break;
                case "indexName":
                    operation = index.getValue() + 4;  // Number of lines between Name and Second last name lines: 4 lines.
                    break;
            }
        }

        if (operation < 0) {
            return -1;
        }
        return operation <= linesSize - 1 ? operation : linesSize - 1;
    }

    /**
     * Gives the fixed first-surname line for each line count when no label pinned it: 1 for three
     * or four lines, 3 for five or six lines or any unlisted count, and 4 for seven.
     */
    private int setPredefinedFirstSurnameIndex(int linesSize) {
        int indexFirstSurname;
        switch (linesSize) {
            case 5:
            case 6:
                indexFirstSurname = 3;
                break;
            case 3:
            case 4:
                indexFirstSurname = 1;
                break;
            case 7:
                indexFirstSurname = 4;
                break;
            default:
                indexFirstSurname = 3;
        }
        return indexFirstSurname;
    }
    /**
     * Gives the fixed name line: 0 for three or four lines, 1 for five or six or any unlisted
     * count, 2 for seven, so five lines give name 1 and first surname 3.
     */
    private int setPredefinedNameIndex(int linesSize) {
        int indexName;
        switch (linesSize) {
            case 5:
            case 6:
                indexName = 1;
                break;
            case 3:
            case 4:
                indexName = 0;
                break;
            case 7:
                indexName = 2;
                break;
            default:
                indexName = 1;
        }
        return indexName;
    }
    /**
     * Gives the fixed second-surname line: 2 for three or four lines, 4 for five, 5 for six or any
     * unlisted count, and 6 for seven.
     */
    private int setPredefinedSecondSurnameIndex(int linesSize) {
        int indexSecondSurname;
        switch (linesSize) {
            case 5:
                indexSecondSurname = 4;
                break;
            case 6:
                indexSecondSurname = 5;
                break;
            case 3:
            case 4:
                indexSecondSurname = 2;
                break;
            case 7:
                indexSecondSurname = 6;
                break;
            default:
                indexSecondSurname = 5;
        }
        return indexSecondSurname;
    }

    /**
     * Ñ is folded to N only in the front values, so a front "MUÑOZ" matches a back "MUNOZ"; any
     * missing front value gives NOT_CHECKED, and VALID requires all three to match exactly.
     */
    private void validateNameSurname(IDDocumentHelper helper) {
        String name = helper.getName();
        if (name != null) {
            name = name.replace("Ñ", "N");
        }
        String firstSurname = helper.getFirstSurname();
        if (firstSurname != null) {
            firstSurname = firstSurname.replace("Ñ", "N");
        }
        String secondSurname = helper.getSecondSurname();
        if (secondSurname != null) {
            secondSurname = secondSurname.replace("Ñ", "N");
        }
        if (name == null || firstSurname == null || secondSurname == null) {
            helper.setValidationNameSurname(NorsaVioValidationState.NOT_CHECKED);
        } else {
            boolean nameVerified = name.equals(helper.getBackName());
            boolean lastNameVerified = firstSurname.equals(helper.getBackFirstSurname());
            boolean secondLastNameVerified = secondSurname.equals(helper.getBackSecondSurname());

            if (nameVerified && lastNameVerified && secondLastNameVerified) {
                helper.setValidationNameSurname(NorsaVioValidationState.VALID);
            } else {
                helper.setValidationNameSurname(NorsaVioValidationState.NOT_VALID);
            }
        }
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> lines = new ArrayList<>();
        String[] rawLines = getRawLines(documentRawData).toArray(new String[0]);

        // Collapse runs of whitespace in every line into a single space.
        for (String line : rawLines) {
            line = line.replaceAll("[^\\S\\r\\n]{2,}", " ");
            // Lines shorter than three characters after collapsing are dropped, so they never take
            // part in the line positions that parse counts.
            if (line.length() >= 3) {
                lines.add(line);
            }
        }
        return lines;
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    @Override
    public void parse(List<String> lines, IDDocument helper) {

        // Only three to six lines are handled; outside that range the document is left untouched.
        if (lines.size() < 3) {
            // Not enough lines
            return;
        }

        if (lines.size() > 6) {
            // Too many lines
            return;
        }

        IDDocumentHelper document = (IDDocumentHelper) helper;

        // -1 marks a position not yet found, and the search helpers skip entries that still hold
        // it.
        Map<String, Integer> index = new HashMap<>();
        index.put("indexFirstSurname", -1);
        index.put("indexSecondSurname", -1);
        index.put("indexName", -1);

        if (lines.size() > 0) {
            // The last line is never scanned for a label, because the value is read from the line
            // after the label.
            for (int line = 0; line < lines.size() - 1; line++) {
                String[] splitLine = lines.get(line).split(" ");
                for (int i = 0; i < splitLine.length; i++) {
                    // A token counts as a label when it is within Levenshtein distance 2 of the
                    // word or contains it, so "NOMBPE" matches NOMBRE; each line yields at most
                    // one label, and each label is recorded only once.
                    if (index.get("indexName") == -1 && (StringUtils.getLevenshteinDistance("NOMBRE", splitLine[i].toUpperCase()) <= 2
                            || splitLine[i].contains("NOMBRE"))) {
                        index.put("indexName", line + 1);
                        break;
                    } else if (index.get("indexFirstSurname") == -1 && (StringUtils.getLevenshteinDistance("PRIMER", splitLine[i].toUpperCase()) <= 2
                            || splitLine[i].contains("PRIMER"))) {
                        index.put("indexFirstSurname", line + 1);
                        break;
                    } else if (index.get("indexSecondSurname") == -1 && (StringUtils.getLevenshteinDistance("SEGUNDO", splitLine[i].toUpperCase()) <= 2
                            || splitLine[i].contains("SEGUNDO"))) {
                        index.put("indexSecondSurname", line + 1);
                        break;
                    } else if (index.get("indexFirstSurname") != -1 && index.get("indexSecondSurname") != -1 && index.get("indexName") != -1) {
                        break;
                    }
                }

                if (index.get("indexFirstSurname") != -1 && index.get("indexSecondSurname") != -1 && index.get("indexName") != -1) {
                    break;
                }
            }
        }

        // Missing positions are inferred in the order first surname, second surname, name, so
        // later steps can use earlier inferred values: with only the name found at 1 in six lines,
        // the first surname becomes 3 and the second surname 5.
        if (index.get("indexFirstSurname") != -1 || index.get("indexSecondSurname") != -1 || index.get("indexName") != -1) {
            if (index.get("indexFirstSurname") == -1) {
                index.put("indexFirstSurname", searchFirstSurnameIndex(index, lines.size()));
            }
            if (index.get("indexSecondSurname") == -1) {
                index.put("indexSecondSurname", searchSecondSurnameIndex(index, lines.size()));
            }
            if (index.get("indexName") == -1) {
                index.put("indexName", searchNameIndex(index, lines.size()));
            }
        }

        // Any position still at -1 takes the fixed value for this line count.
        if (index.get("indexFirstSurname") == -1) {
            index.put("indexFirstSurname", setPredefinedFirstSurnameIndex(lines.size()));
        }
        if (index.get("indexSecondSurname") == -1) {
            index.put("indexSecondSurname", setPredefinedSecondSurnameIndex(lines.size()));
        }
        if (index.get("indexName") == -1) {
            index.put("indexName", setPredefinedNameIndex(lines.size()));
        }

        String firstSurname = StringCorrections.replaceNumberByLetter(lines.get(index.get("indexFirstSurname")).trim());
        String secondSurname = StringCorrections.replaceNumberByLetter(lines.get(index.get("indexSecondSurname")).trim());
        String name = StringCorrections.replaceNumberByLetter(lines.get(index.get("indexName")).trim());

        String nationality = helper.getNationality();
        // The entry value is kept in nationality; ESP is set only on the helper as a temporary
        // default for the correctors.
        if (nationality == null) {
            document.setNationality("ESP");
        }

        // Correction is skipped when the helper's stored distance is 0; otherwise up to 30% of the
        // length, rounded down, may differ, so ten characters allow 3 errors.
        if (firstSurname != null && document.getDistances().getFirstSurnameDistance() != 0) {
            int maxErrors = (int) Math.floor(firstSurname.length() * 0.3);
            nameSurnameCorrector.firstNameCorrections(document, firstSurname, maxErrors, false);
        }
        if (secondSurname != null && document.getDistances().getSecondSurnameDistance() != 0) {
            int maxErrors = (int) Math.floor(secondSurname.length() * 0.3);
            nameSurnameCorrector.secondNameCorrections(document, secondSurname, maxErrors, false);
        }
        // Runs after both surname corrections so that the merged surname uses their results.
        nameSurnameCorrector.mergeSurnames(document);

        if (name != null && document.getDistances().getNameDistance() != 0) {
            // The error budget comes from the cleaned text, so "ANA M" becomes "ANA", which allows
            // 0 errors.
            String auxName = removeShortWords(name);
            int maxErrors = (int) Math.floor(auxName.length() * 0.3);
            nameSurnameCorrector.nameCorrection(document, auxName, maxErrors, false, true);
        }

        fillNameSectionFields(document);

        validateNameSurname(document);

        // The card has already received any temporary ESP through fillNameSectionFields, while the
        // helper gets back its entry value, which may be null.
        document.setNationality(nationality);
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
