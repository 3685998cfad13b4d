/*
 * Turns a postcode list reply into the entries of one of two auto-complete inputs on the personal
 * details fragment, chosen by isPrimary when the callback is built. On success it builds a fresh
 * ValueLabelAdapter, stores it on the fragment and attaches it to the matching input. It also
 * installs item-click, dismiss and click listeners that each receive this callback. Error replies
 * and network failures only log or show a toast.
 */
package malaysia.gov.my.gosgstag.forms;

import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.ListModels.PostcodeListItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ListResponses.PostcodeResponse;
import malaysia.gov.my.gosgstag.R;

/**
     * An API response listener for the Postcode List from server used in auto-complete dropdown
     */
    class PostcodeCallback implements retrofit2.Callback<PostcodeResponse> {

        /**
         * True selects postcodeInput and postcodeAdapter; false selects corrPostcodeInput and
         * corrPostcodeAdapter.
         */
        private final boolean isPrimary;
        /**
         * Package visible; the listeners built below receive this callback rather than the
         * fragment itself.
         */
        final PersonalDetailsFragment owner;

        PostcodeCallback(PersonalDetailsFragment owner, boolean isPrimary) {
            this.owner = owner; this.isPrimary = isPrimary;
        }

        @Override
        public void onResponse(retrofit2.Call<PostcodeResponse> call, retrofit2.Response<PostcodeResponse> response) {
            if(response.isSuccessful() && response.body().getStatusCode().equals("SUCCESS")) {
                List<String> objects = new ArrayList<>();
                Log.d("MYCHECK", "getPostcodeList size " + response.body().getPostcodeList().size());
                for(PostcodeListItem item: response.body().getPostcodeList()) {
                    // Each entry is a leading space, the postcode, '#', then the postcode ID;
                    // postcode 50000 with ID 12 becomes " 50000#12". An empty list gives an
                    // adapter with no entries.
                    String joined = " " + item.getPostCode() + "#" + item.getPostcodeId();
                    objects.add(joined);
                }
                if(isPrimary) {
                    // Every successful reply replaces the previous adapter and listeners on this
                    // input.
                    owner.postcodeAdapter = owner.new ValueLabelAdapter(owner.getContext(), R.layout.spinner_item2, objects);
                    owner.postcodeInput.setAdapter(owner.postcodeAdapter);
                    // A threshold of 1 makes suggestions appear after a single typed character.
                    owner.postcodeInput.setThreshold(1);
                    Log.d("MYCHECK", "postcode_adapt size " + owner.postcodeAdapter.getCount());
                    owner.postcodeInput.setOnItemClickListener(new AreaItemClickListener(PostcodeCallback.this));
                    owner.postcodeInput.setOnDismissListener(new AreaDismissListener(PostcodeCallback.this));
                    owner.postcodeInput.setOnClickListener(new AreaClearClickListener(PostcodeCallback.this));
                }
                else {
                    owner.corrPostcodeAdapter = owner.new ValueLabelAdapter(owner.getContext(), R.layout.spinner_item2, objects);
                    owner.corrPostcodeInput.setAdapter(owner.corrPostcodeAdapter);
                    owner.corrPostcodeInput.setThreshold(1);
                    Log.d("MYCHECK", "postcode_adapt size " + owner.corrPostcodeAdapter.getCount());
                    // This input gets the Topic listener classes, whereas the primary input gets
                    // the Area ones.
                    owner.corrPostcodeInput.setOnItemClickListener(new TopicItemClickListener(PostcodeCallback.this));
                    owner.corrPostcodeInput.setOnDismissListener(new TopicDismissListener(PostcodeCallback.this));
                    owner.corrPostcodeInput.setOnClickListener(new TopicClearClickListener(PostcodeCallback.this));
                }
            }
            else {
                try {
                    Toast.makeText(owner.getContext(), "Error code: " + response.code(), Toast.LENGTH_LONG).show();
                }
                catch (Exception e) {
                }
            }
        }

        @Override
        public void onFailure(retrofit2.Call<PostcodeResponse> call, Throwable t) {
            Log.d("MYCHECK", "getPostcodeList failed", t);
            try {
                Toast.makeText(owner.getContext(), "Error: " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
            catch (Exception e) {
            }
        }

    }
