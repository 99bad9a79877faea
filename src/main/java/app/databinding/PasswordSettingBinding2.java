/*
 * Binds a ConstraintLayout password form with a header, a subheader, an error subheader, a bullets
 * view, a visibility toggle and an AppCompatEditText. The only binding logic hides the edit text.
 * invalidateAll in the constructor sets bit 0x1, and the first executeBindings sees that bit and
 * sets the edit text to GONE. There are no variables, so another pass only happens after another
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BulletsTextView;


public class PasswordSettingBinding2 extends PasswordSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is not listed here. The edit text fills it through its own binding tag, which is
        // why the constructor clears its tag as well as the root's.
        sViewsWithIds.put(R.id.component_password_setting_header, 2);
        sViewsWithIds.put(R.id.component_password_setting_subheader, 3);
        sViewsWithIds.put(R.id.component_password_setting_subheader_error, 4);
        sViewsWithIds.put(R.id.component_password_setting_bullets, 5);
        sViewsWithIds.put(R.id.component_password_setting_toggle_password_visibility_button, 6);
    }
    @NonNull
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;
    public PasswordSettingBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the edit text at 1 and the five ids above at 2 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PasswordSettingBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Each cast must match the slot its view was given; for example, the toggle button is slot
        // 6 and the header is slot 2.
        super(bindingComponent, root, 0
            , (BulletsTextView) bindings[5]
            , (TextView) bindings[2]
            , (AppCompatEditText) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
        );
        // The edit text is written in executeBindings, so its plain tag is cleared like the
        // root's.
        this.editText.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Schedules the pass that applies the hide described in executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only bit, and it is what triggers the hide below.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and resets them under the lock, so bits set during the
            // pass schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets bit 0x1, so the hide runs on the first pass and on any later
        // full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            this.editText.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
