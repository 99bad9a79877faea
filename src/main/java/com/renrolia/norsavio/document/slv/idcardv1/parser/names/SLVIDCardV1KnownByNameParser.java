/*
 * Finds the "known by" name among the first three text lines, skipping any line reading
 * NACIMIENTO. Each line's words are corrected one by one against name lists, first SLV and then
 * ESP. A line is kept when its total distance is small enough and it differs enough from the
 * document's main name. The best kept candidate is written to the card's known-by field, so the
 * main name must already be set for that comparison to work.
 */
package com.renrolia.norsavio.document.slv.idcardv1.parser.names;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SLVIDCardV1KnownByNameParser extends SLVIDCardV1NameSurnameParser {

    @Override
    public void parse(List<String> txtLines, IDDocument iDDocument) {
        // The hypothesis map and the returned line index are not used after this call.
        try{
            Map<Integer, String[]> mapNames = new HashMap<>();
            setName(txtLines, iDDocument, mapNames);
        }catch (Exception pe){
            LOG.error("Error parsing SLVIDCardV1KnownByName section: " + pe.getMessage() );
        }
    }

    @Override
    protected int setName(List<String> data, IDDocument document, Map<Integer, String[]> mapNetQuantity) {
        int n = 0;
        // Only the first three lines are examined, or fewer if fewer exist.
        int i = Math.min(data.size(), 3);

        IDDocumentHelper iDDocumentHelper = (IDDocumentHelper) document;

        for (int j=0; j<i; j++) {
            String topName = data.get(j);
            if(!topName.equalsIgnoreCase("NACIMIENTO")){
                // The whole line may differ by 30 percent of its length, rounded; for example,
                // "MARIA JOSE" (10 chars) allows round(3.0) = 3, and the summed distance must be
                // strictly below that.
                int maxLevenshteinDistance = (int) Math.round(0.3 * (double)topName.length());
                String[] aux = topName.split(" ");
                LevenshteinResult tmp = getLevenshteinResultFromSeveralNames(aux, iDDocumentHelper.getGender());
                if (tmp.getDistance() < maxLevenshteinDistance) {
                    String result = tmp.getResult();
                    int distance = tmp.getDistance();
                    // check that the new name is not equals or similar to the current name
                    if (validKnwonName(iDDocumentHelper, result)){
                        // Stores {name, summed distance, line index}; the index is what this
                        // method returns for the chosen entry.
                        String[] resultSplit = { result, String.valueOf(distance), String.valueOf(j) };
                        mapNetQuantity.put(n, resultSplit);
                        n++;
                        // An exact match ends the search early, so later lines are not tried.
                        if (distance == 0) {
                            break;
                        }

                    }
                }
            }
        }
        String[] bestResult = getBestResultFromMap(mapNetQuantity);
        if (bestResult!=null){
            ((SLVIDCardV1) iDDocumentHelper.getDocument()).setKnownBy(bestResult[0]);
            // Returns the 0-based line index of the chosen candidate, or -1 below when none
            // qualified.
            return Integer.parseInt(bestResult[2]);
        }
        return -1;
    }

    @Override
    protected int setSurname(List<String> data, IDDocument document, Map<Integer, String[]> mapNetQuantity) {
        return -1;
    }

    /**
     * Returns one result whose text is the corrected non-particle words plus the particles, joined
     * by single spaces, and whose distance is the sum of every word's distance, even for words
     * that matched nothing.
     */
    private LevenshteinResult getLevenshteinResultFromSeveralNames(String[] names, String genre) {
        LevenshteinResult tmp = new LevenshteinResult();
        StringBuilder partialName = new StringBuilder();
        StringBuilder nameTmp = new StringBuilder();
        int n = 0;

        for(String sub : names) {
            if (isParticleName(sub)){
                nameTmp.append(sub).append(" ");
            } else {
                partialName.append(sub);
                // Each word may differ by 45 percent of its length, rounded; for example, "MARIA"
                // allows round(2.25) = 2.
                int maxLevenshteinDistance = (int)Math.round((double)partialName.length() * 0.45d);
                tmp = this.getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(partialName.toString(), maxLevenshteinDistance, genre, "SLV", "SLV");
                // When the SLV list gives no close enough match, the same word is looked up again
                // against the ESP list.
                if (tmp.getDistance() > maxLevenshteinDistance) {
                    tmp = this.getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(partialName.toString(), maxLevenshteinDistance, genre, "ESP", "SLV");
                }
                partialName.delete(0, partialName.length());
                if(tmp.getResult() != null) {
                    nameTmp.append(tmp.getResult()).append(" ");
                }
                n += tmp.getDistance();
            }
        }

        if(nameTmp.length() > 0){
            tmp.setResult(nameTmp.substring(0, nameTmp.length()-1));
        } else {
            // A null result means no word was kept; with only particles, the result is the
            // particles and the distance is 0.
            tmp.setResult(null);
        }
        tmp.setDistance(n);

        return tmp;
    }

    /**
     * Accepts a candidate when there is no main name yet, or when it is not identical to the main
     * name and is at least floor(30 percent of its own length) edits away from it.
     */
    private boolean validKnwonName(IDDocumentHelper helper, String newKnownBy){
        String currentName = helper.getName();
        int minDistance = (int)Math.floor((double)newKnownBy.length() * 0.3);
        return StringUtils.isEmpty(currentName) || !currentName.equals(newKnownBy) && StringUtils.getLevenshteinDistance(currentName, newKnownBy) >= minDistance;
    }

}
