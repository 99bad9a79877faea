/*
 * Keeps a single BnextProductCard view in a final field, set by a subclass through the constructor
 * after the root view and local field count reach ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductCardBinding5 extends ViewDataBinding {

    // views
    @NonNull
    public final com.dravono.bnext.ui_toolkit.content.BnextProductCard productCard;

    protected ProductCardBinding5(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull com.dravono.bnext.ui_toolkit.content.BnextProductCard productCard
    ) {
        super(bindingComponent, root, localFieldCount);
        this.productCard = productCard;
    }


}
