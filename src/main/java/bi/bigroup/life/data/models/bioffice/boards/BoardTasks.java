/*
 * Immutable-by-convention holder that fills a title and six counters in a single constructor call
 * and exposes them as public fields.
 */
package bi.bigroup.life.data.models.bioffice.boards;

public class BoardTasks {

    public String title;
    public int first;
    public int second;
    public int third;
    public int newTasks;
    public int inProgress;
    public int criticalQuantity;

    /**
     * The arguments are stored in the order given, with no checks. A null title or a negative
     * count is kept as is.
     */
    public BoardTasks(String title, int first, int second, int third, int newTasks, int inProgress, int criticalQuantity) {
        this.title = title;
        this.first = first;
        this.second = second;
        this.third = third;
        this.newTasks = newTasks;
        this.inProgress = inProgress;
        this.criticalQuantity = criticalQuantity;
    }
}
