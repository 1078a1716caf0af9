/*
 * Robolectric tests for contact and location messages on a chat page, with a ChatPeer playing the
 * other participant over the chat connection. setUp starts the chat session, connects the peer,
 * signs the app in, has the peer send a first message, opens that chat and records its id;
 * tearDown closes the pages and the peer. Outgoing cards and locations are checked by waiting for
 * the peer's MESSAGE_CHANGED events. Incoming ones are emitted by the peer and checked through the
 * intents that their rows start.
 */
package bi.bigroup.life.ui.main.chat;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import bi.bigroup.life.R;
import bi.bigroup.life.stub.ChatStore;
import bi.bigroup.life.ui.main.MainActivity;

import static bi.bigroup.life.Screens.click;
import static bi.bigroup.life.Screens.waitFor;
import static bi.bigroup.life.ui.main.chat.ChatPages.message;
import static bi.bigroup.life.ui.main.chat.ChatPages.openChatOf;
import static bi.bigroup.life.ui.main.chat.ChatPages.row;
import static bi.bigroup.life.ui.main.chat.ChatPages.shownTexts;
import static bi.bigroup.life.ui.main.chat.ChatPeer.json;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Contact cards and locations in the chat, between the app, signed in as Ким
 * Ольга, and Иванова Анна; the contacts app and the location are given by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatContactAndLocationTest {

    /**
     * This is the signed-in user's id, shared with ChatPageTest, which the peer uses as its
     * message recipient.
     */
    private static final String KIM = ChatPageTest.KIM;

    /** The phone's contacts as the contacts app shares a picked phone number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection and sort order are ignored, and the cursor always has the name
            // and number columns. It holds a row only when the uri's last segment is "17":
            // .../data/17 gives the service contact, .../data/18 an empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            if (uri.getLastPathSegment().equals("17")) cursor.addRow(new Object[]{"Сервисная служба", "+7 7172 55 00 00"});
            return cursor;
        }

        /**
         * The rest of the provider returns null or 0 because the tests only query it.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ChatPeer anna;
    private ChatPageActivity page;
    private String chatId;

    @Before
    public void setUp() throws Exception {
        ChatSession.start();
        anna = ChatPeer.connect("ivanova");
        MainActivity main = ChatSession.signIn("kim", "olga2024");
        // This message gives the signed-in user a chat to open, and its text is what openChatOf
        // looks for in the list.
        anna.emit("MESSAGE_PUBLISHED", json("recipientUserId", KIM, "messageText", "Жду контакты", "clientMessageId", "h14"));
        page = openChatOf(main, "Жду контакты");
        // The chat id is kept because the incoming-message test addresses its events to it as
        // contactId.
        chatId = message("Жду контакты").getChatId();
    }

    @After
    public void tearDown() throws Exception {
        ChatPages.closeAll();
        anna.close();
    }

    @Test
    public void pickedPhoneContactIsSentAsACard() throws Exception {
        // The provider is registered under the contacts authority so the app's query of the picked
        // uri reaches it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);

        click(page.findViewById(R.id.iv_show_send_toolbar));
        click(page.findViewById(R.id.ll_row_send_contact));
        // The contact row must start a result-returning pick of a phone number. The test answers
        // that request itself with the uri for row 17.
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, request.intent.getData());
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/17")));

        // This waits until the peer sees a CONTACT message whose contactInfo carries the name and
        // number read from the provider.
        JSONObject card = anna.await("MESSAGE_CHANGED", m -> m.getInt("type") == ChatStore.CONTACT).getJSONObject("contactInfo");
        assertEquals("Сервисная служба", card.getString("name"));
        assertEquals("+7 7172 55 00 00", card.getString("phoneNumber"));
        waitFor(() -> shownTexts(page).contains("Сервисная служба"));
    }

    @Test
    public void myLocationIsSentWithItsLatitudeAndLongitude() throws Exception {
        // The permission is granted before the tap, so the page can read the last known GPS
        // location without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.1282);
        here.setLongitude(71.4304);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        click(page.findViewById(R.id.iv_show_send_toolbar));
        click(page.findViewById(R.id.ll_row_send_location));

        JSONObject geo = anna.await("MESSAGE_CHANGED", m -> m.getInt("type") == ChatStore.GEO).getJSONObject("geoPositionInfo");
        // The 1e-9 tolerance means the coordinates must come through as the same doubles that were
        // set.
        assertEquals(51.1282, geo.getDouble("latitude"), 1e-9);
        assertEquals(71.4304, geo.getDouble("longitude"), 1e-9);
        // A location row shows a fixed label, not its coordinates.
        waitFor(() -> shownTexts(page).contains("Геопозиция"));
    }

    @Test
    public void receivedCardDialsAndSavesAndReceivedLocationOpensTheMap() throws Exception {
        // The peer sends both kinds of message to the open chat, and the wait lasts until both
        // rows show.
        anna.emit("CONTACT_MESSAGE_PUBLISHED", json("contactId", chatId, "contactName", "Такси Астана", "contactPhoneNumber", "+7 7172 77 77 77"));
        anna.emit("SEND_GEOPOSITION", json("contactId", chatId, "latitude", 51.09, "longitude", 71.41));
        waitFor(() -> shownTexts(page).contains("Такси Астана") && shownTexts(page).contains("Геопозиция"));

        click(row(page, "Такси Астана").findViewById(R.id.iv_phone_call));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial uri keeps the spaces in the number as it was sent.
        assertEquals("tel:+7 7172 77 77 77", dial.getData().toString());

        click(row(page, "Такси Астана").findViewById(R.id.iv_contact_save));
        Intent save = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, save.getAction());
        assertEquals("Такси Астана", save.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("+7 7172 77 77 77", save.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        click(row(page, "Геопозиция").findViewById(R.id.tv_message_text));
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map uri is built as geo:latitude,longitude, here 51.09 and 71.41.
        assertEquals("geo:51.09,71.41", map.getData().toString());
    }
}
