/*
 * Takes the first run of 16 digits in the lines as the personal number and stores it on the helper
 * and the card. It then resolves the number's first three digit pairs into province, city/regency
 * and district names through the corrections service. Each level is looked up only if the previous
 * one resolved. When all three resolve, the address validation state records whether the
 * administrative-division corrector knows that combination; the address parser's village check
 * needs it to be VALID. Exceptions are logged and swallowed.
 */
package com.renrolia.norsavio.document.idn.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.idn.IDNIDCard;
import com.renrolia.norsavio.service.documentCorrections.IDNDocumentCorrectionsService;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IDNIDCardPersonalNumberParser extends IDDocumentParser {

  private static final Logger LOG = LoggerFactory.getLogger(IDNIDCardPersonalNumberParser.class);

  private AdministrativeDivisionCorrector administrativeDivisionCorrector;
  private IDNDocumentCorrectionsService idnDocumentCorrectionsService;

  /**
   * Called only after the district has resolved; otherwise the state is left as it was.
   */
  private void performAddressValidation(IDNIDCard idnidCard) {
    if (administrativeDivisionCorrector.getAdministrativeDivisionByFirstSecondAndThirdLevel("IDN",
        idnidCard.getProvinceNIK(),
        idnidCard.getCityRegencyNIK(),
        idnidCard.getDistrictNIK()) != null) {
      idnidCard.setValidationAddressNIK(NorsaVioValidationState.VALID);
    } else {
      idnidCard.setValidationAddressNIK(NorsaVioValidationState.NOT_VALID);
    }
  }

  /**
   * Example: "1234567890123456" is looked up as "12", then "12.34", then "12.34.56".
   */
  private void splitPersonalNumber(IDNIDCard idnidCard) {
    String province = idnidCard.getPersonalNumber().substring(0, 2);
    String city = idnidCard.getPersonalNumber().substring(2, 4);
    String distict = idnidCard.getPersonalNumber().substring(4, 6);
    String provinceNIK = idnDocumentCorrectionsService.getProvinceByCode(province);
    if (!StringUtils.isEmpty(provinceNIK)) {
      idnidCard.setProvinceNIK(provinceNIK);
      String idLevel2 = String.format("%s.%s", province, city);
      String cityRegencyNIK = idnDocumentCorrectionsService.getCityRegencyByCode(idLevel2);
      if (!StringUtils.isEmpty(cityRegencyNIK)) {
        idnidCard.setCityRegencyNIK(cityRegencyNIK);
        String idLevel3 = String.format("%s.%s", idLevel2, distict);
        String districtNIK = idnDocumentCorrectionsService.getDistrictByCode(idLevel3);
        if (!StringUtils.isEmpty(districtNIK)) {
          idnidCard.setDistrictNIK(districtNIK);
          performAddressValidation(idnidCard);
        }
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
      IDDocumentHelper iddHelper = (IDDocumentHelper) document;
      IDNIDCard idnidCard = (IDNIDCard) iddHelper.getDocument();
      if (!parsedLines.isEmpty()) {
        // On a longer digit run, only its first 16 digits are taken.
        Pattern personalNumberPattern = Pattern.compile("[0-9]{16}");
        for (String line : parsedLines) {
          Matcher matcher = personalNumberPattern.matcher(line);
          if (matcher.find()) {
            String personalNumber = line.substring(matcher.start(), matcher.end());
            iddHelper.setPersonalNumber(personalNumber);
            idnidCard.setPersonalNumber(personalNumber);

            // Resolve province, city/regency and district from the NIK
            splitPersonalNumber(idnidCard);
            // Only the first matching line is used.
            break;
          }
        }
      }
    } catch (Exception e) {
      // Casts, short numbers and service failures all end up here; values set before the failure
      // are kept.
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
