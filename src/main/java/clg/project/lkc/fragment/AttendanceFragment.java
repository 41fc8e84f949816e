/*
 * Lets the stored user pick a semester, then a subject, then a date, and shows that day's
 * attendance record in a dialog. Semesters load into a two-column grid when the view is created.
 * Tapping a semester records semid and reloads the subject list. Tapping a subject records subid
 * and opens a date picker whose chosen date, together with semid and subid, drives the attendance
 * request. One progress dialog is shown for each request and dismissed by its reply or failure.
 * mYear, mMonth and mDay start at today's date and then follow the last date picked, so the picker
 * reopens on it.
 */
package clg.project.lkc.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import clg.project.lkc.R;
import clg.project.lkc.adapter.AdapterSemester;
import clg.project.lkc.adapter.AdapterSubject;
import clg.project.lkc.database.UserRepo;
import clg.project.lkc.databinding.FragmentAttendanceBinding;
import clg.project.lkc.model.ModelAttendance;
import clg.project.lkc.model.ModelSemester;
import clg.project.lkc.model.ModelSubject;
import clg.project.lkc.retrofitutil.APIClient;
import clg.project.lkc.retrofitutil.APIInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceFragment extends Fragment implements AdapterSubject.OnItemClickListener, AdapterSemester.ItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    FragmentAttendanceBinding binding;
    APIInterface apiInterface;
    AdapterSemester adapterSemester;
    AdapterSubject adapterSubject;
    List<ModelSemester.Data.SemesterDetails> namearr = new ArrayList<>();
    List<ModelSubject.Data.SubjectDetails> subjectArr = new ArrayList<>();
    private String mParam1;
    private String mParam2;
    ProgressDialog progress;

    /**
     * semid and subid hold the last semester and subject tapped and are read when a date is
     * picked. mMonth is zero-based, as Calendar and DatePicker use it.
     */
    String semid = "";
    String subid = "";
    int mYear,mMonth,mDay;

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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_attendance, container, false);

        try {

            // The picker's starting date is taken from the device clock each time the view is
            // created.
            Calendar calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            // An exception anywhere here is logged and the root is returned anyway, so the lists
            // may be left without adapters.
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
        // Created only after the view exists; adapt, getSubjects and getAssign all show or dismiss
        // this same instance.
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
        // Callbacks run on the main thread, so the shared lists and adapters are changed only
        // there. An error status has no body and leaves the semester list as it was.
        apiInterface.getSemesters(repo.getUser().id).enqueue(new Callback<ModelSemester>() {
            @Override
            public void onResponse(Call<ModelSemester> call, Response<ModelSemester> response) {
                ModelSemester modelSemester = response.body();
                if (modelSemester != null) {
                    namearr.clear();
                    namearr.addAll(modelSemester.getData().getSemesterDetails());
                    adapterSemester.notifyDataSetChanged();
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ModelSemester> call, Throwable t) {
                // A failed call leaves the list unchanged and only closes the dialog.
                call.cancel();
                progress.dismiss();
            }
        });
    }

    @Override
    public void onItemClicked(String semesterId, int position) {
        // semid is set after the request is queued but before its reply can run, so the reply's
        // check sees this id as current.
        getSubjects(semesterId);
        semid = semesterId;
    }

    @Override
    public void itemClicked(String itemId, int position) {
        Log.e("click2", "clal");
        // The date request uses whichever semester was tapped last together with this subject.
        subid = itemId;
        getDate();
    }

    public void getSubjects(String semesterid) {
        // Older overlapping requests return early in their replies without dismissing, so the
        // reply to the latest tap closes the dialog.
        progress.show();
        UserRepo repo = new UserRepo(getActivity());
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

    void getDate() {
        // The picker opens on mYear, mMonth and mDay, and only a confirmed choice triggers a
        // request; cancelling leaves the fields unchanged.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.AppTheme_DialogThemeDate,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mDay = dayOfMonth;
                        mMonth = monthOfYear;
                        // The month gets 1 added to become one-based and no part is zero-padded,
                        // so monthOfYear 0 with dayOfMonth 5 gives month part 1 and day part 5.
                        String sdate = year + "-" + (monthOfYear + 1) + "-"
                                + dayOfMonth;
                        getAssign(semid, subid, sdate);
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    public void getAssign(String semesterid, String subid, String date) {
        progress.show();
        UserRepo repo = new UserRepo(getActivity());
        // Attendance is requested by user id, class id, semester, subject and the formatted date.
        apiInterface.getAttendance(repo.getUser().id, repo.getUser().myClassid, semesterid, subid, date).enqueue(new Callback<ModelAttendance>() {
            @Override
            public void onResponse(Call<ModelAttendance> call, Response<ModelAttendance> response) {
                // A screen already left shows nothing.
                if (!isAdded()) {
                    return;
                }
                // A missing body, or a body without data, makes showAttendance throw, and that is
                // reported as no attendance for the date.
                try {
                    Log.e("call", "done");
                    ModelAttendance attendance = response.body();
                    showAttendance(attendance);
                    Log.e("call1", "done");
                }catch (Exception e){
                    Toast.makeText(getActivity(), "No Attendance For this date.", Toast.LENGTH_SHORT).show();
                }

                // Reached after either branch, so the dialog closes whether or not a record was
                // shown.
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ModelAttendance> call, Throwable t) {
                // Network or conversion failures show no message; only the dialog closes.
                call.cancel();
                progress.dismiss();
            }
        });
    }

    void showAttendance(ModelAttendance data) {
        // The row_dialog views are reused for attendance: name1 shows the class, delivery_date the
        // date, statusmsg the semester, grand_total the subject and address the remarks, while
        // vehical and phone are hidden.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), R.style.AppTheme_DialogThememy);

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View view_dialog = layoutInflater.inflate(R.layout.row_dialog, null);
        builder.setView(view_dialog);
        android.app.AlertDialog dialog = builder.create();
        // The window animation is set on the created dialog before it is shown.
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        TextView className = view_dialog.findViewById(R.id.name1);
        TextView date = view_dialog.findViewById(R.id.delivery_date);
        TextView semester = view_dialog.findViewById(R.id.statusmsg);
        TextView subject = view_dialog.findViewById(R.id.grand_total);
        TextView remarks = view_dialog.findViewById(R.id.address);
        TextView dp_name = view_dialog.findViewById(R.id.vehical);
        TextView dp_mobile = view_dialog.findViewById(R.id.phone);
        Button okay = view_dialog.findViewById(R.id.close);
        Log.e("call2", "done");
        dp_mobile.setVisibility(View.GONE);
        dp_name.setVisibility(View.GONE);
        className.setText("Class : " + data.getData().getMyClassName());
        date.setText("Date : " + data.getData().getDate());
        semester.setText("Semester : " + data.getData().getSemesterName());
        subject.setText("Subject : " + data.getData().getSubjectName());
        // Only the first remark is shown. A null or empty remarks array throws, which is caught
        // and leaves the label with no text after it.
        try {
            remarks.setText("Remarks : " + data.getData().getRemarks()[0]);
        }catch (Exception e){
            e.printStackTrace();
            remarks.setText("Remarks : ");
        }


        // The close button dismisses the dialog instance captured from this method.
        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        Log.e("call3","done");
    }


}
