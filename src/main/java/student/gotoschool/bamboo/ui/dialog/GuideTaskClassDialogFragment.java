package student.gotoschool.bamboo.ui.dialog;

import student.gotoschool.bamboo.R;

/**
 * Shown once on the homework tab: how to join a class.
 */
public class GuideTaskClassDialogFragment extends GuideDialogFragment {
    @Override
    int getGuideText() {
        return R.string.base_guide_class;
    }
}
