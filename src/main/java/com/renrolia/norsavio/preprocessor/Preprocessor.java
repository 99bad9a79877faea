package com.renrolia.norsavio.preprocessor;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.mobbscandetector.NorsaVioDetectorInterface;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.tools.OpenCVUtils;
import com.renrolia.norsavio.tools.Size;

/**
 * Abstract class to provide common preprocessing methods
 */
public abstract class Preprocessor {

    private static final Logger LOG = LoggerFactory.getLogger(Preprocessor.class);

    protected NorsaVioDetectorInterface norsaVioDetector;
    protected NorsaVioPreprocessorInterface norsaVioPreprocessor;

    protected OpenCVUtils openCVUtils;

    /**
     * Deletes only the preprocessed image.
     *
     * @param documentRawData The IDDocumentRawData.
     */
    protected void deleteOnlyPreprocessedImage(IDDocumentRawData documentRawData) {
        // In debug mode the preprocessed image is kept. Otherwise its memory is released and the
        // reference cleared, so a later call skips it instead of releasing it again.
        if (documentRawData.getPreprocessedImage() != null && !documentRawData.isDebugMode()) {
            documentRawData.getPreprocessedImage().release();
            documentRawData.setPreprocessedImage(null);
        }
    }

    /**
     * Deletes the preprocessed image and others from Document Raw Data
     *
     * @param documentRawData The document raw data.
     */
    protected void deletePreprocessedImage(IDDocumentRawData documentRawData) {
        // Does the same as deleteOnlyPreprocessedImage and also drops the section image.
        if (documentRawData.getPreprocessedImage() != null && !documentRawData.isDebugMode()) {
            documentRawData.getPreprocessedImage().release();
            documentRawData.setPreprocessedImage(null);
        }
        // The section image is released even in debug mode.
        if (documentRawData.getOpenCVSectionImage() != null) {
            documentRawData.getOpenCVSectionImage().release();
            documentRawData.setOpenCVSectionImage(null);
        }
    }

    /**
     * Performs the preprocessing.
     *
     * @param documentRawData The document data.
     * @param preprocessorParameters The preprocessor parameters.
     * @param norsaVioImageBuilder The NorsaVioImageBuilder.
     */
    public abstract void preprocess(DocumentRawData documentRawData, PreprocessorParameters preprocessorParameters, NorsaVioImageBuilder norsaVioImageBuilder);

    /**
     * Resizes a source image.
     *
     * @param srcNorsaVioImage The source image to resize.
     * @param dstNorsaVioImage The result image.
     */
    protected void resize(NorsaVioImage srcNorsaVioImage, NorsaVioImage dstNorsaVioImage) {
        // Requires setOpenCVUtils to have been called. Both intermediate images are released only
        // after the result is written into dstNorsaVioImage.
        OpenCVImage image = openCVUtils.readImage(srcNorsaVioImage);
        OpenCVImage imageResize = openCVUtils.createImage();
        // Doubles both sides, so a 640x480 source becomes 1280x960.
        Size scaleResize = new Size(image.width() * 2, image.height() * 2);
        openCVUtils.resize(image, imageResize, scaleResize);
        openCVUtils.writeImage(dstNorsaVioImage, imageResize);
        image.release();
        imageResize.release();
    }

    /**
     * Sets the NorsaVioDetectorInterface.
     *
     * @param NorsaVioDetector The NorsaVioDetectorInterface.
     */
    public void setNorsaVioDetector(NorsaVioDetectorInterface NorsaVioDetector) {
        this.norsaVioDetector = NorsaVioDetector;
    }

    /**
     * Sets the NorsaVioPreprocessorInterface.
     *
     * @param norsaVioPreprocessor The NorsaVioPreprocessorInterface.
     */
    public void setNorsaVioPreprocessor(NorsaVioPreprocessorInterface norsaVioPreprocessor) {
        this.norsaVioPreprocessor = norsaVioPreprocessor;
    }

    /**
     * Sets the OpenCVUtils.
     *
     * @param openCVUtils The OpenCVUtils.
     */
    public void setOpenCVUtils(OpenCVUtils openCVUtils) {
        this.openCVUtils = openCVUtils;
    }
}
