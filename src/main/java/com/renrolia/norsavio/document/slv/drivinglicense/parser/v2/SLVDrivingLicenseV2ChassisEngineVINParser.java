/*
 * Reads the engine, VIN and chassis numbers of a licence section into the licence's vehicle
 * record. getLabelIndexes finds the rows of the three labels by fuzzy matching, then infers any
 * missing row from those it found, assuming a fixed layout: chassis label, value, engine label,
 * value, VIN label, value. parse takes the row after each usable label as its value and passes it
 * through checkSpecialValues, which snaps near misses to the placeholder values. If any field is
 * still empty, a second pass gives the remaining long or placeholder rows to the empty fields. Any
 * exception is logged, and what was set before it stays.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.parser.v2;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;

import java.util.List;

public class SLVDrivingLicenseV2ChassisEngineVINParser extends IDDocumentParser {
    static final Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseV2ChassisEngineVINParser.class);

    public static String CHASSIS_LABEL = "CHASIS";
    private static String ENGINE_LABEL = "MOTOR";
    private static String VIN_LABEL = "VIN";

    private static String NOT_DEFINED_VALUE = "N/D";
    private static String NOT_SPECIFIED_VALUE = "N/T";
    private static String NOT_SPECIFIED_VALUE_FROM_FACTORY = "N/T DE FABRICA";

    private static int MINIMUM_VALUE_ALLOWED = 10;

    @Override
    protected boolean isValidLine(String line) {
        // A row is kept if it is non-empty and still has more than two characters after commas,
        // hyphens, dots, slashes and spaces are removed; "N/D" and "N/T" shrink to two characters
        // that way, so they are allowed by exact match.
        return !line.isEmpty() && (line.replaceAll("[,-./ ]", "").length() > 2 || line.equals(NOT_DEFINED_VALUE) || line.equals(NOT_SPECIFIED_VALUE));
    }

    private String checkSpecialValues(String value) {
        // The equality guards are needed because "N/D" and "N/T" are one edit apart: without them
        // an exact "N/D" would be turned into "N/T" by the first test.
        if (!value.equals(NOT_DEFINED_VALUE)
                && StringUtils.getLevenshteinDistance(value, NOT_SPECIFIED_VALUE) < 2)
            return NOT_SPECIFIED_VALUE;
        else if (!value.equals(NOT_SPECIFIED_VALUE)
                && StringUtils.getLevenshteinDistance(value, NOT_DEFINED_VALUE) < 2)
            return NOT_DEFINED_VALUE;
        else if (StringUtils.getLevenshteinDistance(value.replaceAll(" ", ""),
                NOT_SPECIFIED_VALUE_FROM_FACTORY.replaceAll(" ", "")) <= 2)
            return NOT_SPECIFIED_VALUE_FROM_FACTORY;
        else
            return value;
    }

    /**
     * Returns rows as {engine, VIN, chassis}, with -1 where unknown; a found or inferred row can
     * still lie past the end of the list, and parse checks the bounds.
     */
    private int[] getLabelIndexes(List<String> lines) {
        int[] indexes = new int[]{-1, -1, -1};

        for (int i = 0; i < lines.size(); i++) {
            // Punctuation and ordinal marks are stripped before matching so a label such as
            // "MOTOR:" or "Nº MOTOR" is still found.
            String line = lines.get(i).replaceAll("[,-./ ]", "")
                    .replaceAll("[ºª]", "");

            // The else-if order means a row that matches more than one label counts only for the
            // first test it passes, engine first; a later matching row overwrites an earlier one,
            // so the last match wins.
            if (StringUtils.findSubstring(ENGINE_LABEL, line, 1) != null) {
                indexes[0] = i;
            } else if (StringUtils.findSubstring(VIN_LABEL, line, 1) != null) {
                indexes[1] = i;
            } else if (StringUtils.findSubstring(CHASSIS_LABEL, line, 2) != null) {
                indexes[2] = i;
            }
        }

        // Inference uses the fixed layout, with chassis at n, engine at n+2 and VIN at n+4; for
        // example, with only chassis found at row 0, engine becomes 2 and VIN becomes 4.
        if (indexes[0] == -1) {
            if (indexes[1] != -1) {
                indexes[0] = indexes[1] - 2;
            } else if (indexes[2] != -1) {
                indexes[0] = indexes[2] + 2;
            }
            // Subtracting can give -2 or less when the known label is near the top, and that is
            // clamped back to the "unknown" marker.
            if (indexes[0] < -1) {
                indexes[0] = -1;
            }
        }

        if (indexes[1] == -1) {
            // This uses the engine row even if it was inferred just above, so the three rows stay
            // consistent with one another.
            if (indexes[0] != -1) {
                indexes[1] = indexes[0] + 2;
            } else if (indexes[2] != -1) {
                indexes[1] = indexes[2] + 4;
            }
        }

        if (indexes[2] == -1) {
            if (indexes[0] != -1) {
                indexes[2] = indexes[0] - 2;
            } else if (indexes[1] != -1) {
                indexes[2] = indexes[1] - 4;
            }
            if (indexes[2] < -1) {
                indexes[2] = -1;
            }
        }

        return indexes;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        try {
            SLVDrivingLicense slvDrivingLicense = ((SLVDrivingLicense) ((IDDocumentHelper) document).getDocument());

            // get index of each label
            int[] indexes = getLabelIndexes(lines);

            // Each value needs a next row that exists and is not itself a licence label; otherwise
            // the index is reset to -1 so the auto-complete pass below does not skip that label's
            // rows.
            boolean isEngineSet = false;
            if (indexes[0] != -1
                    && indexes[0] + 1 < lines.size()
                    && !SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(indexes[0] + 1))) {
                slvDrivingLicense.getVehicle().setEngineNumber(checkSpecialValues(lines.get(indexes[0] + 1)));
                isEngineSet = true;
            } else {
                indexes[0] = -1;
            }

            boolean isVINSet = false;
            if (indexes[1] != -1
                    && indexes[1] + 1 < lines.size()
                    && !SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(indexes[1] + 1))) {
                slvDrivingLicense.getVehicle().setVin(checkSpecialValues(lines.get(indexes[1] + 1)));
                isVINSet = true;
            } else {
                indexes[1] = -1;
            }

            boolean isChassisSet = false;
            if (indexes[2] != -1
                    && indexes[2] + 1 < lines.size()
                    && !SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(indexes[2] + 1))) {
                slvDrivingLicense.getVehicle().setChassisNumber(checkSpecialValues(lines.get(indexes[2] + 1)));
                isChassisSet = true;
            } else {
                indexes[2] = -1;
            }

            // auto complete
            if (!isEngineSet || !isVINSet || !isChassisSet) {
                // Rows that are a usable label or its value are skipped. Any other row of at least
                // 10 characters, or an exact placeholder, fills only the first empty field in the
                // order chassis, engine, VIN.
                for (int i = 0; i < lines.size(); i++) {
                    // if iterator is different from a value over the labels
                    if ((indexes[0] == -1 || (i != indexes[0] && i != (indexes[0] + 1))) &&
                            (indexes[1] == -1 || (i != indexes[1] && i != (indexes[1] + 1))) &&
                            (indexes[2] == -1 || (i != indexes[2] && i != (indexes[2] + 1)))
                    ) {
                        if (!isChassisSet && (lines.get(i).length() >= MINIMUM_VALUE_ALLOWED || lines.get(i).equals(NOT_SPECIFIED_VALUE)
                                || lines.get(i).equals(NOT_DEFINED_VALUE))) {
                            slvDrivingLicense.getVehicle().setChassisNumber(checkSpecialValues(lines.get(i)));
                            isChassisSet = true;
                        } else if (!isEngineSet && (lines.get(i).length() >= MINIMUM_VALUE_ALLOWED || lines.get(i).equals(NOT_SPECIFIED_VALUE)
                                || lines.get(i).equals(NOT_DEFINED_VALUE))) {
                            slvDrivingLicense.getVehicle().setEngineNumber(checkSpecialValues(lines.get(i)));
                            isEngineSet = true;
                        } else if (!isVINSet && (lines.get(i).length() >= MINIMUM_VALUE_ALLOWED || lines.get(i).equals(NOT_SPECIFIED_VALUE)
                                || lines.get(i).equals(NOT_DEFINED_VALUE))) {
                            slvDrivingLicense.getVehicle().setVin(checkSpecialValues(lines.get(i)));
                            isVINSet = true;
                        } else if (isEngineSet && isVINSet && isChassisSet) {
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOG.error("Error parsing SLVDrivingLicenseV2ChassisEngineVINSection", e);
        }
    }
}
