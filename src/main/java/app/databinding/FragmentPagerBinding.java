/*
 * Exposes the lone FragmentContainerView of its layout as a non-null final field, set once in the
 * constructor after the root view and local field count have gone to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPagerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    protected FragmentPagerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull androidx.fragment.app.FragmentContainerView fragmentContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }


}
