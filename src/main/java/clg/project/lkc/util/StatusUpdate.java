/*
 * Sends a user status string to the server for the currently stored user while a progress dialog
 * blocks the screen. onPreExecute shows the dialog. doInBackground enqueues the Retrofit call and
 * returns at once. The dialog is closed only from the response, failure or exception paths, and a
 * toast appears only on a confirmed success.
 */
package clg.project.lkc.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import clg.project.lkc.R;
import clg.project.lkc.database.UserRepo;
import clg.project.lkc.model.LocationModel;
import clg.project.lkc.retrofitutil.APIClient;
import clg.project.lkc.retrofitutil.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusUpdate extends AsyncTask<String, Void, String> {

    Context context;
    private  ProgressDialog progress;

    public StatusUpdate(Context context){
        this.context=context;
    }


    @Override
    protected void onPreExecute() {
        // onPreExecute runs on the UI thread before doInBackground, so the dialog already exists
        // when any callback or the catch block dismisses it.
        progress = new ProgressDialog(context,R.style.AppTheme_Dark_Dialog);
        progress.setIndeterminate(true);
        progress.setMessage("Status Updating..." );
        progress.show();
        progress.setCanceledOnTouchOutside(false);

    }
    @Override
    protected String doInBackground(String... params) {

        try {
            // Only params[1] is read, so callers must pass at least two arguments. params[0] is
            // ignored.
            String ulocal = params[1];
            Log.e("urlstatus","https://college.example/v1/user/status?"+"status="+ulocal);

            UserRepo userRepo = new UserRepo(context);
            APIInterface apii = APIClient.getLoginClient().create(APIInterface.class);
            Call<LocationModel> call = apii.updateStatus(userRepo.getUser().id,ulocal);
            call.enqueue(new Callback<LocationModel>() {
                @Override
                public void onResponse(Call<LocationModel> call, Response<LocationModel> response) {
                    LocationModel userModel = response.body();
                    // Calling equals on the constant avoids a NullPointerException when
                    // getStatus() is null. An empty body or any status other than "true" skips the
                    // toast.
                    if(userModel != null && "true".equals(userModel.getStatus())){
                        Toast toast = Toast.makeText(context, "Status Updated", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                    // Runs for every HTTP response, including error codes, so the dialog never
                    // stays open after the server answers.
                    progress.dismiss();
                }

                @Override
                public void onFailure(Call<LocationModel> call, Throwable t) {
                    call.cancel();
                    progress.dismiss();
                }


            });

        } catch (Exception e) {
            e.printStackTrace();
            // Also closes the dialog when the call fails before enqueue, for example when params
            // is too short.
            progress.dismiss();
        }
        // The request is still in flight at this point, so onPostExecute always logs an empty
        // result.
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("User Status", result);
    }
}
