/*
 * Cuts the signature out of a card image as a fixed rectangle and stores it as a new image named
 * after the SIGNATURE type. The OpenCV helper must be injected through setOpenCVUtils before
 * cropSection runs, because cropSection both reads and crops through it.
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

public class ESPIDCardV3SignatureImageSection extends IDDocumentImageSection{


    /**
     * Injected by setOpenCVUtils and null until then.
     */
    private OpenCVUtils openCVUtils;

    /**
     * documentData must be an IDDocumentRawData, since it is cast without a check.
     */
    @Override
    public void cropSection(DocumentRawData documentData, NorsaVioImageBuilder builder) {
        IDDocumentRawData documentRawData = (IDDocumentRawData) documentData;
        NorsaVioImage originalImage = documentRawData.getOriginalImage();

        OpenCVImage originalImageCV = this.openCVUtils.readImage(originalImage);
        // The original image is cropped directly only when it already has the card's size;
        // otherwise the detected document image is used
        NorsaVioImage imageToCrop;
        if (originalImageCV.empty() ||
                originalImageCV.width() != 1011
                        || originalImageCV.height() != 637) {
            imageToCrop = documentRawData.getDetectedDocumentImage();
        } else {
            imageToCrop = originalImage;
        }

        // The OpenCV copy was needed only for its size check, so it is released before cropping
        // from the NorsaVioImage.
        originalImageCV.release();

        // The rectangle covers x 410 to 800 and y 480 to 610 (left plus width, top plus height),
        // which lies inside a 1011 by 637 image.
        Rect rect = new Rect(this.getLeft(), this.getTop(), this.getWidth(), this.getHeight());

        NorsaVioImage exemplarImage = builder.createNorsaVioImage(this.getFieldName());
        this.openCVUtils.getCrop().cropImage(imageToCrop, exemplarImage, rect);
    }

    @Override
    public String getFieldName() {
        return NorsaVioImageType.SIGNATURE.toString();
    }

    @Override
    public int getHeight() {
        return 130;
    }

    @Override
    public int getLeft() {
        return 410;
    }

    @Override
    public int getTop() {
        return 480;
    }

    @Override
    public int getWidth() {
        return 390;
    }

    @Override
    public void setOpenCVUtils(OpenCVUtils openCVUtils) {
        this.openCVUtils = openCVUtils;
    }
}
