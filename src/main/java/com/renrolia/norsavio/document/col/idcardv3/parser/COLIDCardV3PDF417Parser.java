package com.renrolia.norsavio.document.col.idcardv3.parser;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.col.idcardv3.COLIDCardV3;
import com.renrolia.norsavio.document.col.idcardv3.COLIDCardV3PDF417;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.PDF417Decoder;
import com.renrolia.norsavio.tools.StringCorrections;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes the card's PDF417 barcode and reads fields at fixed character offsets in the decoded
 * text.
 */
public class COLIDCardV3PDF417Parser extends Parser {
    static final Logger LOG = LoggerFactory.getLogger(COLIDCardV3PDF417Parser.class);
    private PDF417Decoder pdf417Decoder;

    private void fillCOLIDCardV3PDF417(IDDocument document) {
        IDDocumentHelper documentHelper = (IDDocumentHelper) document;
        COLIDCardV3 colIDCardV3 = (COLIDCardV3) documentHelper.getDocument();
        colIDCardV3.setPdf417((COLIDCardV3PDF417) documentHelper.getIdDocumentPDF417());
    }

    /**
     * Method to get the lines from the raw data, in this case, the decoded PDF417 data.
     *
     * @param rawData Raw data of the section.
     * @return The decoded PDF417 data, if any.
     * @see com.renrolia.norsavio.tools.DocumentRawData
     */
    @Override
    public List<String> getLines(DocumentRawData rawData) {
        List<String> result = new ArrayList<>();
        // Without a decoder the list is empty. parse then skips the fields but still links
        // whatever PDF417 data the helper holds.
        if (pdf417Decoder != null) {
            // rawData must be an IDDocumentRawData, or the cast throws.
            NorsaVioImage norsaVioImage = ((IDDocumentRawData) rawData).getSectionImage();
            long ms1 = System.currentTimeMillis();
            String barcode = pdf417Decoder.decode(norsaVioImage);
            long ms2 = System.currentTimeMillis();
            LOG.debug("PDF417 decoder tooks " + (ms2 - ms1) + " ms.");
            if (barcode != null) {
                // The whole decoded text is returned as a single line.
                result.add(barcode);
                LOG.debug("PDF417 decoder result = " + barcode);
            } else
                LOG.debug("PDF417 decoder without result");
        }
        return result;
    }

    /**
     * Method that parses the PDF417 data.
     *
     * @param lines    Received PDF417 data.
     * @param document Final document.
     * @see com.renrolia.norsavio.document.IDDocument
     */
    @Override
    public void parse(List<String> lines, IDDocument document) {
        if (lines.size() > 0 && lines.get(0).length() >= 160) {
            IDDocumentHelper documentHelper = (IDDocumentHelper) document;
            COLIDCardV3PDF417 res = new COLIDCardV3PDF417();
            String pdf417String = lines.get(0);
            // Offsets are end-exclusive. Document number 1..9, personal number 48..57, surnames
            // 58..79 and 81..102, names 104..125 and 127..148, gender 151, birth date 152..159.
            // Text shorter than 160 characters is not parsed.
            String documentNumber = pdf417String.substring(1, 10).trim();
            String personalNumber = pdf417String.substring(48, 58).trim();
            // Personal number is formatted with '.' as grouping separator
            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
            symbols.setGroupingSeparator('.');
            // Non-digits keep the text as read. Leading zeros are lost: "0012345678" becomes
            // "12.345.678".
            try {
                personalNumber = new DecimalFormat("###,###.###", symbols).format(Long.parseLong(personalNumber));
            } catch (NumberFormatException e) {
                LOG.debug("PDF417 personal number is not numeric");
            }
            String surname1 = pdf417String.substring(58, 80).trim();
            String surname2 = pdf417String.substring(81, 103).trim();
            String name1 = pdf417String.substring(104, 126).trim();
            String name2 = pdf417String.substring(127, 149).trim();
            // An empty second name leaves a trailing space.
            String nameX = name1 + " " + name2;
            String gender = pdf417String.substring(151, 152).trim();
            String dateOfBirth = pdf417String.substring(152, 160).trim();
            if (documentNumber != null) {
                documentHelper.setDocumentNumber(documentNumber);
                res.setDocumentNumber(documentNumber);
            }
            if (personalNumber != null)
                res.setPersonalNumber(personalNumber);
            if (surname1 != null)
                res.setFirstSurname(surname1);
            if (surname2 != null)
                res.setSecondSurname(surname2);
            if (nameX != null)
                res.setName(nameX);
            if (gender != null)
                res.setGender(gender);
            if (dateOfBirth != null) {
                String dateOfBirthCorrected = StringCorrections.changeDateFormat(dateOfBirth, "yyyyMMdd", "dd/MM/yyyy");
                res.setDateOfBirth(dateOfBirthCorrected);
            }
            documentHelper.setIdDocumentPDF417(res);
        }
        // Runs even with no lines, copying the helper's existing PDF417 value onto the document.
        // That value must be a COLIDCardV3PDF417, or the cast throws.
        fillCOLIDCardV3PDF417(document);
    }//end parse

    /**
     * Method to set the PDF417 decoder.
     *
     * @param pdf417Decoder PDF417 decoder used to read the PDF417 data.
     */
    public void setPdf417Decoder(PDF417Decoder pdf417Decoder) {
        this.pdf417Decoder = pdf417Decoder;
    }//end setPdf417Decoder
}
