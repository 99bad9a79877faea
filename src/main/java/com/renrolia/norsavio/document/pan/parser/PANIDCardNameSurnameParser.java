package com.renrolia.norsavio.document.pan.parser;

import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;

import java.util.List;

/**
 * Reads the name from the first line and the surname from the second. setNameSurnameCorrector must
 * be called first; otherwise the correction call throws and parse only logs it.
 */
public class PANIDCardNameSurnameParser extends IDDocumentParser {

    static final Logger LOG = LoggerFactory.getLogger(PANIDCardNameSurnameParser.class);
    private NameSurnameCorrector nameSurnameCorrector;

    /**
     * Method that separates the surname field into first and second surname fields.
     * @param helper The helper class that contains the document information.
     */
    private void separateSurnames(IDDocumentHelper helper) {
        StringBuilder foundFirstSurname = new StringBuilder();
        StringBuilder foundSecondSurname = new StringBuilder();

        // Splits on single spaces only. A run of spaces yields empty words, and these are still
        // appended.
        String[] surnamesWords = helper.getSurname().split(" ");

        boolean secondSurname = false;
        for (String decomposedSurname : surnamesWords) {
            if (!secondSurname) {
                foundFirstSurname.append(decomposedSurname);
                foundFirstSurname.append(" ");
                // Words SLVIDCardUtils treats as particles stay in the first surname, and the
                // first other word closes it. For example, if DE and LA are particles, "DE LA CRUZ
                // PEREZ" gives "DE LA CRUZ" and "PEREZ".
                if (!SLVIDCardUtils.isParticleName(decomposedSurname)) {
                    secondSurname = true;
                }

            } else {
                foundSecondSurname.append(decomposedSurname);
                foundSecondSurname.append(" ");
            }
        }

        // The trailing space is cut off. If no words follow the first surname, the second surname
        // is not written, so any earlier value stays.
        if (!StringUtils.isEmpty(foundFirstSurname)) {
            helper.setFirstSurname(foundFirstSurname.substring(0, foundFirstSurname.length() - 1));
            helper.getDocument().setFirstSurname(foundFirstSurname.substring(0, foundFirstSurname.length() - 1));
        }

        if (!StringUtils.isEmpty(foundSecondSurname)) {
            helper.setSecondSurname(foundSecondSurname.substring(0, foundSecondSurname.length() - 1));
            helper.getDocument().setSecondSurname(foundSecondSurname.substring(0, foundSecondSurname.length() - 1));
        }
    }

    /**
     * Method that obtains or composes the name from a given line with the document information.
     * @param line The line to examine and obtain the name information.
     * @param helper The helper class that contains the document information.
     */
    private void setNameFromLines(String line, IDDocumentHelper helper) {
        String[] nameWords = line.toUpperCase().split(" ");
        StringBuilder foundName = new StringBuilder();

        // Each word of the line is corrected separately against the names library
        for (String word : nameWords) {
            // For example, a 7-letter word allows 2 errors, and words under 4 letters allow 0.
            int maxDistance = (int) Math.floor(word.length() * 0.3); // Errors allowed: 30% of the word length
            LevenshteinResult correctedName = nameSurnameCorrector.getNameByDistanceUsingDiffLibrary(word, maxDistance,
                    helper.getGender(), "ESP", "ESP");

            // A word with a limit of 0 is only replaced by an exact match. A correction may be at
            // the limit or closer.
            if (correctedName != null && correctedName.getResult() != null && correctedName.getDistance() <= maxDistance) {
                foundName.append(correctedName.getResult());
            } else {
                foundName.append(word);
            }
            foundName.append(" ");
        }

        if (!StringUtils.isEmpty(foundName)) {
            helper.setName(foundName.substring(0, foundName.length() - 1));
            helper.getDocument().setName(helper.getName());
        }
    }

    /**
     * Method that obtains or composes the surname from a given line with the document information.
     * @param line The line to examine and obtain the surname information.
     * @param helper The helper class that contains the document information.
     */
    private void setSurnameFromLines(String line, IDDocumentHelper helper) {
        String[] nameWords = line.toUpperCase().split(" ");
        StringBuilder foundSurname = new StringBuilder();

        // Each word of the line is corrected separately against the surnames library
        for (String word : nameWords) {
            int maxDistance = (int) Math.floor(word.length() * 0.3); // Errors allowed: 30% of the word length
            LevenshteinResult correctedName = nameSurnameCorrector.getSurnameByDistanceUsingDiffLibrary(word, maxDistance,
                    "ESP", "ESP");

            if (correctedName != null && correctedName.getResult() != null && correctedName.getDistance() <= maxDistance) {
                foundSurname.append(correctedName.getResult());
            } else {
                foundSurname.append(word);
            }
            foundSurname.append(" ");
        }

        if (!StringUtils.isEmpty(foundSurname)) {
            helper.setSurname(foundSurname.substring(0, foundSurname.length() - 1));
            helper.getDocument().setSurname(helper.getSurname());
            // Runs after setSurname, because it splits the value read back from the helper.
            separateSurnames(helper);
        }

    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        try {
            IDDocumentHelper helper = (IDDocumentHelper) document;
            // With fewer than two lines, both fields are left unset. Lines after the second are
            // ignored.
            if (lines.size() >= 2) {
                setNameFromLines(lines.get(0), helper);
                setSurnameFromLines(lines.get(1), helper);
            }
        } catch (Exception e) {
            LOG.error("Error parsing PANIDCardNameSurnameSection: " + e.getMessage());
        }
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
