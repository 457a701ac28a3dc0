package com.sa.cookwithclover.http;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

/**
 * Runs an HttpClient request and returns the response body as text.
 */
public class HttpRequestHelper {

	/** Receives the response body once it has been read. */
	public interface HttpResponseCallback {
		void sendMessage(String msg);
	}

	private final ResponseHandler<String> responseHandler;

	public HttpRequestHelper(ResponseHandler<String> responseHandler) {
		this.responseHandler = responseHandler;
	}

	/**
	 * A handler that reads the body (whatever the status code), passes it to the callback and
	 * returns it.
	 */
	public static ResponseHandler<String> getResponseHandlerInstance(final HttpResponseCallback callback) {
		return new ResponseHandler<String>() {
			@Override
			public String handleResponse(HttpResponse response) throws IOException {
				HttpEntity entity = response.getEntity();
				// With no entity, the callback and the caller both get null.
				String body = entity == null ? null : EntityUtils.toString(entity);
				// Runs on the thread that called execute, before execute returns.
				callback.sendMessage(body);
				return body;
			}
		};
	}

	public String execute(HttpClient client, HttpUriRequest request) throws IOException {
		// With a handler, HttpClient releases the connection once the handler has read the
		// response.
		return client.execute(request, responseHandler);
	}
}
