/*
 * Binds the transaction date and address layout, whose sections are shown or hidden by two
 * booleans. setVisible and setExpanded each store a value, set one dirty bit and request a rebind;
 * invalidateAll sets bit 0x4, which stands for both. executeBindings then hides the date layout
 * and the address separator when visible is true, hides the container and the due-date separator
 * when expanded is true, and shows each pair otherwise.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class TransactionDateAddressBinding2 extends TransactionDateAddressBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static
    {
        viewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 5 to 11; slots 0 to 4 are the views found by binding tags: the root, the
        // two separators, the date layout and the container.
        viewsWithIds.put(R.id.component_transaction_date_address_date, 5);
        viewsWithIds.put(R.id.component_transaction_date_address_due_date_container, 6);
        viewsWithIds.put(R.id.component_transaction_date_address_due_date, 7);
        viewsWithIds.put(R.id.component_transaction_date_address_due_date_separator, 8);
        viewsWithIds.put(R.id.component_transaction_date_address_address_label, 9);
        viewsWithIds.put(R.id.component_transaction_date_address_address, 10);
        viewsWithIds.put(R.id.component_transaction_date_address_directions, 11);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Always gets the same visibility as the date layout.
     */
    private final View addressSeparator;
    /**
     * Always gets the same visibility as the container.
     */
    private final View dueDateSeparator;
    // variables
    private long dirtyFlags = -1;
    public TransactionDateAddressBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private TransactionDateAddressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (com.dravono.bnext.ui.atoms.BnextImageView24) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
                , (android.view.View) bindings[8]
        );
        this.container.setTag(null);
        this.dateLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressSeparator = (android.view.View) bindings[1];
        this.addressSeparator.setTag(null);
        this.dueDateSeparator = (android.view.View) bindings[4];
        this.dueDateSeparator.setTag(null);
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
        synchronized (this) {
                // Bit 0x4 is part of both masks, 0x5 and 0x6, so the next pass recomputes both
                // pairs of views.
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a setter called during this pass
            // mark work for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both fields are read after the snapshot, so each pass uses the latest stored values,
        // even for a pair whose bit is not set.
        boolean visible = this.visible;
        boolean expanded = this.expanded;
        int dateLayoutVisibility = 0;
        int containerVisibility = 0;

        // Example: setVisible(true) sets only bit 0x1, so 0x1 & 0x5 computes the date pair as
        // GONE, while 0x1 & 0x6 is 0 and the container pair keeps its current visibility.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {
                if((dirtyFlags & 0x5L) != 0) {
                    if(visible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read visible ? View.GONE : View.VISIBLE
                    dateLayoutVisibility = ((visible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if((dirtyFlags & 0x6L) != 0) {
                    if(expanded) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read expanded ? View.GONE : View.VISIBLE
                    containerVisibility = ((expanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Both views of a pair receive the same computed value, so a separator is never shown
        // without its section.
        if ((dirtyFlags & 0x6L) != 0) {

            this.container.setVisibility(containerVisibility);
            this.dueDateSeparator.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.dateLayout.setVisibility(dateLayoutVisibility);
            this.addressSeparator.setVisibility(dateLayoutVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            // The cast unboxes, so a null value throws NullPointerException; 3 and 34 are the ids
            // the setters report.
            setExpanded((Boolean) variable);
            return true;
        }
        if (34 == variableId) {
            setVisible((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
