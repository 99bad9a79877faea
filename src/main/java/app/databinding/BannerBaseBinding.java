/*
 * Abstract binding for the element_loyalty_offer_list_banner layout that keeps a reference to its
 * BnextBanner view. The static factories inflate or bind that layout through ViewDataBinding with
 * the default component, so callers get the concrete subclass typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.feedback.BnextBanner;

/**
 * Base binding for layout element_loyalty_offer_list_banner: the views the binding holds.
 */
public abstract class BannerBaseBinding extends ViewDataBinding {

    public final BnextBanner banner;

    protected BannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextBanner banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }

    public static BannerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_loyalty_offer_list_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BannerBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_loyalty_offer_list_banner, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The lookup is keyed by element_loyalty_offer_list_banner, so the view passed in should be
     * the root inflated from that layout; the result is cast to this type.
     */
    public static BannerBaseBinding bind(View view) {
        return (BannerBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.element_loyalty_offer_list_banner);
    }
}
