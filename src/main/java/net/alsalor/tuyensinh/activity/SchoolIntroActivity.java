/*
 * Shows a university's logo, address and HTML description. The locally stored University record is
 * read first, and the server is asked only when that record's description is empty. onCreate looks
 * up the record by the intent's id and shows a stored description directly. Otherwise getInfo
 * fetches the school info on an IO thread, shows it on the main thread, and writes logo, address
 * and description back to the record so the next visit skips the request. setContent is the single
 * place that renders the three values.
 */
package net.alsalor.tuyensinh.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.base.BaseActivity;
import net.alsalor.tuyensinh.database.UniversityController;
import net.alsalor.tuyensinh.model.model_api.allschool.University;
import net.alsalor.tuyensinh.model.model_api.infoschool.Universities;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.LogUtils;

public class SchoolIntroActivity extends BaseActivity {
  @BindView(R.id.imgMenuLeft) ImageView imgMenuLeft;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.imgMenuRight) ImageView imgMenuRight;
  @BindView(R.id.txtAddress) TextView txtAddress;
  @BindView(R.id.wvInfo) WebView wvInfo;
  @BindView(R.id.imgAvaInfo) ImageView imgLogo;
  @BindView(R.id.edSearch) EditText edSearch;
  @BindView(R.id.toolbar) Toolbar toolbar;

  private UniversityController universityController;
  private int idSchool;
  private University university;
  private Disposable infoRequest;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_info_school_detail_home);
    ButterKnife.bind(this);
    universityController = new UniversityController();
    initToolbar();
    idSchool = getIntent().getIntExtra("intent_school_id", 0);
    initView();
    // Ids of 0 or less skip the lookup. With no stored record, university stays null and getInfo
    // is never called, so only the toolbar shows.
    if (idSchool > 0) {
      university = universityController.getUniversityById(idSchool);
    }
    if (university != null) {
      if (TextUtils.isEmpty(university.getDescription())) {
        getInfo();
      } else {
        setContent(university.getLogo(), university.getAddress(), university.getDescription());
      }
    }
  }

  private void setContent(String linkLogo, String address, String info) {

    Glide.with(getApplicationContext())
        .load(linkLogo)
        .apply(new RequestOptions().error(R.drawable.ic_img_default))
        .into(imgLogo);

    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
      // The address is HTML-decoded to plain text before the prefix is added. The flag-taking
      // overload exists only from API 24, so older devices use the one-argument form.
      txtAddress.setText("Địa chỉ: " + Html.fromHtml(address, Html.FROM_HTML_MODE_LEGACY).toString());
    } else {
      txtAddress.setText("Địa chỉ: " + Html.fromHtml(address).toString());
    }

    wvInfo.getSettings().setJavaScriptEnabled(false);

    // A plain WebViewClient keeps link taps inside this WebView instead of handing them to an
    // external browser.
    wvInfo.setWebViewClient(new WebViewClient());

    // The prepended style forces white text over the transparent background set in initView, and
    // scales images to the view width.
    wvInfo.loadDataWithBaseURL(null, "<style>body{color: white !important;} img{display: inline; height: auto; max-width: 100%;}</style>" + info, "text/html", "UTF-8", null);
  }

  private void initToolbar() {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    tvTitle.setText(getResources().getString(R.string.title_intro));
    imgMenuLeft.setImageResource(R.drawable.ic_arrow_back_white_24dp);
    imgMenuRight.setVisibility(View.INVISIBLE);
  }

  public void initView() {
    txtAddress = findViewById(R.id.txtAddress);
    imgLogo = findViewById(R.id.imgAvaInfo);
    // The transparent background lets the layout behind show through the description page.
    wvInfo.setBackgroundColor(Color.TRANSPARENT);
  }

  public void getInfo() {
    infoRequest = RetrofitClient.getApiService()
        .getInfoSchool(getToken(), idSchool)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(infoSchool -> {
          Universities universities = infoSchool.getUniversities();
          // Only a reply with a non-empty description is shown and stored; an empty or missing one
          // leaves the screen blank.
          if (universities != null) {
            String info = universities.getDescription();
            if (!TextUtils.isEmpty(info)) {
              String address = universities.getAddress();
              setContent(universities.getLogo(), address, info);
              if (university != null) {
                // Persists the fetched values on the local record so the next opening takes the
                // stored-description branch.
                universityController.updateUniversity(university, universities.getLogo(), address, info);
              }
            }
          }
        }, error -> {
          // Failures are only logged, and the screen stays without content.
          LogUtils.d("GET_SCHOOL_INFO",error.toString());
        });
  }

  @OnClick(R.id.imgMenuLeft) public void onClick() {
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops a pending info request, then closes the database controller created in onCreate.
    if (infoRequest != null) infoRequest.dispose();
    universityController.close();
  }
}
