// Stand-in for CameraX's androidx.camera.core.ImageCapture (camera-core is not served here, and this
// machine has no camera): "taking a picture" hands back the image file named by the system property
// bnext.camera.image, or a small built-in PNG when it is unset. Only the members the app uses.
package androidx.camera.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.concurrent.Executor;

public final class ImageCapture {
  public static final int FLASH_MODE_ON = 1;
  public static final int FLASH_MODE_OFF = 2;

  /** A 1x1 white PNG. */
  private static final String DEFAULT_IMAGE =
      "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4//8/AAX+Av4N70a4AAAAAElFTkSuQmCC";

  private int flashMode = FLASH_MODE_OFF;

  private ImageCapture() {}

  public int getFlashMode() {
    return flashMode;
  }

  public void setFlashMode(int flashMode) {
    this.flashMode = flashMode;
  }

  public void takePicture(Executor executor, final OnImageCapturedCallback callback) {
    final byte[] bytes;
    try {
      String path = System.getProperty("bnext.camera.image");
      bytes = path != null ? Files.readAllBytes(Paths.get(path)) : Base64.getDecoder().decode(DEFAULT_IMAGE);
    } catch (IOException e) {
      executor.execute(() -> callback.onError(new ImageCaptureException(e.getMessage(), e)));
      return;
    }
    final ImageProxy.PlaneProxy plane = () -> ByteBuffer.wrap(bytes);
    final ImageProxy image = () -> new ImageProxy.PlaneProxy[] {plane};
    executor.execute(() -> callback.onCaptureSuccess(image));
  }

  public abstract static class OnImageCapturedCallback {
    public void onCaptureSuccess(ImageProxy image) {}

    public void onError(ImageCaptureException exception) {}
  }

  public static final class Builder {
    public ImageCapture build() {
      return new ImageCapture();
    }
  }
}
