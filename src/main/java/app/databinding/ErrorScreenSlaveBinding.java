/*
 * Binds an error screen layout whose ConstraintLayout root holds a close image, a title, a
 * description, a bullets text view and a button. mapBindings collects the views into a six-slot
 * array. The private constructor passes slots 1 to 5 to the superclass in the superclass's own
 * order and keeps slot 0 as the root. After construction invalidateAll flags a rebind, but
 * executeBindings has nothing to write to the views and only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class ErrorScreenSlaveBinding extends MainDetailErrorSlaveBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    // ================================ BINDINGS =================================

    // holds the current staged binding values
    private long dirtyFlags = -1;

    // maps view ids to their binding indices
    static {
        // The close image takes slot 1 and the button slot 5; the constructor reads the slots by
        // these numbers.
        VIEWS_WITH_IDS.put(R.id.fragment_main_and_detail_error_screen_slave_close, 1);
        VIEWS_WITH_IDS.put(R.id.fragment_main_and_detail_error_screen_slave_title, 2);
        VIEWS_WITH_IDS.put(R.id.fragment_main_and_detail_error_screen_slave_description, 3);
        VIEWS_WITH_IDS.put(R.id.fragment_main_and_detail_error_screen_slave_bullets, 4);
        VIEWS_WITH_IDS.put(R.id.fragment_main_and_detail_error_screen_slave_button, 5);
    };

    public ErrorScreenSlaveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root in slot 0 plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock keeps this write from racing invalidateAll on another
            // thread, since both lock on this.
            this.dirtyFlags = 0;
        }
    }

    // ================================ PRIVATE =================================

    private ErrorScreenSlaveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass order is bullets, button, close, description, title, which is slots 4, 5,
        // 1, 3, 2.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (com.dravono.bnext.ui.BnextButtonView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once it has been taken from the array.
        this.root.setTag(null);
        setRootTag(root);
        // initialize invalidate all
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
