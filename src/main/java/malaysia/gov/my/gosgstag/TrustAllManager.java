package malaysia.gov.my.gosgstag;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that accepts every certificate chain, for GlobalClass.getTrustAllSocketFactory.
 * It checks nothing, so connections made with it are not protected against interception.
 */
class TrustAllManager implements X509TrustManager {
    final GlobalClass application;

    TrustAllManager(GlobalClass application) {
        this.application = application;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
        // every client chain is accepted
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
        // every server chain is accepted
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
