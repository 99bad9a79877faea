/*
 * Holds a typed reference to a single FragmentContainerView, for a subclass that finds it in the
 * layout and passes it, with the root view and local field count, to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContainerBinding8 extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    protected FragmentContainerBinding8(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull androidx.fragment.app.FragmentContainerView fragmentContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }


}
