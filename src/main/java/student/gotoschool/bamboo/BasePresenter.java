package student.gotoschool.bamboo;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Ties a presenter's requests to the lifecycle of the screen that created it.
 */
public class BasePresenter<E> {
    private final LifecycleProvider<E> mProvider;

    public BasePresenter(LifecycleProvider<E> provider) {
        mProvider = provider;
    }

    /**
     * Ends the stream when the screen reaches event.
     */
    protected <T> LifecycleTransformer<T> until(E event) {
        return mProvider.bindUntilEvent(event);
    }
}
