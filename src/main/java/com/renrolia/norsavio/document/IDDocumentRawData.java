/*
 * Holds the state of one ID document scan as it passes between pipeline stages: the original,
 * detected, section, preprocessed, forensic, QR code and backup images, the OCR output, the angle,
 * appearance and focus values, and the flags, URLs and timeouts for the DNN and OCR services.
 * Stages read and replace these fields through plain accessors. Image lifetime is also handled
 * here. initSection frees per-section images unless the section image has a downloadable name, and
 * deleteAllFiles releases the main images.
 */
package com.renrolia.norsavio.document;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.OpenCVImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IDDocumentRawData extends DocumentRawData {
  /**
   * Boxed so that null can stand for "no angle measured"; both constructors leave it null until
   * setAngle is called.
   */
  private Double angle;
  private double appearanceValue;
  private int aux;
  private boolean calamariOCREnabled;
  private NorsaVioImage backupOriginalImage;
  private boolean debugMode;
  private NorsaVioImage detectedDocumentImage;
  private int fileSource;
  private double focusedValue;
  private NorsaVioImage forensicAnalysisImage;
  private String licenseId;
  private boolean norsaVioDNNClassificationEnabled; 
  private int norsaVioDNNClassificationTimeout;
  private String norsaVioDNNClassificationURL;
  private boolean norsaVioDNNDetectionEnabled;
  private int norsaVioDNNDetectionTimeout;
  private String norsaVioDNNDetectionURL;
  private boolean norsaVioDNNVerificationEnabled;
  private int norsaVioDNNVerificationTimeout;
  private String norsaVioDNNVerificationURL;
  private boolean norsaVioDNNWebDetectionEnabled;
  private NorsaVioImage originalImage;
  private OpenCVImage openCVSectionImage;
  private List<String> ocrResult;
  private String ocrResultPath;
  private NorsaVioImage preprocessedImage;
  private NorsaVioImage qrCodeImage;
  private String resourcesPath;
  private boolean scanDocumentOrigin;
  private NorsaVioImage sectionImage;
  private boolean thirdPartyOCREnabled;

  /**
   * Starts with every service flag, debug mode and scan-origin off and all measured values at
   * zero, so a new instance asks for no DNN, third-party or Calamari processing until a setter
   * enables it.
   */
  public IDDocumentRawData() {
    super();

    angle = null;
    appearanceValue = 0;
    focusedValue = 0;
    aux = 0;
    
    debugMode = false; 
    scanDocumentOrigin = false; 
    thirdPartyOCREnabled = false;
    norsaVioDNNWebDetectionEnabled = false;
    norsaVioDNNDetectionEnabled = false;
    norsaVioDNNClassificationEnabled = false;
    norsaVioDNNVerificationEnabled = false;
    calamariOCREnabled = false;
  }

  /**
   * Copies references, not contents, so the copy and the source share the same image objects and
   * OCR result list. Only the fields assigned below are carried over. The license id, debug mode,
   * scan-origin flag, third-party OCR flag and QR code image keep their Java defaults (null or
   * false) because this calls super(), not the no-argument constructor. Superclass state is
   * likewise not taken from copy.
   */
  public IDDocumentRawData(final IDDocumentRawData copy) {
    super();

    originalImage = copy.originalImage;
    detectedDocumentImage = copy.detectedDocumentImage;
    sectionImage = copy.sectionImage;
    openCVSectionImage = copy.openCVSectionImage;
    preprocessedImage = copy.preprocessedImage;
    forensicAnalysisImage = copy.forensicAnalysisImage;
    ocrResult = copy.ocrResult;
    ocrResultPath = copy.ocrResultPath;
    angle = copy.angle;
    appearanceValue = copy.appearanceValue;
    focusedValue = copy.focusedValue;
    aux = copy.aux;
    resourcesPath = copy.resourcesPath;
    fileSource = copy.fileSource;

    norsaVioDNNDetectionEnabled = copy.norsaVioDNNDetectionEnabled;
    norsaVioDNNWebDetectionEnabled = copy.norsaVioDNNWebDetectionEnabled;
    norsaVioDNNClassificationEnabled = copy.norsaVioDNNClassificationEnabled;
    norsaVioDNNVerificationEnabled = copy.norsaVioDNNVerificationEnabled;
    norsaVioDNNDetectionURL = copy.norsaVioDNNDetectionURL;
    norsaVioDNNClassificationURL = copy.norsaVioDNNClassificationURL; 
    norsaVioDNNVerificationURL = copy.norsaVioDNNVerificationURL;
    
    norsaVioDNNDetectionTimeout = copy.norsaVioDNNDetectionTimeout;
    norsaVioDNNClassificationTimeout = copy.norsaVioDNNClassificationTimeout;
    norsaVioDNNVerificationTimeout = copy.norsaVioDNNVerificationTimeout;
    calamariOCREnabled = copy.calamariOCREnabled;
    backupOriginalImage = copy.backupOriginalImage;

  }

  /**
   * Calls release on the section, preprocessed, original, detected and forensic images in that
   * order. Each must be non-null, or a NullPointerException stops the images after it from being
   * released. The QR code, OpenCV section and backup images are not touched here.
   */
  public void deleteAllFiles() {
    this.getSectionImage().release();
    this.getPreprocessedImage().release();
    this.getOriginalImage().release();
    this.getDetectedDocumentImage().release();
    this.getForensicAnalysisImage().release();
  }

  /**
   * A null path or a missing file does nothing, and the boolean returned by File.delete is
   * ignored, so a failed delete is silent.
   */
  public void deleteFile(String pathname) {
    if (pathname != null) {
      File file = new File(pathname);
      if (file.exists()) {
        file.delete();
      }
    }
  }

  /**
   * May return null when no angle has been set.
   */
  public Double getAngle() {
    return angle;
  }

    public double getAppearanceValue() {
        return appearanceValue;
    }

    public int getAux() {
        return aux;
    }

    public NorsaVioImage getBackupOriginalImage() { return backupOriginalImage; }

    public NorsaVioImage getDetectedDocumentImage() {
        return detectedDocumentImage;
    }

    public int getFileSource() {
        return fileSource;
    }

    public double getFocusedValue() {
        return focusedValue;
    }

  public NorsaVioImage getForensicAnalysisImage() {
    return forensicAnalysisImage;
  }

    public String getLicenseId() { return licenseId; }

  public int getNorsaVioDNNClassificationTimeout() { return norsaVioDNNClassificationTimeout; }

  public String getNorsaVioDNNClassificationURL() { return norsaVioDNNClassificationURL; }

  public int getNorsaVioDNNDetectionTimeout() { return norsaVioDNNDetectionTimeout; }

  public String getNorsaVioDNNDetectionURL() { return norsaVioDNNDetectionURL; }

  public int getNorsaVioDNNVerificationTimeout() { return norsaVioDNNVerificationTimeout; }

  public String getNorsaVioDNNVerificationURL() { return norsaVioDNNVerificationURL; }

  public List<String> getOcrResult() {
    return ocrResult;
  }

  public String getOcrResultPath() {
    return ocrResultPath;
  }

  public OpenCVImage getOpenCVSectionImage() {
    return openCVSectionImage;
  }

    public NorsaVioImage getOriginalImage() {
        return originalImage;
    }

    public NorsaVioImage getPreprocessedImage() {
        return preprocessedImage;
    }

    public NorsaVioImage getQrCodeImage() {
        return qrCodeImage;
    }

  public String getResourcesPath() {
    return resourcesPath;
  }

    public NorsaVioImage getSectionImage() {
        return sectionImage;
    }

    /**
     * When the current section image is one of the downloadable types, nothing is freed, so it
     * stays available to callers. Otherwise each per-section image is released and its field
     * cleared. In debug mode the preprocessed image is kept so it can still be inspected. The null
     * checks make repeated calls harmless.
     */
    @Override
    public void initSection() {
        if (!isAvailableForDownload()) {
            if (this.getSectionImage() != null) {
                this.getSectionImage().release();
                this.setSectionImage(null);
            }
            if (this.getPreprocessedImage() != null && ! this.isDebugMode() ) {
                this.getPreprocessedImage().release();
                this.setPreprocessedImage(null);
            }
            if (this.getOpenCVSectionImage() != null) {
                this.getOpenCVSectionImage().release();
                this.setOpenCVSectionImage(null);
            }
        }
    }

  /**
   * Compares the section image's name, case-insensitively, with the toString of nine image types.
   * For example, a section image named with NorsaVioImageType.QRCode.toString() in any letter case
   * returns true. The method returns false when there is no section image or no name matches. The
   * list is rebuilt on every call.
   */
  public boolean isAvailableForDownload() {
    List<NorsaVioImageType> availimagesDownload = new ArrayList<>();
    availimagesDownload.add(NorsaVioImageType.FRONT);
    availimagesDownload.add(NorsaVioImageType.BACK);
    availimagesDownload.add(NorsaVioImageType.MRZ);
    availimagesDownload.add(NorsaVioImageType.FACE_DOCUMENT);
    availimagesDownload.add(NorsaVioImageType.FACE_NOW);
    availimagesDownload.add(NorsaVioImageType.SIGNATURE);
    availimagesDownload.add(NorsaVioImageType.FINGERPRINT);
    availimagesDownload.add(NorsaVioImageType.PDF417);
    availimagesDownload.add(NorsaVioImageType.QRCode);

      for (NorsaVioImageType available: availimagesDownload) {
          if (this.getSectionImage() != null && available.toString()
              .equalsIgnoreCase(this.getSectionImage().getName())) {
              return true;
          }
      }
    return false;
  }

  public boolean isCalamariOCREnabled() { return calamariOCREnabled; }

  /**
   * When true, initSection keeps the preprocessed image instead of releasing it.
   */
  public boolean isDebugMode() { return debugMode; }

  public boolean isNorsaVioDNNClassificationEnabled() {
    return norsaVioDNNClassificationEnabled; 
  }

  public boolean isNorsaVioDNNDetectionEnabled() {
    return norsaVioDNNDetectionEnabled;
  }

  public boolean isNorsaVioDNNVerificationEnabled() {
    return norsaVioDNNVerificationEnabled;
  }

  public boolean isNorsaVioDNNWebDetectionEnabled() {
    return norsaVioDNNWebDetectionEnabled;
  }

  public boolean isScanDocumentOrigin() { return scanDocumentOrigin; }

  public boolean isThirdPartyOCREnabled() {
    return thirdPartyOCREnabled;
  }

  public void setAngle(Double angle) {
    this.angle = angle;
  }

    public void setAppearanceValue(double appearance) {
        this.appearanceValue = appearance;
    }

  public void setAux(int aux) {
    this.aux = aux;
  }

  public void setBackupOriginalImage(NorsaVioImage backupOriginalImage) {
    this.backupOriginalImage = backupOriginalImage;
  }

  public void setCalamariOCREnabled(boolean calamariOCREnabled) {
    this.calamariOCREnabled = calamariOCREnabled;
  }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

  public void setDetectedDocumentImage(NorsaVioImage detectedDocumentImage) {
    this.detectedDocumentImage = detectedDocumentImage;
  }

  public void setFileSource(int fs) {
    this.fileSource = fs;
  }

  public void setFocusedValue(double focused) {
    this.focusedValue = focused;
  }

  public void setForensicAnalysisImage(NorsaVioImage forensicAnalysisImage) {
    this.forensicAnalysisImage = forensicAnalysisImage;
  }

  public void setLicenseId(String licenseId) { this.licenseId = licenseId; }

  public void setNorsaVioDNNClassificationEnabled(boolean enabled) {
    this.norsaVioDNNClassificationEnabled = enabled;
  }

  public void setNorsaVioDNNClassificationTimeout(int timeout) {
    this.norsaVioDNNClassificationTimeout = timeout;
  }

  public void setNorsaVioDNNClassificationURL(String url) {
    this.norsaVioDNNClassificationURL = url;
  }

  public void setNorsaVioDNNDetectionEnabled(boolean enabled) {
    this.norsaVioDNNDetectionEnabled = enabled;
  }

  public void setNorsaVioDNNDetectionTimeout(int timeout) {
    this.norsaVioDNNDetectionTimeout = timeout;
  }

  public void setNorsaVioDNNDetectionURL(String url) {
    this.norsaVioDNNDetectionURL = url;
  }

  public void setNorsaVioDNNVerificationEnabled(boolean enabled) {
    this.norsaVioDNNVerificationEnabled = enabled;
  }

  public void setNorsaVioDNNVerificationTimeout(int timeout) {
    this.norsaVioDNNVerificationTimeout = timeout;
  }

  public void setNorsaVioDNNVerificationURL(String url) {
    this.norsaVioDNNVerificationURL = url;
  }

  public void setNorsaVioDNNWebDetectionEnabled(boolean enabled) {
    this.norsaVioDNNWebDetectionEnabled = enabled;
  }

  public void setOcrResult(List<String> ocrResult) {
    this.ocrResult = ocrResult;
  }

  public void setOcrResultPath(String ocrResultPath) {
    this.ocrResultPath = ocrResultPath;
  }

  public void setOpenCVSectionImage(OpenCVImage openCVSectionImage) {
    this.openCVSectionImage = openCVSectionImage;
  }

  public void setOriginalImage(NorsaVioImage originalImage) {
    this.originalImage = originalImage;
  }

  public void setPreprocessedImage(NorsaVioImage preprocessedImage) {
    this.preprocessedImage = preprocessedImage;
  }

  /**
   * Set by the QR code section after it crops its region from the detected document image.
   */
  public void setQrCodeImage(NorsaVioImage qrCodeImage) { this.qrCodeImage = qrCodeImage; }

  public void setResourcesPath(String resourcesPath) {
    this.resourcesPath = resourcesPath;
  }

  public void setScanDocumentOrigin(boolean scanDocumentOrigin) {
    this.scanDocumentOrigin = scanDocumentOrigin;
  }

  /**
   * The name of the image set here decides whether initSection frees the per-section images,
   * through isAvailableForDownload.
   */
  public void setSectionImage(NorsaVioImage sectionImage) {
    this.sectionImage = sectionImage;
  }

  public void setThirdPartyOCREnabled(boolean thirdPartyOCREnabled) {
    this.thirdPartyOCREnabled = thirdPartyOCREnabled;
  }
}
