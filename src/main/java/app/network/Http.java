package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.interfaces.RequestCallback;

import java.util.Map;

/////////////////////////////////////////////////////////////////
// Http utility for common methods and asyncronous data retrieval
/////////////////////////////////////////////////////////////////
public class Http {

    // One queue for every call, so its dispatcher threads are started only once
    private static RequestQueue requestQueue;

    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    // GET request
    public static void  fetch(Context context, final String url, final RequestCallback callback) {
        // Adds the request to the shared queue. The callback receives the raw body, or the
        // error's string form, together with the url it was called with.
        getRequestQueue(context).add(
            new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            callback.onSuccess(response, url);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            callback.onError(error.toString(), url);
                        }
                    }
            )
        );
    }

    /////////////////////////////////////////////////////////
    // Returns true if the device is connected to the internet
    /////////////////////////////////////////////////////////
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            // Needs an active network that is connected and available. With no connectivity
            // service or no active network, the result is false.
            if ((netInfo != null) && netInfo.isConnected()
                    && netInfo.isConnectedOrConnecting()
                    && netInfo.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    // POST  Request
    public static void post(Context context, final String url, final Map<String, String> params, final RequestCallback callback) {
        // The overridden method returns params as the form body.
        getRequestQueue(context).add(
            new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        callback.onSuccess(response, url);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onError(error.toString(), url);
                    }
                }
            ){

                @Override
                public Map<String, String> getParams() {
                    return params;
                }
            }
        );
    }
}
