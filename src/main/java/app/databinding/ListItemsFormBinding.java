/*
 * Abstract parent binding for a form with two list items, a search input, a RecyclerView, a
 * collapsable toolbar, and content and footer layouts. The protected constructor assigns each view
 * once. Subclasses implement setLoading to store and apply the loading state.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public abstract class ListItemsFormBinding extends ViewDataBinding {
  public final BnextListItem firstItem;

  public final RecyclerView itemsList;

  public final BnextListItem secondItem;

  public final EditText searchInput;

  public final BnextCollapsableToolbar toolbar;

  public final LinearLayout contentLayout;

  public final LinearLayout footerLayout;

  /**
   * A boxed Boolean, so it stays null until setLoading is called. How null is treated is up to
   * subclasses.
   */
  protected Boolean mLoading;

  protected ListItemsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BnextListItem firstItem, RecyclerView itemsList, BnextListItem secondItem,
      EditText searchInput, BnextCollapsableToolbar toolbar, LinearLayout contentLayout,
      LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.itemsList = itemsList;
    this.secondItem = secondItem;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  public abstract void setLoading(Boolean loading);
}
