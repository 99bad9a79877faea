/*
 * Abstract binding whose sole view is a ContentParserView, handed to the constructor after the
 * base binding is initialised and kept in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui.contentparserscrollview.ContentParserView;

public abstract class ContentParserBinding extends ViewDataBinding {
  @NonNull
  public final ContentParserView parserView;

  protected ContentParserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentParserView parserView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parserView = parserView;
  }
}
