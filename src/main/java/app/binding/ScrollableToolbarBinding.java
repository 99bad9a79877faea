/*
 * Binds a scrolling screen that has a collapsable toolbar, content and bottom frames, and a docked
 * button. It also binds an included child layout as a nested RootConstraintBinding. inflate builds
 * the layout detached, optionally adds it to parent, and binds the new root. bind requires that
 * root to be a FrameLayout, which getRoot returns. It throws a NullPointerException naming the
 * first required id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

import app.resources.LayoutIds;
import app.resources.ViewIdResources;

public final class ScrollableToolbarBinding {
    /**
     * Typed as FrameLayout because bind casts the root to that type; getRoot exposes it.
     */
    private final FrameLayout rootView;

    public final BnextCollapsableToolbar collapsableToolbar;

    public final BnextButtonDocked dockedButton;

    public final FrameLayout bottomFrame;

    public final FrameLayout contentFrame;

    public final RootConstraintBinding includedContent;

    public final NestedScrollView scrollView;

    /**
     * contentFrame and bottomFrame are both FrameLayout, so bind must keep this parameter order to
     * avoid swapping them.
     */
    private ScrollableToolbarBinding(FrameLayout rootView,
            FrameLayout contentFrame, BnextButtonDocked dockedButton,
            RootConstraintBinding includedContent, NestedScrollView scrollView,
            FrameLayout bottomFrame,
            BnextCollapsableToolbar collapsableToolbar) {
        this.rootView = rootView;
        this.collapsableToolbar = collapsableToolbar;
        this.dockedButton = dockedButton;
        this.bottomFrame = bottomFrame;
        this.contentFrame = contentFrame;
        this.includedContent = includedContent;
        this.scrollView = scrollView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Each step records its id before searching, so the failure path reports exactly which view
     * was absent. The included content is bound as soon as it is found, before scrollView,
     * bottomFrame and collapsableToolbar are checked.
     */
    public static ScrollableToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIdResources.scrollContentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = ViewIdResources.dockedButton;
            BnextButtonDocked dockedButton = ViewBindings.findChildViewById(rootView, id);
            if (dockedButton == null) {
                break missingId;
            }

            id = ViewIdResources.includedContent;
            // Fetched as a plain View because the included layout is bound by its own binding
            // class rather than by a single typed field.
            View includedContent = ViewBindings.findChildViewById(rootView, id);
            if (includedContent == null) {
                break missingId;
            }
            // Builds the nested binding from the included view. Any exception thrown by
            // RootConstraintBinding.bind leaves this method before the later lookups run.
            RootConstraintBinding binding_includedContent = RootConstraintBinding.bind(includedContent);

            id = ViewIdResources.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIdResources.scrollBottomFrame;
            FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
            if (bottomFrame == null) {
                break missingId;
            }

            id = ViewIdResources.collapsableToolbar;
            BnextCollapsableToolbar collapsableToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsableToolbar == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only here, after all six lookups have succeeded; a
            // root of another type then fails with ClassCastException.
            return new ScrollableToolbarBinding((FrameLayout) rootView, contentFrame, dockedButton, binding_includedContent, scrollView, bottomFrame, collapsableToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static ScrollableToolbarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return this layout's own root, which is
        // what bind expects to find the views under.
        View root = inflater.inflate(LayoutIds.scrollableToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ScrollableToolbarBinding.bind(root);
    }
}
