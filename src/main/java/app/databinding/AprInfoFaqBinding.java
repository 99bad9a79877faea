/*
 * Binds an already inflated view of the element_dashboard_b3x_apr_info_faq layout to a typed
 * holder that exposes its accordion; the one-argument bind supplies the default binding component,
 * and the two-argument form does the lookup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public abstract class AprInfoFaqBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.dravono.bnext.ui_toolkit.content.BnextAccordion faq;

    protected AprInfoFaqBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull com.dravono.bnext.ui_toolkit.content.BnextAccordion faq
    ) {
        super(bindingComponent, root, localFieldCount);
        this.faq = faq;
    }


    @NonNull
    public static AprInfoFaqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AprInfoFaqBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from this layout, because the base bind
        // looks up the binding class registered for that layout id.
        return (AprInfoFaqBinding)bind(bindingComponent, view, R.layout.element_dashboard_b3x_apr_info_faq);
    }


}
