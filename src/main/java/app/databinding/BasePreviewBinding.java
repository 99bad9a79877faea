/*
 * Abstract binding for the base_preview layout that exposes its CameraX PreviewView. The static
 * inflate and bind methods delegate to ViewDataBinding with R.layout.base_preview and the default
 * binding component, and return the concrete subclass registered for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout base_preview: the views the binding holds.
 */
public abstract class BasePreviewBinding extends ViewDataBinding {

    /**
     * The camera preview surface from the layout, set once in the constructor; this class attaches
     * no camera stream to it.
     */
    public final PreviewView previewView;

    protected BasePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, PreviewView previewView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewView = previewView;
    }

    public static BasePreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BasePreviewBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_preview, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BasePreviewBinding bind(View view) {
        return (BasePreviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_preview);
    }
}
