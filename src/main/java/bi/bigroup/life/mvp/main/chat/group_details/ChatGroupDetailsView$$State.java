/*
 * Records each call made on the group-details view so that it can be replayed later, following the
 * Moxy view-state pattern. Each view method wraps its arguments in a matching ViewCommand and
 * hands it to the shared mViewCommands queue. It then forwards the same call to every view
 * currently attached in mViews. Every command here uses AddToEndStrategy, so the queue keeps the
 * commands in call order. A view that attaches later receives them again through each command's
 * apply.
 */
package bi.bigroup.life.mvp.main.chat.group_details;

import bi.bigroup.life.data.models.chat.BiChat;
import bi.bigroup.life.data.models.chat.Member;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/**
 * mViews and mViewCommands are inherited from MvpViewState. The class adds no state of its own,
 * only one command type per view method, and each method follows the same record-then-forward
 * steps.
 */
public class ChatGroupDetailsView$$State extends MvpViewState<ChatGroupDetailsView> implements ChatGroupDetailsView
{


    @Override
    public void setMembersList(List<Member> items, Boolean isGroup) {
        SetMembersListCommand setMembersListCommand = new SetMembersListCommand(items, isGroup);
        // The command is queued before the attached-view check, so a call made while no view is
        // attached is still kept and replayed on the next attach.
        mViewCommands.beforeApply(setMembersListCommand);

        // With no attached view the method stops here, and afterApply is skipped. The command
        // still stays in the queue.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Live delivery calls each attached view directly with the original arguments. The stored
        // command is only used for replay.
        for (ChatGroupDetailsView view : mViews) {
            view.setMembersList(items, isGroup);
        }

        // This lets the strategy act after delivery. AddToEndStrategy leaves the queue unchanged
        // at this step.
        mViewCommands.afterApply(setMembersListCommand);
    }

    /**
     * Holds the arguments of one setMembersList call. The isGroup flag is stored under the name
     * admin and passed back in the same position on replay.
     */
    public class SetMembersListCommand extends ViewCommand<ChatGroupDetailsView> {
        public final List<Member> list;
        public final Boolean admin;

        SetMembersListCommand(List<Member> list, Boolean admin) {
            // The tag names the view method, and AddToEndStrategy appends the command rather than
            // replacing earlier ones. For example, two calls with lists A then B replay as A then
            // B.
            super("setMembersList", AddToEndStrategy.class);

            this.list = list;
            this.admin = admin;
        }

        /**
         * Runs when the queue is replayed to a view, repeating setMembersList with the stored list
         * and flag.
         */
        @Override
        public void apply(ChatGroupDetailsView mvpView) {
            mvpView.setMembersList(list, admin);
        }
    }

    @Override
    public void showEditGroupName(Boolean isGroup, String name) {
        ShowEditGroupNameCommand showEditGroupNameCommand = new ShowEditGroupNameCommand(isGroup, name);
        // As with the other methods, the command is recorded even if no view is attached yet.
        mViewCommands.beforeApply(showEditGroupNameCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatGroupDetailsView view : mViews) {
            view.showEditGroupName(isGroup,name);
        }

        mViewCommands.afterApply(showEditGroupNameCommand);
    }

    /**
     * The isGroup argument is stored in the field show and name in currentName. apply passes them
     * back in that order.
     */
    public class ShowEditGroupNameCommand extends ViewCommand<ChatGroupDetailsView> {
        public final Boolean show;
        public final String currentName;

        ShowEditGroupNameCommand(Boolean show, String currentName) {
            super("showEditGroupName", AddToEndStrategy.class);

            this.show = show;
            this.currentName = currentName;

        }

        @Override
        public void apply(ChatGroupDetailsView mvpView) {
            mvpView.showEditGroupName(show, currentName);
        }
    }

    @Override
    public void addMember(Member contact) {
        // Each added member becomes its own queued command. On replay a new view repeats every
        // addMember in order, interleaved with any setMembersList calls as they happened.
        AddMemberCommand addMemberCommand = new AddMemberCommand(contact);
        mViewCommands.beforeApply(addMemberCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatGroupDetailsView view : mViews) {
            view.addMember(contact);
        }

        mViewCommands.afterApply(addMemberCommand);
    }

    public class AddMemberCommand extends ViewCommand<ChatGroupDetailsView> {
        public final Member contact;

        AddMemberCommand(Member contact) {
            super("addMember", AddToEndStrategy.class);

            this.contact = contact;
        }

        @Override
        public void apply(ChatGroupDetailsView mvpView) {
            mvpView.addMember(contact);
        }
    }

    @Override
    public void showRemoveDialog(Member member) {
        // Because commands stay in the queue, a view attached later is asked to show this dialog
        // again on replay.
        ShowRemoveDialogCommand showRemoveDialogCommand = new ShowRemoveDialogCommand(member);
        mViewCommands.beforeApply(showRemoveDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatGroupDetailsView view : mViews) {
            view.showRemoveDialog(member);
        }

        mViewCommands.afterApply(showRemoveDialogCommand);
    }

    public class ShowRemoveDialogCommand extends ViewCommand<ChatGroupDetailsView> {
        public final Member bindedObject;

        ShowRemoveDialogCommand(Member bindedObject) {
            super("showRemoveDialog", AddToEndStrategy.class);

            this.bindedObject = bindedObject;
        }

        @Override
        public void apply(ChatGroupDetailsView mvpView) {
            mvpView.showRemoveDialog(bindedObject);
        }
    }

    @Override
    public void showExitDialog() {
        // There are no arguments, so the command carries only its tag and strategy.
        ShowExitDialogCommand showExitDialogCommand = new ShowExitDialogCommand();
        mViewCommands.beforeApply(showExitDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatGroupDetailsView view : mViews) {
            view.showExitDialog();
        }

        mViewCommands.afterApply(showExitDialogCommand);
    }

    public class ShowExitDialogCommand extends ViewCommand<ChatGroupDetailsView> {

        ShowExitDialogCommand() {
            super("showExitDialog", AddToEndStrategy.class);

        }

        @Override
        public void apply(ChatGroupDetailsView mvpView) {
            mvpView.showExitDialog();
        }
    }

    @Override
    public void fillDescription(String phone) {
        // The phone argument is stored in the command's status field, matching the parameter name
        // used by the interface.
        FillDescriptionCommand fillDescriptionCommand = new FillDescriptionCommand(phone);
        mViewCommands.beforeApply(fillDescriptionCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatGroupDetailsView view : mViews) {
            view.fillDescription(phone);
        }

        mViewCommands.afterApply(fillDescriptionCommand);
    }

    public class FillDescriptionCommand extends ViewCommand<ChatGroupDetailsView> {
        public final String status;

        FillDescriptionCommand(String status) {
            super("fillDescription", AddToEndStrategy.class);
            this.status = status;
        }

        @Override
        public void apply(ChatGroupDetailsView mvpView) {
            mvpView.fillDescription(status);
        }
    }

    @Override
    public void fillDescriptionGroup(BiChat chat, Member yourMember, String url_avatar) {
        // All three values are stored as given, with no checks. Null values are recorded and
        // replayed unchanged.
        FillDescriptionGroupCommand fillDescriptionGroupCommand = new FillDescriptionGroupCommand(chat,yourMember,url_avatar);
        mViewCommands.beforeApply(fillDescriptionGroupCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatGroupDetailsView view : mViews) {
            view.fillDescriptionGroup(chat,yourMember,url_avatar);
        }

        mViewCommands.afterApply(fillDescriptionGroupCommand);
    }

    public class FillDescriptionGroupCommand extends ViewCommand<ChatGroupDetailsView> {
        public final BiChat chat;
        public final Member yourMember;
        /**
         * url_avatar is kept alongside the chat and your own member entry, so replay restores all
         * three together in one call.
         */
        public final String url_avatar;

        FillDescriptionGroupCommand(BiChat chat, Member yourMember, String url_avatar) {
            super("fillDescriptionGroup", AddToEndStrategy.class);
            this.chat = chat;
            this.yourMember = yourMember;
            this.url_avatar = url_avatar;
        }

        @Override
        public void apply(ChatGroupDetailsView mvpView) {
            mvpView.fillDescriptionGroup(chat, yourMember, url_avatar);
        }
    }

    @Override
    public void showAllMediaFilesCount(int size) {
        // size is a primitive int, so the recorded value is fixed at call time.
        ShowAllMediaFilesCountCommand showAllMediaFilesCountCommand = new ShowAllMediaFilesCountCommand(size);
        mViewCommands.beforeApply(showAllMediaFilesCountCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatGroupDetailsView view : mViews) {
            view.showAllMediaFilesCount(size);
        }

        mViewCommands.afterApply(showAllMediaFilesCountCommand);
    }

    public class ShowAllMediaFilesCountCommand extends ViewCommand<ChatGroupDetailsView> {
        /**
         * A count of zero is stored and replayed like any other value.
         */
        public final int size;

        ShowAllMediaFilesCountCommand(int size) {
            super("showAllMediaFilesCount", AddToEndStrategy.class);
            this.size = size;
        }

        @Override
        public void apply(ChatGroupDetailsView mvpView) {
            mvpView.showAllMediaFilesCount(size);
        }
    }

    @Override
    public void showRequestError(String errorMessage) {
        // showRequestError, showLoadingIndicator, onInvalidToken, showNotFoundPlaceholder and
        // showRequestSuccess are not declared in ChatGroupDetailsView itself. They implement
        // methods inherited through BaseMvpView and use the same record-then-forward steps.
        ShowRequestErrorCommand showRequestErrorCommand = new ShowRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(showRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatGroupDetailsView view : mViews) {
            view.showRequestError(errorMessage);
        }

        mViewCommands.afterApply(showRequestErrorCommand);
    }

    public class ShowRequestErrorCommand extends ViewCommand<ChatGroupDetailsView> {
        public final String errorMessage;

        ShowRequestErrorCommand(String errorMessage) {
            super("showRequestError", AddToEndStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ChatGroupDetailsView mvpView) {
            mvpView.showRequestError(errorMessage);
        }
    }

    @Override
    public void showLoadingIndicator(boolean show) {
        // Every true and false call is queued, so replay runs them all in order and the last one
        // decides the final state. For example, true then false replays as shown, then hidden.
        ShowLoadingIndicatorCommand showLoadingIndicatorCommand = new ShowLoadingIndicatorCommand(show);
        mViewCommands.beforeApply(showLoadingIndicatorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatGroupDetailsView view : mViews) {
            view.showLoadingIndicator(show);
        }

        mViewCommands.afterApply(showLoadingIndicatorCommand);
    }

    public class ShowLoadingIndicatorCommand extends ViewCommand<ChatGroupDetailsView> {
        public final boolean show;

        ShowLoadingIndicatorCommand(boolean show) {
            super("showLoadingIndicator", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ChatGroupDetailsView mvpView) {
            mvpView.showLoadingIndicator(show);
        }
    }

    @Override
    public void onInvalidToken() {
        // The call is recorded like the others, so a view attached afterwards is given
        // onInvalidToken again on replay.
        OnInvalidTokenCommand onInvalidTokenCommand = new OnInvalidTokenCommand();
        mViewCommands.beforeApply(onInvalidTokenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatGroupDetailsView view : mViews) {
            view.onInvalidToken();
        }

        mViewCommands.afterApply(onInvalidTokenCommand);
    }

    public class OnInvalidTokenCommand extends ViewCommand<ChatGroupDetailsView> {

        OnInvalidTokenCommand() {
            super("onInvalidToken", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatGroupDetailsView mvpView) {
            mvpView.onInvalidToken();
        }
    }

    @Override
    public void showNotFoundPlaceholder() {
        // With no arguments, repeated calls still add separate commands, one per call.
        ShowNotFoundPlaceholderCommand showNotFoundPlaceholderCommand = new ShowNotFoundPlaceholderCommand();
        mViewCommands.beforeApply(showNotFoundPlaceholderCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatGroupDetailsView view : mViews) {
            view.showNotFoundPlaceholder();
        }

        mViewCommands.afterApply(showNotFoundPlaceholderCommand);
    }

    public class ShowNotFoundPlaceholderCommand extends ViewCommand<ChatGroupDetailsView> {

        ShowNotFoundPlaceholderCommand() {
            super("showNotFoundPlaceholder", AddToEndStrategy.class);

        }

        @Override
        public void apply(ChatGroupDetailsView mvpView) {
            mvpView.showNotFoundPlaceholder();
        }
    }

    @Override
    public void showRequestSuccess(int message) {
        // The int message is passed through unchanged, and its meaning is left to the view.
        ShowRequestSuccessCommand showRequestSuccessCommand = new ShowRequestSuccessCommand(message);
        mViewCommands.beforeApply(showRequestSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ChatGroupDetailsView view : mViews) {
            view.showRequestSuccess(message);
        }

        mViewCommands.afterApply(showRequestSuccessCommand);
    }

    public class ShowRequestSuccessCommand extends ViewCommand<ChatGroupDetailsView> {
        public final int message;

        ShowRequestSuccessCommand(int message) {
            super("showRequestSuccess", AddToEndStrategy.class);

            this.message = message;
        }

        @Override
        public void apply(ChatGroupDetailsView mvpView) {
            mvpView.showRequestSuccess(message);
        }
    }
}
