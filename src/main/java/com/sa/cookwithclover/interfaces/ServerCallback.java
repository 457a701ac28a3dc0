/*
 * Callback for server calls that passes back the request URL with each response or Volley error,
 * plus a separate completion status.
 */
package com.sa.cookwithclover.interfaces;

import com.android.volley.VolleyError;

public interface ServerCallback<T> {
    abstract public void onAPIResponse(T response, String url);

    public abstract void onErrorResponse(VolleyError error, String url);

    public abstract void complete(int status);
}
