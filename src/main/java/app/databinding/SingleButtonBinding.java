/*
 * Abstract binding whose single view is a BnextButton, stored in a final field by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui_toolkit.actions.BnextButton;

public abstract class SingleButtonBinding extends ViewDataBinding {
  public final BnextButton button;

  protected SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BnextButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
