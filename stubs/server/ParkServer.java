/*
 * Stand-in for the parking app's server, for tests and local runs (the real server cannot be had).
 * A small working HTTP server (JDK HttpServer + Gson) on 127.0.0.1 ports 80 and 8089 that answers
 * every path the app calls: /PublicV2/app/... and /PublicV2/home/feedback (app paths), /Core/...
 * (record pictures getrecordmedia.htm, /home/updateIosMsgByUser[Park]), /rs/... (road-side
 * pictures) and /api/holiday.php (holidays). Every answer is computed from the data file given as
 * the first argument (stubs/server/data.json, dates relative to the start day) and from the
 * request's parameters; writes change the in-memory state only.
 * Envelope: {"success","login","message","randomID","data"}; session cookie JSESSIONID.
 */
import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.List;
import java.util.function.*;
import java.util.stream.*;

/**
 * load must run first: it reads the data file once, fixes NOW, TODAY and FRAC, and builds the
 * shared static lists that the queries filter. handle is synchronized, so requests touch that
 * state one at a time; it serves holidays, pictures and read-marks itself and, for /PublicV2
 * paths, needs a JSESSIONID session made at login unless the path is open. route turns a path into
 * data; a Fail with a message gives an unsuccessful envelope, one without a message a 404. Time
 * filters compare "yyyy-MM-dd HH:mm:ss" strings, which sort in time order.
 */
public class ParkServer {
    static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String TOKEN_SALT = "TOKEN_SALT_PLACEHOLDER";
    static final int[] KL = {10, 8, 6, 4};

    static JsonObject D, group;
    static LocalDateTime NOW;
    static LocalDate TODAY;
    static double FRAC;
    static List<JsonObject> users, parks, ops, devices, clients, regions, areas, fixedUsers, freeUsers, pays,
            V, RV, shifts, att, logs, dbills, dlogs, msgs, feedback = new ArrayList<>();
    static Set<LocalDate> holidays = new HashSet<>();
    static final Map<String, Integer> sessions = new HashMap<>();

    static class Fail extends RuntimeException {
        Fail(String m) { super(m); }
    }

    // ---------------------------------------------------------------- small helpers
    static String f(LocalDateTime t) { return t == null ? null : F.format(t); }
    static LocalDateTime p(String s) { return s == null ? null : LocalDateTime.parse(s, F); }

    static JsonPrimitive num(double v) {
        return v == Math.rint(v) && Math.abs(v) < 1e15 ? new JsonPrimitive((long) v) : new JsonPrimitive(Math.round(v * 10000) / 10000.0);
    }

    static JsonObject o(Object... kv) { return add(new JsonObject(), kv); }

    static JsonObject add(JsonObject r, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) put(r, (String) kv[k], kv[k + 1]);
        return r;
    }

    static void put(JsonObject r, String k, Object v) {
        if (v == null) return;
        if (v instanceof JsonElement) r.add(k, (JsonElement) v);
        else if (v instanceof Number) r.add(k, num(((Number) v).doubleValue()));
        else if (v instanceof Boolean) r.addProperty(k, (Boolean) v);
        else if (v instanceof LocalDateTime) r.addProperty(k, f((LocalDateTime) v));
        else r.addProperty(k, v.toString());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static int i(JsonObject o, String k) { return (int) d(o, k); }

    static List<JsonObject> list(JsonElement a) {
        List<JsonObject> r = new ArrayList<>();
        if (a != null) for (JsonElement e : a.getAsJsonArray()) r.add(e.getAsJsonObject());
        return r;
    }

    /** Rows of a {"columns":[...],"rows":[[...]]} table as objects. */
    static List<JsonObject> table(JsonObject t) {
        JsonArray c = t.getAsJsonArray("columns");
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement row : t.getAsJsonArray("rows")) {
            JsonObject x = new JsonObject();
            for (int k = 0; k < c.size(); k++) x.add(c.get(k).getAsString(), row.getAsJsonArray().get(k));
            r.add(x);
        }
        return r;
    }

    static JsonObject by(List<JsonObject> l, String k, int v) {
        for (JsonObject x : l) if (i(x, k) == v) return x;
        return null;
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /** A data time: day offset from today plus "HH:mm"; a today's time still to come is squeezed into the part of today already gone. */
    static LocalDateTime at(int day, String hm) { return TODAY.plusDays(day).atTime(LocalTime.parse(hm)); }

    static LocalDateTime past(LocalDateTime t) { return t.isAfter(NOW) ? squeeze(t) : t; }

    static LocalDateTime squeeze(LocalDateTime t) {
        return t.toLocalDate().equals(TODAY) ? TODAY.atStartOfDay().plusSeconds((long) (t.toLocalTime().toSecondOfDay() * FRAC)) : t;
    }

    /** A stay's entry and exit (null while still parked) from its "in" (minutes from start, or a time on "day") and "minutes". */
    static LocalDateTime[] inOut(JsonObject r) {
        boolean ago = r.get("in").getAsJsonPrimitive().isNumber();
        LocalDateTime tin = ago ? NOW.plusMinutes(r.get("in").getAsInt()) : at(i(r, "day"), s(r, "in"));
        boolean out = !r.get("minutes").isJsonNull();
        LocalDateTime tout = out ? tin.plusMinutes(r.get("minutes").getAsInt()) : null;
        if (!ago && (tin.isAfter(NOW) || (out && tout.isAfter(NOW)))) {
            tin = squeeze(tin);
            if (out) tout = squeeze(tout);
        }
        return new LocalDateTime[]{tin, tout};
    }

    /** A parameter date in any of the app's layouts as "yyyy-MM-dd HH:mm:ss"; an end given to the day (or month, year) means its last second. */
    static String norm(String v, boolean end) {
        String x = v == null ? "" : v.replaceAll("\\D", "");
        if (x.length() < 4) return null;
        if (x.length() > 14) x = x.substring(0, 14);
        try {
            int n = x.length();
            LocalDateTime t = LocalDateTime.of(Integer.parseInt(x.substring(0, 4)), n >= 6 ? Integer.parseInt(x.substring(4, 6)) : 1,
                    n >= 8 ? Integer.parseInt(x.substring(6, 8)) : 1, n >= 10 ? Integer.parseInt(x.substring(8, 10)) : 0,
                    n >= 12 ? Integer.parseInt(x.substring(10, 12)) : 0, n >= 14 ? Integer.parseInt(x.substring(12, 14)) : 0);
            if (end && n <= 8) t = (n < 6 ? t.plusYears(1) : n < 8 ? t.plusMonths(1) : t.plusDays(1)).minusSeconds(1);
            return f(t);
        } catch (Exception e) { return null; }
    }

    static boolean in(String t, String a, String b) {
        return t != null && (a == null || t.compareTo(a) >= 0) && (b == null || t.compareTo(b) <= 0);
    }

    static String key(String t, int type) { return t.replaceAll("\\D", "").substring(0, KL[type]); }

    static LocalDateTime trunc(LocalDateTime t, int type) {
        switch (type) {
            case 0: return t.truncatedTo(ChronoUnit.HOURS);
            case 1: return t.toLocalDate().atStartOfDay();
            case 2: return t.toLocalDate().withDayOfMonth(1).atStartOfDay();
            default: return LocalDate.of(t.getYear(), 1, 1).atStartOfDay();
        }
    }

    static LocalDateTime next(LocalDateTime t, int type) {
        return type == 0 ? t.plusHours(1) : type == 1 ? t.plusDays(1) : type == 2 ? t.plusMonths(1) : t.plusYears(1);
    }

    /** Periods (0 hour, 1 day, 2 month, 3 year) from a to b, none after now: {key, first second, last second}. */
    static List<String[]> periods(int type, LocalDateTime a, LocalDateTime b) {
        List<String[]> r = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (LocalDateTime t = trunc(a, type); !t.isAfter(b) && !t.isAfter(now); t = next(t, type))
            r.add(new String[]{key(f(t), type), f(t), f(next(t, type).minusSeconds(1))});
        return r;
    }

    /** The chart around statTime: the hours of its day, days of its month, months of its year, or the last five years. */
    static List<String[]> chart(int type, String statTime) {
        String n = norm(statTime, false);
        LocalDateTime t = n == null ? LocalDateTime.now() : p(n);
        int up = Math.min(type + 1, 3);
        LocalDateTime a = type == 3 ? trunc(t, 3).minusYears(4) : trunc(t, up);
        return periods(type, a, next(trunc(t, up), up).minusSeconds(1));
    }

    static double sum(Collection<JsonObject> l, String k) { return l.stream().mapToDouble(x -> d(x, k)).sum(); }

    static <T> List<T> where(Collection<T> l, Predicate<T> q) { return l.stream().filter(q).collect(Collectors.toList()); }

    static JsonArray arr(Collection<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static int cmp(JsonElement a, JsonElement b) {
        if (a == null || a.isJsonNull()) return b == null || b.isJsonNull() ? 0 : -1;
        if (b == null || b.isJsonNull()) return 1;
        JsonPrimitive x = a.getAsJsonPrimitive(), y = b.getAsJsonPrimitive();
        if (x.isNumber() && y.isNumber()) return Double.compare(x.getAsDouble(), y.getAsDouble());
        if (x.isBoolean() && y.isBoolean()) return Boolean.compare(x.getAsBoolean(), y.getAsBoolean());
        return x.getAsString().compareTo(y.getAsString());
    }

    static List<JsonObject> sort(List<JsonObject> l, String field, boolean desc) {
        Comparator<JsonObject> c = (a, b) -> cmp(a.get(field), b.get(field));
        l.sort(desc ? c.reversed() : c);
        return l;
    }

    /** A page of the list as asked by offset and rows (15 when not given). */
    static JsonArray page(List<JsonObject> l, Req r) {
        int off = Math.max(0, r.i("offset", 0)), rows = r.i("rows", 15);
        if (rows <= 0) rows = 15;
        return arr(l.subList(Math.min(off, l.size()), Math.min(off + rows, l.size())));
    }

    static JsonObject copy(JsonObject x) { return x.deepCopy(); }

    // ---------------------------------------------------------------- request
    static class Req {
        final Map<String, String> p;
        JsonObject user;

        Req(Map<String, String> p) { this.p = p; }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try { return (int) Double.parseDouble(s(k)); } catch (Exception e) { return def; }
        }

        double d(String k) {
            try { return Double.parseDouble(s(k)); } catch (Exception e) { return 0; }
        }

        String from(String k) { return norm(s(k), false); }

        String to(String k) { return norm(s(k), true); }

        int park() { return i("parkID", -1); }

        /** min/max bounds: a bound counts only when above 0 (0 or -1 = no bound). */
        boolean range(String name, double v) {
            double lo = d("min" + name), hi = d("max" + name);
            return !(lo > 0 && v < lo) && !(hi > 0 && v > hi);
        }

        boolean desc(String k) { return !"asc".equalsIgnoreCase(s(k)); }
    }

    // ---------------------------------------------------------------- data
    static void load(String file) throws IOException {
        D = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        NOW = LocalDateTime.now().withNano(0);
        TODAY = NOW.toLocalDate();
        FRAC = NOW.toLocalTime().toSecondOfDay() / 86400.0;
        group = D.getAsJsonObject("group");
        users = list(D.get("users"));
        parks = list(D.get("parks"));
        ops = list(D.get("operators"));
        devices = new ArrayList<>();
        clients = new ArrayList<>();
        regions = new ArrayList<>();
        areas = new ArrayList<>();
        for (JsonObject pk : parks) {
            for (String k : new String[]{"devices", "clients", "regions", "areas"})
                for (JsonObject x : list(pk.get(k))) {
                    x.addProperty("parkID", i(pk, "parkID"));
                    x.addProperty("parkName", s(pk, "parkName"));
                    (k.equals("devices") ? devices : k.equals("clients") ? clients : k.equals("regions") ? regions : areas).add(x);
                }
        }
        for (JsonObject dv : devices) dv.addProperty("clientName", s(by(clients, "clientID", i(dv, "clientID")), "clientName"));
        buildShifts();
        // fixed users' payments and validity
        pays = new ArrayList<>();
        int n = 0;
        for (JsonObject r : table(D.getAsJsonObject("fixedPayments"))) {
            JsonObject u = by(list(D.get("fixedUsers")), "userID", i(r, "userID"));
            JsonObject op = by(ops, "operatorID", i(r, "operatorID"));
            int ct = i(r, "chargeType");
            LocalDateTime vs = TODAY.plusDays(i(r, "startDay")).atStartOfDay(), ve = TODAY.plusDays(i(r, "endDay")).atTime(23, 59, 59);
            pays.add(o("billID", 80000 + ++n, "userID", i(r, "userID"), "parkID", i(u, "parkID"), "userName", s(u, "userName"), "plate", s(u, "plates"),
                    "chargeType", ct, "startTime", vs, "endTime", ve, "validStart", vs, "validEndDate", ve,
                    "duration", ct == 3 ? 0 : Math.max(1, Math.round(ChronoUnit.DAYS.between(vs, ve) / 30.0)), "credit", ct == 3 ? d(r, "paid") : 0,
                    "useType", 0, "parkAreaName", "", "chargeTargetName", "", "should", d(r, "should"), "paid", d(r, "paid"),
                    "operatorID", i(r, "operatorID"), "operatorName", s(op, "operatorName"), "billTime", past(at(i(r, "day"), s(r, "time")))));
        }
        fixedUsers = list(D.get("fixedUsers"));
        for (JsonObject u : fixedUsers) {
            List<JsonObject> mine = where(pays, x -> i(x, "userID") == i(u, "userID") && i(x, "chargeType") != 3);
            mine.stream().map(x -> s(x, "validStart")).min(String::compareTo).ifPresent(v -> u.addProperty("validStart", v));
            mine.stream().map(x -> s(x, "validEndDate")).max(String::compareTo).ifPresent(v -> u.addProperty("validEnd", v));
            JsonArray am = u.getAsJsonArray("areas");
            u.add("parkAreaMapping", am);
            u.addProperty("parkingSpacecCodes", s(u, "spaces"));
            u.addProperty("userGroupName", s(group, "abbreviation"));
            u.addProperty("carBusinessType", mine.isEmpty() ? "OWNER" : i(mine.get(0), "chargeType") == 1 ? "LESSEE" : "OWNER");
            for (JsonObject x : where(pays, x -> i(x, "userID") == i(u, "userID"))) {
                x.addProperty("parkAreaName", String.join(",", G.fromJson(am, String[].class)));
                x.addProperty("chargeTargetName", s(u, "spaces"));
            }
        }
        freeUsers = list(D.get("freeUsers"));
        for (JsonObject u : freeUsers) {
            u.addProperty("specialUserDeadline", f(TODAY.plusDays(i(u, "deadlineDay")).atTime(23, 59, 59)));
            u.addProperty("recordTime", f(TODAY.plusDays(i(u, "recordDay")).atTime(9, 0)));
        }
        buildVisits();
        buildRoad();
        logs = list(D.get("plateLogs"));
        for (JsonObject lg : logs) buildLog(lg);
        dbills = list(D.get("discountBills"));
        for (JsonObject b : dbills) b.addProperty("billTime", f(past(at(i(b, "day"), s(b, "time")))));
        dlogs = list(D.get("deviceLogs"));
        for (JsonObject l : dlogs) l.addProperty("operatetime", f(past(at(i(l, "day"), s(l, "time")))));
        msgs = list(D.get("messages"));
        for (JsonObject m : msgs) {
            m.addProperty("msgTime", f(past(at(i(m, "day"), s(m, "time")))));
            m.addProperty("parkName", s(by(parks, "parkID", i(m, "parkID")), "parkName"));
        }
        for (JsonElement h : D.getAsJsonArray("holidays")) holidays.add(TODAY.plusDays(h.getAsInt()));
    }

    /** Booth shifts from the rota: shift k of a booth is worked by operators[k % n]; the running one has no logout. */
    static void buildShifts() {
        shifts = new ArrayList<>();
        for (JsonObject r : list(D.get("rota"))) {
            JsonObject c = by(clients, "clientID", i(r, "clientID"));
            JsonArray os = r.getAsJsonArray("operators"), hs = r.getAsJsonArray("hours");
            List<LocalDateTime> starts = new ArrayList<>();
            for (int day = -i(r, "days") - 1; day <= 1; day++)
                for (JsonElement h : hs) starts.add(TODAY.plusDays(day).atTime(h.getAsInt(), 0));
            for (int k = 0; k + 1 < starts.size() && !starts.get(k).isAfter(NOW); k++) {
                JsonObject op = by(ops, "operatorID", os.get(k % os.size()).getAsInt());
                LocalDateTime end = starts.get(k + 1);
                shifts.add(o("parkID", i(c, "parkID"), "clientID", i(c, "clientID"), "clientName", s(c, "clientName"),
                        "operatorID", i(op, "operatorID"), "operatorName", s(op, "operatorName"), "phone", s(op, "phone"),
                        "loginTime", starts.get(k), "logoutTime", end.isAfter(NOW) ? null : end));
            }
        }
        sort(shifts, "loginTime", false);
        for (int k = 0; k < shifts.size(); k++) shifts.get(k).addProperty("handoverID", k + 1);
    }

    static JsonObject shiftAt(int clientID, String t) {
        for (JsonObject sh : shifts)
            if (i(sh, "clientID") == clientID && t.compareTo(s(sh, "loginTime")) >= 0 && (s(sh, "logoutTime") == null || t.compareTo(s(sh, "logoutTime")) < 0))
                return sh;
        return null;
    }

    static JsonObject owner(int park, String plate) {
        for (JsonObject u : fixedUsers)
            if (i(u, "parkID") == park && Arrays.asList(s(u, "plates").split(",")).contains(plate)) return u;
        return null;
    }

    static JsonObject freeOwner(int park, String plate) {
        for (JsonObject u : freeUsers)
            if (i(u, "parkID") == park && Arrays.asList(s(u, "plates").split(",")).contains(plate)) return u;
        return null;
    }

    static void buildVisits() {
        V = new ArrayList<>();
        int n = 0;
        for (JsonObject r : table(D.getAsJsonObject("visits"))) {
            n++;
            int park = i(r, "parkID");
            JsonObject pk = by(parks, "parkID", park);
            LocalDateTime[] t = inOut(r);
            LocalDateTime tin = t[0], tout = t[1];
            boolean out = tout != null;
            JsonObject di = by(devices, "deviceID", i(r, "inDev")), dout = out ? by(devices, "deviceID", i(r, "outDev")) : null;
            JsonObject shIn = shiftAt(i(di, "clientID"), f(tin)), sh = out ? shiftAt(i(dout, "clientID"), f(tout)) : null;
            String plate = s(r, "plate");
            JsonObject u = owner(park, plate), fu = freeOwner(park, plate);
            double should = d(r, "should"), pay = d(r, "pay");
            double unPaid = should - pay - d(r, "discount") - d(r, "member") - d(r, "autoFree") - d(r, "free");
            JsonObject v = o("vid", n, "parkID", park, "parkName", s(pk, "parkName"), "plate", plate, "carBusinessType", s(r, "type"),
                    "userID", u != null ? i(u, "userID") : fu != null ? i(fu, "userID") : 0,
                    "userName", u != null ? s(u, "userName") : fu != null ? s(fu, "userName") : "",
                    "userGroupID", u != null ? 1 : 0, "userGroupName", u != null ? s(group, "abbreviation") : "",
                    "startTime", tin, "inDeviceID", i(di, "deviceID"), "inDeviceName", s(di, "deviceName"), "regionID", i(di, "regionID"),
                    "inOperatorID", shIn == null ? 0 : i(shIn, "operatorID"), "inOperatorName", shIn == null ? "" : s(shIn, "operatorName"),
                    "recordID", 10000 + n, "flags", i(r, "flags"), "reMark", s(r, "remark"), "remark", s(r, "remark"), "stag", i(r, "stag"),
                    "rentCount", 0, "stockCount", 0, "prepaid", 0);
            if (out) {
                double free = d(r, "free"), disc = d(r, "discount");
                add(v, "endTime", tout, "chargeTime", tout, "billTime", tout, "billID", n, "recordOutID", 20000 + n, "outDeviceID", i(dout, "deviceID"),
                        "outDeviceName", s(dout, "deviceName"), "clientID", i(dout, "clientID"), "clientName", s(dout, "clientName"),
                        "operatorID", sh == null ? 0 : i(sh, "operatorID"), "operatorName", sh == null ? "" : s(sh, "operatorName"),
                        "recordOperatorName", sh == null ? "" : s(sh, "operatorName"), "should", should, "total", should, "pay", pay, "paid", pay,
                        "discount", disc, "discountMoney", disc, "tempDisCountValue", disc, "memberFreeMoney", d(r, "member"),
                        "autoFreeMoney", d(r, "autoFree"), "freeMoney", free, "free", free + d(r, "autoFree"), "unPaid", unPaid,
                        "exceptionMoney", unPaid, "arrearage", unPaid, "billRemark", s(r, "remark"));
            }
            V.add(v);
        }
    }

    static void buildRoad() {
        RV = new ArrayList<>();
        att = new ArrayList<>();
        int n = 0;
        for (JsonObject r : table(D.getAsJsonObject("roadVisits"))) {
            n++;
            int park = i(r, "parkID");
            String sp = s(r, "space");
            JsonObject ar = null;
            for (JsonObject a : areas) if (i(a, "parkID") == park && sp.startsWith(s(a, "spaces"))) ar = a;
            JsonObject op = by(ops, "operatorID", i(ar, "operatorID"));
            LocalDateTime[] t = inOut(r);
            LocalDateTime tin = t[0], tout = t[1];
            boolean out = tout != null;
            double should = d(r, "should"), pay = d(r, "pay"), back = d(r, "payBack");
            JsonObject v = o("rvid", n, "parkID", park, "parkName", s(by(parks, "parkID", park), "parkName"), "plate", s(r, "plate"),
                    "startTime", tin, "endTime", tout, "parkingSpaceCode", sp, "recordID", 60000 + n,
                    "responsibilityAreaID", i(ar, "responsibilityAreaID"), "responsibilityAreaName", s(ar, "responsibilityAreaName"),
                    "operatorID", i(op, "operatorID"), "operatorName", s(op, "operatorName"), "tel", s(op, "phone"),
                    "panoramaURL", "/pic/" + n + "_1.jpg" + (out ? ",/pic/" + n + "_2.jpg" : ""));
            if (out) add(v, "billID", 50000 + n, "chargeTime", tout, "should", should, "total", should, "pay", pay, "paid", pay + back,
                    "discountMoney", d(r, "discount"), "freeMoney", d(r, "free"), "payInBackMoney", back,
                    "arrearage", should - pay - back);
            RV.add(v);
        }
        JsonArray hs = D.getAsJsonObject("roadRota").getAsJsonArray("hours");
        int id = 0;
        for (int day = -D.getAsJsonObject("roadRota").get("days").getAsInt(); day <= 0; day++)
            for (JsonObject a : areas) {
                LocalDateTime lin = TODAY.plusDays(day).atTime(hs.get(0).getAsInt(), 0), lout = TODAY.plusDays(day).atTime(hs.get(1).getAsInt(), 0);
                if (lin.isAfter(NOW)) continue;
                JsonObject op = by(ops, "operatorID", i(a, "operatorID"));
                boolean on = lout.isAfter(NOW);
                id++;
                att.add(o("parkID", i(a, "parkID"), "operatorID", i(op, "operatorID"), "operatorName", s(op, "operatorName"), "phone", s(op, "phone"),
                        "responsibilityAreaID", i(a, "responsibilityAreaID"), "responsibilityAreaName", s(a, "responsibilityAreaName"),
                        "loginlogID", id, "loginTime", lin, "logoutlogID", on ? 0 : id, "logoutTime", on ? null : lout,
                        "clientID", 0, "clientType", 0, "state", on ? 1 : 0));
            }
    }

    static void buildLog(JsonObject lg) {
        JsonObject v = V.get(i(lg, "visit"));
        JsonObject colors = D.getAsJsonObject("colors"), models = D.getAsJsonObject("carModels");
        int cPre = lg.has("colorPre") ? i(lg, "colorPre") : 1, tPre = lg.has("carTypePre") ? i(lg, "carTypePre") : 1;
        if (!lg.has("platePre")) put(lg, "platePre", s(v, "plate"));
        if (!lg.has("shouldPre")) put(lg, "shouldPre", d(v, "should"));
        add(lg, "parkID", i(v, "parkID"), "operatorID", i(v, "operatorID"), "operatorName", s(v, "operatorName"),
                "operateTime", p(s(v, "endTime")).minusMinutes(1), "deviceID", i(v, "outDeviceID"), "deviceName", s(v, "outDeviceName"),
                "deviceType", 1, "recordID", i(v, "recordOutID"), "correctLocation", s(v, "outDeviceName"), "startTime", s(v, "startTime"),
                "endTime", s(v, "endTime"), "plateNew", s(v, "plate"), "colorPre", cPre, "colorPreName", s(colors, "" + cPre), "colorNew", 1,
                "colorNewName", s(colors, "1"), "carTypePre", tPre, "carTypePreName", s(models, "" + tPre), "carTypeNew", 1,
                "carTypeNewName", s(models, "1"), "shouldNew", d(v, "should"),
                "remark", new String[]{"", "车牌识别错误", "车牌颜色识别错误", "车型识别错误"}[i(lg, "updateType")]);
        if (i(lg, "checkResult") != 0) {
            JsonObject u = by(users, "userID", i(lg, "checkUserID"));
            LocalDateTime t = p(s(lg, "operateTime")).plusMinutes(30);
            add(lg, "checkOperatorID", i(u, "userID"), "checkOperatorName", s(u, "userName"), "checkTime", t.isAfter(NOW) ? NOW : t, "reason", "");
        }
    }

    // ---------------------------------------------------------------- queries over the data
    static List<Integer> parksOf(JsonObject u) {
        if (u == null) return new ArrayList<>();
        if (i(u, "userType") == 1) return parks.stream().map(x -> i(x, "parkID")).collect(Collectors.toList());
        return new ArrayList<>(List.of(i(u, "parkID")));
    }

    static JsonObject userOf(Req r, String k) {
        JsonObject u = by(users, "userID", r.i(k, -1));
        return u != null ? u : r.user;
    }

    /** Gated bills (exited stays) of the park (-1 any) charged within a..b. */
    static List<JsonObject> bills(int park, String a, String b) {
        return where(V, v -> v.has("billID") && (park < 0 || i(v, "parkID") == park) && in(s(v, "chargeTime"), a, b));
    }

    static List<JsonObject> roadBills(int park, String a, String b) {
        return where(RV, v -> v.has("billID") && (park < 0 || i(v, "parkID") == park) && in(s(v, "chargeTime"), a, b));
    }

    static boolean exception(JsonObject v) { return d(v, "unPaid") > 0 || (i(v, "flags") & 18) != 0; }

    /** A stay seen as its entry (in) or exit record. */
    static JsonObject rec(JsonObject v, boolean entry) {
        JsonObject x = copy(v);
        int dev = i(v, entry ? "inDeviceID" : "outDeviceID");
        String dn = s(v, entry ? "inDeviceName" : "outDeviceName");
        add(x, "recordID", i(v, entry ? "recordID" : "recordOutID"), "devicetype", entry ? 0 : 1, "deviceType", entry ? 0 : 1, "deviceID", dev,
                "deviceName", dn, "devicename", dn, "recordTime", s(v, entry ? "startTime" : "endTime"));
        if (entry) add(x, "billID", 0, "flags", 0, "operatorID", i(v, "inOperatorID"), "operatorName", s(v, "inOperatorName"), "recordOperatorName", s(v, "inOperatorName"));
        return x;
    }

    static JsonObject bill(JsonObject v) {
        JsonObject x = rec(v, false);
        put(x, "recordID", i(v, "recordID"));
        return x;
    }

    static int expired(int park, String atTime) {
        return (int) fixedUsers.stream().filter(u -> (park < 0 || i(u, "parkID") == park) && s(u, "validEnd") != null && s(u, "validEnd").compareTo(atTime) < 0).count();
    }

    static int occupied(int park, String t, Predicate<JsonObject> kind) {
        return (int) Stream.concat(V.stream(), RV.stream()).filter(v -> i(v, "parkID") == park && kind.test(v) && s(v, "startTime").compareTo(t) <= 0
                && (s(v, "endTime") == null || s(v, "endTime").compareTo(t) > 0)).count();
    }

    static boolean fixedCar(JsonObject v) {
        String t = s(v, "carBusinessType");
        return "OWNER".equals(t) || "LESSEE".equals(t);
    }

    static double paymentsPaid(int park, String a, String b, int chargeType, String k) {
        return sum(where(pays, x -> (park < 0 || i(x, "parkID") == park) && (chargeType < 0 || i(x, "chargeType") == chargeType) && in(s(x, "billTime"), a, b)), k);
    }

    static double couponSales(int park, String a, String b, String k) {
        return sum(where(dbills, x -> (park < 0 || i(x, "parkID") == park) && in(s(x, "billTime"), a, b)), k);
    }

    static JsonObject parkOf(int id) {
        JsonObject pk = by(parks, "parkID", id);
        if (pk == null) throw new Fail("停车场不存在");
        return pk;
    }

    /** A park's row of the park list over a..b. */
    static JsonObject parkItem(JsonObject pk, String a, String b) {
        int id = i(pk, "parkID");
        boolean road = i(pk, "isRoadSide") == 1;
        String now = f(LocalDateTime.now());
        String t0 = f(TODAY.atStartOfDay());
        int tt = i(pk, "tempTotalCount"), ft = i(pk, "fixedTotalCount");
        int fixedIn = occupied(id, now, ParkServer::fixedCar), allIn = occupied(id, now, v -> true);
        JsonObject x = o("parkID", id, "parkName", s(pk, "parkName"), "isRoadSide", i(pk, "isRoadSide"), "online", i(pk, "online"),
                "tempTotalCount", tt, "fixedTotalCount", ft, "totalCount", tt + ft, "spaceCount", Math.max(0, tt + ft - allIn),
                "fixedSpaceCount", Math.max(0, ft - fixedIn), "tempSpaceCount", Math.max(0, tt - (allIn - fixedIn)));
        if (road) {
            List<JsonObject> bl = roadBills(id, a, b);
            put(x, "carFlowNum", where(RV, v -> i(v, "parkID") == id && in(s(v, "startTime"), a, b)).size());
            put(x, "totalPaid", sum(bl, "paid"));
            put(x, "totalShould", sum(bl, "should"));
            put(x, "todayArrears", sum(roadBills(id, t0, null), "arrearage"));
            for (String k : new String[]{"exceptionMoney", "exceptionNum", "expireUserNum"}) put(x, k, 0);
        } else {
            List<JsonObject> bl = bills(id, a, b);
            put(x, "carFlowNum", where(V, v -> i(v, "parkID") == id && in(s(v, "startTime"), a, b)).size());
            put(x, "totalPaid", sum(bl, "pay"));
            put(x, "totalShould", sum(bl, "should"));
            put(x, "exceptionMoney", sum(bl, "unPaid"));
            put(x, "exceptionNum", where(bl, ParkServer::exception).size());
            put(x, "manualNum", where(bl, v -> (i(v, "flags") & 2) != 0).size());
            put(x, "remoteNum", where(bl, v -> (i(v, "flags") & 16) != 0).size());
            put(x, "expireUserNum", expired(id, b == null ? now : b));
            put(x, "todayArrears", 0);
        }
        return x;
    }

    /** Figures of a gated park's temp bills over a..b (ParkIncomeStatListItem / EnterpriseParkIncomeItem parts). */
    static JsonObject tempFigures(List<JsonObject> bl) {
        return o("should", sum(bl, "should"), "paid", sum(bl, "pay"), "free", sum(bl, "free"), "discount", sum(bl, "discount"),
                "memberFreeMoney", sum(bl, "memberFreeMoney"), "memberfreemoney", sum(bl, "memberFreeMoney"),
                "manualUnpaid", sum(where(bl, v -> (i(v, "flags") & 2) != 0), "unPaid"),
                "remoteUnpaid", sum(where(bl, v -> (i(v, "flags") & 2) == 0 && (i(v, "flags") & 16) != 0), "unPaid"),
                "arrearage", sum(bl, "unPaid"));
    }

    static JsonObject dutyRecord(JsonObject sh) {
        String b = s(sh, "logoutTime");
        List<JsonObject> bl = where(bills(i(sh, "parkID"), s(sh, "loginTime"), b), v -> i(v, "operatorID") == i(sh, "operatorID") && i(v, "clientID") == i(sh, "clientID"));
        JsonObject x = copy(sh);
        put(x, "onLine", b == null);
        put(x, "should", sum(bl, "should"));
        put(x, "paid", sum(bl, "pay"));
        put(x, "unPaid", sum(bl, "unPaid"));
        put(x, "exceptionNum", where(bl, ParkServer::exception).size());
        return x;
    }

    static JsonObject operatorInfo(JsonObject op, String a, String b) {
        int id = i(op, "operatorID");
        List<JsonObject> bl = where(bills(i(op, "parkID"), a, b), v -> i(v, "operatorID") == id);
        JsonObject last = null;
        for (JsonObject sh : shifts) if (i(sh, "operatorID") == id) last = sh;
        boolean on = last != null && s(last, "logoutTime") == null;
        return o("operatorID", id, "operatorName", s(op, "operatorName"), "phone", s(op, "phone"), "parkID", i(op, "parkID"),
                "entranceName", last == null ? "" : s(last, "clientName"), "isOnline", on ? 1 : -1,
                "loginTime", last == null ? null : s(last, "loginTime"), "logoutTime", last == null ? null : s(last, "logoutTime"),
                "income", sum(bl, "pay"), "carflow", bl.size(), "exceptionMoney", sum(bl, "unPaid"), "exceptionNum", where(bl, ParkServer::exception).size());
    }

    static JsonObject handOver(JsonObject a) {
        JsonObject x = copy(a);
        List<JsonObject> bl = where(roadBills(i(a, "parkID"), s(a, "loginTime"), s(a, "logoutTime")), v -> i(v, "operatorID") == i(a, "operatorID"));
        put(x, "moneyInfo", (long) sum(bl, "should") + "," + (long) sum(bl, "paid") + "," + bl.size() + "," + (long) sum(bl, "arrearage"));
        return x;
    }

    static JsonObject fixedUserInfo(JsonObject u) {
        JsonObject x = copy(u);
        x.remove("areas");
        return x;
    }

    static List<JsonObject> userStays(JsonObject u, String a, String b) {
        List<String> pl = Arrays.asList(s(u, "plates").split(","));
        return where(V, v -> i(v, "parkID") == i(u, "parkID") && pl.contains(s(v, "plate")) && in(s(v, "startTime"), a, b));
    }

    static JsonObject focusKey(JsonObject v, boolean byPark) {
        return o("parkID", i(v, "parkID"), "parkName", s(v, "parkName"), "operatorID", byPark ? -1 : i(v, "operatorID"), "operatorName", byPark ? "" : s(v, "operatorName"));
    }

    static Predicate<JsonObject> focus(int type) {
        return type == 1 ? v -> d(v, "unPaid") > 0 : type == 2 ? v -> (i(v, "flags") & 18) != 0 : v -> d(v, "freeMoney") > 0;
    }

    static JsonArray focusList(Req r, boolean byPark) {
        int type = r.i("focusType", 1);
        List<Integer> pk = parksOf(userOf(r, "userID"));
        Map<String, JsonObject> m = new LinkedHashMap<>();
        if (type == 4) { // expired fixed users per park, as at the period's end
            String t = r.to("endTime") == null ? f(LocalDateTime.now()) : r.to("endTime");
            for (JsonObject x : parks)
                if (pk.contains(i(x, "parkID")) && expired(i(x, "parkID"), t) > 0)
                    m.put("" + i(x, "parkID"), add(focusKey(o("parkID", i(x, "parkID"), "parkName", s(x, "parkName")), byPark), "num", expired(i(x, "parkID"), t)));
        }
        List<JsonObject> bl = where(bills(-1, r.from("startTime"), r.to("endTime")), v -> type != 4 && pk.contains(i(v, "parkID")) && focus(type).test(v));
        for (JsonObject v : bl) {
            JsonObject k = focusKey(v, byPark);
            JsonObject x = m.computeIfAbsent(k.toString(), z -> k);
            put(x, "num", i(x, "num") + 1);
            put(x, "money", d(x, "money") + d(v, type == 3 ? "freeMoney" : "unPaid"));
        }
        return page(sort(new ArrayList<>(m.values()), type == 1 ? "money" : "num", true), r);
    }

    static List<JsonObject> roadList(Req r) {
        int park = r.park(), type = r.i("type", -1);
        String a = r.from("startTime"), b = r.to("endTime"), plate = r.s("plate");
        List<JsonObject> l = where(RV, v -> i(v, "parkID") == park && s(v, "plate").contains(plate)
                && (type == 1 ? in(s(v, "startTime"), a, b) : type == 2 ? in(s(v, "endTime"), a, b) : in(s(v, "startTime"), a, b) || in(s(v, "endTime"), a, b)));
        return sort(l, type == 2 ? "endTime" : "startTime", true);
    }

    /** Space usage per hour (statType 0) or per day (1): occupied share of temp, fixed and all spaces. */
    static JsonArray usage(Req r) {
        JsonObject pk = parkOf(r.park());
        int type = r.i("statType", 0) == 0 ? 0 : 1, id = i(pk, "parkID");
        String a = r.from("startTime"), b = r.to("endTime");
        LocalDateTime la = a == null ? TODAY.atStartOfDay() : p(a), lb = b == null ? LocalDateTime.now() : p(b);
        double tt = i(pk, "tempTotalCount"), ft = i(pk, "fixedTotalCount");
        JsonArray out = new JsonArray();
        for (String[] per : periods(type, la, lb)) {
            double rt = 0, rf = 0, ra = 0;
            List<String[]> samples = type == 0 ? List.<String[]>of(per) : periods(0, p(per[1]), p(per[2]));
            for (String[] sm : samples) {
                String t = f(p(sm[1]).plusMinutes(30));
                int fx = occupied(id, t, ParkServer::fixedCar), all = occupied(id, t, v -> true);
                rt += tt > 0 ? Math.min(1, (all - fx) / tt) : 0;
                rf += ft > 0 ? Math.min(1, fx / ft) : 0;
                ra += Math.min(1, all / (tt + ft));
            }
            int n = samples.size();
            out.add(o("statUnit", per[1], "rate", rt / n, "fixedRate", rf / n, "totalRate", ra / n));
        }
        return out;
    }

    /** Daily (statType 1) or monthly (2) entry (type 0) or exit (1) counts from startTime up to endTime, newest first. */
    static JsonArray flowHistory(Req r, List<JsonObject> stays) {
        int st = r.i("statType", 1) == 2 ? 2 : 1, park = r.park();
        String field = r.i("type", 0) == 1 ? "endTime" : "startTime";
        String a = r.from("startTime"), b = r.from("endTime");
        List<String[]> ps = periods(st, a == null ? TODAY.minusDays(9).atStartOfDay() : p(a), b == null ? LocalDateTime.now() : p(b).minusSeconds(1));
        Collections.reverse(ps);
        List<JsonObject> l = new ArrayList<>();
        for (String[] per : ps)
            l.add(o("statTime", per[0], "carFlowNum", where(stays, v -> i(v, "parkID") == park && in(s(v, field), per[1], per[2])).size()));
        int rows = r.i("rows", 10);
        return arr(l.subList(0, Math.min(l.size(), rows <= 0 ? 10 : rows)));
    }

    // ---------------------------------------------------------------- the paths
    static JsonElement route(String path, Req r) {
        String a = r.from("startTime"), b = r.to("endTime");
        switch (path) {
            // ---- login / common
            case "/app/login/parkpass": {
                if (!passOK(r.s("parkpass"))) throw new Fail("企业标识码不正确");
                return o("userGroupID", i(group, "userGroupID"));
            }
            case "/app/login/login": {
                if (!passOK(r.s("parkpass"))) throw new Fail("企业标识码不正确");
                JsonObject u = null;
                for (JsonObject x : users) if (s(x, "loginName").equals(r.s("loginName"))) u = x;
                if (u == null) throw new Fail("用户名不存在");
                if (!s(u, "password").equalsIgnoreCase(r.s("password"))) throw new Fail("密码错误");
                r.user = u;
                return o("userName", s(u, "userName"), "loginName", s(u, "loginName"), "userID", i(u, "userID"), "userType", i(u, "userType"),
                        "parkID", i(u, "parkID"), "isRoadSide", i(u, "isRoadSide"), "userGroupID", i(group, "userGroupID"),
                        "parkName", i(u, "parkID") > 0 ? s(parkOf(i(u, "parkID")), "parkName") : "", "rightList", u.get("rights"));
            }
            case "/app/login/logout":
                return null;
            case "/app/login/userexist": {
                JsonObject u = null;
                for (JsonObject x : users) if (s(x, "loginName").equals(r.s("username"))) u = x;
                if (!md5(r.s("ts") + r.s("username") + TOKEN_SALT).equalsIgnoreCase(r.s("token"))) throw new Fail("校验失败");
                if (u == null || r.i("userGroupID", -1) != i(group, "userGroupID")) throw new Fail("用户账号不存在");
                return o("password", s(u, "password"));
            }
            case "/app/common/getsystime":
                return new JsonPrimitive(f(LocalDateTime.now()));
            case "/app/common/checkversion": {
                int vc = r.i("versionCode", 0);
                return arr(sort(where(list(D.get("versions")), v -> i(v, "versionCode") > vc), "versionCode", true));
            }
            case "/app/common/changepwd": {
                JsonObject u = userOf(r, "loginUserID");
                if (u == null) throw new Fail("用户不存在");
                if (!s(u, "password").equalsIgnoreCase(r.s("password"))) throw new Fail("原密码错误");
                if (r.s("newPwd").isEmpty()) throw new Fail("新密码不能为空");
                u.addProperty("password", r.s("newPwd").toLowerCase());
                return null;
            }
            case "/app/common/getmsgtype":
                return o("msgTypeSet", i(userOf(r, "loginUserID"), "msgTypeSet"));
            case "/app/common/setmsgtype": {
                JsonObject u = userOf(r, "loginUserID");
                int m = r.i("msgTypes", -1);
                if (u == null || m < 0) throw new Fail("参数错误");
                // msgTypes: the types to receive; msgTypeSet: the types switched off (the app reads a set bit as off)
                u.addProperty("msgTypeSet", ~m & 0x7F);
                return null;
            }
            case "/app/common/getmsginfo": {
                int uid = r.i("userID", -1), park = r.park();
                return page(sort(where(msgs, m -> i(m, "userID") == uid && (park < 0 || i(m, "parkID") == park)), "msgTime", true), r);
            }
            case "/home/feedback": {
                if (r.s("content").isEmpty()) throw new Fail("内容不能为空");
                feedback.add(o("userID", r.i("userID", 0), "feedbackType", r.s("feedbackType"), "content", r.s("content"),
                        "contactInfo", r.s("contactInfo"), "time", LocalDateTime.now().withNano(0)));
                return new JsonArray();
            }
            // ---- group
            case "/app/group/getparklist": {
                List<Integer> ids = r.p.containsKey("loginUserID") ? parksOf(userOf(r, "loginUserID"))
                        : r.i("userGroupID", -1) == i(group, "userGroupID") ? parksOf(o("userType", 1)) : new ArrayList<>();
                String aa = a == null ? f(TODAY.atStartOfDay()) : a;
                int road = r.i("isRoadSide", -1);
                String online = r.s("onlineStatus");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject pk : parks) {
                    if (!ids.contains(i(pk, "parkID")) || !s(pk, "parkName").contains(r.s("parkName"))) continue;
                    if (road >= 0 && i(pk, "isRoadSide") != road || !online.isEmpty() && !online.equals("" + i(pk, "online"))) continue;
                    JsonObject x = parkItem(pk, aa, b);
                    boolean ok = true;
                    for (String k : new String[]{"CarFlowNum", "TotalPaid", "ExceptionMoney", "ExceptionNum", "ExpireUserNum", "TodayArrears", "TotalCount", "SpaceCount", "ManualNum", "RemoteNum"})
                        ok &= r.range(k, d(x, Character.toLowerCase(k.charAt(0)) + k.substring(1)));
                    if (ok) l.add(x);
                }
                String[] sk = {"parkID", "totalPaid", "carFlowNum", "exceptionNum", "exceptionMoney", "expireUserNum", "todayArrears", "totalCount", "spaceCount"};
                int st = r.i("sortType", -1);
                if (st >= 1 && st <= 8) sort(l, sk[st], r.desc("order"));
                return page(l, r);
            }
            case "/app/group/home/basicinfo": {
                List<Integer> ids = parksOf(userOf(r, "loginUserID"));
                return o("userGroupID", i(group, "userGroupID"), "abbreviation", s(group, "abbreviation"), "name", s(group, "name"), "parkNum", ids.size(),
                        "parkingSpaceNum", parks.stream().filter(x -> ids.contains(i(x, "parkID"))).mapToInt(x -> i(x, "tempTotalCount") + i(x, "fixedTotalCount")).sum(),
                        "groupParkType", i(group, "groupParkType"));
            }
            case "/app/group/home/stat": {
                List<Integer> ids = parksOf(userOf(r, "loginUserID"));
                List<JsonObject> bl = where(bills(-1, a, b), v -> ids.contains(i(v, "parkID")));
                List<JsonObject> rb = where(roadBills(-1, a, b), v -> ids.contains(i(v, "parkID")));
                double fixedPaid = 0, coupons = 0;
                for (int id : ids) {
                    fixedPaid += paymentsPaid(id, a, b, -1, "paid");
                    coupons += couponSales(id, a, b, "paid");
                }
                return o("startTime", r.s("startTime"), "endTime", r.s("endTime"), "userGroupID", i(group, "userGroupID"),
                        "totalPaid", sum(bl, "pay") + sum(rb, "paid") + fixedPaid + coupons,
                        "carFlowNum", Stream.concat(V.stream(), RV.stream()).filter(v -> ids.contains(i(v, "parkID")) && in(s(v, "startTime"), a, b)).count(),
                        "freeCarNum", where(bl, focus(3)).size(), "exceptionMoney", sum(bl, "unPaid"), "exceptionNum", where(bl, ParkServer::exception).size(),
                        "expireUserNum", ids.stream().mapToInt(id -> expired(id, b == null ? f(LocalDateTime.now()) : b)).sum());
            }
            case "/app/group/incomestatlist": {
                List<Integer> ids = parksOf(userOf(r, "loginUserID"));
                JsonArray out = new JsonArray();
                for (String[] per : chart(r.i("statType", 1), r.s("statTime"))) {
                    List<JsonObject> bl = where(bills(-1, per[1], per[2]), v -> ids.contains(i(v, "parkID")));
                    double temp = sum(bl, "pay") + sum(where(roadBills(-1, per[1], per[2]), v -> ids.contains(i(v, "parkID"))), "paid");
                    double fixed = 0, coupons = 0;
                    for (int id : ids) {
                        fixed += paymentsPaid(id, per[1], per[2], -1, "paid");
                        coupons += couponSales(id, per[1], per[2], "paid");
                    }
                    out.add(o("statTime", per[0], "tempPaid", temp, "fixedPaid", fixed, "discountValuePaid", coupons,
                            "staggeredParkPaid", sum(where(bl, v -> i(v, "stag") == 1), "pay"), "totalPaid", temp + fixed + coupons));
                }
                return out;
            }
            case "/app/group/parkbilllist": {
                List<Integer> ids = parksOf(userOf(r, "loginUserID"));
                int road = r.i("isRoadSide", -1);
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject pk : parks) {
                    int id = i(pk, "parkID");
                    if (!ids.contains(id) || road >= 0 && i(pk, "isRoadSide") != road) continue;
                    boolean rs = i(pk, "isRoadSide") == 1;
                    List<JsonObject> bl = rs ? roadBills(id, a, b) : bills(id, a, b);
                    JsonObject x = o("parkID", id, "parkName", s(pk, "parkName"), "isRoadSide", i(pk, "isRoadSide"),
                            "tempShould", sum(bl, "should"), "tempPaid", sum(bl, rs ? "paid" : "pay"));
                    String[][] ct = {{"rentFee", "1"}, {"serviceFee", "2"}, {"userPayment", "3"}};
                    for (String[] c : ct) {
                        put(x, c[0] + "Should", paymentsPaid(id, a, b, Integer.parseInt(c[1]), "should"));
                        put(x, c[0] + "Paid", paymentsPaid(id, a, b, Integer.parseInt(c[1]), "paid"));
                    }
                    put(x, "fixedshould", paymentsPaid(id, a, b, -1, "should"));
                    put(x, "fixedpaid", paymentsPaid(id, a, b, -1, "paid"));
                    put(x, "discountValueShould", couponSales(id, a, b, "should"));
                    put(x, "discountValuePaid", couponSales(id, a, b, "paid"));
                    put(x, "totalShould", d(x, "tempShould") + d(x, "fixedshould") + d(x, "discountValueShould"));
                    put(x, "totalPaid", d(x, "tempPaid") + d(x, "fixedpaid") + d(x, "discountValuePaid"));
                    if (r.range("TempShould", d(x, "tempShould")) && r.range("TempPaid", d(x, "tempPaid")) && r.range("Fixedshould", d(x, "fixedshould"))
                            && r.range("Fixedpaid", d(x, "fixedpaid")) && r.range("DiscountValueShould", d(x, "discountValueShould"))
                            && r.range("DiscountValuePaid", d(x, "discountValuePaid"))) l.add(x);
                }
                if (!r.s("sortColName").isEmpty()) sort(l, r.s("sortColName"), r.desc("order"));
                return page(l, r);
            }
            case "/app/group/parkfixedbilllist": {
                int park = r.park(), ct = r.i("chargeType", -1);
                String aa = r.from("beginTime");
                return page(sort(where(pays, x -> (park < 0 || i(x, "parkID") == park) && (ct < 0 || i(x, "chargeType") == ct) && in(s(x, "billTime"), aa, b)
                        && s(x, "userName").contains(r.s("userName")) && s(x, "chargeTargetName").contains(r.s("chargeTargetName"))), "billTime", true), r);
            }
            case "/app/group/parktempbilllist": {
                int dev = r.i("deviceID", -1);
                return page(sort(where(bills(r.park(), a, b), v -> d(v, "should") > 0 && s(v, "plate").contains(r.s("plate"))
                        && (dev < 0 || i(v, "outDeviceID") == dev)).stream().map(ParkServer::bill).collect(Collectors.toList()), "chargeTime", true), r);
            }
            case "/app/group/focusbyoperator":
                return focusList(r, false);
            case "/app/group/focusbypark":
                return focusList(r, true);
            case "/app/group/focusdetail": {
                int op = r.i("operatorID", -1);
                String reason = r.s("operationReason");
                return page(sort(where(bills(r.park(), a, b), v -> focus(r.i("focusType", 1)).test(v) && (op < 0 || i(v, "operatorID") == op)
                        && (reason.isEmpty() || reason.equals(s(v, "reMark")))).stream().map(v -> add(bill(v), "regularFreeMoney", d(v, "freeMoney")))
                        .collect(Collectors.toList()), "chargeTime", true), r);
            }
            case "/app/group/expireuserdetail": {
                String at = norm(r.s("statDate"), true);
                String t = at == null ? f(LocalDateTime.now()) : at;
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject u : fixedUsers)
                    if (i(u, "parkID") == r.park() && s(u, "validEnd") != null && s(u, "validEnd").compareTo(t) < 0)
                        l.add(o("userID", i(u, "userID"), "userName", s(u, "userName"), "building", s(u, "building"), "roomNum", s(u, "roomNum"),
                                "phone", s(u, "phone"), "expireParkingSpace", s(u, "spaces"),
                                "maxExpireDays", -ChronoUnit.DAYS.between(p(s(u, "validEnd")).toLocalDate(), p(t).toLocalDate())));
                return page(sort(l, "maxExpireDays", false), r);
            }
            // ---- park: cars
            case "/app/park/car/carbusinesstypelist":
                return D.get("carTypes");
            case "/app/park/car/carexceptiontypelist":
                return D.get("exceptionTypes");
            case "/app/park/car/devicelist": {
                int t = r.i("deviceType", -1);
                return arr(where(devices, x -> i(x, "parkID") == r.park() && (t < 0 || i(x, "deviceType") == t)).stream()
                        .map(x -> o("value", "" + i(x, "deviceID"), "text", s(x, "deviceName"))).collect(Collectors.toList()));
            }
            case "/app/park/car/totalcarflowstat":
                return flowHistory(r, V);
            case "/app/park/car/carflowstat": {
                int type = r.i("statType", 0) == 0 ? 0 : 1;
                List<String[]> ps = periods(type, a == null ? TODAY.atStartOfDay() : p(a), b == null ? LocalDateTime.now() : p(b));
                JsonArray out = new JsonArray();
                for (JsonObject dv : where(devices, x -> i(x, "parkID") == r.park())) {
                    boolean entry = i(dv, "deviceType") == 0;
                    JsonArray sl = new JsonArray();
                    for (String[] per : ps)
                        sl.add(o("statTime", per[0], "carFlowNum", where(V, v -> i(v, entry ? "inDeviceID" : "outDeviceID") == i(dv, "deviceID")
                                && in(s(v, entry ? "startTime" : "endTime"), per[1], per[2])).size()));
                    out.add(o("deviceID", i(dv, "deviceID"), "deviceName", s(dv, "deviceName"), "deviceType", i(dv, "deviceType"), "statList", sl));
                }
                return out;
            }
            case "/app/park/car/parkingspaceusagestat":
            case "/app/park/roadside/parkingspaceusagestat":
                return usage(r);
            case "/app/park/car/carinlist":
            case "/app/park/car/carlist": {
                int dev = r.i("deviceID", -1);
                boolean both = path.endsWith("carlist");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject v : V) {
                    if (i(v, "parkID") != r.park() || !s(v, "plate").contains(r.s("plate"))) continue;
                    if ((dev < 0 || i(v, "inDeviceID") == dev) && in(s(v, "startTime"), a, b)) l.add(rec(v, true));
                    if (both && v.has("billID") && (dev < 0 || i(v, "outDeviceID") == dev) && in(s(v, "endTime"), a, b)) l.add(rec(v, false));
                }
                return page(sort(l, "recordTime", true), r);
            }
            case "/app/park/car/caroutlist": {
                int inDev = r.i("inDeviceID", -1), outDev = r.i("outDeviceID", -1), ex = r.i("exceptionType", -1);
                String type = r.s("carBusinessType");
                return page(sort(where(bills(r.park(), a, b), v -> s(v, "plate").contains(r.s("plate")) && (inDev < 0 || i(v, "inDeviceID") == inDev)
                        && (outDev < 0 || i(v, "outDeviceID") == outDev) && (type.isEmpty() || type.equals("-1") || type.equals(s(v, "carBusinessType")))
                        && (ex < 0 || ex == 1 && (i(v, "flags") & 2) != 0 || ex == 2 && (i(v, "flags") & 16) != 0 || ex == 3 && d(v, "unPaid") > 0
                        || ex == 4 && d(v, "freeMoney") > 0)).stream().map(v -> rec(v, false)).collect(Collectors.toList()), "recordTime", true), r);
            }
            case "/app/park/car/queryforcar": {
                TreeSet<String> pl = new TreeSet<>();
                for (JsonObject v : V) if (i(v, "parkID") == r.park() && s(v, "plate").contains(r.s("plate"))) pl.add(s(v, "plate"));
                List<JsonObject> l = pl.stream().map(x -> o("p", x)).collect(Collectors.toList());
                JsonArray out = new JsonArray();
                page(l, r).forEach(e -> out.add(e.getAsJsonObject().get("p")));
                return out;
            }
            case "/app/park/fixeduser/queryfixeduser": {
                String q = r.s("value");
                return page(where(fixedUsers, u -> i(u, "parkID") == r.park() && (s(u, "userName").contains(q) || s(u, "plates").contains(q)
                        || s(u, "phone").contains(q) || s(u, "roomNum").contains(q))).stream().map(ParkServer::fixedUserInfo).collect(Collectors.toList()), r);
            }
            case "/app/park/car/info": {
                String plate = r.s("plate");
                JsonObject u = owner(r.park(), plate), fu = freeOwner(r.park(), plate);
                List<JsonObject> l = where(V, v -> i(v, "parkID") == r.park() && plate.equals(s(v, "plate")) && in(s(v, "startTime"), a, b));
                String type = u != null ? s(u, "carBusinessType") : fu != null ? "FREE" : "TEMP";
                for (JsonObject v : V) if (u == null && fu == null && plate.equals(s(v, "plate"))) type = s(v, "carBusinessType");
                long exp = u == null || s(u, "validEnd") == null ? 0 : Math.max(0, ChronoUnit.DAYS.between(p(s(u, "validEnd")).toLocalDate(), LocalDate.now()));
                return o("userID", u != null ? i(u, "userID") : fu != null ? i(fu, "userID") : 0, "carBusinessType", type,
                        "phone", u != null ? s(u, "phone") : "", "carConnector", u != null ? s(u, "userName") : fu != null ? s(fu, "userName") : "",
                        "recordNum", l.size(), "exceptionMoney", sum(l, "unPaid"), "exceptionNum", where(l, v -> v.has("billID") && exception(v)).size(), "expireDays", exp);
            }
            case "/app/park/car/infodetail": {
                int type = r.i("type", -1);
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject v : V) {
                    if (i(v, "parkID") != r.park() || !r.s("plate").equals(s(v, "plate"))) continue;
                    if (type < 0 && in(s(v, "startTime"), a, b)) l.add(rec(v, true));
                    if (v.has("billID") && in(s(v, "endTime"), a, b) && (type < 0 || type == 1 && d(v, "unPaid") > 0 || type == 2 && exception(v)))
                        l.add(rec(v, false));
                }
                return page(sort(l, "recordTime", true), r);
            }
            case "/app/park/car/userexpiredetail":
                return page(sort(where(pays, x -> i(x, "userID") == r.i("userID", -1) && i(x, "chargeType") != 3 && (r.park() < 0 || i(x, "parkID") == r.park())), "billTime", true), r);
            case "/app/park/car/queryforcarbillinfo": {
                for (JsonObject v : V) if (v.has("billID") && i(v, "billID") == r.i("billID", -1)) return bill(v);
                for (JsonObject x : pays) // a fixed user's payment (a car's 过期 tab): no pictures
                    if (i(x, "billID") == r.i("billID", -1))
                        return add(copy(x), "pay", d(x, "paid"), "parkName", s(parkOf(i(x, "parkID")), "parkName"),
                                "carBusinessType", s(by(fixedUsers, "userID", i(x, "userID")), "carBusinessType"));
                throw new Fail("账单不存在");
            }
            // ---- park: devices
            case "/app/park/device/carflow": {
                String from = f(LocalDateTime.now().minusMinutes(10));
                return arr(where(devices, x -> i(x, "parkID") == r.park()).stream().map(dv -> {
                    boolean entry = i(dv, "deviceType") == 0;
                    return o("deviceID", i(dv, "deviceID"), "deviceName", s(dv, "deviceName"), "deviceType", i(dv, "deviceType"),
                            "carFlow", where(V, v -> i(v, entry ? "inDeviceID" : "outDeviceID") == i(dv, "deviceID") && in(s(v, entry ? "startTime" : "endTime"), from, null)).size());
                }).collect(Collectors.toList()));
            }
            case "/app/park/device/roadsidecarflow": {
                String from = f(LocalDateTime.now().minusMinutes(10));
                JsonArray out = new JsonArray();
                for (int t = 0; t < 2; t++) {
                    String k = t == 0 ? "startTime" : "endTime";
                    out.add(o("deviceID", t, "deviceName", t == 0 ? "进入" : "离开", "deviceType", t,
                            "carFlow", where(RV, v -> i(v, "parkID") == r.park() && in(s(v, k), from, null)).size()));
                }
                return out;
            }
            case "/app/park/device/getparkdevicehealth": {
                int ok = 0, all = 0;
                for (JsonObject dv : where(devices, x -> i(x, "parkID") == r.park())) {
                    all++;
                    ok += i(dv, "deviceStatus") > 0 ? 1 : 0;
                    if (!s(dv, "ioComName").isEmpty()) { all++; ok += i(dv, "iostatus") > 0 ? 1 : 0; }
                    if (!s(dv, "displaycomname").isEmpty()) { all++; ok += i(dv, "displayStatus") > 0 ? 1 : 0; }
                }
                return num(all == 0 ? 1 : (double) ok / all);
            }
            case "/app/park/device/getparkdevice": {
                JsonObject x = new JsonObject();
                x.add("clientList", arr(where(clients, c -> i(c, "parkID") == r.park())));
                x.add("deviceList", arr(where(devices, c -> i(c, "parkID") == r.park())));
                return x;
            }
            case "/app/park/device/getsysmanagelog": {
                int c = r.i("clientID", -1), type = r.i("type", 6);
                List<JsonObject> l = new ArrayList<>();
                if (type == 3) {
                    for (JsonObject v : bills(r.park(), null, null))
                        if ((i(v, "flags") & 2) != 0 && (c < 0 || i(v, "clientID") == c))
                            l.add(o("logtype", 3, "parkName", s(v, "parkName"), "clientname", s(v, "clientName"), "devicename", s(v, "outDeviceName"),
                                    "operatorname", s(v, "operatorName"), "name", "手动抬杆", "remark", s(v, "reMark").isEmpty() ? s(v, "plate") : s(v, "plate") + " " + s(v, "reMark"),
                                    "operatetime", s(v, "endTime"), "param2", i(v, "recordOutID")));
                } else {
                    for (JsonObject g : dlogs)
                        if (i(g, "parkID") == r.park() && (c < 0 || i(g, "clientID") == c)) {
                            JsonObject dv = by(devices, "deviceID", i(g, "deviceID"));
                            l.add(o("logtype", 6, "parkName", s(dv, "parkName"), "clientname", s(dv, "clientName"), "devicename", s(dv, "deviceName"),
                                    "operatorname", "", "name", s(g, "name"), "remark", s(g, "remark"), "operatetime", s(g, "operatetime"), "param2", 0));
                        }
                }
                return page(sort(l, "operatetime", true), r);
            }
            // ---- park: finance
            case "/app/park/finacial/getparkregions":
                return arr(where(regions, x -> i(x, "parkID") == r.park()));
            case "/app/park/finacial/incomestat": {
                int id = r.park();
                List<JsonObject> bl = bills(id, a, b);
                return o("parkID", id, "startTime", r.s("startTime"), "endTime", r.s("endTime"), "tempShould", sum(bl, "should"), "tempPaid", sum(bl, "pay"),
                        "tempDisCountValue", sum(bl, "discount"), "manualShould", sum(where(bl, v -> (i(v, "flags") & 2) != 0), "should"),
                        "remoteNum", where(bl, v -> (i(v, "flags") & 16) != 0).size(), "exceptionMoney", sum(bl, "unPaid"),
                        "exceptionNum", where(bl, ParkServer::exception).size(), "freeCarNum", where(bl, focus(3)).size(),
                        "changePlate", where(logs, g -> i(g, "parkID") == id && in(s(g, "operateTime"), a, b)).size(),
                        "serviceFeePaid", paymentsPaid(id, a, b, 2, "paid"), "rentFeePaid", paymentsPaid(id, a, b, 1, "paid"),
                        "userPaymentPaid", paymentsPaid(id, a, b, 3, "paid"), "discountValuePaid", couponSales(id, a, b, "paid"),
                        "staggeredParkPaid", sum(where(bl, v -> i(v, "stag") == 1), "pay"), "expireUserNum", expired(id, b == null ? f(LocalDateTime.now()) : b));
            }
            case "/app/park/finacial/incomestatlist": {
                int id = r.park(), type = r.i("incomeType", 1);
                JsonArray out = new JsonArray();
                for (String[] per : chart(r.i("statType", 1), r.s("statTime"))) {
                    JsonObject x;
                    if (type >= 2 && type <= 4) {
                        int ct = type == 2 ? 2 : type == 3 ? 1 : 3;
                        x = o("should", paymentsPaid(id, per[1], per[2], ct, "should"), "paid", paymentsPaid(id, per[1], per[2], ct, "paid"));
                    } else if (type == 5) {
                        x = o("should", couponSales(id, per[1], per[2], "should"), "paid", couponSales(id, per[1], per[2], "paid"));
                    } else {
                        x = tempFigures(where(bills(id, per[1], per[2]), v -> type != 6 || i(v, "stag") == 1));
                    }
                    put(x, "statTime", per[0]);
                    out.add(x);
                }
                return out;
            }
            case "/app/park/finacial/billinfolist": {
                int st = r.i("searchType", 0);
                Predicate<JsonObject> q = st == 1 ? v -> d(v, "discount") > 0 : st == 2 ? v -> d(v, "memberFreeMoney") > 0 : st == 3 ? v -> d(v, "unPaid") > 0
                        : st == 4 ? v -> d(v, "free") > 0 : v -> d(v, "should") > 0;
                return page(sort(where(bills(r.park(), a, b), q).stream().map(ParkServer::bill).collect(Collectors.toList()), "chargeTime", r.desc("order")), r);
            }
            case "/app/park/finacial/getparkregionincomestat":
            case "/app/park/finacial/getparkregionincomedetail": {
                int type = r.i("statType", 1) == 2 ? 2 : 1;
                String at = norm(r.s("statDate"), false);
                LocalDateTime t = trunc(at == null ? LocalDateTime.now() : p(at), type);
                List<String> rg = Arrays.asList(r.s("regionIDs").split(","));
                List<JsonObject> bl = where(bills(r.park(), f(t), f(next(t, type).minusSeconds(1))), v -> rg.contains("" + i(v, "regionID")));
                if (path.endsWith("stat")) return o("statTime", key(f(t), type), "should", sum(bl, "should"), "paid", sum(bl, "pay"));
                return page(sort(bl.stream().map(ParkServer::bill).collect(Collectors.toList()), "chargeTime", true), r);
            }
            // ---- park: operators
            case "/app/park/operator/operatorlist":
                return page(where(ops, op -> i(op, "parkID") == r.park()).stream()
                        .map(op -> operatorInfo(op, a == null ? f(TODAY.atStartOfDay()) : a, b)).collect(Collectors.toList()), r);
            case "/app/park/operator/operatorinfo": {
                JsonObject op = by(ops, "operatorID", r.i("operatorID", -1));
                if (op == null) throw new Fail("操作员不存在");
                return operatorInfo(op, a, b);
            }
            case "/app/park/operator/operatorinfodetail":
            case "/app/park/operator/operatorhandoverdetail": {
                boolean duty = path.endsWith("handoverdetail");
                int op = r.i("operatorID", -1), type = r.i("type", duty ? 1 : -1);
                JsonObject sh = duty ? by(shifts, "handoverID", r.i("handoverID", -1)) : null;
                String aa = sh != null ? s(sh, "loginTime") : a, bb = sh != null ? s(sh, "logoutTime") : b;
                int t = duty ? type - 1 : Math.max(type, 0);   // 0 all, 1 unpaid, 2 exception
                return page(sort(where(bills(r.park(), aa, bb), v -> (op < 0 || i(v, "operatorID") == op) && (sh == null || i(v, "clientID") == i(sh, "clientID"))
                        && (t == 0 || t == 1 && d(v, "unPaid") > 0 || t == 2 && exception(v))).stream().map(ParkServer::bill).collect(Collectors.toList()), "chargeTime", true), r);
            }
            case "/app/park/operator/operatorhandoverinfo": {
                int c = r.i("clientID", -1);
                String name = r.s("operatorName"), sn = r.s("sortName");
                List<JsonObject> l = where(shifts, sh -> i(sh, "parkID") == r.park() && (c < 0 || i(sh, "clientID") == c) && s(sh, "operatorName").contains(name)
                        && (b == null || s(sh, "loginTime").compareTo(b) <= 0) && (a == null || s(sh, "logoutTime") == null || s(sh, "logoutTime").compareTo(a) >= 0))
                        .stream().map(ParkServer::dutyRecord).collect(Collectors.toList());
                return page(sort(l, sn.isEmpty() || sn.equals("default") ? "loginTime" : sn, r.desc("orderType")), r);
            }
            case "/app/park/operator/operatorhandoverinfobyid": {
                JsonObject sh = by(shifts, "handoverID", r.i("handoverID", -1));
                if (sh == null || i(sh, "parkID") != r.park()) throw new Fail("交班记录不存在");
                return dutyRecord(sh);
            }
            case "/app/park/operator/clientoptions":
                return arr(where(clients, c -> i(c, "parkID") == r.park()).stream().map(c -> o("value", "" + i(c, "clientID"), "text", s(c, "clientName")))
                        .collect(Collectors.toList()));
            case "/app/park/operator/getparkoperationreasonlist": {
                JsonArray out = new JsonArray();
                int n = 0;
                for (JsonElement e : D.getAsJsonArray("operationReasons")) out.add(o("value", "" + ++n, "text", e.getAsString()));
                return out;
            }
            // ---- park: fixed and free users
            case "/app/park/fixeduser/basicinfo": {
                JsonObject u = by(fixedUsers, "userID", r.i("userID", -1));
                if (u == null) throw new Fail("用户不存在");
                return fixedUserInfo(u);
            }
            case "/app/park/fixeduser/statinfo": {
                JsonObject u = by(fixedUsers, "userID", r.i("userID", -1));
                if (u == null) throw new Fail("用户不存在");
                String aa = r.from("beginTime");
                List<JsonObject> st = userStays(u, aa, b);
                return o("userID", i(u, "userID"), "recordNum", st.size(), "paymentMoney", sum(where(pays, x -> i(x, "userID") == i(u, "userID") && in(s(x, "billTime"), aa, b)), "paid"),
                        "tempMoney", sum(where(st, v -> d(v, "should") > 0), "pay"));
            }
            case "/app/park/fixeduser/recordlist":
            case "/app/park/fixeduser/tempbilllist": {
                JsonObject u = by(fixedUsers, "userID", r.i("userID", -1));
                if (u == null) throw new Fail("用户不存在");
                boolean temp = path.endsWith("tempbilllist");
                return page(sort(where(userStays(u, a, b), v -> !temp || d(v, "should") > 0).stream().map(v -> v.has("billID") ? bill(v) : rec(v, true))
                        .collect(Collectors.toList()), "startTime", true), r);
            }
            case "/app/park/fixeduser/paymentlist": {
                int ct = r.i("chargeType", -1);
                String aa = r.from("beginTime");
                return page(sort(where(pays, x -> i(x, "userID") == r.i("userID", -1) && (ct < 0 || i(x, "chargeType") == ct) && in(s(x, "billTime"), aa, b)), "billTime", true), r);
            }
            case "/app/park/getfreeuser": {
                String q = r.s("queryValue");
                return page(where(freeUsers, u -> i(u, "parkID") == r.park() && (s(u, "userName").contains(q) || s(u, "plates").contains(q))), r);
            }
            case "/app/park/freecarrecord": {
                JsonObject u = by(freeUsers, "userID", r.i("userID", -1));
                if (u == null) throw new Fail("用户不存在");
                List<String> pl = Arrays.asList(s(u, "plates").split(","));
                String plate = r.s("plate");
                return page(sort(where(V, v -> i(v, "parkID") == i(u, "parkID") && pl.contains(s(v, "plate")) && (plate.isEmpty() || plate.equals(s(v, "plate")))
                        && in(s(v, "startTime"), a, b)).stream().map(v -> v.has("billID") ? bill(v) : rec(v, true)).collect(Collectors.toList()), "startTime", true), r);
            }
            case "/app/park/discount/billlist": {
                int pt = r.i("payType", -1), dt = r.i("discountType", -1);
                return page(sort(where(dbills, x -> i(x, "parkID") == r.park() && in(s(x, "billTime"), a, b) && (pt <= 0 || i(x, "payType") == pt)
                        && (dt <= 0 || i(x, "discountType") == dt)), "billTime", true), r);
            }
            // ---- park: plate corrections
            case "/app/park/log/confirmplatelog": {
                int ut = r.i("updateType", -1), dev = r.i("deviceID", -1), cr = r.i("checkResult", -1);
                String sc = r.s("sortColumn");
                return page(sort(where(logs, g -> i(g, "parkID") == r.park() && in(s(g, "operateTime"), a, b) && s(g, "plateNew").contains(r.s("plate"))
                        && (ut < 0 || i(g, "updateType") == ut) && (dev < 0 || i(g, "deviceID") == dev) && (cr < 0 || i(g, "checkResult") == cr)),
                        sc.isEmpty() ? "operateTime" : sc, r.desc("order")), r);
            }
            case "/app/park/log/confirmplatelogcount": {
                int cr = r.i("checkResult", 0);
                return new JsonPrimitive(where(logs, g -> (r.park() < 0 || i(g, "parkID") == r.park()) && in(s(g, "operateTime"), a, b) && (cr < 0 || i(g, "checkResult") == cr)).size());
            }
            case "/app/park/log/confirmplatelogbyid":
            case "/app/park/log/checkoperatorlog": {
                JsonObject g = by(logs, "logID", r.i("logID", -1));
                if (g == null || i(g, "parkID") != r.park()) throw new Fail("记录不存在");
                if (path.endsWith("checkoperatorlog")) {
                    int cr = r.i("checkResult", 0);
                    if (cr != 1 && cr != 2) throw new Fail("审核结果错误");
                    if (i(g, "checkResult") != 0) throw new Fail("该记录已审核过");
                    add(g, "checkResult", cr, "checkOperatorID", i(r.user, "userID"), "checkOperatorName", s(r.user, "userName"),
                            "checkTime", LocalDateTime.now().withNano(0), "reason", r.s("reason"));
                }
                return g;
            }
            // ---- road side
            case "/app/park/roadside/rsparkcarflowstat":
                return flowHistory(r, RV);
            case "/app/park/roadside/carflowstat": {
                int type = r.i("statType", 0) == 0 ? 0 : 1;
                JsonArray out = new JsonArray();
                for (String[] per : periods(type, a == null ? TODAY.atStartOfDay() : p(a), b == null ? LocalDateTime.now() : p(b)))
                    out.add(o("statTime", per[0], "inNum", where(RV, v -> i(v, "parkID") == r.park() && in(s(v, "startTime"), per[1], per[2])).size(),
                            "outNum", where(RV, v -> i(v, "parkID") == r.park() && in(s(v, "endTime"), per[1], per[2])).size()));
                return out;
            }
            case "/app/park/roadside/carlist": {
                List<JsonObject> l = roadList(r);
                JsonObject x = o("totalCount", l.size());
                x.add("roadsideCarList", page(l, r));
                return x;
            }
            case "/app/park/roadside/incomestat": {
                List<JsonObject> bl = roadBills(r.park(), a, b);
                return o("parkID", r.park(), "startTime", r.s("startTime"), "endTime", r.s("endTime"), "should", sum(bl, "should"), "paid", sum(bl, "paid"),
                        "arrearage", sum(bl, "arrearage"));
            }
            case "/app/park/roadside/incomestatlist": {
                JsonArray out = new JsonArray();
                for (String[] per : chart(r.i("statType", 1), r.s("statTime"))) {
                    List<JsonObject> bl = roadBills(r.park(), per[1], per[2]);
                    out.add(o("statTime", per[0], "should", sum(bl, "should"), "paid", sum(bl, "paid"), "arrearage", sum(bl, "arrearage"),
                            "discount", sum(bl, "discountMoney"), "free", sum(bl, "freeMoney")));
                }
                return out;
            }
            case "/app/park/roadside/parktempbilllist":
                return page(sort(where(roadBills(r.park(), a, b), v -> s(v, "plate").contains(r.s("plate"))), "chargeTime", true), r);
            case "/app/park/roadside/operatorattendance": {
                Map<Integer, JsonObject> last = new LinkedHashMap<>();
                for (JsonObject x : att) if (i(x, "parkID") == r.park()) last.put(i(x, "operatorID"), x);
                return page(last.values().stream().map(ParkServer::handOver).collect(Collectors.toList()), r);
            }
            case "/app/park/roadside/operatorattendancehistory": {
                List<JsonObject> l = sort(where(att, x -> i(x, "parkID") == r.park() && in(s(x, "loginTime"), a, b)), "loginTime", true);
                JsonObject x = o("totalNum", l.size());
                JsonArray pg = new JsonArray();
                page(l, r).forEach(e -> pg.add(handOver(e.getAsJsonObject())));
                x.add("roadsideAttendanceHistory", pg);
                return x;
            }
            case "/app/park/roadside/rsbillstatinfo": {
                String aa = r.from("startTimeStr"), bb = r.to("endTimeStr"), sn = r.s("sortName");
                Map<String, JsonObject> m = new LinkedHashMap<>();
                for (JsonObject v : roadBills(r.park(), aa, bb)) {
                    if (!s(v, "operatorName").contains(r.s("operatorName"))) continue;
                    String day = key(s(v, "chargeTime"), 1);
                    JsonObject x = m.computeIfAbsent(i(v, "operatorID") + "/" + i(v, "responsibilityAreaID") + "/" + day, z -> o("operatorID", i(v, "operatorID"),
                            "operatorName", s(v, "operatorName"), "responsibilityAreaID", i(v, "responsibilityAreaID"),
                            "responsibilityAreaName", s(v, "responsibilityAreaName"), "statDay", day, "tel", s(v, "tel"), "should", 0, "pay", 0));
                    put(x, "should", d(x, "should") + d(v, "should"));
                    put(x, "pay", d(x, "pay") + d(v, "paid"));
                }
                return page(sort(new ArrayList<>(m.values()), sn.isEmpty() ? "statDay" : sn, r.desc("orderType")), r);
            }
            case "/app/park/roadside/rsbillinfo": {
                int op = r.i("operatorID", -1), ar = r.i("responsibilityAreaID", -1);
                return page(sort(where(roadBills(r.park(), a, b), v -> (op < 0 || i(v, "operatorID") == op) && (ar < 0 || i(v, "responsibilityAreaID") == ar))
                        .stream().map(v -> { JsonObject x = copy(v); put(x, "pay", d(v, "paid")); return x; }).collect(Collectors.toList()), "chargeTime", true), r);
            }
        }
        throw new Fail(null);
    }

    static boolean passOK(String pass) {
        String code = s(group, "parkPass");
        return !pass.isEmpty() && (pass.equals(code) || pass.startsWith("0000") && pass.substring(4).equals(code) || code.startsWith("0000") && code.substring(4).equals(pass));
    }

    /** Core: mark messages read; msgID -1 = all of the user (of the park). */
    static boolean markRead(Req r, boolean byPark) {
        int uid = r.i("userID", -1), mid = r.i("msgID", -1), park = r.park();
        boolean any = false;
        for (JsonObject m : msgs)
            if (i(m, "userID") == uid && (mid < 0 || i(m, "msgID") == mid) && (!byPark || i(m, "parkID") == park)) {
                m.addProperty("isRead", 1);
                any = true;
            }
        return any || mid < 0;
    }

    // ---------------------------------------------------------------- pictures and holidays
    static byte[] picture(int id, String title, String plate, String time, int w, int h, String fmt) throws IOException {
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(Color.getHSBColor((id * 0.137f) % 1f, 0.45f, 0.8f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(10, h / 8)));
        String[] lines = {title + " #" + id, plate.replaceAll("[^\\x20-\\x7e]", ""), time};
        for (int k = 0; k < lines.length; k++) g.drawString(lines[k], 8, (k + 1) * h / 4);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, fmt, out);
        return out.toByteArray();
    }

    static byte[] recordPicture(Req r) throws IOException {
        int id = r.i("recordID", -1), park = r.park();
        String type = r.s("type");
        int w = type.equals("thumbnail") ? 160 : type.equals("plate") ? 240 : 480, h = type.equals("thumbnail") ? 120 : type.equals("plate") ? 80 : 320;
        for (JsonObject v : V) {
            if (park > 0 && i(v, "parkID") != park) continue;
            if (i(v, "recordID") == id) return picture(id, "IN P" + i(v, "parkID"), s(v, "plate"), s(v, "startTime"), w, h, "png");
            if (v.has("recordOutID") && i(v, "recordOutID") == id) return picture(id, "OUT P" + i(v, "parkID"), s(v, "plate"), s(v, "endTime"), w, h, "png");
        }
        return null;
    }

    static byte[] roadPicture(String path) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/rs/pic/(\\d+)_([12])\\.jpg").matcher(path);
        if (!m.matches()) return null;
        int n = Integer.parseInt(m.group(1)), k = Integer.parseInt(m.group(2));
        if (n < 1 || n > RV.size()) return null;
        JsonObject v = RV.get(n - 1);
        if (k == 2 && s(v, "endTime") == null) return null;
        return picture(60000 + n, (k == 1 ? "IN " : "OUT ") + s(v, "parkingSpaceCode"), s(v, "plate"), s(v, k == 1 ? "startTime" : "endTime"), 480, 320, "jpg");
    }

    static JsonObject holidays(String m) {
        JsonObject days = new JsonObject(), out = new JsonObject();
        try {
            YearMonth ym = YearMonth.parse(m, DateTimeFormatter.ofPattern("yyyyMM"));
            for (int k = 1; k <= ym.lengthOfMonth(); k++) {
                LocalDate dd = ym.atDay(k);
                String mmdd = String.format("%02d%02d", dd.getMonthValue(), k);
                if (holidays.contains(dd)) days.addProperty(mmdd, "2");
                else if (dd.getDayOfWeek() == DayOfWeek.SATURDAY || dd.getDayOfWeek() == DayOfWeek.SUNDAY) days.addProperty(mmdd, "1");
            }
            out.add(m, days);
        } catch (Exception e) { /* an unknown month gets an empty object */ }
        return out;
    }

    // ---------------------------------------------------------------- HTTP
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((q == null ? "" : q) + "&" + body).split("&")) {
            if (part.isEmpty()) continue;
            int e = part.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? part : part.substring(0, e), StandardCharsets.UTF_8);
            m.put(k, e < 0 ? "" : URLDecoder.decode(part.substring(e + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    static String cookie(HttpExchange ex) {
        for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String c : h.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("JSESSIONID")) return kv[1];
            }
        return null;
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    static void sendJson(HttpExchange ex, JsonElement j) throws IOException {
        send(ex, 200, "application/json;charset=UTF-8", G.toJson(j).getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject envelope(boolean ok, boolean login, String msg, Req r, JsonElement data) {
        JsonObject e = o("success", ok, "login", login, "message", msg, "randomID", r.s("randomID"));
        e.add("data", data == null ? JsonNull.INSTANCE : data);
        return e;
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Req r = new Req(params(ex));
        try {
            if (path.equals("/api/holiday.php")) { sendJson(ex, holidays(r.s("m"))); return; }
            if (path.startsWith("/rs/") || path.equals("/Core/getrecordmedia.htm")) {
                byte[] img = path.startsWith("/rs/") ? roadPicture(path) : recordPicture(r);
                if (img == null) send(ex, 404, "text/plain", "no such record".getBytes());
                else send(ex, 200, path.startsWith("/rs/") ? "image/jpeg" : "image/png", img);
                return;
            }
            if (path.startsWith("/Core/home/updateIosMsgByUser")) {
                boolean ok = markRead(r, path.endsWith("Park"));
                sendJson(ex, envelope(ok, true, ok ? "" : "消息不存在", r, null));
                return;
            }
            if (!path.startsWith("/PublicV2/")) { send(ex, 404, "text/plain", "not found".getBytes()); return; }
            String p = path.substring("/PublicV2".length());
            String sid = cookie(ex);
            Integer uid = sid == null ? null : sessions.get(sid);
            r.user = uid == null ? null : by(users, "userID", uid);
            boolean open = p.startsWith("/app/login/") || p.equals("/app/common/getsystime") || p.equals("/app/common/checkversion") || p.startsWith("/home/");
            if (!open && r.user == null) {
                sendJson(ex, envelope(false, false, "登录已失效，请重新登录", r, null));
                return;
            }
            JsonElement data;
            try {
                data = route(p, r);
            } catch (Fail f) {
                if (f.getMessage() == null) { send(ex, 404, "text/plain", "not found".getBytes()); return; }
                sendJson(ex, envelope(false, true, f.getMessage(), r, null));
                return;
            }
            if (p.equals("/app/login/login")) {
                String id = UUID.randomUUID().toString().replace("-", "");
                sessions.put(id, i(r.user, "userID"));
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
            } else if (p.equals("/app/login/logout") && sid != null) {
                sessions.remove(sid);
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=; Path=/; Max-Age=0");
            }
            sendJson(ex, envelope(true, true, "", r, data));
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, envelope(false, true, "服务器错误: " + e, r, null));
        }
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        load(args.length > 0 ? args[0] : "stubs/server/data.json");
        for (int port : new int[]{80, 8089}) {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
            s.createContext("/", ParkServer::handle);
            s.start();
        }
        System.out.println("ParkServer up on 127.0.0.1:80 and :8089 at " + f(NOW) + ": " + V.size() + " visits, " + RV.size() + " road-side stays, "
                + shifts.size() + " shifts");
    }
}
