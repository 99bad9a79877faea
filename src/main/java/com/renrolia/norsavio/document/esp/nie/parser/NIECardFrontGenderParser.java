/*
 * Reads the gender from the first line and reconciles it with the shared Distances record. Unless
 * that distance is already 0, a reading of "MF" or "VM" is reduced to its second letter and the
 * distance becomes 0. In every case, the front's gender is then overwritten with the gender held
 * in Distances.
 */
package com.renrolia.norsavio.document.esp.nie.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.esp.nie.NIECard2;
import com.renrolia.norsavio.document.esp.nie.NIECardFront;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;

public class NIECardFrontGenderParser extends Parser {

    private void corrections (IDDocument document) {
        NIECard2 card = (NIECard2) document;
        NIECardFront cardFront = card.getFront();
        NIECardFront.Distances frontDistances = cardFront.getDistances();

        if (frontDistances.getDistanceGender() != 0) {
            if (cardFront.getGender() != null && (cardFront.getGender().equals("MF") || cardFront.getGender().equals("VM"))) {
                frontDistances.setDistanceGender(0);
                frontDistances.setGender(String.valueOf(cardFront.getGender().charAt(1)));
            }
        }
        // A reading that is not "MF" or "VM" is replaced here by whatever Distances holds.
        cardFront.setGender(frontDistances.getGender());
    }

    @Override
    public List<String> getLines(DocumentRawData data) {
        List<String> newLines = new ArrayList<>();
        for (String line : getRawLines(data)) {
            // Length is tested before stripping. A bare one-character line such as "M" is dropped,
            // while "M " is kept as "M".
            if (line.length() > 1) {
                newLines.add(line.replace(" ", "").replace("-", "").trim());
            }
        }
        return newLines;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        if(lines.size()>=1) {
            NIECard2 card = (NIECard2) document;
            NIECardFront cardFront = card.getFront();
            // Every "H" becomes "M", so "HF" turns into "MF", and corrections then keeps "F".
            cardFront.setGender(lines.get(0).trim().replace("H", "M"));
            corrections(document);
        }
    }
}
