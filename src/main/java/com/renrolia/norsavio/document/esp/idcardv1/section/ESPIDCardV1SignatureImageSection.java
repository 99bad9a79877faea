/*
 * Cuts the signature area out of a card image as a fixed rectangle at x 380, y 300, 600 wide and
 * 190 high, and stores it under the signature image type's name. cropSection picks its source
 * image by size. setOpenCVUtils must be called before cropSection, because openCVUtils is null
 * until then.
 */
package com.renrolia.norsavio.document.esp.idcardv1.section;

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
 * The ESPIDCardV1SignatureImageSection
 * It provides the functionality of finding and recognize the signature image section.
 */
public class ESPIDCardV1SignatureImageSection extends IDDocumentImageSection {

    private OpenCVUtils openCVUtils;

    @Override
    public int getLeft() {
        return 380;
    }

    @Override
    public int getTop() {
        return 300;
    }

    @Override
    public int getWidth() {
        return 600;
    }

    @Override
    public int getHeight() {
        return 190;
    }

    @Override
    public String getFieldName() {
        return NorsaVioImageType.SIGNATURE.toString();
    }

    @Override
    public void cropSection(DocumentRawData documentRawData, NorsaVioImageBuilder norsaVioImageBuilder) {
        IDDocumentRawData idDocumentRawData = (IDDocumentRawData) documentRawData;
        NorsaVioImage originalNorsaVioImage = idDocumentRawData.getOriginalImage();
        OpenCVImage openCVImage = openCVUtils.readImage(originalNorsaVioImage);
        NorsaVioImage originalCropNorsaVioImage;
        // Only an original of exactly 1011 by 637 is cropped directly, and the rectangle fits
        // inside it (380+600=980, 300+190=490); an empty or other-sized original falls back to the
        // detected document image.
        if ((openCVImage.empty()) || (openCVImage.width() != 1011) || (openCVImage.height() != 637)) {
            originalCropNorsaVioImage = idDocumentRawData.getDetectedDocumentImage();
        } else {
            originalCropNorsaVioImage = originalNorsaVioImage;
        }
        // The OpenCV copy is needed only for the size check, so it is released before cropping
        // from the NorsaVioImage.
        openCVImage.release();
        Rect rect = new Rect(getLeft(), getTop(), getWidth(), getHeight());
        NorsaVioImage documentImage = norsaVioImageBuilder.createNorsaVioImage(getFieldName());
        openCVUtils.getCrop().cropImage(originalCropNorsaVioImage, documentImage, rect);
    }

    @Override
    public void setOpenCVUtils(OpenCVUtils openCVUtils) {
        this.openCVUtils = openCVUtils;
    }

}
