/*
 * Reads the address, the place of birth and the current region and city from the text lines of a
 * Spanish ID card and stores them on the ESPIDCardV3 held by an IDDocumentHelper. parse runs three
 * steps in a fixed order, and each later step is bounded by the line indices the earlier ones
 * return. The address is found first, with its index returned. The birth region and city are found
 * next by scanning upward from the bottom line. The current region and city are then searched only
 * in the lines between those two positions. The helper's detected division values and their
 * distances are shared state, and they are cleared between the birth scan and the current scan.
 */
package com.renrolia.norsavio.document.esp.idcardv3.parser;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDCardsCorrections;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.esp.ESPIDCard;
import com.renrolia.norsavio.document.esp.idcardv3.ESPIDCardV3;
import com.renrolia.norsavio.service.documentCorrections.NationalityDocumentCorrectorService;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.ESPIDCardUtils;

import java.util.ArrayList;
import java.util.List;

public class ESPIDCardV3FullAddressParser extends IDDocumentParser {

    private AdministrativeDivisionCorrector administrativeDivisionCorrector;
    private IDCardsCorrections idCardsCorrections;
    private NationalityDocumentCorrectorService nationalityDocumentCorrectorService;

    /**
     * Leaves all three collaborators null, so they must be set through the setters before parse is
     * called.
     */
    public ESPIDCardV3FullAddressParser() {
    }

    public ESPIDCardV3FullAddressParser(AdministrativeDivisionCorrector administrativeDivisionCorrector,
                                        IDDocumentCorrections documentCorrections,
                                        NationalityDocumentCorrectorService nationalityDocumentCorrectorService) {
        // Only an IDCardsCorrections is kept; any other IDDocumentCorrections leaves
        // idCardsCorrections unset.
        if (documentCorrections instanceof IDCardsCorrections) {
            setIdCardsCorrections((IDCardsCorrections) documentCorrections);
        }
        this.administrativeDivisionCorrector = administrativeDivisionCorrector;
        this.nationalityDocumentCorrectorService = nationalityDocumentCorrectorService;
    }

    /**
     * Fills regionOfBirth with the detected second level division and cityOfBirth with the detected
     * fourth level division when they are still empty, then clears the used values from the helper.
     */
    private void fillAdministrativeDivisionBirthFields(IDDocumentHelper idDocumentHelper) {

        // The document must be an ESPIDCardV3, otherwise this cast throws ClassCastException.
        ESPIDCard espidCard = (ESPIDCardV3) idDocumentHelper.getDocument();
        if (idDocumentHelper.getAdSecondLevel() != null && espidCard.getRegionOfBirth() == null) {
            espidCard.setRegionOfBirth(idDocumentHelper.getAdSecondLevel());
            idDocumentHelper.setAdSecondLevel(null);
            // Resetting the distance to 100 gives the later setCurrentRegionAndCity scan a fresh
            // limit instead of the one tightened by the birth match.
            idDocumentHelper.getDistances().setAdSecondLevelDistance(100);
        }

        if (idDocumentHelper.getAdFourthLevel() != null && espidCard.getCityOfBirth() == null) {
            espidCard.setCityOfBirth(idDocumentHelper.getAdFourthLevel());
            idDocumentHelper.setAdFourthLevel(null);
            idDocumentHelper.getDistances().setAdFourthLevelDistance(100);
        }
    }

    /**
     * Fills region with the detected second level division and city with the detected
     * fourth level division when they are still empty, then clears the used values from the helper.
     */
    private void fillAdministrativeDivisionFields(IDDocumentHelper idDocumentHelper) {
        ESPIDCard espidCard = (ESPIDCardV3) idDocumentHelper.getDocument();
        if (idDocumentHelper.getAdSecondLevel() != null && espidCard.getRegion() == null) {
            espidCard.setRegion(idDocumentHelper.getAdSecondLevel());
            idDocumentHelper.setAdSecondLevel(null);
            idDocumentHelper.getDistances().setAdSecondLevelDistance(100);
        }

        if (idDocumentHelper.getAdFourthLevel() != null && espidCard.getCity() == null) {
            espidCard.setCity(idDocumentHelper.getAdFourthLevel());
            idDocumentHelper.setAdFourthLevel(null);
            idDocumentHelper.getDistances().setAdFourthLevelDistance(100);
        }
    }

    public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
        return administrativeDivisionCorrector;
    }

    public IDCardsCorrections getIdCardsCorrections() {
        return idCardsCorrections;
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> returnList = new ArrayList<>();
        List<String> lines = getRawLines(documentRawData);

        for (String line : lines) {
            // Lines of three characters or fewer are dropped, so "ESP" is discarded but "MADRID"
            // is kept.
            if (line.length() > 3) {
                returnList.add(line);
            }
        }
        return returnList;
    }

    @Override
    public void parse(List<String> lines, IDDocument idDocument) {
        // An empty list leaves the document untouched, including the nationality default.
        if (lines.size() > 0) {
            IDDocumentHelper idDocumentHelper = (IDDocumentHelper) idDocument;
            ESPIDCardV3 espidCard = (ESPIDCardV3) idDocumentHelper.getDocument();

            // The correctors below receive the helper's nationality, so a missing one is defaulted
            // before any lookup.
            if (idDocumentHelper.getNationality() == null) {
                idDocumentHelper.setNationality("ESP");
            }

            /*
            Address
             */
            int addressFirstLine = -1;
            if (espidCard.getAddress() == null) {
                addressFirstLine = setAddress(lines, espidCard);
            }

            /*
            RegionOfBirth & CityOfBirth
             */
            int cityOfBirthFirstLine = -1;
            if (espidCard.getRegionOfBirth() == null || espidCard.getCityOfBirth() == null) {
                // The returned index is the line where the city of birth was found, or -1 when
                // none was found.
                cityOfBirthFirstLine = setRegionAndCityOfBirth(lines, idDocumentHelper);
            }


            /*
            Region & city
             */
            if (espidCard.getRegion() == null || espidCard.getCity() == null) {
                // Searches only the lines above the birth data and down to the address line.
                setCurrentRegionAndCity(lines, idDocumentHelper, addressFirstLine, cityOfBirthFirstLine);
            }

        }
    }

    protected int setAddress(List<String> lines, ESPIDCardV3 espidCard) {
        boolean fromResidence = false;
        int outResidenceIndex = -1;
        int residenceIndex = 0;

        // With a single line there is nothing to search, and the fallback below sets the same line
        // again with index -1.
        if (lines.size() == 1) {
            espidCard.setAddress(idCardsCorrections.addressCorrection(lines.get(0)));
        } else {
            // First pass: the first line that passes the address check after correction is taken,
            // and its index is returned.
            while (residenceIndex < lines.size() && !fromResidence) {

                String line = lines.get(residenceIndex);
                outResidenceIndex = residenceIndex;

                line = idCardsCorrections.addressCorrection(line);

                if (ESPIDCardUtils.isESPAddress(line)) {
                    fromResidence = true;
                    espidCard.setAddress(line);
                }

                residenceIndex++;
            }

            if (!fromResidence) {
                // every matching label is used, so the last one wins
                for (int i = 0; i < lines.size(); i++) {
                    // The tolerance of 3 accepts a label read with missing or wrong letters, for
                    // example "DOMICILO", which is 1 edit away.
                    int dist = StringUtils.getLevenshteinDistance(lines.get(i), "DOMICILIO"); // avoid letters not detected.
                    // A label on the last line has no following line to use, so it is ignored.
                    if (dist <= 3 && i + 1 < lines.size()) {
                        outResidenceIndex = i;
                        espidCard.setAddress(idCardsCorrections
                                .addressCorrection(lines.get(i + 1)));
                        fromResidence = true;
                    }
                }
            }
        }

        if (!fromResidence) { // if is not in the regex or is not previously recognized
            outResidenceIndex = -1;
            // the address is in the first line
            espidCard.setAddress(idCardsCorrections
                    .addressCorrection(lines.get(0)));
        }

        // The result is the address line, or the label line for a labelled address, or -1.
        return outResidenceIndex;
    }

    public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
        this.administrativeDivisionCorrector = administrativeDivisionCorrector;
    }

    protected void setCurrentRegionAndCity(List<String> lines, IDDocument idDocument, int firstAddressLine,
                                           int firstCityOfBirthLine) {
        IDDocumentHelper idDocumentHelper = (IDDocumentHelper) idDocument;
        IDDocumentHelperDistances distances = idDocumentHelper.getDistances();
        int regionDistance = distances.getAdSecondLevelDistance();
        int cityDistance = distances.getAdFourthLevelDistance();
        boolean becauseAd2nLevelFound = false;

        int initIndex = firstCityOfBirthLine - 1;
        int lastIndex = firstAddressLine != -1 ? firstAddressLine : 0;

        if (initIndex < 0) {
            // Without a city-of-birth position (-1, or 0, which gives -1), the scan starts from
            // the last line.
            initIndex = lines.size() - 1;
        }

        // Walks upward: first it looks for a second level division, then for a fourth level
        // division on the lines above it, and it stops at the first fourth level hit.
        while (initIndex >= lastIndex) {
            // Signs and digits are removed before matching, so a line such as "MADRID 28" is
            // matched as "MADRID".
            String line = StringUtils.removeSignsAndNumbers(lines.get(initIndex));

            if (!becauseAd2nLevelFound) {
                int dist = getMinDistance(line, regionDistance);
                administrativeDivisionCorrector.secondLevelCorrection(idDocumentHelper, line, dist,
                        idDocumentHelper.getNationality());
                if (idDocumentHelper.getAdSecondLevel() != null) {
                    becauseAd2nLevelFound = true;
                }
            } else {
                int dist = getMinDistance(line, cityDistance);
                administrativeDivisionCorrector.fourthLevelCorrection(idDocumentHelper, line, dist,
                        idDocumentHelper.getNationality());
                if (idDocumentHelper.getAdFourthLevel() != null) {
                    break;
                }
            }
            initIndex--;
        }

        // Copies the results into region and city only if those fields are still empty.
        fillAdministrativeDivisionFields(idDocumentHelper);
    }

    public void setIdCardsCorrections(IDCardsCorrections idCardsCorrections) {
        this.idCardsCorrections = idCardsCorrections;
    }

    public void setNationalityDocumentCorrectorService(NationalityDocumentCorrectorService nationalityDocumentCorrectorService) {
        this.nationalityDocumentCorrectorService = nationalityDocumentCorrectorService;
    }

    protected int setRegionAndCityOfBirth(List<String> lines, IDDocument idDocument) {
        IDDocumentHelper idDocumentHelper = (IDDocumentHelper) idDocument;
        IDDocumentHelperDistances distances = idDocumentHelper.getDistances();
        int regionDistance = distances.getAdSecondLevelDistance();
        int cityDistance = distances.getAdFourthLevelDistance();
        boolean becauseAdSecondLevelFound = false;
        // Country names from this list are accepted as a birth region when the division corrector
        // finds nothing.
        List<String> allIsoEsp = nationalityDocumentCorrectorService.getAvailableCountriesISOEsp();
        // The birth data is expected near the bottom of the card, so the scan starts at the last
        // line and moves up.
        int index = lines.size() - 1;
        int iterationAdFourthLevelName = 0;

        while (index >= 0) {
            String line = StringUtils.removeSignsAndNumbers(lines.get(index));
            if (!becauseAdSecondLevelFound) {
                int dist = getMinDistance(line, regionDistance);
                administrativeDivisionCorrector.secondLevelCorrection(idDocumentHelper, line, dist,
                        idDocumentHelper.getNationality());
                // The corrector lowers the stored distance only on a better match, so a drop below
                // the starting value means a region was detected.
                if (idDocumentHelper.getDistances().getAdSecondLevelDistance() < regionDistance) {

                    becauseAdSecondLevelFound = true;
                } else {
                    //no detected, if it's a country is fine, but if not we can try to correct it.
                    if (allIsoEsp.contains(line)) {
                        // An exact country match is taken directly and needs no distance.
                        idDocumentHelper.setAdSecondLevel(line);
                        becauseAdSecondLevelFound = true;
                    } else {
                        // Check if it's near to a known country
                        int regionDistanceCountry = (int) Math.floor((line.length() * 0.3));

                        // The tolerance is 30% of the cleaned line length rounded down, so a
                        // 10-character line allows 3 edits and a 3-character line allows none.
                        for (String country : allIsoEsp) {
                            int distance = StringUtils.getLevenshteinDistance(line, country);
                            // The loop does not break, so when several countries are within
                            // tolerance, the last one in the list wins.
                            if (distance <= regionDistanceCountry) {
                                idDocumentHelper.setAdSecondLevel(country);
                                becauseAdSecondLevelFound = true;
                            }
                        }
                    }

                    if (becauseAdSecondLevelFound) {
                        if (index - 1 >= 0) {
                            // Next one is the city
                            idDocumentHelper.setAdFourthLevel(lines.get(index - 1));
                            index--;
                            break;
                        }
                    }
                }
                index--;
            } else {
                // After a region match through the corrector, at most two lines above it are tried
                // as the city of birth.
                if (iterationAdFourthLevelName < 2) {
                    iterationAdFourthLevelName++;

                    int dist = getMinDistance(line, cityDistance);

                    // A region matched within distance 1 is passed to the city lookup as well.
                    if (distances.getAdSecondLevelDistance() <= 1) {
                        administrativeDivisionCorrector.fourthLevelCorrection(idDocumentHelper, line, dist,
                                idDocumentHelper.getNationality(), idDocumentHelper.getAdSecondLevel());
                    } else {
                        administrativeDivisionCorrector.fourthLevelCorrection(idDocumentHelper, line, dist,
                                idDocumentHelper.getNationality());
                    }

                    // A lowered city distance means a hit, and the break keeps the index on that
                    // line as the return value.
                    if (idDocumentHelper.getDistances().getAdFourthLevelDistance() < cityDistance) {
                        break;
                    }

                    index--;
                } else {
                    // No city within two lines means no usable position, so -1 is returned.
                    index = -1;
                    break;
                }
            }
        }

        // Also clears the used helper values, so setCurrentRegionAndCity starts its search without
        // them.
        fillAdministrativeDivisionBirthFields(idDocumentHelper);
        return index;
    }

}
