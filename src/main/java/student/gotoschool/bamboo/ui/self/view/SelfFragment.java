/*
 * Builds the self-study home page from three presenter requests made in init: a banner with a dot
 * indicator row, a horizontal category strip and a vertical book list. Each result arrives in its
 * own onSuccess overload, which binds an adapter to the matching RecyclerView. A plain failure
 * hides the loading indicator and shows a toast only the first time. A coded failure clears the
 * stored login and opens the login screen.
 */
package student.gotoschool.bamboo.ui.self.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import student.gotoschool.bamboo.BaseFragment;
import student.gotoschool.bamboo.R;
import student.gotoschool.bamboo.api.result.BookQuestRusult;
import student.gotoschool.bamboo.api.result.CategoryQuestResult;
import student.gotoschool.bamboo.api.result.ImageQuestResult;
import student.gotoschool.bamboo.databinding.MainSelfFragmentBinding;
import student.gotoschool.bamboo.model.AppExit;
import student.gotoschool.bamboo.ui.account.view.LoginActivity;
import student.gotoschool.bamboo.ui.self.adapter.CategoryAdapter;
import student.gotoschool.bamboo.ui.self.adapter.SelfContentAdapter;
import student.gotoschool.bamboo.ui.self.presenter.SelfFragmentPresenter;
import student.gotoschool.bamboo.util.SharedPreferencesHelper;
import student.gotoschool.bamboo.util.ToastUtil;
import student.gotoschool.bamboo.widget.banner.BannerLayout;
import student.gotoschool.bamboo.widget.banner.IndicatorAdapter;
import student.gotoschool.bamboo.widget.banner.WebBannerAdapter;

public class SelfFragment extends BaseFragment<MainSelfFragmentBinding> implements View.OnClickListener, SelfFragmentPresenter.SelfListener {

    /**
     * Binding
     */
    private MainSelfFragmentBinding mBinding;

    /**
     * TAG
     */
    private String TAG = "SelfFragment";

    /**
     * View
     */
    private View mView;

    /**
     * Presenter
     */
    private SelfFragmentPresenter mPresenter;

    /**
     * position
     */
    private int mPosition = -1;

    /**
     * Adapter
     */
    private SelfContentAdapter mAdapter;

    /**
     * 小学第1课程
     */
    private final int SELF_FRAGMENT_LESSON1 = 0;

    /**
     * 小学第2课程
     */
    private final int SELF_FRAGMENT_LESSON2 = 1;

    /**
     * 小学第3课程
     */
    private final int SELF_FRAGMENT_LESSON3 = 2;

    private final int SELF_FRAGMENT_LESSON4 = 0;

    private final int SELF_FRAGMENT_LESSON5 = 1;

    @Override
    public void init() {
        mBinding = getBinding();
        mView = getRootView();
        mPresenter = new SelfFragmentPresenter(getContext(), this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The top horizontal list holds the banner's indicator dots once the banner result
        // arrives.
        mBinding.recy.setLayoutManager(manager);

        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyContent.setLayoutManager(manager2);
        // Nested scrolling is turned off so the content list does not scroll on its own, and the
        // fixed-size hint lets RecyclerView skip relayout of the list itself when items change.
        mBinding.recyContent.setHasFixedSize(true);
        mBinding.recyContent.setNestedScrollingEnabled(false);

        // Created once here and filled later by onSuccess(BookQuestRusult).
        mAdapter = new SelfContentAdapter(getContext());
        mBinding.recyContent.setAdapter(mAdapter);

        // The three requests are independent; only the book request drives the loading indicator,
        // which onSuccess(BookQuestRusult) or any onFail(String) clears.
        mPresenter.getBanner(this);
        mPresenter.getCategory(this);
        setLoadingVisible(true);
        mPresenter.getBook(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onSuccess(ImageQuestResult result) {
        BannerLayout banner = mView.findViewById(R.id.banner);
        WebBannerAdapter webBannerAdapter = new WebBannerAdapter(this, result.getList());
        banner.setAdapter(webBannerAdapter);
        banner.setAutoPlaying(true);
        // The indicator gets one entry per banner image and highlights the position it is given.
        final IndicatorAdapter adapter = new IndicatorAdapter(getContext(), result.getList().size());
        mBinding.recy.setAdapter(adapter);
        banner.setOnBnnerInterScrollListener(new BannerLayout.OnBannerInterScrollListener() {
            @Override
            public void onScrollItem(int position) {
                // mPosition starts at -1, so the first scroll callback always updates the
                // indicator; further callbacks for the same page are dropped, which avoids
                // redrawing the dots repeatedly.
                if (mPosition == position) {
                    return;
                }
                mPosition = position;
                adapter.setPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSuccess(CategoryQuestResult result) {
        // A fresh horizontal layout manager and adapter are attached each time a category result
        // arrives.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvCategory.setLayoutManager(manager);
        mBinding.rvCategory.setAdapter(new CategoryAdapter(getContext(), result.getList()));
    }

    @Override
    public void onSuccess(BookQuestRusult rusult) {
        // Hides the loading indicator that init showed for the book request.
        setLoadingVisible(false);
        mAdapter.addAll(rusult.getList());
    }

    /**
     * 仅在第一次失败时提示
     */
    private boolean mToast = true;

    @Override
    public void onFail(String message) {
        // Any failing request hides the loading indicator, even a banner or category one; mToast
        // becomes false after the first call, so later failures in this fragment show no toast.
        setLoadingVisible(false);
        if (mToast) {
            ToastUtil.show(getContext(), message);
        }
        mToast = false;
    }

    @Override
    public void onFail(int code, String message) {
        // Same logout steps as the books list screen: post AppExit, blank token, id and avatar,
        // and open LoginActivity with exit set, but the host activity is not finished here.
        ToastUtil.show(getContext(), message);
        AppExit exit = new AppExit();
        exit.setExit(false);
        exit.setLogin(true);
        EventBus.getDefault().post(exit);
        final SharedPreferencesHelper helper = new SharedPreferencesHelper(getContext());
        helper.put("token", "");
        helper.put("id", "");
        helper.put("avatar", "");
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("exit", true);
        startActivity(intent);
    }

    private void setText(TextView text, String description) {
        text.setText(description);
    }

    @Override
    public int getLayout() {
        return R.layout.main_self_fragment;
    }
}
