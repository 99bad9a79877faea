package com.renrolia.norsavio.document.ita.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the front of an Italian ID card (V1) from OCR lines and fills nationality, name, surname
 * and date of birth into an IDDocumentHelper. Legend matching is case-sensitive, so "Cognome"
 * never triggers the name legend.
 */
public class ITAIDCardV1FrontParser extends Parser {
    static final Logger LOG = LoggerFactory.getLogger(ITAIDCardV1FrontParser.class);

    private static final String ITALIANA_LEGEND = "ITALIANA";
    private static final String NATIONALITY_LEGEND = "Cittadinanza";
    private static final String NAME_LEGEND = "Nome";
    private static final String SURNAME_LEGEND = "Cognome";
    private static final String DOB_LEGEND = "nato il";
    /**
     * Day, month and year are separated by '/', '.' or a space, e.g. "01/02/1980". Because
     * getLines strips every '.', a dotted date reaches the parser as "01021980" and does not
     * match.
     */
    private static final String DATE_PATTERN = "[0-9]{2}[/. ][0-9]{2}[/. ][0-9]{4}";

    private NameSurnameCorrector nameSurnameCorrector;


    /**
     * This leaves the corrector null. setNameSurnameCorrector must be called before parse,
     * otherwise finding any name or surname throws and parse only logs it.
     */
    public ITAIDCardV1FrontParser() {
    }

    /**
     * Initializes the ITAIDCardV1FrontParser with a custom NameSurnameCorrector
     * @param nameSurnameCorrector custom implementation of nameSurnameCorrector
     */
    public ITAIDCardV1FrontParser(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    /**
     * Returns true if the string expected is found or the whole string is within
     * an edit distance of 1, otherwise returns false
     * @param longString long string
     * @param shortString short string
     * @return true if the string shortString is on longString, otherwise false.
     */
    private boolean contains(String longString, String shortString) {
        // The fuzzy branch compares whole strings, so it only helps when the line is little more
        // than the legend: "Nme" matches "Nome", but "Nme ROSSI" does not.
        return longString.contains(shortString)
                || (StringUtils.getLevenshteinDistance(longString, shortString) <= 1);
    }

    /**
     * Get a String which contains the document name or surname
     * based on previous and following rows
     * @param lines lines to be parsed
     * @param i number of the line
     * @return the name or surname parsed
     */
    private String getNameSurname(List<String> lines, int i) {

        // The value comes from the line above the legend. If that line is itself a legend, it
        // comes from the line below, and it is null when both neighbours are legends. Only letters
        // and spaces are kept.
        String nameSurname = null;
        try {
            if (contains(lines.get(i - 1), SURNAME_LEGEND)
                || contains(lines.get(i - 1), NAME_LEGEND)) {
                if (contains(lines.get(i + 1), SURNAME_LEGEND)
                    || contains(lines.get(i + 1), NAME_LEGEND)) {
                    nameSurname = null;
                } else {
                    nameSurname = lines.get(i + 1).replaceAll("[^A-Za-z ]+", "").trim();
                }
            } else {
                nameSurname = lines.get(i - 1).replaceAll("[^A-Za-z ]+", "").trim();
            }

            // Fragments of "nato il" (within one edit), digit-only lines and the word MILANO are
            // never returned as a name.
            if ((nameSurname == null) || contains(DOB_LEGEND, nameSurname)) {
                nameSurname = null;
            } else if (Pattern.matches("[0-9]+", nameSurname)) {
                nameSurname = null;
            } else if ("MILANO".equalsIgnoreCase(nameSurname)) {
                nameSurname = null;
            }

        } catch (IndexOutOfBoundsException ex) {
            LOG.warn("Error parsing ITAIDCardV1 name/surname", ex);
        }

        return nameSurname;
    }

    /**
     * Get a String which corrects the name and surname localized.
     * @param toCorrect String to be corrected
     * @param document document helper with all the information
     */
    private void nameCorrections(String toCorrect, IDDocumentHelper document, boolean surnameFound) {
        // Nationality and issuing state are forced to ITA whenever a name is corrected, whatever
        // setNationality found.
        document.setNationality("ITA");
        document.setIssuingState("ITA");
        // The tolerance is ceil(30% of length): "MARIO" (5) allows 2 edits and "ANNA MARIA" (10)
        // allows 3. A distance above 1 triggers a retry with spaces removed, e.g. "MA RIO" as
        // "MARIO".
        nameSurnameCorrector.nameCorrection(document, toCorrect, (int) Math.ceil(toCorrect.length()*0.3), true, true);
        if (document.getDistances().getNameDistance() > 1) {
            nameSurnameCorrector.nameCorrection(document, toCorrect.replace(" ", ""), (int) Math.ceil(toCorrect.length()*0.3), true, true);
            // With still no exact match, the OCR text is kept as the name. If no surname is known
            // or found, it is tested as a surname, and an exact surname match moves it from name
            // to surname.
            if (document.getDistances().getNameDistance() != 0) {
                document.setName(toCorrect);
                if (!surnameFound && document.getSurname() == null) {
                    nameSurnameCorrector.firstNameCorrections(document, toCorrect, (int) Math.ceil(toCorrect.length()*0.3), true);
                    if (document.getDistances().getFirstSurnameDistance() == 0) {
                        document.setName(null);
                        document.setSurname(toCorrect);
                        document.setFirstSurname(toCorrect);
                        document.setSecondSurname(null);
                    } else {
                        document.setFirstSurname(null);
                    }
                }
            }
        }
    }

    /**
     * Set valid birth date if it is present
     * @param lines lines to be parsed
     * @param document document helper with all the information
     */
    private void setDateOfBirth(List<String> lines, IDDocumentHelper document) {
        // The first line whose first date match validates as dd/MM/yyyy wins. Invalid matches mark
        // NOT_VALID but scanning continues, so a later valid date still sets VALID.
        Pattern pattern = Pattern.compile(DATE_PATTERN);


        for (String line : lines) {
            Matcher matcher = pattern.matcher(line);
            if (matcher.find()) {
                String birthDate = line.substring(matcher.start(), matcher.end()).replace(' ', '/');
                if (StringCorrections.isDateValidFormat(birthDate, "dd/MM/yyyy")) {
                    document.setDateOfBirth(birthDate);
                    document.setValidationDateOfBirth(NorsaVioValidationState.VALID);
                    break;
                } else {
                    document.setValidationDateOfBirth(NorsaVioValidationState.NOT_VALID);
                }
            }
        }

    }

    /**
     * Set valid name and surname if it is present.
     * Due to the past OCR errors, some cases need to be managed: when the legends
     * cannot be used, the first uppercase-only lines are taken as surname and name.
     * @param lines lines to be parsed
     * @param document document helper with all the information
     */
    private void setNameSurname(List<String> lines, IDDocumentHelper document) {
        // First the legends are read, then the uppercase-line fallback runs, and finally every
        // value passes through the corrector.
        String surname = null;
        String name = null;
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if ((surname == null) && contains(line, SURNAME_LEGEND) && (i >= (0))) {
                surname = getNameSurname(lines, i);
                // Text after the legend on the same line is preferred when it has more than 3
                // non-space characters, e.g. "Cognome ROSSI" gives "ROSSI". Splitting needs the
                // exact legend, so a legend matched only by edit distance falls back to neighbour
                // lines.
                String[] cognome = line.split(SURNAME_LEGEND);
                if ((cognome.length == 2) && (cognome[1].replace(" ", "").length() > 3)) {
                    surname = cognome[1].trim();
                } else {
                    surname = getNameSurname(lines, i);
                }
            }

            // The condition i > 0 skips a name legend on the first line.
            if ((name == null) && contains(line, NAME_LEGEND) && (i > (0))) {
                String[] nombre = line.split(NAME_LEGEND);
                if ((nombre.length) == 2 && (nombre[1].replace(" ", "").length()) > 3) {
                    name = nombre[1].trim();
                } else {
                    name = getNameSurname(lines, i);
                }
            }

            // Only the first legend hit of each kind counts.
            if ((surname != null) && (name != null)) {
                break;
            }
        }


        // Manage special case
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(surname)) {
            Pattern pattern = Pattern.compile("[A-Z ]+");
            List<String> candidates = new ArrayList<>();
            Pattern patternDate = Pattern.compile(DATE_PATTERN);
            boolean hasNameLegend = false;
            boolean hasSurnameLegend = false;
            boolean hasDateOfBirth = false;
            for (int i = 0; i < Math.min(5, lines.size()); i++) { // We consider that name and surname are on the first 5 lines
                String line = lines.get(i);
                Matcher matcher = pattern.matcher(line);
                // matches() requires the whole line to be capitals and spaces, so "ROSSI 2" is not
                // a candidate.
                if (matcher.find() && matcher.matches()) {
                    String candidate = line.substring(matcher.start(), matcher.end());
                    if (line.length() == candidate.length()) { // We want only matching lines
                        candidates.add(candidate);
                    }
                }
                if (!hasNameLegend) {
                    hasNameLegend = contains(line, NAME_LEGEND);
                }
                if (!hasSurnameLegend) {
                    hasSurnameLegend = contains(line, SURNAME_LEGEND);
                }
                if (!hasDateOfBirth) {
                    Matcher matcherDate = patternDate.matcher(line);
                    hasDateOfBirth = matcherDate.find();
                }
            }

            // If there are two candidates and there is a date of birth candidate
            if ((hasNameLegend || hasSurnameLegend) && hasDateOfBirth
                    && (candidates.size() >= 2)
                    && (!StringUtils.isEmpty(candidates.get(0))) && (!StringUtils.isEmpty(candidates.get(1)))) {
                surname = candidates.get(0);
                name = candidates.get(1);
            }
        }

        // Name and Surname corrections
        if (name != null) {
            String toCorrect = name.replaceAll("[^A-Za-z ]+", "").trim();
            nameCorrections(toCorrect, document, surname != null);
        }
        if (surname != null) {

            // The surname is split on single spaces: token 0 is the first surname and token 1 the
            // second, while further tokens are dropped. "ROSSI BIANCHI" gives ROSSI and BIANCHI.
            String[] surnames = surname.split(" "); //Cut first and second surname
            if (surnames.length > 0) {
                String toCorrect = surnames[0].replaceAll("[^A-Za-z ]+", "").trim();
                nameSurnameCorrector.firstNameCorrections(document, toCorrect, (int) Math.ceil(toCorrect.length()*0.3), true);
                // Without an exact corrector match, the raw token is kept.
                if (document.getDistances().getFirstSurnameDistance() != 0) {
                    document.setFirstSurname(toCorrect);

                    // A lone surname with no name yet is tested as a name. An exact name match
                    // moves it to the name and blanks the first surname; otherwise the name is set
                    // to "".
                    if ((surnames.length == 1) && (StringUtils.isEmpty(document.getName()))) { // One name and one surname probably incorrectly scanned
                        String toCorrectName = toCorrect.replaceAll("[^A-Za-z ]+", "").trim();
                        nameSurnameCorrector.nameCorrection(document, toCorrectName, (int) Math.ceil(toCorrectName.length()*0.3), true, true);
                        if (document.getDistances().getNameDistance() == 0) {
                            document.setName(toCorrectName);
                            document.setFirstSurname("");
                        } else {
                            document.setName("");
                        }
                    }
                }
            }
            if (surnames.length > 1) {
                String toCorrect = surnames[1].replaceAll("[^A-Za-z ]+", "").trim();
                nameSurnameCorrector.secondNameCorrections(document, toCorrect, (int) Math.ceil(toCorrect.length()*0.3), true);
                if (document.getDistances().getSecondSurnameDistance() != 0) {
                    document.setSecondSurname(toCorrect);
                }
            }
            nameSurnameCorrector.mergeSurnames(document);
        }
    }

    /**
     * Set valid nationality if word ITALIANA is present
     * @param lines lines to be parsed
     * @param document document helper with all the information
     */
    private void setNationality(List<String> lines, IDDocumentHelper document) {

        // Nationality is read from the line above the "Cittadinanza" legend. A legend on the first
        // line is ignored, and the first hit stops the scan. Only an ITALIANA match sets anything.
        String nationality = null;

        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);

            if ((contains(line, NATIONALITY_LEGEND)) && (i > 0)) {
                nationality = lines.get(i - 1);
            }

            if (nationality != null) {
                break;
            }
        }

        if (nationality != null) {
            if (contains(nationality, ITALIANA_LEGEND)) {
                document.setNationality("ITA");
                document.setValidationNationality(NorsaVioValidationState.VALID);
            }
        }

    }

    @Override
    public List<String> getLines(DocumentRawData rawData) {
        // Every '.' is removed from each raw line before parsing, which also removes dotted date
        // separators.
        List<String> lines = new ArrayList<>();
        List<String> rawLines = this.getRawLines(rawData);

        for (String line : rawLines) {
            //It's possible to find this character that must be removed.
            lines.add(line.replace(".", ""));
        }

        return lines;
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    @Override
    public void parse(List<String> lines, IDDocument helper) {
        // Documents that are not an IDDocumentHelper are ignored without logging.
        if (helper instanceof IDDocumentHelper) {
            IDDocumentHelper document = (IDDocumentHelper) helper;
            try {
                if (lines.size() > 0) {

                    // A nationality or birth date already VALID is not re-read, but name and
                    // surname are always re-parsed. Any exception is logged and swallowed, and
                    // fields set so far are kept.
                    if (document.getValidationNationality() != NorsaVioValidationState.VALID) {
                        this.setNationality(lines, document);
                    }
                    this.setNameSurname(lines, document);
                    if (document.getValidationDateOfBirth() != NorsaVioValidationState.VALID) {
                        this.setDateOfBirth(lines, document);
                    }
                }
            } catch (Exception e) {
                LOG.error("Error parsing ITAIDCardV1 document", e);
            }
        }
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
