/*
 * Copies a fixed rectangle of the detected document image into the image stored under the MRZ
 * field name, but only when that stored image is still empty. setOpenCVUtils must be called before
 * cropSection, because cropSection dereferences openCVUtils to read, crop and release.
 */
package com.renrolia.norsavio.document.esp.idcardv3.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.document.IDDocumentImageSection;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.tools.OpenCVUtils;
import com.renrolia.norsavio.tools.Rect;

/**
 * Represents the MRZ image section in the DNI document.
 *
 */
public class ESPIDCardV3MRZImageSection extends IDDocumentImageSection {
    /**
     * Stays null until setOpenCVUtils is called.
     */
    private OpenCVUtils openCVUtils;

    /**
     * With top 380 and height 240 the crop spans rows 380 to 620. With left 5 and width 975 it
     * spans columns 5 to 980 of the detected image.
     */
    @Override
    public int getHeight() {
        return 240;
    }

    @Override
    public int getLeft() {
        return 5;
    }

    @Override
    public int getTop() {
        return 380;
    }

    @Override
    public int getWidth() {
        return 975;
    }

    @Override
    public void cropSection(DocumentRawData documentRawData, NorsaVioImageBuilder norsaVioImageBuilder) {
        IDDocumentRawData idDocumentRawData = (IDDocumentRawData) documentRawData;
        NorsaVioImage detectedDocumentImage = idDocumentRawData.getDetectedDocumentImage();
        NorsaVioImage sectionImage = norsaVioImageBuilder.createNorsaVioImage(getFieldName());
        // The image stored under the field name is read first only to test whether it is empty.
        OpenCVImage mrzImageMat = this.openCVUtils.readImage(sectionImage);

        // Only crop when no MRZ image has been stored yet
        if (mrzImageMat.empty()) {
            this.openCVUtils.getCrop().cropImage(
                    detectedDocumentImage,
                    norsaVioImageBuilder.createNorsaVioImage(getFieldName()),
                    new Rect(getLeft(),getTop(),getWidth(), getHeight())
                    );
        }

        // The matrix read above is released on both paths, whether or not a crop was made.
        mrzImageMat.release();
    }

    @Override
    public String getFieldName() {
        // The field name comes from the MRZ image type, so the emptiness test and the crop target
        // address the same stored image.
        return NorsaVioImageType.MRZ.toString();
    }

    @Override
    public void setOpenCVUtils(OpenCVUtils openCVUtils) {
        this.openCVUtils = openCVUtils;
    }
}
