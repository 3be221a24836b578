/*
 * Builds the form for adding a cupboard shelf and posts it to the shelf web service. The cupboard
 * field stores a flag in the shared AppController and then opens a picker activity. onResume
 * copies the picked cupboard name back into the field, and the submit handler reads the cupboard
 * id from the same AppController. A successful reply and the back button both replace this form
 * with the shelf list in R.id.frame.
 */
package com.brireto.educationerp.Fragement.Library.Library;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.CreateCupBoardShlelfActivity;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateCupBoardShelfFragement extends Fragment  {
  EditText name,cupboard_capacity,cupboard_description,cupboard_edittext;
    LinearLayout backBtn,create_popup_cupboardshelf;
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    AppController appController;
    TextView error;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.create_popup_cupboardshelf, container, false);
        Typeface face1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
        TextView titletxt=(TextView)v.findViewById(R.id.title_popup);
        titletxt.setTypeface(face1);
        appController=(AppController) getActivity().getApplicationContext();
        // Source of the entity, branch and user ids sent with the shelf.
        sharedpreferences=getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        cupboard_edittext=(EditText)v.findViewById(R.id.cupboard_edittext);
        backBtn = (LinearLayout) v.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without saving by replacing the form with the shelf list, without adding
                // it to the back stack.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                CupBoardShelfFragement sampleFragment = new CupBoardShelfFragement();
                ft.replace(R.id.frame, sampleFragment);
                ft.commit();
            }
        });
        error = (TextView) v.findViewById(R.id.error);
        error.setVisibility(View.GONE);
        name=(EditText)v.findViewById(R.id.name);
        cupboard_capacity=(EditText)v.findViewById(R.id.cupboard_capacity);
        cupboard_description=(EditText)v.findViewById(R.id.cupboard_description);
        create_popup_cupboardshelf=(LinearLayout)v.findViewById(R.id.create_popup_cupboardshelf);
        error.setTypeface(face);
        name.setTypeface(face);
        TextView btn_title=(TextView)v.findViewById(R.id.btn_title);
        btn_title.setTypeface(face1);
        // The field starts empty; only its text, not the stored id, is checked before sending.
        cupboard_edittext.setText("");
        cupboard_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is stored in AppController before the picker activity starts, so it is
                // already set when that activity runs.
                appController.setCupboardShelfFlag("CreateCupboardShelf");
                Intent intent = new Intent(getActivity(), CreateCupBoardShlelfActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });
      // Checks the name first and then the cupboard text; the first empty one is shown in the
      // error view and nothing is sent. Capacity and description are optional and are sent as
      // typed, possibly empty.
      create_popup_cupboardshelf.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              if (name.getText().toString().equals("")) {
                  error.setVisibility(View.VISIBLE);
                  error.setText("Name is Required");
              }
              else if (cupboard_edittext.getText().toString().equals("")) {
                  error.setVisibility(View.VISIBLE);
                  error.setText("Select CupBoard");
              }
              else{

                  error.setVisibility(View.GONE);
                  params = new HashMap<String, String>();
                  // When the login keys are absent, the entity and branch ids default to 0;
                  // shelfId is sent as "0" from this create form.
                  params.put("entityId",String .valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
                  params.put("branchId",String .valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
                  params.put("shelfId","0");
                  params.put("shelfName",name.getText().toString());
                  // The cupboard id comes from AppController, not from the field text, so it is
                  // whatever id AppController holds when the button is pressed.
                  params.put("capBoardId",appController.getSelected_cupboardID());
                  params.put("capacity",cupboard_capacity.getText().toString());
                  params.put("shelfDetails",cupboard_description.getText().toString());
                  params.put("userId",String .valueOf(sharedpreferences.getInt(getString(R.string.key_login_userid), 0)));

                  new PostCallWSTask(getActivity(), params, new GetJSONListener() {
                      @Override
                      public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                          JSONObject reader = null;
                          JSONArray jsonMainNode;
                          try {
                              reader = new JSONObject(jsonFromNet);
                              // Success needs a CupBoardShelfInformation array whose first element
                              // has a StatusCode of exactly "200"; any other status shows the
                              // server's message and keeps the form filled.
                              jsonMainNode = reader.getJSONArray("CupBoardShelfInformation");
                              if(jsonMainNode.getJSONObject(0).getString("StatusCode").equals("200")) {
                                  Toast.makeText(getActivity(), jsonMainNode.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                  FragmentTransaction ft = getFragmentManager().beginTransaction();
                                  CupBoardShelfFragement sampleFragment = new CupBoardShelfFragement();
                                  ft.replace(R.id.frame, sampleFragment);
                                  ft.commit();
                              }
                              else{
                                  Toast.makeText(getActivity(), jsonMainNode.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                              }
                          } catch (Exception e) {
                              // A parse failure, a missing key or an empty array leaves only a
                              // stack trace and shows no message on screen.
                              e.printStackTrace();
                          }
                      }
                  }).execute("https://erp-host.example/services/CupBoardShelfService.asmx/InsertUpdateCupBoardShelf");
              }
          }
      });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fills the cupboard field on return from the picker whenever AppController holds a
        // non-null name; a null name leaves the field's text unchanged.
        if (appController.getSelected_cupboardNAme() != null) {
            cupboard_edittext.setText(appController.getSelected_cupboardNAme());
        }
        }
}
