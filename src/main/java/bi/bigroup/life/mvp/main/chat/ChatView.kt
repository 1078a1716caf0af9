/*
 * Declares the commands a chat screen accepts from its presenter: header name, avatar and status,
 * the call icon, selection widgets, reply, edit and attach panels, scrolling, member lists and
 * search results. Each strategy annotation tells ChatView$$State whether a call is kept for replay
 * to a view that attaches later, or is delivered only once.
 */
package bi.bigroup.life.mvp.main.chat

import bi.bigroup.life.data.models.chat.BiChat
import bi.bigroup.life.data.models.chat.BiMessage
import bi.bigroup.life.data.models.chat.Member
import bi.bigroup.life.mvp.BaseMvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface ChatView: BaseMvpView {

    /**
     * This method and showCallIcon have no strategy annotation here, yet ChatView$$State
     * still queues them with AddToEndStrategy like the rest.
     */
    fun scrollTo(position: Int, indicate: Boolean)

    fun showCallIcon(isShow: Boolean, biChat: BiChat)

    /**
     * Only this method uses OneExecutionStateStrategy, so a placed call runs once and is not
     * repeated when a view reattaches; every other call here is replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun makeCall(phoneNumber: String)

    /**
     * Since every call is appended, a view that attaches later replays each showWidgets call in
     * order and ends on the last flags and count sent.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun showWidgets(showReply: Boolean, showDelete: Boolean, showCopy: Boolean, showEdit: Boolean, showForward: Boolean, selectedCount: Int)

    @StateStrategyType(AddToEndStrategy::class)
    fun changeChatIndicator(status: String)

    @StateStrategyType(AddToEndStrategy::class)
    fun setNameChat(name: String)

    @StateStrategyType(AddToEndStrategy::class)
    fun setAvatar(url: String, id: String?, name: String)

    @StateStrategyType(AddToEndStrategy::class)
    fun setGroupStatus(yourMember: Member)

    @StateStrategyType(AddToEndStrategy::class)
    fun setDogMembers(list: List<Member>)

    @StateStrategyType(AddToEndStrategy::class)
    fun showReplyPanel(biMessage: BiMessage)

    @StateStrategyType(AddToEndStrategy::class)
    fun showEditPanel(biMessage: BiMessage)

    @StateStrategyType(AddToEndStrategy::class)
    fun hideReplyEditPanel()

    @StateStrategyType(AddToEndStrategy::class)
    fun showAttachPanel(show: Boolean)

    @StateStrategyType(AddToEndStrategy::class)
    fun showLoadingItemIndicator(show: Boolean) // for items

    @StateStrategyType(AddToEndStrategy::class)
    fun setSearchedMessagesList(list: List<BiMessage>)

}
