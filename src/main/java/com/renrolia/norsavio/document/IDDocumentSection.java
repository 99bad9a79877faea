/*
 * Base for one readable region of an ID document, combining an OCR engine, a preprocessor and a
 * parser. scan crops the region, then runs preprocessing, OCR, the subclass's parse and correct,
 * and stops at the first configuration that succeeds. Subclasses supply the crop, the preprocessor
 * configurations, parsing and correction.
 */
package com.renrolia.norsavio.document;

import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.mobbscandetector.NorsaVioDetectorInterface;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.ocr.OCREngineCalamariService;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorNoActionService;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.OpenCVUtils;

import java.util.HashMap;
import java.util.List;

public abstract class IDDocumentSection {
  private Logger LOG = LoggerFactory.getLogger(IDCardService.class);

  private OCREngine OCREngine;
  private Preprocessor preprocessor;
  private Parser parser;

  private boolean sectionComplete = false;
  private boolean googleSection = false;

  protected NorsaVioDetectorInterface norsaVioDetector;
  protected OpenCVUtils openCVUtils;

  public IDDocumentSection() {
  }

  public IDDocumentSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
    setOCREngine(ocrEngine);
    setPreprocessor(preprocessor);
    setParser(parser);
  }

  protected abstract List<PreprocessorParameters> configurePreprocessor();

  public abstract boolean correct(IDDocument document, List<String> text, int preprocessorIndex);

  public abstract void cropSection(DocumentRawData rawData, NorsaVioImageBuilder imageBuilder);

  public abstract String getFieldName();

  public OCREngine getOCREngine() {
    return OCREngine;
  }

  public Parser getParser() {
    return parser;
  }

  public Preprocessor getPreprocessor() {
    return preprocessor;
  }

  /**
   * Calamari sections are identified only by the type of their OCR engine, and scan skips
   * cropSection for them.
   */
  public boolean isCalamariSection() {
    return (OCREngine instanceof OCREngineCalamariService);
  }

  public boolean isGoogleSection() {
    return googleSection;
  }

  public boolean isSectionComplete() {
    return sectionComplete;
  }

  /**
   * Base version never reports completion, so the scan loop below never stops early unless a
   * subclass overrides this.
   */
  public boolean isSectionComplete(IDDocumentHelper helper, int position) {
    return false;
  }

  public abstract List<String> parse(DocumentRawData rawData);

  public void scan(IDDocument document, DocumentRawData originalRawData, NorsaVioImageBuilder imageBuilder)
  {
    OCREngine ocr = getOCREngine();
    Preprocessor preprocessor = getPreprocessor();

    // Time is logged for the crop step only, including when the crop is skipped.
    long startTime = System.currentTimeMillis();
    if (! isCalamariSection()) {
      this.cropSection(originalRawData, imageBuilder);
    }
    LOG.verbose("Crop section tooks " + (System.currentTimeMillis() - startTime) + " ms.");

    List<PreprocessorParameters> preprocessorParams = configurePreprocessor();
    boolean correct = false;
    boolean helperDocument = (document instanceof IDDocumentHelper);

    // Gives each scan a fresh OCR distance map on helper documents, so values from an earlier
    // section or pass are not reused.
    if (helperDocument) {
      ((IDDocumentHelper) document).getDistances().setOcrValue1(new HashMap<String, Integer>());
    }

    // A no-action preprocessor gets exactly one pass with null parameters and index 0, whatever
    // configurePreprocessor returned. Parsing still runs when there is no OCR engine.
    if (preprocessor instanceof PreprocessorNoActionService) {
      if (ocr != null) {
        preprocessor.preprocess(originalRawData, null, imageBuilder);

        if (isCalamariSection()) {
          // Calamari engines also receive this section, since the crop step was skipped for them.
          ocr.scan(originalRawData, document, this, imageBuilder);
        } else {
          ocr.scan(originalRawData, document, imageBuilder);
        }
      }

      List<String> parsed = this.parse(originalRawData);
      this.correct(document, parsed, 0);
      return;
    }


    // Try each preprocessor configuration until the section is complete or its data is parsed correctly.
    for (int i = 0; i < preprocessorParams.size(); i++) {
      // Completion is checked before each pass, so a section already complete on entry runs no
      // pass at all.
      if (helperDocument) {
        boolean complete = this.isSectionComplete((IDDocumentHelper) document, i);

        if (complete) {
          break;
        }
      }

      PreprocessorParameters pre = preprocessorParams.get(i);
      preprocessor.preprocess(originalRawData, pre, imageBuilder);

      if (ocr != null) {

        if (isCalamariSection()) {
          ocr.scan(originalRawData, document, this, imageBuilder);
        } else {
          ocr.scan(originalRawData, document, imageBuilder);
        }
      }
      List<String> parsed = this.parse(originalRawData);
      // correct receives the configuration index i. An empty configuration list means no pass runs
      // and nothing is parsed.
      correct = this.correct(document, parsed, i);

      if (correct) {
        break;
      }
    }


  }

  public void setGoogleSection(boolean googleSection) {
    this.googleSection = googleSection;
  }

  public void setNorsaVioDetector(NorsaVioDetectorInterface norsaVioDetector) {
    this.norsaVioDetector = norsaVioDetector;
  }

  public void setOCREngine(OCREngine OCREngine) {
    this.OCREngine = OCREngine;
  }

  public void setOpenCVUtils(OpenCVUtils openCVUtils) {
    this.openCVUtils = openCVUtils;
  }

  public void setParser(Parser parser) {
    this.parser = parser;
  }

  public void setPreprocessor(Preprocessor preprocessor) {
    this.preprocessor = preprocessor;
  }

  public void setSectionComplete(boolean sectionComplete) {
    this.sectionComplete = sectionComplete;
  }
}
