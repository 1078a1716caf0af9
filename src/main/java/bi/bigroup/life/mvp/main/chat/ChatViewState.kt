/*
 * Sits between the chat presenter and any attached chat screens, recording every ChatView call as
 * a command object so a screen can be rebuilt after it detaches and reattaches. Each override
 * wraps its arguments in an inner command and hands it to mViewCommands.beforeApply. It then
 * forwards the call to each attached view and calls afterApply. The inner command classes carry
 * the arguments and the strategy class that decides how long the command stays queued, and their
 * apply replays the call on one view. Commands sent while no view is attached stay queued and run
 * once a view attaches.
 */
package bi.bigroup.life.mvp.main.chat

import bi.bigroup.life.data.models.chat.BiChat
import bi.bigroup.life.data.models.chat.BiMessage
import bi.bigroup.life.data.models.chat.Member

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements ChatView itself, so a presenter can call it like a real screen; mViews and
 * mViewCommands come from MvpViewState and are shared by every method below.
 */
class `ChatView$$State`: MvpViewState<ChatView>(), ChatView {

    /**
     * Each override below follows the same four steps; only the command class and the forwarded
     * call differ.
     */
    override fun scrollTo(position: Int, indicate: Boolean) {
        val viewCommand = ScrollToCommand(position, indicate)
        // beforeApply comes first so the command is queued by its strategy even when no view is
        // attached to receive it.
        mViewCommands.beforeApply(viewCommand)
        // With no attached view the method returns before afterApply, leaving the command queued
        // for the next view that attaches.
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.scrollTo(position, indicate)
        }

        // afterApply runs only after every attached view has handled the call; under
        // AddToEndStrategy the command stays queued, so scrollTo(5, true) followed by scrollTo(9,
        // false) replays both, in that order, to a later view.
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Example: makeCall with no view attached is queued by beforeApply and the method returns
     * early, so the call reaches the first view that attaches; with a view attached, afterApply
     * under OneExecutionStateStrategy drops it, so reattaching does not place the call again.
     */
    override fun makeCall(phoneNumber: String) {
        val viewCommand = MakeCallCommand(phoneNumber)
        mViewCommands.beforeApply(viewCommand)
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.makeCall(phoneNumber)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * showCallIcon passes the whole BiChat to the view, and the queued command keeps that same
     * reference for replay.
     */
    override fun showCallIcon(isShow: Boolean, biChat: BiChat) {
        val viewCommand = ShowCallIconCommand(isShow, biChat)
        mViewCommands.beforeApply(viewCommand)
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.showCallIcon(isShow, biChat)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * This and the next four overrides implement methods ChatView inherits from BaseMvpView; here
     * all five are queued with AddToEndStrategy, and errorMessage may be null and is forwarded
     * unchanged.
     */
    override fun showRequestError(errorMessage: String?) {
        val viewCommand = ShowRequestErrorCommand(errorMessage)
        mViewCommands.beforeApply(viewCommand)
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.showRequestError(errorMessage)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Because every call is appended, showLoadingIndicator(true) then showLoadingIndicator(false)
     * both replay on reattach, leaving the indicator hidden as last sent.
     */
    override fun showLoadingIndicator(show: Boolean) {
        val viewCommand = ShowLoadingIndicatorCommand(show)
        mViewCommands.beforeApply(viewCommand)
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.showLoadingIndicator(show)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun onInvalidToken() {
        // onInvalidToken carries no arguments, so its command holds nothing but the method name
        // and strategy.
        val viewCommand = OnInvalidTokenCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.onInvalidToken()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showNotFoundPlaceholder() {
        val viewCommand = ShowNotFoundPlaceholderCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.showNotFoundPlaceholder()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * message is an Int passed through untouched to each view and to the command.
     */
    override fun showRequestSuccess(message: Int) {
        val viewCommand = ShowRequestSuccessCommand(message)
        mViewCommands.beforeApply(viewCommand)
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.showRequestSuccess(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The list reference is stored in the command, so changes made to that list after this call
     * also show up when the command is replayed.
     */
    override fun setSearchedMessagesList(list: List<BiMessage>) {
        val viewCommand = SetSearchedMessagesListCommand(list)
        mViewCommands.beforeApply(viewCommand)
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.setSearchedMessagesList(list)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showLoadingItemIndicator(show: Boolean) {
        val viewCommand = ShowLoadingItemIndicatorCommand(show)
        mViewCommands.beforeApply(viewCommand)
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.showLoadingItemIndicator(show)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * showReplyPanel, showEditPanel and hideReplyEditPanel are all appended, so a later view
     * replays them in call order and ends in whichever panel state was sent last.
     */
    override fun showReplyPanel(biMessage: BiMessage) {
        val viewCommand = ShowReplyPanelCommand(biMessage)
        mViewCommands.beforeApply(viewCommand)
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.showReplyPanel(biMessage)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showEditPanel(biMessage: BiMessage) {
        val viewCommand = ShowEditPanelCommand(biMessage)
        mViewCommands.beforeApply(viewCommand)
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.showEditPanel(biMessage)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun hideReplyEditPanel() {
        val viewCommand = HideReplyEditPanelCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.hideReplyEditPanel()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showAttachPanel(show: Boolean) {
        val viewCommand = ShowAttachPanelCommand(show)
        mViewCommands.beforeApply(viewCommand)
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.showAttachPanel(show)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The six arguments go into ShowWidgetsCommand in the same order the view receives them, so a
     * replay matches the original call exactly.
     */
    override fun showWidgets(showReply: Boolean,
                             showDelete: Boolean,
                             showCopy: Boolean,
                             showEdit: Boolean,
                             showForward: Boolean,
                             selectedCount: Int) {

        val viewCommand = ShowWidgetsCommand(showReply, showDelete, showCopy, showEdit, showForward, selectedCount)
        mViewCommands.beforeApply(viewCommand)
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.showWidgets(showReply, showDelete, showCopy, showEdit, showForward, selectedCount)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun changeChatIndicator(status: String) {
        val viewCommand = ChangeChatIndicatorCommand(status)
        mViewCommands.beforeApply(viewCommand)
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.changeChatIndicator(status)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun setNameChat(nameChat: String) {
        val viewCommand = SetNameChatCommand(nameChat)
        mViewCommands.beforeApply(viewCommand)
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.setNameChat(nameChat)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * id is nullable and is stored and forwarded as null when absent; url and name cannot be null.
     */
    override fun setAvatar(url: String, id: String?, name: String) {
        val viewCommand = SetAvatarCommand(url, id, name)
        mViewCommands.beforeApply(viewCommand)
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.setAvatar(url, id, name)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun setGroupStatus(yourMember: Member) {
        val viewCommand = SetGroupStatusCommand(yourMember)
        mViewCommands.beforeApply(viewCommand)
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.setGroupStatus(yourMember)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Like the searched list, the Member list is held by reference in its command for replay.
     */
    override fun setDogMembers(list: List<Member>) {
        val viewCommand = SetDogMembersCommand(list)
        mViewCommands.beforeApply(viewCommand)
        if (mViews.isNullOrEmpty()) return

        mViews?.forEach {
            it.setDogMembers(list)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Each command's first constructor argument is the ChatView method name and the second is the
     * strategy class; apply re-issues the call on one view and does nothing when given null.
     */
    inner class ScrollToCommand internal constructor(val position: Int, val indicate: Boolean): ViewCommand<ChatView>("scrollTo", AddToEndStrategy::class.java) {
        override fun apply(view: ChatView?) {
            view?.scrollTo(position, indicate)
        }
    }

    /**
     * The only command built with OneExecutionStateStrategy, matching the annotation on
     * ChatView.makeCall.
     */
    inner class MakeCallCommand internal constructor(val phoneNumber: String): ViewCommand<ChatView>("makeCall", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView?) {
            view?.makeCall(phoneNumber)
        }
    }

    inner class ShowCallIconCommand internal constructor(val isShow: Boolean, val biChat: BiChat): ViewCommand<ChatView>("showCallIcon", AddToEndStrategy::class.java) {
        override fun apply(view: ChatView?) {
            view?.showCallIcon(isShow, biChat)
        }
    }

    inner class ShowRequestErrorCommand
    internal constructor(
            val errorMessage: String?
    ) : ViewCommand<ChatView>("showRequestError", AddToEndStrategy::class.java) {

        override fun apply(view: ChatView?) {
            view?.showRequestError(errorMessage)
        }
    }

    inner class ShowLoadingIndicatorCommand
    internal constructor(
            val show: Boolean
    ) : ViewCommand<ChatView>("showLoadingIndicator", AddToEndStrategy::class.java) {

        override fun apply(view: ChatView?) {
            view?.showLoadingIndicator(show)
        }
    }

    /**
     * Built without arguments; each onInvalidToken call still adds a separate instance, so replay
     * runs the method once per original call.
     */
    inner class OnInvalidTokenCommand internal constructor() : ViewCommand<ChatView>("onInvalidToken", AddToEndStrategy::class.java) {

        override fun apply(view: ChatView?) {
            view?.onInvalidToken()
        }
    }

    inner class ShowNotFoundPlaceholderCommand internal constructor() : ViewCommand<ChatView>("showNotFoundPlaceholder", AddToEndStrategy::class.java) {

        override fun apply(view: ChatView?) {
            view?.showNotFoundPlaceholder()
        }
    }

    inner class ShowRequestSuccessCommand
    internal constructor(
            val message: Int
    ) : ViewCommand<ChatView>("showRequestSuccess", AddToEndStrategy::class.java) {

        override fun apply(view: ChatView?) {
            view?.showRequestSuccess(message)
        }
    }

    /**
     * Fields are vals set once at construction, so a queued ShowWidgetsCommand always replays the
     * values from its own call, not later ones.
     */
    inner class ShowWidgetsCommand
    internal constructor(
            val showReply: Boolean,
            val showDelete: Boolean,
            val showCopy: Boolean,
            val showEdit: Boolean,
            val showForward: Boolean,
            val selectedCount: Int
    ) : ViewCommand<ChatView>("showWidgets", AddToEndStrategy::class.java) {

        override fun apply(view: ChatView?) {
            view?.showWidgets(showReply, showDelete, showCopy, showEdit, showForward, selectedCount)
        }
    }

    inner class ChangeChatIndicatorCommand
    internal constructor(
            val status: String
    ) : ViewCommand<ChatView>("changeChatIndicator", AddToEndStrategy::class.java) {

        override fun apply(view: ChatView?) {
            view?.changeChatIndicator(status)
        }
    }

    inner class SetNameChatCommand
    internal constructor(
            val nameChat: String
    ) : ViewCommand<ChatView>("setNameChat", AddToEndStrategy::class.java) {

        override fun apply(view: ChatView?) {
            view?.setNameChat(nameChat)
        }
    }

    /**
     * id keeps the nullability of ChatView.setAvatar and is passed through as is, null included.
     */
    inner class SetAvatarCommand
    internal constructor(
            val url: String,
            val id: String?,
            val name: String
    ) : ViewCommand<ChatView>("setAvatar", AddToEndStrategy::class.java) {

        override fun apply(view: ChatView?) {
            view?.setAvatar(url, id, name)
        }
    }

    inner class SetGroupStatusCommand
    internal constructor(
            val yourMember: Member
    ) : ViewCommand<ChatView>("setGroupStatus", AddToEndStrategy::class.java) {

        override fun apply(view: ChatView?) {
            view?.setGroupStatus(yourMember)
        }
    }

    inner class SetDogMembersCommand
    internal constructor(
            val list: List<Member>
    ) : ViewCommand<ChatView>("setDogMembers", AddToEndStrategy::class.java) {

        override fun apply(view: ChatView?) {
            view?.setDogMembers(list)
        }
    }

    inner class ShowReplyPanelCommand
    internal constructor(
            val biMessage: BiMessage
    ) : ViewCommand<ChatView>("showReplyPanel", AddToEndStrategy::class.java) {

        override fun apply(view: ChatView?) {
            view?.showReplyPanel(biMessage)
        }
    }

    inner class ShowEditPanelCommand
    internal constructor(
            val biMessage: BiMessage
    ) : ViewCommand<ChatView>("showEditPanel", AddToEndStrategy::class.java) {

        override fun apply(view: ChatView?) {
            view?.showEditPanel(biMessage)
        }
    }

    /**
     * The empty parameter list still makes the constructor internal, like the others, so only code
     * in this module creates it.
     */
    inner class HideReplyEditPanelCommand
    internal constructor(
    ) : ViewCommand<ChatView>("hideReplyEditPanel", AddToEndStrategy::class.java) {

        override fun apply(view: ChatView?) {
            view?.hideReplyEditPanel()
        }
    }

    inner class ShowAttachPanelCommand
    internal constructor(
        val show: Boolean
    ) : ViewCommand<ChatView>("showAttachPanel", AddToEndStrategy::class.java) {

        override fun apply(view: ChatView?) {
            view?.showAttachPanel(show)
        }
    }

    inner class ShowLoadingItemIndicatorCommand
    internal constructor(
            val show: Boolean
    ) : ViewCommand<ChatView>("showLoadingItemIndicator", AddToEndStrategy::class.java) {

        override fun apply(view: ChatView?) {
            view?.showLoadingItemIndicator(show)
        }
    }

    /**
     * An empty list is stored and replayed like any other, so the view receives it again on
     * reattach.
     */
    inner class SetSearchedMessagesListCommand
    internal constructor(
            val list: List<BiMessage>
    ) : ViewCommand<ChatView>("setSearchedMessagesList", AddToEndStrategy::class.java) {

        override fun apply(view: ChatView?) {
            view?.setSearchedMessagesList(list)
        }
    }

}
