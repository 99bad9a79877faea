package com.renrolia.norsavio.document.per.idcardv1.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

public class PERIDCardV1MRZParser extends IDDocumentMRZTD1Parser {
	private static final int ISSUING_STATE_END_POSITION = 5;
	private static final int ISSUING_STATE_START_POSITION = 2;
	private static final int NATIONALITY_END_POSITION = 18;
	private static final int NATIONALITY_START_POSITION = 15;
	private NameSurnameCorrector nameSurnameCorrector;

	public PERIDCardV1MRZParser() {
	}

	public PERIDCardV1MRZParser(IDDocumentCorrections documentCorrections) {
		super(documentCorrections);
	}

	/**
	 * Returns true only for a line of exactly 30 characters whose last character is not '<',
	 * meaning the names fill the whole field. A name padded with trailing '<' returns false.
	 * Because substring(0, 30) of a 30-character line is the line itself, both operands test the
	 * same condition.
	 */
	private boolean checkTruncatedName(String line3) {
		return line3.length() == 30 && (line3.lastIndexOf("<") != line3.length() - 1
				|| line3.substring(0, 30).lastIndexOf("<") != line3.length() - 1);
	}

	/**
	 * Drops every word of one character, such as initials, and the empty pieces left by double
	 * spaces. For example "JUAN C  PEREZ" becomes "JUAN PEREZ". Null is returned unchanged.
	 */
	private String removeShortWords(String nameToSplit) {
		if (nameToSplit != null) {
			String[] array = nameToSplit.split(" ");
			String trimmedOutput = "";

			for (int i = 0; i < array.length; i++) {
				if (array[i].length() > 1) {
					trimmedOutput = trimmedOutput + array[i] + " ";
				}
			}
			nameToSplit = trimmedOutput.trim();
		}
		return nameToSplit;
	}

	@Override
	protected void afterValidateMRZ(IDDocumentHelper documentHelper) {
		// The document number and the personal number hold the same value here. A failed
		// personal-number check therefore also marks the document number, its MRZ check and the
		// whole MRZ as not valid.
		if (documentHelper.getValidationMRZCheckPersonalNumber() == NorsaVioValidationState.NOT_VALID) {
			documentHelper.setValidationDocumentNumber(documentHelper.getValidationMRZCheckPersonalNumber());
			documentHelper.setValidationMRZCheckDocumentNumber(documentHelper.getValidationMRZCheckPersonalNumber());
			documentHelper.setValidationMRZ(documentHelper.getValidationMRZCheckPersonalNumber());
		}
		super.afterValidateMRZ(documentHelper);
	}

	@Override
	protected boolean isDocumentNumberNumeric() {
		return true;
	}

	@Override
	protected void composeOptionalDataElementsInLine1(IDDocumentHelper documentHelper, String expectedMRZ,
			StringBuffer mrzLine) {

		// ISSUING STATE
		if (documentHelper.getIssuingState() == null) {
			// The issuing state is taken only when none is set. Any code within one edit of "PER"
			// is snapped to it, for example "PFR" becomes "PER". The result is stored, and marked
			// valid, only when nationalityByDistance finds an exact match.
			String issuingState = expectedMRZ.substring(2, 5);
			if (StringUtils.getLevenshteinDistance(issuingState, "PER") < 2) {
				issuingState = "PER";
			}
			if (StringCorrections.nationalityByDistance(issuingState).getDistance() == 0) {
				documentHelper.setIssuingState(issuingState);
				documentHelper.setValidationIssuingState(NorsaVioValidationState.VALID);
			}

		}

		// A personal number that is already set is kept. Only a missing one is taken from the
		// document number.
		if (documentHelper.getDocumentNumber() != null && documentHelper.getPersonalNumber() == null) {
			documentHelper.setPersonalNumber(documentHelper.getDocumentNumber());
		}
	}

	@Override
	protected void composeOptionalDataElementsInLine2(IDDocumentHelper documentHelper, String expectedMRZ,
			StringBuffer mrzLine) {
	}

	public NameSurnameCorrector getNameSurnameCorrector() {
		return this.nameSurnameCorrector;
	}

	@Override
	protected void parseLine3(IDDocumentHelper documentHelper, String line) {
		String currentNationality = null;
		if (documentHelper.getNationality() != null) {
			currentNationality = documentHelper.getNationality();
		}
		if (currentNationality != null) {
			if (currentNationality.equals("PER")) {
				// Nationality is temporarily replaced while names are corrected and restored afterwards
				documentHelper.setNationality("ESP");
			}
		}

		// The truncation flag is set from the raw line before any correction.
		documentHelper.setNameTruncated(checkTruncatedName(line));
		// For example "QUISPE<MAMANI<<JUAN<CARLOS<<<" splits into "QUISPE<MAMANI" and
		// "JUAN<CARLOS", because Java's split drops trailing empty pieces. With fewer than two
		// pieces no name or surname correction runs.
		String[] splitNames = line.split("<<");
		if (splitNames.length >= 2) {
			// Surname correction is skipped when the surname distance is already 0.
			if (documentHelper.getDistances().getSurnameDistance() != 0) {
				// Filler '<' becomes a space and digits are mapped to letters, so "QUISPE<MAMANI"
				// gives the two pieces "QUISPE" and "MAMANI".
				String nameAndSurnamePieces = StringCorrections
						.replaceNumberByLetter(splitNames[0].replace("<", " "));
				String[] nameAndSecondSurname = nameAndSurnamePieces.split(" ");
				if (nameAndSecondSurname.length == 2) {
					if (documentHelper.getDistances().getFirstSurnameDistance() != 0) {
						// The margin is 30 percent of the length, rounded down. For example
						// "QUISPE" (6 characters) gives floor(1.8) = 1, and a surname of three
						// characters or fewer gives 0.
						int firstSurnameLevenshteinsMargin = (int) Math
								.floor(nameAndSecondSurname[0].length() * 0.3d);
						this.nameSurnameCorrector.firstNameCorrections(documentHelper, nameAndSecondSurname[0],
								firstSurnameLevenshteinsMargin);
					}
					if (documentHelper.getDistances().getSecondSurnameDistance() != 0) {
						int secondSurnameLevenshteinsMargin = (int) Math
								.floor(nameAndSecondSurname[1].length() * 0.3d);
						this.nameSurnameCorrector.secondNameCorrections(documentHelper, nameAndSecondSurname[1],
								secondSurnameLevenshteinsMargin);
					}
					// The surnames are merged after the separate first and second corrections.
					this.nameSurnameCorrector.mergeSurnames(documentHelper);
				} else {
					// When the pieces are not exactly two, the whole trimmed text goes to
					// first-surname correction. For example "DE LA CRUZ" (10 characters) gets
					// margin 3.
					String nameAndSurnames = nameAndSurnamePieces.trim();
					if (documentHelper.getDistances().getFirstSurnameDistance() != 0) {
						int firstSurnameLevenshteinsMargin = (int) Math.floor(nameAndSurnames.length() * 0.3d);
						this.nameSurnameCorrector.firstNameCorrections(documentHelper, nameAndSurnames,
								firstSurnameLevenshteinsMargin);
					}
					this.nameSurnameCorrector.mergeSurnames(documentHelper);
				}
			}

			if (documentHelper.getDistances().getNameDistance() != 0) {
				String name = StringCorrections.replaceNumberByLetter(splitNames[1].replace("<", " "));
				// The margin comes from the text after one-letter words are dropped. For example
				// "JUAN C CARLOS" shrinks to "JUAN CARLOS" (11 characters), which gives margin 3.
				int nameLevenshteinsMargin = (int) Math.floor(removeShortWords(name).length() * 0.3d);
				this.nameSurnameCorrector.nameCorrection(documentHelper, removeShortWords(name), nameLevenshteinsMargin,
						true, false);
			}
		}
		// The saved value is restored on every normal path, including null, so the "ESP"
		// substitution does not outlive this method.
		documentHelper.setNationality(currentNationality);
	}

	@Override
	protected void parseOptionalDataElementsInLine1(IDDocumentHelper documentHelper, String line) {
		// Only a valid document-number check is copied, together with its state, into the personal
		// number.
		if (documentHelper.getValidationMRZCheckDocumentNumber() == NorsaVioValidationState.VALID) {
			documentHelper.setPersonalNumber(documentHelper.getDocumentNumber());
			documentHelper.setValidationMRZCheckPersonalNumber(documentHelper.getValidationMRZCheckDocumentNumber());
		}
	}

	@Override
	protected void parseOptionalDataElementsInLine2(IDDocumentHelper documentHelper, String line) {

		if (!documentHelper.getValidationNationality().equals(NorsaVioValidationState.VALID)) {
			String nationality = StringCorrections
					.replaceNumberByLetter(line.substring(NATIONALITY_START_POSITION, NATIONALITY_END_POSITION));
			// Snapping to "PER" allows up to two edits here, looser than the issuing-state rule,
			// but only when the issuing state is already "PER".
			if (documentHelper.getIssuingState() != null
					&& documentHelper.getIssuingState().equals("PER")) {
				if (StringUtils.getLevenshteinDistance(nationality, "PER") <= 2) {
					nationality = "PER";
				}
			}
			// The nationality is stored even when it fails validation, so later steps see the
			// corrected text with a NOT_VALID state.
			documentHelper.setNationality(nationality);
			if (StringCorrections.nationalityByDistance(nationality).getDistance() == 0) {
				documentHelper.setValidationNationality(NorsaVioValidationState.VALID);
			} else {
				documentHelper.setValidationNationality(NorsaVioValidationState.NOT_VALID);
			}
		}
	}

	/**
	 * Injected dependency. parseLine3 dereferences it without a null check whenever a name or
	 * surname distance is non-zero.
	 */
	public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
		this.nameSurnameCorrector = nameSurnameCorrector;
	}
}
