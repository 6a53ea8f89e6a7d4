package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the server keeps, in memory: accounts with their per-user data, the SMS codes sent,
 * and the shared state (orders, service tasks, issued cards, watches, stored uploads). All access
 * happens under the store's lock (the server runs each request synchronized on it).
 */
final class Store {

    /** How long an SMS code stays valid. */
    static final int SMS_CODE_MINUTES = 10;
    /** Digits of an SMS code. */
    static final int SMS_CODE_LENGTH = 6;

    final Catalogue cat;
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;

    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, SmsCode> codes = new HashMap<>();

    /** Shop orders of all users (record key "uid" names the buyer). */
    final List<Map<String, Object>> orders = new ArrayList<>();
    /** Service tasks (adviser, doctor and MDT chats) of all users. */
    final List<Map<String, Object>> tasks = new ArrayList<>();
    /** Service cards by card code: the operator's issued numbers and the ones sold in the shop. */
    final Map<String, Map<String, Object>> cards = new LinkedHashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> complaints = new ArrayList<>();
    /** Units sold per shop item id (paid orders). */
    final Map<String, Integer> sold = new HashMap<>();
    /** Times each article was opened (its H5 page). */
    final Map<String, Integer> articleReads = new HashMap<>();
    /** Ratings given to doctors and advisers: doc_uid/cus_uid → scores. */
    final Map<String, List<Integer>> ratings = new HashMap<>();
    /** Watch serial → owner uid. */
    final Map<String, Long> watchOwners = new HashMap<>();
    /** Watch serial → the readings it reported, oldest first. */
    final Map<String, List<Map<String, Object>>> watchReports = new HashMap<>();
    /** Files uploaded through the OSS API, by object key. */
    final Map<String, byte[]> objects = new HashMap<>();
    final Map<String, String> objectTypes = new HashMap<>();
    /** The app version the operator released last; null = the catalogue's. */
    Map<String, Object> version;

    Store(Catalogue cat) {
        this.cat = cat;
        for (Map<String, Object> c : cat.list("cards")) {
            Map<String, Object> card = J.copy(c);
            card.put("status", 1);
            cards.put(J.str(c.get("card_code")), card);
        }
    }

    long id() {
        return ++nextId;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- accounts

    User byToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    User byPhone(String phone) {
        return phone == null ? null : usersByPhone.get(phone);
    }

    User byId(long uid) {
        for (User u : usersByPhone.values()) {
            if (u.uid == uid) {
                return u;
            }
        }
        return null;
    }

    User create(String phone, String passwordMd5, String nickname) {
        User u = new User();
        u.uid = id();
        u.phone = phone;
        u.nickname = J.empty(nickname) ? J.mask(phone) : nickname;
        u.accid = "u" + u.uid;
        u.yunxinToken = hex(16);
        u.createTime = J.now();
        setPassword(u, passwordMd5);
        usersByPhone.put(phone, u);
        return u;
    }

    /** Keeps a salted SHA-256 of the MD5 hex the client sends, never the digest itself. */
    void setPassword(User u, String passwordMd5) {
        u.salt = hex(8);
        u.passHash = sha256(u.salt + ":" + passwordMd5.toLowerCase());
    }

    boolean checkPassword(User u, String passwordMd5) {
        return passwordMd5 != null && u.passHash != null
                && u.passHash.equals(sha256(u.salt + ":" + passwordMd5.toLowerCase()));
    }

    /** A new sign-in: a fresh token replaces the user's previous one. */
    String signIn(User u) {
        if (u.token != null) {
            usersByToken.remove(u.token);
        }
        u.token = hex(16);
        usersByToken.put(u.token, u);
        return u.token;
    }

    // ---------------------------------------------------------------- SMS codes

    /** Generates a code for phone and purpose and "sends" it: the gateway's log line. */
    String sendCode(String phone, String type) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < SMS_CODE_LENGTH; i++) {
            sb.append(random.nextInt(10));
        }
        String code = sb.toString();
        codes.put(phone + "|" + type, new SmsCode(code, LocalDateTime.now().plusMinutes(SMS_CODE_MINUTES)));
        sms(phone, "您的验证码为" + code + "，" + SMS_CODE_MINUTES + "分钟内有效。", code);
        return code;
    }

    /** An SMS through the gateway: printed to the server log, and kept for tests. */
    void sms(String phone, String text, String code) {
        System.out.println("[backend] SMS to " + phone + ": " + text);
        BackendServer.recordSms(phone, text, code);
    }

    /** Checks and uses up the code sent to phone for the purpose; refuses when wrong or expired. */
    void useCode(String phone, String type, String code) {
        SmsCode c = codes.get(phone + "|" + type);
        if (code == null || c == null || !c.code.equals(code.trim())) {
            throw new Fail("验证码错误");
        }
        if (LocalDateTime.now().isAfter(c.expires)) {
            codes.remove(phone + "|" + type);
            throw new Fail("验证码已过期，请重新获取");
        }
        codes.remove(phone + "|" + type);
    }

    // ---------------------------------------------------------------- notices

    /** A message in the user's in-app mailbox (notice type 1 = system message). */
    void notice(User u, String title, String content) {
        u.notices.add(0, J.o("notice_id", id(), "type", 1, "title", title, "content", content,
                "is_read", 1, "create_time", J.now()));
    }

    // ---------------------------------------------------------------- records

    private static final class SmsCode {
        final String code;
        final LocalDateTime expires;

        SmsCode(String code, LocalDateTime expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** One account and everything it owns. */
    static final class User {
        long uid;
        String phone;
        String nickname;
        String headUrl;
        String salt;
        String passHash;
        String token;
        String accid;
        String yunxinToken;
        String openId;
        String createTime;

        final List<Map<String, Object>> contacts = new ArrayList<>();
        final List<Map<String, Object>> notices = new ArrayList<>();
        /** Inspection reports (types 1..3), physical exams and prescriptions. */
        final List<Map<String, Object>> reports = new ArrayList<>();
        final List<Map<String, Object>> physicals = new ArrayList<>();
        final List<Map<String, Object>> prescriptions = new ArrayList<>();
        /** Personal medical record (history/medical-api). */
        Map<String, Object> medical;
        final List<Map<String, Object>> pressure = new ArrayList<>();
        final List<Map<String, Object>> sugar = new ArrayList<>();
        final List<Map<String, Object>> fat = new ArrayList<>();
        /** Three-high entries (sangao-api/create): height, weight, feedback and the readings made. */
        final List<Map<String, Object>> sangao = new ArrayList<>();
        final List<Map<String, Object>> detections = new ArrayList<>();
        final List<Map<String, Object>> drugTasks = new ArrayList<>();
        /** Today's reminder instances by "taskId|date|HH:mm": their id and status. */
        final Map<String, Map<String, Object>> drugPlans = new LinkedHashMap<>();
        final List<Map<String, Object>> cart = new ArrayList<>();
        /** Measuring devices by device_type ("000" pressure, "001" sugar, "002" lipids). */
        final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
        /** The bound watch. */
        String watchSn;
        String watchBindTime;
        /** Watch location service: 1 off, 2 on. */
        int locat = 1;
        final Map<String, String> dayRemarks = new HashMap<>();
        final List<Map<String, Object>> fences = new ArrayList<>();
        /** Doctor bound by buying a private-doctor card, and the doctor met offline (QR code). */
        String privateDoc;
        String offlineDoc;
    }
}
