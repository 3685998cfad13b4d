/*
 * Builds a family-member payload from the AddFamilyMemberFragment form and sends it through
 * fragmentHelper. It adds a new member when the static existingMember is null, and otherwise
 * updates that object in place. Both paths fill the same fields in the same order. Citizenship
 * code "1" takes a formatted identification number, birth state, birth certificate, race and
 * religion, while any other code takes a passport number and birth country. The shared fields come
 * next, and then empty Race and Religion objects are put in for any still unset, so neither is
 * sent as null.
 */
package malaysia.gov.my.gosgstag.forms;

import android.view.View;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.FamilyRelation;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.FamilyProfile.AddMemberPayload;
import malaysia.gov.my.gosgstag.R;

class SaveMemberClickListener implements View.OnClickListener {

    // members
    final AddFamilyMemberFragment owner;

    SaveMemberClickListener(AddFamilyMemberFragment author)
    {
        owner = author;
    }

    @Override
    public void onClick(View v) {

        // add
        if (AddFamilyMemberFragment.existingMember == null) {

            AddMemberPayload payload = new AddMemberPayload();

            // Citizenship code "1" selects the identification-number branch. The passport number
            // is sent as an empty string rather than left out.
            if (owner.citizenshipCode.equals("1")) {

                payload.setIdentificationNo(owner.formatIdNumber(owner.idEditText.getText().toString()));
                payload.setPassportNo("");

                // Birth state, race and religion are set only when a code was picked. An empty
                // selection leaves the field null until the defaults at the end of this branch.
                if (owner.selectedStateId.length() > 0)
                    payload.setBirthState(new AddMemberPayload.BirthState(owner.selectedStateId));

                payload.setBirthCertificate(owner.certificateEditText.getText().toString());

                if (owner.selectedRaceCode.length() > 0)
                    payload.setRace(new AddMemberPayload.Race(owner.selectedRaceCode));

                if (owner.selectedReligionCode.length() > 0)
                    payload.setReligion(new AddMemberPayload.Religion(owner.selectedReligionCode));

            } else {

                // Any other code is treated as passport-based. The same idEditText text is sent
                // raw as the passport number, without formatIdNumber, and the identification
                // number is emptied.
                payload.setIdentificationNo("");
                payload.setPassportNo(owner.idEditText.getText().toString());

                // Unlike birth state, the birth country is set without checking whether a country
                // was chosen.
                payload.setBirthCountry(new AddMemberPayload.Country(owner.selectedCountryId));
            }

            payload.setFullName(owner.nameEditText.getText().toString());
            payload.setDateOfBirth(owner.dateOfBirthMillis);
            payload.setGender(new AddMemberPayload.Gender(owner.selectedGenderCode));
            payload.setEmail(owner.emailEditText.getText().toString());

            // The dial code and number are joined with "*", so dial code "60" and number
            // "123456789" give "60*123456789". CountryCallback splits stored numbers on the same
            // character.
            payload.setMobilePhoneNo(owner.selectedDialCode + "*" + owner.mobileEditText.getText().toString());
            payload.setFamilyRelationship(new AddMemberPayload.FamilyRel(owner.selectedRelationCode));

            // Active is true only when selectedStatusName equals the active-status string.
            payload.setActive(owner.selectedStatusName.equals(owner.getResources().getString(R.string.profile_status_act)));
            payload.setFamilyMembersStatusJustification(owner.reasonEditText.getText().toString());
            payload.setUserType(new AddMemberPayload.UserType(owner.citizenshipCode));

            // Only a race or religion that is still null is filled. A non-citizen always gets both
            // empty objects here, and a citizen gets one only where no code was chosen.
            if (payload.getRace() == null)
                payload.setRace(new AddMemberPayload.Race());

            if (payload.getReligion() == null)
                payload.setReligion(new AddMemberPayload.Religion());

            // The progress bar is passed along with the payload, and fragmentHelper carries out
            // the add request.
            owner.fragmentHelper.addMember(owner.progressBar, payload);

        } else {

            // update
            if (owner.citizenshipCode.equals("1")) {

                // The update path writes straight into the shared static existingMember. Its
                // fields already hold the form's values before updateMember is called.
                AddFamilyMemberFragment.existingMember.setIdentificationNo(owner.formatIdNumber(owner.idEditText.getText().toString()));
                AddFamilyMemberFragment.existingMember.setPassportNo("");

                if (owner.selectedStateId.length() > 0)
                    AddFamilyMemberFragment.existingMember.setBirthState(new AddMemberPayload.BirthState(owner.selectedStateId));

                AddFamilyMemberFragment.existingMember.setBirthCertificate(owner.certificateEditText.getText().toString());

                if (owner.selectedRaceCode.length() > 0)
                    AddFamilyMemberFragment.existingMember.setRace(new AddMemberPayload.Race(owner.selectedRaceCode));

                if (owner.selectedReligionCode.length() > 0)
                    AddFamilyMemberFragment.existingMember.setReligion(new AddMemberPayload.Religion(owner.selectedReligionCode));

            } else {

                AddFamilyMemberFragment.existingMember.setIdentificationNo("");
                AddFamilyMemberFragment.existingMember.setPassportNo(owner.idEditText.getText().toString());

                AddFamilyMemberFragment.existingMember.setBirthCountry(new AddMemberPayload.Country(owner.selectedCountryId));
            }

            AddFamilyMemberFragment.existingMember.setFullName(owner.nameEditText.getText().toString());
            AddFamilyMemberFragment.existingMember.setDateOfBirth(owner.dateOfBirthMillis);
            AddFamilyMemberFragment.existingMember.setGender(new AddMemberPayload.Gender(owner.selectedGenderCode));
            AddFamilyMemberFragment.existingMember.setEmail(owner.emailEditText.getText().toString());

            AddFamilyMemberFragment.existingMember.setMobilePhoneNo(owner.selectedDialCode + "*" + owner.mobileEditText.getText().toString());
            // The update path sets the relationship as a FamilyRelation, while the add path uses
            // AddMemberPayload.FamilyRel.
            AddFamilyMemberFragment.existingMember.setFamilyRelationship(new FamilyRelation(owner.selectedRelationCode));

            AddFamilyMemberFragment.existingMember.setActive(owner.selectedStatusName.equals(owner.getResources().getString(R.string.profile_status_act)));
            AddFamilyMemberFragment.existingMember.setFamilyMembersStatusJustification(owner.reasonEditText.getText().toString());
            AddFamilyMemberFragment.existingMember.setUserType(new AddMemberPayload.UserType(owner.citizenshipCode));

            // A race or religion already stored on the member is kept. A member switched to
            // non-citizen therefore keeps its earlier race, religion, birth state and birth
            // certificate.
            if (AddFamilyMemberFragment.existingMember.getRace() == null)
                AddFamilyMemberFragment.existingMember.setRace(new AddMemberPayload.Race());

            if (AddFamilyMemberFragment.existingMember.getReligion() == null)
                AddFamilyMemberFragment.existingMember.setReligion(new AddMemberPayload.Religion());

            owner.fragmentHelper.updateMember(owner.progressBar, AddFamilyMemberFragment.existingMember);
        }
    }
}
