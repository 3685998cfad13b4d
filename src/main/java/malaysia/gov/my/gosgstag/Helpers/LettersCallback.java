/*
 * Fills the advanced agency dialog's letter spinner. A hint entry comes first, then one entry per
 * letter returned by the server, written as "letter#letter" so the parts before and after the '#'
 * match. The hint has nothing after its '#' and is selected by default. Unsuccessful responses and
 * network failures are toasted.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.widget.Toast;

import malaysia.gov.my.gosgstag.APIDataResponse.AllLettersResponse;
import malaysia.gov.my.gosgstag.R;

class LettersCallback implements retrofit2.Callback<AllLettersResponse> {

    final AdvanceAgencyDialog agencyDialog;

    LettersCallback(AdvanceAgencyDialog agencyDialog){
        this.agencyDialog = agencyDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<AllLettersResponse> call, retrofit2.Response<AllLettersResponse> response) {
        if(response.isSuccessful()){
            agencyDialog.letters.clear();
            // Position 0 is always this hint, which setSelection(0) below picks.
            agencyDialog.letters.add(agencyDialog.activity.getResources().getString(R.string.letter_spin_hint)+"#");
            for(String letter : response.body().getLetters()){
                // For a letter "A" this adds "A#A".
                agencyDialog.letters.add(""+letter + "#"+ letter);
            }
            agencyDialog.letterAdapter = agencyDialog.new CodeSpinnerAdapter(agencyDialog.activity, android.R.layout.simple_spinner_item, agencyDialog.letters);
            agencyDialog.letterAdapter.setDropDownViewResource(R.layout.spinner_item2);
            agencyDialog.letterSpinner.setAdapter(agencyDialog.letterAdapter);
            agencyDialog.letterSpinner.setSelection(0);
        }else {
            try {
                Toast.makeText(agencyDialog.activity, "Error code: " + response.code(), Toast.LENGTH_LONG).show();
            }catch(Exception r){
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<AllLettersResponse> call, Throwable t) {
        try {
            // Network failures show the throwable's message; errors while toasting are ignored.
            Toast.makeText(agencyDialog.activity, t.getMessage(), Toast.LENGTH_LONG).show();
        }catch(Exception e){
        }
    }
}
