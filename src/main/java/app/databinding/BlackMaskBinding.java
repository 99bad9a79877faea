package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout component_black_mask: the views the binding holds.
 */
public abstract class BlackMaskBinding extends ViewDataBinding {

    public final FrameLayout maskLayout;

    protected BlackMaskBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout maskLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maskLayout = maskLayout;
    }

    public static BlackMaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_black_mask, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BlackMaskBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_black_mask, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BlackMaskBinding bind(View view) {
        return (BlackMaskBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_black_mask);
    }
}
