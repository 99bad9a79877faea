/*
 * Exposes the one text view of the single_text layout as the final field
 * componentBnextScaDigitNumber. Callers obtain the binding from inflate, which creates the tree
 * from the layout resource, or from bind, which wraps a tree already inflated from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout single_text: the views the binding holds.
 */
public abstract class SingleTextBinding2 extends ViewDataBinding {

    public final TextView componentBnextScaDigitNumber;

    protected SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView componentBnextScaDigitNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.componentBnextScaDigitNumber = componentBnextScaDigitNumber;
    }

    public static SingleTextBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.single_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SingleTextBinding2 inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.single_text, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The argument must be the root view of a single_text tree, and the returned binding is cast
     * to SingleTextBinding2.
     */
    public static SingleTextBinding2 bind(View view) {
        return (SingleTextBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.single_text);
    }
}
