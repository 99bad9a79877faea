/*
 * Abstract binding for layout activity_invite. It holds the toolbar, a referral title and
 * information text, a list item for invitations and a share button. ActivityInviteBindingImpl
 * fills these fields from the views it finds by id, and the static methods here return a binding
 * for a freshly inflated layout or for a given root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout activity_invite.
 */
public abstract class ActivityInviteBinding extends ViewDataBinding {

    public final BnextFixedToolbar toolbar;
    public final TextView referralTitle;
    public final TextView referralInformation;
    public final BnextListItem invitationsItem;
    public final BnextButton shareButton;

    /**
     * Each view is stored in the field of the same name; the subclass passes them in the order of
     * its id slots 1 to 5.
     */
    protected ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar toolbar, TextView referralTitle, TextView referralInformation, BnextListItem invitationsItem, BnextButton shareButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.referralTitle = referralTitle;
        this.referralInformation = referralInformation;
        this.invitationsItem = invitationsItem;
        this.shareButton = shareButton;
    }

    /**
     * When attachToRoot is false the invite screen is returned detached, and root only shapes its
     * layout parameters.
     */
    public static ActivityInviteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteBinding bind(View view) {
        return (ActivityInviteBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_invite);
    }
}
