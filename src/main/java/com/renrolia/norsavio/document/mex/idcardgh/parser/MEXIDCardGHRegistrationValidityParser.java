/*
 * Reads the card's expiry from the line after a VIGENCIA label and marks it valid or not valid
 * against the current time. parse searches only when the helper has no expiry date yet.
 * setDateOfExpiry finds the label, prepareDateOfExpiry turns the next line's leading year into
 * 31/12/yyyy, and checkExpiryDate compares that date with now.
 */
package com.renrolia.norsavio.document.mex.idcardgh.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MEXIDCardGHRegistrationValidityParser extends Parser {
  /**
   * Reorders dd/mm/yyyy to yyyy/MM/dd. A parse error is printed and yields false, which the caller
   * records as NOT_VALID.
   */
  private boolean checkExpiryDate(String dateOfExpiry) {
    int monthIndex = 3;
    int dayIndex = 0;
    int yearIndex = 6;
    String year = dateOfExpiry.substring(yearIndex);
    String month = dateOfExpiry.substring(monthIndex, monthIndex + 2);
    String day = dateOfExpiry.substring(dayIndex, dayIndex + 2);
    String date = year + "/" + month + "/" + day;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
    boolean toReturn = false;

    try {
      Date parsedDate = sdf.parse(date);
      if (parsedDate.after(new Date())) {
        toReturn = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return toReturn;
  }
  
  private String prepareDateOfExpiry(String line) {
    String dateSwitchedPattern = "";
    String year = "";
    String tempLine;
    // Only the first token before a space, '|' or '-' is kept, so "2029-2039" gives "2029".
    tempLine = line.split("[ |\\-]")[0];
    tempLine = tempLine.replaceAll("[,-./ ]", "");
    if (tempLine != null) {
      int yearIndex = 0;
      year = tempLine.substring(yearIndex);
      dateSwitchedPattern = "31/12" + "/" + year;
    }
    // Only a four-character token gives length 10. A line starting with a delimiter leaves
    // "31/12/", so null is returned.
    if (dateSwitchedPattern.length() != 10) {
      dateSwitchedPattern = null;
    }
    return dateSwitchedPattern;
  }
  
  private void setDateOfExpiry(List<String> lines, IDDocumentHelper helper) {
    boolean isLineFound = false;
    for (int i = 0; i < lines.size(); i++) {
      String currentLine = lines.get(i);
      char[] line = currentLine.toCharArray();
      for (int j = 0; j < line.length; j++) {
        if (j + 7 < line.length) {
          // An 8-character window is compared with VIGENCIA, allowing up to 2 edits. A label on
          // the last line is skipped and the scan continues.
          if (StringUtils.getLevenshteinDistance(currentLine.substring(j, j + 8),
                  "VIGENCIA") <= 2) {
            String dateOfExpiry;

            // Look for numbers in next line
            if((i + 1) < lines.size()) {
              int iLineIndex = i + 1;
              isLineFound = true;
              dateOfExpiry = this.prepareDateOfExpiry(lines.get(iLineIndex));
              if(dateOfExpiry != null) {
                helper.setDateOfExpiry(dateOfExpiry);
                if (this.checkExpiryDate(dateOfExpiry)) {
                  helper.setValidationDateOfExpiry(NorsaVioValidationState.VALID);
                } else {
                  helper.setValidationDateOfExpiry(NorsaVioValidationState.NOT_VALID);
                }
              }
              // The first label with a next line ends the search even when no date could be built,
              // leaving the expiry fields untouched.
              break;
            }
          }
        }
      }
      if (isLineFound) {
        break;
      }
    }
  }
  
  @Override
  public List<String> getLines(DocumentRawData documentRawData) {
    List<String> linesToParse = new ArrayList<>();
    List<String> lines = getRawLines(documentRawData);
    for (String line : lines) {
      // Lines of three characters or fewer are dropped.
      if (!line.isEmpty() && line.length() > 3) {
        linesToParse.add(line);
      }
    }
    return linesToParse;
  }
  
  @Override
  public void parse(List<String> inputLines, IDDocument document) {
    if (document instanceof IDDocumentHelper) {
      IDDocumentHelper helper = (IDDocumentHelper) document;
      // If date of expiry was previously detected do not find again
      if (helper.getDateOfExpiry() == null || helper.getDateOfExpiry().isEmpty()) {
        this.setDateOfExpiry(inputLines, helper);
      }
    }
  }
}
