/*
 * Shows a list of schools compared on one criterion, chosen by the intent extras that
 * CompareFragment fills in. onCreate reads every extra into fields through getData, builds the
 * toolbar from them, maps the title string to an API type and calls getCompare. The Retrofit
 * callback of getCompare then fills the compares list and sets the ListView adapter on the main
 * thread. Tapping a row opens SchoolDetailActivity for that school, reading from the same compares
 * list the adapter was built on. The back arrow simply finishes the activity.
 */
package net.alsalor.tuyensinh.view.compare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.adapter.CompareAdapter;
import net.alsalor.tuyensinh.base.BaseActivity;
import net.alsalor.tuyensinh.model.model_api.point_compare.Compare;
import net.alsalor.tuyensinh.model.model_api.point_compare.CompareResponse;
import net.alsalor.tuyensinh.model.model_api.point_compare.CompareResponseData;
import net.alsalor.tuyensinh.network.Api;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.ThrowableUtils;
import net.alsalor.tuyensinh.view.school_detail.SchoolDetailActivity;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

public class CompareDetailActivity extends BaseActivity {
    @BindView(R.id.lvListSchool_Compare)
    ListView listView;
    /**
     * Rebuilt on each successful response over a fresh copy of the returned rows.
     */
    private CompareAdapter compareAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgMenuLeft)
    ImageView imgMenuLeft;
    @BindView(R.id.imgMenuRight)
    ImageView imgMenuRight;
    /**
     * Rows currently shown; null until the first successful response. The item listener indexes
     * into it, and positions match because the adapter is built over this same list.
     */
    private ArrayList<Compare> compares;
    /**
     * compare holds the display title from the extra and both labels the screen and selects the
     * API type in onCreate; the other fields are filter values sent unchanged to the server.
     */
    private String compare,facultyName, year,minPoint,maxPoint;
    private int idCity;
    private int uniType,formId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_detail);
        ButterKnife.bind(this);
        // getData must run first because initToolbar and the switch below read compare and year.
        getData();
        initToolbar();
        setTitle(compare); /*Đặt title*/

        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(CompareDetailActivity.this, SchoolDetailActivity.class);
            intent.putExtra("intent_school_id", compares.get(position).getIdTruong());
            intent.putExtra("intent_school_name", compares.get(position).getTenTruong());
            startActivity(intent);
        });

        // Maps the title text to the API type: the two matched titles give "chitieu" and
        // "diemchuan", and any other title, including the third one the fragment sends, falls to
        // "tile".
        switch (compare){
            case "Chỉ Tiêu":
                getCompare("chitieu");
                break;
            case "Điểm Chuẩn":
                getCompare("diemchuan");
                break;
            default:
                getCompare("tile");
                break;
        }
    }

    @OnClick(R.id.imgMenuLeft)
    public void onClick() {
        finish();
    }

    private void initToolbar(){
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The title joins the comparison name and the year with one space between them.
        tvTitle.setText(compare + " " + year);
        // The right icon is hidden but keeps its space, since INVISIBLE still takes part in layout
        // while GONE would not.
        imgMenuRight.setVisibility(View.INVISIBLE);
        imgMenuLeft.setImageResource(R.drawable.ic_arrow_back_white_24dp);
    }

    /**
     * type decides both the request parameter and which list of the response is shown.
     */
    public void getCompare(String type){
        Api api = RetrofitClient.getApiService();
        // Every filter field read in getData goes out with the token in one request; the call is
        // asynchronous, so the list stays empty until onResponse runs.
        Call<CompareResponse> call = api.getCompare(getToken(),idCity,type,facultyName,year,uniType,minPoint,maxPoint,formId);
        call.enqueue(new retrofit2.Callback<CompareResponse>() {
            @Override
            public void onResponse(Call<CompareResponse> call, Response<CompareResponse> response) {
                // For a non-2xx reply the toast shows the server's error message.
                if (!response.isSuccessful()) {
                    try {
                        Toast.makeText(getApplicationContext(), ThrowableUtils.getMessageFromThrowable(new HttpException(response)), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                       e.printStackTrace();
                    }
                } else {
                    CompareResponse compareResponse = response.body();
                    // A successful response with no body changes nothing on screen and shows no
                    // message.
                    if (compareResponse != null) {
                        CompareResponseData compareResponseData = compareResponse.getResponse();
                        if(compareResponseData == null){
                            Toast.makeText(getApplicationContext(), "Không có thông tin", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Only "diemchuan" reads the benchmarking list; "chitieu" and "tile" both
                        // read the rates list.
                        if(type.equals("diemchuan")){
                            compares = new ArrayList<>(compareResponseData.getBenchmarking());
                        }else {
                            compares = new ArrayList<>(compareResponseData.getRates());
                        }
                        compareAdapter = new CompareAdapter(getApplicationContext(), compares);
                        listView.setAdapter(compareAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<CompareResponse> call, Throwable t) {
                // Network or parsing failures show the throwable's own message.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

            }
        });

    }

    /**
     * Missing int extras fall back to 0 for the city and university type and to 1 for the form;
     * missing string extras leave the field null.
     */
    public void getData(){
        compare = getIntent().getStringExtra("intent_type_compare");
        facultyName = getIntent().getStringExtra("INTENT_FACULTY_NAME");
        idCity = getIntent().getIntExtra("intent_city_id", 0);
        year = getIntent().getStringExtra("INTENT_YEAR");
        uniType = getIntent().getIntExtra("INTENT_TYPE_UNIVERSITY",0);
        minPoint = getIntent().getStringExtra("INTENT_MIN_POINT");
        maxPoint = getIntent().getStringExtra("INTENT_MAX_POINT");
        formId = getIntent().getIntExtra("INTENT_FORMS",1);
    }
}
