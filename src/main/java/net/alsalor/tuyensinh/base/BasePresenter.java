/*
 * Gives presenters one container for their RxJava subscriptions. Subclasses add each one with
 * addDisposable, and clearDisposable disposes them all while leaving the container usable for new
 * additions.
 */
package net.alsalor.tuyensinh.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter {


    private CompositeDisposable mDisposable = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        if (mDisposable != null) mDisposable.add(disposable);
    }

    protected void clearDisposable() {
        if (mDisposable != null) mDisposable.clear();
    }

    public abstract void onDestroy();
}
