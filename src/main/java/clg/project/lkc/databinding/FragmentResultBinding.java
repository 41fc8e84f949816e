/*
 * Holds typed references to the result screen's two RecyclerViews, which the subclass constructor
 * sets once.
 */
package clg.project.lkc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentResultBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final RecyclerView rvSemester;

  /**
   * Views arrive as rvResult then rvSemester, and the subclass must pass them in that order.
   */
  protected FragmentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvResult, RecyclerView rvSemester) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvResult = rvResult;
    this.rvSemester = rvSemester;
  }
}
