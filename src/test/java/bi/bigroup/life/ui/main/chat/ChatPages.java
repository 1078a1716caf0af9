package bi.bigroup.life.ui.main.chat;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import bi.bigroup.life.BiGroupApp;
import bi.bigroup.life.R;
import bi.bigroup.life.Screens;
import bi.bigroup.life.data.models.chat.BiMessage;
import bi.bigroup.life.ui.main.MainActivity;
import bi.bigroup.life.utils.chat.ChatUtils;

import static bi.bigroup.life.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * In the chat page tests: opening a chat as its row in the chat list does, and reading and
 * pressing the message rows that the page shows.
 */
final class ChatPages {

    private static final List<ActivityController<ChatPageActivity>> opened = new ArrayList<>();

    private ChatPages() {
    }

    /** Destroys the pages that the test opened, so that they leave the next test alone. */
    static void closeAll() throws Exception {
        waitIdle();
        for (ActivityController<ChatPageActivity> page : opened) page.pause().stop().destroy();
        opened.clear();
        Screens.resetLibraryStatics();
    }


    /** Closes the page as its back button does. */
    static void close(ChatPageActivity page) {
        for (ActivityController<ChatPageActivity> controller : opened) {
            if (controller.get() == page) {
                page.onBackPressed();
                controller.pause().stop().destroy();
                opened.remove(controller);
                return;
            }
        }
    }

    /** The page made anew, as a turn of the device does; the new page. */
    static ChatPageActivity recreate(ChatPageActivity page) {
        for (ActivityController<ChatPageActivity> controller : opened) {
            if (controller.get() == page) return controller.recreate().get();
        }
        throw new AssertionError("page not opened here");
    }

    /**
     * Waits for the message to reach the app, then opens its chat as a chat list row does
     * (ChatUtils.startChat) and waits for the page to show it.
     */
    static ChatPageActivity openChatOf(MainActivity main, String text) throws Exception {
        Screens.resetLibraryStatics();
        waitFor(() -> message(text) != null
                && BiGroupApp.getDatabase().biChatDao().getChatMainThread(message(text).getChatId()) != null);
        ChatUtils.startChat(main, message(text).getChatId());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatPageActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ChatPageActivity> controller = Robolectric.buildActivity(ChatPageActivity.class, intent).setup();
        opened.add(controller);
        ChatPageActivity page = controller.get();
        waitFor(() -> shownTexts(page).contains(text));
        return page;
    }

    /** The stored message with the text, or null. */
    static BiMessage message(String text) {
        for (BiMessage m : BiGroupApp.getDatabase().biMessageDao().getAllMessages().blockingFirst()) {
            if (text.equals(m.getText())) return m;
        }
        return null;
    }

    /** The texts that the message rows show. */
    static List<String> shownTexts(ChatPageActivity page) {
        List<String> out = new ArrayList<>();
        for (View row : rows(page)) out.addAll(Screens.texts(row));
        return out;
    }

    /** The last (newest) row that shows the text. */
    static View row(ChatPageActivity page, String text) {
        View found = null;
        for (View row : rows(page)) {
            if (Screens.texts(row).contains(text)) found = row;
        }
        if (found == null) throw new AssertionError("no row shows " + text);
        return found;
    }

    /** Selects the message of the row with a long press, as the user starts a selection. */
    static void select(ChatPageActivity page, String text) {
        row(page, text).findViewById(R.id.message_item).performLongClick();
        waitIdle();
    }

    static void waitIdle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The rows of the list laid out tall enough for every message of the chat, which the chat tests share. */
    private static List<View> rows(ChatPageActivity page) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }
}
