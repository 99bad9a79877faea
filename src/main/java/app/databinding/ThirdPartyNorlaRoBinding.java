/*
 * Binds a layout holding a single WebView inside a FrameLayout root. mapBindings returns a
 * two-slot array: the WebView from slot 1 goes to the superclass and the root from slot 0 stays
 * here. No variables or observed fields exist, so the only state is the dirty flags. They are -1
 * at start, 1 after the constructor's invalidateAll, and 0 once executeBindings has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class ThirdPartyNorlaRoBinding extends AgreementWebViewBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // views
    @NonNull
    private final android.widget.FrameLayout root;

    // ================================ BINDINGS =================================

    // holds the current staged binding values
    private long dirtyFlags = -1;

    // maps view ids to their binding indices
    static {
        // The one mapped id takes slot 1.
        VIEWS_WITH_IDS.put(R.id.fragment_new_register_third_party_agreement_signing_webview, 1);
    };

    public ThirdPartyNorlaRoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the WebView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, means a rebind is still owed.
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
            this.dirtyFlags = 0;
        }
    }

    // ================================ PRIVATE =================================

    private ThirdPartyNorlaRoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.webkit.WebView) bindings[1]
        );
        this.root = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after it has been taken from slot 0.
        this.root.setTag(null);
        setRootTag(root);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
