package com.sa.cookwithclover.server;

import android.content.Context;
import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.sa.cookwithclover.R;
import com.sa.cookwithclover.interfaces.ServerCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends every server request of the app through one Volley queue and hands the reply, parsed by Gson
 * into the caller's parser class, back to the caller's ServerCallback.
 */
public class CloverRequestManager {

	/** When set (tests), used instead of the server_base_url resource. */
	public static String baseUrl;

	private static CloverRequestManager instance;
	private final Context context;
	private final RequestQueue queue;
	private final Gson gson = new Gson();

	private CloverRequestManager(Context context) {
		// The application context is kept so that the singleton, which lives as long as the
		// process, never holds an Activity.
		this.context = context.getApplicationContext();
		queue = Volley.newRequestQueue(this.context);
	}

	/**
	 * Only the first call's context is used; later contexts are ignored.
	 */
	public static synchronized CloverRequestManager getInstance(Context context) {
		if (instance == null)
			instance = new CloverRequestManager(context);
		return instance;
	}

	/** The server address every action is appended to; ImageUploadTask reads it too. */
	public static String getBaseUrl(Context context) {
		return baseUrl != null ? baseUrl : context.getString(R.string.server_base_url);
	}

	/**
	 * Sends baseUrl+action with the params as query values (GET) or form values (POST); the reply
	 * goes to callback.onAPIResponse(parsed, action) or callback.onErrorResponse(error, action).
	 */
	public void placeRequest(final String action, final Class<?> parser,
			final ServerCallback callback, final HashMap<String, String> params,
			final boolean isPost) {
		// No separator is added, so the base url must end where the action name begins.
		String url = getBaseUrl(context) + action;
		// GET sends the params in the query string; Volley reads getParams only for a POST body.
		if (!isPost) {
			Uri.Builder builder = Uri.parse(url).buildUpon();
			// Uri.Builder encodes each key and value, e.g. "@" becomes "%40".
			for (Map.Entry<String, String> e : params.entrySet())
				builder.appendQueryParameter(e.getKey(), e.getValue());
			url = builder.build().toString();
		}
		queue.add(new Request<Object>(isPost ? Request.Method.POST : Request.Method.GET, url,
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						callback.onErrorResponse(error, action);
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				return params;
			}

			@Override
			protected Response<Object> parseNetworkResponse(NetworkResponse response) {
				try {
					// The charset comes from the Content-Type header; Volley falls back to
					// ISO-8859-1 when none is given.
					String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
					// Runs on a Volley worker thread; any Gson failure becomes a ParseError and
					// reaches onErrorResponse with the action.
					return Response.success((Object) gson.fromJson(body, parser),
							HttpHeaderParser.parseCacheHeaders(response));
				} catch (Exception e) {
					return Response.error(new ParseError(e));
				}
			}

			@Override
			protected void deliverResponse(Object response) {
				// Volley delivers this on the main thread, so the callback may touch views.
				callback.onAPIResponse(response, action);
			}
		});
	}

	/** Cancels every request this manager holds, whoever placed it. */
	public void cancelAll() {
		// The filter accepts every request, so callers also cancel requests placed by other
		// screens.
		queue.cancelAll(new RequestQueue.RequestFilter() {
			@Override
			public boolean apply(Request<?> request) {
				return true;
			}
		});
	}
}
