/*
 * Typed holder for layout component_action_tell_me: a title, a description, an icon and a button
 * view. Each is assigned once in the constructor and read by callers that fill in the texts and
 * image or hook up the button. Inflation and binding go through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextButtonView;

/**
 * Base binding for layout component_action_tell_me: the views the binding holds.
 */
public abstract class ActionTellMeBindingBase extends ViewDataBinding {

    public final BnextButtonView button;
    public final TextView description;
    public final ImageView icon;
    public final TextView title;

    /**
     * The four views arrive in alphabetical order (button, description, icon, title), and each
     * parameter is stored into the field of the same name.
     */
    protected ActionTellMeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextButtonView button, TextView description, ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

    public static ActionTellMeBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_action_tell_me, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActionTellMeBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_action_tell_me, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of component_action_tell_me.
     */
    public static ActionTellMeBindingBase bind(View view) {
        return (ActionTellMeBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_action_tell_me);
    }
}
