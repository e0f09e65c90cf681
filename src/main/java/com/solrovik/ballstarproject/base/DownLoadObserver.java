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
        // A progress equal to the file total counts as finished, so onComplete can run from here
        // as well as from the upstream.
        if (downLoad.getProgress() == downLoad.getFileTotal()) {
            onComplete();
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
