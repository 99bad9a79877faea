/*
 * Finds a personal number in free OCR text. getLines keeps raw lines of nine or more characters,
 * and parse examines only the first of them, and only while the helper's personal-number state is
 * not VALID.
 */
package com.renrolia.norsavio.document.esp.idcardv1.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.com.aeat.valida.Validador;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ESPIDCardV1PersonalNumberParser extends IDDocumentParser {

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> lines = new ArrayList<>();

        for (String line : getRawLines(documentRawData)) {
            if (line.length() >= 9) {
                lines.add(line);
            }
        }

        return lines;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        Validador validator = new Validador();
        IDDocumentHelper idDocumentHelper = (IDDocumentHelper) document;

        String lineToParse = null;

        if (lines.size() > 0 &&
                idDocumentHelper.getValidationPersonalNumber() != NorsaVioValidationState.VALID) {
            lineToParse = lines.get(0);
        }

        if (!idDocumentHelper.getValidationPersonalNumber()
                .equals(NorsaVioValidationState.VALID)
                && lineToParse != null) {

            // Spaces are removed so that a split number joins up. For example, 'DNI 1234 5678Z'
            // becomes 'DNI12345678Z', which matches '12345678Z'.
            lineToParse = lineToParse.replaceAll(" ", "");

            // The first run of eight digits followed by one uppercase letter is taken.
            // Validador.checkNif must return a positive value for it to be stored and marked
            // VALID. Any other result, or no match at all, marks the personal number NOT_VALID.
            Pattern pattern = Pattern.compile("\\d{8}[A-Z]");
            Matcher matcher = pattern.matcher(lineToParse);

            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();

                int validationNIF = validator.checkNif(matcher.group());

                if (validationNIF > 0 && end - start == 9) {

                    idDocumentHelper.setPersonalNumber(matcher.group());
                    idDocumentHelper.setValidationPersonalNumber(NorsaVioValidationState.VALID);

                } else {
                    idDocumentHelper.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
                }
            } else {
                idDocumentHelper.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
            }
        }
    }

}
