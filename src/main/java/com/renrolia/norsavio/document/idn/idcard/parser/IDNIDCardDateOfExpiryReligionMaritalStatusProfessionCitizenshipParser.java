package com.renrolia.norsavio.document.idn.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.idn.IDNIDCard;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IDNIDCardDateOfExpiryReligionMaritalStatusProfessionCitizenshipParser extends IDDocumentParser {

  /**
   * Written as the expiry date for a permanent card.
   */
  public static final String DATE_OF_EXPIRY_PERMANENT = "01/01/9999";
  /**
   * Strips lowercase letters, colons, periods and commas but keeps uppercase, so "Agama: ISLAM"
   * becomes "A ISLAM".
   */
  public static final String IDN_SPECIAL_CHARACTERS = "[a-z:.,]";
  public static final String PERMANENT_DOCUMENT_VALUE = "SEUMUR HIDUP";

  static final Logger LOG = LoggerFactory.getLogger(IDNIDCardDateOfExpiryReligionMaritalStatusProfessionCitizenshipParser.class);

  /**
   * Parses only strings of exactly 10 characters and compares them with the current instant. The
   * parsed date is midnight, so a card expiring today counts as expired for the whole day. On a
   * parse error it logs and returns false.
   */
  private boolean documentExpired(String dateString) {
    if (dateString.length() == 10) {
      SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
      try {
        Date parsedDate = sdf.parse(dateString);
        return parsedDate.before(new Date());
      } catch (ParseException ex) {
        LOG.error("Error checking if IDNIDCard is expired: " + ex.getMessage());
      }
    }
    return false;
  }

  /**
   * A date match is tested first, so a line holding a date is never tested as the permanent
   * phrase. The loop stops at the date line even if the date is invalid. In that case the line
   * index is still returned and no validation state is set.
   */
  private int findDateOfExpiry(List<String> parsedLines, IDDocumentHelper iddHelper, IDNIDCard idnidCard) {
    int lineCounter = 0;
    Pattern expiryStringPattern = Pattern.compile("[0-9]{2}[ -][0-9]{2}[ -][0-9]{4}");
    String currentLine;
    while (lineCounter < parsedLines.size()) {
      currentLine = parsedLines.get(lineCounter);
      Matcher matcher = expiryStringPattern.matcher(currentLine);
      if (matcher.find()) {
        int start = matcher.start();
        int end = matcher.end();
        String date = currentLine.substring(start, end);
        // Example: "31-12 2030" becomes "31122030", which formatDate turns into "31/12/2030".
        date = date.replaceAll("[ -]", "");
        date = formatDate(date);
        //Validations
        if (date != null) {
          iddHelper.setValidationDateOfExpiry(NorsaVioValidationState.VALID);
          iddHelper.setDateOfExpiry(date);
          idnidCard.setDateOfExpiryOriginal(date);
          if (documentExpired(date)) {
            iddHelper.setValidationDocumentNotExpired(NorsaVioValidationState.NOT_VALID);
          } else {
            iddHelper.setValidationDocumentNotExpired(NorsaVioValidationState.VALID);
          }
        }
        break;
      } else {
        //IF PERMANENT DATE
        if (com.renrolia.norsavio.tools.StringUtils.getLevenshteinDistance(currentLine, PERMANENT_DOCUMENT_VALUE) < 4) {
          iddHelper.setValidationDateOfExpiry(NorsaVioValidationState.VALID);
          iddHelper.setDateOfExpiry(DATE_OF_EXPIRY_PERMANENT);
          iddHelper.setValidationDocumentNotExpired(NorsaVioValidationState.VALID);
          idnidCard.setDateOfExpiryOriginal(PERMANENT_DOCUMENT_VALUE);
          break;
        } else {
          lineCounter++;
        }
      }
    }
    return lineCounter < parsedLines.size() ? lineCounter : -1;
  }

  /**
   * Expects at least eight characters and slices them as dd, MM and yyyy. It returns null when the
   * rebuilt string fails the format check.
   */
  private String formatDate(String date) {
    String newDate = date.substring(0, 2) + "/" + date.substring(2, 4) + "/" + date.substring(4, 8);
    return (StringCorrections.isDateValidFormat(newDate, "dd/MM/yyyy")) ? newDate : null;
  }

  private void setCitizenshipValue(int detectedFieldPosition, List<String> parsedLines, IDNIDCard idnidCard) {
    String citizenship;
    int citizenshipPos = detectedFieldPosition - 1;
    // The position is always below the list size here, so only the lower bound can fail.
    if ((citizenshipPos >= 0) && (citizenshipPos < parsedLines.size())) {
      citizenship = parsedLines.get(citizenshipPos).replaceAll(IDN_SPECIAL_CHARACTERS, "").trim();
      idnidCard.setCitizenship(citizenship);
    }
  }

  private void setMaritalStatusValue(int detectedFieldPosition, List<String> parsedLines, IDNIDCard idnidCard) {
    String maritalStatus;
    int maritalStatusPos = detectedFieldPosition - 3;
    if ((maritalStatusPos >= 0) && (maritalStatusPos < parsedLines.size())) {
      maritalStatus = parsedLines.get(maritalStatusPos).replaceAll(IDN_SPECIAL_CHARACTERS, "").trim();
      idnidCard.setMaritalStatus(maritalStatus);
    }
  }

  private void setProfessionValue(int detectedFieldPosition, List<String> parsedLines, IDNIDCard idnidCard) {
    String profession;
    int professionPos = detectedFieldPosition - 2;
    if ((professionPos >= 0) && (professionPos < parsedLines.size())) {
      profession = parsedLines.get(professionPos).replaceAll(IDN_SPECIAL_CHARACTERS, "").trim();
      idnidCard.setProfession(profession);
    }
  }

  private void setReligionValue(int detectedFieldPosition, List<String> parsedLines, IDNIDCard idnidCard) {
    String religion;
    int religionPos = detectedFieldPosition - 4;
    if ((religionPos >= 0) && (religionPos < parsedLines.size())) {
      religion = parsedLines.get(religionPos).replaceAll(IDN_SPECIAL_CHARACTERS, "").trim();
      idnidCard.setReligion(religion);
    }
  }

  @Override
  public void parse(List<String> parsedLines, IDDocument document) {
    int startFillingPos;

    if (!parsedLines.isEmpty()) {
      IDDocumentHelper iddHelper = (IDDocumentHelper) document;
      if (iddHelper.getDocument() instanceof IDNIDCard) {
        IDNIDCard idnidCard = (IDNIDCard) iddHelper.getDocument();
        startFillingPos = findDateOfExpiry(parsedLines, iddHelper, idnidCard);
        if (startFillingPos >= 0) {
          setReligionValue(startFillingPos, parsedLines, idnidCard);
          setMaritalStatusValue(startFillingPos, parsedLines, idnidCard);
          setProfessionValue(startFillingPos, parsedLines, idnidCard);
          setCitizenshipValue(startFillingPos, parsedLines, idnidCard);
        }
      }
    }
  }
}
