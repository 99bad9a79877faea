package com.renrolia.norsavio.document.bgr.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

public class BGRIDCardMRZParser extends IDDocumentMRZTD1Parser {

  private static final int PERSONAL_NUMBER_START_POSITION = 18;
  private static final int PERSONAL_NUMBER_END_POSITION = 28;
  private static final int PERSONAL_NUMBER_CD_POSITION = 29;

  private NameSurnameCorrector nameSurnameCorrector;

  public BGRIDCardMRZParser() {}

  /**
   * Each digit is multiplied by the weight for its position, and the sum is taken modulo 11, with
   * a remainder of 10 counting as 0. Any letter fails the check at once, and a tenth digit adds
   * nothing because the table has nine weights. Example: "1234567890" gives
   * 2+8+24+20+50+54+49+24+54+0 = 285, and 285 % 11 = 10, so the result is 0 and check digit "0"
   * passes. controlDigit must parse as an integer.
   */
  private static boolean validatePersonalNumber(String personalNumber, String controlDigit) {
    int[] weights = new int[] {  2, 4, 8, 5, 10, 9, 7, 3, 6};
    int sum = 0;
    int cursor = 0;
    for (cursor = 0; cursor < personalNumber.length(); cursor++) {
      char element = personalNumber.charAt(cursor);
      if (Character.isLetter(element)) {
        return false;
      }

      // positions beyond the weight table do not count
      int weight = cursor < weights.length ? weights[cursor] : 0;
      sum+= Character.getNumericValue(element) * weight;
    }

    int result = sum % 11;
    if (result >= 10) {
      result = 0;
    }

    return result == Integer.valueOf(controlDigit);
  }

  @Override
  protected void composeOptionalDataElementsInLine1(
      IDDocumentHelper helper, String documentNumber, StringBuffer line1) {
  }

  @Override
  protected void composeOptionalDataElementsInLine2(
      IDDocumentHelper helper, String documentNumber, StringBuffer line2) {
    // Only a personal number of exactly ten characters is appended, which is the width read
    // between the start and end positions.
    if (helper.getPersonalNumber() != null && helper.getPersonalNumber().length() == 10)
      line2.append(helper.getPersonalNumber());
  }

  public NameSurnameCorrector getNameSurnameCorrector() {
    return nameSurnameCorrector;
  }

  @Override
  protected void parseLine3(IDDocumentHelper helper, String line3) {
    // Surnames that split at a space into exactly two parts are corrected part by part and then
    // merged. Each correction runs only while its distance is nonzero, and digits are mapped to
    // letters first.
    helper.setNameTruncated(line3.lastIndexOf("<") != line3.length() - 1);
    String[] names = line3.split("<<");
    if (names.length >= 2) {
      if (helper.getDistances().getSurnameDistance() != 0) {
        String surname = StringCorrections.replaceNumberByLetter(names[0].replace("<", " "));
        String[] surnameParts = surname.split(" ");
        if (surnameParts.length == 2) {
          getNameSurnameCorrector().firstNameCorrections(helper, surnameParts[0], 1);
          getNameSurnameCorrector().secondNameCorrections(helper, surnameParts[1], 1);
          getNameSurnameCorrector().mergeSurnames(helper);
        } else {
          String trimmedSurname = surname.trim();
          getNameSurnameCorrector().firstNameCorrections(helper, trimmedSurname, 1);
          getNameSurnameCorrector().mergeSurnames(helper);
        }
      }

      if (helper.getDistances().getNameDistance() != 0) {
        String name = StringCorrections.replaceNumberByLetter(names[1].replace("<", " "));
        getNameSurnameCorrector().nameCorrection(helper, name, 1, true, false);
      }
    }
  }

  @Override
  protected void parseOptionalDataElementsInLine1(IDDocumentHelper helper, String line1) {
    if (line1 != null) {
      // Only an unset issuing state is filled in. A distance of up to 2 from "BGR" is accepted, so
      // a misread such as "8GR" or "BCR" at distance 1 still sets it.
      if (helper.getIssuingState() == null) {
        String issuingCountry = line1.substring(2, 5);
        if (StringUtils.getLevenshteinDistance(issuingCountry, "BGR") <= 2) {
          helper.setIssuingState("BGR");
        }
      }
    }
  }

  @Override
  protected void parseOptionalDataElementsInLine2(IDDocumentHelper helper, String line2) {
    if (line2 != null) {
      // Nationality is reread only while it is not VALID. If the characters at indexes 15 to 17
      // are too far from "BGR", an issuing state of BGR still sets it.
      if (!helper.getValidationNationality().equals(NorsaVioValidationState.VALID)) {
        String nationality = StringCorrections.replaceNumberByLetter(line2.substring(15, 18));
        if (StringUtils.getLevenshteinDistance(nationality, "BGR") <= 2) {
          helper.setNationality("BGR");
        } else if (helper.getIssuingState() != null && helper.getIssuingState().equals("BGR")) {
          helper.setNationality("BGR");
        }
      }
    }

    String personalNumber = "";
    String personalNumberCD = "";
    boolean isPersonalNumberValid = false;
    // The personal number is checked only when its check is not already VALID, and both the MRZ
    // check state and the personal number state take the result.
    if (helper.getValidationMRZCheckPersonalNumber() != NorsaVioValidationState.VALID) {
      personalNumber =
          StringCorrections.replaceLetterByNumber(
              line2.substring(PERSONAL_NUMBER_START_POSITION, PERSONAL_NUMBER_END_POSITION));
      personalNumberCD =
          StringCorrections.replaceLetterByNumber(
              line2.substring(PERSONAL_NUMBER_CD_POSITION, PERSONAL_NUMBER_CD_POSITION + 1));

      isPersonalNumberValid = validatePersonalNumber(personalNumber, personalNumberCD);
      if (isPersonalNumberValid) {
        helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);
        helper.setValidationPersonalNumber(NorsaVioValidationState.VALID);
      } else {
        helper.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_VALID);
        helper.setValidationPersonalNumber(NorsaVioValidationState.NOT_VALID);
      }
    }

    // A null personal number is always filled in, and a freshly validated number replaces any
    // earlier value. The '<' fillers are stripped only from the plain personal number; the MRZ
    // copy and the middle-line optional data keep them. If the check was VALID on entry, the
    // locals are still empty here.
    if (helper.getPersonalNumber() == null || isPersonalNumberValid) {
      helper.setPersonalNumber(personalNumber.replace("<", ""));
      helper.setMrzPersonalNumber(personalNumber);
      helper.setCheckPersonalNumber(personalNumberCD);
      helper.setMrzOptionalDataElementsMiddleLine(personalNumber);
    }
  }

  @Override
  protected boolean isDocumentNumberNumeric() {
    return false;
  }

  /**
   * Sets name surname corrector.
   *
   * @param nameSurnameCorrector the name surname corrector
   */
  public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
    this.nameSurnameCorrector = nameSurnameCorrector;
  }

  public BGRIDCardMRZParser(NameSurnameCorrector nameSurnameCorrector) {
    this.nameSurnameCorrector = nameSurnameCorrector;
  }
}
