package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One API request: its path, the form fields (query string and url-encoded body together, a
 * repeated "xxx[]" key giving a list) or the JSON body, and the signed-in user its token names.
 */
final class Req {

    final String method;
    final String path;
    final Headers headers;
    final Map<String, List<String>> form = new LinkedHashMap<>();
    final JsonElement json;
    private final Store store;

    Req(Store store, String method, String path, String query, Headers headers, byte[] body) {
        this.store = store;
        this.method = method;
        this.path = path;
        this.headers = headers;
        parseForm(query);
        String type = headers.getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        JsonElement parsed = null;
        if (type != null && type.toLowerCase().contains("json")) {
            try {
                parsed = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw new Fail("请求数据格式错误");
            }
        } else if (type == null || type.toLowerCase().contains("x-www-form-urlencoded")) {
            parseForm(text);
        }
        this.json = parsed;
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (k.endsWith("[]")) {
                k = k.substring(0, k.length() - 2);
            }
            form.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The first non-empty value among the given field names (aliases), else null. */
    String str(String... names) {
        for (String n : names) {
            List<String> v = form.get(n);
            if (v != null && !v.isEmpty() && !v.get(0).isEmpty()) {
                return v.get(0).trim();
            }
            if (json != null && json.isJsonObject()) {
                JsonElement e = ((JsonObject) json).get(n);
                if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
                    return e.getAsString().trim();
                }
            }
        }
        return null;
    }

    /** A required text field: refuses the request with the given message when it is empty. */
    String need(String message, String... names) {
        String v = str(names);
        if (v == null) {
            throw new Fail(message);
        }
        return v;
    }

    int integer(int def, String... names) {
        String v = str(names);
        if (v == null) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The zero-based page index of a paged list. */
    int page() {
        return integer(0, "start_page");
    }

    /** All values of a list field ("xxx[]" repeated, or "xxx" repeated). */
    List<String> list(String name) {
        List<String> out = new ArrayList<>();
        for (String v : form.getOrDefault(name, List.of())) {
            if (!v.isEmpty()) {
                out.add(v.trim());
            }
        }
        return out;
    }

    /** The token the app attaches: form/query field, JSON field, or a "token" header. */
    String token() {
        String t = str("token", "access_token");
        if (t == null) {
            t = headers.getFirst("token");
        }
        if (t == null) {
            String a = headers.getFirst("Authorization");
            if (a != null) {
                t = a.replaceFirst("(?i)^bearer\\s+", "").trim();
            }
        }
        return t == null || t.isEmpty() ? null : t;
    }

    /** The signed-in user; refuses the request when the token names nobody. */
    Store.User user() {
        Store.User u = store.byToken(token());
        if (u == null) {
            throw new Fail(Fail.NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        return u;
    }
}
