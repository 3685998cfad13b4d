/* Stand-in portal server: contact and feedback (feedback types, subjects, the multipart post), the FAQ and the newsletter subscription. */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ContactRoutes {

    /** Attachments the portal's feedback form takes, by file name: pdf, doc, docx, images. */
    private static final Pattern ATTACHMENT = Pattern.compile("(?i).+\\.(pdf|docx?|jpe?g|png)$");

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$");

    private ContactRoutes() {
    }

    static void register(PortalServer s) {
        s.get("service/feedback/category", r -> PortalServer.ok("categoryResourceList",
                PortalServer.localize(s.list("contact_feedback_types"), r.lang())));
        s.get("service/feedback/category/{typeCode}/subcategory", r -> PortalServer.ok("subcategoryResourceList",
                PortalServer.localize(subjectsOf(s, r.path.get("typeCode")), r.lang())));
        s.post("service/feedback", r -> postFeedback(s, r));
        s.get("service/faq/all", r -> {
            List<JsonElement> sorted = new ArrayList<>();
            s.list("contact_faqs").forEach(sorted::add);
            sorted.sort(Comparator.comparingInt(e -> Integer.parseInt(e.getAsJsonObject().get("faqSort").getAsString())));
            JsonArray items = new JsonArray();
            sorted.forEach(items::add);
            JsonObject o = PortalServer.page(PortalServer.localize(items, r.lang()).getAsJsonArray(), r.qi("page", 1), r.qi("size", 10));
            o.add("faqList", o.remove("list"));
            return o;
        });
        s.get("service/subscription/list", r -> PortalServer.ok("subscriptionCategories",
                PortalServer.localize(s.list("contact_subscriptions"), r.lang())));
        s.get("service/subscription", r -> subscribe(s, r));
    }

    private static JsonArray subjectsOf(PortalServer s, String typeCode) {
        return PortalServer.filter(s.list("contact_feedback_subjects"), o -> o.get("typeCode").getAsString().equals(typeCode));
    }

    private static JsonObject status(String code, String type, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", code);
        o.addProperty("type", type);
        o.addProperty("statusDesc", desc);
        return o;
    }

    private static PortalServer.Reply refuse(int code, String desc) {
        return new PortalServer.Reply(code, "application/json", status(String.valueOf(code), "ERROR", desc).toString());
    }

    /** The multipart feedback: "feedbackData" (JSON) and an optional "photo"; a valid one is kept. */
    private static Object postFeedback(PortalServer s, PortalServer.Req r) {
        Map<String, Part> parts = multipart(r);
        Part data = parts.get("feedbackData");
        if (data == null) return refuse(400, "feedbackData missing");
        JsonObject f = JsonParser.parseString(new String(data.body, StandardCharsets.UTF_8)).getAsJsonObject();
        String name = text(f, "feedbackName"), email = text(f, "feedbackEmail"), message = text(f, "feedbackMessage");
        if (name.isBlank() || message.isBlank() || !EMAIL.matcher(email).matches()) return refuse(400, "name, e-mail or message invalid");
        String type = f.getAsJsonObject("feedbackType").get("feedbackCategoryCode").getAsString();
        String subject = f.getAsJsonObject("feedbackSubject").get("feedbackSubcategoryCode").getAsString();
        if (PortalServer.find(s.list("contact_feedback_types"), "feedbackCategoryCode", type) == null) return refuse(400, "unknown type");
        JsonArray subjects = subjectsOf(s, type);
        if (subjects.size() > 0 && PortalServer.find(subjects, "feedbackSubcategoryCode", subject) == null) return refuse(400, "unknown subject");
        Part photo = parts.get("photo");
        if (photo != null && (photo.filename == null || !ATTACHMENT.matcher(photo.filename).matches())) return refuse(400, "attachment type not accepted");
        JsonObject kept = new JsonObject();
        kept.addProperty("name", name);
        kept.addProperty("email", email);
        kept.addProperty("message", message);
        kept.addProperty("type", type);
        kept.addProperty("subject", subject);
        kept.addProperty("language", f.getAsJsonObject("language").get("languageId").getAsInt());
        kept.addProperty("referer", r.header("referer"));
        if (photo != null) {
            kept.addProperty("attachment", photo.filename);
            kept.addProperty("attachmentBytes", photo.body.length);
        }
        s.list("contact_feedback_sent").add(kept);
        return PortalServer.ok(null, null);
    }

    /** Subscribes an e-mail to the given categories; all of them already held is the portal's 221. */
    private static Object subscribe(PortalServer s, PortalServer.Req r) {
        String email = r.q("email", "");
        if (!EMAIL.matcher(email).matches()) return status("400", "ERROR", r.lang() == 1 ? "Invalid e-mail address" : "Alamat e-mel tidak sah");
        Set<String> wanted = new LinkedHashSet<>(r.qs("categories"));
        if (wanted.isEmpty()) return status("400", "ERROR", r.lang() == 1 ? "Choose a category" : "Pilih kategori");
        for (String c : wanted) {
            if (PortalServer.find(s.list("contact_subscriptions"), "categoryId", c) == null) return status("400", "ERROR", "unknown category " + c);
        }
        JsonObject subscriber = PortalServer.find(s.list("contact_subscribers"), "email", email.toLowerCase());
        if (subscriber == null) {
            subscriber = new JsonObject();
            subscriber.addProperty("email", email.toLowerCase());
            subscriber.add("categories", new JsonArray());
            s.list("contact_subscribers").add(subscriber);
        }
        JsonArray held = subscriber.getAsJsonArray("categories");
        int added = 0;
        for (String c : wanted) {
            boolean has = false;
            for (JsonElement h : held) has |= h.getAsString().equals(c);
            if (!has) {
                held.add(c);
                added++;
            }
        }
        if (added == 0) return status("221", "ERROR", r.lang() == 1 ? "Subscription already exists (221)" : "Langganan sudah wujud (221)");
        return status("SUCCESS", "OK", r.lang() == 1 ? "Subscribed" : "Langganan berjaya");
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- multipart/form-data

    private static final class Part {
        String filename;
        byte[] body;
    }

    private static Map<String, Part> multipart(PortalServer.Req r) {
        Map<String, Part> parts = new LinkedHashMap<>();
        String contentType = r.header("content-type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!b.find()) return parts;
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.body = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (fn.find()) p.filename = fn.group(1);
            if (n.find()) parts.put(n.group(1), p);
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
