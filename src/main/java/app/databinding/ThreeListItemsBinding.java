package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for a toolbar over three list items. All fields are final and set once from the
 * views the constructor receives.
 */
public abstract class ThreeListItemsBinding extends ViewDataBinding {
  public final BnextListItem firstItem;

  public final BnextListItem secondItem;

  public final BnextListItem thirdItem;

  public final BnextCollapsableToolbar toolbar;

  protected ThreeListItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BnextListItem firstItem, BnextListItem secondItem, BnextListItem thirdItem,
      BnextCollapsableToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.toolbar = toolbar;
  }
}
