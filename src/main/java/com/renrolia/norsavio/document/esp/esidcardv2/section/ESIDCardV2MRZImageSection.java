/*
 * Builds the MRZ crop of the card from the detected document image. The four getters give a fixed
 * rectangle (left 20, top 369, width 971, height 242), which cropSection uses only when the source
 * image is at most 1011 columns wide. Cropping happens only if the image read for this field name
 * is empty. Crops narrower than 1011 columns are then scaled up to that width.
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
import com.renrolia.norsavio.tools.Size;

public class ESIDCardV2MRZImageSection extends IDDocumentImageSection {

    @Override
    public String getFieldName() {
        return NorsaVioImageType.MRZ.toString();
    }

    @Override
    public int getTop() {
        return 369;
    }

    @Override
    public int getLeft() {
        return 20;
    }

    @Override
    public int getHeight() {
        return 242;
    }

    @Override
    public int getWidth() {
        return 971;
    }

    @Override
    public void cropSection(DocumentRawData iDDocumentRawData, NorsaVioImageBuilder norsaVioImageBuilder) {
        IDDocumentRawData rawData = (IDDocumentRawData) iDDocumentRawData;
        NorsaVioImage pictureDocumentToCrop = rawData.getDetectedDocumentImage();

        NorsaVioImage sectionImage = norsaVioImageBuilder.createNorsaVioImage(this.getFieldName());
        OpenCVImage thisOpenCVImage = openCVUtils.readImage(sectionImage);
        OpenCVImage processedImageOpenCVImage = openCVUtils.readImage(pictureDocumentToCrop);
        Rect sectionRect = new Rect(this.getLeft(), this.getTop(), this.getWidth(), this.getHeight());
        // An image that already holds data for this field name is left untouched, and only the
        // releases below run.
        if(thisOpenCVImage.empty()) {
            // Wide images get a crop relative to their size instead of the fixed rectangle
            if (processedImageOpenCVImage.cols() > 1011) {
                // For a 1200x800 source, the rectangle starts at x 0, y 400 and is 1176 wide and
                // 384 high, covering the lower half.
                sectionRect = new Rect(0.0, processedImageOpenCVImage.rows() * 0.5,
                        processedImageOpenCVImage.cols() * 0.98, processedImageOpenCVImage.rows() * 0.48);
            }
            sectionImage = norsaVioImageBuilder.createNorsaVioImage(this.getFieldName());
            openCVUtils.getCrop().cropImage(pictureDocumentToCrop, sectionImage, sectionRect);
            thisOpenCVImage = openCVUtils.readImage(sectionImage);
            // Narrow crops are scaled up to a width of 1011 keeping the aspect ratio
            if (!thisOpenCVImage.empty() && thisOpenCVImage.cols() < 1011) {
                // The height is computed in int arithmetic and truncates; a 971x242 crop becomes
                // 1011x251, since 242*1011/971 is 251.96.
                Size newSize = new Size(1011, thisOpenCVImage.rows() * 1011 / thisOpenCVImage.cols());
                openCVUtils.resize(thisOpenCVImage, thisOpenCVImage, newSize);
                openCVUtils.writeImage(sectionImage, thisOpenCVImage);
            }
        }

        // Both images are released on every path, including when no crop was made.
        thisOpenCVImage.release();
        processedImageOpenCVImage.release();
    }
}
