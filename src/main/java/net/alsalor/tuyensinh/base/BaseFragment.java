package net.alsalor.tuyensinh.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import net.alsalor.tuyensinh.database.UniversityController;

/**
 * Shared base for the app's fragments: keeps the host activity in mActivity, opens a university
 * store for the fragment's life, and hands token and loading dialog requests to the host
 * BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected UniversityController universityController;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        universityController = new UniversityController();
    }

    @Override
    public void onDestroy() {
        universityController.close();
        super.onDestroy();
    }

    public String getToken() {
        return ((BaseActivity) mActivity).getToken();
    }

    public void showDialogLoading() {
        ((BaseActivity) mActivity).showDialogLoading();
    }

    public void dismissDialogLoading() {
        ((BaseActivity) mActivity).dismissDialogLoading();
    }
}
