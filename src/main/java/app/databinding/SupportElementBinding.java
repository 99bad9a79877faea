/*
 * Binds an existing support element view and exposes its logo, container, divider and caption. It
 * also declares a title variable that a concrete subclass applies. No inflate helper is offered.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.atoms.BnextImageView24;

public abstract class SupportElementBinding extends ViewDataBinding {
  @NonNull
  public final BnextImageView24 logo;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as a plain View, so only View methods, such as visibility changes, are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView caption;

  /**
   * No TextView field is named title, so callers set it through setTitle; it stays null until a
   * subclass assigns it.
   */
  protected String title;

  protected SupportElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BnextImageView24 logo, ConstraintLayout container, View divider, TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.container = container;
    this.divider = divider;
    this.caption = caption;
  }

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static SupportElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportElementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-typed result to this class.
    return (SupportElementBinding)ViewDataBinding.bind(component, view, R.layout.element_support);
  }
}
