/*
 * Renders the book category list with edit and delete icons per row, and runs both actions against
 * the category web service. Edit opens a dialog and fetches the category by id through
 * PostCallWSTask to prefill the name. On Update it rejects an empty name, then posts an
 * insert/update. Delete opens a confirmation dialog and sends a Volley StringRequest instead.
 * Every request carries entityId and branchId from the "EducationERP" preferences plus the row's
 * category id. Every response is read as a BookCategoryInformation array whose first element holds
 * StatusCode and DisplayMessage. On status 200, both actions replace R.id.frame with a new
 * BookCategoryFragement so the list reloads from the server.
 */
package com.brireto.educationerp.adapter.Library.Library;

import android.annotation.SuppressLint;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Library.Library.BookCategoryFragement;
import com.brireto.educationerp.POJO.Library.Library.BookCategoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;
import com.brireto.educationerp.helpers.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookCategoryAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Read by position inside click handlers, so it must still contain index i when a dialog
     * button is pressed.
     */
    ArrayList<BookCategoryPOJO> array_book_category;
    TextView title_book_category;
    FontAwesomeTextview edit_book_category, delete_book_category;
    AppController appController;
    /**
     * Shared by the prefetch and the update click; each step builds a new map before handing it to
     * its PostCallWSTask.
     */
    Map<String, String> params;
    SharedPreferences sharedpreferences;
    public BookCategoryAdapter(Context context, ArrayList<BookCategoryPOJO> array_book_category) {
        this.context = context;
        this.array_book_category = array_book_category;
    }

    @Override
    public int getCount() {
        return array_book_category.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the BookCategoryPOJO.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(final int i, View convertView, ViewGroup parent) {
        // Each call inflates a new row and reloads three typefaces; convertView is not reused.
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listview=inflater.inflate(R.layout.list_book_category,parent,false);
        // Fetched here so the field is set before any click handler or getParams reads it.
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        appController = (AppController) context.getApplicationContext();
        final Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        title_book_category=(TextView)listview.findViewById(R.id.title_book_category);
        edit_book_category=(FontAwesomeTextview)listview.findViewById(R.id.edit_book_category);
        delete_book_category=(FontAwesomeTextview)listview.findViewById(R.id.delete_book_category);
        edit_book_category.setTypeface(typeface);
        delete_book_category.setTypeface(typeface);
        title_book_category.setTypeface(typeface_regular);
        title_book_category.setText(array_book_category.get(i).getBookcategoryName());
        // The listener captures the final position i, so the category id is looked up when the
        // icon is clicked, not when the row was built.
        edit_book_category.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("InflateParams")
            @Override
            public void onClick(View view) {
                // Uses the root view's context so the dialog is built on the hosting window's
                // context rather than the application context.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater)view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent because the AlertDialog supplies the container; this
                // is why the lint check is suppressed.
                View updatepopup = inflater.inflate(R.layout.update_book_category, null);
                builder.setView(updatepopup);
                final AlertDialog dialog = builder.create();
                dialog.show();

                TextView update_category_title=(TextView)updatepopup.findViewById(R.id.title_popup);
                update_category_title.setTypeface(typeface_semibold);

                final TextView error=(TextView)updatepopup.findViewById(R.id.error);
                // Stays hidden until the Update click finds an empty name.
                error.setVisibility(View.GONE);

                ImageView close=(ImageView) updatepopup.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                TextView btn_title=(TextView)updatepopup.findViewById(R.id.btn_title) ;
                btn_title.setTypeface(typeface_regular);
                final EditText update_category_name=(EditText)updatepopup.findViewById(R.id.update_category_name);
                update_category_name.setTypeface(typeface_regular);
                LinearLayout update_btn=(LinearLayout) updatepopup.findViewById(R.id.update_btn_bookcategory);

                // The prefetch starts as soon as the dialog opens. Until its response arrives the
                // name field is empty, and a response that arrives after the user types replaces
                // their text.
                params = new HashMap<>();
                // Missing login ids default to 0, so "0" is sent rather than omitting the key.
                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                params.put("categoryId", array_book_category.get(i).getBookcategoryID());

                PostCallWSTask postCallWSTask = new PostCallWSTask(context, params, new GetJSONListener() {
                    @Override
                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {

                        try {
                            JSONObject jsonobj=new JSONObject(jsonFromNet);
                            JSONArray jsonarr=jsonobj.getJSONArray("BookCategoryInformation");

                            // Element 0 carries the status. On "200", element 1 carries the
                            // record, for example {"StatusCode":"200"} followed by
                            // {"BOOKCATID":..., "BOOKCATNAME":...}.
                            String statuscode = jsonarr.getJSONObject(0).getString("StatusCode");
                            if (statuscode.equals("200")){
                                String category_id = jsonarr.getJSONObject(1).getString("BOOKCATID");
                                String category_name= jsonarr.getJSONObject(1).getString("BOOKCATNAME");
                                update_category_name.setText(category_name);
                            }
                            else {
                                // On any non-200 status the server's DisplayMessage is toasted and
                                // the field is left empty.
                                String displaymessage= jsonarr.getJSONObject(0).getString("DisplayMessage");
                                Toast.makeText(context, displaymessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
                postCallWSTask.execute("https://erp-host.example/services/BookCategoryService.asmx/GetBookCategoryById");

                // Registered right after the prefetch starts, so Update can be pressed before the
                // prefill arrives.
                update_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only a fully empty string is rejected; a whitespace-only name passes and
                        // is sent.
                        if(update_category_name.getText().toString().equals("")){
                            error.setVisibility(View.VISIBLE);
                            error.setText("Category name is required");
                        }
                        else {
                            error.setVisibility(View.GONE);
                            // Rebuilt rather than reused so the update call gets the typed name
                            // and userId in addition to the ids sent by the prefetch.
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                            params.put("categoryId", array_book_category.get(i).getBookcategoryID());
                            params.put("categoryName", update_category_name.getText().toString());
                            // Login user id from preferences, sent as "0" when absent.
                            params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));

                            PostCallWSTask postCallWSTask = new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jsonobj=new JSONObject(jsonFromNet);
                                        JSONArray jsonarr=jsonobj.getJSONArray("BookCategoryInformation");

                                        String statuscode = jsonarr.getJSONObject(0).getString("StatusCode");
                                        // On success the dialog closes before the toast and
                                        // refresh. On failure it stays open so the user can
                                        // correct the name.
                                        if (statuscode.equals("200")){
                                            dialog.dismiss();
                                            String displaymessage= jsonarr.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, displaymessage, Toast.LENGTH_SHORT).show();
                                            BookCategoryFragement bookCategoryFragement = new BookCategoryFragement();
                                            // Requires the adapter's context to be an
                                            // AppCompatActivity. Otherwise the cast throws inside
                                            // the try and is only printed, after the dialog has
                                            // already closed.
                                            AppCompatActivity activity = (AppCompatActivity) context;
                                            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                                            // A new fragment instance rebuilds the list from the
                                            // server; array_book_category itself is not updated.
                                            ft.replace(R.id.frame, bookCategoryFragement);
                                            ft.commit();
                                        }
                                        else {
                                            String displaymessage= jsonarr.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, displaymessage, Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }


                            });
                            postCallWSTask.execute("https://erp-host.example/services/BookCategoryService.asmx/InsertUpdateBookCategory");
                        }
                    }
                });
            }
        });
        delete_book_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
                LayoutInflater inflater = (LayoutInflater)view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Reuses the generic delete confirmation layout, which must provide closepopup,
                // cancel, okay_delete_item, title and description.
                View deletepopup = inflater.inflate(R.layout.delete_item_country, null);
                builder.setView(deletepopup);
                final AlertDialog dialog = builder.create();
                dialog.show();
                ImageView closepopup=(ImageView)deletepopup.findViewById(R.id.closepopup);
                Button cancel=(Button)deletepopup.findViewById(R.id.cancel);
                Button okay_delete_item=(Button)deletepopup.findViewById(R.id.okay_delete_item);
                TextView title=(TextView)deletepopup.findViewById(R.id.title);
                TextView description=(TextView)deletepopup.findViewById(R.id.description);

                title.setTypeface(typeface_semibold);
                description.setTypeface(typeface_regular);

                cancel.setTypeface(typeface_semibold);
                okay_delete_item.setTypeface(typeface_semibold);

                // Both the close icon and Cancel only dismiss the dialog; no request is sent.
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

                okay_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Unlike edit, delete goes through Volley. The POST form body comes from
                        // getParams below, and the response is parsed the same way as the edit
                        // calls.
                        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, "https://erp-host.example/services/BookCategoryService.asmx/DeleteBookCategoryData",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonobj=new JSONObject(response);
                                            JSONArray jsonarr=jsonobj.getJSONArray("BookCategoryInformation");

                                            String statuscode = jsonarr.getJSONObject(0).getString("StatusCode");
                                            // On success, the dialog closes and the message is
                                            // shown before the fragment replacement, so the toast
                                            // is visible when the list reloads.
                                            if (statuscode.equals("200")){
                                                dialog.dismiss();
                                                String displaymessage= jsonarr.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, displaymessage, Toast.LENGTH_SHORT).show();
                                                // array_book_category is not changed before this
                                                // call, so the visible removal comes from the
                                                // fragment replacement that follows.
                                                notifyDataSetChanged();
                                                BookCategoryFragement bookCategoryFragement = new BookCategoryFragement();
                                                AppCompatActivity activity = (AppCompatActivity) context;
                                                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                                                ft.replace(R.id.frame, bookCategoryFragement);
                                                ft.commit();
                                            }
                                            else {
                                                // On a non-200 status the dialog stays open, so the
                                                // user can retry or cancel.
                                                String displaymessage= jsonarr.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, displaymessage, Toast.LENGTH_SHORT).show();

                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Distinguishes a lost connection from other failures so the user
                                // sees a network hint instead of a raw error text.
                                if(!Utilities.isNetworkAvailable(context))
                                    Toast.makeText(context,"Could not load data, please Check Network Connection!", Toast.LENGTH_LONG).show();
                                else {
                                    // String.valueOf keeps a null message from breaking the log
                                    // call; the toast receives the raw message.
                                    Log.e("error ", String.valueOf(error.getMessage()));
                                    Toast.makeText(context,error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                        }) {


                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("categoryId", array_book_category.get(i).getBookcategoryID());
                                return params;
                            }
                        };

                        // Queued on the app-wide Volley request queue; Volley delivers the
                        // listeners on the main thread, which lets them touch the dialog and toast
                        // directly.
                        AppController.getInstance().addToRequestQueue(jsonObjectRequest);
                    }
                });
            }

        });

        return listview;
    }
}
