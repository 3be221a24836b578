/*
 * Lists employee categories as rows with a name, an alias and edit and delete icons, where
 * categories whose global flag is "true" get dimmed icons and refuse both actions with a toast.
 * Edit opens a dialog, fills it by posting entity, branch and category ids to a lookup service,
 * and on submit checks both fields before posting the new values with the user id to an
 * insert/update service. Delete asks for confirmation and then posts the ids to a delete service.
 * Each reply is read as a CategoryInformation array whose element 0 holds StatusCode and
 * DisplayMessage; on "200" after a save or delete, the dialog closes and the activity's frame is
 * replaced with a new CategoryFragement.
 */
package com.brireto.educationerp.adapter.HR.EmployeeManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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

import com.brireto.educationerp.Fragement.HR.EmployeeManagement.CategoryFragement;
import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.CategoryPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Held by reference; rows read categories from it by position at bind time and again at click
     * time.
     */
    ArrayList<CategoryPOJO> array_category_list;
    /**
     * Opened on each getView under "EducationERP"; the login entity, branch and user ids read from
     * it default to 0 when not stored.
     */
    SharedPreferences  sharedpreferences;
    PostCallWSTask postcalltask;
    /**
     * Shared field reassigned to a fresh map before each request, so each request is built from
     * its own map.
     */
    Map<String, String> params;
    /**
     * These fields are overwritten by every getView call and so only hold the row built last; the
     * click listeners rely on the captured position and on dialog locals instead.
     */
    FontAwesomeTextview edit_category,delete_category;
    TextView category_name,error,category_alias;
    public CategoryAdapter(Context context, ArrayList<CategoryPOJO>array_category_list) {
        this.context = context;
        this.array_category_list = array_category_list;
    }
    @Override
    public int getCount() {
        return array_category_list.size();
    }
    /**
     * Returns the position itself, boxed as an Integer, not the CategoryPOJO at that position.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // No convertView reuse: every call inflates a new row and reloads the three fonts from
        // assets.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View itemView = inflater.inflate(R.layout.list_category, viewGroup, false);
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        final Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        final Typeface font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        category_name = (TextView)itemView.findViewById(R.id.category_name);
        category_alias = (TextView)itemView.findViewById(R.id.category_alias);
        category_name.setTypeface(font_semibold);
        category_alias.setTypeface(font_regular);
        edit_category = (FontAwesomeTextview)itemView.findViewById(R.id.edit_category);
        delete_category = (FontAwesomeTextview)itemView.findViewById(R.id.delete_category);
        edit_category.setTypeface(font);
        delete_category.setTypeface(font);
        category_name.setText(array_category_list.get(position).getCategoryNAme());
        category_alias.setText(array_category_list.get(position).getCategoryAlias());
        // The global flag is a string; only exactly "true" counts as global, and any other value
        // leaves the icons at full opacity.
        if(array_category_list.get(position).getIsGlobal().equals("true")) {
            edit_category.setAlpha(0.5f);
            delete_category.setAlpha(0.5f);
        }
        else {
            edit_category.setAlpha(1.0f);
            delete_category.setAlpha(1.0f);
        }
        edit_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is checked again at click time from the list entry at this position.
                if(array_category_list.get(position).getIsGlobal().equals("true")){
                    Toast.makeText(context, "You can not edit this Category", Toast.LENGTH_SHORT).show();
                }
                else {
                    // The dialog is built with the root view's context, and its layout is inflated
                    // with no parent, since the dialog supplies the window.
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getRootView().getContext());
                    LayoutInflater layoutInflater = (LayoutInflater)v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = layoutInflater.inflate(R.layout.update_popup_category, null);
                    builder.setView(dialogView);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    ImageView close = (ImageView) dialogView.findViewById(R.id.close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    final EditText update_category_name = (EditText) dialogView.findViewById(R.id.update_category_name);
                    final EditText update_category_alias = (EditText) dialogView.findViewById(R.id.update_category_alias);
                    final TextView error = (TextView) dialogView.findViewById(R.id.error);
                    LinearLayout update_category_popup = (LinearLayout) dialogView.findViewById(R.id.update_category_popup);
                    // The lookup only needs entity, branch and category id; the reply fills the
                    // dialog's fields.
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                    params.put("categoryId", array_category_list.get(position).getCategoryId());
                    postcalltask = new PostCallWSTask(context, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                            try {
                                JSONObject jsonobj = new JSONObject(jsonFromNet);
                                JSONArray resultset = jsonobj.getJSONArray("CategoryInformation");
                                // Element 0 of the result array carries the status; on "200"
                                // element 1 carries the record's CATEGORYNAME and CATEGORYALIAS.
                                String StatusCode = resultset.getJSONObject(0).getString("StatusCode");
                                if (StatusCode.equals("200")) {
                                    String category_name_ = resultset.getJSONObject(1).getString("CATEGORYNAME");
                                    String category_alias_ = resultset.getJSONObject(1).getString("CATEGORYALIAS");
                                    update_category_name.setText(category_name_);
                                    update_category_alias.setText(category_alias_);
                                } else {
                                    String DisplayMessage = resultset.getJSONObject(0).getString("DisplayMessage");
                                    Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // The request starts after the dialog is shown, so the fields fill in once the
                    // reply arrives; a click before that validates empty fields.
                    postcalltask.execute("https://erp-services.example/services/CategoryService.asmx/GetCategoryById");
                    update_category_popup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The name is checked before the alias, so with both empty only
                            // "Category Name is Required" is shown.
                            if (update_category_name.getText().toString().equals("")) {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Category Name is Required");
                            }
                            else if (update_category_alias.getText().toString().equals("")) {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Alias is Required");
                            }
                            else {
                                // The save request repeats the three ids and adds the edited name,
                                // alias and the logged-in user id, 0 if none is stored.
                                params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("categoryId", array_category_list.get(position).getCategoryId());
                                params.put("categoryName", String.valueOf(update_category_name.getText().toString()));
                                params.put("categoryAlias", String.valueOf(update_category_alias.getText().toString()));
                                params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));

                                new PostCallWSTask(context, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                        try {
                                            JSONObject jsonobj = new JSONObject(jsonFromNet);
                                            JSONArray resultset = jsonobj.getJSONArray("CategoryInformation");
                                            String StatusCode = resultset.getJSONObject(0).getString("StatusCode");
                                            if (StatusCode.equals("200")) {
                                                String DisplayMessage = resultset.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                                                dialog.dismiss();
                                                // notifyDataSetChanged redraws this adapter's rows
                                                // from the same list; the fragment replacement below
                                                // then swaps the whole screen.
                                                notifyDataSetChanged();
                                                CategoryFragement category_fragement = new CategoryFragement();
                                                // The cast requires the adapter's context to be an
                                                // AppCompatActivity; otherwise a ClassCastException
                                                // is thrown, caught by the catch below and only
                                                // printed, after the toast and the dismiss have
                                                // already run.
                                                FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                                // R.id.frame is the activity container that receives
                                                // the new CategoryFragement.
                                                transaction.replace(R.id.frame, category_fragement);
                                                transaction.commit();
                                            } else {
                                                // A non-"200" save keeps the dialog open with the
                                                // user's input, so they can correct it and submit
                                                // again.
                                                String DisplayMessage = resultset.getJSONObject(0).getString("DisplayMessage");
                                                Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).execute("https://erp-services.example/services/CategoryService.asmx/InsertUpdateCategory");
                            }
                        }
                    });
                }
            }
        });
        delete_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(array_category_list.get(position).getIsGlobal().equals("true")){
                    Toast.makeText(context, "You can not Delete this Category", Toast.LENGTH_SHORT).show();
                }
                else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getRootView().getContext());
                    LayoutInflater layoutInflater = (LayoutInflater)v.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // A generic delete-confirmation layout is reused; its title and description
                    // text come from the layout.
                    View dialogView = layoutInflater.inflate(R.layout.delete_item_country, null);
                    builder.setView(dialogView);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    ImageView closepopup = (ImageView) dialogView.findViewById(R.id.closepopup);
                    Button cancel = (Button) dialogView.findViewById(R.id.cancel);
                    Button okay_delete_item = (Button) dialogView.findViewById(R.id.okay_delete_item);
                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    TextView description = (TextView) dialogView.findViewById(R.id.description);

                    // The semibold and regular fonts were captured as final locals in getView so
                    // this listener can use them.
                    title.setTypeface(font_semibold);
                    description.setTypeface(font_regular);
                    cancel.setTypeface(font_semibold);
                    okay_delete_item.setTypeface(font_semibold);

                    // Both the close icon and the cancel button only dismiss, with no request.
                    closepopup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    okay_delete_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The delete request sends only entity, branch and category id, with
                            // no user id, unlike the save request.
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                            params.put("categoryId", array_category_list.get(position).getCategoryId());
                            new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
                                    try {
                                        JSONObject jsonobj = new JSONObject(jsonFromNet);
                                        JSONArray resultset = jsonobj.getJSONArray("CategoryInformation");
                                        String StatusCode = resultset.getJSONObject(0).getString("StatusCode");
                                        // Success handling matches the save path: toast, dismiss,
                                        // notify and replace the fragment; any other status only
                                        // shows the message.
                                        if (StatusCode.equals("200")) {
                                            String DisplayMessage = resultset.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                            notifyDataSetChanged();
                                            CategoryFragement category_fragement = new CategoryFragement();
                                            FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                            transaction.replace(R.id.frame, category_fragement);
                                            transaction.commit();
                                        } else {
                                            String DisplayMessage = resultset.getJSONObject(0).getString("DisplayMessage");
                                            Toast.makeText(context, DisplayMessage, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).execute("https://erp-services.example/services/CategoryService.asmx/DeleteCategoryData");
                        }
                    });
                }
            }
        });
        // A freshly inflated row is returned for every position.
        return itemView;
    }


}
