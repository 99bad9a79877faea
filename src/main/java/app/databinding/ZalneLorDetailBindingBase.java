/*
 * Declares the views of the fragment_crypto_transfer_detail layout that code reaches by id: an
 * alert, the origin, date and concept text views, and a LanteVik. It also offers the static ways
 * to get an instance. inflate builds the tree and the binding together, while bind attaches to a
 * tree already inflated. Both go through the library's default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;
import com.dravono.bnext.ui_toolkit.feedback.BnextAlert;

/**
 * Base binding for layout fragment_crypto_transfer_detail.
 */
public abstract class ZalneLorDetailBindingBase extends ViewDataBinding {

    public final BnextAlert alert;
    public final TextView originText;
    public final TextView dateText;
    public final TextView conceptText;
    public final LanteVik table;

    /**
     * Each view is assigned once from the array the subclass filled. _localFieldCount is handed to
     * the library as the number of observable fields to track.
     */
    protected ZalneLorDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextAlert alert, TextView originText, TextView dateText, TextView conceptText, LanteVik table) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alert = alert;
        this.originText = originText;
        this.dateText = dateText;
        this.conceptText = conceptText;
        this.table = table;
    }

    /**
     * root supplies layout parameters, and it becomes the parent only when attachToRoot is true.
     */
    public static ZalneLorDetailBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_crypto_transfer_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ZalneLorDetailBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_crypto_transfer_detail, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view has to be the root of a fragment_crypto_transfer_detail layout for the result to be
     * this binding type.
     */
    public static ZalneLorDetailBindingBase bind(View view) {
        return (ZalneLorDetailBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_crypto_transfer_detail);
    }
}
