/*
 * Reads the expiry date, province and city from the lower front of a NIE card and writes each into
 * both the NIECard2 and its front. parse retries the expiry date only while it is not VALID. It
 * retries region and city only while their stored Levenshtein distance is non-zero. A new
 * candidate wins only if its distance is strictly smaller, and the winning text and distance go
 * back into the shared Distances so later passes compare against them. Region runs before city
 * because the city lookup is narrowed by the front's region. Any exception is printed and
 * swallowed.
 */
package com.renrolia.norsavio.document.esp.nie.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.esp.ESIDCardsParser;
import com.renrolia.norsavio.document.esp.nie.NIECard2;
import com.renrolia.norsavio.document.esp.nie.NIECardFront;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NIECardFrontBottomParser extends ESIDCardsParser {

    /**
     * Treats the first eight characters as ddMMyyyy, so "04101975" becomes "04/10/1975". It
     * returns null when isDateValidFormat rejects the result. Input shorter than eight characters
     * throws, which parse catches.
     */
    protected String formatDate(String strDate) {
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
            // The length is checked before trimming, so a whitespace-only line is kept as an empty
            // string.
            if (line.length() > 0) {
                newLines.add(line.trim());
            }
        }
        return newLines;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        NIECard2 card = (NIECard2) document;
        NIECardFront cardFront = card.getFront();
        NIECardFront.Distances frontDistances = cardFront.getDistances();
        try {
            if (lines.size() > 0) {
                if (!card.getValidationDateOfExpiry().equals(NorsaVioValidationState.VALID)) {
                    setDateOfExpiry(lines, card);
                    // This copy runs even when no line held a date, so the front then receives
                    // whatever the card already holds.
                    card.getFront().setDateOfExpiry(card.getDateOfExpiry());
                }
                int distanceProvince = frontDistances.getDistanceRegion();
                // A distance of 0 means an exact match is already stored, so the lines are not
                // searched again.
                if (distanceProvince != 0) {
                    setRegion(lines, cardFront, distanceProvince, frontDistances, card);
                }
                int distanceCity = frontDistances.getDistanceCity();
                if (distanceCity != 0) {
                    setCity(lines, cardFront, distanceCity, frontDistances, card);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A line containing "LOCAL" has it removed, and the rest is matched against the cities of the
     * front's region. Otherwise, a line whose first five characters are within edit distance 3 of
     * "LOCAL" is treated as a misread label. For example, "L0CAI MADRID" has a prefix at distance
     * 2, so "MADRID" is looked up. The loop stops at the first line whose candidate beats the
     * current distance.
     */
    protected void setCity(List<String> lines, NIECardFront cardFront, int distanceCity, NIECardFront.Distances frontDistances, NIECard2 card) {
        for (String line : lines) {
            Pattern pattern = Pattern.compile("LOCAL");
            Matcher matcher = pattern.matcher(line);
            if (matcher.find()) {
                String city = line.replaceAll("LOCAL","").trim();
                LevenshteinResult lr = getIdCardsCorrections().cityByDistance(city, cardFront.getRegion());
                if (lr.getDistance() < distanceCity) {
                    card.getFront().setCity(lr.getResult());
                    // distanceCity is only a local copy, so the improvement survives the call only
                    // through frontDistances.
                    distanceCity = lr.getDistance();
                    frontDistances.setCity(lr.getResult());
                    frontDistances.setDistanceCity(distanceCity);
                    break;
                }
            }else if (line.length() >= 5){
                String substring = line.substring(0, 5);
                int localDistance = StringUtils.getLevenshteinDistance(substring,"LOCAL");
                if (localDistance <= 3) {
                    // The prefix is matched literally, and every occurrence of it is
                    // removed from the line.
                    String city = line.replaceAll(Pattern.quote(substring),"").trim();
                    LevenshteinResult lr = getIdCardsCorrections().cityByDistance(city, cardFront.getRegion());
                    if (lr.getDistance() < distanceCity) {
                        card.getFront().setCity(lr.getResult());
                        distanceCity = lr.getDistance();
                        frontDistances.setCity(lr.getResult());
                        frontDistances.setDistanceCity(distanceCity);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The pattern accepts mixed separators, such as "04.10-1975". An invalid date marks the expiry
     * NOT_VALID and moves on to the next line. The first valid date stops the loop. If no line has
     * a date shape, the state is left unchanged.
     */
    protected void setDateOfExpiry(List<String> lines, NIECard2 card) {
        for (String line : lines) {

            // Dates such as "04.10.1975" or "04-10-1975"
            Pattern p = Pattern.compile("[0-9]{2}[.-][0-9]{2}[.-][0-9]{4}");
            Matcher m = p.matcher(line);
            if (m.find()) {
                String dateOfExpiry = line.substring(m.start(),m.end());
                String stringWithoutSpaces = dateOfExpiry.replaceAll("[,-./ ]", "");
                dateOfExpiry = formatDate(stringWithoutSpaces);
                if(dateOfExpiry==null) {
                    card.setValidationDateOfExpiry(NorsaVioValidationState.NOT_VALID);
                }else {
                    // This replaces any "/15" in the already validated string, for example
                    // "04/10/1575" becomes "04/10/1975". The new value is not checked again.
                    if(dateOfExpiry.contains("/15")){
                        dateOfExpiry = dateOfExpiry.replace("/15","/19");
                    }
                    card.setDateOfExpiry(dateOfExpiry);
                    card.setValidationDateOfExpiry(NorsaVioValidationState.VALID);
                    break;
                }
            }
        }
    }

    /**
     * This works the same way as setCity, but with the label "PROV", a four-character prefix
     * within edit distance 2, and "IXESP" also removed. For example, "PR0V MADRID IXESP" gives
     * "MADRID", which is then matched against the known regions.
     */
    protected void setRegion(List<String> lines, NIECardFront cardFront, int distanceProvince, NIECardFront.Distances frontDistances, NIECard2 card) {
        for (String line : lines) {
            Pattern patt = Pattern.compile("PROV");
            Matcher matcher = patt.matcher(line);
            if (matcher.find()) {
                String province = line.replaceAll("PROV","").trim().replaceAll("IXESP","").trim();
                LevenshteinResult lr = getIdCardsCorrections().regionByDistance(province);
                if (lr.getDistance() < distanceProvince) {
                    card.getFront().setRegion(lr.getResult());
                    distanceProvince = lr.getDistance();
                    frontDistances.setRegion(lr.getResult());
                    frontDistances.setDistanceRegion(distanceProvince);
                    break;
                }
            }else if (line.length() >= 4){
                String substring = line.substring(0, 4);
                int provDistance = StringUtils.getLevenshteinDistance(substring,"PROV");
                if (provDistance <= 2) {
                    // The prefix is quoted so that any regex characters a misread prefix contains
                    // are matched literally.
                    String province = line.replaceAll(Pattern.quote(substring),"").trim().replaceAll("IXESP","").trim();
                    LevenshteinResult lr = getIdCardsCorrections().regionByDistance(province);
                    if (lr.getDistance() < distanceProvince) {
                        card.getFront().setRegion(lr.getResult());
                        distanceProvince = lr.getDistance();
                        frontDistances.setRegion(lr.getResult());
                        frontDistances.setDistanceRegion(distanceProvince);
                        break;
                    }
                }
            }
        }
    }

    public NIECardFrontBottomParser () {
    }

    /**
     * setRegion and setCity reach the region and city lists through getIdCardsCorrections.
     */
    public NIECardFrontBottomParser(IDDocumentCorrections idCardsCorrections) {
        super(idCardsCorrections);
    }
}
