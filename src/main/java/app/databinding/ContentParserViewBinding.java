/*
 * Inflates the component_content_parser_view layout and exposes its button view, its
 * ConstraintLayout container, a divider, and two LinearLayouts, one for content and one for the
 * footer. The three-argument inflate supplies the default binding component; the four-argument
 * form passes the layout id to inflateInternal, which inflates into root and returns the matching
 * binding.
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

public abstract class ContentParserViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.dravono.bnext.ui.BnextButtonView view;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout footerLayout;

    /**
     * Keeps each located view in a final field; a subclass must pass the views in this parameter
     * order.
     */
    protected ContentParserViewBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull com.dravono.bnext.ui.BnextButtonView view
      , @NonNull androidx.constraintlayout.widget.ConstraintLayout container
      , @NonNull android.view.View divider
      , @NonNull android.widget.LinearLayout contentLayout
      , @NonNull android.widget.LinearLayout footerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.view = view;
        this.container = container;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }


    @NonNull
    public static ContentParserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentParserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated hierarchy is added to root; when it is false,
        // root only supplies the parent for layout parameters.
        return inflateInternal(inflater, R.layout.component_content_parser_view, root, attachToRoot, bindingComponent);
    }


}
