/*
 * Exposes the views of a registration step layout: a fixed toolbar, a title, a description, an
 * image and a button. Instances come from the static inflate methods, which inflate
 * fragment_new_register_almost_there through ViewDataBinding.inflateInternal. The protected
 * constructor, called by the concrete subclass, only stores the views it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public abstract class NewRegisterAlmostThereBinding extends ViewDataBinding {
  @NonNull
  public final BnextFixedToolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final BnextButton button;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * title and description are both TextView, so swapping those two arguments compiles but binds
   * each field to the other view.
   */
  protected NewRegisterAlmostThereBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BnextFixedToolbar toolbar, TextView title, BnextButton button,
      TextView description, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.title = title;
    this.button = button;
    this.description = description;
    this.image = image;
  }

  @NonNull
  public static NewRegisterAlmostThereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRegisterAlmostThereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated view is added to root or root only supplies
    // layout parameters.
    return ViewDataBinding.<NewRegisterAlmostThereBinding>inflateInternal(inflater, R.layout.fragment_new_register_almost_there, root, attachToParent, component);
  }
}
