package com.renrolia.norsavio.corrector;

import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.Map;

/**
 * Clase que define un corrector para poder obtener la nacionalidad del documento
 */
public abstract class NationalityDocumentCorrector {

	/**
	 * Método auxiliar que obtiene el código del país más parecido al texto según la distancia de Levenshtein
	 *
	 * @param text texto procedente del OCR
	 * @return String con el código del país, o null si no hay coincidencia
	 */
	public String parseNationalityCode(String text) {
		Map<String, String> isoCodeCorrection = getIsoCodeCorrection();
		String nationalityCode = null;
		int bestDistance = 2;

		if (text != null) {
			// Entries are tried in the map's iteration order; the closest wins, and ties go to the earlier entry.
			for (Map.Entry<String, String> isoCode : isoCodeCorrection.entrySet()) {
				// Only the key is normalized. The OCR text is compared as given.
				String name = StringCorrections.removeAccents(isoCode.getKey(),"ESP");
				name = name.replaceAll("REPUBLICA", "REP");
				// Below 2 allows at most one inserted, deleted or substituted character.
				int distance = StringUtils.getLevenshteinDistance(text, name);
				if (distance < bestDistance) {
					nationalityCode = isoCode.getValue();
					bestDistance = distance;
					if (distance == 0) {
						break;
					}
				}
			}
		}

		return nationalityCode;
	}

	public abstract Map<String, String> getIsoCodeCorrection();
}
