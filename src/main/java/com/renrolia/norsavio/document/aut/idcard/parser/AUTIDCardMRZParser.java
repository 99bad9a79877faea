/*
 * Reads the three-line TD1 machine readable zone of an ID card. getLines picks candidate lines
 * from raw OCR data, parse hands them to MRZParserTD1.parseMRZTD1, and parseLine3 corrects the
 * holder's names through a NameSurnameCorrector. The corrector must be supplied by constructor or
 * setter before parseLine3 runs with a nonzero name or surname distance. The optional-data hooks
 * do nothing, and the document number is not treated as purely numeric.
 */
package com.renrolia.norsavio.document.aut.idcard.parser;

import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserTD1;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;

import java.util.ArrayList;
import java.util.List;

public class AUTIDCardMRZParser extends IDDocumentMRZTD1Parser {

  private NameSurnameCorrector nameSurnameCorrector;

  public AUTIDCardMRZParser() {}

  @Override
  public List<String> getLines(DocumentRawData documentRawData) {
    List<String> lines = new ArrayList<String>();
    List<String> allLines = getRawLines(documentRawData);
    for (String line : allLines) {
      line = line.replace(" ", "");
      if (line.length() >= 30) {
        lines.add(line);
      }
    }
    return lines;
  }

  public NameSurnameCorrector getNameSurnameCorrector() {
    return nameSurnameCorrector;
  }

  @Override
  public void parse(List<String> machineReadableZone, IDDocument document) {
    IDDocumentHelper helper = (IDDocumentHelper) document;
    try {
      MRZParserTD1.parseMRZTD1(helper, machineReadableZone);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void parseLine3(IDDocumentHelper helper, String line3) {
    String documentNationality = null;
    if (helper.getNationality() != null) {
      documentNationality = helper.getNationality();
    }
    String realNationality = helper.getNationality();
    // Austrian names are corrected as German ones
    if (realNationality != null && realNationality.equals("AUT")) {
      helper.setNationality("DEU");
    }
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
        getNameSurnameCorrector().nameCorrection(helper, name, 2, true, false);
      }
    }
    // Puts back the value saved on entry, so an AUT nationality returns once the corrections are
    // done.
    helper.setNationality(documentNationality);
  }

  @Override
  protected void composeOptionalDataElementsInLine1(
      IDDocumentHelper helper, String documentNumber, StringBuffer line1) {
  }

  @Override
  protected void composeOptionalDataElementsInLine2(
      IDDocumentHelper helper, String documentNumber, StringBuffer line2) {
  }

  @Override
  protected void parseOptionalDataElementsInLine1(IDDocumentHelper helper, String line1) {
  }

  @Override
  protected void parseOptionalDataElementsInLine2(IDDocumentHelper helper, String line2) {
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

  public AUTIDCardMRZParser(NameSurnameCorrector nameSurnameCorrector) {
    this.nameSurnameCorrector = nameSurnameCorrector;
  }
}
