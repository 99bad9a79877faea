/*
 * Abstract binding for activity_scan_document_permissions_denied, keeping the BnextFixedToolbar
 * and the settings BnextButton. A subclass such as ScanDocumentPermissionsDeniedBindingImpl finds
 * both views and passes them to the constructor. The static factories inflate or bind the layout
 * through ViewDataBinding with the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout activity_scan_document_permissions_denied.
 */
public abstract class ScanDocumentPermissionsDeniedBinding extends ViewDataBinding {

    /**
     * Both fields are public and final; this class sets no listener or text on them.
     */
    public final BnextFixedToolbar toolbar;
    public final BnextButton settingsButton;

    /**
     * The toolbar must come before the button, matching the slot order the Impl casts.
     */
    protected ScanDocumentPermissionsDeniedBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar toolbar, BnextButton settingsButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.settingsButton = settingsButton;
    }

    /**
     * When attachToRoot is true the view is added to root; otherwise root only supplies layout
     * parameters.
     */
    public static ScanDocumentPermissionsDeniedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_document_permissions_denied, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ScanDocumentPermissionsDeniedBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_document_permissions_denied, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ScanDocumentPermissionsDeniedBinding bind(View view) {
        // The cast assumes the binder for this layout id returns this type for the given root
        // view.
        return (ScanDocumentPermissionsDeniedBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_scan_document_permissions_denied);
    }
}
