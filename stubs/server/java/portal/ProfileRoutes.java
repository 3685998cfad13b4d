/* Stand-in portal server: the signed-in citizen's profile (read, update, mobile number, photo, OKU check) and the look-up lists of the profile and family forms. */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ProfileRoutes {

    private static final String MALAYSIA = "458";

    private ProfileRoutes() {
    }

    static void register(PortalServer s) {
        Map<String, byte[]> images = new ConcurrentHashMap<>();
        s.get("service/country/all", r -> {
            String field = "code".equals(r.q("sort")) ? "countryCode" : "countryName";
            List<JsonElement> sorted = new ArrayList<>();
            s.list("profile_countries").forEach(sorted::add);
            sorted.sort(Comparator.comparing(e -> e.getAsJsonObject().get(field).getAsString()));
            JsonArray out = new JsonArray();
            sorted.forEach(out::add);
            return PortalServer.ok("countryList", out);
        });
        s.get("service/gender/lang/{lang}", r -> PortalServer.ok("genderList", PortalServer.localize(s.list("profile_genders"), r.lang())));
        s.get("service/race/lang/{lang}", r -> PortalServer.ok("raceList", PortalServer.localize(s.list("profile_races"), r.lang())));
        s.get("service/religion/lang/{lang}", r -> PortalServer.ok("religionList", PortalServer.localize(s.list("profile_religions"), r.lang())));
        s.get("service/state/all", r -> PortalServer.ok("stateList", s.list("profile_states")));
        s.get("service/city/state/{stateId}", r -> PortalServer.ok("cityList",
                PortalServer.filter(s.list("profile_cities"), c -> c.get("stateId").getAsString().equals(r.path.get("stateId")))));
        s.get("service/postcode/city/id/{cityId}", r -> PortalServer.ok("postcodeList",
                PortalServer.filter(s.list("profile_postcodes"), p -> p.get("cityId").getAsString().equals(r.path.get("cityId")))));

        s.signedIn("GET", "service-protected/user/profile", r -> profile(s, r.lang()));
        s.signedIn("GET", "service-protected/user/detail", r -> profile(s, r.lang()));
        s.signedIn("PUT", "service-protected/user/profile/update", r -> update(s, r));
        s.signedIn("PUT", "service-protected/user/profile/phone/update", r -> {
            String phone = r.q("requestPhone", "");
            String[] p = phone.split("\\*");
            boolean known = p.length == 2 && PortalServer.find(s.list("profile_countries"), "countryDialCode", p[0]) != null;
            if (!known || !p[1].matches("\\d{9,11}")) return status(s, "ERROR", "phone", r.lang());
            citizen(s).addProperty("mobilePhoneNo", phone);
            return status(s, "SUCCESS", "phone_updated", r.lang());
        });
        s.signedIn("PUT", "service-protected/user/imageUpload/", r -> {
            Part file = multipart(r).stream().filter(x -> "file".equals(x.name)).findFirst().orElse(null);
            if (file == null || !(file.type.equals("image/jpeg") || file.type.equals("image/png"))) return status(s, "ERROR", "image_type", r.lang());
            if (file.data.length / 1024 > 400) return status(s, "ERROR", "image_size", r.lang());
            String name = file.filename.replaceAll("[^A-Za-z0-9._ -]", "_");
            JsonObject img = new JsonObject();
            img.addProperty("userImageId", Integer.toHexString(name.hashCode() ^ file.data.length));
            img.addProperty("userImageName", name);
            img.addProperty("userImageTitle", name);
            img.addProperty("userImageFileExtension", name.substring(name.lastIndexOf('.') + 1).toLowerCase());
            img.addProperty("userImageSize", String.valueOf((file.data.length + 1023) / 1024));
            img.addProperty("userImageSizeUnit", "KB");
            images.clear();
            images.put(name, file.data);
            citizen(s).add("userImage", img);
            return status(s, "SUCCESS", "image_updated", r.lang());
        });
        s.signedIn("DELETE", "service-protected/user/imageDelete", r -> {
            if (!citizen(s).has("userImage")) return status(s, "ERROR", "no_image", r.lang());
            citizen(s).remove("userImage");
            images.clear();
            return status(s, "SUCCESS", "image_removed", r.lang());
        });
        s.get("media/imgprofile/{userId}/{name}", r -> {
            byte[] img = r.path.get("userId").equals(citizen(s).get("userId").getAsString()) ? images.get(r.path.get("name")) : null;
            if (img == null) return new PortalServer.Reply(404, "text/plain", "not found");
            return new PortalServer.Reply(200, r.path.get("name").toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg", img);
        });
        // the welfare department's register of persons with disabilities, looked up by the citizen's IC number
        s.signedIn("GET", "service-dservice-protected/jkmservice/okustatus", r -> {
            String ic = citizen(s).get("identificationNo").getAsString();
            JsonObject rec = PortalServer.find(s.list("profile_oku"), "icNumber", ic);
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("icNumber", ic);
                rec.addProperty("isOku", false);
            }
            JsonObject o = PortalServer.ok(null, null);
            o.add("resource", rec);
            return o;
        });
    }

    private static JsonObject citizen(PortalServer s) {
        return s.data("profile_user").getAsJsonObject();
    }

    private static JsonObject status(PortalServer s, String code, String message, int lang) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", code);
        o.addProperty("type", code);
        o.add("statusDesc", PortalServer.localize(s.data("profile_messages").getAsJsonObject().get(message), lang));
        return o;
    }

    /** The stored record with its codes and ids resolved to the look-up entries, in the asked language. */
    private static JsonObject profile(PortalServer s, int lang) {
        JsonObject u = citizen(s).deepCopy();
        u.add("gender", ref(s, "profile_genders", "genderCode", u.get("gender")));
        u.add("race", ref(s, "profile_races", "raceCode", u.get("race")));
        u.add("religion", ref(s, "profile_religions", "religionCode", u.get("religion")));
        u.add("country", ref(s, "profile_countries", "countryId", u.get("country")));
        JsonObject a = u.getAsJsonObject("address");
        for (String side : new String[] {"permanent", "corresponding"}) {
            a.add(side + "AddressCountry", ref(s, "profile_countries", "countryId", a.get(side + "AddressCountry")));
            a.add(side + "AddressState", ref(s, "profile_states", "stateId", a.get(side + "AddressState")));
            a.add(side + "AddressCity", ref(s, "profile_cities", "cityId", a.get(side + "AddressCity")));
            a.add(side + "AddressPostcode", ref(s, "profile_postcodes", "postcodeId", a.get(side + "AddressPostcode")));
        }
        JsonObject o = PortalServer.ok(null, null);
        o.add("user", PortalServer.localize(u, lang));
        return o;
    }

    private static JsonElement ref(PortalServer s, String list, String key, JsonElement stored) {
        String id = id(stored, key);
        JsonObject found = id == null ? null : PortalServer.find(s.list(list), key, id);
        return found == null ? JsonNull.INSTANCE : found.deepCopy();
    }

    private static String id(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) return null;
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() || v.getAsString().isEmpty() ? null : v.getAsString();
    }

    private static JsonElement keep(String key, String id) {
        if (id == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.addProperty(key, id);
        return o;
    }

    /** The fields the citizen may change: birth date, gender, race, religion, both addresses and home phones. */
    private static JsonObject update(PortalServer s, PortalServer.Req r) {
        JsonObject body = r.json();
        int lang = r.lang();
        JsonObject next = citizen(s).deepCopy();
        String dob = body.has("dateOfBirth") && !body.get("dateOfBirth").isJsonNull() ? body.get("dateOfBirth").getAsString() : null;
        if (dob != null) {
            if (!dob.matches("\\d{1,13}") || Long.parseLong(dob) > System.currentTimeMillis()) return status(s, "ERROR", "dob", lang);
            next.addProperty("dateOfBirth", dob);
        }
        String[][] codes = {{"gender", "genderCode", "profile_genders"}, {"race", "raceCode", "profile_races"}, {"religion", "religionCode", "profile_religions"}};
        for (String[] c : codes) {
            String code = id(body.get(c[0]), c[1]);
            if (code != null && PortalServer.find(s.list(c[2]), c[1], code) == null) return status(s, "ERROR", "code", lang);
            if (code != null) next.add(c[0], keep(c[1], code));
        }
        JsonObject in = body.has("address") && body.get("address").isJsonObject() ? body.getAsJsonObject("address") : new JsonObject();
        JsonObject a = next.getAsJsonObject("address");
        boolean same = in.has("sameAddressFlag") && in.get("sameAddressFlag").getAsBoolean();
        for (String side : new String[] {"permanent", "corresponding"}) {
            String from = same ? "permanent" : side;
            String country = id(in.get(from + "AddressCountry"), "countryId");
            if (side.equals("permanent")) {
                if (id(in, "permanentAddress1") == null) return status(s, "ERROR", "address1", lang);
                if (country == null || PortalServer.find(s.list("profile_countries"), "countryId", country) == null) return status(s, "ERROR", "country", lang);
            }
            String state = id(in.get(from + "AddressState"), "stateId");
            String city = id(in.get(from + "AddressCity"), "cityId");
            String postcode = id(in.get(from + "AddressPostcode"), "postcodeId");
            if (MALAYSIA.equals(country) && !(state == null && city == null && postcode == null)) {
                JsonObject c = city == null ? null : PortalServer.find(s.list("profile_cities"), "cityId", city);
                JsonObject p = postcode == null ? null : PortalServer.find(s.list("profile_postcodes"), "postcodeId", postcode);
                if (c == null || p == null || !c.get("stateId").getAsString().equals(state) || !p.get("cityId").getAsString().equals(city)) {
                    return status(s, "ERROR", "mismatch", lang);
                }
            }
            for (int i = 1; i <= 3; i++) a.add(side + "Address" + i, text(in.get(from + "Address" + i)));
            a.add(side + "AddressCountry", keep("countryId", country));
            boolean local = MALAYSIA.equals(country);
            a.add(side + "AddressState", keep("stateId", local ? state : null));
            a.add(side + "AddressCity", keep("cityId", local ? city : null));
            a.add(side + "AddressPostcode", keep("postcodeId", local ? postcode : null));
            String cap = Character.toUpperCase(side.charAt(0)) + side.substring(1);
            for (String f : new String[] {"State", "City", "Postcode"}) {
                a.add("optional" + cap + "Address" + f, local ? JsonNull.INSTANCE : text(in.get("optional" + (same ? "Permanent" : cap) + "Address" + f)));
            }
            JsonElement phone = in.get(from + "AddressHomePhoneNo");
            if (phone != null && !phone.isJsonNull()) a.add(side + "AddressHomePhoneNo", phone);
        }
        a.addProperty("sameAddressFlag", same);
        next.entrySet().forEach(e -> citizen(s).add(e.getKey(), e.getValue()));
        return status(s, "SUCCESS", "updated", lang);
    }

    private static JsonElement text(JsonElement e) {
        return e == null || e.isJsonNull() ? new JsonPrimitive("") : e;
    }

    private static final class Part {
        String name = "";
        String filename = "";
        String type = "";
        byte[] data;
    }

    /** The parts of a multipart/form-data body. */
    private static List<Part> multipart(PortalServer.Req r) {
        List<Part> parts = new ArrayList<>();
        String ct = r.header("content-type");
        if (ct == null || !ct.contains("boundary=")) return parts;
        String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].trim();
        String raw = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String chunk : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int head = chunk.indexOf("\r\n\r\n");
            if (head < 0) continue;
            Part p = new Part();
            for (String h : chunk.substring(0, head).trim().split("\r\n")) {
                String lower = h.toLowerCase();
                if (lower.startsWith("content-type:")) p.type = h.substring(13).trim().toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(h);
                    while (m.find()) {
                        if (m.group(1).equals("name")) p.name = m.group(2);
                        if (m.group(1).equals("filename")) p.filename = m.group(2);
                    }
                }
            }
            String data = chunk.substring(head + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            p.data = data.getBytes(StandardCharsets.ISO_8859_1);
            parts.add(p);
        }
        return parts;
    }
}
