/*
 * Defines the region that holds the 13-character OCR code. It supplies three binarization settings
 * and crops the region from a rotated copy of the card image. It counts as complete once the
 * helper holds a 13-character code, the length MEXIDCardCOcrParser extracts.
 */
package com.renrolia.norsavio.document.mex.idcardc.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.tools.Rect;

import java.util.ArrayList;
import java.util.List;

public class MEXIDCardCOcrSection extends IDDocumentTextSection {
    @Override
    protected List<PreprocessorParameters> configurePreprocessor(){
        List<PreprocessorParameters> list = new ArrayList<>();
        PreprocessorParameters preprocessorParameters;

        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameters).method = 's';
        ((BinarizationPreprocessorParameters)preprocessorParameters).windowsSize = 0;
        ((BinarizationPreprocessorParameters)preprocessorParameters).k = 0.3;
        list.add(preprocessorParameters);
        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameters).method = 's';
        ((BinarizationPreprocessorParameters)preprocessorParameters).windowsSize = 0;
        ((BinarizationPreprocessorParameters)preprocessorParameters).k = 0.2;
        list.add(preprocessorParameters);
        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters)preprocessorParameters).method = 's';
        ((BinarizationPreprocessorParameters)preprocessorParameters).windowsSize = 0;
        ((BinarizationPreprocessorParameters)preprocessorParameters).k = 0.1;
        list.add(preprocessorParameters);

        return list;
    }

    /**
     * Crop the section image from the card image
     * @param documentRawData the rawData of the document
     * @param norsaVioImageBuilder builder used to create the section image
     */
    @Override
    public void cropSection(DocumentRawData documentRawData,
            NorsaVioImageBuilder norsaVioImageBuilder)
    {
        // The raw data must be an IDDocumentRawData; any other type throws ClassCastException at
        // this cast.
        IDDocumentRawData rawData = (IDDocumentRawData)documentRawData;
        NorsaVioImage originalImage = rawData.getOriginalImage();
        OpenCVImage cardImage = openCVUtils.readImage(originalImage);
        // Fall back to the detected document image when the original image is empty or not 1011x637 pixels
        if (cardImage.empty() || !(cardImage.width() == 1011 && cardImage.height() == 637)) {
            originalImage = rawData.getDetectedDocumentImage();
            // The first image is released before the variable is reassigned, since otherwise no
            // reference would remain to release it later.
            cardImage.release();
            cardImage = openCVUtils.readImage(originalImage);
        }

        //Get attributes
        Rect rect = new Rect(this.getLeft(), this.getTop(), this.getWidth(), this.getHeight());

        NorsaVioImage sectionImage = norsaVioImageBuilder.createNorsaVioImage(this.getFieldName());

        // Rotation uses the fixed argument 2 for every card.
        OpenCVImage destinationImage = openCVUtils.getRotate().rotateImage(cardImage, 2);
        openCVUtils.getCrop().cropImage(destinationImage, sectionImage, rect);

        // Only the cropped section image is kept on the raw data; both working images are released
        // right after.
        rawData.setSectionImage(sectionImage);

        cardImage.release();
        destinationImage.release();
    }

    @Override
    public boolean isSectionComplete(IDDocumentHelper documentHelper, int minimumMRZCharsRecognised) {
        // The null check comes before the length test; any other length, e.g. 12 characters,
        // leaves the section incomplete.
        return documentHelper.getOcr() != null && documentHelper.getOcr().length() == 13;
    }
}
