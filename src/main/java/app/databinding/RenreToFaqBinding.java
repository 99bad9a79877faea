package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.BnextAccordion;

public abstract class RenreToFaqBinding extends ViewDataBinding {
  public final BnextAccordion faqAccordion;

  protected RenreToFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BnextAccordion faqAccordion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqAccordion = faqAccordion;
  }

  /**
   * Binds a view that is already inflated instead of inflating one. The view must come from
   * element_loyalty_info_faq, because that layout id is passed to ViewDataBinding.bind.
   */
  public static RenreToFaqBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RenreToFaqBinding bind(View view, Object component) {
    return (RenreToFaqBinding) ViewDataBinding.bind(component, view, R.layout.element_loyalty_info_faq);
  }
}
