/*
 * Shows the stored user's semesters in a two-column grid and, once a semester is tapped, its
 * subjects in a list; tapping a subject opens AssignmentViewActivity. Both adapters are built over
 * the fragment's own lists, so each reply clears and refills a list and then notifies its adapter.
 * One progress dialog, created in onViewCreated, is shown for each request and dismissed by its
 * reply or failure. onCreateView must have set up the API client and adapters before adapt runs.
 * The last tapped semester id is kept in semid and goes with the subject id to the next screen.
 */
package clg.project.lkc.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import clg.project.lkc.AssignmentViewActivity;
import clg.project.lkc.R;
import clg.project.lkc.adapter.AdapterSemester;
import clg.project.lkc.adapter.AdapterSubject;
import clg.project.lkc.database.UserRepo;
import clg.project.lkc.databinding.FragmentAssignmentBinding;
import clg.project.lkc.model.ModelSemester;
import clg.project.lkc.model.ModelSubject;
import clg.project.lkc.retrofitutil.APIClient;
import clg.project.lkc.retrofitutil.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignmentFragment extends Fragment implements AdapterSubject.OnItemClickListener, AdapterSemester.ItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FragmentAssignmentBinding binding;
    APIInterface apiInterface;
    AdapterSemester adapterSemester;
    AdapterSubject adapterSubject;
    /**
     * Shared with adapterSemester and adapterSubject. The lists are refilled in place and never
     * replaced, so the adapters keep seeing the same list objects.
     */
    List<ModelSemester.Data.SemesterDetails> namearr = new ArrayList<>();
    List<ModelSubject.Data.SubjectDetails> subjectArr = new ArrayList<>();

    private String mParam1;
    private String mParam2;
    ProgressDialog progress;

    /**
     * Id of the semester tapped last; also used to tell the current subject request from older
     * ones.
     */
    String semid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assignment, container, false);

        // If any setup step throws, the error is logged and the root is still returned, and the
        // lists may be left without a layout manager or adapter.
        try {
            apiInterface = APIClient.getLoginClient().create(APIInterface.class);
            adapterSemester = new AdapterSemester(getContext(), namearr, this);
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
            binding.rvSemester.setLayoutManager(manager);
            binding.rvSemester.setItemAnimator(new DefaultItemAnimator());
            binding.rvSemester.setAdapter(adapterSemester);

            adapterSubject = new AdapterSubject(getContext(), subjectArr, this);
            LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
            binding.rvSubject.setLayoutManager(manager1);
            binding.rvSubject.setItemAnimator(new DefaultItemAnimator());
            binding.rvSubject.setAdapter(adapterSubject);
            return binding.getRoot();

        } catch (Exception e) {
            Log.e("errr", e.getMessage());
            e.getStackTrace();
            return binding.getRoot();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is created here, after the view exists, and getSubjects reuses it, so adapt
        // and getSubjects both rely on it being set.
        progress = new ProgressDialog(getActivity(),R.style.AppTheme_Dark_Dialog);
        progress.setIndeterminate(true);
        progress.setMessage("Fetching...");
        progress.setCanceledOnTouchOutside(false);
        progress.show();
        adapt();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply that comes after the screen is left finds its dialog already closed.
        progress.dismiss();
    }

    public void adapt() {
        UserRepo repo = new UserRepo(getActivity());
        // Semesters are requested for the id of the user stored in UserRepo. Retrofit delivers the
        // callbacks on the main thread, so the lists and adapters are changed only there.
        apiInterface.getSemesters(repo.getUser().id).enqueue(new Callback<ModelSemester>() {
            @Override
            public void onResponse(Call<ModelSemester> call, Response<ModelSemester> response) {
                ModelSemester modelSemester = response.body();
                // The whole list is replaced by the response, and earlier entries are dropped. An
                // error status has no body and leaves the list as it was.
                if (modelSemester != null) {
                    namearr.clear();
                    namearr.addAll(modelSemester.getData().getSemesterDetails());
                    adapterSemester.notifyDataSetChanged();
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ModelSemester> call, Throwable t) {
                // On a network or conversion failure the list keeps its old entries and only the
                // dialog goes away.
                call.cancel();
                progress.dismiss();
            }
        });
    }

    @Override
    public void onItemClicked(String semesterId, int position) {
        // The request is queued before semid is updated, but its reply runs later on the main
        // thread, by which time semid already equals this id.
        getSubjects(semesterId);

        semid = semesterId;
    }

    @Override
    public void itemClicked(String itemId, int position) {
        Log.e("click2", "clal");
        // semid is the semester tapped last and subid is the tapped subject's id.
        Intent intent = new Intent(getActivity(), AssignmentViewActivity.class);
        intent.putExtra("semid", semid);
        intent.putExtra("subid", itemId);
        startActivity(intent);

    }

    public void getSubjects(String semesterid) {
        // Each tap shows the shared dialog again. When taps overlap, only the reply for the latest
        // semester dismisses it, since older replies return early.
        progress.show();
        UserRepo repo = new UserRepo(getActivity());
        // Subjects are fetched by user id, the user's class id and the chosen semester.
        apiInterface.getSubjects(repo.getUser().id, repo.getUser().myClassid, semesterid).enqueue(new Callback<ModelSubject>() {
            @Override
            public void onResponse(Call<ModelSubject> call, Response<ModelSubject> response) {
                // A reply for a semester tapped before the latest one is dropped.
                if (!semesterid.equals(semid)) {
                    return;
                }
                ModelSubject modelSubject = response.body();
                if (modelSubject != null) {
                    subjectArr.clear();
                    subjectArr.addAll(modelSubject.getData().getSubjectDetails());
                    adapterSubject.notifyDataSetChanged();
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ModelSubject> call, Throwable t) {
                call.cancel();
                progress.dismiss();
            }
        });
    }

}
