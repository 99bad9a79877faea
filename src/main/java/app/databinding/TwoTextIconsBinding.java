/*
 * Declares a title, a subtitle, start and end icons and a ConstraintLayout container as final
 * fields set once by the constructor. Its three static factories all use layout
 * activity_settings_check_profile_picture, either inflating it or binding a view already inflated
 * from it, with the default binding component.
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
 * Base binding for layout activity_settings_check_profile_picture: the views the binding holds.
 */
public abstract class TwoTextIconsBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconStart;
    public final ImageView iconEnd;
    /**
     * The container view itself, stored apart from the root argument passed to super.
     */
    public final ConstraintLayout rootLayout;

    protected TwoTextIconsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, ImageView iconStart, ImageView iconEnd, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.rootLayout = rootLayout;
    }

    /**
     * When attachToRoot is false, root only provides layout parameters and the caller adds the
     * view.
     */
    public static TwoTextIconsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings_check_profile_picture, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the returned root is not yet in any hierarchy.
     */
    public static TwoTextIconsBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings_check_profile_picture, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view instead of inflating. The cast fixes the result to this type.
     */
    public static TwoTextIconsBinding bind(View view) {
        return (TwoTextIconsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_settings_check_profile_picture);
    }
}
