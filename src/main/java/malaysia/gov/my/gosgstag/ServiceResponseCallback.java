/*
 * Handles a content-resource reply for a ContentFragment by opening ScrollingContentActivity with
 * the first result. On success that result is serialized with Gson and passed along with the
 * stored type and flags, plus ISPUB and MERGECONT. Any other outcome only shows a toast. Both the
 * launch and the toasts go through the static ScrollingContentActivity.appContext, not the host.
 */
package malaysia.gov.my.gosgstag;

import android.content.Intent;
import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceResponsePub;
import malaysia.gov.my.gosgstag.APIDataResponse.models.ContentCategoryResourceItemPub;

class ServiceResponseCallback implements retrofit2.Callback<ServiceResponsePub> {
    final ScrollingContentActivity.ContentFragment host;
    /**
     * Copied unchanged into the launched intent as MYTYPE, LIFEEVENT and LEAVECHILD.
     */
    final String type; final boolean lifeEvent;final boolean leaveChild;
    ServiceResponseCallback(ScrollingContentActivity.ContentFragment host,String type, boolean lifeEvent,boolean leaveChild){this.host = host; this.type= type; this.lifeEvent= lifeEvent;this.leaveChild=leaveChild;}
    @Override
    public void onResponse(retrofit2.Call<ServiceResponsePub> call, retrofit2.Response<ServiceResponsePub> response) {
        // A SUCCESS status with an empty result list counts as a failure.
        if (response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")
                && !response.body().getContentCategoryResource().getResults().isEmpty()) {

            // At least one result is present here; an empty list takes the else branch.
            ContentCategoryResourceItemPub pub = response.body().getContentCategoryResource().getResults().get(0);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            Intent intent = new Intent(ScrollingContentActivity.appContext, ScrollingContentActivity.class);
            intent.putExtra("MYINFO", gson.toJson(pub));
            intent.putExtra("MYTYPE", type);
            intent.putExtra("LIFEEVENT", lifeEvent);
            intent.putExtra("LEAVECHILD", leaveChild);
            intent.putExtra("ISPUB",true);
            // MERGECONT is true only when the result has a non-empty content list; null or empty
            // gives false.
            if (pub.getContentList() != null && pub.getContentList().size() >0){
                intent.putExtra("MERGECONT",true);
            }else {
                intent.putExtra("MERGECONT",false);
            }
            ScrollingContentActivity.appContext.startActivity(intent);

        }else {


            try{
                // Failures show code() as the error code; toast errors are ignored.
                Toast.makeText(ScrollingContentActivity.appContext,"Error code: "+response.code(),Toast.LENGTH_LONG).show();}catch(Exception ex){}

        }
    }
    @Override
    public void onFailure(retrofit2.Call<ServiceResponsePub> call, Throwable t) {
        // Network failures show the throwable's message instead of a code.
        try{Toast.makeText(ScrollingContentActivity.appContext, t.getMessage(), Toast.LENGTH_LONG).show();}catch(Exception ex){}
    }
}
