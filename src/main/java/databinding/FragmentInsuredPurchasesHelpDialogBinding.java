/*
 * Declares the four text views of the fragment_insured_purchases_help_dialog layout and the static
 * ways to get a binding for it. The generated subclass supplies the views. Each factory routes
 * through the data binding library using whatever default component has been set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout fragment_insured_purchases_help_dialog.
 */
public abstract class FragmentInsuredPurchasesHelpDialogBinding extends ViewDataBinding {

    /**
     * Filled once by the subclass constructor from slots 1 to 4 of the mapped views, in the order
     * header, body, detail, footer.
     */
    public final TextView headerText;
    public final TextView bodyText;
    public final TextView detailText;
    public final TextView footerText;

    protected FragmentInsuredPurchasesHelpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText, TextView bodyText, TextView detailText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    /**
     * Pass attachToRoot true to have the inflated tree added to root right away. With false, root
     * only supplies layout parameters.
     */
    public static FragmentInsuredPurchasesHelpDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_insured_purchases_help_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the caller attaches the returned root view itself.
     */
    public static FragmentInsuredPurchasesHelpDialogBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_insured_purchases_help_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use this for a view already inflated from this layout; it creates no new views.
     */
    public static FragmentInsuredPurchasesHelpDialogBinding bind(View view) {
        return (FragmentInsuredPurchasesHelpDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_insured_purchases_help_dialog);
    }
}
