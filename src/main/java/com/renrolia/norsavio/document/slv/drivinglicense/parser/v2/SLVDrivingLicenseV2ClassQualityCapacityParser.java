/*
 * Fills the vehicle's class, quality and capacity from a section's lines, each only if the licence
 * does not already have a value for it. The class is the closest known class from the corrections
 * service, found anywhere in the lines, or else the row after a "CLASE" label. Quality is the row
 * after "CALIDAD", snapped to "PROPIEDAD" when it is close. Capacity is the first text in the
 * lines that looks like a number followed by an "ASS" or "TON" unit, with common misread
 * characters corrected. The three steps run in that order inside one try block, so an exception in
 * one of them skips the steps after it.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.parser.v2;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.service.documentCorrections.SLVDocumentCorrectionsService;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SLVDrivingLicenseV2ClassQualityCapacityParser extends IDDocumentParser {
    static final Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseV2ClassQualityCapacityParser.class);

    private static String CLASS_LABEL = "CLASE";
    private static String QUALITY_LABEL = "CALIDAD";
    private static String QUALITY_DEFAULT_VALUE = "PROPIEDAD";

    /**
     * Must be set before parse; setVehicleClass calls getAvailableClasses on it with no null
     * check, and the exception that follows would also skip quality and capacity.
     */
    private SLVDocumentCorrectionsService vehicleClassTypesCorrector;

    public SLVDocumentCorrectionsService getVehicleClassTypesCorrector() {
        return vehicleClassTypesCorrector;
    }

    public void setVehicleClassTypesCorrector(SLVDocumentCorrectionsService vehicleClassTypesCorrector) {
        this.vehicleClassTypesCorrector = vehicleClassTypesCorrector;
    }

    /**
     * The input is a match of the capacity pattern, so it has at least five characters and the
     * last three are the unit; splitting them off before the digit substitutions keeps the S
     * letters in "ASS" from turning into 5.
     */
    private String correctCapacity(String capacity) {
        String possibleValue = capacity.substring(0, capacity.length() - 3);

        String type = capacity.substring(capacity.length() - 3);
        int distanceASS = StringUtils.getLevenshteinDistance(type, "ASS");
        int distanceTons = StringUtils.getLevenshteinDistance(type, "TON");

        // A tie in distance goes to "ASS"; for example the unit "4S5" is two edits from "ASS" and
        // three from "TON".
        if (distanceTons < distanceASS) {
            type = "TON";
        } else {
            type = "ASS";
        }

        possibleValue = possibleValue.replaceAll("O", "0")
                .replaceAll("D", "0")
                .replaceAll("U", "0")
                .replaceAll("I", "1")
                .replaceAll("S", "5")
                .replaceAll(",", ".")
                .replaceAll(" ", ".")
                .replaceAll("-", ".")
                .replaceAll("\\.+", ".");

        // With no separator, a dot is put after the first digit, so "I5TON" becomes "15" and then
        // "1.5TON".
        if (!possibleValue.contains(".")) {
            possibleValue = possibleValue.substring(0, 1) + "." + possibleValue.substring(1);
        }

        return possibleValue + type;
    }


    private void setVehicleCapacity(List<String> lines, SLVDrivingLicense slvDrivingLicense) {
        Pattern capacityPattern = Pattern.compile("[0-9ODUIS]{1}[\\.,\\- ]*[0-9ODUIS]{1,2}((A|4)(S|5)(S|5)|T(0|O|D|U)N)");

        for (String line : lines) {
            Matcher matcher = capacityPattern.matcher(line);
            if (matcher.find()) {
                String capacity = correctCapacity(line.substring(matcher.start(), matcher.end()));

                slvDrivingLicense.getVehicle().setCapacity(capacity);
                break;
            }
        }

    }

    private void setVehicleClass(List<String> lines, SLVDrivingLicense slvDrivingLicense) {
        boolean found = false;
        List<String> vehicleClasses = this.vehicleClassTypesCorrector.getAvailableClasses();
        int currentDistance = 100;
        String matchValue = "";
        // look for the closest known vehicle class in the lines
        if (vehicleClasses != null && !vehicleClasses.isEmpty()) {
            for (String line : lines) {
                // The tolerance is 30% of the row length, rounded down; for example a 10-character
                // row allows 3 edits.
                int diff = (int) Math.floor(line.length() * 0.3);

                for (String vehicleClass : vehicleClasses) {
                    matchValue = "";
                    // If the whole row is too far from the class, the code looks for a close
                    // substring instead, and skips the class when there is none.
                    if (StringUtils.getLevenshteinDistance(vehicleClass, line) > diff) {
                        matchValue = StringUtils.findSubstring(vehicleClass, line, diff);
                        if (matchValue == null) {
                            continue;
                        }
                    }

                    // The class is written every time it beats the best distance so far, which
                    // starts at 100. The final value is therefore the best candidate, and an exact
                    // match ends both loops.
                    if (StringUtils.getLevenshteinDistance(vehicleClass, line) < currentDistance
                            || StringUtils.getLevenshteinDistance(vehicleClass, StringUtils.isEmpty(matchValue) ? "" : matchValue) < currentDistance
                            ) {
                        slvDrivingLicense.getVehicle().setvClass(vehicleClass);
                        found = true;

                        if (StringUtils.isEmpty(matchValue)) {
                            currentDistance = StringUtils.getLevenshteinDistance(vehicleClass, line);
                        } else {
                            currentDistance = StringUtils.getLevenshteinDistance(vehicleClass, matchValue);
                        }
                        matchValue = "";

                        if (currentDistance == 0) {
                            break;
                        }
                    }
                }

                if (found && currentDistance == 0) {
                    break;
                }
            }
        }

        if (!found) {
            // otherwise take the row following the CLASE label
            for (int i = 0; i < lines.size(); i++) {
                String line = lines.get(i);

                // floor(5 * 0.3) gives a tolerance of 1 edit for "CLASE". Only the first row that
                // matches is used, even if the row after it is rejected as a label.
                int diff = (int) Math.floor(CLASS_LABEL.length() * 0.3);
                matchValue = StringUtils.findSubstring(CLASS_LABEL, line, diff);

                if (matchValue != null) {
                    if (((i + 1) < lines.size()) && (!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(i + 1)))) {
                        slvDrivingLicense.getVehicle().setvClass(lines.get(i + 1));
                    }
                    break;
                }
            }
        }
    }

    private void setVehicleQuality(List<String> lines, SLVDrivingLicense slvDrivingLicense) {
        // get next row than a string CALIDAD
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            // Only the first row near "CALIDAD" (within 3 edits) is used; the loop stops there
            // whether or not a value was taken.
            String value = StringUtils.findSubstring(QUALITY_LABEL, line, 3);

            if (value != null) {
                if (((i + 1) < lines.size()) && (!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(i + 1)))) {
                    String valueFound = lines.get(i + 1);
                    // For example "PROPIEDA" has 8 characters, so 2 edits are allowed; it is one
                    // edit from "PROPIEDAD" and is replaced by it.
                    int diff = (int) Math.floor(valueFound.length() * 0.3);
                    if (StringUtils.getLevenshteinDistance(valueFound, QUALITY_DEFAULT_VALUE) <= diff)
                        valueFound = QUALITY_DEFAULT_VALUE;

                    slvDrivingLicense.getVehicle().setQuality(valueFound);
                }
                break;
            }
        }
    }

    @Override
    protected boolean isValidLine(String line) {
        // Rejects empty rows and rows where the distance-based list search finds the "MODELO" or
        // "CAPACIDAD" labels.
        List<String> invalidLabels = Arrays.asList("MODELO", "CAPACIDAD");
        return line.length() > 0 && StringUtils.findSubstringWithStringListByDistance(invalidLabels, line) == null;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        try {
            SLVDrivingLicense slvDrivingLicense = ((SLVDrivingLicense) ((IDDocumentHelper) document).getDocument());

            if (StringUtils.isEmpty(slvDrivingLicense.getVehicle().getvClass()))
                setVehicleClass(lines, slvDrivingLicense);

            if (StringUtils.isEmpty(slvDrivingLicense.getVehicle().getQuality()))
                setVehicleQuality(lines, slvDrivingLicense);

            if (StringUtils.isEmpty(slvDrivingLicense.getVehicle().getCapacity()))
                setVehicleCapacity(lines, slvDrivingLicense);
        } catch (Exception e) {
            LOG.error("Error parsing SLVDrivingLicenseV2ClassQualityCapacityModelSectioin ", e);
        }
    }

}
