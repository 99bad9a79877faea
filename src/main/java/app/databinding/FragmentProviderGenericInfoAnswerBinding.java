/*
 * Holds two text views from fragment_provider_generic_info_answer together with two String
 * variables, each set through an abstract setter. A concrete subclass supplies the setters, and so
 * decides how a value reaches the views. The static methods inflate the layout or bind an existing
 * view, in both cases with the default binding component.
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
 * Base binding for layout fragment_provider_generic_info_answer: the views the binding holds and its bound variables.
 */
public abstract class FragmentProviderGenericInfoAnswerBinding extends ViewDataBinding {

    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Protected so a subclass can store the values its setters receive; the getters read these
     * fields directly.
     */
    protected String subtitle;
    protected String title;

    /**
     * subtitleText precedes titleText in the parameter list, and both are TextViews, so swapping
     * them would compile but mix up the two views.
     */
    protected FragmentProviderGenericInfoAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setTitle(String subtitle);

    public String getTitle() {
        return subtitle;
    }

    public abstract void setSubtitle(String title);

    public String getSubtitle() {
        return title;
    }

    /**
     * attachToRoot true adds the tree to root; false only borrows root for layout parameters.
     */
    public static FragmentProviderGenericInfoAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provider_generic_info_answer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns a detached tree that the caller must attach itself.
     */
    public static FragmentProviderGenericInfoAnswerBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provider_generic_info_answer, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view inflated from this layout matches the class the cast expects.
     */
    public static FragmentProviderGenericInfoAnswerBinding bind(View view) {
        return (FragmentProviderGenericInfoAnswerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_provider_generic_info_answer);
    }
}
