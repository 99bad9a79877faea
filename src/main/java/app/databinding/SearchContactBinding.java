/*
 * Abstract binding holding one search input view and binding it to an existing view from the
 * search contact element layout. The one-argument inflate fills in the default component and calls
 * the two-argument form, which performs the bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.input.BnextInputSearch;

public abstract class SearchContactBinding extends ViewDataBinding {
  @NonNull
  public final BnextInputSearch searchInput;

  protected SearchContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BnextInputSearch searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
  }

  @NonNull
  public static SearchContactBinding inflate(@NonNull View view) {
    return inflate(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchContactBinding inflate(@NonNull View view, @Nullable Object component) {
    // Nothing is inflated here: the given view is bound against this layout id and cast, so it
    // must have been inflated from that layout.
    return (SearchContactBinding) ViewDataBinding.bind(component, view, R.layout.element_search_contact);
  }
}
