/*
 * Walks the lines once to fill date of birth, place of birth, gender and name. The first line
 * containing a date gives the birth date and, with the date text removed, a fuzzy-corrected place
 * of birth. The first later line within three edits of the male or female word sets the gender.
 * Every other line reached before both are found is tried as part of the name.
 */
package com.renrolia.norsavio.document.idn.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.idn.IDNIDCard;
import com.renrolia.norsavio.service.documentCorrections.IDNDocumentCorrectionsService;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IDNIDCardNameGenderDatePlaceOfBirthParser extends IDDocumentParser {

  public static final String DATE_PATTERN_AS_STRING = "[0-9]{2}[ -]+[0-9]{2}[ -]+[0-9]{4}";
  public static final String FEMALE_GENDER_IDN = "PEREMPUAN";
  public static final String MALE_GENDER_IDN = "LAKI-LAKI";

  private IDNDocumentCorrectionsService idnDocumentCorrectionsService;

  private String formatDate(String date) {
    String newDate = date.substring(0, 2) + "/" + date.substring(2, 4) + "/" + date.substring(4, 8);
    return (StringCorrections.isDateValidFormat(newDate, "dd/MM/yyyy")) ? newDate : null;
  }

  /**
   * Returns true whenever the pattern is found, even if formatDate rejects the date. An invalid
   * date therefore still ends the birth-date search and sets no date.
   */
  private boolean setDateOfBirth(String line, IDDocumentHelper iddHelper) {
    Matcher matcher = Pattern.compile(DATE_PATTERN_AS_STRING).matcher(line);
    boolean result;
    if (result = matcher.find()) {
      String date = line.substring(matcher.start(), matcher.end()).replaceAll("[ -]", "");
      date = formatDate(date);
      if (date != null) {
        iddHelper.setDateOfBirth(date);
        iddHelper.setValidationDateOfBirth(NorsaVioValidationState.VALID);
      }
    }
    return result;
  }

  /**
   * Removes spaces and ":,./" but not the dash, so "LAKI-LAKI /" compares at distance 0. Male is
   * tested first, so a line close to both words gets "M".
   */
  private boolean setGender(String line, IDDocumentHelper iddHelper) {
    boolean result = true;
    String cleanedLine = line.replaceAll("[ :,./]", "");

    if (com.renrolia.norsavio.tools.StringUtils.getLevenshteinDistance(cleanedLine, MALE_GENDER_IDN) < 4) {
      iddHelper.setGender("M");
    } else if (com.renrolia.norsavio.tools.StringUtils.getLevenshteinDistance(cleanedLine, FEMALE_GENDER_IDN) < 4) {
      iddHelper.setGender("F");
    } else {
      result = false;
    }
    return result;
  }

  /**
   * Accepts only lines with no lowercase letters after stripping ":,./-" and longer than 5
   * characters. Deleting the digits costs exactly one edit each, so the distance equals the digit
   * count, and it must be below floor(length × 0.3). Example: a 12-character line gives floor(3.6)
   * = 3, so at most 2 digits are allowed. Accepted lines are appended with a space.
   */
  private void setName(String line, IDDocumentHelper iddHelper) {
    String newLine = line.replaceAll("[:,./-]", "");

    if (newLine.equals(newLine.toUpperCase())) {
      if (newLine.length() > 5 && com.renrolia.norsavio.tools.StringUtils.getLevenshteinDistance(newLine, newLine.replaceAll("\\d", "")) < Math.floor(newLine.length() * 0.3)) {
        if (com.renrolia.norsavio.tools.StringUtils.isEmpty(iddHelper.getName())) {
          iddHelper.setName(newLine);
        } else {
          iddHelper.setName(iddHelper.getName() + " " + newLine);
        }
      }
    }
  }

  /**
   * Removes every date-pattern occurrence and sends the rest, unfiltered, to the place lookup. The
   * place is left unchanged when the lookup finds nothing.
   */
  private void setPlaceOfBirth(String line, IDDocumentHelper iddHelper) {
    if (iddHelper.getDocument() instanceof IDNIDCard) {
      /**
       * Remove the birth date
       */
      String placeOfBirth = line.replaceAll(DATE_PATTERN_AS_STRING, "");
      LevenshteinResult result = idnDocumentCorrectionsService.correctPosiblePlace(placeOfBirth, null);
      if (result != null) {
        IDNIDCard idnidCard = (IDNIDCard) iddHelper.getDocument();
        idnidCard.setPlaceOfBirth(result.getResult());
      }
    }
  }

  @Override
  public void parse(List<String> parsedLines, IDDocument document) {
    IDDocumentHelper iddHelper = (IDDocumentHelper) document;
    if (!parsedLines.isEmpty()) {
      boolean dateOfBirthDetected = false;
      boolean genderDetected = false;
      // For each line the order is: date check, then gender check, then stop if both are found,
      // then the name. The line that completes the pair continues, so the loop breaks on the next
      // line.
      for (String line : parsedLines) {
        if (!dateOfBirthDetected) {
          dateOfBirthDetected = setDateOfBirth(line, iddHelper);
          if (dateOfBirthDetected) {
            setPlaceOfBirth(line, iddHelper);
            continue;
          }
        }
        if (!genderDetected) {
          genderDetected = setGender(line, iddHelper);
          if (genderDetected) {
            continue;
          }
        }
        if (dateOfBirthDetected && genderDetected) {
          break;
        }
        setName(line, iddHelper);
      }
    }
  }

  /**
   * Must be set before parse reaches a line containing a date, because setPlaceOfBirth uses it.
   */
  public void setIdnDocumentCorrectionsService(IDNDocumentCorrectionsService idnDocumentCorrectionsService) {
    this.idnDocumentCorrectionsService = idnDocumentCorrectionsService;
  }

}
