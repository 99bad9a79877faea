/*
 * Reads the surname and given names from the front of the card. getLines collapses runs of spaces
 * and drops lines shorter than 3 characters. parse finds the value lines by fuzzy-matching label
 * words and falls back to fixed positions. The chosen text goes through the NameSurnameCorrector,
 * and the results are copied onto the POLIDCard with a name/surname validation state. parse keeps
 * an iteration counter on the helper. On the first pass it moves names already present into the
 * Back* slots, so front readings start empty.
 */
package com.renrolia.norsavio.document.pol.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.pol.POLIDCard;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class POLIDCardFrontNameParser extends Parser {
    /**
     * The field is set by the one-argument constructor or the setter. parse calls it for every
     * document through mergeSurnames, so it must be set before parse runs.
     */
    private NameSurnameCorrector nameSurnameCorrector;

    /**
     * Only non-null helper values are copied, so a value already on the POLIDCard is kept when
     * this pass found nothing.
     */
    private void fillNameSectionFields(final IDDocumentHelper documentHelper) {
        final POLIDCard document = (POLIDCard) documentHelper.getDocument();

        if (documentHelper.getFirstSurname() != null) {
            document.setFirstSurname(documentHelper.getFirstSurname());
        }

        if (documentHelper.getSurname() != null) {
            document.setSurname(documentHelper.getSurname());
        }

        if (documentHelper.getName() != null) {
            document.setName(documentHelper.getName());
        }
    }

    /**
     * Returns null for null input. For example, "ABCD E FG" becomes "ABCD FG", and input made only
     * of one-letter words gives an empty string.
     */
    private String removeShortWords(String inputText)
    {
        String result = null;
        String processedText = "";
        if (inputText != null)
        {
            String[] words = inputText.split(" ");
            for (int i = 0; i < words.length; i++)
            {
                if (words[i].length() > 1)
                {
                    processedText += words[i] + " ";
                }
            }
            result = processedText.trim();
        }
        return result;
    }

    /**
     * If the result of the OCR process coincides with the
     * algorithmic analysis result of the Name and Surname sections,
     * and has no errors according to the reference values,
     * this section is considered as valid.
     * @param document
     */
    private void validateNameSurname(final IDDocumentHelper document)
    {
        String name = document.getName();
        String firstSurname = document.getFirstSurname();
        if (name != null && document.getDistances().getNameDistance() == 0 &&
                firstSurname != null && document.getDistances().getFirstSurnameDistance() == 0)
        {
            document.setValidationNameSurname(NorsaVioValidationState.VALID);
        } else
        {
            document.setValidationNameSurname(NorsaVioValidationState.NOT_CHECKED);
        }
    }

    private String correctLines(String lineText)
    {
        // Replaces each run of two or more whitespace characters other than CR and LF with one
        // space. For example, "AB   CD" becomes "AB CD", while a single tab is kept.
        return lineText.replaceAll("[^\\S\\r\\n]{2,}", " ");
    }

    public POLIDCardFrontNameParser()
    {
 
    }

    public POLIDCardFrontNameParser(final NameSurnameCorrector nameSurnameCorrector)
    {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    @Override
    public List<String> getLines(DocumentRawData rawData)
    {
        List<String> inputLines;
        List<String> outputLines = new ArrayList<String>();

        String subLine;
        String subNewLine;
        inputLines = getRawLines(rawData);
        for (int i = 0; i < inputLines.size(); i++) {
            subLine = inputLines.get(i);
            subNewLine = correctLines(subLine);
            // Lines are filtered after the collapse, so a line of spaces around two letters is
            // dropped.
            if (subNewLine.length() >= 3) {
                outputLines.add(subNewLine);
            }
        }
        return outputLines;
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return this.nameSurnameCorrector;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        IDDocumentHelper documentHelper = (IDDocumentHelper) document;
        String firstSurname = null;
        String name = null;

        // The counter lives on the helper, so each call to parse advances it. The moves below
        // happen only when the advanced value is 1.
        int iteration = (documentHelper.getIterationNumber()+1);
        documentHelper.setIterationNumber(iteration);

        // A value is moved only if its Back* slot is still empty. This keeps a value stored
        // earlier from being overwritten and clears the current slot for front results.
        if (documentHelper.getName() != null && documentHelper.getBackName() == null && iteration == 1)
        {
            documentHelper.setBackName(documentHelper.getName());
            documentHelper.setName(null);
        }

        if (documentHelper.getSurname() != null && documentHelper.getBackSurname() == null && iteration == 1)
        {
            documentHelper.setBackSurname(documentHelper.getSurname());
            documentHelper.setSurname(null);
        }

        if (documentHelper.getFirstSurname() != null && documentHelper.getBackFirstSurname() == null && iteration == 1)
        {
            documentHelper.setBackFirstSurname(documentHelper.getFirstSurname());
            documentHelper.setFirstSurname(null);
        }

        if (documentHelper.getSecondSurname() != null && documentHelper.getBackSecondSurname() == null && iteration == 1)
        {
            documentHelper.setBackSecondSurname(documentHelper.getSecondSurname());
            documentHelper.setSecondSurname(null);
        }

        if (lines.size() > 0) {
            boolean firstSurnameFound = false;
            boolean nameSurnameFound = false;
            // The loop stops one line early so that lines.get(i + 1) always exists. The value is
            // taken from the line below its label.
            for (int i = 0; i < lines.size()-1; i++) {
                String[] linesWords = lines.get(i).split(" ");

                for (int j = 0; j < linesWords.length; j++) {
                    // Buscamos la fila del Nombre y el Apellido
                    if (firstSurname == null && ((StringUtils.getLevenshteinDistance("NAZWISKO", linesWords[j].toUpperCase()) <= 2) || (StringUtils.getLevenshteinDistance("SURNAME", linesWords[j].toUpperCase()) <= 2)) ) {
                        firstSurname = lines.get(i + 1);
                        firstSurnameFound = true;
                        break;
                    }
                    if (name == null && ((StringUtils.getLevenshteinDistance("IMIONA", linesWords[j].toUpperCase()) <= 2) || (StringUtils.getLevenshteinDistance("GIVEN", linesWords[j].toUpperCase()) <= 2) || (StringUtils.getLevenshteinDistance("NAMES", linesWords[j].toUpperCase()) <= 2)) ) {
                        name = lines.get(i + 1);
                        nameSurnameFound = true;
                        break;
                    }

                    if (firstSurnameFound && nameSurnameFound) break;
                }

                if (firstSurnameFound && nameSurnameFound) break;
            }
        }


        // The fallback treats the third line as the surname when there are 3 to 6 lines. It takes
        // the last line as the name when there are 4 to 6 lines. With 3 lines the name stays null,
        // and with other counts both stay null.
        if (firstSurname == null) {
            if (lines.size() == 3) {
                firstSurname = lines.get(2);
            } else if (lines.size() == 4) {
                firstSurname = lines.get(2);
            } else if (lines.size() == 5) {
                firstSurname = lines.get(2);
            } else if (lines.size() == 6) {
                firstSurname = lines.get(2);
            }
        }
        if (name == null) {
            if (lines.size() == 4) {
                name = lines.get(3);
            } else if (lines.size() == 5) {
                name = lines.get(4);
            } else if (lines.size() == 6) {
                name = lines.get(5);
            }
        }

        documentHelper.setNationality("POL");
        if (documentHelper.getDistances().getFirstSurnameDistance() != 0 && firstSurname != null)
        {
            // The correction tolerance is 30% of the length, rounded down. A 10-character surname
            // allows 3 edits, and one of 3 characters allows none.
            final int distance = (int) Math.floor(firstSurname.length() * 0.30);
            nameSurnameCorrector.firstNameCorrections(documentHelper, firstSurname, distance);
        }
        // This runs even when no correction was attempted, so the full surname is rebuilt from
        // whatever parts the helper holds.
        nameSurnameCorrector.mergeSurnames(documentHelper);

        if (documentHelper.getDistances().getNameDistance() != 0 && name != null)
        {
            // One-letter words are removed before the tolerance is measured. For example, "ABCDEFG
            // X" becomes "ABCDEFG", whose 7 characters give a tolerance of 2.
            final String spaceSeparatedNoShortWords = removeShortWords(name);
            final int distance = (int) Math.floor(spaceSeparatedNoShortWords.length() * 0.30);
            nameSurnameCorrector.nameCorrection(documentHelper,
                    spaceSeparatedNoShortWords, distance, true, false);
        }
        // The fields are filled after the corrections so the card receives corrected values.
        // Validation then reads the final distances.
        fillNameSectionFields(documentHelper);
        validateNameSurname(documentHelper);
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

}
