/*
 * Abstract binding base that exposes one accordion view. Its bind helpers attach a binding to a
 * view already inflated from the invite_info_faq layout instead of inflating a new one.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.BnextAccordion;

public abstract class InviteInfoFaqBinding extends ViewDataBinding {
    public final BnextAccordion faqAccordion;

    protected InviteInfoFaqBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextAccordion faqAccordion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faqAccordion = faqAccordion;
    }

    public static InviteInfoFaqBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InviteInfoFaqBinding bind(View view, Object component) {
        // The cast works only if the binding produced for that layout is of this type.
        return (InviteInfoFaqBinding) ViewDataBinding.bind(component, view, R.layout.invite_info_faq);
    }
}
