/*
 * Applies the advanced search dialog's choices to the search activity when its confirm button is
 * clicked, then closes the dialog. The dialog's mode picks what is read. Mode 0 reads checked
 * items from adapter groups 0, 1 and 2 as publish months, topics and subtopics. Mode 1 reads
 * groups 0 and 1 as ministries and agencies. Any other mode reads the radio buttons into a site
 * filter. Every path that acts calls applyFilters(false) after its setters and then dismisses the
 * dialog.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;

import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.PubDateItem;
import malaysia.gov.my.gosgstag.APIDataResponse.models.SearchAPI.RangesItem;
import malaysia.gov.my.gosgstag.SearchTabsActivity;

class SearchConfirmListener implements View.OnClickListener {
    final AdvancedSearchDialog dialog;

    SearchConfirmListener(AdvancedSearchDialog advancedSearchDialog) {
        this.dialog = advancedSearchDialog;
    }

    @Override
    public void onClick(View view) {
        // With no adapter set the click does nothing at all, and the dialog stays open.
        if (this.dialog.adapter != null) {
            if (this.dialog.mode == 0) {
                // The two panels are tested separately, so if both are visible the keyword search
                // is submitted and the checked filters are also stored.
                if (this.dialog.keywordSettings.getVisibility() == View.VISIBLE) {
                    this.dialog.submitSearch();
                }
                if (this.dialog.resultsList.getVisibility() == View.VISIBLE) {
                    // Each checked title in group 0 must parse with the dialog's displayDateFormat
                    // to become a date range.
                    ArrayList<String> checkedDates = this.dialog.adapter.getCheckedChildren(0);
                    RangesItem rangesItem = new RangesItem();
                    ArrayList<PubDateItem> publishDates = new ArrayList<>();
                    // The list is attached before filling, and entries are added through the
                    // getter; with nothing checked the ranges item carries an empty list.
                    rangesItem.setPublish_date(publishDates);
                    // each checked month becomes a range from its first to its last day
                    for (String listBuff : checkedDates) {
                        try {
                            Calendar calendar = Calendar.getInstance();
                            // A label that fails to parse throws here, and the empty catch drops
                            // just that label while the loop goes on.
                            calendar.setTime(this.dialog.displayDateFormat.parse(listBuff));
                            PubDateItem pubDateItem = new PubDateItem();
                            // Calendar.MONTH counts from zero, hence the +1; the month is not
                            // zero-padded, so a date in February 2024 gives "2024-2-01" here and
                            // "2024-2-29" below via getActualMaximum.
                            pubDateItem.setGte(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + "01");
                            pubDateItem.setLte(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                            // Every range carries the fixed offset +08:00 rather than the device's
                            // time zone.
                            pubDateItem.setTime_zone("+08:00");
                            rangesItem.getPublish_date().add(pubDateItem);
                        } catch (Exception e) {
                        }
                    }
                    // Groups 1 and 2 give plain checked titles, passed on unchanged.
                    ArrayList<String> topics = this.dialog.adapter.getCheckedChildren(1);
                    ArrayList<String> subTopics = this.dialog.adapter.getCheckedChildren(2);
                    ((SearchTabsActivity) this.dialog.activity).setRanges(rangesItem);
                    ((SearchTabsActivity) this.dialog.activity).setTopics(topics);
                    ((SearchTabsActivity) this.dialog.activity).setSubTopics(subTopics);
                }
                ((SearchTabsActivity) this.dialog.activity).applyFilters(false);
                // The return keeps the mode 1 and site filter branches from also running.
                this.dialog.dismiss();
                return;
            }
            if (this.dialog.mode == 1) {
                if (this.dialog.keywordSettings.getVisibility() == View.VISIBLE) {
                    this.dialog.submitSearch();
                }
                if (this.dialog.resultsList.getVisibility() == View.VISIBLE) {
                    // In this mode group 0 holds ministries and group 1 agencies.
                    ArrayList<String> ministries = this.dialog.adapter.getCheckedChildren(0);
                    ArrayList<String> agencies = this.dialog.adapter.getCheckedChildren(1);
                    ((SearchTabsActivity) this.dialog.activity).setMinistries(ministries);
                    ((SearchTabsActivity) this.dialog.activity).setAgencies(agencies);
                }
                ((SearchTabsActivity) this.dialog.activity).applyFilters(false);
                this.dialog.dismiss();
                return;
            }
            // The radio buttons are tested in order and the first checked one wins; with none
            // checked the filter falls back to ".my".
            String site_filter = this.dialog.radioButton1.isChecked() ? "gov.my" : this.dialog.radioButton2.isChecked() ? "edu.my" : this.dialog.radioButton3.isChecked() ? "org.my" : ".my";
            ((SearchTabsActivity) this.dialog.activity).setSiteFilter(site_filter);
            ((SearchTabsActivity) this.dialog.activity).applyFilters(false);
            this.dialog.dismiss();
        }
    }
}
