package com.renrolia.norsavio.document.iddocumentmrz.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.document.passport.PassportUtilCommons;
import com.renrolia.norsavio.document.rou.CNPValidator;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

public abstract class MRZParserTD2 extends MRZParser {

	private static void composeMRZTD2Line1(IDDocumentHelper idDocument, String mrzLine1) {
		String initialNationality = "???";

		if (idDocument.getIssuingState() != null) {
			if (idDocument.getIssuingState().equals("DEU"))
				initialNationality = "D<<";
			else initialNationality = idDocument.getIssuingState();
		}
		String initialSurname;
		if (idDocument.getSurname() != null)
			initialSurname = idDocument.getSurname().replaceAll(" ", "<");
		else
			initialSurname = "????????<????????";
		String initialName;
		if (idDocument.getName() != null)
			initialName = idDocument.getName().replaceAll(" ", "<");
		else
			initialName = "??????";
		// With state "ROU", surname "POP" and name "ANA MARIA" this gives "IDROUPOP<<ANA<MARIA",
		// 19 characters, which the padding below extends with 17 '<' to 36.
		String initial = "ID" + initialNationality + initialSurname + "<<" + initialName;
		initial = StringUtils.rightPad(initial, 36, "<");
		// French documents keep the optional data elements of the original line 1

		if (idDocument.getIssuingState() != null &&
				idDocument.getIssuingState().equals("FRA") && idDocument.getMrzOptionalDataElementsUpplerLine() != null
				&& idDocument.getMrzOptionalDataElementsUpplerLine().length() == 6) {
			// The first 30 characters plus the 6 stored characters make exactly 36, so the French
			// optional data replaces whatever name text or filler stood in the last 6 positions.
			initial = initial.substring(0, 30) + idDocument.getMrzOptionalDataElementsUpplerLine();
		}
		// Names long enough to push the composed text past 36 characters are cut here, so the
		// stored line is never longer than 36.
		idDocument.setMrzLine1(initial.substring(0, 36));
	}

	private static void composeMRZTD2Line2(IDDocumentHelper idDocument, String mrzLine1) {
		String initialLine2;
		String initialLine2Temp;

		// French layout: 12-character document number plus its check digit, given names, '<'
		// filler, birth date with check digit, gender and composite digit, with the filler length
		// computed so the whole comes to 36.
		if (idDocument.getIssuingState() != null &&
				idDocument.getIssuingState().equals("FRA")) {
			String initialDocNumber;
			String initialDocNumberCorrected;
			if (idDocument.getDocumentNumber() != null) {

				initialDocNumber = idDocument.getDocumentNumber();
				initialDocNumberCorrected = initialDocNumber;
				// A shorter number is padded with '<' to 12, so "AB123" becomes "AB123<<<<<<<"
				// before the check digit is appended; a longer one is kept whole and shifts every
				// later field.
				if (initialDocNumber.length() != 12) {
					initialDocNumberCorrected = StringUtils.rightPad(initialDocNumber, 12, "<");
				}
				initialDocNumberCorrected +=  idDocument.getCheckDocumentNumber();
			}
			else initialDocNumberCorrected = "0000000000000";

			String initialDob = "9999999";
			if (idDocument.getMrzDob() != null)
				initialDob = idDocument.getMrzDob() + idDocument.getCheckDateOfBirth();
			initialDob = StringUtils.rightPad(initialDob, 7, "?");

			String initialName;
			// Words of a multi-word name are separated by "<<" in the French line; a single-word
			// name is used unchanged.
			if (idDocument.getName() != null)
				if (idDocument.getName().contains(" "))
					initialName = idDocument.getName().replaceAll(" ", "<<");
				else
					initialName = idDocument.getName().replaceAll(" ", "<");
			else
				initialName = "??????";

			String initialGender = "M";
			if (idDocument.getGender() != null)
				initialGender = idDocument.getGender();


			String initialCheckComposite = "0";
			if (idDocument.getCheckComposite() != null)
				initialCheckComposite = idDocument.getCheckComposite();
			// Example: a 13-character number part, "JEAN<<PAUL" (10), birth date (7), gender (1)
			// and composite (1) add to 32, so 4 '<' fill the gap between the name and the birth
			// date.
			int fillerAux = (initialDocNumberCorrected.length() + initialName.length()) + (initialDob.length()
					+ initialGender.length() + initialCheckComposite.length());
			int paddingLength = 36 - fillerAux;
			String filler = StringUtils.rightPad("", paddingLength, "<");
			initialLine2Temp = initialDocNumberCorrected + initialName + filler;
			initialLine2 = initialLine2Temp +initialDob + initialGender + initialCheckComposite;
		}
		else {
			// Other states: 10 characters for number and check, 3 nationality, 7 birth date, 1
			// gender, 7 expiry date, 7 optional number and 1 composite digit add to 36 when every
			// part has its nominal width.
			initialLine2 = "";
			String initialDocNumberCorrected;

			String initialDocNumber;

			if (idDocument.getDocumentNumber() != null) {

				initialDocNumber = idDocument.getDocumentNumber();
				initialDocNumberCorrected = initialDocNumber;
				// Only nine characters fit before the check digit at position 9; a shorter number
				// is padded with '<', and a longer one is kept whole, pushing later fields right
				// until the final cut at 36.
				if (initialDocNumber.length() != 9) {
					initialDocNumberCorrected = StringUtils.rightPad(initialDocNumber, 9, "<");
				}

				initialDocNumberCorrected +=  idDocument.getCheckDocumentNumber();
			} else {
				initialDocNumberCorrected = "0000000000";
			}
			initialLine2 += initialDocNumberCorrected;

			String initialNationality;
			if(idDocument.getNationality()!= null) {
				initialNationality = idDocument.getNationality();
				// German documents write their nationality as "D<<" rather than "DEU", matching
				// what parseMRZTD2Line2 turns back into "DEU".
				if (initialNationality.equals("DEU")) {
					initialNationality = "D<<";
				}
			} else
				initialNationality = "XXX";

			initialLine2+= initialNationality;

			String initialDob = "9999999";
			if (idDocument.getMrzDob() != null) {
				initialDob = idDocument.getMrzDob() + idDocument.getCheckDateOfBirth();
			}
			// Padding with '?' keeps the field at 7 characters when the stored date plus check
			// digit is shorter, so the later fields stay in their positions.
			initialDob = StringUtils.rightPad(initialDob, 7, "?");
			initialLine2 += initialDob;

			String initialGender = "M";
			if (idDocument.getGender() != null)
				initialGender = idDocument.getGender();
			initialLine2 += initialGender;

			String initialDoe = "9999999";
			if (idDocument.getMrzDoe() != null)
				initialDoe = idDocument.getMrzDoe() + idDocument.getCheckDateOfExpiry();
			initialDoe = StringUtils.rightPad(initialDoe, 7, "?");
			initialLine2 += initialDoe;

			// optional personal number
			String initialOptionalNumber = "<<<<<<<";
			if (!(idDocument.getMrzPersonalNumber() == null) && !idDocument.getMrzPersonalNumber().equals("")) {
				initialOptionalNumber = idDocument.getMrzPersonalNumber();
				if (idDocument.getCheckPersonalNumber() != null)
					initialOptionalNumber += idDocument.getCheckPersonalNumber();
			} else {
				// With no stored personal number the field is seven '<', but it ends in "0" when
				// the stored check is "0" or when position 34 of the raw line reads as '0' after
				// replaceOby0.
				if (((idDocument.getCheckPersonalNumber() != null) && idDocument.getCheckPersonalNumber().equals("0")) ||
						StringCorrections.replaceOby0(mrzLine1.substring(34, 35)).equals("0"))
					initialOptionalNumber = "<<<<<<0";
			}
			initialLine2 += initialOptionalNumber;

			//global checkdigit
			String initialCheckComposite = "0";
			if (idDocument.getCheckComposite() != null)
				initialCheckComposite = idDocument.getCheckComposite();
			initialLine2 += initialCheckComposite;

			// Padding covers parts that came out shorter than their nominal width; the substring
			// below trims any overflow back to 36.
			initialLine2 = StringUtils.rightPad(initialLine2, 36, "<");
		}
		idDocument.setMrzLine2(initialLine2.substring(0, 36));
	}

	private static void composeMRZTD2Lines(IDDocumentHelper idDocument) {
		StringBuffer mrzLines = new StringBuffer("");

		if (idDocument.getMrzLine1() != null && (idDocument.getMrzLine1().length() > 0))
			mrzLines.append(StringCorrections.removeAccents(idDocument.getMrzLine1(), idDocument.getNationality()));
		else
			mrzLines.append("????????????????????????????????????????????");

		if (idDocument.getMrzLine2() != null && (idDocument.getMrzLine2().length() > 0))
			mrzLines.append(idDocument.getMrzLine2());
		else
			mrzLines.append("????????????????????????????????????????????");

		idDocument.setMrz(mrzLines.toString());
	}

	public static IDDocumentHelper parseMRZTD2(IDDocumentHelper idDocument, List<String> lines) throws Exception{

		if (lines.size() == 2) {

			if (MRZParserUtils.validLength(lines.get(0),36)) {
				if (!PassportUtilCommons.checkIsFirstLineTD2(lines.get(0)))
					// Parse Line 2
					idDocument = parseMRZTD2Line2(idDocument, lines.get(0));
				else
					// Parse Line1
					idDocument = parseMRZTD2Line1(idDocument, lines.get(0));
			}

			if (MRZParserUtils.validLength(lines.get(1),36)) {
				if (PassportUtilCommons.checkIsFirstLineTD2(lines.get(1)))
					// Parse Line1
					idDocument = parseMRZTD2Line1(idDocument, lines.get(1));
				else
					// Parse Line 2
					idDocument = parseMRZTD2Line2(idDocument, lines.get(1));
			}
			composeMRZTD2Lines(idDocument);
			validateMRZTD2(idDocument);
		}
		return idDocument;
	}

	private static IDDocumentHelper parseMRZTD2Line1(IDDocumentHelper idDocument, String mrzTD2Line1) throws Exception {
		String replaceAux;
		String nameLine;

		// Issuing state is not valid
		if (!idDocument.getValidationIssuingState().equals(NorsaVioValidationState.VALID)) {
			// issuing state is read from positions 3-5 of line 1
			replaceAux = StringCorrections.replaceNumberByLetter(mrzTD2Line1.substring(2, 5));
			// special character case
			if (replaceAux.equals("D<<") || replaceAux.equals("D<<") || replaceAux.equals("<D<")) {
				// A German code is normalised to "DEU" before the distance lookup, so it can be
				// marked VALID.
				replaceAux = "DEU";
			}
			// The corrected three characters are stored even without an exact match; only a
			// Levenshtein distance of 0 marks the issuing state VALID.
			LevenshteinResult resultIssuingState = StringCorrections.nationalityByDistance(replaceAux);
			idDocument.setIssuingState(replaceAux);
			if (resultIssuingState.getDistance() == 0) {
				idDocument.setValidationIssuingState(NorsaVioValidationState.VALID);
			} else {
				idDocument.setValidationIssuingState(NorsaVioValidationState.NOT_VALID);
			}
		}

		// Name contains more characters than the maximum allowed
		idDocument.setNameTruncated(PassportUtilCommons.checkTruncatedName(mrzTD2Line1));

		// set Surname and Name
		nameLine = mrzTD2Line1.substring(5,  mrzTD2Line1.length());
		// Example: "POP<<ANA<MARIA<<<" splits into "POP", "ANA<MARIA" and "<", giving a surname
		// from "POP" and given names from "ANA MARIA"; later parts are ignored, and text without
		// "<<" leaves both names unchanged and NOT_VALID.
		String [] parts = nameLine.split("<<");
		if (parts.length >= 2) {
			idDocument.setValidationNameNotEmpty(NorsaVioValidationState.VALID);
			idDocument.setValidationSurnameNotEmpty(NorsaVioValidationState.VALID);
			replaceAux = StringCorrections.replaceNumberByLetter(parts[0].replace("<", " "));
			idDocument.setSurname(MRZParserUtils.basicNameCorrections(replaceAux.trim()));
			replaceAux = StringCorrections.replaceNumberByLetter(parts[1].replace("<", " "));
			idDocument.setName(MRZParserUtils.basicNameCorrections(PassportUtilCommons.removeShortWords(replaceAux)));
		} else {
			idDocument.setValidationNameNotEmpty(NorsaVioValidationState.NOT_VALID);
			idDocument.setValidationSurnameNotEmpty(NorsaVioValidationState.NOT_VALID);
		}

		if (idDocument.getIssuingState() != null && (idDocument.getIssuingState().equals("FRA")) ) {
			// For French documents, everything from index 30 on, without '<', is kept as the
			// optional upper-line data. composeMRZTD2Line1 reuses it only when exactly 6
			// characters remain.
			idDocument.setMrzOptionalDataElementsUpplerLine(mrzTD2Line1.substring(30).replaceAll("<", ""));
		}
		composeMRZTD2Line1(idDocument, mrzTD2Line1);
		return idDocument;
	}

	private static IDDocumentHelper parseMRZTD2Line2(IDDocumentHelper idDocument, String mrzTD2Line2) {

		IDDocumentHelperDistances distances = idDocument.getDistances();

		String checkString;
		String ouControlNumber;
		String textToCheck;

		// nationality is not valid
		if (!idDocument.getValidationNationality().equals(NorsaVioValidationState.VALID)) {
			// Nationality sits at positions 10 to 12; for FRA the read value is replaced by "FRA"
			// unless it is the German form.
			checkString = StringCorrections.replaceNumberByLetter(mrzTD2Line2.substring(10, 13));
			if (checkString.equals("D<<") || checkString.equals("D<<") || checkString.equals("<D<"))
				checkString = "DEU";
			else
				if (idDocument.getIssuingState() != null && (idDocument.getIssuingState().equals("FRA")) )
					checkString = "FRA";
			idDocument.setNationality(checkString);
			LevenshteinResult resultNationality = StringCorrections.nationalityByDistance(checkString);
			if (resultNationality.getDistance() == 0) {
				idDocument.setValidationNationality(NorsaVioValidationState.VALID);
			} else {
				idDocument.setValidationNationality(NorsaVioValidationState.NOT_VALID);
			}
		}

		// document number check digit is not valid
		if (!idDocument.getValidationMRZCheckDocumentNumber().equals(NorsaVioValidationState.VALID)) {
			// The number is read from positions 0 to 11 with its check at 12 for FRA, and from 0
			// to 8 with its check at 9 otherwise; ROU skips replaceOuByZero.
			if (idDocument.getIssuingState() != null && (idDocument.getIssuingState().equals("FRA")) ) {
				textToCheck = PassportUtilCommons.replaceOuByZero(mrzTD2Line2.substring(0, 12));
				idDocument.setCheckDocumentNumber(StringCorrections.replaceLetterByNumber(mrzTD2Line2.substring(12, 13)));
			} else if (idDocument.getIssuingState() != null && (idDocument.getIssuingState().equals("ROU")) ) {
				textToCheck = mrzTD2Line2.substring(0, 9);
				idDocument.setCheckDocumentNumber(StringCorrections.replaceLetterByNumber(mrzTD2Line2.substring(9, 10)));
			} else {
				textToCheck = PassportUtilCommons.replaceOuByZero(mrzTD2Line2.substring(0, 9));
				idDocument.setCheckDocumentNumber(StringCorrections.replaceLetterByNumber(mrzTD2Line2.substring(9, 10)));
			}

			boolean correctDigit = (MRZParserUtils.controlDigitIsCorrect(textToCheck, idDocument.getCheckDocumentNumber()));
			// On a failed check the first nine characters, passed through replaceOuByZero, are
			// tried against the same check digit, which for FRA is still the character at position
			// 12.
			if (!correctDigit) {
				textToCheck = PassportUtilCommons.replaceOuByZero(mrzTD2Line2.substring(0, 9));
				correctDigit = (MRZParserUtils.controlDigitIsCorrect(textToCheck, idDocument.getCheckDocumentNumber()));
			}
			if (correctDigit) {
				// * Document number with more than 4 letters is not valid
				ouControlNumber = textToCheck;

				if (PassportUtilCommons.numberOfLetters(ouControlNumber) > 4) {
					idDocument.setValidationDocumentNumber(NorsaVioValidationState.NOT_VALID);
					idDocument.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.NOT_VALID);
				} else {
					idDocument.setMrzDocumentNumber(ouControlNumber);
					idDocument.setDocumentNumber(ouControlNumber.replaceAll("<", ""));
					idDocument.setValidationDocumentNumber(NorsaVioValidationState.VALID);
					idDocument.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.VALID);
				}
			} else {
				// A failed number is still stored without '<', but mrzDocumentNumber keeps its
				// earlier value, so validateMRZTD2 builds its composite data from that value, or
				// from nothing when it is null.
				idDocument.setDocumentNumber(textToCheck.replaceAll("<", ""));
				idDocument.setValidationDocumentNumber(NorsaVioValidationState.NOT_VALID);
				idDocument.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.NOT_VALID);
			}
		}

		// date of birth is not valid
		if (!idDocument.getValidationMRZCheckDateOfBirth().equals(NorsaVioValidationState.VALID)) {
			String textToValidate;
			String dobReplace;
			// The French birth date sits at 27 to 32 with its check at 33; otherwise it is at 13
			// to 18 with its check at 19.
			if (idDocument.getIssuingState() != null && (idDocument.getIssuingState().equals("FRA")) ) {
				textToValidate = StringCorrections.replaceLetterByNumber(mrzTD2Line2.substring(27, 33));
				dobReplace = StringCorrections.replaceLetterByNumber(mrzTD2Line2.substring(33, 34));
			} else {
				textToValidate = StringCorrections.replaceLetterByNumber(mrzTD2Line2.substring(13, 19));
				dobReplace = StringCorrections.replaceLetterByNumber(mrzTD2Line2.substring(19, 20));
			}

			// The date is YYMMDD: "850312" splits into year "85", month "03" and day "12", and is
			// stored as "12/03/" followed by the year from completeYearDigitsOfBirth.
			String year = textToValidate.substring(0, 2);
			String month = textToValidate.substring(2, 4);
			String day = textToValidate.substring(4, 6);
			idDocument.setMrzDob(textToValidate);
			idDocument.setCheckDateOfBirth(dobReplace);
			if (MRZParserUtils.validDate(day, month, year)) {
				idDocument.setValidationDateOfBirth(NorsaVioValidationState.VALID);
				year = StringCorrections.completeYearDigitsOfBirth(year);
				idDocument.setDateOfBirth(day + "/" + month + "/" + year);

				if (!MRZParserUtils.controlDigitIsCorrect(textToValidate, dobReplace) || !MRZParserUtils.validDate(day, month, year)) {
					// A failed check digit downgrades the check state only from NOT_CHECKED, so
					// any other non-VALID state set earlier stays.
					if (idDocument.getValidationMRZCheckDateOfBirth() == NorsaVioValidationState.NOT_CHECKED)
						idDocument.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.NOT_VALID);
				} else
					idDocument.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.VALID);
			} else {
				idDocument.setValidationDateOfBirth(NorsaVioValidationState.NOT_VALID);
				idDocument.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.NOT_VALID);
			}
		}

		if (idDocument.getIssuingState() != null && (idDocument.getIssuingState().equals("FRA")) ) {
			String[] nameParts = mrzTD2Line2.substring(13, 27).split("<");
			String nameString_accum = "";
			for (String namePart : nameParts) {
				if (!(namePart.isEmpty() || (namePart.equals(" ")) || (namePart.equals("<"))))
					nameString_accum += namePart + " ";
			}
			idDocument.setName(PassportUtilCommons.removeShortWords(nameString_accum.trim()));
		}


		// gender is not valid
		if (!idDocument.getValidationGender().equals(NorsaVioValidationState.VALID)) {
			LevenshteinResult resultGender;
			if (idDocument.getIssuingState() != null && (idDocument.getIssuingState().equals("FRA")) ) {
				String genderString = mrzTD2Line2.substring(34, 35);
				resultGender = StringCorrections.genderCorrectionWithDistance(genderString);
			} else {
				String genderString = mrzTD2Line2.substring(20, 21);
				resultGender = StringCorrections.genderCorrectionWithDistance(genderString);
			}
			// The corrected gender is stored in every case; it is marked VALID only at distance 0,
			// or for DEU when the raw character is '<', and for any other state a nonzero distance
			// leaves the validation state unchanged.
			idDocument.setGender(resultGender.getResult());
			if (resultGender.getDistance() == 0) {
				distances.setGenderDistance(resultGender.getDistance());
				idDocument.setValidationGender(NorsaVioValidationState.VALID);
			} else if (idDocument.getIssuingState() != null && (idDocument.getIssuingState().equals("DEU")) ) {
				if (resultGender.getInput().equals("<")) {
					idDocument.setGender(resultGender.getInput());
					distances.setGenderDistance(0);
					idDocument.setValidationGender(NorsaVioValidationState.VALID);
				} else {
					idDocument.setValidationGender(NorsaVioValidationState.NOT_VALID);
				}
			}
		}

		// date of expiry is not valid
		if (!idDocument.getValidationMRZCheckDateOfExpiry().equals(NorsaVioValidationState.VALID)) {
			// Expiry is read only for a known, non-French issuing state, with the date at 21 to 26
			// and the check at 27; FRA and a null state leave expiry untouched.
			if (idDocument.getIssuingState() != null && !(idDocument.getIssuingState().equals("FRA")) ) {
				String textToValidate = StringCorrections.replaceLetterByNumber(mrzTD2Line2.substring(21, 27));
				String year = textToValidate.substring(0, 2);
				String month = textToValidate.substring(2, 4);
				String day = textToValidate.substring(4, 6);
				String expiryCheck = StringCorrections.replaceLetterByNumber(mrzTD2Line2.substring(27, 28));

				idDocument.setMrzDoe(textToValidate);
				idDocument.setCheckDateOfExpiry(expiryCheck);
				// The date is first stored with its two-digit year, and checkDocumentExpired runs
				// on that form; a valid date is rewritten below with the year from
				// completeYearDigitsValidTo.
				idDocument.setDateOfExpiry(day + "/" + month + "/" + year);

				MRZParserUtils.checkDocumentExpired(idDocument);

				// When the stored check is null, the raw character at position 27 is compared
				// instead of the corrected one.
				if (idDocument.getCheckDateOfExpiry() == null) {
					expiryCheck = mrzTD2Line2.substring(27, 28);
				}

				if (MRZParserUtils.validDate(day, month, year)) {

					idDocument.setValidationDateOfExpiry(NorsaVioValidationState.VALID);
					year = StringCorrections.completeYearDigitsValidTo(year);
					idDocument.setDateOfExpiry(day + "/" + month + "/" + year);
					if (!MRZParserUtils.controlDigitIsCorrect(textToValidate, expiryCheck)
							|| !MRZParserUtils.validDate(day, month, year)) {
						if (idDocument.getValidationMRZCheckDateOfExpiry() == NorsaVioValidationState.NOT_CHECKED)
							idDocument.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.NOT_VALID);
					} else
						idDocument.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.VALID);
				} else {
					idDocument.setValidationDateOfExpiry(NorsaVioValidationState.NOT_VALID);
					idDocument.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.NOT_VALID);
				}
			}
		}
		// personal number check digit is not valid
		if (!idDocument.getValidationMRZCheckPersonalNumber().equals(NorsaVioValidationState.VALID)) {

			// The personal number sits at 28 to 33 with its check at 34; it is examined only when
			// more than three characters other than '<' remain, so "12<<<<" leaves every
			// personal-number field as it was.
			String personaNumberString = mrzTD2Line2.substring(28, 34);
			String personaCheckString = mrzTD2Line2.substring(34, 35);

			if (personaNumberString.replace("<", "").length() > 3) {
				if (idDocument.getIssuingState() != null && (idDocument.getIssuingState().equals("ROU")) ) {
					// For ROU the seven characters 28 to 34 form the CNP; its first character goes
					// to parseFirstCNPDigit, and the CNP is rebuilt as that character, a code from
					// the birth date and the remaining six characters before CNPValidator checks
					// it.
					String cnpString = StringCorrections.replaceLetterByNumber(mrzTD2Line2.substring(28, 35));
					cnpString = StringCorrections.replaceOby0(cnpString);
					String lastCharacter = cnpString.substring(0, 1);
					String cnpWithoutFirstCharacter =  cnpString.substring(1);
					MRZParserUtils.parseFirstCNPDigit(idDocument, lastCharacter);
					if (idDocument.getDateOfBirth() != null) {
						String dateOfBirthCode = MRZParserUtils.dateOfBirth2Code(idDocument.getDateOfBirth());
						String validCNP = lastCharacter + dateOfBirthCode + cnpWithoutFirstCharacter;
						idDocument.setCnp(cnpString);
						idDocument.setPersonalNumber(validCNP);
						idDocument.setMrzPersonalNumber(cnpString);
						if (CNPValidator.isValid(validCNP)) {
							idDocument.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
							idDocument.setValidationPersonalNumber(NorsaVioValidationState.VALID);
						} else {
							idDocument.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_VALID);
							idDocument.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
						}
					} else {
						// Without a birth date the CNP cannot be rebuilt, so the raw text is kept
						// and both states become NOT_CHECKED.
						idDocument.setCnp(cnpString);
						idDocument.setPersonalNumber(cnpString);
						idDocument.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_CHECKED);
						idDocument.setValidationPersonalNumber(NorsaVioValidationState.NOT_CHECKED);
					}
				} else if ((MRZParserUtils.controlDigitIsCorrect(personaNumberString, personaCheckString))) {
					idDocument.setCheckPersonalNumber(personaCheckString);

					idDocument.setPersonalNumber(personaNumberString.replace("<", ""));
					idDocument.setMrzPersonalNumber(personaNumberString);
					idDocument.setValidationPersonalNumber(NorsaVioValidationState.VALID);
					idDocument.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
				} else {
					// A filler '<' or '0' in the check position marks the number NOT_CHECKED
					// instead of NOT_VALID and leaves the stored value and its own validation
					// unchanged.
					if (personaCheckString.equals("<") || personaCheckString.equals("0")) {
						idDocument.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_CHECKED);
					} else {
						idDocument.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
						idDocument.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_VALID);
					}
				}
			}
		}
		// For issuing states where checkPassportContainsPersonalNumber is false, the personal
		// number and its MRZ form are cleared after the reading above, so validateMRZTD2 and
		// composeMRZTD2Line2 see them as null; the personal-number validation state is not reset.
		if (idDocument.getIssuingState() != null && !
				PassportUtilCommons.checkPassportContainsPersonalNumber(idDocument.getIssuingState())) {
			idDocument.setPersonalNumber(null);
			idDocument.setMrzPersonalNumber(null);
			idDocument.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_CHECKED);
		}
		//composite check digit from the second row
		checkString = StringCorrections.replaceLetterByNumber(mrzTD2Line2.substring(35, 36));
		// The composite digit at position 35 is stored before composing, since composeMRZTD2Line2
		// ends the rebuilt line with it.
		idDocument.setCheckComposite(checkString);
		composeMRZTD2Line2(idDocument, mrzTD2Line2);
		return idDocument;
	}

	/**
	 * Checks the composite digit against the joined MRZ fields and sets the composite, overall and
	 * output states; a document whose overall MRZ state is already VALID is left alone.
	 */
	public static void validateMRZTD2(IDDocumentHelper idDocument) {
		if (!idDocument.getValidationMRZ().equals(NorsaVioValidationState.VALID)) {
			// String concatenation turns a null field into the text "null", which replaceAll
			// removes, so a missing personal number or check digit adds nothing to the checked
			// data.
			String dataToCheck = (idDocument.getMrzDocumentNumber() + idDocument.getCheckDocumentNumber()
					+ idDocument.getMrzDob() + idDocument.getCheckDateOfBirth() + idDocument.getMrzDoe()
					+ idDocument.getCheckDateOfExpiry() + idDocument.getMrzPersonalNumber()
					+ idDocument.getCheckPersonalNumber()).replaceAll("null", "");
			String referenceCheckDigit = idDocument.getCheckComposite();

			// French data covers only the document number without '<' and the birth date, each
			// with its check digit.
			if (idDocument.getIssuingState() != null && (idDocument.getIssuingState().equals("FRA")) ) {
				dataToCheck = idDocument.getDocumentNumber() + idDocument.getCheckDocumentNumber() + idDocument.getMrzDob()
						+ idDocument.getCheckDateOfBirth();
			}

			boolean correctDigit = (MRZParserUtils.controlDigitIsCorrect(dataToCheck,
					referenceCheckDigit));

			if (correctDigit) {

				idDocument.setValidationMRZCheckComposite(NorsaVioValidationState.VALID);
				if (MRZParserUtils.checkMRZIsComplete(idDocument)) {
					idDocument.setMrzOutputCondition(NorsaVioValidationState.VALID);
					idDocument.setValidationMRZ(NorsaVioValidationState.VALID);
				} else {
					idDocument.setMrzOutputCondition(NorsaVioValidationState.NOT_VALID);
					idDocument.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
				}
			} else {

				idDocument.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
				idDocument.setValidationMRZCheckComposite(NorsaVioValidationState.NOT_VALID);

				// A failed composite digit still yields output condition VALID when
				// checkMRZIsComplete passes, while the overall MRZ state stays NOT_VALID.
				if (MRZParserUtils.checkMRZIsComplete(idDocument))
					idDocument.setMrzOutputCondition(NorsaVioValidationState.VALID);

				else {
					idDocument.setCheckComposite(referenceCheckDigit);
					idDocument.setMrzOutputCondition(NorsaVioValidationState.NOT_VALID);
				}
			}

			// For FRA the results above are overridden: all three states become VALID when either
			// the composite digit matches or checkMRZIsCompleteFRA passes, and NOT_VALID only when
			// both fail.
			if (idDocument.getIssuingState() != null && (idDocument.getIssuingState().equals("FRA")) ) {
				if (!MRZParserUtils.controlDigitIsCorrect(dataToCheck, referenceCheckDigit)
						&& !MRZParserUtils.checkMRZIsCompleteFRA(idDocument)) {

					idDocument.setMrzOutputCondition(NorsaVioValidationState.NOT_VALID);
					idDocument.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
					idDocument.setValidationMRZCheckComposite(NorsaVioValidationState.NOT_VALID);
				} else {

					idDocument.setMrzOutputCondition(NorsaVioValidationState.VALID);
					idDocument.setValidationMRZCheckComposite(NorsaVioValidationState.VALID);
					idDocument.setValidationMRZ(NorsaVioValidationState.VALID);
				}
			}
		}
	}
}
