/*
 * Abstract binding for the crypto_transfer_bnext_contacts_banner layout that exposes its
 * bannerView. Unlike the other bindings here it extends PlainBinding rather than ViewDataBinding
 * directly, yet its inflate and bind factories still go through ViewDataBinding with that layout
 * id.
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
 * Base binding for layout crypto_transfer_bnext_contacts_banner (included as a PlainBinding): the bannerView root.
 */
public abstract class BannerBindingBase extends PlainBinding {

    public final BnextBanner bannerView;

    /**
     * Forwards the component, root and local field count to PlainBinding unchanged; the only state
     * this class adds is the banner view reference.
     */
    protected BannerBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextBanner bannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
    }

    public static BannerBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.crypto_transfer_bnext_contacts_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BannerBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.crypto_transfer_bnext_contacts_banner, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BannerBindingBase bind(View view) {
        return (BannerBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.crypto_transfer_bnext_contacts_banner);
    }
}
