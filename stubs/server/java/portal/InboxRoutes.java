/* Stand-in portal server: the signed-in user's inbox and online applications (list, read, filter, delete). */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

final class InboxRoutes {

    /** Dates are epoch milliseconds; the filter's days are the portal's own (Malaysian) days. */
    private static final ZoneId PORTAL_ZONE = ZoneId.of("Asia/Kuala_Lumpur");

    private InboxRoutes() {
    }

    static void register(PortalServer s) {
        // inbox (the unread count is in ShellRoutes)
        s.signedIn("GET", "service-protected/inbox", r -> PortalServer.page(
                PortalServer.localize(newestFirst(s.list("inbox"), "submissionDate"), r.lang()).getAsJsonArray(),
                r.qi("page", 1), r.qi("size", 15)));
        s.signedIn("GET", "service-protected/inbox/{id}", r -> {
            JsonObject m = PortalServer.find(s.list("inbox"), "inboxId", r.path.get("id"));
            if (m == null) return notFound();
            JsonObject o = PortalServer.ok(null, null);
            o.add("object", PortalServer.localize(m, r.lang()));
            return o;
        });
        s.signedIn("PUT", "service-protected/inbox", r -> {
            JsonObject m = PortalServer.find(s.list("inbox"), "inboxId", r.q("inboxId", ""));
            if (m == null) return notFound();
            m.addProperty("read", Boolean.parseBoolean(r.q("read", "true")));
            return PortalServer.ok(null, null);
        });
        s.signedIn("DELETE", "service-protected/inbox/delete/selected",
                r -> remove(s.list("inbox"), "inboxId", r.q("id", "")));
        s.signedIn("DELETE", "service-protected/inbox/{id}",
                r -> remove(s.list("inbox"), "inboxId", r.path.get("id")));

        // online applications
        s.signedIn("GET", "service-protected/dservice/submissiontype/{type}", r -> PortalServer.ok("list",
                PortalServer.localize(PortalServer.filter(s.list("apps_types"),
                        t -> t.get("type").getAsString().equals(r.path.get("type"))), r.lang())));
        s.signedIn("GET", "service-dservice-protected/dservice/group",
                r -> PortalServer.ok("groupList", PortalServer.localize(s.list("apps_status"), r.lang())));
        s.signedIn("GET", "service-dservice-protected/dservice/integrationService", r -> {
            String integration = r.q("integrationCode"), service = r.q("serviceCode"), status = r.q("status");
            String refno = r.q("submissionRefno", "").toLowerCase();
            String start = r.q("start", "0000-00-00"), end = r.q("end", "9999-99-99");
            JsonArray found = PortalServer.filter(s.list("apps_list"), a -> {
                String day = Instant.ofEpochMilli(a.get("submissionDatetime").getAsLong()).atZone(PORTAL_ZONE).toLocalDate().toString();
                return (integration == null || integration.equals(a.get("integrationCode").getAsString()))
                        && (service == null || service.equals(a.get("submissionType").getAsString()))
                        && (status == null || status.equals(a.get("status").getAsString()))
                        && PortalServer.words(a, "submissionRefno").contains(refno)
                        && day.compareTo(start) >= 0 && day.compareTo(end) <= 0;
            });
            return PortalServer.page(PortalServer.localize(newestFirst(found, "submissionDatetime"), r.lang()).getAsJsonArray(),
                    r.qi("page", 1), r.qi("size", 15));
        });
        s.signedIn("DELETE", "service-dservice-protected/dservice/delete/selected",
                r -> remove(s.list("apps_list"), "transactionId", r.q("ids", "")));
    }

    private static JsonArray newestFirst(JsonArray items, String dateField) {
        List<JsonElement> sorted = new ArrayList<>();
        items.forEach(sorted::add);
        sorted.sort(Comparator.comparingLong((JsonElement e) -> e.getAsJsonObject().get(dateField).getAsLong()).reversed());
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    /** Removes the items whose idField is one of the comma-separated ids; none found is a 404. */
    private static Object remove(JsonArray items, String idField, String ids) {
        List<String> wanted = Arrays.asList(ids.split(","));
        int removed = 0;
        for (Iterator<JsonElement> it = items.iterator(); it.hasNext(); ) {
            if (wanted.contains(it.next().getAsJsonObject().get(idField).getAsString())) {
                it.remove();
                removed++;
            }
        }
        return removed == 0 ? notFound() : PortalServer.ok(null, null);
    }

    private static PortalServer.Reply notFound() {
        return new PortalServer.Reply(404, "application/json", "{\"statusCode\":\"404\",\"type\":\"NOT_FOUND\"}");
    }
}
