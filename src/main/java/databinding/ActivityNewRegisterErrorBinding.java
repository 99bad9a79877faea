/*
 * Exposes the views of the registration-error layout (toolbar, image, title, description and two
 * buttons) as typed fields, and creates instances by inflating or binding that layout. Each
 * factory goes through ViewDataBinding with the default binding component, which creates the
 * concrete binding class for this layout and returns it cast to this type.
 */
package databinding;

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
 * Base binding for layout activity_new_register_error.
 */
public abstract class ActivityNewRegisterErrorBinding extends ViewDataBinding {

    /**
     * Fixed at construction, pointing into the inflated hierarchy; they are never reassigned.
     */
    public final BnextFixedToolbar toolbar;
    public final ImageView image;
    public final TextView title;
    public final TextView description;
    public final BnextButton mainButton;
    public final BnextButton supportButton;

    /**
     * _localFieldCount is the number of observed fields tracked by the subclass; the
     * registration-error subclass passes 0.
     */
    protected ActivityNewRegisterErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar toolbar, ImageView image, TextView title, TextView description, BnextButton mainButton, BnextButton supportButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.image = image;
        this.title = title;
        this.description = description;
        this.mainButton = mainButton;
        this.supportButton = supportButton;
    }

    public static ActivityNewRegisterErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_register_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against a container;
     * the caller must add the root itself.
     */
    public static ActivityNewRegisterErrorBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_register_error, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root of an inflated activity_new_register_error layout, since the result is cast
     * to this type.
     */
    public static ActivityNewRegisterErrorBinding bind(View view) {
        return (ActivityNewRegisterErrorBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_new_register_error);
    }
}
