/*
 * Extracts a number made of eight digits and one letter from mostly numeric lines and records
 * whether it passes the Validador check. getLines keeps candidate lines with their spaces removed.
 * parse then takes the first line that contains the pattern and stores the number and a validation
 * state on the helper. A number already marked VALID stops any further work.
 */
package com.renrolia.norsavio.document.esp.idcardv3.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.com.aeat.valida.Validador;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ESPIDCardV3PersonalNumberParser extends IDDocumentParser {

    @Override
    public List<String> getLines(DocumentRawData rawData) {
        List<String> lines = super.getRawLines(rawData);
        List<String> linesFiltered = new ArrayList<>();
        for (String line : lines) {
            // The length test still counts spaces, which are removed only afterwards: '1234 5678
            // Z' (11 characters, 1 letter) is kept as '12345678Z'.
            if (line.length() >= 9 && StringUtils.getNumberOfLetters(line) < line.length() / 2) {
                linesFiltered.add(line.replaceAll(" ", ""));
            }
        }
        return linesFiltered;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        Validador validador = new Validador();
        IDDocumentHelper helper = (IDDocumentHelper) document;
        if (lines.size() <= 0 || helper.getValidationPersonalNumber() == NorsaVioValidationState.VALID) {
            return;
        }

        for (String line : lines) {
            if (helper.getValidationPersonalNumber().equals(NorsaVioValidationState.VALID) || line == null) {
                continue;
            } else {
                if (line.length() == 9) {
                    // A line of exactly nine characters is read as eight digits plus a letter, so
                    // the first eight characters go through replaceLetterByNumber and the last
                    // through replaceNumberByLetter.
                    String dniDni = StringCorrections.replaceLetterByNumber(line.substring(0, 8)) + StringCorrections.replaceNumberByLetter(line.substring(8, 9));
                    line = dniDni;
                }
                Matcher matcher = Pattern.compile("\\d{8}[A-Z]").matcher(line);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    // A positive checkNif result marks the number VALID and ends parsing.
                    if (validador.checkNif(matcher.group()) > 0 && end - start == 9) {
                        helper.setPersonalNumber(matcher.group());
                        helper.setValidationPersonalNumber(NorsaVioValidationState.VALID);
                        return;
                    } else {
                        // A match that fails the check is still stored, and parsing ends on this
                        // line either way, so later lines are never tried.
                        helper.setPersonalNumber(matcher.group());
                    }

                    if(matcher.group().equals("99999999R")) {
                        helper.setValidationPersonalNumber(NorsaVioValidationState.VALID);
                    } else {
                        helper.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
                    }
                    return;

                }
            }
        }
    }

}
