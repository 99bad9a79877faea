/*
 * Inflates the layout fragment_new_register_agreement_signing and exposes its toolbar, title,
 * body, image and docked button, which the owning screen fills and wires.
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
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public abstract class NewRegisterNorlaRoBinding extends ViewDataBinding {
  @NonNull
  public final BnextCollapsableToolbar toolbar;

  @NonNull
  public final BnextButtonDocked button;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView image;

  /**
   * title and body are both TextView, so swapping them here compiles but crosses the two texts.
   */
  protected NewRegisterNorlaRoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BnextCollapsableToolbar toolbar, BnextButtonDocked button,
      TextView title, TextView body, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.button = button;
    this.title = title;
    this.body = body;
    this.image = image;
  }

  @NonNull
  public static NewRegisterNorlaRoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRegisterNorlaRoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Because root is present, the inflater can use it to build layout params even when
    // attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_register_agreement_signing, root, attachToRoot, component);
  }
}
