package backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The plain H5 pages the app opens in its web views: an article, a message, a product's details,
 * the ranking rules, the terms of service, the questionnaire page, an expert consultation report.
 */
final class Pages {

    private Pages() {
    }

    static String page(Store st, String key, String query) {
        Map<String, String> q = query(query);
        switch (key) {
            case "weixin/html/article.html": {
                Map<String, Object> a = J.find(st.cat.list("articles"), "id", q.get("id"));
                if (a == null) {
                    return null;
                }
                st.articleReads.merge(J.str(a.get("id")), 1, Integer::sum);
                return html(J.str(a.get("title")), "<p><small>" + esc(J.str(a.get("create_time"))) + "</small></p>"
                        + (a.get("img_url") == null ? "" : "<img src=\"" + esc(J.str(a.get("img_url"))) + "\" width=\"100%\">")
                        + "<p>" + esc(J.str(a.get("content"))) + "</p>");
            }
            case "weixin/html/mail_detail.html": {
                Store.User u = st.byToken(q.get("token"));
                Map<String, Object> n = u == null ? null : J.find(u.notices, "notice_id", q.get("notice_id"));
                if (n == null) {
                    return html("站内信", "<p>消息不存在或登录已失效</p>");
                }
                n.put("is_read", 2);
                return html(J.str(n.get("title")), "<p><small>" + esc(J.str(n.get("create_time"))) + "</small></p><p>"
                        + esc(J.str(n.get("content"))) + "</p>");
            }
            case "weixin/html/commodity_detail.html": {
                Map<String, Object> it = st.cat.item(q.get("id"));
                if (it == null) {
                    return null;
                }
                return html(J.str(it.get("title")), "<p>" + esc(J.str(it.get("remark"))) + "</p><p>"
                        + esc(J.str(it.get("infor"))) + "</p>");
            }
            case "weixin/html/expert_report.html":
                for (Store.User u : st.usersByPhone.values()) {
                    Map<String, Object> d = J.find(u.reports, "id", q.get("id"));
                    if (d != null && d.get("page") != null) {
                        return html(J.str(d.get("name")), "<p>" + esc(J.str(d.get("page"))) + "</p>");
                    }
                }
                return null;
            case "weixin/html/rank_rule.html":
                return html("排行规则", "<p>" + esc(J.str(st.cat.map("app").get("rank_rule"))) + "</p>");
            case "weixin/html/login_provision.html":
                return html("服务条款", "<p>" + esc(J.str(st.cat.map("app").get("provision"))) + "</p>");
            case "content/content/info": {
                Object c = st.cat.map("contents").get(q.get("id"));
                if (!(c instanceof Map)) {
                    return null;
                }
                Map<?, ?> m = (Map<?, ?>) c;
                return html(J.str(m.get("title")), "<p>" + esc(J.str(m.get("content"))) + "</p>");
            }
            case "question/index.html": {
                StringBuilder sb = new StringBuilder("<ul>");
                for (Map<String, Object> x : st.cat.list("questionnaires")) {
                    sb.append("<li>").append(esc(J.str(x.get("title")))).append("</li>");
                }
                return html("健康问卷", sb.append("</ul>").toString());
            }
            default:
                return null;
        }
    }

    private static Map<String, String> query(String query) {
        Map<String, String> m = new HashMap<>();
        if (query != null) {
            for (String p : query.split("&")) {
                int eq = p.indexOf('=');
                if (eq > 0) {
                    m.put(p.substring(0, eq), URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return m;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
