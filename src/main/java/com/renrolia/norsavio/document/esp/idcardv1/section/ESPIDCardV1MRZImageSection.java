/*
 * Provides the card's MRZ image, cropped from a fixed 970×250 box at (20, 375) of the detected
 * document, under the name given by NorsaVioImageType.MRZ.
 */
package com.renrolia.norsavio.document.esp.idcardv1.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.document.IDDocumentImageSection;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.tools.Rect;

public class ESPIDCardV1MRZImageSection extends IDDocumentImageSection {
    @Override
    public String getFieldName() {
        return NorsaVioImageType.MRZ.toString();
    }

    @Override
    public int getLeft() {
        return 20;
    }

    @Override
    public int getTop() {
        return 375;
    }

    @Override
    public int getWidth() {
        return 970;
    }

    @Override
    public int getHeight() {
        return 250;
    }

    @Override
    public void cropSection(DocumentRawData documentRawData, NorsaVioImageBuilder norsaVioImageBuilder) {
        IDDocumentRawData idDocumentRawData = (IDDocumentRawData) documentRawData;

        NorsaVioImage detectedImage = idDocumentRawData.getDetectedDocumentImage();
        NorsaVioImage mrzImage      = norsaVioImageBuilder.createNorsaVioImage(getFieldName());

        // Reading the image under the MRZ name shows whether one already exists. The crop writes
        // into a second image created under the same name, and no section image is set here.
        OpenCVImage openCVImage = openCVUtils.readImage(mrzImage);

        // Only crop from the detected document when no MRZ image exists yet
        if (openCVImage.empty()) {
            Rect rectangle = new Rect(getLeft(), getTop(), getWidth(), getHeight());
            NorsaVioImage sectionImage = norsaVioImageBuilder.createNorsaVioImage(getFieldName());
            openCVUtils.getCrop().cropImage(detectedImage, sectionImage, rectangle);
        }

        // The native image read above is released on both paths.
        openCVImage.release();
    }
}
