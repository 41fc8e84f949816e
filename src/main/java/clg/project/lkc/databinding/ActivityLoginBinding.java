/*
 * Holds the login layout's four views: the TextInputEditText fields email and password, and the
 * TextInputLayout wrappers usertext and passwordtext. The subclass passes them in and the
 * constructor stores each once. The parameter order is alphabetical by field name, not the order
 * of the views' slots.
 */
package clg.project.lkc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityLoginBinding extends ViewDataBinding {

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordtext;

  @NonNull
  public final TextInputLayout usertext;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText email, TextInputEditText password, TextInputLayout passwordtext, TextInputLayout usertext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.password = password;
    this.passwordtext = passwordtext;
    this.usertext = usertext;
  }
}
