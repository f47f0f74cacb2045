/*
 * Builds a multipart/form-data body by hand and hands the raw network response to a listener.
 * getBodyContentType and getBody share the boundary fixed when the object is made, so both must
 * come from the same instance. Text parts come first from getParams, then file parts from
 * getByteData, then the closing boundary.
 */
package com.weldevel.factory.classes.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A Volley request that posts a multipart/form-data body: the text fields of getParams() and the
 * files of getByteData(), which subclasses override. The raw NetworkResponse goes to the listener.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    /**
     * The millisecond time at construction. No part's content may contain this string, or the body
     * would split at that point.
     */
    private final String boundary = "weldevel-" + System.currentTimeMillis();

    private final Response.Listener<NetworkResponse> listener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * The file parts, keyed by field name; none by default.
     */
    protected Map<String, DataPart> getByteData() {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            // Example: for params {a=1} and boundary weldevel-5, this writes --weldevel-5, then a
            // Content-Disposition line naming a, then a blank line, then 1, each ended by CRLF.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    write(body, TWO_HYPHENS + boundary + LINE_END);
                    write(body, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END + LINE_END);
                    write(body, entry.getValue() + LINE_END);
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    write(body, TWO_HYPHENS + boundary + LINE_END);
                    write(body, "Content-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + entry.getValue().getFileName() + "\"" + LINE_END);
                    write(body, "Content-Type: application/octet-stream" + LINE_END + LINE_END);
                    // A null content array still produces the part headers, followed by an empty
                    // body.
                    if (entry.getValue().getContent() != null) {
                        body.write(entry.getValue().getContent());
                    }
                    write(body, LINE_END);
                }
            }
            // The closing delimiter adds two hyphens after the boundary, and a server may treat a
            // body without it as cut off.
            write(body, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
        } catch (IOException e) {
            // A write failure returns null instead of a partial body.
            return null;
        }
        return body.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Keeps the response unparsed; the cache headers are read so that Volley can cache it.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }
}
