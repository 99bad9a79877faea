/*
 * Handles the MRZ section of an ID document. cropSection scales the original image and stores it
 * as the section image, configurePreprocessor gives one binarization set, and parse turns raw data
 * into lines through the parser. correct feeds those lines back into the parser to fill the
 * document, then judges the result. isSectionComplete decides completion from the MRZ validation
 * state alone. Each correct call, failed or not, adds its elapsed time to the shared Timer.
 */
package com.renrolia.norsavio.document.iddocumentmrz.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.IDDocumentSection;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.tools.Size;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.Timer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Class implementation for get MRZ section.
 */
public class IDDocumentMRZMRZSection extends IDDocumentSection {

    static final Logger LOG = LoggerFactory.getLogger(IDDocumentMRZMRZSection.class);

    /**
     * Public and not final, so any code can change these limits for every instance; their product,
     * 3500 * 2500 = 8,750,000 pixels, is the area cap in cropSection.
     */
    public static int MAX_LIMIT_HEIGHT = 2500;
    public static int MAX_LIMIT_WIDTH = 3500;

    /**
     * An image dimension equal to these values is kept as is in cropSection; any other value is
     * doubled.
     */
    public static int STANDARD_MRZ_HEIGHT = 255;
    public static int STANDARD_MRZ_WIDTH = 1000;

    @Override
    public String getFieldName() {
        return "mrz";
    }

    @Override
    public List<PreprocessorParameters> configurePreprocessor() {
        ArrayList<PreprocessorParameters> preprocessorsParameters = new ArrayList<PreprocessorParameters>();
        BinarizationPreprocessorParameters b = new BinarizationPreprocessorParameters();
        b.method = 's';
        b.windowsSize = 0;
        b.k = 0.3;
        preprocessorsParameters.add(b);
        return preprocessorsParameters;
    }

    @Override
    public List<String> parse(DocumentRawData documentRawData) {
        return this.getParser().getLines(documentRawData);
    }

    @Override
    public boolean correct(IDDocument document, List<String> lines, int numResults) {
        long init = System.currentTimeMillis();
        boolean correct = false;
        // Null or empty lines skip parsing and return false, but the elapsed time is still
        // recorded.
        if((lines != null) && (lines.size() > 0)) {
            try {
                Parser parser = this.getParser();
                parser.parse(lines, document);
                // The document must also be an IDDocumentHelper; if it is not, the
                // ClassCastException is caught below and the result stays false.
                IDDocumentHelper idDocumentHelper = (IDDocumentHelper)document;
                // A valid MRZ alone is not enough: name and surname must both be non-empty after
                // parsing.
                correct = (idDocumentHelper.isMRZValid() && !StringUtils.isEmpty(idDocumentHelper.getName()) && !StringUtils.isEmpty(idDocumentHelper.getSurname()));
            } catch (Exception ex) {
                // Any exception from parsing is logged as a warning and swallowed, leaving correct
                // false.
                LOG.warn("Unexpected error on Passport MRZ section = " + ex.getMessage());
            }
        }
        long end = System.currentTimeMillis();
        // Each call is recorded under a new random UUID string, together with its elapsed
        // milliseconds.
        Timer.getInstance().addTimeCorrectionMRZ(UUID.randomUUID().toString(), (end - init));
        return correct;
    }

    @Override
    public boolean isSectionComplete(IDDocumentHelper document, int numResults) {
        // It is enough for either the helper's own MRZ state or the state of the object from
        // getDocument to be VALID; equals is called on the getter results, so a null state throws.
        return document.getValidationMRZ().equals(NorsaVioValidationState.VALID)
                || document.getDocument().getValidationMRZ().equals(NorsaVioValidationState.VALID);
    }

    @Override
    public void cropSection(DocumentRawData documentRawData, NorsaVioImageBuilder norsaVioImageBuilder) {
        IDDocumentRawData inputImageMAME = (IDDocumentRawData)documentRawData;

        NorsaVioImage norsaVioImage = inputImageMAME.getOriginalImage();
        OpenCVImage mrz = this.openCVUtils.readImage(norsaVioImage);
        OpenCVImage resizeImage = this.openCVUtils.createImage();
        // Example: an 800x200 original doubles to 1600x400 = 640,000 pixels, under the cap, so
        // that is the target; a 1000x255 original stays 1000x255.
        int cols = mrz.width() != STANDARD_MRZ_WIDTH ? (mrz.width()*2) : mrz.width();
        int rows = mrz.height() != STANDARD_MRZ_HEIGHT ? (mrz.height()*2) : mrz.height();
        Size sz;
        if ((rows * cols) < (MAX_LIMIT_WIDTH * MAX_LIMIT_HEIGHT)) {
            sz = new Size(cols, rows);
        } else {
            LOG.debug("Document area is higher than max area");
            //resize
            boolean horizontalDocument = mrz.width() > mrz.height();
            if (horizontalDocument) {
                rows = (mrz.height() * MAX_LIMIT_WIDTH) / mrz.width();
                cols = MAX_LIMIT_WIDTH;
                sz = new Size(cols, rows);
                LOG.debug("Document is horizontal. New document size is: width = " + cols + " and height = " + rows);
            } else {
                // Square and taller images land here: 1500x2000 becomes 1500*2500/2000 = 1875 wide
                // and 2500 high, with integer division truncating any fraction.
                cols = (mrz.width() * MAX_LIMIT_HEIGHT) / mrz.height();
                rows = MAX_LIMIT_HEIGHT;
                sz = new Size(cols, rows);
                LOG.debug("Document is vertical. New document size is: width = " + cols + " and height = " + rows);
            }

        }
        this.openCVUtils.resize(mrz, resizeImage, sz);
        // The resized pixels go into the same NorsaVioImage returned by getOriginalImage, and that
        // object then also becomes the section image.
        this.openCVUtils.writeImage(norsaVioImage, resizeImage);

        inputImageMAME.setSectionImage(norsaVioImage);
    }

    /**
     * Constructor.
     * @param ocrEngine OCR engine.
     * @param preprocessor Preprocessor.
     * @param parser Parser.
     */
    public IDDocumentMRZMRZSection(OCREngine ocrEngine, Preprocessor preprocessor,
                                        Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }

    public IDDocumentMRZMRZSection() {
    }
}
