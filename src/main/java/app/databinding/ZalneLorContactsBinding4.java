/*
 * Exposes a fixed toolbar, a TabLayout and a ViewPager2 from the fragment_crypto_transfer_contacts
 * layout, and creates the binding by inflating that layout. The tabs and pager are separate
 * fields, and nothing in this class links them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public abstract class ZalneLorContactsBinding4 extends ViewDataBinding {
  public final BnextFixedToolbar toolbar;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * Stores each view as passed. The three parameter types differ, so a misordered call fails to
   * compile.
   */
  protected ZalneLorContactsBinding4(Object _bindingComponent, View _root,
      int _localFieldCount, BnextFixedToolbar toolbar, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static ZalneLorContactsBinding4 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Sends the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZalneLorContactsBinding4 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the binding for the newly inflated fragment_crypto_transfer_contacts tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_crypto_transfer_contacts, root, attachToRoot, component);
  }
}
