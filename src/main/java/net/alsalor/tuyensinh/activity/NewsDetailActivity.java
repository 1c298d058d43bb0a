/*
 * Shows one news article by loading its web page into a WebView under a custom toolbar. onCreate
 * builds the page URL from the id passed in the intent and configures the WebView only when a
 * connection is present, then loads the page. The inner client shows the progress bar while a page
 * loads and hides it when loading finishes. Without a connection a toast is shown and the WebView
 * stays empty.
 */
package net.alsalor.tuyensinh.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.check.ConnectionDetector;

public class NewsDetailActivity extends AppCompatActivity {
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.imgMenuLeft) ImageView imgMenuLeft;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.imgMenuRight) ImageView imgMenuRight;
  private int idNews;
  @BindView(R.id.webview)
  WebView webview;
  private ProgressBar prLoading;

  @Override protected void onCreate(Bundle savedInstanceState) {
    // requestWindowFeature must come before any content is set; calling it after setContentView
    // throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_detaillistnew);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    prLoading = findViewById(R.id.prLoading);
    imgMenuLeft.setImageResource(R.drawable.ic_arrow_back_white_24dp);
    imgMenuRight.setVisibility(View.INVISIBLE);
    tvTitle.setText(R.string.title_detail);
    // Holds the news id passed as BUNDLE_NEWS_ID, and a missing extra gives 0.
    idNews = getIntent().getIntExtra("BUNDLE_NEWS_ID", 0);
    String baseurl = "https://admissions.example/tin-tuc?id=";
    // The id is appended to the base address, so id 42 gives a URL ending in ?id=42.
    String domain = baseurl + idNews;
    webview = findViewById(R.id.webview);

    if (ConnectionDetector.isConnectingToInternet(this)) {
      // The client must be attached before loadUrl so the first page start already shows the
      // progress bar.
      webview.setWebViewClient(new MyWebClient());
      WebSettings set = webview.getSettings();
      set.setJavaScriptEnabled(true);
      set.setUseWideViewPort(true);
      set.setLoadWithOverviewMode(true);
      set.setBuiltInZoomControls(true);
      // setTextSize also sets the text zoom, and it runs after setTextZoom(50), so the final scale
      // comes from LARGEST rather than 50 percent.
      set.setTextZoom(50);
      webview.getSettings().setTextZoom(50);
      webview.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
      set.setTextSize(WebSettings.TextSize.LARGEST);
      set.setDefaultFontSize(22);
      webview.getSettings().getLoadsImagesAutomatically();
      webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
      set.setSupportMultipleWindows(true);
      webview.loadUrl(domain);
    } else {
      Toast.makeText(getApplicationContext(), "No Connection Internet", Toast.LENGTH_SHORT).show();
    }
  }


  @OnClick(R.id.imgMenuLeft) public void onClick() {
    finish();
  }

  /**
   * A non-static inner class, so it can reach prLoading on the enclosing activity.
   */
  class MyWebClient extends WebViewClient {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      // The bar is shown on every page start, including link navigations inside the view, and
      // hidden on every finish.
      prLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      prLoading.setVisibility(View.GONE);

    }
  }
}
