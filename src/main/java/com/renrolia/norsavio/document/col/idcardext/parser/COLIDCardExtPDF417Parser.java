/*
 * Turns a PDF417 barcode on a COLIDCardExt section image into document fields. getLines decodes
 * the section image into at most one string. parse walks that string left to right, cutting fields
 * either at the next digit, letter or sign or by fixed widths. It fills both a COLIDCardExtPDF417
 * record and the IDDocumentHelper with MRZ-style values, computed check digits and VALID states.
 */
package com.renrolia.norsavio.document.col.idcardext.parser;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.col.idcardext.COLIDCardExt;
import com.renrolia.norsavio.document.col.idcardext.COLIDCardExtPDF417;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.PDF417Decoder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class COLIDCardExtPDF417Parser extends Parser {

    /**
     * Field widths in characters within the decoded text. The first twelve characters are skipped
     * entirely.
     */
    private static final int FIRST_FIELD_SIZE = 12;
    private static final int THIRD_FIELD_SIZE = 2;
    private static final int DOCUMENT_NUMBER_SIZE = 6;
    private static final int DOB_SIZE = 8;
    private static final int GENDER_SIZE = 1;
    private static final int EXP_DATE_SIZE = 8;
    private static final int DOI_SIZE = 9;
    private static final int NATIONALITY_SIZE = 3;

    static final Logger LOG = LoggerFactory.getLogger(COLIDCardExtPDF417Parser.class);

    /**
     * Weights 7, 3, 1 cycle by character index. Digits count as their value and letters as their
     * offset from 'A'. Other characters add nothing but still advance the index. For '123456' the
     * sum is 7+6+3+28+15+6 = 65, so the digit is 5.
     */
    private static int createControlDigit(String value) {
        int[] weight = {7, 3, 1};
        int sum = 0;
        for (int i = 0; i < value.length(); ++i) {
            int c, charWeight;
            if (Character.isDigit(value.charAt(i))) {
                c = value.charAt(i) - '0';
                charWeight = weight[i % 3];
            } else if (Character.isLetter(value.charAt(i))) {
                c = value.charAt(i) - 'A';
                charWeight = weight[i % 3];
            } else {
                continue;
            }
            sum += c * charWeight;
        }
        return sum % 10;
    }

    /**
     * Expects yyyyMMdd at the start of the input, so '19850312' becomes '12/03/1985'. Input
     * shorter than eight characters throws.
     */
    private String formatDateExtractedFromPDF417(String date) {
        return String.format("%s/%s/%s", date.substring(6, 8), date.substring(4, 6), date.substring(0, 4));
    }

    private PDF417Decoder pdf417Decoder;

    public COLIDCardExtPDF417Parser() {
    }

    @Override
    public List<String>  getLines(DocumentRawData documentRawData) {
        List<String> lines;

        lines = new ArrayList<String>();
        if (pdf417Decoder != null) {
            IDDocumentRawData idDocumentRawData;
            NorsaVioImage sectionImage;
            String decoded;

            idDocumentRawData = (IDDocumentRawData) documentRawData;
            sectionImage = idDocumentRawData.getSectionImage();
            decoded = pdf417Decoder.decode(sectionImage);
            if (decoded != null) {
                lines.add(decoded);
            }
        }
        return lines;
    }

    @Override
    public void parse(List<String> input, IDDocument output) {
        // Only the first line is read. Each step below returns early when its expected digit,
        // letter or sign is missing, and the helper fields set so far are kept.
        if (input.size() > 0) {
            String singleLinePdf417, name;
            COLIDCardExtPDF417 colidCardExtPDF417;
            IDDocumentHelper outputData;
            Matcher m;
            Pattern p;

            singleLinePdf417 = input.get(0);
            outputData = (IDDocumentHelper) output;

            colidCardExtPDF417 = new COLIDCardExtPDF417();
            name = singleLinePdf417.substring(FIRST_FIELD_SIZE);

            p = Pattern.compile("[0-9]");
            m = p.matcher(name);
            if (m.find()) {
                name = singleLinePdf417.substring(FIRST_FIELD_SIZE + m.start());
                // The last two characters before the first digit are dropped. If that digit sits
                // at offset 5 after the skipped prefix, the permission type is offsets 0 to 2.
                colidCardExtPDF417.setPermissionType(singleLinePdf417.substring(FIRST_FIELD_SIZE,FIRST_FIELD_SIZE + m.start() - THIRD_FIELD_SIZE));
            } else {
                return;
            }

            p = Pattern.compile("[A-Za-z]");
            m = p.matcher(name);
            if (m.find()) {
                int nameStart = m.start();

                // The document number is the six characters just before the first letter. In
                // '000123456JUAN' that is '123456', and the name starts at 'JUAN'. A first letter
                // within the first six characters makes this throw.
                String docNumber = name.substring(nameStart - DOCUMENT_NUMBER_SIZE, nameStart);
                colidCardExtPDF417.setDocumentNumber(docNumber);
                outputData.setDocumentNumber(docNumber);
                // The number is padded with three '<' to the MRZ layout. The check digit is
                // computed rather than read, so it is marked VALID by construction.
                outputData.setMrzDocumentNumber(docNumber + "<<<");

                int control = createControlDigit(docNumber);
                outputData.setCheckDocumentNumber(Integer.toString(control));
                outputData.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.VALID);
                outputData.setValidationDocumentNumber(NorsaVioValidationState.VALID);
                name = name.substring(nameStart);
            } else {
                return;
            }

            p = Pattern.compile("[0-9]");
            m = p.matcher(name);
            if (m.find()) {
                int dobStart = m.start();
                // The name is everything up to the next digit. It is kept only on the barcode
                // record and is not copied to the helper.
                colidCardExtPDF417.setName(name.substring(0, dobStart));
                name = name.substring(dobStart);
            } else {
                return;
            }

            String dob = name.substring(0, DOB_SIZE);
            colidCardExtPDF417.setDateOfBirth(formatDateExtractedFromPDF417(dob));
            outputData.setDateOfBirth(formatDateExtractedFromPDF417(dob));
            // The MRZ date drops the century: '19850312' gives '850312' and check digit 7, since
            // 56+15+0+21+3+2 = 97.
            outputData.setCheckDateOfBirth(Integer.toString(createControlDigit(dob.substring(2))));
            outputData.setMrzDob(dob.substring(2));
            outputData.setValidationDateOfBirth(NorsaVioValidationState.VALID);
            outputData.setValidationMRZCheckDateOfBirth(NorsaVioValidationState.VALID);
            name = name.substring(DOB_SIZE);

            colidCardExtPDF417.setGender(name.substring(0, GENDER_SIZE));
            outputData.setGender(name.substring(0, GENDER_SIZE));
            outputData.setValidationGender(NorsaVioValidationState.VALID);
            name = name.substring(GENDER_SIZE);

            // Nine characters are consumed for the issue date, but only the first eight are
            // formatted.
            String doi = name.substring(0, DOI_SIZE);
            colidCardExtPDF417.setDateOfIssuing(formatDateExtractedFromPDF417(doi));
            name = name.substring(DOI_SIZE);

            String doe = name.substring(0, EXP_DATE_SIZE);
            colidCardExtPDF417.setDateOfExpiry(formatDateExtractedFromPDF417(doe));
            outputData.setDateOfExpiry(formatDateExtractedFromPDF417(doe));
            outputData.setCheckDateOfExpiry(Integer.toString(createControlDigit(doe.substring(2))));
            outputData.setMrzDoe(doe.substring(2));
            outputData.setValidationDateOfExpiry(NorsaVioValidationState.VALID);
            outputData.setValidationMRZCheckDateOfExpiry(NorsaVioValidationState.VALID);
            name = name.substring(EXP_DATE_SIZE);

            // The remaining text begins with the blood type, which ends at its '+' or '-',
            // followed by three nationality characters.
            p = Pattern.compile("[+\\-]");
            m = p.matcher(name);

            if (m.find()) {
                colidCardExtPDF417.setBloodType(name.substring(0, m.start() + 1));
                // Fewer than three characters after the sign make this throw.
                String nationality = name.substring(m.start() + 1).substring(0, NATIONALITY_SIZE);
                colidCardExtPDF417.setNationality(nationality);
                outputData.setNationality(nationality);
                outputData.setValidationNationality(NorsaVioValidationState.VALID);

                // The record is attached to the helper, and for a COLIDCardExt document to the
                // document as well, only once every field has been parsed.
                outputData.setIdDocumentPDF417(colidCardExtPDF417);

                if (outputData.getDocument() instanceof COLIDCardExt) {
                    ((COLIDCardExt) outputData.getDocument()).setColidCardExtPDF417(colidCardExtPDF417);
                }
            } else {
                return;
            }

        }
    }

    //-- Getters and setters ----------------------------------------------------------------------------------------

    public void setPdf417Decoder(PDF417Decoder pdf417Decoder) {
        // getLines uses this decoder. Until it is set, or when it decodes nothing, getLines
        // returns an empty list and parse does nothing.
        this.pdf417Decoder = pdf417Decoder;
    }
}
