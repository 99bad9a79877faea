package com.renrolia.norsavio.document.esp.esidcardv2.parser;

import com.renrolia.norsavio.document.IDCardsCorrections;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

/**
 * Fills the front gender from single-character lines when the gender is not yet exact.
 */
public class ESIDCardV2GenderParser extends IDDocumentParser {

    /**
     * Document idcard corrections.
     */
    private IDCardsCorrections idCardsCorrections;

    /**
     * Default constructor with idCards corrections.
     *
     * @param idCardsCorrections Document idcard corrections
     */
    public ESIDCardV2GenderParser(IDCardsCorrections idCardsCorrections) {
        this.idCardsCorrections = idCardsCorrections;
    }

    /**
     * Get idcards corrections.
     *
     * @return IDCard corrections
     */
    public IDCardsCorrections getIdCardsCorrections() {
        return idCardsCorrections;
    }

    /**
     * Check if a line is valid.
     *
     * @param line Line to validate
     * @return true if line validates and false otherwise
     */
    @Override
    protected boolean isValidLine(String line) {
        // Only single-character lines can hold a gender.
        if (StringUtils.isEmpty(line) || line.length() != 1) {
            return false;
        }
        return true;
    }

    /**
     * Check if document has a valid gender.
     * If not, it applies corrections to try to find a valid gender.
     * <p>
     * If a valid gender is found, document cell will be updated and
     * the distance will set to zero.
     * Otherwise, gender not updated and distances will hold their value.
     *
     * @param lines Document lines
     * @param espidCard Default document object
     */
    @Override
    public void parse(List<String> lines, IDDocument espidCard) {

        if (lines.isEmpty() || !(espidCard instanceof ESIDCard2)) {
            return;
        }
        ESIDCard2 esidCardV2 = (ESIDCard2) espidCard;
        // A gender distance of zero means the gender is already exact, so the lines are not
        // scanned.
        if (esidCardV2.getFront().getDistances().getDistanceGender() == 0) {
            return;
        }

        for (String line : lines) {
            String gender = getIdCardsCorrections().genderCorrection(line);
            if (gender != null) {
                esidCardV2.getFront().setGender(gender);
                esidCardV2.getFront().getDistances().setGender(gender);
                // An exact match ends the scan with distance 0. A corrected match sets distance 1
                // and scanning continues, so a later line can override it.
                if (line.equalsIgnoreCase(gender)) {
                    esidCardV2.getFront().getDistances().setDistanceGender(0);
                    break;
                } else {
                    esidCardV2.getFront().getDistances().setDistanceGender(1);
                }
            }
        }
    }

    /**
     * @param idCardsCorrections Set document idcard corrections
     */
    public void setIdCardsCorrections(IDCardsCorrections idCardsCorrections) {
        this.idCardsCorrections = idCardsCorrections;
    }
}
