/*
 * Binds an onboarding page with four views, all passed to the superclass. Title and subtitle text
 * views come from binding tags at slots 1 and 2, and a placeholder image and Lottie animation are
 * found by id at slots 3 and 4. executeBindings copies and clears the dirty flags, then writes the
 * inherited title field to titleView and the subtitle field to subtitleView when their masks
 * match. No setters or setVariable ids exist here, so the only bit set in this file is 4, from
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.dravono.bnext.R;

public class FragmentBaseOnboardingPageBinding extends LottieBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.fragment_base_onboarding_page_placeholder_image, 3);
        sViewsWithIds.put(R.id.fragment_base_onboarding_page_placeholder_animation, 4);
    }

    public FragmentBaseOnboardingPageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FragmentBaseOnboardingPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is animation (slot 4), slot 1, image (slot 3), slot 2.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[4], (TextView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        // The two tag-mapped text views and the root have their binding tags cleared.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls in both masks 5 and 6, so a full rebind sets both texts.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String onboardingDescription = this.subtitle;
        String onboardingTitle = this.title;
        // Mask 5 is bit 1 plus 4, and mask 6 is bit 2 plus 4; nothing in this file sets bits 1 or
        // 2, so here only bit 4 drives the texts.
        long j2 = dirtyFlags & 5;
        long j3 = dirtyFlags & 6;
        if (j3 != 0) {
            // Text is applied through TextViewBindingAdapter, which skips the update when the view
            // already shows the same text.
            TextViewBindingAdapter.setText(this.titleView, onboardingTitle);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, onboardingDescription);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
