/*
 * Declares the views of the icon_with_title_and_description layout (a root ConstraintLayout, title
 * text, 48-size image and description text) together with three resource-id variables for
 * description, icon and title. The variables are stored in protected fields. Subclasses must
 * implement the setters, and the getters return whatever a subclass stored. inflate creates the
 * layout, and bind wraps an existing tree; both use the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.atoms.BnextImageView48;

/**
 * Base binding for layout icon_with_title_and_description: the views the binding holds and its bound variables.
 */
public abstract class IconWithTitleAndDescriptionBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final BnextImageView48 iconView;
    public final TextView descriptionView;
    /**
     * Nullable Integer fields, so each reads null until something stores a value; being protected,
     * the implementing subclass can write them.
     */
    protected Integer descriptionResId;
    protected Integer iconResId;
    protected Integer titleResId;

    /**
     * Subclasses resolve the four views first and pass them in, so the view fields are final.
     */
    protected IconWithTitleAndDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView titleView, BnextImageView48 iconView, TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
    }

    /**
     * Abstract, so how a description id reaches the views is decided by the subclass.
     */
    public abstract void setDescriptionResId(Integer descriptionResId);

    /**
     * Returns the stored description id, which is null if none was stored.
     */
    public Integer getDescriptionResId() {
        return descriptionResId;
    }

    /**
     * Abstract; the subclass decides how the icon id is applied.
     */
    public abstract void setIconResId(Integer iconResId);

    public Integer getIconResId() {
        return iconResId;
    }

    /**
     * Abstract; the subclass handles how the title id is applied.
     */
    public abstract void setTitleResId(Integer titleResId);

    public Integer getTitleResId() {
        return titleResId;
    }

    /**
     * root provides layout parameters, and attachToRoot decides whether the view is added to it.
     */
    public static IconWithTitleAndDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.icon_with_title_and_description, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the view is returned unattached.
     */
    public static IconWithTitleAndDescriptionBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.icon_with_title_and_description, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view inflated from icon_with_title_and_description and casts the result to this
     * type.
     */
    public static IconWithTitleAndDescriptionBinding bind(View view) {
        return (IconWithTitleAndDescriptionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.icon_with_title_and_description);
    }
}
