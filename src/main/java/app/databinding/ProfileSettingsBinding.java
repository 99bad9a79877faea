/*
 * Holds public final references to sixteen views of a profile settings layout: nine text views, a
 * confirm button, two images, a switch, two ConstraintLayouts and a collapsible toolbar.
 * Subclasses locate the views in the inflated layout and pass them all to the protected
 * constructor. The constructor stores each argument in the field of the same name. The class keeps
 * no other state, so reading a field is the only way callers reach these views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Layout base class which is automatically bound for the provided layout.
 */
public abstract class ProfileSettingsBinding extends ViewDataBinding  {

    // ================================ VIEWS =================================

    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final com.dravono.bnext.ui_toolkit.actions.BnextButton confirmButton;
    @NonNull
    public final android.widget.TextView detail;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final android.widget.ImageView icon;
    /**
     * A material switch, so callers can read or change its checked state through this field.
     */
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial toggle;
    @NonNull
    public final android.widget.TextView caption;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView email;
    @NonNull
    public final android.widget.TextView phone;
    @NonNull
    public final android.widget.TextView address;
    @NonNull
    public final android.widget.TextView status;
    @NonNull
    public final android.widget.TextView note;

    @NonNull
    public final com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar toolbar;

    // ================================ PRIVATE =================================

    protected ProfileSettingsBinding(@NonNull Object _bindingComponent, @NonNull View _root, int localFieldCount
            , @NonNull android.widget.TextView subtitle
            , @NonNull com.dravono.bnext.ui_toolkit.actions.BnextButton confirmButton
            , @NonNull android.widget.TextView detail
            , @NonNull android.widget.ImageView logo
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout headerLayout
            , @NonNull android.widget.ImageView icon
            , @NonNull com.google.android.material.switchmaterial.SwitchMaterial toggle
            , @NonNull android.widget.TextView caption
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , @NonNull android.widget.TextView name
            , @NonNull android.widget.TextView email
            , @NonNull android.widget.TextView phone
            , @NonNull android.widget.TextView address
            , @NonNull android.widget.TextView status
            , @NonNull android.widget.TextView note
            , @NonNull com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar toolbar
    ) {
        // The base class gets the component, root and local field count first. Each view field is
        // then assigned from the argument at the same position.
        super(_bindingComponent, _root, localFieldCount);
        this.subtitle = subtitle;
        this.confirmButton = confirmButton;
        this.detail = detail;
        this.logo = logo;
        this.headerLayout = headerLayout;
        this.icon = icon;
        this.toggle = toggle;
        this.caption = caption;
        this.contentLayout = contentLayout;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.status = status;
        this.note = note;
        // Every field is final and annotated NonNull, so each argument must be a real view; the
        // constructor stores it without checking.
        this.toolbar = toolbar;
    }

}
