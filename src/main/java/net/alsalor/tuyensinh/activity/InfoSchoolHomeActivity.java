/*
 * Hosts a NewsFragment for one school, with the school's name as the toolbar title and an info
 * button that leads to SchoolIntroActivity. The school id and name arrive as intent extras. The id
 * is placed in the fragment's arguments and also forwarded to the intro screen.
 */
package net.alsalor.tuyensinh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.base.BaseActivity;
import net.alsalor.tuyensinh.view.home.news.NewsFragment;

public class InfoSchoolHomeActivity extends BaseActivity {

  @BindView(R.id.imgMenuLeft) ImageView imgMenuLeft;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.imgMenuRight) ImageView imgMenuRight;
  @BindView(R.id.toolbar) Toolbar toolbar;
  private String nameSchool;
  private int idSchool;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    setContentView(R.layout.activity_info_school_home);
    ButterKnife.bind(this);
    // A missing id extra defaults to 0, and a missing name leaves nameSchool null.
    idSchool = intent.getIntExtra("intent_school_id", 0);
    nameSchool = intent.getStringExtra("intent_school_name");
    // initAppBar must follow the assignment of nameSchool, because it copies the name into the
    // title.
    initAppBar();
    Fragment newsFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    // The fragment is added only when the container is empty; after a configuration change the
    // system restores the existing fragment, and adding another would duplicate it.
    if (newsFragment == null) {
      NewsFragment frag = new NewsFragment();
      Bundle bundle = new Bundle();
      // The argument key must match, letter for letter, the string the fragment reads.
      bundle.putInt("agurment_school_id",idSchool);
      frag.setArguments(bundle);
      FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
      ft.replace(R.id.fragmentContainer, frag);
      ft.commit();
    }
  }

  private void initAppBar() {
    setSupportActionBar(toolbar);
    setIconMenu();
    tvTitle.setText(nameSchool);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
  }

  private void setIconMenu() {
    imgMenuRight.setImageResource(R.drawable.ic_info_outline_white_24dp);
    imgMenuLeft.setImageResource(R.drawable.ic_arrow_back_white_24dp);
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  @OnClick({ R.id.imgMenuLeft, R.id.imgMenuRight }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.imgMenuLeft:
        finish();
        break;
      case R.id.imgMenuRight:
        // SchoolIntroActivity looks the school up by this id and loads nothing when the id is 0 or
        // less.
        Intent intent = new Intent(getBaseContext(), SchoolIntroActivity.class);
        intent.putExtra("intent_school_id", idSchool);
        startActivity(intent);
        break;
      default:
        break;
    }
  }
}
