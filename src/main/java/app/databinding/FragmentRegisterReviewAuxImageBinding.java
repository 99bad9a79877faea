/*
 * Wraps the views of fragment_register_review_aux_image, a fixed toolbar, an ImageView and two
 * buttons named takePictureButton and submitButton, in public final fields. Its static factories
 * inflate the layout or attach to an already inflated view, passing DataBindingUtil's default
 * component each time. The concrete subclass is picked by layout id, so callers hold this abstract
 * type and reach every view through its fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout fragment_register_review_aux_image.
 */
public abstract class FragmentRegisterReviewAuxImageBinding extends ViewDataBinding {

    public final BnextFixedToolbar toolbar;
    public final ImageView imageView;
    /**
     * This field shares its type with submitButton, so only constructor position separates the
     * two.
     */
    public final BnextButton takePictureButton;
    public final BnextButton submitButton;

    /**
     * The two button parameters have the same type, so their order decides which field gets which
     * view; passing submitButton first would compile and silently swap them.
     */
    protected FragmentRegisterReviewAuxImageBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar toolbar, ImageView imageView, BnextButton takePictureButton, BnextButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.takePictureButton = takePictureButton;
        this.submitButton = submitButton;
    }

    /**
     * root lends layout parameters; the tree becomes its child only when attachToRoot is true.
     */
    public static FragmentRegisterReviewAuxImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register_review_aux_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The caller receives a parentless tree and must attach it.
     */
    public static FragmentRegisterReviewAuxImageBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register_review_aux_image, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view whose tree comes from this layout; the cast depends on it.
     */
    public static FragmentRegisterReviewAuxImageBinding bind(View view) {
        return (FragmentRegisterReviewAuxImageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_register_review_aux_image);
    }
}
