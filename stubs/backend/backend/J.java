package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Small helpers shared by the route groups: records are plain ordered maps (key = the entity's
 * Java field name), lists are paged by start_page, times are the server's local clock.
 */
final class J {

    /** Fixed page size of every paged list (the app divides its totals by 10). */
    static final int PAGE_SIZE = 10;

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private J() {
    }

    /** A record from key/value pairs; null values are kept out. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    /** A shallow copy of a record, optionally without some keys (internal ones). */
    static Map<String, Object> copy(Map<String, Object> m, String... drop) {
        Map<String, Object> c = new LinkedHashMap<>(m);
        for (String d : drop) {
            c.remove(d);
        }
        return c;
    }

    static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    static String today() {
        return LocalDate.now().format(DATE);
    }

    /** "yyyy-MM-dd..." → the date part, or null when the text holds no date. */
    static LocalDate date(String s) {
        if (s == null || s.trim().length() < 10) {
            return null;
        }
        try {
            return LocalDate.parse(s.trim().substring(0, 10), DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** True when the record's time text falls in [from, to] by date; a missing bound is open. */
    static boolean inRange(String time, String from, String to) {
        LocalDate d = date(time);
        if (d == null) {
            return false;
        }
        LocalDate f = date(from);
        LocalDate t = date(to);
        return (f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t));
    }

    static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    static long lng(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        try {
            return o == null ? 0 : Long.parseLong(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int integer(Object o) {
        return (int) lng(o);
    }

    /** Parses a decimal reading; null when empty or not a number. */
    static Double num(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        try {
            return Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static <T> List<T> filter(Collection<T> c, Predicate<T> p) {
        return c.stream().filter(p).collect(Collectors.toList());
    }

    /** Finds a record by its "id" (or another key) in a list. */
    static Map<String, Object> find(Collection<Map<String, Object>> c, String key, Object value) {
        if (value == null) {
            return null;
        }
        String v = String.valueOf(value);
        for (Map<String, Object> m : c) {
            if (v.equals(String.valueOf(m.get(key)))) {
                return m;
            }
        }
        return null;
    }

    /**
     * One page of a list as the app's PageEntity reads it. start_page is the zero-based page index
     * the app sends (its first request is 0, load-more sends 1, 2, ...). The app reads
     * getTotalPages() as the number of items (it computes pages as total / 10 + 1), so totalPages
     * carries the item count; totalPage is the page count.
     */
    static Map<String, Object> page(List<?> all, int startPage, int pageSize) {
        int size = pageSize > 0 ? pageSize : PAGE_SIZE;
        int index = Math.max(0, startPage);
        int from = Math.min(all.size(), index * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("list", new ArrayList<>(all.subList(from, to)));
        p.put("page", index);
        p.put("pageSize", size);
        p.put("total", all.size());
        p.put("totalPage", (all.size() + size - 1) / size);
        p.put("totalPages", all.size());
        p.put("total_pages", all.size());
        return p;
    }

    static Map<String, Object> page(List<?> all, int startPage) {
        return page(all, startPage, PAGE_SIZE);
    }

    /** Converts parsed catalogue JSON to plain maps, lists, strings, longs and doubles. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) {
                m.put(en.getKey(), plain(en.getValue()));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) {
                l.add(plain(x));
            }
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d == Math.rint(d) && !p.getAsString().contains(".")) {
                return p.getAsLong();
            }
            return d;
        }
        return p.getAsString();
    }

    /** Deep copy of a plain value, so catalogue records handed out are never changed in place. */
    @SuppressWarnings("unchecked")
    static Object deep(Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> en : ((Map<String, Object>) o).entrySet()) {
                m.put(en.getKey(), deep(en.getValue()));
            }
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<Object>) o) {
                l.add(deep(x));
            }
            return l;
        }
        return o;
    }

    /** Masks a phone number the way the app's notices show it: 138****0000. */
    static String mask(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
