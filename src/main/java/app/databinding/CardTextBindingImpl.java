/*
 * Binds two text views inside a FrameLayout root to two String variables and records which ones
 * changed in a dirty-flag bitmask. Setters store the value, set a bit and call requestRebind;
 * executeBindings later reads and clears the mask under the lock and writes only the views whose
 * bits are set. setVariable lets the framework assign the variables by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindings.ViewBindings;

@SuppressWarnings("unchecked")
public class CardTextBindingImpl extends FragmentProviderGenericInfoAnswerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // dirty bits: 1 = setSubtitle, 2 = setTitle, 4 = invalidateAll
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public CardTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of three slots: slot 0 is the root
        // FrameLayout, and slots 1 and 2 are the text views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private CardTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // connect views and ids of view
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // invalidateAll sets only the 0b100 bit, which both checks in executeBindings accept, so
        // the first pass writes both text views even if no setter was called.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(7);

        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(98);

        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        String title;
        String subtitle;
        long dirtyFlags;
        // Copying and zeroing the mask inside the lock means a setter that runs during this pass
        // sets a fresh bit and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        title = this.title;
        subtitle = this.subtitle;
        // 0b110 covers setTitle's bit and invalidateAll's bit. For example, after the constructor
        // the mask is 0b100, so both checks pass; after only setSubtitle it is 0b1, so only
        // subtitleText is written.
        if ((dirtyFlags & 0b110L) != 0L) {
            ViewBindings.bindText(this.titleText, subtitle);
        }
        if ((dirtyFlags & 0b101L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (7 == variableId) {
            setTitle((String) variable);
            return true;
        }
        if (98 == variableId) {
            setSubtitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
