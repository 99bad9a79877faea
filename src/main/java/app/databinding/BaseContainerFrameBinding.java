/*
 * Abstract binding for the black mask container layout: it keeps the mask FrameLayout and offers
 * inflate methods that build the layout through the data binding library. The three-argument
 * inflate fills in the default binding component and forwards to the four-argument one, which does
 * the inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public abstract class BaseContainerFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout maskLayout;

  protected BaseContainerFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout maskLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maskLayout = maskLayout;
  }

  @NonNull
  public static BaseContainerFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, so callers get the same result as
    // passing that component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseContainerFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; the result
    // is typed as this class, so the layout must produce a subclass of it.
    return ViewDataBinding.<BaseContainerFrameBinding>inflateInternal(inflater, R.layout.component_black_mask, root, attachToRoot, component);
  }
}
