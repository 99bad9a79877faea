/*
 * Holds the button and toolbar of the fragment_blocked_forever layout and creates that binding by
 * inflating the layout through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public abstract class BlockedForeverBinding extends ViewDataBinding {
  public final BnextButton button;

  public final BnextFixedToolbar toolbar;

  /**
   * ViewDataBinding receives the component, root view and local field count. The two views are
   * kept in final fields, so callers reach them without findViewById.
   */
  protected BlockedForeverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BnextButton button, BnextFixedToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.toolbar = toolbar;
  }

  /**
   * Passes the default binding component, so the four-argument overload does the rest.
   */
  public static BlockedForeverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlockedForeverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and adds it to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_blocked_forever, root, attachToRoot, component);
  }
}
