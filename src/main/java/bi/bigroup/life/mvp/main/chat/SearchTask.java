/*
 * Runs one debounced message search for a ChatPresenter on the Timer's thread and hands the
 * matching messages to the view once.
 */
package bi.bigroup.life.mvp.main.chat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

class SearchTask extends java.util.TimerTask {
    final ChatPresenter chatPresenter;
    final String query;

    SearchTask(ChatPresenter chatPresenter, String query) {
        this.chatPresenter = chatPresenter;
        this.query = query;
    }

    @Override
    public void run() {
        // With the live message stream disposed, later database changes no longer replace the
        // shown results until an empty query restarts getMessages.
        chatPresenter.compositeDisposable.clear();
        Disposable disposable = chatPresenter.dataLayer.getDatabase().biMessageDao().
                searchMessagesFromChat("%" + query + "%", chatPresenter.currentChat.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .firstOrError()
                .subscribe(messages -> chatPresenter.getViewState().setSearchedMessagesList(messages),
                        Throwable::printStackTrace);
        chatPresenter.compositeDisposable.add(disposable);
    }
}
