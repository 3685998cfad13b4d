/*
 * Handles a content category response for a ContentFragment. The first result decides whether the
 * side list shows subcategories with their contents, the contents alone, or nothing. The main area
 * is then filled from the result's content or, when there is none, from the category itself. The
 * loading indicator is hidden once handling ends, and errors and failures are shown as long
 * toasts.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SubCategoryItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ScrollingContentCallback implements Callback<ServiceResponse> {
    final ScrollingContentActivity.ContentFragment activity;
    final AVLoadingIndicatorView loadingIndicator;

    ScrollingContentCallback(ScrollingContentActivity.ContentFragment activity, AVLoadingIndicatorView loadingIndicator) {
        this.activity = activity;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            // A success with no category resource or no results returns early, after hiding the
            // loading indicator.
            if (response.body().getContentCategoryResource() == null
                    || response.body().getContentCategoryResource().getResults().isEmpty()) {
                loadingIndicator.hide();
                return;
            }

            // Only the first result is used.
            ContentCategoryResourceItem content = response.body().getContentCategoryResource().getResults().get(0);

            boolean showRightContent = false;
            // showRightContent becomes true when the first content item has a non-empty tab. A
            // null content list (NullPointerException) or an empty one (IndexOutOfBoundsException)
            // throws, the exception is swallowed, and the flag stays false.
            try {
                if(content.getContentList().get(0).getTab() != null && !content.getContentList().get(0).getTab().equals(""))
                    showRightContent = true;
            } catch (Exception ex) {}

            // When the first content item has a tab, the side column is hidden instead of filled.
            if(!showRightContent) {
                /*check for subcategories*/
                if (content.getSubCategoryList() != null && content.getSubCategoryList().size() > 0) {
                    ArrayList<SubCategoryItem> subCategories = new ArrayList<SubCategoryItem>();
                    // Subcategories come first. Each content item is then appended as a
                    // SubCategoryItem of type "CONT" with its title and code, so both kinds appear
                    // in one list.
                    subCategories.addAll(content.getSubCategoryList());
                    if (content.getContentList() != null)
                    for(ContentItem subLevel2 : content.getContentList()) {
                        SubCategoryItem subCategory = new SubCategoryItem();
                        subCategory.setCategoryName(subLevel2.getContentTitle());
                        // When the fragment argument TAB_LIFEEVENT equals "true", the description
                        // is blanked and feedback is shown. Any other value keeps the description
                        // and hides feedback.
                        if(activity.getArguments().getString("TAB_LIFEEVENT").equals("true")) {
                            subCategory.setCategoryDescription("");
                            subCategory.setShowFeedback(true);
                        } else {
                            subCategory.setCategoryDescription(subLevel2.getContentDescription());
                            subCategory.setShowFeedback(false);
                        }
                        subCategory.setCategoryCode(subLevel2.getContentCode());
                        subCategory.setMyType("CONT");
                        subCategories.add(subCategory);
                    }
                    activity.showSubCategories(subCategories);
                } else if(content.getContentList() != null && content.getContentList().size() > 0){
                    // With no subcategories but some contents, the contents go straight to the
                    // list.
                    activity.showContentList(content.getContentList());
                }else{
                    activity.columnList.setVisibility(View.GONE);
                }
            } else
                activity.columnList.setVisibility(View.GONE);

            // With content, setupContent gets its title, description, text, URL and code, and the
            // agency's applications are kept on the fragment. Without content, the category's
            // name, description and code are used, with empty text and URL.
            if(content.getContent() != null) {
                String orgImage = "";
                try {
                    // orgImage stays empty when there is no image or reading its media file
                    // throws.
                    orgImage = content.getImage().getMediaFile();
                }catch (Exception ex) {}
                activity.agencyItems = content.getContent().getAgency().getAgencyApplications();
                activity.setupContent(
                        content.getContent().getContentTitle(),
                        content.getContent().getContentDescription(),
                        content.getContent().getContentText(),
                        orgImage,
                        content.getContent().getContentUrl(),
                        content.getContent().getContentCode());
            }
            else{
                String orgImage = "";
                try {
                    orgImage = content.getImage().getMediaFile();
                }catch (Exception ex) {}
                activity.setupContent(
                        content.getCategoryName(),
                        content.getCategoryDescription(),
                        "",
                        orgImage,
                        "",
                        content.getCategoryCode());
            }

            // The indicator is hidden once the content is set up.
            loadingIndicator.hide();
        } else {
            // HTTP errors and an HTTP success with a status other than SUCCESS both land here; the
            // latter shows "Error code: 200".
            loadingIndicator.hide();
            try {
                Toast.makeText(ScrollingContentActivity.appContext, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception ex) {}
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        // Network or conversion failure: the indicator is hidden and the throwable's message is
        // shown.
        loadingIndicator.hide();
        try {
            Toast.makeText(ScrollingContentActivity.appContext, t.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {}
    }
}
