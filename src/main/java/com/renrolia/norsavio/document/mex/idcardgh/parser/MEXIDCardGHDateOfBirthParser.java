/*
 * Finds the line after a NACIMIENTO or SECCION label, then reads a four-digit section number and a
 * dd/mm/yyyy date of birth from it. The section is stored only when the wrapped document is a
 * MEXIDCard. The date is stored on the helper with its validation state, and only if
 * checkDateOfBirth accepts it as a parseable date before the current time.
 */
package com.renrolia.norsavio.document.mex.idcardgh.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.mex.MEXIDCard;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MEXIDCardGHDateOfBirthParser extends Parser {
  /**
   * Expects dd?mm?yyyy with any separator at positions 2 and 5, so "15/03/1985" becomes
   * "1985/03/15". Any other length returns false, as does a parse error, which is printed and
   * swallowed.
   */
  private boolean checkDateOfBirth(String dob) {
    boolean toReturn = false;
    if(dob.length() == 10) {
      int yearIndex = 6;
      int monthIndex = 3;
      int dayIndex = 0;
      String year = dob.substring(yearIndex);
      String month = dob.substring(monthIndex, monthIndex + 2);
      String day = dob.substring(dayIndex, dayIndex + 2);
      String date = year + "/" + month + "/" + day;
      // SimpleDateFormat is lenient by default, so an out-of-range value such as 31/02 rolls over
      // instead of failing.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

      try {
        Date parsedDate = sdf.parse(date);
        if (parsedDate.before(new Date())) {
          toReturn = true;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return toReturn;
  }
  
  @Override
  public List<String> getLines(DocumentRawData documentRawData) {
    List<String> linesToParse = new ArrayList<>();
    List<String> lines = getRawLines(documentRawData);
    for (String line : lines) {
      // Lines of three characters or fewer are dropped before parsing.
      if (!line.isEmpty() && line.length() > 3) {
        linesToParse.add(line);
      }
    }
    return linesToParse;
  }

  @Override
  public void parse(List<String> lines, IDDocument document) {
    if (document instanceof IDDocumentHelper) {
      IDDocumentHelper idDocumentHelper = (IDDocumentHelper) document;
      boolean isSectionFound = false;
      boolean isDateFound = false;
      char[] line;
      int iLineIndex = -1;
      String currentLine;
      String[] splitLine;
      Pattern pSection = Pattern.compile("[0-9]{4}");
      Pattern pDate = Pattern.compile("[0-9]{2}[/ ][0-9]{2}[/ ][0-9]{4}");
      Matcher m;
      String dob;

      //Look for fecha de nacimiento
      for (int i = 0; i < lines.size(); i++) {
        currentLine = lines.get(i);
        line = currentLine.toCharArray();
        boolean nextLineNeeded = false;
        for (int j = 0; j < line.length; j++) {
          if (j + 10 < line.length) {
            // An 11-character window is compared with the 10-letter label, allowing up to 3 edits.
            // A label on the last line has no next line to read, so the scan goes on.
            if (StringUtils.getLevenshteinDistance(currentLine.substring(j, j + 11),
                    "NACIMIENTO") <= 3 ) {
              // Look for date in next line
              if((i + 1) < lines.size()) {
                iLineIndex = i + 1;
                nextLineNeeded = true;
                break;
              }
            }
          }
          // Line with section is also valid
          if (j + 7 < line.length) {
             // An 8-character window is matched to SECCION with at most 2 edits. The first line
             // holding either label decides iLineIndex.
             if(StringUtils.getLevenshteinDistance(currentLine.substring(j, j + 8),
                    "SECCION") <= 2){
               // Look for date in next line
               if((i + 1) < lines.size()) {
                 iLineIndex = i + 1;
                 nextLineNeeded = true;
                 break;
               }
            }
          }
        }
        if (nextLineNeeded) {
          break;
        }
      }
      if (iLineIndex != -1) {
        currentLine = lines.get(iLineIndex);
        // Joining "dd dd dddd" with slashes keeps the date in one token after splitting on spaces.
        // For example, "15 03 1985 0123" gives the tokens "15/03/1985" and "0123".
        splitLine = currentLine.replaceAll("([0-9]{2}) ([0-9]{2}) ([0-9]{4})", "$1/$2/$3").split(" ");
        // Look for SECTION in the found line
        for (int i =  splitLine.length - 1; i >= 0; i--) {
          currentLine = splitLine[i];
          m = pSection.matcher(currentLine);
          if (!isSectionFound && !pDate.matcher(currentLine).find() && m.find()
                  && idDocumentHelper.getDocument() instanceof MEXIDCard) {
            ((MEXIDCard) idDocumentHelper.getDocument()).setSection(currentLine.substring(m.start(), m.end()));
            isSectionFound = true;
          }else{
            if (!isDateFound) {
              m = pDate.matcher(currentLine);
              if (m.find()) {
                dob = currentLine.substring(m.start(), m.end());
                if (this.checkDateOfBirth(dob)) {
                  idDocumentHelper.setDateOfBirth(dob);
                  idDocumentHelper.setValidationDateOfBirth(NorsaVioValidationState.VALID);
                  isDateFound = true;
                } else {
                  // A rejected date sets NOT_CHECKED but leaves the search open, so a token
                  // further left can still be accepted.
                  idDocumentHelper.setValidationDateOfBirth(NorsaVioValidationState.NOT_CHECKED);
                }
              }
            }
          }
        }
      }
    }
  }
}
