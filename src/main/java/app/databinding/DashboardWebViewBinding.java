/*
 * Binds a layout with a ConstraintLayout root, a WebView and a Lottie loading spinner, and has no
 * variables or expressions. The public constructor maps the view tree into a three-slot array, and
 * the private one casts those slots into the superclass fields. dirtyFlags is the only
 * pending-binding state: it starts at -1, invalidateAll sets it to 1 and executeBindings resets it
 * to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dravono.bnext.R;

public class DashboardWebViewBinding extends LottieWebViewBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps view ids to slots in the bindings array; slot 0 is left for the root.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so a new binding reports pending work until its first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.fragment_dashboard_b3x__web_view, 1);
        VIEW_IDS.put(R.id.screen_loading_spinner, 2);
			}

    public DashboardWebViewBinding(DataBindingComponent bindingComponent,
                                   View root) {
        // The count 3 is the array size: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));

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
            dirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it right away.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // No binding expressions; only the pending state is cleared.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private DashboardWebViewBinding(DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (WebView) bindings[1]
                , (LottieAnimationView) bindings[2]
        );
        // rootLayout is inherited; this clears the tag the library used to find that view while
        // mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false means this layout declares no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
