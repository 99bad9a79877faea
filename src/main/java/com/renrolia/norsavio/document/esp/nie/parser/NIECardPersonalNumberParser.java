/*
 * Extracts an NIE personal number from OCR lines. getLines removes spaces and hyphens from each
 * line longer than one character. parse checks the first line through PersonalNumberCorrections,
 * then rates any resulting number with the injected validation service and copies the number and
 * its state to the card's front. parse does nothing when the card already has a personal number.
 */
package com.renrolia.norsavio.document.esp.nie.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.esp.IDCardFrontIDNumberParser;
import com.renrolia.norsavio.document.esp.nie.NIECard2;
import com.renrolia.norsavio.service.PersonalNumberValidationService;
import com.renrolia.norsavio.service.esp.PersonalNumberCorrections;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NIECardPersonalNumberParser extends IDCardFrontIDNumberParser {
    /**
     * Neither constructor sets this service. It must be supplied through the setter before parse
     * finds a personal number, or the rating call fails with a NullPointerException.
     */
    private PersonalNumberValidationService personalNumberValidationService;

    public NIECardPersonalNumberParser() {
        super();
    }

    public NIECardPersonalNumberParser(IDDocumentCorrections documentCorrections) {
        super(documentCorrections);
    }

    @Override
    public List<String> getLines(DocumentRawData idNumberRawData) {
        List<String> validLines = new ArrayList<>();
        List<String> lines = getRawLines(idNumberRawData);
        for (String line : lines) {
            if (line.length() > 1) {
                line = line.replace(" ", "");
                line = line.replace("-", "");
                line = line.trim();
                validLines.add(line);
            }
        }
        return validLines;
    }

    @Override
    public void parse(List<String> lines, IDDocument idCard) {
        NIECard2 card = (NIECard2) idCard;
        if (idCard.getPersonalNumber() == null) {
            if (lines.size() >= 1) {
                String firstLine = lines.get(0);
                if(firstLine.length() >= 9){
                    // The first and last characters are cut from the number, and the last one
                    // becomes the control letter; for example, "X1234567L" yields "1234567" and
                    // "L".
                    String nie = firstLine.substring(1, firstLine.length() - 1);
                    String controlLetter = firstLine.substring(firstLine.length() - 1, firstLine.length());
                    PersonalNumberCorrections.validateNIF(card, nie, controlLetter, firstLine, true);
                }
            }

            // Only a personal number present after that step is copied to the front and rated; an
            // empty result leaves the validation states untouched.
            if (!StringUtils.isEmpty(card.getPersonalNumber())) {
                card.getFront().setPersonalNumber(card.getPersonalNumber());
                NorsaVioValidationState validationPersonalNumber = personalNumberValidationService.personalNumberIsValid(card.getPersonalNumber()) ? NorsaVioValidationState.VALID : NorsaVioValidationState.NOT_VALID;
                card.setValidationPersonalNumber(validationPersonalNumber);
                card.getFront().setValidationPersonalNumber(card.getValidationPersonalNumber());
            }
        }
    }

    public void setPersonalNumberValidationService(PersonalNumberValidationService personalNumberValidationService) {
        this.personalNumberValidationService = personalNumberValidationService;
    }


}
