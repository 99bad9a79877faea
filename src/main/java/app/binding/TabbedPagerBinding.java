/*
 * Binds a tabbed pager screen whose views all sit under one parent: two labels, a primary and a
 * secondary toolkit button, a tab strip, a ViewPager2 and a LinearLayout container. inflate
 * attaches the layout to the given parent and binds that parent, so the parent becomes the binding
 * root. The title, subtitle, tabs and pager lookups use the same ids as the button pager binding,
 * so both layouts define those ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

import com.google.android.material.tabs.TabLayout;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class TabbedPagerBinding {
    private final View root;
    @NonNull public final BnextButton primaryButton;
    @NonNull public final TextView secondLabel;
    @NonNull public final BnextButton secondaryButton;
    /**
     * Found by its own id under the parent, so it is a descendant view, not the binding root.
     */
    @NonNull public final LinearLayout container;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final TextView firstLabel;

    /**
     * Arguments follow bind's lookup order; the fields are declared in another order, so match
     * them by name, not position, when editing.
     */
    private TabbedPagerBinding(@NonNull View root, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull BnextButton primaryButton, @NonNull BnextButton secondaryButton, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull LinearLayout container) {
        this.root = root;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.container = container;
    }

    /**
     * Looks the views up in constructor order and stops at the first null from ViewBindings.findChildViewById. That id is
     * reported and later ids are never checked. A view of the wrong type throws ClassCastException
     * at its cast instead.
     */
    @NonNull
    public static TabbedPagerBinding bind(@NonNull View view) {
        // Holds the id being looked up so a missing view can be reported by name
        int id = ViewIdResources.pagerTitle;
        TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (firstLabel != null) {
            id = ViewIdResources.pagerSubtitle;
            TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondLabel != null) {
                // The buttons are checked only after both labels, so a missing label is reported
                // even when the buttons are also absent.
                id = ViewIdResources.pagerPrimaryButton;
                BnextButton primaryButton = (BnextButton) ViewBindings.findChildViewById(view, id);
                if (primaryButton != null) {
                    id = ViewIdResources.pagerSecondaryButton;
                    BnextButton secondaryButton = (BnextButton) ViewBindings.findChildViewById(view, id);
                    if (secondaryButton != null) {
                        id = ViewIdResources.pagerTabs;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                        if (tabLayout != null) {
                            id = ViewIdResources.pagerViewPager;
                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                            if (viewPager != null) {
                                // The container is the last lookup, so it is reported only when
                                // all six views before it were found.
                                id = ViewIdResources.pagerContainer;
                                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (container != null) {
                                    // Reached only with all seven views non-null, which is what
                                    // the NonNull field annotations rely on.
                                    return new TabbedPagerBinding(view, firstLabel, secondLabel, primaryButton, secondaryButton, tabLayout, viewPager, container);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For a missing tab strip, the id here is the tabs id and not the pager's, because the
        // pager lookup never ran.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to parent; a second inflate into the same parent adds
        // a second copy while bind keeps finding the first.
        inflater.inflate(LayoutIds.tabbedPager, parent);
        return bind(parent);
    }
}
