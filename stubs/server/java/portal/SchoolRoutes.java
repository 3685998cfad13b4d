/* Stand-in portal server: the school search (by keyword, by the filters, near a point) and the look-ups of its filter lists. */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class SchoolRoutes {

    private SchoolRoutes() {
    }

    static void register(PortalServer s) {
        s.get("service/school/category", r -> lists(s, "jenis_kategori", "sektor", "negeri"));
        // the institution types and the district offices of the schools that match the choices so far
        s.get("service/school/type", r -> distinct(s, "jenis_institusi",
                matches(s, r.q("category"), r.q("state"), r.q("sector"), null, null, null)));
        s.get("service/school/byPPD", r -> distinct(s, "ppd",
                matches(s, r.q("category"), r.q("negeri"), r.q("sector"), null, r.q("institusi"), null)));

        s.get("service/school/byKeyword", r -> {
            String keyword = r.q("search", "").trim().toLowerCase();
            return page(PortalServer.filter(s.list("school_list"), o -> PortalServer.words(o, "institusi").contains(keyword)
                    || PortalServer.words(o, "kod_institusi").contains(keyword)), r);
        });
        s.get("service/school/byCategory", r -> page(PortalServer.filter(s.list("school_list"), filters(s, r)), r));
        s.get("service/school/byLocation", r -> {
            double x, y, dist;
            try {
                x = Double.parseDouble(r.q("x"));
                y = Double.parseDouble(r.q("y"));
                dist = Double.parseDouble(r.q("dist"));
            } catch (RuntimeException e) {
                return new PortalServer.Reply(400, "application/json", "{\"status\":\"BAD_REQUEST\",\"message\":\"x, y, dist\"}");
            }
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : PortalServer.filter(s.list("school_list"), filters(s, r))) {
                JsonObject o = e.getAsJsonObject();
                if (metres(y, x, o.get("lat").getAsDouble(), o.get("long").getAsDouble()) <= dist) near.add(o);
            }
            near.sort(Comparator.comparingDouble(o -> metres(y, x, o.get("lat").getAsDouble(), o.get("long").getAsDouble())));
            JsonArray out = new JsonArray();
            near.forEach(out::add);
            return page(out, r);
        });
    }

    /** InistCatResponse with the named look-up lists. */
    private static JsonObject lists(PortalServer s, String... names) {
        JsonObject data = new JsonObject();
        for (String n : names) data.add(n, s.data("school_filters").getAsJsonObject().get(n));
        JsonObject o = PortalServer.ok(null, null);
        o.add("data", data);
        return o;
    }

    /** The entries of one look-up list that some of the schools carry, in the list's order. */
    private static JsonObject distinct(PortalServer s, String field, Predicate<JsonObject> keep) {
        Set<String> used = new LinkedHashSet<>();
        for (JsonElement e : PortalServer.filter(s.list("school_list"), keep)) used.add(PortalServer.words(e.getAsJsonObject(), field));
        JsonArray out = PortalServer.filter(s.data("school_filters").getAsJsonObject().getAsJsonArray(field),
                item -> used.contains(item.get("value").getAsString().toLowerCase()));
        JsonObject data = new JsonObject();
        data.add(field, out);
        JsonObject o = PortalServer.ok(null, null);
        o.add("data", data);
        return o;
    }

    /**
     * Schools of the chosen codes, "A" or none meaning any: category (a school may have several,
     * "Prasekolah, Sekolah Rendah"), state, sector, district office, institution type, special education (Y/N).
     */
    private static Predicate<JsonObject> matches(PortalServer s, String category, String state, String sector,
                                                 String ppd, String type, String special) {
        String cat = label(s, "jenis_kategori", category), st = label(s, "negeri", state), sec = label(s, "sektor", sector),
                dist = label(s, "ppd", ppd), inst = label(s, "jenis_institusi", type);
        String khas = special == null || special.equals("A") ? null : special.equals("Y") ? "ada" : "tiada";
        return o -> (cat == null || List.of(PortalServer.words(o, "kategori").split("\\s*,\\s*")).contains(cat))
                && (st == null || PortalServer.words(o, "negeri").equals(st))
                && (sec == null || PortalServer.words(o, "sektor").equals(sec))
                && (dist == null || PortalServer.words(o, "ppd").equals(dist))
                && (inst == null || PortalServer.words(o, "jenis_institusi").equals(inst))
                && (khas == null || PortalServer.words(o, "pend_khas").equals(khas));
    }

    private static Predicate<JsonObject> filters(PortalServer s, PortalServer.Req r) {
        return matches(s, r.q("category"), r.q("negeri"), r.q("sector"), r.q("ppd"), r.q("institusi"), r.q("pkhas"));
    }

    /** The label of a code, lower-cased; null for any ("A" or none); an unknown code matches nothing. */
    private static String label(PortalServer s, String list, String code) {
        if (code == null || code.isEmpty() || code.equals("A")) return null;
        JsonObject item = PortalServer.find(s.data("school_filters").getAsJsonObject().getAsJsonArray(list), "key", code);
        return item == null ? "\u0000" : item.get("value").getAsString().toLowerCase();
    }

    /** SchoolSearchResponse: the filter type and text narrow the result, limit and offset choose the page. */
    private static JsonObject page(JsonArray schools, PortalServer.Req r) {
        String type = r.q("filtertype", ""), text = r.q("filter", "").trim().toLowerCase();
        if (!type.isEmpty() && !text.isEmpty()) schools = PortalServer.filter(schools, o -> PortalServer.words(o, type).contains(text));
        int limit = Math.max(1, r.qi("limit", 10));
        JsonObject o = PortalServer.page(schools, r.qi("offset", 0) / limit + 1, limit);
        o.addProperty("status", "SUCCESS");
        return o;
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
