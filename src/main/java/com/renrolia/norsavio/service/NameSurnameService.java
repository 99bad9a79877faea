/*
 * Serves surname, women's name and men's name lists per country code, after loading them through
 * the DAO into static maps shared by every instance. setCountryCode and setNameSurnameDAO must be
 * called before loadData. The getters return the cached list, or a fresh empty list when a code is
 * missing. isDataLoaded reports true whether or not loading happened, and init does nothing.
 */
package com.renrolia.norsavio.service;

import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.dao.NameSurnameDAO;
import com.renrolia.norsavio.vo.NameSurname;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NameSurnameService extends NameSurnameCorrector {

    private String countryCode;

    protected NameSurnameDAO nameSurnameDAO;

    /**
     * Static, so a country code loaded by any instance is never fetched again, even by an instance
     * holding a different DAO.
     */
    protected static HashMap<String, List<NameSurname>> surnames = new HashMap<>();
    protected static HashMap<String, List<NameSurname>> womenNames = new HashMap<>();
    protected static HashMap<String, List<NameSurname>> menNames = new HashMap<>();

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public List<NameSurname> getMenNames(String countryCode) {
        // On a miss, this returns a new ArrayList that is not stored in the map, so each miss gets
        // its own list. A hit returns the cached list instance itself.
        List<NameSurname> result = menNames.get(countryCode);
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    public NameSurnameDAO getNameSurnameDAO() {
        return nameSurnameDAO;
    }

    @Override
    public List<NameSurname> getSurnames(String countryCode) {
        List<NameSurname> result = surnames.get(countryCode);
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    @Override
    public List<NameSurname> getWomenNames(String countryCode) {
        List<NameSurname> result = womenNames.get(countryCode);
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    public void loadData() {
        // Several codes can be joined with '#'. For example, "ES#PT" splits into "ES" and "PT",
        // and each code triggers up to three DAO queries. A null countryCode throws
        // NullPointerException here.
        String[] countryCodes = countryCode.split("#");
        for (int i = 0; i < countryCodes.length; i++) {
            // Each map is checked on its own. A null returned by the DAO is still stored under its
            // key, so containsKey treats it as loaded, and the getters then hand back a fresh
            // empty list.
            if (!surnames.containsKey(countryCodes[i])) {
                surnames.put(countryCodes[i], nameSurnameDAO.findSurnamesByCountryCode(countryCodes[i]));
            }
            if (!womenNames.containsKey(countryCodes[i])) {
                womenNames.put(countryCodes[i], nameSurnameDAO.findWomenNamesByCountryCode(countryCodes[i]));
            }
            if (!menNames.containsKey(countryCodes[i])) {
                menNames.put(countryCodes[i], nameSurnameDAO.findMenNamesByCountryCode(countryCodes[i]));
            }
        }
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setNameSurnameDAO(NameSurnameDAO nameSurnameDAO) {
        this.nameSurnameDAO = nameSurnameDAO;
    }

    public void init() {
    }


    @Override
    public boolean isDataLoaded() {
        // Returns true unconditionally, even before loadData has run.
        return true;
    }

}
