/*
 * Checks that GlobalClass.apiService, prepared by TestPortal.connect, points at the test portal's
 * base URL and parses its replies. The menu call takes a language code, 1 giving English titles
 * and 2 Malay ones. The inbox call takes the session cookie as its first argument and answers only
 * to the cookie that signIn obtained.
 */
package malaysia.gov.my.gosgstag.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import malaysia.gov.my.gosgstag.APIDataResponse.MenuResponse;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.TestPortal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ApiClientFactoryTest {

    @Test
    public void drawerMenuComesBackThroughTheAppsClient() throws Exception {
        TestPortal.connect();
        assertEquals(TestPortal.server().baseUrl(), GlobalClass.getBaseUrl());
        Response<MenuResponse> reply = GlobalClass.apiService.getMenu(1).execute();
        assertTrue(reply.isSuccessful());
        assertEquals("SUCCESS", reply.body().getStatusCode());
        assertEquals("Services", reply.body().getCorePortalMenuList().get(0).getTitle());
        assertEquals("Perkhidmatan", GlobalClass.apiService.getMenu(2).execute().body().getCorePortalMenuList().get(0).getTitle());
    }

    @Test
    public void protectedCallsAnswerOnlyToTheIssuedSession() throws Exception {
        GlobalClass app = TestPortal.connect();
        // Called before signing in, a made-up cookie gets status 401 rather than an empty count.
        assertEquals(401, GlobalClass.apiService.getUnreadInbox("_shibsession_portal=forged", 1).execute().code());
        String cookie = TestPortal.signIn(app);
        // signIn stores the cookie it obtained on the application, which is the one the inbox call
        // below sends.
        assertEquals(cookie, app.getSessionCookie());
        // the inbox tests read messages on the same stand-in, so the count is the stand-in's of the moment
        int unread = portal.PortalServer.filter(TestPortal.server().list("inbox"), m -> !m.get("read").getAsBoolean()).size();
        assertEquals(unread, GlobalClass.apiService.getUnreadInbox(app.getSessionCookie(), 1).execute().body().getObject());
    }
}
