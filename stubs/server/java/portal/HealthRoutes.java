/* Stand-in portal server: the signed-in user's health and medical records, and the family members with their health. */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.concurrent.atomic.AtomicLong;

final class HealthRoutes {

    /** Fields of the member list that come from the member's health, not from the form. */
    private static final java.util.Set<String> MEASURES = java.util.Set.of("bloodType", "blood_type_id", "weight", "height", "bmiValue");

    private HealthRoutes() {
    }

    static void register(PortalServer s) {
        // record ids are unique over the user's and the family's records
        AtomicLong nextRecord = new AtomicLong(1 + maxRecordId(s));
        AtomicLong nextMember = new AtomicLong(1);
        for (JsonElement m : s.list("health_family")) nextMember.set(Math.max(nextMember.get(), m.getAsJsonObject().get("id").getAsLong() + 1));

        // ---- look-ups
        s.get("service/bloodType", r -> PortalServer.ok("list", PortalServer.localize(s.list("health_blood_types"), r.lang())));
        s.get("service/bmiCategory", r -> {
            JsonObject category = bmiCategory(s, Double.parseDouble(r.q("bmi", "0")));
            if (category == null) return new PortalServer.Reply(404, "application/json", "{\"statusCode\":\"NOT_FOUND\",\"type\":\"ERROR\"}");
            JsonObject o = PortalServer.ok(null, null);
            o.add("object", PortalServer.localize(category, r.lang()));
            return o;
        });
        s.get("service/familyRelation/list", r -> PortalServer.ok("list", PortalServer.localize(s.list("health_relations"), r.lang())));
        s.get("service/user/type/lang/{lang}", r -> PortalServer.ok("userTypeList", PortalServer.localize(s.list("health_user_types"), r.lang())));

        // ---- the user's own health
        s.signedIn("GET", "service-protected/userHealth", r -> health(s, s.data("health_user").getAsJsonObject(), r));
        s.signedIn("PUT", "service-protected/user/profile/health", r -> setMeasures(s, s.data("health_user").getAsJsonObject(), r.json()));
        s.signedIn("POST", "service-protected/userHealth", r -> addRecord(records(s.data("health_user").getAsJsonObject()), r.json(), nextRecord));
        s.signedIn("PUT", "service-protected/userHealth", r -> updateRecord(records(s.data("health_user").getAsJsonObject()), r.json()));
        s.signedIn("DELETE", "service-protected/userHealth/{id}", r -> deleteRecord(records(s.data("health_user").getAsJsonObject()), r.path.get("id")));

        // ---- a family member's health
        s.signedIn("GET", "service-protected/familyHealth/member/{id}", r -> {
            JsonObject m = member(s, r.path.get("id"));
            return m == null ? notFound() : health(s, m.getAsJsonObject("health"), r);
        });
        s.signedIn("POST", "service-protected/familyHealth/member/{id}", r -> {
            JsonObject m = member(s, r.path.get("id"));
            return m == null ? notFound() : addRecord(records(m.getAsJsonObject("health")), r.json(), nextRecord);
        });
        s.signedIn("PUT", "service-protected/familyHealth/member/{id}", r -> {
            JsonObject m = member(s, r.path.get("id"));
            return m == null ? notFound() : updateRecord(records(m.getAsJsonObject("health")), r.json());
        });
        s.signedIn("DELETE", "service-protected/familyHealth/{id}", r -> {
            for (JsonElement m : s.list("health_family")) {
                JsonArray list = records(m.getAsJsonObject().getAsJsonObject("health"));
                if (PortalServer.find(list, "id", r.path.get("id")) != null) return deleteRecord(list, r.path.get("id"));
            }
            return notFound();
        });
        s.signedIn("PUT", "service-protected/familyMember/{id}", r -> {
            JsonObject m = member(s, r.path.get("id"));
            return m == null ? notFound() : setMeasures(s, m.getAsJsonObject("health"), r.json());
        });

        // ---- family members (one list read as FamilyMemberResponse and as FamilyMemberListResponse)
        s.signedIn("GET", "service-protected/familyMember", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement m : s.list("health_family")) out.add(memberView(s, m.getAsJsonObject(), r.lang()));
            return PortalServer.page(out, r.qi("page", 1), r.qi("size", 15));
        });
        s.signedIn("POST", "service-protected/familyMember", r -> {
            JsonObject m = r.json();
            bareIdentity(m);
            String refused = refuseMember(s, m, -1);
            if (refused != null) return status(refused);
            m.addProperty("id", nextMember.getAndIncrement());
            m.addProperty("nationality", "1".equals(code(m, "userType", "userTypeCode")) ? "MALAYSIA" : "");
            JsonObject health = new JsonObject();
            health.add("records", new JsonArray());
            m.add("health", health);
            s.list("health_family").add(m);
            return PortalServer.ok(null, null);
        });
        s.signedIn("PUT", "service-protected/familyMember", r -> {
            JsonObject sent = r.json();
            JsonObject m = member(s, sent.has("id") ? sent.get("id").getAsString() : "");
            if (m == null) return notFound();
            bareIdentity(sent);
            String refused = refuseMember(s, sent, m.get("id").getAsLong());
            if (refused != null) return status(refused);
            JsonObject health = m.getAsJsonObject("health");
            for (String field : sent.keySet()) if (!MEASURES.contains(field)) m.add(field, sent.get(field));
            m.add("health", health);
            return PortalServer.ok(null, null);
        });
        s.signedIn("GET", "service-dservice-protected/jkmservice/okustatusfamily", r -> {
            JsonObject oku = PortalServer.find(s.list("health_oku"), "icNumber", r.q("pid", "").replace("-", ""));
            if (oku == null) return status("NOT_FOUND");
            JsonObject o = PortalServer.ok(null, null);
            o.add("resource", oku);
            return o;
        });
    }

    /** UserHealthResponse: blood type, measures, BMI and its category, one page of records. */
    private static JsonObject health(PortalServer s, JsonObject h, PortalServer.Req r) {
        int size = r.qi("size", 15);
        JsonObject o = PortalServer.page(records(h), r.qi("page", 1), size);
        o.addProperty("pageSize", size);
        o.addProperty("numberOfElements", o.getAsJsonArray("list").size());
        JsonObject blood = h.has("bloodTypeId") ? PortalServer.find(s.list("health_blood_types"), "id", h.get("bloodTypeId").getAsString()) : null;
        if (blood != null) o.add("bloodType", PortalServer.localize(blood, r.lang()));
        if (h.has("weight")) o.add("weight", h.get("weight"));
        if (h.has("height")) o.add("height", h.get("height"));
        double bmi = bmi(h);
        if (bmi > 0) {
            o.addProperty("bmiValue", bmi);
            JsonObject category = bmiCategory(s, bmi);
            if (category != null) o.add("bmiCategory", PortalServer.localize(category, r.lang()));
        }
        return o;
    }

    /** HealthUpdatePayload: blood type id (may be empty), weight in kg and height in m as text. */
    private static Object setMeasures(PortalServer s, JsonObject h, JsonObject body) {
        String blood = body.has("bloodTypeId") && !body.get("bloodTypeId").isJsonNull() ? body.get("bloodTypeId").getAsString() : "";
        double weight, height;
        try {
            weight = Double.parseDouble(body.get("weight").getAsString());
            height = Double.parseDouble(body.get("height").getAsString());
        } catch (RuntimeException e) {
            return status("INVALID_VALUE");
        }
        if (weight < 1 || weight > 999 || height < 0.01 || height > 4) return status("INVALID_VALUE");
        if (!blood.isEmpty() && PortalServer.find(s.list("health_blood_types"), "id", blood) == null) return status("INVALID_VALUE");
        if (blood.isEmpty()) h.remove("bloodTypeId");
        else h.addProperty("bloodTypeId", blood);
        h.addProperty("weight", weight);
        h.addProperty("height", height);
        return PortalServer.ok(null, null);
    }

    private static double bmi(JsonObject h) {
        if (!h.has("weight") || !h.has("height") || h.get("height").getAsDouble() <= 0) return 0;
        double v = h.get("weight").getAsDouble() / Math.pow(h.get("height").getAsDouble(), 2);
        return Math.round(v * 100) / 100.0;
    }

    private static JsonObject bmiCategory(PortalServer s, double bmi) {
        for (JsonElement e : s.list("health_bmi_categories")) {
            JsonObject c = e.getAsJsonObject();
            if (bmi > 0 && bmi >= c.get("bmiStart").getAsDouble() && bmi < c.get("bmiEnd").getAsDouble()) return c;
        }
        return null;
    }

    private static JsonArray records(JsonObject h) {
        return h.getAsJsonArray("records");
    }

    /** HealthRecordPayload without an id: the newest record comes first. */
    private static Object addRecord(JsonArray list, JsonObject body, AtomicLong next) {
        String illness = text(body, "illnessType"), medicines = text(body, "medicines");
        if (illness.isEmpty() || medicines.isEmpty()) return status("INVALID_VALUE");
        JsonObject rec = new JsonObject();
        rec.addProperty("id", String.valueOf(next.getAndIncrement()));
        rec.addProperty("illnessType", illness);
        rec.addProperty("medicines", medicines);
        JsonArray rest = list.deepCopy();
        while (list.size() > 0) list.remove(0);
        list.add(rec);
        list.addAll(rest);
        return PortalServer.ok(null, null);
    }

    private static Object updateRecord(JsonArray list, JsonObject body) {
        JsonObject rec = PortalServer.find(list, "id", text(body, "id"));
        if (rec == null) return notFound();
        String illness = text(body, "illnessType"), medicines = text(body, "medicines");
        if (illness.isEmpty() || medicines.isEmpty()) return status("INVALID_VALUE");
        rec.addProperty("illnessType", illness);
        rec.addProperty("medicines", medicines);
        return PortalServer.ok(null, null);
    }

    private static Object deleteRecord(JsonArray list, String id) {
        JsonObject rec = PortalServer.find(list, "id", id);
        if (rec == null) return notFound();
        list.remove(rec);
        return PortalServer.ok(null, null);
    }

    private static long maxRecordId(PortalServer s) {
        long max = 0;
        for (JsonElement e : records(s.data("health_user").getAsJsonObject())) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        for (JsonElement m : s.list("health_family"))
            for (JsonElement e : records(m.getAsJsonObject().getAsJsonObject("health"))) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        return max;
    }

    private static JsonObject member(PortalServer s, String id) {
        return PortalServer.find(s.list("health_family"), "id", id);
    }

    /** FamilyMemberItem as the app reads it: type and relation named, health measures as text, no records. */
    private static JsonObject memberView(PortalServer s, JsonObject m, int lang) {
        JsonObject o = m.deepCopy();
        JsonObject h = (JsonObject) o.remove("health");
        JsonObject type = PortalServer.find(s.list("health_user_types"), "userTypeCode", code(m, "userType", "userTypeCode"));
        if (type != null) o.getAsJsonObject("userType").add("userType", PortalServer.localize(type.get("userType"), lang));
        JsonObject rel = PortalServer.find(s.list("health_relations"), "code", code(m, "familyRelationship", "code"));
        if (rel != null) o.getAsJsonObject("familyRelationship").add("name", PortalServer.localize(rel.get("name"), lang));
        JsonObject blood = h.has("bloodTypeId") ? PortalServer.find(s.list("health_blood_types"), "id", h.get("bloodTypeId").getAsString()) : null;
        if (blood != null) {
            o.addProperty("blood_type_id", blood.get("id").getAsString());
            o.add("bloodType", PortalServer.localize(blood.get("bloodType"), lang));
        }
        if (h.has("weight")) o.addProperty("weight", h.get("weight").getAsString());
        if (h.has("height")) o.addProperty("height", h.get("height").getAsString());
        if (bmi(h) > 0) o.addProperty("bmiValue", String.valueOf(bmi(h)));
        return o;
    }

    /** Why a member can't be saved, or null: required fields, and one identity number or passport per family. */
    private static String refuseMember(PortalServer s, JsonObject m, long self) {
        if (text(m, "fullName").trim().isEmpty() || code(m, "userType", "userTypeCode").isEmpty()
                || code(m, "familyRelationship", "code").isEmpty() || code(m, "gender", "genderCode").isEmpty()) return "MISSING_FIELDS";
        if (PortalServer.find(s.list("health_relations"), "code", code(m, "familyRelationship", "code")) == null) return "INVALID_VALUE";
        String ic = text(m, "identificationNo"), passport = text(m, "passportNo");
        if (ic.isEmpty() && passport.isEmpty()) return "MISSING_FIELDS";
        for (JsonElement e : s.list("health_family")) {
            JsonObject other = e.getAsJsonObject();
            if (other.get("id").getAsLong() == self) continue;
            if ((!ic.isEmpty() && ic.equals(text(other, "identificationNo")))
                    || (!passport.isEmpty() && passport.equalsIgnoreCase(text(other, "passportNo")))) return "FAMILY_MEMBER_EXISTS";
        }
        return null;
    }

    /** Identity numbers are kept as their 12 digits; the app adds the dashes to show them. */
    private static void bareIdentity(JsonObject m) {
        m.addProperty("identificationNo", text(m, "identificationNo").replace("-", ""));
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String code(JsonObject o, String object, String field) {
        JsonElement e = o.get(object);
        return e == null || !e.isJsonObject() ? "" : text(e.getAsJsonObject(), field);
    }

    private static JsonObject status(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", code);
        o.addProperty("type", "ERROR");
        return o;
    }

    private static PortalServer.Reply notFound() {
        return new PortalServer.Reply(404, "application/json", "{\"statusCode\":\"NOT_FOUND\",\"type\":\"ERROR\"}");
    }
}
