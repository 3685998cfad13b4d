/* Stand-in portal server: agency directory, online services A–Z, digital services and the events calendar. */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.TreeSet;
import java.util.function.Predicate;

final class DirectoryRoutes {

    private DirectoryRoutes() {
    }

    static void register(PortalServer s) {
        // ministries with their agencies, paged by ministry; keyword and letter pick agencies
        s.get("service/agencydir/search", r -> {
            String keyword = r.q("keyword", "").toLowerCase();
            String letter = r.q("letter", "");
            String ministry = r.q("ministryRefCode", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : ministries(s, r.lang())) {
                JsonObject m = e.getAsJsonObject();
                if (!ministry.isEmpty() && !m.get("ministryCode").getAsString().equals(ministry)) continue;
                boolean nameHit = !keyword.isEmpty() && PortalServer.words(m, "ministryName").contains(keyword);
                JsonArray agencies = PortalServer.filter(m.getAsJsonArray("agencies"), a ->
                        (nameHit || PortalServer.words(a, "agencyName").contains(keyword)) && startsWith(a, "agencyName", letter));
                for (JsonElement a : agencies) a.getAsJsonObject().remove("agencyApplications");
                boolean whole = letter.isEmpty() && (keyword.isEmpty() || nameHit);
                if (agencies.size() == 0 && !whole) continue;
                m.add("agencies", agencies);
                out.add(m);
            }
            return PortalServer.page(out, r.qi("page", 1), r.qi("size", 15));
        });
        s.get("service/ministry/language/{lang}", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : ministries(s, r.lang())) {
                JsonObject m = e.getAsJsonObject(), o = new JsonObject();
                for (String f : new String[]{"ministryId", "ministryCode", "ministryName"}) o.addProperty(f, m.get(f).getAsString());
                out.add(o);
            }
            return PortalServer.ok("list", out);
        });
        // first letters of the agency names, of one ministry or of all
        s.get("service/agency/search/alpha", r -> {
            String ministry = r.q("ministryRefCode", "");
            JsonArray agencies = new JsonArray();
            for (JsonElement e : ministries(s, r.lang())) {
                JsonObject m = e.getAsJsonObject();
                if (ministry.isEmpty() || m.get("ministryCode").getAsString().equals(ministry)) agencies.addAll(m.getAsJsonArray("agencies"));
            }
            return letters(agencies, "agencyName");
        });
        // agencies that have online applications (all, forms only "true", or online only "false")
        s.get("service/agency/agencyid/app", r ->
                PortalServer.page(PortalServer.filter(withApps(s, r), a -> startsWith(a, "agencyName", r.q("letter", ""))),
                        r.qi("page", 1), r.qi("size", 15)));
        s.get("service/agency/agencyid/app/alpha", r -> letters(withApps(s, r), "agencyName"));
        s.get("service/agency/application/search/onlineservices", r -> {
            String keyword = r.q("keyword", "").toLowerCase();
            return PortalServer.page(PortalServer.filter(applications(s, r), p ->
                    PortalServer.words(p, "agencyApplicationName").contains(keyword) && startsWith(p, "agencyApplicationName", r.q("letter", ""))),
                    r.qi("page", 1), r.qi("size", 15));
        });
        s.get("service/agency/application/search/onlineservices/alpha", r -> letters(applications(s, r), "agencyApplicationName"));
        // agency names for the calendar's filter
        s.get("service/agency/language/{lang}", r -> {
            String keyword = r.q("keyword", "").toLowerCase();
            return PortalServer.page(PortalServer.filter(agencies(s, r.lang()), a -> PortalServer.words(a, "agencyName").contains(keyword)),
                    r.qi("page", 1), r.qi("size", 10));
        });
        s.get("service/digitalservice", r -> PortalServer.ok("list", PortalServer.localize(s.list("directory_digital"), r.lang())));
        // events are kept by month relative to the current one, so the app's twelve months always hold some
        s.get("service/calendar", r -> {
            String agencyId = r.q("agencyId", "");
            JsonArray out = new JsonArray();
            LocalDate month = LocalDate.now().withDayOfMonth(1);
            for (JsonElement e : PortalServer.localize(s.list("directory_events"), r.lang()).getAsJsonArray()) {
                JsonObject ev = e.getAsJsonObject();
                String id = ev.remove("agencyId").getAsString();
                if (!agencyId.isEmpty() && !agencyId.equals(id)) continue;
                LocalDate day = month.plusMonths(ev.remove("month").getAsInt());
                ev.addProperty("eventStart", millis(day.withDayOfMonth(ev.remove("day").getAsInt()), ev.remove("start").getAsString()));
                ev.addProperty("eventEnd", millis(day.withDayOfMonth(ev.remove("endDay").getAsInt()), ev.remove("end").getAsString()));
                JsonObject agency = new JsonObject();
                agency.addProperty("agencyId", id);
                agency.add("agencyName", PortalServer.find(agencies(s, r.lang()), "agencyId", id).get("agencyName"));
                ev.add("agency", agency);
                out.add(ev);
            }
            return PortalServer.ok("list", out);
        });
    }

    private static JsonArray ministries(PortalServer s, int lang) {
        return PortalServer.localize(s.list("directory_ministries"), lang).getAsJsonArray();
    }

    private static JsonArray agencies(PortalServer s, int lang) {
        JsonArray out = new JsonArray();
        for (JsonElement m : ministries(s, lang)) out.addAll(m.getAsJsonObject().getAsJsonArray("agencies"));
        return out;
    }

    /** The document parameter: "true" keeps downloadable forms, "false" online services, else both. */
    private static Predicate<JsonObject> document(PortalServer.Req r) {
        String d = r.q("document", "");
        return p -> d.isEmpty() || String.valueOf(p.get("isDocument").getAsBoolean()).equals(d);
    }

    private static JsonArray withApps(PortalServer s, PortalServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : agencies(s, r.lang())) {
            JsonObject a = e.getAsJsonObject();
            a.add("agencyApplications", PortalServer.filter(a.getAsJsonArray("agencyApplications"), document(r)));
            if (a.getAsJsonArray("agencyApplications").size() > 0) out.add(a);
        }
        return out;
    }

    private static JsonArray applications(PortalServer s, PortalServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement a : agencies(s, r.lang())) out.addAll(a.getAsJsonObject().getAsJsonArray("agencyApplications"));
        return PortalServer.filter(out, document(r));
    }

    private static boolean startsWith(JsonObject o, String field, String letter) {
        return letter.isEmpty() || o.get(field).getAsString().toUpperCase().startsWith(letter.toUpperCase());
    }

    private static JsonObject letters(JsonArray items, String field) {
        TreeSet<String> first = new TreeSet<>();
        for (JsonElement e : items) first.add(e.getAsJsonObject().get(field).getAsString().substring(0, 1).toUpperCase());
        JsonObject o = PortalServer.ok(null, null);
        JsonArray letters = new JsonArray();
        first.forEach(letters::add);
        o.add("letters", letters);
        return o;
    }

    private static String millis(LocalDate day, String time) {
        return String.valueOf(day.atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }
}
