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
    public final ConstraintLayout root;
    public final TextView questionQuestion;

    protected QuestionBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrow, TextView questionAnswer, ConstraintLayout root, TextView questionQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.questionAnswer = questionAnswer;
        this.root = root;
        this.questionQuestion = questionQuestion;
    }

    public static QuestionBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.question, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.question, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionBindingBase bind(View view) {
        return (QuestionBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.question);
    }
}
