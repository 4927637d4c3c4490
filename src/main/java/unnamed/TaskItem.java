/*
 * Mutable holder pairing a Runnable with a name and an integer priority; all fields are public,
 * and priority has a setter but no getter.
 */
package unnamed;

public class TaskItem {
    public int priority;
    public Runnable task;
    public String name;

    public TaskItem() {

    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public Runnable getTask() {
        return task;
    }

    public String getName() {
        return name;
    }

    public void setTask(Runnable task) {
        this.task = task;
    }

    public TaskItem(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }
}
