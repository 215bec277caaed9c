/*
 * Shows the user's profile summary on the Mine tab and links to the profile, settings, about and
 * record screens. Names come from stored values once at init. Stats and the avatar are reloaded on
 * every onResume, so returning from another screen shows fresh data. The fragment is its own
 * PersonInfoListener. Success fills hours, stars and the excellent-task count, and the
 * one-argument failure is ignored. The coded failure logs the user out by clearing the stored
 * session and opening the login screen.
 */
package student.gotoschool.bamboo.ui.mine.view;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import student.gotoschool.bamboo.BaseFragment;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.result.PersonInfoQuestResult;
import student.gotoschool.bamboo.databinding.MainMineFragmentBinding;
import student.gotoschool.bamboo.model.AppExit;
import student.gotoschool.bamboo.ui.account.view.LoginActivity;
import student.gotoschool.bamboo.ui.mine.presenter.MineFragmentPresenter;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.SharedPreferencesHelper;
import student.gotoschool.bamboo.util.ToastUtil;

public class MineFragment extends BaseFragment<MainMineFragmentBinding> implements MineFragmentPresenter.PersonInfoListener {
    private MainMineFragmentBinding mBinding;
    private MineFragmentPresenter mPresenter;

    @Override
    public int getLayout() {
        return R.layout.main_mine_fragment;
    }

    @Override
    public void init() {
        mBinding = getBinding();
        mPresenter = new MineFragmentPresenter(this);
        // Names are set only here and not in onResume, so a resume does not refresh them.
        mBinding.tvCnName.setText(AppUtils.getName(getActivity()));
        mBinding.tvEnName.setText(AppUtils.getEnName(getActivity()));

        mBinding.llPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), PersonInfoActivity.class));
            }
        });
        mBinding.llSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SettingActivity.class));
            }
        });
        mBinding.llAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AboutActivity.class));
            }
        });
        mBinding.llRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), RecordActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is made on each resume rather than in init, so the figures follow changes
        // made on other screens.
        mPresenter.getPersonInfo(AppUtils.getId(getContext()), this);
        // An empty stored avatar skips Glide and leaves whatever image the view already shows.
        if (!AppUtils.getAvatar(getContext()).equals("")) {
            Glide.with(getContext()).load(AppUtils.getAvatar(getContext())).into(mBinding.ivPortrait);
        }
    }

    @Override
    public void onSuccess(PersonInfoQuestResult result) {
        // The time value gets an h suffix, so a value of 12 is shown as "12h".
        mBinding.tvTime.setText(result.getInfo().getTime() + "h");
        mBinding.tvStar.setText(result.getInfo().getStars());
        mBinding.tvTask.setText(result.getInfo().getExcellent());
    }

    @Override
    public void onFail(String result) {

    }

    /**
     * Matches the 401 handling in AddClassActivity. It posts AppExit, blanks token, id and avatar,
     * and starts LoginActivity with exit set to true. The fragment does not finish its host
     * activity here.
     */
    @Override
    public void onFail(int code, String result) {
        ToastUtil.show(getContext(), result);
        AppExit appExit = new AppExit();
        appExit.setExit(false);
        appExit.setLogin(true);
        EventBus.getDefault().post(appExit);
        SharedPreferencesHelper helper = new SharedPreferencesHelper(getContext());
        helper.put("token", "");
        helper.put("id", "");
        helper.put("avatar", "");
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("exit", true);
        startActivity(intent);
    }
}
