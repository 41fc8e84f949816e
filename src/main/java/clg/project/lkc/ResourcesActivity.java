/*
 * Lists the e-resources for one semester and subject. onCreate sets up a RecyclerView over
 * assignArr and reads the semid and subid extras. getAssign then fetches the list for the stored
 * user's id and class. The reply replaces the list's contents and the adapter is told to redraw.
 * Tapping a row opens the entry's path with an ACTION_VIEW intent.
 */
package clg.project.lkc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import clg.project.lkc.adapter.AdapterResouces;
import clg.project.lkc.database.UserRepo;
import clg.project.lkc.databinding.ActivityAssignmentViewBinding;
import clg.project.lkc.model.ModelResources;
import clg.project.lkc.retrofitutil.APIClient;
import clg.project.lkc.retrofitutil.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResourcesActivity extends AppCompatActivity implements AdapterResouces.OnItemClickListener {
    AdapterResouces adapterAssignment;
    ProgressDialog progress;
    /**
     * The adapter holds this same list object, so replies clear and refill it. Assigning a new
     * list would leave the adapter showing the old one.
     */
    List<ModelResources.Data.EresourceDetails> assignArr = new ArrayList<>();
    ActivityAssignmentViewBinding binding;
    APIInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assignment_view);
        try {
            apiInterface = APIClient.getLoginClient().create(APIInterface.class);
            adapterAssignment = new AdapterResouces(this, assignArr, this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            binding.rvAssign.setLayoutManager(mLayoutManager);
            binding.rvAssign.setItemAnimator(new DefaultItemAnimator());
            binding.rvAssign.setAdapter(adapterAssignment);

            // The launching intent must carry semid and subid. Without extras, b is null, the call
            // below throws, and the catch only logs it.
            Bundle b = getIntent().getExtras();
            progress = new ProgressDialog(this,
                    R.style.AppTheme_Dark_Dialog);
            progress.setIndeterminate(true);
            progress.setMessage("Fetching...");
            progress.setCanceledOnTouchOutside(false);
            progress.show();

            getAssign(b.getString("semid"), b.getString("subid"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getAssign(String semid, String sjuid) {
        progress.show();
        UserRepo repo = new UserRepo(this);
        // The request is scoped by the saved user's id and class id plus the chosen semester and
        // subject, so it needs a user stored by the login screen.
        Call<ModelResources> call = apiInterface.getResources(repo.getUser().id,
                repo.getUser().myClassid, semid, sjuid);
        call.enqueue(new Callback<ModelResources>() {
            @Override
            public void onResponse(Call<ModelResources> call, Response<ModelResources> response) {
                try {
                    // A null body or missing data throws inside this block, and the catch shows a
                    // toast instead of the list.
                    ModelResources mainresp = response.body();
                    assignArr.clear();
                    binding.tvSemester.setText(mainresp.getData().getSemesterName());
                    binding.tvSubject.setText(mainresp.getData().getMyClassName());
                    assignArr.addAll(mainresp.getData().getEresourceDetails());
                    adapterAssignment.notifyDataSetChanged();
                } catch (Exception e) {
                    Toast.makeText(ResourcesActivity.this, "No Assignment For you.", Toast.LENGTH_SHORT).show();
                }
                // Dismissed on both the success and the error path of a delivered reply.
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ModelResources> call, Throwable t) {
                call.cancel();
                progress.dismiss();
            }
        });
    }

    @Override
    public void itemClicked(String path, int position) {
        try {
            // Hands the parsed path to any app that can view it. If none can, startActivity
            // throws, and the catch shows a toast.
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse(path));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Document viewer is not available", Toast.LENGTH_SHORT).show();
        }
    }
}
