/*
 * Locates and crops the machine-readable zone of a document into an image named "mrz". The
 * geometry is fixed by the overridden getters. cropSection runs the detector only while that image
 * is still empty, writes the detector's result, and, when the detector reports a non-zero angle,
 * overwrites the original image with a rotated copy. If the input or original image cannot be
 * read, the problem is logged and cropping stops. The section counts as complete once the helper's
 * MRZ validation is VALID, and setNorsaVioDetector must be called before any detection runs.
 */
package com.renrolia.norsavio.document;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.exception.WrongImageException;
import com.renrolia.norsavio.mobbscandetector.NorsaVioDetectorInterface;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.OpenCVImage;

import java.util.ArrayList;
import java.util.List;

public class IDDocumentMRZSection extends IDDocumentTextSection {
    public static final String MRZ_FIELD_NAME = "mrz";

    static final Logger LOG = LoggerFactory.getLogger(IDDocumentMRZSection.class);

    protected NorsaVioDetectorInterface norsaVioDetector;

    public IDDocumentMRZSection() {
        super();
    }

    public IDDocumentMRZSection(final OCREngine ocrEngine, final Preprocessor preprocessor, final Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }

    /**
     * Releases the native image before throwing, so a failed check holds no buffer; a valid image
     * is returned, and the caller must release it.
     */
    protected OpenCVImage checkImageIsValid(NorsaVioImage path) throws WrongImageException {
        OpenCVImage image = openCVUtils.readImage(path);
        if (!image.isValid()) {
            image.release();
            throw new WrongImageException(path);
        }
        return image;
    }

    @Override
    public List<PreprocessorParameters> configurePreprocessor() {
        List<PreprocessorParameters> results = new ArrayList<>();
        BinarizationPreprocessorParameters parametersP = new BinarizationPreprocessorParameters();
        parametersP.method = 'p';
        parametersP.windowsSize = 30;
        parametersP.k = 0.1;

        results.add(parametersP);
        BinarizationPreprocessorParameters parametersS01 = new BinarizationPreprocessorParameters();
        parametersS01.method = 's';
        parametersS01.windowsSize = 0;
        parametersS01.k = 0.1;

        results.add(parametersS01);
        BinarizationPreprocessorParameters parametersS02 = new BinarizationPreprocessorParameters();
        parametersS02.method = 's';
        parametersS02.windowsSize = 0;
        parametersS02.k = 0.2;

        results.add(parametersS02);
        BinarizationPreprocessorParameters parametersS03 = new BinarizationPreprocessorParameters();
        parametersS03.method = 's';
        parametersS03.windowsSize = 0;
        parametersS03.k = 0.3;

        results.add(parametersS03);
        BinarizationPreprocessorParameters parametersW01 = new BinarizationPreprocessorParameters();
        parametersW01.method = 'w';
        parametersW01.windowsSize = 0;
        parametersW01.k = 0.1;

        results.add(parametersW01);
        BinarizationPreprocessorParameters parametersW02 = new BinarizationPreprocessorParameters();
        parametersW02.method = 'w';
        parametersW02.windowsSize = 0;
        parametersW02.k = 0.2;

        results.add(parametersW02);

        BinarizationPreprocessorParameters parametersW03 = new BinarizationPreprocessorParameters();
        parametersW03.method = 'w';
        parametersW03.windowsSize = 0;
        parametersW03.k = 0.3;

        results.add(parametersW03);

        BinarizationPreprocessorParameters parametersW05 = new BinarizationPreprocessorParameters();
        parametersW05.method = 'w';
        parametersW05.windowsSize = 0;
        parametersW05.k = 0.5;

        results.add(parametersW05);

        return results;
    }

    @Override
    public void cropSection(DocumentRawData documentRawData, NorsaVioImageBuilder norsaVioImageBuilder) {
        IDDocumentRawData idDocumentRawData = (IDDocumentRawData) documentRawData;
        NorsaVioImage inputImage = idDocumentRawData.getDetectedDocumentImage();
        NorsaVioImage rawImage = idDocumentRawData.getOriginalImage();
        // Bounds handed to the detector. With the overridden getters, minX is 10, minY is 380,
        // maxX is 991 and maxY is 637 - 380 - 20 = 237.
        int minX = getLeft();
        int maxX = 991;
        int minY = getTop();
        int maxY = 637 - getTop() - 20;

        NorsaVioImage outputImage = norsaVioImageBuilder.createNorsaVioImage(getFieldName());
        // Recorded before detection, so the raw data points at the mrz image even when detection
        // is skipped or an image check throws.
        idDocumentRawData.setSectionImage(outputImage);
        OpenCVImage inputImageOpenCV = null;
        OpenCVImage rawImageOpenCV = null;
        OpenCVImage outputImageOpenCV = null;

        try {
            // An image that is already filled means the MRZ was cropped earlier, and the detector
            // is skipped.
            outputImageOpenCV = openCVUtils.readImage(outputImage);
            // Only detect the MRZ when it has not been cropped yet
            if (outputImageOpenCV.empty()) {
                inputImageOpenCV = checkImageIsValid(inputImage);
                rawImageOpenCV = checkImageIsValid(rawImage);
                // The detector fills outputImageOpenCV and returns a rotation angle; resourcesPath
                // is passed through to it.
                int angle = norsaVioDetector.detectMRZ(inputImageOpenCV, rawImageOpenCV, outputImageOpenCV, minX, minY, maxX, maxY, idDocumentRawData.getResourcesPath());
                openCVUtils.writeImage(outputImage, outputImageOpenCV);
                // On a non-zero angle the original image file is overwritten with the rotated
                // pixels, so later reads of getOriginalImage see the rotated version.
                if (angle != 0) {
                    OpenCVImage rotated = openCVUtils.getRotate().rotateImage(rawImageOpenCV, angle);
                    openCVUtils.writeImage(rawImage, rotated);
                    rotated.release();
                }
            }
        } catch (WrongImageException ex) {
            // Logged only, not rethrown; the section image keeps whatever it held before.
            LOG.warn("Error when trying to crop MRZ at IDDocumentMRZSection " + ex.getImage().getValue());
        } finally {
            // Releases every native image that was read; a null means that read never happened
            // because an earlier step threw.
            if (inputImageOpenCV != null) {
                inputImageOpenCV.release();
            }
            if (rawImageOpenCV != null) {
                rawImageOpenCV.release();
            }
            if (outputImageOpenCV != null) {
                outputImageOpenCV.release();
            }
        }
    }

    @Override
    public String getFieldName() {
        return MRZ_FIELD_NAME;
    }

    @Override
    public int getHeight() {
        return 255;
    }

    @Override
    public int getLeft() {
        return 10;
    }

    @Override
    public int getTop() {
        return 380;
    }

    @Override
    public int getWidth() {
        return 1000;
    }

    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int stackLevel) {
        // Completion depends only on the helper's MRZ validation state, regardless of stackLevel.
        return helper.getValidationMRZ().equals(NorsaVioValidationState.VALID);
    }

    @Override
    public void setNorsaVioDetector(NorsaVioDetectorInterface norsaVioDetector) {
        this.norsaVioDetector = norsaVioDetector;
    }
}
