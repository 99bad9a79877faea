// Stand-in for CameraX's androidx.camera.core.ImageCaptureException (camera-core is not served
// here): why a capture failed.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
  public ImageCaptureException(String message, Throwable cause) {
    super(message, cause);
  }
}
