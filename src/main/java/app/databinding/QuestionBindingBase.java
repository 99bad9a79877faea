/*
 * Abstract binding for the question layout. Four final fields keep the arrow image, the question
 * and answer texts and a ConstraintLayout, all supplied by a subclass constructor, and static
 * factories inflate or bind the layout with the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout question: the views the binding holds.
 */
public abstract class QuestionBindingBase extends ViewDataBinding {

    public final ImageView arrow;
    public final TextView questionAnswer;
    public final ConstraintLayout rootLayout;
    public final TextView questionQuestion;

    /**
     * Fields are assigned in parameter order. questionAnswer and questionQuestion share the
     * TextView type, so a subclass that swaps them still compiles but binds the wrong texts.
     */
    protected QuestionBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrow, TextView questionAnswer, ConstraintLayout rootLayout, TextView questionQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.questionAnswer = questionAnswer;
        this.rootLayout = rootLayout;
        this.questionQuestion = questionQuestion;
    }

    /**
     * This parameter is named rootLayout, but it is the ViewGroup the inflated question goes
     * under, not the rootLayout field.
     */
    public static QuestionBindingBase inflate(LayoutInflater inflater, ViewGroup rootLayout, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.question, rootLayout, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.question, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionBindingBase bind(View view) {
        return (QuestionBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.question);
    }
}
