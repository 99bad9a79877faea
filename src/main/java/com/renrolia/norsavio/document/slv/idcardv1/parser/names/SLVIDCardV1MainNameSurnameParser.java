/*
 * Extracts the holder's main name and surname from front-of-card text lines by scoring every line
 * against name and surname lists. setName scans from the last line upward and setSurname scans
 * from the first line down; each fills a hypothesis map, stores its best entry in the helper and
 * returns the line position of that entry. parse then compares the two results, and if name and
 * surname are too alike or contain each other, it replaces one of them with its second-best
 * hypothesis. setSurname also calls splitSurnames on whatever surname it stores.
 */
package com.renrolia.norsavio.document.slv.idcardv1.parser.names;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SLVIDCardV1MainNameSurnameParser extends SLVIDCardV1NameSurnameParser {

    @Override
    public void parse(List<String> data, IDDocument document) {
        Map<Integer, String[]> mapNames = new HashMap<>();
        Map<Integer, String[]> mapSurnames = new HashMap<>();
        // Runs names before surnames, so the overlap check below sees both fields set by this
        // parse.
        int nameSection = setName(data, document, mapNames);
        int surnameSection = setSurname(data, document, mapSurnames);

        IDDocumentHelper helper = (IDDocumentHelper) document;
        if (helper.getName() != null && helper.getSurname() != null) {
            // The overlap threshold is 30 percent of the longer field, rounded, plus 1; for
            // example, "ANA" and "ANAYA" give round(1.5) + 1 = 3, and their distance of 2 is below
            // it.
            int maxLevenshteinDistance = (int) Math.round(Integer.max(helper.getName().length(), helper.getSurname().length()) * 0.3) + 1;
            if (StringUtils.getLevenshteinDistance(helper.getName(), helper.getSurname()) < maxLevenshteinDistance
                    || helper.getName().contains(helper.getSurname())
                    || helper.getSurname().contains(helper.getName())) {
                // Move name or surname to its best second hypothesis

                // Move name regions to surnames
                if (nameSection > surnameSection) {
                    // The name's position counts from the bottom of the list, the surname's is a
                    // 0-based index from the top, and -1 means none; a tie leaves both fields
                    // unchanged.
                    String[] nameHypothesis = getSecondBestResultFromMap(mapNames);
                    if (nameHypothesis!=null){
                        helper.setName(nameHypothesis[0]);
                        helper.getDistances().setNameDistance(Integer.parseInt(nameHypothesis[1]));
                    }
                }
                // Move surname regions to names
                else if (surnameSection > nameSection) {
                    String[] surnameHypothesis = getSecondBestResultFromMap(mapSurnames);
                    if (surnameHypothesis!=null){
                        helper.setSurname(surnameHypothesis[0]);
                        helper.getDistances().setSurnameDistance(Integer.parseInt(surnameHypothesis[1]));
                        // The replacement surname goes through the same split step as the first
                        // one.
                        splitSurnames(helper);
                    }
                }
            }
        }

    }

    /**
     * Puts in mapNetQuantity possible hypothesis on a list (length) of string
     *
     */
    @Override
    protected int setName(List<String> data, IDDocument document, Map<Integer, String[]> mapNetQuantity) {
        // Returns the position of the chosen line counted from the end (1 is the last line), or -1
        // when nothing was stored.
        IDDocumentHelper helper = (IDDocumentHelper) document;
        if (data.size() > 0) {

            int n = 0;

            // search lines starting from the last one
            for (int i= data.size()-1 ; i >= 0 ; i--) {
                StringBuilder stringBuilder = new StringBuilder(data.get(i));
                String[] subs = stringBuilder.toString().split(" ");
                String tmp = "";
                StringBuilder nombre = new StringBuilder();
                float p = 0;
                float medP = 0;
                int noEncontradas = 0;
                // Each word is cleaned with replaceNumberByLetter and removeAccents before the
                // particle check and the lookup.
                for(int j = 0; j < subs.length; j++) {
                    String sub = subs[j];
                    sub = StringCorrections.replaceNumberByLetter(sub);
                    sub = StringCorrections.removeAccents(sub, "SLV");
                    if (isParticleName(sub)){
                        nombre.append(sub).append(" ");
                    } else {
                        tmp += sub + " ";
                        // Non-particle words collect in tmp until it holds a word of at least two
                        // letters plus a space, or the line ends. For example, "J OSE" buffers "J
                        // " and then looks up the combined "J OSE".
                        if (tmp.length() > 2 || j >= subs.length-1) {
                            tmp = tmp.substring(0, tmp.length()-1);
                            // Allows 45 percent of the buffered length, rounded down; for example,
                            // "JOSE" allows 1 edit.
                            int maxLevenshteinDistance = (int) Math.floor(0.45 * (double)tmp.length());
                            LevenshteinResult nP = getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(tmp, maxLevenshteinDistance, helper.getGender(), "SLV", "SLV");

                            // check valid name
                            if (nP.getDistance() <= maxLevenshteinDistance){
                                p = p + nP.getDistance();
                                medP++;
                                nombre.append(nP.getResult()).append(" ");
                            } else {
                                // A buffer that fails against SLV names is retried against ESP
                                // names with the same gender and limit.
                                nP = getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(tmp, maxLevenshteinDistance, helper.getGender(), "ESP", "SLV");

                                // second check name in "ESP"
                                if (nP.getDistance() <= maxLevenshteinDistance){
                                    p = p + nP.getDistance();
                                    medP++;
                                    nombre.append(nP.getResult()).append(" ");
                                } else {
                                    noEncontradas++;
                                }
                            }
                            tmp = "";
                        }
                    }

                }
                if (nombre.length()>0){
                    nombre = new StringBuilder(nombre.substring(0, nombre.length()-1));
                    // Stores {names, mean distance of matched words plus unmatched count, distance
                    // from the bottom}; for example, JOSE at 0 and MARIO at 1 give 0.5.
                    mapNetQuantity.put(n, new String[]{nombre.toString(), String.valueOf(p/medP+noEncontradas),String.valueOf(data.size()-i)});
                    // we have found the main name (all of the words are correct)
                    if ((p/medP<0.5) && (noEncontradas==0)) {
                        break;
                    }
                    n++;
                }

            }
            String[] bestResult = getBestResultFromMap(mapNetQuantity);
            if (bestResult!=null){
                helper.setName(bestResult[0]);
                helper.getDistances().setNameDistance(Integer.parseInt(bestResult[1]));
                return Integer.parseInt(bestResult[2]);
            }
        }
        return -1;
    }

    /**
     * Puts in mapNetQuantity possible hypothesis on a list (length) of string
     *
     */
    @Override
    protected int setSurname(List<String> data, IDDocument document, Map<Integer, String[]> mapNetQuantity) {
        // Returns the 0-based index of the chosen line, or -1 when nothing was stored.
        IDDocumentHelper helper = (IDDocumentHelper) document;

        if (data.size() > 0) {
            int n = 0;

            for (int i = 0 ; i < data.size(); i++) {
                String[] subs = data.get(i).split(" ");
                StringBuilder surname = new StringBuilder("");
                float p = 0.0F;
                float medP = 0;
                int noEncontradas = 0;

                for (String sub : subs) {
                    sub = StringCorrections.replaceNumberByLetter(sub);
                    sub = StringCorrections.removeAccents(sub, "SLV");
                    // removeShortWords runs on each word before the particle check, so the lookup
                    // sees its output.
                    sub = StringCorrections.removeShortWords(sub, true);
                    if (isParticleName(sub)) {
                        surname.append(sub).append(" ");
                    } else {
                        // Allows 30 percent of the word length, rounded down, plus one; for
                        // example, "PEREZ" allows 1 + 1 = 2.
                        int maxLevenshteinDistance = 1 + (int)Math.floor((double)sub.length() * 0.3);
                        LevenshteinResult sP;
                        sP = getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(sub, maxLevenshteinDistance, "SLV", "SLV");
                        // check valid surname
                        if(sP.getDistance() < 100) {
                            p += (float)sP.getDistance();
                            medP++;
                            surname.append(sP.getResult()).append(" ");
                        } else {
                            sP = getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(sub, maxLevenshteinDistance, "ESP", "SLV");
                            // second check surname in "ESP"
                            if(sP.getDistance() < 100) {
                                p += (float)sP.getDistance();
                                medP++;
                                surname.append(sP.getResult()).append(" ");
                            } else {
                                noEncontradas++;
                            }
                        }
                    }
                }
                String surnames = surname.toString();
                if (surnames.length() > 0 ) {
                    surnames = surnames.substring(0, surnames.length()-1);
                    // The score has the same form as for names, and the line is recorded by its
                    // index from the top.
                    mapNetQuantity.put(n, new String[]{surnames, String.valueOf(p/medP+noEncontradas),String.valueOf(i)});
                    n++;
                    // The scan stops only on a line where every word is an exact match; a line of
                    // only particles gives 0/0 = NaN and does not stop it.
                    if ((p/medP==0) && (noEncontradas==0)) {
                        break;
                    }
                }

            }

            String[] bestResult = getBestResultFromMap(mapNetQuantity);
            if (bestResult!=null){

                helper.setSurname(bestResult[0]);
                helper.getDistances().setSurnameDistance(Integer.parseInt(bestResult[1]));
                // Split name/surnames and this function will check if it is valid
                splitSurnames(helper);
                return Integer.parseInt(bestResult[2]);
            }
        }
        return -1;
    }

}
