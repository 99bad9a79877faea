/*
 * Abstract binding for the auto_complete layout that holds its single autocomplete text view.
 * inflate creates the layout through the data-binding library and bind wraps an already inflated
 * view; each returns the concrete subclass the library maps to R.layout.auto_complete.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout auto_complete: the views the binding holds.
 */
public abstract class AutoCompleteBindingBase extends ViewDataBinding {

    public final AppCompatAutoCompleteTextView autoComplete;

    protected AutoCompleteBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatAutoCompleteTextView autoComplete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoComplete = autoComplete;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    public static AutoCompleteBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.auto_complete, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AutoCompleteBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.auto_complete, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static AutoCompleteBindingBase bind(View view) {
        return (AutoCompleteBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.auto_complete);
    }
}
