/*
 * Keeps the button and scroll view of the fragment_pending_topup_explanation layout in public
 * final fields. The static inflate and bind methods create the binding from that layout id with
 * DataBindingUtil's default component. Callers then reach the views directly through the fields,
 * with no find-by-id lookups of their own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextButtonView;

/**
 * Base binding for layout fragment_pending_topup_explanation: the views the binding holds.
 */
public abstract class FragmentPendingTopupExplanationBindingBase extends ViewDataBinding {

    public final BnextButtonView button;
    public final ScrollView scroll;

    /**
     * Button comes before scroll in the parameter list, and the subclass must pass the views in
     * that order.
     */
    protected FragmentPendingTopupExplanationBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextButtonView button, ScrollView scroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.scroll = scroll;
    }

    /**
     * The tree joins root only when attachToRoot is true; otherwise root just shapes its layout
     * parameters.
     */
    public static FragmentPendingTopupExplanationBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pending_topup_explanation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result has no parent, so the caller must attach the root view before it can show.
     */
    public static FragmentPendingTopupExplanationBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pending_topup_explanation, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout; a view from another layout yields a binding
     * of a different class, and the cast fails.
     */
    public static FragmentPendingTopupExplanationBindingBase bind(View view) {
        return (FragmentPendingTopupExplanationBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pending_topup_explanation);
    }
}
