/*
 * Lists help desk subjects, each row with an edit icon and a delete icon. Edit stores the
 * subject's id on the application-wide AppController and then swaps an
 * EditHelpDeskSubjectFragement into R.id.frame. Delete first checks the row's DeleteFlag, then
 * shows a confirmation dialog. On confirmation it POSTs the entity id, branch id and subject id
 * through Volley. On a "200" status it shows the server's message and replaces the frame with a
 * fresh ManageHelpDeskSubjectFragement to show the updated list. The context must be an
 * AppCompatActivity, because both click paths cast it to get the fragment manager.
 */
package com.brireto.educationerp.adapter.Communication.HelpDesk;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Communication.HelpDesk.EditHelpDeskSubjectFragement;
import com.brireto.educationerp.Fragement.Communication.HelpDesk.ManageHelpDeskSubjectFragement;
import com.brireto.educationerp.POJO.Communication.HelpDesk.HelpDeskSubjectMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HelpDeskSubjectMainAdapter extends BaseAdapter {
    /**
     * Cast to AppCompatActivity at click time, so any other kind of context fails with a
     * ClassCastException only when a row is tapped.
     */
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Shared by reference with the caller. A delete never removes the item from this list; the
     * screen refreshes by replacing the fragment instead.
     */
    ArrayList<HelpDeskSubjectMainPOJO> array_subject_list;
    TextView subject_name;
    SharedPreferences sharedpreferences;
    FontAwesomeTextview edit_subject,delete_subject;
    AppController appController;
    Map<String, String> params;
    public HelpDeskSubjectMainAdapter(Context context,ArrayList<HelpDeskSubjectMainPOJO> array_subject_list){
        this.context = context;
        this.array_subject_list = array_subject_list;
    }

    @Override
    public int getCount() {
        return array_subject_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position index, not the subject object.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, so a new row is inflated on every call.
        View view = layoutInflater.inflate(R.layout.list_helpdesk_subject,null,false);
        // This preferences file supplies the entity and branch ids that getParams reads when a
        // delete is sent.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        // The icon font is applied to the two icon text views so their text draws as icon glyphs.
        Typeface iconsFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();
        final Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // These view fields are overwritten for every row. The listeners below capture only the
        // final position and read the list, so they never depend on these fields.
        subject_name = (TextView)view.findViewById(R.id.subject_name);
        edit_subject = (FontAwesomeTextview)view.findViewById(R.id.edit_subject);
        delete_subject = (FontAwesomeTextview)view.findViewById(R.id.delete_subject);
        edit_subject.setTypeface(iconsFont);
        delete_subject.setTypeface(iconsFont);
        subject_name.setText(array_subject_list.get(position).getSubjectName());
        subject_name.setTypeface(typeface_semibold);

        edit_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is placed on AppController before the edit fragment is created, so it is
                // already set when that fragment is shown.
                appController.setSelectedSubjectIdUpdateHelpDeskSubject(array_subject_list.get(position).getHelpDeskSubjectId());
                EditHelpDeskSubjectFragement fragement = new EditHelpDeskSubjectFragement();
                FragmentTransaction fragmentTransaction = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                // replace swaps out whatever fragment is in the frame. No addToBackStack call is
                // made, so Back does not return to this list.
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();
            }
        });
        delete_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact value "Disable" blocks deletion; any other value, including an
                // empty string, opens the dialog. A null flag would throw here.
                if(array_subject_list.get(position).getDeleteFlag().equals("Disable")){
                    Toast.makeText(context, "You can not delete this record", Toast.LENGTH_SHORT).show();
                }else {
                    // The dialog takes its context from the clicked view's root rather than from
                    // the adapter's context field.
                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(view.getRootView().getContext());
                    LayoutInflater inflaters = (LayoutInflater) view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogLayout = inflaters.inflate(R.layout.delete_item_country, null);
                    alertDialog.setView(dialogLayout);
                    final AlertDialog dialog = alertDialog.create();
                    dialog.show();
                    ImageView cancel_updated_qualification_layout = (ImageView) dialogLayout.findViewById(R.id.closepopup);
                    final Button cancel_delete = (Button) dialogLayout.findViewById(R.id.cancel);
                    Button okay_delete = (Button) dialogLayout.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) dialogLayout.findViewById(R.id.title);
                    TextView description = (TextView) dialogLayout.findViewById(R.id.description);
                    title.setTypeface(typeface_semibold);
                    description.setTypeface(typeface_regular);
                    cancel_delete.setTypeface(typeface_semibold);
                    okay_delete.setTypeface(typeface_semibold);
                    // Both the close icon and the cancel button only dismiss the dialog; nothing
                    // is sent.
                    cancel_updated_qualification_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            dialog.dismiss();
                        }
                    });
                    cancel_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            dialog.dismiss();

                        }
                    });
                    okay_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {

                            StringRequest postRequest = new StringRequest(Request.Method.POST, "https://erp.example/services/ManageHelpDeskSubjectService.asmx/DeleteHelpDeskSubjectDetail",
                                    new Response.Listener<String>() {

                                        @Override
                                        public void onResponse(String response) {

                                            try{
                                                // The response must be a JSON object whose
                                                // HelpDeskSubjectInformation array holds StatusCode
                                                // and DisplayMessage in its first element. A missing
                                                // key or an empty array throws, and the catch below
                                                // swallows it.
                                                JSONObject mainObject = new JSONObject(response);
                                                JSONArray jsonArray = mainObject.getJSONArray("HelpDeskSubjectInformation");
                                                String status_code = jsonArray.getJSONObject(0).getString("StatusCode");
                                                // The status is compared as a string. Any value
                                                // other than "200" shows the server's DisplayMessage
                                                // and leaves the dialog open, so the user can retry
                                                // or cancel.
                                                if(status_code.equals("200")){
                                                    String message = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    dialog.dismiss();
                                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                                    // The list has not been changed at this point. The
                                                    // deleted subject disappears only because the
                                                    // fragment replacement below reloads the screen.
                                                    notifyDataSetChanged();
                                                    ManageHelpDeskSubjectFragement fragement = new ManageHelpDeskSubjectFragement();
                                                    FragmentTransaction fragmentTransaction = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                                    fragmentTransaction.replace(R.id.frame, fragement);
                                                    fragmentTransaction.commit();
                                                }
                                                else{
                                                    String error = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                                                }

                                            }catch(Exception ex){
                                                ex.printStackTrace();
                                            }
                                        }
                                    },
                                    new Response.ErrorListener() {

                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // With no network, the dialog closes after the toast.
                                            // With a network, the Volley message is logged and
                                            // toasted and the dialog stays open.
                                            if(!Utilities.isNetworkAvailable(context)){
                                                Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                                dialog.dismiss();
                                            }else{
                                                Log.e("error ", String.valueOf(error.getMessage()));
                                                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }}) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();

                                    // Both ids are stored as ints under keys taken from string
                                    // resources. A missing key yields 0, so "0" is sent.
                                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                    // The subject id is read from the list at send time, using the
                                    // position captured when the row was built.
                                    params.put("subjectId", array_subject_list.get(position).getHelpDeskSubjectId());
                                    return params;
                                }

                            };
                            // The request runs asynchronously on the shared AppController queue,
                            // and Volley delivers the callbacks above on the main thread.
                            AppController.getInstance().addToRequestQueue(postRequest);

                        }

                    });
                    }
            }
        });
        return view;
    }
}
