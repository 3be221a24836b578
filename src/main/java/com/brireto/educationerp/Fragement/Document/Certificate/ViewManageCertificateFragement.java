/*
 * Loads and shows one certificate or letter template. onCreateView inflates the layout, applies
 * the two Raleway fonts, wires the back control and binds the text views. It then calls
 * getCertificateDetail, whose listener writes into those views, so the call has to come after the
 * binding. The request carries the entity and branch ids from the EducationERP preferences and the
 * template id already placed in AppController. The reply either fills the title, mode, user type
 * and body, or shows the server's message.
 */
package com.brireto.educationerp.Fragement.Document.Certificate;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one certificate/letter template, the one whose id the list row stored in AppController.
 */
public class ViewManageCertificateFragement extends Fragment {

    LinearLayout backbtn;
    /**
     * t1 to t4 are given the semibold face; the four value views get the regular face.
     */
    TextView t1, t2, t3, t4, title_text, mode, user_type, details;
    SharedPreferences sharedpreferences;
    AppController appController;
    /**
     * Rebuilt on every request, so no values carry over between calls.
     */
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_view_manage_certificate, container, false);
        Typeface semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast succeeds only when the application's Application class is AppController;
        // otherwise it throws ClassCastException.
        appController = (AppController) getActivity().getApplicationContext();

        backbtn = (LinearLayout) view.findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back builds a fresh list fragment and replaces the frame's content instead of
                // popping a back stack, so the list loads again from scratch.
                ManageCertificateFragement fragement = new ManageCertificateFragement();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragement);
                transaction.commit();
            }
        });

        t1 = (TextView) view.findViewById(R.id.t1);
        t2 = (TextView) view.findViewById(R.id.t2);
        t3 = (TextView) view.findViewById(R.id.t3);
        t4 = (TextView) view.findViewById(R.id.t4);
        title_text = (TextView) view.findViewById(R.id.title_text);
        mode = (TextView) view.findViewById(R.id.mode);
        user_type = (TextView) view.findViewById(R.id.user_type);
        details = (TextView) view.findViewById(R.id.details);
        t1.setTypeface(semibold);
        t2.setTypeface(semibold);
        t3.setTypeface(semibold);
        t4.setTypeface(semibold);
        title_text.setTypeface(regular);
        mode.setTypeface(regular);
        user_type.setTypeface(regular);
        details.setTypeface(regular);

        getCertificateDetail();
        return view;
    }

    private void getCertificateDetail() {
        params = new HashMap<String, String>();
        // A missing preference reads as 0, which is sent as the string "0".
        params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
        params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
        // The template id is whatever the previous screen left in AppController; nothing here
        // checks it before sending.
        params.put("templeteId", appController.getSelected_certificate_TemplateId());

        new PostCallWSTask(getActivity(), params, new GetJSONListener() {
            @Override
            public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                try {
                    JSONObject jsonObject = new JSONObject(jsonFromNet);
                    JSONArray jsonArray = jsonObject.getJSONArray("CertificateLettersInformation");
                    // Entry 0 carries the status; the template record is entry 1.
                    if (jsonArray.getJSONObject(0).getString("StatusCode").equals("200")) {
                        // A reply that holds only the status entry makes getJSONObject(1) throw,
                        // and the catch below leaves the fields as the layout set them.
                        JSONObject jobj = jsonArray.getJSONObject(1);
                        title_text.setText(jobj.getString("TITLE"));
                        mode.setText(jobj.getString("MODE"));
                        user_type.setText(jobj.getString("USERTYPE"));
                        // The template body is HTML.
                        details.setText(Html.fromHtml(jobj.getString("DESCRIPTION")));
                    } else {
                        // For any status other than "200", the server's DisplayMessage is toasted
                        // and the fields keep their layout text.
                        String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing key is only logged; the user sees no message.
                    e.printStackTrace();
                }
            }
        }).execute("https://school-portal.example/services/ManageCertificateLettersService.asmx/GetCertificateLetterDetailById");
    }
}
