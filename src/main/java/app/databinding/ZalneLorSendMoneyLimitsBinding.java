/*
 * Inflates fragment_crypto_transfer_send_money_limits and exposes its single LanteVik table. The
 * three-argument inflate supplies the default binding component and delegates to the four-argument
 * form, which hands the layout id to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public abstract class ZalneLorSendMoneyLimitsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.dravono.bnext.ui_toolkit.content.table.LanteVik table;

    /**
     * The table is stored after the base constructor takes the root view and local field count.
     */
    protected ZalneLorSendMoneyLimitsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull com.dravono.bnext.ui_toolkit.content.table.LanteVik table
    ) {
        super(bindingComponent, root, localFieldCount);
        this.table = table;
    }


    @NonNull
    public static ZalneLorSendMoneyLimitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ZalneLorSendMoneyLimitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The binding returned is the one the base class creates for this layout id.
        return inflateInternal(inflater, R.layout.fragment_crypto_transfer_send_money_limits, root, attachToRoot, bindingComponent);
    }


}
