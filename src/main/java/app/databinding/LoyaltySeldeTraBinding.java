/*
 * Inflates the layout fragment_loyalty_cashback_offer_list and exposes a RecyclerView, a search
 * input and a collapsable toolbar. The owner configures all three through these final fields once
 * inflation returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.input.BnextInputSearch;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public abstract class LoyaltySeldeTraBinding extends ViewDataBinding {
  /**
   * This class sets no adapter on it; the owner attaches one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BnextInputSearch searchInput;

  @NonNull
  public final BnextCollapsableToolbar toolbar;

  /**
   * Each view has a different type, so the compiler checks the order of the constructor's
   * arguments.
   */
  protected LoyaltySeldeTraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, BnextInputSearch searchInput,
      BnextCollapsableToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LoyaltySeldeTraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltySeldeTraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The class name and the layout name differ; the layout id here is what decides which views
    // are inflated.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loyalty_cashback_offer_list, root, attachToRoot, component);
  }
}
