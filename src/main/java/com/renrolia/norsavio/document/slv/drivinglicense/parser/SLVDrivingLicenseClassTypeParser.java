package com.renrolia.norsavio.document.slv.drivinglicense.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.service.documentCorrections.SLVDocumentCorrectionsService;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the vehicle class, type and domain of an SLVDrivingLicense from OCR lines, each only while
 * still null. setVehicleClassTypesCorrector must be called before parse; otherwise the lookup
 * throws and parse only logs the error.
 */
public class SLVDrivingLicenseClassTypeParser extends Parser {

    static final Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseClassTypeParser.class);
    private SLVDocumentCorrectionsService vehicleClassTypesCorrector;

    /**
     * Check if a substring exists in an original string with a similar value.
     *
     * @param original original string
     * @param substring substring to check
     * @return return true if found the substring in the original string, false if doesn't exist
     */
    private boolean findWord(String original, String substring) {
        // Slides a window as long as substring along original and accepts the first window within
        // 30% edits of it. For "CLASE" the limit is floor(5 * 0.3) = 1, for "TIPO" floor(4 * 0.3)
        // = 1. An original shorter than substring gives false.
        int substringLength = substring.length();
        char[] characters = original.toCharArray();
        // Levenshtein distance of the 30% of the string's length like similar words
        int maxDistance = (int) Math.floor(substring.length()*0.3);
        boolean result = false;

        for(int i = 0; i < characters.length; i++) {
            int substringEnd = i+substringLength;
            if(substringEnd > characters.length){
                break;
            }
            String substringInOrg = original.substring(i, substringEnd);
            int distance = StringUtils.getLevenshteinDistance(substringInOrg, substring);
            if(distance <= maxDistance) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Two passes: a fuzzy match of whole lines against the known classes, then, only if that
     * fails, the line above a CLASE label.
     */
    private void setVehicleClass(List<String> lines, SLVDrivingLicense slvDrivingLicense) {
        List<String> availableClasses = getVehicleClassTypesCorrector().getAvailableClasses();

        boolean valueFound = false;
        for (int i = 0; i < lines.size(); i++) {
            String linei = lines.get(i);
            // Levenshtein distance of the 30% of the string's length like similar words
            int maxDistance = (int) Math.floor(linei.length()*0.3);

            // The limit comes from the line length, not the class, so a 3-character line must
            // equal a class exactly (floor(3 * 0.3) = 0). The first class in the service's order
            // that fits wins.
            for (String availableClass : availableClasses){
                int distance = StringUtils.getLevenshteinDistance(availableClass, linei);

                if(distance <= maxDistance) {
                    // If it doesn't include the SLV Driving license labels
                    if(!SLVIDCardUtils.isSLVDrivingLicenseLabel(linei)){
                        slvDrivingLicense.getVehicle().setvClass(availableClass);
                        valueFound = true;

                        break;
                    }
                }
            }
            if (valueFound){
                break;
            }
        }

        // If vehicle class is not found
        if (!valueFound) {
            // No break here: when several lines hold CLASE, the last one whose previous line is
            // not a label sets the class.
            for (int i = 0; i < lines.size(); i++) {
                String linei = lines.get(i);
                // If detects CLASE word, get its previous line as class
                if(findWord(linei, "CLASE")) {
                    if (i - 1 >= 0) {
                        if(!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(i-1))){
                            slvDrivingLicense.getVehicle().setvClass(lines.get(i-1));
                        }
                    }
                }
            }
        }
    }

    /**
     * nextLine is the index proposed by setVehicleType, or -1 for none; it is used only when no
     * DOMINIO label is found.
     */
    private void setVehicleDomain(List<String> lines, SLVDrivingLicense slvDrivingLicense, int nextLine) {
        boolean valueFound = false;
        for (int i = 0; i < lines.size(); i++) {
            // Separators , - . / and space are removed first, so "DOMI-NIO" counts as the label.
            String linei = lines.get(i).replaceAll("[,-./ ]", "");
            if(StringUtils.getLevenshteinDistance(linei, "DOMINIO") <= 2 || linei.contains("DOMINIO")) {
                // if previous line exists and is not a label
                if (i - 1 >= 0){
                    if(!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(i-1))){
                        slvDrivingLicense.getVehicle().setDomain(lines.get(i-1));
                        valueFound = true;
                        break;
                    }
                }
            }

            // Seven-character windows catch DOMINIO inside a longer line with up to 3 edits; lines
            // under 7 characters skip this check. The break below leaves only this inner loop, and
            // valueFound ends the outer one.
            char[] letters = linei.toCharArray();
            for(int j = 0; j < letters.length; j++) {
                if (j < linei.length() && j+6 < linei.length()){
                    int distance = StringUtils.getLevenshteinDistance(linei.substring(j, j+7), "DOMINIO");
                    // Matches a word similar to DOMINIO
                    if(distance <= 3) {
                        // if previous line exists and is not a label
                        if (i - 1 >= 0){
                            if(!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(i-1))){
                                slvDrivingLicense.getVehicle().setDomain(lines.get(i-1));
                                valueFound = true;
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

        // If not domain found but parser has detected it (nextLine)
        if(!valueFound && nextLine != -1 && nextLine < lines.size()) {
            String line = lines.get(nextLine);
            if(!SLVIDCardUtils.isSLVDrivingLicenseLabel(line)){
                slvDrivingLicense.getVehicle().setDomain(line);
            }
        }
    }

    /**
     * Returns the index of the line expected to hold the domain: two lines below a matched type,
     * or the line after a TIPO label; -1 when none or past the end.
     */
    private int setVehicleType(List<String> lines, SLVDrivingLicense slvDrivingLicense) {
        List<String> availableTypes;
        // The class must be set first: a known class narrows the candidates to its entry in the
        // class-type map. With no entry, availableTypes is null and only the TIPO fallback runs.
        if (slvDrivingLicense.getVehicle().getvClass() == null ||
                slvDrivingLicense.getVehicle().getvClass().isEmpty()) {
            availableTypes = getVehicleClassTypesCorrector().getAvailableTypes();
        }else{
            // With previous detected class, if it exists we filter the
            // available vehicle types we may have
            availableTypes = getVehicleClassTypesCorrector().getClassTypeMap().get(slvDrivingLicense.getVehicle().getvClass());
        }

        boolean valueFound = false;
        int nextLine = -1;
        if (availableTypes != null) {
            for (int i = 0; i < lines.size(); i++) {
                String linei = lines.get(i);
                // Levenshtein distance of the 30% of the string's length like similar words
                int maxDistance = (int) Math.floor(linei.length()*0.3);

                for (String availableType : availableTypes) {
                    int distance = StringUtils.getLevenshteinDistance(availableType, linei);
                    if(distance <= maxDistance) {
                        // If it doesn't include the SLV Driving license labels
                        if(!SLVIDCardUtils.isSLVDrivingLicenseLabel(linei)){
                            slvDrivingLicense.getVehicle().setvType(availableType);
                            nextLine = i + 2;
                            if (nextLine >= lines.size()) {
                                nextLine = -1;
                            }
                            valueFound = true;
                            break;
                        }
                    }
                }
                if (valueFound) {
                    break;
                }
            }
        }

        if (!valueFound) {
            // As with CLASE, the last matching TIPO line wins, and nextLine then points at the
            // line after that label.
            for (int i = 0; i < lines.size(); i++) {
                String linei = lines.get(i);
                // if detects TIPO word, get its previous line as vehicle type
                if(findWord(linei, "TIPO")) {
                    if (i - 1 >= 0) {
                        if (!SLVIDCardUtils.isSLVDrivingLicenseLabel(lines.get(i-1))) {
                            slvDrivingLicense.getVehicle().setvType(lines.get(i-1));
                            if (i + 1 < lines.size()) {
                                nextLine = i + 1;
                            }
                        }
                    }
                }
            }
        }

        return nextLine;
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> result = new ArrayList<String>();

        for(String line : getRawLines(documentRawData)) {
            // Skip empty and very short lines
            if(!line.isEmpty() && line.length() > 2){
                result.add(line);
            }
        }

        return result;
    }

    public SLVDocumentCorrectionsService getVehicleClassTypesCorrector() {
        return vehicleClassTypesCorrector;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        if (document instanceof IDDocumentHelper) {
            IDDocumentHelper idDocument = (IDDocumentHelper) document;

            // An exception ends the remaining steps; fields already set stay set.
            try {
                if (idDocument.getDocument() instanceof SLVDrivingLicense) {
                    SLVDrivingLicense sLVDrivingLicense = (SLVDrivingLicense) idDocument.getDocument();

                    // Order matters: the class narrows the type candidates, and the type step
                    // returns the line hint for the domain. -1 means no hint, which also holds
                    // when the type was already set and its step is skipped.
                    int nextLine = -1;

                    // If vehicle class doesn't exists
                    if(sLVDrivingLicense.getVehicle().getvClass() == null) {
                        setVehicleClass(lines, sLVDrivingLicense);
                    }

                    // If vehicle type doesn't exists
                    if (sLVDrivingLicense.getVehicle().getvType() == null) {
                        nextLine = setVehicleType(lines, sLVDrivingLicense);
                    }

                    // If vehicle domain doesn't exists
                    if(sLVDrivingLicense.getVehicle().getDomain() == null) {
                        setVehicleDomain(lines, sLVDrivingLicense, nextLine);
                    }
                }
            } catch (Exception e) {
                LOG.error("Error parsing SLVDrivingLicenseMiddleBottomSection", e);
            }
        }
    }

    public void setVehicleClassTypesCorrector(SLVDocumentCorrectionsService vehicleClassTypesCorrector) {
        this.vehicleClassTypesCorrector = vehicleClassTypesCorrector;
    }

}
