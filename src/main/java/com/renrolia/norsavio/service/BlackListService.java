package com.renrolia.norsavio.service;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.dao.BlackListDAO;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.pojos.BlackList;
import com.renrolia.norsavio.tools.StringUtils;

/**
 * Class to manage the black list
 */
public class BlackListService {

    /**
     * The DAO
     */
    private BlackListDAO blackListDAO;

    /**
     * Gets the DAO
     *
     * @return Returns the DAO
     */
    public BlackListDAO getBlackListDAO() {
        return blackListDAO;
    }

    /**
     * Gets the validation from a document against a black list
     *
     * @param document The IDDocument
     * @return Returns the NorsaVioValidationState
     */
    public NorsaVioValidationState getValidationNotSpecimenFromDocument(IDDocument document){
        // The result stays NOT_CHECKED unless there is a full name, a document number or a
        // personal number to compare.
        NorsaVioValidationState result = NorsaVioValidationState.NOT_CHECKED;
        if ((!StringUtils.isEmpty(document.getName()) && !StringUtils.isEmpty(document.getSurname())) || document.getDocumentNumber()!=null || document.getPersonalNumber()!=null) {
            result = NorsaVioValidationState.VALID;
            //Search in black list
            String documentName = null;
            if (document.getName() != null && document.getName().length() > 0 && document.getSurname() != null && document.getSurname().length() > 0) {
                // Spaces are removed and name and surname joined, so "Ana Maria" plus "Lopez"
                // compares as "AnaMariaLopez".
                documentName = (document.getName() + document.getSurname()).replace(" ", "");
            }
            // The first specimen that matches makes the result NOT_VALID. A match is an equal
            // number (personal or document) or a joined name within edit distance 2; for example,
            // "JuanPerez" against "JuanPerex" is distance 1.
            for (BlackList specimen : blackListDAO.getAllSpecimens()) {
                if (specimen.getNumber().equals(document.getPersonalNumber()) || specimen.getNumber().equals(document.getDocumentNumber())) {
                    result = NorsaVioValidationState.NOT_VALID;
                    break;
                } else if (documentName!=null && StringUtils.getLevenshteinDistance(documentName, (specimen.getName() + specimen.getSurname()).replace(" ", "")) <= 2) {
                    result = NorsaVioValidationState.NOT_VALID;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Sets the DAO
     *
     * @param blackListDAO The DAO
     */
    public void setBlackListDAO(BlackListDAO blackListDAO) {
        this.blackListDAO = blackListDAO;
    }


}
