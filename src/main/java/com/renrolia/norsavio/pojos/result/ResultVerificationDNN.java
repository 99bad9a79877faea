/*
 * Carries the scores and result code from a verification step. There are fourteen float scores,
 * each for one check such as photocopy, screen photo, corners, fonts, stamps or anomaly, plus an
 * overall score. There is also a result code and its description. The constructor sets every float
 * score to -1, so a reading of -1 means no setter has stored a value for it, unless a caller
 * stores -1 itself. The two strings stay null until set. Getters and setters pass values through
 * without checks or conversion.
 */
package com.renrolia.norsavio.pojos.result;

public class ResultVerificationDNN {
  private float verificationAnomalyScore;

  private float verificationBlackAndWhiteFaceScore;

  private float verificationColorCopyScore;

  private float verificationColorFaceScore;

  private float verificationCornersScore;

  private float verificationFaceLaserMarkScore;

  private float verificationFontScore;

  private float verificationGoodScore;

  private float verificationPhotoScore;

  /**
   * One of several copy-related scores, each kept in its own field and never combined here.
   */
  private float verificationPhotocopyScore;

  /**
   * Free-form text set by the caller; nothing in this class ties it to the scores.
   */
  private String verificationResultCode;

  private String verificationResultDescription;

  /**
   * Overall score, stored apart from the individual check scores and not derived from them.
   */
  private float verificationScore;

  private float verificationScreenPhotoScore;

  private float verificationShapeScore;

  private float verificationStampsScore;

  /**
   * All fourteen floats start at -1 rather than Java's default 0, so an unset score can be told
   * apart from a real zero.
   */
  public ResultVerificationDNN() {
    this.verificationScore = -1;
    this.verificationPhotocopyScore = -1;
    this.verificationColorCopyScore = -1;
    this.verificationGoodScore = -1;
    this.verificationScreenPhotoScore = -1;
    this.verificationCornersScore = -1;
    this.verificationColorFaceScore = -1;
    this.verificationBlackAndWhiteFaceScore = -1;
    this.verificationFontScore = -1;
    this.verificationPhotoScore = -1;
    this.verificationShapeScore = -1;
    this.verificationFaceLaserMarkScore = -1;
    this.verificationAnomalyScore = -1;
    this.verificationStampsScore = -1;
  }

  /**
   * Each getter returns the stored value, which is -1 for any score never set.
   */
  public float getVerificationAnomalyScore() {
    return verificationAnomalyScore;
  }

  public float getVerificationBlackAndWhiteFaceScore() {
    return verificationBlackAndWhiteFaceScore;
  }

  public float getVerificationColorCopyScore() {
    return verificationColorCopyScore;
  }

  public float getVerificationColorFaceScore() {
    return verificationColorFaceScore;
  }

  public float getVerificationCornersScore() {
    return verificationCornersScore;
  }

  public float getVerificationFaceLaserMarkScore() {
    return verificationFaceLaserMarkScore;
  }

  public float getVerificationFontScore() {
    return verificationFontScore;
  }

  public float getVerificationGoodScore() {
    return verificationGoodScore;
  }

  public float getVerificationPhotoScore() {
    return verificationPhotoScore;
  }

  public float getVerificationPhotocopyScore() {
    return verificationPhotocopyScore;
  }

  /**
   * Returns null when no result code has been set, since the constructor leaves it unset.
   */
  public String getVerificationResultCode() {
    return verificationResultCode;
  }

  public String getVerificationResultDescription() {
    return verificationResultDescription;
  }

  public float getVerificationScore() {
    return verificationScore;
  }

  public float getVerificationScreenPhotoScore() {
    return verificationScreenPhotoScore;
  }

  public float getVerificationShapeScore() {
    return verificationShapeScore;
  }

  public float getVerificationStampsScore() {
    return verificationStampsScore;
  }

  /**
   * Setters store any float as given, including negative values and NaN, with no range check.
   */
  public void setVerificationAnomalyScore(float verificationAnomalyScore) {
    this.verificationAnomalyScore = verificationAnomalyScore;
  }

  public void setVerificationBlackAndWhiteFaceScore(float verificationBlackAndWhiteFaceScore) {
    this.verificationBlackAndWhiteFaceScore = verificationBlackAndWhiteFaceScore;
  }

  public void setVerificationColorCopyScore(float verificationColorCopyScore) {
    this.verificationColorCopyScore = verificationColorCopyScore;
  }

  public void setVerificationColorFaceScore(float verificationColorFaceScore) {
    this.verificationColorFaceScore = verificationColorFaceScore;
  }

  public void setVerificationCornersScore(float verificationCornersScore) {
    this.verificationCornersScore = verificationCornersScore;
  }

  public void setVerificationFaceLaserMarkScore(float verificationFaceLaserMarkScore) {
    this.verificationFaceLaserMarkScore = verificationFaceLaserMarkScore;
  }

  public void setVerificationFontScore(float verificationFontScore) {
    this.verificationFontScore = verificationFontScore;
  }

  public void setVerificationGoodScore(float verificationGoodScore) {
    this.verificationGoodScore = verificationGoodScore;
  }

  public void setVerificationPhotoScore(float verificationPhotoScore) {
    this.verificationPhotoScore = verificationPhotoScore;
  }

  public void setVerificationPhotocopyScore(float verificationPhotocopyScore) {
    this.verificationPhotocopyScore = verificationPhotocopyScore;
  }

  /**
   * Null is accepted and stored.
   */
  public void setVerificationResultCode(String verificationResultCode) {
    this.verificationResultCode = verificationResultCode;
  }

  public void setVerificationResultDescription(String verificationResultDescription) {
    this.verificationResultDescription = verificationResultDescription;
  }

  /**
   * Setting the overall score does not change any individual score, and the reverse also holds.
   */
  public void setVerificationScore(float verificationScore) {
    this.verificationScore = verificationScore;
  }

  public void setVerificationScreenPhotoScore(float verificationScreenPhotoScore) {
    this.verificationScreenPhotoScore = verificationScreenPhotoScore;
  }

  public void setVerificationShapeScore(float verificationShapeScore) {
    this.verificationShapeScore = verificationShapeScore;
  }

  public void setVerificationStampsScore(float verificationStampsScore) {
    this.verificationStampsScore = verificationStampsScore;
  }
}
