/*
 * Holds the attendance fragment layout's two RecyclerViews, rvSemester and rvSubject. A subclass
 * passes them in and they are kept as final fields.
 */
package clg.project.lkc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAttendanceBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvSemester;

  @NonNull
  public final RecyclerView rvSubject;

  protected FragmentAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSemester, RecyclerView rvSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSemester = rvSemester;
    this.rvSubject = rvSubject;
  }
}
