/*
 * Abstract binding that exposes one ContactView from its layout as a final field, which the
 * constructor fills.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui.ContactView;

public abstract class ContactViewBinding extends ViewDataBinding {
  public final ContactView contactView;

  protected ContactViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContactView contactView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactView = contactView;
  }
}
