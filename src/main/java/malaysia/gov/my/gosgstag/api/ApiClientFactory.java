package malaysia.gov.my.gosgstag.api;

import android.content.Context;

import androidx.core.content.ContextCompat;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance behind GosgApi: JSON through Gson over a plain OkHttp client.
 * Callbacks of enqueued calls are delivered on the main thread of the given context.
 */
public final class ApiClientFactory {

    private ApiClientFactory() {
    }

    /**
     * baseUrl must end with a slash, as GosgApi's paths are relative to it. An invalid URL makes
     * Retrofit throw IllegalArgumentException.
     */
    public static Retrofit createClient(String baseUrl, Context context) {
        OkHttpClient client = new OkHttpClient.Builder().build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build();
    }
}
