/*
 * Static checks on ESP identity card fields: address prefixes looked up through a keyword service,
 * document codes and name particles.
 */
package com.renrolia.norsavio.tools.documents;

import com.renrolia.norsavio.service.AddressKeyWordsService;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

public class ESPIDCardUtils {

	private static String ID_CARD_COUNTRY_CODE = "ESP";
	private static AddressKeyWordsService addressKeyWordsService;

	/**
	 * Returns true when the address starts with any keyword the service lists for code ESP, using
	 * a case-sensitive prefix match; addresses of length 0 or 1 return false without a lookup. The
	 * static service must be set through setAddressKeyWordsService first.
	 */
	public static boolean isESPAddress(String address) {
		if (address.length() > 1) {
			List<String> espKeyWords = addressKeyWordsService
					.getAddressKeyWordsFromCountryCode(ID_CARD_COUNTRY_CODE);
			for (String keyWord : espKeyWords) {
				if (address.startsWith(keyWord)) {
					return true;
				}
			}
		}
		return false;

	}

	public AddressKeyWordsService getAddressKeyWordsService() {
		return addressKeyWordsService;
	}

	/**
	 * This instance setter writes the static field, so a single call affects every later
	 * isESPAddress call.
	 */
	public void setAddressKeyWordsService(
			AddressKeyWordsService addressKeyWordsService) {

		ESPIDCardUtils.addressKeyWordsService = addressKeyWordsService;
	}

	/**
	 * True only for the exact codes IR, IX or IM; codes that StringUtils.isEmpty reports as empty
	 * give false.
	 */
	public static boolean isNIEByDocumentCode(String documentCode) {

		if (!StringUtils.isEmpty(documentCode))
			return (documentCode.equals("IR") || documentCode.equals("IX") || documentCode.equals("IM"));

		return false;
	}

	/**
	 * Exact, case-sensitive match, so "de" returns false.
	 */
	public static boolean isParticleName(String word) {
		return (word.equals("DE") || word.equals("DEL") || word.equals("LA") || word.equals("LAS")
				|| word.equals("LOS"));
	}

}
