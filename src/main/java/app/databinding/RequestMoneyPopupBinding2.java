/*
 * Binds the request-money popup: three text views take strings pushed through setVariable or the
 * setters, and the subtitle view is shown only when its string has visible text. Each setter
 * stores a value, sets one dirty bit and requests a rebind; executeBindings snapshots the bits and
 * updates only the views whose bits are set, while invalidateAll's bit 0x40 forces all of them.
 * The setters store into fields whose names differ from their own: setAmount fills note,
 * setCurrency fills amount and setNote fills currency.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class RequestMoneyPopupBinding2 extends RequestMoneyPopupBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static
    {
        viewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 4 to 7; slots 0 to 3 are the root and the three text views located by
        // binding tags, 8 slots in all.
        viewsWithIds.put(R.id.component_request_money_popup_backgound, 4);
        viewsWithIds.put(R.id.component_request_money_popup_description, 5);
        viewsWithIds.put(R.id.component_request_money_popup_reject_button, 6);
        viewsWithIds.put(R.id.component_request_money_popup_confirm_button, 7);
    }
    // variables
    private long dirtyFlags = -1;
    public RequestMoneyPopupBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private RequestMoneyPopupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButton) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButton) bindings[6]
        );
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.label.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                // Bit 0x40 is part of every mask in executeBindings (0x48, 0x60, 0x44), so it
                // refreshes the title, subtitle and label together.
                dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public void setAmount(String Amount) {
        // The value goes to the note field, which executeBindings writes into the title view when
        // bit 0x8 or 0x40 is set.
        this.note = Amount;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setCurrency(String Currency) {
        // The value goes to the amount field, which is shown in the label view under mask 0x44.
        this.amount = Currency;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setNote(String Note) {
        // The value goes to the currency field, which drives both the subtitle text and its
        // visibility under mask 0x60.
        this.currency = Note;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String amount = this.amount;
        java.lang.String note = this.note;
        java.lang.String currency = this.currency;
        int subtitleVisibility = 0;
        boolean subtitleVisibilitySubtitle1 = false;

        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x60L) != 0) {
                    // read StringUtils2.hasText(currency)
                    subtitleVisibilitySubtitle1 = currency != null && !kotlin.text.StringsKt.isBlank(currency);
                if((dirtyFlags & 0x60L) != 0) {
                    if(subtitleVisibilitySubtitle1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read StringUtils2.hasText(currency) ? View.VISIBLE : View.GONE
                    subtitleVisibility = ((subtitleVisibilitySubtitle1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: if only setAmount was called the flags are 0x8, so this branch updates the
        // title while the 0x60 and 0x44 branches skip the subtitle and label.
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, note);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, currency);
                this.subtitle.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, amount);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged; a value that is not
        // a String fails the cast with ClassCastException, and an unknown id returns false.
        if (4 == variableId) {
            setAmount((String) variable);
            return true;
        }
        if (33 == variableId) {
            setCurrency((String) variable);
            return true;
        }
        if (35 == variableId) {
            setNote((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
