package bi.bigroup.life.data.models.bioffice.boards;

/**
 * A board of the task boards screen; its name titles the tab and selects the board's tasks.
 */
@SuppressWarnings("unused")
public class Boards {

    public String name;

    public String getName() {
        return name;
    }
}
