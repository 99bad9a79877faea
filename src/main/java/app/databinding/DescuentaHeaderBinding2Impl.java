/*
 * Binds the component_descuenta_header views to the eight values declared in
 * DescuentaHeaderBinding2, using one dirty-flag word. Each setter stores its value, sets its own
 * bit (0x1 through 0x80), notifies the property and requests a rebind; invalidateAll sets bit
 * 0x100 instead. executeBindings takes and clears the flags under the lock and updates only the
 * views whose own bit or 0x100 is set. It uses TextViewBindingAdapter for texts,
 * ViewBindings.bindImage for image strings and setVisibility for the two booleans.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bindings.ViewBindings;
import com.dravono.bnext.R;

/**
 * Binds layout component_descuenta_header: slot 0 is the root, the views are found by id.
 */
public class DescuentaHeaderBinding2Impl extends DescuentaHeaderBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the casts in the private constructor; for example,
        // discount_type_text goes to slot 8, which becomes discountTypeText.
        sViewsWithIds.put(R.id.header_image, 1);
        sViewsWithIds.put(R.id.product_image, 2);
        sViewsWithIds.put(R.id.premium_badge, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.description_text, 5);
        sViewsWithIds.put(R.id.discount_to_text, 6);
        sViewsWithIds.put(R.id.discount_amount_text, 7);
        sViewsWithIds.put(R.id.discount_type_text, 8);
    }

    private final ConstraintLayout mboundView0;

    /**
     * invalidateAll in the constructor overwrites this with 0x100, so the first executeBindings
     * sets all eight views.
     */
    private long mDirtyFlags = -1L;

    public DescuentaHeaderBinding2Impl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for nine slots: slot 0 for the root ConstraintLayout and slots 1 to 8
        // for the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DescuentaHeaderBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the layout gave the root; setRootTag then marks root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks every view dirty and schedules the first rebind, so the views show the variables'
        // initial null and false values unless setters run before it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; earlier bits don't matter, because every check
            // in executeBindings also tests 0x100.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            // Uses the same lock as executeBindings, so no bit set here is lost when the flags are
            // cleared.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id, 13, that setVariable routes to setTitle.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        this.mDescription = description;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setImageProduct(String imageProduct) {
        this.mImageProduct = imageProduct;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public void setImageHeader(String imageHeader) {
        this.mImageHeader = imageHeader;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setDiscountType(String discountType) {
        this.mDiscountType = discountType;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setDiscountTo(boolean discountTo) {
        this.mDiscountTo = discountTo;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setDiscountAmount(String discountAmount) {
        this.mDiscountAmount = discountAmount;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void setShowPremium(boolean showPremium) {
        this.mShowPremium = showPremium;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    /**
     * Dispatches by variable id to the typed setters, returning true when handled and false for an
     * unknown id. A value of the wrong type throws ClassCastException, and null for id 138 or 140
     * throws NullPointerException when the Boolean is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setTitle((String) variable);
            return true;
        }
        if (120 == variableId) {
            setDescription((String) variable);
            return true;
        }
        if (135 == variableId) {
            setImageProduct((String) variable);
            return true;
        }
        if (136 == variableId) {
            setImageHeader((String) variable);
            return true;
        }
        if (137 == variableId) {
            setDiscountType((String) variable);
            return true;
        }
        if (138 == variableId) {
            setDiscountTo((Boolean) variable);
            return true;
        }
        if (139 == variableId) {
            setDiscountAmount((String) variable);
            return true;
        }
        if (140 == variableId) {
            setShowPremium((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock means a setter that runs after this point leaves its
        // bit set for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask pairs one setter bit with 0x100. For example, after setDescription only 0x2 is
        // set: 0x2 & 0x102 is nonzero, so the description is set, while 0x2 & 0x101 is zero, so
        // the title is skipped.
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mTitle);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, mDescription);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            ViewBindings.bindImage(this.productImage, mImageProduct);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            ViewBindings.bindImage(this.headerImage, mImageHeader);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.discountTypeText, mDiscountType);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // Uses GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
            this.discountToText.setVisibility(mDiscountTo ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            TextViewBindingAdapter.setText(this.discountAmountText, mDiscountAmount);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.premiumBadge.setVisibility(mShowPremium ? View.VISIBLE : View.GONE);
        }
    }
}
