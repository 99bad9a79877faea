/*
 * Exposes the single InviteContactView of the element_invite_contact layout as inviteView, and
 * creates the binding either by inflating the layout or by wrapping a view already inflated from
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.InviteContactView;

/**
 * Base binding for layout element_invite_contact: the views the binding holds.
 */
public abstract class InviteContactBindingBase extends ViewDataBinding {

    /**
     * Set once by the constructor from the view the concrete binding found; it is the only view
     * this base class exposes.
     */
    public final InviteContactView inviteView;

    protected InviteContactBindingBase(Object _bindingComponent, View _root, int _localFieldCount, InviteContactView inviteView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inviteView = inviteView;
    }

    /**
     * With attachToRoot true, the new view tree is added to root at once; otherwise root only
     * shapes its layout params.
     */
    public static InviteContactBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_invite_contact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InviteContactBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_invite_contact, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static InviteContactBindingBase bind(View view) {
        return (InviteContactBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.element_invite_contact);
    }
}
