/*
 * Binds leave-assignment rows (duration name, leave type, assigned days) to list rows, each with
 * edit, update, cancel and delete icons. When a row view is first inflated, it fetches the current
 * leave duration from a web service and stores its year count in shared fields. The edit and
 * delete clicks compare that year count with the selected employee's year count held in
 * AppController. Update posts the row's day count, and on success replaces the fragment in
 * R.id.frame with a new ViewLeaveAssignedFragement; cancel and a successful delete do the same
 * replacement. Entity and branch ids come from the "EducationERP" shared preferences.
 */
package com.brireto.educationerp.adapter.HR.LeaveManagement;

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
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brireto.educationerp.Fragement.HR.LeaveManagement.ViewLeaveAssignedFragement;
import com.brireto.educationerp.POJO.HR.LeaveManagement.ViewLeaveListPOJO;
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

public class ViewLeaveListAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	/**
	 * v and vholder hold the row bound by the latest getView call. The listeners instead capture
	 * the final local vholder declared during binding, so each row's handlers act on that row's
	 * own views.
	 */
	View v;
	ViewHolder vholder;
	SharedPreferences sharedpreferences;
	/**
	 * Backing list, held by reference. getCount reads its size directly, and the focus listener
	 * writes edited day counts back into its elements.
	 */
	ArrayList<ViewLeaveListPOJO> array_leave_list;
	private String blockCharacterSet = "~#^|$%&*!@0123456789_;-:";
	TextView error;
	AppController appController;
	/**
	 * Request parameters for the duration fetch and the update click. Each of them assigns a new
	 * HashMap to this field before filling it, so a map already handed to a PostCallWSTask is not
	 * the one that gets refilled.
	 */
	Map<String, String> params;
/**
 * Filled from element 1 of the duration response. One set of values serves every row and is
 * overwritten by whichever fetch completes last. Current_YearCount is the value the edit and
 * delete clicks compare against.
 */
String	Current_LeaveDurationID, Current_DurationName, Current_YearCount;
	public ViewLeaveListAdapter(Context context,ArrayList<ViewLeaveListPOJO> array_leave_list) {
		this.context=context;
		this.array_leave_list=array_leave_list;
	}

	@Override
	public int getCount() {
		return array_leave_list.size();
	}

	/**
	 * Returns the position boxed as an Integer, not the ViewLeaveListPOJO; code in this class
	 * reads array_leave_list directly instead.
	 */
	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}



	/**
	 * Caches a row's child views so a recycled row can be rebound without findViewById. In this
	 * class, t1 to t3 only receive a typeface.
	 */
	private class ViewHolder {
		TextView t1,t2,t3;
		TextView leave_duration,leave_type;
		EditText assign_leave_days;
		FontAwesomeTextview edit_leave_duration,update_leave_duration,cancel_leave_duration,delete_assigned_leave;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		v = convertView;
		// tf_semibold and tf_regular are loaded on every call, for new and recycled rows alike.
		// The delete dialog code captures them too, so they must stay effectively final locals.
		Typeface tf_semibold = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBold.ttf");
		Typeface tf_regular = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-Regular.ttf");
		// Only a fresh row inflates the layout, caches its views and starts the duration fetch, so
		// one fetch is made per inflated row rather than per bind.
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.list_view_assign, null);
			vholder = new ViewHolder();
			sharedpreferences = context.getSharedPreferences("EducationERP",
					Context.MODE_PRIVATE);
			vholder.t1 = (TextView) v.findViewById(R.id.t1);
			vholder.t1.setTypeface(tf_semibold);

			vholder.t2 = (TextView) v.findViewById(R.id.t2);
			vholder.t2.setTypeface(tf_semibold);
			vholder.t3 = (TextView) v.findViewById(R.id.t3);
			vholder.t3.setTypeface(tf_semibold);
			Typeface fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
			appController=(AppController)context.getApplicationContext();
			params = new HashMap<String, String>();
			// Absent preference keys give the default 0, so the request then sends entityId=0 and
			// branchId=0.
			params.put("entityId",
					String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
			params.put("branchId",
					String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
			PostCallWSTask getLeaveDurationTask = new PostCallWSTask(context, params,
					new GetJSONListener() {

				@Override
				public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
					try {

						// The LeaveDurationInformation array holds StatusCode and DisplayMessage
						// in element 0 and the duration record in element 1. For example, a status
						// of "200" with a second element whose YEARCOUNT is "3" leaves
						// Current_YearCount at "3".
						JSONObject result = new JSONObject(jsonFromNet);
						JSONArray all_leave_data = result
								.getJSONArray("LeaveDurationInformation");
						JSONObject obj_status = all_leave_data.getJSONObject(0);
						String statusCode = obj_status
								.getString("StatusCode");
						if (statusCode.equals("200")) {
							Current_LeaveDurationID = all_leave_data.getJSONObject(1).getString("LEAVEDURATIONID");
							Current_DurationName = all_leave_data.getJSONObject(1).getString("DURATIONNAME");
							Current_YearCount = all_leave_data.getJSONObject(1).getString("YEARCOUNT");
						}
						else {

							String m =all_leave_data.getJSONObject(0).getString("DisplayMessage");

							Toast.makeText(context, m, Toast.LENGTH_SHORT).show();
						}
					} catch (Exception ex) {
						// Any parse failure, such as a missing element 1, is only printed, and the
						// three Current_ fields keep their earlier values.
						ex.printStackTrace();

					}
				}
			});

			getLeaveDurationTask
					.execute("https://school-portal.example/services/ManageLeaveDurationService.asmx/GetCurrentLeaveDurationData");

			// These view lookups and the text set below belong to the fresh-row branch; the shared
			// binding after the branch sets the same texts again for every row.
			vholder.leave_duration = (TextView) v.findViewById(R.id.leave_duration);
			vholder.leave_type = (TextView) v.findViewById(R.id.leave_type);
			vholder.assign_leave_days = (EditText) v.findViewById(R.id.assign_leave_days);
			vholder.leave_duration.setTypeface(tf_regular);
			vholder.leave_type.setTypeface(tf_regular);
			vholder.assign_leave_days.setTypeface(tf_regular);
			vholder.leave_duration.setText(array_leave_list.get(position).getDurationNAme());
			vholder.leave_type.setText(array_leave_list.get(position).getLeaveTypeName());
			vholder.assign_leave_days.setText(array_leave_list.get(position).getAssignLeaves());
			vholder.edit_leave_duration= (FontAwesomeTextview)v.findViewById(R.id.edit_leave_duration);
			vholder.edit_leave_duration.setTypeface(fontAwesomeFont);
			vholder.delete_assigned_leave= (FontAwesomeTextview)v.findViewById(R.id.delete_assigned_leave);
			vholder.delete_assigned_leave.setTypeface(fontAwesomeFont);
			vholder.update_leave_duration= (FontAwesomeTextview)v.findViewById(R.id.update_leave_duration);
			vholder.update_leave_duration.setTypeface(fontAwesomeFont);
			vholder.cancel_leave_duration= (FontAwesomeTextview)v.findViewById(R.id.cancel_leave_duration);
			vholder.cancel_leave_duration.setTypeface(fontAwesomeFont);

			// Storing the holder on the row lets a recycled convertView hand it back through
			// getTag below.
			v.setTag(vholder);
		}
			// Binding from here runs for both new and recycled rows. This final local shadows the
			// vholder field, so the listeners capture this row's holder rather than whatever the
			// field holds later.
			final ViewHolder vholder = (ViewHolder) v.getTag();
			// The position is stored as the EditText's view id so the focus listener can find the
			// matching record. This replaces the layout id on that view.
			vholder.assign_leave_days.setId(position);
			vholder.leave_duration.setText(array_leave_list.get(position).getDurationNAme());
			vholder.leave_type.setText(array_leave_list.get(position).getLeaveTypeName());
			vholder.assign_leave_days.setText(array_leave_list.get(position).getAssignLeaves());
			// Every bind resets the row to read-only mode: days disabled, edit and delete shown,
			// update and cancel hidden. A recycled row therefore never keeps another row's edit
			// state.
			vholder.assign_leave_days.setEnabled(false);
			vholder.edit_leave_duration.setVisibility(View.VISIBLE);
			vholder.update_leave_duration.setVisibility(View.GONE);
			vholder.cancel_leave_duration.setVisibility(View.GONE);
			vholder.delete_assigned_leave.setVisibility(View.VISIBLE);
			vholder.edit_leave_duration.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Edit unlocks the field only when the employee's year count is at least the
					// current duration's. For example, employee 2 against current 3 shows the
					// refusal toast, while 3 or 4 both enable the field and swap edit for update
					// and cancel. Both values must be integer text, because Integer.parseInt
					// throws otherwise.
					int Employee_Year_Count= Integer.parseInt(appController.getSelected_Employee_YearCount());
					int Current_Year_Count= Integer.parseInt(Current_YearCount);
					if(Employee_Year_Count < Current_Year_Count)
					{
						Toast.makeText(context,"You can not Edit Data For this Leave Duration",Toast.LENGTH_SHORT).show();
					}
					else if(Employee_Year_Count == Current_Year_Count)
					{
						vholder.assign_leave_days.setEnabled(true);
						vholder.edit_leave_duration.setVisibility(View.GONE);
						vholder.update_leave_duration.setVisibility(View.VISIBLE);
						vholder.cancel_leave_duration.setVisibility(View.VISIBLE);
						vholder.delete_assigned_leave.setVisibility(View.VISIBLE);
					}
					else if(Employee_Year_Count > Current_Year_Count)
					{
						vholder.assign_leave_days.setEnabled(true);
						vholder.edit_leave_duration.setVisibility(View.GONE);
						vholder.update_leave_duration.setVisibility(View.VISIBLE);
						vholder.cancel_leave_duration.setVisibility(View.VISIBLE);
						vholder.delete_assigned_leave.setVisibility(View.VISIBLE);
					}
				}
			});
			vholder.assign_leave_days.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View view, boolean hasfocus) {
					// Text is copied into the record only when focus leaves the field, so typing
					// alone does not change array_leave_list.
					if (!hasfocus) {
						// This position comes from the view id set during binding and shadows
						// the position parameter of getView; the two can differ once rows are
						// recycled.
						final int position = view.getId();
						final EditText Caption = (EditText) view;
                        array_leave_list.get(position).setAssignLeaves(Caption.getText().toString());
							Log.e("text",array_leave_list.get(position).getAssignLeaves());
						// Only the last field to lose focus is remembered in the AppController;
						// the update click clears it and sends its own row's field text.
						appController.setLast_Updated_EditText_Leavetype(array_leave_list.get(position).getAssignLeaves());

					}
				}
			});
			vholder.cancel_leave_duration.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Cancel restores read-only mode and then rebuilds the screen by replacing
					// R.id.frame with a new ViewLeaveAssignedFragement. The cast requires the
					// adapter's context to be an AppCompatActivity.
					vholder.assign_leave_days.setEnabled(false);
					vholder.edit_leave_duration.setVisibility(View.VISIBLE);
					vholder.update_leave_duration.setVisibility(View.GONE);
					vholder.cancel_leave_duration.setVisibility(View.GONE);
					vholder.delete_assigned_leave.setVisibility(View.VISIBLE);
					ViewLeaveAssignedFragement fragment = new ViewLeaveAssignedFragement();
					FragmentTransaction transaction = (((AppCompatActivity) context)).getSupportFragmentManager().beginTransaction();
					transaction.replace(R.id.frame, fragment);
					transaction.commit();

				}
			});
			vholder.delete_assigned_leave.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Delete uses the same year-count gate as edit. The equal and greater branches
					// build identical confirmation dialogs and requests.
					int Employee_Year_Count= Integer.parseInt(appController.getSelected_Employee_YearCount());
					int Current_Year_Count= Integer.parseInt(Current_YearCount);
					if(Employee_Year_Count < Current_Year_Count)
					{
						Toast.makeText(context,"You can not Edit Data For this Leave Duration",Toast.LENGTH_SHORT).show();
					}
					else if(Employee_Year_Count == Current_Year_Count)
					{

						// The dialog uses the root view's context rather than the stored adapter
						// context, and it is shown before its buttons are wired.
						AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
						LayoutInflater inflater = (LayoutInflater)view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						View dialogView = inflater.inflate(R.layout.delete_item_country, null);
						builder.setView(dialogView);
						final AlertDialog dialog = builder.create();
						dialog.show();
						ImageView closepopup = (ImageView) dialogView.findViewById(R.id.closepopup);
						Button cancel = (Button) dialogView.findViewById(R.id.cancel);
						Button okay_delete = (Button) dialogView.findViewById(R.id.okay_delete_item);
						TextView title = (TextView) dialogView.findViewById(R.id.title);
						title.setTypeface(tf_semibold);
						TextView description = (TextView) dialogView.findViewById(R.id.description);
						description.setTypeface(tf_regular);
						cancel.setTypeface(tf_semibold);
						okay_delete.setTypeface(tf_semibold);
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
						okay_delete.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// Confirming sends a Volley POST. The dialog stays open until a
								// 200 status dismisses it; any other status only shows the
								// server's DisplayMessage.
								StringRequest strRequest = new StringRequest(Request.Method.POST,"https://school-portal.example/services/ManageLeaveAssignService.asmx/DeleteEmployeeAssignLeaveDetail",new Response.Listener<String>() {
									@Override
									public void onResponse(String response) {
										try {
											JSONObject jObj = new JSONObject(response);
											JSONArray jsonArray = jObj.getJSONArray("LeaveAssignInformation");
											JSONObject statusObject = jsonArray.getJSONObject(0);
											String statusCode = statusObject.getString("StatusCode");
											if (statusCode.equals("200")) {
												dialog.dismiss();
												Toast.makeText(context, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
												// notifyDataSetChanged redraws the current list, and
												// then the fragment replacement below rebuilds the
												// whole screen.
												notifyDataSetChanged();
												ViewLeaveAssignedFragement fragment = new ViewLeaveAssignedFragement();
												FragmentTransaction transaction = (((AppCompatActivity) context)).getSupportFragmentManager().beginTransaction();
												transaction.replace(R.id.frame, fragment);
												transaction.commit();
											}
											else{
												String m = jsonArray.getJSONObject(0).getString("DisplayMessage");
												Toast.makeText(context, m, Toast.LENGTH_SHORT).show();
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								},
										new Response.ErrorListener() {
											@Override
											public void onErrorResponse(VolleyError e) {
												// On failure, a missing connection gets a fixed
												// message. Otherwise the Volley error message is
												// logged and shown, and String.valueOf turns a null
												// message into the text "null" for the log.
												if (!Utilities.isNetworkAvailable(context)) {
													Toast.makeText(context,
															"Could not load data, please Check Network Connection!",
															Toast.LENGTH_LONG).show();
												} else {
													Log.e("error ", String.valueOf(e.getMessage()));
													Toast.makeText(context,e.getMessage(), Toast.LENGTH_SHORT).show();
												}
											}
										}

								) {
									@Override
									protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
										Map<String, String> param = new HashMap<>();
										param.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
										param.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
										param.put("leaveassignId", appController.getSelected_View_AssignedId());
										param.put("leavedurationId", appController.getSelected_VIew_DurationID());
										// position here is the getView parameter captured when the
										// listener was attached during binding.
										param.put("leavetypeId", array_leave_list.get(position).getLEaveTypeID());
										return param;
									}
								};
								AppController.getInstance().addToRequestQueue(strRequest);
							}
						});
					}
					else if(Employee_Year_Count > Current_Year_Count)
					{
						// Builds the same dialog and delete request as the equal-count branch
						// above, for an employee year count above the current one.
						AlertDialog.Builder builder = new AlertDialog.Builder(view.getRootView().getContext());
						LayoutInflater inflater = (LayoutInflater)view.getRootView().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						View dialogView = inflater.inflate(R.layout.delete_item_country, null);
						builder.setView(dialogView);
						final AlertDialog dialog = builder.create();
						dialog.show();
						ImageView closepopup = (ImageView) dialogView.findViewById(R.id.closepopup);
						Button cancel = (Button) dialogView.findViewById(R.id.cancel);
						Button okay_delete = (Button) dialogView.findViewById(R.id.okay_delete_item);
						TextView title = (TextView) dialogView.findViewById(R.id.title);
						title.setTypeface(tf_semibold);
						TextView description = (TextView) dialogView.findViewById(R.id.description);
						description.setTypeface(tf_regular);
						cancel.setTypeface(tf_semibold);
						okay_delete.setTypeface(tf_semibold);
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
						okay_delete.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								StringRequest strRequest = new StringRequest(Request.Method.POST,"https://school-portal.example/services/ManageLeaveAssignService.asmx/DeleteEmployeeAssignLeaveDetail",new Response.Listener<String>() {
									@Override
									public void onResponse(String response) {
										try {
											JSONObject jObj = new JSONObject(response);
											JSONArray jsonArray = jObj.getJSONArray("LeaveAssignInformation");
											JSONObject statusObject = jsonArray.getJSONObject(0);
											String statusCode = statusObject.getString("StatusCode");
											if (statusCode.equals("200")) {
												dialog.dismiss();
												Toast.makeText(context, jsonArray.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
												notifyDataSetChanged();
												ViewLeaveAssignedFragement fragment = new ViewLeaveAssignedFragement();
												FragmentTransaction transaction = (((AppCompatActivity) context)).getSupportFragmentManager().beginTransaction();
												transaction.replace(R.id.frame, fragment);
												transaction.commit();
											}
											else{
												String m = jsonArray.getJSONObject(0).getString("DisplayMessage");
												Toast.makeText(context, m, Toast.LENGTH_SHORT).show();
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								},
										new Response.ErrorListener() {
											@Override
											public void onErrorResponse(VolleyError e) {
												if (!Utilities.isNetworkAvailable(context)) {
													Toast.makeText(context,
															"Could not load data, please Check Network Connection!",
															Toast.LENGTH_LONG).show();
												} else {
													Log.e("error ", String.valueOf(e.getMessage()));
													Toast.makeText(context,e.getMessage(), Toast.LENGTH_SHORT).show();
												}
											}
										}

								) {
									@Override
									protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
										Map<String, String> param = new HashMap<>();
										param.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
										param.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
										param.put("leaveassignId", appController.getSelected_View_AssignedId());
										param.put("leavedurationId", appController.getSelected_VIew_DurationID());
										param.put("leavetypeId", array_leave_list.get(position).getLEaveTypeID());
										return param;
									}
								};
								AppController.getInstance().addToRequestQueue(strRequest);
							}
						});
					}

				}
			});
			vholder.update_leave_duration.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Update builds a new params map from preferences, the AppController selection
					// and this row's record, logs each value, and then posts the map.
					params = new HashMap<String, String>();
					params.put("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
					params.put("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
					params.put("leaveassignId",appController.getSelected_View_AssignedId());
					params.put("leavetypeId", array_leave_list.get(position).getLEaveTypeID());
					params.put("employeeName", array_leave_list.get(position).getFullName());
					params.put("leavedurationId", appController.getSelected_VIew_DurationID());
					params.put("employeeId", "" + array_leave_list.get(position).getEmpId());
					Log.e("entityId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_entityid), 0)));
					Log.e("branchId", String.valueOf(sharedpreferences.getInt(context.getResources().getString(R.string.key_login_branchid), 0)));
					Log.e("leaveassignId",appController.getSelected_View_AssignedId());
					Log.e("leavetypeId", array_leave_list.get(position).getLEaveTypeID()+"--");
					Log.e("employeeName", array_leave_list.get(position).getFullName()+"**");
					Log.e("leavedurationId", appController.getSelected_VIew_DurationID()+"**");
					Log.e("employeeId", array_leave_list.get(position).getEmpId()+"");
					// The row's own field text is sent as leaveDays; any text remembered from a
					// field losing focus is cleared so it cannot carry over to a later update.
					if (appController.getLast_Updated_EditText_Leavetype() != null) {

						params.put("leaveDays", vholder.assign_leave_days.getText().toString());
						appController.setLast_Updated_EditText_Leavetype(null);
					}
					else
					{
						params.put("leaveDays", vholder.assign_leave_days.getText().toString());
						Log.e("leaveDays", vholder.assign_leave_days.getText().toString());
					}
					// On a 200 status the row returns to read-only mode and the fragment is
					// replaced. Otherwise only the server message is shown and the row stays
					// editable for another attempt.
					PostCallWSTask updateLeaveDaysTask = new PostCallWSTask(context, params,
							new GetJSONListener() {

								@Override
								public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
									try {

										JSONObject result = new JSONObject(jsonFromNet);
										JSONArray all_leave_data = result
												.getJSONArray("LeaveAssignInformation");
										JSONObject obj_status = all_leave_data.getJSONObject(0);
										String statusCode = obj_status
												.getString("StatusCode");
										if (statusCode.equals("200")) {
											vholder.assign_leave_days.setEnabled(false);
											vholder.edit_leave_duration.setVisibility(View.VISIBLE);
											vholder.update_leave_duration.setVisibility(View.GONE);
											vholder.cancel_leave_duration.setVisibility(View.GONE);
											vholder.delete_assigned_leave.setVisibility(View.VISIBLE);
											Toast.makeText(context, all_leave_data.getJSONObject(0).getString("DisplayMessage"),Toast.LENGTH_SHORT).show();
											ViewLeaveAssignedFragement fragment = new ViewLeaveAssignedFragement();
											FragmentTransaction transaction = (((AppCompatActivity) context)).getSupportFragmentManager().beginTransaction();
											transaction.replace(R.id.frame, fragment);
											transaction.commit();

										}
										else {

											Toast.makeText(context, all_leave_data.getJSONObject(0).getString("DisplayMessage"), Toast.LENGTH_SHORT).show();
										}
									} catch (Exception ex) {
										ex.printStackTrace();

									}
								}
							});

					updateLeaveDaysTask
							.execute("https://school-portal.example/services/ManageLeaveAssignService.asmx/UpdateEmployeeAssignLeaveDays");
				}
			});

		// Returns either the recycled convertView or the newly inflated row, now bound to this
		// position with fresh listeners.
		return v;
	}

}
