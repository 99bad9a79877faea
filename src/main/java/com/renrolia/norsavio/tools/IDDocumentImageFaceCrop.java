/*
 * Crops the face region out of a detected ID document image and stores it as the document's face
 * section. The detector, image builder and OpenCV helper are injected through the setters and must
 * be set before either crop method is called. cropFaceSection reads the document image into
 * OpenCV, asks the detector for a face and a rotation, and writes back the rotated document and
 * the face crop. The OpenCV images it allocates are released in finally blocks.
 */
package com.renrolia.norsavio.tools;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.mobbscandetector.NorsaVioDetectorInterface;
import com.renrolia.mobbscandetector.DetectionResult;

public abstract class IDDocumentImageFaceCrop {
  private static final Logger LOG = LoggerFactory.getLogger(IDDocumentImageFaceCrop.class);

  protected OpenCVUtils openCVUtils;
  protected NorsaVioImageBuilder norsaVioImageBuilder;
  protected NorsaVioDetectorInterface norsaVioDetector;

  /**
   * Builds a new image named by idSection and fills it with the faceRect region of the document
   * image; the crop is neither returned nor attached to the raw data here.
   */
  protected void cropFace(String idSection, Rect faceRect, NorsaVioImage detectedDocumentImage) {
    NorsaVioImage faceSectionImage = norsaVioImageBuilder.createNorsaVioImage(idSection);
    openCVUtils.getCrop().cropImage(detectedDocumentImage, faceSectionImage, faceRect);
  }

  /**
   * Returns true only when the detector reports result 0 and no exception occurs. Any exception,
   * including one from an unset helper, is logged and yields false.
   */
  public boolean cropFaceSection(String idSection, IDDocumentRawData idDocumentRawData, int iDNumber) {
    boolean isFaceDetected = false;

    NorsaVioImage detectedDocumentImage = idDocumentRawData.getDetectedDocumentImage();

    OpenCVImage openCVImage = null;
    try {
      NorsaVioImage faceSectionImage = norsaVioImageBuilder.getImage(NorsaVioImageType.FACE_DOCUMENT.toString());
      openCVImage = openCVUtils.readImage(detectedDocumentImage);

      DetectionResult result = norsaVioDetector.detectFaceFromDocument(openCVImage, idDocumentRawData.getResourcesPath(), iDNumber);
      // A non-zero rotation is written back over the detected document image. openCVImage itself
      // stays as it was read, and the face crop below is taken from it.
      if (result.getRotate() != 0) {
        OpenCVImage openCVImageRotated = openCVUtils.getRotate().rotateImage(openCVImage, result.getRotate());
        try {
          openCVUtils.writeImage(detectedDocumentImage, openCVImageRotated);
        } finally {
          openCVImageRotated.release();
        }
      }
      // Result 0 means a face was found. The detector's x, y, width and height then become the
      // crop written into the face image.
      if (result.getResult() == 0) {
        OpenCVImage renroliaRawImage = this.openCVUtils.createImage();
        try {
          this.norsaVioDetector.cropImage(openCVImage, renroliaRawImage,
              result.getFaceXcoordinate(), result.getFaceYcoordinate(), result.getFaceWidth(), result.getFaceHeight());
          openCVUtils.writeImage(faceSectionImage, renroliaRawImage);
        } finally {
          renroliaRawImage.release();
        }
      }

      boolean faceFound = result.getResult() == 0;

      // set NorsaVioImage in section
      idDocumentRawData.setSectionImage(faceSectionImage);
      isFaceDetected = faceFound;
    }catch(Exception e){
      LOG.error("Error generating the FACE_DOCUMENT image in IDDocumentImageCrop");
    } finally {
      // Get rid of all data in openCv to avoid memory leaks
      if (openCVImage != null) {
        openCVImage.release();
      }
    }
    return isFaceDetected;
  }

  public void setNorsaVioDetector(NorsaVioDetectorInterface norsaVioDetector) {
    this.norsaVioDetector = norsaVioDetector;
  }

  public void setNorsaVioImageBuilder(NorsaVioImageBuilder norsaVioImageBuilder) {
    this.norsaVioImageBuilder = norsaVioImageBuilder;
  }

  public void setOpenCVUtils(OpenCVUtils openCVUtils) {
    this.openCVUtils = openCVUtils;
  }
}
