/*
 * Reacts to a citizenship dropdown choice by reshaping the member form held by the
 * UserTypeCallback's owner fragment. The chosen label and its code are copied into the fragment
 * first, then one of three branches runs. A blank label hides the dependent sections. Code "1"
 * sets up a 12-digit numeric ID field with state, race and religion enabled. Any other code sets
 * up a 10-character text ID field with a country row and those spinners disabled. Validity is
 * tracked by adding or removing view tag strings through addInvalidField and removeInvalidField.
 */
package malaysia.gov.my.gosgstag.forms;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import malaysia.gov.my.gosgstag.R;

/**
 * A spinner listener for the Citizenship Status dropdown
 */
    class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

        /**
         * Reached through owner.owner, which holds every view and field this listener touches.
         */
        private final UserTypeCallback owner;
        SpinnerSelectionListener(UserTypeCallback owner) {
            this.owner = owner;
        }
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // pendingSelection holds the display label, which is what the blank test below checks.
            owner.owner.pendingSelection = owner.owner.citizenshipAdapter.getItem(i);
            // The code comes from the adapter's extra value at the same position as the label.
            owner.owner.citizenshipCode = owner.owner.citizenshipAdapter.extraAt(i);
            // A blank choice hides every dependent section and marks the citizenship field as
            // invalid.
            if(owner.owner.pendingSelection.equals("")) {
                // The code is forced to empty here even if the adapter held one for the blank row.
                owner.owner.citizenshipCode = "";
                owner.owner.deathStatusLayout.setVisibility(View.GONE);
                owner.owner.stateCertificateLayout.setVisibility(View.GONE);
                owner.owner.countryLayout.setVisibility(View.GONE);
                owner.owner.idLayout.setVisibility(View.GONE);
                owner.owner.okuLayout.setVisibility(View.GONE);
                owner.owner.addInvalidField(owner.owner.citizenshipSpinner.getTag().toString());
            } else if(owner.owner.citizenshipCode.equals("1")) {
                // Death status and OKU sections are only made visible when a member is being
                // edited; otherwise their visibility is left as it was.
                if(AddFamilyMemberFragment.existingMember != null) {
                    owner.owner.deathStatusLayout.setVisibility(View.VISIBLE);
                    owner.owner.okuLayout.setVisibility(View.VISIBLE);
                }
                owner.owner.stateCertificateLayout.setVisibility(View.VISIBLE);
                owner.owner.countryLayout.setVisibility(View.GONE);
                owner.owner.idLayout.setVisibility(View.VISIBLE);
                owner.owner.countryRow.setVisibility(View.GONE);
                owner.owner.missingCountryText.setVisibility(View.GONE);
                owner.owner.idLabel.setText(owner.owner.getResources().getString(R.string.profile_id_num));
                // The ID field accepts at most 12 characters and opens a numeric keyboard.
                owner.owner.idEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                owner.owner.idEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                // With no existing member loaded, switching citizenship clears the ID, resets its
                // styling, marks it invalid and hides its missing-ID text; otherwise the ID text
                // is left unchanged.
                if(!AddFamilyMemberFragment.hasExistingMember) {
                    owner.owner.idEditText.setText("");
                    owner.owner.idLabel.setTextColor(owner.owner.getActivity().getResources().getColor(R.color.Black));
                    owner.owner.idEditText.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
                    owner.owner.addInvalidField(owner.owner.idEditText.getTag().toString());
                    owner.owner.missingIdText.setTextColor(owner.owner.getActivity().getResources().getColor(R.color.SeaRed));
                    owner.owner.missingIdText.setVisibility(View.GONE);

                }
                owner.owner.stateContainer.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
                owner.owner.stateSpinner.setEnabled(true);
                owner.owner.certificateLayout.setVisibility(View.VISIBLE);
                owner.owner.raceContainer.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
                owner.owner.raceSpinner.setEnabled(true);
                owner.owner.religionRow.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
                owner.owner.religionSpinner.setEnabled(true);
                // This branch marks both country and citizenship as valid. The other non-blank
                // branch marks only citizenship.
                owner.owner.removeInvalidField(owner.owner.countrySpinner.getTag().toString());
                owner.owner.removeInvalidField(owner.owner.citizenshipSpinner.getTag().toString());
            } else {
                // Any non-blank code other than "1" takes this branch.
                owner.owner.deathStatusLayout.setVisibility(View.GONE);
                owner.owner.stateCertificateLayout.setVisibility(View.VISIBLE);
                owner.owner.okuLayout.setVisibility(View.GONE);
                owner.owner.countryLayout.setVisibility(View.VISIBLE);
                owner.owner.idLayout.setVisibility(View.VISIBLE);
                owner.owner.countryRow.setVisibility(View.VISIBLE);
                owner.owner.missingCountryText.setVisibility(View.GONE);
                owner.owner.idLabel.setText(owner.owner.getResources().getString(R.string.profile_passport));
                // Here the same field takes up to 10 characters of free text.
                owner.owner.idEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                owner.owner.idEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                if(!AddFamilyMemberFragment.hasExistingMember) {
                    owner.owner.idEditText.setText("");
                    owner.owner.idLabel.setTextColor(owner.owner.getActivity().getResources().getColor(R.color.Black));
                    owner.owner.idEditText.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder3));
                    owner.owner.addInvalidField(owner.owner.idEditText.getTag().toString());
                    owner.owner.missingIdText.setTextColor(owner.owner.getActivity().getResources().getColor(R.color.SeaRed));
                    owner.owner.missingIdText.setVisibility(View.GONE);
                }
                // The _inac border drawable goes with the disabled state, race and religion
                // spinners.
                owner.owner.stateContainer.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder3_inac));
                owner.owner.stateSpinner.setEnabled(false);
                owner.owner.certificateLayout.setVisibility(View.GONE);
                owner.owner.raceContainer.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder3_inac));
                owner.owner.raceSpinner.setEnabled(false);
                owner.owner.religionRow.setBackground(owner.owner.getResources().getDrawable(R.drawable.roundedview_boarder3_inac));
                owner.owner.religionSpinner.setEnabled(false);
                // The country is marked invalid only while selectedCountryName is empty.
                if(owner.owner.selectedCountryName.equals("")) {
                    owner.owner.addInvalidField(owner.owner.countrySpinner.getTag().toString());
                }
                owner.owner.removeInvalidField(owner.owner.citizenshipSpinner.getTag().toString());
            }
            // Recolours the closed spinner's displayed text; if no child view exists yet, the
            // resulting exception is ignored.
            try {
                ((TextView)adapterView.getChildAt(0)).setTextColor(Color.BLACK);
            }
            catch(Exception e) {
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            // Clearing both values changes no layout visibility and no invalid-field entry.
            owner.owner.pendingSelection = "";
            owner.owner.citizenshipCode = "";
        }

    }
