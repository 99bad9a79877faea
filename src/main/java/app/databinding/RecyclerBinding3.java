/*
 * Exposes the RecyclerView of its layout as a non-null final field; a subclass finds the list and
 * passes it along with the root view and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    protected RecyclerBinding3(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull androidx.recyclerview.widget.RecyclerView list
    ) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }


}
