/* Stand-in portal server: e-government look-ups (exam results, PDRM summonses and police reports, traffic info) and the citizen they serve. */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;

final class EgovRoutes {

    private EgovRoutes() {
    }

    static void register(PortalServer s) {
        // the signed-in citizen (user/detail) is ProfileRoutes'; the family members and their relations HealthRoutes'

        s.signedIn("GET", "service-protected/dservice/validate", r -> {
            JsonObject svc = PortalServer.find(s.list("egov_services"), "code", r.q("code", ""));
            if (svc == null) return error(404, "No such service");
            JsonObject o = PortalServer.localize(svc, r.lang()).getAsJsonObject();
            o.addProperty("statusCode", "SUCCESS");
            o.addProperty("type", "OK");
            return o;
        });

        // exam results: the exams held in a year, whether a candidate sat one, the result itself
        s.signedIn("GET", "service-dservice-protected/semak_keputusan_peperiksaan/examList", r -> {
            int year = r.qi("year", 0);
            JsonArray exams = PortalServer.filter(s.list("egov_exams"), e ->
                    e.get("start_year").getAsInt() <= year && year <= e.get("end_year").getAsInt());
            JsonObject result = new JsonObject();
            result.add("data", PortalServer.localize(exams, r.lang()));
            result.addProperty("total_record", String.valueOf(exams.size()));
            return PortalServer.ok("result", result);
        });
        s.signedIn("POST", "service-dservice-protected/semak_keputusan_peperiksaan/selectExam", r -> {
            String id = r.q("identificationNo", "");
            JsonObject o;
            if (!mayLookUp(s, id)) {
                o = status("ERROR", text(r, "You may check only your own results or your family members'.",
                        "Anda hanya boleh menyemak keputusan sendiri atau ahli keluarga."));
            } else if (examResult(s, id, r.q("year", ""), r.q("prefix", "")) == null) {
                o = status("ERROR", text(r, "No " + r.q("prefix", "") + " result was found for " + r.q("year", "") + ".",
                        "Tiada keputusan " + r.q("prefix", "") + " ditemui bagi tahun " + r.q("year", "") + "."));
            } else {
                o = status("SUCCESS", "");
                JsonObject exam = PortalServer.find(s.list("egov_exams"), "prefix", r.q("prefix", ""));
                o.addProperty("akg_flag", exam != null && exam.get("akg").getAsString().equals("1"));
            }
            o.addProperty("relationshipStatus", mayLookUp(s, id));
            return o;
        });
        s.signedIn("POST", "service-dservice-protected/semak_keputusan_peperiksaan", r -> {
            String id = r.q("identificationNo", "");
            JsonObject rec = mayLookUp(s, id) ? examResult(s, id, r.q("year", ""), r.q("prefix", "")) : null;
            if (rec == null) {
                return status("ERROR", text(r, "No result was found.", "Tiada keputusan ditemui."));
            }
            // the exams that ask for an index number give the result only for the candidate's own
            if (rec.has("akg") && !rec.get("akg").getAsString().equalsIgnoreCase(r.q("akg", "").trim())) {
                return status("ERROR", text(r, "The index number does not match the candidate.",
                        "Angka giliran tidak sepadan dengan calon."));
            }
            JsonObject o = status("SUCCESS", "");
            for (String field : new String[]{"muetresult", "stpmresult", "spmResult", "penggalResult", "upkkResult"}) {
                if (rec.has(field)) o.add(field, rec.get(field));
            }
            return o;
        });

        // PDRM: announcements, traffic summonses, police report status
        s.signedIn("POST", "service-dservice-protected/pdrm/getAnnoucement", r -> {
            JsonArray found = PortalServer.filter(s.list("egov_announcements"), e -> e.get("type").getAsString().equals(r.q("type", ""))
                    && e.get("service").getAsString().equals(r.q("service", "")) && e.get("agency").getAsString().equals(r.q("agency", "")));
            if (found.size() == 0) return error(404, "No announcement");
            return PortalServer.ok("announcementResource", PortalServer.localize(found.get(0), r.lang()));
        });
        s.signedIn("POST", "service-dservice-protected/pdrm/summon-traffic", r -> {
            // type 0: the signed-in citizen's own summonses; type 1: those of a vehicle number
            boolean byVehicle = "1".equals(r.q("typeId", ""));
            String vehicle = plate(r.q("vehicleNo", ""));
            String ic = user(s).get("identificationNo").getAsString();
            JsonArray found = PortalServer.filter(s.list("egov_summons"), e -> byVehicle
                    ? plate(e.get("vehicle_registration_number").getAsString()).equals(vehicle)
                    : e.get("offender_ic").getAsString().equals(ic));
            double total = 0;
            for (JsonElement e : found) total += Double.parseDouble(e.getAsJsonObject().get("summons_amt").getAsString());
            JsonObject res = new JsonObject();
            res.addProperty("total_summons_amount", String.format(Locale.ROOT, "%.2f", total));
            res.add("summonDetails", found);
            return PortalServer.ok("summonResource", res);
        });
        s.signedIn("POST", "service-dservice-protected/pdrm/checkPoliceReport", r -> {
            String no = r.q("reportNo", "").trim();
            JsonObject rep = null;
            for (JsonElement e : s.list("egov_police_reports")) {
                if (e.getAsJsonObject().get("reportNo").getAsString().equalsIgnoreCase(no)) rep = e.getAsJsonObject();
            }
            if (rep == null) {
                // an unknown number has no investigation paper to show
                rep = new JsonObject();
                rep.addProperty("reportNo", no);
                rep.addProperty("ipNo", "");
                rep.addProperty("statusMessage", text(r, "No report was found.", "Tiada repot ditemui."));
            }
            return PortalServer.ok("reportDetails", rep);
        });

        // traffic info: cities, their streets coloured by status, a street's prediction
        s.get("service-trafficinfo/getTrafficInfoCitiesList", r -> {
            JsonArray names = new JsonArray();
            for (JsonElement c : s.list("egov_traffic")) names.add(c.getAsJsonObject().get("city"));
            return PortalServer.ok("data", names);
        });
        s.get("service-trafficinfo/getTrafficInfoStreetsList/city/{city}", r -> {
            JsonObject city = PortalServer.find(s.list("egov_traffic"), "city", r.path.get("city"));
            if (city == null) return status("ERROR", "No such city");
            JsonArray roads = new JsonArray();
            JsonArray features = new JsonArray();
            for (JsonElement e : city.getAsJsonArray("streets")) {
                JsonObject st = e.getAsJsonObject();
                roads.add(st.get("name"));
                // a road without traffic data is listed but not drawn
                if (!st.has("coordinates")) continue;
                JsonObject geo = new JsonObject();
                geo.addProperty("type", "LineString");
                geo.add("coordinates", st.get("coordinates"));
                JsonObject props = new JsonObject();
                props.add("name", st.get("name"));
                props.add("color", st.get("color"));
                props.add("traffic", st.get("color"));
                JsonObject f = new JsonObject();
                f.addProperty("type", "Feature");
                f.add("geometry", geo);
                f.add("properties", props);
                features.add(f);
            }
            JsonObject data = new JsonObject();
            data.add("roads", roads);
            data.add("featureCollection", features);
            return PortalServer.ok("data", data);
        });
        s.post("service-trafficinfo/getTrafficInfoPrediction", r -> {
            JsonObject body = r.json();
            JsonObject city = PortalServer.find(s.list("egov_traffic"), "city", body.has("city") ? body.get("city").getAsString() : "");
            JsonObject street = null;
            if (city != null) for (JsonElement e : city.getAsJsonArray("streets")) {
                if (e.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(body.get("street").getAsString())) street = e.getAsJsonObject();
            }
            if (street == null || !street.has("prediction")) return error(404, "No prediction for this street");
            JsonObject st = new JsonObject();
            st.add("current", color(street.get("color").getAsString()));
            JsonObject p = street.getAsJsonObject("prediction");
            for (String h : new String[]{"onehour", "twohours", "threehours"}) st.add(h, color(p.get(h).getAsString()));
            JsonObject data = new JsonObject();
            data.add("status", st);
            return PortalServer.ok("data", data);
        });
    }

    private static JsonObject user(PortalServer s) {
        return s.data("profile_user").getAsJsonObject();
    }

    /** The citizen's own identity number or a family member's. */
    private static boolean mayLookUp(PortalServer s, String id) {
        JsonObject u = user(s);
        if (u.get("identificationNo").getAsString().equals(id)) return true;
        return PortalServer.find(s.list("health_family"), "identificationNo", id) != null;
    }

    private static JsonObject examResult(PortalServer s, String id, String year, String prefix) {
        for (JsonElement e : s.list("egov_exam_results")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("identificationNo").getAsString().equals(id) && o.get("year").getAsString().equals(year)
                    && o.get("prefix").getAsString().equalsIgnoreCase(prefix)) return o;
        }
        return null;
    }

    private static String plate(String no) {
        return no.replace(" ", "").toUpperCase(Locale.ROOT);
    }

    private static JsonObject color(String c) {
        JsonObject o = new JsonObject();
        o.addProperty("color", c);
        return o;
    }

    private static String text(PortalServer.Req r, String en, String ms) {
        return r.lang() == 1 ? en : ms;
    }

    private static JsonObject status(String code, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", code);
        o.addProperty("statusDesc", desc);
        o.addProperty("type", code);
        return o;
    }

    private static PortalServer.Reply error(int code, String desc) {
        return new PortalServer.Reply(code, "application/json", status(String.valueOf(code), desc).toString());
    }
}
