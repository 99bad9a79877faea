/*
 * Abstract parent binding holding three BnextListItem rows and a collapsable toolbar. All four are
 * set once by the protected constructor, which subclass bindings call with the views they have
 * mapped.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public abstract class ThreeListItemsBinding extends ViewDataBinding {
  public final BnextListItem pushItem;

  public final BnextListItem emailItem;

  public final BnextListItem inAppItem;

  public final BnextCollapsableToolbar toolbar;

  protected ThreeListItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BnextListItem pushItem, BnextListItem emailItem, BnextListItem inAppItem,
      BnextCollapsableToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pushItem = pushItem;
    this.emailItem = emailItem;
    this.inAppItem = inAppItem;
    this.toolbar = toolbar;
  }
}
