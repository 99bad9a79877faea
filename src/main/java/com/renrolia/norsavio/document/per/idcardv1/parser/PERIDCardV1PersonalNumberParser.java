/*
 * Prepares the lines that hold the personal number. getLines keeps raw lines longer than one
 * character and removes their spaces and hyphens. validatePersonalNumber checks a modulo-11
 * control character against the last character of its input. The weights are aligned from the
 * right end of the preceding characters. An 11-character input is compared with the control value
 * as a digit. Shorter inputs are compared through a digit table or a letter table, depending on
 * whether the final character is a digit or a letter.
 */
package com.renrolia.norsavio.document.per.idcardv1.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;

public class PERIDCardV1PersonalNumberParser extends Parser {

	private boolean validatePersonalNumber(String inputRegister) {
		boolean validLetter = false;

		if (inputRegister != null) {
			// Modulo 11 check digit over the characters before the last one

			int[] S = { 5, 4, 3, 2, 7, 6, 5, 4, 3, 2 };
			int total = 0;
			int numberMax = 0;
			// The final character is the check character; everything before it is weighted. Inputs
			// of up to 11 characters keep the weight index S.length - (numberMax - i) inside the
			// array.
			String squeSuperior = inputRegister.substring(0, inputRegister.length() - 1);
			numberMax = squeSuperior.length();
			for (int i = numberMax - 1; i >= 0; i--) {
				// Example "12345678" uses weights 3,2,7,6,5,4,3,2 and sums to 138. 138 % 11 = 6,
				// so the control value is 11 - 6 = 5.
				total += (squeSuperior.charAt(i) - '0') * S[S.length - (numberMax - i)];
			}
			// The control value ranges from 0 to 10. A total that is a multiple of 11 gives 11,
			// which the next step maps to 0.
			int control = 11 - (total % 11);
			if (control == 11) {
				control = 0;
			}

			char[] SLetra = new char[] { 'K', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J' };
			char[] SNumero = new char[] { '6', '7', '8', '9', '0', '1', '1', '2', '3', '4', '5' };
			// Upper-casing lets a lowercase check letter match the letter table.
			int num = (int) Character.toUpperCase(inputRegister.charAt(inputRegister.length() - 1));
			// With 11 characters the last one is compared directly with the control value
			if (inputRegister.length() == 11) {
				num += -48;
				if (control == num) {
					validLetter = true;
				}
			} else {
				if (Character.isDigit((char) num)) {
					// Continuing the example with control value 5, "123456781" passes through the
					// digit table ('1') and "12345678E" passes through the letter table ('E').
					if (num == SNumero[control]) {
						validLetter = true;
					}
				} else if (Character.isLetter((char) num)) {
					if (num == SLetra[control]) {
						validLetter = true;
					}
				}
			}
		}

		return validLetter;
	}

	@Override
	public List<String> getLines(DocumentRawData docRawData) {
		List<String> result = new ArrayList<>();
		for (String s : getRawLines(docRawData)) {

			// Length is tested before spaces and hyphens are removed, so "1-" is kept as "1".
			if (s.length() > 1) {
				result.add(s.replace(" ", "").replace("-", "").trim());
			}
		}
		return result;
	}

	@Override
	public void parse(final List<String> inputLines, final IDDocument document) {
	}
}
