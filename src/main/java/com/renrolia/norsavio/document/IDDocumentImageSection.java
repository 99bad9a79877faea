/*
 * Describes a generic rectangular section of a document whose field name and geometry are set from
 * outside. Scanning crops that rectangle out of the detected document image into a new image named
 * after the field. Text lines come only from the attached parser, if there is one, and correction
 * always succeeds.
 */
package com.renrolia.norsavio.document;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Rect;

import java.util.ArrayList;
import java.util.List;

public class IDDocumentImageSection extends IDDocumentSection {
    /**
     * These fields are package-private; the numbers default to 0 and fieldName to null until their
     * setters run.
     */
    String fieldName;
    int top;
    int left;
    int width;
    int height;



    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        return new ArrayList<>();
    }

    /**
     * Crop a section of the image based on the parameters.
     *
     * @param norsaVioImageBuilder Builder of the images.
     */
    @Override
    public void cropSection(DocumentRawData documentRawData, NorsaVioImageBuilder norsaVioImageBuilder) {
        IDDocumentRawData idDocumentRawData = (IDDocumentRawData) documentRawData;

        NorsaVioImage inputImage = idDocumentRawData.getDetectedDocumentImage();
        // The rectangle is built through the getters, so a subclass that overrides them changes
        // the crop region without touching this method.
        Rect rect = new Rect(getLeft(), getTop(), getWidth(), getHeight());
        NorsaVioImage outputImage = norsaVioImageBuilder.createNorsaVioImage(getFieldName());
        openCVUtils.getCrop().cropImage(inputImage, outputImage, rect);
    }

    @Override
    public String getFieldName() {
        return fieldName;
    }

    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public List<String> parse(DocumentRawData documentRawData) {
        // Without a parser this returns null rather than an empty list, so callers must handle
        // null.
        if (getParser() != null) {
            return getParser().getLines(documentRawData);
        }
        return null;
    }

    /**
     * Scan the section by cropping it from the detected document image.
     *
     * @param norsaVioImageBuilder Builder of the images.
     */
    @Override
    public void scan(IDDocument idDocument, DocumentRawData documentRawData, NorsaVioImageBuilder norsaVioImageBuilder) {
        cropSection(documentRawData, norsaVioImageBuilder);
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public boolean correct(IDDocument idDocument, List<String> lines, int iteration) {
        // Always reports success, leaving the parsed lines unchanged.
        return true;
    }
}
