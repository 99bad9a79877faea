/*
 * Reads the personal number from the first line on the card front, with spaces and hyphens
 * removed. This runs only while the ID-number distance in Distances is non-zero and the line has
 * at least nine characters. The line is split into a body and a final key character, which
 * validateNIF uses to fill the card's personal number. A non-empty number is then checked by the
 * injected PersonalNumberValidationService. The distance becomes 0 when the number is valid and
 * 100 otherwise, so a valid result stops later passes.
 */
package com.renrolia.norsavio.document.esp.nie.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.esp.IDCardFrontIDNumberParser;
import com.renrolia.norsavio.document.esp.nie.NIECard2;
import com.renrolia.norsavio.document.esp.nie.NIECardFront;
import com.renrolia.norsavio.service.PersonalNumberValidationService;
import com.renrolia.norsavio.service.esp.PersonalNumberCorrections;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NIECardFrontIDNumberParser extends IDCardFrontIDNumberParser {

    /**
     * This must be set through its setter before parse produces a non-empty number, because it is
     * dereferenced there.
     */
    private PersonalNumberValidationService personalNumberValidationService;

    @Override
    public List<String> getLines(DocumentRawData data) {
        List<String> newLines = new ArrayList<>();
        for (String line : getRawLines(data)) {
            if (line.length() > 1) {
                newLines.add(line.replace(" ", "").replace("-", "").trim());
            }
        }
        return newLines;
    }
    public PersonalNumberValidationService getPersonalNumberValidationService() {
        return personalNumberValidationService;
    }

    @Override
    public void parse(List<String> lines, IDDocument document)
    {
        NIECard2 card = ((NIECard2) document);
        NIECardFront cardFront = card.getFront();
        NIECardFront.Distances frontDistances = cardFront.getDistances();
        int distancePersonalNumber = frontDistances.getDistanceIDNumber();

        if (distancePersonalNumber!= 0 && lines.size()>= 1){
            String line = lines.get(0);
            if(line.length()>= 9) {
                // The first and last characters are left out of the body. For example, "X1234567L"
                // gives the body "1234567" and the key "L".
                String personalNumber = line.substring(1, line.length()-1);
                String key = line.substring(line.length()-1, line.length());

                PersonalNumberCorrections.validateNIF(card, personalNumber,key,line,true);

                // This is stored even when validateNIF leaves the number empty.
                frontDistances.setIdNumber(card.getPersonalNumber());
                if (!StringUtils.isEmpty(card.getPersonalNumber())) {
                    cardFront.setPersonalNumber(card.getPersonalNumber());
                    NorsaVioValidationState validationState = personalNumberValidationService.personalNumberIsValid(card.getPersonalNumber()) ?
                            NorsaVioValidationState.VALID : NorsaVioValidationState.NOT_VALID;
                    card.setValidationPersonalNumber(validationState);
                    cardFront.setValidationPersonalNumber(card.getValidationPersonalNumber());
                }
                // When the number is empty, the validation is not recomputed, so any state the
                // card already holds decides the distance.
                if (card.getValidationPersonalNumber() == NorsaVioValidationState.VALID) {
                    frontDistances.setDistanceIDNumber(0);
                }else{
                    frontDistances.setDistanceIDNumber(100);
                }
            }

        }
        // This runs even when the block above is skipped, so the front always ends with the number
        // held in Distances.
        card.getFront().setPersonalNumber(card.getFront().getDistances().getIdNumber());
    }

    public void setPersonalNumberValidationService(PersonalNumberValidationService personalNumberValidationService) {
        this.personalNumberValidationService = personalNumberValidationService;
    }

    public NIECardFrontIDNumberParser() {
    }

    public NIECardFrontIDNumberParser( IDDocumentCorrections idCardsCorrections) {
        super(idCardsCorrections);
    }
}
