// Stand-in for the document SDK's video camera capturer com.twilio.video.MobbScanCameraCapturer (its
// video artifact is not served here). Only the frame callback type the app implements.
package com.twilio.video;

public final class MobbScanCameraCapturer {
  private MobbScanCameraCapturer() {}

  /** Receives each camera frame the capturer acquires. */
  public interface AcquireFrames {
    void acquireFrame(byte[] frame, int width, int height, int rotation, long timestampMillis);
  }
}
