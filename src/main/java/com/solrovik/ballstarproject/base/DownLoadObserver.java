package com.solrovik.ballstarproject.base;

import com.solrovik.ballstarproject.entity.DownLoadBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 下载进度监听
 */

public abstract class DownLoadObserver implements Observer<DownLoadBean> {

    protected Disposable mDisposable;
    protected DownLoadBean mDownLoad;

    @Override
    public void onSubscribe(Disposable d) {
        this.mDisposable = d;
    }

    @Override
    public void onNext(DownLoadBean downLoad) {
        this.mDownLoad = downLoad;
        // A progress equal to the file total counts as finished, so onComplete runs from here
        // and the upstream is disposed so that it does not complete a second time.
        if (downLoad.getProgress() == downLoad.getFileTotal()) {
            onComplete();
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
