/*
 * Picks the image used as the MRZ section of an ID document and supplies the binarization settings
 * for reading it. cropSection checks whether the detected document image already has this
 * section's exact width and height. If it does, the image is copied into a new image named after
 * the field, deskewed with the detector and stored as the section image; otherwise the inherited
 * cropping runs instead. configurePreprocessor does not depend on cropping and only returns
 * parameter sets for the preprocessor. Every OpenCV image read or created during cropping is
 * released before the method returns.
 */
package com.renrolia.norsavio.document.iddocumentmrz.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.document.IDDocumentMRZSection;
import com.renrolia.norsavio.document.IDDocumentRawData;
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

public class IDDocumentMRZAsyncSection extends IDDocumentMRZSection {

    static final Logger LOG = LoggerFactory.getLogger(IDDocumentMRZAsyncSection.class);

    @Override
    public List<PreprocessorParameters> configurePreprocessor() {
        // Builds fourteen fresh parameter objects on every call and returns them in the order they
        // are added, so reordering the add calls reorders the list and callers can change the
        // returned objects without affecting later calls.
        ArrayList<PreprocessorParameters> preprocessorsParameters = new ArrayList<PreprocessorParameters>();
        BinarizationPreprocessorParameters b0 = new BinarizationPreprocessorParameters();
        b0.method = 'p';
        b0.windowsSize = 30;
        b0.k = 0.1;
        preprocessorsParameters.add(b0);
        BinarizationPreprocessorParameters b = new BinarizationPreprocessorParameters();
        b.method = 's';
        // Entries with windowsSize 0 differ only in method letter and k; the three 's' entries
        // step k by 0.1, from 0.1 to 0.3.
        b.windowsSize = 0;
        b.k = 0.1;
        preprocessorsParameters.add(b);
        BinarizationPreprocessorParameters b2 = new BinarizationPreprocessorParameters();
        b2.method = 's';
        b2.windowsSize = 0;
        b2.k = 0.2;
        preprocessorsParameters.add(b2);
        BinarizationPreprocessorParameters b3 = new BinarizationPreprocessorParameters();
        b3.method = 's';
        b3.windowsSize = 0;
        b3.k = 0.3;
        preprocessorsParameters.add(b3);
        BinarizationPreprocessorParameters b4 = new BinarizationPreprocessorParameters();
        b4.method = 'w';
        b4.windowsSize = 0;
        b4.k = 0.1;
        preprocessorsParameters.add(b4);
        BinarizationPreprocessorParameters b5 = new BinarizationPreprocessorParameters();
        b5.method = 'w';
        b5.windowsSize = 0;
        b5.k = 0.2;
        preprocessorsParameters.add(b5);
        BinarizationPreprocessorParameters b6 = new BinarizationPreprocessorParameters();
        b6.method = 'w';
        b6.windowsSize = 0;
        b6.k = 0.3;
        preprocessorsParameters.add(b6);
        BinarizationPreprocessorParameters b7 = new BinarizationPreprocessorParameters();
        b7.method = 'w';
        b7.windowsSize = 0;
        b7.k = 0.5;
        preprocessorsParameters.add(b7);
        BinarizationPreprocessorParameters b8 = new BinarizationPreprocessorParameters();
        b8.method = 's';
        b8.windowsSize = 80;
        b8.k = 1d;
        preprocessorsParameters.add(b8);
        BinarizationPreprocessorParameters b9 = new BinarizationPreprocessorParameters();
        b9.method = 's';
        b9.windowsSize = 80;
        b9.k = 1.5d;
        preprocessorsParameters.add(b9);
        BinarizationPreprocessorParameters b10 = new BinarizationPreprocessorParameters();
        b10.method = 's';
        b10.windowsSize = 80;
        b10.k = 1.75d;
        preprocessorsParameters.add(b10);
        BinarizationPreprocessorParameters b11 = new BinarizationPreprocessorParameters();
        b11.method = 'w';
        b11.windowsSize = 80;
        b11.k = 1d;
        preprocessorsParameters.add(b11);
        BinarizationPreprocessorParameters b12 = new BinarizationPreprocessorParameters();
        b12.method = 'w';
        b12.windowsSize = 80;
        b12.k = 2d;
        preprocessorsParameters.add(b12);
        BinarizationPreprocessorParameters b13 = new BinarizationPreprocessorParameters();
        b13.method = 'n';
        b13.windowsSize = 120;
        b13.k = -1d;
        // The last entry is the only one with a negative k and has the largest window, 120.
        preprocessorsParameters.add(b13);
        return preprocessorsParameters;
    }

    @Override
    public void cropSection(DocumentRawData documentRawData, NorsaVioImageBuilder norsaVioImageBuilder) {
        // The cast requires the caller to pass an IDDocumentRawData; any other DocumentRawData
        // fails here with a ClassCastException.
        IDDocumentRawData inputImageMAME = (IDDocumentRawData)documentRawData;
        NorsaVioImage document = inputImageMAME.getDetectedDocumentImage();
        OpenCVImage documentImg = this.openCVUtils.readImage(document);
        // The detected image is used directly when it already has the section size
        boolean asyncUsed = false;
        // An empty read skips the size test, so asyncUsed stays false and the inherited crop runs.
        if (!documentImg.empty()) {
            // rows is compared with getHeight and cols with getWidth, and both must match exactly;
            // an image one pixel off in either dimension goes to the inherited crop.
            if (documentImg.rows() == this.getHeight() && documentImg.cols() == this.getWidth()) {
                asyncUsed = true;
            }
        }

        if (asyncUsed) {
            NorsaVioImage norsaVioImage = norsaVioImageBuilder.createNorsaVioImage(this.getFieldName());
            // The detected pixels are written into a new image named by getFieldName and read
            // back, so deskewing works on that copy and not on the documentImg object.
            this.openCVUtils.writeImage(norsaVioImage, documentImg);
            OpenCVImage section = this.openCVUtils.readImage(norsaVioImage);
            OpenCVImage skewed = this.openCVUtils.createImage();
            this.norsaVioDetector.skewMRZ(skewed, section);
            // If skewMRZ leaves its output empty, the undeskewed copy written above remains the
            // section image.
            if (!skewed.empty()) {
                this.openCVUtils.writeImage(norsaVioImage, skewed);
            }

            inputImageMAME.setSectionImage(norsaVioImage);
            // Only the local OpenCV images are released; the NorsaVioImage passed to
            // setSectionImage stays in use.
            skewed.release();
            section.release();
        } else {
            super.cropSection(documentRawData, norsaVioImageBuilder);
        }

        // Released on both branches, after super.cropSection has returned in the fallback case.
        documentImg.release();
    }

    /**
     * Passes the engine, preprocessor and parser to the inherited section; the no-argument
     * constructor below only makes the implicit super() call.
     */
    public IDDocumentMRZAsyncSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }

    public IDDocumentMRZAsyncSection() {
    }
}
