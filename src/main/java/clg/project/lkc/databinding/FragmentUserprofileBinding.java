/*
 * Base type for the user-profile screen binding; it holds no view fields and only forwards its
 * arguments to ViewDataBinding.
 */
package clg.project.lkc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserprofileBinding extends ViewDataBinding {

  protected FragmentUserprofileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
