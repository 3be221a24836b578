/*
 * Binds one RecyclerView row per student in a class-batch allocation list. Each row shows student
 * number, name, guardian mobile, email and lab category, plus a checkbox and update and delete
 * icons. The checkbox follows each POJO's selected flag. When the AppController allocation flag is
 * "Second", binding first recomputes that flag by comparing each student's lab ID with the
 * controller's allocation class batch ID. Update stores the student ID in the "EducationERP"
 * preferences and swaps in UpdateStudentBatchFragement. Delete asks for confirmation, posts the
 * allocation IDs through the app's Volley queue and, on status "200", replaces the screen with
 * SearchClassBatchAllocationFragement. Both actions run only when the row's allocation delete flag
 * is "Enable" and show a toast when it is "Disable".
 */
package com.brireto.educationerp.adapter.Academics.TimeTable;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.Academics.TimeTable.SearchClassBatchAllocationFragement;
import com.brireto.educationerp.Fragement.Academics.TimeTable.UpdateStudentBatchFragement;
import com.brireto.educationerp.POJO.Academics.TimeTable.AllocationClassBatchStudentPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllocationClassBatchStudentAdapter extends RecyclerView.Adapter<AllocationClassBatchStudentAdapter.ViewHolder> {
    /**
     * Reassigned on every onBindViewHolder, so it holds whichever row was bound last, not the row
     * a listener belongs to.
     */
    AllocationClassBatchStudentPOJO pojo;
    private LayoutInflater inflater;
    ArrayList<AllocationClassBatchStudentPOJO> array_student_list;
    private Context context;
    /**
     * Application object, cast from the context on each bind; it supplies the mode flag, the
     * selected class batch ID and the batch, section, division and academic year IDs sent with a
     * delete.
     */
    AppController appController;
    /**
     * Assigned in the ViewHolder constructor from the "EducationERP" preferences file, so it is
     * set before any row's click listener can run.
     */
    SharedPreferences sharedpreferences ;
    /**
     * Receives the student ID of each row that "Second" mode binding marks selected; this class
     * only appends to it and never clears it.
     */
    ArrayList<String> arraydata=new ArrayList<>();

    public AllocationClassBatchStudentAdapter(Context context, ArrayList<AllocationClassBatchStudentPOJO> array_student_list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.array_student_list =array_student_list;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.list_student_classbatch_allocation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        pojo = array_student_list.get(position);
        appController=(AppController)(context.getApplicationContext());
        // Both Raleway faces are reloaded from assets on every bind. The delete dialog's listener
        // captures them to style its title, description and buttons.
        Typeface fontsemibold = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-SemiBold.ttf");
        Typeface fontregular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Raleway-Regular.ttf");
        holder.student_no.setText(pojo.getStudentNo());
        holder.student_name.setText(pojo.getStudentName());
        holder.guardian_mobileno.setText(pojo.getGuardianMobileNo());
        holder.email.setText(pojo.getEmail());
        holder.class_batch.setText(pojo.getLabCatName());

        holder.t1.setTypeface(fontsemibold);
        holder.t2.setTypeface(fontsemibold);
        holder.t3.setTypeface(fontsemibold);
        holder.t4.setTypeface(fontsemibold);
        holder.t5.setTypeface(fontsemibold);

        holder.student_no.setTypeface(fontregular);
        holder.student_name.setTypeface(fontregular);
        holder.guardian_mobileno.setTypeface(fontregular);
        holder.email.setTypeface(fontregular);
        holder.class_batch.setTypeface(fontregular);

        // In "Second" mode the selected flag is derived from data and overwrites any earlier
        // value. For example, if the controller's class batch ID is "4", a row with lab ID "4" is
        // checked and its student ID recorded, while a row with lab ID "7" is unchecked.
        if(appController.getAllocationClassBatchFlag().equals("Second"))
        {
            if(array_student_list.get(position).getLabID().equals(appController.getAllocationClassBatchID())) {
                holder.checkbox_id.setChecked(true);
                array_student_list.get(position).setSelected(true);
                arraydata.add(array_student_list.get(position).getStudentID());
            }else {
                holder.checkbox_id.setChecked(false);
                array_student_list.get(position).setSelected(false);

            }
        }
        // Applies the selected flag in every mode, so the checkbox mirrors the POJO rather than
        // any state left in the view.
        if (array_student_list.get(position).isSelected())
        {
            holder.checkbox_id.setChecked(true);
        }else {
            holder.checkbox_id.setChecked(false);
        }

        // A field whose bound text is "null" is replaced with a red italic "Not Set". The same
        // check follows for the lab category.
        if(holder.guardian_mobileno.getText().equals("null")){
            holder.guardian_mobileno.setText("Not Set");
            holder.guardian_mobileno.setTextColor(Color.RED);
            holder.guardian_mobileno.setTypeface(null,Typeface.ITALIC);
        }
        if(holder.class_batch.getText().equals("null")){
            holder.class_batch.setText("Not Set");
            holder.class_batch.setTextColor(Color.RED);
            holder.class_batch.setTypeface(null,Typeface.ITALIC);
        }
      // Listeners read the row through the position captured when this row was bound.
      holder.update_division.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // A flag value other than "Disable" or "Enable" matches neither branch, and the
              // click does nothing.
              if(array_student_list.get(position).getAllocationDeleteFlag().equals("Disable")){
                  Toast.makeText(AllocationClassBatchStudentAdapter.this.context,"You can not update classbatch for this student",Toast.LENGTH_SHORT).show();
              }else if (array_student_list.get(position).getAllocationDeleteFlag().equals("Enable")){
                  SharedPreferences.Editor editor = sharedpreferences.edit();
                  // The student ID is written under this key before the update fragment replaces
                  // the content of R.id.frame.
                  editor.putString("selected_studentId_classbatchupdate",array_student_list.get(position).getStudentID());
                  editor.commit();
                  editor.apply();
                  UpdateStudentBatchFragement fragement = new UpdateStudentBatchFragement();
                  // Casts the adapter's context to AppCompatActivity. The activity's layout must
                  // contain R.id.frame for the replace to find its container.
                  FragmentTransaction fragmentTransaction = ((AppCompatActivity) AllocationClassBatchStudentAdapter.this.context).getSupportFragmentManager().beginTransaction();
                  fragmentTransaction.replace(R.id.frame, fragement);
                  fragmentTransaction.commit();
              }

          }
      });
      holder.delete_division.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              if(array_student_list.get(position).getAllocationDeleteFlag().equals("Disable")){
                  Toast.makeText(context, "You can not delete this student", Toast.LENGTH_SHORT).show();
              }else if(array_student_list.get(position).getAllocationDeleteFlag().equals("Enable")){
                  // The confirmation dialog is built from the clicked view's root context using
                  // the delete_item_country layout. Its close icon and cancel button only dismiss
                  // it.
                  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(view.getRootView().getContext());
                  LayoutInflater inflater = (LayoutInflater) view.getRootView().getContext()
                          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                  final View deletelayout = inflater
                          .inflate(R.layout.delete_item_country, null);
                  alertDialogBuilder.setView(deletelayout);
                  final AlertDialog dialog = alertDialogBuilder.create();
                  dialog.show();
                  ImageView cancel=(ImageView)deletelayout.findViewById(R.id.closepopup);
                  Button btn_cancel=(Button)deletelayout.findViewById(R.id.cancel);
                  Button delete=(Button)deletelayout.findViewById(R.id.okay_delete_item);

                  TextView t1=(TextView)deletelayout.findViewById(R.id.title);
                  TextView t2=(TextView)deletelayout.findViewById(R.id.description);
                  t1.setTypeface(fontsemibold);
                  t2.setTypeface(fontregular);

                  btn_cancel.setTypeface(fontsemibold);
                  delete.setTypeface(fontsemibold);

                  cancel.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          dialog.dismiss();
                      }
                  });
                  btn_cancel.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          dialog.dismiss();
                      }
                  });
                  delete.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          // Nothing is sent until the dialog's delete button is pressed. Volley
                          // delivers both callbacks on the main thread, so they can dismiss the
                          // dialog and show toasts directly.
                          StringRequest deleteRequest=new StringRequest(Request.Method.POST,"https://erp.example/services/ClassBatchCategoryService.asmx/DeleteClassBatchAllocation",
                                  new Response.Listener<String>() {
                                      @Override
                                      public void onResponse(String response) {

                                          try {
                                              JSONArray array = null;
                                              // The reply is parsed as a JSON object whose
                                              // ClassBatchCategoryInformation array begins with a
                                              // status record. A parse failure or missing key is
                                              // caught below and only printed, so the dialog stays
                                              // open.
                                              array = new JSONObject(response).getJSONArray("ClassBatchCategoryInformation");
                                              // StatusCode is compared as the string "200". Any
                                              // other value shows the server's DisplayMessage and
                                              // keeps the dialog and the current screen.
                                              if(array.getJSONObject(0).getString("StatusCode").equals("200"))
                                              {
                                                  dialog.dismiss();
                                                  Toast.makeText(context, array.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();

                                                  notifyDataSetChanged();
                                                  SearchClassBatchAllocationFragement fragement = new SearchClassBatchAllocationFragement();
                                                  FragmentTransaction fragmentTransaction = ((AppCompatActivity) AllocationClassBatchStudentAdapter.this.context).getSupportFragmentManager().beginTransaction();
                                                  fragmentTransaction.replace(R.id.frame, fragement);
                                                  // commitAllowingStateLoss lets the replacement go
                                                  // through even if the response arrives after the
                                                  // activity has saved its state.
                                                  fragmentTransaction.commitAllowingStateLoss();
                                              }else {
                                                  String message = array.getJSONObject(0).getString("DisplayMessage");
                                                  Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                              }
                                          } catch (Exception e) {
                                              e.printStackTrace();
                                          }

                                      }
                                  },
                                  new Response.ErrorListener() {
                                      @Override
                                      public void onErrorResponse(VolleyError error) {
                                          // On a network or HTTP failure only Volley's message is
                                          // shown; the dialog remains open so delete can be
                                          // pressed again.
                                          Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                                      }
                                  }){
                              @Override
                              protected Map<String, String> getParams() throws AuthFailureError {
                                  Map<String,String> map=new HashMap<String, String>();
                                  map.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
                                  map.put("branchId",String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
                                  map.put("batchId",appController.getAllocationBAtchID());
                                  map.put("sectionId",appController.getAllocationBatchSectionId());
                                  map.put("divisionId",appController.getAllocationBatchDivID());
                                  map.put("classbatchAllocationId",array_student_list.get(position).getLabAllocationID());
                                  map.put("academicyearId", appController.getAllocationBatchAcademicID());
                                  map.put("studentId",array_student_list.get(position).getStudentID());
                                  map.put("labId",array_student_list.get(position).getLabID());
                                  return map;
                              }
                          };
                          // The request is queued on the shared application queue and runs
                          // asynchronously, so this click handler returns before any reply
                          // arrives.
                          AppController.getInstance().addToRequestQueue(deleteRequest);
                      }
                  });
              }
          }
      });

    }

    @Override
    public int getItemCount() {
        return array_student_list.size();
    }

    /**
     * Besides finding the row's views, each holder loads the FontAwesome face for the two icon
     * views and sets the adapter-wide sharedpreferences field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView student_no,student_name,guardian_mobileno,email,class_batch,t1,t2,t3,t4,t5;
        FontAwesomeTextview update_division,delete_division;
        CheckBox checkbox_id;
        public ViewHolder(View itemView) {
            super(itemView);
            checkbox_id=(CheckBox)itemView.findViewById(R.id.checkbox_id);
            student_no=(TextView)itemView.findViewById(R.id.student_no);
            student_name=(TextView)itemView.findViewById(R.id.student_name);
            guardian_mobileno=(TextView)itemView.findViewById(R.id.guardian_mobileno);
            email=(TextView)itemView.findViewById(R.id.email);
            class_batch=(TextView)itemView.findViewById(R.id.class_batch);
            Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            sharedpreferences = context.getSharedPreferences("EducationERP",Context.MODE_PRIVATE);
            update_division=(FontAwesomeTextview)itemView.findViewById(R.id.update_division);
            delete_division=(FontAwesomeTextview)itemView.findViewById(R.id.delete_division);
            update_division.setTypeface(font);
            delete_division.setTypeface(font);
            t1 = (TextView) itemView.findViewById(R.id.t1);
            t2 = (TextView) itemView.findViewById(R.id.t2);
            t3 = (TextView) itemView.findViewById(R.id.t3);
            t4 = (TextView) itemView.findViewById(R.id.t4);
            t5 = (TextView) itemView.findViewById(R.id.t5);
            // A non-recyclable holder is not reused for another position.
            setIsRecyclable(false);
        }

    }
}
