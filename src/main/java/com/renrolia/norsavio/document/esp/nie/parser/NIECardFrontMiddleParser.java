/*
 * Reads the date of birth and the nationality from the middle front of a NIE card. These are taken
 * from the same line. parse acts while either value is not VALID. setDateOfBirth finds the first
 * line with a valid dotted or hyphenated date and stores it. From that line, the remaining text is
 * matched as a country through countryByDistance and turned into a code by the injected
 * NationalityDocumentCorrector. The nationality distance in Distances is shared, so a candidate
 * replaces the stored value only if it is strictly closer. Any exception is printed and swallowed.
 */
package com.renrolia.norsavio.document.esp.nie.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NationalityDocumentCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.esp.ESIDCardsParser;
import com.renrolia.norsavio.document.esp.nie.NIECard2;
import com.renrolia.norsavio.document.esp.nie.NIECardFront;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NIECardFrontMiddleParser extends ESIDCardsParser {
    /**
     * This must be set before a closer country match is found, because setNationality dereferences
     * it.
     */
    private NationalityDocumentCorrector nationalityDocumentCorrector;


    /**
     * Treats the first eight characters as ddMMyyyy, so "04101975" becomes "04/10/1975". It
     * returns null when the format check fails.
     */
    private String formatDate(String strDate) {
        String dateString = strDate.substring(0,2)+"/"+strDate.substring(2,4)+"/"+strDate.substring(4,8);

        if(!StringCorrections.isDateValidFormat(dateString,"dd/MM/yyyy")) {
            dateString = null;
        }

        return dateString;
    }

    @Override
    public List<String> getLines(DocumentRawData data) {
        List<String> newLines = new ArrayList<>();
        for (String line : getRawLines(data)) {
            if (line.length() > 0) {
                newLines.add(line.trim());
            }
        }
        return newLines;
    }

    public NationalityDocumentCorrector getNationalityDocumentCorrector() {
        return nationalityDocumentCorrector;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        NIECard2 card = (NIECard2) document;
        NIECardFront cardFront = card.getFront();
        NIECardFront.Distances frontDistances = cardFront.getDistances();
        try {
            if (lines.size() > 0) {
                // The search runs again when only the nationality is missing, so an already VALID
                // birth date can be rewritten by the first valid date found.
                if (!card.getValidationDateOfBirth().equals(NorsaVioValidationState.VALID) || !card.getValidationNationality().equals(NorsaVioValidationState.VALID)) {
                    setDateOfBirth(lines, card, cardFront, frontDistances);
                    // This copy happens even when no date was found.
                    card.getFront().setDateOfBirth(card.getDateOfBirth());

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setDateOfBirth(List<String> lines, NIECard2 card, NIECardFront cardFront, NIECardFront.Distances frontDistances) {
        for (String line : lines) {

            // Dates such as "04.10.1975" or "04-10-1975"
            Pattern p = Pattern.compile("[0-9]{2}[.-][0-9]{2}[.-][0-9]{4}");
            Matcher m = p.matcher(line);
            if (m.find()) {
                String dateOfBirth = line.substring(m.start(),m.end());
                String stringWithoutSpaces = dateOfBirth.replaceAll("[,-./ ]", "");
                dateOfBirth = formatDate(stringWithoutSpaces);
                // An invalid date marks a not yet valid birth date NOT_VALID and moves on to the next line.
                if(dateOfBirth==null) {
                    if (!card.getValidationDateOfBirth().equals(NorsaVioValidationState.VALID)) {
                        card.setValidationDateOfBirth(NorsaVioValidationState.NOT_VALID);
                    }
                }else {
                    // This replaces any "/15" after validation, for example "04/10/1575" becomes
                    // "04/10/1975".
                    if(dateOfBirth.contains("/15")){
                        dateOfBirth = dateOfBirth.replace("/15","/19");
                    }
                    card.setDateOfBirth(dateOfBirth);
                    card.setValidationDateOfBirth(NorsaVioValidationState.VALID);
                    // The nationality is looked for only on the line that held the accepted date.
                    if (!card.getValidationNationality().equals(NorsaVioValidationState.VALID)) {
                        setNationality(line, cardFront, frontDistances);
                        card.getFront().setNationality(cardFront.getNationality());
                    }
                    // The loop stops at the first valid date, whether or not the nationality
                    // improved.
                    break;
                }
            }
        }
    }

    /**
     * All date-shaped text is removed, so "ITALIA 04.10.1975" leaves "ITALIA". Nothing happens
     * when the stored distance is already 0. Only an exact match (distance 0) marks the front's
     * nationality VALID. The card's own nationality state is not changed here.
     */
    private void setNationality(String line, NIECardFront cardFront, NIECardFront.Distances frontDistances) {
        int distanceNationality = frontDistances.getDistanceNationality();

        String country = line.replaceAll("[0-9]{2}[.-][0-9]{2}[.-][0-9]{4}","").trim();
        if (distanceNationality != 0) {
            LevenshteinResult lr = getIdCardsCorrections().countryByDistance(country);
            if (lr.getDistance() < distanceNationality) {
                // The front stores the code that the corrector derives from the matched country
                // name, not the raw text.
                cardFront.setNationality(nationalityDocumentCorrector.parseNationalityCode(lr.getResult()));
                distanceNationality = lr.getDistance();
                frontDistances.setDistanceNationality(distanceNationality);
                if (distanceNationality == 0) {
                    cardFront.setValidationNationality(NorsaVioValidationState.VALID);
                }
            }
        }
    }


    public void setNationalityDocumentCorrector(NationalityDocumentCorrector nationalityDocumentCorrector) {
        this.nationalityDocumentCorrector = nationalityDocumentCorrector;
    }

    public NIECardFrontMiddleParser() {
    }

    /**
     * setNationality reaches the country list through getIdCardsCorrections, which this
     * constructor supplies to the superclass.
     */
    public NIECardFrontMiddleParser(IDDocumentCorrections idCardsCorrections) {
        super(idCardsCorrections);
    }
}
