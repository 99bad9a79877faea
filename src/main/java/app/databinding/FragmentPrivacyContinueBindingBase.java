/*
 * Gives typed access to the four views of fragment_privacy_continue: a docked continue button, a
 * nested scroll view, the text view privacyTextView and a collapsable toolbar. The static
 * factories build the binding either by inflating the layout or by wrapping a view inflated
 * earlier, and each uses the default component from DataBindingUtil. The fields are final and
 * public, so screens read the views straight from the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout fragment_privacy_continue: the views the binding holds.
 */
public abstract class FragmentPrivacyContinueBindingBase extends ViewDataBinding {

    public final BnextButtonDocked continueButton;
    public final NestedScrollView nestedScrollView;
    /**
     * Kept separately from nestedScrollView so the text can be changed without searching the
     * scroll view's children.
     */
    public final TextView privacyTextView;
    public final BnextCollapsableToolbar toolbar;

    /**
     * The views are assigned in the order continueButton, nestedScrollView, privacyTextView,
     * toolbar; the subclass must supply them in that same order.
     */
    protected FragmentPrivacyContinueBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextButtonDocked continueButton, NestedScrollView nestedScrollView, TextView privacyTextView, BnextCollapsableToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.nestedScrollView = nestedScrollView;
        this.privacyTextView = privacyTextView;
        this.toolbar = toolbar;
    }

    /**
     * root provides layout parameters even when attachToRoot is false, which keeps size attributes
     * from the layout root in effect.
     */
    public static FragmentPrivacyContinueBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy_continue, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, so the caller adds the returned root view to its container.
     */
    public static FragmentPrivacyContinueBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy_continue, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The given view must carry this layout, because the layout id here decides the binding class
     * behind the cast.
     */
    public static FragmentPrivacyContinueBindingBase bind(View view) {
        return (FragmentPrivacyContinueBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_privacy_continue);
    }
}
