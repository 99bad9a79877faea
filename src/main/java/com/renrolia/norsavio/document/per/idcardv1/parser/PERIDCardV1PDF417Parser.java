/*
 * Decodes the barcode on the detected document image and turns its text into a PERIDCardV1PDF417
 * that is attached to both the helper and the wrapped PERIDCardV1. getLines yields at most one
 * line, the raw decoded text. It yields none when no decoder is set or decoding returns null, and
 * parse then does nothing. parse splits the text on runs of two or more whitespace characters. The
 * first field supplies both the document-number digits and the first surname, the second field the
 * second surname and the third the given name. The non-null values are then also copied onto the
 * document's own fields.
 */
package com.renrolia.norsavio.document.per.idcardv1.parser;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.per.idcardv1.PERIDCardV1;
import com.renrolia.norsavio.document.per.idcardv1.PERIDCardV1PDF417;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.PDF417Decoder;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PERIDCardV1PDF417Parser extends Parser {

    static final Logger LOG = LoggerFactory.getLogger(PERIDCardV1PDF417Parser.class);

    /**
     * The decoder is optional. When it is absent, getLines returns an empty list, so parse never
     * builds barcode data.
     */
    private PDF417Decoder pdf417Decoder;

    /**
     * Copies the barcode's values onto the document. Null values leave the document's current
     * value untouched. The surname becomes "first second" when a first surname exists.
     */
    private void fillDocumentFields(IDDocument document, PERIDCardV1PDF417 pdf417) {
        String surname = null;
        if (pdf417.getFirstSurname() != null) {
            document.setFirstSurname(pdf417.getFirstSurname());
        }
        if (pdf417.getSecondSurname() != null) {
            document.setSecondSurname(pdf417.getSecondSurname());
        }
        // A second surname alone never sets the combined surname. Only a first surname does, for
        // example "QUISPE" and "MAMANI" give "QUISPE MAMANI".
        if (pdf417.getFirstSurname() != null) {
            surname = pdf417.getFirstSurname();
            if (pdf417.getSecondSurname() != null) {
                surname = surname + " " + pdf417.getSecondSurname();
            }
        }
        if (surname != null) {
            document.setSurname(surname);
        }
        if (pdf417.getDocumentNumber() != null) {
            document.setDocumentNumber(pdf417.getDocumentNumber());
        }
        if (pdf417.getPersonalNumber() != null) {
            document.setPersonalNumber(pdf417.getPersonalNumber());
        }
    }

    /**
     * This reads back the object that parse just stored on the helper, so it must run after
     * setIdDocumentPDF417. The casts throw ClassCastException when the wrapped document is not a
     * PERIDCardV1 or the stored barcode data is of another type.
     */
    private void fillPERIDCardV1PDF417(IDDocument document) {
        IDDocumentHelper documentHelper = (IDDocumentHelper) document;

        PERIDCardV1 document2 = (PERIDCardV1) documentHelper.getDocument();

        document2.setPdf417((PERIDCardV1PDF417) documentHelper.getIdDocumentPDF417());
    }

    private String parseDocumentNumer(String documentNumerInput) {
        // DNI (document number): digits only, skipping the first two
        String output = null;
        if (documentNumerInput != null) {
            // Every character except digits and '.' is removed before the first two are dropped.
            // For example "AB0012345678QUISPE" becomes "0012345678", then "12345678". With fewer
            // than two remaining characters, substring throws StringIndexOutOfBoundsException.
            documentNumerInput = documentNumerInput.replaceAll("[^\\d.]", "");
            output = documentNumerInput.substring(2);

            // The value becomes null unless StringUtils.isNumber accepts it, which covers any '.'
            // that survives the filter.
            if (!StringUtils.isNumber(output)) {
                output = null;
            }
        }
        return output;
    }

    private String parseFirstSurname(String firstLastnameInput) {
        String output = null;
        if (firstLastnameInput != null) {
            // Only digits are removed and there is no trim afterwards, so "12345678 QUISPE" leaves
            // " QUISPE" with a leading space.
            firstLastnameInput = firstLastnameInput.replaceAll("\\d", "");

            if (!StringUtils.isNumeric(firstLastnameInput)) {
                output = firstLastnameInput;
            }
        }
        return output;
    }

    @Override
    public List<String> getLines(DocumentRawData docRawData) {
        List<String> result = new ArrayList<>();
        if (this.pdf417Decoder != null) {
            NorsaVioImage detectedDocumentImage = ((IDDocumentRawData) docRawData).getDetectedDocumentImage();
            long startPDF417 = System.currentTimeMillis();
            // The decode time is measured around this call alone and logged at debug level.
            String pdf417Info = pdf417Decoder.decode(detectedDocumentImage);
            LOG.debug("PDF417 decoder tooks " + (System.currentTimeMillis() - startPDF417) + " ms.");
            if (pdf417Info != null) {
                result.add(pdf417Info);
                LOG.debug("PDF417 decoder result = " + pdf417Info);
            } else {
                LOG.debug("PDF417 decoder without result");
            }
        }
        return result;
    }

    @Override
    public void parse(final List<String> inputLines, final IDDocument document) {
        if (inputLines.size() > 0) {
            IDDocumentHelper documentHelper = (IDDocumentHelper) document;

            // Only the first line is read; getLines never supplies more than one.
            String pdf417Info = inputLines.get(0);

            // For example "0012345678QUISPE  MAMANI  JUAN" splits into three fields. Text with
            // fewer than three fields makes the index [1] or [2] below throw
            // ArrayIndexOutOfBoundsException.
            String[] pdf417Data = pdf417Info.split("\\s{2,}");

            PERIDCardV1PDF417 pdf417 = new PERIDCardV1PDF417();
            // The same parsed value serves as both the document number and the personal number,
            // matching the MRZ parser's rule.
            String documentNumber = parseDocumentNumer(pdf417Data[0].trim());
            pdf417.setDocumentNumber(documentNumber);
            pdf417.setPersonalNumber(documentNumber);
            pdf417.setFirstSurname(parseFirstSurname(pdf417Data[0].trim()));
            pdf417.setSecondSurname(parseSecondSurname(pdf417Data[1].trim()));
            pdf417.setName(parseName(pdf417Data[2].trim()));

            // The order matters: the helper must hold the barcode data before
            // fillPERIDCardV1PDF417 reads it back.
            documentHelper.setIdDocumentPDF417(pdf417);
            fillPERIDCardV1PDF417(document);
            fillDocumentFields(document, pdf417);
        }
    }

    public void setPdf417Decoder(PDF417Decoder pdf417Decoder) {
        this.pdf417Decoder = pdf417Decoder;
    }

    /**
     * The input is returned unchanged. It is never null here, because the caller has already
     * called trim on it.
     */
    private String parseName(String name) {
        if (name == null) {
            return null;
        } else {
            return name;
        }
    }

    /**
     * As with parseName, the trimmed field is passed through unchanged.
     */
    private String parseSecondSurname(String secondLastnameInput) {
        if (secondLastnameInput == null) {
            return null;
        } else {
            return secondLastnameInput;
        }
    }
}
