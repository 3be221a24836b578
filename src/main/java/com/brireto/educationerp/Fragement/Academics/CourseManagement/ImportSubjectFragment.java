/*
 * Collects an academic year, course, batch and section, then opens the imported-subject search for
 * that choice. Every selection is stored in the application-wide AppController rather than in this
 * fragment. The academic year comes from a spinner filled by a web call. Course, batch and section
 * are picked in separate list activities, and onResume copies whatever names AppController then
 * holds into the text fields. Changing a higher level clears every lower one, so a batch or
 * section chosen under an earlier parent does not survive. The search button checks the four
 * levels in order and only then swaps in SearchImportSubjectFragement, which reads the same
 * AppController fields.
 */
package com.brireto.educationerp.Fragement.Academics.CourseManagement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brireto.educationerp.Activity.SubjectAllocationBatchListActivity;
import com.brireto.educationerp.Activity.SubjectAllocationCourseListActivity;
import com.brireto.educationerp.Activity.SubjectAllocationSectionListActivity;
import com.brireto.educationerp.Fragement.Academics.CourseFragment;
import com.brireto.educationerp.POJO.Academics.CourseManagement.YWCAcademicSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiBatchSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiCourseSpinnerPOJO;
import com.brireto.educationerp.POJO.Document.Certificate.StudentCertiSectionSpinnerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;
import com.brireto.educationerp.adapter.Academics.CourseManagement.SpinnerAcademicYWCAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiBAtchSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiCourseSpinnerAdapter;
import com.brireto.educationerp.adapter.Document.Certificate.StudentCertiSectionSpinnerAdapter;
import com.brireto.educationerp.helpers.GetJSONListener;
import com.brireto.educationerp.helpers.PostCallWSTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImportSubjectFragment extends Fragment {
	AppController appController;
	SharedPreferences sharedpreferences;
	Map<String, String> params;
	Spinner academic_spinner, course_spinner, batch_spinner, section_spinner, division_spinner;
	ArrayList<YWCAcademicSpinnerPOJO> array_academic_spinner_list;
	StudentCertiCourseSpinnerAdapter studentCertiCourseSpinnerAdapter;
	ArrayList<StudentCertiCourseSpinnerPOJO> array_course_spinner;
	StudentCertiBAtchSpinnerAdapter studentCertiBAtchSpinnerAdapter;
	ArrayList<StudentCertiBatchSpinnerPOJO> array_batch_spinner;
	StudentCertiSectionSpinnerAdapter studentCertiSectionSpinnerAdapter;
	ArrayList<StudentCertiSectionSpinnerPOJO> array_Section_Spinner;
	SpinnerAcademicYWCAdapter spinnerAcademicYWCAdapter;
	ImageView back_arrow;
	TextView error;
	LinearLayout search_subject_allocation;
	String DYNAMICLABEL;
	EditText course_edittext, batch_edittext, section_edittext;
	TextInputLayout txt_select_sction;

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_import_subject, container, false);
		// This preference file holds the login entity and branch ids sent to the server and the
		// label text used for the section level.
		sharedpreferences = getContext().getSharedPreferences("EducationERP", Context.MODE_PRIVATE);
		appController = (AppController) getActivity().getApplicationContext();
		Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-SemiBold.ttf");
		Typeface.createFromAsset(getActivity().getAssets(), "fonts/Raleway-Regular.ttf");
		academic_spinner = (Spinner) view.findViewById(R.id.academic_spinner);

		course_edittext = (EditText) view.findViewById(R.id.course_edittext);
		batch_edittext = (EditText) view.findViewById(R.id.batch_edittext);
		section_edittext = (EditText) view.findViewById(R.id.section_edittext);
		txt_select_sction = (TextInputLayout) view.findViewById(R.id.txt_select_sction);
		course_edittext.setText("");
		// Clear any course, batch and section left in AppController from an earlier visit, so
		// onResume and the search check start from an empty form.
		appController.setSubjectAllocationCourseId(null);
		appController.setSubjectAllocationCourseName(null);

		batch_edittext.setText("");
		appController.setSubjectAllocationBatchId(null);
		appController.setSubjectAllocationBatchNAme(null);

		section_edittext.setText("");
		appController.setSubjectAllocationSectionID(null);
		appController.setSubjectAllocationSectionNAme(null);

		back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
		// The section level's wording comes from preferences, and the same text is reused in the
		// "Select ..." error from SearchSubjectAllocation.
		DYNAMICLABEL = String.valueOf(sharedpreferences.getString(getString(R.string.DYNAMICLABEL), ""));
		txt_select_sction.setHint("Select "+ DYNAMICLABEL +" *");

		back_arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The replace is committed without addToBackStack, so going back swaps
				// CourseFragment into R.id.frame in place of this screen.
				Fragment fragment = new CourseFragment();
				FragmentManager fragmentManager = getFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.replace(R.id.frame, fragment);
				fragmentTransaction.commit();
			}
		});

		search_subject_allocation = (LinearLayout) view.findViewById(R.id.search_subject_import);
		search_subject_allocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SearchSubjectAllocation();
			}
		});
		error = (TextView) view.findViewById(R.id.error);

		// The request runs asynchronously, so the spinner has no adapter and
		// array_academic_spinner_list stays null until the response is parsed.
		getAcademicYearList();


		academic_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The position is stored even when it is 0, the placeholder row, and
				// SearchSubjectAllocation treats 0 as "no academic year chosen".
				appController.setSubjectAllocationAcademicPos(position);
				// A new academic year invalidates the course, batch and section chosen under the
				// old one, so their ids, names and text fields are all reset.
				appController.setSubjectAllocationCourseName(null);
				appController.setSubjectAllocationCourseId(null);

				appController.setSubjectAllocationBatchNAme(null);
				appController.setSubjectAllocationBatchId(null);

				appController.setSubjectAllocationSectionNAme(null);
				appController.setSubjectAllocationSectionID(null);
				course_edittext.setText("");
				batch_edittext.setText("");
				section_edittext.setText("");
				// Index 0 is the placeholder added in getAcademicYearList and has no id, so only
				// real rows are copied into AppController.
				if(position>0) {
					appController.setSubjectAllocationAcademicId(array_academic_spinner_list.get(position).getYwc_academic_id());
					appController.setSubjectAllocationAcademicName(array_academic_spinner_list.get(position).getYwc_academic_name());
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		course_edittext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Batch and section depend on the course, so they are cleared before the course
				// picker opens; the course itself stays until a new one is picked.
				appController.setSubjectAllocationBatchNAme(null);
				appController.setSubjectAllocationBatchId(null);

				appController.setSubjectAllocationSectionNAme(null);
				appController.setSubjectAllocationSectionID(null);

				Intent intent = new Intent(getActivity(), SubjectAllocationCourseListActivity.class);
				// FLAG_ACTIVITY_NO_HISTORY keeps the picker off the activity stack once the user
				// leaves it, so returning lands back here and triggers onResume.
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				startActivity(intent);
			}
		});

		batch_edittext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the section depends on the batch, so it is the only selection cleared
				// before the batch picker opens.
				appController.setSubjectAllocationSectionNAme(null);
				appController.setSubjectAllocationSectionID(null);
				Intent intent = new Intent(getActivity(), SubjectAllocationBatchListActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				startActivity(intent);
			}
		});

		section_edittext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Picking a section clears nothing, because no later level depends on it.
				Intent intent = new Intent(getActivity(), SubjectAllocationSectionListActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				startActivity(intent);
			}
		});

		return view;
	}

	private void SearchSubjectAllocation() {
		// The checks run from the top level down and stop at the first gap, so only one error
		// shows at a time. Course, batch and section count as chosen when their names are
		// non-null; their ids are not checked.
		if(appController.getSubjectAllocationAcademicPos() == 0){
			error.setVisibility(View.VISIBLE);
			error.setText("Select Academic");
		}
		else if(appController.getSubjectAllocationCourseName() == null){
			error.setVisibility(View.VISIBLE);
			error.setText("Select Course");
		}
		else if(appController.getSubjectAllocationBatchNAme() == null){
			error.setVisibility(View.VISIBLE);
			error.setText("Select Batch");
		}
		else if(appController.getSubjectAllocationSectionNAme() == null){
			error.setVisibility(View.VISIBLE);
			error.setText("Select "+ DYNAMICLABEL);
		}
		else {
			// All four levels are set, so the error is hidden and the search fragment replaces
			// this one in R.id.frame without a back stack entry.
			error.setVisibility(View.GONE);
			Fragment fragment = new SearchImportSubjectFragement();
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.frame, fragment);
			fragmentTransaction.commit();
		}
	}

	@Override
	public void onResume() {
		// onResume runs on first display and again after each picker activity closes, which is how
		// selections made there reach the text fields.
		super.onResume();
		Log.e("CreateBatchCourseName ",appController.getSelectedCreateBatchCourseName()+" ***");
		Log.e("CrateSectionBatchNme() ",appController.getCrateSectionBatchName()+" ***");

		// A null name means nothing is chosen at that level, so the field is blanked rather than
		// showing "null".
		if(appController.getSubjectAllocationCourseName() != null){
			course_edittext.setText(appController.getSubjectAllocationCourseName());
		}
		else {
			course_edittext.setText("");
		}

		if(appController.getSubjectAllocationBatchNAme() != null){
			batch_edittext.setText(appController.getSubjectAllocationBatchNAme());
		}
		else {
			batch_edittext.setText("");
		}

		if(appController.getSubjectAllocationSectionNAme() != null){
			section_edittext.setText(appController.getSubjectAllocationSectionNAme());
		}
		else {
			section_edittext.setText("");
		}
	}

	private void getAcademicYearList() {
		params = new HashMap<String, String>();
		// The ids saved at login are sent as strings, and each falls back to "0" if missing from
		// preferences.
		params.put("entityId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_entityid), 0)));
		params.put("branchId", String.valueOf(sharedpreferences.getInt(getString(R.string.key_login_branchid), 0)));
		PostCallWSTask postCallWSTask = new PostCallWSTask(getActivity(), params, new GetJSONListener() {
			@Override
			public void onRemoteCallComplete(String jsonFromNet) throws JSONException {
				try {

					JSONObject obj = new JSONObject(jsonFromNet);
					JSONArray array = obj.getJSONArray("AcademicYearList");
					// the first element carries the status, records start at index 1
					if (array.getJSONObject(0).getString("StatusCode").equals("200")) {
						// The list is rebuilt from scratch on each successful response rather than
						// appended to.
						array_academic_spinner_list = new ArrayList<YWCAcademicSpinnerPOJO>();
						for (int i = 1; i < array.length(); i++) {
							JSONObject object = array.getJSONObject(i);
							YWCAcademicSpinnerPOJO POJO = new YWCAcademicSpinnerPOJO();
							POJO.setYwc_academic_id(object.getString("ACADEMICID"));
							POJO.setYwc_academic_name(object.getString("ACADEMICNAME"));
							array_academic_spinner_list.add(POJO);
						}

						// The placeholder is inserted only after the loop, so every record shifts
						// up by one. For example, a response holding the status element plus two
						// years has length 3: the loop adds two rows, the insert makes three, and
						// spinner position 1 is the first year.
						YWCAcademicSpinnerPOJO POJO = new YWCAcademicSpinnerPOJO();
						POJO.setYwc_academic_name("Select Academic Year *");
						array_academic_spinner_list.add(0, POJO);
						spinnerAcademicYWCAdapter = new SpinnerAcademicYWCAdapter(getActivity(), array_academic_spinner_list);
						academic_spinner.setAdapter(spinnerAcademicYWCAdapter);

					} else {
						// On a non-200 status the spinner gets no adapter and the server's own
						// message is shown.
						String DisplayMessage = array.getJSONObject(0).getString("DisplayMessage");
						Toast.makeText(getActivity(), DisplayMessage, Toast.LENGTH_SHORT).show();
					}

				} catch (Exception e) {
					// Any parse or lookup failure, including a missing key, is only printed, and
					// the spinner stays empty.
					e.printStackTrace();
				}
			}
		});
		postCallWSTask.execute("https://erp-services.example/services/CommonData.asmx/GetAcademicYearList");
	}
}
