/*
 * Gives typed access to the about-us layout's WebView; the subclass finds it and the constructor
 * stores it once in a final field.
 */
package clg.project.lkc.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {

  @NonNull
  public final WebView webview;

  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }
}
