/*
 * Shows the user's email, passed in through newInstance, in a field that starts disabled and
 * unfocusable. The update button and the edit container start hidden. The edit container still
 * gets a SectionToggleListener bound to this fragment.
 */
package malaysia.gov.my.gosgstag.forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import malaysia.gov.my.gosgstag.R;

public class ChangeEmailFragment extends Fragment{

    LinearLayout editButtonContainer;
    EditText emailField;
    Button updateButton;

    boolean isEditing = false;

    public static ChangeEmailFragment newInstance(String email) {

        ChangeEmailFragment changeEmailFragment = new ChangeEmailFragment();
        // The email goes into the arguments bundle under TAB_EMAIL, which onCreateView reads back.
        // Arguments survive fragment re-creation, unlike values set through a constructor.
        Bundle b = new Bundle();
        b.putString("TAB_EMAIL", email);
        changeEmailFragment.setArguments(b);

        return changeEmailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.change_email_tab, container, false);

        editButtonContainer = v.findViewById(R.id.edit_btn);
        emailField = v.findViewById(R.id.user_email);
        updateButton = v.findViewById(R.id.update_btn);

        updateButton.setVisibility(View.GONE);
        emailField.setEnabled(false);
        emailField.setFocusable(false);
        emailField.setFocusableInTouchMode(false);
        editButtonContainer.setVisibility(View.GONE);
        editButtonContainer.setOnClickListener(new SectionToggleListener(this));

        // getArguments() is null unless the fragment was built through newInstance, so creating it
        // any other way makes this line throw.
        String email = getArguments().getString("TAB_EMAIL");
        emailField.setText(email);

        return v;
    }

}
