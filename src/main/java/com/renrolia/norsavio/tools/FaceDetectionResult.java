/*
 * Holds the outcome of a face search: a list of candidate rectangles and an image. Both fields
 * start null and are plain getters and setters with no checks.
 */
package com.renrolia.norsavio.tools;

import java.util.List;

public class FaceDetectionResult {
  private List<Rect> possibleMatches = null;
  private OpenCVImage selectedRotationImage = null;

  public List<Rect> getPossibleMatches() {
    return possibleMatches;
  }
  public OpenCVImage getSelectedRotationImage() {
    return selectedRotationImage;
  }
  public void setPossibleMatches(List<Rect> possibleMatches) {
    this.possibleMatches = possibleMatches;
  }
  public void setSelectedRotationImage(OpenCVImage selectedRotationImage) {
    this.selectedRotationImage = selectedRotationImage;
  }
}
