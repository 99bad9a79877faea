package com.renrolia.norsavio.document.col.idcardv3;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;

/**
 * Document model for the COLIDCardV3 type. The nationality is fixed to "COL" and always reported
 * as valid, whatever the setters later store.
 */
public class COLIDCardV3 extends IDDocument {

    private COLIDCardV3PDF417 pdf417;
    private String department;
    private String city;

    public COLIDCardV3() {
        super();
        // Type, nationality and nationality validation are set here, so a new instance already has
        // these fields filled before any parser runs.
        this.setDocumentType(NorsaVioDocumentType.COLIDCardV3);
        setNationality("COL");
        this.setValidationNationality(NorsaVioValidationState.VALID);
    }

    /**
     * Method to fill the document with the special code data.
     *
     * @param document Document with the defined document type.
     * @return Final document with filler information.
     * @see com.renrolia.norsavio.api.NorsaVioDocumentType
     */
    @Override
    public IDDocument fillDocumentWithSpecialCodeData(final IDDocument document) {
        // Only a helper wrapper carries a parsed inner document. Its PDF417 data is copied onto
        // this instance before the base class merges the rest. The wrapped document must be a
        // COLIDCardV3, or the cast throws ClassCastException.
        if (document instanceof IDDocumentHelper) {
            IDDocumentHelper helper = (IDDocumentHelper) document;
            COLIDCardV3 doc = (COLIDCardV3) getClass().cast(helper.getDocument());
            this.pdf417 = doc.getPdf417();
        }
        return super.fillDocumentWithSpecialCodeData(document);
    }

    /**
     * Method to get the city of a document.
     *
     * @return The document city.
     */
    public String getCity() {
        return city;
    }

    /**
     * Method to get the department of a document.
     *
     * @return The document department.
     */
    public String getDepartment() {
        return department;
    }

    /**
     * Method to get the document PDF417 data.
     *
     * @return The document PDF417 data.
     * @see com.renrolia.norsavio.document.col.idcardv3.COLIDCardV3PDF417
     */
    public COLIDCardV3PDF417 getPdf417() {
        return pdf417;
    }

    /**
     * Method to get the document nationality validation state.
     *
     * @return Always {@link com.renrolia.norsavio.api.NorsaVioValidationState#VALID}.
     */
    @Override
    public NorsaVioValidationState getValidationNationality() {
        return NorsaVioValidationState.VALID;
    }

    /**
     * Method to set the city of a document.
     *
     * @param city The city.
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Method to set the department of a document.
     *
     * @param department The department.
     */
    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * Method to set the document PDF417 data.
     *
     * @param idDocumentPDF417 The Document PDF417 data.
     */
    public void setPdf417(COLIDCardV3PDF417 idDocumentPDF417) {
        this.pdf417 = idDocumentPDF417;
    }

    @Override
    public String getNationality() {
        // Returns the constant, so a value passed to setNationality never changes what callers
        // read here.
        return "COL";
    }

    @Override
    public boolean hasPersonalNumber() {
        // This type always has a personal number; the PDF417 and personal number parsers fill it.
        return true;
    }
}
