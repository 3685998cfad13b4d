/* Stand-in portal server: the app shell's calls (drawer menu, footer, feedback pages, unread count). */
package portal;

import com.google.gson.JsonObject;

final class ShellRoutes {

    private ShellRoutes() {
    }

    static void register(PortalServer s) {
        s.get("service/cp/menu", r -> PortalServer.ok("corePortalMenuList", PortalServer.localize(s.list("menu"), r.lang())));
        s.get("service/footer", r -> PortalServer.ok("footerResourceList", PortalServer.localize(s.list("footer"), r.lang())));
        s.get("service/feedback/main", r -> PortalServer.ok("feedbackPageList", s.list("feedback_pages")));
        s.signedIn("GET", "service-protected/inbox/unread", r -> {
            JsonObject o = PortalServer.ok(null, null);
            o.addProperty("object", PortalServer.filter(s.list("inbox"), m -> !m.get("read").getAsBoolean()).size());
            return o;
        });
    }
}
