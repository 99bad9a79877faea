/*
 * Collects six views of a pager screen into one binding: two toolkit buttons, a title and
 * subtitle, a tab strip and a ViewPager2. Callers can then wire tabs to pages and hook up the
 * buttons. bind needs all six and fails on the first one absent; inflate adds the layout into a
 * given parent and binds that parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

import com.google.android.material.tabs.TabLayout;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class ButtonPagerBinding {
    private final View rootView;
    public final BnextButton actionButton;
    public final BnextButton footerButton;
    public final TextView titleText;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final TextView subtitleText;

    /**
     * Arguments go in this order, which is not the order the fields are declared in; bind passes
     * them to match this signature.
     */
    private ButtonPagerBinding(View rootView, BnextButton actionButton, TextView titleText, TextView subtitleText, BnextButton footerButton, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerButton = footerButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ButtonPagerBinding bind(@NonNull View view) {
        // Lookups run action button, title, subtitle, footer button, tabs, then pager, each only
        // after the one before was found, and id keeps the last id tried for the error message.
        int id = ViewIdResources.pagerActionButton;
        BnextButton actionButton = (BnextButton) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = ViewIdResources.pagerTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ViewIdResources.pagerSubtitle;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = ViewIdResources.pagerFooterButton;
                    BnextButton footerButton = (BnextButton) ViewBindings.findChildViewById(view, id);
                    if (footerButton != null) {
                        id = ViewIdResources.pagerTabs;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                        if (tabLayout != null) {
                            id = ViewIdResources.pagerViewPager;
                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                            if (viewPager != null) {
                                return new ButtonPagerBinding(view, actionButton, titleText, subtitleText, footerButton, tabLayout, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; a view found with the wrong class fails
        // earlier with a ClassCastException at its cast.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ButtonPagerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // parent is attached to and becomes the binding's root, so the bound views are children of
        // whatever ViewGroup the caller passes.
        inflater.inflate(LayoutIds.buttonPager, parent);
        return bind(parent);
    }

}
