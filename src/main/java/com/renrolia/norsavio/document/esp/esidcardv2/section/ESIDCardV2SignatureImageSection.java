/*
 * Cuts the holder's signature out of the card image at a fixed rectangle: left 353, top 426, width
 * 321, height 211. The crop goes into an image made by the builder under the signature field name.
 * The source is the original upload when it is exactly 1011×637 pixels, and the detected document
 * image otherwise.
 */
package com.renrolia.norsavio.document.esp.esidcardv2.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.document.IDDocumentImageSection;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.tools.Rect;

/**
 * The type Es id card v 2 signature image section.
 */
public class ESIDCardV2SignatureImageSection extends IDDocumentImageSection {

    @Override
    public int getHeight() {
        return 211;
    }

    @Override
    public int getLeft() {
        return 353;
    }

    @Override
    public int getTop() {
        return 426;
    }

    @Override
    public int getWidth() {
        return 321;
    }

    @Override
    public void cropSection(final DocumentRawData rawData,
                            final NorsaVioImageBuilder norsaVioImageBuilder) {

        final IDDocumentRawData raw = (IDDocumentRawData) rawData;
        final NorsaVioImage originalImage = raw.getOriginalImage();
        final OpenCVImage openCVImage = openCVUtils.readImage(originalImage);
        final NorsaVioImage imageToCrop;
        // Exactly 1011×637 is treated as an already-normalised card, so cropping it directly skips
        // the detection step. An empty or differently sized image falls back to the detected
        // document.
        if (!openCVImage.empty() && (openCVImage.width() == 1011 && openCVImage.height() == 637)) {
            imageToCrop = originalImage;
        } else {
            imageToCrop = raw.getDetectedDocumentImage();
        }
        // The OpenCV copy is needed only for the size check, so it is released before cropping.
        openCVImage.release();

        final Rect crop = new Rect(getLeft(), getTop(), getWidth(), getHeight());
        final NorsaVioImage destination = norsaVioImageBuilder.createNorsaVioImage(getFieldName());

        openCVUtils.getCrop().cropImage(imageToCrop, destination, crop);

    }

    @Override
    public String getFieldName() {
        return NorsaVioImageType.SIGNATURE.toString();
    }


}
