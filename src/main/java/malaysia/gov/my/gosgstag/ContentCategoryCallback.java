/*
 * Handles the publication content response for a ContentFragment. It takes the first result and
 * decides whether the right-hand list shows subcategories, agencies or tab-filtered contents, then
 * fills the fragment's main content. The tabSpec passed in picks which content tab to show, and
 * the loading indicator is hidden when handling ends. Errors and network failures are shown as
 * long toasts on ScrollingContentActivity.appContext.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponsePub;
import malaysia.gov.my.gosgstag.APIDataResponse.models.Agency;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItemPub;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentItemPub;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SubCategoryItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ContentCategoryCallback implements Callback<ServiceResponsePub> {
    final ScrollingContentActivity.ContentFragment activity;
    /**
     * Expected as two parts joined by "###"; the second part names the content tab to display.
     */
    final String tabSpec;
    final AVLoadingIndicatorView loadingIndicator;

    ContentCategoryCallback(ScrollingContentActivity.ContentFragment activity, String tabSpec, AVLoadingIndicatorView loadingIndicator) {
        this.activity = activity;
        this.tabSpec = tabSpec;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public void onResponse(Call<ServiceResponsePub> call, Response<ServiceResponsePub> response) {
        if(response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
            // A success with no category resource or no results hides the loading indicator and
            // returns early.
            if (response.body().getContentCategoryResource() == null
                    || response.body().getContentCategoryResource().getResults().isEmpty()) {
                loadingIndicator.hide();
                return;
            }

            ArrayList<ContentCategoryResourceItemPub> results = response.body().getContentCategoryResource().getResults();

            // Only the first result is used; any further results are ignored.
            ContentCategoryResourceItemPub content = results.get(0);
            boolean showRightContent = false;
            // Category code "5" shows the result's subcategory list. If reading the code throws,
            // for instance when it is null, the exception is swallowed and showRightContent stays
            // false, so the agency and content checks below run.
            try {
                if(content.getCategoryCode().equals("5")) {
                    activity.showSubCategories(content.getSubCategoryList());
                    showRightContent = true;
                }
            } catch (Exception ex) {}

            if(!showRightContent) {
                /*check for agencies*/
                if (content.getAgencyList() != null && content.getAgencyList().size() > 0) {
                    // Each agency is wrapped as a SubCategoryItem with its name as the category
                    // name, its publication URL as the category code and type "AGENCY", so it can
                    // go through showSubCategories.
                    ArrayList<SubCategoryItem> subCategories = new ArrayList<SubCategoryItem>();
                    for (Agency agency : content.getAgencyList()) {
                        SubCategoryItem subCategory = new SubCategoryItem();
                        subCategory.setCategoryName(agency.getAgencyName());
                        subCategory.setCategoryCode(agency.getAgencyPublicationUrl());
                        subCategory.setMyType("AGENCY");
                        subCategories.add(subCategory);
                    }
                    activity.showSubCategories(subCategories);
                } else if (content.getContentList() != null && content.getContentList().size() > 0){
                    // Example: tabSpec "A###B" splits into ["A", "B"], and the first content item
                    // whose tab equals "B" has its contents shown. "A###" splits to ["A"] because
                    // trailing empty strings are dropped, so nothing is shown. If no tab matches,
                    // the list is left unchanged.
                    String[] allTabValues = tabSpec.split("###");
                    if(allTabValues.length == 2) {
                        for(ContentItemPub contentItem : content.getContentList()) {
                            if(contentItem.getTab().equals(allTabValues[1])) {
                                activity.showContentList(contentItem.getContents());
                                break;
                            }
                        }
                    }
                }else{
                    // The result has no subcategories, agencies or contents, so the right-hand
                    // column is hidden.
                    activity.columnList.setVisibility(View.GONE);
                }
            }

            if(content.getContent() != null) {
                // orgImage stays empty when the result has no image or reading its media file
                // throws.
                String orgImage = "";
                try {
                    orgImage = content.getImage().getMediaFile();
                }catch (Exception ex) {}
                // The content's agency applications are kept on the fragment together with the
                // content set up next.
                activity.agencyItems = content.getContent().getAgency().getAgencyApplications();
                activity.setupContent(
                        content.getContent().getContentTitle(),
                        content.getContent().getContentDescription(),
                        content.getContent().getContentText(),
                        orgImage,
                        content.getContent().getContentUrl(),
                        content.getContent().getContentCode());
            }

            // The indicator is hidden here on the success path, and also on the early return and
            // on errors.
            loadingIndicator.hide();
        } else {
            // Reached both for HTTP errors and for an HTTP success whose status is not SUCCESS.
            // The latter still shows the HTTP code, e.g. "Error code: 200". A failure to show the
            // toast is swallowed.
            loadingIndicator.hide();
            try {
                Toast.makeText(ScrollingContentActivity.appContext, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception ex) {}
        }
    }

    @Override
    public void onFailure(Call<ServiceResponsePub> call, Throwable t) {
        // Network or conversion failure: the indicator is hidden and the throwable's message is
        // shown.
        loadingIndicator.hide();
        try {
            Toast.makeText(ScrollingContentActivity.appContext, t.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {}
    }
}
