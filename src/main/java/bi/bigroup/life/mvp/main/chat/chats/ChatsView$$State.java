/*
 * Implements ChatsView by turning each call into a command object that keeps its arguments,
 * recording it in mViewCommands, then calling the same method on every attached view. Recorded
 * commands are replayed through their apply methods, so a view that attaches later receives the
 * calls it missed. Each command is registered with AddToEndStrategy and a tag equal to its method
 * name. Every method keeps the same order: beforeApply records the command, the attached views are
 * called, and afterApply runs only when at least one view was attached.
 */
package bi.bigroup.life.mvp.main.chat.chats;

import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.BiChatFind;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

    public class ChatsView$$State extends MvpViewState<ChatsView> implements ChatsView {
    
      /**
       * Holds one setChatsList call; apply replays it on a view with the same three arguments.
       */
      public class SetChatsListCommand extends ViewCommand<ChatsView> {
        public final Boolean show;
    
        public final List<BiChat> list;
    
        public final boolean isFreq;
    
        SetChatsListCommand(Boolean bool, List<BiChat> list, boolean freq) {
          super("setChatsList", AddToEndStrategy.class);
    
          this.show = bool;
          this.list = list;
          this.isFreq = freq;
        }
    
        @Override
        public void apply(ChatsView mvpView) {
          mvpView.setChatsList(show, list, isFreq);
        }
      }
    
      /**
       * In ChatsPresenter, bool is true when list is non-empty, and freq is true only for the
       * trimmed list from preSearchShow.
       */
      @Override
      public void setChatsList(Boolean bool, List<BiChat> list, boolean freq) {
        SetChatsListCommand command = new SetChatsListCommand(bool, list, freq);
        // Recorded before the view check, so the call is kept even when no view is attached.
        mViewCommands.beforeApply(command);
    
        // With no view attached, the command stays recorded for replay and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
          return;
        }
    
        for (ChatsView view : mViews) {
          view.setChatsList(bool, list, freq);
        }
    
        mViewCommands.afterApply(command);
      }
    
      /**
       * Holds one setFindContactList call; list is null when ChatsPresenter found nothing.
       */
      public class SetFindContactListCommand extends ViewCommand<ChatsView> {
        public final Boolean show;
    
        public final List<BiChatFind> list;
    
        SetFindContactListCommand(Boolean bool, List<BiChatFind> list) {
          super("setFindContactList", AddToEndStrategy.class);
    
          this.show = bool;
          this.list = list;
        }
    
        @Override
        public void apply(ChatsView mvpView) {
          mvpView.setFindContactList(show, list);
        }
      }
    
      /**
       * Receives combined search results: contacts, groups, then a marker entry and messages.
       */
      @Override
      public void setFindContactList(Boolean bool, List<BiChatFind> list) {
        SetFindContactListCommand command = new SetFindContactListCommand(bool, list);
        mViewCommands.beforeApply(command);
    
        if (mViews == null || mViews.isEmpty()) {
          return;
        }
    
        for (ChatsView view : mViews) {
          view.setFindContactList(bool, list);
        }
    
        mViewCommands.afterApply(command);
      }
    
      /**
       * Holds one setFreqList call carrying the list of up to 15 chats shown before searching.
       */
      public class SetFreqListCommand extends ViewCommand<ChatsView> {
        public final Boolean show;
    
        public final List<BiChat> list;
    
        /**
         * Keeps the list reference as passed; in ChatsPresenter it can be a subList view of the
         * emitted list.
         */
        SetFreqListCommand(Boolean bool, List<BiChat> list) {
          super("setFreqList", AddToEndStrategy.class);
    
          this.show = bool;
          this.list = list;
        }
    
        @Override
        public void apply(ChatsView mvpView) {
          mvpView.setFreqList(show, list);
        }
      }
    
      @Override
      public void setFreqList(Boolean bool, List<BiChat> list) {
        SetFreqListCommand command = new SetFreqListCommand(bool, list);
        mViewCommands.beforeApply(command);
    
        if (mViews == null || mViews.isEmpty()) {
          return;
        }
    
        for (ChatsView view : mViews) {
          view.setFreqList(bool, list);
        }
    
        mViewCommands.afterApply(command);
      }
    
      /**
       * Holds one loading-indicator call. With AddToEndStrategy, each show and each hide is
       * recorded, so replay ends in the last state requested.
       */
      public class ShowLoadingItemIndicatorCommand extends ViewCommand<ChatsView> {
        public final boolean show;
    
        ShowLoadingItemIndicatorCommand(boolean bool) {
          super("showLoadingItemIndicator", AddToEndStrategy.class);
    
          this.show = bool;
        }
    
        @Override
        public void apply(ChatsView mvpView) {
          mvpView.showLoadingItemIndicator(show);
        }
      }
    
      @Override
      public void showLoadingItemIndicator(boolean bool) {
        ShowLoadingItemIndicatorCommand command = new ShowLoadingItemIndicatorCommand(bool);
        mViewCommands.beforeApply(command);
    
        if (mViews == null || mViews.isEmpty()) {
          return;
        }
    
        for (ChatsView view : mViews) {
          view.showLoadingItemIndicator(bool);
        }
    
        mViewCommands.afterApply(command);
      }
    
      /**
       * Holds a request error message for replay.
       */
      public class ShowRequestErrorCommand extends ViewCommand<ChatsView> {
        public final String errorMessage;
    
        ShowRequestErrorCommand(String errorMessage) {
          super("showRequestError", AddToEndStrategy.class);
    
          this.errorMessage = errorMessage;
        }
    
        @Override
        public void apply(ChatsView mvpView) {
          mvpView.showRequestError(errorMessage);
        }
      }
    
      /**
       * Forwards the error text unchanged, in the same record-then-forward order.
       */
      @Override
      public void showRequestError(String errorMessage) {
        ShowRequestErrorCommand command = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(command);
    
        if (mViews == null || mViews.isEmpty()) {
          return;
        }
    
        for (ChatsView view : mViews) {
          view.showRequestError(errorMessage);
        }
    
        mViewCommands.afterApply(command);
      }
    
      /**
       * Holds the screen-wide loading flag, separate from the per-item indicator above.
       */
      public class ShowLoadingIndicatorCommand extends ViewCommand<ChatsView> {
        public final boolean show;
    
        ShowLoadingIndicatorCommand(boolean show) {
          super("showLoadingIndicator", AddToEndStrategy.class);
    
          this.show = show;
        }
    
        @Override
        public void apply(ChatsView mvpView) {
          mvpView.showLoadingIndicator(show);
        }
      }
    
      @Override
      public void showLoadingIndicator(boolean show) {
        ShowLoadingIndicatorCommand command = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(command);
    
        if (mViews == null || mViews.isEmpty()) {
          return;
        }
    
        for (ChatsView view : mViews) {
          view.showLoadingIndicator(show);
        }
    
        mViewCommands.afterApply(command);
      }
    
      /**
       * Carries no arguments, so replay simply calls onInvalidToken again.
       */
      public class OnInvalidTokenCommand extends ViewCommand<ChatsView> {
        OnInvalidTokenCommand() {
          super("onInvalidToken", AddToEndStrategy.class);
        }
    
        @Override
        public void apply(ChatsView mvpView) {
          mvpView.onInvalidToken();
        }
      }
    
      @Override
      public void onInvalidToken() {
        OnInvalidTokenCommand command = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(command);
    
        if (mViews == null || mViews.isEmpty()) {
          return;
        }
    
        for (ChatsView view : mViews) {
          view.onInvalidToken();
        }
    
        mViewCommands.afterApply(command);
      }
    
      /**
       * Carries no arguments; replay calls showNotFoundPlaceholder again.
       */
      public class ShowNotFoundPlaceholderCommand extends ViewCommand<ChatsView> {
        ShowNotFoundPlaceholderCommand() {
          super("showNotFoundPlaceholder", AddToEndStrategy.class);
        }
    
        @Override
        public void apply(ChatsView mvpView) {
          mvpView.showNotFoundPlaceholder();
        }
      }
    
      @Override
      public void showNotFoundPlaceholder() {
        ShowNotFoundPlaceholderCommand command = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(command);
    
        if (mViews == null || mViews.isEmpty()) {
          return;
        }
    
        for (ChatsView view : mViews) {
          view.showNotFoundPlaceholder();
        }
    
        mViewCommands.afterApply(command);
      }
    
      /**
       * Holds the int message argument for replay.
       */
      public class ShowRequestSuccessCommand extends ViewCommand<ChatsView> {
        public final int message;
    
        ShowRequestSuccessCommand(int message) {
          super("showRequestSuccess", AddToEndStrategy.class);
    
          this.message = message;
        }
    
        @Override
        public void apply(ChatsView mvpView) {
          mvpView.showRequestSuccess(message);
        }
      }
    
      /**
       * Passes message to each attached view unchanged.
       */
      @Override
      public void showRequestSuccess(int message) {
        ShowRequestSuccessCommand command = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(command);
    
        if (mViews == null || mViews.isEmpty()) {
          return;
        }
    
        for (ChatsView view : mViews) {
          view.showRequestSuccess(message);
        }
    
        mViewCommands.afterApply(command);
      }
    }
