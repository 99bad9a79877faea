/*
 * Reads the card's PDF417 barcode and maps its fields onto the document. getLines decodes the
 * section image into at most one line, and returns an empty list when no decoder is set or
 * decoding yields null. parse splits that line on "||" and fills an SLVIDCardPDF417 from fixed
 * field positions. It then stores this object on the helper, attaches it to the SLVIDCardV1 card,
 * and copies its non-null fields onto the helper.
 */
package com.renrolia.norsavio.document.slv.idcardv1.parser;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardPDF417;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.PDF417Decoder;

import java.util.ArrayList;
import java.util.List;

public class SLVIDCardV1PDF417Parser extends Parser {

    static final Logger LOG = LoggerFactory.getLogger(SLVIDCardV1PDF417Parser.class);


    /**
     * Copies the barcode's non-null values onto the document, so a missing field never clears one
     * already set.
     */
    private void fillDocumentFields(IDDocument iDDocument, SLVIDCardPDF417 slvidCardPDF417){

        if(slvidCardPDF417.getState() != null) {
            ((IDDocumentHelper) iDDocument).setState(slvidCardPDF417.getState());
        }
        if (slvidCardPDF417.getZipCode() != null) {
            ((IDDocumentHelper) iDDocument).setZipCode(slvidCardPDF417.getZipCode());
        }
        if (slvidCardPDF417.getCity() != null) {
            ((IDDocumentHelper) iDDocument).setCity(slvidCardPDF417.getCity());
        }
        if (slvidCardPDF417.getNit() != null) {
            ((IDDocumentHelper) iDDocument).setNit(slvidCardPDF417.getNit());
        }
        if (slvidCardPDF417.getName() != null) {
            ((IDDocumentHelper) iDDocument).setName(slvidCardPDF417.getName());
        }
        if (slvidCardPDF417.getSurname() != null) {
            ((IDDocumentHelper) iDDocument).setSurname(slvidCardPDF417.getSurname());
        }
        if (slvidCardPDF417.getDateOfBirth() != null) {
            ((IDDocumentHelper) iDDocument).setDateOfBirth(slvidCardPDF417.getDateOfBirth());
        }
        if (slvidCardPDF417.getGender() != null) {
            ((IDDocumentHelper) iDDocument).setGender(slvidCardPDF417.getGender());
        }
        if (slvidCardPDF417.getDocumentNumber() != null) {
            ((IDDocumentHelper) iDDocument).setDocumentNumber(slvidCardPDF417.getDocumentNumber());
        }

    }

    /**
     * Reads the barcode object back from the helper, so it must run after setIdDocumentPDF417; it
     * also casts the helper's document to SLVIDCardV1.
     */
    private void fillSLVIDCardV1PDF417(IDDocument iDDocument){
        IDDocumentHelper iDDocumentHelper = (IDDocumentHelper) iDDocument;
        ((SLVIDCardV1)iDDocumentHelper.getDocument()).setPdf417((SLVIDCardPDF417) iDDocumentHelper.getIdDocumentPDF417());
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData){
        List<String> lines = new ArrayList<String>();
        // Without a decoder, the method returns an empty list and parse then does nothing.
        if (pdf417Decoder != null) {
            IDDocumentRawData idDocumentRawData = (IDDocumentRawData) documentRawData;
            NorsaVioImage image = idDocumentRawData.getSectionImage();
            String data = pdf417Decoder.decode(image);
            if (data != null)
                lines.add(data);
        }
        return lines;
    }

    @Override
    public void parse(List<String> lines, IDDocument iDDocument){
        if(lines.size() > 0){
            IDDocumentHelper iDDocumentHelper = (IDDocumentHelper) iDDocument;
            // The pipes are escaped because split takes a regex. Indexes up to 12 are read, so a
            // payload with fewer than 13 fields throws ArrayIndexOutOfBoundsException.
            // String.split also drops trailing empty fields, which lowers that count.
            String[] splitedField = lines.get(0).split("\\|\\|");
            SLVIDCardPDF417 slvidCardPDF417 = new SLVIDCardPDF417();
            slvidCardPDF417.setDocumentNumber(splitedField[0]);
            slvidCardPDF417.setSurname(splitedField[1]);
            slvidCardPDF417.setName(splitedField[2]);
            slvidCardPDF417.setState(splitedField[5]);
            slvidCardPDF417.setCity(splitedField[6]);
            slvidCardPDF417.setGender(splitedField[8]);
            slvidCardPDF417.setDateOfBirth(splitedField[9]);
            // The expiry date stays on the barcode object, because fillDocumentFields does not
            // copy it.
            slvidCardPDF417.setDateOfExpiry(splitedField[10]);
            slvidCardPDF417.setZipCode(splitedField[11]);
            slvidCardPDF417.setNit(splitedField[12]);
            // This store must come before fillSLVIDCardV1PDF417, which reads the object back from
            // the helper.
            iDDocumentHelper.setIdDocumentPDF417(slvidCardPDF417);
            fillSLVIDCardV1PDF417(iDDocument);
            fillDocumentFields(iDDocument, slvidCardPDF417);
        }
    }

    /**
     * Set through setPdf417Decoder; while it is null, getLines decodes nothing.
     */
    private PDF417Decoder pdf417Decoder;

    public void setPdf417Decoder(PDF417Decoder pdf417Decoder) {
        this.pdf417Decoder = pdf417Decoder;
    }
}
