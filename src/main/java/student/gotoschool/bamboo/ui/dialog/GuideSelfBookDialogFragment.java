package student.gotoschool.bamboo.ui.dialog;

import student.gotoschool.bamboo.R;

/**
 * Shown once on the book list: pick a book to study.
 */
public class GuideSelfBookDialogFragment extends GuideDialogFragment {
    @Override
    int getGuideText() {
        return R.string.base_guide_book;
    }
}
