/*
 * Holds the title and description text views of layout title_description together with two string
 * variables. Callers set the strings through the abstract setters, which a concrete subclass
 * implements, and read them back through the getters; instances come from inflate or bind with
 * DataBindingUtil's default component.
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
 * Base binding for layout title_description: the views the binding holds and its bound variables.
 */
public abstract class TitleDescriptionBindingBase extends ViewDataBinding {

    public final TextView descriptionView;
    public final TextView titleView;
    /**
     * The getters return these fields as they are, so each reads null until a setter
     * implementation stores a value.
     */
    protected String titleText;
    protected String descriptionText;

    /**
     * descriptionView and titleView are both TextView, so swapping their arguments would compile
     * and mix the two fields up.
     */
    protected TitleDescriptionBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    public abstract void setTitleText(String titleText);

    public String getTitleText() {
        return titleText;
    }

    public abstract void setDescriptionText(String descriptionText);

    public String getDescriptionText() {
        return descriptionText;
    }

    public static TitleDescriptionBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.title_description, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TitleDescriptionBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.title_description, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TitleDescriptionBindingBase bind(View view) {
        return (TitleDescriptionBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.title_description);
    }
}
