/*
 * Finds the personal number in text lines and stores it, with a validity state from
 * PersonalNumberValidationService, on the helper and its document. A strict pattern pass runs
 * first and stops at the first match. Only when it finds nothing does a looser pass treat every
 * nine-character line or word as a candidate and correct its characters by position.
 * setPersonalNumber does all the writes, so each candidate overwrites the previous one. The
 * validation service must be injected through its setter before parse is called.
 */
package com.renrolia.norsavio.document.esp.idcardtie.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.service.PersonalNumberValidationService;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringCorrections;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ESPIDCardTIEPersonalNumberParser extends IDDocumentParser {

    final static Logger LOG = LoggerFactory.getLogger(ESPIDCardTIEPersonalNumberParser.class);

    private PersonalNumberValidationService personalNumberValidationService;

    @Override
    public void parse(List<String> lines, IDDocument idDocument) {
        try {
            IDDocumentHelper documentHelper = (IDDocumentHelper) idDocument;
            String resultStr = "";
            boolean redAviadasNumber = false;
            // The pattern is a letter, seven digits, a hyphen or space, then a letter, for example
            // "X1234567-L", which the separator strip reduces to "X1234567L".
            Pattern pattern = Pattern.compile("[A-Z][0-9]{7}[- ][A-Z]");
            for (String line : lines) {
                Matcher matcher = pattern.matcher(line);
                if (matcher.find()) {
                    redAviadasNumber = true;
                    line = line.substring(matcher.start(), matcher.end());
                    resultStr = line.replaceAll("[,-./ ]", "");
                    setPersonalNumber(documentHelper, resultStr);
                    break;
                }
            }
            // This fallback never breaks, so the last nine-character candidate, in line order and
            // then word order, is the one left stored.
            if (!redAviadasNumber) {
                for (String line : lines) {
                    if (line.length() == 9) {
                        // The first and last characters go through replaceNumberByLetter, and the
                        // seven characters between them go through replaceLetterByNumber.
                        resultStr = StringCorrections.replaceNumberByLetter(line.substring(0, 1)) +
                                StringCorrections.replaceLetterByNumber(line.substring(1, line.length() - 1)) +
                                StringCorrections.replaceNumberByLetter(line.substring(line.length() - 1));
                        setPersonalNumber(documentHelper, resultStr);
                    } else if (line.length() > 9) {
                        // Longer lines are split on commas, hyphens, dots, slashes and spaces, and
                        // each nine-character piece becomes a candidate.
                        String[] words = line.split("[,-./ ]");
                        for (String word : words) {
                            if (word.length() == 9) {
                                resultStr = StringCorrections.replaceNumberByLetter(word.substring(0, 1)) +
                                        StringCorrections.replaceLetterByNumber(word.substring(1, word.length() - 1)) +
                                        StringCorrections.replaceNumberByLetter(word.substring(word.length() - 1));
                                setPersonalNumber(documentHelper, resultStr);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOG.debug("Error parsing ESPIDCardTIEPersonalNumberSection: " + e.getMessage());
        }
    }

    /**
     * Writes the number to the helper, copies it to the wrapped document, then validates it and
     * copies the state. With no service set, the call throws after the number is stored, and parse
     * only logs this at debug level.
     */
    private void setPersonalNumber(IDDocumentHelper documentHelper, String resultStr){
        documentHelper.setPersonalNumber(resultStr);
        documentHelper.getDocument().setPersonalNumber(documentHelper.getPersonalNumber());
        documentHelper.setValidationPersonalNumber(personalNumberValidationService.personalNumberIsValid(resultStr) ? NorsaVioValidationState.VALID : NorsaVioValidationState.NOT_VALID);
        documentHelper.getDocument().setValidationPersonalNumber(documentHelper.getValidationPersonalNumber());
    }

    public void setPersonalNumberValidationService(PersonalNumberValidationService personalNumberValidationService) {
        this.personalNumberValidationService = personalNumberValidationService;
    }
}
