/*
 * Exposes an assignment row's container and three text views for subject, assigned date and
 * submission date as final fields. The subclass constructor sets them once.
 */
package clg.project.lkc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RowAssignmentBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView tvAssignDate;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvSubmitDate;

  /**
   * The parameter order is clMain, tvAssignDate, tvSub, tvSubmitDate, and the subclass's casts
   * follow this order, not the slot numbers.
   */
  protected RowAssignmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, TextView tvAssignDate, TextView tvSub, TextView tvSubmitDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.tvAssignDate = tvAssignDate;
    this.tvSub = tvSub;
    this.tvSubmitDate = tvSubmitDate;
  }
}
