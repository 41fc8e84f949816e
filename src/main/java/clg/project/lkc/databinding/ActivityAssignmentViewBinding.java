/*
 * Holds typed references to the three views with ids in the assignment view layout: a RecyclerView
 * and two TextViews. A subclass finds them and passes them to the constructor, which stores each
 * once in a final field so callers reach them without findViewById.
 */
package clg.project.lkc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAssignmentViewBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvAssign;

  @NonNull
  public final TextView tvSemester;

  @NonNull
  public final TextView tvSubject;

  protected ActivityAssignmentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAssign, TextView tvSemester, TextView tvSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAssign = rvAssign;
    this.tvSemester = tvSemester;
    this.tvSubject = tvSubject;
  }
}
