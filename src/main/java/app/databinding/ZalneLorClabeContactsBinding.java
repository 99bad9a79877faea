/*
 * Exposes a fixed toolbar and a RecyclerView from the
 * fragment_crypto_transfer_show_all_clabe_contacts layout, and is built by inflating that layout.
 * The three-argument inflate supplies the default component, and the four-argument one inflates
 * the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public abstract class ZalneLorClabeContactsBinding extends ViewDataBinding {
  public final BnextFixedToolbar toolbar;

  public final RecyclerView recyclerView;

  /**
   * The toolbar comes before the RecyclerView, matching the field order; the types differ, so a
   * misordered call fails to compile.
   */
  protected ZalneLorClabeContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BnextFixedToolbar toolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  public static ZalneLorClabeContactsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZalneLorClabeContactsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root supplies layout parameters, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_crypto_transfer_show_all_clabe_contacts, root, attachToRoot, component);
  }
}
