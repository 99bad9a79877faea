/*
 * Declares the five views of the component_dashboard_shipment_card_v3 layout as final fields: an
 * image, title and description texts, and details and track buttons. It also provides the static
 * factories that inflate or bind that layout. DashboardShipmentCardV3BindingImpl is the subclass
 * that locates the views by id and hands them to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;

/**
 * Base binding for layout component_dashboard_shipment_card_v3.
 */
public abstract class DashboardShipmentCardV3Binding extends ViewDataBinding {

    public final ImageView image;
    public final TextView titleText;
    public final TextView descriptionText;
    public final BnextButton detailsButton;
    public final BnextButton trackButton;

    /**
     * The root view is not a field here; the subclass keeps it separately and passes a
     * _localFieldCount of zero, since the layout observes no fields.
     */
    protected DashboardShipmentCardV3Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView titleText, TextView descriptionText, BnextButton detailsButton, BnextButton trackButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.detailsButton = detailsButton;
        this.trackButton = trackButton;
    }

    public static DashboardShipmentCardV3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_dashboard_shipment_card_v3, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the card stays detached until a caller adds it.
     */
    public static DashboardShipmentCardV3Binding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_dashboard_shipment_card_v3, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DashboardShipmentCardV3Binding bind(View view) {
        return (DashboardShipmentCardV3Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_dashboard_shipment_card_v3);
    }
}
