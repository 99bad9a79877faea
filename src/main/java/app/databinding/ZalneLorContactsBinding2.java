/*
 * Binds a ConstraintLayout root that holds an included banner layout plus an ImageView and a
 * TextView found by id. The banner has its own child binding. hasPendingBindings, invalidateAll
 * and executeBindings each handle this binding's dirtyFlags, which carries no data, and then
 * forward to it.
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

public class ZalneLorContactsBinding2 extends ImageTextBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    static {
        // The include sits under slot 0 and fills slot 1. The image and title take slots 2 and 3,
        // so the mapping count is 4.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[] {"crypto_transfer_bnext_contacts_banner"}, new int[] {1}, new int[] {R.layout.crypto_transfer_bnext_contacts_banner});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image, 2);
        viewsWithIds.put(R.id.title, 3);
    }
    /**
     * The child binding of the included banner, registered with setContainedBinding in the
     * constructor.
     */
    private final PlainBinding contactsBanner;
    private final ConstraintLayout rootLayout;


    public ZalneLorContactsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the banner keeps this binding pending even after its own flags reach 0.
        if (contactsBanner.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        // Cascades the full refresh into the banner before scheduling this binding's own pass.
        contactsBanner.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Flushes the banner's pending bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(contactsBanner);
    }

    private ZalneLorContactsBinding2(
        DataBindingComponent bindingComponent, View root,
        Object[] bindings
    ) {
        // The image in slot 2 and the title in slot 3 go to the superclass. Slot 1 holds the
        // banner binding, not a view.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3]);

        // binding initialization

        this.contactsBanner = (PlainBinding) bindings[1];
        setContainedBinding(contactsBanner);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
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
