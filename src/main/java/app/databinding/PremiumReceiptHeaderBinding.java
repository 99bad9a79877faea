/*
 * Abstract binding with no view fields, only a protected PremiumPaymentReceiptHeader that stays
 * null until a subclass sets it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.architecture.models.local.PremiumPaymentReceiptHeader;

public abstract class PremiumReceiptHeaderBinding extends ViewDataBinding {
  protected PremiumPaymentReceiptHeader header;

  protected PremiumReceiptHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
