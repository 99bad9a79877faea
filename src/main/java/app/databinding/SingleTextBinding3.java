/*
 * Holds the single label TextView of its layout in a final field, assigned through the constructor
 * once the base class has the root view and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView label;

    protected SingleTextBinding3(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull android.widget.TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }


}
