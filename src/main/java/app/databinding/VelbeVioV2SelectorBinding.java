/*
 * Exposes the views of a selector screen: a fixed toolbar, a title, a subtitle, a main and a
 * secondary icon, and a button. The static inflate methods inflate
 * fragment_new_card_request_v2_selector through ViewDataBinding.inflateInternal. The concrete
 * subclass made there passes the found views to the protected constructor, which only keeps them
 * in public final fields.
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

public abstract class VelbeVioV2SelectorBinding extends ViewDataBinding {
  @NonNull
  public final BnextFixedToolbar toolbar;

  @NonNull
  public final BnextButton button;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView subtitle;

  /**
   * icon and secondaryIcon are both ImageView, and title and subtitle are both TextView, so only
   * argument order keeps each pair apart.
   */
  protected VelbeVioV2SelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BnextFixedToolbar toolbar, BnextButton button, TextView title,
      ImageView icon, ImageView secondaryIcon, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.button = button;
    this.title = title;
    this.icon = icon;
    this.secondaryIcon = secondaryIcon;
    this.subtitle = subtitle;
  }

  @NonNull
  public static VelbeVioV2SelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses DataBindingUtil's default component for the four-argument overload.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VelbeVioV2SelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The binding is tied to fragment_new_card_request_v2_selector; attachToParent decides whether
    // the view is added to root.
    return ViewDataBinding.<VelbeVioV2SelectorBinding>inflateInternal(inflater, R.layout.fragment_new_card_request_v2_selector, root, attachToParent, component);
  }
}
