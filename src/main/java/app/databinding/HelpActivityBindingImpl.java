/*
 * Concrete binding for a screen whose 14-slot view map fills the superclass fields, with two
 * Boolean variables, visible state and enabled state, driving view visibility. Each setter stores
 * its value, ORs its own bit into dirtyFlags and requests a rebind. executeBindings copies and
 * clears the flags under the lock, then updates only the views whose mask matches. An included
 * toolbar binding is nested as a child, and pending checks, invalidation and execution all pass
 * down to it. Bit 8 means full refresh and is part of every mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.SettingsItemView;

public class HelpActivityBindingImpl extends SettingsScreenBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;
    private long dirtyFlags;
    private final LinearLayout rootContainer;

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts = layouts;
        // One include is declared: the view at slot 0 hosts the toolbar component layout, and that
        // layout's binding is stored in slot 6.
        layouts.setIncludes(0, new String[]{"component_bnext_toolbar"}, new int[]{6}, new int[]{R.layout.component_bnext_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsMap = sparseIntArray;
        // Views found by resource id go into slots 7 to 13. Slots 0 to 5 come from binding tags,
        // and slot 6 comes from the include.
        sparseIntArray.put(R.id.activity_help_search_container, 7);
        sparseIntArray.put(R.id.activity_help_search, 8);
        sparseIntArray.put(R.id.activity_help_faq, 9);
        sparseIntArray.put(R.id.activity_help_community, 10);
        sparseIntArray.put(R.id.activity_help_blog, 11);
        sparseIntArray.put(R.id.activity_help_chat, 12);
        sparseIntArray.put(R.id.activity_help_tools, 13);
    }

    public HelpActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count, and it must cover every index used in the static tables and in the
        // private constructor's casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdsMap));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock guards dirtyFlags, which the setters write under the same monitor.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The binding is also pending when the nested toolbar binding has unapplied changes,
        // because its updates run from this binding's executeBindings.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-refresh bit. Both masks in executeBindings, 10 and 12, include it, so
            // the next pass updates every bound view.
            this.dirtyFlags = 8L;
        }
        // The child is invalidated too, otherwise its views would keep old values after a full
        // refresh.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setEnabledState(Boolean EnabledState) {
        this.enabledState = EnabledState;
        synchronized (this) {
            // Bit 4 only matches mask 12 in executeBindings, so changing enabled state leaves the
            // visibility of the scroll, recycler and title views alone.
            this.dirtyFlags |= 4;
        }
        // 82 is the same id that setVariable accepts for this property, and observers of that id
        // are notified before the rebind.
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setVisibleState(Boolean VisibleState) {
        this.visibleState = VisibleState;
        synchronized (this) {
            // Bit 2 only matches mask 10, so a change of visible state never touches the subtitle.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        int currentViewVisibility;
        int inverseViewVisibility;
        synchronized (this) {
            // Copying and resetting in one locked step means a setter that runs afterwards sets
            // fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fields are read outside the lock, so a value set after the copy is applied now and
        // again on the pass its own bit schedules.
        Boolean VisibleState = this.visibleState;
        Boolean EnabledState = this.enabledState;
        int subtitleVisibility = 0;
        long visibleState = dirtyFlags & 10;
        if (visibleState != 0) {
            // safeUnbox turns null into false, so with no visible state set the recycler view is
            // hidden and the scroll and title views show.
            boolean VisibleState_bindingAdapterViewVisible = ViewDataBinding.safeUnbox(VisibleState);
            if (visibleState != 0) {
                if (VisibleState_bindingAdapterViewVisible) {
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                }
            }
            // The two values are always opposite, so exactly one of the recycler and scroll views
            // shows.
            currentViewVisibility = VisibleState_bindingAdapterViewVisible ? View.VISIBLE : View.GONE;
            inverseViewVisibility = VisibleState_bindingAdapterViewVisible ? View.GONE : View.VISIBLE;
        } else {
            inverseViewVisibility = 0;
            currentViewVisibility = 0;
        }
        long enabledState = dirtyFlags & 12;
        if (enabledState != 0) {
            // A null enabled state also unboxes to false, which hides the subtitle. True leaves
            // subtitleVisibility at 0, which is View.VISIBLE.
            boolean EnabledState_bindingAdapterViewVisible = ViewDataBinding.safeUnbox(EnabledState);
            if (enabledState != 0) {
                if (EnabledState_bindingAdapterViewVisible) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if (!EnabledState_bindingAdapterViewVisible) {
                subtitleVisibility = View.GONE;
            }
        }
        // Example: after setVisibleState(true) the copied flags are 2. 2 & 10 is 2, so this block
        // runs, while 2 & 12 is 0, so the subtitle block below is skipped.
        if ((10 & dirtyFlags) != 0) {
            this.scrollView.setVisibility(inverseViewVisibility);
            this.recyclerView.setVisibility(currentViewVisibility);
            this.titleText.setVisibility(inverseViewVisibility);
        }
        if ((dirtyFlags & 12) != 0) {
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        // Runs the toolbar child's pending bindings after this binding's own views are updated.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    private HelpActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices must match the static tables: slots 9 to 13 are the five id-mapped item
        // views, 7 and 8 are the search container and field, and 6 is the included toolbar
        // binding.
        super(bindingComponent, root, 1, (SettingsItemView) bindings[11], (SettingsItemView) bindings[12], (SettingsItemView) bindings[10], (SettingsItemView) bindings[9], (NestedScrollView) bindings[2], (RecyclerView) bindings[5], (TextView) bindings[1], (TextView) bindings[4], (ConstraintLayout) bindings[0], (EditText) bindings[8], (LinearLayout) bindings[7], (ComponentBnextToolbarBinding) bindings[6], (SettingsItemView) bindings[13]);
        this.dirtyFlags = -1L;
        this.scrollView.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        // Registers the toolbar as a contained binding, so its rebind requests are forwarded to
        // this binding.
        setContainedBinding(this.toolbarBinding);
        // The superclass does not receive the slot 3 LinearLayout, so it is kept here and its tag
        // is cleared.
        LinearLayout linearLayout = (LinearLayout) bindings[3];
        this.rootContainer = linearLayout;
        linearLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones flags with the full-refresh bit and schedules the first pass,
        // which also reaches the toolbar.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by variable id. A value of the wrong type fails the Boolean cast with
        // ClassCastException, while null passes through and later unboxes to false.
        if (82 == variableId) {
            setEnabledState((Boolean) variable);
            return true;
        }
        if (111 == variableId) {
            setVisibleState((Boolean) variable);
            return true;
        }
        // False tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
