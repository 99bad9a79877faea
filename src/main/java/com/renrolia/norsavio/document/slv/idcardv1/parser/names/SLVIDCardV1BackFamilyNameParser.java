/*
 * Reads a parent's name from back-of-card text lines and corrects each part against name and
 * surname lists. parse walks the lines from last to first and splits each line of two or more
 * words into a given-name part and a surname part with splitNameSurname. setName and setSurname
 * score each part and add it to a map. The best entry of each map then goes to the setFamilyName
 * and setFamilySurname hooks, which subclasses override to choose the card field. Names are passed
 * before surnames, so the surname hook can append to the name already stored.
 */
package com.renrolia.norsavio.document.slv.idcardv1.parser.names;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;
import com.renrolia.norsavio.tools.LevenshteinResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SLVIDCardV1BackFamilyNameParser extends SLVIDCardV1NameSurnameParser {

    @Override
    public void parse(List<String> data, IDDocument document) {
        try {
            if (!data.isEmpty()){
                // Throws ClassCastException unless the helper wraps an SLVIDCardV1; the catch
                // below logs it.
                SLVIDCardV1 slvDocument = (SLVIDCardV1) ((IDDocumentHelper) document).getDocument();
                Map<Integer, String[]> mapNames = new HashMap<>();
                Map<Integer, String[]> mapSurnames = new HashMap<>();

                for (int i=data.size()-1 ; i>=0 ; i--) {
                    String line = data.get(i);
                    String[] lineSplit = line.split(" ");

                    // Single-word lines are skipped because splitNameSurname needs at least one
                    // name word and one surname word.
                    if(lineSplit.length>=2) {
                        List<String> names = new ArrayList<>();
                        List<String> surnames = new ArrayList<>();
                        String[] nameSurnameSplit = splitNameSurname(lineSplit);
                        names.add(nameSurnameSplit[0]);
                        surnames.add(nameSurnameSplit[1]);
                        setName(names, slvDocument, mapNames);
                        setSurname(surnames, slvDocument, mapSurnames);
                    }
                }

                // Each hook receives null when no candidate had every word recognised.
                setFamilyName(getBestResultFromMapNames(mapNames), slvDocument);
                setFamilySurname(getBestResultFromMapNames(mapSurnames), slvDocument);

            }
        }catch (Exception e){
            LOG.error("Error parsing SLVIDCardV1BackFamilyNameSection: " + e.getMessage() );
        }

    }

    /**
     * Returns the candidate with the lowest score among those with zero unrecognised words; the
     * score must be below the starting threshold of 100, and on ties the first one iterated wins.
     */
    private String getBestResultFromMapNames(Map<Integer, String[]> optionsMap){
        if (optionsMap.size() > 0) {
            String bestResult = null;
            float distance = 100;

            for(Integer i : optionsMap.keySet()){
                String[] values = optionsMap.get(i);
                String result = values[0];
                float mediaP = Float.parseFloat(values[1]);
                int unrecognized = Integer.parseInt(values[2]);
                if (distance > mediaP && unrecognized == 0){
                    distance = mediaP;
                    bestResult = result;
                }
            }

            return bestResult;
        }
        return null;
    }


    @Override
    protected int setName(List<String> data, IDDocument document, Map<Integer, String[]> mapNetQuantity) {
        // parse passes the unwrapped card, so this check fails only for other callers.
        if(document instanceof SLVIDCardV1) {
            SLVIDCardV1 slvDocument;
            slvDocument = (SLVIDCardV1) document;
            StringBuilder nombre = new StringBuilder();
            String[] subs = data.get(0).split(" ");
            float p = 0;
            int unrecognizedWords = 0;

            for(String sub : subs) {
                // Words that isParticleName accepts are kept as they are and are not looked up.
                if(this.isParticleName(sub)) {
                    nombre.append(sub).append(" ");
                } else {
                    // Allows 30 percent of the word length, rounded down; for example, "GONZALEZ"
                    // (8 letters) allows floor(2.4) = 2 edits.
                    int distance = (int)Math.floor((double)sub.length() * 0.3);
                    // The gender argument is null, so given names are matched without a gender
                    // filter.
                    LevenshteinResult tmp = this.getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(sub, distance, null, "SLV", "SLV");
                    if(tmp.getResult() != null) {
                        nombre.append(tmp.getResult()).append(" ");
                        p += (float)tmp.getDistance();
                    } else {
                        ++unrecognizedWords;
                    }
                }
            }

            if(nombre.length() > 0) {
                // Stores {text with trailing space, summed distance divided by that text's
                // character count, unrecognised word count}; for example, an exact "JOSE " gives
                // 0/5 = 0.0 and 0.
                mapNetQuantity.put(mapNetQuantity.size(), new String[]{nombre.toString(), String.valueOf(p / (float)nombre.length()),String.valueOf(unrecognizedWords)});
            }
        } else {
            LOG.error("Error parsing SLVIDCardV1BackFamilyNameSection (name): input document is not SLVIDCardV1!");
        }

        // Returns -1 on both paths, so callers get no line position from this parser.
        return -1;
    }

    @Override
    protected int setSurname(List<String> data, IDDocument document, Map<Integer, String[]> mapNetQuantity) {
        SLVIDCardV1 slvDocument;
        if(document instanceof SLVIDCardV1) {
            slvDocument = (SLVIDCardV1) document;
            StringBuilder surname = new StringBuilder();
            String[] subs = data.get(0).split(" ");
            float p = 0;
            int unrecognizedWords = 0;

            for (String sub : subs) {
                if (this.isParticleName(sub)) {
                    surname.append(sub).append(" ");
                } else {
                    int maxLevenshteinDistance = (int) Math.floor(sub.length() * 0.3);
                    // Surnames are checked against the SLV list only, with no second list.
                    LevenshteinResult tmp = this.getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(sub, maxLevenshteinDistance, "SLV", "SLV");
                    if (tmp.getResult() != null) {
                        surname.append(tmp.getResult()).append(" ");
                        p += tmp.getDistance();
                    } else {
                        ++unrecognizedWords;
                    }
                }
            }

            if(surname.length() > 0) {
                mapNetQuantity.put(mapNetQuantity.size(), new String[]{surname.toString(), String.valueOf(p / (float)surname.length()), String.valueOf(unrecognizedWords)});
            }
        } else {
            LOG.error("Error parsing SLVIDCardV1BackFamilyNameSection (surname): input document is not SLVIDCardV1!");
        }

        return -1;
    }

    /**
     * These base hooks only log; without a subclass override the chosen name is discarded.
     */
    protected void setFamilyName(String name, SLVIDCardV1 slvIDCardV1) {
        LOG.debug("This method must be override by a subclass");
    }

    protected void setFamilySurname(String familySurname, SLVIDCardV1 slvIDCardV1) {
        LOG.debug("This method must be override by a subclass");
    }

    /**
     * Walks the words from the end. The last two non-particle words and any particles among or
     * before them, up to the first name word, form the surname; the rest form the name. For
     * example, "ANA MARIA LOPEZ GARCIA" gives "ANA MARIA " and "LOPEZ GARCIA ", and if DE is a
     * particle, "MARIA DE LOPEZ GARCIA" gives "MARIA " and "DE LOPEZ GARCIA ".
     */
    protected String[] splitNameSurname(String[] lineSplit){
        StringBuilder name = new StringBuilder();
        StringBuilder surname = new StringBuilder();
        int surnameQuantity = 0;
        boolean inName = false;

        for(int i = lineSplit.length-1; i >= 0; --i){

            String str = lineSplit[i];
            if (surnameQuantity < 2){
                surname.insert(0, str + " ");
                if (!isParticleName(str)){
                    surnameQuantity++;
                }
            } else if (this.isParticleName(str) && !inName) {
                surname.insert(0, str + " ");
            } else { /* it's a name */
                if (!inName){
                    inName = true;
                }
                name.insert(0, str + " ");
            }
        }
        // Both parts keep a trailing space and may be empty.
        String[] nameSurname = {name.toString(), surname.toString()};
        return nameSurname;
    }

}
