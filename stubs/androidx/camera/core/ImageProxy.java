// Stand-in for CameraX's androidx.camera.core.ImageProxy (camera-core is not served here): a captured
// image as a list of planes, each a byte buffer. Only the members the app reads.
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy {
  PlaneProxy[] getPlanes();

  interface PlaneProxy {
    ByteBuffer getBuffer();
  }
}
