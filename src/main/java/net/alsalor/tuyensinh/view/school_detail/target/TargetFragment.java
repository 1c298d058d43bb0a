/*
 * Shows a school's admission targets grouped by year. When the view is created the fragment binds
 * its widgets, builds a TargetFragmentPresenter and reads the school id from the host activity,
 * then asks the presenter to load. The presenter reads token, type and id back through
 * TargetFragmentView and answers with successGetListTargets or errorGetListTargets on the main
 * thread. The success path rebuilds a sectioned list with one section per year, newest first.
 */
package net.alsalor.tuyensinh.view.school_detail.target;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.adapter.TargetSection;
import net.alsalor.tuyensinh.base.BaseFragment;
import net.alsalor.tuyensinh.model.model_api.school_detail.Trades;
import net.alsalor.tuyensinh.view.school_detail.SchoolDetailActivity;
import net.alsalor.tuyensinh.view.school_detail.SchoolDetailType;

public class TargetFragment extends BaseFragment implements TargetFragmentView {
    @BindView(R.id.revTarget)
    RecyclerView revTarget;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    private TargetFragmentPresenter presenter;
    private int schoolId;
    /**
     * Starts empty so the no-data check has a list before any load finishes; each successful load
     * replaces it.
     */
    private List<Trades> targets = new ArrayList<>();

    public static TargetFragment newInstance(Bundle bundle) {
        TargetFragment fragment = new TargetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_target, container, false);
        ButterKnife.bind(this, view);
        // initView must run before getTarget, because the presenter it creates calls back
        // getSchoolId, which only holds the id once initView has read it.
        initView();
        getTarget();
        return view;
    }

    private void initView() {
        presenter = new TargetFragmentPresenter(this);
        // The cast requires the host activity to be SchoolDetailActivity.
        schoolId = ((SchoolDetailActivity) getActivity()).getIdschool();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
    }

    public void getTarget() {
        presenter.getListTargets();
    }

    private List<Trades> getDataByYear(int year) {
        List<Trades> temp = new ArrayList<>();
        for (Trades target : targets) {
            if (target.getYear() == year)
                temp.add(target);
        }
        return temp;
    }

    private void toggleViewNodata() {
        if (targets.size() == 0)
            tvNoData.setVisibility(View.VISIBLE);
        else
            tvNoData.setVisibility(View.GONE);
    }

    @Override
    public String getType() {
        return SchoolDetailType.TARGETS;
    }

    @Override
    public int getSchoolId() {
        return schoolId;
    }

    @Override
    public void successGetListTargets(List<Trades> listTargets) {
        targets = listTargets;
        toggleViewNodata();
        Calendar calendar = Calendar.getInstance();
        SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
        // Years run from the current year down to 2010 inclusive, so a trade whose year falls
        // outside that range is never shown, and years with no trades get no section.
        for (int year = calendar.get(Calendar.YEAR); year >= 2010; year--) {
            List<Trades> trades = getDataByYear(year);
            if (trades.size() > 0)
                sectionAdapter.addSection(new TargetSection(getActivity(), year, trades));
        }
        revTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        revTarget.setHasFixedSize(true);
        revTarget.setAdapter(sectionAdapter);
    }

    @Override
    public void errorGetListTargets(String message) {
        // If the first load fails, targets is still the initial empty list and the no-data text
        // shows; after an earlier success the check uses that earlier list.
        toggleViewNodata();
    }


}
