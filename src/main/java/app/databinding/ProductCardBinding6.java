/*
 * Abstract binding exposing one BnextProductCard through a final field, set by the constructor
 * along with the component, root view and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui_toolkit.content.BnextProductCard;

public abstract class ProductCardBinding6 extends ViewDataBinding {
  public final BnextProductCard productCard;

  protected ProductCardBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      BnextProductCard productCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productCard = productCard;
  }
}
