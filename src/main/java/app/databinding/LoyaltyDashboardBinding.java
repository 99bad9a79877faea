/*
 * Exposes the views of the loyalty dashboard fragment layout: a title, a TabLayout, a collapsible
 * toolbar and a ViewPager2. Callers obtain an instance through the static inflate methods, which
 * delegate to ViewDataBinding.inflateInternal with that layout resource. The concrete subclass
 * created there passes the looked-up views to the protected constructor, which only stores them in
 * public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextCustomViewCollapsableToolbar;

public abstract class LoyaltyDashboardBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final BnextCustomViewCollapsableToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  protected LoyaltyDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TabLayout tabLayout, BnextCustomViewCollapsableToolbar toolbar,
      ViewPager2 viewPager) {
    // _localFieldCount tells the base class how many observed fields the concrete binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LoyaltyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Falls back to the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LoyaltyDashboardBinding>inflateInternal(inflater, R.layout.fragment_loyalty_dashboard, root, attachToParent, component);
  }
}
