package com.renrolia.norsavio.corrector;

import com.renrolia.norsavio.dao.AdministrativeDivisionDAO;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.vo.AdministrativeDivision;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
  * <p>This class should be used in order to make corrections in administrative divisions. It contains methods that 
  * perform the following tasks over the administrative divisions of a given identification document:</p>
  * <ul>
  *     <li>Set the raw value corresponding to every administrative division's non-raw value.</li>
  *     <li>Correct the recognized values of any administrative division.</li>
  *     <li>Get the raw and recognized values of the administrative divisions.</li>
  * </ul>
  *
  */
public class AdministrativeDivisionCorrector {

    /**
     * Static and shared by every corrector. loadData only fills it for "MEX", "DEU", "GTM" and
     * "IDN", so every getAdministrativeDivisionBy... lookup and every rawCorrection... method
     * returns null or does nothing for any other country.
     */
    protected static Map<String, List<AdministrativeDivision>> administrativeDivisionByCountryCode = new HashMap<String, List<AdministrativeDivision>>();

    /**
     * Per country, each first level maps to the second level of every row under it. Values are not
     * deduplicated: a second level repeats once per row that has it.
     */
    protected static Map<String, Map<String, List<String>>> firstSecondLevel = new HashMap<String, Map<String, List<String>>>();

    /**
     * Per country, each second level maps to the third level of every row under it, with repeats.
     */
    protected static Map<String, Map<String, List<String>>> secondThirdLevel = new HashMap<String, Map<String, List<String>>>();

    /**
     * Per country, keyed by second level (not third), each entry holds the fourth level of every
     * row under that second level, with repeats.
     */
    protected static Map<String, Map<String, List<String>>> secondFourthLevel = new HashMap<String, Map<String, List<String>>>();

    private AdministrativeDivisionDAO administrativeDivisionDAO;
    
    private String countryCode;
    
    /**
     * These caches are static, so they are shared by all instances. They are filled on the first
     * request for a country and never cleared, so data loaded for that country afterwards is not
     * seen by the ...ByDistance methods.
     */
    private static Map<String, List<String>> allFirstLevelByCountryCache = new HashMap<String, List<String>>(); 

    private static Map<String, List<String>> allSecondLevelByCountryCache = new HashMap<String, List<String>>();

    private static Map<String, List<String>> allThirdLevelByCountryCache = new HashMap<String, List<String>>();

    private static Map<String, List<String>> allFourthLevelByCountryCache = new HashMap<String, List<String>>();

    /**
     * Country code to exact secondLevel string to candidate list. Different spellings or cases of
     * the same second level get separate entries holding the same values.
     */
    private static Map<String, Map<String, List<String>>> thirdLevelBySecondLevelCache = new HashMap<String, Map<String, List<String>>>();

    private static Map<String, Map<String, List<String>>> fourthLevelBySecondLevelCache = new HashMap<String, Map<String, List<String>>>();

    /**
     * Picks the entry of adminDivs closest to adminDiv within maxLd. Each entry is tried three
     * ways, in order: whole, then each '/'-separated part, then as a name that contains adminDiv
     * plus a leading or trailing article. The maxLd parameter is narrowed locally as matches are
     * found, so the caller's own maxLd is unchanged and the caller must recheck the returned
     * distance against it. A null list leaves the result as newly constructed.
     */
    private LevenshteinResult getAdmisnitrativeDivisionByDistance(final String adminDiv, int maxLd,
            final String countryCode, final List<String> adminDivs) {
        int index = 0;
        LevenshteinResult result = new LevenshteinResult();
        if (adminDivs != null) {
            Iterator<String> it = adminDivs.iterator();
            while (it.hasNext()) {
                String auxAdminDiv = it.next();
                // Ranking is 1-based: the first entry of the list gets ranking 1, so the ranking
                // is the entry's position plus one.
                index++;
                int ld = StringUtils.getLevenshteinDistance(adminDiv, auxAdminDiv);
                // Because of "<=" and because maxLd shrinks to each accepted distance, a later
                // entry replaces an earlier one only when it is at least as close. On a tie the
                // later entry wins. For example, with maxLd 2, "AVILA" at distance 1 is replaced
                // by a later entry also at distance 1, but not by one at distance 2.
                if (ld <= maxLd) {
                    maxLd = ld;
                    result.setDistance(maxLd);
                    result.setResult(auxAdminDiv);
                    result.setRanking(index);
                } else if (auxAdminDiv.contains("/")) {
                    String[] splitedAdminDiv = auxAdminDiv.split("/");
                    for (String split : splitedAdminDiv) {
                        ld = StringUtils.getLevenshteinDistance(adminDiv, split);
                        if (ld <= maxLd) {
                            maxLd = ld;
                            result.setDistance(maxLd);
                            result.setResult(split);
                            result.setRanking(index);
                        }
                    }
                } else {
                    // Only reached for entries without '/' that are farther than maxLd. The entry
                    // counts as an exact match when what is left after removing the first
                    // occurrence of adminDiv is just an article.
                    if (auxAdminDiv.contains(adminDiv)) {
                        Pattern p = Pattern.compile(Pattern.quote(adminDiv));
                        Matcher m = p.matcher(auxAdminDiv);
                        if (m.find()) {
                            String aux = auxAdminDiv.substring(0, m.start());
                            aux = aux + auxAdminDiv.substring(m.end(), auxAdminDiv.length());

                            // In the character class, ",-." is the range from ',' to '.', so this
                            // removes commas, hyphens, periods, slashes and spaces. Example: entry
                            // "EL ORO" with adminDiv "ORO" leaves "EL ", which becomes "EL".
                            aux = aux.replaceAll("[,-./ ]", "");
                            // The result is adminDiv as given, not the list entry, and the
                            // distance is forced to 0. In the example above the result is "ORO"
                            // rather than "EL ORO". Any other leftover, including an empty one, is
                            // not accepted here.
                            if (aux.equals("EL") || aux.equals("LOS") || aux.equals("LAS")) {
                                maxLd = 0;
                                result.setDistance(maxLd);
                                result.setResult(adminDiv);
                                result.setRanking(index);
                            }
                        }
                    }
                    
                }
                // A distance of 0 cannot be improved, so the remaining entries are not examined.
                if (maxLd == 0 && result.getResult() != null) {
                    break;
                }
            }
        }
        return result;
    }
    
    /**
     * Distinguishes "never requested" (null) from "requested and empty". An empty list is cached
     * as well and is not rebuilt.
     */
    private List<String> getListFromCache(final Map<String, List<String>> cache, final String id) {
        List<String> data = null;
        if (cache.containsKey(id)) {
            data = cache.get(id);
        }
        return data;
    }
    
    /**
     * Concatenates the lists of every inner key of the country, so a value shared by several keys
     * appears several times.
     */
    private List<String> getListFromMap(Map<String, Map<String, List<String>>> firstSecondLevel, String countryCode) {
        return getListFromMap(firstSecondLevel, countryCode, null);
    }

    /**
     * This method corrects the recognizedValue associated with the first level administrative division (adFirstLevel) 
     * of the IDDoccumentHelper object with the first level administrative division list associated with the given 
     * countryCode, selecting the one that has the lowest distance to the given recognized value. If the lowest distance 
     * is greater than the given maxLd, no correction is applied. The same applies if the lowest distance is greater
     * than the stored distance for the recognized adFirstLevel.
     * @param document The IDDocumentHelper whose adicional info is going to be corrected.
     * @param adminDiv the administrative division recognized value to be corrected.
     * @param maxLd the maximum Levensthein distance to be accepted.
     * @param countryCode the code of the administrative division country.
     * @see com.renrolia.norsavio.document.IDDocumentHelper
     * @see com.renrolia.norsavio.tools.StringUtils#getLevenshteinDistance(String, String) 
     */    
    public void firstLevelCorrection(final IDDocumentHelper document, final String adminDiv, final int maxLd, final String countryCode) {
        IDDocumentHelperDistances distances = document.getDistances();
        // A stored distance of 0 means the value is already exact, so no lookup is made. A null
        // adminDiv also leaves the document untouched.
        if (adminDiv != null && distances.getAdFirstLevelDistance() != 0) {
            LevenshteinResult levenshteinResult =  getFirstLevelByDistance(adminDiv, maxLd, countryCode);
            // The document is changed only when the match is within maxLd and strictly closer than
            // the distance already stored. When it is changed, the stored distance is lowered to
            // the match's, so repeated calls can only improve the value.
            if (levenshteinResult.getDistance() <= maxLd && levenshteinResult.getDistance() < distances.getAdFirstLevelDistance()) {
                document.setAdFirstLevel(levenshteinResult.getResult());
                distances.setAdFirstLevelDistance(levenshteinResult.getDistance());
            }
        }
    }

    /**
     * Corrects the recognized first administration level of the given document using the first administration
     * level names of the given country.
     * @param document document IDDocumentHelper whose additional information is going to be fixed.
     * @param adminDiv the administrative division recognized value to be corrected.
     * @param maxLd the maximum Levensthein distance to be accepted.
     * @param countryCode the code of the administrative division country.
     * @see com.renrolia.norsavio.document.IDDocumentHelper
     * @see com.renrolia.norsavio.document.IDDocumentHelperDistances#getAdFirstLevelDistance()
     * @see com.renrolia.norsavio.document.IDDocumentHelperDistances#setAdFirstLevelDistance(int)
     * @see com.renrolia.norsavio.document.IDDocumentHelper#getAdFirstLevel()
     */
    public void firstLevelCorrectionWithCode(final IDDocumentHelper document, final String adminDiv, final int maxLd, final String countryCode) {
        IDDocumentHelperDistances distances = document.getDistances();
        if (adminDiv != null && distances.getAdFirstLevelDistance() != 0) {
            LevenshteinResult levenshteinResult =  getFirstLevelByDistance(adminDiv, maxLd, countryCode);
            if (levenshteinResult.getDistance() <= maxLd && levenshteinResult.getDistance() < distances.getAdFirstLevelDistance()) {
                document.setAdFirstLevel(levenshteinResult.getResult());
                distances.setAdFirstLevelDistance(levenshteinResult.getDistance());
            }
        }
    }

    /**
     * This method corrects the recognizedValue associated with the fourth level administrative division (adFourthLevel) 
     * of the IDDoccumentHelper object with the fourth level administrative division list associated with the given 
     * countryCode, selecting the one that has the lowest distance to the given recognized value. If the lowest distance 
     * is greater than the given maxLd, no correction is applied. The same applies if the lowest distance is greater
     * than the stored distance for the recognized adFourthLevel.
     * @param document The IDDocumentHelper whose adicional info is going to be corrected.
     * @param adminDiv the administrative division recognized value to be corrected.
     * @param maxLd the maximum Levensthein distance to be accepted.
     * @param countryCode the code of the administrative division country.
     * @see com.renrolia.norsavio.document.IDDocumentHelper
     * @see com.renrolia.norsavio.tools.StringUtils#getLevenshteinDistance(String, String) 
     */
    public void fourthLevelCorrection(final IDDocumentHelper document, final String adminDiv, final int maxLd, final String countryCode) {
        IDDocumentHelperDistances distances = document.getDistances();
        // Same rules as the first level: skipped when already exact, replaced only within maxLd
        // and when strictly closer.
        if (adminDiv != null && distances.getAdFourthLevelDistance() != 0) {
            LevenshteinResult levenshteinResult =  getFourthLevelByDistance(adminDiv, maxLd, countryCode);
            if (levenshteinResult.getDistance() <= maxLd && levenshteinResult.getDistance() < distances.getAdFourthLevelDistance()) {
                document.setAdFourthLevel(levenshteinResult.getResult());
                distances.setAdFourthLevelDistance(levenshteinResult.getDistance());
            }
        }
    }

    /**
     * Same as {@link #fourthLevelCorrection(IDDocumentHelper, String, int, String)} but restricting the candidates
     * to the fourth level values of the given second level.
     * @param document The IDDocumentHelper whose adicional info is going to be corrected.
     * @param adminDiv the administrative division recognized value to be corrected.
     * @param maxLd the maximum Levensthein distance to be accepted.
     * @param countryCode the code of the administrative division country.
     * @param secondLevel the second level whose fourth level values are used, or null to use all of them.
     */
    public void fourthLevelCorrection(final IDDocumentHelper document, final String adminDiv, final int maxLd,
            final String countryCode, final String secondLevel) {
        IDDocumentHelperDistances distances = document.getDistances();
        if (adminDiv != null && distances.getAdFourthLevelDistance() != 0) {
            // With a null secondLevel this searches every fourth level of the country. Otherwise
            // it searches only those under that second level.
            LevenshteinResult levenshteinResult = getFourthLevelByDistance(adminDiv, maxLd, countryCode, secondLevel);
            if (levenshteinResult.getDistance() <= maxLd && levenshteinResult.getDistance() < distances.getAdFourthLevelDistance()) {
                document.setAdFourthLevel(levenshteinResult.getResult());
                distances.setAdFourthLevelDistance(levenshteinResult.getDistance());
            }
        }
    }

    /**
     * Returns an Administrative Division object that has the same recognized first and second level values as those
     * given by parameter for a given country.
     * @param countryCode The code of the country that the administrative division should be of.
     * @param firstLevel The recognized firstLevel of the administrative division to be given as result.
     * @param secondLevel The recognized secondLevel of the administrative division to be given as result.
     * @return The Administrative Division that matches the given parameters.
     * @see com.renrolia.norsavio.vo.AdministrativeDivision
     */
    public AdministrativeDivision getAdministrativeDivisionByFirstAndSecondLevel(final String countryCode, 
            final String firstLevel, final String secondLevel) {
        AdministrativeDivision result = null;
        // Returns null for a null country code or a country without rows in
        // administrativeDivisionByCountryCode. A null level argument never matches, because
        // equals(null) is false.
        if (countryCode == null || !administrativeDivisionByCountryCode.containsKey(countryCode)) {
            return result;
        }
        Iterator<AdministrativeDivision> it = administrativeDivisionByCountryCode.get(countryCode).iterator();
        do {
            if (!it.hasNext()) {
                break;
            }
            AdministrativeDivision administrativeDivision = it.next();
            // The first row in list order with matching values wins, even when several rows match.
            if (!administrativeDivision.getFirstLevel().equals(firstLevel) || !administrativeDivision.getSecondLevel().equals(secondLevel)) {
                continue;
            }
            result = administrativeDivision;
            break;
        } while (true);
        return result;
    }

    /**
     * Returns an Administrative Division object that has the same recognized first level value as the one given by 
     * parameter for a given country.
     * @param countryCode The code of the country that the administrative division should be of.
     * @param firstLevel The recognized firstLevel of the administrative division to be given as result.
     * @return The Administrative Division that matches the given parameters.
     * @see com.renrolia.norsavio.vo.AdministrativeDivision
     */
    public AdministrativeDivision getAdministrativeDivisionByFirstLevel(final String countryCode, final String firstLevel) {
        AdministrativeDivision result = null;
        if (countryCode == null || !administrativeDivisionByCountryCode.containsKey(countryCode)) {
            return result;
        }
        Iterator<AdministrativeDivision> it = administrativeDivisionByCountryCode.get(countryCode).iterator();
        do {
            if (!it.hasNext()) {
                break;
            }
            AdministrativeDivision administrativeDivision = it.next();
            if (!administrativeDivision.getFirstLevel().equals(firstLevel)) {
                continue;
            }
            result = administrativeDivision;
            break;
        } while (true);
        return result;
    }
    
    // Matches on the code before the first '#' of the raw first level value.
    public AdministrativeDivision getAdministrativeDivisionByFirstLevelCode(final String countryCode, 
            final String firstLevel, final String firstLevelCode) {
        AdministrativeDivision result = null;
        if (countryCode == null || !administrativeDivisionByCountryCode.containsKey(countryCode)) {
            return result;
        }
        Iterator<AdministrativeDivision> it = administrativeDivisionByCountryCode.get(countryCode).iterator();
        do {
            if (!it.hasNext()) {
                break;
            }
            AdministrativeDivision administrativeDivision = it.next();
            // split("#") returns the whole string when there is no '#'. The code is then the
            // entire raw value.
            String[] aux = administrativeDivision.getFirstLevelRaw().split("#");
            if (!aux[0].equals(firstLevelCode)) {
                continue;
            }
            result = administrativeDivision;
            break;
        } while (true);
        return result;
    }

    /**
     * Returns an Administrative Division object that has the same recognized first, second and third level values as 
     * those given by parameter for a given country.
     * @param countryCode The code of the country that the administrative division should be of.
     * @param firstLevel The recognized firstLevel of the administrative division to be given as result.
     * @param secondLevel The recognized secondLevel of the administrative division to be given as result.
     * @param thirdLevel The recognized thirdLevel of the administrative division to be given as result.
     * @return The Administrative Division that matches the given parameters.
     * @see com.renrolia.norsavio.vo.AdministrativeDivision
     */
    public AdministrativeDivision getAdministrativeDivisionByFirstSecondAndThirdLevel(final String countryCode, 
            final String firstLevel, final String secondLevel, final String thirdLevel) {
        AdministrativeDivision result = null;
        if (countryCode == null || !administrativeDivisionByCountryCode.containsKey(countryCode)) {
            return result;
        }
        Iterator<AdministrativeDivision> it = administrativeDivisionByCountryCode.get(countryCode).iterator();
        do {
            if (!it.hasNext()) {
                break;
            }
            AdministrativeDivision administrativeDivision = it.next();
            if (!administrativeDivision.getFirstLevel().equals(firstLevel) || !administrativeDivision.getSecondLevel().equals(secondLevel) || !administrativeDivision.getThirdLevel().equals(thirdLevel)) {
                continue;
            }
            result = administrativeDivision;
            break;
        } while (true);
        return result;
    }

    /**
     * Returns an Administrative Division object that has the same recognized first level value and the same second
     * level code as those given by parameter for a given country.
     * @param countryCode The code of the country that the administrative division should be of.
     * @param firstLevel The recognized firstLevel of the administrative division to be given as result.
     * @param secondLevelCode The code before the first '#' of the raw second level value.
     * @return The Administrative Division that matches the given parameters.
     * @see com.renrolia.norsavio.vo.AdministrativeDivision
     */
    public AdministrativeDivision getAdministrativeDivisionBySecondLevelCode(final String countryCode, 
            final String firstLevel, final String secondLevelCode) {
        AdministrativeDivision result = null;
        if (countryCode == null || !administrativeDivisionByCountryCode.containsKey(countryCode)) {
            return result;
        }
        Iterator<AdministrativeDivision> it = administrativeDivisionByCountryCode.get(countryCode).iterator();
        do {
            if (!it.hasNext()) {
                break;
            }
            AdministrativeDivision administrativeDivision = it.next();
            // The first level must match exactly, and the second level is matched on the code
            // before the first '#' of its raw value.
            if (!administrativeDivision.getFirstLevel().equals(firstLevel) || !administrativeDivision.getSecondLevelRaw().split("#")[0].equals(secondLevelCode)) {
                continue;
            }
            result = administrativeDivision;
            break;
        } while (true);
        return result;
    }
    
    /**
     * Returns an Administrative Division object that has the same zip code as the one given by parameter for a given 
     * country.
     * @param countryCode The code of the country that the administrative division should be of.. 
     * @param zipCode The recognized zipCode of the administrative division to be given as result.
     * @return The Administrative Division that matches the given parameters.
     * @see com.renrolia.norsavio.vo.AdministrativeDivision
     */
    public AdministrativeDivision getAdministrativeDivisionZipCode(final String countryCode, final String zipCode) {
        AdministrativeDivision result = null;
        if (countryCode == null || !administrativeDivisionByCountryCode.containsKey(countryCode)) {
            return result;
        } else {
            Iterator<AdministrativeDivision> iterator = administrativeDivisionByCountryCode.get(countryCode).iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                AdministrativeDivision administrativeDivision = iterator.next();
                // The zip code is compared with the part of the raw second level before the first
                // '#'. For example, a raw value "28001#X" matches zipCode "28001".
                String[] adAux = administrativeDivision.getSecondLevelRaw().split("#");
                String otherZipCode = adAux[0];
                if (otherZipCode.equals(zipCode)) {
                    result = administrativeDivision;
                    break;
                }
            } while (true);
            return result;
        }
    }

    /**
     * Returns the fourth level values of every administrative division of the given country whose first, second and
     * third levels match the given ones.
     * @param countryCode The code of the country.
     * @param firstLevel The recognized first level.
     * @param secondLevel The recognized second level.
     * @param thirdLevel The recognized third level.
     * @return The matching fourth level values.
     */
    public List<String> getAllFourthLevelByFirstLevelSecondLevelThirdLevel(final String countryCode,
            final String firstLevel, final String secondLevel, final String thirdLevel) {
        List<String> result = new ArrayList<String>();
        // Unlike the single-row lookups, this collects the fourth level of every matching row, in
        // list order and with repeats. The list is empty when nothing matches or the country is
        // not held.
        if (countryCode != null && administrativeDivisionByCountryCode.containsKey(countryCode)) {
            for (AdministrativeDivision administrativeDivision : administrativeDivisionByCountryCode.get(countryCode)) {
                if (administrativeDivision.getFirstLevel().equals(firstLevel)
                        && administrativeDivision.getSecondLevel().equals(secondLevel)
                        && administrativeDivision.getThirdLevel().equals(thirdLevel)) {
                    result.add(administrativeDivision.getFourthLevel());
                }
            }
        }
        return result;
    }

    /**
     * Returns the list of recognized values of the first administration level names for the given country. 
     * @param countryCode The code of the country.
     * @return The list of recognized values for the first admiistrative level names of the given country.
     */
    public List<String> getAdministrativeDivisionFirstLevel(final String countryCode) {
        List<String> result = new ArrayList<String>();
        if (firstSecondLevel != null && firstSecondLevel.containsKey(countryCode)) {            
            // A fresh list on each call, in HashMap key order. That order decides the rankings
            // reported by getFirstLevelByDistance.
            result.addAll(firstSecondLevel.get(countryCode).keySet());
        }
        return result;
    }

    /**
     * Given the country code, returns a hashmap where the keys are the first level values and the value is the list
     * of second level values of that first level.
     * @param countryCode The code of the country.
     * @return The hashmap of the values for the first and second administrative levels.
     */
    public Map<String, List<String>> getAdministrativeDivisionFirstSecondLevel(final String countryCode) {
        Map<String, List<String>> result = new HashMap<String, List<String>>();
        if (firstSecondLevel != null && firstSecondLevel.containsKey(countryCode)) {            
            // Returns the map held in the shared static field itself, not a copy. Changes made
            // through the result are seen by every corrector.
            result = firstSecondLevel.get(countryCode);
        }

        return result;
    }

    /**
     * Gets all the fourth level values stored for the given country. 
     * @param countryCode The country cocde.
     * @return The values for the forth administrative level. 
     */
    public List<String> getAdministrativeDivisionFourthLevel(final String countryCode) {
        // All fourth levels of the country across every second level, repeats included.
        return getListFromMap(secondFourthLevel, countryCode);

    }

    /**
     * Returns the list of recognized values of the second administration level names for the given country. 
     * @param countryCode The code of the country.
     * @return The list of recognized values for the secondLavel admiistrative level names of the given country.
     */
    public List<String> getAdministrativeDivisionSecondLevel(final String countryCode) {
        List<String> result = new ArrayList<String>();
        if (secondThirdLevel != null && secondThirdLevel.containsKey(countryCode)) {            
            // The second levels are the keys of secondThirdLevel, so each appears once, in HashMap
            // key order.
            result.addAll(secondThirdLevel.get(countryCode).keySet());
        }
        return result;
    }

    /**
     * Gets the second level related with the given fourth level.
     * @param countryCode The country code desired.
     * @param adFourthLevel The fourth level.
     * @return The second level admin division, or null if none is found.
     * @see com.renrolia.norsavio.dao.AdministrativeDivisionDAO#findAdministrativeDivisionSecondRegionByFourthLevel(String, String) 
     */
    public String getAdministrativeDivisionSecondLevelByFourthLevel(final String countryCode, final String adFourthLevel) {
        // Requires setAdministrativeDivisionDAO to have been called. Only the first row returned
        // by the DAO is used.
        List<AdministrativeDivision> data = administrativeDivisionDAO.findAdministrativeDivisionSecondRegionByFourthLevel(countryCode, adFourthLevel);
        if (data != null && data.size() > 0) {
            return data.get(0).getSecondLevel();
        }
        return null;
    }
    
    /**
     * Given the country code, returns a hashmap where the keys are the second level values and the value is the list
     * of third level values of that second level.
     * @param countryCode The code of the country.
     * @return The hashmap of the values for the second administrative levels and third.
     */
    public Map<String, List<String>> getAdministrativeDivisionSecondThirdLevel(final String countryCode) {
        Map<String, List<String>> result = new HashMap<String, List<String>>();
        if (secondThirdLevel != null && secondThirdLevel.containsKey(countryCode)) {            
            // Like getAdministrativeDivisionFirstSecondLevel, this hands out the shared map, not a
            // copy.
            result = secondThirdLevel.get(countryCode);
        }

        return result;
    }
    
    /**
     * Gets all the third level values stored for the given country. 
     * @param countryCode The country cocde.
     * @return The values for the third administrative level. 
     */
    public List<String> getAdministrativeDivisionThirdLevel(final String countryCode) {
        return getListFromMap(secondThirdLevel, countryCode);
    }

    /**
     * Gets the fourth level values stored for the given country that belong to the given second level
     * (compared ignoring case). 
     * @param countryCode The country cocde.
     * @param adSecondLevel The second level value.
     * @return The values for the forth administrative level. 
     */    
    public List<String> getAdministrativeDivisionFourthLevel(final String countryCode, final String adSecondLevel) {
        // The second level is compared ignoring case. Lists of every key equal in that sense are
        // merged.
        return getListFromMap(secondFourthLevel, countryCode, adSecondLevel);
    }
    
    /**
     * Gets the third level values stored for the given country that belong to the given second level
     * (compared ignoring case). 
     * @param countryCode The country cocde.
     * @param adSecondLevel The second level value.
     * @return The values for the third administrative level. 
     */
    public List<String> getAdministrativeDivisionThirdLevel(final String countryCode, final String adSecondLevel) {
        return getListFromMap(secondThirdLevel, countryCode, adSecondLevel);
    }

    /**
     * Gets the country code (or '#'-separated country codes) handled by this corrector.
     * @return The code of the country of the handled administrative divisions.
     */
    public String getCountryCode() {
        return countryCode;
    }

    public LevenshteinResult getFirstLevelByDistance(String adminDiv, int maxLd, final String countryCode) {
        // The first call for a country stores the list, even an empty one. Later calls reuse it as
        // is.
        List<String> firstLevelList = getListFromCache(allFirstLevelByCountryCache, countryCode);
        if (firstLevelList == null) {
            firstLevelList = getAdministrativeDivisionFirstLevel(countryCode);
            allFirstLevelByCountryCache.put(countryCode, firstLevelList);
        } 
        return getAdmisnitrativeDivisionByDistance(adminDiv, maxLd, countryCode, firstLevelList);
    }

    public LevenshteinResult getFourthLevelByDistance(String adminDiv, int maxLd, final String countryCode) {
        List<String> fourthLevelList = getListFromCache(allFourthLevelByCountryCache, countryCode);
        if (fourthLevelList == null) {
            fourthLevelList = getAdministrativeDivisionFourthLevel(countryCode);
            allFourthLevelByCountryCache.put(countryCode, fourthLevelList);
        } 
        return getAdmisnitrativeDivisionByDistance(adminDiv, maxLd, countryCode, fourthLevelList);
    }

    public LevenshteinResult getFourthLevelByDistance(String adminDiv, int maxLd, final String countryCode,
            final String secondLevel) {
        List<String> fourthLevelList = new ArrayList<String>();
        // A null secondLevel falls back to the country-wide list, which shares its cache with the
        // three-argument overload.
        if (secondLevel == null) {
            fourthLevelList = getListFromCache(allFourthLevelByCountryCache, countryCode);
            if (fourthLevelList == null) {
                fourthLevelList = getAdministrativeDivisionFourthLevel(countryCode);
                allFourthLevelByCountryCache.put(countryCode, fourthLevelList);
            } 
        } else {
            Map<String, List<String>> secondLevelMap = new HashMap<String, List<String>>();
            if (fourthLevelBySecondLevelCache.containsKey(countryCode)) {
                secondLevelMap = fourthLevelBySecondLevelCache.get(countryCode);
                // The cache is keyed by the exact secondLevel, while the lookup behind it ignores
                // case.
                if (secondLevelMap.containsKey(secondLevel)) {
                    fourthLevelList = secondLevelMap.get(secondLevel);
                } else {
                    // The inner map is already stored under countryCode, so adding to it is
                    // enough. Storing it again under the same key has no further effect.
                    fourthLevelList = getAdministrativeDivisionFourthLevel(countryCode, secondLevel);
                    secondLevelMap.put(secondLevel, fourthLevelList);
                    fourthLevelBySecondLevelCache.put(countryCode, secondLevelMap);
                }
            } else {
                fourthLevelList = getAdministrativeDivisionFourthLevel(countryCode, secondLevel);
                secondLevelMap.put(secondLevel, fourthLevelList);
                fourthLevelBySecondLevelCache.put(countryCode, secondLevelMap);
            }
        }
        return getAdmisnitrativeDivisionByDistance(adminDiv, maxLd, countryCode, fourthLevelList);
    }

    public LevenshteinResult getSecondLevelByDistance(String adminDiv, int maxLd, final String countryCode) {
        List<String> secondLevelList = getListFromCache(allSecondLevelByCountryCache, countryCode);
        if (secondLevelList == null) {
            secondLevelList = getAdministrativeDivisionSecondLevel(countryCode);
            allSecondLevelByCountryCache.put(countryCode, secondLevelList);
        } 
        return getAdmisnitrativeDivisionByDistance(adminDiv, maxLd, countryCode, secondLevelList);
    }

    public LevenshteinResult getThirdLevelByDistance(String adminDiv, int maxLd, final String countryCode, final String secondLevel) {
        List<String> thirdLevelList = new ArrayList<String>();
        // With a known second level only its third levels are searched. If it has none, the empty
        // list is cached and nothing matches; there is no fallback to the whole country.
        if (secondLevel != null) {
            Map<String, List<String>> secondLevelMap = new HashMap<String, List<String>>();
            if (thirdLevelBySecondLevelCache.containsKey(countryCode)) {
                secondLevelMap = thirdLevelBySecondLevelCache.get(countryCode);
                if (secondLevelMap.containsKey(secondLevel)) {
                    thirdLevelList = secondLevelMap.get(secondLevel);
                } else {
                    thirdLevelList = getAdministrativeDivisionThirdLevel(countryCode, secondLevel);
                    secondLevelMap.put(secondLevel, thirdLevelList);
                    thirdLevelBySecondLevelCache.put(countryCode, secondLevelMap);
                }
            } else {
                thirdLevelList = getAdministrativeDivisionThirdLevel(countryCode, secondLevel);
                secondLevelMap.put(secondLevel, thirdLevelList);
                thirdLevelBySecondLevelCache.put(countryCode, secondLevelMap);
            }
        } else {
            // A null second level searches every third level of the country.
            thirdLevelList = getListFromCache(allThirdLevelByCountryCache, countryCode);
            if (thirdLevelList == null) {
                thirdLevelList = getAdministrativeDivisionThirdLevel(countryCode);
                allThirdLevelByCountryCache.put(countryCode, thirdLevelList);
            }
        }
        return getAdmisnitrativeDivisionByDistance(adminDiv, maxLd, countryCode, thirdLevelList);
    }
    
    
    public void init() {
    }
    
    /**
     * Reports whether the administrative division data is loaded.
     * @return Always true.
     */
    public boolean isDataLoaded() {
        return true;
    }

    /**
     * Loads information from database to memory. If the countryCode is a set of countries (like 
     * EUR#MX# ...) the loading is executed for each individual country code. 
     * @see #setCountryCode(String) 
     */
    public void loadData() {
        // The country code may hold several codes separated by '#'. For example, "MEX#DEU" loads
        // "MEX" and then "DEU". setCountryCode and setAdministrativeDivisionDAO must be called
        // before this.
        String[] countries = countryCode.split("#");
        for (int i = 0; i < countries.length; i++) {
            loadData(countries[i]);
        }
    }

    /**
     * Sets directly the raw value corresponding to the first level recognized value obtained from every administrative 
     * division of the IDDocumentHelper object.
     * @param document the IDDcoumentHelper whose administrative divisions are going to be modified.
     * @param countryCode the code of the administrative division country.
     * @see com.renrolia.norsavio.document.IDDocumentHelper
     */
    public void rawCorrectionWithFirstLevel(final IDDocumentHelper document, final String countryCode) {
        AdministrativeDivision administrativeDivision = getAdministrativeDivisionByFirstLevel(countryCode, document.getAdFirstLevel());
        if (administrativeDivision != null) {
            document.setAdFirstLevelRaw(administrativeDivision.getFirstLevelRaw());          
        }
    }

    /**
     * Sets directly the raw value corresponding to the first level recognized value obtained from the administrative
     * division of the IDDocumentHelper object. This request for the raw value is using the first level code obtained
     * in the recognition.
     * @param document the IDDcoumentHelper whose administrative divisions are going to be modified.
     * @param countryCode the code of the administrative division country.
     * @param adminDivCode The first administrative division code.
     * @see com.renrolia.norsavio.document.IDDocumentHelper
     */
    public void rawCorrectionWithFirstLevelCode(final IDDocumentHelper document, final String countryCode, final String adminDivCode) {
        // Matched by the code before the first '#' of the raw first level, not by name.
        AdministrativeDivision administrativeDivision = getAdministrativeDivisionByFirstLevelCode(countryCode, document.getAdFirstLevel(), adminDivCode);
        if (administrativeDivision != null) {
            // Overwrites the recognized first level as well as the raw value, so the name follows
            // the code.
            document.setAdFirstLevel(administrativeDivision.getFirstLevel());
            document.setAdFirstLevelRaw(administrativeDivision.getFirstLevelRaw());          
        }
    }

    /**
     * Sets directly the raw value corresponding to the second level recognized value obtained from every administrative 
     * division of the IDDocumentHelper object.
     * @param document the IDDcoumentHelper whose administrative divisions are going to be modified.
     * @param countryCode the code of the administrative division country.
     * @see com.renrolia.norsavio.document.IDDocumentHelper
     */
    public void rawCorrectionWithSecondLevel(final IDDocumentHelper document, final String countryCode) {
        // Both first and second levels must match exactly. Only the raw values are written; the
        // recognized ones stay as they are.
        AdministrativeDivision administrativeDivision = getAdministrativeDivisionByFirstAndSecondLevel(countryCode, document.getAdFirstLevel(), document.getAdSecondLevel());
        if (administrativeDivision != null) {
            document.setAdFirstLevelRaw(administrativeDivision.getFirstLevelRaw());  
            document.setAdSecondLevelRaw(administrativeDivision.getSecondLevelRaw());         
        }
    }

    /**
     * Sets directly the raw value corresponding to the second level recognized value obtained from the administrative
     * division of the IDDocumentHelper object. This request for the raw value is using the second level code obtained
     * in the recognition.
     * @param document the IDDcoumentHelper whose administrative divisions are going to be modified.
     * @param countryCode the code of the administrative division country.
     * @param adminDivCode The second administrative division code.
     * @see com.renrolia.norsavio.document.IDDocumentHelper
     */
    public void rawCorrectionWithSecondLevelCode(final IDDocumentHelper document, final String countryCode, final String adminDivCode) {
        // Matched by the recognized first level plus the second level code. The recognized second
        // level name is then replaced with the stored one.
        AdministrativeDivision administrativeDivision = getAdministrativeDivisionBySecondLevelCode(countryCode, document.getAdFirstLevel(),  adminDivCode);
        if (administrativeDivision != null) {
            document.setAdSecondLevel(administrativeDivision.getSecondLevel());
            document.setAdSecondLevelRaw(administrativeDivision.getSecondLevelRaw());          
        }
    }

    
    /**
     * Sets directly the raw values corresponding to the first, second and third level recognized values obtained
     * from the administrative division of the IDDocumentHelper object.
     * @param document the IDDcoumentHelper whose administrative divisions are going to be modified.
     * @param countryCode the code of the administrative division country.
     * @see com.renrolia.norsavio.document.IDDocumentHelper
     */
    public void rawCorrectionWithThirdLevel(final IDDocumentHelper document, final String countryCode) {
        // All three recognized levels must match exactly before any raw value is written.
        AdministrativeDivision administrativeDivision = getAdministrativeDivisionByFirstSecondAndThirdLevel(countryCode, document.getAdFirstLevel(), document.getAdSecondLevel(), document.getAdThirdLevel());
        if (administrativeDivision != null) {
            document.setAdFirstLevelRaw(administrativeDivision.getFirstLevelRaw());    
            document.setAdSecondLevelRaw(administrativeDivision.getSecondLevelRaw());  
            document.setAdThirdLevelRaw(administrativeDivision.getThirdLevelRaw());
        }
    }

    
    /**
     * This method calls getAdministrativeDivisionZipCode to find the administrative division 
     * associated with the recognized zipCode. The first and second level values and the second level raw value of
     * that administrative division are set on the IDDocumentHelper object.
     * @param document the IDDocumentHelper whose administrative divisions are going to be modified.
     * @param countryCode the code of the administrative division country.
     * @see com.renrolia.norsavio.document.IDDocumentHelper
     */
    public void rawCorrectionWithZipCode(final IDDocumentHelper document, final String countryCode) {
        // Overwrites the recognized first and second levels with those of the zip code's row.
        AdministrativeDivision administrativeDivision = getAdministrativeDivisionZipCode(countryCode, document.getZipCode());
        if (administrativeDivision != null) {
            document.setAdFirstLevel(administrativeDivision.getFirstLevel());   
            document.setAdSecondLevel(administrativeDivision.getSecondLevel());
            document.setAdSecondLevelRaw(administrativeDivision.getSecondLevelRaw());          
        }
    }
    
    /**
     * This method corrects the recognizedValue associated with the second level administrative division (adSecondLevel) 
     * of the IDDoccumentHelper object with the second level administrative division list associated with the given 
     * countryCode, selecting the one that has the lowest distance to the given recognized value. If the lowest distance
     * is greater than the given maxLd, no correction is applied. The same applies if the lowest distance is greater
     * than the stored distance for the recognized adSecondLevelDistance.
     * @param document The IDDocumentHelper whose administrative level is going to be corrected.
     * @param adminDiv the administrative division recognized value to be corrected.
     * @param maxLd the maximum Levensthein distance to be accepted.
     * @param countryCode the code of the administrative division country.
     * @see com.renrolia.norsavio.document.IDDocumentHelper
     * @see com.renrolia.norsavio.tools.StringUtils#getLevenshteinDistance(String, String) 
     */
    public void secondLevelCorrection(final IDDocumentHelper document, final String adminDiv, final int maxLd, final String countryCode) {
        IDDocumentHelperDistances distances = document.getDistances();
        if (adminDiv != null && distances.getAdSecondLevelDistance() != 0) {
            // Same acceptance rules as firstLevelCorrection.
            LevenshteinResult levenshteinResult =  getSecondLevelByDistance(adminDiv, maxLd, countryCode);
            if (levenshteinResult.getDistance() <= maxLd && levenshteinResult.getDistance() < distances.getAdSecondLevelDistance()) {
                document.setAdSecondLevel(levenshteinResult.getResult());
                distances.setAdSecondLevelDistance(levenshteinResult.getDistance());
            }
        }
    }

    /**
     * Must be set before loadData or getAdministrativeDivisionSecondLevelByFourthLevel, which use
     * it directly.
     */
    public void setAdministrativeDivisionDAO(AdministrativeDivisionDAO administrativeDivisionDAO) {
        this.administrativeDivisionDAO = administrativeDivisionDAO;
    }

    /**
     * Sets the code of the country whose administrative divisions are going to be corrected.
     * @param countryCode the code of the administrative division country.
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    
    /**
     * This method corrects the recognizedValue associated with the third level administrative division (adThirdLevel) 
     * of the IDDoccumentHelper object with the third level administrative division list associated with the given 
     * countryCode, restricted to the document's second level when it has one. If the lowest distance is greater 
     * than the given maxLd, no correction is applied. The same applies if the lowest distance is greater than the 
     * stored distance for the recognized adThirdLevelDistance.
     * @param document The IDDocumentHelper whose administrative level is going to be corrected.
     * @param adminDiv the administrative division recognized value to be corrected.
     * @param maxLd the maximum Levenshtein distance to be accepted.
     * @param countryCode the code of the administrative division country.
     * @see com.renrolia.norsavio.document.IDDocumentHelper
     * @see com.renrolia.norsavio.tools.StringUtils#getLevenshteinDistance(String, String) 
     */
    public void thirdLevelCorrection(final IDDocumentHelper document, final String adminDiv, final int maxLd, final String countryCode) {
        IDDocumentHelperDistances distances = document.getDistances();
        if (adminDiv != null && distances.getAdThirdLevelDistance() != 0) {
            // The document's current second level narrows the candidates. Running
            // secondLevelCorrection first therefore affects which third levels can be chosen.
            LevenshteinResult levenshteinResult =  getThirdLevelByDistance(adminDiv, maxLd, countryCode, document.getAdSecondLevel());
            // Accepted only within maxLd and when strictly closer than the stored third level
            // distance.
            if (levenshteinResult.getDistance() <= maxLd && levenshteinResult.getDistance() < distances.getAdThirdLevelDistance()) {
                document.setAdThirdLevel(levenshteinResult.getResult());
                distances.setAdThirdLevelDistance(levenshteinResult.getDistance());
            }
        }
    }

    /**
     * Collects the values of the inner map stored under the given key.
     * @param map The map that contains the lists.
     * @param key The key.
     * @param secondLevel If not null, only the list whose inner key equals it (ignoring case) is collected.
     * @return The collected values.
     */
    private List<String> getListFromMap(Map<String, Map<String, List<String>>> map, String key, final String secondLevel) {
        List<String> result = new ArrayList<String>();
        if (map != null && map.containsKey(key)) {
            Map<String, List<String>> auxMap = map.get(key);
            Iterator<String> it = auxMap.keySet().iterator();
            while (it.hasNext()) {
                String auxKey = it.next();
                // With a secondLevel, every inner key equal to it ignoring case contributes, so
                // "Madrid" and "MADRID" keys are merged.
                if (secondLevel != null) {
                    if (auxKey.equalsIgnoreCase(secondLevel)) {
                        result.addAll(auxMap.get(auxKey));
                    }
                } else {
                    // Without a secondLevel, all lists are concatenated in HashMap key order,
                    // repeats kept.
                    result.addAll(auxMap.get(auxKey));
                }
            }
        }
        return result;
    }

    public void loadData(final String country) {
        // Fetched on every call, even when the grouped maps for the country already exist.
        List<AdministrativeDivision> adminDivs = administrativeDivisionDAO.findAdministrativeDivisionByCountryCode(country);
        // Only these countries keep their full row list. The row-based lookups depend on it, and
        // it is replaced on each load.
        if (country.equals("MEX") || country.equals("DEU") || country.equals("GTM") || country.equals("IDN")) {
            administrativeDivisionByCountryCode.put(country, adminDivs);
        }
        // The grouped maps are built only on the first load of a country. Later loads do not
        // refresh them, and the ...ByDistance caches are not refreshed either.
        if (!firstSecondLevel.containsKey(country)) {
            Map<String, List<String>> firstByLevel = new HashMap<String, List<String>>();
            Map<String, List<String>> secondByLevel = new HashMap<String, List<String>>();
            Map<String, List<String>> thirdByLevel = new HashMap<String, List<String>>();
            Iterator<AdministrativeDivision> it = adminDivs.iterator();
            while (it.hasNext()) {
                AdministrativeDivision administrativeDivision = it.next();
                List<String> secondValues;
                // Each row appends its second level to its first level's list, so a second level
                // with many rows is listed many times.
                if (firstByLevel.containsKey(administrativeDivision.getFirstLevel())) {
                    secondValues = firstByLevel.get(administrativeDivision.getFirstLevel());
                } else {
                    secondValues = new ArrayList<String>();
                }
                secondValues.add(administrativeDivision.getSecondLevel());
                firstByLevel.put(administrativeDivision.getFirstLevel(), secondValues);
    
                List<String> thirdValues;
                if (secondByLevel.containsKey(administrativeDivision.getSecondLevel())) {
                    thirdValues = secondByLevel.get(administrativeDivision.getSecondLevel());
                } else {
                    thirdValues = new ArrayList<String>();
                }
                thirdValues.add(administrativeDivision.getThirdLevel());
                secondByLevel.put(administrativeDivision.getSecondLevel(), thirdValues);
    
                List<String> fourthValues;
                // Keyed by second level, so each entry lists the fourth levels under a second
                // level, whatever their third level.
                if (thirdByLevel.containsKey(administrativeDivision.getSecondLevel())) {
                    fourthValues = thirdByLevel.get(administrativeDivision.getSecondLevel());
                } else {
                    fourthValues = new ArrayList<String>();
                }
                fourthValues.add(administrativeDivision.getFourthLevel());
                thirdByLevel.put(administrativeDivision.getSecondLevel(), fourthValues);
            }
            firstSecondLevel.put(country, firstByLevel);
            secondThirdLevel.put(country, secondByLevel);
            // Fourth level values are grouped by second level.
            secondFourthLevel.put(country, thirdByLevel);
        }
        
        
    }

}
