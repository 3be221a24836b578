/*
 * Loads and lists the follow-up history of one enquiry, whose ID another screen has stored on the
 * shared AppController. When the view is created, it posts the logged-in entity and branch IDs and
 * that enquiry ID to a web service through PostCallWSTask. The callback reads a JSON array:
 * element 0 holds the status header and the later elements hold the records. On success it fills
 * the ListView through FollowupHistoryAdapter; otherwise it shows the no-data label and a toast.
 * The back button swaps EditEnquiryFragement into the shared frame.
 */
package com.brireto.educationerp.Fragement.Student.Leads;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Student.Leads.FollowupHistoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Student.Leads.FollowupHistoryAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowupHistoryFragement extends Fragment{
    LinearLayout backBtn;
    AppController appController;
    ListView list_followup_history;
    SharedPreferences sharedpreferences;
    TextView no_data;

    FollowupHistoryAdapter followupHistoryAdapter;
    ArrayList<FollowupHistoryPOJO> array_followup_history;
    /**
     * Rebuilt on every call to getFollowupHistoryData, so no keys carry over from an earlier
     * request.
     */
    Map<String, String> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragement_followup_history, container, false);
        Typeface typeface_raleway_semibold= Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-SemiBold.ttf");
        Typeface typeface_raleway_regular= Typeface.createFromAsset(getActivity().getAssets(),"fonts/Raleway-Regular.ttf");
        // The same preferences file holds the login entity and branch IDs that the request reads.
        sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The cast requires the app's Application class to be AppController; the selected enquiry
        // ID comes from it.
        appController= (AppController) getActivity().getApplicationContext();
        final Typeface font = Typeface.createFromAsset(getActivity().getAssets(),"fonts/fontawesome-webfont.ttf");

        backBtn= (LinearLayout) view.findViewById(R.id.backBtn);
        // The transaction replaces the frame without addToBackStack, so this screen is not
        // restored by the system back key after leaving.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditEnquiryFragement editEnquiryFragement=new EditEnquiryFragement();
                FragmentManager fragmentManager=getFragmentManager();
                FragmentTransaction ft=fragmentManager.beginTransaction();
                ft.replace(R.id.frame,editEnquiryFragement);
                ft.commit();
            }
        });

        no_data= (TextView) view.findViewById(R.id.no_data);
        list_followup_history= (ListView) view.findViewById(R.id.list_followup_history);

       // This runs after no_data and the list are bound, because the callback writes to both
       // views.
       getFollowupHistoryData();

        return view;

    }

    //==========================================Get follow up history data===================================================================
    private void getFollowupHistoryData()
    {
        params = new HashMap<>();
        // Missing preference keys fall back to 0 and are sent as "0".
        params.put("entityId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid),0)));
        params.put("branchId",String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid),0)));
        params.put("enquiryId",appController.getSelected_enquiryID_forAddFollowup());

        new PostCallWSTask(getActivity(),params,new GetJSONListener(){
            @Override
            public void onRemoteCallComplete(String result) throws JSONException {
                try {

                    JSONObject jsonobject = null;
                    JSONArray FollowupDetailInformationJsonArray = null;
                    jsonobject = new JSONObject(result);
                    FollowupDetailInformationJsonArray=jsonobject.getJSONArray("EnquiryInformation");

                    // Element 0 is a status header, not a record. For example, a response of 4
                    // elements with StatusCode "200" yields 3 rows, taken from indexes 1 to 3.
                    if(FollowupDetailInformationJsonArray.getJSONObject(0).getString("StatusCode").equals("200"))
                    {
                        no_data.setVisibility(View.GONE);
                        list_followup_history.setVisibility(View.VISIBLE);

                        array_followup_history=new ArrayList<>();
                        // Starting at 1 skips the header; a "200" reply with only the header gives
                        // an empty but visible list.
                        for(int i=1;i<FollowupDetailInformationJsonArray.length();i++)
                        {
                            JSONObject json_data = FollowupDetailInformationJsonArray.getJSONObject(i);
                            FollowupHistoryPOJO followupHistoryPOJO=new FollowupHistoryPOJO();

                            // getString throws if any of these five keys is absent. That jumps to
                            // the catch below, and since the adapter is set only after the loop,
                            // no rows are shown.
                            followupHistoryPOJO.setFollowupDateTIme(json_data.getString("DISPLAYNEXTFOLLOWUPDATETIME"));
                            followupHistoryPOJO.setRemark(json_data.getString("REMARK"));
                            followupHistoryPOJO.setFollowupStatus(json_data.getString("FOLLOWUPSTATUS"));
                            followupHistoryPOJO.setFollowupID(json_data.getString("FOLLOWUPID"));
                            followupHistoryPOJO.setEnquiryID(json_data.getString("ENQUIRYID"));
                            array_followup_history.add(followupHistoryPOJO);
                        }

                        // A new adapter is made per response rather than updating an existing one.
                        followupHistoryAdapter=new FollowupHistoryAdapter(getActivity(),array_followup_history);
                        list_followup_history.setAdapter(followupHistoryAdapter);
                    }
                    else {
                        no_data.setVisibility(View.VISIBLE);
                        list_followup_history.setVisibility(View.GONE);
                        // The message text comes from the header element sent by the server.
                        String DisplayMessage=FollowupDetailInformationJsonArray.getJSONObject(0).getString("DisplayMessage");
                        Toast.makeText(getActivity(),DisplayMessage,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).execute("https://erp-backend.example/services/ManageEnquiryListService.asmx/GetAllFollowupDetailByEnquiryId");
    }
}
