/*
 * Full-screen dialog showing a searchable list of either faculties or universities, chosen by an
 * int in its arguments. onCreateView picks the data source, either the app-wide faculty list or
 * all universities from Realm, then builds the RecyclerView and adapter around it. Typing in the
 * search box is debounced through a Handler before the list is filtered. Tapping an item posts an
 * EventBus event for it and dismisses the dialog. onDestroyView closes the Realm controller opened
 * for universities, unbinds the views and drops pending searches.
 */
package net.alsalor.tuyensinh.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.adapter.ListAdapter;
import net.alsalor.tuyensinh.app.MyApplication;
import net.alsalor.tuyensinh.database.UniversityController;
import net.alsalor.tuyensinh.events.FilterNewsWithUniversityEvent;
import net.alsalor.tuyensinh.events.SelectFacultyEvent;
import net.alsalor.tuyensinh.listener.IOnItemClickListener;
import net.alsalor.tuyensinh.model.model_api.allschool.University;
import net.alsalor.tuyensinh.model.model_api.listfaculty.Faculty;
import net.alsalor.tuyensinh.utils.Constant;
import net.alsalor.tuyensinh.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class ListDialogFragment extends DialogFragment implements IOnItemClickListener {
    @BindView(R.id.rvFaculty)
    RecyclerView rvFaculty;
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * The raw List type is used because this may hold Faculty objects or a live RealmResults of
     * University; the search loop checks each element's type.
     */
    private List datas = new ArrayList();
    private ListAdapter adapter;
    Unbinder unbinder;
    /**
     * Reused for each search: it is cleared, refilled and handed to the adapter as the current
     * filtered list.
     */
    List searchDatas = new ArrayList();
    /**
     * Any value other than Constant.VALUE_TYPE_FACULTY, including the default 0, shows
     * universities.
     */
    private int typeContent = 0;
    private UniversityController universityController;

    /**
     * The Handler is bound to the Looper of the thread that constructs the fragment, and delayed
     * searches run on that thread.
     */
    private Handler handler = new Handler();

    public ListDialogFragment() {
    }

    public static ListDialogFragment newInstance(Bundle args) {
        ListDialogFragment dialog = new ListDialogFragment();
        dialog.setArguments(args);
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_faculty_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key also yields 0, which selects the university list.
            typeContent = bundle.getInt("BUNDLE_KEY_TYPE_CONTENT");
        }
        if (typeContent == Constant.VALUE_TYPE_FACULTY) {
            getFaculties();
        } else {
            // Only the university path opens a Realm, hence the null check before closing it in
            // onDestroyView.
            universityController = new UniversityController();
            getUniversities();
        }
        // Data must be loaded before initAdapter, because the adapter is created with the current
        // datas.
        initRecyclerView();
        initAdapter();
        return view;
    }

    private void getUniversities() {
        datas = universityController.getAllUniversities();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only after super.onStart; it is then stretched to fill the screen in
        // both directions.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @OnTextChanged(value = R.id.etSearch, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onAfterTextChanged() {
        if (handler != null) {
            // Cancelling the pending search means only the last edit within 300 ms filters; for
            // example, quickly typing "abc" runs one search, for "abc".
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> {
                doSearchFaculty(etSearch.getText().toString().trim());
            }, 300);
        }
    }

    private void doSearchFaculty(String keyword) {
        searchDatas.clear();
        // The keyword has already been trimmed, so whitespace-only input also restores the full
        // list.
        if (TextUtils.isEmpty(keyword)) {
            adapter.setDatas(datas);
        } else {
            // The keyword and the names both pass through replaceSpecialCharacters and
            // lowercasing, so a match is a case-insensitive substring test.
            String tempKey = Utils.replaceSpecialCharacters(keyword);
            for (Object tempObject : datas) {
                if(tempObject instanceof Faculty) {
                    Faculty faculty = (Faculty) tempObject;
                    if (Utils.replaceSpecialCharacters(faculty.getName().toLowerCase()).contains(tempKey.toLowerCase())) {
                        searchDatas.add(faculty);
                    }
                } else if (tempObject instanceof University) {
                    University university = (University) tempObject;
                    // A university matches on either its name or its symbol.
                    if(Utils.replaceSpecialCharacters(university.getName().toLowerCase()).contains(tempKey.toLowerCase())
                            || Utils.replaceSpecialCharacters(university.getSymbol().toLowerCase()).contains(tempKey.toLowerCase())) {
                        searchDatas.add(university);
                    }
                }
            }
            adapter.setDatas(searchDatas);
        }
    }

    private void getFaculties() {
        datas = MyApplication.getInstance().getFaculties();
    }

    private void initAdapter() {
        adapter = new ListAdapter(getContext(), datas, this);
        rvFaculty.setAdapter(adapter);
    }

    private void initRecyclerView() {
        rvFaculty.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Removing pending searches stops any from running against unbound views after teardown.
        handler.removeCallbacksAndMessages(null);
        if (universityController != null) {
            // This closes the Realm that backs the university results.
            universityController.close();
        }
    }

    @Override
    public void onClicked(Object data) {
        if (data instanceof Faculty) {
            Faculty faculty = (Faculty) data;
            EventBus.getDefault().post(new SelectFacultyEvent(faculty));
            // dismissAllowingStateLoss lets the dialog close even after the host's state has been
            // saved.
            dismissAllowingStateLoss();
        } else if (data instanceof University) {
            University university = (University) data;
            EventBus.getDefault().post(new FilterNewsWithUniversityEvent(university));
            dismissAllowingStateLoss();
        }
    }

    @OnClick(R.id.btnClose)
    public void onViewClicked() {
        // Closing with this button posts no event.
        dismiss();
    }
}
