/*
 * Builds the Retrofit instances used to reach the college API: one without headers for sign-in,
 * and one that adds the stored token. Both go through build, which registers the scalars converter
 * before Gson. Call<String> replies therefore stay raw text, while model types are parsed by Gson.
 */
package clg.project.lkc.retrofitutil;

import android.os.Handler;
import android.os.Looper;

import clg.project.lkc.database.UserRepo;
import clg.project.lkc.util.Common;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Each call builds a new Retrofit. The base URL is the system property "lkc.server" when set,
 * Common.IP otherwise. Callbacks run on the main looper.
 */
public class APIClient {

    /**
     * A plain OkHttpClient, since no token exists before sign-in.
     */
    public static Retrofit getLoginClient() {
        return build(new OkHttpClient());
    }

    /**
     * Every request carries the stored user's token in a "token" header.
     */
    public static Retrofit getClient(UserRepo repo) {
        // The token is read once here, so a later change to the stored user needs a fresh client
        // from this method.
        final String token = repo.getUser().token;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // Copies the outgoing request with the extra header; chain.proceed sends
                        // the copy.
                        Request request = chain.request().newBuilder()
                                .addHeader("token", token)
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
        return build(client);
    }

    private static Retrofit build(OkHttpClient client) {
        // Each callback posted through this main-looper Handler runs on the main thread, so
        // onResponse and onFailure can update views directly.
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("lkc.server", Common.IP))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
    }
}
