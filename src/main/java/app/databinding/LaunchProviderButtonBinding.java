/*
 * Inflates component_launch_provider_button and exposes its BnextImageView32 icon and its text
 * label. The three-argument inflate supplies DataBindingUtil's default component and defers to the
 * four-argument form, which passes the layout id to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public abstract class LaunchProviderButtonBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.dravono.bnext.ui.atoms.BnextImageView32 providerIcon;
    @NonNull
    public final android.widget.TextView label;

    /**
     * Stores the two views after the base class has received the root view and local field count.
     */
    protected LaunchProviderButtonBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull com.dravono.bnext.ui.atoms.BnextImageView32 providerIcon
      , @NonNull android.widget.TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.providerIcon = providerIcon;
        this.label = label;
    }


    @NonNull
    public static LaunchProviderButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LaunchProviderButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The binding returned is the one the base class creates for this layout id.
        return inflateInternal(inflater, R.layout.component_launch_provider_button, root, attachToRoot, bindingComponent);
    }


}
