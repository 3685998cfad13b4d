/*
 * Click handler that prints the given WebView's content through the print service of the inbox
 * screen's base context. The job is named after the app followed by the inbox title, and nothing
 * is printed if the service is unavailable.
 */
package malaysia.gov.my.gosgstag;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;

class PrintClickListener implements View.OnClickListener {
    final InboxActivity activity;
    final WebView webView;

    PrintClickListener(InboxActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onClick(View view)
    {
        PrintManager printManager = (PrintManager) activity.baseContext.getSystemService(Context.PRINT_SERVICE);
        // The print adapter's document is titled with the inbox string.
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(activity.getResources().getString(R.string.user_inbox));
        if (printManager != null) {
            // An empty builder sets no attributes, so the job carries none of its own.
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            printManager.print(activity.getResources().getString(R.string.app_name) + activity.getResources().getString(R.string.user_inbox), printAdapter, builder.build());
        }
    }
}
