/*
 * Holds the recipient and category text views of layout component_transaction_recipient, plus one
 * bound flag for category visibility. The flag changes only through the abstract setter, and the
 * getter returns the protected field. Instances come from the inflate overloads or bind with the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout component_transaction_recipient.
 */
public abstract class TransactionRecipientBinding extends ViewDataBinding {

    public final TextView recipient;
    public final TextView category;
    /**
     * Defaults to false until a setter or same-package code assigns it.
     */
    protected boolean mIsCategoryVisible;

    /**
     * Recipient comes before category; both are TextViews, so a swap compiles but exchanges the
     * fields.
     */
    protected TransactionRecipientBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView recipient, TextView category) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recipient = recipient;
        this.category = category;
    }

    /**
     * Abstract; the concrete subclass decides how the flag reaches the category view.
     */
    public abstract void setIsCategoryVisible(boolean isCategoryVisible);

    public boolean getIsCategoryVisible() {
        return mIsCategoryVisible;
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the tree to root, and false uses root only
     * for layout parameters.
     */
    public static TransactionRecipientBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_recipient, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation; the caller attaches the returned root view.
     */
    public static TransactionRecipientBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_recipient, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an existing view from component_transaction_recipient and casts the result to this
     * type.
     */
    public static TransactionRecipientBinding bind(View view) {
        return (TransactionRecipientBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_transaction_recipient);
    }
}
