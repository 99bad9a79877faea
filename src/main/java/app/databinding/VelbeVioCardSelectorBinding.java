/*
 * Exposes the views of a card selector layout: a button, a card selector view and a platform
 * Switch. The static inflate methods inflate fragment_new_card_request_card_selector through
 * ViewDataBinding.inflateInternal. The protected constructor only stores the views passed in by
 * the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextButtonView;
import com.dravono.bnext.ui.BnextCardSelectorView;

public abstract class VelbeVioCardSelectorBinding extends ViewDataBinding {
  @NonNull
  public final BnextButtonView button;

  @NonNull
  public final BnextCardSelectorView fragmentVelbeVioCardSelector;

  /**
   * android.widget.Switch from the platform, unlike the SwitchMaterial that RoundUpBinding passes
   * on.
   */
  @NonNull
  public final Switch cardSwitch;

  protected VelbeVioCardSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BnextButtonView button, BnextCardSelectorView fragmentVelbeVioCardSelector,
      Switch cardSwitch) {
    // _localFieldCount sets how many observed fields the base class tracks for the concrete
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.fragmentVelbeVioCardSelector = fragmentVelbeVioCardSelector;
    this.cardSwitch = cardSwitch;
  }

  @NonNull
  public static VelbeVioCardSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VelbeVioCardSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The binding is tied to fragment_new_card_request_card_selector, whose name differs from the
    // class name.
    return ViewDataBinding.<VelbeVioCardSelectorBinding>inflateInternal(inflater, R.layout.fragment_new_card_request_card_selector, root, attachToParent, component);
  }
}
