/*
 * Declares the binding type for the row_semester layout, exposing its one button field and static
 * factories. Each inflate overload fills in the default component or a null parent and ends in
 * ViewDataBinding.inflateInternal with R.layout.row_semester. bind does the same through
 * ViewDataBinding's bind on a view that is already inflated.
 */
package clg.project.lkc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import clg.project.lkc.R;

public abstract class RowSemesterBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnSem1;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; btnSem1 is stored as
   * given.
   */
  protected RowSemesterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSem1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSem1 = btnSem1;
  }

  @NonNull
  public static RowSemesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowSemesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSemesterBinding>inflateInternal(inflater, R.layout.row_semester, root, attachToRoot, component);
  }

  @NonNull
  public static RowSemesterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RowSemesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSemesterBinding>inflateInternal(inflater, R.layout.row_semester, null, false, component);
  }

  public static RowSemesterBinding bind(@NonNull View view) {
    // Used on a view that is already inflated; the default component is passed along.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RowSemesterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general binding type.
    return (RowSemesterBinding)bind(component, view, R.layout.row_semester);
  }
}
