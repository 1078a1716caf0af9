/*
 * Describes one board tile: a title, three numbered counters, task counts for new, in-progress and
 * critical tasks, and an id.
 */
package bi.bigroup.life.data.models.biboard;

public class BiBoard {

    public String title;
    public int first;
    public int second;
    public int third;

    public int newTasks;
    public int inProgress;
    public int critical;
    public String id;

    /**
     * Sets only the title, so all six int counters stay at zero and id stays null.
     */
    public BiBoard(String title) {
        this.title = title;
    }

    public BiBoard(String title, int first, int second, int third, int newTasks, int inProgress, int critical, String id) {
        this.title = title;
        this.first = first;
        this.second = second;
        this.third = third;
        this.newTasks = newTasks;
        this.inProgress = inProgress;
        this.critical = critical;
        this.id = id;
    }

}
