/*
 * Fills the letter spinner on the agency search screen from a letters reply. Each list entry holds
 * two parts joined by '#'. With restoreSelection set, it tries to reselect the earlier entry;
 * otherwise it clears the stored letter and agency name.
 */
package malaysia.gov.my.gosgstag;

import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.AllLettersResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AllLettersCallback implements Callback<AllLettersResponse> {
    AllLettersCallback(AgencyOnlineSearch search, boolean restoreSelection){
        this.search = search;
        this.restoreSelection = restoreSelection;
    }

    @Override
    public void onResponse(Call<AllLettersResponse> call, Response<AllLettersResponse> response) {
        String key;
        int position = -1;

        if (response.isSuccessful()) {
            // LETTER#LETTER
            search.letterList.clear();
            // The first entry is the hint text followed by '#' with nothing after it, so its
            // right-hand part is empty.
            search.letterList.add(search.getResources().getString(R.string.letter_spin_hint) + "#");
            // Each letter from the reply is stored as 'letter#letter', so B becomes 'B#B'.
            for (String letter : response.body().getLetters())
                search.letterList.add(letter + "#" + letter);

            search.adapter = search.new SplitItemAdapter (search,
                    android.R.layout.simple_spinner_item, search.letterList);
            search.adapter.setDropDownViewResource(R.layout.spinner_item2);
            search.letterSpinner.setAdapter(search.adapter);
            // Position 0, the hint, is selected first, so the spinner keeps showing the hint when
            // no earlier entry matches.
            search.letterSpinner.setSelection(0);

            if(restoreSelection){
                // The key is built from agencyName and letter. With both set to B, it is 'B#B' and
                // matches the entry for B.
                key = search.agencyName + "#" + search.letter;
                position = -1;
                for(String testItem: search.letterList){
                    if (testItem.equals(key)){
                        position = search.letterList.indexOf(testItem);
                        break;
                    }
                }
                if ( position >= 0)
                    search.letterSpinner.setSelection(position);
            }else{
                // Without restoring, the stored filter values are reset to empty.
                search.letter = "";
                search.agencyName = "";
            }
        } else {
            // An error only shows a toast; the letter list is left as it was, because it is
            // cleared only on success.
            try {
                Toast.makeText(search, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            } catch (Exception ex) {}
        }
    }

    @Override
    public void onFailure(Call<AllLettersResponse> call, Throwable t) {
        try {
            Toast.makeText(search, t.getMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {}
    }

    final AgencyOnlineSearch search;
    final boolean restoreSelection;
}
