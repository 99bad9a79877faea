/*
 * Declares typed handles and factory methods for the layout
 * legacy_fragment_new_register_mobbscan_error. A caller inflates the layout, with or without a
 * parent, or binds a view that was already inflated from it. Every route goes through the default
 * binding component and returns an instance whose six public fields point at the toolbar, image,
 * two texts, list item and button. The fields are set once, in the constructor, which the Impl
 * class calls with the views it found by id.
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
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout legacy_fragment_new_register_mobbscan_error.
 */
public abstract class LegacyFragmentNewRegisterMobbscanErrorBindingBase extends ViewDataBinding {

    /**
     * Each view field comes from the Impl's lookup slot with the same position, 1 to 6, and is
     * null when the inflated layout has no view with that id.
     */
    public final BnextFixedToolbar toolbar;
    public final ImageView image;
    public final TextView title;
    public final TextView description;
    public final BnextListItem scannedItem;
    public final BnextButton button;

    /**
     * _localFieldCount goes to the library base class as the number of observable slots to track;
     * the Impl passes 0 because the layout observes nothing.
     */
    protected LegacyFragmentNewRegisterMobbscanErrorBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar toolbar,
            ImageView image, TextView title, TextView description, BnextListItem scannedItem, BnextButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.image = image;
        this.title = title;
        this.description = description;
        this.scannedItem = scannedItem;
        this.button = button;
    }

    /**
     * With attachToRoot true, the inflated root is added to root. With false, root only supplies
     * layout parameters and the view is returned unattached.
     */
    public static LegacyFragmentNewRegisterMobbscanErrorBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.legacy_fragment_new_register_mobbscan_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root's layout_ attributes are ignored until the caller adds the
     * view to a parent.
     */
    public static LegacyFragmentNewRegisterMobbscanErrorBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.legacy_fragment_new_register_mobbscan_error, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so view should be the root of a view tree inflated from
     * this layout.
     */
    public static LegacyFragmentNewRegisterMobbscanErrorBindingBase bind(View view) {
        return (LegacyFragmentNewRegisterMobbscanErrorBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.legacy_fragment_new_register_mobbscan_error);
    }
}
