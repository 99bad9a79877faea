/*
 * Finds the issue and expiry dates of a licence by scanning its lines from the bottom up. The
 * issue date needs a day, month and four-digit year; the expiry date needs only two digits and a
 * four-digit year. Matches are reduced to their digits and formatted by IDCardDateUtils. The issue
 * date is also marked VALID or NOT_VALID, and the scan stops as soon as both dates are found.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.parser.v2;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.IDCardDateUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SLVDrivingLicenseV2DatesParser extends IDDocumentParser {
    static final Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseV2DatesParser.class);

    private String setDateOfExpiry(String dateToFormat) {
        // Two digits, optional hyphens or spaces, then four digits; "12 - 2030" is passed on as
        // "122030".
        Pattern pattern = Pattern.compile("[0-9]{2}[- ]*[0-9]{4}");
        Matcher matcher = pattern.matcher(dateToFormat);

        if (matcher.find()) {
            // The character class removes commas, hyphens, dots, slashes and spaces, leaving only
            // the digits for the formatter.
            return IDCardDateUtils.formatDateFromOnlyNumbers(dateToFormat.substring(matcher.start(), matcher.end()).replaceAll("[,-./ ]", ""));
        } else
            return null;
    }

    private String setDateOfIssuing(String dateToFormat) {
        Pattern pattern = Pattern.compile("[0-9]{2}[-. ]*[0-9]{2}[-. ]*[0-9]{4}");
        Matcher matcher = pattern.matcher(dateToFormat);

        if (matcher.find()) {
            return IDCardDateUtils.formatDateFromOnlyNumbers(dateToFormat.substring(matcher.start(), matcher.end()).replaceAll("[,-./ ]", ""));
        }
        return null;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        try {
            SLVDrivingLicense slvDrivingLicense = ((SLVDrivingLicense) ((IDDocumentHelper) document).getDocument());

            // iterate from the last line upwards
            int i = lines.size() - 1;
            String dateOfIssuing = null, dateOfExpiry = null;

            // Because the scan runs upward, each date comes from the lowest row that matches it.
            while (i >= 0) {
                String line = lines.get(i);

                if (StringUtils.isEmpty(dateOfIssuing)) {
                    dateOfIssuing = setDateOfIssuing(line);

                    if (!StringUtils.isEmpty(dateOfIssuing)) {
                        slvDrivingLicense.setDateOfIssuing(dateOfIssuing);
                        // VALID when IDCardDateUtils.checkIfDatePassed accepts the issue date,
                        // otherwise NOT_VALID.
                        slvDrivingLicense.setValidationDateOfIssuing(IDCardDateUtils.checkIfDatePassed(dateOfIssuing) ?
                                NorsaVioValidationState.VALID : NorsaVioValidationState.NOT_VALID);
                        // Moving on without testing the expiry pattern matters because a full date
                        // such as "01-12-2030" also contains "12-2030"; without this, the same row
                        // would also be taken as the expiry date.
                        i--;
                        continue;
                    }
                }

                if (StringUtils.isEmpty(dateOfExpiry)) {
                    dateOfExpiry = setDateOfExpiry(line);
                    if (!StringUtils.isEmpty(dateOfExpiry)) {
                        slvDrivingLicense.setDateOfExpiry(dateOfExpiry);
                    }
                }

                if (!StringUtils.isEmpty(dateOfIssuing) && !StringUtils.isEmpty(dateOfExpiry)) {
                    break;
                }

                i--;
            }
        } catch (Exception e) {
            LOG.error("Error parsig SLVDrivingLicenseV2DatesSection", e);
        }
    }

}
