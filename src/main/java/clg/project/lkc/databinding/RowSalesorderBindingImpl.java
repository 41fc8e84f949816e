/*
 * Binds the views of a row layout whose root is a LinearLayout and which holds no variables or
 * observed fields. The static id table gives each of seven view ids a slot from 1 to 7.
 * mapBindings fills an eight-slot array with the root in slot 0, and the constructor passes the
 * other slots to the superclass fields. The dirty flag is read and written only under the instance
 * lock, and since no values are bound, a rebind just clears it.
 */
package clg.project.lkc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import clg.project.lkc.R;

public class RowSalesorderBindingImpl extends RowSalesorderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are the indexes the constructor reads from the bindings array. A
        // changed number must be matched there, or a cast picks up the wrong view.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.cust_name, 2);
        sViewsWithIds.put(R.id.emailkid, 3);
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(R.id.optionsbtn, 5);
        sViewsWithIds.put(R.id.infodata, 6);
        sViewsWithIds.put(R.id.finish, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public RowSalesorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the slot array: one root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowSalesorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken from the slots in the order 1, 2, 3, 7, 6, 5, 4, and each cast must
        // match the view type at the slot its id was mapped to.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the layout root. Its tag is cleared and then setRootTag marks it with this
        // binding, and invalidateAll queues a first rebind.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit in use. The all-ones starting value is overwritten
                // here during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
