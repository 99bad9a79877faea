/*
 * Exposes the product card of a carousel item and attaches a binding to a view that already
 * exists, instead of inflating one. bind passes the default binding component to
 * bindWithComponent, which asks ViewDataBinding.bind for the binding of the carousel view-holder
 * layout and casts the result to this type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.BnextProductCard;

public abstract class DashboardCarouselItemBinding extends ViewDataBinding {

    public final BnextProductCard card;

    protected DashboardCarouselItemBinding(final Object _bindingComponent, final View _root,
                                           final int _localFieldCount, final BnextProductCard card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;

    }

    /**
     * Creates no views: the passed view must already be inflated from the carousel view-holder
     * layout, for example as a list item.
     */
    public static DashboardCarouselItemBinding bind(final View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link DashboardCarouselItemBinding#bind(View)}.
     */
    @Deprecated
    public static DashboardCarouselItemBinding bindWithComponent(final View view,
                                                                 final Object _bindingComponent) {
        return (DashboardCarouselItemBinding) ViewDataBinding.bind(_bindingComponent,
                view, R.layout.item_dashboard_b3x_utilities_carrousel_view_holder);
    }

}
