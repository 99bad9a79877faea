/*
 * Binds the help-chat layout and switches between its item list and its scroll view according to
 * one loading flag. setLoading, or setVariable with id 81, stores the flag, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock, then writes both visibilities when either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public class HelpChatBindingImpl extends ListItemsFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private final CoordinatorLayout coordinatorLayout;

    private final NestedScrollView scrollView;

    /**
     * Bit 0x1 means mLoading changed and bit 0x2 means a full rebind; every read and write happens
     * under this object's lock.
     */
    private long dirtyFlags = -1;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.bnext_toolbar, 3);
        HelpChatBindingImpl.sViewsWithIds.put(R.id.search_faq, 4);
        HelpChatBindingImpl.sViewsWithIds.put(R.id.activity_help_chat_search, 5);
        HelpChatBindingImpl.sViewsWithIds.put(R.id.help_container, 6);
        HelpChatBindingImpl.sViewsWithIds.put(R.id.activity_help_chat_faq, 7);
        HelpChatBindingImpl.sViewsWithIds.put(R.id.activity_help_chat_past_tickets, 8);
    }

    public HelpChatBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Nine slots: the root at 0, the list at 1 and the scroll view at 2, both found through
        // binding tags, and slots 3 to 8 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds));
    }

    private HelpChatBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                final Object[] bindings) {
        super(bindingComponent, root, 0, (BnextListItem) bindings[7], (RecyclerView) bindings[1],
                (BnextListItem) bindings[8], (EditText) bindings[5], (BnextCollapsableToolbar) bindings[3],
                (LinearLayout) bindings[6], (LinearLayout) bindings[4]);
        // Clears the lookup tags on the views found by tag.
        this.itemsList.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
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
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public void setLoading(final Boolean Loading) {
        // The value is stored before the dirty bit is raised, so the rebind requested below reads
        // the new flag.
        this.mLoading = Loading;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies property observers under id 81, the same id that setVariable routes here.
        this.notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter that runs after this point
            // raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Boolean mLoading = this.mLoading;
        // A null mLoading counts as false.
        final boolean loadingInt = safeUnbox(mLoading);
        // The mask covers the mLoading bit 0x1 and the full-rebind bit 0x2.
        final long dirtyFlagsProperty3 = dirtyFlags & 0x3L;
        int androidxDatabindingViewDataBindingSafeUnboxLoadingViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxLoadingViewGONEViewVISIBLE =
                0;
        if (dirtyFlagsProperty3 != 0L) {
            if (dirtyFlagsProperty3 != 0L) {
                if (loadingInt) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // When mLoading is true the list shows and the scroll view hides; false does the
            // reverse, so exactly one is visible.
            androidxDatabindingViewDataBindingSafeUnboxLoadingViewVISIBLEViewGONE
                    = (loadingInt ? View.VISIBLE : View.GONE);
            androidxDatabindingViewDataBindingSafeUnboxLoadingViewGONEViewVISIBLE
                    = (loadingInt ? View.GONE : View.VISIBLE);
        }
        // Uses the same mask as above, so the zero defaults never reach the views. After
        // construction the 0x2 bit applies both visibilities even if setLoading was never called,
        // so a fresh binding shows the scroll view and hides the list.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.itemsList.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingViewVISIBLEViewGONE);
            this.scrollView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this binding has no such variable; a
        // non-Boolean value throws ClassCastException.
        if (81 == variableId) {
            setLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
