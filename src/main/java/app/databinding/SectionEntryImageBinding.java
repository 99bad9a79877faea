/*
 * Inflates component_bnext_section_entry_image and exposes its icon ImageView and its text label.
 * The three-argument inflate supplies the default binding component and delegates to the
 * four-argument form, which hands the layout id to inflateInternal.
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

public abstract class SectionEntryImageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView label;

    /**
     * Both views are stored after the base constructor has taken the root view and local field
     * count.
     */
    protected SectionEntryImageBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull android.widget.ImageView icon
      , @NonNull android.widget.TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }


    @NonNull
    public static SectionEntryImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SectionEntryImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, the caller adds the returned root view itself.
        return inflateInternal(inflater, R.layout.component_bnext_section_entry_image, root, attachToRoot, bindingComponent);
    }


}
