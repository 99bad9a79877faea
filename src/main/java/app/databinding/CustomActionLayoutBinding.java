/*
 * Inflates a custom action layout that exposes no views, only a label variable that a concrete
 * subclass applies to the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public abstract class CustomActionLayoutBinding extends ViewDataBinding {
  /**
   * Nothing here writes it, so it stays null until a subclass assigns it.
   */
  protected String label;

  protected CustomActionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null; how a null label is shown is left to the implementing subclass.
   */
  public abstract void setLabel(@Nullable String label);

  @NonNull
  public static CustomActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component through to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.component_custom_action_layout, root, attachToRoot, component);
  }
}
