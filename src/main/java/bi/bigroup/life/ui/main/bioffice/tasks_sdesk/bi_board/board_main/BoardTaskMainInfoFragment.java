/*
 * Shows one board task: title, status, end date, author, performer initials, number, description,
 * participants, checklists and labels. It edits them through a shared CommonDialog and a status
 * spinner, and forwards every change to the hosting BoardTaskInfoActivity. newInstance must run
 * first, because it fills the static task, context and label fields that onViewCreated and
 * configureRecyclerView read. onViewCreated registers the dialog callbacks and then fills the
 * views from the task. The checklist, participant and label adapters report user actions back
 * here; they are then turned into dialog calls or activity requests.
 */
package bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.board_main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import bi.bigroup.life.R;
import bi.bigroup.life.data.cache.preferences.Preferences;
import bi.bigroup.life.data.models.bioffice.boards.CheckListItemDto;
import bi.bigroup.life.data.models.bioffice.boards.NewLabelColor;
import bi.bigroup.life.data.models.bioffice.tasks_sdesk.TaskInfo;
import bi.bigroup.life.ui.base.BaseFragment;
import bi.bigroup.life.ui.base.view_pager.ViewPagerAdapter;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.add_task.SearchUserDialogFragment;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardTaskCheckListAdapter;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.BoardTaskInfoActivity;
import bi.bigroup.life.ui.main.bioffice.tasks_sdesk.bi_board.SearchParticipantsDialogFragment;
import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.views.dialogs.CommonDialog;
import bi.bigroup.life.views.fonts.TextViewRobotoMedium;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;

public class BoardTaskMainInfoFragment extends BaseFragment {

    @BindView(R.id.et_title)
    TextViewRobotoMedium et_title;

    @BindView(R.id.status)
    Spinner status;

    @BindView(R.id.et_end_date)
    TextViewRobotoMedium et_end_date;

    @BindView(R.id.et_performer)
    TextViewRobotoMedium et_performer;

    @BindView(R.id.et_author)
    TextViewRobotoMedium et_author;

    @BindView(R.id.et_content)
    TextViewRobotoMedium et_content;

    @BindView(R.id.tv_number)
    TextViewRobotoMedium tv_number;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.recycler_view_labels)
    RecyclerView recycler_view_labels;

    @BindView(R.id.recycler_view_participants)
    RecyclerView recycler_view_part;

    @BindView(R.id.rl_checkList)
    RelativeLayout rl_checkList;

    @BindView(R.id.rl_lables)
    RelativeLayout rl_lables;


    private ViewPagerAdapter adapter;


    /**
     * Set to true before the performer search opens and to false before the participant search
     * opens.
     */
    private boolean isPerformerClick = false;
    ArrayList<String> data;

    private CommonDialog commonDialog;


    /**
     * Static, so the values passed to newInstance are shared by every instance of this fragment
     * and outlive any one instance.
     */
    static TaskInfo boardTasksInfo;
    static Context context;


    /**
     * The end date in the form sent to the activity, set only when a date is picked.
     */
    private String endDate;







    private SearchUserDialogFragment searchDialog;
    private SearchParticipantsDialogFragment searchDialogPart;
    private FragmentManager fragmentManager;
    private List<String> selectedTaskList;
    private TagAdapter<String> selectedUsersAdapter;
    private String performerCode = "";
    public BoardTaskCheckListAdapter mAdapter;
    public BoardTaskLabelsAdapter mAdapterLable;
    public BoardTaskParticipantsAdapter mAdapterPart;

    /**
     * The labels offered by the add-label dialog, taken from newInstance.
     */
    static List<TaskInfo.Labels> colors;

    Preferences preferences;



    /**
     * Passes nothing through fragment arguments; the task, context and labels go into the static
     * fields, so calling again replaces them for any instance already shown.
     */
    public static BoardTaskMainInfoFragment newInstance(Context cntext, TaskInfo taskItem, List<TaskInfo.Labels> labels) {
        BoardTaskMainInfoFragment mainLifeFragment = new BoardTaskMainInfoFragment();
        boardTasksInfo = taskItem;
        context = cntext;
        colors = labels;
        return mainLifeFragment;
    }



    @Override
    protected int getLayoutResourceId() {
        return R.layout.frgm_board_task_info_main;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears only the static context; the static task and labels stay set until the next
        // newInstance.
        context = null;
    }




    /**
     * The five setCallback calls each pass a different callback interface, so each kind of dialog
     * action (title/description, checklist item, labels, participants, new label) gets its own
     * handler. Every onFinish closes the activity.
     */
    @Override
    protected void onViewCreated(Bundle savedInstanceState, View view) {
        context = getActivity();
        preferences = dataLayer.getPreferences();
        fragmentManager = getActivity().getSupportFragmentManager();
        searchDialog = new SearchUserDialogFragment();
        searchDialogPart = new SearchParticipantsDialogFragment();

        commonDialog = new CommonDialog(context, dataLayer.getPicasso(), dataLayer.getPreferences());
        commonDialog.setCallback(new CommonDialog.CallBackBoardTask() {
            @Override
            public void onFinish() {
                getActivity().finish();
            }

            @Override
            public void onClickAction(String title, boolean isTitle) {
                if (isTitle) {
                    ((BoardTaskInfoActivity) getActivity()).changeTitle(title);
                } else {
                    ((BoardTaskInfoActivity) getActivity()).changeDescription(title);
                }
            }


        });

        commonDialog.setCallback(new CommonDialog.CallBackCheckListItem() {
            @Override
            public void onFinish() {
                getActivity().finish();
            }

            @Override
            public void onClickAction(String title, boolean isTitle,String itemText, int position) {
                // The true branch adds a new item to the checklist at the given position. The
                // false branch edits an existing item in the checklist that holds it.
                if (isTitle) {

                    CheckListItemDto clItemDtoTitle = new CheckListItemDto();
                    clItemDtoTitle.setText(title);
                    // Code 10 goes with text edits and adds; the checkbox toggle further down
                    // sends code 20 instead.
                    clItemDtoTitle.setEditableProperty(10);

                    ((BoardTaskInfoActivity) getActivity())
                            .addCheckListItem(clItemDtoTitle, boardTasksInfo.getChecklists().get(position).getId());
                } else {

                    CheckListItemDto clItemDtoTitle = new CheckListItemDto();
                    clItemDtoTitle.setText(title);
                    clItemDtoTitle.setEditableProperty(10);

                    ((BoardTaskInfoActivity) getActivity())
                            .isCheckedClItem(clItemDtoTitle, itemText, checkListIdOf(itemText));
                }
            }
            // The item is removed from the checklist found by checkListIdOf, using the same lookup
            // as an edit.
            @Override
            public void onDelete(String itemText) {
                ((BoardTaskInfoActivity) getActivity())
                        .onDeleteClItem(checkListIdOf(itemText), itemText);
            }
        });

        commonDialog.setCallback(new CommonDialog.CallBackLables() {
            @Override
            public void onFinish() {
                getActivity().finish();
            }

            @Override
            public void onClickAddlable(String title) {

                ((BoardTaskInfoActivity) getActivity())
                        .onAddLabel(title);
            }

            @Override
            public void onClickDeletelable(String titleColor) {

                ((BoardTaskInfoActivity) getActivity())
                        .onDeletelable(titleColor);
            }
        });

        commonDialog.setCallback(new CommonDialog.CallbackParticipants() {
            @Override
            public void onFinish() {
                getActivity().finish();
            }

            @Override
            public void onDeleteParticipant(String userCode) {
                ((BoardTaskInfoActivity) getActivity())
                        .onParticipantDelete(userCode);
            }
        });

        commonDialog.setCallback(new CommonDialog.CallbackAddNewLabel() {
            @Override
            public void onFinish() {
                getActivity().finish();
            }

            @Override
            public void onClickAction(String title, String color) {
                        // A new label carries the picked title and color and the id of the current
                        // task.
                        NewLabelColor label = new NewLabelColor();
                        label.setColor(color);
                        label.setTitle(title);
                        label.setTaskId(boardTasksInfo.getId());

                        ((BoardTaskInfoActivity) getActivity())
                        .onAddNewLabel(label);
            }
        });


        // With no task set through newInstance, the views stay empty and no adapters are attached.
        if (boardTasksInfo != null) configureRecyclerView(boardTasksInfo);

    }

    /**
     * Rebuilds the spinner, participant grid, checklist and label lists from the given task each
     * time it is called. The spinner's enable rule and listener read the static task, not this
     * parameter.
     */
    public void configureRecyclerView(TaskInfo boardTasksInfo) {
        context = getActivity();

        // The spinner order matters: getStatusCode maps these labels to 0, 10, 15, 20, 50 and 60,
        // and the selection block below picks the position from those same codes.
        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList("Новая",
                "В работе",
                "Приостановлена",
                "Выполнена",
                "Принята",
                "Отклонена"));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_status, arrayList) {

                 //this method used for checking the entry either enable or disable
                 @Override
                public boolean isEnabled(int position) {

                        // Positions 4 and 5 can be picked only when the task's status code is 20
                        // and its author code equals the signed-in user's employee code; every
                        // other position stays enabled.
                        if (position == 4) {

                            if (BoardTaskMainInfoFragment.boardTasksInfo.getStatusCodeInt() == 20 &&
                                BoardTaskMainInfoFragment.boardTasksInfo.getAuthorCode().equals(preferences.getUser().getEmployeeCode())) {
                                return true;
                            } else {
                                return false;
                        } } else if (position == 5) {

                            if (BoardTaskMainInfoFragment.boardTasksInfo.getStatusCodeInt() == 20 &&
                               BoardTaskMainInfoFragment.boardTasksInfo.getAuthorCode().equals(preferences.getUser().getEmployeeCode())) {
                               return true;
                            } else {
                               return false;
                        } } else {
                             return true;
                        }
                 }

        };

            adapter.setDropDownViewResource(R.layout.spinner_item_status);

            status.setAdapter(adapter);

        data = new ArrayList<>();
        selectedTaskList = new ArrayList<>();

        // The participant names are gathered only so that the grid below is built when at least
        // one participant exists.
        if (boardTasksInfo.getParticipants().size() > 0) {
            for (int i = 0; i < boardTasksInfo.getParticipants().size(); i++) {
                selectedTaskList.add(boardTasksInfo.getParticipants().get(i).getFullname());
            }
        }


        LayoutInflater inflater = LayoutInflater.from(context);




        et_title.setText(boardTasksInfo.getTopic());
        et_end_date.setText(boardTasksInfo.getEndDate());
        et_author.setText(boardTasksInfo.getAuthorName());

        //и кто исполнитель преобразоываем
        String executorName = boardTasksInfo.getExecutorName();
        String inString = executorName;
        String nerString = "";

        // Keeps the first letter of each word, skipping the empty pieces left by repeated spaces.
        // For example, "alpha  beta" splits into "alpha", "", "beta" and gives "ab", which is then
        // shown as "AB".
        String[] words = inString.split(" ");
            for(int j = 0; j  < words.length; j++)
                if (!words[j].isEmpty())
                    nerString = nerString + words[j].charAt(0);


        nerString = nerString.toUpperCase();

        et_performer.setText(nerString);
        tv_number.setText("№" + boardTasksInfo.getNumber());

        // A code outside the six known ones selects nothing here, so the spinner stays at position
        // 0.
        if (boardTasksInfo.getStatusCodeInt() == 0) {
            status.setSelection(0);
        } else if (boardTasksInfo.getStatusCodeInt() == 10) {
            status.setSelection(1);
        } else if (boardTasksInfo.getStatusCodeInt() == 15){
            status.setSelection(2);
        } else if (boardTasksInfo.getStatusCodeInt() == 20){
            status.setSelection(3);
        } else if (boardTasksInfo.getStatusCodeInt() == 50){
            status.setSelection(4);
        } else if (boardTasksInfo.getStatusCodeInt() == 60){
            status.setSelection(5);
        }
        status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getStatusCode(parent.getItemAtPosition(position).toString());
                 // The spinner also reports the selection made above, and may report one pick
                 // twice. Comparing with the task's current code, which a sent pick becomes, keeps
                 // those reports from sending a status change.
                 if (getStatusCode(parent.getItemAtPosition(position).toString()) != boardTasksInfo.getStatusCodeInt()
                         && !(position == 0 && !Arrays.asList(0, 10, 15, 20, 50, 60).contains(boardTasksInfo.getStatusCodeInt()))) {
                     // The new code is written onto the task before the request is sent, so a
                     // repeated report of the same pick matches and is ignored. Example: with code
                     // 30 the spinner rests on position 0, which maps to 0; 0 differs from 30, but
                     // position 0 with an unknown code is excluded, so nothing is sent.
                     boardTasksInfo.statusCode = getStatusCode(parent.getItemAtPosition(position).toString());
                     ((BoardTaskInfoActivity) getActivity())
                             .changeStatus(getStatusCode(parent.getItemAtPosition(position).toString()));

                 }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        if (selectedTaskList.size() != 0) {
                // Participants are shown five per row; tapping one opens its details in the shared
                // dialog.
                recycler_view_part.setLayoutManager(new GridLayoutManager(context, 5));
                mAdapterPart = new BoardTaskParticipantsAdapter(context, boardTasksInfo.getParticipants());

                mAdapterPart.setCallback(participants -> commonDialog.showParticipantInfo(participants));

                recycler_view_part.setAdapter(mAdapterPart);
        }


        // The description is parsed as HTML and only its text is shown; the edit dialog below
        // receives the raw description.
        et_content.setText(Jsoup.parse(boardTasksInfo.getDescription()).text());

            // Collects the stream id of each attachment in task order.
            for (int i = 0; i < boardTasksInfo.getAttachments().size(); i++) {
                data.add(boardTasksInfo.getAttachments().get(i).getStreamId());
            }


        ArrayList<String> arrayList1 = new ArrayList<>();

            // The checklist block is hidden when the task has no checklists, and then no checklist
            // adapter is attached.
            if (boardTasksInfo.getChecklists().size() != 0) {
                rl_checkList.setVisibility(View.VISIBLE);
                mAdapter = new BoardTaskCheckListAdapter(context, boardTasksInfo.getChecklists());
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                recyclerView.setLayoutManager(layoutManager);
                mAdapter.setCallback(new BoardTaskCheckListAdapter.Callback() {
                    @Override
                    public void onCbListener(String title, boolean isChecked) {
                        CheckListItemDto checkListItemDto = new CheckListItemDto();
                        // A toggle sends empty text and code 20. The item is identified by its
                        // id, within the checklist that holds it.
                        checkListItemDto.setText("");
                        checkListItemDto.setCompleted(isChecked);
                        checkListItemDto.setEditableProperty(20);

                        ((BoardTaskInfoActivity) getActivity())
                                .isCheckedClItem(checkListItemDto, title, checkListIdOf(title));

                    }
                    @Override
                    public void onEditItem(String title, String text) {

                        // Edits pass position 0 because the edit branch of the dialog callback
                        // finds the checklist by item id, not by position.
                        commonDialog.showAddEditCheckListItem(false, text, title, 0);
                    }

                    @Override
                    public void onAddCheckListItem(int position) {
                        // Adds pass the position reported by the adapter, which the add branch
                        // uses to index the task's checklists.
                        commonDialog.showAddEditCheckListItem(true, "", "", position);
                    }


                });
                recyclerView.setAdapter(mAdapter);
            } else {
                rl_checkList.setVisibility(View.GONE);
            }


        // Labels are listed in one horizontal row; a delete from the row goes straight to the
        // activity without a dialog.
        if (boardTasksInfo.getLabels().size() != 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recycler_view_labels.setLayoutManager(layoutManager);
            mAdapterLable = new BoardTaskLabelsAdapter(context, boardTasksInfo.getLabels());
            mAdapterLable.setCallback(titleColor -> ((BoardTaskInfoActivity) getActivity())
                    .onLableDelete(titleColor));
            recycler_view_labels.setAdapter(mAdapterLable);
        }


    }



    @OnClick(R.id.edit_performer)
    void onSelectPerformerClick() {
        isPerformerClick = true;
        searchDialog.show(fragmentManager,"");
    }

    @OnClick(R.id.et_add_participants)
    void onAddParticipants() {
        isPerformerClick = false;
        searchDialogPart.show(fragmentManager,"");
    }

    @OnClick(R.id.et_end_date)
    void onEndDateClick() {
        onShowDateTimePicker();
    }

    @OnClick(R.id.et_title)
    void onChangeTitleClick() {
        commonDialog.showEditBoardTitleDialog(true, boardTasksInfo.getTopic());
    }

    @OnClick(R.id.et_content)
    void onChangeDescClick() {
        commonDialog.showEditBoardTitleDialog(false, boardTasksInfo.getDescription());

    }


    @OnClick(R.id.iv_add_lable)
    void onAddLable() {

        commonDialog.showAddLableDialog(colors);
    }



    void onShowDateTimePicker() {
        Date date = new Date();
        // Both the start and the minimum date are the current moment, so the picker offers only
        // future times, in 24-hour form.
        new SlideDateTimePicker.Builder(getActivity().getSupportFragmentManager())
                .setListener(listener)
                .setInitialDate(date)
                .setMinDate(date)
                .setIs24HourTime(true)
                .build()
                .show();
    }


    private SlideDateTimeListener listener = new SlideDateTimeListener() {

        @Override
        public void onDateTimeSet(Date date) {

            // The picked date is formatted twice: once for display in the end-date field and once
            // through getCreatingDate for the activity.
            String formattedDate = BiDateUtils.TASKS_SERVICES_DISPLAY_FORMAT.format(date);
            endDate = BiDateUtils.getCreatingDate(date);

                et_end_date.setText(formattedDate);


            ((BoardTaskInfoActivity) getActivity())
                    .changeDateTime(endDate);


        }

        @Override
        public void onDateTimeCancel() {

        }

    };

    /**
     * Maps a spinner label back to its status code by exact string match; any other text returns
     * -1.
     */
    public int getStatusCode(String status) {

         int i = -1;
                 if(status.equals("Новая")){
                     i = 0;
                 }
                 else if(status.equals("В работе")){
                     i = 10;
                 }
                 else if(status.equals("Приостановлена")){
                     i = 15;
                 }
                 else if(status.equals("Выполнена")){
                     i = 20;
                 }
                 else if(status.equals("Принята")){
                     i = 50;
                 } else if(status.equals("Отклонена")){
                     i = 60;
                 }

                 return i;
    }

    /**
     * The id of the checklist that holds the item with this id.
     */
    private static String checkListIdOf(String itemId) {
        for (TaskInfo.CheckLists checkList : boardTasksInfo.getChecklists()) {
            for (TaskInfo.CheckLists.Items item : checkList.getItems()) {
                if (item.getId().equals(itemId)) {
                    return checkList.getId();
                }
            }
        }
        // When no item matches, the first checklist is used, so this lookup expects the task to
        // have at least one checklist.
        return boardTasksInfo.getChecklists().get(0).getId();
    }
}
