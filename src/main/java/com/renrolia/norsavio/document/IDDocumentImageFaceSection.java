/*
 * Produces the FACE_DOCUMENT image for a document. cropSection reuses a face image that already
 * exists. Otherwise it asks IDDocumentImageFaceCrop to crop one, and if that fails it cuts a
 * rectangle from the detected document image: the configured left/top/width/height, or a
 * proportional default region when that rectangle has zero area. It then records the face image on
 * the raw data and replaces an empty result with a 1×1 image. parse returns null and correct
 * always returns true, so the section yields only an image; setIdDocumentImageFaceCrop must be
 * called before a scan that has no face image yet.
 */
package com.renrolia.norsavio.document;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.IDDocumentImageFaceCrop;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.tools.Rect;

import java.util.ArrayList;
import java.util.List;

public class IDDocumentImageFaceSection extends IDDocumentSection {
    private static final Logger LOG = LoggerFactory.getLogger(IDDocumentImageFaceSection.class);

    private IDDocumentImageFaceCrop idDocumentImageFaceCrop;
    private int left;
    private int top;
    private int width;
    private int height;

    /**
     * Makes sure a face image file always has pixels: an empty one is overwritten with a 1×1
     * single-channel 8-bit image, as the log message says, to avoid NOT-FOUND errors later.
     */
    private void checkFaceDocumentImage(NorsaVioImage faceImage) {
        if (openCVUtils.readImage(faceImage).empty()) {
            LOG.debug("FACE-DOCUMENT image was generated but it is empty (0 pixels)! An one pixel image will be generated to avoid NOT-FOUND errors");
            OpenCVImage blackImage = openCVUtils.createImage(1, 1, "8UC1");
            openCVUtils.writeImage(faceImage, blackImage);
        } else {
            LOG.debug("FACE-DOCUMENT image was generated successfully and it is NOT empty");
        }
    }

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        return new ArrayList<>();
    }

    /**
     * The configured rectangle is used unless its area is 0, for example when width or height was
     * never set. In that case a region proportional to the source is used. For a 1000×600 image
     * that gives x=50, y=120, width=330 and height=372.
     */
    protected void cropFace(NorsaVioImage inputImage, NorsaVioImageBuilder norsaVioImageBuilder) {
        OpenCVImage src = openCVUtils.readImage(inputImage);
        Rect rect = new Rect(getLeft(), getTop(), getWidth(), getHeight());
        if (rect.area() == 0) {
            rect.setX((int) (src.cols() * 0.05));
            rect.setY((int) (src.rows() * 0.2));
            rect.setWidth((int) (src.cols() * 0.33));
            rect.setHeight((int) (src.rows() * 0.62));
        }
        cropFace(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), inputImage, norsaVioImageBuilder);
    }

    /**
     * Courier function for IDDocumentImageFaceSection
     * 1. Second Attempt to crop face (if it does not exist yet)
     * 2. Picking up NorsaVioImageType.FACE_DOCUMENT
     * 3. checking the face image not empty
     *
     * @param documentRawData Document information
     * @param norsaVioImageBuilder Builder of the images
     */
    @Override
    public void cropSection(DocumentRawData documentRawData, NorsaVioImageBuilder norsaVioImageBuilder) {
        IDDocumentRawData idDocumentRawData = (IDDocumentRawData) documentRawData;

        NorsaVioImage inputImage = idDocumentRawData.getDetectedDocumentImage();
        // Looked up once, before any cropping, and this same handle is stored and checked
        // afterwards, whichever crop path ran.
        NorsaVioImage faceImage = norsaVioImageBuilder.getImage(NorsaVioImageType.FACE_DOCUMENT.toString());
        //Second Attempt to crop face (if it does not exist yet)
        if (!faceImage.exists()) {
            idDocumentImageFaceCrop.setNorsaVioImageBuilder(norsaVioImageBuilder);
            boolean isSuccessNewFace = idDocumentImageFaceCrop.cropFaceSection(getFieldName(), idDocumentRawData, idDocumentRawData.getFileSource());
            // The fixed-geometry crop runs only when the crop helper reports failure.
            if(!isSuccessNewFace){
                cropFace(inputImage, norsaVioImageBuilder);
            }
        }
        // Set whether the image was reused or cropped in this call.
        idDocumentRawData.setSectionImage(faceImage);

        checkFaceDocumentImage(faceImage);
    }

    @Override
    public String getFieldName() {
        return NorsaVioImageType.FACE_DOCUMENT.toString();
    }

    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return left;
    }

    @Override
    public List<String> parse(DocumentRawData documentRawData) {
        // No text is read from the face section, so there are no lines to return.
        return null;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public boolean correct(IDDocument idDocument, List<String> lines, int iteration) {
        return true;
    }

    /**
     * Scan face document images on the document.
     *
     * @param norsaVioImageBuilder Builder of the images.
     */
    @Override
    public void scan(IDDocument idDocument, DocumentRawData documentRawData, NorsaVioImageBuilder norsaVioImageBuilder) {
        cropSection(documentRawData, norsaVioImageBuilder);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIdDocumentImageFaceCrop(IDDocumentImageFaceCrop idDocumentImageFaceCrop) {
        this.idDocumentImageFaceCrop = idDocumentImageFaceCrop;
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

    /**
     * Crops into a new image named by getFieldName, which is FACE_DOCUMENT.
     */
    protected void cropFace(int x, int y, int width, int height, NorsaVioImage inputImage, NorsaVioImageBuilder norsaVioImageBuilder) {
        Rect rect = new Rect(x, y, width, height);
        NorsaVioImage outputImage = norsaVioImageBuilder.createNorsaVioImage(getFieldName());
        openCVUtils.getCrop().cropImage(inputImage, outputImage, rect);
    }
}
