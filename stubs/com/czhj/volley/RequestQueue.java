// Part of the stand-in for the ad SDK maker's common library (its Volley, com.czhj.volley): sends each request over HTTP on a
// worker thread, retrying by its retry policy, and delivers the result on the main looper.
package com.czhj.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RequestQueue {

    public <T> Request<T> add(final Request<T> request) {
        // This stub starts a new daemon thread for each request and does no cache lookup. Volley's
        // add works differently: it only queues the request for the cache and network dispatcher
        // threads that start() runs.
        Thread worker = new Thread(() -> {
            final Response<T> response = perform(request);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (response.isSuccess()) {
                    request.deliverResponse(response.result);
                } else {
                    request.deliverError(response.error);
                }
            });
        }, "volley-network");
        worker.setDaemon(true);
        worker.start();
        return request;
    }

    private static <T> Response<T> perform(Request<T> request) {
        while (true) {
            try {
                NetworkResponse networkResponse = execute(request);
                if (networkResponse.statusCode < 200 || networkResponse.statusCode > 299) {
                    return Response.error(new VolleyError(networkResponse));
                }
                return request.parseNetworkResponse(networkResponse);
            } catch (IOException e) {
                try {
                    request.getRetryPolicy().retry(new VolleyError(e));
                } catch (VolleyError error) {
                    return Response.error(error);
                }
            }
        }
    }

    private static NetworkResponse execute(Request<?> request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            int timeout = request.getRetryPolicy().getCurrentTimeout();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            // headers first: a request may build its body while giving them
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.getMethod() == Request.Method.POST) {
                connection.setRequestMethod("POST");
                byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", request.getBodyContentType());
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
            }
            int statusCode = connection.getResponseCode();
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] data = new byte[0];
            if (in != null) {
                try (InputStream stream = in) {
                    data = stream.readAllBytes();
                }
            }
            return new NetworkResponse(statusCode, data, headers);
        } finally {
            connection.disconnect();
        }
    }
}
