/*
 * Holds the three views of the fragment_new_register_pelda_to_success layout, a fixed toolbar, the
 * image in successIcon and the docked button in navigationBar, in public final fields. Its static
 * factories either inflate that layout or attach to an already inflated view. Each one passes the
 * default binding component from DataBindingUtil, and each returns this abstract type, so callers
 * never name the concrete class the library picks from the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout fragment_new_register_pelda_to_success.
 */
public abstract class FragmentNewRegisterPeldaToSuccessBinding extends ViewDataBinding {

    public final BnextFixedToolbar toolbar;
    public final ImageView successIcon;
    public final BnextButtonDocked navigationBar;

    /**
     * The references are stored once and are final, so a binding stays tied to the views it was
     * built with for its whole life.
     */
    protected FragmentNewRegisterPeldaToSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar toolbar, ImageView successIcon, BnextButtonDocked navigationBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.successIcon = successIcon;
        this.navigationBar = navigationBar;
    }

    /**
     * When attachToRoot is false, root is still used to build layout parameters for the new tree
     * but does not receive it as a child.
     */
    public static FragmentNewRegisterPeldaToSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_register_pelda_to_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given and nothing is attached, so the caller must add the returned root view to
     * a container itself.
     */
    public static FragmentNewRegisterPeldaToSuccessBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_register_pelda_to_success, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must already hold this layout, because the layout id passed here is what selects
     * the binding class that the cast expects.
     */
    public static FragmentNewRegisterPeldaToSuccessBinding bind(View view) {
        return (FragmentNewRegisterPeldaToSuccessBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_register_pelda_to_success);
    }
}
