/*
 * Loads Trades entries for one school with the RATIO data type and lists them in sections by year.
 * Creating the view sets up the presenter, takes the school id from the host activity and triggers
 * the request. Results come back through successGetListRatio or errorGetListRatio on the main
 * thread. A success swaps in the new list, updates the no-data label and installs a fresh
 * sectioned adapter. onDestroyView detaches the presenter so that pending results are discarded.
 */
package net.alsalor.tuyensinh.view.school_detail.ratio;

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
import net.alsalor.tuyensinh.adapter.TileSection;
import net.alsalor.tuyensinh.base.BaseFragment;
import net.alsalor.tuyensinh.model.model_api.school_detail.Trades;
import net.alsalor.tuyensinh.view.school_detail.SchoolDetailActivity;
import net.alsalor.tuyensinh.view.school_detail.SchoolDetailType;

public class RateFragment extends BaseFragment implements RateFragmentView {

    @BindView(R.id.revRate)
    RecyclerView revRate;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    private RateFragmentPresenter presenter;
    /**
     * Empty until the first success, so a failed first request leaves the no-data label visible;
     * each success replaces it wholesale.
     */
    private List<Trades> tileRates = new ArrayList<>();
    private int schoolId;

    public static RateFragment newInstance(Bundle b) {
        RateFragment f = new RateFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rate, container, false);
        ButterKnife.bind(this, v);
        // The order matters: initView creates the presenter and school id that getRate needs.
        initView();
        getRate();
        return v;
    }

    private void initView() {
        presenter = new RateFragmentPresenter(this);
        // Throws ClassCastException if hosted by any activity other than SchoolDetailActivity.
        schoolId = ((SchoolDetailActivity) getActivity()).getIdschool();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears subscriptions and the presenter's view reference, so results that arrive later
        // never reach the destroyed widgets.
        presenter.onDestroy();
    }

    public void getRate() {
        presenter.getRatio();
    }

    /**
     * Scans the whole list and keeps its order; the caller runs it once per year.
     */
    private List<Trades> getDataByYear(int year) {
        List<Trades> temp = new ArrayList<>();
        for (Trades tile : tileRates) {
            if (tile.getYear() == year) {
                temp.add(tile);
            }
        }
        return temp;
    }

    private void toggleViewNodata() {
        if (tileRates.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public String getType() {
        return SchoolDetailType.RATIO;
    }

    @Override
    public int getSchoolId() {
        return schoolId;
    }

    @Override
    public void successGetListRatio(List<Trades> listRatio) {
        this.tileRates = listRatio;
        toggleViewNodata();
        Calendar calendar = Calendar.getInstance();
        SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
        // One section per year, newest first, down to 2010
        for (int year = calendar.get(Calendar.YEAR); year >= 2010; year--) {
            // This local shadows the tileRates field and holds only one year's entries; entries
            // outside the range from the current year down to 2010 get no section.
            List<Trades> tileRates = getDataByYear(year);
            if (tileRates.size() > 0) {
                TileSection tileSection = new TileSection(mActivity, year, tileRates);
                sectionAdapter.addSection(tileSection);
            }
        }
        revRate.setLayoutManager(new LinearLayoutManager(getContext()));
        revRate.setHasFixedSize(true);
        revRate.setAdapter(sectionAdapter);
    }

    @Override
    public void errorGetListRatio(String message) {
        // The message is not displayed; the label reflects the list kept from the last success,
        // empty if there was none.
        toggleViewNodata();
    }
}
