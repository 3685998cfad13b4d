/*
 * Handles a tap on a sub-category row in one of two ways. Code "0" opens a feedback upload dialog
 * inside the current NewFeedbackActivity. Any other code starts a new NewFeedbackActivity with the
 * category passed as JSON.
 */
package malaysia.gov.my.gosgstag.Adapters;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SubCategoryItem;
import malaysia.gov.my.gosgstag.Helpers.FeedbackDialog;
import malaysia.gov.my.gosgstag.NewFeedbackActivity;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final SubCategoryItem item;

    CategoryClickListener(CategoryAdapter adapter, SubCategoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the adapter's activity to be a NewFeedbackActivity. The description
        // loses its h4 markup first: the greedy pattern does not cross line breaks, so on one line
        // it cuts from the first "<h4" to the last "</h4>".
        if (item.getCategoryCode().equals("0")) {
            ((NewFeedbackActivity) adapter.activity).setUploadDialog(new FeedbackDialog(adapter.activity, adapter.context, item.getCategoryDescription().replaceAll("<h4.+<\\/h4>", "")));
            ((NewFeedbackActivity) adapter.activity).getUploadDialog().show();
        } else {
            // Only the name and description are carried; Gson serializes them as JSON under the
            // "MYINFO" extra, and the receiver must parse that with the same model.
            ContentCategoryResourceItem categoryContent = new ContentCategoryResourceItem(item.getCategoryName());
            categoryContent.setCategoryDescription(item.getCategoryDescription());
            Gson gson = new Gson();
            Intent intent = new Intent(adapter.activity, NewFeedbackActivity.class);
            intent.putExtra("MYINFO", gson.toJson(categoryContent));
            adapter.activity.startActivity(intent);
        }
    }
}
