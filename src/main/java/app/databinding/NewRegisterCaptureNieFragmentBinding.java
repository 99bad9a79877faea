/*
 * Binds a capture instruction screen: a toolbar, a header image, a title, a body, three numbered
 * steps each with an image and a text, and a button, all under a constraint-layout root. The views
 * are mapped once into a twelve-slot array and cast into the fields of CaptureNieBinding.
 * Rebinding only clears dirtyFlags, since no variables or observables exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public class NewRegisterCaptureNieFragmentBinding extends CaptureNieBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        // Steps occupy paired slots, image then text: step 1 uses 5/6, step 2 uses 7/8 and step 3
        // uses 9/10.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bnext_toolbar, 1);
        viewIdMap.put(R.id.fragment_new_register_capture_nie_image, 2);
        viewIdMap.put(R.id.fragment_new_register_capture_nie_title, 3);
        viewIdMap.put(R.id.fragment_new_register_capture_nie_body, 4);
        viewIdMap.put(R.id.fragment_new_register_capture_nie_step1_image, 5);
        viewIdMap.put(R.id.fragment_new_register_capture_nie_step1_text, 6);
        viewIdMap.put(R.id.fragment_new_register_capture_nie_step2_image, 7);
        viewIdMap.put(R.id.fragment_new_register_capture_nie_step2_text, 8);
        viewIdMap.put(R.id.fragment_new_register_capture_nie_step3_image, 9);
        viewIdMap.put(R.id.fragment_new_register_capture_nie_step3_text, 10);
        viewIdMap.put(R.id.fragment_new_register_capture_nie_button, 11);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public NewRegisterCaptureNieFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 12 is the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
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
            dirtyFlags = 1L;
        }
        // Scheduling happens after the lock is released, so the lock is held only for the flag
        // write.
        requestRebind();
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private NewRegisterCaptureNieFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Images and texts repeat across many slots, and the base order differs from the slot
        // order. The body (slot 4) comes second and the title (slot 3) comes last, so mixing up
        // two same-type slots compiles and fails only visually.
        super(bindingComponent, root, 0
                , (BnextFixedToolbar) bindings[1]
                , (TextView) bindings[4]
                , (BnextButton) bindings[11]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Resets the root's tag to null after mapping.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // invalidateAll sets dirtyFlags to 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
