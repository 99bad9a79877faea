/*
 * Extracts the holder's given names and surnames from the OCR lines of the card's front name area
 * and writes them into the document. getLines collapses repeated horizontal whitespace and drops
 * lines of six characters or fewer. parse then looks for a label close to NOMBRE, starts at the
 * line after it, and joins following lines until one containing " EU ". It splits the result into
 * names, first surname and second surname, and sets the surname field to the first surname with
 * the second appended when present.
 */
package com.renrolia.norsavio.document.esp.idcardrp.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.esp.ESIDCardsParser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ESPIDCardRPFrontNameParser extends ESIDCardsParser {
    public ESPIDCardRPFrontNameParser() {
        super();
    }

    public ESPIDCardRPFrontNameParser(IDDocumentCorrections nsc) {
        super(nsc);
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        IDDocumentHelper scannedDocument = (IDDocumentHelper) document;
        // Only 1 to 4 lines are handled; any other count leaves the document untouched.
        if (lines.size() >= 1 && lines.size() <= 4) {
            // The label position lives in this map under "indexName"; -1 means no label has been
            // found yet.
            Map<String, Integer> names = new HashMap<>();
            names.put("indexName", -1);
            if (lines.size() > 0) {
                // The last line is never scanned for the label, because the name must sit on a
                // line after it; a word counts as the label when its uppercase form is within edit
                // distance 2 of NOMBRE or contains NOMBRE.
                for (int nameIndexR = 0; nameIndexR < lines.size() - 1; nameIndexR++) {
                    String[] wordsName = lines.get(nameIndexR).split(" ");
                    for (int iname = 0; iname < wordsName.length; iname++) {
                        if ((names.get("indexName").intValue() == -1) && (StringUtils.getLevenshteinDistance("NOMBRE", wordsName[iname].toUpperCase()) <= 2 || wordsName[iname].contains("NOMBRE"))) {
                            names.put("indexName", nameIndexR + 1);
                            break;
                        }
                        if (names.get("indexName").intValue() != -1) {
                            break;
                        }
                    }
                    if (names.get("indexName").intValue() != -1) {
                        break;
                    }
                }
            }
            // With no label, the name block starts at the first line.
            if (names.get("indexName").intValue() == -1) {
                names.put("indexName", 0);
            }

            // Keeps the start index inside the list.
            if (names.get("indexName").intValue() >= lines.size()) {
                names.put("indexName", Integer.valueOf(lines.size() - 1));
            }

            String nameAndSurnames = lines.get(names.get("indexName").intValue());
            // Following lines are appended with a space until one contains " EU ", which ends the
            // name block; e.g. [NOMBRE, JUAN, GARCIA LOPEZ] gives start index 1 and "JUAN GARCIA
            // LOPEZ".
            for (int nameIndexJ = names.get("indexName").intValue() + 1; nameIndexJ < lines.size(); nameIndexJ++) {
                String nextName = lines.get(nameIndexJ);
                if (nextName.contains(" EU ")) {
                    break;
                }
                nameAndSurnames += " " + nextName;
            }

            String name = StringCorrections.replaceNumberByLetter(nameAndSurnames);
            String[] wordsName = name.split(" ");


            String firstSurname = null;
            String secondSurname = null;
            String names2 = null;

            // One word sets nothing; two words are name and first surname; three are name, first
            // surname and second surname.
            if (wordsName.length == 2) {
                names2 = wordsName[0];
                firstSurname = wordsName[1];
            } else if (wordsName.length == 3) {
                names2 = wordsName[0];
                firstSurname = wordsName[1];
                secondSurname = wordsName[2];
            } else if (wordsName.length >= 4) {
                boolean isSurnameSet = false;
                boolean isSecondSurnameSet = false;
                String newNames2 = "";
                // Walk backwards: last word is the second surname, the one before the first surname, the rest are names
                for (int i = wordsName.length - 1; i >= 0; i--) {
                    // Words within distance 2 of NOMBRE, containing it or contained in it are
                    // skipped as label residue, so "NOMBRE MARIA JOSE GARCIA LOPEZ" yields second
                    // surname LOPEZ, first surname GARCIA and names "MARIA JOSE".
                    if (StringUtils.getLevenshteinDistance("NOMBRE", wordsName[i]) > 2 && !wordsName[i].contains("NOMBRE") && !"NOMBRE".contains(wordsName[i])) {
                        if (!isSecondSurnameSet) {
                            secondSurname = wordsName[i];
                            isSecondSurnameSet = true;
                        } else if (!isSurnameSet) {
                            firstSurname = wordsName[i];
                            isSurnameSet = true;
                        } else {
                            newNames2 = " " + wordsName[i] + newNames2;
                        }
                    }
                }
                // Drops the leading space left by the prepending; stays empty when no more than
                // two usable words were found.
                names2 = !newNames2.isEmpty() ? newNames2.substring(1) : newNames2;
            }
            // Dots are stripped from every part before it is stored.
            if (firstSurname != null) {
                firstSurname = StringCorrections.replaceNumberByLetter(firstSurname).replace(".", "");
                scannedDocument.setFirstSurname(firstSurname);
                scannedDocument.setSurname(firstSurname);
            }
            if (secondSurname != null) {
                scannedDocument.setSecondSurname(StringCorrections.replaceNumberByLetter(secondSurname).replace(".", ""));
                // Appends the second surname to the surname the document already holds, e.g.
                // GARCIA becomes "GARCIA LOPEZ".
                if (scannedDocument.getSurname() != null) {
                    scannedDocument.setSurname(scannedDocument.getSurname() + " " + scannedDocument.getSecondSurname());
                }
            }
            if (names2 != null) {
                scannedDocument.setName(StringCorrections.replaceNumberByLetter(names2).replace(".", ""));
            }
        }
    }

    private int setPredefinedNameIndex(int linesSize) {
        switch (linesSize) {
            case 4:
            case 3:
                return 2;
            case 2:
                return 1;
            case 1:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> lines = new ArrayList<String>();
        for (String line : getRawLines(documentRawData)) {
            // Runs of two or more whitespace characters other than CR and LF become one space, and
            // lines of six characters or fewer are then dropped.
            String newLine = line.replaceAll("[^\\S\\r\\n]{2,}", " ");
            if (newLine.length() > 6) {
                lines.add(newLine);
            }
        }
        return lines;
    }
}
