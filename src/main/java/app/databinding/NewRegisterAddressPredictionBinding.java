/*
 * Abstract binding base for an address entry screen with a collapsible toolbar, an address input
 * and a view stored as predictionsTable. Both inflate overloads end in inflateInternal with the
 * address-prediction layout, and the short one only adds the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;
import com.dravono.bnext.ui_toolkit.input.BnextInput;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public abstract class NewRegisterAddressPredictionBinding extends ViewDataBinding {
    public final BnextCollapsableToolbar toolbar;
    public final BnextInput addressInput;
    public final LanteVik predictionsTable;

    /**
     * A concrete subclass calls this with views already mapped from the layout, so no view is
     * created here.
     */
    protected NewRegisterAddressPredictionBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar toolbar, BnextInput addressInput, LanteVik predictionsTable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.addressInput = addressInput;
        this.predictionsTable = predictionsTable;
    }

    public static NewRegisterAddressPredictionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewRegisterAddressPredictionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Each call inflates a new view tree, and the cast assumes the layout's binding has this
        // type.
        return (NewRegisterAddressPredictionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_register_address_prediction, root, attachToRoot, component);
    }
}
