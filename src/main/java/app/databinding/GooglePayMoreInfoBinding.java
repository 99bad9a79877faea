/*
 * Holds the RecyclerView of the Google Pay more-info layout and creates the binding by inflating
 * that layout. The three-argument inflate passes the default component to the four-argument one,
 * which does the inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;

public abstract class GooglePayMoreInfoBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView is passed in and stored unchanged.
   */
  protected GooglePayMoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static GooglePayMoreInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GooglePayMoreInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The returned binding's root is the inflated layout, attached to root only when attachToRoot
    // is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_cards_google_pay_more_info, root, attachToRoot, component);
  }
}
