package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Binding for a screen with a toolbar, a LanteVik and one action button; it declares no
 * variables.
 */
public abstract class TableScreenBinding extends ViewDataBinding {
  public final BnextButton actionButton;

  public final LanteVik table;

  public final BnextFixedToolbar toolbar;

  protected TableScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BnextButton actionButton, LanteVik table, BnextFixedToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.table = table;
    this.toolbar = toolbar;
  }
}
