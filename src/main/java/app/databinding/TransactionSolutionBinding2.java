/*
 * Binds a layout with a switch, an icon, an action button and several LinearLayout sections,
 * driven by one boolean. setChecked stores the value, marks bit 0 and schedules a rebind.
 * executeBindings then sets the switch to the value and picks the icon: the unlocked drawable for
 * true, the locked one for false. Only on a full rebind (bit 1, from invalidateAll) does it also
 * pass true to ViewBindings.bindButton for the action button, so changing checked alone never
 * rebinds the button.
 */
package app.databinding;

import android.view.View;

import com.dravono.bnext.R;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.bindings.ViewBindings;
import androidx.appcompat.content.res.AppCompatResources;

public class TransactionSolutionBinding2 extends TransactionSolutionBinding2Base {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The four sections and the topup button are found by id into slots 4 to 8; the root,
        // switch, icon and action button take slots 0 to 3, for 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.component_transaction_solution_pin, 4);
        sViewsWithIds.put(R.id.component_transaction_solution_block, 5);
        sViewsWithIds.put(R.id.component_transaction_solution_unknown_error, 6);
        sViewsWithIds.put(R.id.component_transaction_solution_topup, 7);
        sViewsWithIds.put(R.id.component_transaction_solution_topup_button, 8);
    }

    // views
    private final com.dravono.bnext.ui.atoms.BnextImageView32 imageView;

    // bit 0: checked changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public TransactionSolutionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
            // 2L marks a full rebind, the only case in which the action button is bound.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setChecked(boolean Checked) {
        // Stored before the bit is set so the scheduled pass reads the new value.
        this.checked = Checked;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 11 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null unless bit 0 or 1 is set, and in that case it is resolved before it is
        // applied.
        android.graphics.drawable.Drawable imageImageViewAndroidDrawableIcFragmentDashboardCardsUnlockedImageViewAndroidDrawableIcFragmentDashboardCardsLocked = null;
        // The field is copied into a local so the whole pass uses one value.
        boolean checked = this.checked;
        // Masks bits 0 and 1: flags of 1 from setChecked or 2 from invalidateAll both give a
        // nonzero value.
        long currentDirtyFlags = 3L & dirtyFlags;
        // The drawable is loaded through AppCompatResources with the icon view's context; for
        // example, checked true selects ic_fragment_dashboard_cards_unlocked.
        if (currentDirtyFlags != 0) {
            if (currentDirtyFlags != 0) {
                if (checked) {
                    dirtyFlags = dirtyFlags | 8L | 32L;
                } else {
                    dirtyFlags = dirtyFlags | 4L | 16L;
                }
            }
            // unlocked icon when checked, locked icon otherwise
            imageImageViewAndroidDrawableIcFragmentDashboardCardsUnlockedImageViewAndroidDrawableIcFragmentDashboardCardsLocked = checked ? AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_fragment_dashboard_cards_unlocked) : AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_fragment_dashboard_cards_locked);
        } else {
            // When neither bit is set, the switch and icon updates below are skipped, so this
            // value is never applied.
            checked = false;
        }
        // Flags of 1 update the switch and icon; flags of 2 update them and also reach the button
        // block below.
        if ((dirtyFlags & 3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, checked);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, imageImageViewAndroidDrawableIcFragmentDashboardCardsUnlockedImageViewAndroidDrawableIcFragmentDashboardCardsLocked);
        }
        if ((dirtyFlags & 2L) != 0) {
            // Bit 1 alone gates this call, so a pass started only by setChecked leaves the button
            // as it is.
            ViewBindings.bindButton(this.actionButton, true);
        }
    }

    private TransactionSolutionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.appcompat.widget.SwitchCompat) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (com.dravono.bnext.ui.BnextButtonView) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (com.dravono.bnext.ui.BnextButtonView) bindings[3]
                );
        this.switchView.setTag(null);
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        // Slot 1 is the icon; its lookup tag is cleared like the others before setRootTag records
        // this binding.
        this.imageView = (com.dravono.bnext.ui.atoms.BnextImageView32) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) {
            // Unboxing the Boolean means a null variable throws a NullPointerException.
            setChecked((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
