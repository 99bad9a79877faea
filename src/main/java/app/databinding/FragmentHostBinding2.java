/*
 * Keeps the one FragmentContainerView of its layout in a final field; the constructor takes it
 * from a subclass and forwards the root view and local field count to the ViewDataBinding
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHostBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    protected FragmentHostBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull androidx.fragment.app.FragmentContainerView fragmentContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }


}
