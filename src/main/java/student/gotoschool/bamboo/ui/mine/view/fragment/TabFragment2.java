/*
 * Sets up the same vertical record list as the sibling tabs, with the tab-1 layout, but init
 * requests no data. The list fills only when onSuccess receives a response.
 */
package student.gotoschool.bamboo.ui.mine.view.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import student.gotoschool.bamboo.BaseFragment;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.result.RecordQuestResult;
import student.gotoschool.bamboo.databinding.MineStudyTab1FragmentBinding;
import student.gotoschool.bamboo.ui.mine.adapter.TabFragmentAdapter;
import student.gotoschool.bamboo.ui.mine.presenter.TabFragmentPresenter;
import student.gotoschool.bamboo.util.ToastUtil;

public class TabFragment2 extends BaseFragment<MineStudyTab1FragmentBinding> implements TabFragmentPresenter.RecordListener{

    private Context mContext;
    private MineStudyTab1FragmentBinding mBinding;
    private TabFragmentPresenter mPresenter;
    private TabFragmentAdapter mAdapter;

    @Override
    public int getLayout() {
        // Reuses the tab-1 layout, matching the shared binding type.
        return R.layout.mine_study_tab1_fragment;
    }

    @Override
    public void init() {
        mBinding = getBinding();
        mContext = getContext();
        mPresenter = new TabFragmentPresenter(getContext(),this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recycler.setLayoutManager(layoutManager);
        mAdapter = new TabFragmentAdapter(mContext);
        // Unlike the other tabs, init ends here without calling getRecord.
        mBinding.recycler.setAdapter(mAdapter);

    }




    @Override
    public void onSuccess(RecordQuestResult response) {
        // The list is passed on as received, without the null or empty check the other tabs make.
        mAdapter.addData(response.getList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String msg) {
        ToastUtil.show(getContext(),msg);
    }

    @Override
    public void onFail(int code, String msg) {

    }
}
