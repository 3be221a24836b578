/*
 * Lists the subjects already imported for the academic year, batch and section chosen on
 * ImportSubjectFragment, which it reads from AppController. getImportedSunjectList posts those ids
 * with the current search text and rebuilds the list from each response. It runs when the view is
 * created, after every edit of the search box, and from Next and Prev. Next and Prev move
 * NUM_ITEMS_PAGE in steps of 10, show it on display_item_count, and compare it with a total count
 * stored in preferences under "Search_Section_Allocation".
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.POJO.Academics.CourseManagement.AssignedSectionEmployeePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.ImportSubjectAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchImportSubjectFragement extends Fragment {

	EditText searchView;
	LinearLayout assign_section,backbtn;
	AppController appController;
	SharedPreferences sharedpreferences;
	Map<String, String> params;
	ListView list_employee;
	ArrayList<AssignedSectionEmployeePOJO> array_assigned_employee;
	ImportSubjectAdapter assignedSectionEmployeeAdapter;
	public String TOTAL_LIST_ITEMS;
	/**
	 * This starts at 10 and is only changed in steps of 10 by Next and Prev; Prev never lowers it
	 * below 10.
	 */
	public int NUM_ITEMS_PAGE = 10;
	TextView no_data;
	Button Next, Prev, display_item_count;

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragement_search_import_subject, container, false);

		appController = (AppController) getActivity().getApplicationContext();
		sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
		Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
		Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
		searchView = (EditText) view.findViewById(R.id.searchView);
		Prev = (Button) view.findViewById(R.id.btn_prev);
		Next = (Button) view.findViewById(R.id.btn_next);
		display_item_count = (Button) view.findViewById(R.id.display_item_count);
		// The button's text is the value Next and Prev read back and parse when comparing against
		// the stored total.
		display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

		// Next is first enabled by a 200 response, and Prev only once Next has moved past the
		// first 10.
		Prev.setEnabled(false);
		Next.setEnabled(false);

		no_data = (TextView) view.findViewById(R.id.no_data);
		list_employee = (ListView) view.findViewById(R.id.list_employee);

		assign_section = (LinearLayout) view.findViewById(R.id.assign_section);
		assign_section.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The assign screen replaces this one in R.id.frame, with no back stack entry.
				Fragment fragment = new AssignImportSubjectFragement();
				FragmentManager fragmentManager = getFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.replace(R.id.frame, fragment);
				fragmentTransaction.commit();
			}
		});

		backbtn = (LinearLayout) view.findViewById(R.id.backbtn);
		backbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new ImportSubjectFragment clears course, batch and section in AppController as
				// it is created, so the user must pick them again. The academic year position is
				// not reset.
				Fragment fragment = new ImportSubjectFragment();
				FragmentManager fragmentManager = getFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.replace(R.id.frame, fragment);
				fragmentTransaction.commit();
			}
		});

		getImportedSunjectList();

		Next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The total is read as a string, and the isEmpty check keeps Integer.valueOf from
				// parsing an empty value. Example with a total of "25": at 10, 25 > 10 so the
				// count becomes 20 and the list reloads; at 20 it becomes 30; at 30, 25 > 30
				// fails, so Next is disabled and greyed.
				String totalListItems = sharedpreferences.getString("Search_Section_Allocation", "");
				if (NUM_ITEMS_PAGE >= 10 && !totalListItems.isEmpty()) {
					Log.e("total_count_from_API ", totalListItems + " ** ");
					Log.e("display  ", display_item_count.getText().toString());
					if (Integer.valueOf(totalListItems) > Integer.valueOf(display_item_count.getText().toString())) {
						NUM_ITEMS_PAGE = NUM_ITEMS_PAGE + 10;
						Prev.setEnabled(true);
						display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));
						getImportedSunjectList();

					} else {
						Next.setEnabled(false);
						Next.setTextColor(Color.parseColor("#e9e9e9"));
					}
				}
			}
		});

		Prev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Prev reads the same total as Next, which enabled it after reading that total.
				String totalListItems = sharedpreferences.getString("Search_Section_Allocation", "");

				// Example with a total of 25 and the count at 30: it drops to 20, and since 25 >
				// 20 the list reloads. If the total does not exceed the new count, Prev is
				// disabled and greyed instead.
				if (NUM_ITEMS_PAGE > 10) {
					NUM_ITEMS_PAGE = NUM_ITEMS_PAGE - 10;
					display_item_count.setText(String.valueOf(NUM_ITEMS_PAGE));

					if (Integer.valueOf(totalListItems) > Integer.valueOf(display_item_count.getText().toString())) {
						getImportedSunjectList();
					} else {
						Prev.setEnabled(false);
						Prev.setTextColor(Color.parseColor("#e9e9e9"));
					}
				}

			}
		});

		searchView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each edit sends its own request with the full current text, and each response
				// replaces the list.
				getImportedSunjectList();
			}
		});
		return view;
	}

	private void getImportedSunjectList() {
		params = new HashMap<String, String>();
		params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
		params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
		// These ids were set on ImportSubjectFragment, whose search check requires a course, batch
		// and section name before opening this screen.
		params.put("academicId", appController.getSubjectAllocationAcademicId());
		params.put("batchId", appController.getSubjectAllocationBatchId());
		params.put("sectionId", appController.getSubjectAllocationSectionID());
		// An empty search box sends an empty searchKey.
		params.put("searchKey", searchView.getText().toString());
		PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
			@Override
			public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
				try {
					JSONObject obj = new JSONObject(jsonFromNet);
					Log.e("response ", obj.toString());

					JSONArray array = obj.getJSONArray("ImportSubjectInformation");

					// the first element carries the status, records start at index 1
					if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
						no_data.setVisibility(View.GONE);
						list_employee.setVisibility(View.VISIBLE);
						// A successful response is what first enables Next; the failure branch
						// disables it again.
						Next.setEnabled(true);
						// A new list and adapter are built on each response, so earlier results
						// are fully replaced, not merged.
						array_assigned_employee = new ArrayList<AssignedSectionEmployeePOJO>();
						for (int i = 1; i < array.length(); i++) {

							JSONObject object = array.getJSONObject(i);
							AssignedSectionEmployeePOJO POJO = new AssignedSectionEmployeePOJO();
							POJO.setIMPORTSUBJECTID(object.getString("IMPORTSUBJECTID"));
							POJO.setACADEMICID(object.getString("ACADEMICID"));
							POJO.setENTITYID(object.getString("ENTITYID"));
							POJO.setBRANCHID(object.getString("BRANCHID"));
							POJO.setBATCHID(object.getString("BATCHID"));
							POJO.setSUBJECTID(object.getString("SUBJECTID"));
							POJO.setSECTIONID(object.getString("SECTIONID"));
							POJO.setACADEMICNAME(object.getString("ACADEMICNAME"));
							POJO.setBATCHNAME(object.getString("BATCHNAME"));
							POJO.setSUBJECTNAME(object.getString("SUBJECTNAME"));
							POJO.setSUBJECTCODE(object.getString("SUBJECTCODE"));
							POJO.setSUBJECTALIAS(object.getString("SUBJECTALIAS"));

							POJO.setBatchId((object.getString("BATCHNAME")));
							POJO.setSectionID((object.getString("SUBJECTNAME")));
							POJO.setSectionANme((object.getString("ACADEMICNAME")));
							array_assigned_employee.add(POJO);
						}

						assignedSectionEmployeeAdapter = new ImportSubjectAdapter(getActivity(), array_assigned_employee);
						list_employee.setAdapter(assignedSectionEmployeeAdapter);
					} else {
						// On a non-200 status the list is hidden behind the no-data view and the
						// server's message is shown.
						no_data.setVisibility(View.VISIBLE);
						list_employee.setVisibility(View.GONE);
						Next.setEnabled(false);
						String DisplayMessage = array.getJSONObject(0).getString("DisplayMessage");
						Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					// Any parse failure or missing key is only printed, leaving the previous list
					// and button states unchanged.
					e.printStackTrace();
				}
			}
		});
		postCallWSTask.execute("https://erp-services.example/services/ManageImportSubjectService.asmx/GetImportedSubjectList");
	}
}
