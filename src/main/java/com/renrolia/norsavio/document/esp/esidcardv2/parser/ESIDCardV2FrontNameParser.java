/*
 * Reads the given name and both surnames from the text lines of an identity-card front and
 * corrects them against name and surname dictionaries for "ESP". getLines filters the raw lines.
 * parse looks for lines matching the labels "PRIMER", "SEGUNDO" and "NOMBRE" and takes the line
 * after each label as its value. Positions it cannot find are inferred by fixed offsets from the
 * labels that were found, or taken from fixed layouts chosen by line count. The cleaned strings
 * are stored on the card front, then corrections and its helpers write the corrected values into
 * the front's Distances and offer them through putCandidate. Distances already stored on Distances
 * serve as acceptance limits, so a new reading only replaces a stored one when it is close enough.
 */
package com.renrolia.norsavio.document.esp.esidcardv2.parser;

import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.esp.ESIDCardsParser;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2Front;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ESIDCardV2FrontNameParser extends ESIDCardsParser {

    static final Logger LOG = LoggerFactory.getLogger(ESIDCardV2FrontNameParser.class);

    /**
     * Keys of the index map built in parse; each maps to the list index of that value's line, with
     * -1 meaning not located yet.
     */
    private static final String INDEX_FIRST_SURNAME = "indexFirstSurname";
    private static final String INDEX_SECOND_SURNAME = "indexSecondSurname";
    private static final String INDEX_NAME = "indexName";

    /**
     * Has no default value, so setNameSurnameCorrector must be called before parse reaches any
     * correction; otherwise the lookups on it throw NullPointerException.
     */
    private NameSurnameCorrector nameSurnameCorrector;

    public ESIDCardV2FrontNameParser() {
    }

    public ESIDCardV2FrontNameParser(IDDocumentCorrections idCardsCorrections) {
        super(idCardsCorrections);
    }

    /**
     * Corrects the three raw strings stored by parse. findAllIndex is true only when all three
     * labels were found; that flag, or an exact match (distance 0), is what putCandidate receives.
     * The surname distances start at 100, so a surname that was not corrected blocks the
     * alternative-name pass below.
     */
    private void corrections(IDDocument document, boolean findAllIndex,
            String alternativeName){
        ESIDCard2Front front = ((ESIDCard2)document).getFront();
        ESIDCard2Front.Distances distances = front.getDistances();

        int firstSurnameDistance = 100;
        int secondSurnameDistance = 100;

        if(front.getFirstSurname()!=null){
            // The distance already stored for the first surname is passed to correctSurname as its
            // acceptance limit; a null result leaves the front unchanged.
            LevenshteinResult distance = correctSurname(findAllIndex, front.getFirstSurname(), distances.getDistanceSurname1());
            if(distance!=null){
                firstSurnameDistance = distance.getDistance();
                distances.setSurname1(distance.getResult());
                distances.setDistanceSurname1(100);
                front.putCandidate(front.getFirstSurnamesMap(), distances.getSurname1(),
                        findAllIndex
                                || distance.getDistance() == 0);
            }
        }

        if(front.getSecondSurname()!=null){
            LevenshteinResult distance = correctSurname(findAllIndex, front.getSecondSurname(), distances.getDistanceSurname2());
            if(distance!=null){
                secondSurnameDistance = distance.getDistance();
                distances.setSurname2(distance.getResult());
                // The real distance is stored here, and a later call to corrections passes it back
                // to correctSurname as the limit.
                distances.setDistanceSurname2(distance.getDistance());
                front.putCandidate(front.getSecondSurnamesMap(), distances.getSurname2(),
                        (findAllIndex
                                || distance.getDistance() == 0));
            }
        }

        if(front.getName()!=null) {
            // Collapses every run of two or more spaces or tabs (whitespace other than line
            // breaks) into one space, e.g. "JOSE   LUIS" becomes "JOSE LUIS", so the word split in
            // correctName sees clean words.
            String mainName = front.getName().trim().replaceAll("[^\\S\\r\\n]{2,}", " ");
            correctName(document,findAllIndex,mainName);
            // The alternative line is tried only when both surnames matched closely (distances at
            // most 1 and 2). correctName compares each reading with the distance already stored
            // for the name, so the two lines compete and the closer one is kept.
            if (firstSurnameDistance <= 1 && secondSurnameDistance <= 2 && alternativeName != null && !mainName.equals(alternativeName)) {
                correctName(document, findAllIndex, alternativeName);
            }
        }

    }

    /**
     * Corrects a name of three or more words one word at a time and returns the joined corrections
     * with their average distance. Particles are copied as they are, at distance 0. Words of three
     * or more letters are looked up as given names first and, when that finds nothing, as
     * surnames. Shorter words that are not particles add neither text nor distance but still count
     * in the divisor. The result text stays null when no word yields anything.
     */
    private LevenshteinResult getLevenshteinResultFromComposedName(String[] words, String gender){
        LevenshteinResult levenshteinResult = new LevenshteinResult();
        levenshteinResult.setDistance(0);
        for (String word : words) {
            LevenshteinResult distance;
            if (isParticleName(word)) {
                if(levenshteinResult.getResult()==null){
                    levenshteinResult.setResult(word);
                }else{
                    levenshteinResult.setResult(levenshteinResult.getResult()+" "+word);
                }
            }else if (word.length() >= 3){
                // The tolerance is 40% of the word length rounded down, e.g. 2 for "CARMEN" (6
                // letters).
                distance = nameSurnameCorrector.getNameByDistance(word, (int) Math.floor(word.length() * 0.4), gender, "ESP", "ESP");

                if (distance.getResult() != null) {
                    if(levenshteinResult.getResult()==null){
                        levenshteinResult.setResult(distance.getResult());
                    }else{
                        levenshteinResult.setResult(levenshteinResult.getResult()+" "+distance.getResult());
                    }
                }else{
                    distance = nameSurnameCorrector.getSurnameByDistance(word, (int) Math.floor(word.length() * 0.4), "ESP", "ESP");
                    if (distance.getResult() != null) {
                        if(levenshteinResult.getResult()==null){
                            levenshteinResult.setResult(distance.getResult());
                        }else{
                            levenshteinResult.setResult(levenshteinResult.getResult()+" "+distance.getResult());
                        }
                    }
                }

                // The distance added is the one from the last lookup made: the name lookup when it
                // matched, otherwise the surname lookup, even when that one found nothing.
                levenshteinResult.setDistance(levenshteinResult.getDistance()+distance.getDistance());
            }
        }
        // Integer average over all words, e.g. distances 1, 0 (particle) and 2 give 3 / 3 = 1. The
        // caller passes only lists of more than two words, so the divisor is never zero.
        levenshteinResult.setDistance(levenshteinResult.getDistance()/words.length);
        return levenshteinResult;
    }

    /**
     * Infers the first surname line as four above the name or two above the second surname. If
     * both are known, the entry the HashMap visits last decides. A negative result becomes -1, and
     * a result past the end is clamped to the last line, e.g. a name at 5 gives 1.
     */
    private int searchFirstSurnameIndex(Map<String, Integer> indexes, int lines) {
        int result = -1;
        for (Entry<String, Integer> entry : indexes.entrySet()) {
            if (entry.getValue() != -1) {
                switch (entry.getKey()) {
                    case INDEX_NAME:
                        result = entry.getValue() - 4;
                        break;
                    case INDEX_SECOND_SURNAME:
                        result = entry.getValue() - 2;
                        break;
                    default:
                        break;
                }
            }
        }
        if (result < 0) {
            result = -1;
        }else{
            if(result > lines - 1){
                result = lines -1;
            }
        }
        return result;
    }

    /**
     * Puts the name four below the first surname or two below the second. Unlike the surname
     * searches, a result past the last line is rejected with -1 instead of clamped, e.g. a first
     * surname at 3 in a five-line list gives 7 and so -1.
     */
    private int searchNameIndex(Map<String, Integer> indexes, int lines) {
        int result = -1;
        for (Entry<String, Integer> entry : indexes.entrySet()) {
            if (entry.getValue() != -1) {
                switch (entry.getKey()) {
                    case INDEX_FIRST_SURNAME:
                        result = entry.getValue() + 4;
                        break;
                    case INDEX_SECOND_SURNAME:
                        result = entry.getValue() + 2;
                        break;
                    default:
                        break;
                }
            }
        }

        if (result < 0 || result > lines - 1) {
            result = -1;
        }

        return result;
    }

    /**
     * Puts the second surname two below the first surname or two above the name, e.g. a first
     * surname at 1 gives 3. It uses the same -1 and clamping rules as searchFirstSurnameIndex.
     */
    private int searchSecondSurnameIndex(Map<String, Integer> indexes, int lines) {
        int result = -1;
        for (Entry<String, Integer> entry : indexes.entrySet()) {
            if (entry.getValue() != -1) {
                switch (entry.getKey()) {
                    case INDEX_FIRST_SURNAME:
                        result = entry.getValue() + 2;
                        break;
                    case INDEX_NAME:
                        result = entry.getValue() - 2;
                        break;
                    default:
                        break;
                }
            }
        }
        if (result < 0){
            result = -1;
        }else{
            if(result>lines -1){
                result = lines -1;
            }
        }
        return result;
    }

    /**
     * Performs the linguistic or semantic corrections
     *
     * @param document
     */
    protected void correctName(IDDocument document, boolean findAllIndex, String nameStr) {
        // Up to three readings compete: the whole string corrected as one given name, a two-word
        // split corrected word by word, and for three or more words the averaged per-word result.
        // A reading is accepted only against the distance already stored for the name, so repeated
        // calls, as in corrections, keep the closest reading.
        ESIDCard2Front front = ((ESIDCard2)document).getFront();
        ESIDCard2Front.Distances distances = front.getDistances();

        int bestDistance = 100;

        LevenshteinResult mainDistance;
        LevenshteinResult distanceComposedF = null;
        LevenshteinResult distanceComposedS = null;
        LevenshteinResult distanceComposed;

        // Four or more space-separated pieces are glued into one token and matched as a single
        // name, e.g. "MA RI A JOSE" becomes "MARIAJOSE".
        if(nameStr.split(" ").length-1>2){
            nameStr = nameStr.replace(" ","");
        }

        // Words are filtered by removeShortestWords with argument 1. When only one word remains,
        // that word alone becomes the string matched as a whole.
        String[] names = NameSurnameCorrector.removeShortestWords(nameStr.split(" "), 1);
        if(names.length == 1){
            nameStr = names[0];
        }

        // The whole-string tolerance is 40% of its length rounded down, e.g. 3 for "MARIAJOSE" (9
        // letters).
        int maxDistance_ = (int) Math.floor(nameStr.length() * 0.4);

        mainDistance = nameSurnameCorrector.getNameByDistanceUsingDiffLibrary(nameStr, maxDistance_,
                distances.getGender(), "ESP", "ESP");
        // The split is tried only for exactly two words, each either longer than three letters or
        // a particle, and only when the whole-string match is poor (distance above 2).
        if (names.length == 2 && (names[0].length() > 3||isParticleName(names[0])) && (names[1].length() > 3||isParticleName(names[1]))
                && mainDistance.getDistance() > 2) {

            if(isParticleName(names[0])){
                distanceComposedF = new LevenshteinResult();
                distanceComposedF.setResult(names[0]);
                distanceComposedF.setDistance(0);
            }else{
                distanceComposedF = nameSurnameCorrector.getNameByDistanceUsingDiffLibrary(names[0],
                        (int) Math.floor(names[0].length() * 0.4), distances.getGender(), "ESP", "ESP");
            }

            if(isParticleName(names[1])){
                distanceComposedS = new LevenshteinResult();
                distanceComposedS.setResult(names[1]);
                distanceComposedS.setDistance(0);
            }else{
                distanceComposedS = nameSurnameCorrector.getNameByDistanceUsingDiffLibrary(names[1],
                        (int) Math.floor(names[1].length() * 0.4), distances.getGender(), "ESP", "ESP");
            }
            distanceComposed = null;
            // The split pays one extra point on top of the sum of its parts, e.g. parts at 1 and 0
            // give 2. That beats a whole-string distance of 3 as long as the stored name distance
            // is at least 2.
            bestDistance = distanceComposedF.getDistance() + distanceComposedS.getDistance() + 1;
        }else if(names.length > 2){
            distanceComposed = getLevenshteinResultFromComposedName(names,distances.getGender());
            distanceComposedF = null;
            distanceComposedS = null;
        }else{
            distanceComposedF = null;
            distanceComposedS = null;
            distanceComposed = null;
        }

        // The split is preferred, then the composed average, then the whole string. Ties go to the
        // earlier readings because these tests use <=.
        if (distanceComposedF != null && distanceComposedS != null && bestDistance <= mainDistance.getDistance()
                && bestDistance <= distances.getDistanceName()) {
            distances.setName(distanceComposedF.getResult() + " " + distanceComposedS.getResult());
            distances.setDistanceName(bestDistance);
            front.putCandidate(front.getNamesMap(), distances.getName(),
                    findAllIndex
                            || bestDistance == 0);
        } else if(distanceComposed!=null && distanceComposed.getDistance() <= mainDistance.getDistance()
                && distanceComposed.getDistance() <= distances.getDistanceName()){
            bestDistance = distanceComposed.getDistance();
            distances.setName(distanceComposed.getResult());
            distances.setDistanceName(distanceComposed.getDistance());
            front.putCandidate(front.getNamesMap(), distances.getName(),
                    findAllIndex
                            || bestDistance == 0);
        } else if (mainDistance.getDistance() < distances.getDistanceName() || mainDistance.getDistance() <= 1) {
            bestDistance = mainDistance.getDistance();
            distances.setName(mainDistance.getResult());
            distances.setDistanceName(bestDistance);
            front.putCandidate(front.getNamesMap(), distances.getName(),
                    findAllIndex
                            || bestDistance == 0);
        }

        // Without a known gender, the stored name distance is raised by one on every call, whether
        // or not a reading was accepted. This loosens the limit for the next correctName call.
        if(distances.getGender()==null){
            distances.setDistanceName(distances.getDistanceName()+1);
        }

    }

    /**
     * Surname correction
     *
     * @param surnameStr
     * @param maxDistance
     */
    protected LevenshteinResult correctSurname(boolean findAllIndex,String surnameStr, int maxDistance) {
        // Returns the corrected surname with its distance, or null when no reading falls within
        // the limits. Words pass through removeShortestWords(names, 1, 1) and then removeNumbers,
        // and the remaining words are handled by count: two, more than two, or one. corrections
        // passes the distance already stored for that surname as maxDistance.
        String[] names = surnameStr.split(" ");
        if (names.length > 0) {
            String[] input = NameSurnameCorrector.removeNumbers(NameSurnameCorrector.removeShortestWords(names, 1, 1));
            // The filtered words joined without spaces, used to test whether a two-word surname
            // reads better as one word.
            String wordsNoSpace = StringUtils.join(input, "").replaceAll(" ", "");
            if (input.length > 0) {
                if (input.length == 2) {
                    LevenshteinResult distance = new LevenshteinResult();
                    LevenshteinResult distance1 = new LevenshteinResult();
                    // The surname tolerance is 30% of the length rounded down, e.g. 1 for "LOPEZ"
                    // (5 letters). A short word that is not a particle keeps the freshly created
                    // result as it is.
                    if (input[0].length() >= 3) {
                        distance = nameSurnameCorrector.getSurnameByDistanceUsingDiffLibrary(input[0],
                                (int) Math.floor(input[0].length() * 0.3), "ESP", "ESP");
                    } else{
                        if(isParticleName(input[0])){
                            distance.setDistance(0);
                            distance.setResult(input[0]);
                        }
                    }
                    if (input[1].length() >= 3) {
                        distance1 = nameSurnameCorrector.getSurnameByDistanceUsingDiffLibrary(input[1],
                                (int) Math.floor(input[1].length() * 0.3), "ESP", "ESP");
                    } else {
                        if(isParticleName(input[1])){
                            distance1.setDistance(0);
                            distance1.setResult(input[1]);
                        }
                    }

                    LevenshteinResult distance2 = nameSurnameCorrector.getSurnameByDistanceUsingDiffLibrary(wordsNoSpace,
                            (int) Math.floor(wordsNoSpace.length() * 0.3), "ESP", "ESP");
                    LevenshteinResult result;
                    // The joined reading is considered when the first word is a short
                    // non-particle, when the parts together are farther than the joined word, or
                    // when their sum reaches maxDistance. It is returned only if strictly closer
                    // than the sum and below maxDistance; otherwise the result is null.
                    if (input[0].length() < 3 && !isParticleName(input[0])
                            || distance.getDistance() + distance1.getDistance() > distance2.getDistance()
                            || distance.getDistance() + distance1.getDistance() >= maxDistance) {
                        if (distance2.getDistance() < distance.getDistance() + distance1.getDistance() && distance2.getDistance() < maxDistance) {
                            result = new LevenshteinResult();
                            result.setDistance(distance2.getDistance());
                            result.setResult(distance2.getResult());
                        }else{
                            return null;
                        }
                    } else {
                        // Otherwise the two corrected words are joined with a space and their
                        // distances added, e.g. 0 and 1 give 1.
                        result = new LevenshteinResult();
                        result.setDistance(distance.getDistance() + distance1.getDistance());
                        result.setResult(distance.getResult() + " " + distance1.getResult());
                    }
                    return result;
                } else if (input.length > 2) {
                    int totalDistance = 0;
                    StringBuilder nameParsed = new StringBuilder();
                    for (String name : input) {
                        if (SLVIDCardUtils.isParticleName(name)) {
                            nameParsed.append(name).append(" ");
                        } else {
                            int maxlevenshteinDistance = (int) Math.floor(name.length() * 0.3);
                            LevenshteinResult levenshteinDistance = nameSurnameCorrector.getSurnameByDistanceUsingDiffLibrary(name,
                                    maxlevenshteinDistance, "ESP", "ESP");
                            // A word whose match reaches its tolerance and exceeds 1 is kept as
                            // read and costs 100, so one unmatched word outweighs the real
                            // distances of the others.
                            if (levenshteinDistance.getDistance() >= maxlevenshteinDistance && levenshteinDistance.getDistance() > 1) {
                                nameParsed.append(levenshteinDistance.getInput()).append(" ");
                                totalDistance = totalDistance + 100;
                            } else {
                                nameParsed.append(levenshteinDistance.getResult()).append(" ");
                                totalDistance += levenshteinDistance.getDistance();
                            }
                        }
                    }
                    // The integer average is compared with the length of the built text, trailing
                    // space included. For example, one unmatched word among three gives 100 / 3 =
                    // 33, which is accepted only when the text is longer than 33 characters;
                    // otherwise the method falls through to null.
                    if (totalDistance / input.length < nameParsed.length()) {
                        LevenshteinResult result = new LevenshteinResult();
                        result.setDistance(totalDistance / input.length);
                        result.setResult(nameParsed.toString().trim());
                        return result;
                    }
                } else {
                    // A single word is matched whole and accepted if below maxDistance, or at
                    // distance 1 or less regardless of that limit.
                    String nameCorrecting = StringUtils.join(input, " ");
                    int maxlevenshteinDistance = (int) Math.floor(nameCorrecting.length() * 0.3);
                    LevenshteinResult levenshteinDistance = nameSurnameCorrector.getSurnameByDistanceUsingDiffLibrary(nameCorrecting,
                            maxlevenshteinDistance, "ESP", "ESP");
                    if (levenshteinDistance.getDistance() < maxDistance || levenshteinDistance.getDistance() <= 1) {
                        LevenshteinResult result = new LevenshteinResult();
                        result.setDistance(levenshteinDistance.getDistance());
                        result.setResult(levenshteinDistance.getResult());
                        return result;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Gets the raw lines and removes lines with 2 or less non-space characters
     *
     * @param rawData the raw data
     * @return the lines
     */
    @Override
    public List<String> getLines(DocumentRawData rawData) {
        // Kept lines are trimmed, so the indexes computed in parse refer to this filtered, trimmed
        // list rather than to the raw lines.
        List<String> result = new ArrayList<>();
        List<String> lines = this.getRawLines(rawData);
        for (String line : lines) {
            if (line.length() > 0 && line.replace(" ", "").trim().length() > 2) {
                result.add(line.trim());
            }
        }
        return result;
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    /**
     * Exact, case-sensitive match against five uppercase particles, so lowercase "de" is not
     * treated as a particle.
     */
    protected boolean isParticleName(String surnameStr){
        return surnameStr.equals("DE") || surnameStr.equals("DEL") || surnameStr.equals("LA") || surnameStr.equals("LAS") || surnameStr.equals("LOS");
    }

    @Override
    public void parse(List<String> lines, IDDocument result) {
        // Only three to seven lines are handled; any other count leaves the document untouched,
        // and no correction runs.
        if (lines.size() < 3 || lines.size() > 7) {
            return;
        }

        ESIDCard2 document = (ESIDCard2) result;

        Map<String, Integer> indexes = new HashMap<>();
        indexes.put(INDEX_FIRST_SURNAME, -1);
        indexes.put(INDEX_SECOND_SURNAME, -1);
        indexes.put(INDEX_NAME, -1);

        // These flags record which labels were read from the text rather than inferred. Only when
        // all three are set does corrections run with findAllIndex true.
        boolean hasFirstSurname = false;
        boolean hasSecondSurname = false;
        boolean hasName = false;

        if (lines.size() > 0) {
            // The last line is never scanned for a label because a label points at the line after
            // it, which keeps i+1 inside the list. Each line sets at most one label, because the
            // labeled continue moves to the next line at the first match.
            HERE: for (int i = 0; i < lines.size() - 1; i++) {
                String line = lines.get(i);
                String[] lineparts = line.split(" ");
                for (int k = 0; k < lineparts.length; k++) {
                    // A word counts as a label when it is within Levenshtein distance 2 of the
                    // label or contains it, e.g. "PRIMFR" matches "PRIMER" at distance 1. The
                    // distance test uppercases the word, while the contains test uses the word's
                    // original case.
                    if (indexes.get(INDEX_FIRST_SURNAME) == -1 && (StringUtils.getLevenshteinDistance("PRIMER",
                            lineparts[k].toUpperCase().replaceAll(" ", "")) <= 2
                            || lineparts[k].contains("PRIMER"))) {
                        indexes.put(INDEX_FIRST_SURNAME, i+1);
                        hasFirstSurname = true;
                        continue HERE;
                    } else if(indexes.get(INDEX_SECOND_SURNAME) == -1 && (StringUtils.getLevenshteinDistance("SEGUNDO",
                            lineparts[k].toUpperCase().replaceAll(" ", "")) <= 2
                            || lineparts[k].contains("SEGUNDO"))) {
                        indexes.put(INDEX_SECOND_SURNAME, i+1);
                        hasSecondSurname = true;
                        continue HERE;
                    } else if (indexes.get(INDEX_NAME) == -1 && (StringUtils.getLevenshteinDistance("NOMBRE",
                            lineparts[k].toUpperCase().replaceAll(" ", "")) <= 2
                            || lineparts[k].contains("NOMBRE"))) {
                        indexes.put(INDEX_NAME, i+1);
                        hasName = true;
                        continue HERE;
                    }
                }

                // Scanning stops once all three labels are placed.
                if (indexes.get(INDEX_FIRST_SURNAME) != -1 && indexes.get(INDEX_SECOND_SURNAME) != -1
                        && indexes.get(INDEX_NAME) != -1) {
                    break;
                }

            }
        }

        // Missing indexes are inferred in this order, so the second surname can use an inferred
        // first surname, and the name can use both.
        if (indexes.get(INDEX_FIRST_SURNAME) != -1 || indexes.get(INDEX_SECOND_SURNAME) != -1
                || indexes.get(INDEX_NAME) != -1) {
            if (indexes.get(INDEX_FIRST_SURNAME) == -1) {
                indexes.put(INDEX_FIRST_SURNAME, searchFirstSurnameIndex(indexes, lines.size()));
            }
            if (indexes.get(INDEX_SECOND_SURNAME) == -1) {
                indexes.put(INDEX_SECOND_SURNAME, searchSecondSurnameIndex(indexes, lines.size()));
            }
            if (indexes.get(INDEX_NAME) == -1) {
                indexes.put(INDEX_NAME, searchNameIndex(indexes, lines.size()));
            }
        }

        // This is recorded before the fallback fills the surnames. The name gets a fixed position
        // only when a surname also needed one, so when both surnames were placed but the name is
        // still -1, no name line is read.
        boolean predefinedSurnamesIndexes = indexes.get(INDEX_FIRST_SURNAME)==-1 || indexes.get(INDEX_SECOND_SURNAME)==-1;
        if(indexes.get(INDEX_FIRST_SURNAME)==-1 ){
            indexes.put(INDEX_FIRST_SURNAME, setPredefinedFirstSurnameIndex(lines.size()));
        }

        if(indexes.get(INDEX_SECOND_SURNAME)==-1){
            indexes.put(INDEX_SECOND_SURNAME, setPredefinedSecondSurnameIndex(lines.size()));
        }

        if(predefinedSurnamesIndexes && indexes.get(INDEX_NAME)==-1){
            indexes.put(INDEX_NAME, setPredefinedNameIndex(lines.size()));
        }

        String name;
        String firstSurname;
        String secondSurname;
        String nameAlternative = null;

        if(indexes.get(INDEX_FIRST_SURNAME)!=-1){
            firstSurname = lines.get(indexes.get(INDEX_FIRST_SURNAME));
            firstSurname = firstSurname.trim();
            // Each value is trimmed, has digits mapped to letters by the corrections helper, and
            // loses its dots. It is then stored unchanged on the front, and corrections works from
            // these stored strings.
            firstSurname = getIdCardsCorrections().replaceNumberByLetter(firstSurname);
            firstSurname = firstSurname.replace(".", "");

            document.getFront().setFirstSurname(firstSurname);
        }

        if(indexes.get(INDEX_SECOND_SURNAME)!=-1){
            secondSurname = lines.get(indexes.get(INDEX_SECOND_SURNAME));
            secondSurname = secondSurname.trim();
            secondSurname = getIdCardsCorrections().replaceNumberByLetter(secondSurname);
            secondSurname = secondSurname.replace(".", "");

            document.getFront().setSecondSurname(secondSurname);
        }

        if(indexes.get(INDEX_NAME)!=-1){
            name = lines.get(indexes.get(INDEX_NAME));
            name = name.trim();
            name = getIdCardsCorrections().replaceNumberByLetter(name);
            name = name.replace(".", "");

            document.getFront().setName(name);

            // the line before the name is kept as an alternative candidate
            if(indexes.get(INDEX_NAME) == 5 && lines.size() == 6){
                nameAlternative = lines.get(4);
            }else if(indexes.get(INDEX_NAME)==2 && lines.size()==4){
                nameAlternative = lines.get(3);
            }
        }

        // findAllIndex is true only when all three labels were read from the text, with none
        // inferred or taken from a fixed layout.
        corrections(result,hasFirstSurname && hasSecondSurname && hasName, nameAlternative);
    }

    /**
     * Must be called before parse; the field has no other source.
     */
    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    /**
     * Fixed layouts by line count: three or four lines put the first surname, second surname and
     * name at 0, 1 and 2; five lines put them at 1, 3 and 4; six or seven lines put them at 1, 3
     * and 5.
     */
    private int setPredefinedFirstSurnameIndex(int size){
        if(size == 3 || size == 4){
            return 0;
        }else{
            return 1;
        }
    }

    /**
     * Second surname: 1 for three or four lines, otherwise 3, which is inside every list of five
     * to seven lines.
     */
    private int setPredefinedSecondSurnameIndex(int size){
        if(size == 3 || size == 4){
            return 1;
        }else{
            return 3;
        }
    }

    /**
     * Name: 2 for three or four lines, 4 for five, otherwise 5. Each value stays inside the
     * three-to-seven-line range that parse accepts.
     */
    private int setPredefinedNameIndex(int size) {
        if(size == 3 || size == 4){
            return 2;
        }else if(size == 5){
            return 4;
        }else{
            return 5;
        }
    }
}
