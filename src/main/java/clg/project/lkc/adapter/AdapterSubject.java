/*
 * Shows a list of subjects as rows built from the row_assignment layout, with only the subject
 * name visible. A tapped row's subject id and position are reported to the listener given at
 * construction. The list is held by reference, not copied, so the item count and rows follow
 * whatever the caller puts in it once the adapter is notified.
 */
package clg.project.lkc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import clg.project.lkc.R;
import clg.project.lkc.databinding.RowAssignmentBinding;
import clg.project.lkc.model.ModelSubject;

import java.util.List;

public class AdapterSubject extends RecyclerView.Adapter<AdapterSubject.MyViewHolder> {
    private Context cont;
    private List<ModelSubject.Data.SubjectDetails> nametitle;
    OnItemClickListener listener;

    public AdapterSubject(Context c, List<ModelSubject.Data.SubjectDetails> nametitle, OnItemClickListener listener) {
        this.cont = c;
        this.nametitle = nametitle;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is
        // passed only so the row's layout params are taken from it.
        RowAssignmentBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.row_assignment, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final ModelSubject.Data.SubjectDetails items = nametitle.get(position);
        holder.binding.tvSub.setText(items.getSubName());
        // The row layout also has two date views; both are hidden here so a subject row shows its
        // name alone.
        holder.binding.tvAssignDate.setVisibility(View.GONE);
        holder.binding.tvSubmitDate.setVisibility(View.GONE);
        holder.binding.clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when the row was bound. A null listener makes the
                // tap throw NullPointerException.
                listener.itemClicked(items.getSubid(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return nametitle.size();
    }

    public interface OnItemClickListener {
        void itemClicked(String itemId, int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RowAssignmentBinding binding;

        public MyViewHolder(RowAssignmentBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
