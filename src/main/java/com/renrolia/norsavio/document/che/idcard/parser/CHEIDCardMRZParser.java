package com.renrolia.norsavio.document.che.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.tools.DocumentNumberCorrections;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

public class CHEIDCardMRZParser extends IDDocumentMRZTD1Parser {

  private static final int DOCUMENT_CODE_START_POSITION = 0;
  private static final int DOCUMENT_CODE_END_POSITION = 2;
  private static final int ISSUING_STATE_START_POSITION = 2;
  private static final int ISSUING_STATE_END_POSITION = 5;
  private static final int DOB_CHECK_POSITION = 7;
  private static final int GENDER_POSITION = 8;

  private static final int DOB_START_POSITION = 0;
  private static final int DOB_END_POSITION = 6;
  private static final int DOE_START_POSITION = 8;
  private static final int DOE_END_POSITION = 14;
  private static final int DOE_CHECK_POSITION = 15;
  private static final int NATIONALITY_START_POSITION = 15;
  private static final int NATIONALITY_END_POSITION = 18;
  private static final int LINE1_OPTIONAL_CODE_START = 14;
  private static final int LINE1_OPTIONAL_CODE_END = 15;
  private static final int COMPOSITE_CHECK_POSITION = 30;

  private NameSurnameCorrector nameSurnameCorrector;

  public CHEIDCardMRZParser() {}

  @Override
  protected void composeOptionalDataElementsInLine1(
      IDDocumentHelper helper, String documentNumber, StringBuffer line1) {
  }

  @Override
  protected void composeOptionalDataElementsInLine2(
      IDDocumentHelper helper, String documentNumber, StringBuffer line2) {
  }

  protected void composeMRZLine2(IDDocumentHelper helper, String documentNumber) {
    String dateOfBirth = "???????";
    if (helper.getMrzDob() != null) {
      dateOfBirth = helper.getMrzDob() + helper.getCheckDateOfBirth();
    }
    StringBuffer line2 = new StringBuffer(dateOfBirth);

    String gender = "?";
    if (helper.getGender() != null) {
      gender = helper.getGender();
    }
    line2.append(gender);

    String dateOfExpiry;
    if (helper.getMrzDoe() != null) {
      dateOfExpiry = helper.getMrzDoe() + helper.getCheckDateOfExpiry();
    } else {
      dateOfExpiry = "???????";
    }
    line2.append(dateOfExpiry);

    String nationality = "???";
    if (helper.getNationality() != null) {
      nationality = helper.getNationality();
    }
    line2.append(nationality);

    composeOptionalDataElementsInLine2(helper, documentNumber, line2);

    // Filling to 29 leaves one slot for the composite check digit appended next, which
    // parseMRZLine2 reads from index 29.
    addFillerCharacters(line2, 29);

    String mrzCheckComposite = "?";
    if (helper.getCheckComposite() != null) {
      mrzCheckComposite = helper.getCheckComposite();
    }
    line2.append(mrzCheckComposite);

    helper.setMrzLine2(line2.toString());
  }

  /**
   * The document code is taken with digits mapped to letters. The issuing state is taken only when
   * it is unset and matches a nationality code exactly. Document number checking is delegated to
   * DocumentNumberCorrections.validateCHE and skipped once VALID. The optional character is read
   * before composeMRZLine1 so that the rebuilt line includes it.
   */
  private void parseMRZLine1(IDDocumentHelper helper, String line1) {
    String documentCode = StringCorrections.replaceNumberByLetter(
        line1.substring(DOCUMENT_CODE_START_POSITION, DOCUMENT_CODE_END_POSITION));
    helper.setDocumentCode(documentCode);
    if (helper.getIssuingState() == null) {
      String issuingCountry = line1.substring(ISSUING_STATE_START_POSITION, ISSUING_STATE_END_POSITION);
      LevenshteinResult issuingState = StringCorrections.nationalityByDistance(issuingCountry);
      if (issuingState.getDistance() == 0){
        helper.setIssuingState(issuingCountry);
      }
    }
    if (helper.getValidationMRZCheckDocumentNumber() != NorsaVioValidationState.VALID) {
      DocumentNumberCorrections.validateCHE(helper, line1, isDocumentNumberNumeric());
    }

    parseOptionalDataElementsInLine1(helper, line1);

    composeMRZLine1(helper, line1);
  }

  private IDDocumentHelper parseMRZLine2(IDDocumentHelper helper, String line2) {
    // Letters are mapped to digits and the YYMMDD field is split. An impossible date leaves every
    // date of birth field untouched. A possible date is stored with its check digit even when that
    // digit is wrong, but only a matching digit produces the displayed date. Example: "850102"
    // gives year 85, month 01 and day 02, so the date starts "02/01/".
    if (helper.getValidationMRZCheckDateOfBirth() != NorsaVioValidationState.VALID) {
      String dateOfBirth = StringCorrections.replaceLetterByNumber(
          line2.substring(DOB_START_POSITION, DOB_END_POSITION));
      String year = dateOfBirth.substring(0, 2);
      String month = dateOfBirth.substring(2, 4);
      String day = dateOfBirth.substring(4, 6);
      String checkDateOfBirth = StringCorrections.replaceLetterByNumber(
          line2.substring(DOB_CHECK_POSITION - 1, DOB_CHECK_POSITION));
      if (validDate(day, month, year)) {
        helper.setMrzDob(dateOfBirth);
        helper.setCheckDateOfBirth(checkDateOfBirth);
        if (MRZParser.controlDigitIsCorrect(dateOfBirth, checkDateOfBirth)) {
          helper.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.VALID);
          String dob = day + "/" + month + "/";
          // An existing eight-character date supplies its characters at indexes 4 and 5 as the
          // leading year digits. Example: an existing "01021985" with MRZ year 85 gives
          // "02/01/1985". Otherwise completeYearDigitsOfBirth expands the two-digit year.
          if (helper.getDateOfBirth() != null && helper.getDateOfBirth().length() == 8) {
            dob += helper.getDateOfBirth().substring(4, 6) + year;
          } else {
            dob += StringCorrections.completeYearDigitsOfBirth(year);
          }
          helper.setDateOfBirth(dob);
        } else {
          helper.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.NOT_VALID);
        }
      }
    }

    // Gender is read from index 7 and corrected only if no gender is already set.
    if (helper.getGender() == null) {
      helper.setGender(StringCorrections
          .genderCorrection(line2.substring(GENDER_POSITION - 1, GENDER_POSITION)));
    }

    // Expiry follows the same rules as the date of birth, except that an unknown century comes
    // from completeYearDigitsValidTo.
    if (helper.getValidationMRZCheckDateOfExpiry() != NorsaVioValidationState.VALID) {
      String dateOfExpiry = StringCorrections.replaceLetterByNumber(
          line2.substring(DOE_START_POSITION, DOE_END_POSITION));
      String year = dateOfExpiry.substring(0, 2);
      String month = dateOfExpiry.substring(2, 4);
      String day = dateOfExpiry.substring(4, 6);
      String checkDateOfExpiry = StringCorrections
          .replaceLetterByNumber(line2.substring(DOE_CHECK_POSITION - 1, DOE_CHECK_POSITION));
      if (validDate(day, month, year)) {
        helper.setMrzDoe(dateOfExpiry);
        helper.setCheckDateOfExpiry(checkDateOfExpiry);
        if (MRZParser.controlDigitIsCorrect(dateOfExpiry, checkDateOfExpiry)) {
          helper.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.VALID);
          String doe = day + "/" + month + "/";
          if (helper.getDateOfExpiry() != null && helper.getDateOfExpiry().length() == 8) {
            doe += helper.getDateOfExpiry().substring(4, 6) + year;
          } else {
            doe += StringCorrections.completeYearDigitsValidTo(year);
          }
          helper.setDateOfExpiry(doe);
        } else {
          helper.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.NOT_VALID);
        }
      }
    }
    // Only a null nationality is read. The closest code goes to the document whenever its distance
    // beats the stored one, but the helper's nationality is set only on an exact match, so an
    // inexact read leaves it null for a later attempt.
    if (helper.getNationality() == null) {
      String nationality =
          line2.substring(NATIONALITY_START_POSITION, NATIONALITY_END_POSITION);
      LevenshteinResult levenshtein = StringCorrections.nationalityByDistance(nationality);
      if (levenshtein.getDistance() <  helper.getDistances().getNationalityDistance()) {
        helper.getDistances().setNationalityDistance(levenshtein.getDistance());
        helper.getDocument().setNationality(levenshtein.getResult());
      }

      if (levenshtein.getDistance() == 0){
        helper.setNationality(levenshtein.getResult());
      }

      // A line that is not exactly 30 characters adds 1 to the stored distance. Example: a
      // 31-character line at distance 1 stores 2, so a later 30-character read at distance 1
      // replaces it because it is strictly smaller.
      if (line2.length() != 30) {
        helper.getDistances().setNationalityDistance(helper.getDistances().getNationalityDistance() + 1);
      }
    }
    parseOptionalDataElementsInLine2(helper, line2);

    // On every pass through this method, the composite check digit is reread from index 29 with
    // letters mapped to digits.
    String checkComposite = StringCorrections
        .replaceLetterByNumber(line2.substring(COMPOSITE_CHECK_POSITION - 1, COMPOSITE_CHECK_POSITION));
    helper.setCheckComposite(checkComposite);

    composeMRZLine2(helper, line2);
    return helper;
  }

  /**
   * The names held before parseLine3 are compared with the corrected ones. A non-empty result that
   * is new or changed is copied to backName or backSurname, while an unchanged name leaves those
   * fields as they were.
   */
  private IDDocumentHelper parseMRZLine3(IDDocumentHelper helper, String line3) {
    String name = helper.getName();
    String surname = helper.getSurname();

    parseLine3(helper, line3);

    if (!StringUtils.isEmpty(helper.getName())) {
      if (StringUtils.isEmpty(name) || !name.equals(helper.getName())) {
        helper.setBackName(helper.getName());
      }
    }

    if (!StringUtils.isEmpty(helper.getSurname())) {
      if (StringUtils.isEmpty(surname) || !surname.equals(helper.getSurname())) {
        helper.setBackSurname(helper.getSurname());
      }
    }

    composeMRZLine3(helper);

    return helper;
  }

  @Override
  protected void afterValidateMRZ(IDDocumentHelper helper) {
    helper.setValidationPersonalNumber(helper.getValidationMRZCheckComposite());
    super.afterValidateMRZ(helper);
  }

  @Override
  protected void composeMRZLine1(IDDocumentHelper helper, String documentNumber) {
    String documentCode = helper.getDocumentCode();

    String issuingState = "???";
    if (helper.getIssuingState() != null) {
      issuingState = helper.getIssuingState();
    }

    StringBuffer line1 = new StringBuffer("???????");
    if (helper.getDocumentNumber() != null) {
      line1 = new StringBuffer(helper.getDocumentNumber());
      addFillerCharacters(line1, 7);
    }

    String optionalLine1 = "?";
    if (helper.getMrzOptionalDataElementsUpplerLine() != null) {
      optionalLine1 = helper.getMrzOptionalDataElementsUpplerLine();
    }

    line1 = new StringBuffer(documentCode + issuingState + line1 + "<" + optionalLine1);
    composeOptionalDataElementsInLine1(helper, documentNumber, line1);

    addFillerCharacters(line1, 30);

    helper.setMrzLine1(line1.toString());
  }

  @Override
  protected void composeMRZLine3(IDDocumentHelper helper) {
    String surname = "????????????????";
    if (helper.getSurname() != null) {
      surname = StringCorrections
          .removeAccents(helper.getSurname().replaceAll(" ", "<"), helper.getNationality());
    }

    String name = "??????????";
    if (helper.getName() != null) {
      name = StringCorrections
          .removeAccents(helper.getName().replaceAll(" ", "<"), helper.getNationality());
    }

    StringBuffer line3 = new StringBuffer(surname + "<<" + name);
    addFillerCharacters(line3, 30);

    helper.setMrzLine3(line3.toString());
  }

  @Override
  protected boolean isDocumentNumberNumeric() {
    return false;
  }

  /**
   * Gets name surname corrector.
   *
   * @return the name surname corrector
   */
  public NameSurnameCorrector getNameSurnameCorrector() {
    return nameSurnameCorrector;
  }

  @Override
  public void parse(List<String> machineReadableZone, IDDocument document) {
    IDDocumentHelper helper = (IDDocumentHelper) document;
    if (machineReadableZone.size() >= 3) {
      if (helper.getValidationMRZ() != NorsaVioValidationState.VALID) {
        parseMRZLine1(helper, machineReadableZone.get(0));
        parseMRZLine2(helper, machineReadableZone.get(1));
      }

      parseMRZLine3(helper, machineReadableZone.get(2));

      composeMRZLines(helper, COMPOSITE_CHECK_POSITION);
    }

    validateMRZ(helper);
  }

  @Override
  protected void parseLine3(IDDocumentHelper helper, String line3) {
    // The nationality held on entry is restored afterwards, so an unset nationality stays null
    // after this method. On later calls parseMRZLine2 then reads it again, since it reads only a
    // null nationality.
    String originalNationality = null;
    if (helper.getNationality() != null) {
      originalNationality = helper.getNationality();
    }
    // Name corrections run with "ESP" as the nationality.
    helper.setNationality("ESP");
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
          // A surname that does not split into exactly two parts is taken as read, trimmed, and
          // marked settled with distance 0, so later calls do not correct it again.
          helper.setSurname(surname.trim());
          helper.getDistances().setSurnameDistance(0);
        }
      }
      if (helper.getDistances().getNameDistance() != 0) {
        String name = StringCorrections.replaceNumberByLetter(names[1].replace("<", " "));
        getNameSurnameCorrector().nameCorrection(helper, name, 2, true, false);
      }
    }
    helper.setNationality(originalNationality);
  }

  @Override
  protected void parseOptionalDataElementsInLine1(IDDocumentHelper helper, String line1) {
    helper.setMrzOptionalDataElementsUpplerLine(StringCorrections
        .replaceLetterByNumber(
            line1.substring(LINE1_OPTIONAL_CODE_START, LINE1_OPTIONAL_CODE_END)));
  }

  @Override
  protected void parseOptionalDataElementsInLine2(IDDocumentHelper helper, String line2) {

  }

  /**
   * Sets name surname corrector.
   *
   * @param nameSurnameCorrector the name surname corrector
   */
  public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
    this.nameSurnameCorrector = nameSurnameCorrector;
  }

  /**
   * Validate mrz.
   *
   * @param helper the helper
   */
  @Override
  public void validateMRZ(IDDocumentHelper helper) {

    // A zone that is already VALID is not rechecked. The composite covers the document number,
    // date of birth and expiry, each with its check digit, plus the middle-line optional data.
    // Full validity also requires a non-empty nationality and VALID document number, birth and
    // expiry checks; anything else gives NOT_VALID. An empty composite check digit makes both
    // states NOT_CHECKED.
    if (helper.getValidationMRZ() != NorsaVioValidationState.VALID) {
      String composite = helper.getMrzDocumentNumber() + helper.getCheckDocumentNumber()
          + helper.getMrzDob() + helper.getCheckDateOfBirth() + helper.getMrzDoe()
          + helper.getCheckDateOfExpiry()
          + helper.getMrzOptionalDataElementsMiddleLine();
      if (!StringUtils.isEmpty(helper.getCheckComposite())) {
        boolean isCompositeValid = MRZParser.controlDigitIsCorrect(composite, helper.getCheckComposite());
        helper.setValidationMRZCheckComposite(
            isCompositeValid ? NorsaVioValidationState.VALID : NorsaVioValidationState.NOT_VALID);
        if (isCompositeValid && !isEmpty(helper.getNationality())
            && helper.getValidationMRZCheckDocumentNumber() == NorsaVioValidationState.VALID
            && helper.getValidationMRZCheckDateOfBirth() == NorsaVioValidationState.VALID
            && helper.getValidationMRZCheckDateOfExpiry() == NorsaVioValidationState.VALID) {
          helper.setValidationMRZ(NorsaVioValidationState.VALID);
        } else {
          helper.setValidationMRZ(NorsaVioValidationState.NOT_VALID);
        }
      } else {
        helper.setValidationMRZCheckComposite(NorsaVioValidationState.NOT_CHECKED);
        helper.setValidationMRZ(NorsaVioValidationState.NOT_CHECKED);
      }
    }

    // This runs on every call, including when the zone was already VALID, so the personal number
    // state is refreshed from the composite state each time.
    afterValidateMRZ(helper);
  }

  public CHEIDCardMRZParser(NameSurnameCorrector nameSurnameCorrector) {
    this.nameSurnameCorrector = nameSurnameCorrector;
  }
}
