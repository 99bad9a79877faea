/*
 * Sets the gender from the text that follows a SEXO label on any non-empty line.
 */
package com.renrolia.norsavio.document.mex.idcardgh.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MEXIDCardGHGenderParser extends Parser {

  @Override
  public List<String> getLines(DocumentRawData documentRawData) {
    List<String> linesToParse = new ArrayList<>();
    List<String> lines = getRawLines(documentRawData);
    for (String line : lines) {
      if (!line.isEmpty()) {
        linesToParse.add(line);
      }
    }
    return linesToParse;
  }
  
  @Override
  public void parse(List<String> lines, IDDocument document) {
    if (document instanceof IDDocumentHelper) {
      IDDocumentHelper documentHelper = (IDDocumentHelper) document;
      String gender = null;
      // The character class also lets SEXD and SEX| count as the label.
      Pattern pattern = Pattern.compile("SEX[O|D]");
      for (String line : lines) {
        // Commas, hyphens, periods, slashes and spaces are removed first, so "SEXO. H" becomes
        // "SEXOH".
        line = line.replaceAll("[,-./ ]", "");
        Matcher m = pattern.matcher(line);
        if(m.find()) {
          // M is tested before H, so text containing both gives F. Each later label line
          // overwrites the result, so the last one wins.
          if(line.substring(m.end()).contains("M")) {
            gender = "F";
          } else if(line.substring(m.end()).contains("H")) {
            gender = "M";
          } else {
            // unreadable gender discards what was found before
            gender = null;
          }
        }
      }
      // With no label, or a final label followed by neither letter, the document's gender is left
      // unchanged.
      if(gender != null) {
        documentHelper.setGender(gender);
      }
    }
  }
}
