/*
 * Generic callback that receives either a parsed response of type T or a Volley error.
 */
package com.sa.cookwithclover.interfaces;

import com.android.volley.VolleyError;

public interface ResponseListener<T> {
    void onResponse(T response);
    void onErrorResponse(VolleyError error);
}
