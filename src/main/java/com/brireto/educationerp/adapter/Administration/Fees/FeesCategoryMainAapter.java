/*
 * Binds each fees category record to a list row showing its name, academic year, batch, status and
 * three dates, plus four icon actions. Add opens a dialog that loads fees heads from a web service
 * into a spinner and then posts a new fees head detail. View and edit store the row's ids on the
 * application-wide AppController before replacing the fragment in R.id.frame, and delete confirms
 * in a dialog before posting a delete call. After a successful insert or delete, a new category
 * list fragment replaces the frame so the list is rebuilt. The spinner choice travels from its
 * selection listener to the create button through AppController's fees head position, id and name.
 */
package com.brireto.educationerp.adapter.Administration.Fees;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Fragement.Administration.Fees.EditFeesCAtegoryFragement;
import com.brireto.educationerp.Fragement.Administration.Fees.FeesCategoryFragement;
import com.brireto.educationerp.Fragement.Administration.Fees.ViewFeesDetailFragement;
import com.brireto.educationerp.POJO.Administration.Fees.FeesCategoryMainPOJO;
import com.brireto.educationerp.POJO.Administration.Fees.FeesHeadSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the caller's list by reference, so records the caller changes show up after
 * notifyDataSetChanged.
 */
public class FeesCategoryMainAapter extends BaseAdapter
{
    LayoutInflater inflater;
    ArrayList<FeesCategoryMainPOJO> array_fees_Category;
    Context context;
    /**
     * Action icons of the row most recently built by getView; each listener is attached while the
     * field still points at that row's view.
     */
    FontAwesomeTextview add_fees_detail,view_fees_detail,edit_fees_Detail,delete_fees_detail;
    TextView category_name,academic_year,batch,start_date,end_date,due_date,
            status,error;
    /**
     * Add-dialog widgets are replaced each time an add dialog opens, and the spinner and
     * create-button callbacks read them back, so they belong to the latest opened dialog.
     */
    AlertDialog dialog;
    View customView;
    Spinner fees_detail_spinner;
    EditText amount,description_popup,searchView;
    LinearLayout create_popup_btn;
    PostCallWSTask postcalltask;
    /**
     * Request parameters are rebuilt as a new map before every web call.
     */
    Map<String, String> params;
    /**
     * Index 0 is the "Select FeesHead *" placeholder and the fees heads from the response follow,
     * so a spinner position equals a list index.
     */
    ArrayList<FeesHeadSpinnerPOJO> array_spinner_list;
    FeesHeadSpinnerAdapter feesHeadSpinnerAdapter;
    AppController appController;
    SharedPreferences sharedpreferences;
    /**
     * shared_short_date is the display date pattern, "dd/MM/yyyy" when the preference is missing.
     */
    String shared_short_date,batchId;
    /**
     * The date pattern is read once here, so a later preference change is not picked up by this
     * adapter instance.
     */
    public FeesCategoryMainAapter(Context context,ArrayList<FeesCategoryMainPOJO> array_fees_Category) {
        this.context=context;
        this.array_fees_Category=array_fees_Category;
        sharedpreferences = context.getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
        shared_short_date = String.valueOf(sharedpreferences.getString(context.getString(R.string.short_display_date), "dd/MM/yyyy"));
    }


    @Override
    public int getCount() {
        // One row per category record.
        return array_fees_Category.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself rather than the record; data is read through
        // array_fees_Category.get(position).
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is not reused, so each row gets
        // its own listeners bound to its own position.
        final View row_view = inflater.inflate(R.layout.list_fees_category, parent, false);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
        // AppController does the date conversion and also carries the selected ids that the next
        // fragment picks up.
        appController = (AppController) context.getApplicationContext();
        Typeface custom_font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface custom_font_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        category_name=row_view.findViewById(R.id.category_name);
        academic_year=row_view.findViewById(R.id.academic_year);
        batch=row_view.findViewById(R.id.batch);
        start_date=row_view.findViewById(R.id.start_date);
        end_date=row_view.findViewById(R.id.end_date);
        due_date=row_view.findViewById(R.id.due_date);
        status=row_view.findViewById(R.id.status);

        /*action icons use the FontAwesome font*/
        add_fees_detail=row_view.findViewById(R.id.add_fees_detail);
        view_fees_detail=row_view.findViewById(R.id.view_fees_detail);
        edit_fees_Detail=row_view.findViewById(R.id.edit_fees_Detail);
        delete_fees_detail=row_view.findViewById(R.id.delete_fees_detail);
        add_fees_detail.setTypeface(font);
        view_fees_detail.setTypeface(font);
        edit_fees_Detail.setTypeface(font);
        delete_fees_detail.setTypeface(font);


        category_name.setText(array_fees_Category.get(position).getCategoryName());
        academic_year.setText(array_fees_Category.get(position).getAcademicName());
        batch.setText(array_fees_Category.get(position).getBatchname());
        status.setText(array_fees_Category.get(position).getStatus());

        // Server dates arrive as MM/dd/yyyy and are rewritten in the preference pattern, so with
        // "dd/MM/yyyy" only the day and month swap places.
        start_date.setText(appController.ConvertDate(array_fees_Category.get(position).getDisplayStartDate(),"MM/dd/yyyy",shared_short_date));
        end_date.setText(appController.ConvertDate(array_fees_Category.get(position).getDisplayEndDate(),"MM/dd/yyyy",shared_short_date));
        due_date.setText(appController.ConvertDate(array_fees_Category.get(position).getDisplayDueDate(),"MM/dd/yyyy",shared_short_date));

        // Only the exact texts "Active" (green) and "In Active" (red) get a colour; any other
        // status keeps the layout's background.
        if(status.getText().toString().equals("Active"))
        {
            status.setBackgroundColor(Color.parseColor("#5cb85c"));
        }
        else if(status.getText().toString().equals("In Active"))
        {
            status.setBackgroundColor(Color.RED);
        }

        add_fees_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // A "Hide" flag blocks adding because, per the message, fees have already been
                // taken for this category.
                if(array_fees_Category.get(position).getAddFeesDetailHideFlag().equals("Hide"))
                {
                    Toast.makeText(context,"You can not Add Fees Head Because fees has already taken once for this category",Toast.LENGTH_LONG).show();
                }
                else
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The dialog is kept in the field dialog so both the close icon and a
                    // successful create can dismiss it.
                    customView = inflater.inflate(R.layout.create_popup_feesdetail, null);
                    builder.setView(customView);
                    dialog = builder.create();
                    dialog.show();
                    final ImageView close = customView.findViewById(R.id.close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    error=(TextView)customView.findViewById(R.id.error);
                    fees_detail_spinner=(Spinner)customView.findViewById(R.id.fees_detail_spinner);
                    amount=(EditText)customView.findViewById(R.id.amount);
                    description_popup=(EditText)customView.findViewById(R.id.description_popup);
                    create_popup_btn=(LinearLayout)customView.findViewById(R.id.create_popup_btn);
                    // The position is reset to 0 so the create button's required check fails until
                    // a head is picked; otherwise a previous dialog's choice would carry over.
                    appController.setFeesHeadSpinnerPos(0);


                    // Entity and branch ids come from preferences and become "0" when the key is
                    // absent.
                    params = new HashMap<>();
                    params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                    params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                    // The fees head list is fetched asynchronously; the spinner stays empty until
                    // onRemoteCallComplete sets its adapter.
                    new PostCallWSTask(context, params, new GetJSONListener() {
                        @Override
                        public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                        {
                            try
                            {
                                JSONObject mainjsonobj = new JSONObject(jsonFromNet);
                                // The response holds the array FeesCategoryInformation, whose
                                // element 0 carries StatusCode and DisplayMessage.
                                JSONArray mjsonarr = mainjsonobj.getJSONArray("FeesCategoryInformation");
                                JSONObject msubjsonjobj =mjsonarr.getJSONObject(0);
                                String status = msubjsonjobj.getString("StatusCode");

                                // On any status other than "200" the DisplayMessage is shown and
                                // the spinner gets no adapter.
                                if(status.equals("200"))
                                {
                                    array_spinner_list=new ArrayList<>();
                                    // entry 0 holds the status, fees heads follow
                                    for (int count_main_array = 1; count_main_array < mjsonarr.length(); count_main_array++)
                                    {
                                        JSONObject mainjsonobject = mjsonarr.getJSONObject(count_main_array);
                                        FeesHeadSpinnerPOJO feesdetailspinnerPOJO =new FeesHeadSpinnerPOJO();
                                        feesdetailspinnerPOJO.setFeesHeadId(mainjsonobject.getString("FEESHEADID"));
                                        feesdetailspinnerPOJO.setFeesHeadName(mainjsonobject.getString("FEESHEADNAME"));
                                        array_spinner_list.add(feesdetailspinnerPOJO);
                                    }

                                    // The placeholder is inserted at index 0 after the loop; for
                                    // two heads returned at array indices 1 and 2 the list becomes
                                    // placeholder, first head, second head.
                                    FeesHeadSpinnerPOJO feesdetailspinnerPOJO = new FeesHeadSpinnerPOJO();
                                    feesdetailspinnerPOJO.setFeesHeadName("Select FeesHead *");
                                    array_spinner_list.add(0, feesdetailspinnerPOJO);

                                    feesHeadSpinnerAdapter =new FeesHeadSpinnerAdapter(context,array_spinner_list);
                                    fees_detail_spinner.setAdapter(feesHeadSpinnerAdapter);
                                }
                                else
                                {
                                    String display_msg = msubjsonjobj.getString("DisplayMessage");
                                    Toast.makeText(context, display_msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                            catch (Exception ex)
                            {
                                // Parse failures are only printed, leaving the spinner without
                                // entries.
                                ex.printStackTrace();
                            }
                        }
                    }).execute("https://school-portal.example/services/ManageFeesCategoryService.asmx/FillFeesHeadDetailList");
                    // Attached right after the request starts; selections only arrive once the
                    // adapter above has been set.
                    fees_detail_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                        {
                            // The position is always stored, but the id and name change only for a
                            // real head, so choosing the placeholder keeps the previous id while
                            // the position check at create still rejects it.
                            appController.setFeesHeadSpinnerPos(position);
                            if (position > 0)
                            {
                                appController.setFeesHeadSpinnerID(array_spinner_list.get(position).getFeesHeadId());
                                appController.setFeesHeadSpinnerName(array_spinner_list.get(position).getFeesHeadName());

                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    create_popup_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            // Checks run in the order head, amount, description, and only the
                            // first failing one is shown; the fields are checked only for
                            // emptiness.
                            if(appController.getFeesHeadSpinnerPos() == 0)
                            {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Fees Detail is Required");
                            }
                            else if(amount.getText().toString().equals(""))
                            {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Amount is Required");
                            }
                            else if(description_popup.getText().toString().equals(""))
                            {
                                error.setVisibility(View.VISIBLE);
                                error.setText("Description is Required");
                            }
                            else
                            {
                                error.setVisibility(View.GONE);

                                // The insert carries this row's category, academic year and batch,
                                // the head chosen in the spinner, the typed amount and
                                // description, and the logged-in user id.
                                params = new HashMap<>();
                                params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                params.put("feescategoryId",array_fees_Category.get(position).getFeesCategoryId());
                                params.put("feesheaddetailId","0");
                                params.put("feesheadId",appController.getFeesHeadSpinnerID());
                                params.put("amount",amount.getText().toString());
                                params.put("description",description_popup.getText().toString());
                                params.put("academicyearId",array_fees_Category.get(position).getAcademicId());
                                params.put("batchId",array_fees_Category.get(position).getBatchId());
                                params.put("userId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_userid), 0)));
                                new PostCallWSTask(context, params, new GetJSONListener() {
                                    @Override
                                    public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                                    {
                                        try
                                        {
                                            JSONObject mainjsonobj = new JSONObject(jsonFromNet);
                                            JSONArray mjsonarr = mainjsonobj.getJSONArray("FeesCategoryInformation");
                                            JSONObject msubjsonjobj =mjsonarr.getJSONObject(0);
                                            String status = msubjsonjobj.getString("StatusCode");

                                            if(status.equals("200"))
                                            {
                                                // On success the dialog closes, its inputs are
                                                // cleared and a new category fragment replaces the
                                                // frame, so the list reloads from the server.
                                                dialog.dismiss();
                                                String display_msg = msubjsonjobj.getString("DisplayMessage");
                                                Toast.makeText(context, display_msg, Toast.LENGTH_SHORT).show();
                                                amount.setText("");
                                                description_popup.setText("");

                                                FeesCategoryFragement feesCategoryFragement =new FeesCategoryFragement();
                                                // The cast requires the adapter's context to be an
                                                // AppCompatActivity; any other Context throws
                                                // ClassCastException here.
                                                FragmentTransaction fragtransaction = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                                fragtransaction.replace(R.id.frame, feesCategoryFragement);
                                                fragtransaction.commit();

                                            }
                                            else
                                            {
                                                String display_msg = msubjsonjobj.getString("DisplayMessage");
                                                Toast.makeText(context, display_msg, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        catch (Exception ex)
                                        {
                                            ex.printStackTrace();
                                        }
                                    }
                                }).execute("https://school-portal.example/services/ManageFeesCategoryService.asmx/InsertUpdateFeesHeadDetails");
                            }

                        }
                    });
                }
            }
        });

        view_fees_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The row's academic year, category id and add flag are stored on AppController
                // before ViewFeesDetailFragement is created.
                appController.setSelected_view_AcademicFeesId(array_fees_Category.get(position).getAcademicId());
                appController.setSelected_view_FeesCategoryId(array_fees_Category.get(position).getFeesCategoryId());
                appController.setSelected_view_FeesAddHIdeFlag(array_fees_Category.get(position).getAddFeesDetailHideFlag());
                ViewFeesDetailFragement viewFeesDetailFragement =new ViewFeesDetailFragement();
                FragmentTransaction fragtransaction = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                fragtransaction.replace(R.id.frame, viewFeesDetailFragement);
                fragtransaction.commit();

            }
        });

        edit_fees_Detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The academic year and category id are stored on AppController before the edit
                // fragment is created.
                appController.setSelected_fees_categoryAcademicId(array_fees_Category.get(position).getAcademicId());
                appController.setSelected_fees_categoryId(array_fees_Category.get(position).getFeesCategoryId());
                EditFeesCAtegoryFragement editFeesCAtegoryFragement =new EditFeesCAtegoryFragement();
                FragmentTransaction fragtransaction = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                fragtransaction.replace(R.id.frame, editFeesCAtegoryFragement);
                fragtransaction.commit();
            }
        });

        delete_fees_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // A "Disable" flag blocks deletion; any other value opens the confirmation dialog.
                if(array_fees_Category.get(position).getAllowDeleteFlag().equals("Disable"))
                {
                    Toast.makeText(context,"You can not delete this Record",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(row_view.getRootView().getContext());
                    LayoutInflater inflater = (LayoutInflater) row_view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // This local customView hides the field of the same name, so opening a delete
                    // dialog leaves the add dialog's field alone.
                    final View customView = inflater.inflate(R.layout.delete_item_country, null);
                    builder.setView(customView);
                    final AlertDialog finalDialog = builder.create();
                    finalDialog.show();

                    final ImageView close = customView.findViewById(R.id.closepopup);
                    final Button delete_no = customView.findViewById(R.id.cancel);
                    final Button delete_yes = customView.findViewById(R.id.okay_delete_item);

                    TextView title = customView.findViewById(R.id.title);
                    TextView description = customView.findViewById(R.id.description);
                    // The two Raleway fonts loaded in getView are captured by this listener.
                    title.setTypeface(custom_font_semibold);
                    description.setTypeface(custom_font_regular);
                    delete_no.setTypeface(custom_font_semibold);
                    delete_yes.setTypeface(custom_font_semibold);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalDialog.dismiss();
                        }
                    });

                    delete_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalDialog.dismiss();
                        }
                    });

                    delete_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            // Only entity, branch and category id are sent to delete the category.
                            params = new HashMap<>();
                            params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                            params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                            params.put("feescategoryId",array_fees_Category.get(position).getFeesCategoryId());

                            new PostCallWSTask(context, params, new GetJSONListener() {
                                @Override
                                public void onRemoteCallComplete(String jsonFromNet) throws JSONException
                                {
                                    try
                                    {
                                        JSONObject mainjsonobj = new JSONObject(jsonFromNet);
                                        JSONArray mjsonarr = mainjsonobj.getJSONArray("FeesCategoryInformation");
                                        JSONObject msubjsonjobj =mjsonarr.getJSONObject(0);
                                        String status = msubjsonjobj.getString("StatusCode");

                                        if(status.equals("200"))
                                        {
                                            String display_msg = msubjsonjobj.getString("DisplayMessage");
                                            Toast.makeText(context, display_msg, Toast.LENGTH_SHORT).show();

                                            finalDialog.dismiss();
                                            // The backing list is unchanged at this point, so this
                                            // only redraws; the fragment replacement below is what
                                            // reloads the list without the deleted category.
                                            notifyDataSetChanged();
                                            FeesCategoryFragement feesCategoryFragement =new FeesCategoryFragement();
                                            FragmentTransaction fragtransaction = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                                            fragtransaction.replace(R.id.frame, feesCategoryFragement);
                                            fragtransaction.commit();


                                        }
                                        else
                                        {
                                            String display_msg = msubjsonjobj.getString("DisplayMessage");
                                            Toast.makeText(context, display_msg, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    catch (Exception ex)
                                    {
                                        // A parse failure is printed and the confirmation dialog
                                        // stays open.
                                        ex.printStackTrace();
                                    }
                                }
                            }).execute("https://school-portal.example/services/ManageFeesCategoryService.asmx/DeleteFeesCategory");

                        }
                    });

                }
            }
        });
        // The returned row owns all the listeners set above.
        return row_view;
    }
}
