/*
 * Inflates the component_bnext_bottom_sheet layout and exposes its button view, title, icon and
 * subtitle views, plus seven protected variables that the layout's expressions read. Callers use
 * inflate, which goes through DataBindingUtil's default component to inflateInternal. The abstract
 * setters are implemented by a subclass that pairs with this layout.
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

public abstract class BottomSheetBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.dravono.bnext.ui.BnextButtonView bottomSheet;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView subtitleView;

    // variables
    protected String title;
    protected String subtitle;
    protected boolean iconVisible;
    protected boolean loading;
    protected boolean enabled;
    protected boolean expanded;
    protected String description;

    /**
     * Receives views that the subclass has already located and keeps them in final fields;
     * localFieldCount is passed to ViewDataBinding as the number of observable fields it tracks.
     */
    protected BottomSheetBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull com.dravono.bnext.ui.BnextButtonView bottomSheet
      , @NonNull android.widget.TextView titleView
      , @NonNull android.widget.ImageView iconView
      , @NonNull android.widget.TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSheet = bottomSheet;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }


    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
        // returns the binding created for this layout id.
        return inflateInternal(inflater, R.layout.component_bnext_bottom_sheet, root, attachToRoot, bindingComponent);
    }


    /**
     * Each setter takes the value for the variable of the same name; the String setters accept
     * null, and the boolean variables read false until set, since Java initializes boolean fields
     * to false.
     */
    public abstract void setTitle(@Nullable String title);
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setIconVisible(boolean iconVisible);
    public abstract void setLoading(boolean loading);
    public abstract void setEnabled(boolean enabled);
    public abstract void setExpanded(boolean expanded);
    public abstract void setDescription(@Nullable String description);
}
