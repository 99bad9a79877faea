/*
 * Exposes the fixed toolbar and two list-item views, report2022 and report2023, of layout
 * toolbar_report, and creates bindings by inflating that layout or binding a view already inflated
 * from it, always with DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout toolbar_report: the views the binding holds.
 */
public abstract class ToolbarReportBindingBase extends ViewDataBinding {

    public final BnextListItem report2022;
    public final BnextListItem report2023;
    public final BnextFixedToolbar toolbar;

    /**
     * report2022 and report2023 share the BnextListItem type, so swapped arguments would compile
     * and attach each field to the other row.
     */
    protected ToolbarReportBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextListItem report2022, BnextListItem report2023, BnextFixedToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.report2022 = report2022;
        this.report2023 = report2023;
        this.toolbar = toolbar;
    }

    public static ToolbarReportBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent; the caller attaches the returned root.
     */
    public static ToolbarReportBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_report, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast requires a view inflated from toolbar_report.
     */
    public static ToolbarReportBindingBase bind(View view) {
        return (ToolbarReportBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.toolbar_report);
    }
}
