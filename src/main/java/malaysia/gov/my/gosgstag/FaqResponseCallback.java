/*
 * Handles the FAQ request result for FAQActivity. On an HTTP success whose body status is SUCCESS,
 * each FAQ item becomes a numbered question section holding one answer item. These sections feed a
 * new HtmlSectionListAdapter, which is stored in faqHelper and attached to the list. Any other
 * response shows a toast with the HTTP code, and a transport failure shows a toast with the error
 * message.
 */
package malaysia.gov.my.gosgstag;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.FAQResponse;
import malaysia.gov.my.gosgstag.APIDataResponse.models.FaqListItem;
import malaysia.gov.my.gosgstag.Helpers.HtmlSectionListAdapter;

class FaqResponseCallback implements retrofit2.Callback<FAQResponse>
{

    final FAQActivity activity;

    FaqResponseCallback(FAQActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<FAQResponse> call, retrofit2.Response<FAQResponse> response)
    {

        // Hidden before the branch, so the loader goes away for both success and error responses.
        activity.loadingIndicator.setVisibility(View.GONE);

        if(response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS"))
        {
            ArrayList<HtmlSectionListAdapter.NumberedSection> expandableListTitle = new ArrayList<HtmlSectionListAdapter.NumberedSection>();
            HashMap<HtmlSectionListAdapter.NumberedSection, List<HtmlSectionListAdapter.HtmlItem>> expandableListDetail = new HashMap<HtmlSectionListAdapter.NumberedSection, List<HtmlSectionListAdapter.HtmlItem>>();

            // Serial numbers start at 1 and follow the server's order, so the third FAQ in the
            // response is shown as number 3.
            int serial = 1;

            for (FaqListItem item: response.body().getFaqList())
            {

                expandableListTitle.add(new HtmlSectionListAdapter.NumberedSection(item.getFaqQuestion(), serial));

                ArrayList<HtmlSectionListAdapter.HtmlItem> subItems = new ArrayList<HtmlSectionListAdapter.HtmlItem>();
                subItems.add(new HtmlSectionListAdapter.HtmlItem(item.getFaqAnswer()));

                // Keys the answer list by the section just appended, so each question owns exactly
                // one answer entry.
                expandableListDetail.put(expandableListTitle.get(expandableListTitle.size() - 1), subItems);
                serial++;
            }

            // faqHelper is replaced on each successful load; FaqGroupClickListener updates
            // whichever adapter is stored here.
            activity.faqHelper = new HtmlSectionListAdapter(activity, expandableListTitle, expandableListDetail);

            activity.faqList.setAdapter(activity.faqHelper);

            activity.faqList.setVisibility(View.VISIBLE);


        }
        else
        {

            try
            {
                // Any exception while showing the toast is swallowed.
                Toast.makeText(activity, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            }
            catch (Exception e2)
            {

            }
        }

    }

    @Override
    public void onFailure(retrofit2.Call<FAQResponse> call, Throwable t)
    {
        // Hiding the loader and showing the toast share one try, so an exception in either is
        // swallowed.
        try
        {
            activity.loadingIndicator.setVisibility(View.GONE);
            Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
        }
        catch (Exception e)
        {

        }

    }

}
