/*
 * Holds the views of the component_bnext_id_card_camera layout: a camera view, flash, gallery and
 * shutter buttons, a loading view and a permissions text. A binding comes either from inflating
 * that layout or from attaching to a view already inflated from it. A subclass must supply
 * setLoading, and getLoading reads back the loading flag it keeps.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.LoadingView;
import com.dravono.bnext.ui.atoms.BnextCameraView;

/**
 * Base binding for layout component_bnext_id_card_camera: the views the binding holds and its bound variables.
 */
public abstract class IdCardCameraBindingBase extends ViewDataBinding {

    public final BnextCameraView camera;
    public final ImageView flashButton;
    public final ImageView galleryButton;
    public final LoadingView loadingView;
    public final TextView permissions;
    public final FrameLayout shooterButton;
    /**
     * Starts as false; getLoading returns whatever a subclass last stored here.
     */
    protected boolean loading;

    /**
     * Each view argument is kept in a final field, so callers reach the views without
     * findViewById; the first three arguments go straight to ViewDataBinding.
     */
    protected IdCardCameraBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextCameraView camera, ImageView flashButton, ImageView galleryButton, LoadingView loadingView, TextView permissions, FrameLayout shooterButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.camera = camera;
        this.flashButton = flashButton;
        this.galleryButton = galleryButton;
        this.loadingView = loadingView;
        this.permissions = permissions;
        this.shooterButton = shooterButton;
    }

    public abstract void setLoading(boolean loading);

    public boolean getLoading() {
        return loading;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout params for the layout's root element.
     */
    public static IdCardCameraBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_bnext_id_card_camera, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IdCardCameraBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_bnext_id_card_camera, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static IdCardCameraBindingBase bind(View view) {
        return (IdCardCameraBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_bnext_id_card_camera);
    }
}
