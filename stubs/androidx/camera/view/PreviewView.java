// Stand-in for CameraX's androidx.camera.view.PreviewView (camera-view is not served here): the view a
// camera preview is drawn into. With no camera on this machine it stays an empty frame.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
  public PreviewView(Context context) {
    super(context);
  }

  public PreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
