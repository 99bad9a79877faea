package com.renrolia.norsavio.document.pan.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.pan.PANIDCard;
import com.renrolia.norsavio.document.pan.PANIDCardQRCode;
import com.renrolia.norsavio.parser.QRCodeParser;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class PANIDCardQRCodeParser extends QRCodeParser {

    static final Logger LOG = LoggerFactory.getLogger(PANIDCardQRCodeParser.class);
    /**
     * Positions count the '|'-separated fields after empty ones are removed. Index 7 is never
     * read.
     */
    private int INDEX_DOCUMENT_NUMBER = 0, INDEX_NAME = 1, INDEX_SURNAME = 2, INDEX_GENDER = 3, INDEX_PLACE_OF_BIRTH = 4,
            INDEX_DATE_OF_BIRTH = 5, INDEX_NATIONALITY = 6, INDEX_DATE_OF_ISSUING = 8, INDEX_DATE_OF_EXPIRY = 9,
            INDEX_PERSONAL_NUMBER = 10;


    /**
     * Method that concatenates all the read lines of the QRCode in one.
     * @param splittedFields The list of lines read from the QRCode.
     * @return A unique String that contains all the fields of the QRCode.
     */
    private String getAllInOneLine(List<String> splittedFields) {
        StringBuilder result = new StringBuilder();

        for (String field : splittedFields) {
            // Lines are joined with no separator, so a field broken across two lines reads as one.
            result.append(field);
        }

        return result.toString();
    }

    /**
     * Method that removes the empty parts of an already split QRCode line and trims and upper-cases the rest.
     * @param qrCodeLine The fields of the QRCode line to process.
     * @return A list of the remaining fields without any empty part.
     */
    private List<String> removeEmptyFields(String[] qrCodeLine) {
        List<String> result = new ArrayList<>();

        for (String field : qrCodeLine) {
            // Drops "" and any field made only of whitespace.
            if (!field.trim().isEmpty()) {
                result.add(field.trim().toUpperCase());
            }
        }

        return result;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        try {
            if (!lines.isEmpty()) {
                String qrCodeLine = getAllInOneLine(lines);
                List<String> fields = removeEmptyFields(qrCodeLine.split("\\|"));

                // With fewer than 11 fields, a get() throws. The exception is logged and no QR
                // object is attached to the card.
                if (!fields.isEmpty()) {
                    IDDocumentHelper helper = (IDDocumentHelper) document;
                    PANIDCardQRCode panidCardQRCode = new PANIDCardQRCode();
                    panidCardQRCode.setDocumentNumber(fields.get(INDEX_DOCUMENT_NUMBER));
                    panidCardQRCode.setName(fields.get(INDEX_NAME));
                    panidCardQRCode.setSurname(fields.get(INDEX_SURNAME));
                    panidCardQRCode.setGender(fields.get(INDEX_GENDER));
                    panidCardQRCode.setPlaceOfBirth(fields.get(INDEX_PLACE_OF_BIRTH));
                    panidCardQRCode.setDateOfBirth(fields.get(INDEX_DATE_OF_BIRTH));
                    panidCardQRCode.setNationality(fields.get(INDEX_NATIONALITY));
                    panidCardQRCode.setDateOfIssuing(fields.get(INDEX_DATE_OF_ISSUING));
                    panidCardQRCode.setDateOfExpiry(fields.get(INDEX_DATE_OF_EXPIRY));
                    panidCardQRCode.setPersonalNumber(fields.get(INDEX_PERSONAL_NUMBER));
                    ((PANIDCard) helper.getDocument()).setPanidCardQRCode(panidCardQRCode);
                }
            }
        } catch (Exception e) {
            LOG.error("Error parsing Panamanian QR code information: " + e.getMessage());
        }
    }
}
