// Part of the stand-in for the app's backend server (BackendStandIn): one API call as the app's
// ParamInterceptor sends it, its query string, url-encoded form or multipart parts read into
// parameters (and uploaded files), with the parameter map that its sig covers.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApiRequest {

    /** A file part of a multipart request. */
    public record Upload(String fileName, String contentType, byte[] data) {
    }

    /** Form fields ParamInterceptor leaves out of the signature (Base64 pictures). */
    private static final List<String> UNSIGNED =
            Arrays.asList("sig", "agentFrontPic", "agentBackPic", "certPic", "vehCertFrontImg", "vehCertBackImg");

    /** API path without prefix and time, e.g. "user/login". */
    public final String path;
    /** The trailing millis path segment (signed as "time"). */
    public final String time;
    /** "http://host:port" as the client addressed this server (for URLs handed back to it). */
    public final String hostUrl;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** srcUser of the request's token, set for endpoints that require one. */
    String tokenUser;

    private ApiRequest(String path, String time, String hostUrl) {
        this.path = path;
        this.time = time;
        this.hostUrl = hostUrl;
    }

    public String get(String name) {
        return params.get(name);
    }

    /** A parameter that must be non-blank, else the call fails with message. */
    public String need(String name, String message) throws BackendStandIn.Fail {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) throw new BackendStandIn.Fail("ERR_PARAM", message);
        return value;
    }

    public int getInt(String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** srcUser that the token was issued to (null for endpoints without a token). */
    public String tokenUser() {
        return tokenUser;
    }

    /** What ParamInterceptor signs: every parameter but sig and the pictures, plus time. */
    HashMap<String, String> signedParams() {
        HashMap<String, String> signed = new HashMap<>();
        params.forEach((k, v) -> {
            if (!UNSIGNED.contains(k)) signed.put(k, v);
        });
        signed.put("time", time);
        return signed;
    }

    static ApiRequest read(HttpExchange exchange, String path, String time) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        ApiRequest request = new ApiRequest(path, time,
                "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) request.readForm(query);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            request.readMultipart(body, type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (body.length > 0) {
            request.readForm(new String(body, StandardCharsets.UTF_8));
        }
        return request;
    }

    private void readForm(String form) throws UnsupportedEncodingException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Parts: "--boundary CRLF headers CRLF CRLF content CRLF", closed by "--boundary--". */
    private void readMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName != null) {
                String type = headers.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
                uploads.put(name, new Upload(fileName, type.equals(headers) ? "application/octet-stream" : type, content));
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
