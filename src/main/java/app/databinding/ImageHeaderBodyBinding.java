/*
 * Binds a LinearLayout that holds an image, a header text and a body text, and has no variables.
 * Two of the ids are written with the fully qualified R class, which is the same class imported
 * for the image id. All three ids fill slots 1 to 3 of a four-slot array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class ImageHeaderBodyBinding extends ImageHeaderBodyBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.dravono.bnext.R.id.header, 2);
        sViewsWithIds.put(com.dravono.bnext.R.id.body, 3);
    }
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ImageHeaderBodyBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, then the image, header and body at 1, 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageHeaderBodyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters come in body, header, image order, which is the reverse of their
        // slots 3, 2, 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * No variable is handled here, so every id returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
