/*
 * findReplacementWord loads the file on its first call, then filters the cached rows linearly.
 * load fills data and countries together, so index i in each list describes the same line. The
 * country itself is not stored on the correction object.
 */
package com.renrolia.norsavio.dao;

import com.renrolia.norsavio.vo.DocumentCorrections;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * DocumentCorrectionsDAO over the file document-corrections.txt (next to this class): one correction a
 * line, "country;type;original;replacement" (an empty country applies to every country).
 * findReplacementWord(country, type) gives the corrections of that type, of that country when one is given.
 */
public class DocumentCorrectionsDAOImpl implements DocumentCorrectionsDAO {

	private static final String DATA = "document-corrections.txt";

	private List<DocumentCorrections> data;
	private List<String> countries;

	@Override
	public synchronized List<DocumentCorrections> findReplacementWord(String country, String type) {
		if (data == null) {
			load();
		}
		List<DocumentCorrections> found = new ArrayList<>();
		for (int i = 0; i < data.size(); i++) {
			DocumentCorrections correction = data.get(i);
			// The type is compared exactly, so a null type finds nothing. A null country takes
			// every row of that type. A given country takes its own rows plus the rows with an
			// empty country.
			if (correction.getTypeCorrection().equals(type)
					&& (country == null || countries.get(i).isEmpty() || countries.get(i).equals(country))) {
				found.add(correction);
			}
		}
		return found;
	}

	private void load() {
		data = new ArrayList<>();
		countries = new ArrayList<>();
		try (InputStream in = DocumentCorrectionsDAOImpl.class.getResourceAsStream(DATA)) {
			if (in == null) {
				throw new IllegalStateException(DATA + " not found");
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String line;
			while ((line = reader.readLine()) != null) {
				// The -1 limit keeps a trailing empty replacement, so a line ending in ; still has
				// four fields. Lines with any other count, and # lines, are skipped.
				String[] fields = line.split(";", -1);
				if (line.trim().startsWith("#") || fields.length != 4) {
					continue;
				}
				DocumentCorrections correction = new DocumentCorrections();
				// Ids are 1-based, in file order.
				correction.setId((long) data.size() + 1);
				correction.setTypeCorrection(fields[1].trim());
				correction.setOriginalValue(fields[2].trim());
				correction.setReplacementValue(fields[3].trim());
				data.add(correction);
				countries.add(fields[0].trim());
			}
		} catch (IOException e) {
			throw new IllegalStateException("Can't read " + DATA, e);
		}
	}
}
