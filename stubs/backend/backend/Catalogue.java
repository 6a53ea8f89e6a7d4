package backend;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The content an operator enters (departments, doctors, advisers, articles, banners, products,
 * cards, districts, app settings), read once at start from catalogue.json. Looked up at the path
 * in the system property "backend.catalogue", else stubs/backend/catalogue.json from the working
 * directory (or one of its parents), else the class path. Image paths written as "/files/..." are
 * served by this server and handed out as absolute URLs.
 */
final class Catalogue {

    static final String FILE = "stubs/backend/catalogue.json";

    private final Map<String, Object> root;

    @SuppressWarnings("unchecked")
    Catalogue(String baseUrl) {
        String text = read();
        root = (Map<String, Object>) absolute(J.plain(JsonParser.parseString(text)), baseUrl);
    }

    private static String read() {
        try {
            String p = System.getProperty("backend.catalogue");
            if (p != null) {
                return Files.readString(Paths.get(p), StandardCharsets.UTF_8);
            }
            Path dir = Paths.get("").toAbsolutePath();
            for (Path d = dir; d != null; d = d.getParent()) {
                Path f = d.resolve(FILE);
                if (Files.isRegularFile(f)) {
                    return Files.readString(f, StandardCharsets.UTF_8);
                }
            }
            for (String name : new String[]{"/catalogue.json", "/backend/catalogue.json"}) {
                try (InputStream in = Catalogue.class.getResourceAsStream(name)) {
                    if (in != null) {
                        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("catalogue not readable", e);
        }
        throw new IllegalStateException("catalogue.json not found (" + FILE + " or class path)");
    }

    @SuppressWarnings("unchecked")
    private static Object absolute(Object o, String baseUrl) {
        if (o instanceof String && (((String) o).startsWith("/files/") || ((String) o).startsWith("/weixin/"))) {
            return baseUrl + ((String) o).substring(1);
        }
        if (o instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) o;
            m.replaceAll((k, v) -> absolute(v, baseUrl));
        } else if (o instanceof List) {
            List<Object> l = (List<Object>) o;
            l.replaceAll(v -> absolute(v, baseUrl));
        }
        return o;
    }

    /** A list section; each element a fresh copy. */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String name) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object v = root.get(name);
        if (v instanceof List) {
            for (Object o : (List<Object>) v) {
                if (o instanceof Map) {
                    out.add((Map<String, Object>) J.deep(o));
                }
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    List<String> strings(String name) {
        List<String> out = new ArrayList<>();
        Object v = root.get(name);
        if (v instanceof List) {
            for (Object o : (List<Object>) v) {
                out.add(String.valueOf(o));
            }
        }
        return out;
    }

    /** An object section (a fresh copy), empty when absent. */
    @SuppressWarnings("unchecked")
    Map<String, Object> map(String name) {
        Object v = root.get(name);
        return v instanceof Map ? (Map<String, Object>) J.deep(v) : new LinkedHashMap<>();
    }

    Map<String, Object> doctor(Object docUid) {
        Map<String, Object> d = J.find(list("doctors"), "doc_uid", docUid);
        if (d == null) {
            d = J.find(list("doctors"), "doc_accid", docUid);
        }
        return d;
    }

    Map<String, Object> office(Object id) {
        return J.find(list("offices"), "id", id);
    }

    Map<String, Object> item(Object id) {
        return J.find(list("items"), "id", id);
    }
}
