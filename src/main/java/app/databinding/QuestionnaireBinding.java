/*
 * Holds a header TextView and five BnextQuestionView views. Unlike the other abstract bindings in
 * this package, it offers no static inflate methods, so an instance exists only through a subclass
 * calling the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui.BnextQuestionView;

public abstract class QuestionnaireBinding extends ViewDataBinding {
  @NonNull
  public final BnextQuestionView firstQuestion;

  @NonNull
  public final BnextQuestionView secondQuestion;

  @NonNull
  public final BnextQuestionView thirdQuestion;

  @NonNull
  public final BnextQuestionView fourthQuestion;

  @NonNull
  public final BnextQuestionView fifthQuestion;

  @NonNull
  public final TextView header;

  /**
   * All five question parameters share one type, so argument order alone decides which field
   * receives which view.
   */
  protected QuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BnextQuestionView firstQuestion, BnextQuestionView secondQuestion,
      BnextQuestionView thirdQuestion, BnextQuestionView fourthQuestion,
      BnextQuestionView fifthQuestion, TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstQuestion = firstQuestion;
    this.secondQuestion = secondQuestion;
    this.thirdQuestion = thirdQuestion;
    this.fourthQuestion = fourthQuestion;
    this.fifthQuestion = fifthQuestion;
    this.header = header;
  }
}
