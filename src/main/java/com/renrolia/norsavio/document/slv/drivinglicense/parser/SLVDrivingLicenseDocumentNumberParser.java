/*
 * Extracts the NIT document number and the vehicle licence from OCR lines of an SLVDrivingLicense.
 * getLines keeps only lines holding a run of five or more digits, hyphens or spaces. parse calls
 * setDocumentNumber first, which sets the NIT and its validation state and returns the lines it
 * did not consume; setVehicleLicense then builds the licence from those leftovers, so lines used
 * for the NIT are not read again as licence parts. Exceptions are logged, leaving whatever was
 * already set.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SLVDrivingLicenseDocumentNumberParser extends Parser {

    static final Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseDocumentNumberParser.class);

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        Pattern patternLicense = Pattern.compile("[P]*[0-9\\- ]{5,13}");
        Pattern patternNumber = Pattern.compile("[0-9\\- ]{13,17}");

        List<String> result = new ArrayList<String>();

        for(String line : getRawLines(documentRawData)) {
            // Keep lines that look like a vehicle license or a document number
            Matcher matcherLicense = patternLicense.matcher(line);
            boolean matchedLicense = matcherLicense.find();
            if (matchedLicense){
                result.add(line);
            } else {
                Matcher matcherNumber = patternNumber.matcher(line);
                boolean matchedNumber = matcherNumber.find();
                if (matchedNumber){
                    result.add(line);
                }
            }
        }

        return result;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        if (document instanceof IDDocumentHelper) {
            IDDocumentHelper idDocument = (IDDocumentHelper) document;

            try {
                if (idDocument.getDocument() instanceof SLVDrivingLicense) {
                    SLVDrivingLicense sLVDrivingLicense = (SLVDrivingLicense) idDocument.getDocument();
                    List<String> restOfLines = setDocumentNumber(lines, sLVDrivingLicense);

                    // Check for vehicle license
                    setVehicleLicense(restOfLines, sLVDrivingLicense);
                }
            } catch (Exception e) {
                LOG.error("Error parsing SLVDrivingLicenseDocumentNumberSection", e);
            }
        }
    }

    /**
     * The first line with 13 to 17 digits, hyphens or spaces gives the NIT; i is left at that
     * line's index, or at lines.size() when nothing matched, and bounds the fragment searches
     * below.
     */
    protected List<String> setDocumentNumber(List<String> lines, SLVDrivingLicense slvDrivingLicense) {
        // Indexes of lines that have already been used
        List<Integer> busyLines = new ArrayList<>();

        Pattern patternNumber = Pattern.compile("[0-9\\- ]{13,17}");

        int i = 0;
        String documentNumber = "";
        boolean perfectMatch = false;
        // find the first match
        for(; i < lines.size(); i++) {
            String line = lines.get(i);
            Matcher matcherNumber = patternNumber.matcher(line);
            boolean matched = matcherNumber.find();
            if(matched){
                busyLines.add(i);
                String partialDocument = line.substring(matcherNumber.start(), matcherNumber.end()).replaceAll("[,-./ ]", "");
                // Fourteen digits after stripping count as a complete number, for example
                // "0614-250786-101-2" becomes "06142507861012" and no fragment search follows.
                if (partialDocument.length() >= 14){
                    perfectMatch = true;
                }
                documentNumber += partialDocument;
                break;
            }
        }
        // find possible remaining lines
        if(!perfectMatch) {
            StringBuilder documentNumberBuilder = new StringBuilder();
            boolean finished = false;
            // Fragments of two characters or fewer are only marked busy, which removes them from
            // the lines handed to setVehicleLicense; their text only decides when to stop, once it
            // plus the matched digits reaches 14 characters, while the NIT stays the matched
            // digits.
            for (int j = 0; j < i && !finished; j++) {
                String line = lines.get(j);
                line = line.replaceAll("[,-./ ]", "");
                if (line.length() <= 2) {
                    busyLines.add(j);
                    documentNumberBuilder.append(line);
                }
                String value = documentNumberBuilder.toString() + documentNumber;
                if (value.length() >= 14) {
                    finished = true;
                }
            }
            if (!finished) {
                // Lines before the match did not reach 14, so the search restarts from the matched
                // line onward with an empty builder.
                documentNumberBuilder = new StringBuilder();
                for (int j = i; j < lines.size() && !finished; j++) {
                    String line = lines.get(j);
                    line = line.replaceAll("[,-./ ]", "");
                    if (line.length() <= 2) {
                        busyLines.add(j);
                        documentNumberBuilder.append(line);
                    }
                    String value = documentNumberBuilder.toString() + documentNumber;
                    if (value.length() >= 14) {
                        finished = true;
                    }
                }
            }
        }
        // Without any match the NIT is NOT_CHECKED and the input list is returned as it is, so
        // every line stays available for the licence.
        if (!documentNumber.isEmpty()) {
            slvDrivingLicense.setNit(documentNumber);
            // check NIT validation
            if (SLVIDCardUtils.isValidNITNumber(documentNumber)) {
                slvDrivingLicense.setValidationNIT(NorsaVioValidationState.VALID);
            } else {
                slvDrivingLicense.setValidationNIT(NorsaVioValidationState.NOT_VALID);
            }

            // Keeps the original order and drops every index recorded as busy.
            List<String> remainingLines = new ArrayList<>();
            for (int j = 0; j < lines.size(); j++) {
                // Check if the line has been previously used
                if (!busyLines.contains(j)) {
                    remainingLines.add(lines.get(j));
                }
            }
            return remainingLines;

        } else {
            slvDrivingLicense.setValidationNIT(NorsaVioValidationState.NOT_CHECKED);
            return lines;
        }
    }

    protected void setVehicleLicense(List<String> lines, SLVDrivingLicense slvDrivingLicense) {
        // if only one remaining line, that's the vehicleLicense
        if (lines.size() == 1){
            slvDrivingLicense.getVehicle().setLicense(lines.get(0));
        } else {
            Pattern patternLicense = Pattern.compile("[P]*[0-9\\- ]{5,13}");
            StringBuilder license = new StringBuilder();
            boolean finished = false;
            for (String line : lines) {
                Matcher matcherLicense = patternLicense.matcher(line);
                boolean matchedLicense = matcherLicense.find();

                // The first matching line supplies the main part; finished then limits the loop to
                // appending later lines shorter than three characters, which a matching line of at
                // least five characters never is.
                if (matchedLicense && !finished){
                    String value = line.substring(matcherLicense.start(), matcherLicense.end());
                    value = value.replaceAll("[,-./ ]", "");
                    // chars don't match 'P' ==> insert
                    if(value.length() > 5 && !value.contains("P")){
                        value = "P" + value;
                    }
                    license.append(value);
                    // if license is greater than the minimum we breakup
                    if (license.length() >= 11){
                        break;
                    }
                    finished = true;
                } else {
                    // after the first license part, capture values below 3 characters
                    if (finished && line.length() < 3){
                        // For example, after "P12345678" a later line "9" gives "P123456789".
                        line = line.replaceAll("[,-./ ]", "");
                        license.append(line);
                    }
                }
            }
            // reduce length (11) to the minimum if greater
            if (license.length() > 0) {
                StringBuilder finalLicense = license;
                if (license.length() > 11) {
                    // The first two characters are replaced by a single P, removing one character:
                    // "P123456789012" (13) becomes "P23456789012" (12).
                    finalLicense = new StringBuilder("P" + license.substring(2));
                }
                slvDrivingLicense.getVehicle().setLicense(finalLicense.toString());
            }
        }
    }


}
