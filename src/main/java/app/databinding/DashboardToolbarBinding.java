/*
 * Maps a dashboard toolbar layout onto base-class fields: a toolbar, a referral container with its
 * image, an invite action text and a profile action icon. The private constructor passes these to
 * the base class and keeps the linear-layout root itself. With no variables, a rebind only resets
 * the dirty flag from 1 to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextActionIcon;

public class DashboardToolbarBinding extends ComponentToolbarDashboardv2Binding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.referralContainer, 2);
        viewIdMap.put(R.id.referralImg, 3);
        viewIdMap.put(R.id.dashboard_action_user_invite, 4);
        // Slots 1 to 5 hold these ids, and slot 0 holds the root.
        viewIdMap.put(R.id.dashboard_action_user_profile, 5);
    }

    private long dirtyFlags = -1;

    private final LinearLayout rootLayout;

    public DashboardToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are six slots: the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    private DashboardToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes the slots in the order 4, 5, 2, 3, 1, which is invite text, profile
        // icon, referral container, referral image, then toolbar; this order must match the base
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (BnextActionIcon) bindings[5]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (MaterialToolbar) bindings[1]
            );
        // The base class is not given the root, so slot 0 is kept in this private field.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 1 and requests a rebind; executeBindings clears it without touching any view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
