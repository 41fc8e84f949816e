/*
 * Base type for the sales-order screen binding; it exposes no view fields and only forwards its
 * arguments to ViewDataBinding.
 */
package clg.project.lkc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSalesorderBinding extends ViewDataBinding {

  protected FragmentSalesorderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
