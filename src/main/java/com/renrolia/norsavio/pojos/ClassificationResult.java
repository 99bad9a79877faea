package com.renrolia.norsavio.pojos;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;

/**
 * Outcome of classifying a document. Until the setters run, the score is 0.0 and the type and side
 * are null.
 */
public class ClassificationResult {

    /**
     * Score of the document classification.
     */
    private double classificationScore;

    /**
     * Document type returned by the classification process.
     */
    private NorsaVioDocumentType documenType;

    /**
     * Document side returned by the classification process.
     */
    private NorsaVioDocumentSide documentSide;

    /**
     * Gets classification score.
     *
     * @return the classification score
     */
    public double getClassificationScore() {
        return classificationScore;
    }

    /**
     * Gets document type.
     *
     * @return the document type
     */
    public NorsaVioDocumentType getDocumenType() {
        // These accessors keep the field spelling "documenType". Renaming them changes the
        // JavaBeans property name that callers and mappers use.
        return documenType;
    }

    /**
     * Gets document side.
     *
     * @return the document side
     */
    public NorsaVioDocumentSide getDocumentSide() {
        return documentSide;
    }

    /**
     * Sets classification score.
     *
     * @param classificationScore the classification score
     */
    public void setClassificationScore(double classificationScore) {
        this.classificationScore = classificationScore;
    }

    /**
     * Sets document type.
     *
     * @param documenType the documen type
     */
    public void setDocumenType(NorsaVioDocumentType documenType) {
        this.documenType = documenType;
    }

    /**
     * Sets document side.
     *
     * @param documentSide the document side
     */
    public void setDocumentSide(NorsaVioDocumentSide documentSide) {
        this.documentSide = documentSide;
    }
}
