/*
 * Reads the front of a Spanish ID card (version 2) from recognised text lines and fills gender,
 * nationality, document number and the birth and expiry dates of the card's front. getLines trims
 * the raw lines and drops short ones. parse then looks for each field with the search helpers,
 * falling back to fixed line positions, and finally calls corrections. corrections reformats valid
 * dates as dd/MM/yyyy, repairs the document number and adds the per-field distances into one
 * accumulated score. The front's Distances object is shared state: parse reads the gender and
 * nationality distances to decide whether to retry, and corrections reads them again when summing.
 */
package com.renrolia.norsavio.document.esp.esidcardv2.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.esp.ESIDCardsParser;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2Front;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserUtils;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * esIDCardV2 front parser class.
 */
public class ESIDCardV2FrontParser extends ESIDCardsParser {

    /**
     * ID document number pattern.
     */
    public static final String DOCUMENT_NUMBER_PATTERN = "[A-Z]{3}[0-9]{6}";


    /**
     * Default constructor.
     */
    public ESIDCardV2FrontParser() {
        super();

    }

    /**
     * Constructor with corrections parameter.
     *
     * @param corrections Set corrections to be applied
     */
    public ESIDCardV2FrontParser(IDDocumentCorrections corrections) {
        super(corrections);
    }


    /**
     * Checks whether the line contains gender and nationality together
     * (MESP or FESP), ignoring spaces.
     *
     * @param line to check
     * @return true if line contains MESP or FESP, false otherwise.
     */
    private boolean containsGenderAndNationality(String line) {
        // Spaces are removed first so that a split reading such as "M ESP" still counts as a
        // match.
        line = line.replaceAll(" ", "");
        return line.contains("MESP") || line.contains("FESP");
    }


    /**
     * Apply corrections to the parsed front fields and update the distances.
     *
     * @param iDDocument Document to apply
     */
    private void corrections(IDDocument iDDocument) {
        // The current year bounds how old a plausible birth year can be.
        Calendar currentCalendar = Calendar.getInstance();
        int currentYear = currentCalendar.get(Calendar.YEAR);

        ESIDCard2 esidCard2 = (ESIDCard2) iDDocument;

        ESIDCard2Front esIDCardFront = esidCard2.getFront();

        ESIDCard2Front.Distances distances = esIDCardFront.getDistances();
        int distancesDateOfBirth = distances.getDistanceDateOfBirth();
        // Number of dates that are not valid
        int corrections = 1;
        // The penalty starts at 1 and drops to 0 only when the birth date is exactly eight
        // characters and valid as ddMMyyyy. A valid birth date whose year fails the range check
        // below still clears the penalty but keeps its earlier distance.
        if (esIDCardFront.getDateOfBirth() != null && esIDCardFront.getDateOfBirth().length() == 8 && esidCard2.isThisDateValid(esIDCardFront.getDateOfBirth(), "ddMMyyyy")) {
            corrections = 0;
            int yearOfBirth = Integer.parseInt(esIDCardFront.getDateOfBirth().substring(4, 8));
            // A birth year is kept only if it is under 3000 and fewer than 100 years old. With
            // current year Y, a year of Y-99 passes (Y+1 > Y) and Y-100 fails (Y is not > Y).
            if (yearOfBirth + 100 > currentYear && yearOfBirth < 3000) {
                String year = esIDCardFront.getDateOfBirth().substring(4, 8);
                String month = esIDCardFront.getDateOfBirth().substring(2, 4);
                // Digits DDMMYYYY are reformatted as DD/MM/YYYY for the distances record and the
                // candidate map.
                distances.setDateOfBirth(esIDCardFront.getDateOfBirth().substring(0, 2) + "/" + month + "/" + year);
                distances.setDistanceDateOfBirth(0);
                esIDCardFront.putCandidate(esIDCardFront.getDobMap(), distances.getDateOfBirth(), false);
                distancesDateOfBirth = 0;
            }
        }

        // Date Of Expiration
        int distanceDateOfExpiration = distances.getDistanceDateValidTo();
        if (esIDCardFront.getDateOfExpiry() != null && esIDCardFront.getDateOfExpiry().length() == 8 && esidCard2.isThisDateValid(esIDCardFront.getDateOfExpiry(), "ddMMyyyy")) {
            String year = esIDCardFront.getDateOfExpiry().substring(4, 8);
            String month = esIDCardFront.getDateOfExpiry().substring(2, 4);
            distances.setDateOfExpiry(esIDCardFront.getDateOfExpiry().substring(0, 2) + "/" + month + "/" + year);
            distances.setDistanceDateValidTo(0);
            esIDCardFront.putCandidate(esIDCardFront.getDoeMap(), distances.getDateOfExpiry(), false);
            distanceDateOfExpiration = 0;
            // The expiry check runs only after a valid expiry date has been stored on the front.
            MRZParserUtils.checkDocumentExpired(iDDocument);
        } else {
            // A missing or invalid expiry date adds one more, so the penalty ranges from 0 to 2.
            corrections++;
        }
        // ID Number
        int distancesIDNumber = distances.getDistanceIDNumber();
        // An empty number leaves the stored ID-number distance unchanged, and that earlier value
        // goes into the sum.
        if (!StringUtils.isEmpty(esIDCardFront.getDocumentNumber())) {
            String documentNumber = esIDCardFront.getDocumentNumber();
            if (!documentNumber.matches(DOCUMENT_NUMBER_PATTERN)) {
                // Only the first nine characters are repaired; a non-matching number shorter than
                // nine keeps its earlier distance and saves no candidate.
                if (documentNumber.length() >= 9) {
                    String correctIdNumberLetter = getIdCardsCorrections().replaceNumberByLetter(documentNumber.substring(0, 3));
                    String correctIdNumberNumeric = getIdCardsCorrections().replaceLetterByNumber(documentNumber.substring(3, 9), false);
                    // The first three characters are forced to letters and the next six to digits;
                    // isCorrection is true when either substitution changed anything, for example
                    // a digit among the first three.
                    boolean isCorrection = !(correctIdNumberLetter.equals(documentNumber.substring(0, 3))) || !(correctIdNumberNumeric.equals(documentNumber.substring(3, 9)));
                    // The candidate is saved only when the substitutions give all letters followed
                    // by all digits; otherwise the distance stays as it was.
                    if (correctIdNumberLetter.matches("[a-zA-Z]+") && correctIdNumberNumeric.matches("[\\d]+")) {
                        esIDCardFront.saveDocumentNumberCandidate(correctIdNumberLetter + correctIdNumberNumeric, isCorrection);
                        if (!isCorrection) {
                            distancesIDNumber = 0;
                        } else {
                            distancesIDNumber = 1;
                        }
                    }
                }
            } else {
                // A number that already fits three letters and six digits needs no repair and
                // counts as exact.
                distancesIDNumber = 0;
                esIDCardFront.saveDocumentNumberCandidate(documentNumber, false);
            }
            distances.setDistanceIDNumber(distancesIDNumber);
        }

        // Get the Accumulated Distances
        int accumDistances = (distances.getDistanceGender() + distances.getDistanceNationality() + distancesDateOfBirth + distanceDateOfExpiration + distancesIDNumber);
        distances.setAccumDistances(accumDistances + corrections);
    }


    @Override
    public List<String> getLines(DocumentRawData rawData) {
        List<String> linesFiltered = new ArrayList<>();
        List<String> linesRawData = getRawLines(rawData);
        for (String line : linesRawData) {
            // Remove empty lines and lines with fewer than three non-space characters.
            if (line.length() > 0 && line.replace(" ", "").trim().length() > 2) {
                // Lines are stored trimmed, so "  M ESP " is kept as "M ESP", while "A B", with
                // two non-space characters, is dropped.
                linesFiltered.add(line.trim());
            }
        }
        return linesFiltered;
    }

    @Override
    public void parse(List<String> lines, IDDocument iDDocument) {
        // Accept at least 6 lines, or exactly 4 or 5 lines.
        if ((lines.size() + 1) >= 7f || lines.size() == (Math.round(3.5f)) || lines.size() == Math.round(3.5f) + 1) {
            // The cast assumes the document is an ESIDCard2; lists of 0 to 3 lines skip parsing
            // entirely.
            ESIDCard2 esidCard2 = (ESIDCard2) iDDocument;
            // Math.round(3.5f) is 4. With six or more lines the fallbacks read the gender from
            // index 1 and the number from index 5; with 4 or 5 lines they read indices 0 and 2.
            int documentNumberIndex = 5;
            int genderIndex = 1;
            if (lines.size() == Math.round(3.5f) || lines.size() == Math.round(3.5f) + 1) {
                documentNumberIndex = 2;
                genderIndex = 0;
            }

            // Gender & Nationality can be in the first line or in the first and the second one.
            String genderAndNationality = searchGenderNationality(lines);
            // If both distances are already 0, the whole gender and nationality block is skipped.
            int levenshteinGenderDist = esidCard2.getFront().getDistances().getDistanceGender();
            int levenshteinNationalityDist = esidCard2.getFront().getDistances().getDistanceNationality();

            if (levenshteinGenderDist != 0 || levenshteinNationalityDist != 0) {
                // If not found, take the line at genderIndex.
                if (StringUtils.isEmpty(genderAndNationality)) {
                    // The fallback line has digits turned into letters, since gender and
                    // nationality are alphabetic.
                    genderAndNationality = getIdCardsCorrections().replaceNumberByLetter(lines.get(genderIndex).trim());
                }
                // Only candidates longer than six characters get the retry on the line at
                // genderIndex and the line after it.
                if (genderAndNationality.length() > 6) {
                    // If we don't find "ESP" in gender and nationality, search in the next two lines
                    if (!containsGenderAndNationality(genderAndNationality)) {
                        String firstLine = getIdCardsCorrections().replaceNumberByLetter(lines.get(genderIndex).trim());
                        if (containsGenderAndNationality(firstLine)) {
                            genderAndNationality = firstLine;
                        } else {
                            String tmp = getIdCardsCorrections().replaceNumberByLetter(lines.get(genderIndex + 1).trim());
                            if (containsGenderAndNationality(tmp)) {
                                genderAndNationality = tmp;
                            }
                        }
                    }
                }
                // Dots are removed, then the first character is taken as the gender and the rest,
                // without spaces, as the nationality. For example "M ESP" splits into "M" and
                // "ESP".
                String genderNationalityB = genderAndNationality.replace(".", "");
                if (!StringUtils.isEmpty(genderNationalityB)) {
                    String genderString = genderNationalityB.substring(0, 1);
                    String nationalityString = genderNationalityB.substring(1, genderNationalityB.length()).replace(" ", "");
                    // A nationality part longer than six characters without MESP or FESP marks
                    // both fields as distance 1 and sets neither.
                    if (nationalityString.length() > 6 && !containsGenderAndNationality(genderNationalityB)) {
                        esidCard2.getFront().getDistances().setDistanceGender(1);
                        esidCard2.getFront().getDistances().setDistanceNationality(1);
                    } else {
                        // Gender.
                        if (levenshteinGenderDist != 0) {
                            // The gender distance becomes 0 only when the correction returns the
                            // same letter, ignoring case; a null result leaves gender and distance
                            // unchanged.
                            String gender = getIdCardsCorrections().genderCorrection(genderString);
                            if (gender != null) {
                                esidCard2.getFront().setGender(gender);
                                esidCard2.getFront().getDistances().setGender(gender);
                                if (genderString.equalsIgnoreCase(gender)) {
                                    esidCard2.getFront().getDistances().setDistanceGender(0);
                                } else {
                                    esidCard2.getFront().getDistances().setDistanceGender(1);
                                }
                            }
                        }
                        // Nationality.
                        if (levenshteinNationalityDist != 0) {
                            LevenshteinResult nati = getIdCardsCorrections().nationalityCorrection(nationalityString);
                            // The nationality is replaced only when the correction is strictly
                            // closer than the current distance and is at most 3 edits away.
                            if (esidCard2.getFront().getDistances().getDistanceNationality() > nati.getDistance()) {
                                if (nati.getDistance() <= 3) {
                                    esidCard2.getFront().setNationality(nati.getResult());
                                    esidCard2.getFront().getDistances().setNationality(nati.getResult());
                                    esidCard2.getFront().getDistances().setDistanceNationality(nati.getDistance());
                                }
                            }
                        }
                    }
                }
            }
            // Document Number.
            String documentNumber = searchDocumentNumber(lines);
            // The fallback line is used as is, with only dots removed, and is marked distance 1;
            // corrections may later reset this.
            if (StringUtils.isEmpty(documentNumber)) {
                documentNumber = lines.get(documentNumberIndex).trim().replace(".", "");
                esidCard2.getFront().getDistances().setDistanceIDNumber(1);
            }
            esidCard2.getFront().setDocumentNumber(documentNumber);

            // Candidate Dates.
            String[] resCandDateOfBirthDateOfExpiry = searchCandiDatesFromLines(lines);
            // Slots the search did not fill stay null, and corrections treats null as an invalid
            // date.
            esidCard2.getFront().setDateOfBirth(resCandDateOfBirthDateOfExpiry[0]);
            esidCard2.getFront().setDateOfExpiry(resCandDateOfBirthDateOfExpiry[1]);

            // corrections must run last because it reads the fields set above.
            corrections(iDDocument);
        }
    }

    /**
     * The first two lines that are exactly eight digits, after removing spaces and reading O as 0,
     * are taken in order as the birth date and then the expiry date.
     */
    protected String[] searchCandiDatesFromLines(List<String> linesWhole) {
        int i = 0;
        String[] resCandDateOfBirthDateOfExpiry = new String[2];
        for (String line : linesWhole) {
            // O = 0
            line = line.replaceAll(" ", "");
            line = line.replaceAll("O", "0");
            if (line.length() == 8 && line.matches("[0-9]+")) {
                resCandDateOfBirthDateOfExpiry[i] = line;
                i++;
                if (i == 2) {
                    break;
                }
            }
        }

        // If only one date was found and its year is not in the past, treat it as the expiry date
        if (!StringUtils.isEmpty(resCandDateOfBirthDateOfExpiry[0]) && StringUtils.isEmpty(resCandDateOfBirthDateOfExpiry[1])) {
            // A lone date whose year (characters 4 to 8) is not before the current year is moved
            // to the expiry slot, and the birth slot becomes an empty string.
            if (Integer.valueOf(resCandDateOfBirthDateOfExpiry[0].substring(4, 8)) >= Calendar.getInstance().get(Calendar.YEAR)) {
                resCandDateOfBirthDateOfExpiry[1] = resCandDateOfBirthDateOfExpiry[0];
                resCandDateOfBirthDateOfExpiry[0] = "";
            }
        }
        return resCandDateOfBirthDateOfExpiry;
    }

    /**
     * Search document number in available lines.
     *
     * @param linesWhole Document lines
     * @return Document number extracted
     */
    protected String searchDocumentNumber(List<String> linesWhole) {
        // Returns the first nine-character line, with spaces removed, that becomes three letters
        // and six digits after substitution, or "" if none does.
        for (String line : linesWhole) {
            line = line.replaceAll(" ", "");
            if (line.length() == 9) {
                String idNumberString = getIdCardsCorrections().replaceNumberByLetter(line.substring(0, 3)) +
                        getIdCardsCorrections().replaceLetterByNumber(line.substring(3, 9), false);
                if (idNumberString.matches("[A-Z]{3}[0-9]{6}")) {
                    return idNumberString;
                }
            }
        }
        return "";
    }

    /**
     * Search gender & nationality in available lines.
     *
     * @param linesWhole Document lines
     * @return Gender & Nationality candidate
     */
    protected String searchGenderNationality(List<String> linesWhole) {
        String genderAndNationality = "";
        // Gender
        for (String line : linesWhole) {
            // H = M
            line = line.replaceAll(" ", "");
            // The H-to-M substitution applies to the whole line, including the nationality part.
            line = line.replaceAll("H", "M");
            // A line must be exactly four characters whose last three are within one edit of
            // "ESP". For example "HESP" becomes "MESP" and is accepted.
            if (line.length() == 4 && (StringUtils.getLevenshteinDistance("ESP", line.substring(1, 4)) <= 1)) {
                genderAndNationality = line;
                break;
            }
        }
        return genderAndNationality;
    }
}
