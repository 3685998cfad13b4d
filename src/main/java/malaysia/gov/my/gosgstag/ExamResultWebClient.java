package malaysia.gov.my.gosgstag;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ExamResultWebClient extends WebViewClient {
    final ExamResultActivity owner;

    ExamResultWebClient(ExamResultActivity owner) {
        super();
        this.owner = owner;
    }

    // Continues the print flow once the page has finished loading
    public void onPageFinished(WebView view, String url) {
        // loading true prints the result; otherwise the slip is printed.
        if (owner.loading)
            owner.printResult();
        else
            owner.printSlip();
    }
}
