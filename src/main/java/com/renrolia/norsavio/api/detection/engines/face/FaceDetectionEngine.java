/*
 * Base for face engines, holding the state shared with its subclass: view size, orientation, face
 * bounds, frame counters, the face model and the status listener. It loads the OpenCV native
 * library when the class loads and builds the face detector in the constructor. It also supplies
 * helpers the subclass calls during detection and finishing: result validation, feedback building,
 * the crop rect from face bounds and orientation, saving the face JPEG and converting frame bytes
 * to a rotated Mat.
 */
package com.renrolia.norsavio.api.detection.engines.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;

import com.renrolia.norsavio.api.NorsaVioAPI;
import com.renrolia.norsavio.api.detection.engines.StatusListener;
import com.renrolia.norsavio.api.detection.engines.face.detector.NorsaVioFaceDetector;
import com.renrolia.norsavio.api.detection.pojo.face.NorsaVioFaceDetectionFeedbackData;
import com.renrolia.norsavio.api.detection.pojo.face.FaceDetectionResult;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.utils.ImageConverter;
import com.renrolia.norsavio.utils.ImageSaver;
import com.renrolia.norsavio.utils.NoOpImageSaver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Rect;

public abstract class FaceDetectionEngine implements FaceApiEngine {

  static {
    // Must run before any OpenCV class such as Mat or Core is used, which the static initializer
    // ensures.
    System.loadLibrary("opencv_java3");
  }

  private static final Logger logger = LoggerFactory.getLogger(FaceDetectionEngine.class);

  /**
   * Face area bounds, used to compute the crop rect
   */
  private RectF faceBounds;

  /**
   * Screen orientation
   */
  protected int orientation = 0;

  /**
   * Set from the preview size on the first frame or through setViewSize; 0 means unknown.
   */
  int viewHeight, viewWidth;
  private Context context;

  /**
   * To control the amount of pending frames to keep under 1.
   */
  int pendingFrames = 0;

  /**
   * Counts frames whose detection was rejected; it is incremented from the background detection
   * thread.
   */
  int discardedFrames = 0;

  /**
   * To discard the first preview frames before the autofocus is performed
   */
  boolean focusPending = true;

  protected String scanId;

  /**
   * Shared detector; its files path points at the face-detector user data directory.
   */
  NorsaVioFaceDetector faceModel;

  boolean validateAfterDetection;

  StatusListener statusListener;

  protected ImageSaver debugStorage;

  FaceDetectionEngine(Context context) {
    this.context = context;

    faceModel = new NorsaVioFaceDetector();
    faceModel.setFilesPath(NorsaVioAPI.getInstance().getUserDataDirectoryPath("face-detector"));

    // debugStorage stays null outside debug mode, so callers must check isDebugMode before saving,
    // as saveDebugFrame does.
    if (NorsaVioAPI.getInstance().isDebugMode()) {
      debugStorage = new NoOpImageSaver(context, faceModel.getDetector());
    }
  }

  /**
   * Only result code 0 counts as a valid detection.
   */
  boolean isDetectionValid(FaceDetectionResult lastResult) {
    return lastResult.getResultCode() == 0;
  }

  /**
   * A null result yields feedback with no fields set rather than null.
   */
  NorsaVioFaceDetectionFeedbackData buildFeedbackData(FaceDetectionResult lastResult) {
    NorsaVioFaceDetectionFeedbackData faceFeedback = new NorsaVioFaceDetectionFeedbackData();
    if (lastResult != null) {
      faceFeedback.setFaceImage(lastResult.getFaceImage());
      faceFeedback.setFaceWidth(lastResult.getFaceWidth());
      faceFeedback.setFaceHeight(lastResult.getFaceHeight());
      faceFeedback.setFaceX(lastResult.getFaceX());
      faceFeedback.setFaceY(lastResult.getFaceY());
      faceFeedback.setProgress(lastResult.getProgress());
    }
    return faceFeedback;
  }

  public Context getContext() {
    return context;
  }

  public String getScanId() {
    return scanId;
  }

  public void setContext(Context context) {
    this.context = context;
  }

  @Override
  public void setFaceBounds(RectF faceBounds) {
    this.faceBounds = faceBounds;
  }

  @Override
  public void setScanId(String scanId) {
    this.scanId = scanId;
  }

  @Override
  public void setStatusListener(StatusListener statusListener) {
    this.statusListener = statusListener;
  }

  public void setValidateAfterDetection(boolean validateAfterDetection) {
    this.validateAfterDetection = validateAfterDetection;
  }

  public void setViewSize(int width, int height) {
    this.viewWidth = width;
    this.viewHeight = height;
  }

  /**
   * Compute the crop area that should contain the face, following the orientation
   * of the image.
   */
  Rect computeCropRect() {
    Rect result = new Rect();
    // Requires faceBounds to be set first. Each orientation takes different edges of faceBounds as
    // the origin; orientations not listed, such as 45, leave an empty Rect at 0,0. Example at 90:
    // bounds left 10, top 20, right 110, bottom 220 give x 10, y 20, width 100, height 200.
    switch (orientation) {
      case 0:
      case 360:
      case -360:
        result.x = (int) Math.floor(faceBounds.top);
        result.y = (int) Math.floor(faceBounds.right);
        result.width = (int) Math.floor(faceBounds.bottom - faceBounds.top);
        result.height = (int) Math.floor(faceBounds.right - faceBounds.left);
        break;
      case -90:
      case 90:
        result.x = (int) Math.floor(faceBounds.left);
        result.y = (int) Math.floor(faceBounds.top);
        result.width = (int) Math.floor(faceBounds.right - faceBounds.left);
        result.height = (int) Math.floor(faceBounds.bottom - faceBounds.top);
        break;
      case 180:
      case -180:
        result.x = (int) Math.floor(faceBounds.bottom);
        result.y = (int) Math.floor(faceBounds.left);
        result.width = (int) Math.floor(faceBounds.bottom - faceBounds.top);
        result.height = (int) Math.floor(faceBounds.right - faceBounds.left);
        break;
      case 270:
      case -270:
        result.x = (int) Math.floor(faceBounds.right);
        result.y = (int) Math.floor(faceBounds.bottom);
        result.width = (int) Math.floor(faceBounds.right - faceBounds.left);
        result.height = (int) Math.floor(faceBounds.bottom - faceBounds.top);
        break;
    }

    return result;
  }

  /**
   * Always writes scannedData/face.jpg in the app files directory, replacing the previous capture;
   * returns null when the folder can't be created or the write fails.
   */
  Uri saveFaceImage(Bitmap faceImage) {

    File dir = new File(context.getFilesDir().getAbsolutePath() + File.separator + "scannedData");

    if (!dir.exists() && !dir.mkdirs()) {
      logger.debug("failed to create directory");
      return null;
    }

    String imageName = dir.getPath() + File.separator + "face.jpg";
    logger.debug(imageName);

    FileOutputStream faceImgOutStream;
    Uri uri = null;
    try {
      faceImgOutStream = new FileOutputStream(imageName);
      faceImage.compress(Bitmap.CompressFormat.JPEG, 100, faceImgOutStream);
      faceImgOutStream.close();
      uri = Uri.fromFile(new File(imageName));
    } catch (IOException e) {
      e.printStackTrace();
    }
    return uri;
  }

  Mat toMat(byte[] data, int width, int height) {
    Mat convertedFrame = ImageConverter.toMat(data, width, height, 93);
    // Transposing and then flipping about the vertical axis turns the image 90° clockwise; the
    // caller owns the returned Mat and must release it.
    Core.flip(convertedFrame.t(), convertedFrame, 1);
    return convertedFrame;
  }
}
