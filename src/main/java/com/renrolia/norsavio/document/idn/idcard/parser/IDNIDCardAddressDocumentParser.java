/*
 * Finds the line holding a code of three digits, any text and three more digits, then reads the
 * address from the nearest usable line above it and the village and district from the lines below
 * it, each by a fuzzy place lookup in the corrections service. parse drives this:
 * findAndProcessZipCode returns the matching line's index and also calls splitZipCode.
 * splitZipCode joins the first six digits of the card's personal number with the tail of that code
 * to look up a village, and keeps the village only if the administrative-division corrector lists
 * it under the card's province, city/regency and district. Those card fields and the address
 * validation state are read, not set, here, so they must be filled earlier for the village check
 * to run. Both services must be injected through the setters before parse.
 */
package com.renrolia.norsavio.document.idn.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.idn.IDNIDCard;
import com.renrolia.norsavio.service.documentCorrections.IDNDocumentCorrectionsService;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IDNIDCardAddressDocumentParser extends IDDocumentParser {

  public static final String IDN_COUNTRY_CODE = "IDN";
  private static final Logger LOG = LoggerFactory.getLogger(IDNIDCardAddressDocumentParser.class);

  private AdministrativeDivisionCorrector administrativeDivisionCorrector;
  private IDNDocumentCorrectionsService idnDocumentCorrectionsService;

  private void findAndProcessAddressVillageDistrict(List<String> lines, IDNIDCard idnidCard, int zipCodePosition) {
    String address = null;
    String village = null;
    String distict = null;
    if (zipCodePosition >= 0) {
      int lineCounter = zipCodePosition - 1;
      while (lineCounter >= 0 && StringUtils.isEmpty(address)) {
        String line = lines.get(lineCounter);
        address = findMatch(line, null);
        lineCounter --;
      }
      lineCounter = zipCodePosition + 1;
      while (lineCounter < lines.size() && (StringUtils.isEmpty(village) || StringUtils.isEmpty(distict))) {
        String line = lines.get(lineCounter);
        if (StringUtils.isEmpty(village)) {
          village = findMatch(line, "IDN_VILLAGES_CODES");
        } else {
          distict = findMatch(line, "IDN_DISTRICTS_CODES");
        }
        lineCounter ++;
      }
    }
    idnidCard.setAddress(address);
    idnidCard.setVillage(village);
    idnidCard.setDistrict(distict);
  }

  /**
   * Scans the lines in order and stops at the first one with a match. The greedy ".*" stretches
   * the match to the last three-digit run on that line, so "001/002 999" is taken whole. After the
   * break the counter still points at that line, and it reaches lines.size() only when no line
   * matched, which gives -1.
   */
  private int findAndProcessZipCode(List<String> lines, IDNIDCard idnidCard) {
    Pattern zipCodePattern = Pattern.compile("[0-9]{3}.*[0-9]{3}");
    int lineCounter = 0;
    while (lineCounter < lines.size()) {
      String line = lines.get(lineCounter);
      Matcher matcher = zipCodePattern.matcher(line);
      if (matcher.find()) {
        String zipCode = line.substring(matcher.start(), matcher.end());
        idnidCard.setZipCode(zipCode);
        splitZipCode(idnidCard);
        break;
      } else {
        lineCounter ++;
      }
    }
    return lineCounter < lines.size() ? lineCounter : -1;
  }

  /**
   * A null filterKey passes no filter to the lookup; the result is null when the service returns
   * no match.
   */
  private String findMatch(String line, String filterKey) {
    LevenshteinResult result = idnDocumentCorrectionsService.correctPosiblePlace(line, filterKey);
    return result != null ? result.getResult() : null;
  }

  /**
   * Builds "PP.CC.DD.2" plus the zip code from its fifth character on, with PP, CC and DD being
   * digit pairs 0-1, 2-3 and 4-5 of the personal number. Example: personal number "123456…" and
   * zip "005/012" give "12.34.56.2012", and then "12.34.56.1012" on the fallback. A personal
   * number shorter than six characters throws, and parse catches it.
   */
  private void splitZipCode(IDNIDCard idnidCard) {
    if (!StringUtils.isEmpty(idnidCard.getPersonalNumber())) {
      String province = idnidCard.getPersonalNumber().substring(0, 2);
      String city = idnidCard.getPersonalNumber().substring(2, 4);
      String distict = idnidCard.getPersonalNumber().substring(4, 6);
      String zipCodeGroup2 = idnidCard.getZipCode().substring(4);
      String startCode2 = String.format("%s.%s.%s.2%s", province, city, distict, zipCodeGroup2);
      String villageNIK = idnDocumentCorrectionsService.getVillageByCode(startCode2);
      if (!StringUtils.isEmpty(villageNIK)) {
        validateAddressWithVillageName(idnidCard, villageNIK);
      }
      // Second try with group 1 if group 2 doesn't do correct match
      if (StringUtils.isEmpty(idnidCard.getVillageNIK())) {
        String startCode1 = String.format("%s.%s.%s.1%s", province, city, distict, zipCodeGroup2);
        villageNIK = idnDocumentCorrectionsService.getVillageByCode(startCode1);
        if (!StringUtils.isEmpty(villageNIK)) {
          validateAddressWithVillageName(idnidCard, villageNIK);
          if (StringUtils.isEmpty(idnidCard.getVillageNIK())) {
            // NOT_VALID is set only when the group-1 code returned a village that also failed the
            // check; if that lookup found nothing, the state is left as it was.
            idnidCard.setValidationAddressNIK(NorsaVioValidationState.NOT_VALID);
          }
        }
      }
    }
  }

  /**
   * Does nothing unless the address state is already VALID. Otherwise it loads every fourth-level
   * name under the card's province, city/regency and district names, and stores the village only
   * on an exact equals match with one of them.
   */
  private void validateAddressWithVillageName(IDNIDCard idnidCard, String villageNIK) {
    if (idnidCard.getValidationAddressNIK() == NorsaVioValidationState.VALID) {
      List<String> villageNames = administrativeDivisionCorrector.getAllFourthLevelByFirstLevelSecondLevelThirdLevel(
          IDN_COUNTRY_CODE, idnidCard.getProvinceNIK(), idnidCard.getCityRegencyNIK(), idnidCard.getDistrictNIK());
      if (villageNames.contains(villageNIK)) {
        idnidCard.setVillageNIK(villageNIK);
      }
    }
  }

  public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
    return administrativeDivisionCorrector;
  }

  public IDNDocumentCorrectionsService getIdnDocumentCorrectionsService() {
    return idnDocumentCorrectionsService;
  }

  @Override
  public void parse(List<String> parsedLines, IDDocument document) {
    try {
      // The document must be an IDDocumentHelper wrapping an IDNIDCard; otherwise the
      // ClassCastException is caught below.
      IDNIDCard idnidCard = (IDNIDCard) ((IDDocumentHelper) document).getDocument();
      if (!parsedLines.isEmpty()) {
        int zipCodePosition = findAndProcessZipCode(parsedLines, idnidCard);
        if (zipCodePosition != -1) {
          findAndProcessAddressVillageDistrict(parsedLines, idnidCard, zipCodePosition);
        }
      }
    } catch (Exception e) {
      // Any exception, including a cast or substring bound, is only logged, and values set before
      // it stay on the card.
      LOG.warn("Error parsing the IDNIDCardPersonalNumber section: " + e.getMessage());
    }
  }

  public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
    this.administrativeDivisionCorrector = administrativeDivisionCorrector;
  }

  public void setIdnDocumentCorrectionsService(IDNDocumentCorrectionsService idnDocumentCorrectionsService) {
    this.idnDocumentCorrectionsService = idnDocumentCorrectionsService;
  }
}
