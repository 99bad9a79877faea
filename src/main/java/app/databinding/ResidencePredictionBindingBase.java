/*
 * Abstract binding for element_residence_prediction. It keeps the ConstraintLayout and the
 * prediction TextView passed in by a subclass, and its static factories create or attach the
 * binding through ViewDataBinding with the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout element_residence_prediction: the views the binding holds.
 */
public abstract class ResidencePredictionBindingBase extends ViewDataBinding {

    /**
     * Final references fixed at construction, so they stay tied to one inflated tree; inflating
     * again yields a new binding with new references.
     */
    public final ConstraintLayout rootLayout;
    public final TextView elementResidencePredictionText;

    protected ResidencePredictionBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView elementResidencePredictionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.elementResidencePredictionText = elementResidencePredictionText;
    }

    /**
     * When attachToRoot is true the inflated view is added to root; when false, root only supplies
     * layout parameters.
     */
    public static ResidencePredictionBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_residence_prediction, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ResidencePredictionBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_residence_prediction, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ResidencePredictionBindingBase bind(View view) {
        // The cast assumes the binder for element_residence_prediction returns this type for the
        // given view.
        return (ResidencePredictionBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.element_residence_prediction);
    }
}
