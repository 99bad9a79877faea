/*
 * Holds the four views of the activity_take_picture layout as public final fields and offers three
 * ways to get such a binding: inflate into a parent, inflate detached, or bind a view that is
 * already inflated. Each factory goes through ViewDataBinding with that layout id and the default
 * component from DataBindingUtil, and casts the result to this abstract type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dravono.bnext.R;

/**
 * Base binding for layout activity_take_picture: the views the binding holds.
 */
public abstract class FragmentImagesBinding extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;
    public final ImageView imageStart;
    public final ImageView imageCenter;
    public final ImageView imageEnd;

    /**
     * Protected, so only subclasses build it, passing the views they located. Each field is set
     * once here and never reassigned.
     */
    protected FragmentImagesBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer, ImageView imageStart, ImageView imageCenter, ImageView imageEnd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.imageStart = imageStart;
        this.imageCenter = imageCenter;
        this.imageEnd = imageEnd;
    }

    public static FragmentImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_take_picture, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the caller must add
     * the returned root view to a hierarchy itself.
     */
    public static FragmentImagesBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_take_picture, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentImagesBinding bind(View view) {
        return (FragmentImagesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_take_picture);
    }
}
