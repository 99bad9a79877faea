/*
 * Exposes the three views of the fragment_dashboard_b3x_levels_info layout: a LinearLayout
 * container, a TabLayout and a ViewPager2. Inflate creates the tree from the layout resource and
 * bind wraps an existing one, both using DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravono.bnext.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for layout fragment_dashboard_b3x_levels_info: the views the binding holds.
 */
public abstract class SolroVioLevelsInfoBindingBase extends ViewDataBinding {

    public final LinearLayout levelsInfoContainer;
    /**
     * The tabs and the pager are separate widgets. The Material library links them only when a
     * TabLayoutMediator is attached, and nothing here attaches one.
     */
    public final TabLayout tabs;
    /**
     * ViewPager2 needs an adapter before it shows any page, and this binding sets none.
     */
    public final ViewPager2 viewPager;

    protected SolroVioLevelsInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout levelsInfoContainer, TabLayout tabs, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.levelsInfoContainer = levelsInfoContainer;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    public static SolroVioLevelsInfoBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_b3x_levels_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SolroVioLevelsInfoBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_b3x_levels_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a fragment_dashboard_b3x_levels_info tree, and the result is
     * cast to this base type.
     */
    public static SolroVioLevelsInfoBindingBase bind(View view) {
        return (SolroVioLevelsInfoBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dashboard_b3x_levels_info);
    }
}
