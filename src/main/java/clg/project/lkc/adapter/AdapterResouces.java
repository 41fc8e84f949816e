/*
 * Shows e-resource entries in the same row_assignment layout used for assignments. The first date
 * line shows the creation date in the textcolor color, and the submit-date line is hidden. Tapping
 * a row passes the entry's path and position to the listener, which ResourcesActivity implements
 * to open the file.
 */
package clg.project.lkc.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import clg.project.lkc.R;
import clg.project.lkc.databinding.RowAssignmentBinding;
import clg.project.lkc.model.ModelResources;

import java.util.List;

public class AdapterResouces extends RecyclerView.Adapter<AdapterResouces.MyViewHolder> {
    private Context cont;
    /**
     * The same list object as ResourcesActivity's assignArr, which that screen clears and refills
     * before notifying.
     */
    private List<ModelResources.Data.EresourceDetails> nametitle;
    boolean flag;
    OnItemClickListener listener;

    public AdapterResouces(Context c, List<ModelResources.Data.EresourceDetails> nametitle, OnItemClickListener listener) {
        this.cont = c;
        this.nametitle = nametitle;
        this.listener = listener;
        Log.e("myadapter", "constructer");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        RowAssignmentBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.row_assignment, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final ModelResources.Data.EresourceDetails items = nametitle.get(position);
        holder.binding.tvSub.setText(items.getSubject());
        // The layout has a second date line that is not used here, so its color, label and
        // visibility are all set on each bind.
        holder.binding.tvAssignDate.setTextColor(ContextCompat.getColor(cont, R.color.textcolor));
        holder.binding.tvAssignDate.setText("Created " + items.getCreateddate());
        holder.binding.tvSubmitDate.setVisibility(View.GONE);
        // A new listener is set on every bind, so a recycled row reports the path of the entry it
        // now shows.
        holder.binding.clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.itemClicked(items.getPath(), position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return nametitle.size();
    }

    /**
     * path is the value passed to Uri.parse by ResourcesActivity, so it should be a URI that a
     * viewer app can open.
     */
    public interface OnItemClickListener {
        void itemClicked(String path, int pos);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RowAssignmentBinding binding;

        public MyViewHolder(RowAssignmentBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

    }
}
