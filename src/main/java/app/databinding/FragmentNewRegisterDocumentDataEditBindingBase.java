/*
 * Exposes the date picker and the two inputs of the component_new_register_document_data_edit
 * layout as public final fields. Callers get the binding from three static factories: inflate into
 * a parent, inflate detached, or bind an existing view. Each factory passes this layout id and the
 * default component from DataBindingUtil to ViewDataBinding, then casts the result to this
 * abstract type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.input.BnextDatePicker;
import com.dravono.bnext.ui_toolkit.input.BnextInput;

/**
 * Base binding for layout component_new_register_document_data_edit: the views the binding holds.
 */
public abstract class FragmentNewRegisterDocumentDataEditBindingBase extends ViewDataBinding {

    public final BnextDatePicker date;
    public final BnextInput documentIdentification;
    public final BnextInput documentType;

    /**
     * Protected, so a subclass supplies the views it located. Each field is assigned once and
     * never changed.
     */
    protected FragmentNewRegisterDocumentDataEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextDatePicker date, BnextInput documentIdentification, BnextInput documentType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.documentIdentification = documentIdentification;
        this.documentType = documentType;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the view. With
     * true, the view is added to root at once.
     */
    public static FragmentNewRegisterDocumentDataEditBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_new_register_document_data_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewRegisterDocumentDataEditBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_new_register_document_data_edit, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewRegisterDocumentDataEditBindingBase bind(View view) {
        return (FragmentNewRegisterDocumentDataEditBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_new_register_document_data_edit);
    }
}
