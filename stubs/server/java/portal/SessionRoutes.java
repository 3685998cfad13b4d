/*
 * Stand-in for the portal's sign-in service (not rebuilt): a plain dashboard page that issues a
 * session cookie of the kind the app waits for, a plain logout page that ends it, and the session
 * check the app calls with a stored cookie.
 */
package portal;

final class SessionRoutes {

    private SessionRoutes() {
    }

    static void register(PortalServer s) {
        s.get("portal-protected/dashboard", r -> {
            String id = s.sessionOf(r);
            PortalServer.Reply page = new PortalServer.Reply(200, "text/html; charset=utf-8",
                    "<html><body><h1>Dashboard</h1><p>Signed in.</p></body></html>");
            if (id == null) page.header("Set-Cookie", PortalServer.SESSION_COOKIE + "=" + s.newSession() + "; Path=/");
            return page;
        });
        s.get("uapsso/Logout", r -> {
            s.endSession(r);
            return new PortalServer.Reply(200, "text/html; charset=utf-8",
                    "<html><body><p>Signed out.</p></body></html>")
                    .header("Set-Cookie", PortalServer.SESSION_COOKIE + "=; Path=/; Max-Age=0");
        });
        // a body of exactly two characters is what the app takes for a live session
        s.signedIn("GET", "service-protected/ok", r -> new PortalServer.Reply(200, "text/plain", "OK"));
    }
}
