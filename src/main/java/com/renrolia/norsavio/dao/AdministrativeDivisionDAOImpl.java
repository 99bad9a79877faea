/*
 * Both finders read the cached list through getData, which loads the whole file on first use. Each
 * call scans that list linearly and returns a new list holding the cached division objects
 * themselves. If loading throws, data stays null, so the next query tries to load again.
 */
package com.renrolia.norsavio.dao;

import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.vo.AdministrativeDivision;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * AdministrativeDivisionDAO sobre el fichero administrative-divisions.txt (junto a esta clase): por línea
 * "país;primer nivel;segundo nivel;tercer nivel;cuarto nivel,cuarto nivel,...", una división por cada cuarto nivel.
 * Cada nivel se guarda como valor (mayúsculas sin tildes) y como texto original (raw).
 */
public class AdministrativeDivisionDAOImpl implements AdministrativeDivisionDAO {

	/**
	 * The resource name is relative, so it is looked up in this class's package.
	 */
	private static final String DATA = "administrative-divisions.txt";

	/** Every row of the file, read on first use. */
	private List<AdministrativeDivision> data;

	@Override
	public List<AdministrativeDivision> findAdministrativeDivisionByCountryCode(String countryCode) {
		List<AdministrativeDivision> result = new ArrayList<>();
		for (AdministrativeDivision division : getData()) {
			// Country codes are compared exactly, case included, and a null code matches nothing.
			if (division.getCountryCode().equals(countryCode)) {
				result.add(division);
			}
		}
		return result;
	}

	@Override
	public List<AdministrativeDivision> findAdministrativeDivisionSecondRegionByFourthLevel(String countryCode, String firstRegion) {
		// The rows of the country whose fourth level is the one given, compared as values.
		List<AdministrativeDivision> result = new ArrayList<>();
		// The input is normalised with value(), like the stored fourth levels, so surrounding
		// spaces and case do not matter. A blank input gives null and no matches.
		String fourthLevel = value(firstRegion);
		for (AdministrativeDivision division : findAdministrativeDivisionByCountryCode(countryCode)) {
			if (fourthLevel != null && fourthLevel.equals(division.getFourthLevel())) {
				result.add(division);
			}
		}
		return result;
	}

	/**
	 * The method is synchronized so that two threads asking at once do not both load the file.
	 */
	private synchronized List<AdministrativeDivision> getData() {
		if (data == null) {
			data = load();
		}
		return data;
	}

	private static List<AdministrativeDivision> load() {
		List<AdministrativeDivision> result = new ArrayList<>();
		try (InputStream in = AdministrativeDivisionDAOImpl.class.getResourceAsStream(DATA)) {
			if (in == null) {
				throw new IllegalStateException(DATA + " not found");
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String line;
			while ((line = reader.readLine()) != null) {
				// The -1 limit keeps trailing empty fields, so MX;JALISCO;;; counts as five
				// fields. Lines with any other count, and # comment lines, are skipped silently.
				String[] fields = line.split(";", -1);
				if (line.trim().startsWith("#") || fields.length != 5) {
					continue;
				}
				// Each comma-separated fourth level becomes its own row that repeats the first
				// three levels. An empty fourth field still gives one row, with a null fourth
				// level.
				for (String fourthLevel : fields[4].split(",")) {
					AdministrativeDivision division = new AdministrativeDivision();
					// Ids are 1-based, in file order across all the rows produced.
					division.setId((long) result.size() + 1);
					division.setCountryCode(fields[0].trim());
					division.setFirstLevelRaw(raw(fields[1]));
					division.setFirstLevel(value(fields[1]));
					division.setSecondLevelRaw(raw(fields[2]));
					division.setSecondLevel(value(fields[2]));
					division.setThirdLevelRaw(raw(fields[3]));
					division.setThirdLevel(value(fields[3]));
					division.setFourthLevelRaw(raw(fourthLevel));
					division.setFourthLevel(value(fourthLevel));
					result.add(division);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Can't read " + DATA, e);
		}
		return result;
	}

	private static String raw(String level) {
		// Blank levels are stored as null in both their raw and value forms.
		return level == null || level.trim().isEmpty() ? null : level.trim();
	}

	private static String value(String level) {
		String raw = raw(level);
		return raw == null ? null : StringUtils.removeWrittenAccents(raw).toUpperCase();
	}
}
