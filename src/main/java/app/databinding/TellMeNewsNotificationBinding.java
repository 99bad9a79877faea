/*
 * Binds a layout whose ConstraintLayout root holds an image, a title and a body text, all passed
 * to the base class. No variables or expressions exist, so each pass takes and clears the dirty
 * flag and leaves the views untouched.
 */
package app.databinding;

import android.view.View;

import com.dravono.bnext.R;

public class TellMeNewsNotificationBinding extends TellMeNewsNotificationBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image, title and text go to slots 1, 2 and 3; the root, found by its tag, is slot 0,
        // for 4 slots.
        sViewsWithIds.put(R.id.component_tellme_news_notification_image, 1);
        sViewsWithIds.put(R.id.component_tellme_news_notification_title, 2);
        sViewsWithIds.put(R.id.component_tellme_news_notification_text, 3);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    public TellMeNewsNotificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks a full rebind; requestRebind schedules the pass that clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flag swap is the whole pass, so hasPendingBindings is false afterwards.
            mDirtyFlags = 0;
        }
    }

    private TellMeNewsNotificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the body text (slot 3) before the title (slot 2), so the slot order
        // differs from the argument order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        // Clears the root's lookup tag before setRootTag records this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so this returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
