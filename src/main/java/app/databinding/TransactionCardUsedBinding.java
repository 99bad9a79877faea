/*
 * Inflates component_transaction_card_used and exposes its icon, title and subtitle views along
 * with five protected variables. The abstract setters for title, subtitle, amount and selected are
 * left to a subclass, while the getters here read the protected fields directly, so they return
 * whatever a subclass last stored. image has a field but no setter or getter in this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public abstract class TransactionCardUsedBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.dravono.bnext.ui.atoms.BnextImageView32 icon;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;

    // variables
    protected String title;
    protected String subtitle;
    protected String amount;
    protected boolean selected;
    protected String image;

    protected TransactionCardUsedBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull com.dravono.bnext.ui.atoms.BnextImageView32 icon
      , @NonNull android.widget.TextView titleView
      , @NonNull android.widget.TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }


    @NonNull
    public static TransactionCardUsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransactionCardUsedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passes the layout id to inflateInternal, which returns the binding created for it.
        return inflateInternal(inflater, R.layout.component_transaction_card_used, root, attachToRoot, bindingComponent);
    }


    public abstract void setTitle(@Nullable String title);
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setAmount(@Nullable String amount);
    public abstract void setSelected(boolean selected);

    /**
     * Returns false until a subclass stores true, since Java initializes boolean fields to false.
     */
    public boolean isSelected() {
        return selected;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getAmount() {
        return amount;
    }
}
