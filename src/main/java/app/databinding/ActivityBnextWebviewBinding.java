/*
 * Binds a web-view screen layout whose root LinearLayout includes a toolbar layout as a child
 * binding and holds a WebView found by id. The static tables tell mapBindings to fill three slots:
 * the root at 0, the toolbar binding at 1 and the WebView at 2. The screen has no variables of its
 * own, so each pass only clears its single dirty bit and forwards work to the toolbar binding.
 * Pending checks, invalidation and execution all include that child binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class ActivityBnextWebviewBinding extends WebViewBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final ComponentBnextToolbarBinding toolbarBinding;
    private long dirtyFlags;

    static {
        IncludedLayouts includes = new IncludedLayouts(3);
        sIncludes = includes;
        // Slot 0, the root, holds one include; its binding goes to slot 1 and is inflated from the
        // toolbar layout.
        includes.setIncludes(0, new String[]{"component_bnext_toolbar"}, new int[]{1}, new int[]{R.layout.component_bnext_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.activity_bnext_webview_webview, 2);
    }

    public ActivityBnextWebviewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ActivityBnextWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[2]);
        this.dirtyFlags = -1;
        this.toolbarBinding = (ComponentBnextToolbarBinding) bindings[1];
        // Registers the included toolbar binding as a child of this one, so the calls below can
        // drive it.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag left on the root view after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with the one real dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so a pending toolbar makes this binding pending even
        // when its own bit is clear.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Invalidating the toolbar as well means a full rebind also refreshes the included layout.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // No views of its own are bound here; this runs the toolbar's pending bindings right away
        // as part of this pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so any call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
