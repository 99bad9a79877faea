/*
 * Maps a country code to keywords read from a text resource. loadData fills a map of lists from
 * the file, init empties it, and lookups hand back copies. loadData adds to whatever is already in
 * the map, so calling it twice without init in between doubles every list.
 */
package com.renrolia.norsavio.service;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AddressKeyWordsService over the file address-keywords.txt (next to this class): per line
 * "country;keyword,keyword,..." (the words a street address of that country starts with, or for SLV the
 * patterns found in it).
 */
public class AddressKeyWordsServiceImpl implements AddressKeyWordsService {

    private static final String DATA = "address-keywords.txt";

    /**
     * Country code, trimmed, to its keywords in file order. Several lines for one country add to
     * the same list.
     */
    private final Map<String, List<String>> keyWords = new HashMap<>();

    @Override
    public List<String> getAddressKeyWordsFromCountryCode(String countryCode) {
        List<String> found = keyWords.get(countryCode);
        // Returns a copy, so a caller that edits the result leaves the map unchanged. An unknown
        // or null code gives an empty list.
        return found == null ? new ArrayList<String>() : new ArrayList<>(found);
    }

    @Override
    public void init() {
        keyWords.clear();
    }

    @Override
    public void loadData() {
        // The name has no leading slash, so the file is looked up in this class's own package.
        try (InputStream in = AddressKeyWordsServiceImpl.class.getResourceAsStream(DATA)) {
            if (in == null) {
                throw new IllegalStateException(DATA + " not found");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit 2 splits at the first ';' only; for example "XXX; A, ,B" gives country
                // "XXX" and keywords [A, B], with blank entries dropped. Lines with no ';', or
                // that start with '#' after trimming, are skipped.
                String[] fields = line.split(";", 2);
                if (line.trim().startsWith("#") || fields.length != 2) {
                    continue;
                }
                List<String> list = keyWords.get(fields[0].trim());
                if (list == null) {
                    list = new ArrayList<>();
                    keyWords.put(fields[0].trim(), list);
                }
                for (String keyWord : fields[1].split(",")) {
                    if (!keyWord.trim().isEmpty()) {
                        list.add(keyWord.trim());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Can't read " + DATA, e);
        }
    }
}
