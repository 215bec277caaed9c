/*
 * Declares the typed view handles for the self books list layout and the static ways to get a
 * binding for it. A subclass finds the eight views and passes them to the protected constructor,
 * which stores them in public final fields. The inflate overloads inflate
 * main_seft_books_list_activity through DataBindingUtil, and those without a component use the
 * default one. The bind overloads attach a binding to a view that was already inflated from that
 * layout.
 */
package student.gotoschool.bamboo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import student.gotoschool.bamboo.R;

public abstract class MainSeftBooksListActivityBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recy;
    @NonNull
    public final RecyclerView recyLesson;
    @NonNull
    public final SmartRefreshLayout smartLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvArrow;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTitle;

    /**
     * localFieldCount goes to the base class unchanged. Each view argument is assigned once here
     * and never changes.
     */
    protected MainSeftBooksListActivityBinding(DataBindingComponent bindingComponent, View root,
                                               int localFieldCount, ProgressBar progressBar, RecyclerView recy, RecyclerView recyLesson,
                                               SmartRefreshLayout smartLayout, Toolbar toolbar, TextView tvArrow, TextView tvTip,
                                               TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recy = recy;
        this.recyLesson = recyLesson;
        this.smartLayout = smartLayout;
        this.toolbar = toolbar;
        this.tvArrow = tvArrow;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static MainSeftBooksListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each shorter overload fills in the default component and defers to a fuller one, so
        // every inflation ends in a single DataBindingUtil.inflate call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainSeftBooksListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.main_seft_books_list_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MainSeftBooksListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainSeftBooksListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parent is null and attachToRoot is false, so the returned root has no parent until
        // the caller adds it to one.
        return DataBindingUtil.inflate(inflater, R.layout.main_seft_books_list_activity, null, false, bindingComponent);
    }

    public static MainSeftBooksListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MainSeftBooksListActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding to build for the view, and the result is
        // cast to this type.
        return (MainSeftBooksListActivityBinding) bind(bindingComponent, view, R.layout.main_seft_books_list_activity);
    }
}
