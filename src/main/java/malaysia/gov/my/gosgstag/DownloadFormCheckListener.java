/*
 * When the download-form box is ticked, it sets the shared filter on AgencyOnlineSearch to "true",
 * unticks the service box and resets paging. It then reloads agencies for the current search mode.
 * Unticking reloads results only when the filter is not already "false".
 */
package malaysia.gov.my.gosgstag;

import android.widget.CompoundButton;

class DownloadFormCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final AgencyOnlineSearch search;


    DownloadFormCheckListener(AgencyOnlineSearch search2)
    {
        search = search2;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        if (isChecked)
        {
            search.filter = "true";
            search.serviceCheckBox.setChecked(false);
            // Restarts from page 1 and clears both loading flags before the new requests are made.
            search.currentPage = 1;
            search.loadingPage = false;
            search.loadingLetters = false;
            // SHOWALL and KEYWORD modes reload through searchAgencies with the current search
            // text, and any other mode reloads the plain agency list.
            if (search.searchMode.equals("SHOWALL") || search.searchMode.equals("KEYWORD"))
                search.searchAgencies(search.searchEditText.getText().toString(), search.progressView, true);
            else
                search.loadAgencies(search.progressView, true);


            // The letter list is reloaded in every mode except KEYWORD.
            if (!search.searchMode.equals("KEYWORD"))
                search.loadLetters(true);
        }

        else
        {
            if (!search.filter.equals("false"))
                search.reloadResults(false);
        }


    }
}
