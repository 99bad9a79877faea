/*
 * Serves given-name and surname lists per country from a text resource next to this class. The
 * resource is parsed once into a map keyed by country code and kind letter. Each public finder
 * passes one kind to find, which loads the map on first use under the instance lock and returns a
 * copy of the stored list, so callers can change the result without altering the cache.
 */
package com.renrolia.norsavio.dao;

import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.vo.NameSurname;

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
 * NameSurnameDAO sobre el fichero names-surnames.txt (junto a esta clase): por línea
 * "país;tipo;nombre,nombre,..." con tipo M (hombres), W (mujeres) o S (apellidos), en orden de frecuencia.
 */
public class NameSurnameDAOImpl implements NameSurnameDAO {

	private static final String DATA = "names-surnames.txt";

	/** Entries keyed by "country;kind", read on first use. */
	private Map<String, List<NameSurname>> data;

	@Override
	public List<NameSurname> findMenNamesByCountryCode(String countryCode) {
		return find(countryCode, "M");
	}

	@Override
	public List<NameSurname> findWomenNamesByCountryCode(String countryCode) {
		return find(countryCode, "W");
	}

	@Override
	public List<NameSurname> findSurnamesByCountryCode(String countryCode) {
		return find(countryCode, "S");
	}

	/**
	 * Synchronized so that concurrent first calls load only once. If load throws, data stays null
	 * and a later call retries. An unknown key yields a new empty list, never null.
	 */
	private synchronized List<NameSurname> find(String countryCode, String kind) {
		if (data == null) {
			data = load();
		}
		List<NameSurname> found = data.get(countryCode + ";" + kind);
		return found == null ? new ArrayList<NameSurname>() : new ArrayList<>(found);
	}

	private static Map<String, List<NameSurname>> load() {
		Map<String, List<NameSurname>> result = new HashMap<>();
		// Ids run from 1 across the whole file, so they are unique over all keys.
		long id = 0;
		try (InputStream in = NameSurnameDAOImpl.class.getResourceAsStream(DATA)) {
			if (in == null) {
				throw new IllegalStateException(DATA + " not found");
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] fields = line.trim().split(";");
				// Comment lines and lines without exactly three fields are skipped. Because split
				// drops trailing empty fields, "ESP;M;" gives two fields and is skipped.
				if (line.trim().startsWith("#") || fields.length != 3) {
					continue;
				}
				String countryCode = fields[0].trim();
				List<NameSurname> list = result.get(countryCode + ";" + fields[1].trim());
				if (list == null) {
					list = new ArrayList<>();
					result.put(countryCode + ";" + fields[1].trim(), list);
				}
				for (String name : fields[2].split(",")) {
					if (name.trim().isEmpty()) {
						continue;
					}
					NameSurname entry = new NameSurname();
					entry.setId(++id);
					entry.setCountryCode(countryCode);
					entry.setNameRaw(name.trim());
					entry.setNameValue(StringUtils.removeWrittenAccents(name.trim()).toUpperCase());
					// Ranking continues the key's list across lines and skips blank items, so
					// "ESP;W;Ana,,Eva" ranks Ana 1 and Eva 2.
					entry.setRanking(list.size() + 1);
					list.add(entry);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Can't read " + DATA, e);
		}
		return result;
	}
}
