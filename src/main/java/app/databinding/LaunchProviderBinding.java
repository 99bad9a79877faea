/*
 * Holds the launch button, recycler view and container of a provider-launch layout for a concrete
 * binding to fill, together with a protected loading flag. It has no inflate or bind helpers of
 * its own, so instances come only from a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.ui.LaunchProviderButton;

public abstract class LaunchProviderBinding extends ViewDataBinding {

    public final LaunchProviderButton launchButton;

    public final RecyclerView recyclerView;

    public final ConstraintLayout container;

    /**
     * A primitive field, so it reads false until a subclass assigns it.
     */
    protected boolean loading;

    protected LaunchProviderBinding(final Object _bindingComponent, final View _root,
                                    final int _localFieldCount, final LaunchProviderButton launchButton,
                                    final RecyclerView recyclerView,
                                    final ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.launchButton = launchButton;
        this.recyclerView = recyclerView;
        this.container = container;

    }
}
