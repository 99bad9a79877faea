package com.renrolia.norsavio.document.esp.nie.parser;

import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.esp.ESIDCardsParser;
import com.renrolia.norsavio.document.esp.nie.NIECard2;
import com.renrolia.norsavio.document.esp.nie.NIECardFront;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the surnames and the name from the name band of the NIE card front into NIECardFront. The
 * surnames come on the first line after the "APELLIDOS" label and the name on the next one, after
 * "NOMBRE"; label words are dropped wherever they stand. The first surname word is the first
 * surname and the rest the second. Each word is corrected against the name and surname lists, and
 * a value is kept only when it is closer than the one stored in the front's distances.
 */
public class NIECardFrontNameParser extends ESIDCardsParser {

    private NameSurnameCorrector nameSurnameCorrector;

    public NIECardFrontNameParser() {
    }

    public NIECardFrontNameParser(IDDocumentCorrections idCardsCorrections) {
        super(idCardsCorrections);
    }

    @Override
    public List<String> getLines(DocumentRawData data) {
        List<String> newLines = new ArrayList<>();
        for (String line : getRawLines(data)) {
            // Drops label words and collapses runs of spaces; lines left empty are noise or labels.
            StringBuilder value = new StringBuilder();
            for (String word : line.trim().toUpperCase().split("\\s+")) {
                if (word.length() > 1 && !isLabel(word)) {
                    value.append(value.length() > 0 ? " " : "").append(word.replace(".", ""));
                }
            }
            if (value.length() > 0) {
                newLines.add(value.toString());
            }
        }
        return newLines;
    }

    private boolean isLabel(String word) {
        return StringUtils.getLevenshteinDistance("APELLIDOS", word) <= 2 || StringUtils.getLevenshteinDistance("NOMBRE", word) <= 2;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        NIECard2 card = (NIECard2) document;
        NIECardFront front = card.getFront();
        NIECardFront.Distances distances = front.getDistances();
        if (lines.size() < 2) {
            return;
        }
        String[] surnames = StringCorrections.replaceNumberByLetter(lines.get(0)).split(" ");
        LevenshteinResult surname1 = correct(surnames, 0, 1, front, false);
        if (surname1.getDistance() < distances.getDistanceSurname1()) {
            distances.setSurname1(surname1.getResult());
            distances.setDistanceSurname1(surname1.getDistance());
        }
        // A single surname leaves nothing to find for the second one, unless one was read before.
        LevenshteinResult surname2 = surnames.length > 1 ? correct(surnames, 1, surnames.length, front, false) : null;
        if (surname2 == null) {
            if (distances.getSurname2() == null) {
                distances.setDistanceSurname2(0);
            }
        } else if (surname2.getDistance() < distances.getDistanceSurname2()) {
            distances.setSurname2(surname2.getResult());
            distances.setDistanceSurname2(surname2.getDistance());
        }
        String[] names = StringCorrections.replaceNumberByLetter(lines.get(1)).split(" ");
        LevenshteinResult name = correct(names, 0, names.length, front, true);
        if (name.getDistance() < distances.getDistanceName()) {
            distances.setName(name.getResult());
            distances.setDistanceName(name.getDistance());
        }

        front.setSurname1(distances.getSurname1());
        front.setSurname2(distances.getSurname2());
        front.setFirstSurname(distances.getSurname1());
        front.setSecondSurname(distances.getSurname2());
        front.setSurname(distances.getSurname2() != null ? distances.getSurname1() + " " + distances.getSurname2() : distances.getSurname1());
        front.setName(distances.getName());
    }

    /**
     * Corrects words[from..to) one by one: a word with no match within 40% of its length keeps its
     * scanned text and adds its length to the distance (a name in no list is still read).
     */
    private LevenshteinResult correct(String[] words, int from, int to, NIECardFront front, boolean name) {
        StringBuilder value = new StringBuilder();
        int distance = 0;
        for (int i = from; i < to; i++) {
            String word = words[i];
            LevenshteinResult lr = SLVIDCardUtils.isParticleName(word) || nameSurnameCorrector == null ? null : name
                    ? nameSurnameCorrector.getNameByDistance(word, (int) Math.floor(word.length() * 0.4), front.getGender(), front.getNationality(), "ESP")
                    : nameSurnameCorrector.getSurnameByDistance(word, (int) Math.floor(word.length() * 0.4), front.getNationality(), "ESP");
            if (lr != null && lr.getResult() != null) {
                value.append(value.length() > 0 ? " " : "").append(lr.getResult());
                distance += lr.getDistance();
            } else {
                value.append(value.length() > 0 ? " " : "").append(word);
                distance += SLVIDCardUtils.isParticleName(word) ? 0 : word.length();
            }
        }
        LevenshteinResult result = new LevenshteinResult();
        result.setResult(value.toString());
        result.setDistance(distance);
        return result;
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
