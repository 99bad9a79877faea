package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout legacy_fragment_new_register_mobbscan_error.
 */
public abstract class LegacyFragmentNewRegisterMobbscanErrorBindingBase extends ViewDataBinding {

    public final BnextFixedToolbar toolbar;

    protected LegacyFragmentNewRegisterMobbscanErrorBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public static LegacyFragmentNewRegisterMobbscanErrorBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.legacy_fragment_new_register_mobbscan_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LegacyFragmentNewRegisterMobbscanErrorBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.legacy_fragment_new_register_mobbscan_error, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LegacyFragmentNewRegisterMobbscanErrorBindingBase bind(View view) {
        return (LegacyFragmentNewRegisterMobbscanErrorBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.legacy_fragment_new_register_mobbscan_error);
    }
}
