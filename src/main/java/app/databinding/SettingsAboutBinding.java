/*
 * Locates a toolbar, five list items and a version text by ID under a root linear layout and
 * passes them to the base class. The constructor maps eight slots, keeps the root, clears its tag,
 * registers the binding on the root and schedules a pass that only zeroes the dirty flag; no
 * variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class SettingsAboutBinding extends SettingsAboutBaseBinding {

    @SuppressWarnings("unused") private static final ViewDataBinding.IncludedLayouts includes = null;
    @SuppressWarnings("unused") private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Each put assigns an array slot, 1 through 7, that the constructor's casts read back.
        viewsWithIds.put(R.id.bnext_toolbar, 1);
        viewsWithIds.put(R.id.activity_settings_about_rate, 2);
        viewsWithIds.put(R.id.activity_settings_about_follow, 3);
        viewsWithIds.put(R.id.activity_settings_about_blog, 4);
        viewsWithIds.put(R.id.activity_settings_about_terms, 5);
        viewsWithIds.put(R.id.activity_settings_about_attributions, 6);
        viewsWithIds.put(R.id.activity_settings_about_version, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public SettingsAboutBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus the seven ID-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private SettingsAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's parameters, not the slots: slot 6, the
        // attributions item, comes first and slot 1, the toolbar, comes last. Each cast must
        // therefore stay paired with its parameter.
        super(bindingComponent, root, 0
            , (com.dravono.bnext.ui_toolkit.content.BnextListItem) bindings[6]
            , (com.dravono.bnext.ui_toolkit.content.BnextListItem) bindings[4]
            , (com.dravono.bnext.ui_toolkit.content.BnextListItem) bindings[3]
            , (com.dravono.bnext.ui_toolkit.content.BnextListItem) bindings[2]
            , (com.dravono.bnext.ui_toolkit.content.BnextListItem) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // The pass is scheduled here rather than run immediately.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
