/*
 * Shows each section record as a list row with edit and delete actions. getView inflates a fresh
 * row for every position, labels the first field with a name read from shared preferences, fills
 * four values from the record and marks an empty intake as "Not Set". Edit stores the section id
 * in shared preferences under "updated_sectionID" and then swaps the update fragment into the
 * frame container, so that key is how the id travels to the next screen. Delete opens a
 * confirmation dialog whose confirm button posts entity, branch, section and academic ids to a
 * remote service; a "200" status in the first element of "SectionInformation" closes the dialog
 * and reloads the section list fragment. The nested listeners capture the position i and read the
 * record again when they run.
 */
package com.brireto.educationerp.adapter.Academics.CourseManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.brireto.educationerp.Fragement.Academics.CourseManagement.SectionFragement;
import com.brireto.educationerp.Fragement.Academics.CourseManagement.UpdateSectionhFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.SectionMainPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The row view fields are overwritten on every getView call, so they only ever hold the row built
 * last; listeners rely on local finals and the position.
 */
public class SectionMainAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    TextView t1, t2, t3, t4;
    TextView section_name, course_name, batch_name, intake;
    /**
     * Stored as given, not copied: the size and each record are read live, both when drawing and
     * when a delete request is built.
     */
    ArrayList<SectionMainPOJO> array_section_list;
    FontAwesomeTextview edit_section, delete_section;
    SharedPreferences sharedpreferences;
    PostCallWSTask postcalltask;
    Map<String, String> params;
    AppController appController;
    public SectionMainAdapter(Context context, ArrayList<SectionMainPOJO> array_section_list) {
        this.context = context;
        this.array_section_list = array_section_list;
    }

    @Override
    public int getCount() {
        return array_section_list.size();
    }

    /**
     * Returns the boxed position, not the record; callers must index the list to get the data.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    /**
     * The position is used as the id, so ids change when earlier rows are added or removed.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The passed-in view is ignored and a new row is inflated each call, so every row gets
        // listeners bound to its own position.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView = inflater.inflate(R.layout.list_section, viewGroup,
                false);
        // Final so the delete dialog listener can apply the same faces to its title, text and
        // buttons.
        final Typeface typeface_semibold_raleway = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_regular_raleway = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        section_name = (TextView) gridView.findViewById(R.id.section_name);
        course_name = (TextView) gridView.findViewById(R.id.course_name);
        batch_name = (TextView) gridView.findViewById(R.id.batch_name);
        intake = (TextView) gridView.findViewById(R.id.intake);

        sharedpreferences =  context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);

        final Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

        t1 = (TextView) gridView.findViewById(R.id.t1);
        t1.setTypeface(typeface_semibold_raleway);
        t2 = (TextView)gridView. findViewById(R.id.t2);
        t2.setTypeface(typeface_semibold_raleway);
        t3 = (TextView) gridView.findViewById(R.id.t3);
        t3.setTypeface(typeface_semibold_raleway);
        t4 = (TextView)gridView. findViewById(R.id.t4);
        t4.setTypeface(typeface_semibold_raleway);

        // The label prefix is configurable: a stored value of "Division" makes the label "Division
        // Name:", while a missing key gives "" and the label " Name:".
        String dynamicLabel= String.valueOf(sharedpreferences.getString(context.getString(R.string.DYNAMICLABEL), ""));
        t1.setText(dynamicLabel+" Name:");
        section_name.setText(array_section_list.get(i).getSection_name());
        course_name.setText(array_section_list.get(i).getCourse_name());
        batch_name.setText(array_section_list.get(i).getBatch_name());
        intake.setText(array_section_list.get(i).getIntake());
        // An empty intake is replaced by "Not Set" in red italic; the null typeface argument keeps
        // the default family with only the italic style applied.
        if (intake.getText().equals("")) {
            intake.setText("Not Set");
            intake.setTextColor(Color.RED);
            intake.setTypeface(null, Typeface.ITALIC);
        }
        edit_section = (FontAwesomeTextview) gridView.findViewById(R.id.edit_section);
        delete_section = (FontAwesomeTextview) gridView.findViewById(R.id.delete_section);

        edit_section.setTypeface(font);
        delete_section.setTypeface(font);

        // Edit does not pass the id through the new fragment; it goes through the shared
        // preferences file instead.
        edit_section.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String section_id = array_section_list.get(i).getSection_id();
                Log.e("sectionId",section_id);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // commit writes the id synchronously, so it is stored before the update fragment
                // is created below.
                editor.putString("updated_sectionID", section_id);
                editor.commit();
                editor.apply();


                UpdateSectionhFragement fragement = new UpdateSectionhFragement();
                // The cast requires the adapter's context to be an AppCompatActivity hosting a
                // view with id frame.
                AppCompatActivity activity = (AppCompatActivity)context ;
                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragement);
                fragmentTransaction.commit();

            }
        });
        delete_section.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog takes its context from the clicked view's root and reuses the generic
                // delete-confirmation layout.
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                View dialogView = ((LayoutInflater)view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.delete_item_country, null);
                mBuilder.setView(dialogView);
                // Final so the close, cancel and confirm listeners can all dismiss this one
                // dialog.
                final AlertDialog dialog = mBuilder.create();

                dialog.show();
                ImageView closepopup =  dialogView.findViewById(R.id.closepopup);
                Button cancel =  dialogView.findViewById(R.id.cancel);
                Button okay_delete_item =  dialogView.findViewById(R.id.okay_delete_item);
                TextView title =  dialogView.findViewById(R.id.title);
                TextView description =  dialogView.findViewById(R.id.description);

                title.setTypeface(typeface_semibold_raleway);
                description.setTypeface(typeface_regular_raleway);
                cancel.setTypeface(typeface_semibold_raleway);
                okay_delete_item.setTypeface(typeface_semibold_raleway);

                // Closing or cancelling only dismisses; nothing is sent.
                closepopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // The dialog stays open while the request runs and is closed only on a "200"
                // status.
                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A POST StringRequest whose form body is the map returned by getParams.
                        StringRequest deleteRequest = new StringRequest(Request.Method.POST, "https://erp-services.example/services/SectionService.asmx/DeleteSectionMasterData",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {

                                            // Any parse failure, missing key or empty array is
                                            // caught below and only printed, leaving the dialog
                                            // open with no toast.
                                            JSONObject js_object = new JSONObject(response);

                                            JSONArray sectionInformation = js_object.getJSONArray("SectionInformation");

                                            // The status is compared as a string; a first element
                                            // of {"StatusCode":"200","DisplayMessage":"Section
                                            // deleted"} dismisses the dialog and toasts "Section
                                            // deleted".
                                            if(sectionInformation.getJSONObject(0).getString("StatusCode").equals("200")){
                                                dialog.dismiss();
                                                Toast.makeText(context,sectionInformation.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
                                                // The backing list still holds the deleted record
                                                // here, so this redraw alone would show it;
                                                // replacing the fragment below is what reloads the
                                                // list.
                                                notifyDataSetChanged();


                                                SectionFragement fragement = new SectionFragement();
                                                // If the context is not an AppCompatActivity the
                                                // cast throws inside the try and is swallowed, after
                                                // the toast has already shown.
                                                AppCompatActivity activity = (AppCompatActivity)context ;
                                                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                                                fragmentTransaction.replace(R.id.frame, fragement);
                                                fragmentTransaction.commit();


                                            }
                                            else {
                                                // On a non-200 status the server's message is shown
                                                // and the dialog stays open.
                                                String error_msg = sectionInformation.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, error_msg, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // With no connectivity a fixed network message is shown; otherwise
                                // the Volley error text is logged and toasted.
                                if(!Utilities.isNetworkAvailable(context)){
                                    Toast.makeText(context, "Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                }
                                else {
                                    // String.valueOf lets a null message log as "null".
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    String error_msg = error.getMessage();
                                    Toast.makeText(context, error_msg, Toast.LENGTH_SHORT).show();
                                }
                            }} ) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();

                                // Entity and branch ids are stored as ints under keys from string
                                // resources; a missing key sends "0".
                                params.put("entityId",String.valueOf( sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                                params.put("branchId",String.valueOf( sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                // These keys are all lower case, unlike the camel-case keys of the
                                // import-subject delete, and must match what the section service
                                // reads.
                                params.put("sectionid",array_section_list.get(i).getSection_id());
                                params.put("academicid",array_section_list.get(i).getAcademicId());

                                return params;
                            }
                        };
                        // Queued on the app-wide Volley queue, whose listeners run on the main
                        // thread.
                        AppController.getInstance().addToRequestQueue(deleteRequest);

                    }
                });
            }

        });

        return gridView;
    }
}
