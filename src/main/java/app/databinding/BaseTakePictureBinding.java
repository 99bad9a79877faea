/*
 * Abstract binding that groups a FragmentContainerView with three ImageViews named for start,
 * centre and end positions. The constructor hands the component, root and field count to the base
 * binding first, then stores the four views in final fields that never change.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTakePictureBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final ImageView imageEnd;

  protected BaseTakePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView fragmentContainer, ImageView imageStart,
      ImageView imageCenter, ImageView imageEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.imageStart = imageStart;
    this.imageCenter = imageCenter;
    this.imageEnd = imageEnd;
  }
}
