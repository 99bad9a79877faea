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
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout capture_nie: the views the binding holds.
 */
public abstract class CaptureNieBinding extends ViewDataBinding {

    public final BnextFixedToolbar bnextToolbar;
    public final TextView fragmentNewRegisterCaptureNieBody;
    public final BnextButton fragmentNewRegisterCaptureNieButton;
    public final ImageView fragmentNewRegisterCaptureNieImage;
    public final ImageView fragmentNewRegisterCaptureNieStep1Image;
    public final TextView fragmentNewRegisterCaptureNieStep1Text;
    public final ImageView fragmentNewRegisterCaptureNieStep2Image;
    public final TextView fragmentNewRegisterCaptureNieStep2Text;
    public final ImageView fragmentNewRegisterCaptureNieStep3Image;
    public final TextView fragmentNewRegisterCaptureNieStep3Text;
    public final TextView fragmentNewRegisterCaptureNieTitle;

    protected CaptureNieBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar bnextToolbar, TextView fragmentNewRegisterCaptureNieBody, BnextButton fragmentNewRegisterCaptureNieButton, ImageView fragmentNewRegisterCaptureNieImage, ImageView fragmentNewRegisterCaptureNieStep1Image, TextView fragmentNewRegisterCaptureNieStep1Text, ImageView fragmentNewRegisterCaptureNieStep2Image, TextView fragmentNewRegisterCaptureNieStep2Text, ImageView fragmentNewRegisterCaptureNieStep3Image, TextView fragmentNewRegisterCaptureNieStep3Text, TextView fragmentNewRegisterCaptureNieTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bnextToolbar = bnextToolbar;
        this.fragmentNewRegisterCaptureNieBody = fragmentNewRegisterCaptureNieBody;
        this.fragmentNewRegisterCaptureNieButton = fragmentNewRegisterCaptureNieButton;
        this.fragmentNewRegisterCaptureNieImage = fragmentNewRegisterCaptureNieImage;
        this.fragmentNewRegisterCaptureNieStep1Image = fragmentNewRegisterCaptureNieStep1Image;
        this.fragmentNewRegisterCaptureNieStep1Text = fragmentNewRegisterCaptureNieStep1Text;
        this.fragmentNewRegisterCaptureNieStep2Image = fragmentNewRegisterCaptureNieStep2Image;
        this.fragmentNewRegisterCaptureNieStep2Text = fragmentNewRegisterCaptureNieStep2Text;
        this.fragmentNewRegisterCaptureNieStep3Image = fragmentNewRegisterCaptureNieStep3Image;
        this.fragmentNewRegisterCaptureNieStep3Text = fragmentNewRegisterCaptureNieStep3Text;
        this.fragmentNewRegisterCaptureNieTitle = fragmentNewRegisterCaptureNieTitle;
    }

    public static CaptureNieBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.capture_nie, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CaptureNieBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.capture_nie, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CaptureNieBinding bind(View view) {
        return (CaptureNieBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.capture_nie);
    }
}
