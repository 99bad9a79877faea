/*
 * Gives typed access to the image, label, separator and constraint-layout views of layout
 * element_entity_account. It creates bindings by inflating the layout or by binding a view already
 * inflated from it. The data binding library builds the concrete subclass, which passes the views
 * it found to the protected constructor to be stored in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout element_entity_account: the views the binding holds.
 */
public abstract class EntityAccountBindingBase extends ViewDataBinding {

    public final ImageView image;
    public final ConstraintLayout rootLayout;
    public final View separator;
    public final TextView label;
    /**
     * Protected and not set by this class's constructor, so it holds null until a subclass assigns
     * it.
     */
    protected String value;

    /**
     * The views follow _localFieldCount positionally, so the subclass must pass them in exactly
     * this order; each has a distinct type, so a wrong order fails to compile rather than binding
     * the wrong view.
     */
    protected EntityAccountBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, ConstraintLayout rootLayout, View separator, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.rootLayout = rootLayout;
        this.separator = separator;
        this.label = label;
    }

    /**
     * When attachToRoot is true the inflated view becomes a child of root; when false, root only
     * provides layout parameters.
     */
    public static EntityAccountBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_entity_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent, the layout's root-level layout parameters are not applied until the
     * caller attaches the view.
     */
    public static EntityAccountBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_entity_account, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static EntityAccountBindingBase bind(View view) {
        // The cast relies on view coming from element_entity_account.
        return (EntityAccountBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.element_entity_account);
    }
}
