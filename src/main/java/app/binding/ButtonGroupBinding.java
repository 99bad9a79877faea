/*
 * Binds four toolkit buttons found under a parent view into public fields. The buttons come either
 * from a view already in place or from inflating the group layout straight into the parent.
 * inflate attaches the layout to parent and then binds parent itself, so the stored root is the
 * parent, not a separate inflated view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravono.bnext.ui_toolkit.actions.BnextButton;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class ButtonGroupBinding {
    private final View root;
    @NonNull public final BnextButton firstButton;
    @NonNull public final BnextButton secondButton;
    @NonNull public final BnextButton thirdButton;
    @NonNull public final BnextButton fourthButton;

    private ButtonGroupBinding(@NonNull View root, @NonNull BnextButton firstButton, @NonNull BnextButton secondButton, @NonNull BnextButton thirdButton, @NonNull BnextButton fourthButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @NonNull
    public static ButtonGroupBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when the chain breaks it still holds the id that
        // failed; with the first and second buttons present but the third missing, the message
        // names the third id.
        int id = ViewIdResources.firstGroupButton;
        BnextButton firstButton = (BnextButton) ViewBindings.findChildViewById(view, id);
        if (firstButton != null) {
            id = ViewIdResources.secondGroupButton;
            BnextButton secondButton = (BnextButton) ViewBindings.findChildViewById(view, id);
            if (secondButton != null) {
                id = ViewIdResources.thirdGroupButton;
                BnextButton thirdButton = (BnextButton) ViewBindings.findChildViewById(view, id);
                if (thirdButton != null) {
                    id = ViewIdResources.fourthGroupButton;
                    BnextButton fourthButton = (BnextButton) ViewBindings.findChildViewById(view, id);
                    if (fourthButton != null) {
                        return new ButtonGroupBinding(view, firstButton, secondButton, thirdButton, fourthButton);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ButtonGroupBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate adds the layout's views to parent, and bind then searches
        // parent's children in order, so a view already in parent with one of these ids would be
        // found first.
        inflater.inflate(LayoutIds.buttonGroup, parent);
        return bind(parent);
    }
}
