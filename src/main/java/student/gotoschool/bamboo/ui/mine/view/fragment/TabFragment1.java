/*
 * Shows a vertical list filled by TabFragmentPresenter with results for the current user id and
 * the type argument "1". init builds the list and requests the data. The presenter answers through
 * this fragment's RecordListener callbacks, which add a non-empty list to the adapter or show a
 * no-records toast. A coded failure logs the user out and opens LoginActivity.
 */
package student.gotoschool.bamboo.ui.mine.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

import student.gotoschool.bamboo.BaseFragment;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.result.RecordQuestResult;
import student.gotoschool.bamboo.databinding.MineStudyTab1FragmentBinding;
import student.gotoschool.bamboo.model.AppExit;
import student.gotoschool.bamboo.ui.account.view.LoginActivity;
import student.gotoschool.bamboo.ui.mine.adapter.TabFragmentAdapter;
import student.gotoschool.bamboo.ui.mine.presenter.TabFragmentPresenter;
import student.gotoschool.bamboo.util.AppUtils;
import student.gotoschool.bamboo.util.SharedPreferencesHelper;
import student.gotoschool.bamboo.util.ToastUtil;

public class TabFragment1 extends BaseFragment<MineStudyTab1FragmentBinding> implements TabFragmentPresenter.RecordListener{

    private Context mContext;
    private MineStudyTab1FragmentBinding mBinding;
    private TabFragmentPresenter mPresenter;
    private TabFragmentAdapter mAdapter;

    @Override
    public int getLayout() {
        return R.layout.mine_study_tab1_fragment;
    }

    @Override
    public void init() {
        mBinding = getBinding();
        mContext = getContext();
        // The fragment acts as listener twice: in the constructor and again in getRecord.
        mPresenter = new TabFragmentPresenter(getContext(),this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recycler.setLayoutManager(layoutManager);
        mAdapter = new TabFragmentAdapter(mContext);
        mBinding.recycler.setAdapter(mAdapter);

        // AppUtils.getId supplies the stored user id; "1" is the second argument TabFragment4 also
        // sends.
        mPresenter.getRecord(AppUtils.getId(mContext),"1",this);

    }


    @Override
    public void onSuccess(RecordQuestResult response) {
        // A null or zero-size list counts as having no records, and only the toast is shown.
        if (response.getList() != null && response.getList().size() != 0){
            mAdapter.addData(response.getList());
            // Redraws the whole list after adding the new items.
            mAdapter.notifyDataSetChanged();
        }else {
            ToastUtil.show(mContext,"暂时没有记录哦");
        }
    }

    @Override
    public void onFail(String msg) {
        ToastUtil.show(getContext(),msg);
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.show(getContext(),msg);
        AppExit exit = new AppExit();
        exit.setExit(false);
        exit.setLogin(true);
        EventBus.getDefault().post(exit);

        SharedPreferencesHelper mHelper  = new SharedPreferencesHelper(getContext());
        mHelper.put("token","");
        mHelper.put("id","");
        mHelper.put("avatar","");
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("exit",true);
        startActivity(intent);

    }
}
