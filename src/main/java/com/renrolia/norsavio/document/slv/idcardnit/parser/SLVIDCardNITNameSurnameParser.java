/*
 * Extracts name and surname from a NIT card's OCR text by correcting each word through the
 * injected NameSurnameCorrector. getLines drops label-like and near-empty lines. parse splits each
 * remaining line into surname and name candidates, scores them with setSurname and setName, and
 * collects them in two maps, from which getBestResult picks the lowest score. The corrector must
 * be set before parse; otherwise the first non-particle word throws and parse only logs the error.
 */
package com.renrolia.norsavio.document.slv.idcardnit.parser;

import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.slv.idcardnit.SLVIDCardNIT;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.LevenstheinResultFloat;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SLVIDCardNITNameSurnameParser extends Parser {

    static final Logger LOG = LoggerFactory.getLogger(SLVIDCardNITNameSurnameParser.class);

    private NameSurnameCorrector nameSurnameCorrector;

    /**
     * The lowest distance wins. On a tie, the longer text wins, so between "ANA" and "ANA MARIA"
     * at 0.5 each, "ANA MARIA" is kept. The first entry seen is always taken as the starting pick.
     * Returns null for an empty map.
     */
    private String getBestResult(Map<Integer, LevenstheinResultFloat> mapNames) {
        String name = null;
        float bestDistance = 100.0F;
        if (!mapNames.isEmpty()) {
            for (Integer i : mapNames.keySet()) {
                LevenstheinResultFloat lvFloat = mapNames.get(i);
                if (StringUtils.isEmpty(name)) {
                    name = lvFloat.getResult();
                    bestDistance = lvFloat.getDistance();
                } else if (bestDistance > lvFloat.getDistance()) {
                    name = lvFloat.getResult();
                    bestDistance = lvFloat.getDistance();
                } else if (bestDistance == lvFloat.getDistance() && name.length() < lvFloat.getResult().length()) {
                    name = lvFloat.getResult();
                    bestDistance = lvFloat.getDistance();
                }
            }
        }
        return name;
    }

    /**
     * A line counts as a label if StringUtils.findSubstring locates any keyword in it within 30%
     * of the keyword's length, rounded down. "TARJETA" (7 letters) allows 2 edits and "NOMBRE" (6)
     * allows 1. The search stops at the first hit.
     */
    private boolean isSLVIDCardNITLabel(String text) {
        String cSLVIDCardNITLabelKeywords[] = {"TARJETA", "IDENTIFICACION", "TRIBUTARIA", "NOMBRE", "CONTRIBUYENTE", "DIRECCION", "GENERAL",
                "IMPUESTOS", "MINISTERIO", "HACIENDA"};

        boolean isLabel = false;
        for (String keyword : cSLVIDCardNITLabelKeywords) {
            int maxLevenshteinDistance = (int) Math.floor(keyword.length() * 0.3);
            String result = StringUtils.findSubstring(keyword, text, maxLevenshteinDistance);
            if (result != null) {
                isLabel = true;
                break;
            }
        }

        return isLabel;
    }

    /**
     * Corrects each word of a name candidate and scores the result. Particles are kept as they are
     * and add no distance, while words the corrector cannot resolve are dropped. The score is the
     * summed distance divided by the character length of the built text, trailing space included:
     * "JOSE MARIA " with distances 1 and 0 scores 1/11, about 0.09. Returns null when nothing was
     * kept.
     */
    private LevenstheinResultFloat setName(String text, SLVIDCardNIT idDocument) {
        String[] textSplit = text.split(" ");
        StringBuilder textAux = new StringBuilder();
        float distanceName = 0;
        for (String name : textSplit) {
            if (SLVIDCardUtils.isParticleName(name)) {
                textAux.append(name);
                textAux.append(" ");
            } else {
                // The permitted distance is 0 for words under four letters; setSurname raises that
                // floor to 1.
                int maxLevenshteinDistance = (int) Math.floor(name.length() * 0.3);

                LevenshteinResult correctedName = nameSurnameCorrector.getNameByDistanceUsingDiffLibrary(
                        name, maxLevenshteinDistance, null, "SLV", "SLV");
                if (correctedName.getResult() != null) {
                    textAux.append(correctedName.getResult());
                    textAux.append(" ");
                    distanceName += correctedName.getDistance();
                }
            }
        }
        LevenstheinResultFloat lvFloat = null;
        if (textAux.length() > 0) {
            lvFloat = new LevenstheinResultFloat(distanceName / (textAux.length()),
                    text, textAux.toString().trim());
        }

        return lvFloat;
    }

    /**
     * Scores per word rather than per character: summed distance divided by the number of kept
     * words (particles included), plus one for each unresolved word. "LOPEZ GARCIA" at distances 1
     * and 1 scores 2/2 = 1. "LOPEZ XQ", where only LOPEZ resolves at distance 0, scores 0/1 + 1 =
     * 1, so unresolved words lower a candidate's rank.
     */
    private LevenstheinResultFloat setSurname(String text, SLVIDCardNIT idDocument) {
        String[] textSplit = text.split(" ");
        StringBuilder textAux = new StringBuilder();
        float distanceSurname = 0;
        int numZeroResult = 0;
        for (String surname : textSplit) {
            if (SLVIDCardUtils.isParticleName(surname)) {
                textAux.append(surname);
                textAux.append(" ");
            } else {
                int maxLevenshteinDistance = (int) Math.floor(surname.length() * 0.3);
                if (maxLevenshteinDistance == 0) {
                    maxLevenshteinDistance = 1;
                }

                LevenshteinResult correctedSurname = nameSurnameCorrector.getSurnameByDistanceUsingDiffLibrary(
                        surname, maxLevenshteinDistance, "SLV", "SLV");
                if (correctedSurname.getResult() != null) {
                    textAux.append(correctedSurname.getResult());
                    textAux.append(" ");
                    distanceSurname += correctedSurname.getDistance();
                } else {
                    numZeroResult++;
                }
            }
        }
        LevenstheinResultFloat lvFloat = null;
        if (textAux.length() > 0) {
            lvFloat = new LevenstheinResultFloat((distanceSurname / textAux.toString().trim().split(" ").length) + numZeroResult,
                    text, textAux.toString().trim());
        }

        return lvFloat;
    }

    /**
     * Splits a punctuation-free line in which surnames come first. It takes one surname word, or
     * two when the line has three or more words. Particles among them go with the surname without
     * being counted, as do particles directly after them. From the next non-particle word on,
     * everything goes to the name. If DE is a particle, GARCIA LOPEZ DE JUAN gives surname "GARCIA
     * LOPEZ DE" and name "JUAN". Returns {name, surname}.
     */
    private String[] splitNameSurname(String[] textSplit) {
        StringBuilder surnameSb = new StringBuilder();
        StringBuilder nameSb = new StringBuilder();

        int cont = 0;
        boolean particle = false;

        int surnameMin = 1;
        if (textSplit.length >= 3) {
            surnameMin = 2;
        }

        for (String tx : textSplit) {
            if (cont < surnameMin) {
                surnameSb.append(tx);
                surnameSb.append(" ");
                if (!SLVIDCardUtils.isParticleName(tx)) {
                    cont++;
                }
            } else {
                // Once the first name word is placed the flag stays set, so any later particle
                // belongs to the name.
                if (SLVIDCardUtils.isParticleName(tx) && !particle) {
                    surnameSb.append(tx);
                    surnameSb.append(" ");
                } else {
                    if (!particle) {
                        particle = true;
                    }
                    nameSb.append(tx);
                    nameSb.append(" ");
                }
            }

        }

        return new String[]{nameSb.toString().trim(), surnameSb.toString().trim()};
    }

    @Override
    public List<String> getLines(final DocumentRawData rawData) {
        // keep the lines that are not card labels
        List<String> parserData = new ArrayList<String>();

        List<String> rawLines = getRawLines(rawData);
        if (rawLines != null) {
            for (String rawLine : rawLines) {
                // discard if it has at most 1 char without punctuation
                if (!isSLVIDCardNITLabel(rawLine) && rawLine.replaceAll("[,-./\"']", "").length() > 1) {
                    parserData.add(rawLine);
                }
            }
        }

        return parserData;
    } // getLines

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    @Override
    public void parse(final List<String> lines, final IDDocument document) {

        try {
            SLVIDCardNIT idDocument = (SLVIDCardNIT) ((IDDocumentHelper) document).getDocument();
            // Keys come from the map's size before each put, giving 0, 1, 2 and so on, so no
            // candidate overwrites another.
            Map<Integer, LevenstheinResultFloat> mapNames = new HashMap<Integer, LevenstheinResultFloat>();
            Map<Integer, LevenstheinResultFloat> mapSurnames = new HashMap<Integer, LevenstheinResultFloat>();
            // Holds a single-word name found after name candidates already exist; it is appended
            // to the chosen name at the end.
            String firstSectionName = null;

            for (String line : lines) {

                // A comma or period marks the layout "SURNAMES, NAMES". The part before the first
                // separator becomes a surname candidate, and each later part becomes its own name
                // candidate, so "MARTINEZ LOPEZ, ANA MARIA" yields one of each.
                String[] textAux = line.split("[,.]");
                if (textAux.length > 1) {
                    boolean surname = false;
                    for (String text : textAux) {
                        if (!surname) {
                            LevenstheinResultFloat lvFloat = setSurname(text, idDocument);
                            if (lvFloat != null) {
                                mapSurnames.put(mapSurnames.size(), lvFloat);
                            }
                            surname = true;
                        } else {
                            LevenstheinResultFloat lvFloat = setName(text, idDocument);
                            if (lvFloat != null) {
                                mapNames.put(mapNames.size(), lvFloat);
                            }
                        }
                    }
                } else {
                    // Without such separators, punctuation is stripped, the line is split on
                    // spaces, and splitNameSurname divides the words.
                    textAux = line.replaceAll("[,-./\"']", "").split(" ");
                    if (textAux.length > 1) {
                        textAux = splitNameSurname(textAux);

                        LevenstheinResultFloat lvFloat = setSurname(textAux[1], idDocument);
                        if (lvFloat != null) {
                            mapSurnames.put(mapSurnames.size(), lvFloat);
                        }

                        lvFloat = setName(textAux[0], idDocument);
                        if (lvFloat != null) {
                            mapNames.put(mapNames.size(), lvFloat);
                        }
                    } else if (textAux.length == 1 && !mapNames.isEmpty()) {
                        LevenstheinResultFloat lvFloat = setName(textAux[0], idDocument);
                        if (lvFloat != null) {
                            firstSectionName = lvFloat.getResult();
                        }
                    }
                }


            }

            // An empty map gives null, so the name and surname are overwritten with null when
            // nothing was recognised.
            String name = getBestResult(mapNames);
            idDocument.setName(name);
            if (!StringUtils.isEmpty(firstSectionName)) {
                // For example, a best name "JOSE" and a single-word line "ANTONIO" give "JOSE
                // ANTONIO".
                idDocument.setName(idDocument.getName() + " " + firstSectionName);
            }
            idDocument.setSurname(getBestResult(mapSurnames));

        } catch (Exception e) {
            LOG.error("Error parsing name and surname in SLVIDCardNITNameSurnameParser: " + e.getMessage());
        }

    }// parse

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
