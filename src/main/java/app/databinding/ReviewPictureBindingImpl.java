/*
 * Wires the picture-review layout, with its image and its cancel and accept controls, to its base
 * binding class. Views are found by id into a four-slot array and passed to the superclass. There
 * are no variables, so executeBindings only clears the dirty flags and setVariable always returns
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class ReviewPictureBindingImpl extends TextPairBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.activity_review_picture_image, 1);
        // Slot order matters: the constructor passes slot 3 (accept) first, then slot 2 (cancel),
        // then slot 1 (the image), and it casts both controls to TextView.
        ReviewPictureBindingImpl.sViewsWithIds.put(R.id.activity_review_picture_cancel_button, 2);
        ReviewPictureBindingImpl.sViewsWithIds.put(R.id.activity_review_picture_accept_button, 3);
    }

    public ReviewPictureBindingImpl(final DataBindingComponent bindingComponent,
                                    final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 4, sIncludes, sViewsWithIds));
    }

    private ReviewPictureBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                     final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2],
                (ImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Schedules the first rebind; until it runs, hasPendingBindings returns true.
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
