/*
 * Fills the vehicle capacity, year and colour of an SLVDrivingLicense from OCR lines, touching
 * only fields that are still null. parse runs the three setters in a fixed order because they
 * share two fields: setVehicleCapacity records the index of the line above the capacity match,
 * setVehicleYear sets equalPositions when its first three- or four-digit run sits on that capacity
 * line, and setVehicleColour uses both only when no COLOR label is found. If capacity is already
 * set, posibleColourIndex stays -1 and that fallback cannot fire.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SLVDrivingLicenseColourParser extends Parser {

    static final Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseColourParser.class);
    /**
     * Written by setVehicleCapacity (line above the capacity, may be -1) and by setVehicleYear;
     * both are reset when parse starts, so values from an earlier document are not kept.
     */
    private int posibleColourIndex = 0;
    /**
     * True only when the year's line index minus one equals posibleColourIndex, that is, when the
     * year was read from the capacity line itself.
     */
    private boolean equalPositions = false;

    private void setVehicleCapacity(List<String> lines, SLVDrivingLicense slvDrivingLicense) {
        // One digit-like character (0-9 or O, D, U, I, S), optional dot, comma, hyphen or space
        // separators, one or two more such characters, then ASS (with 4/5 variants) or TON (with
        // 0/O/D/U variants); for example "05ASS" and "2.5TON" both match.
        Pattern pattern = Pattern.compile("[0-9ODUIS]{1}[\\.,\\- ]*[0-9ODUIS]{1,2}((A|4)(S|5)(S|5)|T(0|O|D|U)N)");
        // Stops the search once the capacity has been found
        boolean finished = false;

        for (int i = 0; i < lines.size() && !finished;){
            String linei = lines.get(i);
            if(!SLVIDCardUtils.isSLVDrivingLicenseLabel(linei)){
                Matcher matcher = pattern.matcher(linei);
                boolean result = matcher.find();

                if (result){
                    // set as possible colour index the previous line of capacity
                    posibleColourIndex = i - 1;
                    finished = true;
                    String capacity = linei.substring(matcher.start(), matcher.end());
                    // Only an ASS-style suffix at the end is removed, so "05ASS" is stored as "05"
                    // while "2.5TON" keeps its unit.
                    capacity = capacity.replaceFirst("(A|4)(S|5)(S|5)$", "");
                    slvDrivingLicense.getVehicle().setCapacity(capacity);
                }
            }
            i++;
        }
    }

    private void setVehicleColour(List<String> lines, SLVDrivingLicense slvDrivingLicense) {
        // A COLOR label line gives the line above it as the colour; if that line is missing or is
        // a label, the window check below still runs on the same line.
        boolean valueFound = false;
        for (int i = 0; i < lines.size(); i++) {
            // The class ",-." is a range covering comma, hyphen and dot, so comma, hyphen, dot,
            // slash and space are all removed before comparing.
            String linei = lines.get(i).replaceAll("[,-./ ]", "");
            if(StringUtils.getLevenshteinDistance(linei, "COLOR") <= 2 || linei.contains("COLOR")) {
                // if previous line exists and is not a label
                if (i - 1 >= 0){
                    if(!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(i-1))){
                        slvDrivingLicense.getVehicle().setColour(lines.get(i-1));
                        valueFound = true;
                        break;
                    }
                }
            }

            char[] letters = linei.toCharArray();
            for(int j = 0; j < letters.length; j++) {
                if (j < linei.length() && j+5 < linei.length()){
                    // A six-character window against the five-letter word means distance 1 is
                    // COLOR with one character added, as in "COLORS"; lines under six characters
                    // never reach this check.
                    int distance = StringUtils.getLevenshteinDistance(linei.substring(j, j+6), "COLOR");
                    // Matches a word similar to COLOR
                    if(distance <= 1) {
                        // if previous line exists and is not a label
                        if (i - 1 >= 0){
                            if(!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(i-1))){
                                slvDrivingLicense.getVehicle().setColour(lines.get(i-1));
                                valueFound = true;
                                // This only leaves the window loop; the valueFound check below
                                // ends the line loop.
                                break;
                            }
                        }
                    }
                }
            }
            if(valueFound){
                // If we found the value it stops searching
                break;
            }
        }

        // If not colour found but parser has detected it (posibleColourIndex)
        if(!valueFound && equalPositions) {
            // posibleColourIndex is -1 when the capacity sat on the first line or was never
            // searched, so this range test is required.
            if (posibleColourIndex >= 0 && posibleColourIndex < lines.size()) {
                String posibleColour = lines.get(posibleColourIndex);
                if(!SLVIDCardUtils.isSLVDrivingLicenseLabel(posibleColour)){
                    slvDrivingLicense.getVehicle().setColour(lines.get(posibleColourIndex));
                }
            }
        }
    }

    private void setVehicleYear(List<String> lines, SLVDrivingLicense slvDrivingLicense) {
        // The first line with three or four consecutive digits supplies the year, label or not;
        // greedy matching takes four when present, so "12345" yields "1234".
        Pattern pattern = Pattern.compile("[0-9]{3,4}");
        for (int i = 0; i < lines.size();){
            String linei = lines.get(i);
            Matcher matcher = pattern.matcher(linei);

            if (matcher.find()){
                // If index coincides with the previous line of possible capacity position
                if(i-1 == posibleColourIndex) {
                    equalPositions = true;
                }

                String year = linei.substring(matcher.start(), matcher.end());
                slvDrivingLicense.getVehicle().setYear(year);
                break;
            }
            i++;
        }
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> result = new ArrayList<String>();

        for(String line : getRawLines(documentRawData)) {
            // Skip lines with too few characters once separators are removed
            if(!line.isEmpty() && line.replaceAll("[,-./ ]", "").length() > 4){
                result.add(line);
            }
        }

        return result;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        // Reset before anything else so state from a previously parsed document cannot trigger the
        // colour fallback.
        posibleColourIndex = -1;
        equalPositions = false;

        if (document instanceof IDDocumentHelper) {
            IDDocumentHelper idDocument = (IDDocumentHelper) document;

            try {
                if (idDocument.getDocument() instanceof SLVDrivingLicense) {
                    SLVDrivingLicense sLVDrivingLicense = (SLVDrivingLicense) idDocument.getDocument();

                    // If vehicle capacity doesn't exists
                    if(sLVDrivingLicense.getVehicle().getCapacity() == null) {
                        setVehicleCapacity(lines, sLVDrivingLicense);
                    }

                    // If vehicle year doesn't exists
                    if(sLVDrivingLicense.getVehicle().getYear() == null) {
                        setVehicleYear(lines, sLVDrivingLicense);
                    }

                    // If vehicle colour doesn't exists
                    if(sLVDrivingLicense.getVehicle().getColour() == null) {
                        setVehicleColour(lines, sLVDrivingLicense);
                    }
                }
            } catch (Exception e) {
                // The exception is logged and swallowed; fields set before the failure remain on
                // the licence.
                LOG.error("Error parsing SLVDrivingLicenseMiddleBottomSection", e);
            }
        }
    }

}
