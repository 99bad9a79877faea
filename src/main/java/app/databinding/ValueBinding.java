/*
 * Binds one string from a base-class field, value, into a text view held by this class; a second
 * view with the value id is passed to the base class. invalidateAll sets bit 2. executeBindings
 * copies and clears the flags under the lock and writes the text when mask 0x3 matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravono.bnext.R;

public class ValueBinding extends ValueBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // The id value goes to slot 2; the bound text in slot 1 is not in this map.
        viewIdMap.put(R.id.value, 2);
    }

    private long dirtyFlags = -1;

    private final LinearLayout rootLayout;
    /**
     * The text view in slot 1, which receives the value string; it is a different view from the
     * slot-2 view given to the base class.
     */
    private final TextView valueText;

    public ValueBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three slots: the root, the bound text and the mapped value view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full-rebind bit and falls within mask 0x3 in executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String valueLocalFieldGet = null;
        // The field is read once into a local, so this pass uses one value even if it changes
        // meanwhile.
        valueLocalFieldGet = value;

        // 0x3 is 0x1 | 0x2; after invalidateAll the flags are 2, and 2 & 3 = 2, so the text is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, valueLocalFieldGet);
        }
    }

    private ValueBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The text view is taken from slot 1 and its tag is cleared once it is held in the field.
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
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
