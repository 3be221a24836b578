/*
 * Adapter that builds one list row per class division, showing its division, course, batch and
 * section names with the Raleway fonts, plus edit and delete icons. Edit saves the row's division
 * and academic IDs under the "EducationERP" shared preferences and swaps the R.id.frame container
 * to UpdateClassDivisionFragement. Delete opens a confirmation dialog, and confirming posts
 * entity, branch and division IDs through the app's Volley queue. On a "200" status it reloads the
 * screen by placing a new ClassDivisionFragement in the same frame. The context passed in must be
 * an AppCompatActivity, because both actions cast it to reach the support fragment manager.
 */
package com.brireto.educationerp.adapter.Academics.CourseManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.brireto.educationerp.Fragement.Academics.CourseManagement.ClassDivisionFragement;
import com.brireto.educationerp.Fragement.Academics.CourseManagement.UpdateClassDivisionFragement;
import com.brireto.educationerp.POJO.Academics.CourseManagement.ClassDivisionPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassDivisionAdapter extends BaseAdapter
{
    /**
     * Every getView call reassigns the view and preference fields below, so they only ever point
     * at the row built most recently, and the listeners rely on the captured position instead.
     */
    Context context;
    ArrayList<ClassDivisionPOJO> array_class_division;
    LayoutInflater inflater;
    /**
     * Static caption labels of the row layout, which only receive the semibold font.
     */
    TextView t1,t2,t3,t4;
    TextView division_name,course_name,batch_name,section_name;
    FontAwesomeTextview edit_division,delete_division;
    SharedPreferences sharedpreferences;
    Map<String, String> params;

    /**
     * The list is held by reference, so the adapter shows whatever is in it when the ListView next
     * asks for rows.
     */
    public ClassDivisionAdapter(Context context, ArrayList<ClassDivisionPOJO> array_class_division) {
        this.context = context;
        this.array_class_division = array_class_division;
    }

    @Override
    public int getCount() {
        // One row per entry, so an empty list gives an empty list view.
        return array_class_division.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the ClassDivisionPOJO, so callers of getItem get
        // an Integer.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and the recycled view argument is discarded, so
        // every call repeats the font lookup, styling and listener setup below.
        view = inflater.inflate(R.layout.list_class_division, parent, false);
        // Edit writes to this preferences file and the delete request reads from it.
        sharedpreferences = context.getSharedPreferences("EducationERP",Context.MODE_PRIVATE);
        //font awesome
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // Semi Bold Typeface
        Typeface tf_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        // Regular Typeface
        Typeface tf_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        t1 = (TextView)view.findViewById(R.id.t1);
        t1.setTypeface(tf_semibold);
        t2 = (TextView)view.findViewById(R.id.t2);
        t2.setTypeface(tf_semibold);
        t3 = (TextView)view.findViewById(R.id.t3);
        t3.setTypeface(tf_semibold);
        t4 = (TextView)view.findViewById(R.id.t4);
        t4.setTypeface(tf_semibold);

        division_name = (TextView) view.findViewById(R.id.division_name);
        division_name.setTypeface(tf_regular);
        course_name = (TextView) view.findViewById(R.id.course_name);
        course_name.setTypeface(tf_regular);
        batch_name = (TextView) view.findViewById(R.id.batch_name);
        batch_name.setTypeface(tf_regular);
        section_name = (TextView) view.findViewById(R.id.section_name);
        section_name.setTypeface(tf_regular);

        // All four values come from the entry at this position, and the section text is checked
        // right after.
        division_name.setText(array_class_division.get(position).getDivisionName());
        course_name.setText(array_class_division.get(position).getCourseName());
        batch_name.setText(array_class_division.get(position).getBatchName());
        section_name.setText(array_class_division.get(position).getSectionName());

        // Only the literal four-letter text "null" is matched. For example, a section name of
        // "null" is shown as "Not Set" in red italic, and any other value, including an empty one,
        // is shown as it is.
        if (section_name.getText().toString().equals("null"))
        {
            section_name.setText("Not Set");
            section_name.setTextColor(Color.RED);
            section_name.setTypeface(null,Typeface.ITALIC);
        }

        //Font_Awesome
        edit_division = (FontAwesomeTextview)view.findViewById(R.id.edit_division);
        delete_division = (FontAwesomeTextview)view.findViewById(R.id.delete_division);
        edit_division.setTypeface(font);
        delete_division.setTypeface(font);

        edit_division.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The ID is read from the list when the icon is clicked, using the position
                // captured when the row was built.
                String class_divisionID = array_class_division.get(position).getDivisionId();
                Log.e("divID",class_divisionID);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // Both IDs are written before the fragment transaction is committed, so they are
                // already in preferences when the swap runs.
                editor.putString("selected_update_divisionID",class_divisionID);
                editor.putString("selected_update_academicID",array_class_division.get(position).getAcademicId());
                editor.commit();
                editor.apply();

                Fragment fragement = new UpdateClassDivisionFragement();
                // Throws ClassCastException if the adapter was built with a context that is not an
                // AppCompatActivity.
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame,fragement);
                fragmentTransaction.commit();
            }
        });

        delete_division.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The dialog is built from the root view's context, not the adapter's stored
                // context.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext().getSystemService(view.getRootView().getContext().LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.delete_item_country, null);
                dialogBuilder.setView(dialogView);

                // This dialog is captured by all three button handlers and by both Volley
                // callbacks, which dismiss it when they finish.
                final AlertDialog dialog = dialogBuilder.create();
                dialog.show();

                ImageView closepopup = (ImageView) dialogView.findViewById(R.id.closepopup);
                Button btn_cancel1 = (Button) dialogView.findViewById(R.id.cancel);
                Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);

                //Set Fonts to Dialog Items
                TextView delete_dialog_title = (TextView)dialogView.findViewById(R.id.title);
                // The typefaces created in getView are used here as effectively final locals.
                delete_dialog_title.setTypeface(tf_semibold);
                TextView delete_dialog_description = (TextView)dialogView.findViewById(R.id.description);
                delete_dialog_description.setTypeface(tf_regular);
                btn_cancel1.setTypeface(tf_semibold);
                okay_delete_item.setTypeface(tf_semibold);

                closepopup.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        dialog.dismiss();
                    }
                });

                btn_cancel1.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        dialog.dismiss();
                    }
                });

                okay_delete_item.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // A form-encoded POST whose fields come from getParams further down. It is
                        // answered asynchronously, and the dialog stays open until a callback
                        // dismisses it.
                        StringRequest request = new StringRequest(Request.Method.POST,
                                "https://school-portal.example/services/ClassDivisionService.asmx/DeleteClassDivisionData",
                                new Response.Listener<String>()
                                {
                                    @Override
                                    public void onResponse(String response)
                                    {
                                        try
                                        {
                                            JSONObject object = new JSONObject(response);
                                            // The reply is expected to hold an array named
                                            // ClassDivisionInformation, and only its first element
                                            // is read.
                                            JSONArray jsonArray = object.getJSONArray("ClassDivisionInformation");

                                            // StatusCode is compared as a string, so a reply of
                                            // "200" counts as success. An empty array makes
                                            // getJSONObject(0) throw, and control goes to the
                                            // catch below.
                                            if(jsonArray.getJSONObject(0).getString("StatusCode").equals("200"))
                                            {
                                                dialog.dismiss();
                                                Toast.makeText(context, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
                                                // The backing list is not changed here, so the rows
                                                // really refresh when the fragment replacement below
                                                // rebuilds the screen.
                                                notifyDataSetChanged();

                                                Fragment fragement = new ClassDivisionFragement();
                                                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.replace(R.id.frame,fragement);
                                                fragmentTransaction.commit();
                                            }
                                            else
                                            {
                                                String errorMessage = jsonArray.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        catch (Exception ex)
                                        {
                                            // Parse errors are only printed, so the user sees no
                                            // message and the dialog stays open.
                                            ex.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener()
                        {
                            @Override
                            public void onErrorResponse(VolleyError error)
                            {
                                // Volley errors are split by connectivity. When offline, a generic
                                // message is shown and the dialog closes. Any other failure shows
                                // Volley's own message and leaves the dialog open so the user can
                                // try again.
                                if (!Utilities.isNetworkAvailable(context))
                                {
                                    //internet issue! Check Network connection
                                    Toast.makeText(context,"Could not load data, please Check Network Connection!",Toast.LENGTH_LONG).show();

                                    dialog.dismiss();
                                }
                                else
                                {
                                    //other request failure
                                    Log.e("error ",String.valueOf(error.getMessage()));
                                    // This toast shows error.getMessage() directly, the same text
                                    // written to the log above.
                                    Toast.makeText(context,error.getMessage(),Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        )
                        {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError
                            {
                                Map<String, String> params = new HashMap<>();
                                // Missing login keys fall back to 0, so the request then sends "0"
                                // for entityId or branchId.
                                params.put("entityId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid),0)));
                                params.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid),0)));
                                // Volley calls getParams when it builds the body, so the division
                                // ID is read from the list at that moment, using the position of
                                // the row that was clicked.
                                params.put("classdivisionId",array_class_division.get(position).getDivisionId());

                                return params;
                            }
                        };

                        // Adding request to request queue
                        AppController.getInstance().addToRequestQueue(request);
                    }
                });
            }
        });
        // The row goes back to the ListView with both icon listeners already attached.
        return view;
    }

    @Override
    public long getItemId(int position) {
        // The item ID is just the position, so IDs follow list order rather than any division ID.
        return position;
    }
}
