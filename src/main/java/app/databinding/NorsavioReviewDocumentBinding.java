/*
 * Collects an image, a title, a subtitle, a continue button and a repeat control, all found by ID
 * under a root constraint layout. The constructor maps six slots, hands the five children to the
 * base class, keeps the root, clears its tag and schedules a pass that only resets the dirty flag,
 * as no variables or observed fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class NorsavioReviewDocumentBinding extends NorsavioReviewDocumentBaseBinding {

    @SuppressWarnings("unused") private static final ViewDataBinding.IncludedLayouts includes = null;
    @SuppressWarnings("unused") private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow this put order, and the constructor's casts read them back by these
        // numbers.
        viewsWithIds.put(R.id.component_norsavio_review_document_image, 1);
        viewsWithIds.put(R.id.component_norsavio_review_document_title, 2);
        viewsWithIds.put(R.id.component_norsavio_review_document_subtitle, 3);
        viewsWithIds.put(R.id.component_norsavio_review_document_continue_button, 4);
        viewsWithIds.put(R.id.component_norsavio_review_document_repeat_button, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NorsavioReviewDocumentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private NorsavioReviewDocumentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the continue
        // button (slot 4) comes first, then the image (1), the repeat control cast as a TextView
        // (5), the subtitle (3) and the title (2). A new slot must therefore be cast at its
        // matching position.
        super(bindingComponent, root, 0
            , (com.dravono.bnext.ui.BnextButtonView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
