package com.renrolia.norsavio.service;

import java.util.List;

/**
 * Interface to manage the Address fields on documents
 */
public interface AddressKeyWordsService {

    /**
     * Gets the address keywords given a country code.
     *
     * @param countryCode The country of the document
     * @return A list of address keywords related to the country code.
     */
    List<String> getAddressKeyWordsFromCountryCode(String countryCode);

    /**
     * Initializes the service.
     */
    void init();

    /**
     * Loads the files data or the data from any other source.
     */
    void loadData();
}
