/*
 * Shows the lecture's class note in a rich-text editor and posts the edited HTML to the class note
 * service. The starting HTML and the attendance master id come from AppController, and the entity,
 * branch and user ids come from the "EducationERP" preferences. The back button returns to the
 * class note search without saving. A save returns there only when the first row of the reply has
 * status code "200".
 */
package com.brireto.educationerp.Fragement.EmployeeModule;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.richeditor.RichEditor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rich-text editor for the class note of the lecture found by EmployeeClassNoteFragement. The
 * lecture detail and its attendance master id come through AppController; saving sends the edited
 * HTML and returns to the class note search.
 */
public class UpdateClassNoteEditorFragement extends Fragment {
    SharedPreferences sharedpreferences;
    AppController appController;
    Map<String, String> params;
    RichEditor mEditor;
    LinearLayout backBtn, update_btn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragement_update_classnote_editor, container, false);
        // The ids sent with the update come from this preferences store, which is the same one the
        // profile tabs read.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        appController = (AppController) getActivity().getApplicationContext();

        mEditor = (RichEditor) v.findViewById(R.id.editor);
        mEditor.setPlaceholder("Class Note");
        mEditor.setHtml(appController.getLectureDetailText());

        backBtn = (LinearLayout) v.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backToClassNote();
            }
        });

        update_btn = (LinearLayout) v.findViewById(R.id.update_btn);
        update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateClassNote();
            }
        });
        return v;
    }

    /**
     * Each save builds a new parameter map, so nothing from an earlier attempt is carried over.
     */
    private void updateClassNote() {
        params = new HashMap<>();
        // A missing login key falls back to 0, so the request then carries the text "0" for that
        // id.
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        params.put("userId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));
        params.put("attendanceMasterId", appController.getMAsterId_Attendance());
        // The editor's current HTML is sent as it is, including any markup the user added.
        params.put("lectureDetail", mEditor.getHtml());
        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String response) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("ClassNoteInformation");
                    // Row 0 of "ClassNoteInformation" holds both the message and the status; the
                    // message is toasted whatever the status is.
                    String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        backToClassNote();
                    }
                } catch (Exception e) {
                    // A reply without the expected array or keys ends up here and is only printed,
                    // so the user stays in the editor with the text unsaved.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ClassNotesServiceService.asmx/UpdateClassNote");
    }

    /**
     * Both the back button and a successful save use this method, so either path builds a new
     * search fragment rather than reusing an earlier one.
     */
    private void backToClassNote() {
        EmployeeClassNoteFragement classNoteFragement = new EmployeeClassNoteFragement();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, classNoteFragement);
        // The transaction is committed without addToBackStack, so the system back key does not
        // return to this editor.
        fragmentTransaction.commit();
    }
}
