/*
 * Binds a layout of seven views and holds its root ConstraintLayout privately. It takes no
 * variables, so the only dirty state is the full-rebind bit that invalidateAll sets. The private
 * constructor calls invalidateAll last, so the first pass fills the two block text views with
 * fixed string resources through ViewBindings.bindText.
 */
package app.databinding;

import android.view.View;

import com.dravono.bnext.R;

import app.bindings.ViewBindings;

public class ActivateCardSuccessBinding extends ActivateCardSuccessBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array: the image, the header and the two bullet views
     * fill slots 3 to 6. Slots 0 to 2 are the root and the two text views, which mapBindings finds
     * by their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_activate_card_success_image, 3);
        sViewsWithIds.put(R.id.activity_activate_card_success_header, 4);
        sViewsWithIds.put(R.id.activity_activate_card_success_first_block_bullet, 5);
        sViewsWithIds.put(R.id.activity_activate_card_success_second_block_bullet, 6);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 1, the only
     * bit executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    public ActivateCardSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count, covering indices 0 to 6 as read by the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means an invalidateAll arriving during this pass
            // sets the bit again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1L) != 0) {
            // Strings are looked up through each text view's own resources every time bit 0 is
            // set, so a full rebind writes them again.
            ViewBindings.bindText(this.firstBlockText, this.firstBlockText.getResources().getString(R.string.fragment_activate_card_success_content_first_block));
            ViewBindings.bindText(this.secondBlockText, this.secondBlockText.getResources().getString(R.string.fragment_activate_card_success_content_second_block));
        }
    }

    private ActivateCardSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                );
        // Clears the tags that mapBindings used to find these views; setRootTag then records this
        // binding on the root.
        this.firstBlockText.setTag(null);
        this.secondBlockText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
