/*
 * Fetches Trades entries for one school with the POINT_REF data type and shows them grouped by
 * year. On view creation it builds a presenter, reads the school id from the host activity and
 * starts the request. The presenter calls back successGetListPointRef or errorGetListPointRef on
 * the main thread. A success replaces the held list, updates the empty-state label and rebuilds a
 * sectioned adapter. Destroying the view detaches the presenter, so late responses are dropped.
 */
package net.alsalor.tuyensinh.view.school_detail.point_ref;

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
import net.alsalor.tuyensinh.adapter.PointSection;
import net.alsalor.tuyensinh.base.BaseFragment;
import net.alsalor.tuyensinh.model.model_api.school_detail.Trades;
import net.alsalor.tuyensinh.view.school_detail.SchoolDetailActivity;
import net.alsalor.tuyensinh.view.school_detail.SchoolDetailType;

public class PointFragment extends BaseFragment implements PointFragmentView {

    @BindView(R.id.revPoint)
    RecyclerView revPoint;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    private PointFragmentPresenter presenter;
    /**
     * Starts empty so the no-data label appears if the first request fails; each success replaces
     * it rather than merging.
     */
    private List<Trades> trades = new ArrayList<>();
    private int schoolId;

    public static PointFragment newInstance(Bundle b) {
        PointFragment f = new PointFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_point, container, false);
        ButterKnife.bind(this, v);
        // initView must run before getPoint, because the request needs the presenter and school id
        // it sets up.
        initView();
        getPoint();
        return v;
    }

    private void initView() {
        presenter = new PointFragmentPresenter(this);
        // Throws ClassCastException if the host activity is not a SchoolDetailActivity.
        schoolId = ((SchoolDetailActivity) getActivity()).getIdschool();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes pending requests and clears the presenter's view reference, so a response
        // arriving later is ignored instead of touching unbound widgets.
        presenter.onDestroy();
    }

    /**
     * Keeps the input order; called once per year, so total work is entries times years.
     */
    private List<Trades> getDataByYear(int year) {
        List<Trades> temp = new ArrayList<>();
        for (Trades ben : trades) {
            if (ben.getYear() == year) {
                temp.add(ben);
            }
        }
        return temp;
    }

    public void getPoint() {
        presenter.getPointRef();
    }

    private void toggleViewNodata() {
        if (trades.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public String getDataType() {
        return SchoolDetailType.POINT_REF;
    }

    @Override
    public int getSchoolId() {
        return schoolId;
    }

    @Override
    public void successGetListPointRef(List<Trades> trades) {
        this.trades = trades;
        toggleViewNodata();
        Calendar calendar = Calendar.getInstance();
        SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
        // One section per year, newest first, down to 2010
        for (int year = calendar.get(Calendar.YEAR); year >= 2010; year--) {
            // An entry dated after the current year or before 2010 lands in no section, yet it
            // still hides the no-data label.
            List<Trades> tempTrades = getDataByYear(year);
            if (tempTrades.size() > 0) {
                sectionAdapter.addSection(new PointSection(mActivity, year, tempTrades));
            }
        }
        revPoint.setLayoutManager(new LinearLayoutManager(mActivity));
        revPoint.setHasFixedSize(true);
        revPoint.setAdapter(sectionAdapter);
    }

    @Override
    public void errorGetListPointRef(String message) {
        // The message is not shown; the label follows the list from the last success, or the
        // initial empty list if none.
        toggleViewNodata();
    }
}
