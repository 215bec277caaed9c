package student.gotoschool.bamboo.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import student.gotoschool.bamboo.R;

/**
 * Shown once on the click-read page: how to listen and record. The hint text starts at the given
 * x on screen, under the play button.
 */
public class GuideTaskListenReadDialogFragment extends GuideDialogFragment {
    public static GuideTaskListenReadDialogFragment newInstance(int x) {
        GuideTaskListenReadDialogFragment fragment = new GuideTaskListenReadDialogFragment();
        Bundle args = new Bundle();
        args.putInt("x", x);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getGuideText() {
        return R.string.base_guide_listen;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_guide).setPadding(getArguments().getInt("x"), 0, 0, 0);
    }
}
