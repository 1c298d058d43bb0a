/*
 * Hosts a SettingFragment in completion mode inside frameContainer, with the action bar hidden,
 * and hands activity results on to whatever fragment fills that container. onCreate binds views
 * before initView and initFragment, so imgBack's click handler is wired from the start. Both
 * imgBack and the system back key go through onBackPressed.
 */
package net.alsalor.tuyensinh.view.complete_profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.base.BaseActivity;
import net.alsalor.tuyensinh.utils.PrefUtils;
import net.alsalor.tuyensinh.view.setting.SettingFragment;
import net.alsalor.tuyensinh.view.splash.SplashScreen;

public class CompleteProfile extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_profile);
        ButterKnife.bind(this);
        initView();
        initFragment();
    }

    private void initView() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * replace keeps at most one fragment in frameContainer, and onActivityResult relies on that
     * when it looks the fragment up by container id.
     */
    private void initFragment() {
        Bundle bundle = new Bundle();
        // The settings screen opens in completion mode here; the home screen's settings entry
        // passes ACTION_UPDATE instead.
        bundle.putInt("action", SettingFragment.ACTION_COMPLETE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainer, SettingFragment.newInstance(bundle));
        transaction.commit();
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Back never returns to the previous screen: it wipes stored preferences and restarts at the
     * splash screen, and this activity is finished.
     */
    @Override
    public void onBackPressed() {
        PrefUtils.clearData();
        startActivity(new Intent(mActivity, SplashScreen.class));
        finish();
    }

    /**
     * Results for activities started from the hosted fragment arrive here and are forwarded by
     * hand. The null check skips forwarding while the container is still empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameContainer);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
