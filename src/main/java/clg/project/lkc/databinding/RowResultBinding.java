/*
 * References to a result row's marks and subject TextViews, which the subclass sets once in that
 * constructor order.
 */
package clg.project.lkc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RowResultBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvMarks;

  @NonNull
  public final TextView tvSub;

  /**
   * tvMarks comes before tvSub, and a subclass must pass them that way.
   */
  protected RowResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMarks, TextView tvSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMarks = tvMarks;
    this.tvSub = tvSub;
  }
}
