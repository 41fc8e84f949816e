/*
 * Holds the change-password layout's Button btnSubmit and its two EditTexts, newPassword and
 * oldPassword. A subclass passes them in alphabetical order, and each is stored once as a final
 * field so callers reach these exact views without findViewById.
 */
package clg.project.lkc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentChangePassowrdBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText oldPassword;

  protected FragmentChangePassowrdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText newPassword, EditText oldPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
  }
}
