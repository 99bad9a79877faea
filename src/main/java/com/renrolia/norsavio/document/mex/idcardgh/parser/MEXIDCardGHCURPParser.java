package com.renrolia.norsavio.document.mex.idcardgh.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.mex.parser.MEXIDCardCURPParser;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

/**
 * Picks the lines holding the CURP and elector values and passes them to processCurpCe, together
 * with the label text that was matched.
 */
public class MEXIDCardGHCURPParser extends MEXIDCardCURPParser {

  @SuppressWarnings("Duplicates")
  @Override
  public void parse(List<String> lines, IDDocument document) {
    // The document must be an IDDocumentHelper. There is no instanceof check here, so any other
    // type throws ClassCastException.
    IDDocumentHelper documentHelper = (IDDocumentHelper) document;
    String[] words;
    String curpwksn = null;
    String electorwksn = null;
    int index = 0;
    int iCURPIndex = -1;
    int iELECTORIndex = -1;
    boolean isCurpFound = false;
    boolean isElectorFound = false;

    //try to get index for line with CURP and ELECTOR
    if (lines.size() >= 2) {
      for (String line : lines) {
        words = line.split(" ");
        // only the first matching word of each line is taken into account
        for (String word : words) {
          //find CURP
          if (!isCurpFound && StringUtils.getLevenshteinDistance("CURP", word.toUpperCase()) <= 1) {
            // CURP allows one edit and ELECTOR two. For each word the substring checks run only
            // after both distance checks have failed.
            curpwksn = "CURP";
            isCurpFound = true;
            iCURPIndex = index;
            break;
          }
          //find ELECTOR
          if (!isElectorFound && StringUtils.getLevenshteinDistance("ELECTOR", word.toUpperCase()) <= 2) {
            electorwksn = "ELECTOR";
            isElectorFound = true;
            iELECTORIndex = index;
            break;
          }
          //CURP not found save word looking for this substring
          if (curpwksn == null) {
            // curpwksn keeps the matched text, so once it is non-null the CURP substring check is
            // skipped for later words.
            curpwksn = StringUtils.findSubstring("CURP", word.toUpperCase(), 0);
            if (curpwksn != null) {
              isCurpFound = true;
              iCURPIndex = index;
              break;
            }
          }
          //ELECTOR not found save word looking for this substring
          if (electorwksn == null) {
            electorwksn = StringUtils.findSubstring("ELECTOR", word.toUpperCase(), 2);
            if (electorwksn != null) {
              isElectorFound = true;
              iELECTORIndex = index;
              break;
            }
          }
        }
        // Stop once both labels are placed, so that index keeps pointing at the last matched line.
        if(isElectorFound && isCurpFound){
          break;
        }
        index++;
      }
    } else {
      // With a single line the CURP distance limit widens to two. Both found flags stay false, so
      // only the length test below can set them.
      if (!lines.isEmpty()) {
        String line = lines.get(0);
        words = line.split(" ");
        for (String word : words) {
          //find CURP
          if (StringUtils.getLevenshteinDistance("CURP", word.toUpperCase()) <= 2) {
            curpwksn = "CURP";
            electorwksn = null;
            isCurpFound = false;
            iCURPIndex = 0;
            iELECTORIndex = -1;
            isElectorFound = false;
            break;
          }
          //Find ELECTOR also in the same line
          if (StringUtils.getLevenshteinDistance("ELECTOR", word.toUpperCase()) <= 2) {
            electorwksn = "ELECTOR";
            curpwksn = null;
            iCURPIndex = -1;
            iELECTORIndex = 0;
            isCurpFound = false;
            isElectorFound = false;
            break;
          }
          //CURP not found save word looking for this substring
          curpwksn = StringUtils.findSubstring("CURP", word.toUpperCase(), 0);
          if (curpwksn != null) {
            electorwksn = null;
            isCurpFound = false;
            iCURPIndex = 0;
            iELECTORIndex = -1;
            isElectorFound = false;
            break;
          }
          //ELECTOR not found save word looking for this substring
          electorwksn = StringUtils.findSubstring("ELECTOR", word.toUpperCase(), 2);
          if (electorwksn != null) {
            curpwksn = null;
            iCURPIndex = -1;
            iELECTORIndex = 0;
            isCurpFound = false;
            isElectorFound = false;
            break;
          }
        }
      }
    }

    if (!lines.isEmpty()) {
      String curp = null;
      String elector = null;
      //get the line with CURP and look for the numbers
      if (iCURPIndex != -1) {
        curp = lines.get(iCURPIndex);
      } else {
        // Fallback by line count when no label line was found. Two lines give CURP at 1 and
        // elector at 0; three or four lines give CURP at 2 and elector at 1. Any other count
        // leaves the value null.
        if (lines.size() == 2) {
          curp = lines.get(1);
        } else if (lines.size() == 3) {
          curp = lines.get(2);
        } else if (lines.size() == 4) {
          curp = lines.get(2);
        }
      }

      //get the line with ELECTOR and look for the numbers
      if (iELECTORIndex != -1) {
        elector = lines.get(iELECTORIndex);
      } else {
        if (lines.size() == 2) {
          elector = lines.get(0);
        } else if (lines.size() == 3) {
          elector = lines.get(1);
        } else if (lines.size() == 4) {
          elector = lines.get(1);
        }
      }
      //set isCurpFound if not found and there are lines and length >= 18
      if (!isCurpFound) {
        // A line of 18 or more characters counts as found even without a label, 18 being the
        // length of a CURP.
        if (!StringUtils.isEmpty(curp) && curp.length() >= 18) {
          isCurpFound = true;
        }
      }

      //set isElectorFound if not found and there are lines and length >= 18
      if (!isElectorFound) {
        if (!StringUtils.isEmpty(elector) && elector.length() >= 18) {
          isElectorFound = true;
        }
      }
      // curp or elector may still be null here.
      processCurpCe(curp,elector,documentHelper,isCurpFound,isElectorFound,curpwksn,electorwksn);
    }
  }
}
