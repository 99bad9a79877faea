/*
 * Declares sixteen views of the fragment_via_cash_map layout and the factories that build a
 * binding for it. The layout has no variables, so the caller sets all view state, such as
 * visibility and text, through these fields. The subclass supplies each view from its id slot, in
 * the constructor's parameter order. Every factory uses the default binding component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout fragment_via_cash_map.
 */
public abstract class FragmentViaCashMapBinding extends ViewDataBinding {

    /**
     * A child ConstraintLayout found by id. It is a different view from the root ConstraintLayout
     * that the subclass keeps privately.
     */
    public final ConstraintLayout constraintLayout;
    public final BnextFixedToolbar toolbar;
    public final ImageView myLocationButton;
    /**
     * Five fields share one button type and three share LinearLayout. A slot mix-up in the
     * subclass would still compile but wire the wrong view.
     */
    public final BnextButton nearbyStoresButton;
    public final BnextButton openMapButton;
    public final LinearLayout viaCashOptionsView;
    public final BnextButton withdrawalButton;
    public final BnextButton depositButton;
    public final LinearLayout viaCashDataView;
    public final TextView amountText;
    public final TextView codeText;
    public final BnextButton codeButton;
    public final LinearLayout placeInfoModal;
    public final ImageView imgPoint;
    public final TextView placeNameText;
    public final TextView placeScheduleText;

    /**
     * The sixteen view arguments are assigned in the order given, and the subclass passes slots 1
     * to 16 in that same order.
     */
    protected FragmentViaCashMapBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, BnextFixedToolbar toolbar, ImageView myLocationButton, BnextButton nearbyStoresButton, BnextButton openMapButton, LinearLayout viaCashOptionsView, BnextButton withdrawalButton, BnextButton depositButton, LinearLayout viaCashDataView, TextView amountText, TextView codeText, BnextButton codeButton, LinearLayout placeInfoModal, ImageView imgPoint, TextView placeNameText, TextView placeScheduleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.toolbar = toolbar;
        this.myLocationButton = myLocationButton;
        this.nearbyStoresButton = nearbyStoresButton;
        this.openMapButton = openMapButton;
        this.viaCashOptionsView = viaCashOptionsView;
        this.withdrawalButton = withdrawalButton;
        this.depositButton = depositButton;
        this.viaCashDataView = viaCashDataView;
        this.amountText = amountText;
        this.codeText = codeText;
        this.codeButton = codeButton;
        this.placeInfoModal = placeInfoModal;
        this.imgPoint = imgPoint;
        this.placeNameText = placeNameText;
        this.placeScheduleText = placeScheduleText;
    }

    /**
     * Inflates the layout into a new binding. root supplies layout parameters and adopts the view
     * only when attachToRoot is true.
     */
    public static FragmentViaCashMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_via_cash_map, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller adds the returned root view.
     */
    public static FragmentViaCashMapBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_via_cash_map, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view tree already inflated from this layout.
     */
    public static FragmentViaCashMapBinding bind(View view) {
        return (FragmentViaCashMapBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_via_cash_map);
    }
}
