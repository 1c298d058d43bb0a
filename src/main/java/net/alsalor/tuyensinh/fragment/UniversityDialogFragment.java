/*
 * Shows a child ListSchoolFragment as a full-screen dialog with no title. The child's arguments
 * carry Constant.VALUE_UNIVERSITY_DIALOG under BUNDLE_KEY_UNIVERSITY_FRAGMENT. While started, the
 * dialog listens on the default EventBus and dismisses itself on the main thread when a
 * DismissDialogEvent is posted.
 */
package net.alsalor.tuyensinh.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.events.DismissDialogEvent;
import net.alsalor.tuyensinh.utils.Constant;
import net.alsalor.tuyensinh.view.home.schools.ListSchoolFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Full-screen university picker for the news filter: a ListSchoolFragment in picker mode that
 * closes once a school is picked.
 */
public class UniversityDialogFragment extends DialogFragment {

    public static UniversityDialogFragment newInstance(Bundle args) {
        UniversityDialogFragment dialog = new UniversityDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_university_dialog, container, false);
        // On recreation the child fragment manager restores the existing child, so adding it only
        // when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("BUNDLE_KEY_UNIVERSITY_FRAGMENT", Constant.VALUE_UNIVERSITY_DIALOG);
            ListSchoolFragment fragment = new ListSchoolFragment();
            fragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction().replace(R.id.dialogContainer, fragment).commit();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so events posted while the dialog
        // is stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissDialogEvent(DismissDialogEvent event) {
        dismiss();
    }
}
