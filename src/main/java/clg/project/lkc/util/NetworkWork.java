/*
 * Sends a latitude and longitude pair to the server's location-update endpoint through Retrofit,
 * with Common.access_token attached. The AsyncTask only enqueues the call. The result is never
 * returned to the caller, so onPostExecute always logs an empty string whether the request
 * succeeds or fails.
 */
package clg.project.lkc.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import clg.project.lkc.database.UserRepo;
import clg.project.lkc.retrofitutil.APIClient;
import clg.project.lkc.retrofitutil.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkWork extends AsyncTask<String, Void, String> {

    private Context context;
    private String user_id;
    private String locality;
    private String status;
    private String location, latitude, longitude;

    public NetworkWork(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params) {

        try {


            APIInterface apii = APIClient.getClient(new UserRepo(context)).create(APIInterface.class);
            // params[0] is the latitude and params[1] the longitude. With fewer than two arguments
            // the index access throws, and the catch block below logs the exception.
            latitude = params[0];
            longitude = params[1];
            Log.e("locurl", "https://college.example/v1/locations/updatelocation?lat=" + latitude + "&lng=" + longitude + "&city=");

            Call<String> call = apii.updateLocation(latitude, longitude, Common.access_token);
            // enqueue returns immediately and runs the request on Retrofit's own thread, so these
            // callbacks fire after doInBackground has already returned "".
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    Log.d("TAG", "" + response.message());

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    call.cancel();
                }
            });

        } catch (Exception e) {

            Log.e("errr", e.getMessage());
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        Log.e("Network", result);
    }
}
