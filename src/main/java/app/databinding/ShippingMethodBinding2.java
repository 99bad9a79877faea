/*
 * Binds a shipping-method card: a FrameLayout root holding a container LinearLayout, a radio
 * button, and text views for title, subtitle, promotion and original price. Seven setters each
 * store a value, set their own dirty bit, notify observers under a property id and request a
 * rebind. setVariable routes the same ids, 21 to 27, to those setters. executeBindings then takes
 * a snapshot of the bits and updates only the views whose variable is dirty, or all of them when
 * the rebind-all bit 0x80 set by invalidateAll is on. Visibility flags are unboxed with null read
 * as false, so an unset flag hides its view.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.control.BnextRadioButton;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ShippingMethodBinding2 extends ShippingMethodCardBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the container and the radio button are looked up by id, at slots 6 and 7. Slots 1
        // to 5 are the bound text views, which are found through their binding tags.
        sViewsWithIds.put(R.id.component_card_shipping_method_container, 6);
        sViewsWithIds.put(R.id.component_card_shipping_method_check, 7);
    }
    @NonNull
    private final FrameLayout mRoot;

    private long mDirtyFlags = -1L;
    public ShippingMethodBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the five text views at 1 to 5, the container at 6 and the
        // check at 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShippingMethodBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (BnextRadioButton) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        // These views receive text or visibility in executeBindings, so their plain tags are
        // cleared before setRootTag.
        this.containerLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.promotionView.setTag(null);
        this.originalPriceView.setTag(null);
        this.titleView.setTag(null);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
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
            // 0x80 is the rebind-all bit. It sits above the seven variable bits 0x1 to 0x40, and
            // every mask in executeBindings includes it.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public void setShowContainer(@Nullable Boolean ShowContainer) {
        // Stores the value first and then sets bit 0x40 under the lock. A pass that reads the
        // flags after this point therefore sees both the value and the bit.
        this.showContainer = ShowContainer;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // 21 is the same id that setVariable maps to this setter, so observers of the binding hear
        // about the change.
        notifyPropertyChanged(21);
        // Schedules a pass. Several setters called in a row share one pending pass, and their bits
        // accumulate in mDirtyFlags until it runs.
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setPromotionText(@Nullable String PromotionText) {
        this.promotionText = PromotionText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setShowPromotion(@Nullable Boolean ShowPromotion) {
        this.showPromotion = ShowPromotion;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setOriginalPrice(@Nullable String OriginalPrice) {
        this.originalPrice = OriginalPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setShowOriginalPrice(@Nullable Boolean ShowOriginalPrice) {
        this.showOriginalPrice = ShowOriginalPrice;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // Sets bit 0x1, so only the 0x81 block at the end of executeBindings reacts. For
            // example, setTitle alone leaves the flags at 0x1, and every other block is skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read into locals once, after the flags are taken, so the whole pass works
        // from one set of values.
        java.lang.String title = this.title;
        java.lang.String originalPrice = this.originalPrice;
        java.lang.Boolean showPromotion = this.showPromotion;
        java.lang.String promotionText = this.promotionText;
        java.lang.Boolean showOriginalPrice = this.showOriginalPrice;
        Spanned componentCardShippingMethodPriceWithoutR1OriginalPrice = null;
        java.lang.String subtitle = this.subtitle;
        java.lang.Boolean showContainer = this.showContainer;
        int viewVISIBLEViewGONE = 0;
        int viewVISIBLEViewGONE1 = 0;
        int viewVISIBLEViewGONE2 = 0;

        // each mask covers the 0x80 "rebind all" bit plus the bit of one variable
        if ((dirtyFlags & 0x82L) != 0) {
            // The original price is formatted into a string resource and parsed as HTML, so markup
            // in the resource text is shown styled.
            componentCardShippingMethodPriceWithoutR1OriginalPrice = Html.fromHtml(originalPriceView.getResources().getString(R.string.component_card_shipping_method_price_without_promotion, originalPrice));
        }
        if ((dirtyFlags & 0x84L) != 0) {
                if ((dirtyFlags & 0x84L) != 0) {
                    // The bits 0x100 to 0x2000 record which branch of each choice was taken; the
                    // view updates below test only the low bits.
                    dirtyFlags |= (ViewDataBinding.safeUnbox(showPromotion)) ? 0x200L : 0x100L;
                }

            // safeUnbox turns a null Boolean into false, so an unset showPromotion gives GONE.
            viewVISIBLEViewGONE = ViewDataBinding.safeUnbox(showPromotion) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x90L) != 0) {
                if ((dirtyFlags & 0x90L) != 0) {
                    dirtyFlags |= (ViewDataBinding.safeUnbox(showOriginalPrice)) ? 0x800L : 0x400L;
                }

            viewVISIBLEViewGONE1 = ViewDataBinding.safeUnbox(showOriginalPrice) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                if ((dirtyFlags & 0xc0L) != 0) {
                    dirtyFlags |= (ViewDataBinding.safeUnbox(showContainer)) ? 0x2000L : 0x1000L;
                }

            viewVISIBLEViewGONE2 = ViewDataBinding.safeUnbox(showContainer) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Views are written only when their mask matches. For example, after
        // setShowContainer(true) the flags are 0x40, so only this block runs and the container
        // becomes VISIBLE.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.containerLayout.setVisibility(viewVISIBLEViewGONE2);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // TextViewBindingAdapter.setText leaves the view unchanged when the new text equals
            // the current text.
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.promotionView, promotionText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.promotionView.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.originalPriceView, componentCardShippingMethodPriceWithoutR1OriginalPrice);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.originalPriceView.setVisibility(viewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each branch casts without a check, so a value of the wrong type for its id throws
        // ClassCastException.
        if (21 == variableId) {
            setShowContainer((Boolean) variable);
            return true;
        }
        if (22 == variableId) {
            setSubtitle((String) variable);
            return true;
        }
        if (23 == variableId) {
            setPromotionText((String) variable);
            return true;
        }
        if (24 == variableId) {
            setShowPromotion((Boolean) variable);
            return true;
        }
        if (25 == variableId) {
            setOriginalPrice((String) variable);
            return true;
        }
        if (26 == variableId) {
            setShowOriginalPrice((Boolean) variable);
            return true;
        }
        if (27 == variableId) {
            setTitle((String) variable);
            return true;
        }
        // Ids that this card does not declare are rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
