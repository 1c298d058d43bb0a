package net.alsalor.tuyensinh.view.splash;

import static org.junit.Assert.*;

import net.alsalor.tuyensinh.Harness;
import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.view.home.HomeActivity;
import net.alsalor.tuyensinh.view.login.AccountLoginActivity;

import org.junit.Test;

public class SmokeTest extends Harness {
    @Test
    public void login() {
        SplashScreen splash = start(SplashScreen.class);
        click(splash, R.id.btnLoginAccount);
        AccountLoginActivity login = next(splash, AccountLoginActivity.class);
        type(login, R.id.edtUser, EMAIL);
        type(login, R.id.edtPassword, PASSWORD);
        click(login, R.id.txtLogin);
        waitUntil(login::isFinishing);
        HomeActivity home = next(login, HomeActivity.class);
        waitUntil(() -> ((android.widget.TextView) home.findViewById(R.id.tvName)).getText().toString().equals("Nguyễn Văn An"));
    }
}
