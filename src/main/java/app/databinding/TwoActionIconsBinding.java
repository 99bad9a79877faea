/*
 * Abstract binding that holds two toolkit action icons, a start one and an end one, passed to the
 * constructor after the base binding is set up and stored in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui_toolkit.actions.BnextActionIcon;

public abstract class TwoActionIconsBinding extends ViewDataBinding {
  @NonNull
  public final BnextActionIcon iconStart;

  @NonNull
  public final BnextActionIcon iconEnd;

  protected TwoActionIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BnextActionIcon iconStart, BnextActionIcon iconEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
  }
}
