/*
 * Binds an already inflated element_loyalty_horizontal_cashback_offer view to a typed holder that
 * exposes its product card; bind(View) supplies the default binding component, and the
 * two-argument form does the lookup and the cast.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public abstract class LoyaltyCashbackOfferBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.dravono.bnext.ui_toolkit.content.BnextProductCard productCard;

    protected LoyaltyCashbackOfferBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull com.dravono.bnext.ui_toolkit.content.BnextProductCard productCard
    ) {
        super(bindingComponent, root, localFieldCount);
        this.productCard = productCard;
    }


    @NonNull
    public static LoyaltyCashbackOfferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoyaltyCashbackOfferBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast succeeds only when the view came from this layout, because the base bind
        // resolves the binding class by layout id.
        return (LoyaltyCashbackOfferBinding)bind(bindingComponent, view, R.layout.element_loyalty_horizontal_cashback_offer);
    }


}
